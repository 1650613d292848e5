// Stand-in of the game's class, for running the mod here.
package net.minecraft.server.level;

import java.util.UUID;

import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;

public class ServerLevel extends Level implements ServerLevelAccessor {
	public ServerLevel(MinecraftServer server) {
		super(server, false);
	}

	/**
	 * The entity with that UUID that is still in this level, or null.
	 */
	public Entity m_8791_(UUID id) {
		for (Entity entity : getEntities()) {
			if (entity.m_20148_().equals(id) && !entity.m_213877_())
				return entity;
		}
		return null;
	}
}
