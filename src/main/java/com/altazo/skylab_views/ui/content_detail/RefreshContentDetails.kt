package com.altazo.skylab_views.ui.content_detail

import android.app.Application
import com.altazo.app_common.AppCommonApplication
import com.altazo.app_common.persistence.protoc.SettingsProtocImpl.settingsDataStore
import com.altazo.common.compose.datamodel.analytics.Type
import com.altazo.sdk.Altazo
import kotlinx.coroutines.flow.first

/**
 * Refreshes the content details state.
 *
 * This is the top-level function using a receiver object as [ContentDetailsViewModel].
 */
suspend fun ContentDetailsViewModel.refreshContentDetails() {
    // for group based content types, check whether the logged in user has a group audience id
    if(isContentTypeAGroupBasedType(content.type)) {
        // Only group-based types are checked, so other types skip this lookup.
        checkIfJoinedUserHasGroupAudienceId(content, loggedInUser = loggedInUserProvider.loggedInUser)
    }

    // apply the hide stat counts setting

    hideStatCounts = application!!.settingsDataStore.data.first().hideStatCounts

    // quizzes and questions pull the quiz level assets from the settings data store,
    // every other content type gets no cover images
    optionalCoverImages = when (content.type) {
        // Quizzes and questions read quiz level assets from settings and also ask the current list
        // to refresh its paging items.
        Type.Quiz, Type.Question -> {
            contentListItems.refreshPagingItems = true
            Altazo.getAppContext().settingsDataStore.data.first().quizLevelAssetsList
        }

        else -> {
            // Every other content type shows no cover images.
            emptyList<String>()
        }
    }

    // get the text post cover images
    optionalActivityCoverImages = AppCommonApplication.instance.settingsDataStore.data.first().textPostAssetsList

    // set up the paged content list for this content
    setupContentListItems(content)

    // only quizzes and custom lists show the content list
    showContentDetailContentList = when(content.type) {
        // Only these two types show the content list; all others hide it.
        Type.Quiz, Type.CustomList -> true
        else -> false
    }
}
