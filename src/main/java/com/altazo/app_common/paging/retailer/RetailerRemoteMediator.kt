/*
 * Paging 3 remote mediator that fetches retailer locations from the repository one page at a time
 * and stores them in a Room database, along with one remote-key row per item. Every stored entity
 * and key carries keyValue, so lookups and clearing touch only rows for this search. load first
 * decides a page number from the keys of items already loaded. It then turns that number into an
 * offset and limit, fetches the page and writes keys and entities together. The very first load
 * call also deletes the keys stored earlier for this keyValue.
 */
package com.altazo.app_common.paging.retailer

import androidx.paging.ExperimentalPagingApi
import androidx.paging.LoadType
import androidx.paging.PagingState
import androidx.paging.RemoteMediator
import androidx.room.withTransaction
import com.altazo.app_common.datamodel.general.Constants
import com.altazo.app_common.datamodel.retailer.RetailerLocationEntity
import com.altazo.app_common.paging.BaseRemoteMediator
import com.altazo.app_common.persistence.DatabaseHelper
import com.altazo.app_common.repository.retailer.RetailerRepository
import com.altazo.sdk.helpers.LogCat
import java.io.IOException
import javax.inject.Inject

@OptIn(ExperimentalPagingApi::class)
class RetailerRemoteMediator @Inject constructor(
    private val repository: RetailerRepository,
    val dbHelper: DatabaseHelper,
    val loadAll: Boolean = false,
    val searchParameters: IRetailerSearchParameters,
    private var clearKeysOnLoad: Boolean = true,
    val useTempDb: Boolean = true
) : BaseRemoteMediator<Int, RetailerLocationEntity>() {
    /**
     * The dao and withTransaction both use this choice, so keys and entities always land in the
     * same database.
     */
    val appDatabase = if(useTempDb) dbHelper.tempDatabase else dbHelper.appDatabase
    /**
     * Evaluated once at construction from viewType, rowName and searchKeyword only; tags, filters
     * and other search fields do not change the key.
     */
    val keyValue = generateRemoteKeyValue(
        searchParameters.viewType,
        searchParameters.rowName,
        searchParameters.searchKeyword
    )
    val dao = appDatabase.retailerDao()
    private var loadedOnce = false

    override suspend fun load(
        loadType: LoadType,
        state: PagingState<Int, RetailerLocationEntity>
    ): MediatorResult {
        // Debug logging of the total key count against the count for this keyValue; it has no
        // effect on paging.
        dao.countRemoteKeys().let { count ->
            dao.countRemoteKeys(keyValue).let { key ->
                LogCat.d(TAG, "All keys: $count, $keyValue count: $key")
            }
        }
        // Because the flag flips to false here, the clearing runs only on the first load call of
        // this instance, not on later refreshes.
        if (clearKeysOnLoad) {
            clearKeysOnLoad = false
            dao.clearRemoteKeys(keyValue)
            dao.countRemoteKeys().let { count ->
                dao.countRemoteKeys(keyValue).let { key ->
                    LogCat.d(TAG, "All keys: $count, $keyValue count: $key")
                }
            }
        }
        val page: Int = when (loadType) {
            // The anchor item's nextKey minus one is the page it came from, e.g. nextKey 3 resumes
            // at page 2; with no anchor or key, loading starts at page 0.
            LoadType.REFRESH -> {
                loadedOnce = false
                val remoteKeys = getRemoteKeyClosestToCurrentPosition(state)
                remoteKeys?.nextKey?.minus(1) ?: DEFAULT_PAGE_INDEX
            }

            // With no key row yet, this returns success without ending pagination; a key whose
            // prevKey is null means page 0 was reached, so prepending ends.
            LoadType.PREPEND -> {
                val remoteKeys = getRemoteKeyForFirstItem(state)
                val prevKey = remoteKeys?.prevKey ?:
                return MediatorResult.Success(
                    endOfPaginationReached = remoteKeys != null
                )
                prevKey
            }

            // Same rule as PREPEND, using the last item's nextKey, which is null once an empty
            // page has been seen.
            LoadType.APPEND -> {
                val remoteKeys = getRemoteKeyForLastItem(state)
                val nextKey = remoteKeys?.nextKey ?:
                return MediatorResult.Success(
                    endOfPaginationReached = remoteKeys != null
                )
                nextKey
            }
        }
        try {
            // Page 0 covers initialLoadSize rows, so later pages start after those rows and step by
            // pageSize. Example: pageSize 20, initialLoadSize 60 gives page 0 rows 0–59 and page 1
            // starting at offset 60.
            val offset = if (page == 0) 0 else state.config.initialLoadSize + (page - 1) * state.config.pageSize
            // Keyword and tags are joined with spaces, e.g. keyword "" and tags [a, b] give "a b"
            // after trimming.
            val adjustedTags = (searchParameters.searchKeyword + " " + searchParameters.tags.joinToString(" ")).trim()
            // Page 0 asks for initialLoadSize rows, matching the offset rule above.
            val pageSize = if (page == 0) state.config.initialLoadSize else state.config.pageSize

            val response = repository.fetchRetailerLocations(
                accountId = searchParameters.accountId,
                tags = adjustedTags,
                searchRange = searchParameters.searchRange,
                categoryIds = searchParameters.categoryIds,
                filterIds = searchParameters.filterIds,
                sortField = searchParameters.sortField,
                hasOffers = searchParameters.hasOffers,
                start = offset,
                limit = pageSize,
                location = searchParameters.location
            )
            val retailerLocations = response.map { it ->
                val entity = RetailerLocationEntity.from(retailerLocation = it)
                entity.key = keyValue
                entity
            }
            val totalItemNumber = retailerLocations.size
            LogCat.d(TAG, "Total offer count: $totalItemNumber")
            // The end is detected only by an empty response, so a short last page still gets a
            // nextKey and costs one more request.
            val endOfPaginationReached = totalItemNumber == 0
            // Keys and rows are written in one transaction, so no stored item is left without its
            // key.
            appDatabase.withTransaction {
                // All items of a page share the same prev and next keys; page 0 has no prevKey.
                val prevKey = if (page == 0) null else page - 1
                val nextKey = if (endOfPaginationReached) null else page + 1
                val keys = retailerLocations.map {
                    RemoteRetailerKeys(it.externalId, keyValue, prevKey, nextKey)
                }
                dao.insertRemoteKeys(keys)
                dao.insertList(retailerLocations)
            }

    return MediatorResult.Success(endOfPaginationReached = endOfPaginationReached)
} catch (e: IOException) {
    return MediatorResult.Error(e)
} catch (e: Throwable) {
    return MediatorResult.Error(e)
}
    }

    private suspend fun getRemoteKeyClosestToCurrentPosition(
        state: PagingState<Int, RetailerLocationEntity>
    ): RemoteRetailerKeys? {
        // Returns null when the state has no anchor yet, which makes REFRESH start at the default
        // page.
        return state.anchorPosition?.let { position ->
            state.closestItemToPosition(position)?.let { offer ->
                dao.remoteKeysById(offer.externalId, keyValue)
            }
        }
    }

    private suspend fun getRemoteKeyForFirstItem(
        state: PagingState<Int, RetailerLocationEntity>
    ): RemoteRetailerKeys? {
        // Empty pages are skipped, so the key comes from the first item of the first page that has
        // data.
        return state.pages.firstOrNull() { it.data.isNotEmpty() }
            ?.data?.firstOrNull()
            ?.let { offer ->
                dao.remoteKeysById(offer.externalId, keyValue)
            }
    }

    private suspend fun getRemoteKeyForLastItem(
        state: PagingState<Int, RetailerLocationEntity>
    ): RemoteRetailerKeys? {
        // Mirrors the first-item lookup, using the last item of the last non-empty page.
        return state.pages.lastOrNull() { it.data.isNotEmpty() }
            ?.data?.lastOrNull()
            ?.let { offer ->
                dao.remoteKeysById(offer.externalId, keyValue)
            }
    }

    companion object {
        val TAG: String = RetailerRemoteMediator::class.java.simpleName
        const val DEFAULT_PAGE_INDEX = 0
        val RetailerDefaultSortField = Constants.defaultRetailerSortField
    }
}
