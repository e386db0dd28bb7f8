/*
 * Builds the topic detail screen as one LazyColumn bound to the given list state. It adds a header
 * image only when the template asks for it, then title, body and comments items, then a section
 * picked by the content type. Category content gets a category item, and topics, channels and
 * trainings get a content item. Their posts get one paged asset row per loaded item plus a
 * trailing end marker. Any other type adds nothing after the comments.
 */
package com.altazo.views.ui.topic

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.altazo.common.compose.datamodel.analytics.Type
import com.altazo.common.compose.ui.theme.templates.views.contentdetail.TopicDetailTemplate

internal class TopicDetailListContent(
    private val lazyListState: LazyListState,
    private val topicDetail: TopicDetailTemplate,
    private val viewModel: BaseTopicDetailViewModel,
    private val contentPadding: PaddingValues
): ComposableUiKitContent {
    @Composable
    override operator fun invoke() = with(viewModel) {
        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            state = lazyListState
        ) {

            // showHeaderImage comes from the template, not the view model, so the same content can
            // render with or without a header.
            if (topicDetail.showHeaderImage) {
                item {
                    with(TopicDetailHeaderImageItem(viewModel)) { invoke() }
                }
            }

            item {
                TopicDetailTitleItem(viewModel)
            }

            item {
                TopicDetailBodyItem(viewModel, contentPadding)
            }

            item {
                TopicDetailCommentsItem(viewModel, contentPadding)
            }

            // The when is evaluated while the list is built, so a change of content.type rebuilds
            // which section follows the comments.
            when (content.type) {
                Type.TopicCategory -> {
                    item { TopicDetailCategoryItem(viewModel, contentPadding) }
                }
                Type.Topic,
                Type.Channel,
                Type.Training -> {
                    item { TopicDetailContentItem(viewModel, contentPadding) }
                }
                Type.TopicPost,
                Type.ChannelPost,
                Type.TrainingPost -> {
                    if (isLazyAssetListInitialized) {
                        val items = lazyPagingItems
                        // items(count, ...) calls TopicDetailAssetItems for each index from 0 to
                        // itemCount - 1; when itemCount is zero, no rows are added.
                        items(items.itemCount, itemContent = TopicDetailAssetItems(items, viewModel))
                        // The end marker is added only once viewContentLoaded is true, so it
                        // cannot report an end of list before that.
                        if (viewContentLoaded) {
                            // Reaching this trailing item means the list was scrolled to its end
                            item {
                                // This runs each time the trailing item composes, so the flag is
                                // set and checkAllComplete is called again on every recomposition
                                // of that item.
                                didScrollToEnd = true
                                checkAllComplete(items)
                            }
                        }
                    }
                }
                else -> Unit
            }
        }
    }
}
