// Stand-in for the game's matrix stack: only its Pose.
package com.mojang.blaze3d.vertex;

import org.joml.Matrix3f;
import org.joml.Matrix4f;

public class PoseStack {
	public record Pose(Matrix4f m_252922_, Matrix3f m_252943_) {
	}
}
