package com.altazo.views.ui.profile

import androidx.compose.foundation.Image
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.rememberScrollableState
import androidx.compose.foundation.gestures.scrollable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.altazo.common.compose.ui.tabs.AppTab
import com.altazo.common.compose.ui.tabs.AppTabRow
import com.altazo.views.R
import com.altazo.views.ui.profile.interfaces.ICollapsableHeader
import com.altazo.views.ui.profile.interfaces.IProfileTabInfoProvider
import com.altazo.views.ui.tabs.tab_items.ProfileTabItem
import kotlin.math.roundToInt

/**
 * Shows either a locked notice or the header plus profile lists; the header is drawn after the
 * lists so it sits on top, and both read one shared collapsable entry named "Tabs" to stay
 * aligned.
 */
@Composable
fun ProfileUserContent(
    nestedScrollConnection: NestedScrollConnection,
    collapsableHeader: ICollapsableHeader,
    profileTabInfoProvider: IProfileTabInfoProvider,
    viewModel: BaseProfileViewModel,
    headerContent: @Composable (
        IProfileTabInfoProvider,
        BaseProfileViewModel
    ) -> Unit = {
        _, _ -> }
) {
    // Only another user's private profile takes this branch; the logged-in user's own private
    // profile still gets the full layout.
    if (!profileTabInfoProvider.isLoggedInUserProfile && profileTabInfoProvider.isPrivate) {
        headerContent(profileTabInfoProvider, viewModel)
        showPrivateProfileInformation(profileTabInfoProvider)
    } else {
        val density = LocalDensity.current
        // Display order comes from each item's index, not from the order written here.
        var tabs = listOf(
            ProfileTabItem.MyList,
            ProfileTabItem.Posts,
            ProfileTabItem.About,
        ).sortedBy { it.index }
        // pageCount reads the three-item list, so initialTabIndex should fall within 0..2.
        val pagerState = rememberPagerState(
            initialPage = profileTabInfoProvider.initialTabIndex,
            pageCount = { tabs.size }
        )
        val scope = rememberCoroutineScope()
        // On every page change, reset the collapsed header state
        LaunchedEffect(pagerState) {
            // snapshotFlow emits the current page once at start and then on each distinct change,
            // so the reset also runs on first composition.
            snapshotFlow { pagerState.currentPage }.collect {
                // The composition-bound scope is passed so any coroutine the reset launches is
                // cancelled when this content leaves composition.
                collapsableHeader.getCollapsable("Tabs").resetCollapsableValues(scope)
                // A fixed delta of 1000f is reported after each page change, alongside the reset.
                collapsableHeader.onScrollDeltaChanged(1000f)
            }
        }
        Box(
            modifier = Modifier
                .fillMaxSize()
                .nestedScroll(nestedScrollConnection)
        ) {
            //profile content below tab and menu
            Box(
                modifier = Modifier
                    .offset {
                        // Each term is truncated separately. For example, a 120dp header at
                        // density 2 gives 240px, and an offset of -80.7 gives -80, so the content
                        // sits at y = 160.
                        IntOffset(
                            x = 0,
                            y = (collapsableHeader.getCollapsable("Tabs").headerHeight
                                .toPx()).toInt()
                                    + (collapsableHeader.getCollapsable("Tabs").collapsableOffsetHeightPx).toInt()
                        )
                    }
                    .fillMaxWidth()
            ) {
                // The same lists composable appears under every tab; pagerState is used here only
                // to trigger the page-change reset.
                ProfileMyLists(profileTabInfoProvider, viewModel)
            }

            // tabs and menu
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .onGloballyPositioned { coordinates ->
                        collapsableHeader.getCollapsable("Tabs").headerHeight = (
                            with(density) {
                                // This height feeds the offset of the content box above. Until the
                                // first layout pass, that offset uses whatever headerHeight the
                                // entry already held.
                                coordinates.size.height.toDp()
                            }
                        )
                    }
                    .scrollable(state = rememberScrollableState { it }, Orientation.Vertical),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The header is registered under the same "Tabs" key that the content offset
                // reads, so collapsing the header moves the content by the same amount.
                collapsable(collapsableHeader, "Tabs") {
                    headerContent(profileTabInfoProvider, viewModel)
                }
            }
        }
    }
}

