// Stand-in of the game's interface, for running the mod here.
package net.minecraft.world.entity;

public interface SpawnGroupData {
}
