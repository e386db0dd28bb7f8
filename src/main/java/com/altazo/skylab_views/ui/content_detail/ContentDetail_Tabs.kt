/*
 * Renders the tab row and the swipeable tab pages of a content-detail screen. ContentDetailTabView
 * draws the tab row, stores its measured height in the header's "Tabs" collapsable and resets that
 * collapsable when a tab is picked. ContentDetailTabContent forwards to
 * ContentDetailTabsHorizontalPager. The pager places itself below the header and, for each page,
 * builds or reuses the ContentDetailRowContent held on the tab entry, then hands that entry's
 * paging items to a list composable. The row and the pager share one PagerState, so they stay on
 * the same page. The Comments page reads the tab-row height to cap its own height. The tab entries
 * are mutable shared state: row contents built the first time a page is shown stay on them across
 * recompositions.
 */
package com.altazo.skylab_views.ui.content_detail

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
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.paging.compose.collectAsLazyPagingItems

import com.altazo.app_common.datamodel.appconfig.HardcodedCategoryResponse
import com.altazo.app_common.datamodel.general.Constants
import com.altazo.app_common.paging.comment.CommentSource
import com.altazo.app_common.paging.content.ContentSource
import com.altazo.app_common.paging.feed.FeedSource
import com.altazo.app_common.paging.quiz.QuizSource
import com.altazo.app_common.ui.utility.IDisplayLocation
import com.altazo.app_common.ui.view.content_detail.ContentDetailRowContent
import com.altazo.common.compose.datamodel.analytics.Type
import com.altazo.common.compose.datamodel.pack.PackWrapper
import com.altazo.common.compose.ui.tabs.AppTab
import com.altazo.common.compose.ui.tabs.AppTabRow
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate
import com.altazo.sdk.enums.ClassNameApiMap
import com.altazo.sdk.enums.Ownership
import com.altazo.sdk.helpers.LogCat
import com.altazo.skylab_views.ui.lists.ShowPosts
import com.altazo.views.R
import com.altazo.views.ui.comment.CommentUI
import com.altazo.views.ui.comment.ICommentEditable
import com.altazo.views.ui.content_detail.ContentDetailTabType
import com.altazo.views.ui.content_detail.interfaces.IContentDetailTabProvider
import com.altazo.skylab_views.ui.lists.ShowContentList
import com.altazo.views.ui.lists.ShowFeeds
import com.altazo.views.ui.profile.interfaces.ICollapsableHeader
import com.altazo.white_label.data_model.Group

/**
 * Entry point for the pager half of the tab UI. It passes the same viewModel object in twice, once
 * as the tab provider and once as the comment editor. Callers must therefore pass a viewModel that
 * also implements ICommentEditable. The unchecked cast below throws ClassCastException if it does
 * not.
 */
@Composable
fun ContentDetailTabContent(viewModelMain: IContentDetailsViewModel, viewModel: IContentDetailTabProvider,
                            collapsableHeader: ICollapsableHeader, tabs: List<ContentDetailTabType>,
                            pagerState: PagerState, lazyListScope: LazyListScope){
    // The cast happens on every recomposition. It adds no state; it only lets the Comments page
    // call the editing interface on the same object.
    ContentDetailTabsHorizontalPager(
        viewModelMain = viewModelMain,
        viewModel = viewModel,
        viewModelComment = viewModel as ICommentEditable,
        collapsableHeader = collapsableHeader,
        tabs = tabs,
        pagerState = pagerState,
        lazyListScope = lazyListScope)

}

/**
 * Draws the tab row for the given tabs. It is driven by the PagerState it shares with
 * ContentDetailTabsHorizontalPager, so selecting a tab and swiping a page stay in step. It also
 * reports the row's height into the header's "Tabs" collapsable, and the Comments page uses that
 * height later.
 */
