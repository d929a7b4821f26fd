/*
 * Callback the receiver uses to tell the service that the clock or time zone changed.
 */
package com.vm.android.clockwork;

interface TimeListener {
    void onTimeChanged();
}
