/*
 * Builds the Compose scores screen, which switches between a scores list and a filter view and
 * draws paged horizontal rows of score and ad cards. ScoresListView resumes the model with the
 * lifecycle, handles back, and uses the model's showFilter flag to choose which panel is visible.
 * ScoresListViewContent shows the model's dialogs, keeps one list state on the model, refreshes
 * when the selected date changes, and puts the content in a pull-to-refresh box. ShowRow and
 * ShowContent draw a header and a lazy row for each section, and ShowScoreCard picks an ad cell or
 * a score card for each item.
 */
package com.altazo.app.ui.scores

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.lifecycle.compose.LifecycleResumeEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Devices
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.altazo.app.navigation.parameters.ScoreDetailNavigationParameters
import com.altazo.app_common.datamodel.content.Content
import com.altazo.app_common.ui.view.content_detail.ContentDetailRowContent
import com.altazo.common.calendar.ICalendarViewModel
import com.altazo.common.compose.datamodel.analytics.Action
import com.altazo.common.compose.datamodel.analytics.Analytic
import com.altazo.common.compose.datamodel.analytics.Category
import com.altazo.common.compose.datamodel.analytics.Type
import com.altazo.common.compose.datamodel.interfaces.ISourceItem
import com.altazo.common.compose.ui.appbar.composer.interfaces.AppBarComposer
import com.altazo.common.compose.ui.theme.IThemeTemplate
import com.altazo.common.compose.ui.viewmodel.interfaces.ILazyPagingItems
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelRefreshable
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelResumable
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelShowAlertDialog
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelShowLoadingDialog
import com.altazo.views.ui.ad.AdCardCell
import com.altazo.views.ui.content.ShowContentHeader
import com.altazo.views.ui.filter.FilterView
import com.altazo.views.ui.filter.IFilterViewModel
import com.altazo.views.ui.main.MainAppBarComposer
import com.altazo.views.ui.main.MainFullScreenImageBackground
import com.altazo.views.ui.main.MainViewModel
import com.altazo.views.ui.utility.ISourceRepositories
import com.altazo.views.ui.utility.hasItems
import com.altazo.views.ui.view_model.interfaces.IDisplayContent
import com.altazo.views.ui.view_model.interfaces.IDisplayVerticalListOfContentLists
import com.altazo.views.utility.navigation.MasterNavigationSettings

@Preview(
    name = "Search List Portrait",
    showBackground = true,
    showSystemUi = false,
    device = Devices.PIXEL,
    widthDp = 400,
    heightDp = 600
)
@Composable
fun Preview() {
    val localContext = androidx.compose.ui.platform.LocalContext.current
    // The theme template gets its resources from the preview's context before the background
    // composable draws.
    IThemeTemplate.setResources { localContext.resources }
    MainFullScreenImageBackground {}
}

@OptIn(ExperimentalAnimationApi::class)
@Composable
fun ScoresListView(
    modifier: Modifier,
    viewModel: IScoresListViewModel,
    appBarComposer: AppBarComposer?,
    isEmbedded: Boolean = false,
    // At the root of the stack, back with the filter closed goes to the system, as when embedded.
    isRoot: Boolean = false
) {
    // Resumes the view model when the screen resumes. Called in the composition itself, each
    // resume's load recomposed this screen and loaded again without end.
    if (viewModel is IViewModelResumable) {
        LifecycleResumeEffect(viewModel) {
            viewModel.onResume()
            onPauseOrDispose { }
        }
    }
    // Back is intercepted while the filter is open, or when the screen is neither embedded nor
    // root; for example, an embedded screen with the filter closed leaves back to the system.
    androidx.activity.compose.BackHandler(enabled = (viewModel.showFilter || !(isEmbedded || isRoot))) {
        if (viewModel is IFilterViewModel) {
            if (viewModel.showFilter) {
                viewModel.showFilter = false
            } else if (appBarComposer is MainAppBarComposer) {
                val appBarViewModel = appBarComposer.viewModel
                if (appBarViewModel is MainViewModel) {
                    appBarViewModel.internalNavigationSettings.onBack()
                }
                else {
                    appBarComposer.viewModel.navigationAppState.onBack()
                }
            }
        }
    }
    // The two panels have opposite visibility and the same slide-and-fade transitions, so one
    // leaves as the other enters.
    if (viewModel is IFilterViewModel) {
        AnimatedVisibility(visible = !viewModel.showFilter,
            enter = androidx.compose.animation.slideInHorizontally() + androidx.compose.animation.fadeIn(),
            exit = androidx.compose.animation.slideOutHorizontally() + androidx.compose.animation.fadeOut()
        ) {
            // AnimatedVisibility keeps this content composed while it animates out, so this check
            // stops the app bar from being assigned once showFilter has turned true.
            if (!viewModel.showFilter) AssignAppBarComposer(viewModel, appBarComposer)
            ScoresListViewContent(modifier, viewModel)
        }
        AnimatedVisibility(visible = viewModel.showFilter,
            enter = androidx.compose.animation.slideInHorizontally() + androidx.compose.animation.fadeIn(),
            exit = androidx.compose.animation.slideOutHorizontally() + androidx.compose.animation.fadeOut()
        ) {
            FilterView(viewModel, appBarComposer)
        }
    }
    else {
        AssignAppBarComposer(viewModel, appBarComposer)
        ScoresListViewContent(modifier, viewModel)
    }
}

@Composable
private fun AssignAppBarComposer(
    model: IScoresListViewModel,
    composer: AppBarComposer?
) {

}


