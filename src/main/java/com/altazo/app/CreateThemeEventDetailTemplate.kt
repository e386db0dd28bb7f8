/*
 * Supplies the event-detail template from generate, passing positionally three 5.dp sizes
 * alternating with two true flags.
 */
package com.altazo.app

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import com.altazo.common.compose.ui.theme.templates.views.offerdetail.EventDetailTemplate

@Composable
fun createThemeEventDetailTemplate(): EventDetailTemplate {

    return EventDetailTemplate.generate(
        5.dp,
        true,
        5.dp,
        true,
        5.dp
    )
}
