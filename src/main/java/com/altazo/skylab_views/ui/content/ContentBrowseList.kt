/*
 * Builds the content-browse screen from a BaseContentBrowseViewModel. The entry composable copies
 * the content type and navigation settings into the view model, refreshes it once, resumes it on
 * each lifecycle resume, draws optional filter tabs and the list body, and then navigates to the
 * first pending interstitial. The body either shows the quiz list or collects each row's paging
 * flow, numbers the rows for alternating colours, and picks a zero state, a two-column grid or a
 * LazyColumn from the hardcoded ad layout type and each category's layout config. LazyListScope
 * extensions add one kind of item per row: an ad, an explore strip, a universal more widget, an
 * actions dashboard, or paged content cards with inserted ads. Scroll states, paging items and
 * inListIndex are stored on the view model and on each ContentDetailRowContent, so these
 * composables read and write them during composition.
 */
package com.altazo.skylab_views.ui.content

import com.altazo.app_common.datamodel.appconfig.ExploreOptionResponse
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.lifecycle.compose.LifecycleResumeEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.altazo.app_common.datamodel.appconfig.FilterConfig
import com.altazo.app_common.datamodel.appconfig.FilterItem
import com.altazo.common.compose.Utility
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate
import com.altazo.common.compose.ui.widget.SingleItemTabRowWidget
import com.altazo.views.ui.view_model.interfaces.ISuppliesFilterConfigs
import com.altazo.views.utility.navigation.MasterNavigationSettings
import com.altazo.views.utility.navigation.defaults.InterstitialParameters
import androidx.compose.animation.Crossfade
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.paging.compose.collectAsLazyPagingItems
import com.altazo.app_common.datamodel.appconfig.HardcodedCategoryAdResponse
import com.altazo.common.compose.datamodel.analytics.Type
import com.altazo.skylab_views.R
import androidx.compose.foundation.background
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.ui.unit.DpSize
import com.altazo.app_common.ui.view.content_detail.ContentDetailRowContent
import com.altazo.app_common.ui.view.explore.UniversalExplore
import com.altazo.skylab_views.ui.widget.ActionsDashboardWidget
import com.altazo.views.ui.widget.universalmorewidget.UniversalMoreWidgetView
import com.altazo.views.ui.widget.universalmorewidget.UniversalMoreWidgetViewModel
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Surface
import com.altazo.app_common.paging.feed.FeedSourceItem
import com.altazo.common.compose.datamodel.analytics.Section
import com.altazo.common.compose.ui.viewmodel.interfaces.ILazyPagingItems
import com.altazo.skylab_views.ui.lists.ShowVerticalContentCard
import com.altazo.views.ui.ad.AdUtility
import com.altazo.views.ui.card.IActivityEditable
import com.altazo.views.ui.utility.hasItems
import com.altazo.views.ui.utility.ISourceRepositories
import com.altazo.views.ui.view_model.interfaces.IDisplayContent
import com.altazo.views.ui.view_model.interfaces.IDisplayVerticalListOfContentLists
import com.altazo.common.compose.datamodel.analytics.Action
import com.altazo.common.compose.datamodel.analytics.Analytic
import com.altazo.common.compose.datamodel.analytics.Category
import com.altazo.views.ui.ad.AdCell
import com.altazo.app_common.ui.utility.IDisplayLocation
import com.altazo.common.compose.datamodel.interfaces.ISourceItem
import com.altazo.common.compose.ui.utility.providers.localThemeTemplate
import com.altazo.sdk.helpers.LogCat
import com.altazo.skylab_views.ui.lists.ShowContentCard
import androidx.compose.foundation.layout.Row
import androidx.compose.ui.unit.Dp
import com.altazo.app_common.datamodel.general.Constants
import com.altazo.app_common.paging.pack.PackSourceItem
import com.altazo.views.ui.utility.CommonHeaderTextWithUnderscore
import com.altazo.views.ui.utility.ISuppliesAdditionalAssets
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import com.altazo.app_common.ui.IconTextButton
import kotlin.text.substringAfter
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.ui.platform.LocalContext
import com.altazo.app_common.di.user.interfaces.ILoggedInUserProvider
import com.altazo.app_common.ui.utility.IStringResourceProvider

/**
 * Entry point. The view model properties are reassigned on every composition. The contentType
 * override must come before sectionByContentType is copied, so the section always matches the
 * final content type.
 */
@Composable
fun ContentBrowseList(
    contentType: String = "",
    navigationSettings: MasterNavigationSettings,
    model: BaseContentBrowseViewModel = hiltViewModel()
) {

    // A blank argument, such as the default "", keeps whatever contentType the view model already
    // holds.
    if (contentType.isNotBlank()) {
        model.contentType = contentType
    }
    model.sectionByContentType = model.contentType
    model.navigationSettings = navigationSettings
    // The key is a constant, so refresh runs once when this composable enters composition. Later
    // recompositions, including ones with a different contentType argument, do not start it again.
    LaunchedEffect("ContentBrowse"){
        model.refresh()
    }

    // Resumes the view model when the screen resumes. Called in the composition itself, its
    // isResuming state (read and written by resume) recomposed this screen again without end.
    LifecycleResumeEffect(model) {
        model.onResume()
        // LifecycleResumeEffect requires its block to end with onPauseOrDispose. Nothing has to be
        // undone on pause, so the block is empty.
        onPauseOrDispose { }
    }
    // The list is composed before the interstitial check below, so the screen content exists even
    // on a composition that also navigates away.
    SkylabContentBrowseListContent(viewModel = model)

    // Navigate to the next pending interstitial, if any.
    model.interstitialProvider.let {
        if(it != null) {
            if (it.interstitialsToShow.isNotEmpty()) {

                // This check runs in the composition body, so it repeats on every recomposition
                // while interstitialsToShow is non-empty. A null result from popFirst leads to no
                // navigation. Otherwise the popped entry's name becomes the interstitial
                // parameter.
                val popFirst = it.popFirst()
                if (popFirst != null) {
                    navigationSettings.toInterstitial(
                        InterstitialParameters(
                            interstitialName = popFirst.name
                        )
                    )
                }
            }
        }
    }

}

