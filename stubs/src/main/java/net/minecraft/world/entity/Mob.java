// Stand-in of the game's class, for running the mod here: a mob's server tick also runs its
// navigation, then its move and look controls.
package net.minecraft.world.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.util.RandomSource;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.control.LookControl;
import net.minecraft.world.entity.ai.control.MoveControl;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.ServerLevelAccessor;

/**
 * Each mob gets its own navigation, move control and look control, and getTarget gives null until
 * m_6710_ sets one.
 */
public abstract class Mob extends LivingEntity {
	private final PathNavigation navigation = new PathNavigation(this);
	private final MoveControl moveControl = new MoveControl(this);
	private final LookControl lookControl = new LookControl(this);
	private LivingEntity target;

	protected Mob(EntityType<? extends Mob> type, Level level) {
		super(type, level);
	}

	public static AttributeSupplier.Builder m_21552_() {
		// Holds only three attributes, f_22279_ at its default 0.7 and f_22277_ lowered from 32 to
		// 16; the game's set has more.
		return new AttributeSupplier.Builder().add(Attributes.f_22276_).add(Attributes.f_22279_).m_22268_(Attributes.f_22277_, 16);
	}

	/**
	 * The stand-in's spawn rule: a full solid block under the cell.
	 */
	public static boolean m_217057_(EntityType<? extends Mob> type, LevelAccessor level, MobSpawnType reason, BlockPos pos, RandomSource random) {
		return level.m_8055_(pos.m_7495_()).m_60838_(level, pos.m_7495_());
	}

	public SpawnGroupData m_6518_(ServerLevelAccessor level, DifficultyInstance difficulty, MobSpawnType reason, SpawnGroupData spawnData, CompoundTag tag) {
		return spawnData;
	}

	@Override
	public void tick() {
		super.tick();
		if (m_9236_().f_46443_)
			return;
		navigation.tick();
		moveControl.tick();
		lookControl.tick();
	}

	public PathNavigation m_21573_() {
		return navigation;
	}

	public MoveControl m_21566_() {
		return moveControl;
	}

	public LookControl m_21563_() {
		return lookControl;
	}

	public LivingEntity getTarget() {
		return target;
	}

	public void m_6710_(LivingEntity target) {
		this.target = target;
	}
}
