/*
 * Pages custom lists from CustomListRepository for the Paging library. Each load reads the start
 * offset, search, sort, type, ownership and account settings from a CustomListSourceKey, asks the
 * repository for up to loadSize lists, wraps each in a CustomListSourceItem and returns a page
 * whose neighbouring keys are the current key shifted by the number of lists received. A refresh
 * restarts from a key rebuilt from the anchor page's stored keys.
 */
package com.altazo.app_common.paging.custom_list

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.altazo.app_common.repository.custom_list.CustomListRepository
import com.altazo.common.compose.datamodel.interfaces.ISourceItem
import com.altazo.sdk.enums.Ownership
import javax.inject.Inject

class CustomListSource @Inject constructor(
    private val customListRepository: CustomListRepository,
) : PagingSource<CustomListSourceKey, ISourceItem>() {

    override fun getRefreshKey(state: PagingState<CustomListSourceKey, ISourceItem>): CustomListSourceKey? {
        return state.anchorPosition?.let { anchorPosition ->
            val anchorPage = state.closestPageToPosition(anchorPosition)
            // The key comes from the anchor page itself: its nextKey minus its size, else its
            // prevKey plus its size. Null when there is no anchor or the page has no keys.
            anchorPage?.let { page ->
                page.nextKey?.minus(page.data.size)
                    ?: page.prevKey?.plus(page.data.size)
                }
        }
    }

    override suspend fun load(params: LoadParams<CustomListSourceKey>): LoadResult<CustomListSourceKey, ISourceItem> {
        // The first load has no key, so a default key supplies every setting.
        val sourceKey = params.key ?: CustomListSourceKey()
        sourceKey.run {
            val start = start
            val size = params.loadSize
            // Strings that valueOfOrNull cannot map are dropped, as is Ownership.NULL, so an
            // unknown or empty filter list sends no ownership filter.
            val filters = filters.mapNotNull { Ownership.valueOfOrNull(it) }.filter { it != Ownership.NULL }
            val searchKeyword = searchKeyword
            val albumTypes = albumTypes
            val sortField = sortField
            val descending = descending
            val accountId = accountId
            val createdContent = createdContent

            // A null repository result becomes an error result, which the Paging library reports
            // as a load error rather than an empty list.
            val result = customListRepository.fetchCustomListsOrNull(
                start = start,
                limit = size,
                keyword = searchKeyword,
                sortField = sortField,
                descending = descending,
                accountId = accountId,
                listTypes = albumTypes,
                ownershipFilters = filters,
                createdContent = createdContent,
            ) ?: return LoadResult.Error(Exception("No response from server"))

            val items = result.map {
                CustomListSourceItem(
                    content = it
                )
            }

            // An empty result is reported as an empty page with no further keys, so the end of
            // the list ends cleanly.
            return if (items.isEmpty()) {
                LoadResult.Page(data = items, prevKey = null, nextKey = null)
            } else {
                // Keys move by the number of lists received, not by loadSize: from start 40 with
                // 12 lists back, prevKey is minus(12) and nextKey plus(12); a page at start 0 has
                // no previous page.
                LoadResult.Page(
                    data = items,
                    prevKey = if (start == 0) null else sourceKey.minus(result.size),
                    nextKey = if (result.isNotEmpty()) sourceKey.plus(result.size) else null
                )
            }
        }
    }

    fun clearCache() {
    }
}
