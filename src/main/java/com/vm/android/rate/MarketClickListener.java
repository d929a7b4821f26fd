/*
 * Handles the rate and OK buttons: sets the stop flag, opens the store page for the given package,
 * then ends the prompt through the host.
 */
package com.vm.android.rate;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.util.Log;
import android.view.View;

final class MarketClickListener implements View.OnClickListener {

  private final RateHost host;
  private final String packageName;
  private final Activity activity;
  
  MarketClickListener(RateHost host, String packageName, Activity activity) {
    this.host = host;
    this.packageName = packageName;
    this.activity = activity;
  }
  
  @Override public final void onClick(View v) {
    final SharedPreferences prefs = host.getRatePreferences();
    
    // The flag is committed before the launch, so the dialog stays off even when no app can open
    // the URI.
    prefs.edit().putBoolean(RateDialog.stopRateKey, true).commit();
    final Uri uri = Uri.parse("market://details?id=" + packageName);
    final Intent rateIntent = new Intent(Intent.ACTION_VIEW, uri);
    
    try {
        activity.startActivity(rateIntent);
    } catch (Exception ex) {
        Log.e("rate", "no market");
    }
    
    // This runs whether or not the launch succeeded, since the exception is caught above.
    host.onRateFinished();
  }

}
