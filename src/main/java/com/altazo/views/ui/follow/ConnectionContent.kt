/*
 * Supplies one paged list of connections for an account through ConnectionSource, together with
 * list scroll state and paging items that it takes by delegation from the default implementations.
 * The pager is built once per instance, keyed by the account id and filters given at construction.
 */
package com.altazo.views.ui.follow

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData

import com.altazo.app_common.paging.connection.ConnectionSource
import com.altazo.app_common.paging.connection.ConnectionSourceItem
import com.altazo.app_common.paging.connection.ConnectionSourceKey
import com.altazo.app_common.repository.connection.ConnectionRepository
import com.altazo.common.compose.ui.viewmodel.defaults.DefaultLazyListState
import com.altazo.common.compose.ui.viewmodel.defaults.DefaultLazyPagingItems
import com.altazo.common.compose.ui.viewmodel.interfaces.ILazyListState
import com.altazo.common.compose.ui.viewmodel.interfaces.ILazyPagingItems

import kotlinx.coroutines.flow.Flow

/**
 * The filters and account id are fixed once the pager is built, so showing a different set of
 * connections needs a new instance.
 */
open class ConnectionContent(
    var index: Int,
    val connectionRepository: ConnectionRepository?,
    private val accountId: Long,
    val filters: List<String>,
) : ILazyListState by DefaultLazyListState(),
    ILazyPagingItems<ConnectionSourceItem> by DefaultLazyPagingItems<ConnectionSourceItem>(){

    // One pager for this content: the list collects it in every composition (a new one each time
    // would start the loading over without end)
    open val connections: Flow<PagingData<ConnectionSourceItem>> by lazy {
        // Pages hold 5 items after a first load of 30, so the opening fetch covers six pages.
        Pager(
            PagingConfig(pageSize = 5, initialLoadSize = 30),
            initialKey = ConnectionSourceKey(
                accountId = accountId,
                filters = filters,
            )
        ) {
            // The pager calls this block whenever it needs a fresh source, for example after
            // invalidation, and each source gets a listKey equal to the initial key.
            // connectionRepository must be non-null by then or the !! throws.
            ConnectionSource(
                connectionRepository!!
            ).also { it.listKey = ConnectionSourceKey(accountId = accountId, filters = filters) }
        }.flow
    }

}
