/*
 * Client initializer for the client environment; its initialization hook does nothing.
 */
package com.jalreto.fishingrodfix;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

@Environment(EnvType.CLIENT)
public class FishingRodFixClient implements ClientModInitializer {

	public void onInitializeClient() {
	}



}
