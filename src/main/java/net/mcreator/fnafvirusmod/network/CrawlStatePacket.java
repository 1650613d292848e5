/*
 * Carries one crawling flag to the receiving side, where handler applies it to the sending player
 * through CrawlHandler.setCrawling. buffer and the FriendlyByteBuf constructor must write and read
 * the same single boolean in the same order.
 */
package net.mcreator.fnafvirusmod.network;

import java.util.function.Supplier;

import net.mcreator.fnafvirusmod.procedures.CrawlHandler;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;

public class CrawlStatePacket {
	private final boolean crawling;

	public CrawlStatePacket(boolean crawling) {
		this.crawling = crawling;
	}

	public CrawlStatePacket(FriendlyByteBuf buffer) {
		this.crawling = buffer.readBoolean();
	}

	public static void buffer(CrawlStatePacket message, FriendlyByteBuf buffer) {
		buffer.writeBoolean(message.crawling);
	}

	public static void handler(CrawlStatePacket message, Supplier<NetworkEvent.Context> contextSupplier) {
		NetworkEvent.Context context = contextSupplier.get();
		// The setCrawling call is queued with enqueueWork rather than run at once. A null sender,
		// as when no ServerPlayer sent the packet, leaves the player state unchanged.
		context.enqueueWork(() -> {
			ServerPlayer player = context.getSender();
			if (player != null) {
				CrawlHandler.setCrawling(player, message.crawling);
			}
		});
		context.setPacketHandled(true);
	}
}
