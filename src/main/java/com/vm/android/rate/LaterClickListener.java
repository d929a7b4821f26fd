/*
 * Ends the rate prompt without setting the stop flag, so the dialog returns on a later back press.
 */
package com.vm.android.rate;

import android.view.View;

final class LaterClickListener implements View.OnClickListener {

  private final RateHost host;
  
  LaterClickListener(RateHost host) {
    this.host = host;
  }
  
  @Override public final void onClick(View v) {
    host.onRateFinished();
  }

}
