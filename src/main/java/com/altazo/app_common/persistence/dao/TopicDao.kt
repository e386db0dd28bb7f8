package com.altazo.app_common.persistence.dao

import androidx.paging.PagingSource
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.altazo.app_common.datamodel.topic.TopicEntity
import com.altazo.app_common.paging.topic.RemoteTopicKeys

/**
 * Topics are stored under the key of the list they were loaded for, each with a remote-key row
 * holding the pages around it.
 */
@Dao
interface TopicDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertTopicList(topicList: List<TopicEntity>)

    @Query("DELETE FROM TopicEntity")
    suspend fun clearAll()

    @Transaction
    @Query("SELECT * FROM TopicEntity WHERE `key` = :searchTerm ORDER BY id ASC")
    fun loadPagingSource(searchTerm: String): PagingSource<Int, TopicEntity>

    @Transaction
    @Query("SELECT * FROM TopicEntity WHERE `key` = :searchTerm AND title LIKE :searchValue ORDER BY id ASC")
    fun loadPagingSource(searchTerm: String, searchValue: String): PagingSource<Int, TopicEntity>

    /**
     * The topics of one list whose content type is among contentTypes (a comma-separated list),
     * in the order they were loaded.
     */
    @Transaction
    @Query("SELECT * FROM TopicEntity WHERE `key` = :searchTerm AND (',' || :contentTypes || ',') LIKE ('%,' || contentType || ',%') ORDER BY id ASC")
    fun loadOrderedPagingSource(contentTypes: String, searchTerm: String): PagingSource<Int, TopicEntity>

    @Query("SELECT * FROM RemoteTopicKeys WHERE topicId = :id AND topicKey = :name")
    suspend fun remoteKeysById(id: Long, name: String): RemoteTopicKeys?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertRemoteKeys(remoteKeys: List<RemoteTopicKeys>)

    @Query("DELETE FROM RemoteTopicKeys WHERE topicKey = :keyValue")
    suspend fun clearRemoteTopicKeys(keyValue: String)

    @Query("DELETE FROM RemoteTopicKeys")
    suspend fun clearRemoteTopicKeys()

    @Query("SELECT count(*) FROM RemoteTopicKeys WHERE topicKey = :keyValue")
    suspend fun countRemoteTopicKeys(keyValue: String): Int

    @Query("SELECT count(*) FROM RemoteTopicKeys")
    suspend fun countRemoteTopicKeys(): Int
}
