/*
 * Loads every image the scene draws into three texture atlases and hands out the resulting
 * regions. loadTextures fills backgroundAtlas with one image, the shared gear1Atlas with nine and
 * layer2Atlas with one, then registers all three with the texture manager reached through the
 * service. ClockScene.createSprites reads the regions through the getters, so loadTextures must
 * run first.
 */
package com.vm.android.clockwork;

import com.vm.android.clockwork.lite.R;

import org.anddev.andengine.opengl.c.a.a.a_2;
import org.anddev.andengine.opengl.c.c.b;
import org.anddev.andengine.opengl.c.e;
import org.anddev.andengine.opengl.c.f;

public final class ClockTextures {
    private a_2 backgroundAtlas;
    private b backgroundRegion;
    private a_2 gear1Atlas;
    private b gear1Region;
    private b gear2Region;
    private b gear3Region;
    private b gear4Region;
    private b gear5Region;
    private b layer1Region;
    private a_2 layer2Atlas;
    private b layer2Region;
    private b minuteHandRegion;
    private b hourHandRegion;
    private b clockFaceRegion;
    private ClockworkWallpaperService service;

    public ClockTextures(ClockworkWallpaperService service) {
        this.service = service;
    }

    public void loadTextures() {
        this.backgroundAtlas = new a_2(f.f);
        this.backgroundRegion = org.anddev.andengine.opengl.c.a.a.b.a(
                this.backgroundAtlas, service, R.drawable.background, 0, 0);
        this.gear1Atlas = new a_2(f.f);
        // Nine regions share gear1Atlas, each given its own pair of integers after the drawable
        // id; no two of the nine repeat a pair.
        this.gear1Region = org.anddev.andengine.opengl.c.a.a.b.a(this.gear1Atlas, service, R.drawable.gear1, 404, 0);
        this.gear2Region = org.anddev.andengine.opengl.c.a.a.b.a(this.gear1Atlas, service, R.drawable.gear2, 404, 168);
        this.gear3Region = org.anddev.andengine.opengl.c.a.a.b.a(this.gear1Atlas, service, R.drawable.gear3, 572, 0);
        this.gear4Region = org.anddev.andengine.opengl.c.a.a.b.a(this.gear1Atlas, service, R.drawable.gear4, 404, 336);
        this.gear5Region = org.anddev.andengine.opengl.c.a.a.b.a(this.gear1Atlas, service, R.drawable.gear5, 0, 599);
        this.layer1Region = org.anddev.andengine.opengl.c.a.a.b.a(this.gear1Atlas, service, R.drawable.layer1, 0, 0);
        this.clockFaceRegion = org.anddev.andengine.opengl.c.a.a.b.a(
                this.gear1Atlas, service, R.drawable.clockface, 417, 757);
        this.hourHandRegion = org.anddev.andengine.opengl.c.a.a.b.a(
                this.gear1Atlas, service, R.drawable.hourhand, 591, 188);
        this.minuteHandRegion = org.anddev.andengine.opengl.c.a.a.b.a(
                this.gear1Atlas, service, R.drawable.minutehand, 572, 188);
        this.layer2Atlas = new a_2(f.f);
        this.layer2Region = org.anddev.andengine.opengl.c.a.a.b.a(this.layer2Atlas, service, R.drawable.layer2, 0, 0);
        e textureManager = service.h().f();
        // All three atlases go to textureManager, last to first; a new atlas must be added to this
        // array as well.
        org.anddev.andengine.opengl.c.a_2[] textures = {this.backgroundAtlas, this.gear1Atlas, this.layer2Atlas};
        // Walking the array from index 2 down to 0 registers layer2Atlas first and backgroundAtlas
        // last.
        int i = textures.length - 1;
        while (i >= 0) {
            textureManager.a(textures[i]);
            i--;
        }
    }

    /**
     * Each getter returns the region as loaded: null before loadTextures, and not reloaded
     * afterwards.
     */
    public b getBackgroundRegion() {
        return this.backgroundRegion;
    }

    public b getGear1Region() {
        return this.gear1Region;
    }

    public b getGear2Region() {
        return this.gear2Region;
    }

    public b getGear3Region() {
        return this.gear3Region;
    }

    public b getGear4Region() {
        return this.gear4Region;
    }

    public b getGear5Region() {
        return this.gear5Region;
    }

    public b getLayer1Region() {
        return this.layer1Region;
    }

    public b getLayer2Region() {
        return this.layer2Region;
    }

    public b getClockFaceRegion() {
        return this.clockFaceRegion;
    }

    public b getHourHandRegion() {
        return this.hourHandRegion;
    }

    public b getMinuteHandRegion() {
        return this.minuteHandRegion;
    }
}
