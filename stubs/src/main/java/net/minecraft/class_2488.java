// Stand-in: Minecraft's snow layers.
package net.minecraft;

public class class_2488 extends class_2248 {
	public static final String field_11518 = "layers";

	public class_2488() { super(false, true, -1); }
}
