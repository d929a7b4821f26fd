/*
 * Prints a walk through a wallpaper start instead of asserting anything: the settings file once
 * the service is created, the atlases loaded and the sprites in the scene, the camera's rectangle,
 * and the hand and gear angles after five seconds of frames. It then opens the settings screen and
 * prints each preference's title with the value stored under its key, and the labels of the
 * screen's two buttons.
 */
package com.vm.android.clockwork;

import android.content.SharedPreferences;
import android.preference.Preference;
import android.widget.Button;
import android.widget.ListAdapter;

import com.vm.android.clockwork.lite.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/**
 * The README's start: runs the wallpaper as Android starts one, on a 480x800 display, then opens
 * its settings screen. Not part of the test command.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h800dp")
public class StartWallpaper {
    @Test
    public void start() {
        WallpaperHost host = new WallpaperHost();
        SharedPreferences settings = host.service.getSharedPreferences("com.vm.android.clockwork", 0);
        System.out.println("service created: settings file " + settings.getAll());
        System.out.println("textures loaded: " + host.service.h().f().getLoaded().size() + " atlases; scene: "
                + host.scene().getChildren().size() + " sprites");
        System.out.println("surface 480x800: camera x " + host.camera().a() + ", y " + host.camera().c()
                + ", width " + host.camera().e() + ", height " + host.camera().f());
        // Idling the main looper for five seconds runs the engine's frame callback, posted every
        // 20 ms, so the hands have moved.
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        System.out.println("visible, after 5 s of frames: hour hand " + host.sprite(WallpaperHost.HOUR_HAND).getRotation() + " degrees, minute hand "
                + host.sprite(WallpaperHost.MINUTE_HAND).getRotation() + " degrees, gear1 pair " + host.sprite(WallpaperHost.RIGHT_GEAR1).getRotation()
                + " degrees");

        ClockworkWallpaperSettings screen = Robolectric.setupActivity(ClockworkWallpaperSettings.class);
        ListAdapter list = screen.getListView().getAdapter();
        for (int i = 0; i < list.getCount(); i++) {
            // The screen's list adapter holds the Preference objects themselves; the value is read
            // from the wallpaper's own file and is null if the key was never stored.
            Preference preference = (Preference) list.getItem(i);
            System.out.println("settings screen: " + preference.getTitle() + " = "
                    + settings.getString(preference.getKey(), null));
        }
        System.out.println("settings screen buttons: " + ((Button) screen.findViewById(R.id.unlock_button)).getText()
                + ", " + ((Button) screen.findViewById(R.id.show_app_button)).getText());
    }
}
