package com.altazo.app_common.persistence.dao

import androidx.paging.PagingSource
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.altazo.app_common.datamodel.purchase.PurchaseItemEntity
import com.altazo.app_common.paging.purchase.RemotePurchaseItemKeys

/**
 * The rows of one list are stored under its key (the search they came from), each with a
 * remote-key row that holds the pages before and after it.
 */
@Dao
interface PurchaseItemDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertList(list: List<PurchaseItemEntity>)

    @Query("DELETE FROM purchaseItems")
    suspend fun clearAll()

    @Query("DELETE FROM purchaseItems WHERE `key` = :keyValue")
    suspend fun clearAll(keyValue: String)

    @Transaction
    @Query("SELECT * FROM purchaseItems ORDER BY createdDate DESC")
    fun loadPagingSource(): PagingSource<Int, PurchaseItemEntity>

    @Transaction
    @Query("SELECT * FROM purchaseItems WHERE `key` = :searchTerm ORDER BY createdDate DESC")
    fun loadPagingSource(searchTerm: String): PagingSource<Int, PurchaseItemEntity>

    @Query("SELECT * FROM RemotePurchaseItemKeys WHERE purchaseItemId = :id AND purchaseItemKey = :name")
    suspend fun remoteKeysById(id: Long, name: String): RemotePurchaseItemKeys?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertRemoteKeys(remoteKeys: List<RemotePurchaseItemKeys>)

    @Query("DELETE FROM RemotePurchaseItemKeys WHERE purchaseItemKey = :keyValue")
    suspend fun clearRemoteKeys(keyValue: String)

    @Query("DELETE FROM RemotePurchaseItemKeys")
    suspend fun clearRemoteKeys()

    /**
     * Zero for a key means that list has not been loaded.
     */
    @Query("SELECT count(*) FROM RemotePurchaseItemKeys WHERE purchaseItemKey = :keyValue")
    suspend fun countRemoteKeys(keyValue: String): Int

    @Query("SELECT count(*) FROM RemotePurchaseItemKeys")
    suspend fun countRemoteKeys(): Int
}