/**
 * Stacks the optional filter tabs above the list body in a full-size column. The tabs are centred
 * horizontally.
 */
@Composable
fun SkylabContentBrowseListContent(
    viewModel: BaseContentBrowseViewModel
) {

    Column( modifier = Modifier.fillMaxSize())  {
        // Filter tabs are only shown for view models that supply filter configs.
        val vm = viewModel as? ISuppliesFilterConfigs
        if (vm != null) {
            showFilterTabs(
                Modifier.align(Alignment.CenterHorizontally),
                viewModel,
                viewModel.filterItems,
                viewModel.filterConfig
            )
        }

        ContentBrowseContentInternal(viewModel = viewModel)
    }
}

/**
 * Draws the filter tab row. With zero or one filter item nothing is drawn, so a single filter
 * never shows a lone tab.
 */
@Composable
fun showFilterTabs(
    modifier: Modifier,
    viewModel: BaseContentBrowseViewModel,
    filterTabs: List<FilterItem>,
    config: FilterConfig?
){
    if (filterTabs.size > 1) {


        // Tabs are identified by their text, and a null text becomes "". Tapping a tab selects the
        // first FilterItem whose text matches and refreshes the list. For example, with tabs "All"
        // and "Mine", tapping "Mine" selects the Mine item. If two items share a text, the first
        // one is always selected. If nothing matches, currentFilterItem becomes null before the
        // refresh.
        SingleItemTabRowWidget(
            modifier,
            filterTabs.map { it.text ?: "" },
            selectedItem = viewModel.currentFilterItem?.text ?: "",
            shape = RoundedCornerShape(4.dp),
            containerColor = Color.Transparent,
            contentPadding = PaddingValues(0.dp),
            unselectedColor = Color.Transparent,
            selectedShape =  RectangleShape,
            selectedPadding = PaddingValues(horizontal = 15.dp, vertical = 3.dp),
            textColor = LocalThemeTemplate.current.genericsTemplate().text,
            selectedColor = Color.Transparent,
            onSelectedItemChanged = { text ->
                viewModel.currentFilterItem = filterTabs.firstOrNull{ it.text == text }
                viewModel.refresh()
            }
        )
    }
}

/**
 * Sends Quiz-type view models to the pack-based quiz list. Every other type goes through the
 * row-based content list.
 */
@Composable
fun ContentBrowseContentInternal(
    viewModel: BaseContentBrowseViewModel
) {
    when (viewModel.type) {
        Type.Quiz -> ShowQuizListInternal(viewModel)
        else -> {
            // Only content rows are collected, and only when the row reports it needs
            // recollecting. This keeps each row's lazyPagingItems bound to the current composition
            // before the rows are drawn.
            viewModel.contentList.forEach { row ->
                if (!row.isNotContent && row.doesLazyPagingNeedRecollected()) {
                    // collecting paging items needs a composition scope
                    row.lazyPagingItems = row.content.collectAsLazyPagingItems()
                }
            }
            ShowContentListInternal(viewModel)
        }
    }
}

@Composable
fun ShowContentListInternal(viewModel: BaseContentBrowseViewModel) {
    // The list state is remembered only on the first composition that finds it missing. After that
    // the view model keeps the same state, so the scroll position stays on the view model.
    if (!viewModel.isLazyListStateInitialized()) {
        viewModel.lazyListState = rememberLazyListState()
    }

    // a deleted activity is removed from the cache and the list is refreshed
    if (viewModel.deletedActivity != null) {
        viewModel.deletedActivity?.let {
            viewModel.activityRepository?.removeFromCache(it)
        }
        // The refresh runs before deletedActivity is cleared. Clearing it afterwards makes sure
        // this branch runs only once for each deletion.
        viewModel.refresh()
        viewModel.deletedActivity = null
    }

    // index the list of all rows in the list by content index
    if (viewModel.listVisibilityChanged) {
        // indexItemsInList resets listVisibilityChanged itself, so rows are renumbered only after
        // something sets the flag again.
        indexItemsInList(viewModel, viewModel.contentList)
    }

    // check content list state
    val hardcodedAdInfo = HardcodedCategoryAdResponse.LayoutType.valueOfOrNull(viewModel.hardcodedCategoryAds.layoutType)
    // Rows flagged isNotContent are left out, so only real content sections count toward the
    // zero-state and single-section checks.
    val contentSections = viewModel
        .contentList
        .filter { it.isNotContent.not() }

    // zero state only if there are no content sections, or if all content sections have no list index,
    // have attempted to load and are not loading; while refreshing the list is kept
   val zeroState = (contentSections.isEmpty() || contentSections.all { it.inListIndex == -1 && it.loadAttempted && it.isNotLoading }) && !viewModel.isRefreshing

    // Crossfade animates between the zero state and the list each time the zeroState boolean
    // flips.
    Crossfade(targetState = zeroState) {
        when {
            it -> {
                ShowZeroState(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(20.dp),
                    model = viewModel
                )
            }
            // One or no content section uses the single-section path unless the ad layout is
            // Vertical. An unknown (null) layout type is also not Vertical, so it takes this path
            // too. With a Vertical layout even one section goes to the multi-section list.
            contentSections.size <= 1 && hardcodedAdInfo != HardcodedCategoryAdResponse.LayoutType.Vertical -> {
                ShowSingleSectionContentRows(viewModel)
            }
            else -> {
                ShowMultiSectionContentRows(viewModel)
            }
        }
    }
}

/**
 * Draws an icon and a message only for Badge-type lists. Every other type gets an empty zero
 * state.
 */
