// Stand-in for the game engine's live wallpaper service (the engine is outside code that no
// registry serves). It passes the system's calls on to the subclass and the engine; it draws nothing.
package org.anddev.andengine.extension.ui.livewallpaper;

import android.service.wallpaper.WallpaperService;
import android.view.MotionEvent;
import android.view.SurfaceHolder;

import org.anddev.andengine.c.a_2;

public abstract class BaseLiveWallpaperService extends WallpaperService {
    private a_2 engine;

    /** Makes the engine. */
    public abstract a_2 a();

    /** The surface changed. */
    public abstract void b();

    /** Loads resources. */
    public abstract void c();

    /** Makes the scene. */
    public abstract org.anddev.andengine.d.c.b d();

    @Override
    public void onCreate() {
        super.onCreate();
        this.engine = a();
        c();
        this.engine.setScene(d());
    }

    /** The home screen's x offset, 0 to 1. */
    public void a(float xOffset) {
    }

    /** A touch on the wallpaper. */
    public void a(MotionEvent event) {
    }

    /** Resumes: the engine's frames run. */
    protected void e() {
        this.engine.start();
    }

    public a_2 h() {
        return this.engine;
    }

    @Override
    public Engine onCreateEngine() {
        return new Engine() {
            @Override
            public void onSurfaceChanged(SurfaceHolder holder, int format, int width, int height) {
                engine.getCamera().setSurfaceSize(width, height);
                b();
            }

            @Override
            public void onVisibilityChanged(boolean visible) {
                if (visible) {
                    e();
                } else {
                    engine.stop();
                }
            }

            @Override
            public void onOffsetsChanged(float xOffset, float yOffset, float xOffsetStep,
                    float yOffsetStep, int xPixelOffset, int yPixelOffset) {
                a(xOffset);
            }

            @Override
            public void onTouchEvent(MotionEvent event) {
                a(event);
            }
        };
    }
}
