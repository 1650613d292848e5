// Stand-in of Forge's class, for running the mod here: the base of every event.
package net.minecraftforge.eventbus.api;

public class Event {
}
