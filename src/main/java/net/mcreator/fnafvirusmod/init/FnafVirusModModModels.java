/*
 * Registers the three entity model layer definitions during the client mod-bus event, pairing each
 * model's LAYER_LOCATION with its createBodyLayer factory. The renderers look up these same
 * locations when they build their models, so the two must stay in step.
 */
package net.mcreator.fnafvirusmod.init;

import net.mcreator.fnafvirusmod.client.model.ModelFredbear;
import net.mcreator.fnafvirusmod.client.model.Modelnightmaretexture;
import net.mcreator.fnafvirusmod.client.model.Modelultraestestest;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD, value = {Dist.CLIENT})
public class FnafVirusModModModels {
	@SubscribeEvent
	public static void registerLayerDefinitions(EntityRenderersEvent.RegisterLayerDefinitions event) {
		event.registerLayerDefinition(ModelFredbear.LAYER_LOCATION, ModelFredbear::createBodyLayer);
		event.registerLayerDefinition(Modelnightmaretexture.LAYER_LOCATION, Modelnightmaretexture::createBodyLayer);
		event.registerLayerDefinition(Modelultraestestest.LAYER_LOCATION, Modelultraestestest::createBodyLayer);
	}
}
