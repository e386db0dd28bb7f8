/*
 * Draws one rounded leaderboard row: a fixed leaderboard icon followed by a single-line title,
 * laid out left to right. The caller controls the outer background, an optional vertical gradient
 * over the row, the icon's minimum width, and the text style and color. The preview function sets
 * up the shared theme but places nothing inside it.
 */
package com.altazo.views.ui.leaderboard

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.shape.RoundedCornerShape

import com.altazo.common.compose.datamodel.SharedConstants
import com.altazo.common.compose.ui.theme.AppCommonTheme3
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate
import com.altazo.views.R

@Preview
@Composable
fun PreviewLeaderboardRow() {
    AppCommonTheme3 {
    }
}

/**
 * Defaults for backgroundColor and textColor are read from LocalThemeTemplate at the call site, so
 * the row follows whichever theme template encloses it unless the caller passes explicit colors.
 */
@Composable
fun LeaderboardRow(
    modifier: Modifier = Modifier,
    title: String,
    backgroundColor: Color = LocalThemeTemplate.current.genericsTemplate().defaultBackground,
    gradientColors: List<Color> = emptyList(),
    iconWidth: Dp = 57.dp,
    textStyle: TextStyle = MaterialTheme.typography.titleSmall,
    textColor: Color = LocalThemeTemplate.current.genericsTemplate().text,
    contentPadding: PaddingValues = PaddingValues(horizontal = 10.dp, vertical = 5.dp)
) {
    // Modifier order matters here. backgroundColor is applied before the padding and before the
    // Surface's own shape, so it fills a plain rectangle that includes the contentPadding around
    // the rounded card. The caller's modifier comes after the padding, so its size or click
    // effects act inside that padding. The gradient below always gets two stops: listOf(Red)
    // becomes [Red, Red], a flat red fill.
    Surface(
        modifier = Modifier
            .background(backgroundColor)
            .padding(contentPadding)
            .then(modifier),
        shape = RoundedCornerShape(SharedConstants.CARD_ROUNDED_CORNER)
    ) {
        // With fewer than two gradientColors the row gets a flat fill (transparent by default), so
        // pass at least two colors to get a visible gradient over the surface.
        Row(
            modifier = Modifier
                .fillMaxSize()
                .background(
                    Brush.verticalGradient(
                        if (gradientColors.size >= 2) gradientColors
                        else List(2) { gradientColors.firstOrNull() ?: Color.Transparent }
                    )
                )
        ) {
            // sizeIn only sets a minimum width (57 dp by default), so the 25 dp horizontal padding
            // can make the icon slot wider. Color.Unspecified keeps the drawable's own colors
            // instead of tinting it.
            Icon(
                modifier = Modifier
                    .sizeIn(minWidth = iconWidth)
                    .padding(horizontal = 25.dp, vertical = 15.dp),
                painter = painterResource(R.drawable.icn_leaderboard_more_menu),
                contentDescription = stringResource(R.string.leaderboard),
                tint = Color.Unspecified,
            )

            // Long titles are cut to one line ending in an ellipsis, centered vertically against
            // the taller icon slot.
            Text(
                modifier = Modifier
                    .align(
                        Alignment.CenterVertically
                    ),
                text = title,
                style = textStyle,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                textAlign = TextAlign.Center,
                color = textColor
            )
        }
    }
}
