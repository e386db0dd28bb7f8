/*
 * Links an interests filter view model with a caller's view model. applyFilter sends the selected
 * tag ids out, and updateFilter brings the caller's ids back in.
 */
package com.altazo.views.ui.filter.filterables

import com.altazo.views.ui.filter.IFilterViewModel
import com.altazo.views.ui.filter.interests.InterestsFilterViewModel
import com.altazo.views.ui.view_model.interfaces.IViewModelInterestFilterable

class InterestsFilterable(val interestsFilterViewModel: InterestsFilterViewModel) : IFilterable {
    override fun applyFilter(viewModel: IFilterViewModel) {
        (viewModel as? IViewModelInterestFilterable)?.let {
            it.inboundSelectedIds =  interestsFilterViewModel.selectedTags.values.toList().map { it.getId() }
        }
    }
    override fun updateFilter(viewModel: IFilterViewModel) {
        (viewModel as? IViewModelInterestFilterable)?.let {
            interestsFilterViewModel.inboundSelectedIds = it.inboundSelectedIds
        }
    }
}