@Composable
private fun ShowZeroState(
    modifier: Modifier = Modifier,
    model: BaseContentBrowseViewModel
) {
    when (model.type) {
        Type.Badge -> {
            Column(
                modifier = modifier,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Spacer(Modifier.height(40.dp))
                Icon(
                    painter = painterResource(R.drawable.ic_badges_zero_state),
                    contentDescription = "Icon"
                )
                Spacer(Modifier.height(10.dp))
                Text(
                    text = stringResource(R.string.badge_zero_state_text),
                    color = LocalThemeTemplate.current.genericsTemplate().text,
                    textAlign = TextAlign.Center
                )
            }
        }
        else -> {}
    }
}

@Composable
fun ShowSingleSectionContentRows(viewModel: BaseContentBrowseViewModel) {
    // Only the first content row's category decides the layout. With no content row, the layout
    // type falls back to "horizontal".
    val content = viewModel.contentList.filter { row -> !row.isNotContent }.firstOrNull()
    val layoutConfig = content
        ?.category
        ?.layoutConfig
    // "vertical" reuses the LazyColumn list, and "horizontal" or a missing layout type gives the
    // two-column grid. Any other string draws nothing.
    when (layoutConfig?.layoutType ?: "horizontal") {
        "vertical" -> ShowMultiSectionContentRows(viewModel = viewModel)
        "horizontal" -> ShowGridSectionContentRows(viewModel = viewModel)
        else -> {}
    }
}

/**
 * Lays every row of contentList, including non-content rows, into a fixed two-column grid, passing
 * each row's position in contentList.
 */
@Composable
fun ShowGridSectionContentRows(viewModel: BaseContentBrowseViewModel) {
  // The grid state is remembered here and is not stored on the view model. The grid's scroll
  // position therefore lasts only while this composable stays in composition.
  val lazyGridState = rememberLazyGridState()
  LazyVerticalGrid(
    modifier = Modifier
      .fillMaxSize()
      .background(LocalThemeTemplate.current.contentBrowseTemplate().contentBrowseBackgroundColor),
    columns = GridCells.Fixed(2),
    contentPadding = PaddingValues(top = 0.dp, bottom = 0.dp),
    state = lazyGridState
  ) {
    viewModel.contentList.forEachIndexed { index, content ->
      ShowAlternatingGridSection(viewModel, content, index)
    }
  }
}

@Composable
fun ShowMultiSectionContentRows(viewModel: BaseContentBrowseViewModel) {
  val layoutType =
    HardcodedCategoryAdResponse.LayoutType.valueOfOrNull(viewModel.hardcodedCategoryAds.layoutType)

  // Uses the view model's lazyListState, which ShowContentListInternal sets before it reaches this
  // composable.
  LazyColumn(
    modifier = Modifier
      .fillMaxSize()
      .background(LocalThemeTemplate.current.contentBrowseTemplate().contentBrowseBackgroundColor),
    contentPadding = PaddingValues(top = 0.dp, bottom = 0.dp),
    state = viewModel.lazyListState,
    verticalArrangement = Arrangement.spacedBy(0.dp)
  ) {
    // A Vertical ad layout sends every row through ShowVerticalContent. A None layout picks the
    // builder for each row from that row's category layout type.
    when (layoutType) {
      HardcodedCategoryAdResponse.LayoutType.Vertical -> {
        viewModel.contentList.forEachIndexed { index, content ->
          ShowVerticalContent(viewModel, content, index)
        }
      }
      HardcodedCategoryAdResponse.LayoutType.None -> {
        viewModel.contentList.forEachIndexed { index, content ->
          val layoutType = content.category.layoutConfig?.layoutType
          // Only rows whose category layoutType is exactly "vertical" get the alternating vertical
          // rows. A null or any other value gives a single item per row.
          if (layoutType == "vertical") {
            ShowAlternatingVerticalRow(viewModel, content, index)
          } else {
            // The row is called as a composable; handed to item() as its content lambda, the
            // class (a composable function type as supertype) has no invoke that item() can call.
            item { MultiSectionContentRow(viewModel, content, index).invoke(this) }
          }
        }

      }
      // The return also skips the trailing spacer, so nothing at all is added to the column.
      null -> {
        // Unknown layout type: the list stays empty
        return@LazyColumn
      }
    }
    // A 50dp spacer ends the list after the rows for both Vertical and None layouts.
    item { Spacer(Modifier.height(50.dp)) }
  }
}

/**
 * Adds the LazyColumn items for one row. The row kinds are checked in a fixed order: a valid ad,
 * explore, universal more, actions dashboard, and otherwise the paged vertical list. A row with
 * isAd set but isValidAd false moves on to the later checks and can end in the paged list.
 */
