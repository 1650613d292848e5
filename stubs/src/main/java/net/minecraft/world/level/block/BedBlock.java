// Stand-in of the game's class, for running the mod here: not a full cube.
package net.minecraft.world.level.block;

public class BedBlock extends Block {
	public BedBlock(Properties properties) {
		super(properties.noOcclusion());
	}
}
