/*
 * Spawns mobs in the flat test world and ticks it, checking that they stay, age one step per level
 * tick and keep their z position. Also runs DespawnProcedure on a server-side entity, on one in a
 * client level and on null.
 */
package net.mcreator.fnafvirusmod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import example.RunMod;

import org.junit.jupiter.api.Test;

import net.mcreator.fnafvirusmod.init.FnafVirusModModEntities;
import net.mcreator.fnafvirusmod.procedures.DespawnProcedure;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;

class MobsTest {
	@Test
	void paleExitFreddyAndFredTickInPlace() throws Exception {
		ServerLevel level = TestWorld.create();
		RunMod.player(level, 0.5, 64, 0.5);
		List<Entity> mobs = List.of(TestWorld.spawn(FnafVirusModModEntities.PALE_EXIT.get(), level, 4, 64, 4),
				TestWorld.spawn(FnafVirusModModEntities.FREDDY.get(), level, 8, 64, 4), TestWorld.spawn(FnafVirusModModEntities.FRED.get(), level, 12, 64, 4));
		TestWorld.tick(level, 40);
		for (Entity mob : mobs) {
			assertFalse(mob.m_213877_());
			// f_19797_ reaching 40 after 40 ticks shows each mob was ticked once per level tick,
			// and 4.5 is the centre of block z 4, where each was spawned.
			assertEquals(40, mob.f_19797_);
			assertEquals(4.5, mob.m_20189_());
		}
	}

	@Test
	void despawnRemovesOnlyServerSideEntities() throws Exception {
		ServerLevel level = TestWorld.create();
		Entity server = TestWorld.spawn(FnafVirusModModEntities.FREDDY.get(), level, 0, 64, 0);
		// The Level built with true as its second argument is the client-side case, and its entity
		// must survive the procedure.
		Entity client = FnafVirusModModEntities.FREDDY.get().create(new Level(null, true));
		DespawnProcedure.execute(server);
		DespawnProcedure.execute(client);
		// Null must be accepted without throwing.
		DespawnProcedure.execute(null);
		assertTrue(server.m_213877_());
		assertFalse(client.m_213877_());
	}
}
