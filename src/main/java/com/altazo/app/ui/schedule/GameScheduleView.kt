/*
 * Builds the Compose screen for a game schedule: a top-level view, a content body with
 * pull-to-refresh and pager tracking, optional schedule tabs and pagers, and a vertical list of
 * horizontal content rows whose cells are ads or listing cards. GameScheduleView resumes the view
 * model, handles back presses and, when the view model supports filtering, animates between the
 * filter view and the content body. The content body delegates to GameScheduleViewContentLambda,
 * while ListView and ShowRows lay out rows that each collect their own paging flow before ShowRow
 * and ShowContent draw a header and a horizontal list. List states and paging items live on the
 * view model and row objects, so they persist across recompositions and must be assigned before
 * they are read.
 */
package com.altazo.app.ui.schedule

import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.LifecycleResumeEffect
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.paging.compose.collectAsLazyPagingItems

import com.altazo.app.ui.card.CustomListingCardCell
import com.altazo.app.ui.card.ListingDataModel
import com.altazo.app_common.datamodel.content.Content
import com.altazo.app_common.di.user.implementations.DefaultLoggedInUserProvider
import com.altazo.app_common.di.user.interfaces.ILoggedInUserProvider
import com.altazo.app_common.ui.utility.IDisplayLocation
import com.altazo.app_common.ui.utility.IStringResourceProvider
import com.altazo.app_common.ui.view.content_detail.ContentDetailRowContent
import com.altazo.common.compose.datamodel.analytics.Action
import com.altazo.common.compose.datamodel.analytics.Category
import com.altazo.common.compose.datamodel.analytics.Type
import com.altazo.common.compose.datamodel.interfaces.ISourceItem
import com.altazo.common.compose.ui.appbar.composer.interfaces.AppBarComposer
import com.altazo.common.compose.ui.tabs.AppTab
import com.altazo.common.compose.ui.tabs.AppTabRow
import com.altazo.common.compose.ui.theme.IThemeTemplate
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate
import com.altazo.common.compose.ui.viewmodel.interfaces.ILazyListState
import com.altazo.common.compose.ui.viewmodel.interfaces.ILazyPagingItems
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelPager
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelRefreshable
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelResumable
import com.altazo.views.ui.ad.AdCardCell
import com.altazo.views.ui.content.ShowContentHeader
import com.altazo.views.ui.filter.FilterView
import com.altazo.views.ui.filter.IFilterViewModel
import com.altazo.views.ui.main.MainAppBarComposer
import com.altazo.views.ui.main.MainFullScreenImageBackground
import com.altazo.views.ui.main.MainViewModel
import com.altazo.views.ui.utility.DefaultStringResourceProvider
import com.altazo.views.ui.utility.ISourceRepositories
import com.altazo.views.ui.utility.ISuppliesAdditionalAssets
import com.altazo.views.ui.utility.hasItems
import com.altazo.views.ui.view_model.interfaces.IDisplayContent
import com.altazo.views.ui.view_model.interfaces.IDisplayVerticalListOfContentLists
import com.altazo.views.utility.navigation.MasterNavigationSettings

@Preview(showSystemUi = true, showBackground = true, backgroundColor = 0xFFFFFFFF)
@Composable
fun PreviewGameScheduleView() {
    // The theme template reads resources through this global lambda, so it is assigned before any
    // themed content is composed; it is reassigned on every recomposition of the preview.
    val context = LocalContext.current
    IThemeTemplate.resources = { context.resources }
    MainFullScreenImageBackground {
        // viewModel() returns the instance held by the current ViewModelStoreOwner, so
        // recompositions of the preview reuse the same view model.
        val viewModel = viewModel<GameScheduleViewModel>()
        // Remembered so the composer, which wraps the view model, is built once per composition
        // rather than on every recomposition.
        val appBarComposer = remember { MainAppBarComposer(viewModel) }
        GameScheduleView(modifier = Modifier, viewModel = viewModel, appBarComposer = appBarComposer)
    }
}

