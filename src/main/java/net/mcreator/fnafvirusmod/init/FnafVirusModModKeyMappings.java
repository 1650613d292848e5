/*
 * Defines the crawl key, default C in the movement category, and turns its press and release into
 * CrawlMessage calls that are both sent to the server and run locally through pressAction. The key
 * is registered on the mod bus, while a separate Forge-bus listener calls CRAWL.m_90859_ each
 * client tick when f_91080_ is null.
 */
package net.mcreator.fnafvirusmod.init;

import org.lwjgl.glfw.GLFW;

import net.mcreator.fnafvirusmod.FnafVirusModMod;
import net.mcreator.fnafvirusmod.network.CrawlMessage;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class FnafVirusModModKeyMappings {
	public static final KeyMapping CRAWL = new KeyMapping("key.fnaf_virus_mod.crawl", GLFW.GLFW_KEY_C, "key.categories.movement") {
		private boolean isDownOld = false;

		@Override
		public void m_7249_(boolean isDown) {
			super.m_7249_(isDown);
			// isDownOld filters out repeated calls with an unchanged state, so only real edges
			// act; a press sends type 0 with no duration and stamps CRAWL_LASTPRESS.
			if (isDownOld != isDown && isDown) {
				FnafVirusModMod.PACKET_HANDLER.sendToServer(new CrawlMessage(0, 0));
				CrawlMessage.pressAction(Minecraft.m_91087_().f_91074_, 0, 0);
				CRAWL_LASTPRESS = System.currentTimeMillis();
			} else if (isDownOld != isDown && !isDown) {
				// Milliseconds since the last press: a press at 1000 and a release at 1750 give a
				// dt of 750.
				int dt = (int) (System.currentTimeMillis() - CRAWL_LASTPRESS);
				FnafVirusModMod.PACKET_HANDLER.sendToServer(new CrawlMessage(1, dt));
				CrawlMessage.pressAction(Minecraft.m_91087_().f_91074_, 1, dt);
			}
			isDownOld = isDown;
		}
	};
	@SubscribeEvent
	public static void registerKeyMappings(RegisterKeyMappingsEvent event) {
		event.register(CRAWL);
	}

	/**
	 * ClientTickEvent is posted on the Forge bus rather than the mod bus the outer class listens
	 * on, so this listener needs its own subscriber, and with no phase check it runs at both START
	 * and END.
	 */
	@Mod.EventBusSubscriber(Dist.CLIENT)
	public static class KeyEventListener {
		@SubscribeEvent
		public static void onClientTick(TickEvent.ClientTickEvent event) {
			if (Minecraft.m_91087_().f_91080_ == null) {
				CRAWL.m_90859_();
			}
		}
	}

	private static long CRAWL_LASTPRESS = 0;
}
