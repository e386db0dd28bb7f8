/*
 * Forwards each upstream PagingData after converting its items into topic content items.
 */
package com.altazo.app_common.ui.view.content_detail

import androidx.paging.PagingData
import androidx.paging.map
import com.altazo.app_common.datamodel.topic.TopicEntity
import com.altazo.app_common.paging.content.ContentSourceItem
import com.altazo.common.compose.datamodel.interfaces.ISourceItem
import kotlinx.coroutines.flow.FlowCollector

internal class TopicCategoryMapCollector<T : Any>(private val collector: FlowCollector<PagingData<ISourceItem>>) :
    FlowCollector<PagingData<T>> {
    override suspend fun emit(value: PagingData<T>) {
        // Precondition: every upstream item must be a TopicEntity at runtime, because
        // topicCategoryMapper casts to it; any other type throws ClassCastException when that item
        // is mapped during page loading.
        collector.emit(value.map { topicCategoryMapper(it) })
    }
}

/**
 * One topic row of the page as a content item.
 */
private fun topicCategoryMapper(item: Any): ISourceItem =
    ContentSourceItem(content = TopicEntity.toContent(item as TopicEntity))
