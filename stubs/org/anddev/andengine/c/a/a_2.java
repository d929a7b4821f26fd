// Stand-in for the game engine's camera (outside code that no registry serves): the part of the
// scene in view, and the size in pixels of the surface that shows it.
package org.anddev.andengine.c.a;

public class a_2 {
    private float minX;
    private float minY;
    private float width;
    private float height;
    private int surfaceWidth;
    private int surfaceHeight;

    public a_2(float x, float y, float width, float height) {
        a(x, y, width, height);
    }

    public void a(float x, float y, float width, float height) {
        this.minX = x;
        this.minY = y;
        this.width = width;
        this.height = height;
    }

    /** Moves the view so that its centre is at (centreX, centreY). */
    public void a(float centreX, float centreY) {
        this.minX = centreX - this.width / 2.0f;
        this.minY = centreY - this.height / 2.0f;
    }

    /** Min x. */
    public float a() {
        return this.minX;
    }

    /** Min y. */
    public float c() {
        return this.minY;
    }

    /** Width. */
    public float e() {
        return this.width;
    }

    /** Height. */
    public float f() {
        return this.height;
    }

    /** Centre y. */
    public float g() {
        return this.minY + this.height / 2.0f;
    }

    /** Surface width in pixels. */
    public int j() {
        return this.surfaceWidth;
    }

    /** Surface height in pixels. */
    public int k() {
        return this.surfaceHeight;
    }

    public void setSurfaceSize(int width, int height) {
        this.surfaceWidth = width;
        this.surfaceHeight = height;
    }
}
