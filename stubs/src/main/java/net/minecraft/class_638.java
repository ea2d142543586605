// Stand-in: Minecraft's client world, keeping its particles.
package net.minecraft;

import java.util.*;

public class class_638 extends class_1937 {
	public record Particle(Object type, double x, double y, double z, double vx, double vy, double vz) {
	}

	public final List<Particle> particles = new ArrayList<>();

	/**
	 * Only records the particle; Minecraft's client world hands it to its renderer.
	 */
	public void method_8406(Object type, double x, double y, double z, double vx, double vy, double vz) { particles.add(new Particle(type, x, y, z, vx, vy, vz)); }
}
