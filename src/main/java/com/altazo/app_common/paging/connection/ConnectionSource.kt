package com.altazo.app_common.paging.connection

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.altazo.app_common.datamodel.connections.Connection
import com.altazo.app_common.repository.connection.ConnectionRepository
import com.altazo.sdk.enums.ConnectionApiMap
import javax.inject.Inject

/**
 * Offset-based paging source: each key carries a start index, and neighbouring keys are derived by
 * adding or subtracting the size of the page just loaded.
 */
open class ConnectionSource @Inject constructor(
    private val connectionRepository: ConnectionRepository
) : PagingSource<ConnectionSourceKey, ConnectionSourceItem>() {
    /**
     * Counts consecutive empty loads; shared across all loads of this instance and reset only when
     * a non-empty page arrives.
     */
    var retryTest = 0
    val MAX_RETRIES = 3

    /** The key of the list this source pages (its account and filters, from its start), given by its maker. */
    var listKey: ConnectionSourceKey? = null

    override fun getRefreshKey(state: PagingState<ConnectionSourceKey, ConnectionSourceItem>): ConnectionSourceKey? {
        // Refresh loads the list again from its start, with its account and filters: after a change (an
        // accepted request) the old pages' offsets no longer hold, and a neighbour page's key is no page's
        // start (a short last page's prevKey pointed past the end, and its empty prepends never ended)
        return listKey
    }

    override suspend fun load(params: LoadParams<ConnectionSourceKey>): LoadResult<ConnectionSourceKey, ConnectionSourceItem> {
        val key = params.key ?: ConnectionSourceKey()

        var connections = mutableListOf<Connection>()

        // Unknown filter names are dropped; an empty result becomes null so no connection filter
        // is sent rather than an empty one.
        val albumTypes = key.filters.mapNotNull { f -> ConnectionApiMap.valueOfOrNull(f) }.let { t ->
            if (t.isEmpty()) {
                null
            } else {
                t
            }
        }

        // The cache key is accountId plus filters only, so every page of one query shares it
        // regardless of start.
        val keyString = key.toString()
        val accountId = key.accountId

        val result = connectionRepository.fetchConnectionList(
            key = keyString,
            accountId = accountId,
            start = key.start,
            limit = params.loadSize,
            filters = albumTypes
        )

        connections.addAll(result)

        val items = connections.map { c ->
            ConnectionSourceItem(c)
        }

        // An empty page ends the list
        if (connections.isEmpty() && retryTest++ < MAX_RETRIES) {
            return LoadResult.Page(data = items, prevKey = null, nextKey = null)
        }

        if (connections.size > 0) {
            retryTest = 0
        }

        return LoadResult.Page(
            data = items,
            prevKey = if (key.start == 0) {
                null
            } else {
                // Steps back by this page's size, e.g. start 40 with 20 results gives 20; a
                // smaller final page shifts the earlier offset.
                key.minus(connections.size)
            },
            nextKey = if (connections.size > 0) {
                key.plus(connections.size)
            } else {
                null
            }
        )
    }
}
