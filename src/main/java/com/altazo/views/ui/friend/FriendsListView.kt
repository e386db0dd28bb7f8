/*
 * Renders a tabbed list of a user's connections, where a tab row and a horizontal pager share one
 * PagerState and each pager page shows the paged list whose filter matches its tab.
 * FriendsListView gets the Hilt view model and PreviewFriendView builds a stub provider. Both go
 * through Content, which clears the app bar composer once and then lays out the pull-to-refresh
 * body. The pager's current page is written back to the provider's currentTabIndex. FriendsList
 * attaches a LazyListState and collected paging items to each matching ConnectionContent, and
 * ShowFriends and ShowPending retry a failed load from composition.
 */
package com.altazo.views.ui.friend

import com.altazo.common.compose.ui.appbar.composer.interfaces.setRightActions
import android.content.Context
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import com.altazo.app_common.datamodel.connections.Connection
import com.altazo.app_common.paging.connection.ConnectionSourceItem
import com.altazo.common.compose.datamodel.interfaces.IFriendable
import com.altazo.common.compose.ui.appbar.composer.interfaces.AppBarComposer
import com.altazo.common.compose.ui.tabs.AppTab
import com.altazo.common.compose.ui.tabs.AppTabRow
import com.altazo.common.compose.ui.tabs.tab_items.FriendsListTabItem
import com.altazo.common.compose.ui.theme.AppCommonTheme3
import com.altazo.common.compose.ui.theme.IThemeTemplate
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate
import com.altazo.common.compose.ui.viewmodel.defaults.DefaultRefreshable
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelRefreshable
import com.altazo.views.ui.follow.ConnectionContent
import com.altazo.views.ui.main.MainFullScreenImageBackground
import com.altazo.views.utility.navigation.MasterNavigationSettings

@Suppress("FunctionName")
@Composable
@Preview
fun PreviewFriendView(){
    val context = LocalContext.current
    // IThemeTemplate gets its resources from the composition's context before any themed
    // composable below reads them.
    IThemeTemplate.setResources { context.resources }
    // Stub provider for the preview: refresh behavior is delegated to DefaultRefreshable and every
    // action is an empty function, so the preview shows layout only.
    val viewModel = object: IFriendContentProvider, IViewModelRefreshable by DefaultRefreshable() {
            override val onBack: () -> Unit = {}
            // Initialized from initialTabIndex, so the preview starts on page 0, the Friends tab.
            override var currentTabIndex: Int = initialTabIndex
            override val initialTabIndex: Int
                get() = 0
            override val userId: Long = 2
            override val loggedInUserId: Long = 1
            override val friendsList: MutableList<ConnectionContent> = listOf(
                    ConnectionContent(0, null, 1786503, emptyList()),
                    ConnectionContent(1, null, 1786503, emptyList())
                ).toMutableList()
            override val viewTitle: String
                get() = String()
            override val userAllowedToAuthorize: Boolean
                get() = true
            override val tabsList: List<FriendsListTabItem>
                get() = listOf(
                    FriendsListTabItem.Friends,
                    FriendsListTabItem.Pending
                )

            override fun loadContent() {

            }

            override fun refresh() {

            }

            override fun toProfile(context: Context, friendable: IFriendable) {

            }

            override fun unfriend(context: Context, myUserId: Long, friendable: IFriendable)
            {

            }

            override fun accept(context: Context, myUserId: Long, friendable: IFriendable) {

            }

            override fun reject(context: Context, myUserId: Long, friendable: IFriendable) {

            }

            // The getter returns a new Connection on each read and the setter ignores its value,
            // so FriendsList sees a non-null value and calls loadContent each time a matching
            // entry is composed.
            override var pendingConnectionInteracted: Connection?
                get() = Connection()

                set(value) {

            }
        }

    MainFullScreenImageBackground()
    {
        // add theme include background
        AppCommonTheme3()
        {
            Content(viewModel)
        }
    }
}

@Suppress("FunctionName")
@Composable
fun FriendsListView(masterNavigationSettings: MasterNavigationSettings, composer: AppBarComposer? = null)
{
    // navigationSettings is assigned on every recomposition, so the view model holds whichever
    // settings were passed in last.
    val viewModel = hiltViewModel<FriendsListViewModel>()
        .also { it.navigationSettings = masterNavigationSettings }
    Content(viewModel, composer)
}

@Suppress("FunctionName")
@Composable
fun Content(viewModel: IFriendContentProvider, composer: AppBarComposer? = null){
    // Resets the app bar composer, if one is given, then composes the body.
    AssignAppComposer(viewModel, composer)
    ContentInternal(viewModel)
}

@Suppress("FunctionName")
@Composable
private fun AssignAppComposer(viewModel: IFriendContentProvider, composer: AppBarComposer? = null){
    // Keyed on Unit, so the title and right actions are cleared once when this enters composition,
    // not on each recomposition. A null composer makes both calls do nothing.
    LaunchedEffect(Unit) {
        composer?.title = AppBarComposer.emptyTitle
        composer?.setRightActions { }
    }
}

