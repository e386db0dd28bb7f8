package com.altazo.views.ui.stories.storyepisodedetail

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * EpisodeDetailOwnerItem Class
 *
 * Lazy column wrapper for the owner item
 *
 * @property viewModel the episode detail view model
 * @property horizontalPadding horizontal padding applied to the owner item
 */
internal class EpisodeDetailOwnerItem(
	private val horizontalPadding: Float,
	private val viewModel: IStoryEpisodeDetailViewModel,
) {
	/**
	 * Content
	 */
	@Composable
	fun LazyItemScope.Content() {
		// Padding is applied before drawing, so the owner row lines up with the header's
		// horizontal padding when both use the same value.
		Owner(
			modifier = Modifier
				.fillMaxWidth()
				.padding(horizontal = horizontalPadding.dp),
			viewModel = viewModel,
		)
	}
}
