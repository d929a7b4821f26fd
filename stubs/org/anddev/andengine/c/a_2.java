// Stand-in for the game engine's engine (outside code that no registry serves). It holds the
// scene and, while resumed, runs its frames on the main looper; it draws nothing.
package org.anddev.andengine.c;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import org.anddev.andengine.d.c.b;
import org.anddev.andengine.opengl.c.e;

public class a_2 {
    private static final long FRAME_MILLIS = 20;

    private final org.anddev.andengine.c.c.a_2 options;
    private final e textureManager = new e();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private b scene;
    private long lastFrame;

    private final Runnable frame = new Runnable() {
        @Override
        public void run() {
            long now = SystemClock.uptimeMillis();
            scene.onUpdate((now - lastFrame) / 1000.0f);
            lastFrame = now;
            handler.postDelayed(this, FRAME_MILLIS);
        }
    };

    public a_2(org.anddev.andengine.c.c.a_2 options) {
        this.options = options;
    }

    /** The texture manager. */
    public e f() {
        return this.textureManager;
    }

    public org.anddev.andengine.c.a.a_2 getCamera() {
        return this.options.getCamera();
    }

    public b getScene() {
        return this.scene;
    }

    public void setScene(b scene) {
        this.scene = scene;
    }

    public void start() {
        stop();
        this.lastFrame = SystemClock.uptimeMillis();
        this.handler.postDelayed(this.frame, FRAME_MILLIS);
    }

    public void stop() {
        this.handler.removeCallbacks(this.frame);
    }
}
