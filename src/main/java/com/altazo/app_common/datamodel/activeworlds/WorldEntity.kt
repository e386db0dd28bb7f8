/*
 * Stores a world as a Room row. When built from a World it leaves out the id, which stays 0 until
 * Room assigns one on insert.
 */
package com.altazo.app_common.datamodel.activeworlds

import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey

@Entity(tableName = "WorldEntity")
data class WorldEntity(

    val name: String,
    val state: Int,
    val rating: Int,
    val users: Int
) {
    @PrimaryKey(autoGenerate = true)
    var id: Long = 0

    @Ignore
    constructor(world: World) : this(
        world.name,
        world.state,
        world.rating,
        world.users
    )

}
