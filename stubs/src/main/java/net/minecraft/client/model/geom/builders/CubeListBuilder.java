// Stand-in of the game's class, for running the mod here: nothing is drawn, so texture offsets are
// not kept.
package net.minecraft.client.model.geom.builders;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.model.geom.ModelPart;

public class CubeListBuilder {
	final List<ModelPart.Cube> cubes = new ArrayList<>();

	public static CubeListBuilder m_171558_() {
		return new CubeListBuilder();
	}

	public CubeListBuilder m_171514_(int u, int v) {
		return this;
	}

	public CubeListBuilder m_171481_(float minX, float minY, float minZ, float width, float height, float depth) {
		cubes.add(new ModelPart.Cube(minX, minY, minZ, width, height, depth));
		return this;
	}
}
