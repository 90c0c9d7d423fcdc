/*
 * Empty class registered as the mod entry point for id fishingrodfix.
 */
package org.eldevex.generated.fishingrodfix_dughQ;

import net.minecraftforge.fml.common.Mod;

@Mod("fishingrodfix")
public class Entrypoint_fishingrodfix {
}
