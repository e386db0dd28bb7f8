/*
 * Draws one line of timestamp text. Its string, colour and style come from whichever of several
 * optional parameters the caller set. When none are set, it falls back to the defaults from the
 * theme template in LocalThemeTemplate.
 */
package com.altazo.app_common.ui.view.common

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextStyle
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate

@Composable
fun ShowTimestamp(
    modifier: Modifier = Modifier,
    timestampString: String = "",
    timestampColor: Color = LocalThemeTemplate.current.timestampTemplate().timestampDefaultTextColor,
    style: TextStyle = LocalThemeTemplate.current.timestampTemplate().timestampDefaultTextStyle,
    // The names screens give the text, its colour and style.
    timeText: String? = null,
    timestamp: String? = null,
    timeStamp: String? = null,
    timeAgoText: String? = null,
    date: String? = null,
    dateText: String? = null,
    time: String? = null,
    text: String? = null,
    timestampTextColor: Color? = null,
    textColor: Color? = null,
    color: Color? = null,
    textStyle: TextStyle? = null,
) {
    // The first non-null alias wins, in this order. For example, if both date and text are set,
    // date is shown. The empty default timestampString is used only when every alias is null.
    val timestampString = timeText ?: timestamp ?: timeStamp ?: timeAgoText ?: date ?: dateText
        ?: time ?: text ?: timestampString
    // Colour aliases use the same first-non-null rule before the theme colour is used.
    val timestampColor = timestampTextColor ?: textColor ?: color ?: timestampColor
    val style = textStyle ?: style
    val context = LocalContext.current
        // With maxLines = 1, a long string is cut off instead of wrapping onto a second line.
        Text(
            text = timestampString,
            modifier = modifier,
            color = timestampColor,
            maxLines = 1,
            style = style
        )

}
