/*
 * Lays out the header row of the story episode detail list from the episode detail view model. The
 * title and description sit in a left column. A deadline column follows only when the view model
 * asks for it, and an options button follows only when the logged-in user owns the episode. Both
 * text columns and the button take their end padding from horizontalPadding. Tapping the button
 * opens a basic options dialog titled with the cancel string, whose body comes from
 * CancelDialogContent.
 */
package com.altazo.views.ui.stories.storyepisodedetail

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.altazo.common.compose.Utility
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate
import com.altazo.views.R

/**
 * EpisodeDetailHeaderItem Class
 *
 * Lazy column wrapper for the story episode header
 *
 * @property viewModel the episode detail view model
 * @property horizontalPadding horizontal padding applied to the header contents
 */
internal class EpisodeDetailHeaderItem(
	private val viewModel: IStoryEpisodeDetailViewModel,
	private val horizontalPadding: Float,
) {
	/**
	 * Content
	 */
	@Composable
	fun LazyItemScope.Content() {
		Row(
			modifier = Modifier.fillMaxWidth(),
			horizontalArrangement = Arrangement.Start,
			verticalAlignment = Alignment.Top,
		) {
			// The weight of 1f gives this column whatever width is left after the deadline column
			// and icon button are measured, so long titles wrap instead of pushing those items out
			// of the row.
			Column(
				modifier = Modifier.weight(1f),
				verticalArrangement = Arrangement.Top,
				horizontalAlignment = Alignment.Start
			) {
				Title(
					modifier = Modifier
						.fillMaxWidth()
						.padding(horizontal = horizontalPadding.dp),
					viewModel = viewModel,
				)

				Spacer(modifier = Modifier.height(5.dp))

				Description(
					modifier = Modifier
						.fillMaxWidth()
						.padding(horizontal = horizontalPadding.dp),
					viewModel = viewModel,
				)
			}

			if (viewModel.showDeadline) {
				// The intrinsic width lets this column size to its label and time text rather than
				// take a share of the weighted space.
				Column(
					modifier = Modifier
						.width(IntrinsicSize.Min),
					verticalArrangement = Arrangement.Top,
					horizontalAlignment = Alignment.End
				) {
					DeadlineLabel(
						modifier = Modifier
							.width(IntrinsicSize.Max),
						viewModel = viewModel,
					)

					Spacer(modifier = Modifier.height(5.dp))

					DeadlineTime(
						modifier = Modifier
							.width(IntrinsicSize.Max),
						viewModel = viewModel,
					)
				}
			}

			if (viewModel.isOwnerTheLoggedInUser) {
				// Both values are read here because LocalContext.current and stringResource can
				// only be called during composition, not inside the onClick lambda, which is not
				// composable.
				val context = LocalContext.current
				val cancelText = stringResource(R.string.cancel)

				IconButton(
					onClick = {
						Utility.showBasicOptionsDialog(
							context = context,
							title = cancelText,
						) {
							// The dialog body receives the context and view model captured during
							// composition.
							CancelDialogContent(
								context = context,
								viewModel = viewModel,
							)
						}
					},
					modifier = Modifier
						.padding(end = horizontalPadding.dp),
					colors = IconButtonDefaults.iconButtonColors(
						containerColor = Color.Transparent,
						contentColor =
							LocalThemeTemplate.current.genericsTemplate().text,
					),
				) {
					Icon(
						Icons.Filled.MoreVert,
						contentDescription = null,
					)
				}
			}
		}
	}
}
