/*
 * Moves one entity a step through a three-mode reaction to the nearest Player on each call,
 * keeping its memory in persistent NBT between calls. The entity's "mode" double picks the branch:
 * 0 approaches at speed 0.45 and decides when watched, 1 chases at 1.65 with random pauses, and 2
 * heads for the saved home. The player's nightmareGuaranteedChase flag, set by the first random
 * chase, forces later decisions into mode 1 until that player fails the m_6084_ check.
 */
package net.mcreator.fnafvirusmod.procedures;

import java.util.Comparator;

import net.minecraft.commands.arguments.EntityAnchorArgument;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public class NightmarephasesProcedure {

	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null) return;

		// Looks for players in a box 128 wide (64 each way) around (x, y, z), taking the closest one.
		Entity nearest = findEntityInWorldRange(world, Player.class, x, y, z, 128);
		// With no player found, navigation gets m_26573_ and nothing else runs, so mode and home
		// stay as they were.
		if (!(nearest instanceof Player player)) {
			if (entity instanceof Mob mob) {
				mob.m_21573_().m_26573_();
			}
			return;
		}

		// Track the original spawn position so we can return home.
		if (getNbtDouble(entity.getPersistentData(), "homeSet", 0) == 0) {
			// homeSet becomes 1 on the first call that finds a player, so home is the (x, y, z)
			// passed then, and later calls never overwrite it.
			entity.getPersistentData().m_128347_("homeX", x);
			entity.getPersistentData().m_128347_("homeY", y);
			entity.getPersistentData().m_128347_("homeZ", z);
			entity.getPersistentData().m_128347_("homeSet", 1);
		}

		// Always look at the player, even when the mob is doing nothing.
		entity.m_7618_(EntityAnchorArgument.Anchor.EYES,
				new Vec3(player.m_20185_(), player.m_20188_(), player.m_20189_()));

		// When m_6084_ is false, both the player's flag and the entity's mode go back to 0, so the
		// next encounter is decided afresh.
		if (!player.m_6084_()) {
			player.getPersistentData().m_128347_("nightmareGuaranteedChase", 0);
			entity.getPersistentData().m_128347_("mode", 0);
			if (entity instanceof Mob mob)
				mob.m_21573_().m_26573_();
			return;
		}

		boolean monsterSeesPlayer = false;
		if (entity instanceof LivingEntity livingEntity) {
			monsterSeesPlayer = livingEntity.m_142582_(player);
		}
		boolean playerLooksAtMonster = isPlayerLookingAtEntity(player, entity, 64);
		double mode = getNbtDouble(entity.getPersistentData(), "mode", 0);

		// Mode 0 decides only when the entity's m_142582_ sees the player and the player is also
		// looking at it. Example: with no flag set, Math.random() at 0.3 gives mode 1 and sets the
		// flag, while 0.7 gives mode 2.
		if (mode == 0) {
			entity.m_6858_(false);

			if (monsterSeesPlayer) {
				if (entity instanceof Mob mob)
					mob.m_21573_().m_26573_();

				if (playerLooksAtMonster) {
					if (getNbtDouble(player.getPersistentData(), "nightmareGuaranteedChase", 0) == 1) {
						entity.getPersistentData().m_128347_("mode", 1);
					} else if (Math.random() < 0.5) {
						entity.getPersistentData().m_128347_("mode", 1);
						player.getPersistentData().m_128347_("nightmareGuaranteedChase", 1);
					} else {
						entity.getPersistentData().m_128347_("mode", 2);
					}
				}
				return;
			}

			// While unseen, the entity keeps calling m_26519_ toward the player at 0.45 and stays
			// in mode 0.
			if (entity instanceof Mob mob) {
				mob.m_21573_().m_26519_(player.m_20185_(), player.m_20186_(), player.m_20189_(), 0.45);
			}
			return;
		}

		if (mode == 1) {
			entity.m_6858_(true);

			// m_20280_ is compared with 32 * 32 = 1024; past that, m_146870_ is called and the
			// chase step ends.
			if (entity.m_20280_(player) > 32 * 32) {
				entity.m_146870_();
				return;
			}

			if (entity instanceof Mob mob) {
				mob.m_6710_(player);

				// stutterTime drops by one per call, and navigation gets m_26573_ while it is
				// above 0. Each unpaused call has a 1% chance to set it to 8, which gives 8 paused
				// calls (8 down to 1) before the chase resumes.
				double stutterT = getNbtDouble(entity.getPersistentData(), "stutterTime", 0);
				if (stutterT > 0) {
					entity.getPersistentData().m_128347_("stutterTime", stutterT - 1);
					mob.m_21573_().m_26573_();
				} else {
					mob.m_21573_().m_26519_(player.m_20185_(), player.m_20186_(), player.m_20189_(), 1.65);
					if (Math.random() < 0.01) {
						entity.getPersistentData().m_128347_("stutterTime", 8);
					}
				}
			}
			return;
		}

		if (mode == 2) {
			entity.m_6858_(true);
			// These defaults to the current (x, y, z) only matter if the home keys are absent,
			// since homeSet writes them before any mode is chosen.
			double homeX = getNbtDouble(entity.getPersistentData(), "homeX", x);
			double homeY = getNbtDouble(entity.getPersistentData(), "homeY", y);
			double homeZ = getNbtDouble(entity.getPersistentData(), "homeZ", z);

			// Drop the target and walk back to the home position.
			if (entity instanceof Mob mob) {
				mob.m_6710_(null);
				mob.m_21573_().m_26519_(homeX, homeY, homeZ, 1.35);
			}

			double distHome = entity.m_20275_(homeX, homeY, homeZ);
			// Mode 2 ends with m_146870_ once m_20275_ to home is under 4 or the entity's
			// m_142582_ check on the player fails; otherwise the next call keeps heading home.
			if (distHome < 4 || !monsterSeesPlayer) {
				entity.m_146870_();
			}
		}
	}

	/**
	 * Counts as looking only within range, when the dot product of the two normalized directions
	 * is at least 0.985 (about 9.9 degrees off the look direction) and the player's m_142582_
	 * check on the entity passes.
	 */
	private static boolean isPlayerLookingAtEntity(Player player, Entity entity, double range) {
		Vec3 eyePos = player.m_20299_(1.0f);
		Vec3 lookVec = player.m_20252_(1.0f).m_82541_();
		Vec3 entityCenter = entity.m_20191_().m_82399_();
		Vec3 toEntity = entityCenter.m_82546_(eyePos);
		double distance = toEntity.m_82553_();
		if (distance > range)
			return false;
		Vec3 directionToEntity = toEntity.m_82541_();
		double dot = lookVec.m_82526_(directionToEntity);
		if (dot < 0.985)
			return false;
		return player.m_142582_(entity);
	}

	private static double getNbtDouble(CompoundTag tag, String key, double fallback) {
		// A missing key returns fallback, so with fallback 0 a stored 0 and an absent key read the
		// same.
		return tag.m_128441_(key) ? tag.m_128459_(key) : fallback;
	}

	private static Entity findEntityInWorldRange(LevelAccessor world, Class<? extends Entity> clazz, double x, double y, double z, double range) {
		// The box is 128 per axis around the point and the filter accepts every entity. The list
		// is sorted by m_20275_ to (x, y, z) and the first is kept, or null when the list is
		// empty.
		return world.m_6443_(clazz, AABB.m_165882_(new Vec3(x, y, z), range, range, range), e -> true).stream()
				.sorted(Comparator.comparingDouble(e -> e.m_20275_(x, y, z)))
				.findFirst()
				.orElse(null);
	}
}
