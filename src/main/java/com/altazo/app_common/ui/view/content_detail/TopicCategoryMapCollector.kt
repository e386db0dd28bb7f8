package com.altazo.app_common.ui.view.content_detail

import androidx.paging.PagingData
import androidx.paging.map
import com.altazo.common.compose.datamodel.interfaces.ISourceItem
import kotlinx.coroutines.flow.FlowCollector

internal class TopicCategoryMapCollector<T>(private val collector: FlowCollector<PagingData<ISourceItem>>) :
    FlowCollector<PagingData<T>> {
    /**
     * Generic over T; every item goes through topicCategoryMapper, which must accept any T this
     * collector receives.
     */
    override suspend fun emit(value: PagingData<T>) {
        collector.emit(value.map { topicCategoryMapper(it) })
    }
}
