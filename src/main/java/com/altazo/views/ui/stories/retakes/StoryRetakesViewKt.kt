/*
 * Renders the story retakes screen in Compose. It shows a two-column grid of recorded retake
 * videos, or a full-width player for one retake once its play button sets previewUri on the view
 * model, and a pill button below leads to re-recording. All selection and preview state lives on
 * IStoryRetakesViewModel, so each composable only reads and writes its selected and previewUri
 * properties and recomposes from them. While a preview is open, the app bar's left action becomes
 * a back icon that clears previewUri, and the saved app bar slots are put back when the preview
 * closes.
 */
package com.altazo.views.ui.stories.retakes

import android.net.Uri
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import coil.decode.Decoder
import coil.decode.VideoFrameDecoder
import coil.request.ImageRequest
import coil.request.videoFrameMicros
import com.google.android.exoplayer2.Player
import com.altazo.common.compose.IBaseComponentActivity
import com.altazo.common.compose.ui.appbar.BackNavigationIcon
import com.altazo.common.compose.ui.appbar.LocalAppBarComposer
import com.altazo.common.compose.ui.theme.AppCommonTheme3
import com.altazo.common.compose.ui.theme.IThemeTemplate
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelShowLoadingDialog
import com.altazo.common.compose.ui.widget.CustomCheckbox
import com.altazo.common.compose.ui.widget.GenericPillButtonWithText
import com.altazo.common.compose.views.navigation.IDestinationParameters
import com.altazo.views.R
import com.altazo.views.navigation.Screen
import com.altazo.views.ui.stories.viewmodel.interfaces.IStoryQuestionProvider
import com.altazo.views.ui.video.VideoPlayer
import com.altazo.views.ui.view_model.interfaces.IUsesMasterNavigationSettings
import androidx.navigation.NavOptions

/**
 * The preview body is empty, so it renders only the theme wrapper; the resources lambda is
 * registered on IThemeTemplate before AppCommonTheme3 is composed.
 */
@Preview
@Composable
private fun Preview() {
	val context = LocalContext.current
	IThemeTemplate.setResources { context.resources }

	AppCommonTheme3 {

	}
}
/**
 * StoryRetakesView is the main view for the Story Retakes Screen.
 * It shows the grid of recorded retakes or the preview of one of them, and a button to record again.
 *
 * @param modifier The Modifier for the StoryRetakesView Composable
 * @param viewModel The view model providing the retakes and the current selection
 */
