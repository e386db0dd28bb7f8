/*
 * Stores a connection as a row in a Room table. The companion factory copies each field of a
 * Connection into the constructor by position, and Room assigns the separate row key on insert.
 */
package com.altazo.app_common.datamodel.connections

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class ConnectionEntity(
    val connectionId: Long,
    val connectionAccountId: Long,
    val name: String,
    val handle: String,
    val photoUrl: String,
    val isFollowing: Boolean,
    val isFollower: Boolean,
    val isBlocked: Boolean,
    val isAdmin: Boolean,
    val isPending: Boolean,
    val permissionableType: String,
    val permissionableId: Long,
    val permissionAdd: Boolean,
    val permissionDelete: Boolean,
    val permissionRead: Boolean,
    val permissionWrite: Boolean,
){
    /**
     * Declared in the body, so equals, hashCode, copy and toString ignore it. Left at 0, Room
     * generates a fresh key on insert, so each insert of a new entity adds another row.
     */
    @PrimaryKey(autoGenerate = true) var id: Long = 0

    companion object {
        fun fromConnection(connection: Connection): ConnectionEntity {
            // Maps connection.id to connectionId, not to id, so the row key stays under Room's
            // control.
            return ConnectionEntity(
                connection.id,
                connection.connectionAccountId,
                connection.name,
                connection.handle,
                connection.photoUrl,
                connection.isFollowing,
                connection.isFollower,
                connection.isBlocked,
                connection.isAdmin,
                connection.isPending,
                connection.permissionableType,
                connection.permissionableId,
                connection.permissionAdd,
                connection.permissionDelete,
                connection.permissionRead,
                connection.permissionWrite
            )
        }
    }
}
