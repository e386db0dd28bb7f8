/*
 * Loads pages of activities for a paging list by calling ActivityRepository.fetchActivityList with
 * an offset-based FeedSourceKey and wrapping each kept activity in a FeedSourceItem. Each load
 * combines the key's query settings with the constructor's fixed settings, drops activities
 * rejected by customFilter, and then decides whether more pages follow. That decision comes from
 * the repository's hasMoreResults flag, or, with stacking on, from a page identifier carried
 * between loads. The instance keeps mutable state across loads: a counter of empty results and the
 * stacked page identifier, which each load reads before fetching and overwrites afterwards.
 */
package com.altazo.app_common.paging.feed

import androidx.paging.PagingSource
import androidx.paging.PagingState

import com.altazo.app_common.datamodel.activity.Activity
import com.altazo.app_common.repository.activity.ActivityRepository
import com.altazo.common.api.TypedListApiResult
import com.altazo.common.compose.datamodel.interfaces.ISourceItem
import com.altazo.sdk.helpers.LogCat

import javax.inject.Inject

class FeedSource @Inject constructor(
    private val activityRepository: ActivityRepository,
    private val accountId: Long,
    private val stackingEnabled:Boolean = false,
    private val rollingWindowStart:Long? = null,
    private val rollingWindowEnd:Long? = null,
    private val albumTypeId: Long? = null,
    private val subTypes: List<String>? = null
) : PagingSource<FeedSourceKey, ISourceItem>() {
    val MAX_RETRIES = 3
    /**
     * Counts empty loads since the last load that kept items; an error does not reset it, so once
     * it passes MAX_RETRIES every further empty load errors until a load keeps at least one item.
     */
    var retryTest = 0
    /**
     * Optional predicate set after construction; when null, every fetched activity is kept.
     */
    var customFilter: ((Activity) -> Boolean)? = null
    /**
     * Page identifier taken from the first kept activity of the previous load and sent with the
     * next fetch when stacking is enabled; it is null before the first load.
     */
    var stackedPageIdentifier:String? = null
    var firstKey: FeedSourceKey? = null


    override fun getRefreshKey(state: PagingState<FeedSourceKey, ISourceItem>): FeedSourceKey? {
        return state.anchorPosition?.let { anchorPosition ->
            // The anchor page's key is taken from its neighbouring pages
            val anchorPageIndex = state.pages.indexOf(state.closestPageToPosition(anchorPosition))
            state.pages.getOrNull(anchorPageIndex + 1)?.prevKey ?: state.pages.getOrNull(anchorPageIndex - 1)?.nextKey
        }
    }
    override suspend fun load(params: LoadParams<FeedSourceKey>): LoadResult<FeedSourceKey, ISourceItem> {

        LogCat.d("ActivitySource", "load(params) called")
        // The initial load has no key, so a default key with start 0 is used; the fetch still uses
        // this source's accountId rather than the key's accountId.
        val key = params.key ?: FeedSourceKey()


        LogCat.d("ActivitySource", "load(params) key values: ${key}")

        val activitiesList = mutableListOf<Activity>()
        // This starting value stays in place when loadSize is zero and nothing is fetched, which
        // sends the load down the empty-result path.
        var searchResults = TypedListApiResult<Activity>(success = false, hasMoreResults = false)
        LogCat.d("ActivitySource", "Adding search results to local variable...")

        if (params.loadSize > 0) {
                searchResults = activityRepository.fetchActivityList(
                    key.toString(),
                    accountId,
                    key.start,
                    params.loadSize,
                    key.albumTypes,
                    this.albumTypeId,
                    this.subTypes,
                    key.categoryIds,
                    key.categoryFilterIds,
                    key.audienceIds,
                    key.filters,
                    key.sortField,
                    key.searchKeyword,
                    key.includeTextPosts,
                    stackingEnabled,
                    stackedPageIdentifier = stackedPageIdentifier,
                    rollingWindowStart = this.rollingWindowStart,
                    rollingWindowEnd = this.rollingWindowEnd,
                    createdContent = key.createdContent
                )
                // A customFilter that drops items shrinks the list, but start advances by the
                // fetched count, not by the kept count.
                activitiesList.addAll(searchResults.items.filter { activity-> customFilter?.invoke(activity) ?:true  }) }

        var lastPage:Boolean = true
        if (stackingEnabled){
            val candidateStackedIdentifier = activitiesList.firstOrNull()?.pageIdentifier
            // On the first load no identifier is stored yet, so lastPage stays false even if
            // nothing came back; a later load ends paging only when it yields no first identifier,
            // including when no activity was kept.
            lastPage = stackedPageIdentifier != null && candidateStackedIdentifier == null
            this.stackedPageIdentifier = candidateStackedIdentifier
        } else {
            // Without stacking, paging continues only when at least one activity was kept and the
            // repository reports more results.
            lastPage = !(activitiesList.size > 0 && searchResults.hasMoreResults)
        }
        val items: MutableList<ISourceItem> = mutableListOf()

        LogCat.d("ActivitySource", "Search results had ${activitiesList.size} items")

        for (i_cat in activitiesList) {
            items.add(FeedSourceItem(i_cat))

        }

        LogCat.d(
            "ActivitySource",
            "Activiies list empty = ${activitiesList.isEmpty()} and retryTest value is $retryTest (Max Retries is $MAX_RETRIES)"
        )
        if (activitiesList.isEmpty()) {
            // All fetched activities were filtered out but more exist, so this returns an empty
            // page whose keys skip the fetched block without counting a retry; for example, start
            // 40 with 20 fetched gives prevKey start 20 and nextKey start 60.
            if (searchResults.items.isNotEmpty() && searchResults.hasMoreResults)
                return LoadResult.Page(emptyList(), if (key.start == 0) null else key.minus(searchResults.items.size), key.plus(searchResults.items.size))
            if (retryTest++ < MAX_RETRIES)
                // Each consecutive empty load returns an empty page and counts one retry; after
                // MAX_RETRIES empty loads in a row the load fails. With prevKey and nextKey null,
                // paging stops prepending and appending.
                return LoadResult.Page(emptyList(), null, null)
            else
                return LoadResult.Error(throwable = Exception("Error loading Categories"))
        } else if (activitiesList.size > 0)
            // Any load that keeps items clears the empty-load count.
            retryTest = 0
        return LoadResult.Page(
            items,
            prevKey = when (key.start) {
                0 -> null
                else -> key.minus(activitiesList.size)
            },
            nextKey = when (lastPage) {
                true -> null
                false -> key.plus(searchResults.items.size)
            }
        )
    }
}
