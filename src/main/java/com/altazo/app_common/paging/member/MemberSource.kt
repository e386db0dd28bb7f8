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
            val anchorIndex = state.pages.indexOf(anchorPage)
            // Uses the next page's prevKey first, then the previous page's nextKey, so a refresh
            // reloads around the anchor rather than from the start.
            val nextPage = state.pages.getOrNull(anchorIndex + 1)?.prevKey
            if (nextPage != null) {
                return@let nextPage
            }
            val prevPage = state.pages.getOrNull(anchorIndex - 1)?.nextKey
            if (prevPage != null) {
                return@let prevPage
            }
            return@let null
        }
    }

    override suspend fun load(params: LoadParams<MemberSourceKey>): LoadResult<MemberSourceKey, MemberSourceItem> {
        val key = params.key ?: MemberSourceKey()

        val responseList = mutableListOf<Connection>()

            // The key's text is passed as the first argument; it carries accountId, filters and
            // pending but not start or keyword.
            val response =  connectionRepository.fetchMembersList("${key}", key.accountId, key.contentId, key.pending, key.start, params.loadSize, key.keyword)
            response.let {
                responseList.addAll(it)
            }

        val items = responseList.map{ MemberSourceItem(it) }

        // An empty page is reported as an error so paging retries, up to MAX_RETRIES times in a row
        if(responseList.isEmpty() && retryTest++ < MAX_RETRIES )
            return LoadResult.Error(Exception("Error loading Connections"))
        else if(responseList.size > 0)
            retryTest = 0

        return LoadResult.Page(
            items,
            if (key.start == 0) null else key.minus(responseList.size),
            if(responseList.size > 0) key.plus(responseList.size) else null
        )
    }
}
