/*
 * Renders a tabbed, paged members screen backed by MembersListViewModel, with a Members tab and,
 * only when userAllowedToAuthorize is true, a Pending tab. MembersListView hands the navigation
 * settings to the Hilt view model and themes the content. ContentInternal waits for
 * hasBeenLoadedOnce, builds the tab list and owns a PagerState whose current page is written back
 * to the view model before each refresh. Each pager page goes through MembersList, which picks the
 * membersList entries whose filters match the tab, attaches scroll state and collected paging
 * items to them, and draws them with ShowMembers or ShowPending. Member rows can be swiped open to
 * a reject button, and pending rows carry an approve button and an animated loading view tied to
 * viewModel.queue.
 */
package com.altazo.views.ui.members

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Star
import androidx.compose.material.icons.rounded.Delete
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ElevatedButton
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.paging.compose.collectAsLazyPagingItems
import com.altazo.app_common.datamodel.connections.Connection
import com.altazo.app_common.datamodel.general.Constants
import com.altazo.app_common.ui.SwipeToRevealItem
import com.altazo.app_common.ui.SwipeToRevealItemView
import com.altazo.app_common.ui.view.common.UserRow
import com.altazo.app_common.ui.view.common.UserRowContentLocation
import com.altazo.common.compose.ui.appbar.composer.interfaces.AppBarComposer
import com.altazo.common.compose.ui.tabs.AppTab
import com.altazo.common.compose.ui.tabs.AppTabRow
import com.altazo.common.compose.ui.tabs.tab_items.MembersListTabItem
import com.altazo.common.compose.ui.theme.AppCommonTheme3
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate
import com.altazo.common.compose.ui.viewmodel.interfaces.ILazyPagingItems
import com.altazo.views.R
import com.altazo.views.ui.utility.hasItems
import com.altazo.views.utility.navigation.MasterNavigationSettings

@Composable
fun MembersListView(navigationSettings: MasterNavigationSettings, appBarComposer: AppBarComposer?) {
    // hiltViewModel returns the same instance across recompositions for the same
    // ViewModelStoreOwner, so the next line overwrites navigationSettings on that one instance
    // each time this composable runs.
    val viewModel = hiltViewModel<MembersListViewModel>()
    viewModel.navigationSettings = navigationSettings
    AppCommonTheme3() {
        ContentView(viewModel, appBarComposer)
    }
}

/**
 * Sets up the app bar before drawing the content; the composer defaults to null, so callers
 * without an app bar can use this directly.
 */
@Composable
fun ContentView(viewModel: MembersListViewModel, composer: AppBarComposer? = null) {
    AssignAppBarComposer(viewModel, composer)
    ContentInternal(viewModel)
}

@Composable
private fun AssignAppBarComposer(viewModel: IMemberContentProvider, appBarComposer: AppBarComposer? = null) {
    // LaunchedEffect(Unit) runs its block once when this call enters composition. It replaces the
    // composer's rightActions with an empty lambda, so no right-side actions are shown. With a
    // null composer the block does nothing.
    LaunchedEffect(Unit) {
        appBarComposer?.rightActions = {
        }
    }
}

