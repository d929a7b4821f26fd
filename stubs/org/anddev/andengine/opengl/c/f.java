// Stand-in for the game engine's texture options (outside code that no registry serves).
package org.anddev.andengine.opengl.c;

public class f {
    public static final f f = new f();
}
