package net.mcreator.fnafvirusmod.network;

import java.util.function.Supplier;

import net.mcreator.fnafvirusmod.procedures.CrawlOnKeyPressedProcedure;
import net.mcreator.fnafvirusmod.procedures.CrawlOnKeyReleasedProcedure;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.network.NetworkEvent;

/**
 * Carries one crawl key edge from client to server: type 0 is a press, type 1 a release with the
 * time held in milliseconds.
 */
public class CrawlMessage {
	private final int type;
	private final int pressedms;

	public CrawlMessage(int type, int pressedms) {
		this.type = type;
		this.pressedms = pressedms;
	}

	/**
	 * Must read fields in the same order buffer() writes them: type, then pressedms.
	 */
	public CrawlMessage(FriendlyByteBuf buffer) {
		this.type = buffer.readInt();
		this.pressedms = buffer.readInt();
	}

	public static void buffer(CrawlMessage message, FriendlyByteBuf buffer) {
		buffer.writeInt(message.type);
		buffer.writeInt(message.pressedms);
	}

	public static void handler(CrawlMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
		NetworkEvent.Context context = contextSupplier.get();
		context.enqueueWork(() -> pressAction(context.getSender(), message.type, message.pressedms));
		context.setPacketHandled(true);
	}

	/**
	 * Runs on both sides, with the player whose key it was.
	 */
	public static void pressAction(Player entity, int type, int pressedms) {
		if (type == 0) {
			CrawlOnKeyPressedProcedure.execute();
		}
		if (type == 1) {
			CrawlOnKeyReleasedProcedure.execute();
		}
	}
}
