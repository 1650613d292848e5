/*
 * A hostile mob that calls PaleExitSpawnProcedure once its spawn setup finishes and
 * PaleExitBehaviorProcedure after every base tick; neither call receives the entity, its level or
 * its position. Its ground spawn placement uses Monster::m_219013_, not the Mob check the
 * pathfinding mobs here use, and replaces any earlier rule.
 */
package net.mcreator.fnafvirusmod.entity;

import net.mcreator.fnafvirusmod.init.FnafVirusModModEntities;
import net.mcreator.fnafvirusmod.procedures.PaleExitBehaviorProcedure;
import net.mcreator.fnafvirusmod.procedures.PaleExitSpawnProcedure;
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

public class PaleExitEntity extends Monster {
	public PaleExitEntity(EntityType<PaleExitEntity> type, Level world) {
		super(type, world);
	}

	@Override
	public SpawnGroupData m_6518_(ServerLevelAccessor world, DifficultyInstance difficulty, MobSpawnType reason, SpawnGroupData livingdata, CompoundTag tag) {
		// The base setup runs first and its group data is returned unchanged; the procedure call
		// adds nothing to the result.
		SpawnGroupData retval = super.m_6518_(world, difficulty, reason, livingdata, tag);
		PaleExitSpawnProcedure.execute();
		return retval;
	}

	@Override
	public void m_6075_() {
		super.m_6075_();
		// Called after super, so it runs once the base tick has finished.
		PaleExitBehaviorProcedure.execute();
	}

	public static void init(SpawnPlacementRegisterEvent event) {
		event.register(FnafVirusModModEntities.PALE_EXIT.get(), SpawnPlacements.Type.ON_GROUND, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, Monster::m_219013_,
				SpawnPlacementRegisterEvent.Operation.REPLACE);
	}

	public static AttributeSupplier.Builder createAttributes() {
		return Mob.m_21552_().m_22268_(Attributes.f_22279_, 0.3);
	}
}
