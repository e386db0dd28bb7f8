/*
 * Shows a two-tab screen of a user's follower and following connections, where each tab is a
 * paged, scrollable list of user rows. FollowerFollowingView gets a Hilt view model, gives it the
 * navigation settings and passes it to Content. Content first sets the app bar slots and then
 * renders ContentInternal. ContentInternal holds one pager state that drives both the tab row and
 * the horizontal pager, and it copies the visible page back into the provider's currentTabIndex.
 * Each page picks the contentList entries whose filters match its tab and hands them to
 * ShowConnections, which draws rows with follow buttons and retries a failed load once.
 */
package com.altazo.views.ui.follow

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material3.HorizontalDivider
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
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import com.altazo.app_common.paging.connection.ConnectionSourceItem
import com.altazo.app_common.ui.GenericPillButtonWithText
import com.altazo.app_common.ui.view.common.UserRow
import com.altazo.app_common.ui.view.common.UserRowContentLocation
import com.altazo.common.compose.datamodel.interfaces.IFollowable
import com.altazo.common.compose.ui.appbar.BackNavigationIcon
import com.altazo.common.compose.ui.appbar.composer.interfaces.AppBarComposer
import com.altazo.common.compose.ui.appbar.composer.preview.PreviewAppBarComposer
import com.altazo.common.compose.ui.tabs.AppTab
import com.altazo.common.compose.ui.tabs.AppTabRow
import com.altazo.common.compose.ui.tabs.tab_items.FollowerFollowingTabItem
import com.altazo.common.compose.ui.theme.AppCommonTheme3
import com.altazo.common.compose.ui.theme.IThemeTemplate
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate
import com.altazo.common.compose.ui.viewmodel.defaults.DefaultRefreshable
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelRefreshable
import com.altazo.common.help.AccountHelp
import com.altazo.views.R
import com.altazo.views.utility.navigation.MasterNavigationSettings
import java.util.Locale

@Preview
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun PreviewFollowerFollowingView() {

    val localContext = LocalContext.current
    // The theme template is given a lambda that returns this preview context's resources, and this
    // happens before AppCommonTheme3 is applied below.
    IThemeTemplate.setResources { localContext.resources }

    val contentProvider = object : IFollowerFollowingContentProvider, IViewModelRefreshable by DefaultRefreshable() {

        // An index of 1 opens the preview on the second entry of tabItemList, which is Following.
        override val initialTabIndex = 1

        override val contentList: List<ConnectionContent>
            get() = ArrayList()

        override val onBack: () -> Unit = { }

        override fun refresh() {
            TODO("Not yet implemented")
        }

        override fun loadContent() {
            TODO("Not yet implemented")
        }

        override fun follow(context: Context, followable: IFollowable) {
            TODO("Not yet implemented")
        }

        override fun unfollow(context: Context, followable: IFollowable) {
            TODO("Not yet implemented")
        }

        override fun toProfile(followable: IFollowable) {
            TODO("Not yet implemented")
        }

        override val userId = -1L
        // This starts equal to initialTabIndex, and the snapshotFlow collector in ContentInternal
        // overwrites it whenever the visible page changes.
        override var currentTabIndex = initialTabIndex
    }

    AppCommonTheme3 {
        Content(contentProvider, appBarComposer = PreviewAppBarComposer())
    }
}

@Composable
fun FollowerFollowingView(
        navigationSettings: MasterNavigationSettings,
        composer: AppBarComposer? = null) {
    val navViewModel = hiltViewModel<FollowerFollowingViewModel>()
    // The settings are reassigned on every recomposition, before Content reads anything from the
    // view model.
    navViewModel.navigationSettings = navigationSettings
    Content(navViewModel, appBarComposer = composer)
}

@Composable
fun Content(
        viewModel: IFollowerFollowingContentProvider,
        appBarComposer: AppBarComposer? = null) {
    // The effect inside AssignAppComposer is launched once, and ContentInternal is composed right
    // after it in the same pass.
    AssignAppComposer(viewModel = viewModel, appBarComposer)
    ContentInternal(viewModel)
}

