package com.altazo.app_common.ui.view.content_detail

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.paging.compose.collectAsLazyPagingItems
import com.altazo.app_common.datamodel.content.Content

/**
 * The default look of a content row: its header title when the row shows one, then the row's
 * paged items in a column, one line with each item's title. The row keeps the collected items and
 * the list's scroll state.
 */
@Composable
fun ContentDetail_List(rowContent: ContentDetailRowContent) {
    rowContent.InitLazyListState()
    val items = remember(rowContent) { rowContent.content }.collectAsLazyPagingItems()
    rowContent.lazyPagingItems = items

    Column(modifier = Modifier.fillMaxWidth()) {
        if (rowContent.showHeader && rowContent.headerTitle.isNotBlank()) {
            Text(
                text = rowContent.headerTitle,
                style = MaterialTheme.typography.titleMedium,
                modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp)
            )
        }
        LazyColumn(state = rowContent.lazyListState) {
            items(count = items.itemCount) { index ->
                val content = items[index]?.content as? Content ?: return@items
                Text(
                    text = content.title,
                    modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp)
                )
            }
        }
    }
}
