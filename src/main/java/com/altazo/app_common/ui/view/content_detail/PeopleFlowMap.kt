/*
 * Presents a paged stream of UserEntity as a paged stream of ISourceItem for shared content lists.
 */
package com.altazo.app_common.ui.view.content_detail

import androidx.paging.PagingData
import com.altazo.app_common.datamodel.user.UserEntity
import com.altazo.common.compose.datamodel.interfaces.ISourceItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * 人
 */
internal class PeopleFlowMap(private val upstream: Flow<PagingData<UserEntity>>) :
    Flow<PagingData<ISourceItem>> {
    /**
     * Each collect starts its own upstream collection through a fresh PeopleMapCollector, which
     * converts each page set before forwarding it.
     */
    override suspend fun collect(collector: FlowCollector<PagingData<ISourceItem>>) {
        upstream.collect(PeopleMapCollector(collector))
    }
}
