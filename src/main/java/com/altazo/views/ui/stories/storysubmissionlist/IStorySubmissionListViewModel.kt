/*
 * Defines what the submission list screen reads from its view model: ids, the logged-in user's
 * ownership flags, the submission mode, the rows, and a submit action.
 */
package com.altazo.views.ui.stories.storysubmissionlist

import androidx.annotation.Keep

@Keep
interface IStorySubmissionListViewModel {
    enum class SubmissionMode { NONE, SUBMISSION, REVIEW }

    val collaboratorId: Long
    val contentId: Long

    val loggedInUserId: Long

    val isLoggedInUserTheContentOwner: Boolean

    val isLoggedInUserTheSubmissionOwner: Boolean

    val submissionMode: SubmissionMode

    val submissionItems: List<StorySubmissionListItem>

    fun submit()

}
