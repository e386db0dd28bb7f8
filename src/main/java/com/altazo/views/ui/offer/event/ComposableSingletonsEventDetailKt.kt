/*
 * Provides three composable spacers for a lazy list's item scope. Each reads the current theme's
 * event detail template and pads vertically by its spaceBelowHeader, spaceBelowDetailInfo or
 * spaceBelowDetails value.
 */
package com.altazo.views.ui.offer.event

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.altazo.common.compose.ui.theme.templates.views.offerdetail.EventDetailTemplate
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate

/**
 * Vertical padding applies both above and below an empty Spacer, so its height is twice the
 * template value; for example, 8.dp yields 16.dp. The internal vars can be reassigned anywhere in
 * the module.
 */
@Suppress("ktlint")
object ComposableSingletonsEventDetailKt {
    // Spacer below the event header
    internal var lambda_1: @Composable LazyItemScope.() -> Unit = {
        val eventDetailTemplate: EventDetailTemplate = LocalThemeTemplate.current.eventDetailTemplate()
        Spacer(Modifier.padding(vertical = eventDetailTemplate.spaceBelowHeader))
    }

    // Spacer below the event detail info
    internal var lambda_2: @Composable LazyItemScope.() -> Unit = {
        val eventDetailTemplate: EventDetailTemplate = LocalThemeTemplate.current.eventDetailTemplate()
        Spacer(Modifier.padding(vertical = eventDetailTemplate.spaceBelowDetailInfo))
    }

    // Spacer below the event details
    internal var lambda_3: @Composable LazyItemScope.() -> Unit = {
        val eventDetailTemplate: EventDetailTemplate = LocalThemeTemplate.current.eventDetailTemplate()
        Spacer(Modifier.padding(vertical = eventDetailTemplate.spaceBelowDetails))
    }
}
