/*
 * Implemented by the activity showing the prompt: supplies the preferences holding the stop flag
 * and finishes the interrupted back press.
 */
package com.vm.android.rate;

import android.content.SharedPreferences;

public interface RateHost {
  SharedPreferences getRatePreferences();
  void onRateFinished();
}
