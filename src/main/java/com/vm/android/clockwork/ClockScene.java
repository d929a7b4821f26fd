/*
 * Draws an animated clockwork scene and keeps its two hands tied to the wall clock. createSprites
 * builds fifteen sprites from the service's ClockTextures, gives them starting values and passes
 * each to the scene's b. applyLayout then sets the face and hands for one of two layouts, chosen
 * by alternatePosition. syncWithClock records the current hand angles and zeroes elapsedTime, and
 * the per-frame f adds the elapsed seconds to that base, so until syncWithClock runs both base
 * angles are 0. The gear period setters turn speed factors into seconds per turn.
 */
package com.vm.android.clockwork;

import java.util.Calendar;

import org.anddev.andengine.d.e.b;

public final class ClockScene extends org.anddev.andengine.d.c.b {
    private b background;
    private b clockFace;
    private b gear3;
    private b gear4Center;
    private b gear4Left;
    private b gear4Right;
    private b gear5;
    /**
     * Hour hand angle in degrees at the last syncWithClock; f adds the time elapsed since then.
     */
    private float hourAngle;
    private b hourHand;
    private b layer1;
    private b layer2;
    private b leftGear1;
    private b leftGear2;
    private float minuteAngle;
    private b minuteHand;
    private b rightGear1;
    private b rightGear2;
    private ClockworkWallpaperService service;
    /**
     * Seconds accumulated by f since the last syncWithClock; it drives both the hands and the gear
     * angle.
     */
    private float elapsedTime;
    /**
     * Selects which values applyLayout writes; false until setAlternatePosition is called.
     */
    private boolean alternatePosition;
    /**
     * f reads this period to compute the angle for leftGear1 and rightGear1.
     */
    private float gearGroup2Period;
    private float gearGroup3Period;
    private float gearGroup5Period;
    private float gearGroup4Period;
    private float gearGroup1Period;

    public ClockScene(ClockworkWallpaperService service) {
        // Every period starts at 1 second per turn until the service pushes preference values
        // through the setters.
        this.elapsedTime = 0.0f;
        this.alternatePosition = false;
        this.gearGroup2Period = 1.0f;
        this.gearGroup3Period = 1.0f;
        this.gearGroup5Period = 1.0f;
        this.gearGroup4Period = 1.0f;
        this.gearGroup1Period = 1.0f;
        this.service = service;
    }

    /**
     * The alternate branch repeats the coordinates createSprites passes to the constructors
     * (460,84 for the face, 583,140 and 584,98 for the hands), and the default branch runs only
     * when alternatePosition is false.
     */
    private void applyLayout() {
        if (this.alternatePosition) {
            this.clockFace.b(460.0f, 84.0f);
            this.clockFace.f(269.0f, 267.0f);
            this.hourHand.b(583.0f, 140.0f);
            this.hourHand.f(20.0f, 88.0f);
            this.hourHand.c(10.0f, 78.0f);
            this.minuteHand.b(584.0f, 98.0f);
            this.minuteHand.f(19.0f, 130.0f);
            this.minuteHand.c(9.0f, 121.0f);
            return;
        }
        this.clockFace.b(280.0f, 264.0f);
        this.clockFace.f(192.0f, 190.5725f);
        this.hourHand.b(367.7918f, 303.97028f);
        this.hourHand.f(14.275093f, 62.81041f);
        this.hourHand.c(7.1375465f, 55.672863f);
        this.minuteHand.b(368.50558f, 273.99255f);
        this.minuteHand.f(13.561338f, 92.7881f);
        this.minuteHand.c(6.423792f, 86.36431f);
    }

    public void createSprites() {
        // The regions are read here, so textures.loadTextures must already have run; before that
        // the getters return null.
        ClockTextures textures = this.service.getTextures();
        this.background = new b(0.0f, 0.0f, textures.getBackgroundRegion());
        this.leftGear1 = new b(298.0f, 25.0f, textures.getGear1Region());
        this.rightGear1 = new b(344.0f, 180.0f, textures.getGear1Region());
        this.leftGear2 = new b(647.0f, 431.0f, textures.getGear2Region());
        this.rightGear2 = new b(685.0f, 273.0f, textures.getGear2Region());
        this.gear3 = new b(548.0f, 21.0f, textures.getGear3Region());
        this.gear4Left = new b(471.0f, 641.0f, textures.getGear4Region());
        this.gear4Right = new b(301.0f, 474.0f, textures.getGear4Region());
        // gear4Center is built from the region alone, without the coordinates the other sprites
        // get.
        this.gear4Center = new b(textures.getGear4Region());
        this.layer1 = new b(510.0f, 201.0f, textures.getLayer1Region());
        this.gear5 = new b(369.0f, 251.0f, textures.getGear5Region());
        this.layer2 = new b(0.0f, 0.0f, textures.getLayer2Region());
        this.clockFace = new b(460.0f, 84.0f, textures.getClockFaceRegion());
        this.hourHand = new b(583.0f, 140.0f, textures.getHourHandRegion());
        this.minuteHand = new b(584.0f, 98.0f, textures.getMinuteHandRegion());
        // Sprites sharing a region receive the same c values, except gear4Center, which takes 94
        // like gear3 instead of 122 like the other gear4 sprites.
        this.leftGear1.c(84.0f, 83.0f);
        this.rightGear1.c(84.0f, 83.0f);
        this.leftGear2.c(84.0f, 83.0f);
        this.rightGear2.c(84.0f, 83.0f);
        this.gear3.c(94.0f, 94.0f);
        this.gear4Left.c(122.0f, 122.0f);
        this.gear4Right.c(122.0f, 122.0f);
        this.gear4Center.c(94.0f, 94.0f);
        this.gear5.c(208.5f, 208.5f);
        // Applying the layout here means a flag stored before the sprites existed still takes
        // effect.
        applyLayout();
        // Each sprite goes to the scene's b in this fixed sequence, background first and the two
        // hands last.
        b(this.background);
        b(this.leftGear1);
        b(this.rightGear1);
        b(this.leftGear2);
        b(this.rightGear2);
        b(this.gear3);
        b(this.gear4Left);
        b(this.gear4Right);
        b(this.gear4Center);
        b(this.layer1);
        b(this.gear5);
        b(this.layer2);
        b(this.clockFace);
        b(this.hourHand);
        b(this.minuteHand);
    }

