/*
 * Defines the view model contract for a trails list screen, merging paging, loading-dialog,
 * refresh, scope, result and trail-action interfaces into one type. Screen state is a StateFlow
 * and trail items a paging flow, and a default first-load routine refreshes the state's paging
 * items before running caller work.
 */
package com.altazo.views.ui.trails

import com.altazo.app_common.paging.content.ContentSourceKey
import com.altazo.common.compose.datamodel.interfaces.ISourceItem
import com.altazo.common.compose.ui.viewmodel.interfaces.ILazyItemPager
import com.altazo.common.compose.ui.viewmodel.interfaces.ILazyPagingItems
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelHasBeenLoadedOnce
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelRefreshable
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelScope
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelSetGetResults
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelShowLoadingDialog
import com.altazo.views.ui.trails.interfaces.ITrailActions
import com.altazo.views.utility.navigation.MasterNavigationSettings
import androidx.paging.PagingData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

interface ITrailsListViewModel :
    IViewModelHasBeenLoadedOnce,
    ILazyItemPager<ContentSourceKey, ISourceItem>,
    IViewModelShowLoadingDialog,
    IViewModelRefreshable,
    IViewModelScope,
    ITrailActions,
    ILazyPagingItems<ISourceItem>,
    IViewModelSetGetResults {

    val state: StateFlow<TrailsListState>
    /**
     * Paged stream of items typed only as ISourceItem, for the list to collect.
     */
    val trails: Flow<PagingData<ISourceItem>>
    var navigationSettings: MasterNavigationSettings
    /**
     * With no argument the id is -1L.
     */
    fun toTrailManagement(trailId: Long = -1L)

    /**
     * Runs at most once per view model: the guard needs the pager ready and no earlier load, and
     * the flag is set before block() runs, so a nested call from todo does nothing.
     */
    override fun performOnFirstLoad(todo: () -> Unit) {
        if (!hasBeenLoadedOnce && itemPagerInitialized) {
            // Reads state.value, so the refresh acts on the TrailsListState current at call time,
            // before the flag is set.
            state.value.refreshLazyPagingItems()
            hasBeenLoadedOnce = true
            todo()
        }
    }
}
