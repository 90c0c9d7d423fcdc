/*
 * Checks the mod's metadata against its classes, then drives the fishing-line mixin through the
 * stub Minecraft, which keeps one shared state that Minecraft.set must reset before each frame.
 */
package com.jalreto.fishingrodfix;

import static org.junit.Assert.assertEquals;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.world.entity.HumanoidArm;
import net.minecraft.world.item.FishingRodItem;
import net.minecraftforge.fml.common.Mod;

import org.eldevex.generated.fishingrodfix_dughQ.Entrypoint_fishingrodfix;
import org.joml.Vector3f;
import org.junit.Test;

public class FishingRodFixTest {

	@Test
	public void metadataNamesTheModsClasses() throws Exception {
		assertEquals(Entrypoint_fishingrodfix.class.getAnnotation(Mod.class).value(), value("META-INF/mods.toml", "modId"));
		assertEquals(FishingRodFixClient.class.getName(), value("fabric.mod.json", "client"));
		String mixins = value("fabric.mod.json", "mixins");
		// The mixins entry names a config file; its package plus its client entry must load as a
		// class, or forName throws.
		Class.forName(value(mixins, "package") + "." + value(mixins, "client"));
	}

	@Test
	public void verticesLieOnTheLineWithNoPlayer() throws Exception {
		Minecraft.set(null, 2560, 1080, 110, HumanoidArm.RIGHT, false);
		// frame passes the vector (1,2,3) with fraction k/16, so vertex 8 sits at half of it,
		// (0.5,1,1.5), when nothing shifts it.
		assertEquals(new Vector3f(0.5f, 1, 1.5f), Minecraft.frame().positions.get(8));
	}

	@Test
	public void offsetFollowsWindowFieldOfViewAndArms() throws Exception {
		LocalPlayer player = new LocalPlayer();
		assertEquals(0.011205f, offset(player, HumanoidArm.RIGHT, false), 1e-6);
		assertEquals(-0.011205f, offset(player, HumanoidArm.LEFT, false), 1e-6);
		// A rod held only in the off hand makes the left-arm offset positive again, the same as
		// the right arm.
		player.hands[1] = new FishingRodItem();
		assertEquals(0.011205f, offset(player, HumanoidArm.LEFT, false), 1e-6);
		assertEquals(0, offset(player, HumanoidArm.LEFT, true), 0);
	}

	// Each vertex shifts the pose by the frame's offset; the second frame has the new one.
	private static float offset(LocalPlayer player, HumanoidArm arm, boolean thirdPerson) throws Exception {
		Minecraft.set(player, 2560, 1080, 110, arm, thirdPerson);
		float offset = 0;
		for (int frame = 0; frame < 2; frame++) {
			var line = Minecraft.frame().positions;
			offset = line.get(0).x;
			// Vertex k carries k+1 shifts, so vertex 16, whose own x is 1, ends at 1 plus 17 times
			// the offset.
			assertEquals(17 * offset, line.get(16).x - 1, 1e-6);
		}
		return offset;
	}

	private static String value(String file, String key) throws Exception {
		String text = new String(Minecraft.class.getResourceAsStream("/" + file).readAllBytes());
		// Takes the dotted word after the first occurrence of key and its punctuation, so modId =
		// "abc" gives abc; a missing key leaves the whole text returned.
		return text.replaceAll("(?s).*?" + key + "\\W+([\\w.]+).*", "$1");
	}
}
