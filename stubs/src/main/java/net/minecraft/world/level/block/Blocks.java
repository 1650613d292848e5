// Stand-in of the game's class, for running the mod here: the vanilla blocks the mod names, and the
// few a world or a test needs, each registered under its vanilla name.
package net.minecraft.world.level.block;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.state.BlockBehaviour.Properties;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Each block is built only from default properties, with no strength, sound or collision settings
 * as in the game, so whether it counts as a full cube is the only thing that sets these blocks
 * apart here.
 */
public class Blocks {
	public static final Block f_50016_ = register("air", new Block(Properties.m_284310_().noOcclusion()));
	public static final Block STONE = register("stone", new Block(Properties.m_284310_()));
	public static final Block f_50652_ = register("cobblestone", new Block(Properties.m_284310_()));
	public static final Block f_50041_ = register("white_wool", new Block(Properties.m_284310_()));
	public static final Block f_50033_ = register("cobweb", new Block(Properties.m_284310_().noOcclusion()));
	public static final Block OAK_DOOR = register("oak_door", new DoorBlock(Properties.m_284310_()));
	public static final Block RED_BED = register("red_bed", new BedBlock(Properties.m_284310_()));
	public static final Block f_50752_ = register("bedrock", new Block(Properties.m_284310_()));
	public static final Block f_50375_ = register("barrier", new Block(Properties.m_284310_().noOcclusion()));
	public static final Block f_50142_ = register("nether_portal", new Block(Properties.m_284310_().noOcclusion()));
	public static final Block f_50257_ = register("end_portal", new Block(Properties.m_284310_().noOcclusion()));
	public static final Block f_50258_ = register("end_portal_frame", new Block(Properties.m_284310_().noOcclusion()));
	public static final Block f_50272_ = register("command_block", new Block(Properties.m_284310_()));
	public static final Block f_50447_ = register("repeating_command_block", new Block(Properties.m_284310_()));
	public static final Block f_50448_ = register("chain_command_block", new Block(Properties.m_284310_()));

	private static Block register(String name, Block block) {
		ForgeRegistries.BLOCKS.register(new ResourceLocation(name), block);
		return block;
	}
}
