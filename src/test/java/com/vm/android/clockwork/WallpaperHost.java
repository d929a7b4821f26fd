package com.vm.android.clockwork;

import android.content.Context;
import android.service.wallpaper.WallpaperService;
import android.view.Display;
import android.view.WindowManager;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ServiceController;

/**
 * Does the system's part of running a live wallpaper, which Robolectric leaves out: creates the
 * service and its wallpaper engine, gives the engine the display's size as its surface and shows it.
 */
final class WallpaperHost {
    // Indices of the sprites in the order ClockScene.createSprites attaches them.
    static final int LEFT_GEAR1 = 1;
    static final int RIGHT_GEAR1 = 2;
    static final int CLOCK_FACE = 12;
    static final int HOUR_HAND = 13;
    static final int MINUTE_HAND = 14;

    final ServiceController<ClockworkWallpaperService> controller =
            Robolectric.buildService(ClockworkWallpaperService.class).create();
    final ClockworkWallpaperService service = controller.get();
    final WallpaperService.Engine engine = service.onCreateEngine();

    WallpaperHost() {
        Display display = ((WindowManager) service.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        engine.onSurfaceChanged(null, 0, display.getWidth(), display.getHeight());
        engine.onVisibilityChanged(true);
    }

    ClockScene scene() {
        return (ClockScene) service.h().getScene();
    }

    org.anddev.andengine.d.e.b sprite(int index) {
        return scene().getChildren().get(index);
    }

    org.anddev.andengine.c.a.a_2 camera() {
        return service.h().getCamera();
    }
}
