/*
 * Pages quiz levels out of an in-memory pack rather than a remote call, using offset keys from
 * QuizSourceKey. Each load filters out the key's excluded level ids, slices a window from the
 * remaining levels and wraps each level in a ContentSourceItem. Page keys carry the start offset:
 * next is start plus items loaded, previous is the page's own start. A counter kept on the
 * instance and shared across loads turns repeated empty loads into an error.
 */
package com.altazo.app_common.paging.quiz

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.altazo.app_common.datamodel.content.Content
import com.altazo.app_common.paging.content.ContentSourceItem
import com.altazo.common.compose.datamodel.interfaces.ISourceItem
import com.altazo.common.compose.datamodel.pack.PackWrapper
import com.altazo.sdk.responses.GameLevelResponse

class QuizSource(private val pack: PackWrapper? = null) :
        PagingSource<QuizSourceKey, ISourceItem>() {

    /**
     * Counts consecutive empty loads on this instance, and is reset to 0 by any load that returns
     * items.
     */
    var retryTest = 0
    val MAX_RETRIES = 3

    override fun getRefreshKey(state: PagingState<QuizSourceKey, ISourceItem>): QuizSourceKey? {
        return state.anchorPosition?.let { anchorPosition ->
            val anchorPage = state.closestPageToPosition(anchorPosition)
            // The anchor page's own nextKey minus its size, else its prevKey (which is its start), is
            // the anchor's start.
            anchorPage?.let { page ->
                page.nextKey?.minus(page.data.size) ?: page.prevKey
            }
        }
    }

    override suspend fun load(params: LoadParams<QuizSourceKey>): LoadResult<QuizSourceKey, ISourceItem> {
        // The first load has no key, so it starts at offset 0 with default query fields.
        val key = params.key ?: QuizSourceKey()
        // A prepend key marks where the following page starts, so the levels just before it are loaded.
        val fetchSize = if (params is LoadParams.Prepend) minOf(key.start, params.loadSize) else params.loadSize
        // E.g. key start 10 with loadSize 20 gives fetchSize 10 and pageKey start 0, so a prepend
        // never reaches below offset 0.
        val pageKey = if (params is LoadParams.Prepend) key.minus(fetchSize) else key
        val items = mutableListOf<GameLevelResponse>()
        // With no pack, items stays empty and the load takes the empty branch.
        pack?.let { wrapper ->
            wrapper.packResponse.levels.items.filter { !key.excludeQuizIds.contains(it.gameLevelId) }
                .let { filteredItems -> addFromPack(filteredItems, pageKey.start, fetchSize, items) }
        }
        val list: MutableList<ISourceItem> =
                items.mapIndexed { index, it ->
                    ContentSourceItem(content = Content(pack, it))
                }.toMutableList()

        return if (items.isEmpty()) {
            // Post-increment lets empty loads at counts 0, 1 and 2 return a terminal empty page;
            // the fourth consecutive empty load returns an Error.
            if (retryTest++ < MAX_RETRIES) {
                LoadResult.Page(data = emptyList(), prevKey = null, nextKey = null)
            } else {
                LoadResult.Error(Exception("Error loading Categories"))
            }
        } else {
            if (items.size > 0) {
                retryTest = 0
            }
            LoadResult.Page(
                    data = list,
                    prevKey = if (pageKey.start == 0) null else pageKey,
                    nextKey = if (items.size > 0) pageKey.plus(items.size) else null
            )
        }
    }

    /**
     * Appends cache[start, end) to items; e.g. start 20, limit 10 over 25 cached entries copies
     * indices 20 to 24.
     */
    fun <T : Any> addFromPack(
            cache: List<T>,
            start: Int,
            limit: Int,
            items: MutableList<T>
    ) {
        val end = (start + limit).coerceAtMost(cache.size)
        items.addAll(cache.subList(start, end))
    }
}
