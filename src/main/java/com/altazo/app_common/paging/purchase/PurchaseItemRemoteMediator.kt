package com.altazo.app_common.paging.purchase

import androidx.paging.ExperimentalPagingApi
import androidx.paging.LoadType
import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.altazo.app_common.datamodel.purchase.PurchaseItemEntity
import com.altazo.app_common.paging.BaseRemoteMediator
import com.altazo.app_common.persistence.AppDatabase
import com.altazo.app_common.persistence.DatabaseHelper
import com.altazo.app_common.persistence.dao.PurchaseItemDao
import com.altazo.app_common.repository.purchase.PurchaseRepository
import com.altazo.common.compose.paging.IPurchaseOrderSearchParameters
import com.altazo.sdk.helpers.LogCat
import javax.inject.Inject

@OptIn(ExperimentalPagingApi::class)
class PurchaseItemRemoteMediator @Inject constructor(
    private val purchaseRepository: PurchaseRepository,
    val dbHelper: DatabaseHelper,
    val loadAll: Boolean = false,
    val searchParameters: IPurchaseOrderSearchParameters,
    private var clearKeysOnLoad: Boolean = true,
    val useTempDb: Boolean = true
) : BaseRemoteMediator<Int, PurchaseItemEntity>() {
    companion object {
        const val DEFAULT_PAGE_INDEX = 0 // First page index for the paging keys
        val TAG = "PurchaseItemRemoteMediator"
    }

    private var loadedOnce = false
    val appDatabase: AppDatabase = if (useTempDb) dbHelper.tempDatabase else dbHelper.appDatabase
    /**
     * Remote keys are scoped by this value, so mediators with different view type or row name
     * never share or clear each other's keys.
     */
    val keyValue = generateRemoteKeyValue(searchParameters.viewType, searchParameters.rowName)
    val dao: PurchaseItemDao = appDatabase.purchaseItemDao()

    override suspend fun load(loadType: LoadType, state: PagingState<Int, PurchaseItemEntity>): MediatorResult {
        val keyCount = dao.countRemoteKeys()
        val specificKeys = dao.countRemoteKeys(keyValue)
        LogCat.d(TAG, "All keys: $keyCount, $keyValue count: $specificKeys")

        // Runs only on the first load of this instance; the flag is reset before clearing, so
        // later loads keep the keys they wrote.
        if (clearKeysOnLoad) {
            clearKeysOnLoad = false
            dao.clearRemoteKeys(keyValue)

            val keyCount = dao.countRemoteKeys()
            val specificKeys = dao.countRemoteKeys(keyValue)
            LogCat.d(TAG, "All keys: $keyCount, $keyValue count: $specificKeys")
        }

        // Resolves the page to fetch; PREPEND and APPEND return early when there is nothing more
        // in that direction.
        val currentPage = when (loadType) {
            LoadType.REFRESH -> {
                // A refresh restarts the list, so the loaded-once marker is reset here.
                loadedOnce = false
                val remoteKeys = getRemoteKeyClosestToCurrentPosition(state)
                // With no anchor or no stored key, paging restarts at page 0.
                remoteKeys?.nextKey ?: DEFAULT_PAGE_INDEX
            }
            LoadType.PREPEND -> {
                val remoteKeys = getRemoteKeyForFirstItem(state)
                // A null page key when prepending means there are no more items to load before this one.
                remoteKeys?.prevKey ?: return MediatorResult.Success(
                    endOfPaginationReached = (remoteKeys != null)
                )
            }
            LoadType.APPEND -> {
                val remoteKeys = getRemoteKeyForLastItem(state)
                // You must explicitly check if the page key is null when appending, since null
                // is only valid for initial load. If you receive null for APPEND, that means you
                // have reached the end of pagination and there are no more items to load.
                remoteKeys?.nextKey ?: return MediatorResult.Success(
                    endOfPaginationReached = (remoteKeys != null)
                )
            }
        }

        // Read but not used below; any load that reaches this point ends in an error.
        val pageLimit = state.config.pageSize
        // No page is fetched here; any load that gets past the key checks reports an error.
        return MediatorResult.Error(Throwable(""))
    }

    /**
     * This method will get the RemoteKey that's closest to the user's most recent
     * interaction with the list.
     */
    private suspend fun getRemoteKeyClosestToCurrentPosition(state: PagingState<Int, PurchaseItemEntity>): RemotePurchaseItemKeys? {
        // Null when the list has no anchor yet or no stored key matches the item closest to it.
        return state.anchorPosition?.let { position ->
            state.closestItemToPosition(position)?.purchaseItemId?.let { id ->
                dao.remoteKeysById(id, keyValue)
            }
        }
    }

    /**
     * This method will get the RemoteKey pertaining to the absolute first item in the list.
     */
    private suspend fun getRemoteKeyForFirstItem(state: PagingState<Int, PurchaseItemEntity>): RemotePurchaseItemKeys? {
        // Skips empty pages so the first item shown is used; null when every page is empty.
        return state.pages
            .firstOrNull { page: PagingSource.LoadResult.Page<Int, PurchaseItemEntity> -> page.data.isNotEmpty() }
            ?.data?.firstOrNull()?.let { item ->
                // Get the remote keys of the first item retrieved
                dao.remoteKeysById(item.purchaseItemId, keyValue)
            }
    }

    /**
     * This method will get the RemoteKey pertaining to the absolute last item in the list.
     */
    private suspend fun getRemoteKeyForLastItem(state: PagingState<Int, PurchaseItemEntity>): RemotePurchaseItemKeys? {
        // Same search from the end; null when no page holds data.
        return state.pages
            .lastOrNull { it.data.isNotEmpty() }
            ?.data?.lastOrNull()?.let { item ->
                // Get the remote keys of the last item retrieved
                dao.remoteKeysById(item.purchaseItemId, keyValue)
            }
    }
}
