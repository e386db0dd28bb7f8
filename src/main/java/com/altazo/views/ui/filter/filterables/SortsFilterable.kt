package com.altazo.views.ui.filter.filterables

import com.altazo.app_common.ui.view.view_model.interfaces.IViewModelSortsFilterable
import com.altazo.views.ui.filter.IFilterViewModel
import com.altazo.views.ui.filter.sorts.SortsFilterViewModel

class SortsFilterable(val sortsFilterViewModel: SortsFilterViewModel) : IFilterable {
    /**
     * The cast is soft: a view model without IViewModelSortsFilterable gets nothing, yet the
     * selection is still reset below.
     */
    override fun applyFilter(viewModel: IFilterViewModel) {
        (viewModel as? IViewModelSortsFilterable)?.let {
            it.selectedSortField = sortFieldToNamedApiMap(sortsFilterViewModel.selectedSortField)
        }
        // Applying also clears the pending choice, so a second apply without a new selection sends
        // ALBUM_UPDATED.
        sortsFilterViewModel.selectedSortField = null //Reset after applying
    }

    private fun sortFieldToNamedApiMap(original: String?) : String {
        //Maps the displayed sort names to the API sort values:
        //ALBUM_UPDATED, ALBUM_NOTES, ALBUM_LIKES
        return when (original) { //Unknown names and null fall back to ALBUM_UPDATED
            "Shared", "Followers", "Following", "All", "Mine", "Friends" -> "ALBUM_UPDATED"
            "Comments" -> "ALBUM_NOTES"
            "Likes" -> "ALBUM_LIKES"
            else -> "ALBUM_UPDATED"
        }
    }
}
