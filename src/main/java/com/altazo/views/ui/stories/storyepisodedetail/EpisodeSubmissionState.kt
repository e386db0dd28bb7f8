/*
 * Pairs a user with whether their episode submission is completed and an optional collaborator
 * item.
 */
package com.altazo.views.ui.stories.storyepisodedetail

import com.altazo.app_common.datamodel.stories.orson.OrsonCollaboratorItem
import com.altazo.app_common.datamodel.user.User

data class EpisodeSubmissionState(
    val user: User,
    val completed: Boolean,
    val orsonCollaboratorItem: OrsonCollaboratorItem?
)
