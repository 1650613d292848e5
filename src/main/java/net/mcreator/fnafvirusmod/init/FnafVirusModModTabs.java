/*
 * Adds this mod's items to existing creative tabs as Forge builds each tab's contents. The handler
 * compares the tab key with four CreativeModeTabs keys. One tab receives the five spawn eggs, two
 * others receive the same fifteen wool stairs, and a fourth receives PORTAL_STAIRS only when the
 * event reports permissions. Block entries come from each block's m_5456_ result rather than from
 * the item fields of FnafVirusModModItems.
 */
package net.mcreator.fnafvirusmod.init;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.DeferredRegister;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class FnafVirusModModTabs {
	/**
	 * Deferred register over Registries.f_279569_ in this mod's namespace; the handler below fills
	 * tabs through the event, not through this register.
	 */
	public static final DeferredRegister<CreativeModeTab> REGISTRY = DeferredRegister.create(Registries.f_279569_, "fnaf_virus_mod");

	@SubscribeEvent
	public static void buildTabContentsVanilla(BuildCreativeModeTabContentsEvent tabData) {
		// The branches exclude each other, so one event adds items to at most one tab, and any key
		// other than these four adds nothing.
		if (tabData.getTabKey() == CreativeModeTabs.f_256731_) {
			tabData.m_246326_(FnafVirusModModItems.FREDDY_SPAWN_EGG.get());
			tabData.m_246326_(FnafVirusModModItems.FRED_SPAWN_EGG.get());
			tabData.m_246326_(FnafVirusModModItems.NIGHTMARE_SPAWN_EGG.get());
			tabData.m_246326_(FnafVirusModModItems.PALE_EXIT_SPAWN_EGG.get());
			tabData.m_246326_(FnafVirusModModItems.FREDBEAR_SPAWN_EGG.get());
		} else if (tabData.getTabKey() == CreativeModeTabs.f_256725_) {
			// Lists every stair block except PORTAL_STAIRS, which goes only to the
			// permission-gated tab below.
			tabData.m_246326_(FnafVirusModModBlocks.RED_WOOL_STAIRS.get().m_5456_());
			tabData.m_246326_(FnafVirusModModBlocks.WHITE_WOOL_STAIRS.get().m_5456_());
			tabData.m_246326_(FnafVirusModModBlocks.BLUE_WOOL_STAIRS.get().m_5456_());
			tabData.m_246326_(FnafVirusModModBlocks.CYAN_WOOL_STAIRS.get().m_5456_());
			tabData.m_246326_(FnafVirusModModBlocks.BLACK_WOOL_STAIRS.get().m_5456_());
			tabData.m_246326_(FnafVirusModModBlocks.ORANGE_WOOL_STAIRS.get().m_5456_());
			tabData.m_246326_(FnafVirusModModBlocks.LIGHT_BLUE_WOOL_STAIRS.get().m_5456_());
			tabData.m_246326_(FnafVirusModModBlocks.PURPLE_WOOL_STAIRS.get().m_5456_());
			tabData.m_246326_(FnafVirusModModBlocks.GRAY_WOOL_STAIRS.get().m_5456_());
			tabData.m_246326_(FnafVirusModModBlocks.YELLOW_WOOL_STAIRS.get().m_5456_());
			tabData.m_246326_(FnafVirusModModBlocks.GREEN_WOOL_STAIRS.get().m_5456_());
			tabData.m_246326_(FnafVirusModModBlocks.PINK_WOOL_STAIRS.get().m_5456_());
			tabData.m_246326_(FnafVirusModModBlocks.BROWN_WOOL_STAIRS.get().m_5456_());
			tabData.m_246326_(FnafVirusModModBlocks.LIGHT_GRAY_WOOL_STAIRS.get().m_5456_());
			tabData.m_246326_(FnafVirusModModBlocks.LIGHT_GREEN_WOOL_STAIRS.get().m_5456_());
		} else if (tabData.getTabKey() == CreativeModeTabs.f_256788_) {
			// The same fifteen stairs as the branch above, in a second tab, so a new stair must be
			// listed in both branches to appear in both tabs.
			tabData.m_246326_(FnafVirusModModBlocks.RED_WOOL_STAIRS.get().m_5456_());
			tabData.m_246326_(FnafVirusModModBlocks.WHITE_WOOL_STAIRS.get().m_5456_());
			tabData.m_246326_(FnafVirusModModBlocks.BLUE_WOOL_STAIRS.get().m_5456_());
			tabData.m_246326_(FnafVirusModModBlocks.CYAN_WOOL_STAIRS.get().m_5456_());
			tabData.m_246326_(FnafVirusModModBlocks.BLACK_WOOL_STAIRS.get().m_5456_());
			tabData.m_246326_(FnafVirusModModBlocks.ORANGE_WOOL_STAIRS.get().m_5456_());
			tabData.m_246326_(FnafVirusModModBlocks.LIGHT_BLUE_WOOL_STAIRS.get().m_5456_());
			tabData.m_246326_(FnafVirusModModBlocks.PURPLE_WOOL_STAIRS.get().m_5456_());
			tabData.m_246326_(FnafVirusModModBlocks.GRAY_WOOL_STAIRS.get().m_5456_());
			tabData.m_246326_(FnafVirusModModBlocks.YELLOW_WOOL_STAIRS.get().m_5456_());
			tabData.m_246326_(FnafVirusModModBlocks.GREEN_WOOL_STAIRS.get().m_5456_());
			tabData.m_246326_(FnafVirusModModBlocks.PINK_WOOL_STAIRS.get().m_5456_());
			tabData.m_246326_(FnafVirusModModBlocks.BROWN_WOOL_STAIRS.get().m_5456_());
			tabData.m_246326_(FnafVirusModModBlocks.LIGHT_GRAY_WOOL_STAIRS.get().m_5456_());
			tabData.m_246326_(FnafVirusModModBlocks.LIGHT_GREEN_WOOL_STAIRS.get().m_5456_());
		} else if (tabData.getTabKey() == CreativeModeTabs.f_256837_) {
			// Without permissions this branch adds nothing, so this handler then puts
			// PORTAL_STAIRS in no tab at all.
			if (tabData.hasPermissions())
				tabData.m_246326_(FnafVirusModModBlocks.PORTAL_STAIRS.get().m_5456_());
		}
	}
}
