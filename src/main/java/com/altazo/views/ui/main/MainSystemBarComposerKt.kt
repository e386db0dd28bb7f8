/*
 * Two overloads that build a remembered MainSystemBarComposer. The first uses one icon flag for
 * both bars, and the second takes a separate flag for the navigation bar.
 */
package com.altazo.views.ui.main

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color

@Composable
fun buildMainSystemBarComposer(
    useDarkIcons: Boolean,
    statusBarColor: Color = Color.Transparent,
    navigationBarColor: Color = Color.Transparent,
    enableSystemBarPadding: Boolean = true,
    enableImePadding: Boolean = true
) =
    remember {
        // remember has no keys here, so every argument is captured on the first composition. Later
        // changes to colours or flags do not rebuild the composer.
        MainSystemBarComposer(
            statusBarUseDarkIcons = useDarkIcons,
            statusBarColor = statusBarColor,
            navigationBarUseDarkIcons = useDarkIcons,
            navigationBarColor = navigationBarColor,
            enableSystemBarPadding = enableSystemBarPadding,
            enableImePadding = enableImePadding
        )
    }

@Composable
fun buildMainSystemBarComposer(
    useDarkIcons: Boolean,
    statusBarColor: Color = Color.Transparent,
    navigationBarUseDarkIcons: Boolean,
    navigationBarColor: Color = Color.Transparent,
    enableSystemBarPadding: Boolean = true,
    enableImePadding: Boolean = true
) =
    remember {
        // A call that names navigationBarUseDarkIcons resolves to this overload, because the other
        // one lacks that parameter. A call without it resolves to the first, because this one
        // requires it. It is also unkeyed, so later argument changes are ignored.
        MainSystemBarComposer(
            statusBarUseDarkIcons = useDarkIcons,
            statusBarColor = statusBarColor,
            navigationBarUseDarkIcons = navigationBarUseDarkIcons,
            navigationBarColor = navigationBarColor,
            enableSystemBarPadding = enableSystemBarPadding,
            enableImePadding = enableImePadding
        )
    }
