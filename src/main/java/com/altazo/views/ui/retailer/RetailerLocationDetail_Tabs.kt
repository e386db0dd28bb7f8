/*
 * Composables for the tabbed part of a retailer location detail screen: a tab row, and a
 * horizontal pager that shows a products list, an about text or comments for each page. The tab
 * row and the pager share the view model's pagerState, and the same tabs list is indexed by page
 * number in both, so the two must get the list in the same order. The collapsable header is looked
 * up by section names such as "Tabs" and "Header". Its heights set the pager's vertical offset and
 * the minimum height of each page's content. Tapping a tab writes the page index back to the view
 * model and resets the "Tabs" section of the header.
 */
package com.altazo.views.ui.retailer

import androidx.compose.animation.Crossfade
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.paging.compose.collectAsLazyPagingItems

import com.altazo.app_common.ui.IconTextButton
import com.altazo.app_common.ui.utility.IDisplayLocation
import com.altazo.app_common.ui.view.content_detail.ContentDetailRowContent
import com.altazo.common.compose.datamodel.interfaces.ISourceItem
import com.altazo.common.compose.ui.tabs.AppTab
import com.altazo.common.compose.ui.tabs.AppTabRow
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate
import com.altazo.common.compose.ui.viewmodel.interfaces.ILazyListState
import com.altazo.common.compose.ui.viewmodel.interfaces.ILazyPagingItems
import com.altazo.views.R
import com.altazo.views.ui.comment.CommentUI
import com.altazo.views.ui.comment.ICommentEditable
import com.altazo.views.ui.content.ShowContent
import com.altazo.views.ui.content.ShowContentHeader
import com.altazo.views.ui.profile.interfaces.ICollapsableHeader
import com.altazo.views.ui.retailer.interfaces.IRetailerLocationDetailTabProvider
import com.altazo.views.ui.utility.IUsesCommentRepository
import com.altazo.views.ui.view_model.interfaces.IDisplayContent
import com.altazo.views.ui.view_model.interfaces.IDisplayVerticalListOfContentLists
import com.altazo.views.ui.view_model.interfaces.IUsesMasterNavigationSettings

@Composable
fun RetailerLocationDetailTabView(
    modifier: Modifier = Modifier,
    tabs:List<RetailerLocationDetailTabType>,
    viewModel: IRetailerLocationDetailTabProvider,
    collapsableHeader: ICollapsableHeader,
){
    val scope = rememberCoroutineScope()
    val density = LocalDensity.current

    // The row scrolls only with one tab or more than four. Two, three or four tabs get a fixed
    // row, while one tab or five tabs get a scrollable one.
    AppTabRow(
        modifier = modifier,
        pagerState = viewModel.pagerState,
        scrollable = tabs.size == 1 || tabs.size > 4
    ){

        // Each tab's index is its pager page, since the pager reads tabs[page]. A tab's onClick
        // sets viewModel.pageIndex to that index and resets the "Tabs" collapsable values in this
        // composable's coroutine scope.
        tabs.forEachIndexed { index, tab ->
            AppTab(
                index = index, // this is the real page index
                currentPage = viewModel.pagerState.currentPage, // rounded to closest page
                text = tab.tabTitle,
                fontSize = 12.sp,
                onClick = {
                    viewModel.pageIndex = it
                    collapsableHeader.getCollapsable("Tabs").resetCollapsableValues(scope = scope)
                }
            )
        }
    }
}

/**
 * Passes every argument on unchanged to RetailerDetailTabsHorizontalPager.
 */
@Composable
fun RetailerDetailTabContent(
    modifier: Modifier = Modifier,
    viewModelMain: BaseRetailerLocationDetailViewModel,
    viewModel: IRetailerLocationDetailTabProvider,
    collapsableHeader: ICollapsableHeader,
    tabs:List<RetailerLocationDetailTabType>
){
    RetailerDetailTabsHorizontalPager(
        modifier = modifier,
        viewModelMain = viewModelMain,
        viewModel = viewModel,
        collapsableHeader = collapsableHeader,
        tabs = tabs
    )
}

