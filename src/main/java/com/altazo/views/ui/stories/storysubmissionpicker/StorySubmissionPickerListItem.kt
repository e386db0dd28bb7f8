/*
 * Pairs a collaborator with one submission and a selection flag that starts true, so every row
 * begins selected.
 */
package com.altazo.views.ui.stories.storysubmissionpicker

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

import com.altazo.app_common.datamodel.stories.orson.OrsonCollaboratorItem
import com.altazo.app_common.datamodel.user.User

data class StorySubmissionPickerListItem(
    val collaborator: User,
    val submissionId: Long,
    val submission: OrsonCollaboratorItem,
) {
    /**
     * Compose state, so toggling recomposes readers; being outside the constructor, equals and
     * copy ignore it, and copies start selected again.
     */
    var isSelected by mutableStateOf(true)
}
