package com.altazo.views.ui.stories.storyepisodedetail

import com.altazo.common.compose.views.navigation.IDestinationParameters
import com.altazo.views.navigation.Screen

/**
 * ShowFinalReviewParameters Class
 *
 * For composing navigation parameters for the episode final review screen
 *
 * @property viewModel the episode detail view model
 */
class ShowFinalReviewParameters(
	private val viewModel: IStoryEpisodeDetailViewModel
) : IDestinationParameters {
	/**
	 * Built on each read, so the route reflects the view model's current album and assets. The
	 * first story asset id is used and converted to Long, so storyAssetIds must not be empty here;
	 * an empty list throws NoSuchElementException.
	 */
	override val route: String
		get() = Screen.StoryFinalReview.createRoute(viewModel.albumId, viewModel.storyAssetIds.first().toLong())
}
