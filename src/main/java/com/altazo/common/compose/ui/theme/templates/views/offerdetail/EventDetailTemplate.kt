/*
 * Holds the spacing and visibility switches for an event detail layout: three vertical gaps and
 * two flags that hide the description and the location. generate returns an anonymous object whose
 * getters return the captured arguments. Every gap defaults to 15.dp and both flags default to
 * false, so by default all sections show with even spacing.
 */
package com.altazo.common.compose.ui.theme.templates.views.offerdetail

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

interface EventDetailTemplate {
    val spaceBelowHeader: Dp
    val hideDescription: Boolean
    val spaceBelowDetailInfo: Dp
    val hideLocation: Boolean
    val spaceBelowDetails: Dp

    companion object {
        /**
         * Annotated as composable although none of its defaults read composition state. Callers
         * must still invoke it from a composable scope.
         */
        @Composable
        fun generate(
            spaceBelowHeader: Dp = 15.dp,
            hideDescription: Boolean = false,
            spaceBelowDetailInfo: Dp = 15.dp,
            hideLocation: Boolean = false,
            spaceBelowDetails: Dp = 15.dp,
        ): EventDetailTemplate = object : EventDetailTemplate {
                override val spaceBelowHeader: Dp
                    get() = spaceBelowHeader
                override val hideDescription: Boolean
                    get() = hideDescription
                override val spaceBelowDetailInfo: Dp
                    get() = spaceBelowDetailInfo
                override val hideLocation: Boolean
                    get() = hideLocation
                override val spaceBelowDetails: Dp
                    get() = spaceBelowDetails
            }
    }
}
