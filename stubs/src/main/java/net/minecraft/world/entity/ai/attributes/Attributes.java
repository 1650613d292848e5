// Stand-in of the game's class, for running the mod here, with the game's default values.
package net.minecraft.world.entity.ai.attributes;

public class Attributes {
	public static final Attribute f_22276_ = new Attribute(20.0);
	public static final Attribute f_22277_ = new Attribute(32.0);
	public static final Attribute f_22279_ = new Attribute(0.7);
}
