/*
 * Settings screen for the wallpaper that reads and writes the same shared preferences file as the
 * service, so changes reach the service's change listener. Pressing back first offers the rate
 * dialog until the user has rated or declined. Two handlers open store pages and log instead of
 * failing when no app can open them.
 */
package com.vm.android.clockwork;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceActivity;
import android.util.Log;
import android.view.View;

import com.vm.android.clockwork.lite.R;
import com.vm.android.rate.RateDialog;
import com.vm.android.rate.RateHost;

public class ClockworkWallpaperSettings extends PreferenceActivity implements RateHost {
  @Override
  public final SharedPreferences getRatePreferences() {
    return getSharedPreferences("com.vm.android.clockwork", Context.MODE_PRIVATE);
  }
  
  @Override
  public final void onRateFinished() {
    // Calls the superclass back handling directly, bypassing this class's override so the rate
    // dialog is not offered again.
    super.onBackPressed();
  }
  
  @Override 
  public void onBackPressed() {
    // RateDialog returns false when the stop flag is set, and back is then handled normally.
    if(!RateDialog.showRateDialogIfNeeded(this, this)) {
      super.onBackPressed();
    }
  }
  
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must come before addPreferencesFromResource so the preferences use the named file
        // rather than the default one.
        getPreferenceManager().setSharedPreferencesName("com.vm.android.clockwork");
        addPreferencesFromResource(R.xml.settings);
        setContentView(R.layout.lite_settings);
    }

    @Override
    protected Dialog onCreateDialog(int id) {
      if(RateDialog.isRateDialogId(id)) {
        // The rate button in this dialog opens the store page for the lite package.
        return RateDialog.createDialog(this, "com.vm.android.clockwork.lite", this);
      } else {
        return super.onCreateDialog(id);
      }
    }
    
    public void onUnlockClick(View v) {
      final Uri uri = Uri.parse("market://details?id=com.vm.android.clockwork");
      final Intent marketIntent = new Intent(Intent.ACTION_VIEW, uri);
      
      // Any exception, such as no activity able to view the URI, is logged and ignored.
      try {
          startActivity(marketIntent);
      } catch (Exception ex) {
          Log.e("lite", "no market");
      }
    }
    
    public void showApp(View v) {
      final Uri uri = Uri.parse("market://details?id=com.vm.android.liveweather.aegl.lite");
      final Intent marketIntent = new Intent(Intent.ACTION_VIEW, uri);
      
      try {
          startActivity(marketIntent);
      } catch (Exception ex) {
          Log.e("lite", "no market");
      }
    }
}