fun LazyListScope.ShowVerticalContent(
  viewModel: BaseContentBrowseViewModel,
  item: ContentDetailRowContent,
  index: Int
) {
  if (item.isAd && item.isValidAd) {
    item {
      AlternatingBackground(item) {
        VerticalAdContent(index, viewModel, item)
      }
      Spacer(Modifier.height(5.dp))
    }
  } else if (item.isExplore) {
    // The button sizes are read when the list is built, not inside the item. Their point values
    // are used directly as dp, so a width of 80 and a height of 60 give DpSize(80.dp, 60.dp).
    val exploreWidgetButtonSizes = viewModel.exploreOptions.exploreWidgetButtonSizes
    val width: Int = exploreWidgetButtonSizes.widthPoints
    val height: Int = exploreWidgetButtonSizes.heightPoints
    item {
      UniversalExplore(
        modifier = Modifier
          .fillMaxWidth()
          .padding(horizontal = 15.dp, vertical = 10.dp),
        buttonSize = DpSize(width = width.dp, height = height.dp),
        innerPadding = PaddingValues(vertical = 15.dp),
        viewModel = viewModel,
        content = item,
        onClickExplore = {
          if (it.isNotEmpty()) {
            // An empty link is ignored. A non-empty one opens in the internal browser using the
            // view model's scope.
            viewModel.navigationSettings.toInternalBrowser.invoke(
              viewModel.scope,
              it,
              true
            )
          }
        }
      )
      Spacer(Modifier.height(5.dp))
    }
  } else if (item.isUniversalMore) {
    item {
      // hiltViewModel without a key returns one instance per ViewModelStoreOwner and class. Its
      // properties are assigned again on every composition of this item.
      val universalMoreWidgetViewModel: UniversalMoreWidgetViewModel = hiltViewModel()
      universalMoreWidgetViewModel.navigationSettings = viewModel.navigationSettings
      universalMoreWidgetViewModel.title = item.universalMoreWidgetOrder?.title
      // Only active options are kept, ordered by ExploreOptionOrderComparator. A missing item list
      // gives an empty option list.
      universalMoreWidgetViewModel.moreOptions = item.moreWidgetOrderItem?.items?.filter {
        it.active
      }?.sortedWith(ExploreOptionOrderComparator<ExploreOptionResponse>()) ?: listOf()
      universalMoreWidgetViewModel.exploreWidgetButtonSize = item.exploreWidgetButtonSize

      UniversalMoreWidgetView(
        modifier = Modifier
          .fillMaxWidth()
          .padding(horizontal = 15.dp, vertical = 5.dp), viewModel = universalMoreWidgetViewModel
      )
    }
  } else if (item.isActionsDashboard) {
    item {
      ActionsDashboardWidget(navigationSettings = viewModel.navigationSettings)
      Spacer(Modifier.height(5.dp))
    }
  } else {
    // Any row not matched above becomes paged content cards.
    VerticalContentList(viewModel, item, index)
  }
}

@Composable
fun AlternatingBackground(
    item: ContentDetailRowContent,
    content: @Composable () -> Unit
) {
    // An even, non-negative index gets colour 2. An odd index, or -1 for rows without content,
    // gets colour 1. For example, 0 gives colour 2, while 1 and -1 give colour 1.
    val backgroundColor = if (item.inListIndex >= 0 && item.inListIndex % 2 == 0) {
        // Even index row
        LocalThemeTemplate.current.contentBrowseTemplate().contentBrowseAlternatingRowColor2
    } else {
        // Odd index row
        LocalThemeTemplate.current.contentBrowseTemplate().contentBrowseAlternatingRowColor1
    }

    Surface(
        modifier = Modifier.fillMaxWidth(),
        color = backgroundColor
    ) {
        content()
    }
}

/**
 * Add List Vertical Item
 *
 * @param viewModel the content browse view model
 * @param item the category row whose items are listed
 * @param index the position of the row in the outer list
 */
private fun LazyListScope.VerticalContentList(viewModel: BaseContentBrowseViewModel, item: ContentDetailRowContent, index: Int) {

    // Store the lazy list state
    item {
        // This item emits no visible content. It only remembers a list state on the row the first
        // time it is composed, so later items and rows can read item.lazyListState.
        if (item.isLazyListStateInitialized().not()) {
            item.lazyListState = rememberLazyListState()
        }
    }

    Modifier.fillMaxWidth()

    // Cards, ads and the load-state listener are added only when the row's paged count has items.
    // An empty row adds nothing but the state item and the visibility check.
    if (item.lazyPagingItemCount.hasItems()) {


        // Adds one lazy item per paged position. A position whose item is still null draws no card
        // and no ad, but it still gets the 8dp spacer.
        items(item.lazyPagingItemCount) {
            val contentItem = item.lazyPagingItems[it]
            if (null != contentItem) {
                // The card key has the form "x<position>y<row>", so position 3 of row 2 gives
                // "x3y2". The view model must implement ISourceRepositories, IDisplayContent and
                // IActivityEditable, and loggedInUserProvider must be non-null, or these casts and
                // !! throw. shortView is true only in the Posts section, and then only when the
                // item is a stacked feed activity, when isStackedEnabled.first is set, or when
                // stacking is off and seeAllKey is non-blank. For example, in Posts with stacking
                // off, an unstacked item and seeAllKey "k" give true. A blank seeAllKey gives
                // false.
                ShowVerticalContentCard(
                    sourceItem = contentItem,
                    index = "x${it}y${index}",
                    navigationSettings = viewModel.navigationSettings,
                    sourceRepositories = (viewModel as ISourceRepositories),
                    activityRouter = (viewModel as IDisplayContent),
                    loggedInUserProvider = viewModel.loggedInUserProvider!!,
                    activityEditable = (viewModel as IActivityEditable),
                    hardcodedCategoryResponse = item.category,
                    isPreviewActivity = viewModel.shouldShowStackOnClick,
                    shortView = viewModel.section == Section.Posts && if ((contentItem as? FeedSourceItem)?.activity?.isStackedActivity() == true || viewModel.isStackedEnabled.first) {
                        true
                    } else !viewModel.isStackedEnabled.first && !viewModel.seeAllKey.isNullOrBlank(),
                )
                // After each card, AdUtility.insertAd receives the position and the category's
                // ads_frequency. Any ad it adds is rendered by VerticalContentAd for this row and
                // position.
                AdUtility.insertAd(
                    itemIndex = it,
                    adFrequency = item.category.ads_frequency,
                    lazyPagingItems = (item as ILazyPagingItems<ISourceItem>),
                    adContent = { VerticalContentAd(index = index, i = it, item = item, viewModel = viewModel) }
                )
            }
            // adding small spacing between items
            Spacer(Modifier.height(8.dp))

        }
        // The load-state listener is attached only for rows that have items, after their items are
        // added.
        item.defaultLoadStateListener()

    }

    // The visibility check runs for every paged row, whether or not it has items. The view model
    // must implement IDisplayVerticalListOfContentLists.
    CheckItemVisibility(
        viewModel = (viewModel as IDisplayVerticalListOfContentLists),
        item = item
    )


}

