/*
 * Builds paged row items for custom-list content. It replaces contentListItems with a row whose
 * items are paged from the custom list's ids through a ContentSource over the content repository.
 * It then flags that row for a paging refresh.
 */
package com.altazo.views.ui.content_detail

import com.altazo.app_common.AppCommonApplication
import com.altazo.app_common.datamodel.appconfig.HardcodedCategoryResponse
import com.altazo.app_common.datamodel.content.Content
import com.altazo.app_common.paging.content.ContentSource
import com.altazo.app_common.ui.view.content_detail.ContentDetailRowContent

suspend fun ContentDetailsViewModel.setupCustomListItems(content: Content) {
    // If the album id is -1, the custom list is null or it has no ids, contentListItems is left as
    // it was.
    if (content.albumId != -1L && content.asCustomList != null) {
        content.asCustomList!!.let {
            if (it.listIds.isNotEmpty()) {
                contentListItems = ContentDetailRowContent(
                    index = 0,
                    loggedInUserId = loggedInUserId, listIds = it.listIds,
                    hardcodedCategoryResponse = HardcodedCategoryResponse(),
                    applicationFilters = AppCommonApplication.getApplicationFilters(),
                    activityRepository = activityRepository!!,
                    content = {
                        ContentSource(contentRepository!!)
                    }
                )
                // The flag is set after the assignment, so it applies to the new row and not the
                // one it replaced.
                contentListItems.refreshPagingItems = true
            }
        }
    }
}
