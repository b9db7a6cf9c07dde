// Stand-in for the game's GL renderer: only the model matrix, which the mob renderers transform.
package net.minecraft.client.render.renderer;

import org.joml.Matrix4f;

public final class GLRenderer {
    private static final Matrix4f MODEL = new Matrix4f();

    public static Matrix4f modelM4f() {
        return MODEL;
    }
}
