/*
 * Carries the inputs a story episode generator needs. Every field may be null except otherData,
 * which defaults to an empty map and is not copied into the episode model.
 */
package com.altazo.views.ui.stories.di

import com.altazo.app_common.datamodel.stories.StoryItemMetadata
import com.altazo.app_common.datamodel.stories.StoryNotificationModel
import com.altazo.app_common.datamodel.stories.orson.OrsonTextItem

data class StoryEpisodeDataModelGenerationParameters(
    val storyAudienceId: Long?,
    val familyAlbumId: Long?,
    val template: StoryItemMetadata?,
    val personalizedText: List<OrsonTextItem>?,
    val notifications: StoryNotificationModel?,
    val templateAlbumId: Long?,
    val dueDate: Long?,
    val releaseDate: Long?,
    val otherData: Map<String,Any?> = mapOf()
)
