// Stand-in: Minecraft's leaves.
package net.minecraft;

public class class_2397 extends class_2248 {
	public class_2397() { super(true, false, 0x48B518); }
}