/**
 * The pager gets its own offset modifier, and the caller's modifier is applied to the Products and
 * About page content instead.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun RetailerDetailTabsHorizontalPager(
    modifier: Modifier = Modifier,
    viewModelMain: BaseRetailerLocationDetailViewModel,
    viewModel: IRetailerLocationDetailTabProvider,
    collapsableHeader: ICollapsableHeader,
    tabs:List<RetailerLocationDetailTabType>
){
    val density = LocalDensity.current
    //we want the content to to fullscreen so change the modifier for the content to accommodate this
    viewModel.DefaultHorizontalPager(
        modifier = Modifier.offset {
            // Places the pager below the tab row, at the "Tabs" header height in pixels plus the
            // header's current collapse offset. For example, a 48dp height at density 2 gives
            // 96px, and with an offset of -40px the y value is 56px.
            IntOffset(
                x = 0,
                y = collapsableHeader.getCollapsable("Tabs").headerHeight.toPx().toInt() + collapsableHeader.getCollapsable(
                    "Tabs"
                ).collapsableOffsetHeightPx.toInt(),
            )
        },
        verticalAlignment = Alignment.Top,
        isUserScrollEnabled = true
    ){ page ->

        //get the max size of the header - using the constraints locks the size from a jumpy behavior when collapsing
        val headerSize: Dp =
            collapsableHeader.getCollapsable("Header").collapsableHeight +
                    collapsableHeader.getCollapsable("HeaderSpacer").collapsableHeight +
                    collapsableHeader.getCollapsable("Title").collapsableHeight +
                    collapsableHeader.getCollapsable("TitleSpacer").collapsableHeight +
                    collapsableHeader.getCollapsable("Description").collapsableHeight +
                    collapsableHeader.getCollapsable("DescriptionSpacer").collapsableHeight +
                    collapsableHeader.getCollapsable("Tabs").collapsableHeight
        // The space left under the header at its full size, converted from pixels to dp. For
        // example, a maximum of 1600px at density 2 is 800dp, so with a 300dp header the result is
        // 500dp. The products list would then get between 500dp and 1000dp.
        val remainingHeight: Dp = with(density) { collapsableHeader.maximumConstraints.maxHeight.toDp() } - headerSize
        // The page number indexes the tabs list directly, so every page the pager shows must be
        // below tabs.size.
        val tab = tabs[page]
        if(tab == RetailerLocationDetailTabType.Products)
            ProductListView(
                modifier = modifier
                    .fillMaxWidth()
                    .heightIn(min = remainingHeight , max = remainingHeight * 2),
                viewModel = viewModelMain,
                lazyListState = viewModelMain.productsLazyListState,
                contentList = viewModelMain.productsContentList
            )
        if(tab == RetailerLocationDetailTabType.Related){

        }
        if(tab == RetailerLocationDetailTabType.About)
            AboutView(
                modifier = modifier.fillMaxWidth().heightIn(min = remainingHeight),
                viewModel = viewModelMain
            )
        // The comments page draws nothing until the main view model has loaded once. While
        // requiresRefresh is set, refreshComments is called during composition.
        if(tab == RetailerLocationDetailTabType.Comments){
            if(viewModelMain.hasBeenLoadedOnce){
                if(viewModelMain.requiresRefresh)
                    viewModelMain.refreshComments()
                // The comments flow is remembered with the row content as its key, so the same
                // flow is collected across recompositions until that object changes. The collected
                // paging items are stored back on the row content, which CommentUI reads through
                // myListsRowContent.
                viewModelMain.myListRowContent.lazyPagingItems =
                    remember(viewModelMain.myListRowContent) { viewModelMain.myListRowContent.comments }.collectAsLazyPagingItems()
                // Each cast throws ClassCastException if the view model does not implement that
                // interface.
                CommentUI(
                    modifier = Modifier.fillMaxWidth().heightIn(min = remainingHeight),
                    viewModel = viewModelMain as IUsesMasterNavigationSettings,
                    viewModelRepositories = viewModelMain as IUsesCommentRepository,
                    viewModelComment = viewModelMain as ICommentEditable,
                    viewModelIDisplayContent = viewModelMain as IDisplayContent,
                    myListsRowContent = viewModelMain.myListRowContent,
                    scope = viewModelMain.scope
                )
            }

        }

    }


}

@Composable
fun ProductListView(
    modifier: Modifier,
    viewModel: BaseRetailerLocationDetailViewModel,
    lazyListState: ILazyListState,
    contentList: List<ContentDetailRowContent>
){
    // The list state is kept on the holder object and created only the first time, so later
    // compositions reuse the same scroll state.
    if(!lazyListState.isLazyListStateInitialized())
        lazyListState.lazyListState = rememberLazyListState()
    val viewTheme = LocalThemeTemplate.current.retailerLocationDetailTemplate()

    //re-collect the paging data of every row whose paging flow needs it
    contentList.forEach {
        // Only rows that report a need are collected again, and each such row's paging items are
        // replaced with a fresh collection of its content flow.
        if(it.doesLazyPagingNeedRecollected()){
            it.lazyPagingItems = it.getContent().collectAsLazyPagingItems()
        }
    }


    // The list shows only when at least one row has items. Row counts of 0, 0 and 3 sum to 3,
    // which shows the list, while an empty list or all-zero counts show the zero state.
    val displayList =
        contentList.isNotEmpty() &&
                contentList.fold(0){wholeSum, it -> wholeSum + it.lazyPagingItemCount } > 0
    // Crossfades between the list and the zero-state button when displayList changes.
    Crossfade(targetState = displayList, label = "List View") { showList ->
        if (showList) {
            // Gives 5dp of padding above and below the column.
            val padding = 5.0f
            LazyColumn(
                modifier = modifier.background(Color.Transparent),
                state = lazyListState.lazyListState,
                contentPadding = PaddingValues(top = padding.dp, bottom = padding.dp),
            ) {
                // Each row becomes one column item with its own list state, created inside the
                // item the first time it composes. The row's content object is passed both as the
                // section and as its paging items.
                contentList.forEachIndexed { index, entry ->
                    item {
                        if(!entry.isLazyListStateInitialized())
                            entry.lazyListState = rememberLazyListState()

                        ShowRow(model = viewModel, content = entry, items = entry, index = index)
                    }
                }
            }
        } else {
            // The zero state is a centered image and text button, and tapping it calls refresh on
            // the view model.
            Box(
                modifier,
                contentAlignment = Alignment.TopStart,
            ) {
                IconTextButton(
                    modifier =
                    Modifier.align(Alignment.TopCenter),
                    imageVector = viewTheme.zeroStateOfferImage,
                    text = viewTheme.zeroStateOfferText,
                    textColor = Color.Unspecified,
                    backgroundColor = Color.Transparent,
                    onClick = { viewModel.refresh() },
                    imageSize = 95.dp,
                    textFontSize = MaterialTheme.typography.bodyMedium.fontSize
                )
            }
        }
    }
}

/**
 * Shows the content description, or the "no info available" string when the description is empty
 * or only whitespace, aligned to the top start.
 */
