// Stand-in: Minecraft's client, its world and camera.
package net.minecraft;

public class class_310 {
	public class_638 field_1687;
	public class_1297 camera;

	public class_1297 method_1560() { return camera; }
}
