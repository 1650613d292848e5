/*
 * Declares five mob entity types in a deferred entity-type register under the "fnaf_virus_mod"
 * namespace and hooks two mod-bus events. Each field passes a configured builder to register,
 * which puts off building it until Forge calls the register's suppliers. Once the types exist,
 * init lets each entity class add its own spawn placement rules, and registerAttributes gives
 * every type the attribute set its class builds.
 */
package net.mcreator.fnafvirusmod.init;

import net.mcreator.fnafvirusmod.entity.FredEntity;
import net.mcreator.fnafvirusmod.entity.FredbearEntity;
import net.mcreator.fnafvirusmod.entity.FreddyEntity;
import net.mcreator.fnafvirusmod.entity.NightmareEntity;
import net.mcreator.fnafvirusmod.entity.PaleExitEntity;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.event.entity.SpawnPlacementRegisterEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class FnafVirusModModEntities {
	/**
	 * Declared above the entity fields because their static initialisers call register, which
	 * reads this field; placed below them it would still be null and class loading would fail with
	 * a NullPointerException.
	 */
	public static final DeferredRegister<EntityType<?>> REGISTRY = DeferredRegister.create(ForgeRegistries.ENTITY_TYPES,
			"fnaf_virus_mod");
	public static final RegistryObject<EntityType<FreddyEntity>> FREDDY = register("freddy",
			EntityType.Builder.<FreddyEntity>m_20704_(FreddyEntity::new, MobCategory.CREATURE)

					.m_20719_()

					.m_20702_(128).m_20717_(3).m_20699_(0.6f, 1.8f));
	public static final RegistryObject<EntityType<FredEntity>> FRED = register("fred",
			EntityType.Builder.<FredEntity>m_20704_(FredEntity::new, MobCategory.CREATURE)

					.m_20719_()

					.m_20702_(256).m_20717_(3).m_20699_(0.6f, 1.8f));
	public static final RegistryObject<EntityType<NightmareEntity>> NIGHTMARE = register("nightmare",
			EntityType.Builder.<NightmareEntity>m_20704_(NightmareEntity::new, MobCategory.CREATURE)

					.m_20719_()

					.m_20702_(256).m_20717_(3).m_20699_(0.6f, 1.8f));
	/**
	 * Unlike the other four builders, this one does not call m_20719_.
	 */
	public static final RegistryObject<EntityType<PaleExitEntity>> PALE_EXIT = register("pale_exit",
			EntityType.Builder.<PaleExitEntity>m_20704_(PaleExitEntity::new, MobCategory.MONSTER)

					.m_20702_(64).m_20717_(3).m_20699_(0.6f, 1.8f));
	public static final RegistryObject<EntityType<FredbearEntity>> FREDBEAR = register("fredbear",
			EntityType.Builder.<FredbearEntity>m_20704_(FredbearEntity::new, MobCategory.MONSTER)

					.m_20719_()

					.m_20702_(64).m_20717_(3).m_20699_(0.6f, 1.8f));

	/**
	 * The supplier captures the builder and finishes it with m_20712_ only when the register calls
	 * it, so the returned RegistryObject holds no value until registration has run.
	 */
	private static <T extends Entity> RegistryObject<EntityType<T>> register(String registryname, EntityType.Builder<T> entityTypeBuilder) {
		return REGISTRY.register(registryname, () -> entityTypeBuilder.m_20712_(registryname));
	}

	@SubscribeEvent
	public static void init(SpawnPlacementRegisterEvent event) {
		FreddyEntity.init(event);
		FredEntity.init(event);
		NightmareEntity.init(event);
		PaleExitEntity.init(event);
		FredbearEntity.init(event);
	}

	/**
	 * The get calls need the types to be registered already; a type left out of this list gets no
	 * attribute set from this mod.
	 */
	@SubscribeEvent
	public static void registerAttributes(EntityAttributeCreationEvent event) {
		event.put(FREDDY.get(), FreddyEntity.createAttributes().m_22265_());
		event.put(FRED.get(), FredEntity.createAttributes().m_22265_());
		event.put(NIGHTMARE.get(), NightmareEntity.createAttributes().m_22265_());
		event.put(PALE_EXIT.get(), PaleExitEntity.createAttributes().m_22265_());
		event.put(FREDBEAR.get(), FredbearEntity.createAttributes().m_22265_());
	}
}
