// Stand-in of the game's interface, for running the mod here.
package net.minecraft.world.level;

public interface ServerLevelAccessor extends LevelAccessor {
}
