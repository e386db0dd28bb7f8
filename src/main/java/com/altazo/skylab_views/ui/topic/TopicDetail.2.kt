package com.altazo.skylab_views.ui.topic

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.paging.compose.collectAsLazyPagingItems
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.altazo.common.compose.datamodel.analytics.Type
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate
import com.altazo.views.ui.search.ISearchViewModel
import com.altazo.views.ui.search.SearchBarAndFilter

@Composable
fun <T : BaseTopicDetailViewModel> TopicDetail(modifier: Modifier = Modifier, viewModel: T, borderColor: Color? = null) {
    val modifier0 = modifier
            .fillMaxSize()
    // The cast assumes every topic detail view model also implements IAPIViewModel.
    HyperlinkHandler(viewModel as IAPIViewModel) {
        CompositionLocalProvider(
            LocalScaffoldNeverShown provides true,
            LocalScaffoldShowing provides true
        ) {
            ScaffoldWithTitle(modifier = modifier0, viewModel, reduceBy = 36.dp) {
                TopicDetailInternal(viewModel)
            }
        }
    }
}

@Composable
fun <T: BaseTopicDetailViewModel> TopicDetailInternal(viewModel: T) {
    rememberCoroutineScope()
    BoxWithConstraints {
        Column(
        Modifier
            .fillMaxSize()
        ) {
            // State that carries the point in the scroll list
            // In case we need it again when the user returns to this screen
            val lazyListState = rememberLazyListState()
            val padding = PaddingValues(horizontal = 15.dp)
            // The view model's list state is created at most once, on the first composition where
            // it is not yet set.
            if(!viewModel.isLazyListStateInitialized()){
                viewModel.setLazyListState(rememberLazyListState())
            }
            // Paging items are set up only when the view model reports its asset pager ready;
            // otherwise the asset list is left untouched for this composition.
            if(viewModel.isAssetPagerInitialized()){
                // remember keeps the same flow across recompositions so collectAsLazyPagingItems
                // does not restart collection on every pass.
                val flow = remember{viewModel.getAssetFlow()}
                viewModel.setLazyPagingItems(
                    flow.collectAsLazyPagingItems()
                )
                // SideEffect runs only after a composition succeeds, so the asset list is never
                // marked initialized by a composition that was discarded.
                SideEffect {
                    // Mark the asset list as initialized
                    viewModel.setLazyAssetListInitialized(true)
                }
            }

            val mainFocusRequester = remember{FocusRequester()}

            // Clearing the flag right after the refresh keeps later recompositions from refreshing
            // the comments again.
            if(viewModel.requiresRefresh){
                viewModel.refreshComments()
                viewModel.requiresRefresh = false
            }

            // Recreates the comments flow if mylistRowContent changes
            val flow = remember(viewModel.mylistRowContent) {
                viewModel.mylistRowContent.comments
            }
            viewModel.mylistRowContent.setLazyPagingItems(flow.collectAsLazyPagingItems())

            val type = viewModel.content.type
            // The search bar is shown only for these four content types, and the cast assumes such
            // view models also implement ISearchViewModel.
            if (
                type == Type.TopicCategory ||
                type == Type.Topic ||
                type == Type.Channel ||
                type == Type.Training
            ) {
                SearchBarAndFilter(viewModel = viewModel as ISearchViewModel)
            }

            val template = LocalThemeTemplate.current.topicDetailTemplate()

            Surface(
                color =  LocalThemeTemplate.current.topicDetailTemplate().topicDetailSurfaceColor,
                contentColor = LocalThemeTemplate.current.topicDetailTemplate().topicDetailContentColor
            ) {
                TopicDetailContent(
                    scrollableList = lazyListState,
                    backButtonDestination = { viewModel.shouldGoBack = true },
                    viewModel = viewModel,
                    template = template,
                    focusRequester = mainFocusRequester,
                    paddingValuesOnVerticals = PaddingValues(
                        start = 15.dp,
                        end = 15.dp,
                        top = 0.dp,
                        bottom = 0.dp
                    ),
                    padding = padding,
                )
            }
        } // Column
        // The constraints are stored after the column is laid out, so they reflect the size of the
        // whole BoxWithConstraints.
        viewModel.maximumConstraints = constraints
    }
}

@Composable
private fun <T : BaseTopicDetailViewModel>scrolledToEndCheck(viewModel: T){
    // Completion is checked only once the list reports it has scrolled to the end.
    if(viewModel.didScrollToEnd){
       viewModel.checkTopicItemsComplete()
    }
}

@Composable
fun <T : BaseTopicDetailViewModel> HeaderImage(viewModel: T) {
    val modifier = Modifier
        .fillMaxWidth()
        .height(LocalThemeTemplate.current.topicDetailTemplate().topicDetailHeaderImageHeight)
    Box(modifier = modifier, contentAlignment = Alignment.TopStart) {
        val context = LocalContext.current
        // The cover image fades in as it loads and is cropped to fill the header height from the
        // theme.
        val request = ImageRequest.Builder(context).data(viewModel.content.coverImageSafe)
            .crossfade(true)
            .build()
        AsyncImage(
            model = request,
            contentDescription = null,
            alignment = Alignment.Center,
            contentScale = ContentScale.Crop,
            modifier = Modifier
                .padding(horizontal = 0.dp, vertical = 0.dp)
                .fillMaxHeight()
                .align(Alignment.Center)
        )
    }
}
