/*
 * Builds the content browse screen in Jetpack Compose from a browse view model whose content list
 * holds rows that are ads, explore widgets or paged feeds. ContentBrowseList sets up the model,
 * which then either shows a paged quiz list or lays every row out in one LazyColumn, picking
 * vertical or alternating-row layouts from the category ad layout type. Rows get an inListIndex
 * from indexItemsInList that drives the alternating background colours; CheckItemVisibility raises
 * listVisibilityChanged when a row gains items after indexing, so the next pass reindexes. Lazy
 * list states live on the model and rows, so scroll positions last as long as those objects do.
 */
package com.altazo.views.ui.content

import com.altazo.skylab_views.ui.content.BaseContentBrowseViewModel

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ChevronRight
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.LifecycleResumeEffect
import androidx.paging.compose.collectAsLazyPagingItems
import com.altazo.app_common.datamodel.appconfig.HardcodedCategoryAdResponse
import com.altazo.app_common.datamodel.general.Constants
import com.altazo.app_common.di.user.interfaces.ILoggedInUserProvider
import com.altazo.app_common.paging.feed.FeedSourceItem
import com.altazo.app_common.paging.pack.PackSourceItem
import com.altazo.app_common.ui.IconTextButton
import com.altazo.app_common.ui.utility.IDisplayLocation
import com.altazo.app_common.ui.utility.IStringResourceProvider
import com.altazo.app_common.ui.view.content_detail.ContentDetailRowContent
import com.altazo.app_common.ui.view.explore.UniversalExplore
import com.altazo.common.compose.Utility
import com.altazo.common.compose.datamodel.analytics.Action
import com.altazo.common.compose.datamodel.analytics.Analytic
import com.altazo.common.compose.datamodel.analytics.Category
import com.altazo.common.compose.datamodel.analytics.Section
import com.altazo.common.compose.datamodel.analytics.Type
import com.altazo.common.compose.datamodel.interfaces.ISourceItem
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate
import com.altazo.common.compose.ui.viewmodel.interfaces.ILazyPagingItems
import com.altazo.views.ui.ad.AdCell
import com.altazo.views.ui.ad.AdUtility
import com.altazo.views.ui.card.IActivityEditable
import com.altazo.views.ui.lists.ShowContentCard
import com.altazo.views.ui.lists.ShowVerticalContentCard
import com.altazo.views.ui.utility.CommonHeaderTextWithUnderscore
import com.altazo.views.ui.utility.ISourceRepositories
import com.altazo.views.ui.utility.ISuppliesAdditionalAssets
import com.altazo.views.ui.utility.hasItems
import com.altazo.views.ui.view_model.interfaces.IDisplayContent
import com.altazo.views.ui.view_model.interfaces.IDisplayVerticalListOfContentLists
import com.altazo.views.utility.navigation.MasterNavigationSettings
import com.altazo.views.utility.navigation.defaults.InterstitialParameters

/**
 * Entry point. It applies the route arguments to the shared model on every composition, starts
 * loading and resume handling, draws the list, and then shows at most one queued interstitial per
 * composition.
 */
@Composable
fun ContentBrowseList(
    contentType: String,
    navigationSettings: MasterNavigationSettings,
    model: ContentBrowseViewModel = hiltViewModel()
) {
    // A blank contentType keeps whatever type the model already holds, so the section below is
    // derived from that earlier value.
    if (contentType.isNotBlank()) {
        model.contentType = contentType
    }

    // Runs on every recomposition, so section and navigation settings always follow the current
    // model type and the latest caller arguments.
    model.setSectionByContentType(model.contentType)
    model.navigationSettings = navigationSettings

    // The key is a constant, so refresh runs once each time this composable enters composition,
    // not on every recomposition.
    LaunchedEffect(key1 = "ContentBrowse") {
        model.refresh()
    }
    // Resumes the view model when the screen resumes, not on every recomposition.
    LifecycleResumeEffect(model) {
        model.onResume()
        // The resume effect requires a pause or dispose block; nothing needs undoing here.
        onPauseOrDispose { }
    }

    ContentBrowseListContent(model)

    // popFirst takes the interstitial off the queue, so each one navigates once; any further
    // queued entries wait for a later composition.
    model.interstitialProvider?.let { interstitialProvider ->
        if (interstitialProvider.interstitialsToShow.isNotEmpty()) {
            interstitialProvider.popFirst()?.let { interstitial ->
                navigationSettings.toInterstitial(
                    InterstitialParameters(
                        interstitialName = interstitial.name
                    )
                )
            }
        }
    }
}

