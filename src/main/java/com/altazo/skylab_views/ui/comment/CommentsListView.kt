package com.altazo.skylab_views.ui.comment

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier

import com.altazo.common.compose.ui.appbar.composer.interfaces.AppBarComposer
import com.altazo.views.ui.comment.BaseCommentsListViewModel
import com.altazo.views.ui.comment.CommentsListViewContent

/**
 * Displays a list of comments for a given commentable content item.
 *
 * This composable is responsible for orchestrating the overall layout and behavior of the comments
 * list. It fetches the initial set of comments upon first composition and uses a pull-refresh
 * box to allow users to reload the content.
 *
 * @param viewModel The [BaseCommentsListViewModel] that handles data fetching and comment creation.
 * @param appBarComposer Responsible for rendering the Top App Bar.
 */
@Composable
fun CommentsListView(
  viewModel: BaseCommentsListViewModel,
  appBarComposer: AppBarComposer?
) {
  // Fetches initial data when the composable is first added to the composition.
  LaunchedEffect(Unit) {
    // Keyed on Unit, so this runs once per entry into the composition, not on recomposition.
    viewModel.content
  }

  // The refresh box wraps the content so pulling down reloads through the same view model.
  viewModel.DefaultPullRefreshBox(
    Modifier,
    viewModel,
    {
      // Renders the list of comments only after the initial load has been completed.
      if(viewModel.hasBeenLoadedOnce) {
        // Held back until the first load finishes, so an empty list is not shown before data
        // arrives.
        CommentsListViewContent(
          viewModel = viewModel,
          composer = appBarComposer
        )
      }
    }
  )
}
