package com.altazo.app_common.ui.view.content_detail

import androidx.paging.PagingData
import androidx.paging.map
import com.altazo.app_common.paging.custom_list.CustomListContentEntity
import com.altazo.common.compose.datamodel.interfaces.ISourceItem
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps each page of custom list entities to source items and forwards it downstream.
 */
class CustomListContentCollector constructor(
    private val collector: FlowCollector<PagingData<ISourceItem>>
) : FlowCollector<PagingData<CustomListContentEntity>> {
    /**
     * PagingData.map is lazy, so entities are converted only as pages load; an empty page passes
     * through unchanged.
     */
    override suspend fun emit(value: PagingData<CustomListContentEntity>) {
        collector.emit(value.map(CustomListContentSourceMapper()))
    }
}