/**
 * Entry point for the schedule screen. If the view model implements IFilterViewModel, a back press
 * first closes the filter and only then navigates back, and the showFilter flag decides which of
 * two animated panes is visible. Otherwise the content body is shown directly with no back
 * handling. Calls onResume on resumable view models each time the lifecycle reaches RESUMED.
 */
@Composable
fun GameScheduleView(
    modifier: Modifier,
    viewModel: IGameScheduleViewModel,
    appBarComposer: AppBarComposer?
) {
    // Resume the ViewModel
    LifecycleResumeEffect(viewModel) {
        (viewModel as? IViewModelResumable)?.let { model -> model.onResume() }
        // LifecycleResumeEffect requires the block to end with onPauseOrDispose; it is empty, so
        // pausing or leaving composition does nothing here.
        onPauseOrDispose { }
    }

    // Add a back press handler
    BackHandler(viewModel is IFilterViewModel) {
        (viewModel as? IFilterViewModel)?.apply {
            // The back handler is enabled only for filter view models. The first press just hides
            // the filter, which swaps the two AnimatedVisibility panes below.
            if (showFilter) {
                showFilter = false
            } else {
                // If not in filter mode, use the app bar composer's back behavior
                val actualAppBarComposer = appBarComposer
                // Prefers the MainViewModel's internal onBack when it exists, else falls back to
                // the app state's onBack. With any other composer type, including null, the press
                // is still consumed but nothing happens.
                if (actualAppBarComposer is MainAppBarComposer) {
                    (actualAppBarComposer.viewModel as? MainViewModel)
                        ?.internalNavigationSettings?.onBack?.invoke()
                            ?: actualAppBarComposer.viewModel.navigationAppState.onBack.invoke()
                }
            }
        }
    }

    // Show filter view or main content based on filter state
    (viewModel as? IFilterViewModel)?.let {
        // Both panes read the same showFilter flag with opposite values, so after the animation
        // settles exactly one is visible, although both can be composed during the transition.
        AnimatedVisibility(
            visible = !it.showFilter,
            enter = slideInHorizontally() + fadeIn(),
            exit = slideOutHorizontally() + fadeOut()
        ) {

            // The content pane stays composed while its exit animation runs after showFilter
            // becomes true, so this check keeps the app bar from being assigned during that exit.
            if (!it.showFilter) AssignAppBarComposer(
                viewModel = viewModel,
                appBarComposer = appBarComposer
            )

            GameScheduleViewContent(
                modifier = modifier,
                viewModel = viewModel
            )
        }

        // Mirror of the pane above: visible only while the filter is shown.
        AnimatedVisibility(
            visible = (viewModel as IFilterViewModel).showFilter,
            enter = slideInHorizontally() + fadeIn(),
            exit = slideOutHorizontally() + fadeOut()
        ) {
            FilterView(
                filterViewModel = viewModel,
                appBarComposer = appBarComposer
            )
        }
    }

    // Without filter support, show the main content directly
    if (viewModel !is IFilterViewModel) {

        // Non-filter path: the app bar is assigned and the content drawn with no animation or back
        // handling.
        AssignAppBarComposer(
            viewModel = viewModel,
            appBarComposer = appBarComposer
        )

        GameScheduleViewContent(
            modifier = modifier,
            viewModel = viewModel
        )
    }
}

@Composable
private fun AssignAppBarComposer(
    viewModel: IGameScheduleViewModel,
    appBarComposer: AppBarComposer?
) {
    LaunchedEffect(Unit) {
    }
}

/**
 * Draws the scrollable body inside a pull-to-refresh box. The view model must implement
 * IViewModelRefreshable, because the hard cast below throws otherwise.
 */
