package com.altazo.views.ui.topic

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.altazo.common.compose.datamodel.analytics.Type
import com.altazo.common.compose.ui.theme.templates.views.contentdetail.TopicDetailTemplate

/**
 * The topic detail screen as one list: the header image (when the theme shows it), the title and
 * rating, the description, then the part that fits the content's type: the topic's items for a
 * topic, channel or training, and the paged assets for a post. Reaching the end of a loaded post
 * marks it as scrolled to the end and rechecks its completion.
 */
@Composable
fun TopicDetailInternalContent(
    lazyListState: LazyListState,
    style: TopicDetailTemplate,
    viewModel: BaseTopicDetailViewModel,
    contentPadding: PaddingValues
) {
    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        state = lazyListState
    ) {
        if (style.showHeaderImage) {
            item { HeaderImage(viewModel) }
        }
        item { TopicDetailTitleAndRating(viewModel, contentPadding) }
        item { topicDetailDetails(viewModel, contentPadding) }

        when (viewModel.content.type) {
            Type.Topic,
            Type.Channel,
            Type.Training -> {
                item { topicListItems(viewModel, contentPadding) }
            }
            Type.TopicPost,
            Type.ChannelPost,
            Type.TrainingPost -> {
                if (viewModel.isLazyAssetListInitialized) {
                    val lazyPagingItems = viewModel.lazyPagingItems
                    items(count = lazyPagingItems.itemCount) { index ->
                        lazyPagingItems[index]?.let { asset ->
                            renderTopicPostContent(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(horizontal = 10.dp),
                                viewModel = viewModel,
                                source = asset,
                                sourceItem = asset.metadataObj()
                            )
                            Spacer(modifier = Modifier.padding(5.dp))
                        }
                        if (index == lazyPagingItems.itemCount - 1) {
                            viewModel.viewContentLoaded = true
                        }
                    }
                    if (viewModel.viewContentLoaded) {
                        item {
                            viewModel.didScrollToEnd = true
                            viewModel.checkAllComplete(lazyPagingItems)
                        }
                    }
                }
            }
            else -> Unit
        }
    }
}
