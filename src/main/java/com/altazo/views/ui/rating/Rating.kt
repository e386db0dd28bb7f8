/*
 * Shows a tappable star rating with a Done button for one piece of content. `Rating` gets a
 * `RatingViewModel` from Hilt, stores the back callback on it and hands it to `RatingScaffolding`.
 * `RatingScaffolding` puts the back icon into the app bar, then draws `RatingContent`. The star
 * row is built from three counts read from the view model (whole, half, empty). The Done button
 * stays disabled until `ratingUpdatedByUser` is true.
 */
package com.altazo.views.ui.rating

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.SavedStateHandle
import com.altazo.app_common.datamodel.interfaces.IRateable
import com.altazo.app_common.di.user.implementations.PreviewLoggedInUserProvider
import com.altazo.app_common.ui.GenericPillButtonWithText
import com.altazo.app_common.ui.view.common.IAppBarProvider
import com.altazo.common.compose.ui.appbar.BackNavigationIcon
import com.altazo.common.compose.ui.appbar.composer.interfaces.AppBarComposer
import com.altazo.common.compose.ui.theme.AppCommonTheme3
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate
import com.altazo.views.R
import com.altazo.views.ui.content_detail.di.PreviewContentDetailContentProvider

@Composable
fun Rating(onBack: () -> Unit = {},
           appBarComposer: AppBarComposer?
) {
    val model = hiltViewModel<RatingViewModel>()
    // This is set before `RatingScaffolding` runs because the app bar's back icon reads
    // `model.onBack` from the view model. It is reassigned on every recomposition, so the most
    // recent `onBack` lambda is the one used.
    model.onBack = onBack
    RatingScaffolding(model, appBarComposer)
}
@Preview
@Composable
fun PreviewRating() {
    val handle = SavedStateHandle()
    // Puts a `Long` into the handle under `episode_album_id` before the preview view model is
    // built from it.
    handle.set("episode_album_id", 0L)
    val model = RatingViewModel(contentProvider = PreviewContentDetailContentProvider(),
        loggedInUserProvider = PreviewLoggedInUserProvider(),
        savedStateHandle = handle)
    AppCommonTheme3() {
        RatingScaffolding(model, appBarComposer = null)
    }
}

@Composable
fun RatingScaffolding(
    viewModel: IRatingViewModel,
    appBarComposer: AppBarComposer? = null,
) {
    AssignAppBarComposer(viewModel, appBarComposer)
    RatingContent(viewModel)
}

@Composable
private fun AssignAppBarComposer(model: IRatingViewModel, appBarComposer: AppBarComposer?) {
    // Keyed on `Unit`, so this runs once when the screen enters composition, not on each
    // recomposition. With a null `appBarComposer` it does nothing. The right-side actions are
    // replaced with an empty slot.
    LaunchedEffect(Unit) {
        appBarComposer?.leftActions = { BackNavigationIcon(model.onBack) }
        appBarComposer?.rightActions = {  }
    }
}

@Composable
fun RatingAppBar(viewModel: IAppBarProvider) {
}

@Composable
fun RatingContent(
    viewModel: IRatingViewModel,
) {

    val viewTheme = LocalThemeTemplate.current.ratingTemplate()

    Column(modifier = Modifier.padding(horizontal = 72.dp)) {
        Row(modifier = Modifier.padding(top = 48.dp), verticalAlignment = Alignment.Top) {
            ShowRating(viewModel = viewModel)
        }

        Row(modifier = Modifier.padding(top = 80.dp), verticalAlignment = Alignment.Top) {

            val context = LocalContext.current
            val buttonColor = Color(0xFF999999)

            val buttonText = stringResource(R.string.menu_action_done)
            // The button is enabled only while the view model reports that the user has changed
            // the rating.
            val buttonEnabled = viewModel.ratingUpdatedByUser
            // The click passes the current `Context` and the view model's content, cast to
            // `IRateable`, to `performRating`.
            GenericPillButtonWithText(
                enabled = buttonEnabled,
                text = buttonText,
                colors = LocalThemeTemplate.current.genericsTemplate().primaryButtonInvertedTextColors(),
                onClick = { viewModel.performRating(context, viewModel.content as IRateable ) }
            )
        }
    }
}

@Composable
fun ShowRating(viewModel: IRatingViewModel) {
    val viewTheme = LocalThemeTemplate.current.ratingTemplate()

    // When `showRating` is false, this composable draws nothing at all.
    if (viewModel.showRating) {
        // Display the star rating
        Column(
            modifier = Modifier.fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(27.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top,
            ) {
                // Each star slot gets one icon. For example, 3 whole, 1 half and 1 empty gives 5
                // slots. If every count is zero, `1..0` is an empty range and no stars are drawn.
                val totalStarsToShow = viewModel.wholeStarsToShow + viewModel.halfStarsToShow + viewModel.emptyStarsToShow
                for (n in 1..totalStarsToShow) {
                    when {
                        n <= viewModel.wholeStarsToShow -> {
                            // Positions are 1-based. Tapping any star, whatever its icon, calls
                            // `updateRating` with that star's position. For example, tapping the
                            // fourth star calls `updateRating(4)`.
                            IconButton(
                                onClick = { viewModel.updateRating(n) }) {
                                Icon(
                                    painter = viewTheme.ratingFilledIcon,
                                    contentDescription = "Star",
                                    modifier = Modifier.fillMaxHeight(),
                                    tint = viewTheme.ratingIconColor)
                            }
                        }

                        // A slot reaches this branch only after the whole-star slots. With 3 whole
                        // and 1 half stars, only `n = 4` shows the partial icon.
                        n <= viewModel.wholeStarsToShow + viewModel.halfStarsToShow -> {
                            IconButton(
                                onClick = { viewModel.updateRating(n) }) {
                                Icon(
                                    painter = viewTheme.ratingPartialFilledIcon,
                                    contentDescription = "Star",
                                    modifier = Modifier.fillMaxHeight(),
                                    tint = viewTheme.ratingIconColor)
                            }
                        }

                        // Since `n` never exceeds the total, this branch catches every slot left
                        // over after the whole and half stars.
                        n <= viewModel.wholeStarsToShow + viewModel.halfStarsToShow + viewModel.emptyStarsToShow -> {
                            IconButton(
                                onClick = { viewModel.updateRating(n) }) {
                                Icon(
                                    painter = viewTheme.ratingEmptyIcon,
                                    contentDescription = "Star",
                                    modifier = Modifier.fillMaxHeight(),
                                    tint = viewTheme.ratingIconColor)
                            }
                        }
                    }
                }
            }
        }
    }
}
