/*
 * Drives the nightmare through level ticks and reads its state back from persistent data. That
 * state is its "mode" (0 while stalking, 1 chasing, 2 retreating, as these tests read them) and
 * the player's "nightmareGuaranteedChase" flag. Each test gets a fresh flat world from
 * createWorld. It spawns nightmares on the floor, places players and turns their eyes toward a
 * nightmare. It then ticks the level and checks mode, target, sprinting, navigation and removal.
 */
package net.mcreator.fnafvirusmod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.HashSet;
import java.util.Set;

import example.RunMod;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import net.mcreator.fnafvirusmod.entity.NightmareEntity;
import net.mcreator.fnafvirusmod.init.FnafVirusModModEntities;
import net.minecraft.commands.arguments.EntityAnchorArgument;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.block.Blocks;

class NightmareTest {
	private ServerLevel level;

	@BeforeEach
	void createWorld() throws Exception {
		level = TestWorld.create();
	}

	private NightmareEntity nightmare(int x, int z) {
		return TestWorld.spawn(FnafVirusModModEntities.NIGHTMARE.get(), level, x, 64, z);
	}

	/**
	 * Modes are stored as doubles, so assertions compare with 1 and 2 and the outcome set holds
	 * 1.0 and 2.0.
	 */
	private static double mode(NightmareEntity nightmare) {
		return nightmare.getPersistentData().m_128459_("mode");
	}

	private static void look(ServerPlayer player, NightmareEntity nightmare) {
		// Aims the player's eyes at the centre of the nightmare's bounding box, which is how these
		// tests make the nightmare looked at.
		player.m_7618_(EntityAnchorArgument.Anchor.EYES, nightmare.m_20191_().m_82399_());
	}

	/**
	 * A player who was chased before, looking at the nightmare.
	 */
	private ServerPlayer chasedPlayerLookingAt(NightmareEntity nightmare) {
		ServerPlayer player = RunMod.player(level, 0.5, 64, 0.5);
		player.getPersistentData().m_128347_("nightmareGuaranteedChase", 1);
		look(player, nightmare);
		return player;
	}

	@Test
	void aLookedAtNightmareChasesAPlayerWhoWasChasedBefore() {
		NightmareEntity nightmare = nightmare(0, 12);
		ServerPlayer player = chasedPlayerLookingAt(nightmare);
		TestWorld.tick(level, 10);
		assertEquals(1, mode(nightmare));
		assertSame(player, nightmare.getTarget());
		assertTrue(nightmare.isSprinting());
		// This is a squared distance: under 81 means the nightmare closed from 12 blocks to under
		// 9 within 10 ticks.
		assertTrue(nightmare.m_20280_(player) < 9 * 9);
	}

	@Test
	void theFirstLookChasesOrRetreatsAndAChaseMakesTheNextLooksChase() {
		Set<Double> outcomes = new HashSet<>();
		ServerPlayer chased = null;
		// The first look's outcome is random, so up to 64 fresh player and nightmare pairs are
		// tried. The loop stops once both a chase (1) and a retreat (2) have been seen and one
		// chased player is kept.
		for (int attempt = 0; attempt < 64 && (outcomes.size() < 2 || chased == null); attempt++) {
			ServerPlayer player = RunMod.player(level, 0.5, 64, 0.5);
			NightmareEntity nightmare = nightmare(0, 12);
			look(player, nightmare);
			level.tick();
			outcomes.add(mode(nightmare));
			// The flag must be 1 exactly when this look started a chase, and 0 after a retreat.
			assertEquals(mode(nightmare) == 1 ? 1 : 0, player.getPersistentData().m_128459_("nightmareGuaranteedChase"));
			if (mode(nightmare) == 1)
				chased = player;
			// Each player is sent over 300 blocks off, a different z each time and beyond the
			// 40-block floor, and its nightmare is removed, so earlier pairs don't take part in
			// later attempts.
			player.setPos(0.5, 64, -300 - attempt);
			nightmare.m_146870_();
		}
		assertEquals(Set.of(1.0, 2.0), outcomes);
		chased.setPos(0.5, 64, 0.5);
		// Once chased, eight more first looks in a row must all give a chase.
		for (int attempt = 0; attempt < 8; attempt++) {
			NightmareEntity nightmare = nightmare(0, 12);
			look(chased, nightmare);
			level.tick();
			assertEquals(1, mode(nightmare));
			nightmare.m_146870_();
		}
	}

