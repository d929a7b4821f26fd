/*
 * Handles the no-thanks button: commits the stop flag so showRateDialogIfNeeded returns false from
 * then on, then ends the prompt through the host.
 */
package com.vm.android.rate;

import android.content.SharedPreferences;
import android.view.View;

final class NoThanksClickListener implements View.OnClickListener {

  private final RateHost host;
  
  NoThanksClickListener(RateHost host) {
    this.host = host;
  }
  
  @Override public final void onClick(View v) {
    final SharedPreferences sharedPreferences = host.getRatePreferences();
    sharedPreferences.edit().putBoolean(RateDialog.stopRateKey, true).commit();
    host.onRateFinished();
  }

}
