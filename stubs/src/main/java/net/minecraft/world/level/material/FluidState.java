// Stand-in of the game's class, for running the mod here: the stand-in has no fluids, so every
// block holds the empty fluid.
package net.minecraft.world.level.material;

public class FluidState {
	public static final FluidState EMPTY = new FluidState();

	public boolean m_76178_() {
		return this == EMPTY;
	}
}
