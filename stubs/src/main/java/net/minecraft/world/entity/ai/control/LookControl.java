// Stand-in of the game's class, for running the mod here: turns the mob's head to the entity it was
// asked to look at, on its next tick.
package net.minecraft.world.entity.ai.control;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.phys.Vec3;

public class LookControl {
	private final Mob mob;
	private Entity target;

	public LookControl(Mob mob) {
		this.mob = mob;
	}

	public void m_24960_(Entity entity, float maxYRotChange, float maxXRotChange) {
		target = entity;
	}

	public void tick() {
		if (target == null)
			return;
		Vec3 offset = target.m_146892_().m_82546_(mob.m_146892_());
		mob.m_5616_((float) Math.toDegrees(Math.atan2(offset.f_82481_, offset.f_82479_)) - 90.0F);
		target = null;
	}
}
