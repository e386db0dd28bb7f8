package com.altazo.app_common.persistence.dao

import androidx.paging.PagingSource
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.altazo.app_common.datamodel.offer.OfferEntity
import com.altazo.app_common.paging.offer.RemoteOfferKeys

/**
 * The rows of one list are stored under its key (the search they came from), each with a
 * remote-key row that holds the pages before and after it.
 */
@Dao
interface OfferDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertList(list: List<OfferEntity>)

    @Query("DELETE FROM OfferEntity")
    suspend fun clearAll()

    @Query("DELETE FROM OfferEntity WHERE `key` = :keyValue")
    suspend fun clearAll(keyValue: String)

    @Transaction
    @Query("SELECT * FROM OfferEntity ORDER BY startDate DESC")
    fun loadPagingSource(): PagingSource<Int, OfferEntity>

    @Transaction
    @Query("SELECT * FROM OfferEntity WHERE `key` = :searchTerm ORDER BY startDate DESC")
    fun loadPagingSource(searchTerm: String): PagingSource<Int, OfferEntity>

    @Transaction
    @Query("SELECT * FROM OfferEntity WHERE `key` = :searchTerm AND title LIKE :searchValue ORDER BY startDate DESC")
    fun loadPagingSource(searchTerm: String, searchValue: String): PagingSource<Int, OfferEntity>

    @Query("SELECT * FROM RemoteOfferKeys WHERE offerId = :id AND offerKey = :name")
    suspend fun remoteKeysById(id: Long, name: String): RemoteOfferKeys?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertRemoteKeys(remoteKeys: List<RemoteOfferKeys>)

    @Query("DELETE FROM RemoteOfferKeys WHERE offerKey = :keyValue")
    suspend fun clearRemoteKeys(keyValue: String)

    @Query("DELETE FROM RemoteOfferKeys")
    suspend fun clearRemoteKeys()

    /**
     * Zero for a key means that list has not been loaded.
     */
    @Query("SELECT count(*) FROM RemoteOfferKeys WHERE offerKey = :keyValue")
    suspend fun countRemoteKeys(keyValue: String): Int

    @Query("SELECT count(*) FROM RemoteOfferKeys")
    suspend fun countRemoteKeys(): Int
}
