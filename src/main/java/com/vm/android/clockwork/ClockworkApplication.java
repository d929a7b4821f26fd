/*
 * Stores the application instance in a static field in onCreate, so code without a Context, such
 * as SettingKeys, can reach resources; getContext returns null before that.
 */
package com.vm.android.clockwork;

import android.app.Application;
import android.content.Context;

public class ClockworkApplication extends Application {

    private static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        ClockworkApplication.context = this;
    }

    public static Context getContext() {
        return ClockworkApplication.context;
    }
}
