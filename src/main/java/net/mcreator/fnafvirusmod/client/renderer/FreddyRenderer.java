package net.mcreator.fnafvirusmod.client.renderer;

import net.mcreator.fnafvirusmod.entity.FreddyEntity;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

/**
 * Every FreddyEntity uses the same texture on the plain humanoid model. The 0.5f passed to super is the
 * shadow radius.
 */
public class FreddyRenderer extends MobRenderer<FreddyEntity, HumanoidModel<FreddyEntity>> {
	private static final ResourceLocation ENTITY_TEXTURE = new ResourceLocation("fnaf_virus_mod:textures/entities/freddy.png");
	public FreddyRenderer(EntityRendererProvider.Context context) {
		super(context, new HumanoidModel<>(context.m_174023_(ModelLayers.f_171162_)), 0.5f);
	}

	@Override
	public ResourceLocation m_5478_(FreddyEntity entity) {
		return ENTITY_TEXTURE;
	}
}