@Composable
fun StoryRetakesView(modifier: Modifier, viewModel : IStoryRetakesViewModel) {

	val template = LocalThemeTemplate.current.storyRetakeTemplate()

	Column(
		modifier = modifier,
		verticalArrangement = Arrangement.Top,
		horizontalAlignment = Alignment.Start
	) {
		// weight(1f) gives this box all the height left after the button row, so the button stays
		// pinned at the bottom.
		Box(modifier = Modifier
			.fillMaxWidth()
			.weight(1f), contentAlignment = Alignment.TopStart) {
			// The two AnimatedVisibility blocks test opposite conditions on previewUri, so exactly
			// one is visible at rest: null shows the grid and any Uri shows the preview, and a
			// change slides one out while the other slides in.
			androidx.compose.animation.AnimatedVisibility(
				visible = viewModel.previewUri == null,
				modifier = Modifier.fillMaxSize(),
				enter = slideInHorizontally() + fadeIn(),
				exit = slideOutHorizontally() + fadeOut()
			) {
				Spacer(modifier = Modifier.height(20.dp))
				RetakesList(
					Modifier
						.fillMaxSize()
						.padding(horizontal = 10.dp, vertical = 0.dp), viewModel)
			}
			androidx.compose.animation.AnimatedVisibility(
				visible = viewModel.previewUri != null,
				modifier = Modifier.fillMaxSize(),
				enter = slideInHorizontally() + fadeIn(),
				exit = slideOutHorizontally() + fadeOut()
			) {
				Column(
					modifier = Modifier.fillMaxWidth(),
					verticalArrangement = Arrangement.Top,
					horizontalAlignment = Alignment.Start
				) {
					// RetakesPreview draws nothing when previewUri is null, so this pane is empty
					// while it animates out after the preview is closed.
					RetakesPreview(Modifier.fillMaxWidth(), viewModel, viewModel.previewUri)
				}
			}
		}
		Row(
			modifier = Modifier
				.fillMaxWidth()
				.padding(start = 20.dp, top = 10.dp, end = 20.dp, bottom = 60.dp),
			horizontalArrangement = Arrangement.Start,
			verticalAlignment = Alignment.Top
		) {
			GenericPillButtonWithText(
				text = template.retakeButtonText,
				onClick = {
					if (viewModel is IStoryQuestionProvider) {
						// This call runs before the guards below, so it happens even when
						// navigation is then abandoned.
						viewModel.setRetakesListForNavigation()

						// Any of these three early returns cancels navigation silently: no
						// interstitial content, no question, or a view model without master
						// navigation settings.
						val content = viewModel.interstitialContent ?: return@GenericPillButtonWithText
						val question = viewModel.question ?: return@GenericPillButtonWithText
						if (viewModel !is IUsesMasterNavigationSettings) return@GenericPillButtonWithText
						viewModel.navigationSettings.toDestination(object : IDestinationParameters {
							// popUpTo the retakes route with inclusive true removes this retakes
							// screen from the back stack as recording opens. For album A and
							// question Q, going back from StoryRecording for A/Q therefore skips
							// StoryRetakes for A/Q.
							override fun navOptions(): NavOptions = NavOptions.Builder().setPopUpTo(
								Screen.StoryRetakes.createRoute(content.albumId, question.questionUuid), true
							).build()

							override val route: String get() = Screen.StoryRecording.createRoute(content.albumId, question.questionUuid)
						})

					}
				},
				gradientStart = template.retakeButtonBorderColor ?: Color.Transparent,
				colors = template.retakeButtonColors,
				shape = template.retakeButtonShape
			)
		}
	}

	(viewModel as? IViewModelShowLoadingDialog)?.DefaultLoadingDialogImpl(LocalContext.current)
}

/**
 * RetakesList shows the recorded retake videos in a two-column grid; tapping one selects it.
 */
@Composable
fun RetakesList(modifier: Modifier, viewModel: IStoryRetakesViewModel) {
	LazyVerticalGrid(
		columns = GridCells.Fixed(2),
		modifier = modifier,
		horizontalArrangement = Arrangement.SpaceBetween,
	) {

		items(viewModel.retakesList) { uri ->
			
			ShowVideoRetake(
				modifier = Modifier
					.padding(5.dp)
					.aspectRatio(1f)
					.clip(MaterialTheme.shapes.small)
					.run {
						// Only in inspection mode is a red border added around each tile, which
						// makes tile bounds visible in the layout preview; at runtime an empty
						// Modifier is chained.
						then(
							if (LocalInspectionMode.current) {
								this
									.border(
										1.dp,
										Color.Red,
										MaterialTheme.shapes.small
									)
							} else Modifier
						)
					}
					.clickable(true) {
						// Tapping the tile or its checkbox only ever moves the selection. Tapping
						// the retake that is already selected leaves it selected, so there is no
						// way to deselect here.
						if (uri != viewModel.selected) {
							viewModel.selected = uri
						}
					}, viewModel = viewModel, uri = uri, selectedUri = viewModel.selected, onClick = {
					if (uri != viewModel.selected) {
						// The isChecked flag from the checkbox is ignored, so unchecking a checked
						// tile acts like the tile click above and keeps it selected.
						viewModel.selected = uri
					}
				}
			)
		}
	}
}

