// Stand-in: Minecraft's server player, at x, y, z.
package net.minecraft;

public record class_3222(double method_23317, double method_23318, double method_23321) implements class_1297 {
}
