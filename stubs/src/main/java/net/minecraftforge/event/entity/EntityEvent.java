// Stand-in of Forge's events, for running the mod here.
package net.minecraftforge.event.entity;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.Pose;
import net.minecraftforge.eventbus.api.Event;

public class EntityEvent extends Event {
	private final Entity entity;

	public EntityEvent(Entity entity) {
		this.entity = entity;
	}

	public Entity getEntity() {
		return entity;
	}

	/**
	 * Posted when an entity's size is worked out again; it takes the size and eye height the
	 * listeners leave.
	 */
	public static class Size extends EntityEvent {
		private final Pose pose;
		private EntityDimensions newSize;
		private float newEyeHeight;

		public Size(Entity entity, Pose pose, EntityDimensions size, float eyeHeight) {
			super(entity);
			this.pose = pose;
			this.newSize = size;
			this.newEyeHeight = eyeHeight;
		}

		public EntityDimensions getNewSize() {
			return newSize;
		}

		public float getNewEyeHeight() {
			return newEyeHeight;
		}

		public void setNewSize(EntityDimensions size, boolean updateEyeHeight) {
			newSize = size;
			if (updateEyeHeight)
				newEyeHeight = getEntity().getEyeHeightAccess(pose, size);
		}

		public void setNewEyeHeight(float eyeHeight) {
			newEyeHeight = eyeHeight;
		}
	}
}