@Composable
private fun RetakesPreview(modifier: Modifier, model: IStoryRetakesViewModel, uri: Uri?) {
	if (uri != null) {
		val appBarComposer = LocalAppBarComposer.current
		// The effect is keyed on previewUri, so it disposes and runs again whenever a different
		// retake is previewed, saving the app bar slots as they are at that moment.
		DisposableEffect(model.previewUri) {
			val leftActions = appBarComposer.leftActions
			val title = appBarComposer.title
			val rightActions = appBarComposer.rightActions
			// Only the left action is replaced; title and right actions are saved but left
			// unchanged while previewing.
			appBarComposer.leftActions = {
				BackNavigationIcon {
					model.previewUri = null
				}
			}

			onDispose {
				// Slots are restored only when the preview has actually closed; a dispose caused
				// by switching to another non-null previewUri leaves the back icon in place. Saved
				// slots that were null are skipped rather than written back.
				if (model.previewUri == null) {
					leftActions?.let { appBarComposer.leftActions = it }
					title?.let { appBarComposer.title = it }
					rightActions?.let { appBarComposer.rightActions = it }
				}
			}
		}

		val orientation = IBaseComponentActivity.orientationState
		// In inspection mode the player is not created, and a plain box with the same background
		// and 16:9 shape takes its place.
		if (!LocalInspectionMode.current) {
			// With autoPlay on, muted off and repeat off, the previewed retake starts at once with
			// sound and plays a single time.
			VideoPlayer(
				modifier = modifier
					.background(
						LocalThemeTemplate.current.contentDetailTemplate().contentDetailVideoPlayerBgColor
					)
					.aspectRatio(16f / 9f),
				key = "Retake Preview $uri",
				videoUrl = uri.toString(),
				autoPlay = true,
				muted = false,
				repeat = false,
				listener = object : Player.Listener {
					override fun onPlaybackStateChanged(playbackState: Int) {
						super.onPlaybackStateChanged(playbackState)
					}
				},
			)
		} else {
			Box(modifier = modifier
				.background(LocalThemeTemplate.current.contentDetailTemplate().contentDetailVideoPlayerBgColor)
				.aspectRatio(16f / 9f))
		}
	}
}

/**
 * Draws one grid tile: a cropped thumbnail decoded from the video itself, a checkbox that is
 * checked only when uri equals selectedUri, and an optional centred play button that opens the
 * preview by setting previewUri.
 */
@Composable
fun ShowVideoRetake(
	modifier: Modifier,
	viewModel: IStoryRetakesViewModel,
	uri: Uri,
	selectedUri: Uri?,
	onClick: (isChecked: Boolean) -> Unit
) {

	val viewTheme = LocalThemeTemplate.current.storyRetakeTemplate()

	Box(modifier = modifier, contentAlignment = Alignment.TopStart) {

		// Coil decodes a still frame at 1000 microseconds (1 ms in) through a VideoFrameDecoder.
		// The factory is remembered so recompositions reuse one instance, and the zero-state
		// drawable is shown when decoding fails or the data is null.
		AsyncImage(
			modifier = Modifier
				.align(Alignment.Center)
				.fillMaxSize(),
			model = ImageRequest.Builder(LocalContext.current)
				.data(uri)
				.videoFrameMicros(1000)
				.decoderFactory(remember {
					Decoder.Factory { result, options, _ ->
						VideoFrameDecoder(source = result.source, options = options)
					}
				})
				.crossfade(true)
				.build(),
			contentScale = ContentScale.Crop,
			alignment = Alignment.Center,
			error = painterResource(id = R.drawable.icn_card_zerostate),
			fallback = painterResource(id = R.drawable.icn_card_zerostate),
			contentDescription = null
		)

		CustomCheckbox(
			modifier = Modifier
				.align(Alignment.TopEnd)
				.padding(10.dp)
				.size(25.dp)
				.border(
					viewTheme.checkboxBorderThickness,
					viewTheme.checkboxBorderColor ?: Color.Transparent,
					viewTheme.checkboxClipShape
				)
				.clip(viewTheme.checkboxClipShape),
			enabled = true,
			checkPainter = viewTheme.checkboxCheckedPainter,
			uncheckedPainter = viewTheme.checkboxUncheckedPainter,
			checked = uri == selectedUri,
			onCheckedChange = onClick
		)

		// The play button appears only when the theme template supplies a painter; without one, a
		// tile can be selected but never previewed from the grid.
		viewTheme.playButtonPainter?.let {
			IconButton(
				modifier = Modifier.align(Alignment.Center),
				onClick = {
					viewModel.previewUri = uri
				},
				content = {
					Icon(
						painter = it,
						contentDescription = "Play button",
						tint = viewTheme.playButtonColor ?: Color.Unspecified
					)
				}
			)
		}
	}
}
