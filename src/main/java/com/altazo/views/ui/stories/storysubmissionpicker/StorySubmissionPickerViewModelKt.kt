/*
 * Static IStorySubmissionPickerViewModel with ten identical rows built from userPlaceholder and -1
 * ids; publish keeps the interface's no-op.
 */
@file:JvmName("StorySubmissionPickerViewModelKt")

package com.altazo.views.ui.stories.storysubmissionpicker

import com.altazo.app_common.datamodel.stories.orson.OrsonCollaboratorItem
import com.altazo.app_common.datamodel.user.userPlaceholder

val PlaceholderStorySubmissionPickerViewModel = object : IStorySubmissionPickerViewModel {
    override val contentId = -1L
    // MutableList(10) runs the lambda once per index, giving ten distinct items, each with its own
    // selection state starting true.
    override val submissions = MutableList(10) {
        StorySubmissionPickerListItem(
            userPlaceholder,
            -1L,
            OrsonCollaboratorItem("-1", emptyList(), null),
        )
    }
}
