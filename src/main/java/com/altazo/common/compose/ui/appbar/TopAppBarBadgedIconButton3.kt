/*
 * Draws a 48dp top bar icon button with a tinted icon and a small red circular badge in its
 * top-right corner. The drawable-id and vector overloads each turn their source into a Painter.
 * They then delegate to the Painter overload, which does all the layout. All overloads extend
 * RowScope, because the button centres itself vertically with RowScope.align.
 */
package com.altazo.common.compose.ui.appbar

import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate

/**
 * The drawable is loaded with painterResource, so id must name a drawable resource the painter can
 * load.
 */
@Composable
fun RowScope.TopAppBarBadgedIconButton3(
    modifier: Modifier = Modifier,
    @DrawableRes id: Int,
    onClick: () -> Unit = {},
    badgeText: String = "",
    contentDescription: String = ""
) {
    TopAppBarBadgedIconButton3(
        modifier = modifier,
        painter = painterResource(id = id),
        onClick = onClick,
        badgeText = badgeText,
        contentDescription = contentDescription
    )
}

/**
 * rememberVectorPainter keeps the same painter across recompositions for the same imageVector.
 */
@Composable
fun RowScope.TopAppBarBadgedIconButton3(
    modifier: Modifier = Modifier,
    imageVector: ImageVector,
    onClick: () -> Unit = {},
    badgeText: String = "",
    contentDescription: String = ""
) {
    TopAppBarBadgedIconButton3(
        modifier = modifier,
        painter = rememberVectorPainter(image = imageVector),
        onClick = onClick,
        badgeText = badgeText,
        contentDescription = contentDescription
    )
}

/**
 * The icon tint is read from LocalThemeTemplate, so a theme template must be available wherever
 * this button is composed.
 */
@Composable
fun RowScope.TopAppBarBadgedIconButton3(
    modifier: Modifier = Modifier,
    painter: Painter,
    onClick: () -> Unit = {},
    badgeText: String = "",
    contentDescription: String = ""
) {
    // The caller's modifier comes first in the chain, so it sits outside the fixed 48dp size and
    // the vertical centring.
    IconButton(
        modifier = modifier
            .then(
                Modifier
                    .size(48.dp)
                    .align(Alignment.CenterVertically)
            ),
        onClick = onClick
    ) {
        // Filling the button lets the icon and the badge be aligned independently within the same
        // 48dp area.
        Box(Modifier.fillMaxSize()) {
            // FillBounds stretches the painter to exactly 20x22dp, ignoring its aspect ratio.
            Image(
                painter = painter,
                contentDescription = contentDescription,
                modifier = Modifier
                    .size(20.dp, 22.dp)
                    .align(Alignment.Center),
                contentScale = ContentScale.FillBounds,
                colorFilter = ColorFilter.tint(LocalThemeTemplate.current.genericsTemplate().text)
            )
            // The badge's padding comes before its size, so the red circle stays 15dp across,
            // inset 4dp from the top and end edges. TextAlign.Center centres the 10sp text only
            // horizontally inside that circle.
            Text(
                text = badgeText,
                modifier = Modifier
                    .padding(
                        top = 4.dp,
                        end = 4.dp
                    )
                    .size(15.dp)
                    .background(
                        color = Color.Red,
                        shape = CircleShape
                    )
                    .align(Alignment.TopEnd),
                color = Color.Gray,
                fontSize = 10.sp,
                textAlign = TextAlign.Center
            )
        }
    }
}
