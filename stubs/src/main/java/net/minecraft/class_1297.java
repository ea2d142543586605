// Stand-in: Minecraft's entity, a position.
package net.minecraft;

public interface class_1297 {
	double method_23317();
	double method_23318();
	double method_23321();
	default class_2338 method_24515() { return class_2338.method_49637(method_23317(), method_23318(), method_23321()); }
}
