// Stand-in of the game's class, for running the mod here: a block is a full solid cube unless its
// properties say noOcclusion.
package net.minecraft.world.level.block.state;

public abstract class BlockBehaviour {
	protected final Properties properties;

	protected BlockBehaviour(Properties properties) {
		this.properties = properties;
	}

	public static class Properties {
		boolean solid = true;

		public static Properties m_284310_() {
			return new Properties();
		}

		public static Properties m_60926_(BlockBehaviour block) {
			Properties copy = new Properties();
			copy.solid = block.properties.solid;
			return copy;
		}

		public Properties noOcclusion() {
			solid = false;
			return this;
		}
	}
}
