/*
 * Checks what booting the mod leaves behind. Each test gets a world from TestWorld.create, which
 * boots the mod only on its first call in the JVM. The tests then read the Forge registries,
 * create each mob type in that level to read its attributes, and ask SpawnPlacements whether a
 * position passes a type's spawn rule.
 */
package net.mcreator.fnafvirusmod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import example.RunMod;

import org.junit.jupiter.api.Test;

import net.mcreator.fnafvirusmod.init.FnafVirusModModEntities;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.SpawnPlacements;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.block.StairBlock;
import net.minecraftforge.common.ForgeSpawnEggItem;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.IForgeRegistry;

class LoadingTest {
	/**
	 * Keeps only entries whose key namespace is the mod's id, so the counts below leave out the
	 * game's own blocks, items and types.
	 */
	private static <V> List<V> modEntries(IForgeRegistry<V> registry) {
		return registry.getValues().stream().filter(value -> registry.getKey(value).getNamespace().equals("fnaf_virus_mod")).toList();
	}

	private static ResourceLocation id(String path) {
		return new ResourceLocation("fnaf_virus_mod", path);
	}

	@Test
	void loadingFillsTheRegistersAndGivesEachTypeItsAttributes() throws Exception {
		ServerLevel level = TestWorld.create();
		// These counts are exact: adding or removing a block, item or mob type in the mod means
		// changing 16, 21 or 5 here.
		assertEquals(16, modEntries(ForgeRegistries.BLOCKS).size());
		assertTrue(ForgeRegistries.BLOCKS.getValue(id("light_green_wool_stairs")) instanceof StairBlock);
		assertTrue(ForgeRegistries.BLOCKS.getValue(id("portal_stairs")) instanceof StairBlock);
		assertEquals(21, modEntries(ForgeRegistries.ITEMS).size());
		assertTrue(ForgeRegistries.ITEMS.getValue(id("pale_exit_spawn_egg")) instanceof ForgeSpawnEggItem);
		// The value m_5456_ gives for the red wool stairs block must be the item registered under
		// the same name.
		assertEquals(ForgeRegistries.BLOCKS.getValue(id("red_wool_stairs")).m_5456_(), ForgeRegistries.ITEMS.getValue(id("red_wool_stairs")));
		assertEquals(5, modEntries(ForgeRegistries.ENTITY_TYPES).size());
		SoundEvent sound = ForgeRegistries.SOUND_EVENTS.getValue(id("fredbearspawn"));
		assertEquals(id("fredbearspawn"), sound.getLocation());
		// The cast assumes each of these types creates a LivingEntity. Each name is passed as the
		// assertion message, so a failure shows which type broke.
		for (String name : List.of("freddy", "fred", "nightmare", "pale_exit", "fredbear")) {
			LivingEntity mob = (LivingEntity) ForgeRegistries.ENTITY_TYPES.getValue(id(name)).create(level);
			assertEquals(0.3, mob.getAttributeValue(Attributes.f_22279_), name);
			assertEquals(20, mob.getAttributeValue(Attributes.f_22276_), name);
		}
		assertEquals(64, FnafVirusModModEntities.FREDBEAR.get().create(level).getAttributeValue(Attributes.f_22277_));
	}

	/**
	 * Four types may spawn at y 64, just above the stone floor at y 63, but not at y 70 with air
	 * below. Fredbear's rule fails in a world with no player and passes once a player stands at x
	 * 20.5.
	 */
	@Test
	void spawnRulesNeedFloorAndFredbearGoesThroughTheHuntersGate() throws Exception {
		ServerLevel level = TestWorld.create();
		// The hunter procedure's state is static and outlives each world, so it is cleared before
		// Fredbear's rule is checked.
		TestWorld.resetHunter();
		for (EntityType<?> type : List.of(FnafVirusModModEntities.FREDDY.get(), FnafVirusModModEntities.FRED.get(),
				FnafVirusModModEntities.NIGHTMARE.get(), FnafVirusModModEntities.PALE_EXIT.get())) {
			assertTrue(SpawnPlacements.checkSpawnRules(type, level, MobSpawnType.NATURAL, new BlockPos(5, 64, 5), new RandomSource()), type.toString());
			assertFalse(SpawnPlacements.checkSpawnRules(type, level, MobSpawnType.NATURAL, new BlockPos(5, 70, 5), new RandomSource()), type.toString());
		}
		EntityType<?> fredbear = FnafVirusModModEntities.FREDBEAR.get();
		assertFalse(SpawnPlacements.checkSpawnRules(fredbear, level, MobSpawnType.NATURAL, new BlockPos(5, 64, 5), new RandomSource()));
		RunMod.player(level, 20.5, 64, 0.5);
		assertTrue(SpawnPlacements.checkSpawnRules(fredbear, level, MobSpawnType.NATURAL, new BlockPos(5, 64, 5), new RandomSource()));
	}
}
