/*
 * Tests the wallpaper service as WallpaperHost runs it on a 480x800 display: fitting the camera,
 * loading textures, laying out sprites, moving hands and gears each frame, and reacting to the
 * time zone, settings, scroll offset and touches. Frames run only when the main looper is idled,
 * so runFrames stands for elapsed time. Settings are written to the file the service reads and
 * checked on the scene right after commit.
 */
package com.vm.android.clockwork;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static com.vm.android.clockwork.WallpaperHost.CLOCK_FACE;
import static com.vm.android.clockwork.WallpaperHost.HOUR_HAND;
import static com.vm.android.clockwork.WallpaperHost.LEFT_GEAR1;
import static com.vm.android.clockwork.WallpaperHost.MINUTE_HAND;
import static com.vm.android.clockwork.WallpaperHost.RIGHT_GEAR1;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.MotionEvent;

import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import org.anddev.andengine.d.e.b;
import org.anddev.andengine.opengl.c.a_2;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h800dp")
public class WallpaperTest {
    private final Application application = RuntimeEnvironment.getApplication();

    private SharedPreferences settings() {
        return application.getSharedPreferences("com.vm.android.clockwork", Context.MODE_PRIVATE);
    }

    private static void runFrames(int seconds) {
        ShadowLooper.idleMainLooper(seconds, TimeUnit.SECONDS);
    }

    private static void assertAngle(float expected, float actual) {
        // Compares angles on the circle: adding 540 keeps Java's signed remainder positive, and
        // subtracting 180 centres the gap on zero. For 0.2 against 359.5: -359.3 % 360 is -359.3,
        // plus 540 is 180.7, % 360 is 180.7, and minus 180 gives 0.7, which passes.
        float difference = Math.abs(((expected - actual) % 360.0f + 540.0f) % 360.0f - 180.0f);
        assertTrue("expected " + expected + " but was " + actual, difference < 1.0f);
    }

    private static void assertHandsShow(Calendar time, float secondsSinceSync, WallpaperHost host) {
        // The hour hand turns 30 degrees an hour, 0.5 a minute and 1/120 a second; the minute hand
        // turns 6 a minute, 0.1 a second and 1/10 a second. At 3:20:30 with 20 s since the sync,
        // that gives 90 + 10 + 0.17 = 100.17 and 120 + 3 + 2 = 125. The hour hand leaves out the
        // seconds field, at most 0.5 degrees, which is within the tolerance.
        assertAngle(time.get(Calendar.HOUR) * 30.0f + time.get(Calendar.MINUTE) * 0.5f
                + secondsSinceSync / 120.0f, host.sprite(HOUR_HAND).getRotation());
        assertAngle(time.get(Calendar.MINUTE) * 6.0f + time.get(Calendar.SECOND) * 0.1f
                + secondsSinceSync / 10.0f, host.sprite(MINUTE_HAND).getRotation());
    }

    @Test
    public void startFitsTheCameraToTheDisplayAndAgainToTheSurface() {
        assertTrue(application instanceof ClockworkApplication);
        assertEquals("position", SettingKeys.positionSettingKey);
        WallpaperHost host = new WallpaperHost();
        // A 480x800 surface gives a 480x800 view whose left edge is at 240.
        assertEquals(240.0f, host.camera().a(), 0.0f);
        assertEquals(480.0f, host.camera().e(), 0.0f);
        assertEquals(800.0f, host.camera().f(), 0.0f);

        // Switching the qualifiers turns the configuration to landscape before the surface change,
        // as a rotation would.
        RuntimeEnvironment.setQualifiers("w800dp-h480dp");
        host.engine.onSurfaceChanged(null, 0, 800, 480);
        // The view keeps its centre at scene point (480, 400): 240 + 480/2 and 0 + 800/2 before, 0
        // + 960/2 and 112 + 576/2 after. 960x576 keeps the surface's 800:480 ratio.
        assertEquals(0.0f, host.camera().a(), 0.0f);
        assertEquals(112.0f, host.camera().c(), 0.0f);
        assertEquals(960.0f, host.camera().e(), 0.0f);
        assertEquals(576.0f, host.camera().f(), 0.0f);
    }

