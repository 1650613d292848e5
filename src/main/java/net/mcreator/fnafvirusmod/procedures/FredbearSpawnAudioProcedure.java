/*
 * Looks up the fnaf_virus_mod:fredbearspawn sound event and passes it to level.m_5594_ at the
 * BlockPos of (x, y, z), with no player, the HOSTILE source, volume 3.0 and pitch 0.9.
 */
package net.mcreator.fnafvirusmod.procedures;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.registries.ForgeRegistries;

public class FredbearSpawnAudioProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z) {
		if (!(world instanceof Level level))
			return;
		if (level.m_5776_())
			return;
		SoundEvent sound = ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("fnaf_virus_mod", "fredbearspawn"));
		// getValue gives null for a key with no registered sound, so the call is skipped then, as
		// it is for a non-Level world or when m_5776_() is true.
		if (sound == null)
			return;
		level.m_5594_(null, BlockPos.m_274561_(x, y, z), sound, SoundSource.HOSTILE, 3.0f, 0.9f);
	}
}
