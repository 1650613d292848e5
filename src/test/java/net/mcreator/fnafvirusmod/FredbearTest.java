/*
 * Exercises Fredbear's hunting AI and natural spawn rule in a fresh test world with hunter state
 * reset before each test. The cases cover chasing a player and keeping one Fredbear at a time
 * unless one is tagged fredbear_forced_spawn. They also cover ignoring a player in a bed cell,
 * digging after 200 pathless calls and towering and bridging to a raised player. The rest cover
 * opening doors, removal and a spawn cooldown after a player's death, and the conditions for
 * natural spawns.
 */
package net.mcreator.fnafvirusmod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import example.RunMod;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import net.mcreator.fnafvirusmod.entity.FredbearEntity;
import net.mcreator.fnafvirusmod.init.FnafVirusModModEntities;
import net.mcreator.fnafvirusmod.procedures.FredbearSpawnAudioProcedure;
import net.mcreator.fnafvirusmod.procedures.HorrorHunterAIProcedure;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;

class FredbearTest {
	private ServerLevel level;

	@BeforeEach
	void createWorld() throws Exception {
		level = TestWorld.create();
		TestWorld.resetHunter();
	}

	private FredbearEntity fredbear(int x, int y, int z) {
		return TestWorld.spawn(FnafVirusModModEntities.FREDBEAR.get(), level, x, y, z);
	}

	private boolean canSpawn(int x, int z) {
		// Every natural spawn check here is made at y 64, the height the tests place players and
		// mobs at.
		return HorrorHunterAIProcedure.canNaturalFredbearSpawn(level, x, 64, z);
	}

	@Test
	void itSpawnsWithItsSoundThenChasesAndReachesThePlayer() {
		ServerPlayer player = RunMod.player(level, 0.5, 64, 0.5);
		FredbearEntity fredbear = fredbear(0, 64, 20);
		// Spawning alone must record exactly one sound: the HOSTILE category, volume 3.0, pitch
		// 0.9, at the spawn block.
		assertEquals(List.of("sound fnaf_virus_mod:fredbearspawn HOSTILE volume 3.0 pitch 0.9 at BlockPos{x=0, y=64, z=20}"), level.records);
		TestWorld.tick(level, 80);
		assertSame(player, fredbear.getTarget());
		// Starting 20 blocks away on z, m_20280_ to the player must fall below 1 within 80 ticks.
		assertTrue(fredbear.m_20280_(player) < 1);

		Level client = new Level(null, true);
		// On a client-side level the audio procedure must record nothing.
		FredbearSpawnAudioProcedure.execute(client, 0, 64, 0);
		assertTrue(client.records.isEmpty());
	}

	@Test
	void aSecondFredbearIsRemovedUnlessItIsForcedInWhichCaseItReplacesTheFirst() {
		RunMod.player(level, 0.5, 64, 0.5);
		FredbearEntity first = fredbear(0, 64, 20);
		level.tick();
		FredbearEntity second = fredbear(5, 64, 20);
		level.tick();
		// The unforced second Fredbear is removed on its first tick while the first stays.
		assertTrue(second.m_213877_());
		assertFalse(first.m_213877_());
		FredbearEntity forced = fredbear(-5, 64, 20);
		// Tagged before its first tick, the forced Fredbear replaces the first instead of being
		// removed.
		forced.m_19880_().add("fredbear_forced_spawn");
		level.tick();
		assertTrue(first.m_213877_());
		assertFalse(forced.m_213877_());
	}

	@Test
	void aPlayerInABedCellIsForgotten() {
		level.m_7731_(new BlockPos(0, 64, 0), Blocks.RED_BED.m_49966_(), 3);
		// y 64.5625 puts the player 9/16 of a block above the bed's cell, on the bed's top.
		RunMod.player(level, 0.5, 64.5625, 0.5);
		FredbearEntity fredbear = fredbear(0, 64, 10);
		TestWorld.tick(level, 40);
		assertNull(fredbear.getTarget());
		// After 40 ticks the Fredbear must still be at its spawn centre, 0.5, 64, 10.5.
		assertEquals("(0.50, 64.00, 10.50)", fredbear.position().toString());
	}

	@Test
	void aWalledInPlayerIsReachedByDiggingAfterTwoHundredCallsWithoutAPath() {
		// Fills a 5 by 4 by 5 box of f_50652_ from -12, 64, -12 to -8, 67, -8, then clears a
		// two-high column at x and z -10 with f_50016_, where the player stands.
		TestWorld.fill(level, Blocks.f_50652_, -12, 64, -12, -8, 67, -8);
		TestWorld.fill(level, Blocks.f_50016_, -10, 64, -10, -10, 65, -10);
		ServerPlayer player = RunMod.player(level, -9.5, 64, -9.5);
		FredbearEntity fredbear = fredbear(6, 64, 3);
		// After 199 ticks no event 2001 has been recorded; one must appear within the next 400
		// ticks.
		TestWorld.tick(level, 199);
		assertFalse(level.records.stream().anyMatch(record -> record.startsWith("event 2001")));
		TestWorld.tick(level, 400);
		assertTrue(level.records.stream().anyMatch(record -> record.startsWith("event 2001")));
		assertTrue(fredbear.m_20280_(player) < 1);
	}

