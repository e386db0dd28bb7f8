package com.altazo.app_common.persistence.dao

import androidx.paging.PagingSource
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.altazo.app_common.datamodel.favorite.FavoriteEntity
import com.altazo.app_common.paging.favorite.RemoteFavoriteKeys

/**
 * The rows of one list are stored under its key (the search they came from), each with a
 * remote-key row that holds the pages before and after it.
 */
@Dao
interface FavoritesDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertList(list: List<FavoriteEntity>)

    @Query("DELETE FROM FavoriteEntity")
    suspend fun clearAll()

    @Query("DELETE FROM FavoriteEntity WHERE `key` = :keyValue")
    suspend fun clearAll(keyValue: String)

    @Transaction
    @Query("SELECT * FROM FavoriteEntity ORDER BY createdDate DESC")
    fun loadPagingSource(): PagingSource<Int, FavoriteEntity>

    @Transaction
    @Query("SELECT * FROM FavoriteEntity WHERE `key` = :searchTerm ORDER BY createdDate DESC")
    fun loadPagingSource(searchTerm: String): PagingSource<Int, FavoriteEntity>

    @Query("SELECT * FROM RemoteFavoriteKeys WHERE favoriteId = :id AND favoriteKey = :name")
    suspend fun remoteKeysById(id: Long, name: String): RemoteFavoriteKeys?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertRemoteKeys(remoteKeys: List<RemoteFavoriteKeys>)

    @Query("DELETE FROM RemoteFavoriteKeys WHERE favoriteKey = :keyValue")
    suspend fun clearRemoteKeys(keyValue: String)

    @Query("DELETE FROM RemoteFavoriteKeys")
    suspend fun clearRemoteKeys()

    /**
     * Zero for a key means that list has not been loaded.
     */
    @Query("SELECT count(*) FROM RemoteFavoriteKeys WHERE favoriteKey = :keyValue")
    suspend fun countRemoteKeys(keyValue: String): Int

    @Query("SELECT count(*) FROM RemoteFavoriteKeys")
    suspend fun countRemoteKeys(): Int
}
