// Stand-in of the game's class, for running the mod here: a wanted position moves the mob one tick
// toward it, at the speed given times its movement-speed attribute. It climbs at the start of a step
// and drops at its end, and does not enter a cell whose feet or head block stops a body.
package net.minecraft.world.entity.ai.control;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.phys.Vec3;

public class MoveControl {
	private final Mob mob;
	private Vec3 wanted;
	private double speed;

	public MoveControl(Mob mob) {
		this.mob = mob;
	}

	public void m_6849_(double x, double y, double z, double speed) {
		this.wanted = new Vec3(x, y, z);
		this.speed = speed;
	}

	public void tick() {
		if (wanted == null)
			return;
		Vec3 from = mob.position();
		double dx = wanted.f_82479_ - from.f_82479_;
		double dz = wanted.f_82481_ - from.f_82481_;
		double share = Math.min(1, speed * mob.getAttributeValue(Attributes.f_22279_) / Math.sqrt(dx * dx + dz * dz));
		Vec3 to = new Vec3(from.f_82479_ + dx * share, share == 1 ? wanted.f_82480_ : Math.max(from.f_82480_, wanted.f_82480_), from.f_82481_ + dz * share);
		BlockPos cell = BlockPos.m_274446_(to);
		if (PathNavigation.isPassable(mob.m_9236_(), cell) && PathNavigation.isPassable(mob.m_9236_(), cell.m_7494_()))
			mob.setPos(to.f_82479_, to.f_82480_, to.f_82481_);
		wanted = null;
	}
}