/*
 * Draws one row of the content browse list, choosing its background colour and the
 * content for ad, explore, universal more, market and actions dashboard rows.
 */
@Composable
internal fun ShowAlternatingRow(viewModel: BaseContentBrowseViewModel, item: ContentDetailRowContent, index: Int) {
    // An even, non-negative inListIndex marks an alternating row. A -1 index never does.
    val alternatingRow = (item.inListIndex >= 0) && ((item.inListIndex % 2) == 0)
    // Even rows swap the two alternating colours between surface and card
    val defaultColor1 = LocalThemeTemplate.current.contentBrowseTemplate().contentBrowseAlternatingRowColor1
    val defaultColor2 = LocalThemeTemplate.current.contentBrowseTemplate().contentBrowseAlternatingRowColor2
    // Example: inListIndex 2 gives surface colour 2 and card colour 1. Index 3 or -1 gives surface
    // colour 1 and card colour 2.
    val surfaceColor = if (alternatingRow) defaultColor2 else defaultColor1
    val cardColor = if (alternatingRow) defaultColor1 else defaultColor2

    Surface(
        color = surfaceColor,
        modifier = Modifier.fillMaxWidth()
    ) {
        if (item.isAd && item.isValidAd) {
            // The ad cell key is "y<row>". The analytic type is HeaderAd only for the row at index
            // 0 and OverallAd for all others. ad and adRepository must be non-null here, or !!
            // throws.
            AdCell(
                Modifier.padding(horizontal = 0.dp),
                "y${index}",
                viewModel.navigationSettings,
                item.ad!!.ads_mission_id,
                item.ad!!.ad_type,
                item.ad!!.ad_size,
                viewModel.adRepository!!,
                Analytic(
                    Category.Usage, viewModel.section,
                    type = if (index == 0) Type.HeaderAd else Type.OverallAd,
                    action = Action.Clicked
                )
            )
            Spacer(modifier = Modifier.height(5.dp))
        } else if (item.isExplore) {
            UniversalExplore(
                modifier = Modifier.fillMaxWidth().padding(horizontal = 15.dp, vertical = 10.dp),
                Modifier,
                buttonSize = DpSize(
                    viewModel.exploreOptions.exploreWidgetButtonSizes.widthPoints.dp,
                    viewModel.exploreOptions.exploreWidgetButtonSizes.heightPoints.dp
                ),
                innerPadding = PaddingValues(vertical = 15.dp),
                viewModel = viewModel,
                content = item
            ) { link ->
                if (link.isNotEmpty()) {
                    // An empty link is ignored. A non-empty one opens in the internal browser on
                    // the view model's scope.
                    viewModel.navigationSettings.toInternalBrowser.invoke(viewModel.scope, link, true)
                }
            }
            Spacer(modifier = Modifier.height(5.dp))
        } else if (item.isUniversalMore) {
            // The universal more widget view model is fetched per ViewModelStoreOwner and set up
            // again on each composition.
            val moreWidgetViewModel: UniversalMoreWidgetViewModel = hiltViewModel()
            moreWidgetViewModel.navigationSettings = viewModel.navigationSettings
            moreWidgetViewModel.title = item.universalMoreWidgetOrder?.title
            // Active options only, ordered by their order field. A missing item list gives an
            // empty list.
            moreWidgetViewModel.moreOptions =
                item.moreWidgetOrderItem?.items
                    ?.filter { it.active }
                    ?.sortedBy { it.order } ?: emptyList()
            moreWidgetViewModel.exploreWidgetButtonSize = item.exploreWidgetButtonSize
            UniversalMoreWidgetView(Modifier.fillMaxWidth().padding(horizontal = 15.dp, vertical = 5.dp), moreWidgetViewModel)
        } else if (item.isMarket) {
            // Market rows have no content
        } else if (item.isActionsDashboard) {
            ActionsDashboardWidget(navigationSettings = viewModel.navigationSettings)
            Spacer(modifier = Modifier.height(5.dp))
        } else {
            // Remaining rows get a header and a horizontal card row drawn in the contrasting card
            // colour.
            TestContentList(viewModel, item, index, cardColor)
        }
    }
}

