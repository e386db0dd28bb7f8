package com.altazo.app_common.persistence.dao

import androidx.paging.PagingSource
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.altazo.app_common.datamodel.retailer.RetailerLocationEntity
import com.altazo.app_common.paging.retailer.RemoteRetailerKeys

/**
 * The rows of one list are stored under its key (the search they came from), each with a
 * remote-key row that holds the pages before and after it.
 */
@Dao
interface RetailerDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertList(list: List<RetailerLocationEntity>)

    @Query("DELETE FROM RetailerLocationEntity")
    suspend fun clearAll()

    @Query("DELETE FROM RetailerLocationEntity WHERE `key` = :keyValue")
    suspend fun clearAll(keyValue: String)

    @Transaction
    @Query("SELECT * FROM RetailerLocationEntity ORDER BY name DESC")
    fun loadPagingSource(): PagingSource<Int, RetailerLocationEntity>

    @Transaction
    @Query("SELECT * FROM RetailerLocationEntity WHERE `key` = :searchTerm ORDER BY name DESC")
    fun loadPagingSource(searchTerm: String): PagingSource<Int, RetailerLocationEntity>

    @Transaction
    @Query("SELECT * FROM RetailerLocationEntity WHERE `key` = :searchTerm AND name LIKE :searchValue ORDER BY name DESC")
    fun loadPagingSource(searchTerm: String, searchValue: String): PagingSource<Int, RetailerLocationEntity>

    @Query("SELECT * FROM RemoteRetailerKeys WHERE retailerId = :id AND retailerKey = :name")
    suspend fun remoteKeysById(id: Long, name: String): RemoteRetailerKeys?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertRemoteKeys(remoteKeys: List<RemoteRetailerKeys>)

    @Query("DELETE FROM RemoteRetailerKeys WHERE retailerKey = :keyValue")
    suspend fun clearRemoteKeys(keyValue: String)

    @Query("DELETE FROM RemoteRetailerKeys")
    suspend fun clearRemoteKeys()

    /**
     * Zero for a key means that list has not been loaded.
     */
    @Query("SELECT count(*) FROM RemoteRetailerKeys WHERE retailerKey = :keyValue")
    suspend fun countRemoteKeys(keyValue: String): Int

    @Query("SELECT count(*) FROM RemoteRetailerKeys")
    suspend fun countRemoteKeys(): Int
}
