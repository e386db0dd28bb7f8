/*
 * Room entity storing the previous and next page keys for a payment method under a filter key.
 */
package com.altazo.app_common.paging.purchase

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * At most one row exists per method and filter pair.
 */
@Entity(indices = [Index("paymentMethodId", "filterKey", name = "compositeHouseIndex", unique = true)])

class RemotePaymentMethodKeys(
    val paymentMethodId: Long,
    val filterKey: String?,
    val prevKey: Int?,
    val nextKey: Int?,
) {
    // Auto-generated row id
    @PrimaryKey(autoGenerate = true)
    var id: Long = 0L
}
