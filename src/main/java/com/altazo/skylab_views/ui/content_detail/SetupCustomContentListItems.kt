package com.altazo.skylab_views.ui.content_detail

import com.altazo.app_common.AppCommonApplication
import com.altazo.app_common.datamodel.appconfig.HardcodedCategoryResponse
import com.altazo.app_common.datamodel.content.Content
import com.altazo.app_common.paging.content.ContentSource
import com.altazo.app_common.ui.view.content_detail.ContentDetailRowContent

/**
 * Builds the list from the custom list ids. It returns early, leaving contentListItems unchanged,
 * when the album id is -1 or there are no ids.
 */
internal suspend fun ContentDetailsViewModel.setupCustomContentListItems(content: Content) {
   // if we do not have an album id or the custom Content List Ids is empty, we can't set up the contentListItems
    if (content.albumId == -1L || content.asCustomList == null || content.asCustomList!!.listIds.isEmpty()) return

    // The new list is marked to refresh its paging items as soon as it is built.
    contentListItems = ContentDetailRowContent(
        loggedInUserId = loggedInUserId,
        albumIds = content.asCustomList!!.listIds,
        hardcodedCategoryResponse = HardcodedCategoryResponse(),
        applicationFilters = AppCommonApplication.getApplicationFilters(),
        activityRepository = activityRepository!!,
        content = { ContentSource(contentRepository!!) },
    ).apply { refreshPagingItems = true }
}
