/*
 * Copies the range and location from a location search view model onto the caller's view model.
 * Callers without location filtering are skipped, and updateFilter keeps the interface's empty
 * default.
 */
package com.altazo.views.ui.filter.filterables

import com.altazo.app_common.ui.view.view_model.interfaces.IViewModelLocationFilterable
import com.altazo.views.ui.filter.IFilterViewModel
import com.altazo.views.ui.filter.location.LocationSearchViewModel

class LocationSearchFilterable(val locationSearchViewModel: LocationSearchViewModel) : IFilterable {
    override fun applyFilter(viewModel: IFilterViewModel) {
        (viewModel as? IViewModelLocationFilterable)?.let {
            it.filterableRange = locationSearchViewModel.filterableRange
            it.filterableLocation = locationSearchViewModel.filterableLocation
        }
    }
}
