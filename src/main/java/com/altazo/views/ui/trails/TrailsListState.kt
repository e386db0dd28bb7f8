/*
 * Holds a trails list's view model and paging flow, and hands scroll state and paged-item access
 * to default implementations.
 */
package com.altazo.views.ui.trails

import androidx.paging.PagingData

import com.altazo.common.compose.datamodel.interfaces.ISourceItem
import com.altazo.common.compose.ui.viewmodel.defaults.DefaultLazyListState
import com.altazo.common.compose.ui.viewmodel.defaults.DefaultLazyPagingItems
import com.altazo.common.compose.ui.viewmodel.interfaces.ILazyListState
import com.altazo.common.compose.ui.viewmodel.interfaces.ILazyPagingItems

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

/**
 * Each construction, copy included, gets new default delegates. Data-class equality compares only
 * viewModel and flow. The default flow emits nothing.
 */
data class TrailsListState(
    val viewModel: ITrailsListViewModel,
    val flow: Flow<PagingData<ISourceItem>> = flowOf(),
) : ILazyListState by DefaultLazyListState(), ILazyPagingItems<ISourceItem> by DefaultLazyPagingItems()
