/*
 * Loads offers from the network page by page for the Paging library and caches them, with per-item
 * remote keys, in a Room database, tagging every row with one key string built from the search
 * parameters. load() turns the load type into a page index using the stored keys and converts it
 * to an item offset. It caps the page at maxItemCount, calls fetchOffers or fetchAttendingEvents
 * depending on apiType, then writes keys and entities in one transaction. Along the way it mirrors
 * loading and error status for each direction into an optional ILazyPagingItems so the UI can
 * react. The first load on an instance also deletes this search's old keys.
 */
package com.altazo.app_common.paging.offer

import androidx.paging.ExperimentalPagingApi
import androidx.paging.LoadType
import androidx.paging.PagingState
import androidx.paging.RemoteMediator
import androidx.room.withTransaction
import com.altazo.app_common.datamodel.general.Constants
import com.altazo.app_common.datamodel.offer.OfferEntity
import com.altazo.app_common.paging.BaseRemoteMediator
import com.altazo.app_common.persistence.AppDatabase
import com.altazo.app_common.persistence.DatabaseHelper
import com.altazo.app_common.persistence.dao.OfferDao
import com.altazo.app_common.repository.offer.OfferRepository
import com.altazo.common.compose.datamodel.interfaces.ISourceItem
import com.altazo.common.compose.ui.viewmodel.interfaces.ILazyPagingItems
import com.altazo.sdk.enums.SortFilter
import com.altazo.sdk.helpers.LogCat
import java.io.IOException
import java.util.concurrent.CancellationException
import javax.inject.Inject

/**
 * useTempDb is read once at construction to pick the database, so entities, keys and transactions
 * all go to the same one. clearKeysOnLoad is mutable and is turned off after its first use.
 */
