// Stand-in for the game's player.
package net.minecraft.client.player;

import net.minecraft.client.Minecraft.Vec3;
import net.minecraft.world.InteractionHand;

public class LocalPlayer {
	public final Object[] hands = new Object[2];
	public float f_108585_, f_108586_, f_108587_, f_108588_, yaw, pitch;

	public record ItemStack(Object m_41720_) {
	}

	public ItemStack m_21120_(InteractionHand hand) {
		return new ItemStack(hands[hand.ordinal()]);
	}

	public boolean m_20096_() {
		return true;
	}

	public Vec3 m_20182_() {
		return new Vec3(0);
	}

	/**
	 * Fixed at 1.62 here; in the game it changes with pose.
	 */
	public float m_20192_() {
		return 1.62f;
	}

	public float m_5675_(float tickDelta) {
		return yaw;
	}

	public float m_5686_(float tickDelta) {
		return pitch;
	}
}
