/*
 * Renders a pull-to-refresh list of user actions from an IActionsListViewModel, with one card per
 * item showing a leaderboard title, a score and an icon. ActionsListView resolves the theme
 * background and passes a full-size modifier to ActionsListViewUI. ActionsListViewUI wraps the
 * list in the view model's refresh box and then draws the view model's loading dialog. ActionsList
 * asks the model to set up its grid state before the grid reads it.
 */
package com.altazo.skylab_views.ui.action

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.altazo.common.compose.ui.theme.AppCommonTheme3
import com.altazo.common.compose.ui.theme.IThemeTemplate
import com.altazo.common.compose.ui.theme.templates.GenericsTemplate
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate
import com.altazo.skylab_views.R
import com.altazo.skylab_views.ui.profile.utility.AddProfileUserAction

@Composable
fun ActionsListView(
    viewModel: IActionsListViewModel
) {
    // The cast and !! throw if the current template's generics template is null or not a
    // GenericsTemplate, so the LocalThemeTemplate provider must supply one before this composes.
    val theme = (LocalThemeTemplate.current.genericsTemplate() as GenericsTemplate?)!!
    ActionsListViewUI(
        modifier = Modifier
            .fillMaxSize()
            .background(color = theme.defaultBackground),
        viewModel = viewModel
    )
}

@Composable
private fun ActionsListViewUI(
    modifier: Modifier = Modifier,
    viewModel: IActionsListViewModel
) {
    // The loading dialog at the end is emitted after this box as a sibling, not inside the
    // refreshable content.
    viewModel.DefaultPullRefreshBox(
        modifier = modifier,
        viewModel = viewModel
    ) {
        Box(Modifier) {
            Column(
                Modifier
                    .fillMaxSize()
                    .padding(top = 10.dp, bottom = 20.dp),
                verticalArrangement = Arrangement.spacedBy(20.dp, Alignment.Top),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // weight(1f) gives the list all Column height left after the top and bottom
                // padding.
                ActionsList(
                    modifier = Modifier
                        .weight(1f),
                    model = viewModel
                )
            }
        }
    }
    // loading dialog
    viewModel.DefaultLoadingDialogImpl(LocalContext.current)
}

@Composable
private fun ActionsList(
    modifier: Modifier = Modifier,
    model: IActionsListViewModel
) {
    Box(modifier) {
        // This runs before LazyVerticalGrid reads model.lazyGridState, so the state is ready on
        // the first composition.
        model.InitLazyGridState()
        // Fixed(1) makes a single column, so horizontalArrangement has no neighbouring cell to
        // space.
        LazyVerticalGrid(
            columns = GridCells.Fixed(1),
            modifier = Modifier.align(Alignment.TopCenter),
            state = model.lazyGridState,
            contentPadding = PaddingValues(20.dp, 10.dp),
            verticalArrangement = Arrangement.spacedBy(10.dp, Alignment.Top),
            horizontalArrangement = Arrangement.spacedBy(10.dp, Alignment.Start)
        ) {
            // One grid row per entry.
            items(model.items.size) { index ->
                val response = model.items[index]
                // The score is passed as text through toString, and the default action-state
                // drawable is passed as the errorIcon fallback for the cover URL.
                AddProfileUserAction(
                    modifier = Modifier.shadow(0.6.dp),
                    textAction = response.associatedLeaderboard.title,
                    textValue = response.scoreValue.toString(),
                    imgUrl = response.associatedLeaderboard.iconAsset.coverURL,
                    errorIcon = R.drawable.icn_action_state_default
                )
            }
        }
    }
}

@Preview(
    showBackground = true,
    name = "ActionsListView"
)
@Composable
private fun Preview() {
    val ctx = LocalContext.current
    // The resource provider is set from the current Context before the theme composes; the theme
    // is given no content here.
    IThemeTemplate.setResources {
        ctx.resources
    }
    AppCommonTheme3 {
    }
}
