// Stand-in of the game's class, for running the mod here: the mod registers no tab of its own.
package net.minecraft.world.item;

public class CreativeModeTab {
}
