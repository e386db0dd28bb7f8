/*
 * Room DAO for applications in application_model and their paging keys in remote_application_keys,
 * both scoped by an applicationKey string. It offers one-shot list loads and paging sources with
 * the same filters and newest-updated-first order, plus lookups of the first and last remote key
 * by createdDate for a key. Deleting rows for a key leaves its remote keys in place unless
 * clearRemoteKeys(key) is also called.
 */
package com.altazo.app_common.persistence.dao

import androidx.paging.PagingSource
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.altazo.app_common.datamodel.application.ApplicationEntity
import com.altazo.app_common.paging.application.RemoteApplicationKeys

@Dao
interface ApplicationDao {
    /**
     * REPLACE overwrites applications sharing a primary key, while insert keeps an existing row
     * because it uses IGNORE.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertList(list: List<ApplicationEntity>)

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insert(app: ApplicationEntity)

    @Query("DELETE FROM application_model")
    suspend fun clearAll()
    /**
     * Removes only rows stored under this applicationKey; other keys' rows remain.
     */
    @Query("DELETE FROM application_model WHERE applicationKey = :key")
    suspend fun clearAll(key: String)
    @Query("DELETE FROM remote_application_keys where applicationKey = :key")
    suspend fun clearRemoteKeys(key: String)
    @Query("DELETE FROM remote_application_keys")
    suspend fun clearRemoteKeys()


    /**
     * Both id and applicationKey must match, so the same application stored under another key is
     * kept.
     */
    @Transaction
    @Query("DELETE FROM application_model WHERE id = :applicationId AND applicationKey = :key")
    suspend fun clearItem(key: String, applicationId: Long)

    @Transaction
    @Query(
        "SELECT * from application_model WHERE applicationKey = :key AND (IFNULL(first_name, user_name) LIKE :searchValue OR IFNULL(last_name, user_name) LIKE :searchValue OR user_name LIKE :searchValue) ORDER BY updatedDate DESC"
    )
    /**
     * Returns the whole filtered result at once rather than pages; searchValue needs
     * caller-supplied % wildcards, and a null name falls back to user_name.
     */
    suspend fun load(key: String, searchValue: String): List<ApplicationEntity?>


    @Transaction
    @Query(
        "SELECT * from application_model WHERE applicationKey = :key ORDER BY updatedDate DESC"
    )
    suspend fun load(key: String): List<ApplicationEntity?>

    @Transaction
    @Query(
        "SELECT * from application_model ORDER BY updatedDate DESC"
    )
    suspend fun load(): List<ApplicationEntity?>


    /**
     * Same filters and order as the load overloads, but Room re-runs the source when
     * application_model changes.
     */
    @Transaction
    @Query("SELECT * from application_model WHERE applicationKey = :key ORDER BY updatedDate DESC")
    fun loadPagingSource(key: String): PagingSource<Int, ApplicationEntity>

    @Transaction
    @Query("SELECT * from application_model WHERE applicationKey = :key AND (IFNULL(first_name, user_name) LIKE :searchValue OR IFNULL(last_name, user_name) LIKE :searchValue OR user_name LIKE :searchValue) ORDER BY updatedDate DESC")
    fun loadPagingSource(key: String, searchValue: String): PagingSource<Int, ApplicationEntity>

    @Transaction
    @Query("SELECT * from application_model ORDER BY updatedDate DESC")
    fun loadPagingSource(): PagingSource<Int, ApplicationEntity>


    /**
     * Returns null when the application has no key row under that applicationKey.
     */
    @Query("SELECT * FROM remote_application_keys WHERE applicationId = :id AND applicationKey = :key")
    suspend fun remoteKeysById(id: Long, key: String): RemoteApplicationKeys?

    @Query("SELECT * FROM remote_application_keys WHERE applicationKey = :key ORDER BY createdDate DESC LIMIT 1")
    suspend fun remoteKeyLast(key: String): RemoteApplicationKeys?

    @Query("SELECT * FROM remote_application_keys WHERE applicationKey = :userKey ORDER BY createdDate ASC LIMIT 1")
    suspend fun remoteKeys(userKey: String): RemoteApplicationKeys?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertRemoteKeys(remoteKeys: List<RemoteApplicationKeys>)

    /**
     * A count of zero for a key shows that nothing has been stored for that list yet.
     */
    @Query("SELECT count(*) FROM remote_application_keys WHERE applicationKey = :key")
    suspend fun countRemoteKeys(key: String): Int
    @Query("SELECT count(*) FROM remote_application_keys")
    suspend fun countRemoteKeys(): Int

}
