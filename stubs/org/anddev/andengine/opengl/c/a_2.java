// Stand-in for the game engine's texture (outside code that no registry serves).
package org.anddev.andengine.opengl.c;

public class a_2 {
}
