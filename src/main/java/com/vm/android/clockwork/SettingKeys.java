/*
 * Holds the preference keys shared by the settings screen and the service, read from string
 * resources when the class initializes. The initializers go through
 * ClockworkApplication.getContext, so the class must not load before the application's onCreate
 * has run, or that context is null.
 */
package com.vm.android.clockwork;

import com.vm.android.clockwork.lite.R;

public final class SettingKeys {
    public static final String positionSettingKey = ClockworkApplication.getContext().getString(R.string.position_setting_key);
    public static final String gearGroup1SettingKey = ClockworkApplication.getContext().getString(R.string.gear_group_1_setting_key);
    public static final String gearGroup2SettingKey = ClockworkApplication.getContext().getString(R.string.gear_group_2_setting_key);
    public static final String gearGroup3SettingKey = ClockworkApplication.getContext().getString(R.string.gear_group_3_setting_key);
    public static final String gearGroup4SettingKey = ClockworkApplication.getContext().getString(R.string.gear_group_4_setting_key);
    public static final String gearGroup5SettingKey = ClockworkApplication.getContext().getString(R.string.gear_group_5_setting_key);
    public static final String scrollSettingKey = ClockworkApplication.getContext().getString(R.string.scroll_setting_key);
}
