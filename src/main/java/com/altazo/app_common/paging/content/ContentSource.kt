/*
 * Pages content rows by offset: each load turns a ContentSourceKey into one
 * contentRepository.fetchContentList call, filling missing status filters, location and range with
 * defaults. Fetched content is narrowed (private groups the user cannot join, customContentCheck)
 * and wrapped as ContentSourceItem rows, with an optional create banner before the first page.
 * Keys move by the fetched count, and an empty fetch ends paging in both directions.
 */
package com.altazo.app_common.paging.content

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.altazo.app_common.AppCommonApplication
import com.altazo.app_common.datamodel.content.Content
import com.altazo.app_common.datamodel.general.Constants
import com.altazo.app_common.repository.content.ContentRepository
import com.altazo.app_common.ui.view.view_model.interfaces.IViewModelLocationFilterable
import com.altazo.common.compose.datamodel.interfaces.ISourceItem
import com.altazo.sdk.enums.AlbumApiMap
import com.altazo.sdk.enums.Visibility
import javax.inject.Inject

class ContentSource @Inject constructor(
    private val contentRepository: ContentRepository
) : PagingSource<ContentSourceKey, ISourceItem>() {
    /**
     * Counts empty fetches across loads of this instance; any fetch with rows resets it to 0.
     */
    var retryTest = 0
    val MAX_RETRIES = 3

    val categoryCache = mutableListOf<Content>()

    /**
     * Optional extra item filter; null keeps every item, false drops it.
     */
    var customContentCheck:((Content)->Boolean)? = null

    override fun getRefreshKey(state: PagingState<ContentSourceKey, ISourceItem>): ContentSourceKey? {
        // Reloads from a neighbour's key: the next page's prevKey, else the previous page's
        // nextKey. For example, anchored in the page at 20 with a 20-item page at 40 next, prevKey
        // is 40 - 20 = 20. Null when there is no anchor or neighbour.
        return state.anchorPosition?.let { anchorPosition ->
            val ac = state.closestPageToPosition(anchorPosition)
            val pageIndex = state.pages.indexOf(ac)
            (state.pages.getOrNull(pageIndex + 1))?.prevKey ?: (state.pages.getOrNull(pageIndex - 1))?.nextKey
        }
    }

    fun clearCache(){
        categoryCache.clear()
    }

    override suspend fun load(params: LoadParams<ContentSourceKey>): LoadResult<ContentSourceKey, ISourceItem> {
        // A null key, as on the first load, pages from ContentSourceKey defaults.
        val key = params.key ?: ContentSourceKey()

        var contentList = mutableListOf<Content>()
        var fetchedCount = 0

        // maxItemCount caps the total: with cap 50, start 40 and loadSize 20, only 10 are asked
        // for; at start 50 the size is 0.
        val pageLoadSize = key.maxItemCount?.let { maxItemCount ->
            minOf(params.loadSize, maxItemCount - key.start)
        } ?: params.loadSize

        // A size of zero or less skips the fetch, so fetchedCount stays 0 and the list ends below.
        if (pageLoadSize > 0) {
            val statusList = key.filters.let { f ->
                if (f.isNullOrEmpty()) {
                    // Null or empty filters are sent as the single status ALL.
                    listOf("ALL")
                } else {
                    f
                }
            }

            val _albumType = key.albumTypes.joinToString(",")

            // Key coordinates win, else the app's last known location, which may be null.
            val _latitude = key.latitude ?: AppCommonApplication.lastLocation?.latitude
            val _longitude = key.longitude ?:AppCommonApplication.lastLocation?.longitude
            // A default range applies only when sorting by distance.
            val _range = key.range ?: if (key.sortField == AlbumApiMap.ALBUM_DISTANCE) {
                IViewModelLocationFilterable.defaultMaxRange
            } else {
                null
            }

            val result = contentRepository.fetchContentList(
                accountId = key.accountId,
                start = key.start,
                limit = pageLoadSize,
                contentType = _albumType,
                filters = statusList,
                albumIds = key.albumIds,
                audienceIds = key.audienceIds,
                categoryIds = key.categoryIds,
                excludeAlbumIds = key.excludeAlbumIds,
                excludeAudienceIds = key.excludeAudienceIds,
                categoryFilterIds = key.categoryFilterIds,
                keyword = key.searchKeyword,
                latitude = _latitude,
                longitude = _longitude,
                range = _range,
                sortField = key.sortField,
                descending = key.descending,
                createdContent = key.createdContent,
                startedSince = key.startedSince,
                endedBefore = key.endedBefore
            )

            contentList.addAll(result)
            fetchedCount = result.size
        }

        contentList = contentList.filter { c ->
            // Filter out private groups that the user isn't a part of
            (c.contentType != Constants.LIST_CONTENT_TYPE_GROUPS && c.contentType != Constants.LIST_CONTENT_TYPE_GROUPS_OLD) ||
                    c.visibility != Visibility.PRIVATE ||
                    c.isJoinableAdmin ||
                    c.isJoinableMember ||
                    c.isJoinableOwner
        }.toMutableList()

        val contentItemList = mutableListOf<ISourceItem>()

        // first() throws on empty albumTypes, so the banner needs at least one album type.
        if (key.start == 0 && key.includeCreateContent) {
            contentItemList.add(ContentSourceItem(createContentType = key.albumTypes.first()))
        }

        contentList.forEach { content ->
            if (customContentCheck?.invoke(content) != false){
                contentItemList.add(ContentSourceItem(content = content))
            }
        }

        if (fetchedCount == 0) {
            // An empty fetch ends the list in both directions; the first page still shows the
            // create banner when it is on.
            return if (retryTest++ < MAX_RETRIES ) {
                // Here contentItemList holds at most the banner, present only when start is 0.
                if(key.includeCreateContent){
                    LoadResult.Page(
                        data = contentItemList,
                        prevKey = null,
                        nextKey = null
                    )
                } else {
                    LoadResult.Page(
                        data = listOf(),
                        prevKey = null,
                        nextKey = null
                    )
                }
            } else {
                LoadResult.Page(
                    data = contentItemList,
                    prevKey = null,
                    nextKey = null
                )
            }
        } else {
            retryTest = 0
        }

        return LoadResult.Page(
            data = contentItemList,
            prevKey = if (key.start == 0) {
                null
            } else {
                // Counts fetched content, not rows added, so filtering, the banner and
                // customContentCheck exclusions do not change offsets.
                key.minus(fetchedCount)
            },
            nextKey = if (fetchedCount > 0) {
                // For example, start 40 with 20 fetched gives 60, even if filtering kept only 15
                // rows.
                key.plus(fetchedCount)
            } else {
                null
            }
        )
    }
}
