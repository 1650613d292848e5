// Stand-in of the game's client, for running the mod here: its options, its player (a LocalPlayer in
// the game) and screen, and the server of a single-player game.
package net.minecraft.client;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;

public class Minecraft {
	private static Minecraft instance;
	public final Options f_91066_ = new Options();
	public Player f_91074_;
	public Screen f_91080_;
	public MinecraftServer singleplayerServer;

	public Minecraft() {
		instance = this;
	}

	public static Minecraft m_91087_() {
		return instance;
	}

	/**
	 * Posts ClientTickEvent START, ticks the player's level, then posts END.
	 */
	public void tick() {
		MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.START));
		if (f_91074_ != null)
			f_91074_.m_9236_().tick();
		MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
	}
}
