// Stand-in for the game engine's texture region (outside code that no registry serves).
package org.anddev.andengine.opengl.c.c;

import org.anddev.andengine.opengl.c.a_2;

public class b {
    private final a_2 texture;
    private final int width;
    private final int height;

    public b(a_2 texture, int width, int height) {
        this.texture = texture;
        this.width = width;
        this.height = height;
    }

    public a_2 getTexture() {
        return this.texture;
    }

    public int getWidth() {
        return this.width;
    }

    public int getHeight() {
        return this.height;
    }
}
