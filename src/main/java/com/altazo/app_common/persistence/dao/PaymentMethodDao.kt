package com.altazo.app_common.persistence.dao

import androidx.paging.PagingSource
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.altazo.app_common.datamodel.purchase.PaymentMethodEntity
import com.altazo.app_common.paging.purchase.RemotePaymentMethodKeys

/**
 * The rows of one list are stored under its key (the search they came from), each with a
 * remote-key row that holds the pages before and after it.
 */
@Dao
interface PaymentMethodDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertList(list: List<PaymentMethodEntity>)

    @Query("DELETE FROM PaymentMethodEntity")
    suspend fun clearAll()

    @Query("DELETE FROM PaymentMethodEntity WHERE `key` = :keyValue")
    suspend fun clearAll(keyValue: String)

    @Transaction
    @Query("SELECT * FROM PaymentMethodEntity ORDER BY isDefault DESC")
    fun loadPagingSource(): PagingSource<Int, PaymentMethodEntity>

    @Transaction
    @Query("SELECT * FROM PaymentMethodEntity WHERE `key` = :searchTerm ORDER BY isDefault DESC")
    fun loadPagingSource(searchTerm: String): PagingSource<Int, PaymentMethodEntity>

    @Query("SELECT * FROM PaymentMethodEntity WHERE paymentMethodId = :paymentMethodId LIMIT 1")
    suspend fun loadPaymentMethod(paymentMethodId: Long): PaymentMethodEntity?

    @Query("SELECT * FROM RemotePaymentMethodKeys WHERE paymentMethodId = :id AND filterKey = :name")
    suspend fun remoteKeysById(id: Long, name: String): RemotePaymentMethodKeys?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertRemoteKeys(remoteKeys: List<RemotePaymentMethodKeys>)

    @Query("DELETE FROM RemotePaymentMethodKeys WHERE filterKey = :keyValue")
    suspend fun clearRemoteKeys(keyValue: String)

    @Query("DELETE FROM RemotePaymentMethodKeys")
    suspend fun clearRemoteKeys()

    /**
     * Zero for a key means that list has not been loaded.
     */
    @Query("SELECT count(*) FROM RemotePaymentMethodKeys WHERE filterKey = :keyValue")
    suspend fun countRemoteKeys(keyValue: String): Int

    @Query("SELECT count(*) FROM RemotePaymentMethodKeys")
    suspend fun countRemoteKeys(): Int
}
