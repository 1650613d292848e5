/*
 * Checks the client and item side of the mod in a test world that each test builds through
 * TestWorld.create. Every entity type needs a renderer whose texture exists, whose model kind and
 * pose scale match the type. The creative tabs must receive exactly the expected items, and each
 * mod block must be a stairs block placed by its item. Each spawn egg must spawn its mob.
 */
package net.mcreator.fnafvirusmod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.Map;
import java.util.Set;

import org.joml.Matrix4f;
import org.junit.jupiter.api.Test;

import com.mojang.blaze3d.vertex.PoseStack;

import example.RunMod;
import net.mcreator.fnafvirusmod.init.FnafVirusModModEntities;
import net.mcreator.fnafvirusmod.init.FnafVirusModModItems;
import net.mcreator.fnafvirusmod.client.model.ModelFredbear;
import net.mcreator.fnafvirusmod.client.model.Modelnightmaretexture;
import net.mcreator.fnafvirusmod.client.model.Modelultraestestest;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.StairBlock;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

class ClientAndItemsTest {
	@Test
	void eachTypeHasARendererWithItsModelTextureAndScale() throws Exception {
		ServerLevel level = TestWorld.create();
		// Expected pose scale per type. A scale of 1 marks the two humanoid-model types; the
		// smaller values shrink the placeholder boxes, so Fredbear's 100-unit box draws 100 × 0.01
		// = 1 unit tall and the 40-unit boxes 40 × 0.05 = 2 units.
		Map<EntityType<?>, Float> scales = Map.of(FnafVirusModModEntities.FREDDY.get(), 1f, FnafVirusModModEntities.FRED.get(), 0.05f,
				FnafVirusModModEntities.NIGHTMARE.get(), 0.05f, FnafVirusModModEntities.PALE_EXIT.get(), 1f, FnafVirusModModEntities.FREDBEAR.get(), 0.01f);
		// Equal key sets mean no type lacks a renderer and no extra renderer is registered.
		assertEquals(scales.keySet(), RunMod.RENDERERS.keySet());
		Map<ModelLayerLocation, Float> heights = Map.of(ModelFredbear.LAYER_LOCATION, 100f, Modelnightmaretexture.LAYER_LOCATION, 40f,
				Modelultraestestest.LAYER_LOCATION, 40f);
		// Bakes each layer and reads the height of the first cube in its body part, which must
		// equal the height that model's createBodyLayer passed to boxLayer.
		heights.forEach((layer, height) -> assertEquals(height, RunMod.LAYERS.get(layer).bakeRoot().m_171324_("body").cubes.get(0).height()));
		EntityRendererProvider.Context context = new EntityRendererProvider.Context(RunMod.LAYERS);
		for (EntityType<?> type : scales.keySet()) {
			@SuppressWarnings("unchecked")
			var renderer = (LivingEntityRenderer<LivingEntity, ?>) RunMod.RENDERERS.get(type).create(context);
			LivingEntity entity = (LivingEntity) type.create(level);
			ResourceLocation texture = renderer.m_5478_(entity);
			// The texture must resolve as a classpath resource under /assets/<namespace>/; the
			// location string is the failure message.
			assertNotNull(getClass().getResource("/assets/" + texture.getNamespace() + "/" + texture.m_135815_()), texture.toString());
			// The humanoid model is expected exactly for the types with scale 1, so a placeholder
			// type moved to HumanoidModel, or the reverse, fails here.
			assertEquals(scales.get(type) == 1f, renderer.getModel() instanceof HumanoidModel, type.toString());
			PoseStack poseStack = new PoseStack();
			renderer.render(entity, poseStack, 1f);
			// After rendering, the pose matrix must equal a uniform scale by the expected factor
			// to within 1.0E-6.
			assertTrue(poseStack.pose().equals(new Matrix4f().scale(scales.get(type)), 1.0E-6f), type.toString());
		}
	}

