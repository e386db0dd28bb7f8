/*
 * Reports whether the last list item is visible; false when none are visible.
 */
package com.altazo.common.compose.ui.lazy.list

import androidx.compose.foundation.lazy.LazyListState

fun LazyListState.isScrolledToTheEnd() = layoutInfo.visibleItemsInfo.lastOrNull()
    ?.index == layoutInfo.totalItemsCount - 1
