// Stand-in: Minecraft's random.
package net.minecraft;

import java.util.Random;

public class class_5819 extends Random {
	public class_5819(long seed) { super(seed); }
	public int method_39332(int min, int max) { return min + nextInt(max - min + 1); }
	public double method_43058() { return nextDouble(); }
	public double method_43385(double mode, double deviation) { return mode + deviation * (nextDouble() - nextDouble()); }
}
