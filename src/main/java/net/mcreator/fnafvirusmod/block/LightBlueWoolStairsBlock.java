/*
 * Empty WoolStairsBlock subclass, giving this colour a block class of its own.
 */
package net.mcreator.fnafvirusmod.block;

public class LightBlueWoolStairsBlock extends WoolStairsBlock {
}
