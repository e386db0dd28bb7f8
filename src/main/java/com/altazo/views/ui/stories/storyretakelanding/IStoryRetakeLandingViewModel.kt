/*
 * Read-only state the retake landing screen displays: content, note and collaborator ids, cover
 * image, comment and owner.
 */
package com.altazo.views.ui.stories.storyretakelanding

import com.altazo.app_common.datamodel.user.User

interface IStoryRetakeLandingViewModel {
    val contentId: Long
    val noteId: Long
    val collaboratorId: Long
    val coverImageUrl: String
    val comment: String
    val owner: User
}
