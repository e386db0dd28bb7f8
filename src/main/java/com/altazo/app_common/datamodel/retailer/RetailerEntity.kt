package com.altazo.app_common.datamodel.retailer

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A stored retailer row: its server id and the list (key) it was loaded for.
 */
@Entity
data class RetailerEntity(
    val retailerId: Long,
    var key: String? = null
) {
    @PrimaryKey(autoGenerate = true)
    var id: Long = 0
}
