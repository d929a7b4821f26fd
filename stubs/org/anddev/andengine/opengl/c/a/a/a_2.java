// Stand-in for the game engine's bitmap atlas (outside code that no registry serves).
package org.anddev.andengine.opengl.c.a.a;

import org.anddev.andengine.opengl.c.f;

public class a_2 extends org.anddev.andengine.opengl.c.a_2 {
    public a_2(f options) {
    }
}
