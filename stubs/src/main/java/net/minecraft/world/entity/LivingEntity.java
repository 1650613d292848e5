// Stand-in of the game's class, for running the mod here: health, attributes, head and body
// rotations, and line of sight.
package net.minecraft.world.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public abstract class LivingEntity extends Entity {
	public float f_20883_;
	public float f_20884_;
	public float f_20885_;
	public float f_20886_;
	private final AttributeSupplier attributes;
	private float health;

	protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
		super(type, level);
		this.attributes = type == null ? null : type.attributes;
		this.health = (float) getAttributeValue(Attributes.f_22276_);
	}

	/**
	 * An entity without attributes from EntityAttributeCreationEvent, such as the stand-in's
	 * players, has each attribute's default.
	 */
	public double getAttributeValue(Attribute attribute) {
		return attributes == null ? attribute.getDefaultValue() : attributes.getValue(attribute);
	}

	public void setHealth(float health) {
		this.health = health;
	}

	@Override
	public boolean m_6084_() {
		return super.m_6084_() && health > 0;
	}

	public void m_5616_(float yHeadRot) {
		f_20885_ = yHeadRot;
	}

	/**
	 * Samples the line between the two eyes every quarter block; a full solid block on it blocks
	 * the sight, and so do more than 128 blocks or another level.
	 */
	public boolean m_142582_(Entity other) {
		Vec3 from = m_146892_();
		Vec3 offset = other.m_146892_().m_82546_(from);
		double length = offset.m_82553_();
		if (other.m_9236_() != m_9236_() || length > 128)
			return false;
		for (double travelled = 0; travelled < length; travelled += 0.25) {
			BlockPos pos = BlockPos.m_274446_(from.m_82549_(offset.m_82490_(travelled / length)));
			if (m_9236_().m_8055_(pos).m_60838_(m_9236_(), pos))
				return false;
		}
		return true;
	}
}
