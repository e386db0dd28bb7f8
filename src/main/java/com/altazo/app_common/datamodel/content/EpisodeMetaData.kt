/*
 * Holds one episode's metadata and builds it from JSON through Gson, putting the declared defaults
 * in place of a failed parse or any absent value; isValid then tells a usable record from a
 * default one by its zype_id.
 */
package com.altazo.app_common.datamodel.content

import com.google.gson.Gson

/**
 * Empty strings, empty lists and -1 mark absent values, while order_category and external_link
 * stay null when missing.
 */
data class EpisodeMetaData(
    val zobject: String = "",
    val title: String = "",
    val friendly_title: String = "",
    val description: String = "",
    val zype_id: String = "",
    val episode_number: Int = -1,
    val order_category: Int? = null, // Optional, null if not provided
    val external_link: String? = null, // Optional, can be null if not provided
    val series_id: String = "",
    val genres: List<Genre> = emptyList(),
    val stars: List<Stars> = emptyList(),
    val videos: List<Video> = emptyList(),
    val thumb_photo: String = "",
    val altazo_offer_id: Long = -1L,
    val altazo_offer_location_id: Long = -1L,
    val altazo_album_id: Long = -1L
) {
    // Secondary constructor to parse from JSON string; missing fields fall back to defaults
    constructor(
        gson: Gson,
        jsonString: String,
        parsed: EpisodeMetaData? = kotlin.runCatching {
            // Any exception from fromJson, such as on malformed JSON, yields an all-default
            // instance; the elvis fallbacks below also cover a null result and nulls Gson may
            // write into non-null fields.
            gson.fromJson(jsonString, EpisodeMetaData::class.java)
        }.getOrElse { EpisodeMetaData() }
    ) : this(
        zobject = parsed?.zobject ?: "",
        title = parsed?.title ?: "",
        friendly_title = parsed?.friendly_title ?: "",
        description = parsed?.description ?: "",
        zype_id = parsed?.zype_id ?: "",
        episode_number = parsed?.episode_number ?: -1,
        order_category = parsed?.order_category,
        external_link = parsed?.external_link,
        series_id = parsed?.series_id ?: "",
        genres = parsed?.genres ?: emptyList(),
        stars = parsed?.stars ?: emptyList(),
        videos = parsed?.videos ?: emptyList(),
        thumb_photo = parsed?.thumb_photo ?: "",
        altazo_offer_id = parsed?.altazo_offer_id ?: -1L,
        altazo_offer_location_id = parsed?.altazo_offer_location_id ?: -1L,
        altazo_album_id = parsed?.altazo_album_id ?: -1L
    )

    /**
     * A failed parse leaves zype_id empty, so this returns false.
     */
    fun isValid(): Boolean = zype_id.isNotBlank()
}
