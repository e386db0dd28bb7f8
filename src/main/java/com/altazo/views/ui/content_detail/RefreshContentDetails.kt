/*
 * Reloads the details screen state for the view model's current content. It checks group
 * membership for group-based types and reads the settings data store for stat hiding and cover
 * image lists. It then rebuilds the row items and decides whether the content list is shown. Every
 * `content!!` requires content to be set before this runs.
 */
package com.altazo.views.ui.content_detail

import com.altazo.app_common.AppCommonApplication
import com.altazo.app_common.persistence.protoc.SettingsProtocImpl
import com.altazo.common.compose.datamodel.analytics.Type
import com.altazo.sdk.Altazo
import kotlinx.coroutines.flow.first

suspend fun ContentDetailsViewModel.refreshContentDetails(){
    if (isContentTypeAGroupBasedType(content!!.type)) {
        checkIfJoinedUserHasGroupAudienceId(content!!, loggedInUserProvider.getLoggedInUser())
    }

    val settingsDataStore = SettingsProtocImpl.getSettingsDataStore(application!!)
    // `first()` takes a single snapshot of the settings, so later settings changes are not picked
    // up until this runs again.
    val settings = settingsDataStore.data.first()

    hideStatCounts = settings.hideStatCounts

    when(content!!.type){
        // Quiz and Question flag the current row items for a paging refresh and use the quiz level
        // assets as cover images, while other types get an empty list.
        Type.Quiz, Type.Question -> {
            contentListItems.refreshPagingItems = true
            optionalCoverImages = SettingsProtocImpl.getSettingsDataStore(Altazo.getAppContext()).data.first().quizLevelAssetsList!!
        }
        else -> {
            optionalCoverImages = mutableListOf()
        }
    }

    val settingsDataStoreForPosts = SettingsProtocImpl.getSettingsDataStore(AppCommonApplication.instance)
    val setForACtivityCoverImages = settingsDataStoreForPosts.data.first()
    optionalActivityCoverImages = setForACtivityCoverImages.textPostAssetsList

    setupContentListItems(content!!)

    // Only Quiz and CustomList show the list, so a Question is refreshed above but its list stays
    // hidden.
    if (content!!.type == Type.Quiz || content!!.type == Type.CustomList) {
        showContentDetailContentList = true
    } else {
        showContentDetailContentList = false
    }
}