@Suppress("FunctionName")
@Composable
fun ContentInternal(viewModel: IFriendContentProvider){

    val tabs = viewModel.tabsList
    // The page-count lambda reads tabs.size, so the pager has one page per tab item. The start
    // page comes from the provider; for example, 0 opens on the first tab.
    val pagerState = rememberPagerState(
        initialPage = viewModel.initialTabIndex
    ) { tabs.size }

    // snapshotFlow emits only when currentPage changes to a new value, so currentTabIndex is
    // written once per page switch rather than on every frame of a swipe.
    LaunchedEffect(pagerState) {
        // Keep the view model's tab index in sync with the pager
        snapshotFlow { pagerState.currentPage }.collect { page ->
            viewModel.currentTabIndex = page
        }
    }

    // The tab row sits above the pager in a top-aligned column inside the provider's
    // pull-to-refresh box.
    viewModel.DefaultPullRefreshBox(modifier = Modifier, viewModel = viewModel)
    {
        Column (   modifier = Modifier
            .fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            ContentDetailTabView(tabs, viewModel, pagerState)
            ContentDetailTabsHorizontalPager(viewModel, tabs, pagerState = pagerState)
        }
    }
}

@OptIn(ExperimentalFoundationApi::class)
@Suppress("FunctionName")
@Composable
private fun ContentDetailTabView(
    tabs: List<FriendsListTabItem>,
    viewModel: IFriendContentProvider,
    pagerState: PagerState
) {
    val template = LocalThemeTemplate.current.friendsListTemplate()

    // The row and each AppTab receive the same pagerState. Each tab's index is its position in
    // tabs, which is also the pager page built from that item.
    AppTabRow(
        pagerState = pagerState,
        bgColor = template.friendsListTabRowBGColor,
        textColor = template.friendsListTabTextColor,
        indicatorColor = template.friendsListTabIndicatorColor
    ) {
        // One tab per tab item
        tabs.forEachIndexed { index, value ->
            AppTab(
                index = index,
                pagerState = pagerState,
                text = value.title
            )
        }
    }
}

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun ContentDetailTabsHorizontalPager(
    viewModel: IFriendContentProvider,
    tabs: List<FriendsListTabItem>,
    pagerState: PagerState
) {
    val template = LocalThemeTemplate.current.friendsListTemplate()

    Surface(color = template.friendsListSurfaceColor) {
        // Pages look up their tab item by page index, which stays in range because the page count
        // is tabs.size. Friends pages request the Friends filter and Pending pages the Pending
        // filter; any other item renders an empty page.
        HorizontalPager(
            state = pagerState
        ) { page ->
            when(tabs[page])
            {
                FriendsListTabItem.Friends -> {
                    FriendsList(viewModel = viewModel, listOf(IFriendContentProvider.Friends))
                }
                FriendsListTabItem.Pending -> {
                    FriendsList(viewModel = viewModel, listOf(IFriendContentProvider.Pending))
                }
                else -> {
                }
            }
        }
    }

}

@Suppress("FunctionName")
@OptIn(ExperimentalMaterialApi::class, ExperimentalFoundationApi::class)
@Composable
fun FriendsList(
    viewModel: IFriendContentProvider,
    connectionType: List<String>
) {

    // Scans every entry and composes each one whose filters equals connectionType. List equality
    // compares element by element, so a list holding only Friends matches an entry whose filters
    // is exactly that one-element list.
    viewModel.friendsList.forEachIndexed { index, friendsList ->
        if (friendsList.filters == connectionType)
        {
            // if there was a pending connection interacted with, reload the
            // content of both pending and friends
            viewModel.pendingConnectionInteracted?.let {
                viewModel.loadContent()
                // Cleared right after loadContent so the reload runs once per interaction instead
                // of on every later recomposition.
                viewModel.pendingConnectionInteracted = null
            }

            // The LazyListState is remembered only the first time an entry is shown and is then
            // stored on the entry, so its scroll position stays with that ConnectionContent.
            if (!friendsList.isLazyListStateInitialized())
            {
                friendsList.lazyListState = rememberLazyListState()
            }
            // Paging items are collected again only when the entry reports it needs it; otherwise
            // the stored LazyPagingItems is reused.
            if (friendsList.doesLazyPagingNeedRecollected())
            {
                friendsList.lazyPagingItems = friendsList.connections.collectAsLazyPagingItems()
            }
            // Only the first filter picks the layout, so connectionType must be non-empty because
            // get(0) on an empty list throws. Any first filter other than Friends, such as
            // Pending, shows the pending layout.
            if (connectionType .get(0) == IFriendContentProvider.Friends)
            {
                ShowFriends(
                    viewModel,
                    friendsList.lazyPagingItems,
                    friendsList.lazyListState,
                    index
                )
            }
            else  // show pending
            {
                ShowPending(
                    viewModel,
                    friendsList.lazyPagingItems,
                    friendsList.lazyListState,
                    index
                )
            }
        }
    }
}

