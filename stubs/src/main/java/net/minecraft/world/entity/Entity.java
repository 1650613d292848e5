// Stand-in of the game's class, for running the mod here: position, motion, rotations, a box from
// the size of its pose, tags and persistent data; no physics.
package net.minecraft.world.entity;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

import net.minecraft.commands.arguments.EntityAnchorArgument;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityEvent;

/**
 * Size and eye height come from the current pose in the constructor and change again only through
 * m_6210_; the box is rebuilt from them on each call.
 */
public abstract class Entity {
	public float f_19859_;
	public float f_19860_;
	public int f_19797_;
	private final EntityType<?> type;
	private final Level level;
	private UUID uuid = UUID.randomUUID();
	private final Set<String> tags = new HashSet<>();
	private final CompoundTag persistentData = new CompoundTag();
	private Vec3 position = new Vec3(0, 0, 0);
	private Vec3 deltaMovement = new Vec3(0, 0, 0);
	private float yRot;
	private float xRot;
	private Pose pose = Pose.STANDING;
	private EntityDimensions dimensions;
	private float eyeHeight;
	private boolean removed;
	private boolean sprinting;

	public Entity(EntityType<?> type, Level level) {
		this.type = type;
		this.level = level;
		this.dimensions = getDimensions(pose);
		this.eyeHeight = getEyeHeightAccess(pose, dimensions);
	}

	public EntityType<?> getType() {
		return type;
	}

	public Level m_9236_() {
		return level;
	}

	public void tick() {
		m_6075_();
	}

	public void m_6075_() {
		f_19859_ = yRot;
		f_19860_ = xRot;
	}

	public Vec3 position() {
		return position;
	}

	public void setPos(double x, double y, double z) {
		position = new Vec3(x, y, z);
	}

	public void m_6021_(double x, double y, double z) {
		setPos(x, y, z);
	}

	public double m_20185_() {
		return position.f_82479_;
	}

	public double m_20186_() {
		return position.f_82480_;
	}

	public double m_20189_() {
		return position.f_82481_;
	}

	public BlockPos m_20183_() {
		return BlockPos.m_274446_(position);
	}

	public Vec3 m_20184_() {
		return deltaMovement;
	}

	public void m_20256_(Vec3 motion) {
		deltaMovement = motion;
	}

	public void m_20334_(double x, double y, double z) {
		m_20256_(new Vec3(x, y, z));
	}

	public AABB m_20191_() {
		double halfWidth = dimensions.width / 2;
		return new AABB(m_20185_() - halfWidth, m_20186_(), m_20189_() - halfWidth, m_20185_() + halfWidth, m_20186_() + dimensions.height,
				m_20189_() + halfWidth);
	}

	public UUID m_20148_() {
		return uuid;
	}

	public void setUUID(UUID uuid) {
		this.uuid = uuid;
	}

	public Set<String> m_19880_() {
		return tags;
	}

	public CompoundTag getPersistentData() {
		return persistentData;
	}

	public void m_146870_() {
		removed = true;
	}

	public boolean m_213877_() {
		return removed;
	}

	public boolean m_6084_() {
		return !removed;
	}

	public boolean m_5833_() {
		return false;
	}

	public double m_20275_(double x, double y, double z) {
		Vec3 offset = position.m_82546_(new Vec3(x, y, z));
		return offset.m_82526_(offset);
	}

	public double m_20280_(Entity other) {
		return m_20275_(other.m_20185_(), other.m_20186_(), other.m_20189_());
	}

	public Vec3 m_146892_() {
		return new Vec3(m_20185_(), m_20188_(), m_20189_());
	}

	/**
	 * partialTicks is ignored: this gives the current eye position, where the game blends the
	 * previous and current positions.
	 */
	public Vec3 m_20299_(float partialTicks) {
		return m_146892_();
	}

	public double m_20188_() {
		return m_20186_() + eyeHeight;
	}

	public void m_146922_(float yRot) {
		this.yRot = yRot;
	}

	public void m_146926_(float xRot) {
		this.xRot = xRot;
	}

	/**
	 * The unit vector the entity faces, from its pitch and yaw, as in the game.
	 */
	public Vec3 m_20252_(float partialTicks) {
		// partialTicks is ignored here too, where the game blends old and new rotations.
		double pitch = Math.toRadians(xRot);
		double yaw = Math.toRadians(-yRot);
		return new Vec3(Math.sin(yaw) * Math.cos(pitch), -Math.sin(pitch), Math.cos(yaw) * Math.cos(pitch));
	}

	public void m_7618_(EntityAnchorArgument.Anchor anchor, Vec3 target) {
		Vec3 offset = target.m_82546_(anchor.apply(this));
		double horizontal = Math.sqrt(offset.f_82479_ * offset.f_82479_ + offset.f_82481_ * offset.f_82481_);
		m_146926_((float) -Math.toDegrees(Math.atan2(offset.f_82480_, horizontal)));
		// Unlike the game, yaw is not wrapped to -180..180: a target west and slightly north gives
		// atan2 near -180, so about -270 here against 90 in the game.
		m_146922_((float) Math.toDegrees(Math.atan2(offset.f_82481_, offset.f_82479_)) - 90.0F);
		f_19860_ = xRot;
		f_19859_ = yRot;
	}

	public boolean isSprinting() {
		return sprinting;
	}

	public void m_6858_(boolean sprinting) {
		this.sprinting = sprinting;
	}

	public Pose m_20089_() {
		return pose;
	}

	protected EntityDimensions getDimensions(Pose pose) {
		return type.getDimensions();
	}

	public float getEyeHeightAccess(Pose pose, EntityDimensions size) {
		return size.height * 0.85F;
	}

	/**
	 * Posts EntityEvent.Size with the size and eye height of the current pose and takes those the
	 * event ends with.
	 */
	public void m_6210_() {
		Pose current = m_20089_();
		EntityDimensions size = getDimensions(current);
		EntityEvent.Size event = new EntityEvent.Size(this, current, size, getEyeHeightAccess(current, size));
		MinecraftForge.EVENT_BUS.post(event);
		dimensions = event.getNewSize();
		eyeHeight = event.getNewEyeHeight();
	}
}
