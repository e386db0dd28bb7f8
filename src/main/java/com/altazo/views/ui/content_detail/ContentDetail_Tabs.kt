/*
 * Builds the tab strip and the swipeable pages of a content detail screen. ContentDetailTabView
 * draws the tab row and stores its measured height in the collapsable header entry keyed "Tabs".
 * ContentDetailTabsHorizontalPager reads that entry's header height and offset to push the pager
 * below the header, then renders each page with a branch chosen by the ContentDetailTabType at
 * that page index. Most branches build a ContentDetailRowContent the first time a page is shown
 * and store it on the tab entry, so later passes reuse it, then collect its paging data and pass
 * it to a list composable. The tab row and the pager must share one PagerState and the same tabs
 * list so that tab index and page index refer to the same entry.
 */
package com.altazo.views.ui.content_detail

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.paging.compose.collectAsLazyPagingItems

import com.altazo.app_common.datamodel.appconfig.HardcodedCategoryResponse
import com.altazo.app_common.datamodel.general.Constants
import com.altazo.app_common.paging.content.ContentSource
import com.altazo.app_common.paging.feed.FeedSource
import com.altazo.app_common.paging.quiz.QuizSource
import com.altazo.app_common.ui.utility.IDisplayLocation
import com.altazo.app_common.ui.view.content_detail.ContentDetailRowContent
import com.altazo.app_common.paging.comment.CommentSource
import com.altazo.common.compose.datamodel.analytics.Type
import com.altazo.common.compose.datamodel.pack.PackWrapper
import com.altazo.common.compose.ui.tabs.AppTab
import com.altazo.common.compose.ui.tabs.AppTabRow
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate
import com.altazo.sdk.enums.ClassNameApiMap
import com.altazo.sdk.enums.Ownership
import com.altazo.sdk.helpers.LogCat
import com.altazo.views.R
import com.altazo.views.ui.card.IActivityEditable
import com.altazo.views.ui.comment.CommentUI
import com.altazo.views.ui.comment.ICommentEditable
import com.altazo.views.ui.content_detail.interfaces.IContentDetailTabProvider
import com.altazo.views.ui.lists.ShowContentList
import com.altazo.views.ui.lists.ShowFeeds
import com.altazo.views.ui.lists.ShowPosts
import com.altazo.views.ui.profile.interfaces.ICollapsableHeader
import com.altazo.views.ui.utility.ISourceRepositories
import com.altazo.views.ui.utility.IUsesCommentRepository
import com.altazo.views.ui.utility.IUsesFeedRepositories
import com.altazo.views.ui.view_model.interfaces.IDisplayContent
import com.altazo.views.ui.view_model.interfaces.IFeedNavigable
import com.altazo.views.ui.view_model.interfaces.IListContentNavigable
import com.altazo.views.ui.view_model.interfaces.IUsesMasterNavigationSettings

@Composable
fun ContentDetailTabContent(viewModelMain: IContentDetailsViewModel,
                            viewModel: IContentDetailTabProvider,
                            collapsableHeader: ICollapsableHeader,
                            tabs : List<ContentDetailTabType>,
                            pagerState: PagerState,
                            lazyListScope: LazyListScope){
    // The tab provider is passed twice, once as itself and once cast to ICommentEditable for the
    // Comments page, so the object given as viewModel must implement ICommentEditable or this cast
    // throws ClassCastException when the content is composed.
    ContentDetailTabsHorizontalPager(viewModelMain, viewModel, viewModel as ICommentEditable, collapsableHeader, tabs, pagerState, lazyListScope)
}

