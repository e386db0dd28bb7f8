package com.altazo.app.ui.scores

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import androidx.paging.compose.collectAsLazyPagingItems
import com.altazo.common.calendar.ICalendarViewModel
import com.altazo.views.ui.filter.IFilterViewModel
import com.altazo.views.ui.search.ISearchViewModel
import com.altazo.views.ui.search.SearchBarAndFilter

/**
 * Stateless composable that renders the search bar, calendar item and scores rows.
 */
@Suppress("KotlinConstantConditions")
internal class ScoresListColumnContent(
    private val viewModel: IScoresListViewModel,
) {
    @Composable
    operator fun invoke() {
        // Copying the property to a local lets the smart casts below to ISearchViewModel,
        // IFilterViewModel and ICalendarViewModel apply, which a class property would not allow.
        val viewModel = viewModel
        Column(modifier = Modifier.fillMaxSize()) {
            if (viewModel is ISearchViewModel) {
                // The search bar is drawn above the list so its dropdown or filter overlay is not
                // covered by the scrolling rows.
                Box(Modifier.zIndex(1f)) {
                    SearchBarAndFilter(viewModel = viewModel) {
                        // Before the filter opens, every filterable is refreshed from the view
                        // model so it shows the current selection.
                        if (viewModel is IFilterViewModel) {
                            viewModel.filterables.forEach {
                                it.updateFilter(viewModel)
                            }
                            viewModel.showFilter = true
                        }
                    }
                }
            }
        // The rows' paged items are collected here, as the browse list does, not inside their list
        // items: collected there, a row below the calendar got its items only once laid out, so it
        // was laid out empty, at no height, at the list's end, and never measured again.
        viewModel.contentList.forEach { content ->
            if (content.doesLazyPagingNeedRecollected()) content.lazyPagingItems = content.content.collectAsLazyPagingItems()
        }
        // weight(1f) gives the list whatever height the search bar leaves, so the list scrolls
        // instead of pushing past the screen.
        LazyColumn(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f),
            state = viewModel.lazyListState,
            contentPadding = PaddingValues(
                horizontal = 0.dp,
                vertical = 0.dp
            ),
            verticalArrangement = Arrangement.spacedBy(5.dp)
        ) {
            // When present, the calendar is always the first item, ahead of all content rows.
            if (viewModel is ICalendarViewModel) {
                item {
                    ScoresListViewItem(viewModel, viewModel)
                }
            }
            viewModel.contentList.forEachIndexed { index, content ->
                item {
                    // Each row gets its own list state once, created inside the item so it is
                    // remembered with that item; later recompositions reuse it rather than
                    // resetting scroll position.
                    if (!content.isLazyListStateInitialized()) {
                        content.lazyListState = rememberLazyListState()
                    }
                    ShowRow(model = viewModel,
                        content = content,
                        items = content,
                        rowIndex = index)
                }
            }
        }
        }
    }
}
