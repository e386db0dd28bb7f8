/*
 * Room DAO for badge rows and their paging keys in remote_badge_keys, both scoped by a badgeKey
 * string. Paging sources read badge_model newest first, while the key queries let a paging loader
 * look up, count and reset the keys for one badgeKey or for all of them.
 */
package com.altazo.app_common.persistence.dao

import androidx.paging.PagingSource
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.altazo.app_common.datamodel.achievement.BadgeEntity
import com.altazo.app_common.paging.achievement.RemoteBadgeKeys

@Dao
interface AchievementDao {
    /**
     * REPLACE overwrites any stored badge with the same primary key, whereas insert below uses
     * IGNORE and keeps the existing row untouched.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertList(list: List<BadgeEntity>)

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insert(entity: BadgeEntity)

    @Query("DELETE FROM badge_model")
    suspend fun clearAll()
    @Query("DELETE FROM remote_badge_keys where badgeKey = :key")
    suspend fun clearRemoteKeys(key: String)
    @Query("DELETE FROM remote_badge_keys")
    suspend fun clearRemoteKeys()

    /**
     * Rows with equal createdDate are ordered by name descending, so page boundaries stay stable
     * between loads.
     */
    @Transaction
    @Query("SELECT * from badge_model WHERE badgeKey = :key ORDER BY createdDate DESC,name DESC")
    fun loadPagingSource(key: String): PagingSource<Int, BadgeEntity>

    /**
     * searchValue is used with LIKE exactly as passed, so callers must add % wildcards; IFNULL
     * falls back to user_name when first_name or last_name is null.
     */
    @Transaction
    @Query("SELECT * from badge_model WHERE badgeKey = :key AND (IFNULL(first_name, user_name) LIKE :searchValue OR IFNULL(last_name, user_name) LIKE :searchValue OR user_name LIKE :searchValue) ORDER BY createdDate DESC,name DESC")
    fun loadPagingSource(key: String, searchValue: String): PagingSource<Int, BadgeEntity>

    @Transaction
    @Query("SELECT * from badge_model ORDER BY createdDate DESC,name DESC")
    fun loadPagingSource(): PagingSource<Int, BadgeEntity>


    /**
     * Returns null when no key row exists for that badge under that badgeKey, including when the
     * same id is stored only under another key.
     */
    @Query("SELECT * FROM remote_badge_keys WHERE badgeId = :id AND badgeKey = :key")
    suspend fun remoteKeysById(id: Long, key: String): RemoteBadgeKeys?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertRemoteKeys(remoteKeys: List<RemoteBadgeKeys>)

    @Query("SELECT count(*) FROM remote_badge_keys WHERE badgeKey = :key")
    suspend fun countRemoteKeys(key: String): Int
    @Query("SELECT count(*) FROM remote_badge_keys")
    suspend fun countRemoteKeys(): Int

}
