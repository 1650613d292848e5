/*
 * Each client tick end, this finds the first key mapping whose lowercased m_90860_ text contains
 * "crawl". It copies that key's held state into the player's persistent data under
 * CrawlHandler.CRAWLING_TAG and forces the swimming pose while the key is held. It tells the
 * server through CrawlStatePacket only when the state flips. The static lastDown carries the state
 * between ticks, so the pose is released and a packet is sent once per edge, not on every tick.
 */
package net.mcreator.fnafvirusmod.client;

import java.util.Locale;

import net.mcreator.fnafvirusmod.FnafVirusModMod;
import net.mcreator.fnafvirusmod.network.CrawlStatePacket;
import net.mcreator.fnafvirusmod.procedures.CrawlHandler;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.world.entity.Pose;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "fnaf_virus_mod", value = Dist.CLIENT)
public class CrawlClientEvents {
    /**
     * Held state as of the last change; it starts false, so no packet goes out until the key is
     * first pressed.
     */
    private static boolean lastDown = false;

    @SubscribeEvent
    public static void onClientTick(TickEvent.ClientTickEvent event) {
        // ClientTickEvent fires at both START and END of each tick, so this filter runs the logic
        // once per tick.
        if (event.phase != TickEvent.Phase.END) {
            return;
        }

        Minecraft minecraft = Minecraft.m_91087_();
        if (minecraft.f_91074_ == null) {
            return;
        }

        KeyMapping crawlKey = findExistingMcreatorCrawlKey(minecraft);

        // Si no existe ninguna tecla que contenga "crawl",
        // este mod no inventa ninguna tecla y no controla pose.
        if (crawlKey == null) {
            return;
        }

        boolean down = crawlKey.m_90857_();

        minecraft.f_91074_.getPersistentData().m_128379_(CrawlHandler.CRAWLING_TAG, down);

        if (down) {
            minecraft.f_91074_.setForcedPose(Pose.SWIMMING);
            minecraft.f_91074_.m_6210_();
        } else if (lastDown) {
            minecraft.f_91074_.setForcedPose(null);
            minecraft.f_91074_.m_6210_();
        }

        // Sends only on edges: holding the key for 40 ticks gives one true packet at the press and
        // one false packet at the release.
        if (down != lastDown) {
            lastDown = down;
            FnafVirusModMod.PACKET_HANDLER.sendToServer(new CrawlStatePacket(down));
        }
    }

    private static KeyMapping findExistingMcreatorCrawlKey(Minecraft minecraft) {
        for (KeyMapping key : minecraft.f_91066_.f_92059_) {
            String name = key.m_90860_().toLowerCase(Locale.ROOT);

            if (name.contains("crawl")) {
                return key;
            }
        }

        return null;
    }
}
