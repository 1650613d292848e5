/*
 * Binds the placeholder box to the modelfredbear layer location. createBodyLayer defines the
 * geometry to bake, and the constructor passes the baked root to PlaceholderModel, which draws its
 * body part. ClientAndItemsTest bakes this layer and checks the box height.
 */
package net.mcreator.fnafvirusmod.client.model;

import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;

public class ModelFredbear<T extends Entity> extends PlaceholderModel<T> {
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(new ResourceLocation("fnaf_virus_mod", "modelfredbear"), "main");

	public ModelFredbear(ModelPart root) {
		super(root);
	}

	/**
	 * 100 units tall, the height FredbearRenderer scales for.
	 */
	public static LayerDefinition createBodyLayer() {
		return boxLayer(100.0F);
	}
}
