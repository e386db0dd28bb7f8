package com.altazo.app_common.datamodel.activeworlds

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A stored inhabitant row: its server id and the list (key) it was loaded for.
 */
@Entity
data class InhabitantEntity(
    val inhabitantId: Long,
    var key: String? = null
) {
    @PrimaryKey(autoGenerate = true)
    var id: Long = 0
}
