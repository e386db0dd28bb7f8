/*
 * Holds the colour, size and text style used to draw timestamps. The companion's generate returns
 * an object that keeps each argument as given. Its defaults come from the current theme template's
 * generic text colour and Material typography.
 */
package com.altazo.common.compose.ui.theme.templates.shared.timestamp

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplateInternal

interface TimestampTemplate {
    val timestampDefaultTextColor: Color
    val timestampDefaultTextSize: TextUnit
    val timestampDefaultTextStyle: TextStyle

    companion object {
        /**
         * This is Composable because the defaults read composition locals, so generate can only be
         * called while composing.
         */
        @Composable
        fun generate(
            timestampDefaultTextColor: Color = LocalThemeTemplateInternal.current.genericsTemplate().text,
            timestampDefaultTextSize: TextUnit = 8.sp,
            timestampDefaultTextStyle: TextStyle = MaterialTheme.typography.bodySmall,
        ) = object : TimestampTemplate {
            override val timestampDefaultTextColor: Color = timestampDefaultTextColor
            override val timestampDefaultTextSize: TextUnit = timestampDefaultTextSize
            override val timestampDefaultTextStyle: TextStyle = timestampDefaultTextStyle
        }
    }
}
