/*
 * On each client tick with a world and camera present, while method_8419 holds and the camera
 * stands where the biome value equals field_9383, spawns extra field_28013 particles around the
 * camera. The number of tries comes from the shared getSnowfallIntensity, so it follows the same
 * region and time hash as server accumulation.
 */
package com.norvotro;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.minecraft.class_1297;
import net.minecraft.class_1959;
import net.minecraft.class_2338;
import net.minecraft.class_2398;
import net.minecraft.class_310;
import net.minecraft.class_5819;
import net.minecraft.class_638;

@Environment(EnvType.CLIENT)
public final class NorvoTroClient implements ClientModInitializer {
	private static final int PARTICLE_RADIUS = 18;

	@Override
	public void onInitializeClient() {
		ClientTickEvents.END_CLIENT_TICK.register(NorvoTroClient::addVariableSnowParticles);
	}

	private static void addVariableSnowParticles(class_310 client) {
		class_638 world = client.field_1687;
		class_1297 camera = client.method_1560();
		// Returns before any lookup when the world or camera is null or method_8419 is false.
		if (world == null || camera == null || !world.method_8419()) {
			return;
		}

		class_2338 cameraPos = camera.method_24515();
		if (!world.method_23753(cameraPos).comp_349().method_48162(cameraPos).equals(class_1959.class_1963.field_9383)) {
			return;
		}

		// The intensity gives 1, 4 or 10 tries per tick for LIGHT, NORMAL or HEAVY.
		NorvoTro.SnowfallIntensity intensity = NorvoTro.getSnowfallIntensity(world.method_8510(), cameraPos);
		class_5819 random = world.method_8409();
		for (int attempt = 0; attempt < intensity.particleAttempts(); attempt++) {
			// An integer offset within 18 blocks plus a method_43058 fraction spreads particles
			// inside blocks, not only at block corners.
			double x = camera.method_23317() + random.method_39332(-PARTICLE_RADIUS, PARTICLE_RADIUS) + random.method_43058();
			// Height starts three blocks above the camera, plus ten times method_43058.
			double y = camera.method_23318() + 3.0 + random.method_43058() * 10.0;
			double z = camera.method_23321() + random.method_39332(-PARTICLE_RADIUS, PARTICLE_RADIUS) + random.method_43058();
			class_2338 particlePos = class_2338.method_49637(x, y, z);
			// Each particle position gets its own method_8311 and biome check, so particles near a
			// biome edge can be dropped.
			if (!world.method_8311(particlePos) || !world.method_23753(particlePos).comp_349().method_48162(particlePos).equals(class_1959.class_1963.field_9383)) {
				continue;
			}

			// The vertical speed is -0.035 minus method_43058 scaled by 0.035, and the sideways
			// speeds are drawn from method_43385 around zero with spread 0.015.
			world.method_8406(
					class_2398.field_28013,
					x,
					y,
					z,
					random.method_43385(0.0, 0.015),
					-0.035 - random.method_43058() * 0.035,
					random.method_43385(0.0, 0.015)
			);
		}
	}
}
