// Stand-in of the game's interface, for running the mod here: names the type of a registry's key.
package net.minecraft.core;

public interface Registry<T> {
}
