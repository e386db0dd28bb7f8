/*
 * Room DAO for worlds in WorldEntity and their paging keys in remote_world_keys. Paging sources
 * list worlds newest first, optionally filtered by a search term, and the two concrete methods
 * build entities from World models before delegating to the REPLACE inserts.
 */
package com.altazo.app_common.persistence.dao

import androidx.paging.PagingSource
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.altazo.app_common.datamodel.activeworlds.World
import com.altazo.app_common.datamodel.activeworlds.WorldEntity
import com.altazo.app_common.paging.activeworlds.RemoteWorldKeys

@Dao
abstract class ActiveWorldsDao {


    @Transaction
    @Query("SELECT * from WorldEntity ORDER BY createdDate DESC")
    abstract fun loadWorldListPagingSource(): PagingSource<Int, WorldEntity>

    /**
     * A null worldName never matches, because worldName = NULL is not true in SQL, so the result
     * is null.
     */
    @Query("SELECT * from WorldEntity WHERE worldName = :worldName")
    abstract suspend fun loadWorld(worldName: String?): WorldEntity?

    @Query("SELECT * FROM remote_world_keys WHERE worldId = :worldId")
    abstract suspend fun remoteKeysWorldId(worldId: Long): RemoteWorldKeys?

    @Transaction
    @Query("SELECT * from WorldEntity WHERE (CASE WHEN :searchValue IS NOT NULL THEN (worldName LIKE :searchValue OR description LIKE :searchValue) ELSE TRUE END) ORDER BY createdDate DESC")
    abstract fun loadWorldListPagingSource(searchValue: String?): PagingSource<Int, WorldEntity>

    /**
     * The nullable searchValue overload above passes every row when searchValue is null, and
     * otherwise matches worldName or description with LIKE, so wildcards must come from the
     * caller.
     */
    @Insert( onConflict = OnConflictStrategy.REPLACE )
    abstract suspend fun insertRemoteWorldKeys(remoteKeys: List<RemoteWorldKeys>)

    @Query("DELETE FROM remote_world_keys")
    abstract suspend fun clearRemoteWorldKeys()

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insertWorld(world: WorldEntity?)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insertWorldList(worldList: List<WorldEntity>)

    /**
     * Clears world rows only; remote_world_keys is emptied separately by clearRemoteWorldKeys.
     */
    @Query("DELETE FROM WorldEntity")
    abstract suspend fun clearWorlds()

    @Query("SELECT count(*) FROM WorldEntity")
    abstract suspend fun getTotalWorldCount(): Int

    /**
     * Sums the maxUsers column over every stored world; in SQL, SUM over zero rows yields NULL,
     * not 0.
     */
    @Query("SELECT SUM(maxUsers) FROM WorldEntity")
    abstract suspend fun getTotalUsersCount(): Int

    // Converts the given worlds to entities before storing them.

    suspend fun insertWorldsWithExtraData(worlds: List<World>)
    {
        // Presized to the input size so the list does not grow while the entities are added.
        val list = ArrayList<WorldEntity>(worlds.size)
        worlds.forEach {
            list.add(WorldEntity(it))
        }

        // One batch insert, so existing worlds with the same primary key are replaced together.
        insertWorldList(list)
    }

    suspend fun insertWorldWithExtraData(world: World)
    {
        insertWorld(WorldEntity(world))
    }

}
