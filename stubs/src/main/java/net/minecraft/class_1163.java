// Stand-in: Minecraft's biome colours; the plain foliage colour.
package net.minecraft;

public final class class_1163 {
	public static int getFoliageColor(class_1920 world, class_2338 pos) { return 0x48B518; }
}
