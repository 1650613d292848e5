/*
 * A pathfinding mob with no behaviour beyond its base class. init registers its ground spawn
 * placement on the MOTION_BLOCKING_NO_LEAVES heightmap, with Mob::m_217057_ as the check and
 * replacing any earlier rule. createAttributes adds one attribute, set to 0.3, to Mob's builder.
 */
package net.mcreator.fnafvirusmod.entity;

import net.mcreator.fnafvirusmod.init.FnafVirusModModEntities;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.SpawnPlacements;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraftforge.event.entity.SpawnPlacementRegisterEvent;

public class FredEntity extends PathfinderMob {
	public FredEntity(EntityType<FredEntity> type, Level world) {
		super(type, world);
	}

	public static void init(SpawnPlacementRegisterEvent event) {
		event.register(FnafVirusModModEntities.FRED.get(), SpawnPlacements.Type.ON_GROUND, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, Mob::m_217057_,
				SpawnPlacementRegisterEvent.Operation.REPLACE);
	}

	public static AttributeSupplier.Builder createAttributes() {
		return Mob.m_21552_().m_22268_(Attributes.f_22279_, 0.3);
	}
}
