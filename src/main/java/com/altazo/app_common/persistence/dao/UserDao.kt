package com.altazo.app_common.persistence.dao

import androidx.paging.PagingSource
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.altazo.app_common.datamodel.user.UserEntity
import com.altazo.app_common.paging.user.RemoteUserKeys

/**
 * The rows of one list are stored under its key (the search they came from), each with a
 * remote-key row that holds the pages before and after it.
 */
@Dao
interface UserDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertList(list: List<UserEntity>)

    @Query("DELETE FROM UserEntity")
    suspend fun clearAll()

    @Query("DELETE FROM UserEntity WHERE `key` = :keyValue")
    suspend fun clearAll(keyValue: String)

    @Transaction
    @Query("SELECT * FROM UserEntity ORDER BY createdDate DESC")
    fun loadPagingSource(): PagingSource<Int, UserEntity>

    @Transaction
    @Query("SELECT * FROM UserEntity WHERE `key` = :searchTerm ORDER BY createdDate DESC")
    fun loadPagingSource(searchTerm: String): PagingSource<Int, UserEntity>

    @Query("SELECT * FROM RemoteUserKeys WHERE userId = :id AND userKey = :name")
    suspend fun remoteKeysById(id: Long, name: String): RemoteUserKeys?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertRemoteKeys(remoteKeys: List<RemoteUserKeys>)

    @Query("DELETE FROM RemoteUserKeys WHERE userKey = :keyValue")
    suspend fun clearRemoteKeys(keyValue: String)

    @Query("DELETE FROM RemoteUserKeys")
    suspend fun clearRemoteKeys()

    /**
     * Zero for a key means that list has not been loaded.
     */
    @Query("SELECT count(*) FROM RemoteUserKeys WHERE userKey = :keyValue")
    suspend fun countRemoteKeys(keyValue: String): Int

    @Query("SELECT count(*) FROM RemoteUserKeys")
    suspend fun countRemoteKeys(): Int
}
