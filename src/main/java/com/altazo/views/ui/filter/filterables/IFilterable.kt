package com.altazo.views.ui.filter.filterables

import com.altazo.views.ui.filter.IFilterViewModel

interface IFilterable {
    /**
     * Pushes this filter's selection into the caller's view model.
     */
    fun applyFilter(viewModel: IFilterViewModel) //Where viewModel is the caller's (inbound)
    /**
     * Pulls the caller's state into this filter; by default does nothing.
     */
    fun updateFilter(viewModel: IFilterViewModel) { } //Where viewModel is the caller's (inbound)
}
