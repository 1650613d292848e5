/*
 * Draws FredbearEntity with a ModelFredbear built from the layer that FnafVirusModModModels
 * registers under ModelFredbear.LAYER_LOCATION, using the same texture for every entity and a 0.2
 * shadow radius.
 */
package net.mcreator.fnafvirusmod.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;

import net.mcreator.fnafvirusmod.client.model.ModelFredbear;
import net.mcreator.fnafvirusmod.entity.FredbearEntity;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class FredbearRenderer extends MobRenderer<FredbearEntity, ModelFredbear<FredbearEntity>> {
	private static final ResourceLocation ENTITY_TEXTURE = new ResourceLocation("fnaf_virus_mod:textures/entities/fredbearnewestig.png");
	public FredbearRenderer(EntityRendererProvider.Context context) {
		super(context, new ModelFredbear<>(context.m_174023_(ModelFredbear.LAYER_LOCATION)), 0.2f);
	}

	@Override
	public ResourceLocation m_5478_(FredbearEntity entity) {
		return ENTITY_TEXTURE;
	}

	@Override
	protected void m_7546_(FredbearEntity entity, PoseStack poseStack, float partialTickTime) {
		// A factor of 0.01 on every axis draws the model at a hundredth of its size: 100 model
		// units become 1.
		poseStack.m_85841_(0.01f, 0.01f, 0.01f);
	}
}
