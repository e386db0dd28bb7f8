/*
 * Room access to cached custom list content and its paging remote keys: rows go in one at a time
 * or as a list, come out as paging sources sorted by the order column, and each table can be
 * cleared or counted as a whole or for one key.
 */
package com.altazo.app_common.paging.custom_list

import androidx.paging.PagingSource
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface CustomListContentDao {
    /**
     * New entities carry id 0, which Room treats as unset and replaces with a generated id, so
     * REPLACE only overwrites a row whose id was already set.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(entity: CustomListContentEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertList(list: List<CustomListContentEntity>)

    @Query("DELETE FROM custom_list_content")
    suspend fun clearAll()

    /**
     * Room invalidates the returned source when the table changes, so inserts and clears lead to a
     * fresh load.
     */
    @Query("SELECT * FROM custom_list_content ORDER BY `order` ASC")
    fun loadPagingSource(): PagingSource<Int, CustomListContentEntity>

    /**
     * A null key never matches in SQL, so loadPagingSource(null) yields no rows, and the keyed
     * clear and count calls then delete nothing and return 0.
     */
    @Query("SELECT * FROM custom_list_content WHERE `key` = :key ORDER BY `order` ASC")
    fun loadPagingSource(key: String?): PagingSource<Int, CustomListContentEntity>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertRemoteKeys(remoteKeys: List<CustomListContentRemoteKeys?>?)

    @Query("SELECT * FROM custom_list_content_remote_keys WHERE customListContentId = :id AND custom_list_id = :customListId AND `key` = :key")
    suspend fun remoteKeysById(id: Long, customListId: Long, key: String?): CustomListContentRemoteKeys?

    @Query("DELETE FROM custom_list_content_remote_keys")
    suspend fun clearRemoteKeys()
    @Query("DELETE FROM custom_list_content_remote_keys where `key` = :key")
    suspend fun clearRemoteKeys(key: String?)

    @Query("SELECT count(*) FROM custom_list_content_remote_keys")
    suspend fun countRemoteKeys(): Int
    @Query("SELECT count(*) FROM custom_list_content_remote_keys where `key` = :key")
    suspend fun countRemoteKeys(key: String?): Int
}
