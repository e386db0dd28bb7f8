/*
 * Pages purchase orders or offers from PurchaseRepository into a Room database, storing a remote
 * key row beside each item so later loads know which page to request next. load turns the Paging
 * load type into a page index using the key of the anchor-nearest, first or last loaded item. It
 * then requests start = page * pageSize and writes the mapped entities and their keys in one
 * transaction. Entities and keys are tagged with keyValue, so different searches can share the
 * same tables without mixing their keys.
 */
package com.altazo.app_common.paging.purchase

import androidx.paging.ExperimentalPagingApi
import androidx.paging.LoadType
import androidx.paging.PagingState
import androidx.room.withTransaction

import com.altazo.app_common.datamodel.purchase.PurchaseOrderEntity
import com.altazo.app_common.paging.BaseRemoteMediator
import com.altazo.app_common.persistence.AppDatabase
import com.altazo.app_common.persistence.DatabaseHelper
import com.altazo.app_common.persistence.dao.PurchaseOrderDao
import com.altazo.app_common.repository.purchase.PurchaseRepository
import com.altazo.common.compose.paging.IPurchaseOrderSearchParameters
import com.altazo.common.compose.paging.PurchaseOrderApiType
import com.altazo.sdk.helpers.LogCat

import javax.inject.Inject

/**
 * Loads purchase orders or offers from the server into the local database,
 * keeping page keys per search under [keyValue].
 */
