package com.belredex.allysian.ui.base;

import com.belredex.allysian.ui.white_label.WhiteLabelSettingActivity;

/**
 * Step between the white-label base and BaseActivity: every screen that can be launched (from the
 * launcher, a notification or a deep link) comes through here and so carries the white-label
 * settings presenter of WhiteLabelSettingActivity.
 */
public abstract class BaseLaunchActivity extends WhiteLabelSettingActivity {
}
