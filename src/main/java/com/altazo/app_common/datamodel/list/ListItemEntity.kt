package com.altazo.app_common.datamodel.list

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A stored listItem row: its server id and the list (key) it was loaded for.
 */
@Entity
data class ListItemEntity(
    val listItemId: Long,
    var key: String? = null
) {
    @PrimaryKey(autoGenerate = true)
    var id: Long = 0
}
