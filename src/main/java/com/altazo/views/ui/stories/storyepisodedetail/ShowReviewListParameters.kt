package com.altazo.views.ui.stories.storyepisodedetail

import com.altazo.common.compose.views.navigation.IDestinationParameters
import com.altazo.views.navigation.Screen

/**
 * ShowReviewListParameters Class
 *
 * For composing navigation parameters for the episode review list screen
 *
 * @property viewModel the episode detail view model
 */
class ShowReviewListParameters(
	private val viewModel: IStoryEpisodeDetailViewModel
)  : IDestinationParameters {
	/**
	 * Only the album id is needed, so this route stays valid even when the episode has no story
	 * assets.
	 */
	override val route: String
		get() = Screen.StoryReviewList.createRoute(viewModel.albumId)
}
