package com.altazo.skylab_views.ui.content

import androidx.compose.animation.Crossfade
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.paging.compose.collectAsLazyPagingItems

import com.altazo.app_common.datamodel.appconfig.HardcodedCategoryAdResponse
import com.altazo.common.compose.datamodel.analytics.Type
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate
import com.altazo.skylab_views.R

@Composable
fun ContentBrowseContentInternal(
    viewModel: BaseContentBrowseViewModel
) {
    when (viewModel.type) {
        // Quiz lists skip collecting paging items here.
        Type.Quiz -> ShowQuizListInternal(viewModel)
        else -> {
            // Rows marked as not content never get paging items collected; other rows are
            // collected again only when they report they need it.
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
    // The list state is remembered only on the first composition and then kept on the view model,
    // so scroll position is shared with whatever reads it there.
    if (!viewModel.isLazyListStateInitialized) {
        viewModel.lazyListState = rememberLazyListState()
    }

    // a deleted activity is removed from the cache and the list is refreshed
    if (viewModel.deletedActivity != null) {
        // The deleted activity is cleared after the refresh, so the cache removal and refresh
        // happen once per deletion rather than on every recomposition.
        viewModel.deletedActivity?.let {
            viewModel.activityRepository?.removeFromCache(it)
        }
        viewModel.refresh()
        viewModel.deletedActivity = null
    }

    // index the list of all rows in the list by content index
    if (viewModel.listVisibilityChanged) {
        indexItemsInList(viewModel, viewModel.contentList)
    }

    // check content list state
    val hardcodedAdInfo = HardcodedCategoryAdResponse.LayoutType.valueOfOrNull(viewModel.hardcodedCategoryAds.layoutType)
    // Rows marked as not content are excluded, so a list holding only those rows counts as empty
    // and shows the zero state.
    val contentSections = viewModel
        .contentList
        .filter { it.isNotContent.not() }

    // zero state only if there are no content sections, or if all content sections have no list index,
    // have attempted to load and are not loading; while refreshing the list is kept
   val zeroState = (contentSections.isEmpty() || contentSections.all { it.inListIndex == -1 && it.loadAttempted && it.isNotLoading }) && !viewModel.isRefreshing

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
            // A single section still goes to the multi-section layout when the hardcoded category
            // ads use the vertical layout, since an unknown or missing ad layout type gives null
            // and falls through to the single-section branch.
            contentSections.size <= 1 && hardcodedAdInfo != HardcodedCategoryAdResponse.LayoutType.Vertical -> {
                ShowSingleSectionContentRows(viewModel)
            }
            else -> {
                ShowMultiSectionContentRows(viewModel)
            }
        }
    }
}

@Composable
private fun ShowZeroState(
    modifier: Modifier = Modifier,
    model: BaseContentBrowseViewModel
) {
    // Only badges have a zero-state view; every other type shows nothing in the zero state.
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
    val content = viewModel.contentList.filter { row -> !row.isNotContent }.firstOrNull()
    val layoutConfig = content
        ?.category
        ?.layoutConfig
    // With no content row or no layout config the section defaults to "horizontal", so it is shown
    // as a grid; any layout type other than "vertical" or "horizontal" renders nothing.
    when (layoutConfig?.layoutType ?: "horizontal") {
        "vertical" -> ShowMultiSectionContentRows(viewModel = viewModel)
        "horizontal" -> ShowGridSectionContentRows(viewModel = viewModel)
        else -> {}
    }
}
