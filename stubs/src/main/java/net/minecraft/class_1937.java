// Stand-in: Minecraft's world: block states (air where none is set), biomes, rain, time, random.
package net.minecraft;

import java.util.*;
import java.util.function.Function;

public abstract class class_1937 implements class_1920 {
	public Map<class_2338, class_2680> blocks = new HashMap<>();
	public Function<class_2338, class_1959> biomes;
	public boolean raining = true;
	public long time;
	private final class_5819 random = new class_5819(1);

	public boolean method_8419() { return raining; }
	public long method_8510() { return time; }
	public class_5819 method_8409() { return random; }
	public class_6880<class_1959> method_23753(class_2338 pos) { return new class_6880<>(biomes.apply(pos)); }
	public class_6880<class_1959> getBiomeFabric(class_2338 pos) { return method_23753(pos); }
	public class_2680 method_8320(class_2338 pos) { return blocks.getOrDefault(pos, class_2246.field_10124.method_9564()); }
	public void method_8652(class_2338 pos, class_2680 state, int flags) { blocks.put(pos, state); }
	public int method_8624(class_2902.class_2903 type, int x, int z) { return top(x, z, true); }

	// Sky: no block above. Loaded: any block in the column.
	public boolean method_8311(class_2338 pos) { return top(pos.x(), pos.z(), false) <= pos.y() + 1; }
	public boolean method_22340(class_2338 pos) { return top(pos.x(), pos.z(), false) > 0; }

	// The y above the column's highest (solid, if asked) block; 0 if none.
	private int top(int x, int z, boolean solid) {
		for (int y = 255; y > 0; y--) {
			class_2680 state = method_8320(new class_2338(x, y - 1, z));
			if (!state.method_26215() && (!solid || state.method_26204().solid)) {
				return y;
			}
		}
		return 0;
	}
}
