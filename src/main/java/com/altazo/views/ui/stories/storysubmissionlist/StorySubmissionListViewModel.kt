/*
 * Supplies view models for the submission list screen. The Hilt-injected
 * StorySubmissionListViewModel passes its injected dependencies to
 * BaseStorySubmissionListViewModel, together with newly created default loading and results
 * helpers. Two fixed objects hold data for a content owner in review mode and for a collaborator
 * in submission mode, and the composable lambdas render these objects. The two objects differ only
 * in their ownership flags, their mode, and whether the second question is complete.
 */
package com.altazo.views.ui.stories.storysubmissionlist

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import com.altazo.app_common.di.user.interfaces.ILoggedInUserProvider
import com.altazo.app_common.repository.AppCommonRepositories
import com.altazo.common.compose.ui.viewmodel.defaults.DefaultSetGetResultsAndParamsViewModel
import com.altazo.common.compose.ui.viewmodel.defaults.DefaultShowLoadingViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import com.altazo.app_common.datamodel.stories.StoryQuestionItem
import com.altazo.app_common.datamodel.stories.orson.OrsonAnswerItem
import com.altazo.app_common.datamodel.stories.orson.OrsonPictureItem

/**
 * The loading and results helpers are built inside the constructor call, so each view model
 * instance gets its own pair rather than a shared one.
 */
@HiltViewModel
class StorySubmissionListViewModel @Inject constructor(
    loggedInUserProvider: ILoggedInUserProvider,
    appCommonRepositories: AppCommonRepositories,
    savedStateHandle: SavedStateHandle,
    application: Application
) : BaseStorySubmissionListViewModel(
    loggedInUserProvider, appCommonRepositories,
    DefaultShowLoadingViewModel(), DefaultSetGetResultsAndParamsViewModel(), savedStateHandle, application
)

/**
 * Fixed data for the content owner reviewing a submission: review mode, the user owns the content
 * but not the submission, and every row is complete. All ids are -1L.
 */
val PlaceholderOwnerStorySubmissionListViewModel = object : IStorySubmissionListViewModel {
    override fun submit() {
        TODO("Not yet implemented")
    }

    override val isLoggedInUserTheSubmissionOwner = false

    override val isLoggedInUserTheContentOwner = true

    override val collaboratorId = -1L

    override val contentId = -1L

    override val submissionMode = IStorySubmissionListViewModel.SubmissionMode.REVIEW

    override val loggedInUserId = -1L

    /**
     * Two question rows followed by one picture-set row. Each question row has both a question and
     * an answer, so isQuestion is true for it. The last row has a non-null pictureSet, so
     * isPictureSet is true for it.
     */
    override val submissionItems = listOf(
        StorySubmissionListItem(
            -1L,
            null,
            "Question 1",
            StoryQuestionItem(
                "abc",
                1,
                "What to you, is your biggest superpower as a couple?",
                "",
                60
            ),
            OrsonAnswerItem(
                "abc",
                "",
            ),
            null,
            true,
        ),
        StorySubmissionListItem(
            -1L,
            null,
            "Question 2",
            StoryQuestionItem(
                "abcd",
                1,
                "If you as a couple, could have a new superpower, what would it be?",
                "",
                60,
            ),
            OrsonAnswerItem(
                "abcd",
                "",
            ),
            null,
            true,
        ),
        StorySubmissionListItem(
            -1L,
            null,
            "Picture Set",
            null,
            null,
            listOf(OrsonPictureItem(
                "123",
                emptyList()
            )),
            true,
        )
    )
}

/**
 * Fixed data for a collaborator working on a submission. It uses the same three rows as the owner
 * object, but Question 2 is marked incomplete, so this data covers both a finished and an
 * unfinished question.
 */
val PlaceholderCollaboratorStorySubmissionListViewModel = object : IStorySubmissionListViewModel {
    override fun submit() {
        TODO("Not yet implemented")
    }

    // These flags are the reverse of the owner object's: the user owns the submission but not the
    // content.
    override val isLoggedInUserTheSubmissionOwner = true

    override val isLoggedInUserTheContentOwner = false

    override val collaboratorId = -1L

    override val contentId = -1L

    override val submissionMode = IStorySubmissionListViewModel.SubmissionMode.SUBMISSION

    override val loggedInUserId = -1L

    // In both objects, only the second row here has isComplete set to false. Passed to lambda_5,
    // that value would show the chevron rather than the check mark.
    override val submissionItems = listOf(
        StorySubmissionListItem(
            -1L,
            null,
            "Question 1",
            StoryQuestionItem(
                "abc",
                1,
                "What to you, is your biggest superpower as a couple?",
                "",
                60
            ),
            OrsonAnswerItem(
                "abc",
                "",
            ),
            null,
            true,
        ),
        StorySubmissionListItem(
            -1L,
            null,
            "Question 2",
            StoryQuestionItem(
                "abcd",
                1,
                "If you as a couple, could have a new superpower, what would it be?",
                "",
                60,
            ),
            OrsonAnswerItem(
                "abcd",
                "",
            ),
            null,
            false,
        ),
        StorySubmissionListItem(
            -1L,
            null,
            "Picture Set",
            null,
            null,
            listOf(OrsonPictureItem(
                "123",
                emptyList()
            )),
            true,
        )
    )
}