@Composable
fun ContentDetailTabView(tabs : List<ContentDetailTabType>,
                         collapsableHeader: ICollapsableHeader,
                         pagerState: PagerState){
    // This scope is tied to this composable's place in the composition; it is handed to
    // resetCollapsableValues when a tab is tapped, so any work the header starts is cancelled if
    // the tab row leaves the composition.
    val coroutineScope = rememberCoroutineScope()
    val density = LocalDensity.current
    // The tab row reports its own height back to the shared header state, which lets other code
    // size itself around the tabs without measuring them again.
    AppTabRow(
        modifier =
        Modifier
            .onGloballyPositioned { layoutCoordinates ->
                val tabRowHeight = with(density) { layoutCoordinates.size.height.toDp() }
                collapsableHeader.getCollapsable("Tabs").collapsableHeight = tabRowHeight
            },
        pagerState = pagerState,
        scrollable = tabs.size == 1 || tabs.size > 4,
        tabBackground = LocalThemeTemplate.current.contentDetailTemplate().contentDetailTabRowBGColor,
        tabTextColor = LocalThemeTemplate.current.contentDetailTemplate().contentDetailTabContentColor,
        tabIndicatorColor = LocalThemeTemplate.current.contentDetailTemplate().contentDetailTabIndicatorColor
    ) {
        // Each element is a ContentDetailTabType, not a string; its position in the list is the
        // page index the tab selects in the shared pager.
        tabs.forEachIndexed { index, title ->
            AppTab(
                pagerState = pagerState,
                index = index,
                text = title.tabTitle,
                fontSize = 12.sp,
                toggleCollapsableHeader = {
                    collapsableHeader.getCollapsable("Tabs").resetCollapsableValues(coroutineScope)
                }
            )
        }
    }
}

