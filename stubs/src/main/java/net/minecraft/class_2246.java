// Stand-in: Minecraft's blocks, those in use here.
package net.minecraft;

public final class class_2246 {
	public static final class_2248 field_10124 = new class_2248(false, true, -1); // air
	public static final class_2248 field_10219 = new class_2248(true, false, 0x91BD59); // grass block
	public static final class_2248 field_10479 = new class_2248(false, true, 0x91BD59); // short grass
	public static final class_2248 field_10214 = new class_2248(false, true, 0x91BD59); // tall grass
	public static final class_2248 field_10112 = new class_2248(false, true, 0x91BD59); // fern
	public static final class_2248 field_10313 = new class_2248(false, true, 0x91BD59); // large fern
	public static final class_2397 field_10503 = new class_2397(); // leaves
	public static final class_2488 field_10477 = new class_2488(); // snow layers
}
