package com.altazo.common.compose.ui.appbar

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow

import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate

/**
 * A screen's title in the app bar: one line, in the app bar's title colour.
 */
@Composable
fun AppBarTitle(
    modifier: Modifier = Modifier,
    text: String,
    color: Color = LocalThemeTemplate.current.mainAppBarTemplate().mainAppBarTitleTextColor
) {
    Text(
        text = text,
        modifier = modifier,
        color = color,
        textAlign = TextAlign.Center,
        maxLines = 1,
        overflow = TextOverflow.Ellipsis,
        style = MaterialTheme.typography.titleMedium
    )
}

/**
 * A title in the app bar with an optional smaller subtitle under it; without a subtitle only the
 * title shows.
 */
@Composable
fun TitleWithSubtitle(
    modifier: Modifier = Modifier,
    title: String,
    subtitle: String? = null,
    color: Color = LocalThemeTemplate.current.mainAppBarTemplate().mainAppBarTitleTextColor
) {
    Column(modifier = modifier, horizontalAlignment = Alignment.CenterHorizontally) {
        AppBarTitle(text = title, color = color)
        if (!subtitle.isNullOrEmpty()) {
            Text(
                text = subtitle,
                color = color.copy(alpha = 0.7f),
                textAlign = TextAlign.Center,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
                style = MaterialTheme.typography.labelSmall
            )
        }
    }
}
