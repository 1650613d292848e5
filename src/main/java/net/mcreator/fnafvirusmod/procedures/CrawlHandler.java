package net.mcreator.fnafvirusmod.procedures;

import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.EntityEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "fnaf_virus_mod")
public class CrawlHandler {
	/**
	 * Key in the player's persistent data, shared by every handler here as the single source of
	 * crawl state.
	 */
	public static final String CRAWLING_TAG = "fnaf_virus_mod_crawling";

	public static void setCrawling(Player player, boolean crawling) {
		// Stored before the pose change, so anything reading CRAWLING_TAG during the following
		// calls sees the new value.
		player.getPersistentData().m_128379_(CRAWLING_TAG, crawling);
		if (crawling) {
			player.setForcedPose(Pose.SWIMMING);
		} else {
			// Passing null clears the forced pose instead of forcing another one.
			player.setForcedPose(null);
		}
		player.m_6210_();
	}

	@SubscribeEvent
	public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
		// Tick events fire in both START and END phases; filtering keeps this at once per tick.
		if (event.phase != TickEvent.Phase.END)
			return;
		Player player = event.player;
		if (player.getPersistentData().m_128471_(CRAWLING_TAG)) {
			// Force the crawling pose every tick
			player.setForcedPose(Pose.SWIMMING);
			// Example: horizontal speed 0.2 drops to 0.07 after one tick, while vertical speed is
			// kept as is.
			player.m_6210_();
			// Slow horizontal movement while crawling
			player.m_20256_(player.m_20184_().m_82542_(0.35, 1.0, 0.35));
		}
	}

	// Shrink the player's hitbox when crawling so they can fit through
	// tight gaps that would otherwise block them even in the swimming pose.
	@SubscribeEvent
	public static void onEntitySize(EntityEvent.Size event) {
		// Non-player entities keep their normal size.
		if (!(event.getEntity() instanceof Player player))
			return;
		if (player.getPersistentData().m_128471_(CRAWLING_TAG)) {
			// Swimming pose is 0.6 x 0.6. We mirror swimming proportions but smaller.
			// Eye height must be small so the player doesn't get pushed up into blocks.
			event.setNewSize(EntityDimensions.m_20398_(0.15F, 0.15F), false);
			// Kept below the 0.15 height so the eyes stay inside the box.
			event.setNewEyeHeight(0.08F);
		}
	}
}
