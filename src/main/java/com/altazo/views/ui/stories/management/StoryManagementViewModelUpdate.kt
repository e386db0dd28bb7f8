/*
 * Saves a story's edits. It first uploads a newly picked local image, then calls createAlbum with
 * the edited name, description, dates, contributors and metadata, and syncs collaborators on the
 * returned album. It then writes back metadata that adds notification settings built from that
 * album. Metadata is built twice because the notifications depend on the album the repository
 * returns. Loading is cleared both on the failure return and at the normal end.
 */
package com.altazo.views.ui.stories.management

import com.altazo.app_common.AppCommonApplication
import com.altazo.app_common.datamodel.general.Constants
import com.altazo.app_common.datamodel.stories.StoryItemMetadata
import com.altazo.app_common.datamodel.stories.StoryNotificationModel
import com.altazo.sdk.enums.Visibility
import com.altazo.sdk.helpers.LogCat
import java.time.Instant
import java.time.ZoneId
import java.time.ZonedDateTime

private suspend fun StoryManagementViewModel.updateStory(state: StoryManagementState, storyItemMetadata: StoryItemMetadata?) {

    // Mutable so the upload callback can replace the image id and url
    var imageId = state.imageId
    // The url starts from the existing thumbnail path, not from state.imageUrl, so it changes only
    // if the upload supplies a new url.
    var imageUrl = storyItemMetadata?.thumbnailPath

    // Check if the state has a local file that needs to be uploaded
    if (state.imageId == null && !state.imageUrl.isNullOrBlank()) {
        // The upload runs only when there is no asset id but a non-blank url, which marks a local
        // file; a null response keeps the previous id and url.
        uploadLocalFile(state.imageUrl) { response ->
            imageId = response?.assetId ?: imageId
            imageUrl = response?.fullURL ?: imageUrl
        }
    }

    val userId = loggedInUserProvider.loggedInUser.id
    val name = state.storyName
    val description = state.description
    val audience = createStoryAudience(state)
    val owners = audience?.let { listOf(it) }
    val metadata = createStoryMetadata(state, storyItemMetadata, audience, imageUrl, null, initialStoryContent?.albumId)
    LogCat.d(StoryManagementViewModel.TAG, "Story Episode Metadata created:\n$metadata")
    val startDateTimestamp = createStorySubmissionDate(state)
    val endDateTimestamp = createStoryReleaseDate(state)
    // With privacy on, isPublic is false, so publicWrite below is false while publicRead and
    // publicAdd stay true.
    val isPublic = !state.privacyEnabled
    val contributorIds = inviteCodes.toList()
    val updatedAlbum = appCommonRepositories.contentRepository.createAlbum(
        userId = userId,
        collectionName = name,
        associatedId = imageId,
        expiresAt = endDateTimestamp,
        contributor_ids = contributorIds,
        description = description,
        contentType = Constants.LIST_CONTENT_TYPE_STORY_EPISODE,
        publicRead = true,
        publicWrite = isPublic,
        publicDelete = false,
        publicAdd = true,
        visibility = Visibility.PUBLIC,
        metadata = metadata,
        application_categories = AppCommonApplication.getApplicationCategories(),
        application_filters = AppCommonApplication.getApplicationFilters(),
        owners = owners
    )
    // A null or invalid album ends the save before any collaborator changes, metadata update or
    // saveComplete.
    if (updatedAlbum == null || !updatedAlbum.isValid) {
        setLoading(false)
        return
    } else {
        addCollaborators(updatedAlbum, state, audience)
        removeCollaborators(updatedAlbum, state, audience)
    }

    // Epoch milliseconds are read in the device's default time zone before the notifications are
    // built.
    val startDate = startDateTimestamp?.let { ZonedDateTime.ofInstant(Instant.ofEpochMilli(it), ZoneId.systemDefault()) }
    val endDate = endDateTimestamp?.let { ZonedDateTime.ofInstant(Instant.ofEpochMilli(it), ZoneId.systemDefault()) }
    val notification = createNotifications(updatedAlbum, startDate, endDate)
    // Rebuild the metadata with the notification settings of the created album
    val metadataWithNotification = notification?.let { StoryNotificationModel(notification) }
    val updatedMetadata = createStoryMetadata(
        state,
        storyItemMetadata,
        audience,
        imageUrl,
        metadataWithNotification,
        initialStoryContent?.albumId,
    )
    // The updateAlbum result is not checked, and saveComplete receives the album returned by
    // createAlbum.
    appCommonRepositories.albumRepository.updateAlbum(
        userId = userId,
        albumId = updatedAlbum.albumId,
        metadata = updatedMetadata
    )
    saveComplete(updatedAlbum)
    setLoading(false)
}
