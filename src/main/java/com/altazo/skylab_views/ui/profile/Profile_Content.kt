/*
 * Builds a profile screen whose header can collapse as content scrolls, or shows a lock notice for
 * another user's private profile. The "Tabs" entry of ICollapsableHeader holds shared state: the
 * measured header height, the header's own measured height and a pixel offset. The collapsable
 * composable writes its height and shifts by the offset. The outer column records the header
 * height, and the content below is pushed down by that height plus the offset. Switching page or
 * tapping a tab resets the entry, and scroll events reach it through the NestedScrollConnection
 * attached to the root box.
 */
package com.altazo.skylab_views.ui.profile

import androidx.compose.foundation.Image
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.rememberScrollableState
import androidx.compose.foundation.gestures.scrollable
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
import com.altazo.skylab_views.ui.tab_items.ProfileTabItem
import com.altazo.views.R
import com.altazo.views.ui.profile.interfaces.ICollapsableHeader
import com.altazo.views.ui.profile.interfaces.IProfileTabInfoProvider
import kotlin.math.roundToInt

/**
 * Shows the lock notice only when the profile is private and is not the signed-in user's own, so
 * users always see their own private profile in full.
 */
@Composable
fun ProfileUserContent(
    nestedScrollConnection: NestedScrollConnection,
    collapsableHeader: ICollapsableHeader,
    profileTabInfoProvider: IProfileTabInfoProvider,
    viewModel: BaseProfileViewModel,
    headerContent: @Composable (IProfileTabInfoProvider, BaseProfileViewModel) -> Unit = { _, _ -> }
) {
    if (!profileTabInfoProvider.isLoggedInUserProfile && profileTabInfoProvider.isPrivate) {
        headerContent(profileTabInfoProvider, viewModel)
        showPrivateProfileInformation(profileTabInfoProvider)
    } else {
        val density = LocalDensity.current
        // Sorting by each item's index fixes the page order regardless of how this list is
        // written.
        val tabs = listOf(
            ProfileTabItem.MyList,
            ProfileTabItem.Posts,
            ProfileTabItem.About
        ).sortedBy { it.index }

        // The page count is fixed at tabs.size, three here, and the starting page comes from the
        // provider.
        val pagerState = rememberPagerState(
            initialPage = profileTabInfoProvider.initialTabIndex
        ) { tabs.size }

        val scope = rememberCoroutineScope()

        // Keyed on pagerState, so collection restarts only if that state object changes;
        // snapshotFlow emits the current page when collection starts and again on each change, so
        // the reset also runs once at first composition.
        LaunchedEffect(pagerState) {
            snapshotFlow { pagerState.currentPage }.collect {
                // The reset takes the remembered composition scope rather than this effect's
                // scope.
                collapsableHeader.getCollapsable("Tabs").resetCollapsableValues(scope)
                collapsableHeader.onScrollDeltaChanged(1000f)
            }
        }

        Box(
            modifier = Modifier
                .fillMaxSize()
                .nestedScroll(nestedScrollConnection)
        ) {
            // Heights are stored in dp, converted from measured pixels; for example, 300 px at
            // density 2.0 becomes 150 dp.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .onGloballyPositioned { coordinates ->
                        collapsableHeader.getCollapsable("Tabs").headerHeight =
                            with(density) { coordinates.size.height.toDp() }
                    }
                    .scrollable(
                        state = rememberScrollableState(consumeScrollDelta = { it }),
                        orientation = Orientation.Vertical
                    )
            ) {
                // Wrapping the header in collapsable makes it follow the shared offset and report
                // its own height under the same "Tabs" name.
                collapsable(
                    collapsableHeader = collapsableHeader,
                    collapsableName = "Tabs",
                    content = {
                        headerContent(profileTabInfoProvider, viewModel)
                    },
                )
            }

            Box(
                modifier = Modifier
                    .offset {
                        // Evaluated during layout, so offset changes move the lists without
                        // recomposing. For example, a 200 dp header at density 2.0 gives 400 px,
                        // and an offset of -150 px puts the lists at 250 px.
                        IntOffset(
                            0, collapsableHeader.getCollapsable("Tabs").headerHeight.toPx().toInt()
                                    + collapsableHeader.getCollapsable("Tabs").collapsableOffsetHeightPx.toInt()
                        )
                    }
                    .fillMaxWidth()
            ) {
                ProfileLists(profileTabInfoProvider, viewModel)
            }

        }
    }

}

/**
 * Centres a lock icon above a single-line explanatory text.
 */
@Composable
fun showPrivateProfileInformation(
    profileTabInfoProvider: IProfileTabInfoProvider
) {
    Column(
        modifier = Modifier
            .fillMaxSize(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Image(
            painter = painterResource(id = R.drawable.icn_profile_locked),
            contentDescription = "Lock",
            modifier = Modifier
                .padding(top = 5.dp, bottom = 5.dp)
                .size(102.dp),
            contentScale = ContentScale.Fit
        )

        // With maxLines = 1, a longer localized message is cut to one line.
        Text(
            text = stringResource(id = R.string.profile_private_text),
            modifier = Modifier
                .padding(horizontal = 0.dp, vertical = 5.dp),
            color = MaterialTheme.colorScheme.onPrimary,
            fontSize = 16.sp,
            maxLines = 1
        )
    }
}

/**
 * Uses the same height-plus-offset placement as the profile lists; pagerState must not report more
 * pages than tabs has, or tabs[page] goes out of range.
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
                IntOffset(
                    0, collapsableHeader.getCollapsable("Tabs").headerHeight.toPx().toInt()
                            + collapsableHeader.getCollapsable("Tabs").collapsableOffsetHeightPx.toInt()
                )
            }
            .fillMaxWidth()
    ) { page ->
        tabs[page].content(profileTabInfoProvider, viewModel)
    }
}

/**
 * Reads the named entry each time it lays out, so every composable using the same name shares one
 * offset and height.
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
                // The offset is rounded to whole pixels, while the list placement truncates its
                // sum with toInt.
                IntOffset(
                    x = 0,
                    y = collapsableHeader.getCollapsable(collapsableName).collapsableOffsetHeightPx.roundToInt(),
                )
            }
            .onGloballyPositioned { coordinates ->
                collapsableHeader.getCollapsable(collapsableName).collapsableHeight =
                    with(density) { coordinates.size.height.toDp() }
            }
    ) {
        content()
    }
}

/**
 * Renders one AppTab per item in list order, using the item's position as the tab index.
 */
@Composable
fun ProfileTabs(
    tabs: List<ProfileTabItem>,
    collapsableHeader: ICollapsableHeader,
    pagerState: PagerState
) {
    val scope  = rememberCoroutineScope()
    AppTabRow(
        pagerState = pagerState,
    ) {
        tabs.forEachIndexed { index, tab ->
            AppTab(
                index = index,
                pagerState = pagerState,
                title = tab.title,
                onClick = {
                    collapsableHeader.getCollapsable("Tabs").resetCollapsableValues(scope)
                }
            )
        }
    }
}
