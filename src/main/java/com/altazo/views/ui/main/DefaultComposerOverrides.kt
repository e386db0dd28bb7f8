/*
 * An immutable set of six app bar visibility flags that implements IComposerOverrides. The
 * companion factory fills in any flag the caller leaves out from the current theme, so a call like
 * defaultValues(showBack = true) keeps showBack true and takes the other five from the template.
 */
package com.altazo.views.ui.main

import androidx.compose.runtime.Composable
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate

/**
 * Holds the flags exactly as passed. Nothing here reads the theme, so building it directly skips
 * the template defaults.
 */
class DefaultComposerOverrides(
    override val showBack: Boolean,
    override val showProfileIcon: Boolean,
    override val showLogoTitle: Boolean,
    override val showLiveStream: Boolean,
    override val showShoppingCart: Boolean,
    override val showNotification: Boolean
) : IComposerOverrides {
    /**
     * defaultValues must be called from a composable, because its default arguments read a
     * CompositionLocal. Each default calls mainAppBarTemplate() on its own.
     */
    companion object {
        // Any value not passed in is taken from the current theme's main app bar template.
        @Composable
        fun defaultValues(
            showBack: Boolean = LocalThemeTemplate.current.mainAppBarTemplate().defaultComposerOverrideShowBack,
            showProfileIcon: Boolean = LocalThemeTemplate.current.mainAppBarTemplate().defaultComposerOverrideShowProfileIcon,
            showLogoTitle: Boolean = LocalThemeTemplate.current.mainAppBarTemplate().defaultComposerOverrideShowLogoTitle,
            showLiveStream: Boolean = LocalThemeTemplate.current.mainAppBarTemplate().defaultComposerOverrideShowLiveStream,
            showShoppingCart: Boolean = LocalThemeTemplate.current.mainAppBarTemplate().defaultComposerOverrideShowShoppingCart,
            showNotification: Boolean = LocalThemeTemplate.current.mainAppBarTemplate().defaultComposerOverrideShowNotification
        ) = DefaultComposerOverrides(
            showBack = showBack,
            showProfileIcon = showProfileIcon,
            showLogoTitle = showLogoTitle,
            showLiveStream = showLiveStream,
            showShoppingCart = showShoppingCart,
            showNotification = showNotification
        )
    }
}
