/*
 * Holds a composable lambda that draws AdCellContent with an empty string, default button size and
 * a click handler that does nothing.
 */
package com.altazo.views.ui.ad

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.altazo.app_common.datamodel.appconfig.ExploreWidgetButtonSize

object ComposableSingletonsAdCellKt {
    /**
     * A new AdRotateViewModel is built on each run, because nothing remembers it.
     */
    internal val lambda_1: @Composable () -> Unit = {
        val rotateViewModel = AdRotateViewModel()
        AdCellContent(
            Modifier,
            rotateViewModel,
            "",
            ExploreWidgetButtonSize(),
            {}
        )
    }
}
