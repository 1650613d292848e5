/*
 * Helpers the tests share. create boots the mod only once but builds a new 40-block flat world on
 * every call, so blocks and entities don't carry over between tests, while registries and static
 * fields do. resetHunter clears the hunter procedure's static fields for tests that depend on
 * them. The rest spawn mobs as a spawn egg would, fill an inclusive box of blocks and tick a level
 * a given number of times.
 */
package net.mcreator.fnafvirusmod;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import example.RunMod;
import net.mcreator.fnafvirusmod.procedures.HorrorHunterAIProcedure;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;

/**
 * Worlds for the tests: the mod booted through the example, then a flat stone world of its own.
 */
final class TestWorld {
	private TestWorld() {
	}

	static ServerLevel create() throws Exception {
		RunMod.boot();
		return RunMod.flatWorld(40);
	}

	static <T extends Entity> T spawn(EntityType<T> type, ServerLevel level, int x, int y, int z) {
		return type.spawn(level, new BlockPos(x, y, z), MobSpawnType.SPAWN_EGG);
	}

	/**
	 * Both corners are inclusive, and each coordinate must run from low to high. A first corner
	 * above the second gives an empty list, for example x1 3 and x2 -3.
	 */
	static List<BlockPos> cells(int x1, int y1, int z1, int x2, int y2, int z2) {
		List<BlockPos> cells = new ArrayList<>();
		for (int x = x1; x <= x2; x++)
			for (int y = y1; y <= y2; y++)
				for (int z = z1; z <= z2; z++)
					cells.add(new BlockPos(x, y, z));
		return cells;
	}

	static void fill(Level level, Block block, int x1, int y1, int z1, int x2, int y2, int z2) {
		cells(x1, y1, z1, x2, y2, z2).forEach(pos -> level.m_7731_(pos, block.m_49966_(), 3));
	}

	static void tick(Level level, int ticks) {
		for (int i = 0; i < ticks; i++)
			level.tick();
	}

	/**
	 * HorrorHunterAIProcedure keeps its state in static fields, shared by every world; each test
	 * starts from the state a fresh server has.
	 */
	static void resetHunter() throws Exception {
		for (Field field : HorrorHunterAIProcedure.class.getDeclaredFields()) {
			if (!Modifier.isStatic(field.getModifiers()))
				continue;
			field.setAccessible(true);
			// Maps are emptied in place, which also works for final map fields. Long fields get
			// -1, and other non-final fields get null.
			if (field.get(null) instanceof Map<?, ?> map)
				map.clear();
			else if (field.getType() == long.class)
				field.setLong(null, -1L);
			else if (!Modifier.isFinal(field.getModifiers()))
				field.set(null, null);
		}
	}
}
