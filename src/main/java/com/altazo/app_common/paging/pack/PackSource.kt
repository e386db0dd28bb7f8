/*
 * Pages packs from ContentRepository for the Paging library and turns each returned PackResponse
 * into a PackSourceItem that carries the same repository and ad settings. load takes its filters
 * and offset from the key, or from a fresh PackSourceKey on the first load. It reports progress
 * through packSearchActive around the fetch and builds the previous and next keys from the offset.
 * A retry counter, shared by all loads of one instance, lets a few empty results through as empty
 * pages before an error is returned.
 */
package com.altazo.app_common.paging.pack

import androidx.paging.PagingSource
import androidx.paging.PagingState

import com.altazo.app_common.datamodel.appconfig.HardcodedCategoryResponse
import com.altazo.app_common.repository.content.ContentRepository
import com.altazo.common.compose.datamodel.pack.PackWrapper
import com.altazo.sdk.responses.PackResponse

import javax.inject.Inject

class PackSource @Inject constructor(
    private val contentRepository: ContentRepository,
    private val listAdResponse: HardcodedCategoryResponse,
    private val packSearchActive: (Boolean) -> Unit = {}
) : PagingSource<PackSourceKey, PackSourceItem>() {


    // The refresh key is the anchor page's start: its nextKey minus its size. It is null when
    // there is no anchor position yet.
    override fun getRefreshKey(state: PagingState<PackSourceKey, PackSourceItem>): PackSourceKey? {
        return state.anchorPosition?.let { anchorPosition ->
            val anchorPage = state.closestPageToPosition(anchorPosition)
            anchorPage?.let { page -> page.nextKey?.minus(page.data.size) }
        }
    }

    override suspend fun load(params: LoadParams<PackSourceKey>): LoadResult<PackSourceKey, PackSourceItem> {
        val key = params.key ?: PackSourceKey()
        val items = ArrayList<PackResponse>()

        // Show progress while loading
        packSearchActive.invoke(true)

        try {
        items.addAll(
            contentRepository.fetchPacks(
                accountId = key.accountId,
                keyword = key.keyword,
                packType = key.packType,
                descending = key.descending,
                start = key.start,
                limit = params.loadSize,
                includeGameData = key.includeGameData
            )
        )
        } catch (e: Exception) {
            // Progress is switched off before rethrowing, so a failed fetch does not leave the
            // indicator showing.
            packSearchActive.invoke(false)
            throw e
        }

        val dataList = items.map {
            PackSourceItem(
                content = PackWrapper(it),
                listAdResponse = listAdResponse,
                contentRepository = contentRepository
            )
        }

        // Hide progress once loading is done
        packSearchActive.invoke(false)

        return if(items.isEmpty()) {
            // retryTest counts empty loads in a row: with MAX_RETRIES at 3, the first three empty
            // loads return an empty page with no keys and the fourth returns an error.
            if(retryTest++ < MAX_RETRIES)
                LoadResult.Page(data = emptyList(), prevKey = null, nextKey = null)
            else
                LoadResult.Error(Exception("Error loading Categories"))
        } else {
            if(items.size > 0) retryTest = 0
            // With start 0, prevKey is null; otherwise it is key.minus(loadSize). If 10 items come
            // back, nextKey is key.plus(10).
            LoadResult.Page(
                data = dataList,
                prevKey = if(key.start == 0) null else key.minus(params.loadSize),
                nextKey = if(items.size > 0)  key.plus(items.size) else null
            )
        }
    }

    var retryTest = 0
    val MAX_RETRIES = 3
}
