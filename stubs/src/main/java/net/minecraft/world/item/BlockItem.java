// Stand-in of the game's class, for running the mod here.
package net.minecraft.world.item;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;

public class BlockItem extends Item {
	private final Block block;

	public BlockItem(Block block, Item.Properties properties) {
		super(properties);
		this.block = block;
		BY_BLOCK.put(block, this);
	}

	/**
	 * Places the block in the air cell beside the face used.
	 */
	@Override
	public boolean useOn(Level level, BlockPos clicked, Direction face) {
		BlockPos pos = clicked.m_121945_(face);
		return level.m_8055_(pos).m_60795_() && level.m_7731_(pos, block.m_49966_(), 11);
	}
}