@Composable
fun ContentDetailTabsHorizontalPager(viewModelMain: IContentDetailsViewModel,
                                     viewModel: IContentDetailTabProvider,
                                     viewModelComment: ICommentEditable,
                                     collapsableHeader: ICollapsableHeader,
                                     tabs : List<ContentDetailTabType>,
                                     pagerState: PagerState,
                                     lazyListScope: LazyListScope){
    // Pages are composed only after the screen has loaded at least once and only while no refresh
    // is running. During a refresh the whole pager leaves the composition, so state remembered
    // inside the pages is dropped. Row contents stored on the tab entries outlive this gate.
    if(viewModelMain.hasLoadedOnce && !viewModelMain.isRefreshing) {
        HorizontalPager(
            state = pagerState,
            verticalAlignment = Alignment.Top,
            modifier = Modifier
                .offset{
                    // The offset lambda is read during placement, so changes to the header height
                    // or collapse offset move the pager without recomposing its pages.
                    // headerHeight is a Dp converted here to pixels, while the offset is already
                    // in pixels. For example, a 200 px header with an offset of -80 px places the
                    // pager at y = 120.
                    IntOffset(
                        x = 0,
                        y = collapsableHeader.getCollapsable("Tabs").headerHeight.toPx().toInt() + collapsableHeader.getCollapsable("Tabs").collapsableOffsetHeightPx.toInt()
                    )
                }
        ) { i ->

            val seriesAudienceIds = listOf(viewModel.content!!.audienceIdForSeries).filter { it != -1L }

            // Each page is matched on the tab type at its index; types without a branch fall to
            // the final else and render nothing.
            when(tabs[i]){
                ContentDetailTabType.Episodes -> {
                    // Picks the first configured category whose type equals the tab title,
                    // ignoring case, and falls back to a default-constructed category when none
                    // matches. Unlike the later branches, this one does not fall back to the title
                    // when type is blank.
                    val hardcodedCategory = viewModel.hardcodedCategoryAds.categories.firstOrNull{ it.type.compareTo(ContentDetailTabType.Episodes.tabTitle, ignoreCase = true) == 0 } ?: HardcodedCategoryResponse()

                    // An index of -1 marks a tab whose row content has not been built. The source
                    // is passed as a lambda, so the ContentSource is created when the row content
                    // asks for it, not here.
                    if(tabs[i].rowContent.index == -1){
                        tabs[i].rowContent = ContentDetailRowContent(
                            index = 0,
                            loggedInUserId = viewModel.loggedInUserId,
                            contentSource = {ContentSource(viewModel.contentRepository!!)},
                            hardcodedCategory = hardcodedCategory,
                            audienceIds = seriesAudienceIds,
                            audienceActivityIds = listOf(viewModel.contentId),
                            listContent = Constants.LIST_CONTENT_TYPE_EPISODES,
                            contentFilters = viewModel.contentFilters,
                            listContentHeaderTitle = Constants.LIST_CONTENT_HEADER_TITLE_EPISODES,
                            activityUIRepository = viewModel.activityRepository!!
                        )
                    }

                    // This reads the stored row content again because the block above may have
                    // just replaced it.
                    val rowContent = tabs[i].rowContent

                    // rememberLazyListState is called only while the row content lacks a list
                    // state, so the first state created is kept on the row content and scroll
                    // position is not reset by later passes.
                    if(!rowContent.isLazyListStateInitialized())
                        rowContent.lazyListState = rememberLazyListState()

                    // Collection is repeated only when the row content reports that it needs it,
                    // so the same LazyPagingItems object is reused across recompositions
                    // otherwise.
                    if(rowContent.doesLazyPagingNeedRecollected())
                        rowContent.lazyPagingItems = rowContent.content.collectAsLazyPagingItems()

                    // The provider is cast to each interface ShowContentList needs; any interface
                    // the object lacks throws ClassCastException here. The page index i is passed
                    // so the list can be tied to its page.
                    ShowContentList(
                        viewModel as IListContentNavigable,
                        viewModel as IDisplayContent,
                        viewModel as ISourceRepositories,
                        viewModel.stringResourceProvider,
                        viewModel.loggedInUserProvider,
                        rowContent.lazyPagingItems,
                        rowContent.lazyListState,
                        i,
                        displayLocation = IDisplayLocation.DisplayLocation.Unspecified,
                        section = rowContent
                    )
                }
                ContentDetailTabType.Feed -> {
                    // Same lookup rule as Episodes, against the Feed tab title.
                    val hardcodedCategory = viewModel.hardcodedCategoryAds.categories.firstOrNull{ it.type.compareTo(ContentDetailTabType.Feed.tabTitle, ignoreCase = true) == 0 } ?: HardcodedCategoryResponse()

                    // A copy of the provider's audience ids, replaced below for groups, becomes
                    // the feed's audience when the row content is first built.
                    var audienceIds = viewModel.audienceIds.toList()
                    val filters = hardcodedCategory.filters.toMutableList()

                    // For a group, its posting audience replaces the default ids, but only when
                    // that list has entries; an empty posting list keeps the provider's ids.
                    if(viewModel.content!!.type == Type.Group){
                        if (viewModel.content!!.audienceIdsForPosting.isNotEmpty())
                           audienceIds = viewModel.content!!.audienceIdsForPosting.toMutableList()

                        filters.addAll(listOf(Ownership.PUBLIC.toString(), Ownership.PRIVATE.toString()))
                    }

                    // Built once per tab entry, so the audience ids and group flag are captured at
                    // this point; later changes to content are not picked up until the index goes
                    // back to -1.
                    if(tabs[i].rowContent.index == -1){
                        // listContent joins the category's album types with commas, for example a
                        // list of "x" and "y" becomes "x,y". The pull-down refresh key embeds the
                        // content id, so content id 42 gives "feed_42_feed". All four ownership
                        // values are set as content filters regardless of type.
                        tabs[i].rowContent = ContentDetailRowContent(
                            index = 0,
                            loggedInUserId = viewModel.loggedInUserId,
                            activitySource = {FeedSource(viewModel.activityRepository!!, viewModel.loggedInUserId)},
                            hardcodedCategory = hardcodedCategory,
                            audienceIds = audienceIds,
                            applicationFilters = viewModelMain.applicationFilters,
                            listContent = hardcodedCategory.albumTypes.joinToString(","),
                            listContentHeaderTitle = Constants.LIST_CONTENT_HEADER_TITLE_EPISODES,
                            contentFilters = listOf(Ownership.PUBLIC.toString(), Ownership.PRIVATE.toString(), Ownership.MINE.toString(), Ownership.SHARED.toString()),
                            pullDownRefresh = "feed_" + viewModel.contentId + "_feed",
                            isGroupActivity = viewModel.content!!.type == Type.Group,
                            activityUIRepository = viewModel.activityRepository!!
                        )
                    }

                    val rowContent = tabs[i].rowContent

                    // Same one-time list state as the Episodes page, kept on the row content so
                    // scrolling survives recomposition.
                    if(!rowContent.isLazyListStateInitialized())
                        rowContent.lazyListState = rememberLazyListState()

                    // Re-collects the activities flow only when the row content says it is needed;
                    // otherwise the existing items are reused.
                    if(rowContent.doesLazyPagingNeedRecollected())
                        rowContent.lazyPagingItems = rowContent.activities.collectAsLazyPagingItems()

                    // The feed list receives the row content itself as its section along with the
                    // stored items and scroll state.
                    ShowFeeds(viewModel as IFeedNavigable,
                        rowContent,
                        viewModel as IUsesFeedRepositories,
                        viewModel.loggedInUserProvider,
                        rowContent.lazyPagingItems,
                        rowContent.lazyListState,
                        i,
                        viewModel as IDisplayContent)
                }
                ContentDetailTabType.Posts -> {
                    LogCat.d("ActivityPostTab", "Recomposing Post tab...")
                    LogCat.d("ActivityPostTab", "Getting the section info from app config")
                    // This branch never builds a row content, so it relies on the tab entry
                    // already carrying one with an activities flow.
                    val rowContent = tabs[i].rowContent
                    // A pending deleted activity is removed from the activity repository cache and
                    // then cleared, so each deletion is applied to the cache once and not on every
                    // recomposition.
                    if(viewModel.deletedActivity != null){
                        viewModel.deletedActivity?.also { viewModel.activityRepository?.removeFromCache(it) }
                        viewModel.deletedActivity = null
                    }

                    // Creates the list state only once per row content, the same as the other
                    // pages.
                    if(!rowContent.isLazyListStateInitialized())
                        rowContent.lazyListState = rememberLazyListState()

                    LogCat.d("ActivityPostTab", "Collecting lazyPaging items...")
                    // Unlike the Episodes and Feed pages, the activities flow is collected on
                    // every composition of this page with no recollection check.
                    rowContent.lazyPagingItems = rowContent.activities.collectAsLazyPagingItems()
                    LogCat.d("ActivityPostTab", "collectAsLazyPagingItems() called...")

                    val lazyItems = rowContent.lazyPagingItems
                    LogCat.d("ActivityPostTab", "Calling ShowPosts()")
                    // Besides the feed interfaces, the posts list gets the collapsable header and
                    // the provider as IActivityEditable, so the provider must implement that
                    // interface too.
                    ShowPosts(viewModel as IFeedNavigable,
                        rowContent,
                        viewModel as IUsesFeedRepositories,
                        collapsableHeader,
                        lazyItems,
                        rowContent.lazyListState,
                        i,
                        viewModel as IDisplayContent,
                        viewModelMain.loggedInUserProvider,
                        viewModel as IActivityEditable)
                    LogCat.d("ActivityPostTab", "ShowPosts called...")
                }
                ContentDetailTabType.Comments -> {
                    // The category type is used when it has text; a blank type falls back to the
                    // title, and a null title to an empty string. An entry with a blank type and a
                    // title equal to the tab title in any case therefore matches.
                    val hardcodedCategory =
                        viewModel.hardcodedCategoryAds.categories.firstOrNull {
                            (if(it.type.isNullOrBlank()) it.title ?: "" else it.type).compareTo(ContentDetailTabType.Comments.tabTitle, ignoreCase = true) == 0
                        }
                            ?: HardcodedCategoryResponse()

                    if(tabs[i].rowContent.index == -1){
                        // The stored index is the page position i rather than 0. The associated
                        // content type is GAME_LEVEL for quiz content and ALBUM for every other
                        // type. The comment source is created lazily from the comment and activity
                        // repositories, both force-unwrapped.
                        tabs[i].rowContent = ContentDetailRowContent(
                            index = i,
                            loggedInUserId = viewModel.loggedInUserId,
                            commentSource = {CommentSource(viewModel.commentRepository!!, viewModel.activityRepository!!, viewModel.loggedInUserId)},
                            hardcodedCategory = hardcodedCategory,
                            contentId = viewModel.contentId,
                            associatedContentType = when(viewModel.content!!.type){
                                Type.Quiz -> ClassNameApiMap.GAME_LEVEL
                                else -> ClassNameApiMap.ALBUM
                            }.toString(),
                            activityUIRepository = viewModel.activityRepository!!
                        )
                    }

                    // The local keeps the current instance, so even when a refresh is flagged
                    // below, this pass still renders with the existing row content.
                    val rowContent = tabs[i].rowContent

                    // Force the row content to be rebuilt on the next pass when a refresh is requested
                    if (viewModelComment.requiresRefresh){
                        tabs[i].rowContent.index = -1
                    }

                    // The comments flow is remembered with the row content as key, so the same
                    // instance keeps one flow across recompositions, while a rebuilt instance
                    // after a refresh gets a new flow that is collected fresh.
                    rowContent.lazyPagingItems =  remember(rowContent){rowContent.comments}.collectAsLazyPagingItems()

                    val density = LocalDensity.current
                    // This is the height the tab row stored through onGloballyPositioned; before
                    // the row has been measured it holds whatever value the entry started with.
                    val collapsableHeight_tabs: Dp = collapsableHeader.getCollapsable("Tabs").collapsableHeight
                    // The comment list may grow from 1 dp up to the header's maximum constraint
                    // height minus the tab row. For example, an 800 dp maximum and a 48 dp tab row
                    // cap the list at 752 dp.
                    val modifier = Modifier
                        .fillMaxWidth()
                        .heightIn(min = 1.dp, max = with(density) { (collapsableHeader.maximumConstraints.maxHeight.toDp() - collapsableHeight_tabs) })


                    // CommentUI receives the provider through several interfaces plus the
                    // provider's own coroutine scope, and the row content as its data holder.
                    CommentUI(
                        modifier = modifier,
                        viewModel = viewModel as IUsesMasterNavigationSettings,
                        viewModelRepositories = viewModel as IUsesCommentRepository,
                        viewModelComment = viewModelComment,
                        viewModelIDisplayContent = viewModel as IDisplayContent,
                        myListsRowContent = rowContent,
                        scope = viewModel.scope,
                    )
                }
                ContentDetailTabType.Related -> {
                    // Same type-or-title lookup as Comments, against the Related title.
                    val hardcodedCategory =
                        viewModel.hardcodedCategoryAds.categories.firstOrNull {
                            (if(it.type.isNullOrBlank()) it.title ?: "" else it.type).compareTo(ContentDetailTabType.Related.tabTitle, ignoreCase = true) == 0
                        }
                            ?: HardcodedCategoryResponse()

                    // Groups draw related items from their audience ids and every other type from
                    // its category ids.
                    val audienceIds = when(viewModel.content!!.type){
                        Type.Group -> viewModel.content!!.audienceIds
                        else -> viewModel.content!!.categoryIds
                    }

                    if(tabs[i].rowContent.index == -1) {
                        // The series audience ids are excluded so items from the current series
                        // are left out. The list type is picked from the content type, with any
                        // type other than Group, News or CustomList treated as episodes.
                        tabs[i].rowContent = ContentDetailRowContent(
                            index = 0,
                            loggedInUserId = viewModel.loggedInUserId,
                            contentSource = {ContentSource(viewModel.contentRepository!!)},
                            hardcodedCategory = hardcodedCategory,
                            audienceIds = audienceIds,
                            audienceActivityIds = listOf(viewModel.contentId),
                            excludeAudienceIds = seriesAudienceIds,
                            listContent = when(viewModel.content!!.type){
                                Type.Group -> Constants.LIST_CONTENT_TYPE_GROUPS
                                Type.News -> Constants.LIST_CONTENT_TYPE_NEWS
                                Type.CustomList -> Constants.LIST_CONTENT_TYPE_CUSTOM_LIST
                                else -> Constants.LIST_CONTENT_TYPE_EPISODES
                            },
                            contentFilters = viewModel.contentFilters,
                            listContentHeaderTitle = Constants.LIST_CONTENT_HEADER_TITLE_EPISODES,
                            activityUIRepository = viewModel.activityRepository!!
                        )

                    }

                    val rowContent = tabs[i].rowContent

                    // List state is created once per row content, as on the other pages.
                    if(!rowContent.isLazyListStateInitialized())
                        rowContent.lazyListState = rememberLazyListState()

                    // The content flow is collected on every composition of this page, without the
                    // recollection check the Episodes page uses.
                    when(viewModel.content!!.type){
                        Type.Group, Type.News -> {
                            rowContent.lazyPagingItems = rowContent.content.collectAsLazyPagingItems()
                        }
                        else -> {
                            rowContent.lazyPagingItems = rowContent.content.collectAsLazyPagingItems()
                        }
                    }

                    when(viewModel.content!!.type){
                        Type.Group, Type.News -> {
                            ShowContentList(
                                viewModel as IListContentNavigable,
                                viewModel as IDisplayContent,
                                viewModel as ISourceRepositories,
                                viewModel.stringResourceProvider,
                                viewModel.loggedInUserProvider,
                                rowContent.lazyPagingItems,
                                rowContent.lazyListState,
                                i,
                                displayLocation = IDisplayLocation.DisplayLocation.Unspecified,
                                section = rowContent,
                            )
                        }
                        else -> {
                            ShowContentList(
                                viewModel as IListContentNavigable,
                                viewModel as IDisplayContent,
                                viewModel as ISourceRepositories,
                                viewModel.stringResourceProvider,
                                viewModel.loggedInUserProvider,
                                rowContent.lazyPagingItems,
                                rowContent.lazyListState,
                                i,
                                displayLocation = IDisplayLocation.DisplayLocation.Unspecified,
                                section = rowContent,
                            )
                        }
                    }
                }

                ContentDetailTabType.About -> {
                    // Only group content gets a body; for any other type this page stays empty.
                    if(viewModel.content!!.type == Type.Group){
                        Column(
                            modifier = Modifier.fillMaxSize(),
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start
                        ) {
                            // Top gap before the heading row.
                            Spacer(modifier = Modifier.height(15.dp))
                            // The row aligns its children to the bottom, so the smaller group name
                            // sits on the same baseline area as the larger heading.
                            Row(
                                modifier = Modifier
                                    .fillMaxWidth(),
                                horizontalArrangement = Arrangement.Start,
                                verticalAlignment = Alignment.Bottom
                            ) {
                                // The about label from resources is shown in upper case, bold, at
                                // 16 sp.
                                Text(
                                    text = stringResource(id = R.string.about).uppercase(),
                                    color = LocalThemeTemplate.current.genericsTemplate().text,
                                    fontSize = 16.sp,
                                    fontWeight = FontWeight.Bold
                                )
                                Spacer(modifier = Modifier.width(5.dp))
                                // The group name follows the heading after a 5 dp gap, at a
                                // smaller 14 sp size.
                                Text(
                                    text = viewModel.content!!.groupName,
                                    color = LocalThemeTemplate.current.genericsTemplate().text,
                                    fontSize = 14.sp
                                )
                            }
                            // Vertical gap between the heading row and the about text.
                            Spacer(modifier = Modifier.height(20.dp))
                            // The group's about text fills the width with 5 dp padding and is
                            // aligned to the start edge.
                            Text(
                                text = viewModel.content!!.groupAbout,
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(5.dp),
                                color = LocalThemeTemplate.current.genericsTemplate().text,
                                fontSize = 12.sp,
                                textAlign = TextAlign.Start,
                            )
                        }
                    }
                }
                ContentDetailTabType.Playlist -> {
                    val hardcodedCategory =
                        viewModel.hardcodedCategoryAds.categories.firstOrNull {
                            (if(it.type.isNullOrBlank()) it.title ?: "" else it.type).compareTo(ContentDetailTabType.Episodes.tabTitle, ignoreCase = true) == 0
                        }
                            ?: HardcodedCategoryResponse()

                    // The playlist is built from the parent content's custom list ids; if the
                    // parent, its metadata or its id list is null, an empty list is used. The row
                    // content is given a default category.
                    if(tabs[i].rowContent.index == -1){
                        tabs[i].rowContent = ContentDetailRowContent(
                            index = 0,
                            loggedInUserId = viewModel.loggedInUserId,
                            contentSource = {ContentSource(viewModel.contentRepository!!)},
                            listIds = viewModelMain.parentContent?.customListMetadata?.listIds?.toList() ?: listOf(),
                            hardcodedCategory = HardcodedCategoryResponse(),
                            activityUIRepository = viewModel.activityRepository!!
                        )
                    }

                    val rowContent = tabs[i].rowContent

                    // One-time list state, kept on the row content.
                    if(!rowContent.isLazyListStateInitialized())
                        rowContent.lazyListState = rememberLazyListState()

                    // Collected on every composition of this page, without a recollection check.
                    rowContent.lazyPagingItems = rowContent.content.collectAsLazyPagingItems()

                    ShowContentList(
                        viewModel as IListContentNavigable,
                        viewModel as IDisplayContent,
                        viewModel as ISourceRepositories,
                        viewModel.stringResourceProvider,
                        viewModel.loggedInUserProvider,
                        rowContent.lazyPagingItems,
                        rowContent.lazyListState,
                        i,
                        displayLocation = IDisplayLocation.DisplayLocation.Unspecified,
                        section = rowContent

                    )
                }
                ContentDetailTabType.UpNext -> {
                    val hardcodedCategory =
                        viewModel.hardcodedCategoryAds.categories.firstOrNull {
                            (if(it.type.isNullOrBlank()) it.title ?: "" else it.type).compareTo(ContentDetailTabType.UpNext.tabTitle, ignoreCase = true) == 0
                        }
                            ?: HardcodedCategoryResponse()

                    if(tabs[i].rowContent.index == -1){
                        // The quiz source wraps the content's pack response, and the pack id is
                        // taken from it as well; both force-unwrap packResponse, so content
                        // without a pack throws when this page is first built.
                        tabs[i].rowContent = ContentDetailRowContent(
                            index = 0,
                            loggedInUserId = viewModel.loggedInUserId,
                            quizSource = {QuizSource(PackWrapper(viewModel.content!!.packResponse!!))},
                            packId = viewModel.content!!.packResponse!!.packId,
                            hardcodedCategory = HardcodedCategoryResponse(),
                            activityUIRepository = viewModel.activityRepository!!
                        )
                    }

                    val rowContent = tabs[i].rowContent

                    // One-time list state, kept on the row content.
                    if(!rowContent.isLazyListStateInitialized())
                        rowContent.lazyListState = rememberLazyListState()

                    // Collects the quizzes flow on every composition; the items are shown through
                    // the same content list composable as the other pages.
                    rowContent.lazyPagingItems = rowContent.quizzes.collectAsLazyPagingItems()

                    ShowContentList(
                        viewModel as IListContentNavigable,
                        viewModel as IDisplayContent,
                        viewModel as ISourceRepositories,
                        viewModel.stringResourceProvider,
                        viewModel.loggedInUserProvider,
                        rowContent.lazyPagingItems,
                        rowContent.lazyListState,
                        i,
                        displayLocation = IDisplayLocation.DisplayLocation.Unspecified,
                        section = rowContent,
                    )
                }
                else -> null
            }
        }
    }
}
