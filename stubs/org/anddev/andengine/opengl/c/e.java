// Stand-in for the game engine's texture manager (outside code that no registry serves): it keeps
// the textures it is given to load.
package org.anddev.andengine.opengl.c;

import java.util.ArrayList;
import java.util.List;

public class e {
    private final List<a_2> loaded = new ArrayList<a_2>();

    /** Loads a texture. */
    public void a(a_2 texture) {
        this.loaded.add(texture);
    }

    public List<a_2> getLoaded() {
        return this.loaded;
    }
}