// Adds one alternating row of a vertical content list: an ad, an explore strip, a universal more
// widget, an actions dashboard, or the paged content items with their header and ads.
fun LazyListScope.ShowAlternatingVerticalRow(
    viewModel: BaseContentBrowseViewModel,
    item: ContentDetailRowContent,
    index: Int
) {
    // Each row kind adds its own item and returns at once, so a row never produces items for more
    // than one kind. An ad row needs both isAd and isValidAd.
    if (item.isAd && item.isValidAd) {
        this.item {
            // The key is "y<row>", and the analytic type is HeaderAd only for index 0. ad and
            // adRepository must be non-null here.
            AdCell(
                modifier = Modifier.padding(horizontal = 0.dp),
                key = "y${index}",
                adNavigationSettings = viewModel.navigationSettings,
                adId = item.ad!!.ads_mission_id,
                adType = item.ad!!.ad_type,
                adSize = item.ad!!.ad_size,
                adRepository = viewModel.adRepository!!,
                analytic = Analytic(
                    category = Category.Usage,
                    section = viewModel.section,
                    type = if (0 == index) Type.HeaderAd else Type.OverallAd,
                    action = Action.Clicked
                ),
            )
            Spacer(modifier = Modifier.height(5.dp))
        }
        return
    }
    if (item.isExplore) {
        // Show Explore
        val cellWidth =
            viewModel.exploreOptions.exploreWidgetButtonSizes.widthPoints
        val cellHeight =
            viewModel.exploreOptions.exploreWidgetButtonSizes.heightPoints
        this.item {
            UniversalExplore(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        vertical = 10.dp,
                        horizontal = 15.dp,
                    ),
                Modifier,
                buttonSize = DpSize(
                    width = cellWidth.dp,
                    height = cellHeight.dp
                ),
                innerPadding = PaddingValues(
                    vertical = 15.dp,
                ),
                viewModel = viewModel,
                content = item,
                onClickExplore = { url ->
                    if (url.isNotEmpty()) {
                        // An empty URL is ignored. Any other URL opens in the internal browser on
                        // the view model's scope.
                        viewModel.navigationSettings.toInternalBrowser(
                            viewModel.scope,
                            url,
                            true
                        )
                    }
                }
            )
            Spacer(modifier = Modifier.height(5.dp))
        }
        return
    }

    if (item.isUniversalMore) {
        this.item {
            // There is one instance per ViewModelStoreOwner. Its title, options and button size
            // are reassigned on each composition of this item.
            val moreWidgetVM = hiltViewModel<UniversalMoreWidgetViewModel>()
            moreWidgetVM.navigationSettings = viewModel.navigationSettings
            moreWidgetVM.title = item.universalMoreWidgetOrder?.title
            // Only active options are kept, sorted by their order field. A null list gives an
            // empty one.
            val filteredAndSorted = item.moreWidgetOrderItem?.items?.filter { it.active }
                ?.sortedBy { it.order } ?: listOf()
            moreWidgetVM.moreOptions = filteredAndSorted
            moreWidgetVM.exploreWidgetButtonSize = item.exploreWidgetButtonSize
            UniversalMoreWidgetView(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        vertical = 5.dp,
                        horizontal = 15.dp,
                    ),
                viewModel = moreWidgetVM
            )
        }
        return
    }

    if (item.isActionsDashboard) {
        this.item {
            ActionsDashboardWidget(
                navigationSettings = viewModel.navigationSettings
            )
        }
        return
    }

    // This item emits no visible content. It only remembers the row's list state on first
    // composition.
    this.item {
        val ignored = item.isLazyListStateInitialized()
        if (!ignored) {
            item.lazyListState = rememberLazyListState()
        }
    }

    // The header, cards and load-state listener are added only when the paged count has items.
    if (item.lazyPagingItemCount.hasItems()) {
        LogCat.w("ShowAlternatingVerticalRow", "Vertical row for ${item.headerTitle} has ${item.lazyPagingItemCount} item")
        this.item {
            ShowContentHeader(viewModel, item, item)
        }
        // Adds one lazy item per paged position y. The header is a separate item placed before
        // these.
        items(count = item.lazyPagingItemCount) { y ->
            val unusedRowColor =
                if (item.inListIndex >= 0 && item.inListIndex % 2 == 0) {
                    localThemeTemplate.current.contentBrowseTemplate().contentBrowseAlternatingRowColor2
                } else {
                    localThemeTemplate.current.contentBrowseTemplate().contentBrowseAlternatingRowColor1
                }
            // The card colour is the opposite of the row surface colour from
            // AlternatingBackground. An even, non-negative inListIndex gives colour 1, and an odd
            // index or -1 gives colour 2.
            val alternatingRowColor =
                if (item.inListIndex >= 0 && item.inListIndex % 2 == 0) {
                    localThemeTemplate.current.contentBrowseTemplate().contentBrowseAlternatingRowColor1
                } else {
                    localThemeTemplate.current.contentBrowseTemplate().contentBrowseAlternatingRowColor2
                }
            // The paged items may have been cleared since the count was read.
            var rowItem: ISourceItem? = null
            // The count is checked again and the read is wrapped. Any throw is logged, and rowItem
            // stays null.
            try {
                if (item.lazyPagingItemCount.hasItems()) {
                    rowItem = item.lazyPagingItems.get(y)
                }
            } catch (e: Throwable) {
                LogCat.e("ShowAlternatingVerticalRow", "Paging items HAD a count, now empty", e)
            }
            // A null rowItem, from a placeholder or a failed read, adds no card, spacer or ad for
            // that position.
            if (rowItem != null) {
                // The mission id has the form "x<position>y<row>", for example "x4y1". The view
                // model is passed for repositories, content display and assets.
                // stringResourceProvider and loggedInUserProvider must be non-null.
                ShowContentCard(
                    cardBackgroundColor = alternatingRowColor,
                    section = item,
                    sourceItem = rowItem,
                    adMissionId = "x${y}y${index}",
                    navigationSettings = viewModel.navigationSettings,
                    repositories = viewModel,
                    contentDisplay = viewModel,
                    viewModelSuppliesAdditionalAssets = viewModel,
                    stringResourceProvider = viewModel.stringResourceProvider!!,
                    loggedInUserProvider = viewModel.loggedInUserProvider!!,
                    displayLocation = IDisplayLocation.DisplayLocation.Browse,
                )
                Spacer(modifier = Modifier.height(5.dp))
                // allowAdsAtEndOfPagination is false, and the ad content builds an
                // AlternatingVerticalRowAdInsert for this row and position and invokes it.
                AdUtility.insertAd(
                    itemIndex = y,
                    adFrequency = item.category.ads_frequency,
                    lazyPagingItems = item,
                    allowAdsAtEndOfPagination = false,
                    adContent = {
                        AlternatingVerticalRowAdInsert(
                            index,
                            y,
                            viewModel,
                            item,
                        )()
                    }
                )
            }
        }
        item.defaultLoadStateListener()
    }
    // The visibility check runs for every content row that reaches this point, even ones without
    // items.
    CheckItemVisibility(viewModel, item)
}

/**
 * Draws a single row as a column: its header, a horizontal LazyRow of cards in the given
 * background colour, and the load-state listener. It then runs the visibility check.
 */
