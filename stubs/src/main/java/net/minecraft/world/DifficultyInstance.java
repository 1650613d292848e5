// Stand-in of the game's class, for running the mod here: the stand-in has no difficulty.
package net.minecraft.world;

public class DifficultyInstance {
}
