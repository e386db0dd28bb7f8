package com.altazo.skylab_views.ui.onboarding

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.paging.PagingData
import com.altazo.common.compose.ui.tabs.tab_items.FilterViewTabItem
import com.altazo.sdk.enums.ApplicationApiMap
import com.altazo.views.ui.filter.IFilterViewModel
import com.altazo.views.ui.filter.filterables.IFilterable
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow

/**
 * What the hub shows: the communities, and the sort filter applied to them. The sort order lives
 * in the view model, so a new state keeps it.
 */
class HubViewState(
    val viewModel: IHubViewModel,
    val applications: Flow<PagingData<ApplicationData>> = emptyFlow(),
) : IFilterViewModel, IViewModelApplicationSortOrderFilterable {

    override var showFilter: Boolean by mutableStateOf(false)

    override val enabledFilterTabs: List<FilterViewTabItem>
        get() = listOf(FilterViewTabItem.Sorts)

    override var filterables: List<IFilterable> by mutableStateOf(listOf())

    override val sortOrder: ApplicationApiMap
        get() = (viewModel as? IViewModelApplicationSortOrderFilterable)?.sortOrder
            ?: ApplicationApiMap.CREATED

    override fun setSortOrder(sortOrder: ApplicationApiMap) {
        (viewModel as? IViewModelApplicationSortOrderFilterable)?.setSortOrder(sortOrder)
    }

    fun copy(applications: Flow<PagingData<ApplicationData>>): HubViewState =
        HubViewState(viewModel, applications).also {
            it.showFilter = showFilter
            it.filterables = filterables
        }
}
