package com.vm.android.clockwork;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Forwards time and time-zone broadcasts to the listener and ignores the intent contents.
 */
public class TimeChangeReceiver extends BroadcastReceiver {
    private TimeListener l;

    public TimeChangeReceiver(TimeListener l) {
        this.l = l;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        this.l.onTimeChanged();
    }
}
