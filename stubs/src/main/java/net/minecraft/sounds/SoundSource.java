// Stand-in of the game's enum, for running the mod here.
package net.minecraft.sounds;

public enum SoundSource {
	HOSTILE
}
