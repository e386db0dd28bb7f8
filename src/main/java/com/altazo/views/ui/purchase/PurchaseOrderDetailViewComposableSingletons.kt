/*
 * Provides two shared lambdas: an empty row-scoped slot and a thin, animated divider for lazy list
 * items.
 */
package com.altazo.views.ui.purchase

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.altazo.common.compose.ui.theme.grayDivider

/**
 * The empty body fills a RowScope content slot while drawing nothing.
 */
internal val purchaseOrderDetailLambda1: @Composable RowScope.() -> Unit =
  @Composable { }
/**
 * The opt-in is required because animateItemPlacement is marked experimental.
 */
@OptIn(ExperimentalFoundationApi::class)
internal val purchaseOrderDetailLambda2: @Composable LazyItemScope.() -> Unit =
  @Composable {
    // animateItemPlacement needs LazyItemScope, which is why that is the receiver type. It
    // animates the divider's position when list items move.
    HorizontalDivider(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 20.dp, vertical = 2.dp)
            .animateItemPlacement(),
        thickness = 0.5.dp,
        color = grayDivider
    )
  }
