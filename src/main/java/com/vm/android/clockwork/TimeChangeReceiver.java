/*
 * Forwards every broadcast it receives to its listener without checking the action; the service's
 * intent filter limits it to time and time zone changes.
 */
package com.vm.android.clockwork;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class TimeChangeReceiver extends BroadcastReceiver {
    private TimeListener listener;

    public TimeChangeReceiver(TimeListener listener) {
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        this.listener.onTimeChanged();
    }
}
