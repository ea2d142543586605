/*
 * Drives the mod against stubbed game classes. start() runs both entrypoints so that their
 * listeners sit on the static tick events, and each test then builds a world with Main.ground and
 * fires those events by hand. The last test goes through Launcher instead and matches the printed
 * tint colours as text.
 */
package com.norvotro;

import static net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents.END_CLIENT_TICK;
import static org.junit.jupiter.api.Assertions.*;

import java.io.*;
import java.util.Map;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.loader.Launcher;
import net.minecraft.*;
import org.junit.jupiter.api.*;

// Main.ground is snowy where x < 0.
public class NorvoTroTest {
	@BeforeAll
	static void start() {
		new NorvoTro().onInitialize();
		new NorvoTroClient().onInitializeClient();
	}

	// Ticks to time 2,000 every step ticks, with a player at 0, 64, 0 and plants at z = 1, x < 0:
	// on the ground at even x, at y = 70 (a roof) at odd x; returns the snow.
	static Map<class_2338, class_2680> snow(boolean raining, int step) {
		var world = Main.ground(new class_3218());
		for (int x = -32; x < 0; x++) {
			// For negative x, x % 2 is 0 or -1, so even x gives y 64 and odd x gives 64 + 6 = 70;
			// for example, x = -3 lands at 70.
			world.blocks.put(new class_2338(x, 64 - x % 2 * 6, 1), class_2246.field_10479.method_9564());
		}
		world.raining = raining;
		world.players.add(new class_3222(0.5, 64, 0.5));
		// Time starts at 1 and rises by step, so a step of 5 fires only ticks 1, 6, 11, ... 1996.
		for (world.time = 1; world.time < 2000; world.time += step) {
			ServerTickEvents.END_WORLD_TICK.invoker().onEndTick(world);
		}
		world.blocks.values().removeIf(state -> !state.method_27852(class_2246.field_10477));
		return world.blocks;
	}

	@Test
	void snowPilesUpAroundThePlayerWhileItRains() {
		var snow = snow(true, 1);
		assertTrue(snow.size() > 500 && snow.keySet().stream().anyMatch(pos -> pos.z() == 1));
		snow.forEach((pos, state) -> assertTrue(pos.x() >= -32 && pos.x() < 0 && Math.abs(pos.z()) <= 32 && pos.y() == 64 && (pos.z() != 1 || pos.x() % 2 == 0) && state.layers() <= 6));
		assertEquals(0, snow(false, 1).size() + snow(true, 5).size());
	}

	@Test
	void intensityByRegionAndPeriod() {
		int[] counts = new int[3];
		for (int i = 0; i < 10000; i++) {
			var intensity = NorvoTro.getSnowfallIntensity(i * 1200L, new class_2338(i % 100 * 128 - 6400, 0, 0));
			// Both positions fall in the same 128-block cell (x -6400 to -6273 and z 0 to 127 for
			// i = 0) and in the same 1200-tick period, so the intensity must match.
			assertEquals(intensity, NorvoTro.getSnowfallIntensity(i * 1200L + 1199, new class_2338(i % 100 * 128 - 6273, 0, 127)));
			counts[intensity.ordinal()]++;
		}
		// About 35% of samples land in the first level and 22% in the third, each within 2.5
		// points.
		assertEquals(3500, counts[0], 250);
		assertEquals(2200, counts[2], 250);
	}

	@Test
	void snowflakesFallAboveTheCamera() {
		var client = new class_310();
		client.field_1687 = Main.ground(new class_638());
		client.camera = new class_3222(-9.5, 64, 0.5);
		END_CLIENT_TICK.invoker().onEndTick(client);
		int count = client.field_1687.particles.size();
		assertTrue(count > 0 && count <= NorvoTro.getSnowfallIntensity(0, new class_2338(-10, 64, 0)).particleAttempts());
		// Flakes stay in the snowy half (x between -28 and 0), 3 to 13 blocks above the camera's y
		// of 64, falling slowly.
		client.field_1687.particles.forEach(flake -> assertTrue(flake.type() == class_2398.field_28013 && Math.abs(flake.x() + 14) < 14
				&& Math.abs(flake.z() - 1) < 19 && flake.y() >= 67 && flake.y() < 77 && flake.vy() >= -0.07 && flake.vy() <= -0.035));
		// No camera, or one outside the snowy biome or underground: no more.
		for (var camera : new class_3222[] {null, new class_3222(0.5, 64, 0.5), new class_3222(-9.5, 50, 0.5)}) {
			client.camera = camera;
			END_CLIENT_TICK.invoker().onEndTick(client);
		}
		assertEquals(count, client.field_1687.particles.size());
	}

	// Jobs 4 and 5, woven by the start.
	@Test
	void startWhitensFoliageLeavesAndPlantsInSnowyBiomes() throws Exception {
		var out = new ByteArrayOutputStream();
		System.setOut(new PrintStream(out));
		Launcher.main(null);
		// The snow's tint of -1 prints as FFFFFFFF with %X on both sides; only at x = -1, in the
		// snowy biome, do foliage, leaves and short grass turn F4FAFF.
		assertTrue(out.toString().contains("x = -1: foliage F4FAFF, leaves F4FAFF, short grass F4FAFF, snow FFFFFFFF"));
		assertTrue(out.toString().contains("x = 1: foliage 48B518, leaves 48B518, short grass 91BD59, snow FFFFFFFF"));
	}
}
