/*
 * Registers this mod's items: five spawn eggs, each tied to one entity type from
 * FnafVirusModModEntities, and one block item for each of the sixteen stair blocks in
 * FnafVirusModModBlocks. Every entry is a supplier in a deferred item register, so loading the
 * class builds no Item or BlockItem. The block helpers name each item after its block's registry
 * id, so the item and block ids match.
 */
package net.mcreator.fnafvirusmod.init;

import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.common.ForgeSpawnEggItem;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class FnafVirusModModItems {
	/**
	 * Must stay above the item fields, because their initialisers call REGISTRY.register or block
	 * during static initialisation and would otherwise find the register still null.
	 */
	public static final DeferredRegister<Item> REGISTRY = DeferredRegister.create(ForgeRegistries.ITEMS, "fnaf_virus_mod");
	/**
	 * The egg receives the RegistryObject itself rather than its value, so the entity type is read
	 * from that supplier later and need not exist when the egg is built; the two int arguments
	 * fill ForgeSpawnEggItem's two colour parameters.
	 */
	public static final RegistryObject<Item> FREDDY_SPAWN_EGG = REGISTRY.register("freddy_spawn_egg",
			() -> new ForgeSpawnEggItem(FnafVirusModModEntities.FREDDY, -65536, -16737895, new Item.Properties()));
	public static final RegistryObject<Item> FRED_SPAWN_EGG = REGISTRY.register("fred_spawn_egg",
			() -> new ForgeSpawnEggItem(FnafVirusModModEntities.FRED, -13421824, -10066432, new Item.Properties()));
	public static final RegistryObject<Item> NIGHTMARE_SPAWN_EGG = REGISTRY.register("nightmare_spawn_egg",
			() -> new ForgeSpawnEggItem(FnafVirusModModEntities.NIGHTMARE, -1, -1, new Item.Properties()));
	public static final RegistryObject<Item> PALE_EXIT_SPAWN_EGG = REGISTRY.register("pale_exit_spawn_egg",
			() -> new ForgeSpawnEggItem(FnafVirusModModEntities.PALE_EXIT, -65434, -1, new Item.Properties()));
	public static final RegistryObject<Item> FREDBEAR_SPAWN_EGG = REGISTRY.register("fredbear_spawn_egg",
			() -> new ForgeSpawnEggItem(FnafVirusModModEntities.FREDBEAR, -13421824, -1, new Item.Properties()));
	public static final RegistryObject<Item> RED_WOOL_STAIRS = block(FnafVirusModModBlocks.RED_WOOL_STAIRS);
	public static final RegistryObject<Item> WHITE_WOOL_STAIRS = block(FnafVirusModModBlocks.WHITE_WOOL_STAIRS);
	public static final RegistryObject<Item> BLUE_WOOL_STAIRS = block(FnafVirusModModBlocks.BLUE_WOOL_STAIRS);
	public static final RegistryObject<Item> CYAN_WOOL_STAIRS = block(FnafVirusModModBlocks.CYAN_WOOL_STAIRS);
	public static final RegistryObject<Item> BLACK_WOOL_STAIRS = block(FnafVirusModModBlocks.BLACK_WOOL_STAIRS);
	public static final RegistryObject<Item> ORANGE_WOOL_STAIRS = block(FnafVirusModModBlocks.ORANGE_WOOL_STAIRS);
	public static final RegistryObject<Item> PORTAL_STAIRS = block(FnafVirusModModBlocks.PORTAL_STAIRS);
	public static final RegistryObject<Item> LIGHT_BLUE_WOOL_STAIRS = block(FnafVirusModModBlocks.LIGHT_BLUE_WOOL_STAIRS);
	public static final RegistryObject<Item> PURPLE_WOOL_STAIRS = block(FnafVirusModModBlocks.PURPLE_WOOL_STAIRS);
	public static final RegistryObject<Item> GRAY_WOOL_STAIRS = block(FnafVirusModModBlocks.GRAY_WOOL_STAIRS);
	public static final RegistryObject<Item> YELLOW_WOOL_STAIRS = block(FnafVirusModModBlocks.YELLOW_WOOL_STAIRS);
	public static final RegistryObject<Item> GREEN_WOOL_STAIRS = block(FnafVirusModModBlocks.GREEN_WOOL_STAIRS);
	public static final RegistryObject<Item> PINK_WOOL_STAIRS = block(FnafVirusModModBlocks.PINK_WOOL_STAIRS);
	public static final RegistryObject<Item> BROWN_WOOL_STAIRS = block(FnafVirusModModBlocks.BROWN_WOOL_STAIRS);
	public static final RegistryObject<Item> LIGHT_GRAY_WOOL_STAIRS = block(FnafVirusModModBlocks.LIGHT_GRAY_WOOL_STAIRS);
	public static final RegistryObject<Item> LIGHT_GREEN_WOOL_STAIRS = block(FnafVirusModModBlocks.LIGHT_GREEN_WOOL_STAIRS);

	/**
	 * Shortcut for block items that need only default Item.Properties.
	 */
	private static RegistryObject<Item> block(RegistryObject<Block> block) {
		return block(block, new Item.Properties());
	}

	/**
	 * The name is read from the block's id at class load, but block.get() runs only inside the
	 * supplier, so the block must already be registered when Forge creates the items; the one
	 * properties object is shared by every call of the supplier.
	 */
	private static RegistryObject<Item> block(RegistryObject<Block> block, Item.Properties properties) {
		return REGISTRY.register(block.getId().m_135815_(), () -> new BlockItem(block.get(), properties));
	}
}
