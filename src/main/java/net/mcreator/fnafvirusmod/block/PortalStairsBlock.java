/*
 * Stairs that share WoolStairsBlock's base-state supplier but take their properties from m_284310_
 * instead of copying another block's.
 */
package net.mcreator.fnafvirusmod.block;

import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.StairBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;

public class PortalStairsBlock extends StairBlock {
	public PortalStairsBlock() {
		super(() -> Blocks.f_50016_.m_49966_(), BlockBehaviour.Properties.m_284310_());
	}
}
