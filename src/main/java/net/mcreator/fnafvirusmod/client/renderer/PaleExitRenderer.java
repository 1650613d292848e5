package net.mcreator.fnafvirusmod.client.renderer;

import net.mcreator.fnafvirusmod.entity.PaleExitEntity;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

/**
 * Every PaleExitEntity uses the same texture on the plain humanoid model. The 0.5f passed to super is the
 * shadow radius.
 */
public class PaleExitRenderer extends MobRenderer<PaleExitEntity, HumanoidModel<PaleExitEntity>> {
	private static final ResourceLocation ENTITY_TEXTURE = new ResourceLocation("fnaf_virus_mod:textures/entities/pale_exit.png");
	public PaleExitRenderer(EntityRendererProvider.Context context) {
		super(context, new HumanoidModel<>(context.m_174023_(ModelLayers.f_171162_)), 0.5f);
	}

	@Override
	public ResourceLocation m_5478_(PaleExitEntity entity) {
		return ENTITY_TEXTURE;
	}
}
