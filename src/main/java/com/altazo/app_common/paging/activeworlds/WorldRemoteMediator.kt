/*
 * Supplies Paging with a mediator for world entities: load picks a page number from the load type
 * and the stored remote keys, then writes that page's worlds and one key row per world inside a
 * single Room transaction. The three private helpers find the key row for the anchor item, the
 * first loaded item or the last loaded item through the DAO's remoteKeysWorldId lookup. Each key
 * row records the pages before and after its world's page, so later prepend and append loads
 * resume from it. Any exception is returned as MediatorResult.Error instead of being thrown.
 */
package com.altazo.app_common.paging.activeworlds

import androidx.paging.ExperimentalPagingApi
import androidx.paging.LoadType
import androidx.paging.PagingState
import androidx.paging.RemoteMediator
import androidx.room.withTransaction

import com.altazo.app_common.datamodel.activeworlds.World
import com.altazo.app_common.datamodel.activeworlds.WorldEntity
import com.altazo.app_common.persistence.DatabaseHelper

import java.io.IOException

/**
 * Paging mediator that stores world pages and their remote keys
 * in the local data source.
 */
@OptIn(ExperimentalPagingApi::class)
class WorldRemoteMediator(val dbHelper: DatabaseHelper) : RemoteMediator<Int, WorldEntity>() {

    companion object {
        const val DEFAULT_PAGE_INDEX = 0
    }

    override suspend fun load(loadType: LoadType, state: PagingState<Int, WorldEntity>): MediatorResult {
        val page = when (loadType) {
            LoadType.REFRESH -> {
                val remoteKeys = getRemoteKeyClosestToCurrentPosition(state)
                // The anchor's nextKey minus one gives its own page, e.g. nextKey 3 means page 2;
                // with no anchor or no stored key, loading restarts at page 0.
                remoteKeys?.nextKey?.minus(1) ?: DEFAULT_PAGE_INDEX
            }
            LoadType.PREPEND -> {
                val remoteKeys = getRemoteKeyForFirstItem(state)
                // A null prevKey on an existing key row ends prepending; with no key row at all,
                // success is reported without ending pagination.
                remoteKeys?.prevKey
                    ?: return MediatorResult.Success(endOfPaginationReached = remoteKeys != null)
            }
            LoadType.APPEND -> {
                val remoteKeys = getRemoteKeyForLastItem(state)
                // Same rule as prepend: a stored row with a null nextKey ends appending.
                remoteKeys?.nextKey
                    ?: return MediatorResult.Success(endOfPaginationReached = remoteKeys != null)
            }
        }

        val pageSize = state.config.pageSize

        return try {
            // No remote source is queried; the empty page ends pagination
            val worldListResult: List<World> = emptyList()
            val endOfPaginationReached = true

            //Save the data to database
            dbHelper.appDatabase.withTransaction {
                // Page 0 has no earlier page; page 2 would link back to page 1.
                val prevKey = if (page == DEFAULT_PAGE_INDEX) null else page - 1
                // Because endOfPaginationReached is set to true above, nextKey is always null
                // here.
                val nextKey = if (endOfPaginationReached) null else page + 1

                // Every world on the page gets the same key pair, so any of its items can lead
                // back to the page.
                val keys = worldListResult.map { world: World ->
                    RemoteWorldKeys(worldId = world.id, prevKey = prevKey, nextKey = nextKey)}

                //Save the remote keys and world data

                dbHelper.appDatabase.activeWorldsDao().insertRemoteWorldKeys(keys)
                // Keys and worlds are written in one transaction so neither is stored without the
                // other.
                dbHelper.appDatabase.activeWorldsDao().insertWorldsWithExtraData(worldListResult)
            }

            MediatorResult.Success(endOfPaginationReached)
        } catch (e: IOException) {
            MediatorResult.Error(e)
        }  catch (e: Throwable) {
            MediatorResult.Error(e)
        }
    }

    /**
     * get the closest remote key inserted which had the data
     */
    private suspend fun getRemoteKeyClosestToCurrentPosition(
        state: PagingState<Int, WorldEntity>
    ): RemoteWorldKeys? {
        // anchorPosition is null until Paging has an access position to report.
        val position = state.anchorPosition

        return if (position != null) {
            state.closestItemToPosition(position)?.id?.let { worldId ->
                dbHelper.appDatabase.activeWorldsDao().remoteKeysWorldId(worldId)
            }
        } else {
            null
        }
    }

    /**
     * get the last remote key inserted which had the data
     */
    private suspend fun getRemoteKeyForLastItem(state: PagingState<Int, WorldEntity>): RemoteWorldKeys? {
        // Pages with no data are skipped so the key comes from the last real item; null when
        // nothing is loaded.
        return state.pages
            .lastOrNull { it.data.isNotEmpty() }?.data?.lastOrNull()
            ?.let { world ->
                dbHelper.appDatabase.activeWorldsDao().remoteKeysWorldId(world.id)
            }
    }

    /**
     * get the first remote key inserted which had the data
     */
    private suspend fun getRemoteKeyForFirstItem(state: PagingState<Int, WorldEntity>): RemoteWorldKeys? {
        // Mirrors the last-item lookup, starting from the first non-empty page.
        return state.pages
            .firstOrNull { it.data.isNotEmpty() }?.data?.firstOrNull()
            ?.let { world ->
                dbHelper.appDatabase.activeWorldsDao().remoteKeysWorldId(world.id)
            }
    }
}
