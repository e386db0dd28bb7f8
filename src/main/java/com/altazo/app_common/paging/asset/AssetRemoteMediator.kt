package com.altazo.app_common.paging.asset

import androidx.paging.ExperimentalPagingApi
import androidx.paging.LoadType
import androidx.paging.PagingState
import androidx.room.withTransaction
import com.altazo.app_common.datamodel.asset.AssetEntity
import com.altazo.app_common.paging.BaseRemoteMediator
import com.altazo.app_common.persistence.DatabaseHelper
import com.altazo.app_common.repository.asset.AssetRepository
import javax.inject.Inject

/**
 * Pages the assets of some albums (or a list of asset ids) from the server into the asset table.
 * With loadAll, the first load takes everything and no later page is asked for. With
 * clearKeysOnLoad, a refresh first drops the stored assets and this search's keys.
 */
@OptIn(ExperimentalPagingApi::class)
class AssetRemoteMediator @Inject constructor(
    private val assetRepository: AssetRepository,
    private val dbHelper: DatabaseHelper,
    private val searchParameters: AssetSearchParameters,
    private val loadAll: Boolean,
    private val clearKeysOnLoad: Boolean
) : BaseRemoteMediator<Int, AssetEntity>() {

    companion object {
        const val DEFAULT_PAGE_INDEX = 0
    }

    private val assetKey: String = generateRemoteKeyValue(
        "asset",
        searchParameters.accountId.toString(),
        searchParameters.albumIds?.joinToString(",") ?: "",
        searchParameters.assetIds?.joinToString(",") ?: ""
    )

    override suspend fun load(loadType: LoadType, state: PagingState<Int, AssetEntity>): MediatorResult {
        val page = when (loadType) {
            LoadType.REFRESH -> DEFAULT_PAGE_INDEX
            LoadType.PREPEND -> return MediatorResult.Success(endOfPaginationReached = true)
            LoadType.APPEND -> {
                val lastItem = state.pages.lastOrNull { it.data.isNotEmpty() }?.data?.lastOrNull()
                    ?: return MediatorResult.Success(endOfPaginationReached = loadAll)
                val keys = dbHelper.appDatabase.assetDao().remoteKeysById(lastItem.assetId, assetKey)
                keys?.nextKey ?: return MediatorResult.Success(endOfPaginationReached = keys != null)
            }
        }

        val limit = if (loadType == LoadType.REFRESH) state.config.initialLoadSize else state.config.pageSize
        val start = if (page == DEFAULT_PAGE_INDEX) 0 else state.config.initialLoadSize + (page - 1) * state.config.pageSize

        return try {
            val albumIds = searchParameters.albumIds
            val assets = if (!albumIds.isNullOrEmpty()) {
                assetRepository.fetchAssetsByAlbumIds(
                    accountId = searchParameters.accountId,
                    albumIds = albumIds,
                    start = start,
                    limit = limit,
                    location = searchParameters.location
                )
            } else {
                assetRepository.fetchAssets(
                    accountId = searchParameters.accountId,
                    assetIds = searchParameters.assetIds,
                    start = start,
                    limit = limit,
                    location = searchParameters.location
                )
            } ?: return MediatorResult.Error(IllegalStateException("Asset search failed"))

            val endOfPaginationReached = loadAll || assets.size < limit
            dbHelper.appDatabase.withTransaction {
                if (loadType == LoadType.REFRESH && clearKeysOnLoad) {
                    dbHelper.appDatabase.assetDao().clearRemoteKeys(assetKey)
                    dbHelper.appDatabase.assetDao().clearAll()
                }
                val prevKey = if (page == DEFAULT_PAGE_INDEX) null else page - 1
                val nextKey = if (endOfPaginationReached) null else page + 1
                val entities = assets.map { AssetEntity.from(it) }
                dbHelper.appDatabase.assetDao().insertRemoteKeys(entities.map {
                    RemoteAssetKeys(assetId = it.assetId, assetKey = assetKey, prevKey = prevKey, nextKey = nextKey)
                })
                dbHelper.appDatabase.assetDao().insertList(entities)
            }
            MediatorResult.Success(endOfPaginationReached = endOfPaginationReached)
        } catch (e: Throwable) {
            MediatorResult.Error(e)
        }
    }
}
