package com.altazo.app_common.paging.member

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.altazo.app_common.datamodel.connections.Connection
import com.altazo.app_common.repository.connection.ConnectionRepository
import javax.inject.Inject

class MemberSource  @Inject constructor(private val connectionRepository: ConnectionRepository): PagingSource<MemberSourceKey, MemberSourceItem>() {

    val MAX_RETRIES = 3
    var retryTest = 0

    override fun getRefreshKey(state: PagingState<MemberSourceKey, MemberSourceItem>): MemberSourceKey? {

        return state.anchorPosition?.let { anchorPosition ->
            val anchorPage = state.closestPageToPosition(anchorPosition)
            // The anchor page's own nextKey minus its size, or its prevKey (which is its start),
            // gives the anchor's start, so a refresh reloads the anchor page itself.
            anchorPage?.let { page ->
                page.nextKey?.minus(page.data.size) ?: page.prevKey
            }
        }
    }

    override suspend fun load(params: LoadParams<MemberSourceKey>): LoadResult<MemberSourceKey, MemberSourceItem> {
        val key = params.key ?: MemberSourceKey()
        // A prepend key marks where the following page starts, so the rows just before it are loaded.
        val fetchSize = if (params is LoadParams.Prepend) minOf(key.start, params.loadSize) else params.loadSize
        val pageKey = if (params is LoadParams.Prepend) key.minus(fetchSize) else key

        val responseList = mutableListOf<Connection>()

            // The key's text is passed as the first argument; it carries accountId, filters and
            // pending but not start or keyword.
            val response =  connectionRepository.fetchMembersList("${pageKey}", pageKey.accountId, pageKey.contentId, pageKey.pending, pageKey.start, fetchSize, pageKey.keyword)
            response.let {
                responseList.addAll(it)
            }

        val items = responseList.map{ MemberSourceItem(it) }

        // An empty page ends the list
        if(responseList.isEmpty() && retryTest++ < MAX_RETRIES )
            return LoadResult.Page(data = items, prevKey = null, nextKey = null)
        else if(responseList.size > 0)
            retryTest = 0

        return LoadResult.Page(
            items,
            if (pageKey.start == 0) null else pageKey,
            if(responseList.size > 0) pageKey.plus(responseList.size) else null
        )
    }
}
