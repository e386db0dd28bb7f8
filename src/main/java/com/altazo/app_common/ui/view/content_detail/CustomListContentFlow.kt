package com.altazo.app_common.ui.view.content_detail

import androidx.paging.PagingData
import com.altazo.app_common.paging.custom_list.CustomListContentEntity
import com.altazo.common.compose.datamodel.interfaces.ISourceItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Exposes a flow of custom list entity pages as a flow of source item pages.
 */
class CustomListContentFlow constructor(
    private val source: Flow<PagingData<CustomListContentEntity>>
) : Flow<PagingData<ISourceItem>> {
    /**
     * Nothing is collected until a caller collects this flow, and each collect starts a fresh
     * collection of the source.
     */
    override suspend fun collect(collector: FlowCollector<PagingData<ISourceItem>>) {
        // Cancellation and exceptions from the source or downstream propagate through this call
        // unchanged.
        source.collect(CustomListContentCollector(collector))
    }
}
