/*
 * Holds the activity class that notification taps open, plus the notification icon resource.
 */
package com.altazo.app_common.services

import android.app.Activity

class AppFirebaseLauncherConfig(
    val launcherClass: Class<out Activity>,
    val iconId: Int
)
