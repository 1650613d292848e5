/*
 * Registers a single sound event, fredbearspawn, in a deferred register, and both the registry id
 * and the ResourceLocation given to m_262824_ name fnaf_virus_mod:fredbearspawn, so the two stay
 * matched.
 */
package net.mcreator.fnafvirusmod.init;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class FnafVirusModModSounds {
	public static final DeferredRegister<SoundEvent> REGISTRY = DeferredRegister.create(ForgeRegistries.SOUND_EVENTS, "fnaf_virus_mod");
	public static final RegistryObject<SoundEvent> FREDBEARSPAWN = REGISTRY.register("fredbearspawn",
			() -> SoundEvent.m_262824_(new ResourceLocation("fnaf_virus_mod", "fredbearspawn")));
}