/**
 * Shown in place of the tabbed content, below the header, when another user's profile is private.
 */
@Composable
fun showPrivateProfileInformation(profileTabInfoProvider: IProfileTabInfoProvider) {
    Column(
        modifier = Modifier
            .fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {


        Image(
            painter = painterResource(R.drawable.icn_profile_locked),
            contentDescription = "Lock",
            modifier = Modifier
                .padding(start = 0.dp, end = 0.dp, top = 5.dp, bottom = 5.dp)
                .size(102.dp),
            contentScale = ContentScale.Fit
        )


        // With maxLines = 1, a longer translated message is cut off rather than wrapped.
        Text(
            text = stringResource(R.string.profile_private_text),
            modifier = Modifier
                .padding(start = 0.dp, end = 0.dp, top = 5.dp, bottom = 5.dp),
            color = MaterialTheme.colorScheme.onPrimary,
            fontSize = 16.sp,
            maxLines = 1
        )
    }
}

/**
 * Pages the tab contents horizontally, each page calling its item's content with the provider and
 * view model.
 */
@Composable
fun ProfileTabsContent(
    collapsableHeader: ICollapsableHeader,
    profileTabInfoProvider: IProfileTabInfoProvider,
    viewModel: BaseProfileViewModel,
    tabs: List<ProfileTabItem>,
    pagerState: PagerState
) {
    HorizontalPager(
        state = pagerState,
        modifier = Modifier
            .offset {
                // Same placement as the profile content box: the measured header height plus the
                // current collapse offset, each truncated to whole pixels.
                IntOffset(
                    x = 0,
                    y = (collapsableHeader.getCollapsable("Tabs").headerHeight
                        .toPx()).toInt()
                            + (collapsableHeader.getCollapsable("Tabs").collapsableOffsetHeightPx)
                        .toInt()
                )
            }
            .fillMaxWidth(),
    ) { page ->
        tabs[page].content(
            profileTabInfoProvider,
            viewModel
        )
    }
}

/**
 * Shifts its content vertically by the named entry's collapse offset and records the content's
 * full height in that entry.
 */
@Composable
fun collapsable(
    collapsableHeader: ICollapsableHeader,
    collapsableName: String,
    content: @Composable ColumnScope.() -> Unit
) {
    val density = LocalDensity.current
    Column(
        modifier = Modifier
            .offset {
                // This rounds rather than truncates, so -40.6 gives -41 here but -40 in the
                // content offset.
                IntOffset(
                    x = 0,
                    y = collapsableHeader.getCollapsable(collapsableName).collapsableOffsetHeightPx.roundToInt()
                )
            }
            .onGloballyPositioned { coordinates ->
                collapsableHeader.getCollapsable(collapsableName).collapsableHeight = (
                    with(density) {
                        // The size is the unshifted height, because offset moves placement without
                        // changing measured size. For example, 300px at density 2.5 is stored as
                        // 120dp.
                        coordinates.size.height.toDp()
                    }
                )
            },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Runs the caller's content with this Column as its ColumnScope receiver.
        this.content()
    }
}

/**
 * Builds a tab row bound to the pager; selecting a tab resets the "Tabs" collapse state.
 */
@Composable
fun ProfileTabs(
    tabs: List<ProfileTabItem>,
    collapsableHeader: ICollapsableHeader,
    pagerState: PagerState,
) {
    val scope = rememberCoroutineScope()
    AppTabRow(
        pagerState = pagerState
    ) {
        // The list position, not the item's own index, is passed as the tab index, which relies on
        // the list already being sorted.
        tabs.forEachIndexed { index, tab ->
            AppTab(index = index, pagerState = pagerState, title = tab.title, tabSelected = {
                collapsableHeader.getCollapsable("Tabs").resetCollapsableValues(scope)
            })
        }
    }
}
