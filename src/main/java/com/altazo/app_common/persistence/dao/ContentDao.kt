package com.altazo.app_common.persistence.dao

import androidx.paging.PagingSource
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.altazo.app_common.datamodel.content.ContentEntity
import com.altazo.app_common.paging.content.RemoteContentKeys

/**
 * The rows of one list are stored under its key (the search they came from), each with a
 * remote-key row that holds the pages before and after it.
 */
@Dao
interface ContentDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertList(list: List<ContentEntity>)

    @Query("DELETE FROM content")
    suspend fun clearAll()

    @Query("DELETE FROM content WHERE `key` = :keyValue")
    suspend fun clearAll(keyValue: String)

    @Transaction
    @Query("SELECT * FROM content ORDER BY createdDate DESC")
    fun loadPagingSource(): PagingSource<Int, ContentEntity>

    @Transaction
    @Query("SELECT * FROM content WHERE `key` = :searchTerm ORDER BY createdDate DESC")
    fun loadPagingSource(searchTerm: String): PagingSource<Int, ContentEntity>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertContentList(list: List<ContentEntity>)

    @Query("SELECT * FROM remote_content_keys WHERE contentId = :id AND contentKey = :name")
    suspend fun remoteKeysById(id: Long, name: String): RemoteContentKeys?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertRemoteKeys(remoteKeys: List<RemoteContentKeys>)

    @Query("DELETE FROM remote_content_keys WHERE contentKey = :keyValue")
    suspend fun clearRemoteKeys(keyValue: String)

    @Query("DELETE FROM remote_content_keys")
    suspend fun clearRemoteKeys()

    /**
     * Zero for a key means that list has not been loaded.
     */
    @Query("SELECT count(*) FROM remote_content_keys WHERE contentKey = :keyValue")
    suspend fun countRemoteKeys(keyValue: String): Int

    @Query("SELECT count(*) FROM remote_content_keys")
    suspend fun countRemoteKeys(): Int
}
