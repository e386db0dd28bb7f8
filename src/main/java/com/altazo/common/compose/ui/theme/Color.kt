/*
 * Maps content ratings and chat roles to colors as extension properties on the Compose color
 * companion, grouped in an object that callers import from. The Compose type is aliased because
 * the object takes the name Color.
 */
package com.altazo.common.compose.ui.theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color as ComposeColor
import com.altazo.common.compose.R

public object Color {
    /**
     * Each getter runs again on every read, and Gray and Red resolve on the companion receiver.
     */
    public val ComposeColor.Companion.RatingG: ComposeColor
        get() = Gray
    public val ComposeColor.Companion.RatingPG: ComposeColor
        get() = Gray
    public val ComposeColor.Companion.RatingPG13: ComposeColor
        get() = Gray
    public val ComposeColor.Companion.RatingR: ComposeColor
        get() = getResourceColor(R.color.onPrimaryContainerDarkInternalIcon)
    public val ComposeColor.Companion.RatingX: ComposeColor
        get() = Red

    // Chat colors
    public val ComposeColor.Companion.ChatCurrentUserColor: ComposeColor
        /**
         * The chat getters read PrimaryColorScheme, so they are composable and can only be read
         * during composition. The rating getters have no such limit.
         */
        @Composable get() = PrimaryColorScheme.primary

    public val ComposeColor.Companion.ChatCurrentUserTextColor: ComposeColor
        @Composable get() = PrimaryColorScheme.onPrimary

    public val ComposeColor.Companion.ChatOtherUserColor: ComposeColor
        @Composable get() = PrimaryColorScheme.secondary

    public val ComposeColor.Companion.ChatOtherUserTextColor: ComposeColor
        @Composable get() = PrimaryColorScheme.onPrimary
}
