/*
 * Room row that stores one world's neighbouring page numbers, keyed by world id.
 */
package com.altazo.app_common.paging.activeworlds

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "remote_world_keys")
class RemoteWorldKeys(@PrimaryKey val worldId: Long, val prevKey: Int?, val nextKey: Int?)
