package com.altazo.skylab_views.ui.topic

import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle

/**
 * The same style without the font's extra top and bottom padding, so the text sits tight in its
 * line height.
 */
@Suppress("DEPRECATION")
fun TextStyle.removeFontPadding(): TextStyle =
    merge(TextStyle(platformStyle = PlatformTextStyle(includeFontPadding = false)))
