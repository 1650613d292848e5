// Stand-in of the game's class, for running the mod here: not a full cube, and closed at first.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.properties.BlockStateProperties;

public class TrapDoorBlock extends Block {
	public TrapDoorBlock(Properties properties) {
		super(properties.noOcclusion());
		registerDefaultState(m_49966_().m_61124_(BlockStateProperties.f_61446_, false));
	}
}