	@Test
	void whileStalkingItStopsWithoutAPlayerWalksToAnUnseenOneAndWaitsWhenSeen() {
		NightmareEntity nightmare = nightmare(0, 12);
		// With no player in the world, this order to walk to z 20.5 must be finished or dropped
		// after one tick.
		nightmare.m_21573_().m_26519_(0.5, 64, 20.5, 1);
		level.tick();
		assertTrue(nightmare.m_21573_().isDone());

		ServerPlayer player = RunMod.player(level, 0.5, 64, 0.5);
		// Yaw 180 turns the player away from the nightmare at z 12. The stone wall at z 6 also
		// blocks the line between them, so the nightmare should walk toward the player.
		player.m_146922_(180);
		TestWorld.fill(level, Blocks.STONE, -3, 64, 6, 3, 66, 6);
		TestWorld.tick(level, 10);
		double walked = nightmare.m_20280_(player);
		assertTrue(walked < 12 * 12);

		// After the wall cells are set to f_50016_, one tick lets the nightmare react. Its
		// position must then stay unchanged for 10 ticks.
		TestWorld.fill(level, Blocks.f_50016_, -3, 64, 6, 3, 66, 6);
		level.tick();
		var waiting = nightmare.position();
		TestWorld.tick(level, 10);
		assertEquals(waiting.toString(), nightmare.position().toString());
		assertEquals(0, mode(nightmare));
		assertFalse(nightmare.isSprinting());
	}

	@Test
	void aChaseTooFarOrARetreatHomeOrOutOfSightRemovesIt() {
		// One tick handles four nightmares around a player at the origin. A chase 36 blocks away
		// is removed, and so is a retreat with no home data. Two retreats get a home at z 30.5:
		// the one at x 20, hidden behind the stone column at x 18, is removed, and the one in view
		// at x -6 stays.
		RunMod.player(level, 0.5, 64, 0.5);
		NightmareEntity farChase = nightmare(0, 36);
		farChase.getPersistentData().m_128347_("mode", 1);
		NightmareEntity home = nightmare(6, 12);
		home.getPersistentData().m_128347_("mode", 2);
		NightmareEntity seen = nightmare(-6, 12);
		NightmareEntity unseen = nightmare(20, 0);
		for (NightmareEntity retreating : new NightmareEntity[] {seen, unseen}) {
			retreating.getPersistentData().m_128347_("mode", 2);
			retreating.getPersistentData().m_128347_("homeSet", 1);
			retreating.getPersistentData().m_128347_("homeX", 0.5);
			retreating.getPersistentData().m_128347_("homeY", 64);
			retreating.getPersistentData().m_128347_("homeZ", 30.5);
		}
		TestWorld.fill(level, Blocks.STONE, 18, 64, -2, 18, 66, 2);
		level.tick();
		assertTrue(farChase.m_213877_());
		assertTrue(home.m_213877_());
		assertTrue(unseen.m_213877_());
		assertFalse(seen.m_213877_());
	}

	@Test
	void aDeadPlayerResetsTheNightmareAndTheGuaranteedChase() {
		NightmareEntity nightmare = nightmare(0, 12);
		ServerPlayer player = chasedPlayerLookingAt(nightmare);
		TestWorld.tick(level, 2);
		assertNotEquals(0, mode(nightmare));
		// Health 0 is the player's death. One tick later the mode, the player's flag and the
		// navigation must all be reset.
		player.setHealth(0);
		level.tick();
		assertEquals(0, mode(nightmare));
		assertEquals(0, player.getPersistentData().m_128459_("nightmareGuaranteedChase"));
		assertTrue(nightmare.m_21573_().isDone());
	}
}
