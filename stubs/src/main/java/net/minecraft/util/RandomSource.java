// Stand-in of the game's random source, for running the mod here.
package net.minecraft.util;

import java.util.Random;

public class RandomSource extends Random {
}
