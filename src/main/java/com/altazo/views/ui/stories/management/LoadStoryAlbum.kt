/*
 * Fetches the managed album for the logged-in user, parses its metadata into the screen's story
 * fields, and adds the user's partner as a collaborator when the partner filter is active, with
 * loading shown throughout.
 */
package com.altazo.views.ui.stories.management

import com.altazo.app_common.datamodel.content.Content
import com.altazo.app_common.datamodel.stories.CollaboratorFilters
import com.altazo.app_common.datamodel.stories.StoryItemMetadata
import com.altazo.app_common.datamodel.user.User
import com.altazo.sdk.Altazo

internal suspend fun StoryManagementViewModel.loadStoryAlbum() {
    setLoading(true)
    // albumId must be set before this runs; the !! throws otherwise.
    val response = appCommonRepositories
        .albumRepository
        .getAlbum(accountId = loggedInUserProvider.getLoggedInUser().id, albumId = albumId!!)
    initialStoryContent = Content(response)
    if (initialStoryContent != null) {
        val metadata = StoryItemMetadata(Altazo.getInstance().gson, initialStoryContent!!.metaData)
        initialStoryMetadata = metadata
        setData(metadata)
    }
    if ( collaboratorFilters.contains(CollaboratorFilters.PARTNER) ) {
        val partnerResponse = familyFetcher.fetchPartnerFor(loggedInUserProvider.getLoggedInUser().id)
        if ( partnerResponse != null ) {
            // Copies of the current lists go in, with the partner as the only addition.
            updateCollaboratorLists(collaboratorsList.toMutableList(), collaboratorsToRemove.toMutableList(), mutableListOf(User.from(partnerResponse)))
        }
    }
    setLoading(false)
}
