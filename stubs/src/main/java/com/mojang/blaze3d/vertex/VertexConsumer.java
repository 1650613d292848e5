// Stand-in of the game's interface, for running the mod here: nothing is drawn.
package com.mojang.blaze3d.vertex;

public interface VertexConsumer {
}