@Composable
fun ContentInternal(viewModel: MembersListViewModel) {
    val viewTheme = LocalThemeTemplate.current.membersListTemplate()
    // The early return comes before any remember call, so the pager state is first created only
    // after the first load, and it then starts at initialTabIndex; later changes to
    // initialTabIndex do not move an existing pager.
    if (!viewModel.hasBeenLoadedOnce) return
    // Tab order matters because pager pages are positions in this list. Members is always page 0,
    // and page 1 exists only for authorizing users, where it is Pending.
    val tabs = if (viewModel.userAllowedToAuthorize)
        listOf(MembersListTabItem.Members, MembersListTabItem.Pending)
    else
        listOf(MembersListTabItem.Members)

    // The page count is tabs.size, which is 1 or 2.
    val pagerState = rememberPagerState(viewModel.initialTabIndex) {
        tabs.size
    }

    // Tracks page changes in the HorizontalPager and forwards them to the view model
    LaunchedEffect(pagerState) {
        // snapshotFlow emits the current page when collection starts and again on each change, so
        // the starting page also triggers a refresh. currentTabIndex is assigned first, so it
        // already holds the new page when refresh() runs.
        snapshotFlow { pagerState.currentPage }.collect { page ->
            viewModel.currentTabIndex = page
            viewModel.refresh()
        }
    }
    // The tab row and the pager both sit inside the view model's pull-to-refresh box, which
    // receives the view model both as receiver and as argument.
    viewModel.DefaultPullRefreshBox(Modifier, viewModel) {
        Surface(
            color = viewTheme.membersListSurfaceColor,
            contentColor = viewTheme.membersListContentColor
        ) {
            // The tab row above the pager (the pager's rows would otherwise be drawn over it)
            Column {
                // Both children get the same tabs list and pagerState, so tab index i and pager
                // page i always refer to the same MembersListTabItem.
                ContentDetailTabView(tabs, viewModel, pagerState)
                ContentDetailTabsHorizontalPager(viewModel, tabs, pagerState, )
            }
        }
    }
}

/**
 * Emits one AppTab per tab item, passing its list position as the index into the shared pager
 * state and the item's title as the label.
 */
@Composable
fun ContentDetailTabView(
    tabs: List<MembersListTabItem>,
    viewModel: IMemberContentProvider,
    pagerState: PagerState,
) {
    val viewTheme = LocalThemeTemplate.current.membersListTemplate()
    AppTabRow(
        pagerState = pagerState,
        containerColor = viewTheme.membersListTabRowBGColor,
        contentColor = viewTheme.membersListTabTextColor,
        indicatorColor = viewTheme.membersListTabIndicatorColor,
    ) {
        tabs.forEachIndexed { index, tabItem ->
            AppTab(
                index = index,
                pagerState = pagerState,
                title = tabItem.title,
            )
        }
    }
}

// Create the HorizontalPager and map each Tab's index to a view!
@Composable
fun ContentDetailTabsHorizontalPager(
    viewModel: IMemberContentProvider,
    tabs: List<MembersListTabItem>,
    pagerState: PagerState,
) {
    // The page index is used directly as a position in tabs, which is safe because the page count
    // comes from the same list. Each tab is turned into a one-element filter list for MembersList.
    HorizontalPager(state = pagerState) { index ->
        when (tabs[index]) {
            MembersListTabItem.Pending -> {
                MembersList(
                    viewModel = viewModel,
                    connectionType = listOf(IMemberContentProvider.Pending)
                )
            }

            MembersListTabItem.Members -> {
                MembersList(
                    viewModel = viewModel,
                    connectionType = listOf(IMemberContentProvider.Members)
                )
            }
        }
    }
}

/**
 * Renders every membersList entry whose filters equal connectionType. List equality compares
 * elements in order, so listOf(Pending) matches an entry whose filters are exactly [Pending] but
 * not [Pending, Members]. If no entry matches, the page stays blank.
 */