@Composable
internal fun ScoresListViewContent(modifier: Modifier, viewModel: IScoresListViewModel) {
    if (viewModel is IViewModelShowLoadingDialog) viewModel.DefaultLoadingDialogImpl(LocalContext.current)
    if (viewModel is IViewModelShowAlertDialog) viewModel.DefaultAlertDialogImpl(LocalContext.current)
    // The list state is created only once and then kept on the model, so later compositions reuse
    // it and keep its scroll position.
    if (!viewModel.isLazyListStateInitialized()) viewModel.lazyListState = rememberLazyListState()
    val scoreRows: List<ScoresRowModel> = if (viewModel.selectedDate == null) {
        emptyList<ScoresRowModel>()
    } else {
        viewModel.calendarItemLists.map { list ->
            ScoresRowModel(
                title = (list as ScoresCalendarItemList).item.title ?: "",
                list = list.getCalendarItemsOnDay(viewModel.selectedDate!!)
            )
        }
    }
    // The effect runs again whenever selectedDate changes. The hasBeenLoadedOnce check skips the
    // refresh until the model has loaded at least once.
    LaunchedEffect(viewModel.selectedDate) {
        if (viewModel.hasBeenLoadedOnce) {
            viewModel.refreshSearch()
        }
    }
    (viewModel as? ICalendarViewModel)?.let { calendarModel ->
        calendarModel.isLoadingCalendar = (viewModel as? IScoresListViewModel)?.contentList?.any {
            it.isLoadingRefresh || it.isLoadingAppend || it.isLoadingPrepend
        } == true
    }
    // The model must also implement IViewModelRefreshable, or this cast throws. The transparent
    // surface lets the background behind the screen show through.
    viewModel.DefaultPullRefreshBox(modifier, viewModel as IViewModelRefreshable) {
        Surface(modifier = Modifier.fillMaxSize(),
            color = Color.Transparent,
            contentColor = MaterialTheme.colorScheme.onBackground,
            content = {
                ScoresListColumnContent(viewModel)()
            })
    }
}

/**
 * Draws nothing unless the model displays vertical lists of content lists. The model must also
 * implement IDisplayContent. Each row scrolls with its own section's lazyListState, so rows keep
 * separate positions.
 */
@Composable
internal fun ShowRow(
    model: IScoresListViewModel,
    content: ContentDetailRowContent,
    items: ILazyPagingItems<ISourceItem>,
    rowIndex: Int
) {
    if (model is IDisplayVerticalListOfContentLists) {
        ShowContentHeader(model, content, content)
        ShowContent(
            lists = model,
            content = model as IDisplayContent,
            lazyFeedItems = items,
            state = content.lazyListState,
            rowIndex = rowIndex,
            section = content,
        )
    }
}

/**
 * Nothing is drawn while the paging items are empty, so sections without results take no space.
 */
@Composable
private fun ShowContent(
    lists: IDisplayVerticalListOfContentLists,
    content: IDisplayContent,
    section: ContentDetailRowContent,
    lazyFeedItems: ILazyPagingItems<ISourceItem>,
    state: LazyListState,
    rowIndex: Int
) {
    if (lazyFeedItems.hasItems()) {
        // The 1dp minimum height keeps the row from collapsing to zero height inside its parent.
        LazyRow(
            contentPadding = PaddingValues(start = 5.dp, top = 5.dp, end = 5.dp, bottom = 5.dp),
            modifier = Modifier
                .fillMaxSize()
                .defaultMinSize(minHeight = 1.dp),
            state = state,

            ) {
            // There is one cell per loaded paging item. ScoresListItemContent returns a composable
            // that takes the item scope and the index.
            items(lazyFeedItems.lazyPagingItemCount) { index ->
                ScoresListItemContent(lazyFeedItems, section, rowIndex, lists, content)(this, index)
            }
        }
    }
}

/**
 * Ads are checked first. Other items are drawn only when they are valid and hold a Content, and
 * invalid items draw nothing.
 */
@Composable
fun ShowScoreCard(
    sourceItem: ISourceItem,
    cardDataModel: String? = "",
    navigationSettings: MasterNavigationSettings,
    repositories: ISourceRepositories,
    contentDisplay: IDisplayContent
) {
    if (sourceItem.isAd) {
        // The ad cell requires a non-null ad repository. Clicks are reported as usage in the
        // display's section with type RowAd, and a null cardDataModel becomes an empty key.
        AdCardCell(
            adRepository = repositories.adRepository!!,
            analytic = Analytic(
                Category.Usage,
                contentDisplay.section, com.altazo.common.compose.datamodel.analytics.SubSection.Undefined, com.altazo.common.compose.datamodel.analytics.Content.Undefined, Type.RowAd, Action.Clicked
            ),
            key = cardDataModel ?: "",
            adId = sourceItem.ad_mission_id,
            adType = sourceItem.ad_type,
            adNavigationSettings = navigationSettings

        )
    } else if (sourceItem.isValid) {
        if (sourceItem.content is Content) {
            val scoreContent = sourceItem.content as Content
            // Only content whose type is Undefined gets a score card. A click opens score detail
            // with the content's albumId.
            if (scoreContent.type == Type.Undefined) {
                ScoreCardCell(
                    score = with(ScoreCardDataModel) { scoreContent.toScoreCardDataModel() },
                    onClick = {
                        navigationSettings.toDestination(
                            ScoreDetailNavigationParameters(
                                (scoreContent).albumId
                            )
                        )

                    }

                )
            }
        }
    }
}
