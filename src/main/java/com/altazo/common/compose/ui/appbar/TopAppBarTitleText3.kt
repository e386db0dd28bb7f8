/*
 * Shows an app bar title as one centred Text, taking its colour by default from the main app bar
 * template in the LocalThemeTemplate in effect where it is called.
 */
package com.altazo.common.compose.ui.appbar

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow

import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate

/**
 * The title and textStyle parameters default to text and style and are what actually get drawn, so
 * passing title "A" with text "B" shows "A".
 */
@Composable
fun TopAppBarTitleText3(
    modifier: Modifier = Modifier,
    text: String = "",
    color: Color = LocalThemeTemplate.current.mainAppBarTemplate().mainAppBarTitleTextColor,
    style: TextStyle = MaterialTheme.typography.titleMedium,
    overflow: TextOverflow = TextOverflow.Visible,
    // Other names callers give the text and its style.
    title: String = text,
    textStyle: TextStyle = style
) {

    // With the default Visible overflow, a title longer than its bounds is drawn past them instead
    // of being clipped or cut short.
    Text(
        text = title,
        modifier = modifier,
        color = color,
        textAlign = TextAlign.Center,
        overflow = overflow,
        style = textStyle
    )
}
