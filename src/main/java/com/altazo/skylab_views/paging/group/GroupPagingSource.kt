/*
 * Pages groups out of the content repository by offset: each load asks for params.loadSize items
 * of the group list types, starting at key.start, and maps each Content to a Group. The key also
 * carries the account, keyword, filters and excluded album ids. Neighbouring keys are made by
 * shifting start by the number of items returned. A counter on the instance tracks empty loads in
 * a row.
 */
package com.altazo.skylab_views.paging.group

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.altazo.app_common.datamodel.content.Content
import com.altazo.app_common.datamodel.general.Constants
import com.altazo.app_common.repository.content.ContentRepository
import com.altazo.white_label.data_model.Group

class GroupPagingSource(
    private val contentRepository: ContentRepository
) : PagingSource<GroupSourceKey, Group>() {

    /**
     * Limits how many empty loads in a row take the first branch of load's when.
     */
    val MAX_RETRIES = 3

    /**
     * False, so Paging treats a key used for two loads as an error rather than a valid repeat.
     */
    override val keyReuseSupported: Boolean
        get() = false

    override fun getRefreshKey(state: PagingState<GroupSourceKey, Group>): GroupSourceKey? {

        return state.anchorPosition?.let {anchorPosition ->
            val anchorPage = state.closestPageToPosition(anchorPosition)
            // Rebuilds the anchor page's key from its own keys: its nextKey minus its size, else
            // its prevKey plus its size.
            anchorPage?.let { page -> page.nextKey?.minus(page.data.size) ?: page.prevKey?.plus(page.data.size) }
        }
    }

    /**
     * Counts empty loads in a row and is reset to 0 once a load returns items; it lives on this
     * instance and is shared by all its loads.
     */
    var retryTest = 0

    override suspend fun load(params: LoadParams<GroupSourceKey>): LoadResult<GroupSourceKey, Group> {

        // With no key, the first load uses the default key: start 0, account -1, empty keyword and
        // empty lists.
        val key = params.key ?: GroupSourceKey()
        val contents = mutableListOf<Content>()

        // Requests both the old and the current group list content types in one call.
        val listTypes = listOf(Constants.LIST_CONTENT_TYPE_GROUPS_OLD, Constants.LIST_CONTENT_TYPE_GROUPS)
        contents.addAll(
            contentRepository.fetchContentList(
                key.accountId, start = key.start, limit = params.loadSize, contentTypes = listTypes, filters = key.filters, excludeAlbumIds = key.excludeAlbumsId, keyword = key.keyword, createdContent = null
            )
        )
        return when {

            // An empty result ends paging with an empty page.
            contents.isEmpty() && (retryTest++ < MAX_RETRIES) -> LoadResult.Page(data = listOf(), prevKey = null, nextKey = null)

            else -> {
                if (contents.size > 0) retryTest = 0

                LoadResult.Page(
                    data = contents.map { Group.toGroup(it)},
                    prevKey = if (key.start == 0) null else key.minus(contents.size),
                    nextKey = if (contents.size > 0) key.plus(contents.size) else null
                )
            }
        }
    }
}