@Composable
fun AboutView(
    modifier: Modifier = Modifier,
    viewModel: BaseRetailerLocationDetailViewModel,
){
    Box(modifier = modifier, contentAlignment = Alignment.TopStart, ) {
        Text(
            text = viewModel.content.description.ifBlank { stringResource(id = R.string.no_info_available) },
            modifier = Modifier,
            style = MaterialTheme.typography.bodyMedium
        )
    }
}

/**
 * Draws a row's header and then its items. Both calls cast the view model to display interfaces
 * and throw if it does not implement them. The same content object serves as the header's feed
 * items, the browse row and the items' section.
 */
@Composable
private fun ShowRow(
    model: BaseRetailerLocationDetailViewModel,
    content: ContentDetailRowContent,
    items: ILazyPagingItems<ISourceItem>,
    index: Int,
){
    ShowContentHeader(
        viewModel = model as IDisplayVerticalListOfContentLists,
        lazyFeedItems = content,
        browseRowContent = content
    )

    ShowContent(
        viewModel = model as IDisplayVerticalListOfContentLists,
        viewModelContentDisplay = model as IDisplayContent,
        stringResourceProvider = model.stringResourceProvider,
        loggedInUserProvider = model.loggedInUserProvider,
        lazyFeedItems = items,
        rowLazyListState = content.lazyListState,
        index = index,
        displayLocation = IDisplayLocation.DisplayLocation.Unspecified,
        section = content,
    )
}
