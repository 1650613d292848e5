// Stand-in of the game's class, for running the mod here: an open screen.
package net.minecraft.client.gui.screens;

public class Screen {
}