@OptIn(ExperimentalPagingApi::class)
class OfferRemoteMediator @Inject constructor(
    private val offerRepository: OfferRepository,
    val dbHelper: DatabaseHelper,
    val loadAll: Boolean = false,
    val searchParameters: IOfferSearchParameters,
    private var clearKeysOnLoad: Boolean = true,
    val useTempDb: Boolean = true
) :
    BaseRemoteMediator<Int, OfferEntity>() {

    companion object {
        /**
         * Page 0 is the first page: it gets a null prevKey, which ends prepending.
         */
        const val DEFAULT_PAGE_INDEX = 0
        val TAG: String = OfferRemoteMediator::class.java.simpleName
        /**
         * Used when the requested sortField does not resolve to a SortFilter.
         */
        val OfferDefaultSortField = Constants.defaultOfferSortField
    }
    val appDatabase = if (useTempDb) dbHelper.tempDatabase else dbHelper.appDatabase
    /**
     * Built from the view type, row name, keyword and expression, with nulls replaced by empty
     * strings. It is written onto every entity and remote key row saved here and passed to every
     * key lookup, so different searches sharing the tables keep separate keys.
     */
    val keyValue = generateRemoteKeyValue(
        searchParameters.viewType ?: "",
        searchParameters.rowName ?: "",
        searchParameters.searchKeyword,
        searchParameters.searchExpression ?: ""
    )
    val dao = appDatabase.offerDao()

    /**
     * Attached from outside. While it is null, all the status updates below are skipped and only
     * the MediatorResult reports the outcome.
     */
    var lazyPagingItems: ILazyPagingItems<ISourceItem>? = null

    private var loadedOnce = false

    /**
     * Always refreshes from the network at start, even when cached rows already exist for this
     * key.
     */
    override suspend fun initialize(): InitializeAction {
        return InitializeAction.LAUNCH_INITIAL_REFRESH
    }

    override suspend fun load(
        loadType: LoadType,
        state: PagingState<Int, OfferEntity>
    ): MediatorResult {
        // These counts are used only for logging.
        val allKeyCount = dao.countRemoteKeys()
        val keyCount = dao.countRemoteKeys(keyValue)
        LogCat.d(TAG, "All keys: $allKeyCount, $keyValue count: $keyCount")
        // The flag is cleared before the delete so that only the first load() call on this
        // instance wipes keys, and only those for this keyValue; offer rows are left in place.
        if (clearKeysOnLoad) {
            clearKeysOnLoad = false
            dao.clearRemoteKeys(keyValue)
            val allKeyCount = dao.countRemoteKeys()
            val keyCount = dao.countRemoteKeys(keyValue)
            LogCat.d(TAG, "All keys: $allKeyCount, $keyValue count: $keyCount")
        }

        // Work out which page to load for this load type
        val page: Int = when (loadType) {
            // Reloads the page holding the item nearest the anchor: a nextKey of 3 means that item
            // came from page 2. With no anchor or no stored key, it falls back to page 0.
            LoadType.REFRESH -> {
                loadedOnce = false
                val remoteKeys = getRemoteKeyClosestToCurrentPosition(state)
                lazyPagingItems?.loadAttempted = false
                lazyPagingItems?.isNotLoading = false
                lazyPagingItems?.isLoadingErrorPrepend = false
                lazyPagingItems?.isLoadingErrorRefresh = false
                lazyPagingItems?.isLoadingErrorAppend = false
                lazyPagingItems?.isLoadingRefresh = true
                remoteKeys?.nextKey?.minus(1) ?: DEFAULT_PAGE_INDEX
            }

            // If the first item has no key row yet, it returns success without ending, so Paging
            // can ask again later. If a key row exists but prevKey is null, page 0 is already
            // loaded and prepending ends.
            LoadType.PREPEND -> {
                val remoteKeys = getRemoteKeyForFirstItem(state)
                val prevKey = remoteKeys?.prevKey
                    ?: return MediatorResult.Success(endOfPaginationReached = remoteKeys != null)
                lazyPagingItems?.isNotLoading = false
                lazyPagingItems?.isLoadingErrorPrepend = false
                lazyPagingItems?.isLoadingPrepend = true
                prevKey
            }

            // nextKey is null only when a fetch came back empty, so a key row without nextKey ends
            // appending. A missing key row does not end it.
            LoadType.APPEND -> {
                val remoteKeys = getRemoteKeyForLastItem(state)
                val nextKey = remoteKeys?.nextKey
                    ?: return MediatorResult.Success(endOfPaginationReached = remoteKeys != null)
                lazyPagingItems?.isNotLoading = false
                lazyPagingItems?.isLoadingErrorAppend = false
                lazyPagingItems?.isLoadingAppend = true
                nextKey
            }
        }

        // Recomputes the combined error flag after the current direction's error was cleared
        // above.
        lazyPagingItems?.let {
            it.isLoadingError =
                it.isLoadingErrorAppend || it.isLoadingErrorRefresh || it.isLoadingErrorPrepend
        }

        var pageSize = state.config.pageSize

        // Page index becomes an item offset: a page size of 20 on page 3 gives start 60.
        val start = pageSize * page
        try {
            val maxItemCount = searchParameters.maxItemCount
            if (maxItemCount != null) {
                // With maxItemCount 50 and page size 20, page 2 (start 40) asks for only 10 items.
                // Page 3 (start 60) gives -10, so paging stops without a request.
                pageSize = minOf(pageSize, maxItemCount - start)
                if (pageSize <= 0) {
                    lazyPagingItems?.isLoadingAppend = false
                    lazyPagingItems?.isLoadingPrepend = false
                    lazyPagingItems?.isLoadingRefresh = false
                    lazyPagingItems?.isNotLoading = true
                    return MediatorResult.Success(endOfPaginationReached = true)
                }
            }

            // Keyword and tags joined by spaces: keyword "" with tags [a, b] gives "a b" after
            // trimming.
            val searchText = (searchParameters.searchKeyword +
                    " " + searchParameters.tags.joinToString(" ")).trim()
            val loadResult = when (searchParameters.apiType) {
                OfferApiType.OFFERS -> {
                    val sortField =
                        SortFilter.valueOfOrNull(searchParameters.sortField) ?: OfferDefaultSortField
                    offerRepository.fetchOffers(
                        searchParameters.accountId,
                        searchParameters.searchRange,
                        searchParameters.offerTypes,
                        searchText,
                        searchParameters.searchExpression,
                        searchParameters.categoryIds,
                        searchParameters.filterIds,
                        searchParameters.audienceIds,
                        sortField,
                        searchParameters.excludeOfferIds,
                        searchParameters.specialOfferTypes,
                        searchParameters.retailerLocationIds,
                        start,
                        pageSize,
                        searchParameters.location,
                        searchParameters.startedBefore,
                        searchParameters.startedSince,
                        searchParameters.endedBefore,
                        searchParameters.endedSince
                    )
                }
                // Attending events use only the account, offset and size; every other search
                // filter is ignored.
                OfferApiType.ATTENDING -> {
                    offerRepository.fetchAttendingEvents(
                        searchParameters.accountId,
                        start,
                        pageSize
                    )
                }
            }

            // Set once a request has returned, whether it succeeded or not.
            lazyPagingItems?.loadAttempted = true

            // On a failed response, only this direction's error flag is set, all loading flags are
            // cleared, and Paging receives an Error.
            if (!loadResult.success) {
                when (loadType) {
                    LoadType.REFRESH -> {
                        lazyPagingItems?.isLoadingErrorRefresh = true
                    }

                    LoadType.PREPEND -> {
                        lazyPagingItems?.isLoadingErrorPrepend = true
                    }

                    LoadType.APPEND -> {
                        lazyPagingItems?.isLoadingErrorAppend = true
                    }
                }
                lazyPagingItems?.let {
                    it.isLoadingError =
                        it.isLoadingErrorAppend || it.isLoadingErrorRefresh || it.isLoadingErrorPrepend
                }
                lazyPagingItems?.isLoadingRefresh = false
                lazyPagingItems?.isLoadingAppend = false
                lazyPagingItems?.isLoadingPrepend = false
                lazyPagingItems?.isNotLoading = true
                return MediatorResult.Error(Exception("invalid response from server"))
            }

            val entities = loadResult.items.map {
                OfferEntity.from(it).apply { key = keyValue }
            }
            LogCat.d(TAG, "Total offer count: ${entities.count()}")
            // The end is detected only by an empty response, not by a short page, so one more
            // request is made after the last partial page.
            val endOfPaginationReached = loadResult.items.isEmpty()
            // Every item of a page gets the same prev and next keys, so the key row of any one
            // item shows which page it came from.
            val prevKey = if (page == DEFAULT_PAGE_INDEX) null else page - 1
            val nextKey = if (endOfPaginationReached) null else page + 1

            // Keys and entities are written in one transaction, so an item is never stored without
            // its key row, which the PREPEND and APPEND lookups rely on.
            appDatabase.withTransaction {
                val keys = entities.map {
                    RemoteOfferKeys(
                        offerId = it.externalId,
                        offerKey = keyValue,
                        prevKey = prevKey,
                        nextKey = nextKey
                    )
                }

                dao.insertRemoteKeys(keys)
                dao.insertList(entities)
            }

            // Success clears only this direction's error; errors from other directions stay until
            // those directions succeed.
            when (loadType) {
                LoadType.REFRESH -> {
                    lazyPagingItems?.isLoadingErrorRefresh = false
                }

                LoadType.PREPEND -> {
                    lazyPagingItems?.isLoadingErrorPrepend = false
                }

                LoadType.APPEND -> {
                    lazyPagingItems?.isLoadingErrorAppend = false
                }
            }
            lazyPagingItems?.let {
                it.isLoadingError =
                    it.isLoadingErrorAppend || it.isLoadingErrorRefresh || it.isLoadingErrorPrepend
            }
            lazyPagingItems?.isLoadingRefresh = false
            lazyPagingItems?.isLoadingAppend = false
            lazyPagingItems?.isLoadingPrepend = false
            lazyPagingItems?.isNotLoading = true
            return MediatorResult.Success(endOfPaginationReached = endOfPaginationReached)
        } catch (cancellationException: CancellationException) {
            lazyPagingItems?.isLoadingAppend = false
            lazyPagingItems?.isLoadingPrepend = false
            lazyPagingItems?.isLoadingRefresh = false
            lazyPagingItems?.isNotLoading = true
            throw cancellationException
        } catch (exception: IOException) {
            LogCat.e(TAG, "exception thrown in remote mediate", exception)
            when (loadType) {
                LoadType.REFRESH -> {
                    lazyPagingItems?.isLoadingErrorRefresh = true
                }

                LoadType.PREPEND -> {
                    lazyPagingItems?.isLoadingErrorPrepend = true
                }

                LoadType.APPEND -> {
                    lazyPagingItems?.isLoadingErrorAppend = true
                }
            }
            lazyPagingItems?.isLoadingError = true
            lazyPagingItems?.isLoadingRefresh = false
            lazyPagingItems?.isLoadingAppend = false
            lazyPagingItems?.isLoadingPrepend = false
            lazyPagingItems?.isNotLoading = true
            return MediatorResult.Error(exception)
        } catch (throwable: Throwable) {
            LogCat.e(TAG, "throwable thrown in remote mediate", throwable)
            when (loadType) {
                LoadType.REFRESH -> {
                    lazyPagingItems?.isLoadingErrorRefresh = true
                }

                LoadType.PREPEND -> {
                    lazyPagingItems?.isLoadingErrorPrepend = true
                }

                LoadType.APPEND -> {
                    lazyPagingItems?.isLoadingErrorAppend = true
                }
            }
            lazyPagingItems?.isLoadingError = true
            lazyPagingItems?.isLoadingRefresh = false
            lazyPagingItems?.isLoadingAppend = false
            lazyPagingItems?.isLoadingPrepend = false
            lazyPagingItems?.isNotLoading = true
            return MediatorResult.Error(throwable)
        }
    }

    /**
     * Returns null when there is no anchor position, no item near it, or no key row for that item
     * under this keyValue.
     */
    private suspend fun getRemoteKeyClosestToCurrentPosition(
        state: PagingState<Int, OfferEntity>
    ): RemoteOfferKeys? {
        // Get the item closest to the anchor position
        return state.anchorPosition?.let { position ->
            state.closestItemToPosition(position)?.externalId?.let { externalId ->
                dao.remoteKeysById(externalId, keyValue)
            }
        }
    }


    /**
     * Skips empty pages so an empty leading page does not hide the real first item.
     */
    private suspend fun getRemoteKeyForFirstItem(
        state: PagingState<Int, OfferEntity>
    ): RemoteOfferKeys? {
        // Get the first non-empty page that was retrieved
        return state.pages.firstOrNull { it.data.isNotEmpty() }?.data?.firstOrNull()?.externalId?.let { externalId ->
            // Get the remote keys of the first item retrieved
            dao.remoteKeysById(externalId, keyValue)
        }
    }

    /**
     * Skips empty trailing pages, so APPEND continues from the last item actually loaded.
     */
    private suspend fun getRemoteKeyForLastItem(
        state: PagingState<Int, OfferEntity>
    ): RemoteOfferKeys? {
        // Get the last non-empty page that was retrieved
        return state.pages.lastOrNull { it.data.isNotEmpty() }?.data?.lastOrNull()?.externalId?.let { externalId ->
            // Get the remote keys of the last item retrieved
            dao.remoteKeysById(externalId, keyValue)
        }
    }
}
