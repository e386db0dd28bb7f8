package com.altazo.app_common.persistence.dao

import androidx.paging.PagingSource
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.altazo.app_common.datamodel.purchase.PurchaseOrderEntity
import com.altazo.app_common.paging.purchase.RemotePurchaseOrderKeys

/**
 * The rows of one list are stored under its key (the search they came from), each with a
 * remote-key row that holds the pages before and after it.
 */
@Dao
interface PurchaseOrderDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertList(list: List<PurchaseOrderEntity>)

    @Query("DELETE FROM PurchaseOrderEntity")
    suspend fun clearAll()

    @Query("DELETE FROM PurchaseOrderEntity WHERE `key` = :keyValue")
    suspend fun clearAll(keyValue: String)

    @Transaction
    @Query("SELECT * FROM PurchaseOrderEntity ORDER BY createdDate DESC")
    fun loadPagingSource(): PagingSource<Int, PurchaseOrderEntity>

    @Transaction
    @Query("SELECT * FROM PurchaseOrderEntity WHERE `key` = :searchTerm ORDER BY createdDate DESC")
    fun loadPagingSource(searchTerm: String): PagingSource<Int, PurchaseOrderEntity>

    @Query("SELECT * FROM RemotePurchaseOrderKeys WHERE purchaseOrderId = :id AND purchaseOrderKey = :name")
    suspend fun remoteKeysById(id: Long, name: String): RemotePurchaseOrderKeys?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertRemoteKeys(remoteKeys: List<RemotePurchaseOrderKeys>)

    @Query("DELETE FROM RemotePurchaseOrderKeys WHERE purchaseOrderKey = :keyValue")
    suspend fun clearRemoteKeys(keyValue: String)

    @Query("DELETE FROM RemotePurchaseOrderKeys")
    suspend fun clearRemoteKeys()

    /**
     * Zero for a key means that list has not been loaded.
     */
    @Query("SELECT count(*) FROM RemotePurchaseOrderKeys WHERE purchaseOrderKey = :keyValue")
    suspend fun countRemoteKeys(keyValue: String): Int

    @Query("SELECT count(*) FROM RemotePurchaseOrderKeys")
    suspend fun countRemoteKeys(): Int
}
