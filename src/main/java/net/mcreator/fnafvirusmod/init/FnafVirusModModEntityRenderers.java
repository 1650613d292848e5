/*
 * Binds each mod entity type to a renderer factory when Forge fires the client-only
 * RegisterRenderers event on the mod bus. The game later calls each factory with a renderer
 * context to build the renderer.
 */
package net.mcreator.fnafvirusmod.init;

import net.mcreator.fnafvirusmod.client.renderer.FredRenderer;
import net.mcreator.fnafvirusmod.client.renderer.FredbearRenderer;
import net.mcreator.fnafvirusmod.client.renderer.FreddyRenderer;
import net.mcreator.fnafvirusmod.client.renderer.NightmareRenderer;
import net.mcreator.fnafvirusmod.client.renderer.PaleExitRenderer;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD, value = {Dist.CLIENT})
public class FnafVirusModModEntityRenderers {
	@SubscribeEvent
	public static void registerEntityRenderers(EntityRenderersEvent.RegisterRenderers event) {
		// Calling get() is valid here because entity types are registered before this event fires,
		// and the Fred, Nightmare and Fredbear renderers build on layers that
		// FnafVirusModModModels registers.
		event.registerEntityRenderer(FnafVirusModModEntities.FREDDY.get(), FreddyRenderer::new);
		event.registerEntityRenderer(FnafVirusModModEntities.FRED.get(), FredRenderer::new);
		event.registerEntityRenderer(FnafVirusModModEntities.NIGHTMARE.get(), NightmareRenderer::new);
		event.registerEntityRenderer(FnafVirusModModEntities.PALE_EXIT.get(), PaleExitRenderer::new);
		event.registerEntityRenderer(FnafVirusModModEntities.FREDBEAR.get(), FredbearRenderer::new);
	}
}
