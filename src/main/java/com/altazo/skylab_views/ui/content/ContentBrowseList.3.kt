package com.altazo.skylab_views.ui.content

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.altazo.app_common.datamodel.appconfig.HardcodedCategoryAdResponse
import com.altazo.app_common.ui.view.content_detail.ContentDetailRowContent
import com.altazo.app_common.ui.view.explore.UniversalExplore
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate
import com.altazo.skylab_views.ui.widget.ActionsDashboardWidget
import com.altazo.views.ui.widget.universalmorewidget.UniversalMoreWidgetView
import com.altazo.views.ui.widget.universalmorewidget.UniversalMoreWidgetViewModel

@Composable
fun ShowGridSectionContentRows(viewModel: BaseContentBrowseViewModel) {
  val lazyGridState = rememberLazyGridState()
  LazyVerticalGrid(
    modifier = Modifier
      .fillMaxSize()
      .background(LocalThemeTemplate.current.contentBrowseTemplate().contentBrowseBackgroundColor),
    columns = GridCells.Fixed(2),
    contentPadding = PaddingValues(top = 0.dp, bottom = 0.dp),
    state = lazyGridState
  ) {
    // Each section adds its own grid items, so the two fixed columns are filled in list order
    // across sections.
    viewModel.contentList.forEachIndexed { index, content ->
      ShowAlternatingGridSection(viewModel, content, index)
    }
  }
}

@Composable
fun ShowMultiSectionContentRows(viewModel: BaseContentBrowseViewModel) {
  val layoutType =
    HardcodedCategoryAdResponse.LayoutType.valueOfOrNull(viewModel.hardcodedCategoryAds.layoutType)

  LazyColumn(
    modifier = Modifier
      .fillMaxSize()
      .background(LocalThemeTemplate.current.contentBrowseTemplate().contentBrowseBackgroundColor),
    contentPadding = PaddingValues(top = 0.dp, bottom = 0.dp),
    state = viewModel.lazyListState,
    verticalArrangement = Arrangement.spacedBy(0.dp)
  ) {
    when (layoutType) {
      HardcodedCategoryAdResponse.LayoutType.Vertical -> {
        viewModel.contentList.forEachIndexed { index, content ->
          ShowVerticalContent(viewModel, content, index)
        }
      }
      HardcodedCategoryAdResponse.LayoutType.None -> {
        viewModel.contentList.forEachIndexed { index, content ->
          val layoutType = content.category.layoutConfig?.layoutType
          // Per-category layout string: only an exact "vertical" gets the alternating row, and a
          // missing layoutConfig falls to the default item.
          if (layoutType == "vertical") {
            ShowAlternatingVerticalRow(viewModel, content, index)
          } else {
            item { ContentBrowseItemContent(viewModel, content, index) }
          }
        }

      }
      // The early return also skips the trailing 50.dp spacer, so an unrecognised layout type
      // yields a list with no items at all.
      null -> {
        // Unknown layout type: the list stays empty
        return@LazyColumn
      }
    }
    item { Spacer(Modifier.height(50.dp)) }
  }
}

/**
 * Adds one or more lazy items for a single content row. The order of checks matters: an ad row is
 * emitted only when it is also a valid ad, and an invalid ad falls through to the explore, more
 * and dashboard checks before reaching the generic vertical list.
 */
fun LazyListScope.ShowVerticalContent(
  viewModel: BaseContentBrowseViewModel,
  item: ContentDetailRowContent,
  index: Int
) {
  if (item.isAd() && item.isValidAd()) {
    item {
      AlternatingBackground(item) {
        VerticalAdContent(index, viewModel, item)
      }
      Spacer(Modifier.height(5.dp))
    }
  } else if (item.isExplore()) {
    val exploreWidgetButtonSizes = viewModel.exploreOptions.exploreWidgetButtonSizes
    // Sizes are read once when the items are built and treated as dp, so 120 by 40 points becomes
    // a 120.dp by 40.dp button.
    val width: Int = exploreWidgetButtonSizes.widthPoints
    val height: Int = exploreWidgetButtonSizes.heightPoints
    item {
      UniversalExplore(
        modifier = Modifier
          .fillMaxWidth()
          .padding(horizontal = 15.dp, vertical = 10.dp),
        exploreWidgetButtonSize = DpSize(width = width.dp, height = height.dp),
        contentPadding = PaddingValues(vertical = 15.dp),
        viewModel = viewModel,
        content = item,
        onNavigateTo = {
          if (it.isNotEmpty()) {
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
  } else if (item.isUniversalMore()) {
    item {
      // The view model is resolved inside the item, and its fields are reassigned on every
      // recomposition from the current row, so it always reflects this row's data.
      val universalMoreWidgetViewModel: UniversalMoreWidgetViewModel = hiltViewModel()
      universalMoreWidgetViewModel.navigationSettings = viewModel.navigationSettings
      universalMoreWidgetViewModel.title = item.universalMoreWidgetOrder?.title
      // Inactive entries are dropped before sorting; when either order or its items is null, the
      // widget gets an empty list instead of null.
      universalMoreWidgetViewModel.moreOptions = item.moreWidgetOrderItem?.items?.filter {
        it.active
      }?.sortedWith(ContentBrowseListComparator()) ?: listOf()
      universalMoreWidgetViewModel.exploreWidgetButtonSize = item.exploreWidgetButtonSize

      UniversalMoreWidgetView(
        modifier = Modifier
          .fillMaxWidth()
          .padding(horizontal = 15.dp, vertical = 5.dp), viewModel = universalMoreWidgetViewModel
      )
    }
  } else if (item.isActionsDashboard()) {
    item {
      ActionsDashboardWidget(navigationSettings = viewModel.navigationSettings)
      Spacer(Modifier.height(5.dp))
    }
  } else {
    VerticalContentList(viewModel, item, index)
  }
}
