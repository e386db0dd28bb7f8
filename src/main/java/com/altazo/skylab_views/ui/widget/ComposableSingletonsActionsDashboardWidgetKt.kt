/*
 * Holds one stored composable lambda that draws ActionsDashboardWidgetUI with the sample view
 * model on a black, full-width, 350dp-tall area. Because it is a val in an object, the lambda is
 * created once and reused.
 */
package com.altazo.skylab_views.ui.widget

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

object ComposableSingletonsActionsDashboardWidgetKt {
  internal val lambda1: @Composable () -> Unit = {
        ActionsDashboardWidgetUI(
            modifier = Modifier
                .background(Color.Black)
                .fillMaxWidth()
                .height(350.dp),
            viewModel = ActionsDashboardWidgetViewModelPlaceholder
        )
    }
}
