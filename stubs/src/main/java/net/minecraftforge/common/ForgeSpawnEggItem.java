// Stand-in of Forge's class, for running the mod here: the entity type is taken from the supplier
// each time the egg is used.
package net.minecraftforge.common;

import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.Level;

public class ForgeSpawnEggItem extends Item {
	private final Supplier<? extends EntityType<? extends Mob>> type;

	public ForgeSpawnEggItem(Supplier<? extends EntityType<? extends Mob>> type, int backgroundColor, int highlightColor, Item.Properties properties) {
		super(properties);
		this.type = type;
	}

	/**
	 * On the server, spawns the mob in the cell beside the face used; on the client nothing.
	 */
	@Override
	public boolean useOn(Level level, BlockPos clicked, Direction face) {
		return level instanceof ServerLevel serverLevel && type.get().spawn(serverLevel, clicked.m_121945_(face), MobSpawnType.SPAWN_EGG) != null;
	}
}
