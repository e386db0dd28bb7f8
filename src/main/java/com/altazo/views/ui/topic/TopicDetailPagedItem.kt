/*
 * Renders one paged asset row of the topic detail list. It fetches the entry at the given index,
 * draws it as topic post content with its parsed metadata and adds a spacer below it. Reaching the
 * final index also flags the view model that content has loaded.
 */
package com.altazo.views.ui.topic

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.paging.compose.LazyPagingItems
import com.altazo.app_common.datamodel.asset.AssetEntity

class TopicDetailPagedItem(
    private val lazyPagingItems: LazyPagingItems<AssetEntity>,
    private val viewModel: BaseTopicDetailViewModel,
)  {

    @Composable
    fun LazyItemScope.invoke(index: Int) {
        val context = LocalContext.current
        // Indexing LazyPagingItems records the access so paging can load further pages; the result
        // is null for a placeholder that has not loaded yet.
        val assetEntity = lazyPagingItems[index]

        if (assetEntity != null) {
            renderTopicPostContent(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 10.dp),
                viewModel = viewModel,
                asset = assetEntity,
                assetExtraInfo = assetEntity.metadataObj()
            )
            Spacer(modifier = Modifier.padding(5.dp))
        }

        // Reaching the last loaded item marks the view content as loaded
        if (index == (lazyPagingItems.itemCount - 1)) {
            viewModel.viewContentLoaded = true
        }
    }
}
