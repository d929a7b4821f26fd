// Stand-in for the game engine's engine options (outside code that no registry serves).
package org.anddev.andengine.c.c;

import org.anddev.andengine.c.c.a.b;

public class a_2 {
    private final org.anddev.andengine.c.a.a_2 camera;

    public a_2(b resolutionPolicy, org.anddev.andengine.c.a.a_2 camera) {
        this.camera = camera;
    }

    /** The render options; with no renderer they are these options themselves. */
    public a_2 b() {
        return this;
    }

    public org.anddev.andengine.c.a.a_2 getCamera() {
        return this.camera;
    }
}
