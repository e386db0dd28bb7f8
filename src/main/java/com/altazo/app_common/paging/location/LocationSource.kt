/*
 * Pages nearby locations from the location repository, which is queried with the key's account,
 * map point, range, keyword and offset and the requested load size. Each AppLocation is wrapped as
 * a LocationSourceItem, and whether a next page exists comes from the repository's hasMoreResults
 * flag.
 */
package com.altazo.app_common.paging.location

import androidx.paging.PagingSource
import androidx.paging.PagingState

import com.altazo.common.compose.datamodel.location.AppLocation
import com.altazo.common.compose.repository.location.LocationRepository

import javax.inject.Inject

class LocationSource @Inject constructor(
    private val locationRepository: LocationRepository?
) : PagingSource<LocationSourceKey, LocationSourceItem>() {
    override fun getRefreshKey(state: PagingState<LocationSourceKey, LocationSourceItem>): LocationSourceKey? {
        // The refresh key is read from the anchor page's neighbours: the following page's prevKey,
        // else the preceding page's nextKey, and null when neither exists.
        return state.anchorPosition?.let { anchorPosition ->
            val anchorPage = state.closestPageToPosition(anchorPosition)!!
            val index = state.pages.indexOf(anchorPage)

            state.pages.getOrNull(index + 1)?.prevKey
                ?: state.pages.getOrNull(index - 1)?.nextKey
        }
    }

    var retryTest = 0
    val MAX_RETRIES = 3

    override suspend fun load(params: LoadParams<LocationSourceKey>): LoadResult<LocationSourceKey, LocationSourceItem> {
        val pageKey = params.key ?: LocationSourceKey()
        val items: MutableList<AppLocation> = mutableListOf()
        // locationRepository must be non-null by the time load runs, as the !! throws otherwise.
        val results = locationRepository!!.searchNearbyLocations(
            pageKey.accountId,
            pageKey.selectedMapLocation, pageKey.searchRange, pageKey.keyword,
            pageKey.start, params.loadSize
        )
        items.addAll(results.items)

        val sources = items.map {
                AppLocation ->
            LocationSourceItem(location = AppLocation)
        }
        // An empty result ends the list
        return if (items.isEmpty() && retryTest++ < MAX_RETRIES)
                LoadResult.Page(data = sources, prevKey = null, nextKey = null)
        else {
            if (items.size > 0)
                retryTest = 0
            LoadResult.Page(
                data = sources,
                prevKey = if (pageKey.start == 0) null else pageKey.minus(minOf(items.size, pageKey.start)),
                nextKey = if (results.hasMoreResults) pageKey.plus(items.size) else null
            )
        }
    }



}
