// Stand-in: Minecraft's block view, with Fabric API's biome lookup.
package net.minecraft;

public interface class_1920 {
	class_6880<class_1959> getBiomeFabric(class_2338 pos);
}
