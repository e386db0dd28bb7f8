/*
 * Carries one property's ids, title, coordinates, stay times and code.
 */
package com.altazo.app_common.ui.onboarding.locationselection

/**
 * Ids default to -1, not null; only filterId is reassignable.
 */
data class PropertyItem(
    var filterId: Long? = -1,
    val retailerLocationId: Long? = -1,
    val audienceId: Long? = -1,
    val title: String? = "",
    val latitude: Double? = null,
    val longitude: Double? = null,
    val checkInTime: String? = null,
    val checkOutTime: String? = null,
    val propertyCode: String? = null
)
