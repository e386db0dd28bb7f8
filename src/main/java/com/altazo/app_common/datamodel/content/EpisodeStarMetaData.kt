/*
 * Holds episode metadata read from JSON with Gson, with empty strings and -1 ids as defaults. The
 * secondary constructor parses the JSON string and copies each field with null fallbacks. isValid
 * then checks only zype_id.
 */
package com.altazo.app_common.datamodel.content

import com.google.gson.Gson

data class EpisodeStarMetaData(
    val zobject : String = "",
    val title : String = "",
    val friendly_title : String = "",
    val description : String = "",
    val zype_id : String = "",
    val thumb_photo : String = "",
    val cover_photo : String = "",
    val altazo_category_id : Long = -1,
    val altazo_audience_id : Long = -1,
    val altazo_retailer_id: Long = -1,
    val altazo_retailer_location_id: Long = -1,
    val altazo_album_id: Long = -1
){
    /**
     * When Gson throws on malformed JSON, runCatching substitutes a default instance. The ?:
     * fallbacks cover a null result or null fields. A caller that passes parsed skips parsing
     * entirely.
     */
    constructor(gson: Gson, jsonString : String, parsed : EpisodeStarMetaData? = kotlin.runCatching { gson.fromJson(jsonString, EpisodeStarMetaData::class.java) }.getOrElse { EpisodeStarMetaData() } ) :
            this(
                parsed?.zobject ?: "",
                parsed?.title ?: "",
                parsed?.friendly_title ?: "",
                parsed?.description ?: "",
                parsed?.zype_id ?: "",
                parsed?.thumb_photo ?: "",
                parsed?.cover_photo ?: "",
                parsed?.altazo_category_id ?: -1,
                parsed?.altazo_audience_id ?: -1,
                parsed?.altazo_retailer_id ?: -1,
                parsed?.altazo_retailer_location_id ?: -1,
                parsed?.altazo_album_id ?: -1
            )

    /**
     * A failed parse yields a blank zype_id, so that instance reports false here.
     */
    fun isValid(): Boolean {
        return zype_id.isNotBlank()
    }
}
