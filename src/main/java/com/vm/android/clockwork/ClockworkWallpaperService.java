/*
 * Runs the clockwork scene as a live wallpaper and connects it to the display size, scroll offset,
 * touches, preferences and clock changes. The constructor creates the ClockTextures and
 * ClockScene. c loads the textures, registers a receiver for time and time zone changes and
 * applies every stored preference. d builds the sprites and returns the scene, and e and
 * onTimeChanged resync the hands. updateCamera fits the view to the display, and scrollEnabled and
 * scrollOffset decide the value applyScrollOffset or refreshScrollPosition passes to the camera.
 */
package com.vm.android.clockwork;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.PointF;
import android.provider.Settings;
import android.view.Display;
import android.view.MotionEvent;
import android.view.WindowManager;

import org.anddev.andengine.c.a.a_2;
import org.anddev.andengine.extension.ui.livewallpaper.BaseLiveWallpaperService;

public class ClockworkWallpaperService extends BaseLiveWallpaperService
        implements SharedPreferences.OnSharedPreferenceChangeListener, TimeListener {

    /**
     * Created in c and unregistered in onDestroy.
     */
    private TimeChangeReceiver timeReceiver;
    private ClockTextures textures;
    private ClockScene clockScene;
    /**
     * True only between an ACTION_DOWN on the clock face and the next ACTION_UP.
     */
    private boolean pressed = false;

    private boolean scrollEnabled = false;
    /**
     * Last offset from a(float), kept even while scrolling is off so it applies as soon as
     * scrolling is enabled.
     */
    private float scrollOffset = 0.0f;
    private a_2 camera;

    public ClockworkWallpaperService() {
        textures = new ClockTextures(this);
        clockScene = new ClockScene(this);
    }

    /**
     * Converts event coordinates into the space isTouchOnClockFace tests, using the camera field,
     * so updateCamera must have run first.
     */
    private PointF toScenePoint(float x, float y) {
        x = x / this.camera.j();
        y = y / this.camera.k();
        x = this.camera.a() + (x * this.camera.e());
        y = this.camera.c() + (y * this.camera.f());
        return new PointF(x, y);
    }

    // Fits the 960x800 scene to the aspect ratio of the display.
    private a_2 updateCamera() {
        int x = 0;
        int y = 0;
        int width = 960;
        int height = 800;
        Display display = ((WindowManager) getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();

        // Portrait keeps the full 800 height and narrows the width: 1080x1920 gives width 800 ×
        // 1080 / 1920 = 450 and x = (960 − 450) / 2 = 255. Landscape keeps 960 and trims the
        // height: 1920x1080 gives height 540 and y = 130. A square display takes the else branch,
        // giving height 960 and y = −80.
        if (display.getWidth() < display.getHeight()) {
            width = 800 * display.getWidth() / display.getHeight();
            x = (960 - width) / 2;
        } else {
            height = 960 * display.getHeight() / display.getWidth();
            y = (800 - height) / 2;
        }

        // After the first call the existing camera is reused, receiving the new values through its
        // a instead of a new object being built.
        if (this.camera == null) {
            this.camera = new a_2(x, y, width, height);
        } else {
            this.camera.a(x, y, width, height);
        }
        // The scroll state is reapplied after every recomputation.
        refreshScrollPosition();
        return this.camera;
    }

    private void applyScrollOffset() {
        // With scrollOffset 0.5 and camera.e() returning 450, scrollPosition is 0.5 × 510 = 255
        // and the value passed is 255 + 225 = 480; offset 0 gives 225 and offset 1 gives 735.
        float scrollPosition = this.scrollOffset * (960.0f - this.camera.e());
        this.camera.a(scrollPosition + (this.camera.e() / 2.0f), this.camera.g());
    }

    private void refreshScrollPosition() {
        if (this.camera != null) {
            if (this.scrollEnabled) {
                applyScrollOffset();
            } else {
                // 480 is half of the 960 scene width, which equals what applyScrollOffset computes
                // for offset 0.5 whatever e() returns.
                this.camera.a(480.0f, this.camera.g());
            }
        }
    }

    public org.anddev.andengine.c.a_2 a() {
        // The engine options are built from updateCamera's result, so the camera field exists from
        // here on.
        org.anddev.andengine.c.c.a_2 engineOptions = new org.anddev.andengine.c.c.a_2(
                new org.anddev.andengine.c.c.a.b(), updateCamera());
        engineOptions.b().b();
        return new org.anddev.andengine.c.a_2(engineOptions);
    }

    public void a(float xOffset) {
        this.scrollOffset = xOffset;
        if (this.scrollEnabled && this.camera != null) {
            applyScrollOffset();
        }
    }

    public void a(MotionEvent event) {
        super.a(event);
        // A tap counts only if both the down and the up land on the clock face.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            PointF position = toScenePoint(event.getX(), event.getY());
            this.pressed = this.clockScene.isTouchOnClockFace(position.x, position.y);
        } else if (event.getAction() == MotionEvent.ACTION_UP && this.pressed) {
            // pressed is cleared before the second test, so a later up without a new down does
            // nothing.
            this.pressed = false;
            PointF position = toScenePoint(event.getX(), event.getY());
            if (this.clockScene.isTouchOnClockFace(position.x, position.y)) {
                // FLAG_ACTIVITY_NEW_TASK is required because the activity is started from a
                // service rather than from an activity.
                startActivity(new Intent(Settings.ACTION_DATE_SETTINGS).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            }
        }
    }

    public void b() {
        // Recomputes the fitted view from the current display size.
        updateCamera();
    }

    public void c() {
        // createSprites in d reads the regions loaded here, so d depends on this call having run.
        textures.loadTextures();
        timeReceiver = new TimeChangeReceiver(this);
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_TIME_CHANGED);
        filter.addAction(Intent.ACTION_TIMEZONE_CHANGED);
        registerReceiver(timeReceiver, filter);
        SharedPreferences settings = getSharedPreferences("com.vm.android.clockwork", Context.MODE_PRIVATE);
        // Seeds position "2" (default layout) and scroll "0" (off) only when absent, so values the
        // user already chose are kept.
        if (!settings.contains(SettingKeys.positionSettingKey)) {
            settings.edit().putString(SettingKeys.positionSettingKey, "2").commit();
        }
        if (!settings.contains(SettingKeys.scrollSettingKey)) {
            settings.edit().putString(SettingKeys.scrollSettingKey, "0").commit();
        }
        // The null key makes onSharedPreferenceChanged apply every setting once here; later
        // changes arrive with their key through the registered listener.
        settings.registerOnSharedPreferenceChangeListener(this);
        onSharedPreferenceChanged(settings, null);
    }

    public org.anddev.andengine.d.c.b d() {
        // createSprites needs loaded textures and applies the stored layout flag.
        this.clockScene.createSprites();
        return this.clockScene;
    }

    protected void e() {
        // The hands are synced before super.e(), so they read the current time whenever e runs.
        this.clockScene.syncWithClock();
        super.e();
    }

    public void onTimeChanged() {
        this.clockScene.syncWithClock();
    }

    public ClockTextures getTextures() {
        return this.textures;
    }

    public void onDestroy() {
        unregisterReceiver(this.timeReceiver);
        super.onDestroy();
    }

    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        // A null key applies every branch; otherwise only the branch matching the key runs.
        if (key == null || SettingKeys.positionSettingKey.equals(key)) {
            this.clockScene.setAlternatePosition("1".equals(sharedPreferences.getString(SettingKeys.positionSettingKey, "2")));
        }
        if (key == null || SettingKeys.gearGroup1SettingKey.equals(key)) {
            // Stored ints are percentages: the default 100 gives speed 1.0, so group 1 gets a 50 s
            // period and groups 2 to 5 get 80 s; 200 halves those.
            this.clockScene.setGearGroup1Period(sharedPreferences.getInt(SettingKeys.gearGroup1SettingKey, 100) / 100.0f);
        }
        if (key == null || SettingKeys.gearGroup2SettingKey.equals(key)) {
            this.clockScene.setGearGroup2Period(sharedPreferences.getInt(SettingKeys.gearGroup2SettingKey, 100) / 100.0f);
        }
        if (key == null || SettingKeys.gearGroup3SettingKey.equals(key)) {
            this.clockScene.setGearGroup3Period(sharedPreferences.getInt(SettingKeys.gearGroup3SettingKey, 100) / 100.0f);
        }
        if (key == null || SettingKeys.gearGroup4SettingKey.equals(key)) {
            this.clockScene.setGearGroup4Period(sharedPreferences.getInt(SettingKeys.gearGroup4SettingKey, 100) / 100.0f);
        }
        if (key == null || SettingKeys.gearGroup5SettingKey.equals(key)) {
            this.clockScene.setGearGroup5Period(sharedPreferences.getInt(SettingKeys.gearGroup5SettingKey, 100) / 100.0f);
        }
        if (key == null || SettingKeys.scrollSettingKey.equals(key)) {
            // Only "1" enables scrolling; refreshScrollPosition then applies either the stored
            // offset or the fixed 480.
            this.scrollEnabled = "1".equals(sharedPreferences.getString(SettingKeys.scrollSettingKey, "0"));
            refreshScrollPosition();
        }
    }
}
