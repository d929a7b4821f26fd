// Stand-in for the game engine's sprite (outside code that no registry serves): position, size
// and rotation; it draws nothing.
package org.anddev.andengine.d.e;

public class b {
    private float x;
    private float y;
    private float width;
    private float height;
    private float rotation;

    public b(float x, float y, org.anddev.andengine.opengl.c.c.b region) {
        this.x = x;
        this.y = y;
        this.width = region.getWidth();
        this.height = region.getHeight();
    }

    public b(org.anddev.andengine.opengl.c.c.b region) {
        this(0.0f, 0.0f, region);
    }

    /** Position. */
    public void b(float x, float y) {
        this.x = x;
        this.y = y;
    }

    /** Size. */
    public void f(float width, float height) {
        this.width = width;
        this.height = height;
    }

    /** Rotation centre; only drawing needs it, and the stand-in draws nothing. */
    public void c(float x, float y) {
    }

    /** Rotation in degrees. */
    public void g(float degrees) {
        this.rotation = degrees;
    }

    public float getRotation() {
        return this.rotation;
    }

    public float e() {
        return this.x;
    }

    public float f() {
        return this.y;
    }

    public float c() {
        return this.width;
    }

    public float j() {
        return this.height;
    }
}
