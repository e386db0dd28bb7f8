package com.altazo.app_common.datamodel.content

/**
 * Links a zype genre id to the altazo category and audience ids.
 */
data class Genre(
    val zype_genre_id: String,
    val altazo_category_id: Long,
    val altazo_audience_id: Long
)
