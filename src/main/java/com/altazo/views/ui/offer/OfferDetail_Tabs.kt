/*
 * Builds the tab strip and the paged tab bodies for an offer detail screen. OfferDetailTabView
 * draws one tab per entry in tabs, and OfferDetailTabContent forwards to
 * OfferDetailTabsHorizontalPager, which renders the body for each pager index. Both are given the
 * same PagerState and tabs list, so index n of the tab row and page n of the pager refer to the
 * same OfferDetailTabType. Both parts read the collapsable registered under "Tabs" from the
 * ICollapsableHeader. Lazy list states and paging items are cached on the view model or on each
 * tab's rowContent, so later recompositions reuse them instead of creating them again.
 */
package com.altazo.views.ui.offer

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.paging.compose.collectAsLazyPagingItems

import com.altazo.app_common.datamodel.appconfig.HardcodedCategoryResponse
import com.altazo.app_common.ui.utility.IDisplayLocation
import com.altazo.app_common.ui.view.content_detail.ContentDetailRowContent
import com.altazo.common.compose.ui.tabs.AppTab
import com.altazo.common.compose.ui.tabs.AppTabRow
import com.altazo.sdk.enums.OfferType
import com.altazo.views.ui.content.ShowContent
import com.altazo.views.ui.events.search.ShowEventSearchList
import com.altazo.views.ui.offer.interfaces.IOfferDetailTabProvider
import com.altazo.views.ui.profile.interfaces.ICollapsableHeader
import com.altazo.views.ui.user.search.ShowPeopleSearchList

@Composable
fun OfferDetailTabView(
    tabs:List<OfferDetailTabType>,
    viewModel: IOfferDetailTabProvider,
    collapsableHeader: ICollapsableHeader,
    pagerState: PagerState,
) {

    val coroutineScope = rememberCoroutineScope()

    // Flexible widths are used only for exactly one tab or more than four, so 1 or 5+ tabs are
    // flexible while 2, 3 or 4 tabs use fixed widths.
    val useFlexibleTabWidth = tabs.size == 1 || tabs.size > 4

    AppTabRow(
        pagerState = pagerState,
        useFlexibleTabWidth = useFlexibleTabWidth
    ) {
        tabs.forEachIndexed { index, tab ->
            AppTab(index = index,
                pagerState = pagerState,
                tabTitle = tab.tabTitle,
                fontSize = 12.sp
            )
            {
                // The trailing lambda handed to each AppTab resets the "Tabs" collapsable through
                // the scope remembered above, which is tied to this composition.
                collapsableHeader.getCollapsable("Tabs").resetCollapsableValues(coroutineScope)
            }
        }

    }
}

