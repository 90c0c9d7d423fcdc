// Stand-in for the game client; it also plays the game with the mod loaded.
package net.minecraft.client;

import com.jalreto.fishingrodfix.FishingRodFixClient;
import com.jalreto.fishingrodfix.mixin.client.FishingBobberEntityRendererMixin;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.player.LocalPlayer;
import net.minecraft.world.entity.HumanoidArm;

import org.joml.Matrix3f;
import org.joml.Matrix4f;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

public class Minecraft {
	private static final Minecraft instance = new Minecraft();
	public float f_91013_;
	public final Timer f_90991_ = new Timer();
	public LocalPlayer f_91074_;
	public GameRenderer f_91063_;
	public Options f_91066_;
	private Window window;

	public static class Timer {
		public float f_92518_;
	}

	public static class Vec3 {
		public final double f_82480_;

		public Vec3(double y) {
			f_82480_ = y;
		}
	}

	public record Camera(boolean m_90594_, Vec3 m_90583_) {
	}

	public record GameRenderer(Camera m_109153_) {
	}

	public record Window(int m_85443_, int m_85444_) {
	}

	public record Option<T>(T m_231551_) {
	}

	public record Options(Option<Integer> m_231837_, Option<HumanoidArm> m_232107_) {
	}

	public static Minecraft m_91087_() {
		return instance;
	}

	public boolean m_91104_() {
		return false;
	}

	public Window m_91268_() {
		return window;
	}

	public static void main(String[] args) throws Exception {
		new FishingRodFixClient().onInitializeClient();
		set(new LocalPlayer(), Integer.parseInt(args[0]), Integer.parseInt(args[1]), Integer.parseInt(args[2]), HumanoidArm.valueOf(args[3]), false);
		for (int i = 1; i <= 2; i++)
			System.out.println("frame " + i + ": " + frame().positions);
	}

	/**
	 * Not part of the game: replaces the shared client state, and no player gives camera height 0.
	 */
	public static void set(LocalPlayer player, int width, int height, int fov, HumanoidArm arm, boolean thirdPerson) {
		instance.f_91074_ = player;
		instance.window = new Window(width, height);
		instance.f_91066_ = new Options(new Option<>(fov), new Option<>(arm));
		instance.f_91063_ = new GameRenderer(new Camera(thirdPerson, new Vec3(player == null ? 0 : player.m_20192_())));
	}

	/**
	 * Not part of the game: calls the mixin's line method for k from 0 to 16 with vector (1,2,3)
	 * and fractions k/16 and (k+1)/16, failing unless each call cancels.
	 */
	public static VertexConsumer frame() throws Exception {
		var line = FishingBobberEntityRendererMixin.class.getDeclaredMethod("renderFishingLine", float.class, float.class, float.class,
				VertexConsumer.class, PoseStack.Pose.class, float.class, float.class, CallbackInfo.class);
		line.setAccessible(true);
		var pose = new PoseStack.Pose(new Matrix4f(), new Matrix3f());
		var buffer = new VertexConsumer();
		for (int k = 0; k <= 16; k++) {
			var info = new CallbackInfo("renderFishingLine", true);
			line.invoke(null, 1f, 2f, 3f, buffer, pose, k / 16f, (k + 1) / 16f, info);
			if (!info.isCancelled())
				throw new IllegalStateException("not cancelled");
		}
		return buffer;
	}
}
