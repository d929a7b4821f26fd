// Stand-in for the game engine's scene (outside code that no registry serves): it holds the
// attached sprites and gets the engine's frames; it draws nothing.
package org.anddev.andengine.d.c;

import java.util.ArrayList;
import java.util.List;

public class b {
    private final List<org.anddev.andengine.d.e.b> children = new ArrayList<org.anddev.andengine.d.e.b>();

    /** Attaches a sprite. */
    public void b(org.anddev.andengine.d.e.b sprite) {
        this.children.add(sprite);
    }

    public List<org.anddev.andengine.d.e.b> getChildren() {
        return this.children;
    }

    /** Called by the engine each frame. */
    public void onUpdate(float secondsElapsed) {
        f(secondsElapsed);
    }

    /** Per-frame hook. */
    protected void f(float secondsElapsed) {
    }
}