@Composable
private fun TestContentList(
    viewModel: BaseContentBrowseViewModel,
    content: ContentDetailRowContent,
    contentIndex: Int,
    contentLazyColumnBackgroundColor: Color
) {
    // The row's list state is remembered on first composition and stored on the row, so its
    // horizontal scroll position lives on the row object.
    if (!content.isLazyListStateInitialized()) {
        content.lazyListState = rememberLazyListState()
    }
    Modifier.fillMaxWidth()
    Column {
        // The row itself serves as the paging source for both the header and the card row.
        val lazyFeedItems: ILazyPagingItems<ISourceItem> =
            content
        ShowContentHeader(
            viewModel = viewModel,
            lazyFeedItems = lazyFeedItems,
            browseRowContent = content
        )
        // The view model must implement IDisplayVerticalListOfContentLists, IDisplayContent and
        // ISuppliesAdditionalAssets, and both providers must be non-null, or the casts and !!
        // throw.
        ShowContent(
            alternatingRowColor = contentLazyColumnBackgroundColor,
            viewModel = viewModel as IDisplayVerticalListOfContentLists,
            viewModelContentDisplay = viewModel as IDisplayContent,
            assets = viewModel as ISuppliesAdditionalAssets,
            stringResourceProvider = viewModel.stringResourceProvider!!,
            loggedInUserProvider = viewModel.loggedInUserProvider!!,
            lazyFeedItems = lazyFeedItems,
            rowLazyListState = content.lazyListState,
            sectionIndex = contentIndex,
            displayLocation = IDisplayLocation.DisplayLocation.Browse,
            section = content
        )
        content.defaultLoadStateListener()
    }
    CheckItemVisibility(viewModel as IDisplayVerticalListOfContentLists, content)
}

// Assigns each row its index in the list; paging rows without items get -1.
fun indexItemsInList(viewModel: BaseContentBrowseViewModel, contentList: List<ContentDetailRowContent>) {
    // Counts only the rows that take an index. Rows set to -1 do not advance it.
    var index = 0
    contentList.forEach { item ->
        if (!item.isAd && !item.isExplore && !item.isActionsDashboard && !item.isUniversalMore) {
            if (item != null && item.isLazyPagingItemsInitialized) {
                if (item.lazyPagingItemCount.hasItems()) {
                    item.inListIndex = index
                    index += 1
                } else {
                    item.inListIndex = -1
                }
            } else {
                item?.inListIndex = -1
            }
        } else {
            // Even if the item was filtered, set the index to keep them paired up.
            item.inListIndex = index
            index += 1
        }
    }
    // Clearing the flag stops ShowContentListInternal from renumbering on every composition.
    viewModel.listVisibilityChanged = false
}

@Composable
fun ShowQuizListInternal(viewModel: BaseContentBrowseViewModel) {
    if (!viewModel.isLazyListStateInitialized()) {
        viewModel.lazyListState = rememberLazyListState()
    }
    // The packs flow is collected in this composition. Its item count sets how many pack items the
    // column gets.
    val packInfo = viewModel.packs.collectAsLazyPagingItems()
    // The bottom padding is one card cell height plus 5dp, so the last pack can scroll clear of
    // that space.
    val defaultRowHeight: Dp = Constants.CARD_CELL_HEIGHT
    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.Transparent),
        state = viewModel.lazyListState,
        contentPadding = PaddingValues(
            top = 5.dp,
            bottom = defaultRowHeight + 5.dp
        )
    ) {
        // Only the first content row, if any, is drawn above the packs as index 0 on a transparent
        // background.
        val currItem = viewModel.contentList.firstOrNull()
        currItem?.let {
            item {
                TestContentList(
                    viewModel = viewModel,
                    content = it,
                    contentIndex = 0,
                    contentLazyColumnBackgroundColor = Color.Transparent
                )
            }
        }
        // The column has one item per pack position reported by the paging count, placeholders
        // included.
        items(count = packInfo.itemCount) { idx ->
            // A pack's header and the cards of its levels (an ad item: its ad cell); a placeholder
            // not loaded yet renders nothing.
            QuizListItemContent(idx, packInfo, viewModel)
        }
    }
}

/**
 * Shows the pack name in upper case under a header when the view model enables row headers.
 * Otherwise the row is empty.
 */
@Composable
fun ShowQuizHeader(
    viewModel: BaseContentBrowseViewModel,
    quiz: PackSourceItem
) {
    Row {
        if (viewModel.showRowHeaders) {
            CommonHeaderTextWithUnderscore(title = quiz.content.packResponse.name.uppercase())
        }
    }
}

@Composable
fun ShowContentHeader(viewModel: BaseContentBrowseViewModel, lazyFeedItems: ILazyPagingItems<ISourceItem>, browseRowContent: ContentDetailRowContent) {
    // Rows without items get no header, so empty sections never show a title.
    if (!lazyFeedItems.hasItems()) {
        return
    }

    if (viewModel.showRowHeaders) {

        val modifier = Modifier
            .padding(horizontal = 15.dp, vertical = 5.dp)
        Column(
            verticalArrangement = Arrangement.Top,
            modifier = modifier,
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
                modifier = Modifier,
            ) {
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top,
                    modifier = Modifier
                        .weight(1f),
                ) {
                    // substringAfter("My ") returns the whole title when it has no "My ", so
                    // "Favorites" stays "Favorites" and "My Badges" becomes "Badges". A null title
                    // becomes "", and a missing first name becomes "".
                    CommonHeaderTextWithUnderscore(
                        // On another user's profile the "My " prefix of the category title is replaced by the owner's name
                        title = if (viewModel.isOwnerProfile()) browseRowContent.category.title ?: "" else stringResource(
                            R.string.someone_category,
                            viewModel.accountUser?.firstName ?: "",
                            (browseRowContent.category.title ?: "").substringAfter("My ")
                        ),
                        color = browseRowContent.category.accentColor?.let { Utility.parseColorStringOrNull(it) }
                    )
                }
                // Like, share, favourite and comment buttons appear only when the row enables
                // them.
                if (browseRowContent.showHeaderSocialInteractions) {
                    CommonHeaderSocialInteractions(modifier = Modifier.height(IntrinsicSize.Min), item = browseRowContent)
                }
                // The overflow button passes the row itself to its onOverflowMenuAction.
                if (browseRowContent.showOverflowMenu) {
                    IconTextButton(
                        modifier = Modifier.height(IntrinsicSize.Min),
                        leadingIcon = Icons.Default.MoreVert,
                        text = "",
                        onClick = {
                            browseRowContent.onOverflowMenuAction(browseRowContent)
                        })
                }
                // See All rows never show the link button. Other rows show it when the icon flag
                // is set or the link text is non-blank. A null headerLinkAction makes the click do
                // nothing.
                if (!browseRowContent.isSeeAll && (browseRowContent.showHeaderLinkIcon || browseRowContent.headerLinkText.isNotBlank())) {
                    IconTextButton(
                        modifier = Modifier.height(IntrinsicSize.Min),
                        leadingIcon = null,
                        text = browseRowContent.headerLinkText,
                        textColor = LocalThemeTemplate.current.genericsTemplate().text,
                        contentPadding = PaddingValues(0.dp),
                        containerColor = Color.Transparent,
                        borderStrokeWidth = 1.dp,
                        cornerRadius = 1.dp,
                        paddingValues = PaddingValues(0.dp),
                        singleLine = false,
                        fillMaxWidth = false,
                        textFontSize = LocalThemeTemplate.current.contentBrowseTemplate()
                            .contentBrowseListRowTitleStyle.fontSize,

                        onClick = {
                            browseRowContent.headerLinkAction?.invoke()
                        })
                }
            }
        }
    }

}

