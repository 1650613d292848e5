// Stand-in of the game's class, for running the mod here.
package net.minecraft.world.entity;

public class EntityDimensions {
	public final float width;
	public final float height;

	private EntityDimensions(float width, float height) {
		this.width = width;
		this.height = height;
	}

	public static EntityDimensions m_20398_(float width, float height) {
		return new EntityDimensions(width, height);
	}
}
