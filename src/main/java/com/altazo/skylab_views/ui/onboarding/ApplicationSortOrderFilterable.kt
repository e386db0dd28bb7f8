/*
 * Links the sort-order filter UI to a target view model. updateFilter copies the target's current
 * order into the filter state, and applyFilter sends a picked order back. Targets that do not
 * implement IViewModelApplicationSortOrderFilterable are ignored.
 */
package com.altazo.skylab_views.ui.onboarding

import com.altazo.views.ui.filter.IFilterViewModel
import com.altazo.views.ui.filter.filterables.IFilterable

class ApplicationSortOrderFilterable(
    val applicationSortViewModel: ApplicationSortOrderFilterViewModel
) : IFilterable {
    override fun applyFilter(viewModel: IFilterViewModel) {
        (viewModel as? IViewModelApplicationSortOrderFilterable)?.let { _viewModel ->
            applicationSortViewModel.sortOrder?.let {
                // A null or unchanged order does nothing, so communities reload only on a real
                // change, and only for a HubViewState.
                if (_viewModel.sortOrder != it) {
                    _viewModel.setSortOrder(it)
                    (viewModel as? HubViewState)?.viewModel?.loadCommunities()
                }
            }
        }
    }

    override fun updateFilter(viewModel: IFilterViewModel) {
        (viewModel as? IViewModelApplicationSortOrderFilterable)?.let { _viewModel ->
            applicationSortViewModel.sortOrder = _viewModel.sortOrder
        }
    }
}