@Composable
fun ContentDetailTabView(tabs: List<ContentDetailTabType>, collapsableHeader: ICollapsableHeader,
                         pagerState: PagerState) {
    // This scope is handed to resetCollapsableValues so that the reset work started by a tab click
    // runs within this composable's lifetime.
    val scope = rememberCoroutineScope()
    // The density is captured once here and used inside the positioning callback to turn the
    // measured pixel height into dp.
    val density = LocalDensity.current

    // Each time the row is laid out, its height in pixels is converted to dp and stored as
    // collapsableHeight. For example, a 96 px row at density 2.0 is stored as 48.dp.
    val contentDetails_TabE = Modifier
        .onGloballyPositioned {
            // Every call looks up the collapsable by the "Tabs" key. The pager and the Comments
            // page use the same key, so all three read and write the same entry.
            collapsableHeader.getCollapsable("Tabs").collapsableHeight =
                with(density) { it.size.height.toDp() }
        }

    // The tab colours come from the current theme template's content-detail section, not from
    // fixed values.
    AppTabRow(
        modifier = contentDetails_TabE,
        pagerState = pagerState,
        isScrollable = tabs.size == 1 || tabs.size > 4,
        backgroundColor = LocalThemeTemplate.current.contentDetailTemplate().contentDetailTabRowBGColor,
        contentColor = LocalThemeTemplate.current.contentDetailTemplate().contentDetailTabContentColor,
        indicatorColor = LocalThemeTemplate.current.contentDetailTemplate().contentDetailTabIndicatorColor,
    ) {
        // Tab positions follow list order, so index i here matches pager page i in
        // ContentDetailTabsHorizontalPager.
        tabs.forEachIndexed { index, tabType ->
            AppTab(
                index = index,
                pagerState = pagerState,
                title = tabType.tabTitle,
                fontSize = 12.sp,
                onTabSelected = {
                    collapsableHeader.getCollapsable("Tabs")
                        .resetCollapsableValues(scope)
                }
            )
        }
    }
}
/**
 * Draws one page per tab type and picks the page body with the when below. Each list-style page
 * follows the same steps in order. First it builds a ContentDetailRowContent on the tab entry if
 * none exists yet. Then it makes sure that entry holds a LazyListState. Then it collects paging
 * items into it. Last, it passes everything to a list composable. The lazyListScope parameter is
 * accepted here but not read in the body.
 */