@Composable
fun ContentBrowseListContent(viewModel: BaseContentBrowseViewModel) {
    ContentBrowseContentInternal(viewModel)
}


/**
 * Paging flows are collected here rather than inside the LazyColumn, because
 * collectAsLazyPagingItems is composable and the LazyListScope builder is not.
 */
@Composable
fun ContentBrowseContentInternal(viewModel: BaseContentBrowseViewModel) {
    when (viewModel.type) {
        Type.Quiz -> {
            ShowQuizListInternal(viewModel)
        }

        else -> {
            viewModel.contentList.forEach {
                // Only real content rows whose flow needs a fresh collection get new
                // LazyPagingItems; ad, explore and already collected rows keep their current
                // value.
                if (!it.isNotContent && it.doesLazyPagingNeedRecollected()) {
                    it.lazyPagingItems = it.content.collectAsLazyPagingItems()
                }
            }

            ShowContentListInternal(viewModel)
        }
    }
}

/**
 * Chooses how rows become LazyColumn items from the hardcoded category ad layout type. An unknown
 * layout type gives null, and the column is then left empty.
 */
@Composable
fun ShowContentListInternal(viewModel: BaseContentBrowseViewModel) {
    // The list state is remembered only once and kept on the model, so the scroll position lasts
    // as long as the model does and is not tied to this composable's remember slot.
    if (!viewModel.isLazyListStateInitialized()) {
        viewModel.lazyListState = rememberLazyListState()
    }

    // A deleted activity is evicted from the repository cache and the list is refreshed. Clearing
    // the field afterwards stops the same deletion from triggering another refresh on the next
    // recomposition.
    viewModel.deletedActivity?.let { activity ->
        viewModel.activityRepository?.removeFromCache(activity = activity)
        viewModel.refresh()
        viewModel.deletedActivity = null
    }

    // Row indexes are rebuilt only when a row has flagged a visibility change, which keeps the
    // alternating colours in step with the rows that actually show items.
    if (viewModel.listVisibilityChanged) {
        indexItemsInList(viewModel, viewModel.contentList)
    }

    val layoutType =
        HardcodedCategoryAdResponse.LayoutType.valueOfOrNull(viewModel.hardcodedCategoryAds.layoutType)

    val modifier = Modifier.fillMaxSize()

    LazyColumn(
        modifier = modifier.background(LocalThemeTemplate.current.contentBrowseTemplate().contentBrowseBackgroundColor),
        state = viewModel.lazyListState,
        contentPadding = PaddingValues(top = 0.dp, bottom = 0.dp)
    ) {
        layoutType?.let {
            when (layoutType) {
                HardcodedCategoryAdResponse.LayoutType.Vertical -> {
                    // In the vertical layout each row can add several LazyColumn items, such as a
                    // header plus one item per feed entry, so rows are expanded through a
                    // LazyListScope extension instead of one item call.
                    viewModel.contentList.indices.forEach { index ->
                        val content = viewModel.contentList[index]
                        ShowVerticalContent(
                            viewModel = viewModel,
                            item = content,
                            index = index
                        )
                    }
                }

                HardcodedCategoryAdResponse.LayoutType.None -> {
                    viewModel.contentList.indices.forEach { index ->
                        val content = viewModel.contentList[index]
                        // With no overall layout, a category that asks for the "vertical" layout
                        // is expanded into one item per entry; every other row is drawn as a
                        // single horizontally scrolling item.
                        if (content.category.layoutConfig?.layoutType == "vertical") {
                            ShowAlternatingVerticalRow(
                                viewModel = viewModel,
                                item = content,
                                index = index
                            )
                        } else {
                            item {
                                ShowAlternatingRow(
                                    viewModel,
                                    content,
                                    index
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}

/**
 * Adds the LazyColumn items for one row in the vertical layout. A valid ad becomes one item on an
 * alternating background, an explore row becomes one item with the explore widget, and any other
 * row is expanded into its feed entries by VerticalContentList.
 */
fun LazyListScope.ShowVerticalContent(
    viewModel: BaseContentBrowseViewModel,
    item: ContentDetailRowContent,
    index: Int
) {
    // The ad, its fields and the model's adRepository are force-unwrapped, so a row marked as a
    // valid ad must carry a non-null ad and the model must have an ad repository.
    if (item.isAd && item.isValidAd) {
        this.item {
            AlternatingBackground(item = item) {
                AdCell(
                    modifier = Modifier.padding(horizontal = 0.dp),
                    key = "y$index",
                    adNavigationSettings = viewModel.navigationSettings,
                    adId = item.ad!!.ads_mission_id,
                    adType = item.ad!!.ad_type,
                    adSize = item.ad!!.ad_size,
                    adRepository = viewModel.adRepository!!,
                    analytic = Analytic(
                        category = Category.Usage,
                        section = viewModel.section,
                        type = if (index == 0) {
                            // An ad in the first row of the list is reported as the header ad; ads
                            // in all later rows count as overall ads.
                            Type.HeaderAd
                        } else {
                            Type.OverallAd
                        },
                        action = Action.Clicked
                    )
                )
            }
        }
    } else if (item.isExplore) {
        val width = viewModel.exploreOptions.exploreWidgetButtonSizes.widthPoints
        val height = viewModel.exploreOptions.exploreWidgetButtonSizes.heightPoints

        this.item {
            UniversalExplore(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 15.dp, vertical = 10.dp),
                modifier2 = Modifier,
                buttonSize = DpSize(
                    width = width.dp,
                    height = height.dp
                ),
                innerPadding = PaddingValues(horizontal = 0.dp, vertical = 15.dp),
                viewModel = viewModel,
                content = item,
                {
                    // An empty string from the explore widget is ignored; any other value opens in
                    // the in-app browser on the model's scope.
                    if (it.isNotEmpty()) {
                        viewModel.navigationSettings.toInternalBrowser(
                            viewModel.scope,
                            it,
                            true
                        )
                    }
                }
            )

            Spacer(modifier = Modifier.height(5.dp))
        }
    } else {
        VerticalContentList(viewModel, item, index)
    }
}

/**
 * Even non-negative indexes get colour 2; odd indexes and -1 (rows not counted by
 * indexItemsInList) get colour 1. For example, indexes 0, 1 and -1 give colours 2, 1 and 1.
 */
@Composable
fun AlternatingBackground(item: ContentDetailRowContent, content: @Composable () -> Unit) {
    Surface(
        modifier = Modifier.fillMaxWidth(),
        color = if (item.inListIndex >= 0 && item.inListIndex % 2 == 0) {
            LocalThemeTemplate.current.contentBrowseTemplate().contentBrowseAlternatingRowColor2
        } else {
            LocalThemeTemplate.current.contentBrowseTemplate().contentBrowseAlternatingRowColor1
        }
    ) {
        content()
    }
}

/**
 * Expands one paged row into LazyColumn items: a hidden item that sets up the row's list state,
 * then one item per paging index holding the card, a spacer and any ad due at that position.
 */
private fun LazyListScope.VerticalContentList(
    viewModel: BaseContentBrowseViewModel,
    content: ContentDetailRowContent,
    index: Int
) {
    // rememberLazyListState needs a composable context, and the scope builder is not one, so it
    // runs inside an item that draws nothing.
    item {
        if (!content.isLazyListStateInitialized()) {
            content.lazyListState = rememberLazyListState()
        }
    }

    val modifier = Modifier.fillMaxWidth()

    if (hasItems(content.lazyPagingItemCount)) {
        // Indexing lazyPagingItems asks the pager to load around that position. A null entry is a
        // placeholder: the card is skipped, but the spacer and any ad for that index are still
        // drawn.
        items(content.lazyPagingItemCount) { itemIndex ->
            val feedItem = content.lazyPagingItems[itemIndex]

            if (feedItem != null) {
                val item = feedItem as? FeedSourceItem
                // The model is cast to ISourceRepositories, IDisplayContent and IActivityEditable
                // without a check, so the browse model must implement all three or the cast
                // throws.
                ShowVerticalContentCard(
                    sourceItem = feedItem,
                    adMissionId = "x$itemIndex" + "y${index}",
                    navigationSettings = viewModel.navigationSettings,
                    repositories = viewModel as ISourceRepositories,
                    contentDisplay = viewModel as IDisplayContent,
                    loggedInUserProvider = viewModel.loggedInUserProvider!!,
                    mainViewModel = viewModel as IActivityEditable,
                    categoryHeaderResponse = content.category,
                    showStackOnClick = viewModel.shouldShowStackOnClick,
                    toggleStackOnExpand = if (viewModel.section == Section.Posts) {
                        (item?.activity?.isStackedActivity() == true || viewModel.isStackedEnabled.first || (!viewModel.isStackedEnabled.first && !viewModel.seeAllKey.isNullOrBlank()))
                    } else {
                        false
                    }
                )
            }

            Spacer(modifier = Modifier.height(8.dp))

            // The row's category ad frequency decides which item indexes are followed by an inline
            // ad.
            AdUtility.insertAd(
                itemIndex = itemIndex,
                adFrequency = content.category.ads_frequency,
                lazyPagingItems = content,
            ) {
                VerticalContentListAd(y = index, x = itemIndex, viewModel, content = content)
            }
        }

        // Called while the LazyColumn items are being built, only for rows that already have
        // items.
        content.defaultLoadStateListener()
    }

    // Runs even when the row has no items yet, so a row that receives items after indexing can
    // flag a reindex.
    CheckItemVisibility(viewModel, content)
}

/**
 * Draws one row of the alternating layout as a single LazyColumn item on a full-width surface,
 * coloured by the same even/odd rule as AlternatingBackground.
 */
@Composable
fun ShowAlternatingRow(
    viewModel: BaseContentBrowseViewModel,
    item: ContentDetailRowContent,
    index: Int
) {

    Surface(
        modifier = Modifier.fillMaxWidth(),
        color = if (item.inListIndex >= 0 && item.inListIndex % 2 == 0) {
            LocalThemeTemplate.current.contentBrowseTemplate().contentBrowseAlternatingRowColor2
        } else {
            LocalThemeTemplate.current.contentBrowseTemplate().contentBrowseAlternatingRowColor1
        }
    ) {
        // The ad branch has the same requirements as in ShowVerticalContent: a non-null ad and a
        // non-null ad repository on the model.
        if (item.isAd && item.isValidAd) {
            AdCell(
                modifier = Modifier.padding(horizontal = 0.dp),
                key = "y$index",
                adNavigationSettings = viewModel.navigationSettings,
                adId = item.ad!!.ads_mission_id,
                adType = item.ad!!.ad_type,
                adSize = item.ad!!.ad_size,
                adRepository = viewModel.adRepository!!,
                analytic = Analytic(
                    category = Category.Usage,
                    section = viewModel.section,
                    type = if (index == 0) {
                        Type.HeaderAd
                    } else {
                        Type.OverallAd
                    },
                    action = Action.Clicked
                )
            )
        } else if (item.isExplore) {
            val width = viewModel.exploreOptions.exploreWidgetButtonSizes.widthPoints
            val height = viewModel.exploreOptions.exploreWidgetButtonSizes.heightPoints

            UniversalExplore(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 15.dp, vertical = 10.dp),
                modifier2 = Modifier,
                buttonSize = DpSize(
                    width = width.dp,
                    height = height.dp
                ),
                innerPadding = PaddingValues(horizontal = 0.dp, vertical = 15.dp),
                viewModel = viewModel,
                content = item,
                {
                    if (it.isNotEmpty()) {
                        viewModel.navigationSettings.toInternalBrowser(
                            viewModel.scope,
                            it,
                            true
                        )
                    }

                }
            )
        } else if (!item.isMarket) {
            TestContentList(
                viewModel,
                item,
                index,
                if (item.inListIndex >= 0 && item.inListIndex % 2 == 0) {
                    LocalThemeTemplate.current.contentBrowseTemplate().contentBrowseAlternatingRowColor1
                } else {
                    LocalThemeTemplate.current.contentBrowseTemplate().contentBrowseAlternatingRowColor2
                }
            )
        }
    }

}

/**
 * Adds the LazyColumn items for a row whose category asks for the vertical layout inside the
 * alternating layout: ad and explore rows become single items followed by a spacer, and paged rows
 * become a header item plus one card item per entry.
 */
fun LazyListScope.ShowAlternatingVerticalRow(
    viewModel: BaseContentBrowseViewModel,
    item: ContentDetailRowContent,
    index: Int
) {
    if (item.isAd && item.isValidAd) {
        this.item {
            AdCell(
                modifier = Modifier.padding(horizontal = 0.dp),
                key = "y$index",
                adNavigationSettings = viewModel.navigationSettings,
                adId = item.ad!!.ads_mission_id,
                adType = item.ad!!.ad_type,
                adSize = item.ad!!.ad_size,
                adRepository = viewModel.adRepository!!,
                analytic = Analytic(
                    category = Category.Usage,
                    section = viewModel.section,
                    type = if (index == 0) {
                        Type.HeaderAd
                    } else {
                        Type.OverallAd
                    },
                    action = Action.Clicked
                )
            )

            Spacer(modifier = Modifier.height(5.dp))
        }
    } else if (item.isExplore) {
        val width = viewModel.exploreOptions.exploreWidgetButtonSizes.widthPoints
        val height = viewModel.exploreOptions.exploreWidgetButtonSizes.heightPoints

        this.item {
            UniversalExplore(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 15.dp, vertical = 10.dp),
                modifier2 = Modifier,
                buttonSize = DpSize(
                    width = width.dp,
                    height = height.dp
                ),
                innerPadding = PaddingValues(horizontal = 0.dp, vertical = 15.dp),
                viewModel = viewModel,
                content = item,
                {
                    if (it.isNotEmpty()) {
                        viewModel.navigationSettings.toInternalBrowser(
                            viewModel.scope,
                            it,
                            true
                        )
                    }

                }
            )

            Spacer(modifier = Modifier.height(5.dp))
        }
    } else {
        // The list state is set up inside an item because rememberLazyListState is composable and
        // the scope builder is not.
        this.item {
            if (!item.isLazyListStateInitialized()) {
                item.lazyListState = rememberLazyListState()
            }
        }

        // The header and cards are added only after the row has items, so an empty row contributes
        // just the state-setup item.
        if (hasItems(item.lazyPagingItemCount)) {
            this.item {
                ShowContentHeader(viewModel, item, item)
            }

            this.items(item.lazyPagingItemCount) { itemIndex ->
                val sourceItem = item.lazyPagingItems[itemIndex] ?: return@items
                ShowContentCard(
                    adMissionId = "x$itemIndex" + "y${index}",
                    navigationSettings = viewModel.navigationSettings,
                    stringResourceProvider = viewModel.stringResourceProvider!!,
                    loggedInUserProvider = viewModel.loggedInUserProvider!!,
                    displayLocation = IDisplayLocation.DisplayLocation.Browse,
                    repositories = viewModel as ISourceRepositories,
                    contentDisplay = viewModel as IDisplayContent,
                    viewModelSuppliesAdditionalAssets = viewModel,
                    sourceItem = sourceItem,
                    section = item,
                    cardBackgroundColor = if (item.inListIndex >= 0 && item.inListIndex % 2 == 0) {
                        LocalThemeTemplate.current.contentBrowseTemplate().contentBrowseAlternatingRowColor1
                    } else {
                        LocalThemeTemplate.current.contentBrowseTemplate().contentBrowseAlternatingRowColor2
                    },
                )
                Spacer(modifier = Modifier.height(5.dp))

                // The extra false argument is passed positionally to insertAd here, while
                // VerticalContentList leaves that parameter at its default.
                AdUtility.insertAd(
                    itemIndex = itemIndex,
                    adFrequency = item.category.ads_frequency,
                    lazyPagingItems = item,
                    false,
                ) {
                    ShowAlternatingVerticalRowAd(y = index, x = itemIndex, viewModel, content = item)
                }
            }

            item.defaultLoadStateListener()
        }

        // Runs whether or not the row has items, so a row that gains items after indexing can flag
        // a reindex.
        CheckItemVisibility(viewModel, item)
    }
}

/**
 * Draws a horizontal row: a header above a LazyRow of cards, with the row's own scroll state so
 * each row keeps its horizontal position separately.
 */
@Composable
private fun TestContentList(
    model: BaseContentBrowseViewModel,
    content: ContentDetailRowContent,
    index: Int,
    color: Color
) {
    // Remembered only the first time and then stored on the row, so the horizontal scroll position
    // lasts as long as the row object does.
    if (!content.isLazyListStateInitialized()) {
        content.lazyListState = rememberLazyListState()
    }

    val modifier = Modifier.fillMaxWidth()

    Column() {
        ShowContentHeader(model, content, content)
        ShowContent(
            color = color,
            viewModel = model,
            viewModelContentDisplay = model,
            stringResourceProvider = model.stringResourceProvider!!,
            loggedInUserProvider = model.loggedInUserProvider!!,
            lazyFeedItems = content,
            rowLazyListState = content.lazyListState,
            displayLocation = IDisplayLocation.DisplayLocation.Browse,
            section = content,
            index = index,
            assets = model
        )

        content.defaultLoadStateListener()
    }

    CheckItemVisibility(model, content)
}

/**
 * Gives consecutive inListIndex values to the rows that take part in alternation: ads, explore
 * rows, and content rows with loaded items. Other rows get -1. For example, [ad, empty row, row
 * with items] gives 0, -1, 1. The flag is cleared at the end so reindexing waits for the next
 * CheckItemVisibility signal.
 */
@Composable
fun indexItemsInList(
    viewModel: BaseContentBrowseViewModel,
    contentList: MutableList<ContentDetailRowContent>
) {
    var count = 0

    contentList.forEach { rowContent ->
        if (rowContent.isAd || rowContent.isExplore) {
            rowContent.inListIndex = count
            count += 1
        } else {
            // The initialization check comes first because lazyPagingItemCount reads the paging
            // items, which may not have been collected yet.
            if (rowContent.isLazyPagingItemsInitialized && hasItems(rowContent.lazyPagingItemCount)) {
                rowContent.inListIndex = count
                count += 1
            } else {
                rowContent.inListIndex = -1
            }
        }
    }

    viewModel.listVisibilityChanged = false
}

/**
 * Shows quiz packs from the model's own pack flow, collected here, with an optional header taken
 * from the first content row.
 */
@Composable
fun ShowQuizListInternal(viewModel: BaseContentBrowseViewModel) {
    if (!viewModel.isLazyListStateInitialized()) {
        viewModel.lazyListState = rememberLazyListState()
    }

    val packs = viewModel.packs
    val lazyPackItems = packs.collectAsLazyPagingItems()

    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .background(color = Color.Transparent),
        state = viewModel.lazyListState,
        contentPadding = PaddingValues(top = 5.dp, bottom = Constants.CARD_CELL_HEIGHT + 5.dp)
    ) {
        // The header is added only when the content list has at least one row; an empty list shows
        // just the packs.
        viewModel.contentList.getOrNull(0)?.let {
            item {
                ShowQuizListInternalHeader(it, viewModel)
            }
        }

        // ShowQuizListItem returns a renderer that is called with the item scope and the pack
        // index.
        items(lazyPackItems.itemCount) { i ->
            ShowQuizListItem(lazyPackItems, viewModel)(this, i)
        }
    }
}

/**
 * Shows the pack name in upper case, and only when the model has row headers turned on.
 */
@Composable
fun ShowQuizHeader(viewModel: BaseContentBrowseViewModel, quiz: PackSourceItem) {
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        if (viewModel.showRowHeaders) {
            CommonHeaderTextWithUnderscore(quiz.content.packResponse.name.uppercase())
        }
    }
}

/**
 * Draws a row header only when the row has items and headers are enabled. The header holds the
 * title, then optional social buttons, an overflow menu and a link chevron.
 */
@Composable
fun ShowContentHeader(
    viewModel: IDisplayVerticalListOfContentLists,
    lazyFeedItems: ILazyPagingItems<ISourceItem>,
    browseRowContent: ContentDetailRowContent,
) {
    if (hasItems(lazyFeedItems.lazyPagingItemCount)) {
        if (viewModel.showRowHeaders) {
            Column(
                modifier = Modifier
                    .padding(horizontal = 15.dp, vertical = 10.dp)
            ) {
                Row(
                    modifier = Modifier.clickable(enabled = browseRowContent.headerLinkAction != null) {
                        browseRowContent.headerLinkAction?.invoke()
                    },
                ) {
                    Row(modifier = Modifier.weight(1f)) {
                        CommonHeaderTextWithUnderscore(
                            title = browseRowContent.category.title ?: "",
                            color = browseRowContent.category.accentColor?.let {
                                Utility.parseColorStringOrNull(
                                    it
                                )
                            }
                        )
                    }

                    if (browseRowContent.showHeaderSocialInteractions) {
                        CommonHeaderSocialInteractions(
                            modifier = Modifier.height(
                                IntrinsicSize.Min
                            ),
                            item = browseRowContent
                        )
                    }

                    if (browseRowContent.showOverflowMenu) {
                        IconTextButton(
                            modifier = Modifier.height(IntrinsicSize.Min),
                            buttonIcon = Icons.Default.MoreVert,
                            buttonText = "",
                            onClick = {
                                browseRowContent.onOverflowMenuAction(browseRowContent)
                            }
                        )
                    }

                    // The chevron button is shown if the row asks for the icon or has non-blank
                    // link text, and its label is the link text in lower case.
                    if (browseRowContent.showHeaderLinkIcon || !browseRowContent.headerLinkText.isNullOrBlank()) {
                        IconTextButton(
                            modifier = Modifier.height(IntrinsicSize.Min),
                            buttonIcon = Icons.Default.ChevronRight,
                            largeButton = false,
                            showBorder = false,
                            defaultTextPadding = PaddingValues(0.dp),
                            buttonText = browseRowContent.headerLinkText.lowercase(),
                            textColor = MaterialTheme.colorScheme.onSecondary,
                            iconColor = MaterialTheme.colorScheme.onSecondary,
                            minWidth = 1.dp,
                            minHeight = 1.dp,
                            onClick = {
                                browseRowContent.headerLinkAction?.invoke()
                            }
                        )
                    }
                }
            }
        }
    }
}

/**
 * Draws the like, share, favourite and comment buttons a row enables, each handing the tap to the
 * row's own handler. Like and favourite show a highlighted state; share and comment never do.
 */
@Composable
fun CommonHeaderSocialInteractions(
    modifier: Modifier = Modifier,
    item: ContentDetailRowContent,
) {
    val socialButtonsTemplate = LocalThemeTemplate.current.socialButtonsTemplate()

    // The context is read during composition because the click lambdas run outside composition,
    // where CompositionLocals cannot be read.
    val context = LocalContext.current

    Row(
        modifier = modifier.padding(start = 0.dp, top = 0.dp, end = 0.dp),
        horizontalArrangement = Arrangement.spacedBy(10.dp, Alignment.Start),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        if (item.showLikeButton) {
            IconTextButton(
                highlightUnpressedColor = socialButtonsTemplate.likeButtonIconUnpressedColor,
                highlightPressedColor = socialButtonsTemplate.likeButtonIconPressedColor,
                isHighlighted = item.isLiked,
                buttonIcon = socialButtonsTemplate.likeButtonIconUnpressed,
                highlightIcon = socialButtonsTemplate.likeButtonIconPressed,
                buttonText = if (item.hideStatCounts) "" else item.likeCount.toString(),
                largeButton = false,
                onClick = {
                    item.performLikeUnlike(item, context)
                }
            )
        }

        if (item.showShareButton) {
            IconTextButton(
                highlightUnpressedColor = socialButtonsTemplate.shareButtonIconUnpressedColorNeutral,
                buttonIcon = socialButtonsTemplate.shareButtonIconUnpressed,
                buttonText = if (item.hideStatCounts) "" else item.sharedCount.toString(),
                largeButton = false,
                onClick = {
                    item.performShare(item, context)
                }
            )
        }

        if (item.showFavoriteButton) {
            IconTextButton(
                highlightUnpressedColor = socialButtonsTemplate.favoriteButtonIconUnpressedColor,
                highlightPressedColor = socialButtonsTemplate.favoriteButtonIconPressedColor,
                isHighlighted = item.isFavorite,
                buttonIcon = socialButtonsTemplate.favoriteButtonIconUnpressed,
                highlightIcon = socialButtonsTemplate.favoriteButtonIconPressed,
                buttonText = if (item.hideStatCounts) "" else item.favoriteCount.toString(),
                largeButton = false,
                onClick = {
                    item.performFavoriteUnfavorite(
                        item, context
                    )
                }
            )
        }

        if (item.showCommentButton) {
            IconTextButton(
                highlightUnpressedColor = socialButtonsTemplate.commentButtonIconUnpressedColorNeutral,
                buttonIcon = socialButtonsTemplate.commentButtonIconUnpressed,
                isHighlighted = false,
                buttonText = if (item.hideStatCounts) "" else item.commentCount.toString(),
                largeButton = false,
                onClick = {
                    item.onCommentButtonClicked(item)
                }
            )
        }
    }
}

/**
 * Draws a row's feed entries as a horizontal LazyRow; nothing is drawn until the row has items.
 * The renderer from ShowContentItem is built for the row and then called with each feed index.
 */
@Composable
fun ShowContent(
    color: Color = LocalThemeTemplate.current.contentBrowseTemplate().contentBrowseAlternatingRowColor2,
    viewModel: IDisplayVerticalListOfContentLists,
    viewModelContentDisplay: IDisplayContent,
    assets: ISuppliesAdditionalAssets? = null,
    stringResourceProvider: IStringResourceProvider,
    loggedInUserProvider: ILoggedInUserProvider,
    lazyFeedItems: ILazyPagingItems<ISourceItem>,
    rowLazyListState: LazyListState,
    index: Int,
    displayLocation: IDisplayLocation.DisplayLocation,
    section: ContentDetailRowContent
) {
    if (hasItems(lazyFeedItems.lazyPagingItemCount)) {
        LazyRow(
            modifier = Modifier
                .fillMaxSize()
                .defaultMinSize(minHeight = 1.dp),
            state = rowLazyListState,
            contentPadding = PaddingValues(5.dp)
        ) {
            items(lazyFeedItems.lazyPagingItemCount) { feedIndex ->
                with(ShowContentItem(
                    lazyFeedItems = lazyFeedItems,
                    row = section,
                    rowIndex = index,
                    viewModel = viewModel,
                    viewModelContentDisplay = viewModelContentDisplay,
                    viewModelSuppliesAdditionalAssets = assets,
                    stringResourceProvider = stringResourceProvider,
                    loggedInUserProvider = loggedInUserProvider,
                    displayLocation = displayLocation,
                    cardBackgroundColor = color
                )) { invoke(feedIndex) }
            }
        }
    }
}

/**
 * Flags the model for reindexing when a row has loaded items but still holds the -1 index from an
 * earlier indexing pass, for example because its first page arrived after indexItemsInList ran.
 * ShowContentListInternal then reindexes on its next run.
 */
fun CheckItemVisibility(
    viewModel: IDisplayVerticalListOfContentLists,
    item: ContentDetailRowContent
) {
    if (item.isLazyPagingItemsInitialized && hasItems(item.lazyPagingItemCount) && item.inListIndex < 0) {
        viewModel.listVisibilityChanged = true
    }
}
