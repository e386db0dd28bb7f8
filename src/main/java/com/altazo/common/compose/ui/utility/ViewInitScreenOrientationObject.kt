package com.altazo.common.compose.ui.utility

import android.content.Context

/**
 * What a destination gets to set the screen orientation when it opens (see
 * Utility.setScreenOrientation).
 */
data class ViewInitScreenOrientationObject(
    val context: Context,
)