@Composable
fun ContentDetailTabsHorizontalPager(viewModelMain: IContentDetailsViewModel, viewModel: IContentDetailTabProvider,
                                     viewModelComment: ICommentEditable, collapsableHeader: ICollapsableHeader,
                                     tabs: List<ContentDetailTabType>, pagerState: PagerState,
                                     lazyListScope: LazyListScope){
    // The pager is pushed down by the header height plus the current collapse offset, both in
    // pixels. For example, a headerHeight of 100.dp at density 2.0 gives 200 px, and with
    // collapsableOffsetHeightPx = 50f the page starts at y = 250.
    val contentDetailsTabHP = Modifier
        .offset {
            // The offset lambda runs during placement and reads the "Tabs" collapsable twice. Both
            // values are truncated to Int separately before they are added.
            IntOffset(
                x = 0,
                y = (collapsableHeader.getCollapsable("Tabs").headerHeight.toPx()
                    .toInt()
                        + collapsableHeader.getCollapsable("Tabs").collapsableOffsetHeightPx.toInt())
            )
        }
    // The pager is composed only after a first load and never while a refresh runs. During a
    // refresh, everything remembered inside it is dropped. The row contents stored on the tab
    // entries stay.
    if (viewModelMain.hasLoadedOnce && !viewModelMain.isRefreshing) {
        // Pages are top-aligned, so short pages sit directly under the tab row instead of being
        // centred.
        HorizontalPager(state = pagerState, verticalAlignment = Alignment.Top,
            modifier = contentDetailsTabHP) { page ->

            ///load the content accordingly

            val escIds = listOf(viewModel.content!!.audienceIdForSeries).filter { id -> id != -1L }  //Remove -1's

            // Dispatches on the tab type at this page index. Types not listed below fall through
            // to an empty page.
            when (tabs[page]) {

                ContentDetailTabType.Episodes -> {


                    // The Episodes category is the first entry whose type matches the tab title,
                    // ignoring case. Unlike Comments and later tabs, a blank type is not replaced
                    // by the title here. If nothing matches, a default HardcodedCategoryResponse
                    // is used.
                    val episodeCategory = viewModel.hardcodedCategoryAds.categories
                        .find{(it.type).equals(ContentDetailTabType.Episodes.tabTitle, ignoreCase = true)} ?: HardcodedCategoryResponse()
                    // An index of -1 means no row content has been built for this tab yet. The new
                    // object gets index 0, so the block is skipped on later recompositions and the
                    // paging source is not rebuilt.
                    if (tabs[page].rowContent.index == -1) {
                        // The episode list is filtered to this content id as the album, with the
                        // series audience id, if there is one, as the audience.
                        tabs[page].rowContent =
                            ContentDetailRowContent(
                                loggedInUserId = viewModel.loggedInUserId,
                                index = 0,
                                content = { ContentSource(contentRepository = viewModel.contentRepository!!) },
                                packCategory = episodeCategory,
                                audienceIds = escIds,
                                albumIds = listOf(viewModel.contentId),
                                albumTypes = Constants.LIST_CONTENT_TYPE_EPISODES,
                                contentFilters = viewModel.contentFilters,
                                headerTitle = Constants.LIST_CONTENT_HEADER_TITLE_EPISODES,
                                activityRepository = viewModel.activityRepository!!
                            )
                    }
                    // The value is read back from the tab entry after the possible assignment, so
                    // the rest of the page uses the object just built or the one kept from before.
                    val rowContent = tabs[page].rowContent
                    // The list state is remembered only the first time and then kept on the row
                    // content. Scroll position therefore lives on the tab entry, not in this
                    // composition.
                    if(!rowContent.isLazyListStateInitialized()) {
                        rowContent.lazyListState = rememberLazyListState()
                    }
                    // Paging items are collected again only when the row content reports that they
                    // need it. Posts, Related, Playlist, UpNext and SubGroups collect on every
                    // composition instead.
                    if(rowContent.doesLazyPagingNeedRecollected()){
                        rowContent.lazyPagingItems = rowContent.content.collectAsLazyPagingItems()
                    }
                    ShowContentList(
                        viewModel = viewModel,
                        dataViewModel = viewModel,
                        repositoriesViewModel = viewModel,
                        stringResourceProvider = viewModel.stringResourceProvider,
                        loggedInUserProvider = viewModel.loggedInUserProvider,
                        lazyListState = rowContent.lazyListState,
                        pagerIndex = page,
                        rowContent = rowContent,
                        lazyPagingItems = rowContent.lazyPagingItems,
                        displayLocation = IDisplayLocation.DisplayLocation.Unspecified,
                    )
                }

                ContentDetailTabType.Feed -> {
                    // The Feed category is matched on its type against the Feed tab title,
                    // ignoring case, with a default if none matches.
                    val feedCategory = viewModel.hardcodedCategoryAds.categories
                        .find { (it.type).equals(ContentDetailTabType.Feed.tabTitle, ignoreCase = true) }
                        ?: HardcodedCategoryResponse()

                    // By default the feed audience is the view model's audience ids. For a Group
                    // whose audienceIdsForPosting is non-empty, that posting list is used instead.
                    // These ids take effect only when the row content is first built below.
                    var userIds = viewModel.audienceIds.toList()
                    val filters = feedCategory.filters.toMutableList()
                    if (viewModel.content!!.type == Type.Group) {
                        if (viewModel.content!!.audienceIdsForPosting.isNotEmpty()) {
                            userIds = viewModel.content!!.audienceIdsForPosting.toMutableList()
                        }

                        filters.addAll(listOf(Ownership.PUBLIC.toString(), Ownership.PRIVATE.toString()))
                    }
                    // The Feed row content draws from a FeedSource for the logged-in account. The
                    // category's albumTypes are joined with commas, so ["a","b"] becomes "a,b".
                    // Its contentFilters are always the four ownership values PUBLIC, PRIVATE,
                    // MINE and SHARED.
                    if (tabs[page].rowContent.index == -1) {
                        tabs[page].rowContent =
                            ContentDetailRowContent(
                                loggedInUserId = viewModel.loggedInUserId,
                                index = 0,
                                activities = {
                                    FeedSource(
                                        activityRepository = viewModel.activityRepository!!,
                                        accountId = viewModel.loggedInUserId)
                                },

                                packCategory = feedCategory,
                                audienceIds = userIds,
                                applicationFilters = viewModelMain.applicationFilters,
                                albumTypes = feedCategory.albumTypes.joinToString(","),
                                headerTitle = Constants.LIST_CONTENT_HEADER_TITLE_EPISODES,
                                contentFilters = listOf(Ownership.PUBLIC.toString(), Ownership.PRIVATE.toString(), Ownership.MINE.toString(), Ownership.SHARED.toString()),
                                activityRepository = viewModel.activityRepository!!
                            )
                    }
                    // This uses the same one-time list state and the conditional recollection as
                    // Episodes, but takes its items from the activities source instead of content.
                    val rowContent = tabs[page].rowContent
                    if(!rowContent.isLazyListStateInitialized()) {
                        rowContent.lazyListState = rememberLazyListState()
                    }
                    if(rowContent.doesLazyPagingNeedRecollected()){
                        rowContent.lazyPagingItems = rowContent.activities.collectAsLazyPagingItems()
                    }
                    // The page index is passed as rowIndex, so the feed can tell which pager page
                    // it belongs to.
                    ShowFeeds(
                            viewModel = viewModel,
                            section = rowContent,
                            viewModelRepositories = viewModel,
                            loggedInUserProvider = viewModel.loggedInUserProvider,
                            lazyFeedItems = rowContent.lazyPagingItems,
                            rowLazyListState = rowContent.lazyListState,
                            rowIndex = page,
                            contentDisplay = viewModel)
                }

                ContentDetailTabType.Posts -> {

                    LogCat.d("ActivityPostTab","Recomposing Post tab...")

                    LogCat.d("ActivityPostTab","Getting the section info from app config")

                    // Posts never builds its row content here; it uses whatever the tab entry
                    // already holds. An activities source must therefore already be present on it
                    // before this page is shown.
                    val rowContent = tabs[page].rowContent
                    // A pending deleted activity is applied once: it is removed from the
                    // repository cache and then cleared. Without the clear, every recomposition
                    // would remove it again.
                    if(viewModel.deletedActivity != null){
                        // The property is copied to a local first because a mutable property
                        // cannot be smart-cast. The inner null check then works on a stable value.
                        val activity = viewModel.deletedActivity
                        if(activity != null){
                            viewModel.activityRepository?.removeFromCache(activity)
                        }
                        viewModel.deletedActivity = null
                    }
                    if(!rowContent.isLazyListStateInitialized()) {
                        rowContent.lazyListState = rememberLazyListState()
                    }

                    LogCat.d("ActivityPostTab","Collecting lazyPaging items...")
                    // Unlike Episodes and Feed, activities are collected again on every
                    // composition of this page, with no check first.
                    rowContent.lazyPagingItems = rowContent.activities.collectAsLazyPagingItems()

                    LogCat.d("ActivityPostTab","collectAsLazyPagingItems() called...")

                    val lazyPagingItems = rowContent.lazyPagingItems
                    LogCat.d("ActivityPostTab","Calling ShowPosts()")
                    // The collapsable header is passed through so the posts list can work with the
                    // same "Tabs" collapsable used for layout.
                    ShowPosts(viewModelRowContent = viewModel
                        ,rowContent = rowContent
                        ,dataViewModel = viewModel
                        ,collapsableHeader = collapsableHeader
                        ,lazyPagingItems = rowContent.lazyPagingItems
                        ,lazyListState = rowContent.lazyListState
                        ,pagerIndex = page
                        ,feedViewModel = viewModel
                        ,loggedInUserProvider = viewModelMain.loggedInUserProvider
                        ,activityEditable = viewModel
                        ,false
                    )
                    LogCat.d("ActivityPostTab","ShowPosts called...")
                }

                ContentDetailTabType.Comments -> {

                    // The Comments category is matched on its type or, when the type is blank, on
                    // its title (a null title counts as empty), ignoring case.
                    val commentCategory = viewModel.hardcodedCategoryAds.categories
                        .find{(it.type.ifBlank { it.title ?:"" }).equals(ContentDetailTabType.Comments.tabTitle, ignoreCase = true)} ?: HardcodedCategoryResponse()

                    if (tabs[page].rowContent.index == -1) {
                        tabs[page].rowContent =
                            ContentDetailRowContent(
                                loggedInUserId = viewModel.loggedInUserId,
                                index = page,
                                comments = {
                                    CommentSource(
                                        commentRepository = viewModel.commentRepository!!,
                                        activityRepository = viewModel.activityRepository!!,
                                        accountId = viewModel.loggedInUserId)
                                },
                                packCategory = commentCategory,
                                notableId = viewModel.contentId,
                                notableType = when (viewModel.content!!.type) {
                                    Type.Quiz -> ClassNameApiMap.GAME_LEVEL.toString()
                                    else -> ClassNameApiMap.ALBUM.toString()
                                },
                                activityRepository = viewModel.activityRepository!!
                            )
                    }
                    // This is a local variable so that a refresh can swap in another row content
                    // for this composition only. tabs[page].rowContent keeps the earlier object.
                    var tRowContent = tabs[page].rowContent
                    if (viewModel.requiresRefresh) {
                        // The result of refreshComments is asserted non-null and throws if it is
                        // null.
                        tRowContent = viewModelMain.refreshComments(commentCategory)!!
                    }
                    tRowContent.lazyPagingItems =
                        remember(tRowContent) { tRowContent.comments }.collectAsLazyPagingItems()

                    val density = LocalDensity.current
                    // This is the tab-row height that ContentDetailTabView stored, in dp.
                    val headerHeight = collapsableHeader.getCollapsable("Tabs").collapsableHeight
                    // The comment list may grow to the header's maximum height minus the tab row.
                    // For example, 1600 px at density 2.0 is 800.dp, and minus a 48.dp row that
                    // leaves 752.dp.
                    val maxHeight = with(density) { collapsableHeader.maximumConstraints.maxHeight.toDp() } - headerHeight
                    // The 1.dp minimum keeps the list from collapsing to zero height when it is
                    // empty.
                    val contentDetailSimpleModifier = Modifier
                        .fillMaxWidth()
                        .heightIn(min = 1.dp, max = maxHeight)

                    // Comment editing goes through viewModelComment, the ICommentEditable cast
                    // made in ContentDetailTabContent. The view model's own scope runs the list's
                    // work.
                    CommentUI(modifier = contentDetailSimpleModifier,
                        viewModel = viewModel,
                        viewModelRepositories = viewModel,
                        viewModelComment = viewModelComment,
                        viewModelIDisplayContent = viewModel,
                        myListsRowContent = tRowContent, scope = viewModel.scope)
                }

                ContentDetailTabType.Related -> {


                    // The Related category is matched on its type, or on its title when the type
                    // is blank, against the Related tab title.
                    val relatedCategory = viewModel.hardcodedCategoryAds.categories
                        .find{(it.type.ifBlank { it.title ?: "" }).equals(ContentDetailTabType.Related.tabTitle, ignoreCase = true)}
                        ?: HardcodedCategoryResponse()

                    // For a Group, related items are looked up by the group's audience ids. Every
                    // other type uses its category ids.
                    val audienceIds = when (viewModel.content!!.type) {
                        Type.Group -> viewModel.content!!.audienceIds
                        else -> {
                            viewModel.content!!.categoryIds
                        }
                    }

                    // Related items exclude the series audience id and are built once, like
                    // Episodes. The album types depend on the content type.
                    if (tabs[page].rowContent.index == -1) {
                        tabs[page].rowContent =
                            ContentDetailRowContent(
                                loggedInUserId = viewModel.loggedInUserId,
                                index = 0,
                                content = { ContentSource(contentRepository = viewModel.contentRepository!!) },
                                packCategory = relatedCategory,
                                audienceIds = audienceIds,
                                albumIds = listOf(viewModel.contentId),
                                excludeIds = escIds,
                                albumTypes = when(viewModel.content!!.type){
                                    Type.Group -> Constants.LIST_CONTENT_TYPE_GROUPS
                                    Type.News -> Constants.LIST_CONTENT_TYPE_NEWS
                                    Type.CustomList -> Constants.LIST_CONTENT_TYPE_CUSTOM_LIST
                                    else -> Constants.LIST_CONTENT_TYPE_EPISODES
                                },
                                contentFilters = viewModel.contentFilters,
                                headerTitle = Constants.LIST_CONTENT_HEADER_TITLE_EPISODES,
                                activityRepository = viewModel.activityRepository!!
                            )
                    }
                    // Only the list state is kept across compositions. The paging items below are
                    // collected on every composition.
                    val rowContent = tabs[page].rowContent
                    if(!rowContent.isLazyListStateInitialized()) {
                        rowContent.lazyListState = rememberLazyListState()
                    }
                    when (viewModel.content!!.type) {
                        Type.Group, Type.News -> {
                            rowContent.lazyPagingItems = rowContent.content.collectAsLazyPagingItems()
                        }
                        else -> {
                            rowContent.lazyPagingItems = rowContent.content.collectAsLazyPagingItems()
                        }
                    }

                    when (viewModel.content!!.type) {
                        Type.Group, Type.News -> {
                            ShowContentList(
                                viewModel = viewModel,
                                dataViewModel = viewModel,
                                repositoriesViewModel = viewModel,
                                stringResourceProvider = viewModel.stringResourceProvider,
                                loggedInUserProvider = viewModel.loggedInUserProvider,
                                lazyListState = rowContent.lazyListState,
                                pagerIndex = page,
                                rowContent = rowContent,
                                lazyPagingItems = rowContent.lazyPagingItems,
                                displayLocation = IDisplayLocation.DisplayLocation.Unspecified,
                            )
                        }
                        else -> {
                            ShowContentList(
                                viewModel = viewModel,
                                dataViewModel = viewModel,
                                repositoriesViewModel = viewModel,
                                stringResourceProvider = viewModel.stringResourceProvider,
                                loggedInUserProvider = viewModel.loggedInUserProvider,
                                lazyListState = rowContent.lazyListState,
                                pagerIndex = page,
                                rowContent = rowContent,
                                lazyPagingItems = rowContent.lazyPagingItems,
                                displayLocation = IDisplayLocation.DisplayLocation.Unspecified
                            )
                        }
                    }

                }

                ContentDetailTabType.About ->{


                    // About has a body only for Group content. For any other type the page is left
                    // empty.
                    when(viewModel.content!!.type){
                        Type.Group -> {
                            Column(
                                modifier = Modifier.fillMaxSize(),
                                verticalArrangement = Arrangement.Top,
                                horizontalAlignment = Alignment.Start
                            ) {

                                // A 15.dp gap comes before the heading row.
                                Spacer(modifier = Modifier.height(15.dp))
                                // The row aligns its children to the bottom, so the 16.sp heading
                                // and the 14.sp group name share a baseline area even though their
                                // sizes differ.
                                Row(
                                    modifier = Modifier
                                        .fillMaxWidth(),
                                    verticalAlignment = Alignment.Bottom
                                ) {
                                    Text(
                                        text = stringResource(R.string.about).uppercase(),

                                        color = LocalThemeTemplate.current.genericsTemplate().text,
                                        fontSize = 16.sp,
                                        fontWeight = FontWeight.Bold
                                    )

                                    Spacer(modifier = Modifier.width(5.dp))
                                    Text(
                                        text = viewModel.content!!.groupName,
                                        color = LocalThemeTemplate.current.genericsTemplate().text,
                                        fontSize = 14.sp,
                                    )
                                }
                                Spacer(modifier = Modifier.width(20.dp))
                                // The group description fills the width with 5.dp padding, in the
                                // theme's generic text colour.
                                Text(
                                    text = viewModel.content!!.groupAbout,
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .padding(5.dp),
                                    color = LocalThemeTemplate.current.genericsTemplate().text,
                                    fontSize = 12.sp,
                                    textAlign = TextAlign.Start

                                )
                            }
                        }
                        else ->{}
                    }


                }

                ContentDetailTabType.Playlist -> {

                    val playlistCategory = viewModel.hardcodedCategoryAds.categories
                        .find{(it.type.ifBlank { it.title?:"" }).equals(ContentDetailTabType.Episodes.tabTitle, ignoreCase = true)}
                        ?: HardcodedCategoryResponse()

                    // The playlist's items are the parent content's custom-list ids. If the
                    // parent, its metadata or its list ids are null, albumIds is an empty list.
                    // This page is built once, like the other tabs.
                    if (tabs[page].rowContent.index == -1) {
                        tabs[page].rowContent =
                            ContentDetailRowContent(
                                loggedInUserId = viewModel.loggedInUserId,
                                index = 0,
                                content = { ContentSource(contentRepository = viewModel.contentRepository!!) },
                                packCategory = HardcodedCategoryResponse(),
                                albumIds = viewModelMain.parentContent?.customListMetadata?.listIds?.toList() ?: emptyList(),
                                activityRepository = viewModel.activityRepository!!
                            )
                    }
                    // The list state is kept on the row content, while the paging items are
                    // recollected on every composition.
                    val rowContent = tabs[page].rowContent
                    if(!rowContent.isLazyListStateInitialized()) {
                        rowContent.lazyListState = rememberLazyListState()
                    }
                    rowContent.lazyPagingItems = rowContent.content.collectAsLazyPagingItems()
                    ShowContentList(
                        viewModel = viewModel,
                        dataViewModel = viewModel,
                        repositoriesViewModel = viewModel,
                        stringResourceProvider = viewModel.stringResourceProvider,
                        loggedInUserProvider = viewModel.loggedInUserProvider,
                        lazyListState = rowContent.lazyListState,
                        pagerIndex = page,
                        rowContent = rowContent,
                        lazyPagingItems = rowContent.lazyPagingItems,
                        displayLocation = IDisplayLocation.DisplayLocation.Unspecified
                    )
                }

                ContentDetailTabType.UpNext -> {

                    val upNextCategory = viewModel.hardcodedCategoryAds.categories
                        .find{(it.type.ifBlank { it.title?:"" }).equals(ContentDetailTabType.UpNext.tabTitle, ignoreCase = true)}
                        ?: HardcodedCategoryResponse()

                    // Up Next draws from a QuizSource over the content's pack. Both the source and
                    // quizPackId assert that packResponse is non-null, so this page throws if the
                    // content has no pack.
                    if (tabs[page].rowContent.index == -1) {
                        tabs[page].rowContent =
                            ContentDetailRowContent(
                                loggedInUserId = viewModel.loggedInUserId,
                                index = 0,
                                quizzes = { QuizSource(pack = PackWrapper(viewModel.content!!.packResponse!!)) },
                                packCategory = HardcodedCategoryResponse(),
                                quizPackId = viewModel.content!!.packResponse!!.packId,
                                activityRepository = viewModel.activityRepository!!
                            )
                    }
                    // Only the list state is reused here; the quizzes source is collected again on
                    // every composition.
                    val rowContent = tabs[page].rowContent
                    if(!rowContent.isLazyListStateInitialized()) {
                        rowContent.lazyListState = rememberLazyListState()
                    }

                    rowContent.lazyPagingItems = rowContent.quizzes.collectAsLazyPagingItems()
                    ShowContentList(
                        viewModel = viewModel,
                        dataViewModel = viewModel,
                        repositoriesViewModel = viewModel,
                        stringResourceProvider = viewModel.stringResourceProvider,
                        loggedInUserProvider = viewModel.loggedInUserProvider,
                        lazyListState = rowContent.lazyListState,
                        pagerIndex = page,
                        rowContent = rowContent,
                        lazyPagingItems = rowContent.lazyPagingItems,
                        displayLocation = IDisplayLocation.DisplayLocation.Unspecified
                    )
                }

                ContentDetailTabType.SubGroups -> {
                    val subgroupCategory = viewModel.hardcodedCategoryAds.categories
                        .find{(it.type.ifBlank { it.title?:"" }).equals(ContentDetailTabType.SubGroups.tabTitle, ignoreCase = true)}
                        ?: HardcodedCategoryResponse()
                    // The audience ids for the subgroup list come from the Group built from the
                    // current content.
                    val subgroupIds = Group.toGroup(viewModel.content).subgroupIds
                    if (tabs[page].rowContent.index == -1) {
                        // Subgroups are looked up by both the old and the new group content types,
                        // exclude the series audience id and get the groups header title.
                        tabs[page].rowContent = ContentDetailRowContent(
                            loggedInUserId = viewModel.loggedInUserId,
                            index = 0,
                            content = { ContentSource(contentRepository = viewModel.contentRepository!!) },
                            packCategory = subgroupCategory,
                            excludeIds = escIds,
                            contentTypes = listOf(Constants.LIST_CONTENT_TYPE_GROUPS_OLD, Constants.LIST_CONTENT_TYPE_GROUPS),
                            headerTitle = Constants.LIST_CONTENT_HEADER_TITLE_GROUPS,
                            contentFilters = viewModel.contentFilters,
                            activityRepository = viewModel.activityRepository!!,
                            audienceIds = subgroupIds
                        )
                    }

                    val rowContent = tabs[page].rowContent
                    if (!rowContent.isLazyListStateInitialized()) {
                        rowContent.lazyListState = rememberLazyListState()
                    }
                    // The content source is collected on every composition, like Related and
                    // Playlist.
                    rowContent.lazyPagingItems = rowContent.content.collectAsLazyPagingItems()
                    // This fully qualified call uses the skylab_views list, the same one the other
                    // tabs import.
                    com.altazo.skylab_views.ui.lists.ShowContentList(rowContent=rowContent, viewModel = viewModel,
                        dataViewModel = viewModel, repositoriesViewModel = viewModel,
                        stringResourceProvider = viewModel.stringResourceProvider,
                        loggedInUserProvider = viewModel.loggedInUserProvider,
                        lazyPagingItems = rowContent.lazyPagingItems,
                        lazyListState = rowContent.lazyListState,
                        pagerIndex = page,
                        displayLocation = IDisplayLocation.DisplayLocation.Unspecified)
                }
                else -> {}
            }
        }
    }
}
