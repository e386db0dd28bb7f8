/*
 * Builds the Compose screen for a comment list. CommentsListView starts one content refresh, wraps
 * everything in the view model's pull-to-refresh box and draws nothing inside it until a first
 * load has happened. The content composable refreshes comments when flagged, collects the paging
 * flow into lazy items kept on the row content object, then draws the comment list with an edit
 * field pinned to the bottom.
 */
package com.altazo.views.ui.comment

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.paging.compose.collectAsLazyPagingItems

import com.altazo.common.compose.ui.appbar.composer.interfaces.AppBarComposer
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate

@Composable
fun CommentsListView(viewModel: CommentsListViewModel, appBarComposer: AppBarComposer? = null) {
    // Keyed on Unit, so refreshContent runs once when this composable enters composition, not on
    // each recomposition.
    LaunchedEffect(Unit) {
        viewModel.refreshContent()
    }
    viewModel.DefaultPullRefreshBox(modifier = Modifier, viewModel = viewModel) {
        // Until hasBeenLoadedOnce turns true, the refresh box stays empty.
        if (viewModel.hasBeenLoadedOnce) {
            CommentsListViewContent(viewModel, appBarComposer)
        }
    }
}

@Composable
fun CommentsListViewContent(
    viewModel: BaseCommentsListViewModel,
    composer: AppBarComposer? = null
) {
    AssignAppComposer(viewModel, composer)
    Surface(
        modifier = Modifier.imePadding(),
        color = LocalThemeTemplate.current.commentListTemplate().commentListSurfaceColor
    ) {
        // Trigger a refresh if needed
        if (viewModel.requiresRefresh) {
            // Called during composition itself, so it runs on any recomposition in which
            // requiresRefresh is true.
            viewModel.refreshComments()
        }
        val myListRowContent = viewModel.myListRowContent
        // The flow is remembered per myListRowContent instance: recompositions reuse it, and a new
        // row content object yields a new flow.
        val flow = remember(viewModel.myListRowContent) {
            viewModel.myListRowContent.comments
        }
        // Stored back on the same row content object that is passed to CommentUI below.
        myListRowContent.lazyPagingItems = flow.collectAsLazyPagingItems()

        CommentUI(
            modifier = Modifier
                .fillMaxWidth(),
            viewModel = viewModel,
            viewModelRepositories = viewModel,
            viewModelComment = viewModel,
            viewModelIDisplayContent = viewModel,
            myListsRowContent = viewModel.myListRowContent,
            scope = viewModel.scope,
            false
        )
        // A later child of the Surface draws over the list, and the full-size Box with
        // BottomCenter alignment keeps the edit field at the bottom edge.
        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.BottomCenter) {
            // Remembered so the same FocusRequester survives recomposition.
            val requester = remember { FocusRequester() }
            CommentEdit(
                viewModelComment = viewModel,
                requester = requester
            )
        }
    }
}

@Composable
private fun AssignAppComposer(model: BaseCommentsListViewModel, composer: AppBarComposer? = null) {
}
