// Stand-in of the game's class, for running the mod here: the pose matrix, with nothing drawn.
package com.mojang.blaze3d.vertex;

import org.joml.Matrix4f;

public class PoseStack {
	private final Matrix4f pose = new Matrix4f();

	public void m_85841_(float x, float y, float z) {
		pose.scale(x, y, z);
	}

	public Matrix4f pose() {
		return pose;
	}
}
