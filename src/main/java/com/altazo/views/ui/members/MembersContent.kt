/*
 * Supplies a member list as paged data, with list-scroll state and paging-item handling delegated
 * to default implementations. Its constructor values form the first paging key, and each loaded
 * result's connection is wrapped as a swipe-to-reveal item.
 */
package com.altazo.views.ui.members

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.map
import com.altazo.app_common.datamodel.connections.Connection
import com.altazo.app_common.paging.member.MemberSource
import com.altazo.app_common.paging.member.MemberSourceKey
import com.altazo.app_common.repository.connection.ConnectionRepository
import com.altazo.app_common.ui.SwipeToRevealItem
import com.altazo.common.compose.ui.viewmodel.defaults.DefaultLazyListState
import com.altazo.common.compose.ui.viewmodel.defaults.DefaultLazyPagingItems
import com.altazo.common.compose.ui.viewmodel.interfaces.ILazyListState
import com.altazo.common.compose.ui.viewmodel.interfaces.ILazyPagingItems
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map

open class MembersContent(
    var index: Int,
    val connectionRepository: ConnectionRepository?,
    private val accountId: Long,
    private val contentId: Long,
    private val pending: Boolean,
    private val start: Int,
    val filters: List<String>,
    val memberSource: MemberSource?,
    val keyword: String,
) : ILazyListState by DefaultLazyListState(),
    ILazyPagingItems<SwipeToRevealItem<Connection>> by DefaultLazyPagingItems() {
    private val modificationEvents = MutableStateFlow<List<Connection>>(emptyList())

    /**
     * The getter builds a new Pager on every read, so each read pages from the start key again.
     * The first load requests 30 items and later loads 10 each, so the second load begins after
     * item 30.
     */
    open val connections: Flow<PagingData<SwipeToRevealItem<Connection>>>
        get() =
            Pager(config = PagingConfig(pageSize = 10, initialLoadSize = 30), initialKey = MemberSourceKey(accountId, contentId, start, pending, filters, keyword)) {
                // The Pager runs this factory each time it needs a source, and a null repository
                // throws here.
                MemberSource(connectionRepository!!)
            }.flow.map { pagingData ->
                pagingData.map { SwipeToRevealItem(it.connection) }
            }

    fun onViewEvent(connection: Connection) {
    }
}