	@Test
	void aPlayerOnAPillarIsReachedByToweringAndBridgingThatSparesABed() {
		// Builds a five-block stone pillar at x 0, z 0 from y 64 to 68, with a bed beside its top,
		// and puts the player on the pillar at y 69.
		TestWorld.fill(level, Blocks.STONE, 0, 64, 0, 0, 68, 0);
		level.m_7731_(new BlockPos(1, 68, 0), Blocks.RED_BED.m_49966_(), 3);
		ServerPlayer player = RunMod.player(level, 0.5, 69, 0.5);
		FredbearEntity fredbear = fredbear(0, 64, 6);
		TestWorld.tick(level, 400);
		// Fredbear must end at the player's height, y 69, within m_20280_ of 1.
		assertEquals(69, fredbear.m_20186_());
		assertTrue(fredbear.m_20280_(player) <= 1);
		// At least four f_50652_ blocks must appear in the region around the pillar, and the bed
		// must be left in place.
		assertTrue(TestWorld.cells(-2, 64, -2, 2, 68, 6).stream().filter(pos -> level.m_8055_(pos).m_60734_() == Blocks.f_50652_).count() >= 4);
		assertSame(Blocks.RED_BED, level.m_8055_(new BlockPos(1, 68, 0)).m_60734_());
	}

	@Test
	void aClosedDoorNearItIsOpened() {
		// Both halves of the door at x 1 must have f_61446_ true after one tick, and an event 1006
		// must be recorded at the lower half.
		TestWorld.fill(level, Blocks.OAK_DOOR, 1, 64, 10, 1, 65, 10);
		RunMod.player(level, 0.5, 64, 0.5);
		fredbear(0, 64, 10);
		level.tick();
		assertTrue(level.m_8055_(new BlockPos(1, 64, 10)).m_61143_(BlockStateProperties.f_61446_));
		assertTrue(level.m_8055_(new BlockPos(1, 65, 10)).m_61143_(BlockStateProperties.f_61446_));
		assertTrue(level.records.contains("event 1006 at BlockPos{x=1, y=64, z=10}"));
	}

	@Test
	void aDeadPlayerRemovesItAndStartsTheCooldownOnNaturalSpawns() {
		ServerPlayer dead = RunMod.player(level, 0.5, 64, 0.5);
		// A second living player 30 blocks away remains, so the failed check that follows comes
		// from the death cooldown rather than from a lack of players.
		RunMod.player(level, 30.5, 64, 0.5);
		FredbearEntity fredbear = fredbear(0, 64, 10);
		level.setGameTime(1000);
		dead.setHealth(0);
		level.tick();
		assertTrue(fredbear.m_213877_());
		assertFalse(canSpawn(20, 0));
		// Checked at time 1000 the spawn fails; at 37001, 36001 ticks after the death, it passes.
		level.setGameTime(1001 + 36000);
		assertTrue(canSpawn(20, 0));
	}

	@Test
	void naturalSpawnsNeedANearLivingPlayerAWalkingRouteFromTheSpawnCellAndNoActiveFredbear() {
		// With no player in the world the check fails.
		assertFalse(canSpawn(20, 0));
		RunMod.player(level, 0.5, 64, 0.5);
		// 35, 35 lies about 49.5 blocks from the player, and the check there must fail.
		assertFalse(canSpawn(35, 35));
		// Encases the cell at 20, 0 in stone except for its own two-high air column, so no walking
		// route leads out and the check fails.
		TestWorld.fill(level, Blocks.STONE, 19, 64, -1, 21, 65, 1);
		level.m_7731_(new BlockPos(20, 64, 0), Blocks.f_50016_.m_49966_(), 3);
		level.m_7731_(new BlockPos(20, 65, 0), Blocks.f_50016_.m_49966_(), 3);
		assertFalse(canSpawn(20, 0));
		// Under this 5 by 5 stone roof at y 67 the check at -20, 0 passes at game time 0. The
		// uncovered -20, 5 fails until the time is set to 101.
		TestWorld.fill(level, Blocks.STONE, -22, 67, -2, -18, 67, 2);
		assertTrue(canSpawn(-20, 0));
		assertFalse(canSpawn(-20, 5));
		level.setGameTime(101);
		assertTrue(canSpawn(-20, 5));
		// Once this Fredbear has ticked, the check that passed at -20, 5 fails again at time 300.
		fredbear(0, 64, 30);
		level.tick();
		level.setGameTime(300);
		assertFalse(canSpawn(-20, 5));
	}
}
