// Stand-in of the game's class, for running the mod here.
package net.minecraft.world.level.block.state.properties;

public class BlockStateProperties {
	public static final Property<Boolean> f_61446_ = new Property<>("open");
}
