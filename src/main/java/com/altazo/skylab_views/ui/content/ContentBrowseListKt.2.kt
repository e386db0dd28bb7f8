package com.altazo.skylab_views.ui.content

import com.altazo.app_common.ui.view.content_detail.ContentDetailRowContent
import com.altazo.views.ui.utility.hasItems
import com.altazo.views.ui.view_model.interfaces.IDisplayVerticalListOfContentLists

// An item whose paged items are loaded but which has no position in the list yet
// marks the list's visibility as changed.
fun CheckItemVisibility(viewModel: IDisplayVerticalListOfContentLists, item:ContentDetailRowContent) {
    // All three conditions must hold; a row with no paged items, or one already placed, does not
    // mark a change.
    if (item.isLazyPagingItemsInitialized &&
        hasItems(item.lazyPagingItemCount) &&
        item.inListIndex < 0) {
        // Only ever sets true here; this function never clears the flag.
        viewModel.setListVisibilityChanged(true)
    }
}
