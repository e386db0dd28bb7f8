package com.altazo.views.ui.stories.storyretakelanding

import androidx.navigation.NavOptions

import com.altazo.common.compose.views.navigation.IDestinationParameters
import com.altazo.views.navigation.Screen

/**
 * Navigation parameters for the story's submission list; the retake landing screen is popped off the back stack.
 */
class SubmissionListParameters(private val viewModel: IStoryRetakeLandingViewModel): IDestinationParameters {
    /**
     * Built fresh on every read from the view model's current contentId and collaboratorId, never
     * cached.
     */
    override val route: String
        get() = Screen.StorySubmissionList.createRoute(viewModel.contentId, viewModel.collaboratorId)

    /**
     * Pops the retake landing route and, with inclusive set, the landing screen itself, so back
     * from the submission list skips it.
     */
    override fun navOptions(): NavOptions {
        return NavOptions.Builder()
            .setPopUpTo(Screen.StoryRetakeLanding.createRoute(viewModel.contentId, viewModel.noteId), inclusive = true)
            .build()
    }
}