@Composable
internal fun GameScheduleViewContent(
    modifier: Modifier,
    viewModel: IGameScheduleViewModel
) {

    // Initialize LazyListState if not already initialized
    if (!viewModel.isLazyListStateInitialized()) {
        // The list state is stored on the view model, so later compositions reuse it and keep the
        // scroll position instead of creating a new state.
        viewModel.lazyListState = rememberLazyListState()
    }

    // Add a state for the current page
    val currentPage = remember { mutableStateOf(-1) }

    // Set up pager state callback to update current page
    (viewModel as? IViewModelPager)?.DefaultPagerStateInit { index ->
        currentPage.value = index
    }

    // Wrap content in a PullRefreshBox
    viewModel.DefaultPullRefreshBox(
        modifier = modifier,
        viewModel = viewModel as IViewModelRefreshable
    ) {

        // Main content surface
        Surface(
            modifier = Modifier.fillMaxSize(),
            color = Color.Transparent,
            contentColor = MaterialTheme.colorScheme.onBackground
        ) {
            // The state holder itself is passed, not its value, so the lambda reads currentPage
            // and recomposes when the pager callback changes it; -1 means no page has been
            // reported yet.
            GameScheduleViewContentLambda(viewModel, currentPage)
        }
    }
}

/**
 * Builds one tab per entry in tabs; the row shows tabs only when there are at least two. A tap
 * writes the target index to the view model's pageIndex, so view models that are not
 * IViewModelPager ignore taps.
 */
@Composable
fun ScheduleTabView(
    modifier: Modifier = Modifier,
    viewModel: IGameScheduleViewModel,
    tabs: List<ScheduleTabType>,
    pagerState: PagerState
) {
    val scope = rememberCoroutineScope()

    // Create the tabs
    AppTabRow(
        modifier = modifier,
        pagerState = pagerState,
        showTabs = tabs.size > 1
    ) {
        // currentPage comes from pagerState, so the highlighted tab follows swipes as well as
        // taps.
        tabs.forEachIndexed { index, tab ->
            AppTab(
                tabIndex = index,
                currentPage = pagerState.currentPage,
                title = tab.tabTitle,
                fontSize = 12.sp
            ) { targetIndex ->
                (viewModel as? IViewModelPager)?.pageIndex = targetIndex
            }
        }
    }
}

/**
 * Renders the view model's horizontal pager, with each page an elevated surface labelled with its
 * index; view models without IViewModelPager render nothing.
 */
@Composable
fun ScheduleTabContent(viewModel: IGameScheduleViewModel) {
    (viewModel as? IViewModelPager)?.DefaultHorizontalPager(
        modifier = Modifier,
        verticalAlignment = Alignment.Top,
        debug = true,
        pageContent = { index ->
            Surface(
                modifier = Modifier.fillMaxSize(),
                shadowElevation = 8.dp,
            ) {
                Text(
                    text = "Item $index",
                    modifier = Modifier,
                    style = MaterialTheme.typography.bodySmall,
                    maxLines = 2
                )
            }
        }
    )
}

/**
 * Renders a HorizontalPager driven by the given pagerState, showing a text label with the page
 * number on each page.
 */
@Composable
fun ScheduleTabsHorizontalPager(
    modifier: Modifier = Modifier,
    viewModel: IGameScheduleViewModel,
    tabs: List<ScheduleTabType>,
    pagerState: PagerState,
    scope: LazyListScope? = null
) {
    val coroutineScope = rememberCoroutineScope()

    // A transparent surface, so the screen background shows through while text takes the theme's
    // generic content color.
    Surface(
        color = Color.Transparent,
        contentColor = LocalThemeTemplate.current.genericsTemplate().genericContentColor) {
        // Create the HorizontalPager
        HorizontalPager(
            state = pagerState,
            modifier = Modifier,
            verticalAlignment = Alignment.Top
        ) { page ->
            Text(text = "Page $page")
        }
    }
}

/**
 * Builds its own LazyColumn only when no outer LazyListScope is given; with a non-null scope it
 * emits nothing.
 */
