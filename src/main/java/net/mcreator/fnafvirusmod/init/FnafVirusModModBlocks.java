/*
 * Declares the mod's stair blocks in a Forge DeferredRegister, where each entry pairs an id with
 * the constructor of its block class. The block itself is built later, once the register is
 * attached to the mod event bus and receives the block registry event. Other code reaches a block
 * through its RegistryObject, whose get() only works after that event.
 */
package net.mcreator.fnafvirusmod.init;

import net.mcreator.fnafvirusmod.block.BlackWoolStairsBlock;
import net.mcreator.fnafvirusmod.block.BlueWoolStairsBlock;
import net.mcreator.fnafvirusmod.block.BrownWoolStairsBlock;
import net.mcreator.fnafvirusmod.block.CyanWoolStairsBlock;
import net.mcreator.fnafvirusmod.block.GrayWoolStairsBlock;
import net.mcreator.fnafvirusmod.block.GreenWoolStairsBlock;
import net.mcreator.fnafvirusmod.block.LightBlueWoolStairsBlock;
import net.mcreator.fnafvirusmod.block.LightGrayWoolStairsBlock;
import net.mcreator.fnafvirusmod.block.LightGreenWoolStairsBlock;
import net.mcreator.fnafvirusmod.block.OrangeWoolStairsBlock;
import net.mcreator.fnafvirusmod.block.PinkWoolStairsBlock;
import net.mcreator.fnafvirusmod.block.PortalStairsBlock;
import net.mcreator.fnafvirusmod.block.PurpleWoolStairsBlock;
import net.mcreator.fnafvirusmod.block.RedWoolStairsBlock;
import net.mcreator.fnafvirusmod.block.WhiteWoolStairsBlock;
import net.mcreator.fnafvirusmod.block.YellowWoolStairsBlock;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class FnafVirusModModBlocks {
	/**
	 * Every id below goes into the fnaf_virus_mod namespace, so "red_wool_stairs" becomes
	 * fnaf_virus_mod:red_wool_stairs, and each id must be unique within this register.
	 */
	public static final DeferredRegister<Block> REGISTRY = DeferredRegister.create(ForgeRegistries.BLOCKS, "fnaf_virus_mod");
	/**
	 * RedWoolStairsBlock::new is held as a supplier and called during registration rather than
	 * when this class loads, and every field below follows the same pattern.
	 */
	public static final RegistryObject<Block> RED_WOOL_STAIRS = REGISTRY.register("red_wool_stairs", RedWoolStairsBlock::new);
	public static final RegistryObject<Block> WHITE_WOOL_STAIRS = REGISTRY.register("white_wool_stairs", WhiteWoolStairsBlock::new);
	public static final RegistryObject<Block> BLUE_WOOL_STAIRS = REGISTRY.register("blue_wool_stairs", BlueWoolStairsBlock::new);
	public static final RegistryObject<Block> CYAN_WOOL_STAIRS = REGISTRY.register("cyan_wool_stairs", CyanWoolStairsBlock::new);
	public static final RegistryObject<Block> BLACK_WOOL_STAIRS = REGISTRY.register("black_wool_stairs", BlackWoolStairsBlock::new);
	public static final RegistryObject<Block> ORANGE_WOOL_STAIRS = REGISTRY.register("orange_wool_stairs", OrangeWoolStairsBlock::new);
	/**
	 * Registered with the same pattern as the wool entries, and its id is the only one here
	 * without a color.
	 */
	public static final RegistryObject<Block> PORTAL_STAIRS = REGISTRY.register("portal_stairs", PortalStairsBlock::new);
	public static final RegistryObject<Block> LIGHT_BLUE_WOOL_STAIRS = REGISTRY.register("light_blue_wool_stairs", LightBlueWoolStairsBlock::new);
	public static final RegistryObject<Block> PURPLE_WOOL_STAIRS = REGISTRY.register("purple_wool_stairs", PurpleWoolStairsBlock::new);
	public static final RegistryObject<Block> GRAY_WOOL_STAIRS = REGISTRY.register("gray_wool_stairs", GrayWoolStairsBlock::new);
	public static final RegistryObject<Block> YELLOW_WOOL_STAIRS = REGISTRY.register("yellow_wool_stairs", YellowWoolStairsBlock::new);
	public static final RegistryObject<Block> GREEN_WOOL_STAIRS = REGISTRY.register("green_wool_stairs", GreenWoolStairsBlock::new);
	public static final RegistryObject<Block> PINK_WOOL_STAIRS = REGISTRY.register("pink_wool_stairs", PinkWoolStairsBlock::new);
	public static final RegistryObject<Block> BROWN_WOOL_STAIRS = REGISTRY.register("brown_wool_stairs", BrownWoolStairsBlock::new);
	public static final RegistryObject<Block> LIGHT_GRAY_WOOL_STAIRS = REGISTRY.register("light_gray_wool_stairs", LightGrayWoolStairsBlock::new);
	/**
	 * Block models, loot tables, language entries and saved worlds all refer to blocks by these
	 * ids, so renaming one here detaches all of those from the block.
	 */
	public static final RegistryObject<Block> LIGHT_GREEN_WOOL_STAIRS = REGISTRY.register("light_green_wool_stairs", LightGreenWoolStairsBlock::new);

}
