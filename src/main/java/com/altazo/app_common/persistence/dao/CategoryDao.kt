/*
 * Room DAO for categories in category_model and their paging keys in remote_category_keys. Paging
 * sources list all categories or those of one categoryKey, and the key queries look up, count and
 * clear remote keys per key or in total.
 */
package com.altazo.app_common.persistence.dao

import androidx.paging.PagingSource
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.altazo.app_common.datamodel.category.CategoryEntity
import com.altazo.app_common.paging.category.RemoteCategoryKeys

@Dao
interface CategoryDao {
    /**
     * REPLACE overwrites categories with the same primary key; insert uses IGNORE and leaves an
     * existing row as it is.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertList(topicList: List<CategoryEntity>?)

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insert(category: CategoryEntity?)

    @Query("DELETE FROM category_model")
    suspend fun clearAll()
    /**
     * Groups rows by categoryKey in descending key order, then newest first within each key.
     */
    @Transaction
    @Query("SELECT * from category_model ORDER BY categoryKey DESC, createdDate DESC")
    fun loadPagingSource(): PagingSource<Int, CategoryEntity>

    /**
     * Every row here shares one categoryKey, so the order comes from createdDate alone.
     */
    @Transaction
    @Query("SELECT * from category_model WHERE categoryKey = :key ORDER BY categoryKey DESC, createdDate DESC")
    fun loadPagingSource(key: String): PagingSource<Int, CategoryEntity>

    /**
     * Returns null unless a key row exists for that category under that categoryKey.
     */
    @Query("SELECT * FROM remote_category_keys WHERE categoryId = :categoryId AND categoryKey = :key")
    suspend fun remoteKeysById(categoryId: Long, key: String): RemoteCategoryKeys?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertRemoteKeys(remoteKeys: List<RemoteCategoryKeys>)

    /**
     * Only key rows for this categoryKey go; clearAll has no key filter and empties every
     * category.
     */
    @Query("DELETE FROM remote_category_keys where categoryKey = :key")
    suspend fun clearRemoteKeys(key: String)
    @Query("DELETE FROM remote_category_keys")
    suspend fun clearRemoteKeys()

    /**
     * Counts key rows only for this categoryKey; the overload below counts across all keys.
     */
    @Query("SELECT count(*) FROM remote_category_keys WHERE categoryKey = :key")
    suspend fun countRemoteKeys(key: String): Int
    @Query("SELECT count(*) FROM remote_category_keys")
    suspend fun countRemoteKeys(): Int
}
