// The example, not part of the mod: it does Forge's part of starting the mod on the stand-in host,
// then builds a small flat server world with one player, spawns each of the mod's mobs, ticks the
// world and prints where each mob is. The tests start the mod through boot() and build their
// worlds with flatWorld().
package example;

import java.net.URI;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.event.entity.SpawnPlacementRegisterEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.ForgeRegistry;
import net.minecraftforge.registries.RegisterEvent;

public class RunMod {
	/**
	 * The model layers: the game's humanoid one and those the mod registers.
	 */
	public static final Map<ModelLayerLocation, LayerDefinition> LAYERS = new HashMap<>();
	public static final Map<EntityType<?>, EntityRendererProvider<?>> RENDERERS = new HashMap<>();
	public static final Map<ResourceKey<CreativeModeTab>, List<Item>> TABS = new LinkedHashMap<>();
	private static boolean booted;

	/**
	 * Forge's part, once: constructs the @Mod class, registers the @Mod.EventBusSubscriber classes
	 * on their buses, and posts the loading events in Forge's order, as a client with its own
	 * server does.
	 */
	public static synchronized void boot() throws Exception {
		if (booted)
			return;
		booted = true;
		IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();
		List<Class<?>> classes = modClasses();
		for (Class<?> type : classes) {
			if (type.isAnnotationPresent(Mod.class))
				type.getConstructor().newInstance();
		}
		for (Class<?> type : classes) {
			Mod.EventBusSubscriber subscriber = type.getAnnotation(Mod.EventBusSubscriber.class);
			if (subscriber != null && Arrays.asList(subscriber.value()).contains(Dist.CLIENT))
				(subscriber.bus() == Mod.EventBusSubscriber.Bus.MOD ? modBus : MinecraftForge.EVENT_BUS).register(type);
		}
		for (var registry : List.of(ForgeRegistries.SOUND_EVENTS, ForgeRegistries.BLOCKS, ForgeRegistries.ENTITY_TYPES, ForgeRegistries.ITEMS,
				new ForgeRegistry<>(Registries.f_279569_)))
			modBus.post(new RegisterEvent(registry));
		modBus.post(new EntityAttributeCreationEvent());
		modBus.post(new SpawnPlacementRegisterEvent());
		modBus.post(new RegisterKeyMappingsEvent(new Minecraft().f_91066_));
		LAYERS.put(ModelLayers.f_171162_, LayerDefinition.m_171565_(HumanoidModel.createMesh(), 64, 64));
		modBus.post(new EntityRenderersEvent.RegisterLayerDefinitions(LAYERS));
		modBus.post(new EntityRenderersEvent.RegisterRenderers(RENDERERS));
		for (ResourceKey<CreativeModeTab> tab : CreativeModeTabs.TABS) {
			BuildCreativeModeTabContentsEvent event = new BuildCreativeModeTabContentsEvent(tab, true);
			modBus.post(event);
			TABS.put(tab, event.getEntries());
		}
	}

	/**
	 * Every class beside the mod's META-INF/mods.toml, as Forge scans a mod's files.
	 */
	private static List<Class<?>> modClasses() throws Exception {
		URI modsToml = RunMod.class.getClassLoader().getResource("META-INF/mods.toml").toURI();
		Path root = Path.of(modsToml).getParent().getParent();
		List<Class<?>> classes = new ArrayList<>();
		try (Stream<Path> files = Files.walk(root)) {
			for (Path file : files.filter(path -> path.toString().endsWith(".class")).toList()) {
				String name = root.relativize(file).toString().replace(file.getFileSystem().getSeparator(), ".");
				classes.add(Class.forName(name.substring(0, name.length() - ".class".length()), false, RunMod.class.getClassLoader()));
			}
		}
		return classes;
	}

	/**
	 * A new server with one level: a stone floor at y 63, reaching the given number of blocks from
	 * the origin on each side.
	 */
	public static ServerLevel flatWorld(int radius) {
		ServerLevel level = new MinecraftServer().createLevel();
		for (int x = -radius; x <= radius; x++) {
			for (int z = -radius; z <= radius; z++)
				level.m_7731_(new BlockPos(x, 63, z), Blocks.STONE.m_49966_(), 3);
		}
		return level;
	}

	public static ServerPlayer player(ServerLevel level, double x, double y, double z) {
		ServerPlayer player = new ServerPlayer(level);
		player.setPos(x, y, z);
		level.addFreshEntity(player);
		return player;
	}

	public static void main(String[] args) throws Exception {
		boot();
		ServerLevel level = flatWorld(24);
		ServerPlayer player = player(level, 0.5, 64, 0.5);
		List<Entity> mobs = new ArrayList<>();
		int x = -8;
		for (EntityType<?> type : ForgeRegistries.ENTITY_TYPES.getValues()) {
			mobs.add(type.spawn(level, new BlockPos(x, 64, 12), MobSpawnType.SPAWN_EGG));
			x += 4;
		}
		for (int tick = 0; tick < 200; tick++)
			level.tick();
		System.out.println("Player at " + player.position() + "; after 200 ticks:");
		for (Entity mob : mobs)
			System.out.println("  " + mob.getType() + " at " + mob.position() + (mob.m_213877_() ? ", removed" : ", still there"));
		level.records.forEach(record -> System.out.println("  " + record));
	}
}
