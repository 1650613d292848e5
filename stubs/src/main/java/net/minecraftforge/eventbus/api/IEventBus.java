// Stand-in of Forge's interface, for running the mod here.
package net.minecraftforge.eventbus.api;

public interface IEventBus {
	/**
	 * A Class registers its static @SubscribeEvent methods, any other object its instance ones.
	 */
	void register(Object target);

	/**
	 * Calls each listener whose parameter type the event is an instance of, in registration order.
	 */
	void post(Event event);
}
