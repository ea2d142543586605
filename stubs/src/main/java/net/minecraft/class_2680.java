// Stand-in: Minecraft's block state, a block and its snow layers.
package net.minecraft;

public record class_2680(class_2248 method_26204, int layers) {
	public boolean method_27852(class_2248 other) { return method_26204 == other; }
	/**
	 * Any property name gives the layer count; Minecraft throws for a property the block lacks.
	 */
	public int method_11654(String property) { return layers; }
	public class_2680 method_11657(String property, int value) { return new class_2680(method_26204, value); }
	public boolean method_26215() { return method_26204 == class_2246.field_10124; }
	public boolean method_45474() { return method_26204.replaceable; }
	public boolean method_26184(class_1937 world, class_2338 pos) { return world.method_8320(new class_2338(pos.x(), pos.y() - 1, pos.z())).method_26204.solid; }
}
