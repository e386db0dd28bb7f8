/*
 * Generic adapter from a paged stream of any item type to PagingData of ISourceItem for topic
 * category lists.
 */
package com.altazo.app_common.ui.view.content_detail

import androidx.paging.PagingData
import com.altazo.common.compose.datamodel.interfaces.ISourceItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * 主题下的分类
 */
internal class TopicCategoryFlowMap<T : Any>(private val upstream: Flow<PagingData<T>>) :
    Flow<PagingData<ISourceItem>> {
    /**
     * T is passed through unchanged to TopicCategoryMapCollector, which does the actual
     * conversion.
     */
    override suspend fun collect(collector: FlowCollector<PagingData<ISourceItem>>) {
        upstream.collect(TopicCategoryMapCollector(collector))
    }
}