/**
 * Draws the enabled social buttons for a row header, 10dp apart. Each button's click passes the
 * row, and the current Android context where needed, to the row's own action.
 */
@Composable
internal fun CommonHeaderSocialInteractions(modifier: Modifier = Modifier, item: ContentDetailRowContent) {
    val template = LocalThemeTemplate.current.socialButtonsTemplate()
    val context = LocalContext.current

    Row(
        modifier = modifier.padding(start = 0.dp, top = 0.dp, end = 0.dp), horizontalArrangement = Arrangement.spacedBy(10.dp, Alignment.Start)
        , verticalAlignment = Alignment.CenterVertically
    ) {
        if (item.showLikeButton) {
            IconTextButton(
                iconResUnpressed = template.likeButtonIconUnpressed,
                iconUnpressedColor = template.likeButtonIconUnpressedColor,
                iconResPressed = template.likeButtonIconPressed,
                iconPressed = item.isLiked,
                iconPressedColor = template.likeButtonIconPressedColor,
                iconButtonText = if (item.hideStatCounts) "" else item.likeCount.toString()
            ) {
                item.performLikeUnlike(item, context)
            }
        }

        if (item.showShareButton) {
            IconTextButton(
                iconResUnpressed = template.shareButtonIconUnpressed,
                iconUnpressedColor = template.shareButtonIconUnpressedColorNeutral,
                iconButtonText = if (item.hideStatCounts) "" else item.sharedCount.toString()
            ) {
                item.performShare(item, context)
            }
        }
        if (item.showFavoriteButton) {
            IconTextButton(
                iconResUnpressed = template.favoriteButtonIconUnpressed,
                iconUnpressedColor = template.favoriteButtonIconUnpressedColor,
                iconResPressed = template.favoriteButtonIconPressed,
                iconPressedColor = template.favoriteButtonIconPressedColor,
                iconPressed = item.isFavorite,
                iconButtonText = if (item.hideStatCounts) "" else item.favoriteCount.toString()
            ) {
                item.performFavoriteUnfavorite(item, context)
            }
        }
        if (item.showCommentButton) {
            IconTextButton(
                iconResUnpressed = template.commentButtonIconUnpressed,
                iconUnpressedColor = template.commentButtonIconUnpressedColorNeutral,
                iconButtonText = if (item.hideStatCounts) "" else item.commentCount.toString()
            ) {
                item.onCommentButtonClicked(item)
            }
        }
    }
}

@Composable
internal fun ShowContent(
    alternatingRowColor: Color = LocalThemeTemplate.current.contentBrowseTemplate().contentBrowseAlternatingRowColor2,
    viewModel: IDisplayVerticalListOfContentLists,
    viewModelContentDisplay: IDisplayContent,
    assets: ISuppliesAdditionalAssets? = null,
    stringResourceProvider: IStringResourceProvider,
    loggedInUserProvider: ILoggedInUserProvider,
    lazyFeedItems: ILazyPagingItems<ISourceItem>,
    rowLazyListState: LazyListState,
    sectionIndex: Int,
    displayLocation: IDisplayLocation.DisplayLocation,
    section: ContentDetailRowContent
) {
    // The horizontal row and its trailing spacer are added only when the paged count has items.
    // Otherwise this composable emits nothing.
    if (lazyFeedItems.lazyPagingItemCount.hasItems()) {
        // The row's own LazyListState is passed as the state, so the horizontal scroll position is
        // kept on the row object across recompositions.
        LazyRow(
            modifier = Modifier
                .fillMaxSize()
                .defaultMinSize(minHeight = 1.dp),
            rowLazyListState,
            contentPadding = PaddingValues(start = 5.dp, top = 0.dp, bottom = 5.dp, end = 5.dp),
            horizontalArrangement = Arrangement.spacedBy(5.dp)
        ) {
            // For each position, ShowContentItem is constructed with the row's providers and
            // colour and then invoked with the item scope and that position.
            items(lazyFeedItems.lazyPagingItemCount) { index ->
                ShowContentItem(
                    lazyFeedItems,
                    sectionIndex,
                    viewModel,
                    section,
                    viewModelContentDisplay,
                    displayLocation,
                    assets,
                    stringResourceProvider,
                    loggedInUserProvider,
                    alternatingRowColor
                ).invoke(this, index)
            }
        }
        // The 5dp gap below the card row appears only for rows that have items.
        Spacer(Modifier.height(5.dp))
    }
}