@Composable
fun OfferDetailTabContent(
    modifier: Modifier = Modifier,
    viewModelMain : BaseOfferDetailViewModel,
    viewModel: IOfferDetailTabProvider,
    collapsableHeader: ICollapsableHeader,
    tabs: List<OfferDetailTabType>,
    pagerState: PagerState,
    lazyListScope: LazyListScope
) {

    // Only modifier and tabs are named; the other arguments are positional, so their order must
    // match the parameter order of OfferDetailTabsHorizontalPager.
    OfferDetailTabsHorizontalPager(
        modifier = modifier,
        viewModelMain,
        viewModel,
        collapsableHeader,
        tabs = tabs,
        pagerState,
        lazyListScope
    )
}

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun OfferDetailTabsHorizontalPager(
    modifier: Modifier = Modifier,
    viewModelMain : BaseOfferDetailViewModel,
    viewModel: IOfferDetailTabProvider,
    collapsableHeader: ICollapsableHeader,
    tabs:List<OfferDetailTabType>,
    pagerState: PagerState,
    lazyListScope: LazyListScope
) {

    val coroutineScope = rememberCoroutineScope()


    val density = LocalDensity.current

    HorizontalPager(
        state = pagerState,
        // Places the pager below the header, shifted by the current collapse offset
        modifier = Modifier.offset {
            // The y offset is the header height in pixels plus the current collapse offset. For
            // example, a 200.dp header at density 2 with an offset of -150f gives y = 400 + (-150)
            // = 250.
            IntOffset(
                x = 0,
                y = collapsableHeader.getCollapsable("Tabs").headerHeight.toPx().toInt()+ collapsableHeader.getCollapsable("Tabs").collapsableOffsetHeightPx.toInt()
            )
        },
        verticalAlignment = Alignment.Top
    ) {

        // Caps the height of the list pages at the available height minus the collapsable height.
        // For example, maxHeight 800 with a collapsableHeight of 120.dp gives 680.dp.
        val fullListHeight = collapsableHeader.maximumConstraints.maxHeight.dp - collapsableHeader.getCollapsable("Tabs").collapsableHeight


        // it is the page index, so the pager's page count must not exceed tabs.size, or this
        // lookup throws.
        val tabType = tabs[it]

        if (tabType == OfferDetailTabType.About)
        {

            // The About page renders into the outer LazyListScope passed in, not into a list of
            // its own.
            OfferDetailTabAbout(modifier, viewModelMain,viewModelMain.content,lazyListScope)

        }

        else if (tabType == OfferDetailTabType.Attending)
        {

            // The list state is remembered once and stored on the view model, so the Attending
            // scroll position is kept across recompositions.
            if (!viewModelMain.attendingLazyListState.isLazyListStateInitialized()) {
                viewModelMain.attendingLazyListState.lazyListState = rememberLazyListState()
            }

            // Until itemPagerAttendingInitialized is true, the Attending page renders nothing.
            if (viewModelMain.itemPagerAttendingInitialized) {
                // Users are re-collected only when the cached paging items report that they need
                // it; otherwise the stored LazyPagingItems are reused.
                if (viewModelMain.attendingLazyList.doesLazyPagingNeedRecollected()) {
                    viewModelMain.attendingLazyList.lazyPagingItems = viewModelMain.users.collectAsLazyPagingItems()
                }

                val lazyList = viewModelMain.attendingLazyList.lazyPagingItems
                val lazyListState = viewModelMain.attendingLazyListState.lazyListState

                ShowPeopleSearchList(
                    modifier = modifier.heightIn(max = fullListHeight),
                    viewModelMain,
                    lazyList,
                    lazyListState
                )
            }

        }

        else if (tabType == OfferDetailTabType.Related)
        {
            // Picks the first category whose type, or its title when type is null or blank, equals
            // this tab's title ignoring case, and falls back to an empty
            // HardcodedCategoryResponse. The !! requires hardcodedCategoryAds to be non-null here.
            val relatedCategoryResponse = viewModel.hardcodedCategoryAds!!.categories.firstOrNull { entry ->
                val importUrl = entry.type?.takeIf { it.isNotBlank() } ?: entry.title ?: ""
                importUrl.compareTo(
                    OfferDetailTabType.Related.tabTitle,
                    ignoreCase = true
                ) == 0
            } ?: HardcodedCategoryResponse()

            // Default type string: PRODUCT, MEDIA and VOUCHER all map to the string form of
            // PRODUCT, and any other content type uses its own string form.
            var albumTypeListString = when (viewModelMain.content.contentType) {
                OfferType.PRODUCT -> listOf(OfferType.PRODUCT).joinToString(separator = ",")
                OfferType.MEDIA -> listOf(OfferType.PRODUCT).joinToString(separator = ",")
                OfferType.VOUCHER -> listOf(OfferType.PRODUCT).joinToString(separator = ",")
                else -> {
                    viewModelMain.content.contentType.toString()
                }
            }

            // An index of -1 marks a rowContent that has not been built yet. Only in that case are
            // albumTypes applied and the row content created.
            if (tabs[it].rowContent.index == -1) {
                // A non-empty albumTypes replaces the default. For example, two types join as
                // "A,B".
                if (relatedCategoryResponse.albumTypes.isNotEmpty()) albumTypeListString = relatedCategoryResponse.albumTypes.joinToString(separator = ",")

                // The mediator and the paging source are passed as lambdas, so nothing is loaded
                // until the row content asks for them. Pages come from the local offer DAO for the
                // given network query.
                tabs[it].rowContent = ContentDetailRowContent(
                    barType = ContentBarType.None,
                    loggedInUserId = viewModelMain.loggedInUserProvider.loggedInUser.id,
                    offerMediator = {
                        viewModelMain.buildOfferMediator(
                            relatedCategoryResponse
                        )
                    }
                    ,
                    offerPagingSourceFactory = { mediator, networkQuery ->
                        viewModelMain.dbHelper.appDatabase.offerDao().loadPagingSource(networkQuery)
                    },
                    hardcodedCategoryResponse = relatedCategoryResponse,
                    types = albumTypeListString


                )
            }

            // Reads the row content back from the tab, since the block above may have just
            // replaced it.
            val rowContent = tabs[it].rowContent

            if (!rowContent.isLazyListStateInitialized()) {
                rowContent.lazyListState = rememberLazyListState()
            }

            // The paging items are re-collected from rowContent.content only when the row content
            // reports that it needs it.
            if (rowContent.doesLazyPagingNeedRecollected()) {
                rowContent.lazyPagingItems = rowContent.content.collectAsLazyPagingItems()
            }

            // The event list is chosen only when the type string exactly equals the EVENT string.
            if (albumTypeListString == OfferType.EVENT.toString())
            {

                ShowEventSearchList(
                    modifier = modifier.heightIn(max = fullListHeight),
                    section = rowContent,
                    viewModelMain,
                    viewModelMain,
                    viewModelMain,
                    viewModelMain,
                    rowContent.lazyPagingItems,
                    rowContent.lazyListState
                )
            }
            else if (albumTypeListString == OfferType.PRODUCT.toString() || albumTypeListString.contains(OfferType.PRODUCT.toString())) {

                // Any string that equals or contains the PRODUCT string, for example
                // "PRODUCT,MEDIA", renders as content. Strings that match neither check render
                // nothing.
                ShowContent(
                    displayLocation = IDisplayLocation.DisplayLocation.Unspecified,
                    viewModelContentDisplay = viewModelMain,
                    viewModel = viewModelMain,
                    stringResourceProvider = viewModelMain.stringResourceProvider,
                    loggedInUserProvider = viewModelMain.loggedInUserProvider,
                    lazyFeedItems = rowContent,
                    rowLazyListState = rowContent.lazyListState,
                    index = it,
                    section = rowContent
                )
            }

        }
        else if (tabType == OfferDetailTabType.Products) {
            // Same category lookup as the Related tab, keyed to the Products tab title.
            val productsCategoryResponse = viewModel.hardcodedCategoryAds!!.categories.firstOrNull { entry ->
                val importUrl = entry.type?.takeIf { it.isNotBlank() } ?: entry.title ?: ""
                importUrl.compareTo(
                    OfferDetailTabType.Products.tabTitle,
                    ignoreCase = true
                ) == 0
            } ?: HardcodedCategoryResponse()

            // The default is the string forms of PRODUCT and MEDIA joined by a comma, which always
            // passes the PRODUCT check below unless albumTypes overrides it.
            var albumTypeListString =listOf(OfferType.PRODUCT,OfferType.MEDIA).joinToString(separator = ",")

            if (tabs[it].rowContent.index == -1) {
                if (productsCategoryResponse.albumTypes.isNotEmpty()) albumTypeListString = productsCategoryResponse.albumTypes.joinToString(separator = ",")

                tabs[it].rowContent = ContentDetailRowContent(
                    barType = ContentBarType.None,
                    loggedInUserId = viewModelMain.loggedInUserProvider.loggedInUser.id,
                    offerMediator = { viewModelMain.buildOfferMediator(productsCategoryResponse) } ,
                    offerPagingSourceFactory = { mediator, networkQuery ->
                        viewModelMain.dbHelper.appDatabase.offerDao().loadPagingSource(networkQuery)
                    },
                    hardcodedCategoryResponse = productsCategoryResponse,
                    types = albumTypeListString

                )
            }

            val rowContent = tabs[it].rowContent

            if (!rowContent.isLazyListStateInitialized()) {
                rowContent.lazyListState = rememberLazyListState()
            }

            // Unlike the Related tab, this collects from rowContent.offers on every composition,
            // without checking whether a re-collect is needed.
            rowContent.lazyPagingItems = rowContent.offers.collectAsLazyPagingItems()


            // An albumTypes override that leaves out PRODUCT makes this page render nothing.
            if (albumTypeListString == OfferType.PRODUCT.toString() || albumTypeListString.contains(OfferType.PRODUCT.toString())) {

                ShowContent(
                    displayLocation = IDisplayLocation.DisplayLocation.Unspecified,
                    viewModelContentDisplay = viewModelMain,
                    viewModel = viewModelMain,
                    stringResourceProvider = viewModelMain.stringResourceProvider,
                    loggedInUserProvider = viewModelMain.loggedInUserProvider,
                    lazyFeedItems = rowContent,
                    rowLazyListState = rowContent.lazyListState,
                    index = it,
                    section = rowContent
                )
            }

        }
    }
}
