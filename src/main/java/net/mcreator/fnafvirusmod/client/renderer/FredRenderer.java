/*
 * Draws FredEntity with a Modelultraestestest built from its registered layer, using one fixed
 * texture and a 0.5 shadow radius, and shrinks the model before it is rendered.
 */
package net.mcreator.fnafvirusmod.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;

import net.mcreator.fnafvirusmod.client.model.Modelultraestestest;
import net.mcreator.fnafvirusmod.entity.FredEntity;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class FredRenderer extends MobRenderer<FredEntity, Modelultraestestest<FredEntity>> {
	private static final ResourceLocation ENTITY_TEXTURE = new ResourceLocation("fnaf_virus_mod:textures/entities/chatgpt_image_jun_3_2026_02_53_43_pm.png");
	public FredRenderer(EntityRendererProvider.Context context) {
		super(context, new Modelultraestestest<>(context.m_174023_(Modelultraestestest.LAYER_LOCATION)), 0.5f);
	}

	@Override
	public ResourceLocation m_5478_(FredEntity entity) {
		return ENTITY_TEXTURE;
	}

	@Override
	protected void m_7546_(FredEntity entity, PoseStack poseStack, float partialTickTime) {
		// A uniform factor of 0.05 draws the model at a twentieth of its size, so a model 20 units
		// tall comes out 1 unit tall.
		poseStack.m_85841_(0.05f, 0.05f, 0.05f);
	}
}