@Composable
fun MembersList(
    viewModel: IMemberContentProvider,
    connectionType: List<String>,
) {
    viewModel.membersList.forEachIndexed { index, content ->
        if(content.filters == connectionType) {

            // Reload once a pending connection has been handled
            if (viewModel.pendingConnectionInteracted != null) {
                // This runs during composition rather than in an effect. The flag is read and
                // cleared on the same pass, so later recompositions do not reload again until
                // pendingConnectionInteracted is set anew.
                viewModel.loadContent()
                viewModel.pendingConnectionInteracted = null
            }

            // Initialiase lazyListState
            if (!content.isLazyListStateInitialized()) {
                // The state is created only while content still lacks one. Afterwards the stored
                // LazyListState is reused, so the scroll position lives on the content object.
                content.lazyListState = rememberLazyListState()
            }

            // Subscribe to the Flows from the ViewModel
            val lazyItems = remember(content) { content.connections }.collectAsLazyPagingItems()
            // remember(content) keeps the same flow while content is the same object, so
            // collection is not restarted on each recomposition. The collected items are stored
            // back on content, where ShowMembers and ShowPending read lazyPagingItemCount and
            // lazyPagingItems through the ILazyPagingItems cast.
            content.lazyPagingItems = lazyItems

            // Only the first filter decides the layout: Members goes to ShowMembers, and any other
            // value, Pending included, goes to ShowPending. The cast throws ClassCastException if
            // content does not implement ILazyPagingItems, and its generic argument is not checked
            // at runtime.
            when(connectionType[0]) {
                IMemberContentProvider.Members -> {
                    ShowMembers(
                        viewModel = viewModel,
                        lazyPageItems = content as ILazyPagingItems<SwipeToRevealItem<Connection>>,
                        rowLazyListState = content.lazyListState,
                        index = index
                    )
                }
                else -> {
                    ShowPending(
                        viewModel = viewModel,
                        lazyPageItems = content as ILazyPagingItems<SwipeToRevealItem<Connection>>,
                        rowLazyListState = content.lazyListState,
                        index = index
                    )
                }
            }
        }
    }
}


/**
 * Draws nothing unless hasItems accepts the paged item count. Otherwise it shows a full-size list
 * at least 440.dp tall, with an optional owner header followed by one swipeable row for each
 * loaded paging item.
 */
@Composable
fun ShowMembers(
    viewModel: IMemberContentProvider,
    lazyPageItems: ILazyPagingItems<SwipeToRevealItem<Connection>>,
    rowLazyListState: LazyListState,
    index: Int
) {
    val context = LocalContext.current
    val viewTheme = LocalThemeTemplate.current.membersListTemplate()
    val itemCount = lazyPageItems.lazyPagingItemCount
    if (hasItems(itemCount)) {
        LazyColumn(
            state = rowLazyListState,
            modifier = Modifier
                .fillMaxSize()
                .defaultMinSize(minHeight = 440.dp),
            contentPadding = PaddingValues(top = 5.dp, bottom = 5.dp, start = 0.dp, end = 0.dp),
        ) {
            // The owner header is added only when contentOwnerAsConnection.id is not -1L, and it
            // is placed before paging item 0.
            if (viewModel.contentOwnerAsConnection.id != -1L) {
                item {
                    Surface(
                        shape = viewTheme.membersListItemShape,
                        color = viewTheme.membersListItemContainerColor,
                        border = BorderStroke(
                            1.dp, viewTheme.membersListItemBorderColor
                        )
                    ) {
                        ShowOwner(viewModel, viewModel.contentOwnerAsConnection)
                    }
                }
            }
            // Reading lazyPagingItems[count] tells Paging which positions are being shown, which
            // lets it load further pages. A null slot, for an item not loaded yet, draws nothing.
            // provideRequestItemView is called for each item on each composition and supplies both
            // the row modifier and the click handler.
            items(lazyPageItems.lazyPagingItemCount) { count ->
                lazyPageItems.lazyPagingItems[count]?.let { item ->
                    val itemActionProvider =
                        viewModel.provideRequestItemView(
                            item.item,
                            context,
                            viewModel.contentOwnerAsConnection
                        )
                    // The modifier from provideRequestItemView styles the card inside ShowMember,
                    // not the swipe container.
                    ShowMember(
                        modifier = itemActionProvider.item.modifier,
                        swipeItem = item,
                        viewModel = viewModel,
                        onClick = itemActionProvider.onClick,
                    )
                }
            }

        }
    }
}

/**
 * The owner row has no swipe actions. Tapping it opens the owner's profile through toProfile, and
 * a primary-coloured star sits to the right of the row.
 */
