/*
 * Draws NightmareEntity using a Modelnightmaretexture built from its layer, with the same texture
 * for every instance and a 0.5 shadow radius.
 */
package net.mcreator.fnafvirusmod.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;

import net.mcreator.fnafvirusmod.client.model.Modelnightmaretexture;
import net.mcreator.fnafvirusmod.entity.NightmareEntity;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class NightmareRenderer extends MobRenderer<NightmareEntity, Modelnightmaretexture<NightmareEntity>> {
	private static final ResourceLocation ENTITY_TEXTURE = new ResourceLocation("fnaf_virus_mod:textures/entities/nightmaretexturebase.png");
	public NightmareRenderer(EntityRendererProvider.Context context) {
		// The model is built from the layer that FnafVirusModModModels registers under
		// Modelnightmaretexture.LAYER_LOCATION.
		super(context, new Modelnightmaretexture<>(context.m_174023_(Modelnightmaretexture.LAYER_LOCATION)), 0.5f);
	}

	@Override
	public ResourceLocation m_5478_(NightmareEntity entity) {
		return ENTITY_TEXTURE;
	}

	@Override
	protected void m_7546_(NightmareEntity entity, PoseStack poseStack, float partialTickTime) {
		// Shrinks the model uniformly to 5 percent, the same factor FredRenderer uses.
		poseStack.m_85841_(0.05f, 0.05f, 0.05f);
	}
}
