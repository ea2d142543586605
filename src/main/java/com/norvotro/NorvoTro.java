/*
 * Registers an end-of-world-tick hook that, every fifth tick while method_8419 holds, picks random
 * columns around each player and grows snow there. For each player, getSnowfallIntensity maps
 * world time and the player's 128-block region to one of three intensities, which scales how many
 * columns are tried. The mapping is a pure hash of time and position, so the client class calls
 * the same method and gets matching particle counts. isSnowyBiome and WHITE_FOLIAGE_COLOR are
 * shared with the client-side code.
 */
package com.norvotro;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.class_1959;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2488;
import net.minecraft.class_2680;
import net.minecraft.class_2902;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_5819;

public final class NorvoTro implements ModInitializer {
	public static final String MOD_ID = "norvotro";
	public static final int WHITE_FOLIAGE_COLOR = 0xF4FAFF;
	private static final int MAX_SNOW_LAYERS = 6;
	private static final int BASE_ATTEMPTS_PER_PLAYER = 16;
	private static final int SEARCH_RADIUS = 32;
	private static final int TICKS_BETWEEN_ACCUMULATION = 5;
	private static final long INTENSITY_PERIOD_TICKS = 1_200L;

	@Override
	public void onInitialize() {
		ServerTickEvents.END_WORLD_TICK.register(NorvoTro::accumulateSnow);
	}

	private static void accumulateSnow(class_3218 world) {
		// Skips unless method_8419 holds and world time is a multiple of five; for example, time
		// 1003 returns and time 1005 runs.
		if (!world.method_8419() || world.method_8510() % TICKS_BETWEEN_ACCUMULATION != 0L) {
			return;
		}

		class_5819 random = world.method_8409();
		for (class_3222 player : world.method_18456()) {
			class_2338 playerPos = player.method_24515();
			SnowfallIntensity intensity = getSnowfallIntensity(world.method_8510(), playerPos);
			// Tries 16 times the multiplier per player per run, so 16, 32 or 64 columns for LIGHT,
			// NORMAL or HEAVY.
			for (int attempt = 0; attempt < BASE_ATTEMPTS_PER_PLAYER * intensity.accumulationMultiplier(); attempt++) {
				int x = playerPos.method_10263() + random.method_39332(-SEARCH_RADIUS, SEARCH_RADIUS);
				int z = playerPos.method_10260() + random.method_39332(-SEARCH_RADIUS, SEARCH_RADIUS);
				// The height comes from the world's heightmap for the sampled column, so each try
				// targets that column's top rather than the player's own height.
				int y = world.method_8624(class_2902.class_2903.field_13197, x, z);
				class_2338 snowPos = new class_2338(x, y, z);
				tryAccumulateAt(world, snowPos);
			}
		}
	}

	/**
	 * Drops positions that fail method_22340, method_8311 or the biome check. Existing snow gains
	 * a layer, and other spots get a fresh snow state only under the later checks.
	 */
	private static void tryAccumulateAt(class_3218 world, class_2338 snowPos) {
		if (!world.method_22340(snowPos)
				|| !world.method_8311(snowPos)
				|| !isSnowyBiome(world, snowPos)) {
			return;
		}

		class_2680 currentState = world.method_8320(snowPos);
		if (currentState.method_27852(class_2246.field_10477)) {
			int layers = currentState.method_11654(class_2488.field_11518);
			// Caps the stack at six layers, so five becomes six and six stays six.
			if (layers < MAX_SNOW_LAYERS) {
				world.method_8652(snowPos, currentState.method_11657(class_2488.field_11518, layers + 1), 3);
			}
			// Returns here so existing snow is never overwritten by a new default state.
			return;
		}

		// Places new snow only where method_26215 or method_45474 holds for the current state.
		if (!currentState.method_26215() && !currentState.method_45474()) {
			return;
		}

		class_2680 snowState = class_2246.field_10477.method_9564();
		// method_26184 decides whether the default snow state may sit at this spot, and nothing is
		// placed otherwise.
		if (snowState.method_26184(world, snowPos)) {
			world.method_8652(snowPos, snowState, 3);
		}
	}

	public static boolean isSnowyBiome(class_3218 world, class_2338 pos) {
		return world.method_23753(pos).comp_349().method_48162(pos) == class_1959.class_1963.field_9383;
	}

	// Intensity is picked per 128-block region and changes every intensity period.
	public static SnowfallIntensity getSnowfallIntensity(long worldTime, class_2338 pos) {
		// floorDiv keeps regions 128 wide across zero: time 2500 gives period 2, x of -1 gives
		// region -1, and x of 127 gives region 0.
		long period = Math.floorDiv(worldTime, INTENSITY_PERIOD_TICKS);
		long regionX = Math.floorDiv(pos.method_10263(), 128);
		long regionZ = Math.floorDiv(pos.method_10260(), 128);
		// Each input is multiplied by its own odd constant and combined by XOR before mixing, so
		// neighbouring regions and periods get unrelated rolls.
		long hash = mix(period * 0x9E3779B97F4A7C15L ^ regionX * 0xBF58476D1CE4E5B9L ^ regionZ * 0x94D049BB133111EBL);
		// floorMod keeps the roll in 0..99 even for a negative hash: 0–34 gives LIGHT (35%), 35–77
		// NORMAL (43%) and 78–99 HEAVY (22%).
		int roll = Math.floorMod(hash, 100);
		if (roll < 35) {
			return SnowfallIntensity.LIGHT;
		}
		if (roll < 78) {
			return SnowfallIntensity.NORMAL;
		}
		return SnowfallIntensity.HEAVY;
	}

	// SplitMix64 finalizer.
	private static long mix(long value) {
		value = (value ^ (value >>> 30)) * 0xBF58476D1CE4E5B9L;
		value = (value ^ (value >>> 27)) * 0x94D049BB133111EBL;
		return value ^ (value >>> 31);
	}

	/**
	 * Each constant holds the server's column multiplier and the client's particle tries per tick.
	 */
	public enum SnowfallIntensity {
		LIGHT(1, 1),
		NORMAL(2, 4),
		HEAVY(4, 10);

		private final int accumulationMultiplier;
		private final int particleAttempts;

		SnowfallIntensity(int accumulationMultiplier, int particleAttempts) {
			this.accumulationMultiplier = accumulationMultiplier;
			this.particleAttempts = particleAttempts;
		}

		public int accumulationMultiplier() {
			return accumulationMultiplier;
		}

		public int particleAttempts() {
			return particleAttempts;
		}
	}
}
