/*
 * Builds and gates the rate prompt. showRateDialogIfNeeded asks the activity for dialog 1010
 * unless the stop flag is stored. The activity's onCreateDialog checks the id with isRateDialogId
 * and calls createDialog, which inflates the layout and wires the four buttons to listeners that
 * each end the prompt through the host.
 */
package com.vm.android.rate;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;

public final class RateDialog {

  private static int rateDialogId = 1010;
  /**
   * Boolean key the market and no-thanks listeners set; once it is true the prompt is not shown
   * again.
   */
  static String stopRateKey = "stop_rate";

  public static Dialog createDialog(Activity activity, String packageName, RateHost host) {
    final LayoutInflater layoutInflater = activity.getLayoutInflater();
    final View view = layoutInflater.inflate(LayoutIds.rateDialogLayout, null);
    final View.OnClickListener rateButtonListener = new MarketClickListener(host, packageName, activity);
    
    view.findViewById(ButtonIds.rateButtonId).setOnClickListener(rateButtonListener);
    // Rate and OK share one listener, so both set the stop flag and open the store.
    view.findViewById(ButtonIds.okButtonId).setOnClickListener(rateButtonListener);
    view.findViewById(ButtonIds.laterButtonId).setOnClickListener(new LaterClickListener(host));
    view.findViewById(ButtonIds.noThanksButtonId).setOnClickListener(new NoThanksClickListener(host));
    
    return new AlertDialog.Builder(activity)
        .setView(view)
        .create();
  }
  
  public static boolean isRateDialogId(int dialogId) {
    return dialogId == rateDialogId;
  }
  
  public static boolean showRateDialogIfNeeded(Activity activity, RateHost host) {
    final SharedPreferences sharedPreferences = host.getRatePreferences();
    final boolean stopRate = sharedPreferences.getBoolean(stopRateKey, false);
    
    if(stopRate) { return false; }
    else {
      // Returning true tells the caller the back press was consumed; the host completes it later
      // in onRateFinished.
      activity.showDialog(rateDialogId);
      return true;
    }
  }
}
