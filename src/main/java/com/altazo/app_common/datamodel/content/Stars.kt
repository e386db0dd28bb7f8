package com.altazo.app_common.datamodel.content

/**
 * Maps a zype star id to its altazo category, audience, retailer and location ids.
 */
data class Stars (
    val zype_star_id: String,
    val altazo_category_id: Long,
    val altazo_audience_id: Long,
    val altazo_retailer_id: Long,
    val altazo_retailer_location_id: Long
)
