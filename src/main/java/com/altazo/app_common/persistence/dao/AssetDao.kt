/*
 * Room DAO for assets in asset_model and their paging keys in remote_asset_keys. The paging source
 * reads every asset newest-updated first, while the remote key queries are scoped by an assetKey
 * string or cover all keys.
 */
package com.altazo.app_common.persistence.dao

import androidx.paging.PagingSource
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.altazo.app_common.datamodel.asset.AssetEntity
import com.altazo.app_common.paging.asset.RemoteAssetKeys

@Dao
interface AssetDao {
    /**
     * REPLACE overwrites assets with the same primary key; insert uses IGNORE and keeps an
     * existing row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertList(topicList: List<AssetEntity>?)

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insert(topic: AssetEntity?)

    @Query("DELETE FROM asset_model")
    suspend fun clearAll()
    /**
     * Has no assetKey filter, so it returns assets stored for every key.
     */
    @Transaction
    @Query(
        "SELECT * from asset_model ORDER BY updatedDate DESC"
    )
    fun loadPagingSource(): PagingSource<Int, AssetEntity>

    /**
     * Both assetId and assetKey must match; otherwise the result is null.
     */
    @Query("SELECT * FROM remote_asset_keys WHERE assetId = :assetId AND assetKey = :assetKey")
    suspend fun remoteKeysById(assetId: Long, assetKey: String): RemoteAssetKeys?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertRemoteKeys(remoteKeys: List<RemoteAssetKeys>)

    /**
     * Only key rows are deleted; asset_model rows are removed separately through clearAll.
     */
    @Query("DELETE FROM remote_asset_keys where assetKey = :assetKey")
    suspend fun clearRemoteKeys(assetKey: String)
    @Query("DELETE FROM remote_asset_keys")
    suspend fun clearRemoteKeys()

    @Query("SELECT count(*) FROM remote_asset_keys WHERE assetKey = :assetKey")
    suspend fun countRemoteKeys(assetKey: String): Int
    @Query("SELECT count(*) FROM remote_asset_keys")
    suspend fun countRemoteKeys(): Int
}
