/*
 * Declares the fields of a story episode, which StoryEpisodeDataModel implements; every field is
 * nullable, so any of them may be absent.
 */
package com.altazo.app_common.datamodel.stories

import com.altazo.app_common.datamodel.stories.orson.OrsonTextItem

interface IStoryEpisodeDataModel {
    val storyAudienceId: Long?
    val familyAlbumId: Long?
    val template: StoryItemMetadata?
    val personalizedText: List<OrsonTextItem>?
    val notifications: StoryNotificationModel?
    val templateAlbumId: Long?
    val dueDate: Long?
    val releaseDate: Long?
}