    @Test
    public void loadTexturesHandsThreeAtlasesWithElevenRegionsToTheEngine() {
        WallpaperHost host = new WallpaperHost();
        ClockTextures textures = host.service.getTextures();
        List<a_2> loaded = host.service.h().f().getLoaded();
        assertEquals(3, loaded.size());
        // The background and the second layer each get an atlas of their own, loaded last and
        // first; every other region shares the middle one.
        assertSame(loaded.get(2), textures.getBackgroundRegion().getTexture());
        assertSame(loaded.get(0), textures.getLayer2Region().getTexture());
        for (org.anddev.andengine.opengl.c.c.b region : new org.anddev.andengine.opengl.c.c.b[] {
                textures.getGear1Region(), textures.getGear2Region(), textures.getGear3Region(),
                textures.getGear4Region(), textures.getGear5Region(), textures.getLayer1Region(),
                textures.getClockFaceRegion(), textures.getHourHandRegion(), textures.getMinuteHandRegion()}) {
            assertSame(loaded.get(1), region.getTexture());
            assertEquals(16, region.getWidth());
        }
    }

    @Test
    public void createSpritesAttachesFifteenSpritesInTheDefaultLayout() {
        WallpaperHost host = new WallpaperHost();
        assertEquals(15, host.scene().getChildren().size());
        b gear = host.sprite(LEFT_GEAR1);
        assertEquals(298.0f, gear.e(), 0.0f);
        assertEquals(16.0f, gear.c(), 0.0f);
        // The default position puts the 192-wide face at (280, 264), so its centre x is 376.
        b face = host.sprite(CLOCK_FACE);
        assertEquals(280.0f, face.e(), 0.0f);
        assertEquals(264.0f, face.f(), 0.0f);
        assertEquals(192.0f, face.c(), 0.0f);
        assertEquals(367.7918f, host.sprite(HOUR_HAND).e(), 0.0f);
    }

    @Test
    public void handsSnapToTheClockOnResumeAndFramesMoveThemAndTheGears() {
        WallpaperHost host = new WallpaperHost();
        runFrames(20);
        assertHandsShow(Calendar.getInstance(), 20.0f, host);
        // Group 2's period of 80 s: 20 s is a quarter turn, the pair turning opposite ways.
        assertEquals(90.0f, host.sprite(RIGHT_GEAR1).getRotation(), 0.5f);
        assertEquals(-90.0f, host.sprite(LEFT_GEAR1).getRotation(), 0.5f);
    }

    @Test
    public void timeZoneBroadcastSnapsTheHandsToTheNewTime() {
        // The default zone is global to the JVM, so it is restored in finally for the tests that
        // follow.
        TimeZone zone = TimeZone.getDefault();
        try {
            TimeZone.setDefault(TimeZone.getTimeZone("GMT"));
            WallpaperHost host = new WallpaperHost();
            TimeZone.setDefault(TimeZone.getTimeZone("GMT+05:30"));
            // Without the broadcast the hands would still show GMT, 165 degrees off on the hour
            // hand (5.5 h x 30) and 180 degrees off on the minute hand (30 min x 6).
            application.sendBroadcast(new Intent(Intent.ACTION_TIMEZONE_CHANGED));
            runFrames(1);
            assertHandsShow(Calendar.getInstance(), 1.0f, host);
        } finally {
            TimeZone.setDefault(zone);
        }
    }