	@Test
	void creativeTabsHoldTheEggsAndTheWoolStairsAndThePortalStairsOnlyWithPermissions() throws Exception {
		TestWorld.create();
		List<Item> eggs = List.of(FnafVirusModModItems.FREDDY_SPAWN_EGG.get(), FnafVirusModModItems.FRED_SPAWN_EGG.get(),
				FnafVirusModModItems.NIGHTMARE_SPAWN_EGG.get(), FnafVirusModModItems.PALE_EXIT_SPAWN_EGG.get(), FnafVirusModModItems.FREDBEAR_SPAWN_EGG.get());
		// The tab keyed f_256731_ must hold exactly the five eggs, in this order.
		assertEquals(eggs, RunMod.TABS.get(CreativeModeTabs.f_256731_));
		// Wool stairs are found by the item's string form ending in _wool_stairs; exactly 15 are
		// expected.
		List<Item> woolStairs = ForgeRegistries.ITEMS.getValues().stream().filter(item -> item.toString().endsWith("_wool_stairs")).toList();
		assertEquals(15, woolStairs.size());
		// Compared as sets, so tab order does not matter but a missing or extra stairs item fails.
		// The f_256725_ tab must then hold the identical list, order included.
		assertEquals(Set.copyOf(woolStairs), Set.copyOf(RunMod.TABS.get(CreativeModeTabs.f_256788_)));
		assertEquals(RunMod.TABS.get(CreativeModeTabs.f_256788_), RunMod.TABS.get(CreativeModeTabs.f_256725_));
		assertEquals(List.of(FnafVirusModModItems.PORTAL_STAIRS.get()), RunMod.TABS.get(CreativeModeTabs.f_256837_));
		// Rebuilding the portal stairs tab without permissions must yield nothing, so the portal
		// stairs are added only when permissions are granted.
		assertEquals(List.of(), contents(CreativeModeTabs.f_256837_, false));
		// A tab keyed combat gets nothing from the mod's listener, even with permissions.
		assertEquals(List.of(), contents(ResourceKey.create(Registries.f_279569_, new ResourceLocation("combat")), true));
	}

	/**
	 * Posts a fresh contents event for the given tab and permission flag on the mod event bus and
	 * returns the entries listeners added to it.
	 */
	private static List<Item> contents(ResourceKey<CreativeModeTab> tab, boolean hasPermissions) {
		BuildCreativeModeTabContentsEvent event = new BuildCreativeModeTabContentsEvent(tab, hasPermissions);
		FMLJavaModLoadingContext.get().getModEventBus().post(event);
		return event.getEntries();
	}

	@Test
	void eachStairsItemPlacesItsStairsBlock() throws Exception {
		ServerLevel level = TestWorld.create();
		int x = 0;
		// Selects the mod's blocks by the string form prefix Block{fnaf_virus_mod:. Each is placed
		// two columns further along x, so placements never share a cell.
		for (Block block : ForgeRegistries.BLOCKS.getValues().stream().filter(block -> block.toString().startsWith("Block{fnaf_virus_mod:")).toList()) {
			Item item = block.m_5456_();
			// Using the item on the top face of y 63 must succeed and put its block at y 64.
			assertTrue(item.useOn(level, new BlockPos(x, 63, 0), Direction.UP));
			assertSame(block, level.m_8055_(new BlockPos(x, 64, 0)).m_60734_());
			assertInstanceOf(StairBlock.class, block);
			// The item's string form must equal the block's registry key, so each block item
			// carries its block's name.
			assertEquals(item.toString(), ForgeRegistries.BLOCKS.getKey(block).toString());
			x += 2;
		}
		// x grows by 2 per block, so 32 means exactly 16 mod blocks: the 15 wool stairs plus the
		// portal stairs.
		assertEquals(32, x);
	}

	@Test
	void eachSpawnEggSpawnsItsMob() throws Exception {
		ServerLevel level = TestWorld.create();
		// Resets hunter state through TestWorld before any egg is used, as FredbearTest also does
		// before spawning Fredbears.
		TestWorld.resetHunter();
		Map<RegistryObject<Item>, RegistryObject<? extends EntityType<?>>> eggs = Map.of(FnafVirusModModItems.FREDDY_SPAWN_EGG, FnafVirusModModEntities.FREDDY,
				FnafVirusModModItems.FRED_SPAWN_EGG, FnafVirusModModEntities.FRED, FnafVirusModModItems.NIGHTMARE_SPAWN_EGG, FnafVirusModModEntities.NIGHTMARE,
				FnafVirusModModItems.PALE_EXIT_SPAWN_EGG, FnafVirusModModEntities.PALE_EXIT, FnafVirusModModItems.FREDBEAR_SPAWN_EGG, FnafVirusModModEntities.FREDBEAR);
		int x = 0;
		for (var egg : eggs.entrySet()) {
			assertTrue(egg.getKey().get().useOn(level, new BlockPos(x, 63, 5), Direction.UP));
			// The newest entity in the level is taken as the egg's mob. It must be of the mapped
			// type and stand on the block above the one clicked.
			var spawned = level.getEntities().get(level.getEntities().size() - 1);
			assertSame(egg.getValue().get(), spawned.getType());
			assertEquals(new BlockPos(x, 64, 5), spawned.m_20183_());
			// Eggs are used three columns apart.
			x += 3;
		}
		// Of the five mobs only Fredbear records anything, its spawn sound, so exactly one record
		// is expected.
		assertEquals(1, level.records.size());
		assertTrue(level.records.get(0).startsWith("sound fnaf_virus_mod:fredbearspawn"));
	}
}
