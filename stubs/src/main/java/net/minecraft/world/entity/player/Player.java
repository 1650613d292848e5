// Stand-in of the game's class, for running the mod here: a forced pose wins over the normal one,
// and a tick posts TickEvent.PlayerTickEvent START and END around the entity's own.
package net.minecraft.world.entity.player;

import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;

public class Player extends LivingEntity {
	private static final EntityDimensions STANDING = EntityDimensions.m_20398_(0.6F, 1.8F);
	private static final EntityDimensions SWIMMING = EntityDimensions.m_20398_(0.6F, 0.6F);
	private Pose forcedPose;

	public Player(Level level) {
		super(null, level);
	}

	public void setForcedPose(Pose pose) {
		forcedPose = pose;
	}

	@Override
	public Pose m_20089_() {
		return forcedPose != null ? forcedPose : super.m_20089_();
	}

	@Override
	protected EntityDimensions getDimensions(Pose pose) {
		return pose == Pose.SWIMMING ? SWIMMING : STANDING;
	}

	@Override
	public float getEyeHeightAccess(Pose pose, EntityDimensions size) {
		return pose == Pose.SWIMMING ? 0.4F : 1.62F;
	}

	@Override
	public void tick() {
		MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.START, this));
		super.tick();
		MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, this));
	}
}