@Composable
internal fun ShowOwner(viewModel: IMemberContentProvider, owner: Connection) {
    val context = LocalContext.current
    UserRow(
        modifier = Modifier.padding(horizontal = 20.dp),
        userId = owner.connectionAccountId,
        photoUrl = owner.photoUrl,
        name = owner.name,
        handle = owner.handle,
        isVerified = owner.isVerified,
        onClick = { viewModel.toProfile(context, owner) },
        contentLocation = UserRowContentLocation.RightOfRow,
        content = {
            Icon(
                Icons.Filled.Star,
                tint = MaterialTheme.colorScheme.primary,
                contentDescription = null,
                modifier = Modifier.size(24.dp)
            )
        }
    )
}

/**
 * Wraps a member card in a right-to-left swipe container whose dragging is enabled only when
 * userAllowedToAuthorize is true. The container fills the available size, the passed modifier goes
 * to the inner card Surface, and the revealed area is MemberActionItems.
 */
@Composable
internal fun ShowMember(
    modifier: Modifier = Modifier,
    swipeItem: SwipeToRevealItem<Connection>,
    viewModel: IMemberContentProvider,
    onClick: () -> Unit
) {
    val context = LocalContext.current
    val member = swipeItem.item
    val viewTheme = LocalThemeTemplate.current.membersListTemplate()
    val itemModifier = Modifier.fillMaxSize()
    SwipeToRevealItemView(
        modifier = itemModifier,
        item = swipeItem,
        swipeDirection = LayoutDirection.Rtl,
        dragEnabled = viewModel.userAllowedToAuthorize,
        actionableRow = {
            MemberActionItems(
                modifier = it,
                swipeItem = swipeItem,
                viewModel = viewModel
            )
        },
        content = {
            Surface(
                modifier = modifier.padding(Constants.CARD_PADDING),
                shape = viewTheme.membersListItemShape,
                color = viewTheme.membersListItemContainerColor,
                border = BorderStroke(
                    1.dp, viewTheme.membersListItemBorderColor
                )
            ) {
                // Both clickable and UserRow's onClick forward to the same onClick supplied by the
                // caller.
                UserRow(
                    modifier = Modifier
                        .padding(Constants.CARD_PADDING)
                        .clickable { onClick() },
                    userId = member.connectionAccountId,
                    photoUrl = member.photoUrl,
                    name = member.name,
                    handle = member.handle,
                    isVerified = member.isVerified,
                    onClick = { onClick() },
                )
            }
        }
    )
}

/**
 * The revealed action strip has zero start padding and CARD_PADDING on its other sides. It holds a
 * single delete button that calls reject with the context, the swiped connection and
 * viewModel.content.
 */
@Composable
private fun MemberActionItems(
    modifier: Modifier = Modifier,
    swipeItem: SwipeToRevealItem<Connection>,
    viewModel: IMemberContentProvider
) {
    val context = LocalContext.current
    val viewTheme =
        LocalThemeTemplate.current.membersListTemplate()
    Surface(
        modifier = modifier.padding(
            start = 0.dp,
            top = Constants.CARD_PADDING,
            end = Constants.CARD_PADDING,
            bottom = Constants.CARD_PADDING
        ),
        shape = viewTheme.membersListItemSwipeContainerShape,
        color = viewTheme.membersListItemSwipeContainerColor,
        contentColor = viewTheme.membersListItemSwipeContainerContentColor,
        border = BorderStroke(
            1.dp, viewTheme.membersListItemSwipeContainerBorderColor
        )
    ) {
        Row(
            modifier = Modifier.fillMaxHeight(),
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // with(viewTheme) lets the button read the theme's remove-button shape and colours
            // without the viewTheme prefix.
            with(viewTheme) {
                TextButton(
                    onClick = {
                        viewModel.reject(context, swipeItem.item, viewModel.content)
                    },
                    modifier = Modifier,
                    shape = membersListItemSwipeRemoveButtonShape,
                    colors = ButtonDefaults.textButtonColors(
                        containerColor = membersListItemSwipeRemoveButtonColor,
                        contentColor = membersListItemSwipeRemoveButtonTextColor,
                    )
                ) {
                    Icon(
                        imageVector = Icons.Rounded.Delete,
                        contentDescription = null,
                    )
                }
            }
        }
    }
}

