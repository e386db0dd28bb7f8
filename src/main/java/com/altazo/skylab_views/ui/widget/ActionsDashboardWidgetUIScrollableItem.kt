package com.altazo.skylab_views.ui.widget

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

import com.altazo.white_label.data_model.ActionsDashboardButtons

/**
 * One cell of the scrollable dashboard grid: the button at [index], centred in its cell.
 */
@Composable
fun ActionsDashboardWidgetUIScrollableItem(
    lazyGridItems: List<ActionsDashboardButtons>,
    index: Int,
    boxScope: BoxScope,
    viewModel: IActionsDashboardWidgetViewModel
) {
    Box(
        modifier = Modifier
            .background(Color.Transparent)
            .wrapContentSize()
    ) {
        ActionsDashboardButtonUI(
            modifier = Modifier
                .align(Alignment.Center)
                .background(Color.Transparent),
            item = lazyGridItems[index],
            viewModel = viewModel
        )
    }
}