@Composable
fun ListView(
    modifier: Modifier = Modifier.fillMaxSize(),
    viewModel: IGameScheduleViewModel,
    lazyListState: ILazyListState,
    contentList: List<ContentDetailRowContent>,
    scope: LazyListScope?
) {
    if (scope == null) LazyColumn(
        modifier = modifier,
        state = lazyListState.lazyListState,
        contentPadding = PaddingValues(top = 5.dp, bottom = 5.dp)
    ) {
        // this is the LazyColumn's LazyListScope, into which ShowRows adds one item per row.
        ShowRows(this, viewModel, contentList)
    }
}

/**
 * Draws a row header and its horizontal list, but only for view models implementing
 * IDisplayVerticalListOfContentLists. The view model must also implement IDisplayContent, and the
 * row must implement ILazyPagingItems, or the casts throw.
 */
@Composable
private fun ShowRow(
    vm: IGameScheduleViewModel,
    contentDetailRowContent: ContentDetailRowContent,
    pagingItems: ILazyPagingItems<ISourceItem>,
    index: Int,
    stringResourceProvider: IStringResourceProvider = DefaultStringResourceProvider(LocalContext.current),
    loggedInUserProvider: ILoggedInUserProvider = DefaultLoggedInUserProvider<com.altazo.sdk.model.User>()
) {
    // Show header only if this is an IDisplayVerticalListOfContentLists
    if (vm is IDisplayVerticalListOfContentLists) {
        ShowContentHeader(
            viewModel = vm,
            lazyFeedItems = contentDetailRowContent as ILazyPagingItems<*>,
            browseRowContent = contentDetailRowContent
        )
        ShowContent(
            displayVerticalListOfContentListsProtocol = vm,
            contentDetailRowContent = contentDetailRowContent,
            contentDisplay = vm as IDisplayContent,
            stringResourceProvider = stringResourceProvider,
            loggedInUserProvider = loggedInUserProvider,
            lazyPagingItems = pagingItems,
            lazyListState = contentDetailRowContent.lazyListState,
            index = index,
            displayLocation = IDisplayLocation.DisplayLocation.Marketplace
        )
    }
}

/**
 * Shows one row as a LazyRow using the row's own list state, so each row keeps its horizontal
 * scroll position independently.
 */
@Composable
private fun ShowContent(
    displayVerticalListOfContentListsProtocol: IDisplayVerticalListOfContentLists,
    contentDetailRowContent: ContentDetailRowContent,
    contentDisplay: IDisplayContent,
    navigationSettings: ISuppliesAdditionalAssets? = null,
    stringResourceProvider: IStringResourceProvider,
    loggedInUserProvider: ILoggedInUserProvider,
    lazyPagingItems: ILazyPagingItems<ISourceItem>,
    lazyListState: LazyListState,
    index: Int,
    displayLocation: IDisplayLocation.DisplayLocation,
) {
    // Show only if the list is not empty
    if (hasItems(lazyPagingItems.lazyPagingItemCount)) {
        // An empty row emits no LazyRow at all, so it takes no space or padding.
        LazyRow(
            modifier = Modifier
                .fillMaxSize()
                .defaultMinSize(minHeight = 1.dp),
            state = lazyListState,
            contentPadding = PaddingValues(start = 5.dp, top = 5.dp, end = 5.dp, bottom = 5.dp)
        ) {
            // This lambda's index shadows the outer index parameter. ShowContentItem gets the
            // item's position within the row, so a row of 10 items yields calls with 0 through 9,
            // not the row's own index.
            items(count = lazyPagingItems.lazyPagingItemCount) { index ->
                ShowContentItem(
                    lazyPagingItems = lazyPagingItems,
                    contentDetailRowContent = contentDetailRowContent,
                    index = index,
                    displayVerticalListOfContentListsProtocol = displayVerticalListOfContentListsProtocol,
                    contentDisplay = contentDisplay,
                    displayLocation = displayLocation,
                    suppliesReferencesViewModel = navigationSettings,
                    stringResourceProvider = stringResourceProvider,
                    loggedInUserProvider = loggedInUserProvider)
            }
        }
    }
}

