// Stand-in: the game, a raining world, snowy where x < 0, whose one player is the camera.
package net.minecraft;

import static net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents.END_CLIENT_TICK;
import static net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents.END_WORLD_TICK;
import static net.minecraft.class_2246.*;

public final class Main {
	// Grass blocks at y = 63, x and z within 40 of 0.
	public static <W extends class_1937> W ground(W world) {
		for (int i = 0; i < 81 * 81; i++) {
			world.blocks.put(new class_2338(i / 81 - 40, 63, i % 81 - 40), field_10219.method_9564());
		}
		world.biomes = pos -> new class_1959(pos.x() < 0 ? class_1959.class_1963.field_9383 : class_1959.class_1963.field_9382);
		return world;
	}

	/**
	 * Stands in for a game run: 600 fixed ticks, then printed totals and colours, with none of
	 * Minecraft's own startup.
	 */
	public static void run() {
		class_3218 server = ground(new class_3218());
		class_310 client = new class_310();
		client.field_1687 = ground(new class_638());
		server.players.add(new class_3222(-8.5, 64, 0.5));
		client.camera = server.players.get(0);
		for (int tick = 0; tick < 600; tick++) {
			server.time = client.field_1687.time = tick;
			END_WORLD_TICK.invoker().onEndTick(server);
			END_CLIENT_TICK.invoker().onEndTick(client);
		}
		System.out.printf("snow layers: %d, snowflakes: %d%n", server.blocks.values().stream().mapToInt(s -> s.method_27852(field_10477) ? s.layers() : 0).sum(), client.field_1687.particles.size());
		for (int x = -1; x <= 1; x += 2) {
			class_2338 pos = new class_2338(x, 64, 0);
			System.out.printf("x = %d: foliage %06X, leaves %06X, short grass %06X, snow %X%n", x, class_1163.getFoliageColor(server, pos),
					color(field_10503, server, pos), color(field_10479, server, pos), color(field_10477, server, pos));
		}
	}

	private static int color(class_2248 block, class_1920 world, class_2338 pos) { return new class_324().getColor(block.method_9564(), world, pos, 0); }
}
