/*
 * Defines a singleton IStoryRetakeLandingViewModel whose properties all return constant values,
 * with no injected dependencies.
 */
package com.altazo.views.ui.stories.storyretakelanding

import com.altazo.app_common.datamodel.user.User
import com.altazo.app_common.datamodel.user.userPlaceholder

val PlaceholderStoryRetakeLandingViewModel = object : IStoryRetakeLandingViewModel{
    override val coverImageUrl: String
        get() = ""
    override val comment: String
        get() = "Please Retake Question #2. It is inappropriate"
    override val owner: User
        get() = userPlaceholder
    // collaboratorId, contentId and noteId all return -1 on every read.
    override val collaboratorId: Long
        get() = -1
    override val contentId: Long
        get() = -1
    override val noteId: Long
        get() = -1
}
