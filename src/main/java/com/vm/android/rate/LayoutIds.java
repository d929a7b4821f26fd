/*
 * Layout resource that RateDialog.createDialog inflates as the rate dialog's content.
 */
package com.vm.android.rate;

public final class LayoutIds {
  
  public static final int rateDialogLayout = R.layout.rate_dialog;
  
}