/**
 * Chooses the cell for one source item. Ads are checked first, so an item that is both an ad and
 * valid is drawn as an ad. Among valid items only Content of type Undefined gets a listing card,
 * and every other case draws nothing.
 */
@Composable
fun ShowContentCard(
    sourceItem: ISourceItem,
    title: String = "",
    navigationSettings: MasterNavigationSettings,
    repositories: ISourceRepositories,
    contentDisplay: IDisplayContent,
    displayLocation: IDisplayLocation.DisplayLocation,
    additionalAssets: ISuppliesAdditionalAssets? = null,
    stringResourceProvider: IStringResourceProvider,
    loggedInUserProvider: ILoggedInUserProvider
) {
    when {
        sourceItem.isAd -> {
            val adMissionId = sourceItem.ad_mission_id
            val adType = sourceItem.ad_type
            // Precondition: ad items need repositories to supply an ad repository, otherwise this
            // throws a NullPointerException.
            val adRepository = repositories.adRepository!!

            // Built on every composition. It tags clicks on this row ad with the display's section
            // for analytics.
            val analytic = com.altazo.common.compose.datamodel.analytics.Analytic(
                category = Category.Usage,
                section = contentDisplay.section,
                type = Type.RowAd,
                action = Action.Clicked)

            // title, which defaults to the empty string, is used as the ad cell's key.
            AdCardCell(
                key = title,
                adNavigationSettings = navigationSettings,
                adId = adMissionId,
                adType = adType,
                adRepository = adRepository,
                analytic = analytic)
        }
        sourceItem.isValid -> {
            // Content
            when(sourceItem.content) {
                is Content -> {
                    when((sourceItem.content as Content).type) {
                        Type.Undefined -> {
                            // The toListingDataModel conversion is an extension declared inside
                            // ListingDataModel, so with brings it into scope.
                            CustomListingCardCell(with(ListingDataModel) { (sourceItem.content as Content).toListingDataModel() })
                        }
                        else -> {}
                    }
                }
                else -> {}
            }
        }
        else -> {}
    }
}

/**
 * Not composable itself, it only registers one lazy item per row, and each item's content is
 * composed as it scrolls into view. Each row's list state and paging items are stored on the row
 * object before ShowRow reads them.
 */
internal fun ShowRows(
    lazyListScope: LazyListScope,
    viewModel: IGameScheduleViewModel,
    contentList: List<ContentDetailRowContent>
) {
    lazyListScope.apply {
        // use ShowRow for each row content item
        itemsIndexed(contentList) { index, contentDetailRowContent ->
            // Initialize LazyListState if not already initialized
            if (!contentDetailRowContent.isLazyListStateInitialized()) {
                // Lazy items leave composition when scrolled off screen. Keeping the state on the
                // row object and creating it only once preserves the row's horizontal position
                // when it scrolls back.
                contentDetailRowContent.lazyListState = rememberLazyListState()
            }

            // Keyed on the row object, so the flow is reread only when a different row occupies
            // this slot, and collectAsLazyPagingItems keeps collecting the same flow across
            // recompositions.
            val flow = remember(contentDetailRowContent) { contentDetailRowContent.content }
            // Collect flow as lazy paging items
            contentDetailRowContent.lazyPagingItems = flow.collectAsLazyPagingItems()

            // The row itself is passed as its ILazyPagingItems, after lazyPagingItems has been
            // assigned above, so ShowRow sees the items collected in this composition.
            ShowRow(viewModel, contentDetailRowContent, contentDetailRowContent as ILazyPagingItems<ISourceItem>, index)
        }
    }
}