@OptIn(ExperimentalPagingApi::class)
class PurchaseOrderRemoteMediator @Inject constructor(
    private val purchaseRepository: PurchaseRepository,
    val dbHelper: DatabaseHelper,
    val loadAll: Boolean = false,
    val searchParameters: IPurchaseOrderSearchParameters,
    private var clearKeysOnLoad: Boolean = true,
    val useTempDb: Boolean = true
) : BaseRemoteMediator<Int, PurchaseOrderEntity>() {

    companion object {
        /**
         * Index of the first page; a page with this index gets a null prevKey, which ends
         * prepending.
         */
        const val DEFAULT_PAGE_INDEX = 0
        val TAG = "PurchaseOrderRemoteMediator"
    }

    private var loadedOnce: Boolean = false

    /**
     * The database is picked once at construction, and dao below comes from the same instance, so
     * the transaction in load covers the DAO writes.
     */
    val appDatabase: AppDatabase = if(useTempDb) {
        dbHelper.getTempDatabase()
    } else {
        dbHelper.getAppDatabase()
    }

    /**
     * Built from the search's view type and row name; every key lookup, clear and insert below is
     * scoped to this value.
     */
    val keyValue = BaseRemoteMediator.generateRemoteKeyValue(
        searchParameters.viewType,
        searchParameters.rowName
    )

    val dao: PurchaseOrderDao = appDatabase.purchaseOrderDao()

    override suspend fun load(
        loadType: LoadType,
        state: PagingState<Int, PurchaseOrderEntity>
    ): MediatorResult {
        LogCat.d(TAG, "All keys: ${dao.countRemoteKeys()}, ${keyValue} count: ${dao.countRemoteKeys(keyValue)}")
        // The flag is reset before clearing, so only the first load on this instance wipes this
        // search's stale keys.
        if(clearKeysOnLoad) {
            clearKeysOnLoad = false
            dao.clearRemoteKeys(keyValue)
            LogCat.d(TAG, "All keys: ${dao.countRemoteKeys()}, ${keyValue} count: ${dao.countRemoteKeys(keyValue)}")
        }
        val page = when (loadType) {
            LoadType.REFRESH -> {
                loadedOnce = false
                val remoteKeys = getRemoteKeyClosestToCurrentPosition(state)
                // Reloads the page holding the anchor item; for example, a stored nextKey of 3
                // gives page 2. With no anchor, item or key, it starts at page 0.
                remoteKeys?.nextKey?.minus(1) ?: DEFAULT_PAGE_INDEX
            }
            LoadType.PREPEND -> {
                val remoteKeys = getRemoteKeyForFirstItem(state)
                val prevKey = remoteKeys?.prevKey
                    ?: return MediatorResult.Success(endOfPaginationReached = remoteKeys != null)
                prevKey
            }
            LoadType.APPEND -> {
                val remoteKeys = getRemoteKeyForLastItem(state)
                val nextKey = remoteKeys?.nextKey
                    ?: return MediatorResult.Success(endOfPaginationReached = remoteKeys != null)
                nextKey
            }
        }

        val pageSize = state.config.pageSize

        return try {

            val response = when (searchParameters.apiType) {
                PurchaseOrderApiType.PURCHASES -> {
                    // The offset is page times page size; for example, page 2 with a pageSize of
                    // 20 requests start 40, limit 20.
                    purchaseRepository.fetchPurchaseOrders(
                        accountId = searchParameters.accountId,
                        start = page * pageSize,
                        limit = pageSize,
                        descending = searchParameters.descending,
                        useWalletApi = searchParameters.useWalletApi,
                        offerType = searchParameters.offerType,
                        specialOfferType = searchParameters.specialOfferType,
                        keyword = searchParameters.searchKeyword,
                        redeemableStartDate = searchParameters.redeemableStartDate,
                        redeemableEndDate = searchParameters.redeemableEndDate,
                        startedSince = searchParameters.startedSince,
                        startedBefore = searchParameters.startedBefore,
                        endedSince = searchParameters.endedSince,
                        endedBefore = searchParameters.endedBefore,
                        statuses = searchParameters.statuses,
                    )
                }
                PurchaseOrderApiType.OFFERS -> {
                    // Offers take only the account, paging and sort order, so the other search
                    // filters do not apply on this path.
                    purchaseRepository.fetchOffers(
                        accountId = searchParameters.accountId,
                        start = page * pageSize,
                        limit = pageSize,
                        descending = searchParameters.descending
                    )
                }
            }

            if (response != null) {
                if (response.success) {
                    // Each entity is tagged with keyValue so that rows from this search can be
                    // told apart from other searches in the same table.
                    val list = response.items.map {
                        PurchaseOrderEntity.from(it).apply {
                            this.key = keyValue
                        }
                    }

                    LogCat.d(TAG, "Total purchase order count: ${list.size}")

                    val endOfPaginationReached = !response.hasMoreResults

                    // Keys and items are written atomically, so no item is stored without the key
                    // that the lookup helpers need.
                    appDatabase.withTransaction {
                        val prevKey = if (page == DEFAULT_PAGE_INDEX) null else page - 1
                        val nextKey = if (endOfPaginationReached) null else page + 1
                        // Every item on a page gets the same prevKey and nextKey, so any item can
                        // locate its neighbouring pages.
                        val keys = list.map {
                            RemotePurchaseOrderKeys(
                                purchaseOrderId = it.purchaseOrderId, purchaseOrderKey = keyValue, prevKey = prevKey, nextKey = nextKey,
                            )
                        }
                        dao.insertRemoteKeys(keys)
                        dao.insertList(list)
                    }

                    return MediatorResult.Success(
                        endOfPaginationReached = endOfPaginationReached
                    )
                } else {
                    return MediatorResult.Error(Exception("invalid response from server"))
                }
            } else {
                return MediatorResult.Error(Exception("No Response from server"))
            }

        } catch (e: Throwable) {
            // Any failure from the fetch or the database write becomes a MediatorResult.Error, so
            // the failure is reported through Paging.
            MediatorResult.Error(e)
        }
    }

    private suspend fun getRemoteKeyClosestToCurrentPosition(
        state: PagingState<Int, PurchaseOrderEntity>
    ): RemotePurchaseOrderKeys? {
        // Returns null when there is no anchor position or no item near it, which makes REFRESH
        // fall back to page 0.
        return state.anchorPosition?.let { position ->
            state.closestItemToPosition(position)?.purchaseOrderId?.let { id ->
                dao.remoteKeysById(id, keyValue)
            }
        }
    }

    private suspend fun getRemoteKeyForFirstItem(
        state: PagingState<Int, PurchaseOrderEntity>
    ): RemotePurchaseOrderKeys? {
        // Pages with no data are skipped, so the key comes from the first item that is actually
        // loaded.
        return state.pages.firstOrNull { it.data.isNotEmpty() }?.data?.firstOrNull()
            ?.let { item ->
                dao.remoteKeysById(item.purchaseOrderId, keyValue)
            }
    }

    private suspend fun getRemoteKeyForLastItem(
        state: PagingState<Int, PurchaseOrderEntity>
    ): RemotePurchaseOrderKeys? {
        // Mirrors the first-item lookup by taking the last item of the last page that has data.
        return state.pages.lastOrNull { it.data.isNotEmpty() }?.data?.lastOrNull()
            ?.let { item ->
                dao.remoteKeysById(item.purchaseOrderId, keyValue)
            }
    }
}
