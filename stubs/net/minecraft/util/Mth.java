// Stand-in for the game's math helpers.
package net.minecraft.util;

public class Mth {
	public static float m_14116_(float value) {
		return (float) Math.sqrt(value);
	}

	public static float m_14179_(float delta, float start, float end) {
		return start + delta * (end - start);
	}
}
