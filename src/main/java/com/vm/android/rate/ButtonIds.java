/*
 * Resource ids of the four rate dialog buttons, which RateDialog.createDialog looks up to attach
 * listeners.
 */
package com.vm.android.rate;

public final class ButtonIds {
  
  public static final int okButtonId = R.id.ok_button;
  public static final int laterButtonId = R.id.later_button;
  public static final int rateButtonId = R.id.rate_button;
  public static final int noThanksButtonId = R.id.no_thanks_button;
  
}
