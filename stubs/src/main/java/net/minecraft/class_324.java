// Stand-in: Minecraft's block colours; each block's plain tint.
package net.minecraft;

public class class_324 {
	public int getColor(class_2680 state, class_1920 world, class_2338 pos, int tintIndex) { return state.method_26204().tint; }
}