@Composable
private fun AssignAppComposer(
        viewModel: IFollowerFollowingContentProvider,
        appBarComposer: AppBarComposer? = null) {

    // Because the key is Unit, the app bar slots are set only when this enters composition, not on
    // recompositions. When appBarComposer is null, the safe calls make every assignment a no-op.
    LaunchedEffect(Unit) {
        // The lambda reads viewModel.onBack each time the icon is composed, so it uses the
        // provider captured at launch.
        appBarComposer?.leftActions = { BackNavigationIcon(onBack = viewModel.onBack) }
        appBarComposer?.title = AppBarComposer.emptyTitle
        appBarComposer?.rightActions = { }
    }
}

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun ContentInternal(viewModel: IFollowerFollowingContentProvider) {

    // The list order fixes the page indexes: Follower is page 0 and Following is page 1, and
    // initialTabIndex is an index into this list.
    val tabItemList = listOf(
            FollowerFollowingTabItem.Follower, FollowerFollowingTabItem.Following
    )

    // The page count is always the list size (2), so initialTabIndex must be 0 or 1.
    val pagerState = rememberPagerState(viewModel.initialTabIndex) { tabItemList.size }

    LaunchedEffect(pagerState) {
        // snapshotFlow emits only when currentPage actually changes. For example, swiping from
        // Follower to Following writes 1 into currentTabIndex.
        snapshotFlow { pagerState.currentPage }.collect { page ->
            viewModel.currentTabIndex = page
        }
    }

    // The column is wrapped in the provider's pull-to-refresh box, with the provider passed as the
    // refreshable.
    viewModel.DefaultPullRefreshBox(Modifier, viewModel) {
        Column(
                modifier = Modifier
                        .fillMaxSize(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
        ) {
            // The tab row and the pager share one pagerState, so a tap on a tab and a swipe move
            // the same page.
            ContentDetailTabView(tabItemList, viewModel, pagerState)

            ContentDetailTabsHorizontalPager(viewModel, tabItemList, pagerState)
        }
    }
}

/*
    Display tab view i.e., FOLLOWER, FOLLOWING
 */
@Composable
fun ContentDetailTabView(
        tabs: List<FollowerFollowingTabItem>,
        viewModel: IFollowerFollowingContentProvider,
        pagerState: PagerState
) {
    val followListTemplate = LocalThemeTemplate.current.followListTemplate()
    AppTabRow(
            pagerState = pagerState,
            backgroundColor = followListTemplate.followerListTabRowBGColor,
            selectedTabTextColor = followListTemplate.followerListTabTextColor,
            indicatorColor = followListTemplate.followerListTabIndicatorColor
    ) {
        // Each tab's index matches its pager page because both come from the same tabs list.
        tabs.forEachIndexed { index, item ->
            AppTab(
                    pagerState = pagerState,
                    index = index,
                    tabLabel = item.title
            )
        }
    }
}


/**
 * Pager showing the connection list for each tab
 */
@Composable
fun ContentDetailTabsHorizontalPager(
        viewModel: IFollowerFollowingContentProvider,
        tabs: List<FollowerFollowingTabItem>,
        pagerState: PagerState
) {
    val followListTemplate = LocalThemeTemplate.current.followListTemplate()
    Surface(
            color = followListTemplate.followerListSurfaceColor,
    ) {
        HorizontalPager(
                state = pagerState,
        ) { index ->
            when (tabs[index]) {
                FollowerFollowingTabItem.Follower -> {
                    // The filters are passed as one-element lists, which FollowList compares by
                    // list equality against each entry's filters.
                    FollowList(viewModel, listOf(IFollowerFollowingContentProvider.Follower))
                }

                FollowerFollowingTabItem.Following -> {
                    FollowList(viewModel, listOf(IFollowerFollowingContentProvider.Following))
                }
            }
        }
    }
}


/*
    Follow and Following list view demarcated by content type filters
 */
@Composable
fun FollowList(viewModel: IFollowerFollowingContentProvider, connectionType: List<String>) {

    // Matching uses List equality, so an entry must have exactly the same strings in the same
    // order. If no entry matches, the page is empty. If several match, all of them are stacked in
    // the page. The index passed on is the entry's position in contentList, not the page number.
    viewModel.contentList.forEachIndexed { index, connectionContent ->
        if (connectionContent.filters == connectionType) {

            if (!connectionContent.isLazyListStateInitialized()) {
                // The list state is created only on the first pass and is then kept on the content
                // object, so later compositions of this page reuse the same scroll position.
                connectionContent.lazyListState = rememberLazyListState()
            }
            if (connectionContent.doesLazyPagingNeedRecollected()) {
                // The paging flow is collected again only when the content object reports that it
                // needs it, and the result replaces the stored items.
                connectionContent.lazyPagingItems =
                        connectionContent.connections.collectAsLazyPagingItems()
            }

            connectionContent.lazyPagingItems.let { _lazyPageItems ->
                connectionContent.lazyListState.let { _rowLazyListState ->
                    ShowConnections(viewModel, _lazyPageItems, _rowLazyListState, index)
                }
            }
        }
    }
}

/**
 * Show the view for user Follow list
 */
@Composable
fun ShowConnections(
        viewModel: IFollowerFollowingContentProvider,
        lazyPageItems: LazyPagingItems<ConnectionSourceItem>,
        rowLazyListState: LazyListState,
        index: Int
) {
    val followListTemplate = LocalThemeTemplate.current.followListTemplate()
    val context = LocalContext.current
    // The flag is remembered per ShowConnections call site, and it limits the automatic retry
    // below to one attempt per failure streak.
    var retried by remember { mutableStateOf(false) }
    LazyColumn(
            modifier = Modifier
                    .fillMaxSize()
                    .defaultMinSize(minHeight = 440.dp),
            state = rowLazyListState,
            contentPadding = PaddingValues(
                    start = 20.dp,
                    top = 5.dp,
                    end = 20.dp,
                    bottom = 5.dp
            )
    ) {
        // Here the inner index shadows the parameter and counts rows within the paged items.
        // Reading lazyPageItems[index] also tells Paging which item was accessed, and that can
        // trigger the next page load.
        items(lazyPageItems.itemCount) { index ->

            val item = lazyPageItems[index] ?: return@items
            // Null placeholders and invalid connections emit nothing, not even a divider.
            if (!item.connection.isValid()) {
                return@items
            }
            // The flag is read once per row composition, so the button text, colour and action all
            // agree on the same value.
            val isFollowing = item.connection.isFollowing
            UserRow(
                    userId = item.connection.connectionAccountId,
                    photoUrl = item.connection.photoUrl,
                    userName = item.connection.name,
                    userHandle = item.connection.handle,
                    isVerified = item.connection.isVerified,
                    location = UserRowContentLocation.RightOfRow,
                    onClick = { viewModel.toProfile(item.connection) },
                    content = {
                        // Follow buttons are only offered on the signed-in account's own lists
                        if (viewModel.userId == AccountHelp.accountIdSafe()) {
                            Column(
                                    modifier = Modifier
                                            .fillParentMaxHeight()
                                            .padding(start = 5.dp),
                                    verticalArrangement = Arrangement.Center,
                                    horizontalAlignment = Alignment.Start
                            ) {
                                // Both labels are uppercased with the default locale: "following"
                                // when already following, otherwise the add-follow label.
                                val followingButtonText =
                                        if (isFollowing) stringResource(R.string.following).uppercase(Locale.getDefault()) else stringResource(
                                                R.string.add_follow
                                        ).uppercase(Locale.getDefault())

                                GenericPillButtonWithText(
                                        text = followingButtonText,
                                        onClick = {
                                            if (isFollowing) viewModel.unfollow(
                                                    context,
                                                    item.connection
                                            ) else viewModel.follow(context, item.connection)
                                        },
                                        borderColor = followListTemplate.followerListStatusButtonBorderColor,
                                        backgroundColor = if (isFollowing) followListTemplate.followerListStatusButtonFollowingColor else followListTemplate.followerListStatusButtonNotFollowingColor,
                                        contentColor = followListTemplate.followerListStatusButtonContentColor,
                                        modifier = Modifier.width(150.dp),
                                        contentPadding = PaddingValues(horizontal = 20.dp),
                                        shape = followListTemplate.followerListStatusButtonShape,
                                        style = followListTemplate.followerListStatusButtonTextStyle,
                                )
                            }
                        }
                    }
            )
            // A one-dp divider is drawn under every row that passed the checks above.
            HorizontalDivider(thickness = 1.dp, color = followListTemplate.followerListDividerColor)
        }
    }

    lazyPageItems.apply {

        // The branches are checked in order and only the first match runs, so nothing happens
        // while a refresh or an append is loading. For example, a refresh Error with retried false
        // sets retried to true and calls retry(). If the refresh fails again, the retried branch
        // matches first, and no second retry happens. Once refresh and append are both NotLoading,
        // retried is reset to false.
        when {
            loadState.refresh is LoadState.Loading -> {
            }

            loadState.append is LoadState.Loading -> {
            }

            // A failed refresh or append is retried once, until a load succeeds again.
            retried -> if (loadState.refresh is LoadState.NotLoading && loadState.append is LoadState.NotLoading) retried = false

            loadState.refresh is LoadState.Error -> {
                retried = true
                retry()
            }

            // An append failure is reached only when refresh is not Loading or Error and no retry
            // is pending.
            loadState.append is LoadState.Error -> {
                retried = true
                retry()
            }
        }
    }
}
