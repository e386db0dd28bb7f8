package com.altazo.views.ui.stories.storyepisodedetail

import com.altazo.common.compose.views.navigation.IDestinationParameters
import com.altazo.views.navigation.Screen

/**
 * Where the episode detail's buttons and rows lead: the final review of the only story, the
 * review list when there are several, the collaborator upgrade screen, and a collaborator's
 * submission list.
 */
fun singleStoryDestination(viewModel: IStoryEpisodeDetailViewModel): IDestinationParameters =
    ShowFinalReviewParameters(viewModel)

fun multipleStoriesDestination(viewModel: IStoryEpisodeDetailViewModel): IDestinationParameters =
    ShowReviewListParameters(viewModel)

fun externalCollaboratorDestination(): IDestinationParameters =
    ShowCollaboratorUpgradeParameters()

fun episodeSubmissionDestination(
    viewModel: IStoryEpisodeDetailViewModel,
    state: EpisodeSubmissionState
): IDestinationParameters = object : IDestinationParameters {
    override val route: String
        get() = Screen.StorySubmissionList.createRoute(viewModel.albumId, state.user.id)
}
