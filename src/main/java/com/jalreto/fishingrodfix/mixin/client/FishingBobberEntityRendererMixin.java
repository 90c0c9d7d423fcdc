/*
 * Replaces each fishing-line vertex emission with one whose pose is shifted by a shared offset.
 * The injected method runs at the head of renderFishingLine, computes the line point at fraction1
 * and a unit direction toward fraction2, emits one vertex, then cancels the original. The offset
 * is a static vector reused across calls: getTranslate counts calls and refreshes it through
 * calculateTranslate every 17th. calculateTranslate derives it from window aspect ratio, the fov
 * option, main arm, an off-hand rod and yaw/pitch differences, then rotates it about Y by the
 * player's yaw.
 */
package com.jalreto.fishingrodfix.mixin.client;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.entity.FishingHookRenderer;
import net.minecraft.util.Mth;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.HumanoidArm;
import net.minecraft.world.item.FishingRodItem;

import org.joml.Vector3f;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Environment(EnvType.CLIENT)
@Mixin(FishingHookRenderer.class)
public class FishingBobberEntityRendererMixin {

	@Unique
	private static final Vector3f translate = new Vector3f();
	@Unique
	private static int counter = 0;

	@Inject(
			at = @At("HEAD"),
			method = "renderFishingLine",
			cancellable = true
	)
	private static void renderFishingLine(float startX, float startY, float startZ, VertexConsumer buffer, PoseStack.Pose matrixEntry, float fraction1, float fraction2, CallbackInfo info) {
		float x = startX * fraction1;
		// The height follows startY*(f²+f)/2 + 0.25, e.g. startY=2, fraction1=0.5 gives 1.0.
		float y = startY * (fraction1 * fraction1 + fraction1) * 0.5F + 0.25F;
		float z = startZ * fraction1;
		// dx, dy, dz is the step from the fraction1 point to the fraction2 point, each then divided
		// by length.
		float dx = startX * fraction2 - x;
		float dy = startY * (fraction2 * fraction2 + fraction2) * 0.5F + 0.25F - y;
		float dz = startZ * fraction2 - z;
		// Equal fractions give zero length, so the divisions produce NaN components.
		float length = Mth.m_14116_(dx * dx + dy * dy + dz * dz);
		dx /= length;
		dy /= length;
		dz /= length;


		// Each emitted vertex calls getTranslate once, so the refresh counter advances per vertex.
		buffer.m_252986_(matrixEntry.m_252922_().translate(getTranslate()), x, y, z)
				.m_6122_(0, 0, 0, 255).m_252939_(matrixEntry.m_252943_(), dx, dy, dz).m_5752_();
		// Cancelling stops the vanilla vertex from being emitted as well.
		info.cancel();
	}

	@Unique
	private static Vector3f getTranslate() {
		// The offset is only recalculated once every 17 calls
		if (counter == 17) {
			calculateTranslate();
			counter = 0;
		}
		counter++;
		return translate;
	}

	@Unique
	private static float getTickDelta() {
		return Minecraft.m_91087_().m_91104_() ? Minecraft.m_91087_().f_91013_ : Minecraft.m_91087_().f_90991_.f_92518_;
	}

	@Unique
	private static void calculateTranslate() {
		LocalPlayer playerEntity = Minecraft.m_91087_().f_91074_;
		// A zero offset leaves the line where the vanilla geometry puts it.
		if (Minecraft.m_91087_().f_91063_.m_109153_().m_90594_() || playerEntity == null) {
			translate.x = 0.0f;
			translate.y = 0.0f;
			translate.z = 0.0f;
			return;
		}

		float screenWidth = Minecraft.m_91087_().m_91268_().m_85443_();
		float screenHeight = Minecraft.m_91087_().m_91268_().m_85444_();
		float aspectRatio = screenWidth / screenHeight;
		// At 16:9 the shift is zero; 2560x1080 gives about 0.593, then 0.0087 after dividing by
		// 68.
		float x = aspectRatio - 1.777778f;

		x = x / 68.0f;

		float fov = Minecraft.m_91087_().f_91066_.m_231837_().m_231551_();
		// fov 70 leaves x unchanged; fov 110 divides by about 0.778.
		x = x / ((70 - fov) / 180.0f + 1);

		if (Minecraft.m_91087_().f_91066_.m_232107_().m_231551_() == HumanoidArm.LEFT)
			x *= -1;

		// A left main arm with an off-hand rod flips twice, keeping the sign.
		if (playerEntity.m_21120_(InteractionHand.OFF_HAND).m_41720_() instanceof FishingRodItem)
			x *= -1;

		float renderPitch = Mth.m_14179_(getTickDelta(), playerEntity.f_108588_, playerEntity.f_108586_);
		float renderYaw = Mth.m_14179_(getTickDelta(), playerEntity.f_108587_, playerEntity.f_108585_);
		float y = 0;
		if (playerEntity.m_20096_()) {
			y = (float) (Minecraft.m_91087_().f_91063_.m_109153_().m_90583_().f_82480_ - playerEntity.m_20182_().f_82480_) - playerEntity.m_20192_();
		}
		float yaw = playerEntity.m_5675_(getTickDelta());
		x += (yaw - renderYaw) * 0.00011f;
		// Height difference contributes a sixteenth, plus a small pitch-lag term.
		y = (playerEntity.m_5686_(getTickDelta()) - renderPitch) * 0.0001f + y / 16;

		translate.x = x;
		translate.y = y;
		translate.z = 0f;
		// Angle is yaw/-180*π radians, so yaw 90 rotates by -π/2.
		translate.rotateY((playerEntity.m_5675_(getTickDelta()) / -180.0f) * (float) Math.PI);
	}

}