/**
 * Uses the same hasItems gating and paging lookup as ShowMembers, but with no owner header and no
 * swipe. The 20.dp horizontal padding is applied to the whole list rather than to each card.
 */
@Composable
fun ShowPending(
    viewModel: IMemberContentProvider,
    lazyPageItems: ILazyPagingItems<SwipeToRevealItem<Connection>>,
    rowLazyListState: LazyListState,
    index: Int
) {
    val viewTheme = LocalThemeTemplate.current.membersListTemplate()
    val context = LocalContext.current
    val itemCount = lazyPageItems.lazyPagingItemCount
    if (hasItems(itemCount)) {
        LazyColumn(
            state = rowLazyListState,
            modifier = Modifier
                .fillMaxSize()
                .defaultMinSize(minHeight = 440.dp),
            contentPadding = PaddingValues(top = 5.dp, bottom = 5.dp, start = 20.dp, end = 20.dp)
        ) {
            items(lazyPageItems.lazyPagingItemCount) { count ->
                lazyPageItems.lazyPagingItems[count]?.let { item ->
                    val itemActionProvider =
                        viewModel.provideRequestItemView(
                            item.item,
                            context,
                            viewModel.contentOwnerAsConnection
                        )
                    // Here the modifier from provideRequestItemView goes straight onto the card
                    // Surface, whereas ShowMembers passes it down through ShowMember.
                    Surface(
                        modifier = itemActionProvider.item.modifier,
                        shape = viewTheme.membersListItemShape,
                        color = viewTheme.membersListItemContainerColor,
                        border = BorderStroke(
                            1.dp,
                            viewTheme.membersListItemBorderColor
                        )
                    ) {
                        // Column stacks the user row above the loading view, so the animation
                        // appears inside the same card, under the approve button.
                        Column {
                            // The approve button sits to the right of the row content and calls
                            // approve with only the pending connection; unlike reject, it takes no
                            // context. Tapping the row itself goes to the provider's onClick.
                            UserRow(
                                modifier = Modifier
                                    .padding(Constants.CARD_PADDING)
                                    .clickable { itemActionProvider.onClick() },
                                userId = item.item.connectionAccountId,
                                photoUrl = item.item.photoUrl,
                                name = item.item.name,
                                handle = item.item.handle,
                                isVerified = item.item.isVerified,
                                onClick = { itemActionProvider.onClick() },
                                contentLocation = UserRowContentLocation.RightOfRow,
                                content = {
                                    ElevatedButton(
                                        onClick = { viewModel.approve(item.item) },
                                        contentPadding = PaddingValues(
                                            horizontal = Constants.CARD_PADDING,
                                            vertical = Constants.CARD_PADDING
                                        ),
                                        shape = viewTheme.membersListButtonShape,
                                        colors = ButtonDefaults.buttonColors(
                                            contentColor = viewTheme.membersListAcceptButtonTextColor,
                                            containerColor = viewTheme.membersListAcceptButtonColor
                                        ),
                                        border = BorderStroke(1.dp, viewTheme.membersListAcceptButtonBorderColor)
                                    ) {
                                        Text(
                                            stringResource(id = R.string.req_id_98637),
                                            style = MaterialTheme.typography.bodySmall
                                        )
                                    }
                                }
                            )
                            // Animate the appearance of the loading view
                            of3Dots(queue = viewModel.queue, item = item.item, sharedPreferences = { null }).AnimatedVisibility()
                        }
                    }
                }
            }
        }
    }
}
