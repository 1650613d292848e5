package net.mcreator.fnafvirusmod.block;

import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.StairBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;

/**
 * Stairs with the properties of wool; each colour is its own subclass.
 */
public class WoolStairsBlock extends StairBlock {
	public WoolStairsBlock() {
		super(() -> Blocks.f_50016_.m_49966_(), BlockBehaviour.Properties.m_60926_(Blocks.f_50041_));
	}
}
