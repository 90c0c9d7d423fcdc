// Stand-in for the mixin's target.
package net.minecraft.client.renderer.entity;

public class FishingHookRenderer {
}