    @Test
    public void settingsGetDefaultsAndEachChangeReachesTheScene() {
        WallpaperHost host = new WallpaperHost();
        // Starting the service stores the defaults, position "2" and scroll "0", though the test
        // wrote nothing.
        assertEquals("2", settings().getString(SettingKeys.positionSettingKey, null));
        assertEquals("0", settings().getString(SettingKeys.scrollSettingKey, null));

        settings().edit().putString(SettingKeys.positionSettingKey, "1").commit();
        // Position "1" moves the face to x 460 and makes it 269 wide; switching back to "2"
        // restores x 280.
        assertEquals(460.0f, host.sprite(CLOCK_FACE).e(), 0.0f);
        assertEquals(269.0f, host.sprite(CLOCK_FACE).c(), 0.0f);
        settings().edit().putString(SettingKeys.positionSettingKey, "2").commit();
        assertEquals(280.0f, host.sprite(CLOCK_FACE).e(), 0.0f);

        // Gear speed 50% doubles group 2's period to 160 s: 20 s is an eighth of a turn.
        settings().edit().putInt(SettingKeys.gearGroup2SettingKey, 50).commit();
        runFrames(20);
        assertEquals(45.0f, host.sprite(RIGHT_GEAR1).getRotation(), 0.5f);
    }

    @Test
    public void savedPositionIsKeptAndLaysOutTheSceneAtStart() {
        // Written before the service starts, so startup must keep the saved value rather than
        // store the default "2".
        settings().edit().putString(SettingKeys.positionSettingKey, "1").commit();
        WallpaperHost host = new WallpaperHost();
        assertEquals("1", settings().getString(SettingKeys.positionSettingKey, null));
        assertEquals(460.0f, host.sprite(CLOCK_FACE).e(), 0.0f);
        assertEquals(84.0f, host.sprite(CLOCK_FACE).f(), 0.0f);
    }

    @Test
    public void offsetMovesTheCameraOnlyWhileScrollIsOn() {
        WallpaperHost host = new WallpaperHost();
        host.engine.onOffsetsChanged(1.0f, 0.0f, 0.5f, 0.0f, 0, 0);
        assertEquals(240.0f, host.camera().a(), 0.0f);
        // The stored offset applies as soon as scrolling is turned on.
        settings().edit().putString(SettingKeys.scrollSettingKey, "1").commit();
        assertEquals(480.0f, host.camera().a(), 0.0f);
        // With scrolling on, the left edge follows the offset across 0 to 480; turning scrolling
        // off recentres it at 240.
        host.engine.onOffsetsChanged(0.0f, 0.0f, 0.5f, 0.0f, 0, 0);
        assertEquals(0.0f, host.camera().a(), 0.0f);
        settings().edit().putString(SettingKeys.scrollSettingKey, "0").commit();
        assertEquals(240.0f, host.camera().a(), 0.0f);
    }

    private void tap(WallpaperHost host, float downX, float downY, float upX, float upY) {
        // Down and up share one timestamp but take separate positions, so a press and a release
        // can land in different places.
        long time = SystemClock.uptimeMillis();
        host.engine.onTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, downX, downY, 0));
        host.engine.onTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_UP, upX, upY, 0));
    }

    @Test
    public void tapDownAndUpOnTheClockFaceOpensDateSettings() {
        WallpaperHost host = new WallpaperHost();
        // The face spans scene x 280-472, y 264-455; the camera shows x from 240 at one pixel a unit.
        tap(host, 136, 359, 10, 10);
        tap(host, 10, 10, 136, 359);
        assertNull(shadowOf(application).getNextStartedActivity());
        tap(host, 136, 359, 140, 360);
        Intent intent = shadowOf(application).getNextStartedActivity();
        assertEquals(Settings.ACTION_DATE_SETTINGS, intent.getAction());
        // The intent is started from outside an activity, which Android allows only with
        // FLAG_ACTIVITY_NEW_TASK.
        assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }

    @Test
    public void destroyUnregistersTheTimeReceiver() {
        WallpaperHost host = new WallpaperHost();
        Intent timeChanged = new Intent(Intent.ACTION_TIME_CHANGED);
        // Starting the service registers one receiver for the time-changed broadcast; destroying
        // it through the controller must leave none.
        assertEquals(1, shadowOf(application).getReceiversForIntent(timeChanged).size());
        host.controller.destroy();
        assertTrue(shadowOf(application).getReceiversForIntent(timeChanged).isEmpty());
    }
}
