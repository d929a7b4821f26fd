// Stand-in for the game engine's resolution policy (outside code that no registry serves).
package org.anddev.andengine.c.c.a;

public class b {
}