    /**
     * Returns false until createSprites has built clockFace. The comparisons are strict, so a
     * point exactly on any of the four bounds counts as outside.
     */
    public boolean isTouchOnClockFace(float x, float y) {
        return this.clockFace == null ? false
                : x > this.clockFace.e()
                        && x < this.clockFace.e() + this.clockFace.c()
                        && y > this.clockFace.f()
                        && y < this.clockFace.f() + this.clockFace.j();
    }

    // Position setting "1" selects the alternate layout; otherwise the default layout is applied.
    public void setAlternatePosition(boolean alternatePosition) {
        this.alternatePosition = alternatePosition;
        // Before createSprites the flag is only stored; createSprites calls applyLayout itself, so
        // the stored value still applies.
        if (this.clockFace != null) {
            applyLayout();
        }
    }

    public void setGearGroup5Period(float speed) {
        // Groups 3, 4 and 5 follow the same 80 / speed rule as group 2.
        this.gearGroup5Period = 80.0f / speed;
    }

    public void setGearGroup4Period(float speed) {
        this.gearGroup4Period = 80.0f / speed;
    }

    public void setGearGroup3Period(float speed) {
        this.gearGroup3Period = 80.0f / speed;
    }

    public void setGearGroup2Period(float speed) {
        // Speed 1.0 gives 80 s per turn and 2.0 gives 40 s. Speed 0 yields Infinity, and f then
        // computes an angle of 0, since elapsedTime % Infinity / Infinity is 0.
        this.gearGroup2Period = 80.0f / speed;
    }

    public void setGearGroup1Period(float speed) {
        // Group 1 divides 50 instead of 80, so the same factor gives a shorter period: 1.0 gives
        // 50 s per turn.
        this.gearGroup1Period = 50.0f / speed;
    }

    /**
     * Calendar.HOUR runs 0-11. At 3:30:00 the hour hand is 90 + 15 = 105 degrees and the minute
     * hand is 180. Resetting elapsedTime makes f() count from this moment.
     */
    public void syncWithClock() {
        this.elapsedTime = 0.0f;
        Calendar nowTime = Calendar.getInstance();
        // The hour term adds 30 degrees per hour and the minute term half a degree per minute;
        // seconds are left out here.
        this.hourAngle = (nowTime.get(Calendar.HOUR) * 360) / 12.0f + ((nowTime.get(Calendar.MINUTE) * 30) / 60.0f);
        // The minute term adds 6 degrees per minute and the second term 0.1 degree per second: at
        // 20 minutes 30 seconds the angle is 120 + 3 = 123.
        this.minuteAngle = ((nowTime.get(Calendar.MINUTE) * 360) / 60.0f) + ((nowTime.get(Calendar.SECOND) * 6) / 60.0f);
    }

    /**
     * Per-frame update: advances elapsedTime by the frame's seconds and recomputes the gear and
     * hand angles from it.
     */
    protected void f(float pSecondsElapsed) {
        super.f(pSecondsElapsed);
        this.elapsedTime += pSecondsElapsed;
        // Subtracting 1e38 once elapsedTime passes it keeps the value below the float maximum of
        // about 3.4e38.
        if (this.elapsedTime > 1.0E38d) {
            this.elapsedTime = (float) (this.elapsedTime - 1.0E38d);
        }
        // The fraction of the current turn times 360: with a period of 80 s and elapsedTime 20,
        // the angle is 20 / 80 × 360 = 90.
        float rotationAngle = ((this.elapsedTime % this.gearGroup2Period) / this.gearGroup2Period) * 360.0f;
        // leftGear1 gets the negated angle and rightGear1 the same angle, so the two receive
        // opposite signs.
        this.leftGear1.g(-rotationAngle);
        this.rightGear1.g(rotationAngle);
        // 43200 seconds is 12 hours, so the hour hand gains 30 degrees per elapsed hour on top of
        // hourAngle.
        this.hourHand.g(this.hourAngle + ((360.0f * (this.elapsedTime % 43200.0f)) / 43200.0f));
        // One full turn per 3600 seconds: 15 minutes after the last sync the minute hand sits at
        // minuteAngle + 90.
        this.minuteHand.g(this.minuteAngle + (((this.elapsedTime % 3600.0f) / 3600.0f) * 360.0f));
    }
}
