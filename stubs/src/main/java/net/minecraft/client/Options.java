// Stand-in of the game's class, for running the mod here: RegisterKeyMappingsEvent adds to the key
// mappings.
package net.minecraft.client;

public class Options {
	public KeyMapping[] f_92059_ = new KeyMapping[0];
}