@Suppress("FunctionName")
@OptIn( ExperimentalMaterialApi::class)
@Composable
fun ShowFriends(
    viewModel: IFriendContentProvider,
    lazyPageItems: LazyPagingItems<ConnectionSourceItem>,
    rowLazyListState: LazyListState,
    index: Int
) {
    val template = LocalThemeTemplate.current.friendsListTemplate()

    val context = LocalContext.current
    // Remembered per call site, so the Friends and Pending lists each keep their own retry flag.
    var retried by remember { mutableStateOf(false) }

    // The Horizontal Pager gives the user the option of swiping to see the past friends or pending
    // items. So we need to make sure we have to Vertical Lists in each page
    LazyColumn (
      modifier = Modifier
          .fillMaxSize()
          .defaultMinSize(minHeight = 440.dp)
    ,
          state = rowLazyListState,
          contentPadding = PaddingValues(0.dp, 5.dp, 0.dp, 5.dp)
    ) {

        // One row per loaded count. FriendsItemContent returns an item-scoped function that is
        // invoked at once with this scope and the row index.
        items(
            count = lazyPageItems.itemCount
        ) { itemIndex ->
            FriendsItemContent(lazyPageItems, viewModel, context)(this, itemIndex)
        }
    }

    when {
        // Worked case: a refresh Error with retried false sets retried and calls retry. The
        // following Loading state matches this first branch. If that load fails again, retried is
        // still true, so no second retry happens. Only a state with refresh and append both
        // NotLoading resets the flag.
        lazyPageItems.loadState.refresh is LoadState.Loading ||
                lazyPageItems.loadState.append is LoadState.Loading -> {
        }
        // A refresh or append error calls retry from composition once, until a load succeeds
        // again. Loading takes priority over either error.
        retried -> if (lazyPageItems.loadState.refresh is LoadState.NotLoading && lazyPageItems.loadState.append is LoadState.NotLoading) retried = false
        // Setting retried before calling retry makes the next recomposition land in the retried
        // branch instead of retrying again.
        lazyPageItems.loadState.refresh is LoadState.Error -> {
            retried = true
             lazyPageItems.retry()
        }
        // Reached only when refresh is not in error, so a refresh error is handled before an
        // append error.
        lazyPageItems.loadState.append is LoadState.Error -> {
            retried = true
            lazyPageItems.retry()
        }
    }
}

@Suppress("FunctionName")
@OptIn( ExperimentalMaterialApi::class)
@Composable
fun ShowPending(
    viewModel: IFriendContentProvider,
    lazyPageItems: LazyPagingItems<ConnectionSourceItem>,
    rowLazyListState: LazyListState,
    index: Int
) {

    val template = LocalThemeTemplate.current.friendsListTemplate()

    val context = LocalContext.current
    // Separate from the flag in ShowFriends, so a retry on one list does not block a retry on the
    // other.
    var retried by remember { mutableStateOf(false) }

    // The Horizontal Pager gives the user the option of swiping to see the past friends or pending
    // items. So we need to make sure we have to Vertical Lists in each page
    LazyColumn (
        modifier = Modifier
            .fillMaxSize()
            .defaultMinSize(minHeight = 440.dp),
        state = rowLazyListState,
        contentPadding = PaddingValues(20.dp, 5.dp, 20.dp, 5.dp)
    ) {

        // Same count-driven rows as the friends list, except that the theme template is also
        // handed to each row and the list has 20 dp horizontal padding instead of 0 dp.
        items(
            count = lazyPageItems.itemCount
        ) { itemIndex ->
            ShowPendingItemContent(lazyPageItems, template, viewModel, context)(this, itemIndex)
        }
    }

    when {
        // Same retry handling as ShowFriends: loading suppresses action, and a set flag waits for
        // both states to reach NotLoading.
        lazyPageItems.loadState.refresh is LoadState.Loading ||
                lazyPageItems.loadState.append is LoadState.Loading -> {
        }
        // A refresh or append error calls retry from composition once, until a load succeeds
        // again. Loading takes priority over either error.
        retried -> if (lazyPageItems.loadState.refresh is LoadState.NotLoading && lazyPageItems.loadState.append is LoadState.NotLoading) retried = false
        // An append error is handled only when refresh is not in error, and each retry sets the
        // flag first.
        lazyPageItems.loadState.refresh is LoadState.Error -> {
            retried = true
            lazyPageItems.retry()
        }
        lazyPageItems.loadState.append is LoadState.Error -> {
            retried = true
            lazyPageItems.retry()
        }
    }
}
