// Stand-in of the game's class, for running the mod here: its nodes are worked out when first asked for.
package net.minecraft.world.level.pathfinder;

import java.util.List;
import java.util.function.Supplier;

import net.minecraft.core.BlockPos;

public class Path {
	private final Supplier<List<BlockPos>> route;
	private final boolean reached;
	private List<BlockPos> nodes;

	public Path(Supplier<List<BlockPos>> route, boolean reached) {
		this.route = route;
		this.reached = reached;
	}

	/**
	 * True only when the path ends at its goal.
	 */
	public boolean m_77403_() {
		return reached;
	}

	public List<BlockPos> nodes() {
		if (nodes == null)
			nodes = route.get();
		return nodes;
	}
}
