// Stand-in: Minecraft's block: solid (holds snow, blocks motion), replaceable, tint (-1: none).
package net.minecraft;

public class class_2248 {
	final boolean solid, replaceable;
	final int tint;

	public class_2248(boolean solid, boolean replaceable, int tint) {
		this.solid = solid;
		this.replaceable = replaceable;
		this.tint = tint;
	}

	public class_2680 method_9564() { return new class_2680(this, 1); }
}
