// Stand-in: Minecraft's biome, its precipitation.
package net.minecraft;

public record class_1959(class_1963 precipitation) {
	public enum class_1963 {
		field_9382, field_9383 // rain, snow
	}

	public class_1963 method_48162(class_2338 pos) { return precipitation; }
}
