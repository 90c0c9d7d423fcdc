// Stand-in for the game's vertex buffer; it keeps the positions.
package com.mojang.blaze3d.vertex;

import java.util.ArrayList;

import org.joml.Matrix3f;
import org.joml.Matrix4f;
import org.joml.Vector3f;

public class VertexConsumer {
	public final ArrayList<Vector3f> positions = new ArrayList<>();

	public VertexConsumer m_252986_(Matrix4f matrix, float x, float y, float z) {
		positions.add(matrix.transformPosition(new Vector3f(x, y, z)));
		return this;
	}

	/**
	 * Ignores its arguments; only positions from m_252986_ are kept.
	 */
	public VertexConsumer m_6122_(int red, int green, int blue, int alpha) {
		return this;
	}

	public VertexConsumer m_252939_(Matrix3f matrix, float x, float y, float z) {
		return this;
	}

	public void m_5752_() {
	}
}
