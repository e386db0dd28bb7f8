/*
 * Builds Material 3 top app bars whose container, title and action colors default to the current
 * theme template's app bar colors. The back-button variant forwards everything to the general bar
 * and only fills the navigation slot. The general bar picks a centered or start-aligned bar from
 * one flag, and both kinds get the same colors and scroll behavior. The icon helpers pass an icon
 * and a click callback to TopAppBarIconButton3.
 */
package com.altazo.common.compose.ui.appbar

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.outlined.ArrowBack
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate

// A collection of flexible app bars for creating custom or commonly used app bar styles.

@Composable
fun AppCommonSmallAppBar3WithBack(
    modifier: Modifier = Modifier,
    behavior: TopAppBarScrollBehavior? = null,
    onNavIconPressed: (() -> Unit)? = null,
    title: @Composable () -> Unit,
    actions: @Composable RowScope.() -> Unit = {},
    centerAligned: Boolean = false
) {
    // A null callback yields an empty navigation slot, so the bar draws no back arrow rather than
    // one that does nothing.
    AppCommonSmallAppBar3(
        modifier = modifier,
        behavior = behavior,
        navigationIcon = if (onNavIconPressed != null) {{ BackNavigationIcon(onNavIconPressed) }} else {{}},
        title = title,
        actions = actions,
        centerAligned = centerAligned
    )
}

/**
 * The color defaults are read from LocalThemeTemplate where this is called, so an explicit
 * argument overrides the theme for that one bar.
 */
@Composable
fun AppCommonSmallAppBar3(
    modifier: Modifier = Modifier,
    behavior: TopAppBarScrollBehavior? = null,
    navigationIcon: @Composable () -> Unit = {},
    title: @Composable () -> Unit,
    actions: @Composable RowScope.() -> Unit = {},
    centerAligned: Boolean = false,
    containerColor: Color = LocalThemeTemplate.current.appBarTemplate().appBarBackgroundContainerColor,
    titleContentColor: Color = LocalThemeTemplate.current.appBarTemplate().titleContentColor,
    actionIconContentColor: Color = LocalThemeTemplate.current.appBarTemplate().actionIconContentColor
) {
    // The center-aligned color set serves both bar kinds, and only these three colors are
    // overridden.
    val colors = TopAppBarDefaults.centerAlignedTopAppBarColors(
        containerColor = containerColor,
        actionIconContentColor = actionIconContentColor,
        titleContentColor = titleContentColor
    )

    // The caller's modifier goes to the inner bar, not to this Box.
    Box(modifier = Modifier, contentAlignment = Alignment.TopStart) {

        if (centerAligned) {
            CenterAlignedTopAppBar(
                modifier = modifier,
                title = title,
                navigationIcon = navigationIcon,
                actions = actions,
                colors = colors,
                scrollBehavior = behavior
            )
        } else {

            TopAppBar(
                modifier = modifier,
                title = title,
                navigationIcon = navigationIcon,
                actions = actions,
                colors = colors,
                scrollBehavior = behavior
            )
        }
    }
}


/**
 * onBack defaults to onClick, so only onBack runs when both are given: onClick = a runs a, but
 * onClick = a with onBack = b runs only b.
 */
@Composable
fun BackNavigationIcon(onClick: () -> Unit = {}, onBack: () -> Unit = onClick) {
    // The auto-mirrored arrow flips in right-to-left layouts, so it still points toward the
    // previous screen. Callers name the action onClick or onBack.
    TopAppBarIconButton3(
        imageVector = Icons.AutoMirrored.Outlined.ArrowBack,
        onClick = onBack,
    )
}

@Composable
fun CloseNavigationIcon(onClick: () -> Unit = {}) {
    TopAppBarIconButton3(
        imageVector = Icons.Default.Close,
        onClick = onClick,
    )
}

/**
 * With only an empty title, the preview shows no navigation icon or actions.
 */
@Preview
@Composable
fun ChatAppBarPreview() {
    AppCommonSmallAppBar3WithBack(title = {})
}

@Preview
@Composable
fun ChatAppBarPreviewDark() {
    AppCommonSmallAppBar3WithBack(title = {})
}
