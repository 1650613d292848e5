// Stand-in of the game's navigation, for running the mod here: a bounded breadth-first search over
// standable cells (a full solid block below, feet and head cells passable), each step to one of the
// four neighbours at most one block up or down, within the mob's follow range. A closed door or
// trapdoor does not pass. The mob follows a path node by node through its move control.
package net.minecraft.world.entity.ai.navigation;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.pathfinder.Path;
import net.minecraft.world.phys.Vec3;

public class PathNavigation {
	private static final int MAX_NODES = 20000;
	private static final Direction[] HORIZONTAL = {Direction.NORTH, Direction.SOUTH, Direction.WEST, Direction.EAST};
	private final Mob mob;
	private Path path;
	private int index;
	private double speed;
	// The last search, kept while the mob stays in its cell and no block changes.
	private BlockPos searchedFrom;
	private int searchedAtChange;
	// Each reached cell and the cell it was reached from, in the order the search reached them.
	private Map<BlockPos, BlockPos> cameFrom;

	public PathNavigation(Mob mob) {
		this.mob = mob;
	}

	public Path m_6570_(Entity target, int accuracy) {
		return m_7864_(target.m_20183_(), accuracy);
	}

	/**
	 * Null when the mob is not on a standable cell. Otherwise the path leads from the mob's cell,
	 * which it leaves out, to the goal if the search reached it, else to the searched cell nearest
	 * to the goal; among equally near cells, the one the search reached first, as in the game.
	 */
	public Path m_7864_(BlockPos target, int accuracy) {
		Map<BlockPos, BlockPos> reached = search();
		return reached == null ? null : new Path(() -> route(reached, target), reached.containsKey(target));
	}

	public boolean m_26519_(double x, double y, double z, double speed) {
		return moveTo(m_7864_(BlockPos.m_274561_(x, y, z), 1), speed);
	}

	public boolean m_5624_(Entity entity, double speed) {
		return moveTo(m_6570_(entity, 1), speed);
	}

	public boolean moveTo(Path path, double speed) {
		this.path = path;
		this.index = 0;
		this.speed = speed;
		return path != null;
	}

	public void m_26573_() {
		path = null;
	}

	public boolean isDone() {
		return path == null;
	}

	/**
	 * Moves on to the next node once the mob stands on the current one, and asks the move control
	 * for the node it is heading to.
	 */
	public void tick() {
		if (path == null)
			return;
		List<BlockPos> nodes = path.nodes();
		if (index < nodes.size() && mob.position().m_82546_(center(nodes.get(index))).m_82553_() < 1.0E-4)
			index++;
		if (index == nodes.size()) {
			path = null;
			return;
		}
		Vec3 next = center(nodes.get(index));
		mob.m_21566_().m_6849_(next.f_82479_, next.f_82480_, next.f_82481_, speed);
	}

	/**
	 * A door or trapdoor passes while open; any other block unless it is a full solid cube.
	 */
	public static boolean isPassable(Level level, BlockPos pos) {
		BlockState state = level.m_8055_(pos);
		if (state.m_61138_(BlockStateProperties.f_61446_))
			return state.m_61143_(BlockStateProperties.f_61446_);
		return !state.m_60838_(level, pos);
	}

	private static boolean isStandable(Level level, BlockPos pos) {
		return level.m_8055_(pos.m_7495_()).m_60838_(level, pos.m_7495_()) && isPassable(level, pos) && isPassable(level, pos.m_7494_());
	}

	private static Vec3 center(BlockPos pos) {
		return new Vec3(pos.m_123341_() + 0.5, pos.m_123342_(), pos.m_123343_() + 0.5);
	}

	private Map<BlockPos, BlockPos> search() {
		Level level = mob.m_9236_();
		BlockPos start = mob.m_20183_();
		if (start.equals(searchedFrom) && level.blockChanges() == searchedAtChange)
			return cameFrom;
		searchedFrom = start;
		searchedAtChange = level.blockChanges();
		cameFrom = isStandable(level, start) ? new LinkedHashMap<>(Map.of(start, start)) : null;
		double range = mob.getAttributeValue(Attributes.f_22277_);
		ArrayDeque<BlockPos> queue = new ArrayDeque<>(List.of(start));
		while (cameFrom != null && !queue.isEmpty() && cameFrom.size() < MAX_NODES) {
			BlockPos current = queue.poll();
			for (Direction direction : HORIZONTAL) {
				for (int dy = -1; dy <= 1; dy++) {
					BlockPos next = current.m_121945_(direction).m_6630_(dy);
					// A step up needs room above the cell it leaves, a step down above the cell it enters.
					if (!cameFrom.containsKey(next) && next.m_123331_(start) <= range * range && isStandable(level, next)
							&& (dy == 0 || isPassable(level, (dy > 0 ? current : next).m_6630_(2)))) {
						cameFrom.put(next, current);
						queue.add(next);
					}
				}
			}
		}
		return cameFrom;
	}

	private static List<BlockPos> route(Map<BlockPos, BlockPos> cameFrom, BlockPos target) {
		BlockPos end = cameFrom.containsKey(target) ? target
				: Collections.min(cameFrom.keySet(), Comparator.comparingDouble(pos -> pos.m_123331_(target)));
		List<BlockPos> nodes = new ArrayList<>();
		for (BlockPos pos = end; !cameFrom.get(pos).equals(pos); pos = cameFrom.get(pos))
			nodes.add(pos);
		Collections.reverse(nodes);
		return nodes;
	}
}
