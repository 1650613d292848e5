// Stand-in of the game's class, for running the mod here: render applies the renderer's pose
// scaling, and nothing is drawn.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.model.EntityModel;
import net.minecraft.world.entity.LivingEntity;

public abstract class LivingEntityRenderer<T extends LivingEntity, M extends EntityModel<T>> extends EntityRenderer<T> {
	private final M model;

	protected LivingEntityRenderer(EntityRendererProvider.Context context, M model, float shadowRadius) {
		super(context);
		this.model = model;
	}

	public M getModel() {
		return model;
	}

	protected void m_7546_(T entity, PoseStack poseStack, float partialTickTime) {
	}

	public void render(T entity, PoseStack poseStack, float partialTicks) {
		m_7546_(entity, poseStack, partialTicks);
	}
}
