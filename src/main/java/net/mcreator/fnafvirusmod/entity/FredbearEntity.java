/*
 * A hostile mob whose per-tick logic and natural spawn rule both come from
 * HorrorHunterAIProcedure. Each tick passes the procedure this entity, its level and its position
 * after the base tick. The spawn placement defers entirely to canNaturalFredbearSpawn. When spawn
 * setup finishes, FredbearSpawnAudioProcedure receives the level and the entity's coordinates.
 */
package net.mcreator.fnafvirusmod.entity;

import net.mcreator.fnafvirusmod.init.FnafVirusModModEntities;
import net.mcreator.fnafvirusmod.procedures.FredbearSpawnAudioProcedure;
import net.mcreator.fnafvirusmod.procedures.HorrorHunterAIProcedure;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.SpawnPlacements;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraftforge.event.entity.SpawnPlacementRegisterEvent;

public class FredbearEntity extends Monster {
	public FredbearEntity(EntityType<FredbearEntity> type, Level world) {
		super(type, world);
	}

	/**
	 * Plays the spawn sound once, when the entity first spawns.
	 */
	@Override
	public SpawnGroupData m_6518_(ServerLevelAccessor world, DifficultyInstance difficulty, MobSpawnType reason, SpawnGroupData livingdata, CompoundTag tag) {
		// The base setup runs first and its group data is returned unchanged, so the audio call
		// only adds a side effect.
		SpawnGroupData retval = super.m_6518_(world, difficulty, reason, livingdata, tag);
		FredbearSpawnAudioProcedure.execute(world, this.m_20185_(), this.m_20186_(), this.m_20189_());
		return retval;
	}

	@Override
	public void m_6075_() {
		super.m_6075_();
		// Runs after super so the hunting logic works on the position and state the base tick just
		// produced.
		HorrorHunterAIProcedure.execute(this.m_9236_(), this.m_20185_(), this.m_20186_(), this.m_20189_(), this);
	}

	/**
	 * Natural spawns go through the hunting AI's gate.
	 */
	public static void init(SpawnPlacementRegisterEvent event) {
		// The entity type, spawn reason and random are ignored; only the block position's x, y and
		// z reach the gate. REPLACE discards any placement rule registered earlier.
		event.register(FnafVirusModModEntities.FREDBEAR.get(), SpawnPlacements.Type.ON_GROUND, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES,
				(entityType, world, reason, pos, random) -> HorrorHunterAIProcedure.canNaturalFredbearSpawn(world, pos.m_123341_(), pos.m_123342_(), pos.m_123343_()),
				SpawnPlacementRegisterEvent.Operation.REPLACE);
	}

	/**
	 * A follow range of 64 lets its paths cover the 48 blocks of its natural spawn range.
	 */
	public static AttributeSupplier.Builder createAttributes() {
		return Mob.m_21552_().m_22268_(Attributes.f_22279_, 0.3).m_22268_(Attributes.f_22277_, 64);
	}
}
