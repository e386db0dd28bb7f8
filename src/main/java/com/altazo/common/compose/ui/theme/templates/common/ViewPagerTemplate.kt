/*
 * Carries spring stiffness and damping values for a view pager animation. generate builds it,
 * using Compose Spring constants as defaults.
 */
package com.altazo.common.compose.ui.theme.templates.common

import androidx.compose.animation.core.Spring
import androidx.compose.runtime.Composable

interface ViewPagerTemplate {
    val animationStiffness: Float
    val animationDamping: Float

    companion object {
        /** Generate a view pager template using a default [Theme] */
        @Composable
        fun generate(
            damping: Float = Spring.DampingRatioNoBouncy,
            stiffness: Float = Spring.StiffnessMediumLow,
        ): ViewPagerTemplate {
            // generate takes damping before stiffness, the reverse of the property order, so
            // positional callers must pass the arguments in that order.
            return object : ViewPagerTemplate {
                override val animationStiffness: Float = stiffness
                override val animationDamping: Float = damping
            }
        }
    }
}
