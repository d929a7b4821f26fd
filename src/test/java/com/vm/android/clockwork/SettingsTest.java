/*
 * Drives the settings activity under Robolectric on a 480x800 display: its two preferences, the
 * market pages its unlock and show-app buttons open, and the rate prompt that the back key raises.
 * The helpers open a fresh activity, press back and return the newest dialog, read the saved stop
 * flag, and pop the next started activity to check that it is a VIEW intent for a given URI. The
 * stop flag lives in the activity's rate preferences, so a choice made in one activity decides
 * what back does in the next.
 */
package com.vm.android.clockwork;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.preference.ListPreference;

import com.vm.android.clockwork.lite.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h800dp")
public class SettingsTest {

    private static ClockworkWallpaperSettings open() {
        return Robolectric.setupActivity(ClockworkWallpaperSettings.class);
    }

    private static void assertOpened(String uri, ClockworkWallpaperSettings settings) {
        // Popping the intent means each call checks one start, so two clicks need two calls, in
        // click order.
        Intent intent = shadowOf(settings).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(uri, intent.getDataString());
    }

    private static Dialog pressBack(ClockworkWallpaperSettings settings) {
        settings.onBackPressed();
        return ShadowDialog.getLatestDialog();
    }

    private static boolean stopFlag(ClockworkWallpaperSettings settings) {
        // False when the flag was never written.
        return settings.getRatePreferences().getBoolean("stop_rate", false);
    }

    @Test
    public void screenShowsBothSettingsAndAScrollChangeReachesTheRunningWallpaper() {
        // The host comes first so that a running wallpaper exists when the setting changes.
        WallpaperHost host = new WallpaperHost();
        ClockworkWallpaperSettings settings = open();
        assertEquals(2, settings.getListView().getAdapter().getCount());
        ((ListPreference) settings.findPreference(SettingKeys.scrollSettingKey)).setValue("1");
        // With scrolling on, an x offset of 1.0 puts the camera's left edge at 480, against 240
        // when it is centred.
        host.engine.onOffsetsChanged(1.0f, 0.0f, 0.5f, 0.0f, 0, 0);
        assertEquals(480.0f, host.camera().a(), 0.0f);
    }

    @Test
    public void unlockAndShowAppOpenTheirMarketPages() {
        ClockworkWallpaperSettings settings = open();
        settings.findViewById(R.id.unlock_button).performClick();
        assertOpened("market://details?id=com.vm.android.clockwork", settings);
        settings.findViewById(R.id.show_app_button).performClick();
        assertOpened("market://details?id=com.vm.android.liveweather.aegl.lite", settings);
    }

    @Test
    public void rateAndOkSetTheStopFlagOpenTheLiteMarketPageAndClose() {
        for (int button : new int[] {R.id.rate_button, R.id.ok_button}) {
            ClockworkWallpaperSettings settings = open();
            // Cleared on each pass: a stop flag left by the first button would make back close
            // without a prompt on the second.
            settings.getRatePreferences().edit().clear().commit();
            pressBack(settings).findViewById(button).performClick();
            assertTrue(stopFlag(settings));
            assertOpened("market://details?id=com.vm.android.clockwork.lite", settings);
            assertTrue(settings.isFinishing());
        }
    }

    @Test
    public void laterClosesAndThePromptComesBack() {
        ClockworkWallpaperSettings settings = open();
        Dialog prompt = pressBack(settings);
        prompt.findViewById(R.id.later_button).performClick();
        assertTrue(settings.isFinishing());
        assertFalse(stopFlag(settings));
        // The flag is still false, so back on a new activity shows a new prompt, not the old one.
        Dialog again = pressBack(open());
        assertNotSame(prompt, again);
        assertTrue(again.isShowing());
    }

    @Test
    public void noThanksClosesAndBackThenJustCloses() {
        ClockworkWallpaperSettings settings = open();
        Dialog prompt = pressBack(settings);
        prompt.findViewById(R.id.no_thanks_button).performClick();
        assertTrue(stopFlag(settings));
        assertNull(shadowOf(settings).getNextStartedActivity());
        assertTrue(settings.isFinishing());

        ClockworkWallpaperSettings again = open();
        // With the flag set, back shows no dialog, so the newest dialog is still the first prompt
        // and the activity just finishes.
        assertEquals(prompt, pressBack(again));
        assertTrue(again.isFinishing());
    }
}
