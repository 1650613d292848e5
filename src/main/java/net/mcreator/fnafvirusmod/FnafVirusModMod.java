/*
 * Entry point for the mod id fnaf_virus_mod. Its constructor attaches the sound, block, item,
 * entity and tab registries to the mod event bus. It then registers two message types on one
 * network channel, which accepts a peer only when both report the same protocol string.
 */
package net.mcreator.fnafvirusmod;

import net.mcreator.fnafvirusmod.init.FnafVirusModModBlocks;
import net.mcreator.fnafvirusmod.init.FnafVirusModModEntities;
import net.mcreator.fnafvirusmod.init.FnafVirusModModItems;
import net.mcreator.fnafvirusmod.init.FnafVirusModModSounds;
import net.mcreator.fnafvirusmod.init.FnafVirusModModTabs;
import net.mcreator.fnafvirusmod.network.CrawlMessage;
import net.mcreator.fnafvirusmod.network.CrawlStatePacket;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;

@Mod("fnaf_virus_mod")
public class FnafVirusModMod {
	/**
	 * Both acceptance checks compare the peer's version with this string using equals, so any
	 * difference fails the channel handshake.
	 */
	private static final String PROTOCOL_VERSION = "1";
	/**
	 * Carries the crawl key's messages from client to server.
	 */
	public static final SimpleChannel PACKET_HANDLER = NetworkRegistry.newSimpleChannel(new ResourceLocation("fnaf_virus_mod", "fnaf_virus_mod"),
			() -> PROTOCOL_VERSION, PROTOCOL_VERSION::equals, PROTOCOL_VERSION::equals);

	public FnafVirusModMod() {
		IEventBus bus = FMLJavaModLoadingContext.get().getModEventBus();
		FnafVirusModModSounds.REGISTRY.register(bus);
		FnafVirusModModBlocks.REGISTRY.register(bus);
		FnafVirusModModItems.REGISTRY.register(bus);
		FnafVirusModModEntities.REGISTRY.register(bus);
		FnafVirusModModTabs.REGISTRY.register(bus);
		// The explicit indices 0 and 1 identify each message class on the channel, so both sides
		// must register the same index for the same class.
		PACKET_HANDLER.registerMessage(0, CrawlMessage.class, CrawlMessage::buffer, CrawlMessage::new, CrawlMessage::handler);
		PACKET_HANDLER.registerMessage(1, CrawlStatePacket.class, CrawlStatePacket::buffer, CrawlStatePacket::new, CrawlStatePacket::handler);
	}
}
