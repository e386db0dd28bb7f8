/*
 * Builds a themed top-bar icon button in several overloads that differ only in where the icon
 * comes from and in whether they are used inside a Row. The drawable-id overloads turn their icon
 * into a Painter with painterResource, and the ImageVector overloads use rememberVectorPainter.
 * Both then hand the Painter to a painter overload that draws an Image inside an IconButton. The
 * RowScope versions go to a private painter overload that also centers the button vertically in
 * its Row. Unless a caller passes its own filter, the icon is tinted with the current theme's
 * generic text color.
 */
package com.altazo.common.compose.ui.appbar

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.ArrowBack
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate

/**
 * Drawable-resource entry point for use inside a Row. Because modifier comes first and has a
 * default, iconId and the later arguments must be passed by name when modifier is left out.
 */
@Composable
fun RowScope.TopAppBarIconButton3(
    modifier: Modifier = Modifier,
    @DrawableRes iconId: Int,
    buttonSize: Dp = 48.dp,
    iconSize: Dp = 22.dp,
    contentDescription: String = "",
    colorFilter: ColorFilter? = ColorFilter.tint(LocalThemeTemplate.current.genericsTemplate().text),
    onClick: () -> Unit = {},
) {
    TopAppBarIconButton3(
        modifier = modifier,
        painter = painterResource(id = iconId),
        buttonSize = buttonSize,
        iconSize = iconSize,
        contentDescription = contentDescription,
        colorFilter = colorFilter,
        onClick = onClick
    )
}

/**
 * Vector counterpart of the Row drawable overload, with the same defaults and parameter order.
 */
@Composable
fun RowScope.TopAppBarIconButton3(
    modifier: Modifier = Modifier,
    imageVector: ImageVector,
    buttonSize: Dp = 48.dp,
    iconSize: Dp = 22.dp,
    contentDescription: String = "",
    colorFilter: ColorFilter? = ColorFilter.tint(LocalThemeTemplate.current.genericsTemplate().text),
    onClick: () -> Unit = {},
) {
    // rememberVectorPainter keeps one painter across recompositions as long as the vector stays
    // the same.
    TopAppBarIconButton3(
        modifier = modifier,
        painter = rememberVectorPainter(image = imageVector),
        buttonSize = buttonSize,
        iconSize = iconSize,
        contentDescription = contentDescription,
        colorFilter = colorFilter,
        onClick = onClick
    )
}

/**
 * Adds align(CenterVertically), which is only available in RowScope, so the button stays
 * vertically centered even when its Row aligns children differently.
 */
@Composable
private fun RowScope.TopAppBarIconButton3(
    modifier: Modifier = Modifier,
    painter: Painter,
    buttonSize: Dp,
    iconSize: Dp,
    contentDescription: String = "",
    colorFilter: ColorFilter? = ColorFilter.tint(LocalThemeTemplate.current.genericsTemplate().text),
    onClick: () -> Unit = {},
) {
    IconButton(
        onClick = onClick,
        modifier = modifier
            .size(size = buttonSize)
            .align(alignment = Alignment.CenterVertically),
    ) {
        // The Box fills the button's content area. Its TopStart alignment is overridden for the
        // icon by the Image's own align(Center), so the icon ends up centered.
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.TopStart
        ) {
            // With the defaults, a 22 dp icon sits centered in a 48 dp button, leaving (48 - 22) /
            // 2 = 13 dp on each side. A null colorFilter draws the icon in its own colors.
            Image(
                painter = painter,
                contentDescription = contentDescription,
                modifier = Modifier
                    .size(size = iconSize)
                    .align(alignment = Alignment.Center),
                colorFilter = colorFilter
            )
        }
    }
}

/**
 * Same as the Row drawable overload but without vertical alignment. Its parameter order differs,
 * with contentDescription and colorFilter placed before the sizes.
 */
@Composable
fun TopAppBarIconButton3(
    modifier: Modifier = Modifier,
    @DrawableRes iconId: Int,
    contentDescription: String = "",
    colorFilter: ColorFilter? = ColorFilter.tint(LocalThemeTemplate.current.genericsTemplate().text),
    buttonSize: Dp = 48.dp,
    iconSize: Dp = 22.dp,
    onClick: () -> Unit = {}
) {
    // Passes 48 dp and 22 dp on, so the Unspecified size defaults of the painter overload never
    // apply on this path.
    TopAppBarIconButton3(
        modifier = modifier,
        painter = painterResource(id = iconId),
        contentDescription = contentDescription,
        colorFilter = colorFilter,
        buttonSize = buttonSize,
        iconSize = iconSize,
        onClick = onClick
    )
}

@Composable
fun TopAppBarIconButton3(
    modifier: Modifier = Modifier,
    imageVector: ImageVector,
    contentDescription: String = "",
    colorFilter: ColorFilter? = ColorFilter.tint(LocalThemeTemplate.current.genericsTemplate().text),
    buttonSize: Dp = 48.dp,
    iconSize: Dp = 22.dp,
    onClick: () -> Unit = {}
) {
    TopAppBarIconButton3(
        modifier = modifier,
        painter = rememberVectorPainter(image = imageVector),
        contentDescription = contentDescription,
        colorFilter = colorFilter,
        buttonSize = buttonSize,
        iconSize = iconSize,
        onClick = onClick
    )
}

/**
 * Public painter overload whose sizes default to Dp.Unspecified. With those defaults, size() adds
 * no constraint, and the button and icon take whatever sizes IconButton and the painter give them.
 */
@Composable
fun TopAppBarIconButton3(
    modifier: Modifier = Modifier,
    painter: Painter,
    contentDescription: String = "",
    colorFilter: ColorFilter? = ColorFilter.tint(LocalThemeTemplate.current.genericsTemplate().text),
    buttonSize: Dp = Dp.Unspecified,
    iconSize: Dp = Dp.Unspecified,
    onClick: () -> Unit = {},
) {
    IconButton(
        onClick = onClick,
        modifier = modifier
            .size(size = buttonSize),
    ) {
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.TopStart
        ) {
            Image(
                painter = painter,
                contentDescription = contentDescription,
                modifier = Modifier
                    .size(size = iconSize)
                    .align(alignment = Alignment.Center),
                colorFilter = colorFilter
            )
        }
    }
}

@Composable
@Preview
@Suppress("SizeModifierTest")
fun PreviewTopBarIconButton3() {
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // Relies on every default: a 48 dp button, a 22 dp icon, the theme tint, an empty content
        // description and a click that does nothing.
        TopAppBarIconButton3(
            imageVector = Icons.Outlined.ArrowBack
        )
    }
}
