/*
 * Receives each PagingData of users from upstream and forwards a converted copy downstream,
 * converting item by item through PeopleSourceItemMapper.
 */
package com.altazo.app_common.ui.view.content_detail

import androidx.paging.PagingData
import androidx.paging.map
import com.altazo.app_common.datamodel.user.UserEntity
import com.altazo.common.compose.datamodel.interfaces.ISourceItem
import kotlinx.coroutines.flow.FlowCollector

internal class PeopleMapCollector(private val collector: FlowCollector<PagingData<ISourceItem>>) :
    FlowCollector<PagingData<UserEntity>> {
    override suspend fun emit(value: PagingData<UserEntity>) {
        // PagingData.map runs the transform lazily, per item as pages load, not during this emit.
        collector.emit(value.map { PeopleSourceItemMapper(it) })
    }
}
