// Stand-in of the game's server, for running the mod here: its levels and their players.
package net.minecraft.server;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;

public class MinecraftServer {
	private final List<ServerLevel> levels = new ArrayList<>();

	public ServerLevel createLevel() {
		ServerLevel level = new ServerLevel(this);
		levels.add(level);
		return level;
	}

	public Iterable<ServerLevel> m_129785_() {
		return levels;
	}

	public ServerPlayer getPlayer(UUID id) {
		for (ServerLevel level : levels) {
			if (level.m_8791_(id) instanceof ServerPlayer player)
				return player;
		}
		return null;
	}
}
