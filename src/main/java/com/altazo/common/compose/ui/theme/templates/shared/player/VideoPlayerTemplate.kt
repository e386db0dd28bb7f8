/*
 * Declares an empty video player styling contract whose generate returns a memberless instance.
 */
package com.altazo.common.compose.ui.theme.templates.shared.player

import androidx.compose.runtime.Composable

interface VideoPlayerTemplate {
    companion object {
        @Composable
        fun generate (
        ) = object : VideoPlayerTemplate {
        }
    }
}
