/*
 * Serves pages of game objects from a level already held in memory: each load slices the level's
 * object list at the key's offset, wraps each object with the pack and level as a content item,
 * and keys the neighbouring pages by the slice size. A counter kept across loads lets a few empty
 * pages through before an error is reported.
 */
package com.altazo.app_common.paging.game_level

import androidx.paging.PagingSource
import androidx.paging.PagingState

import com.altazo.app_common.datamodel.content.Content
import com.altazo.app_common.paging.content.ContentSourceItem
import com.altazo.common.compose.datamodel.interfaces.ISourceItem
import com.altazo.common.compose.datamodel.pack.PackWrapper
import com.altazo.sdk.responses.GameLevelResponse
import com.altazo.sdk.responses.GameObjectResponse

class GameLevelSource(
    val pack: PackWrapper? = null,
    val gameLevel: GameLevelResponse? = null
) : PagingSource<GameLevelSourceKey, ISourceItem>() {
    /**
     * Rebuilds the start of the page closest to the anchor from its own keys: its nextKey minus its
     * size, else its prevKey plus its size.
     */
    override fun getRefreshKey(state: PagingState<GameLevelSourceKey, ISourceItem>): GameLevelSourceKey? {
        return state.anchorPosition?.let { anchorPosition ->
            val anchorPage = state.closestPageToPosition(anchorPosition)!!

            anchorPage.nextKey?.minus(anchorPage.data.size)
                ?: anchorPage.prevKey?.plus(anchorPage.data.size)
        }
    }

    /**
     * The post-increment check lets values 0, 1 and 2 pass, so three empty pages go out and the
     * fourth empty load is an error; any non-empty page resets the count to 0.
     */
    var retryTest = 0
    val MAX_RETRIES = 3

    override suspend fun load(params: LoadParams<GameLevelSourceKey>): LoadResult<GameLevelSourceKey, ISourceItem> {
        val pageKey = params.key ?: GameLevelSourceKey()
        val resultList: MutableList<GameObjectResponse> = mutableListOf()
        addFromLevel(gameLevel?.gameObjects?.items ?: emptyList(), pageKey.start, params.loadSize, resultList)

        val items = resultList.mapIndexed { index, gameObject ->
            index + pageKey.start
            mutableListOf<ISourceItem>(
                ContentSourceItem(
                    content = Content(
                        pack,
                        gameLevel,
                        gameObject
                    )
                )
            )
        }.flatten()
        return if (resultList.isEmpty()) {
            // An empty page is returned a limited number of times before reporting an error
            if (retryTest++ < MAX_RETRIES)
                LoadResult.Page(
                    data = listOf(),
                    prevKey = null,
                    nextKey = null
                )
            else
                LoadResult.Error(Exception("Error loading Categories"))
        } else {
            if (resultList.size > 0)
                retryTest = 0
            // Example: start 40 with 20 objects gives a prevKey at start 20 and a nextKey at start
            // 60, while a first page at start 0 has no prevKey.
            LoadResult.Page(
                data = items,
                prevKey = if (pageKey.start == 0) null else pageKey.minus(resultList.size),
                nextKey = if (resultList.size > 0) pageKey.plus(resultList.size) else null
            )
        }
    }
    /**
     * Appends cache from start up to start + limit into items, cutting the end at cache.size: size
     * 25, start 20 and limit 10 copy 5 entries. start must not exceed cache.size, since subList
     * rejects it.
     */
    fun <T> addFromLevel(cache: List<T>, start: Int, limit: Int, items: MutableList<T>) {
        cache.subList(
            start,
            (limit + start).coerceAtMost(cache.size)
        )?.let {
            items.addAll(it)
        }
    }

}
