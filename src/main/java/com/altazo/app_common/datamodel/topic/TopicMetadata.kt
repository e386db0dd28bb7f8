/*
 * Holds a topic's publish, visibility and access flags and string fields, and builds them from a
 * JSON string with Gson in the secondary constructor.
 */
package com.altazo.app_common.datamodel.topic

import com.google.gson.Gson

/**
 * Gson matches JSON keys to these property names as written, so the snake_case names must match
 * the keys.
 */
data class TopicMetadata(val is_published: Boolean = false,
                         val is_mandatory: Boolean = false,
                         val visibility_show: Boolean = false,
                         val access_filter_operator: String? = "",
                         val access_locked: Boolean = false,
                         val visibility_filter_operator: String? = "",
                         val albumIds: String? = "",
                         val verified: String? = "",
                         val price: String? = "") {

    /**
     * Every field of the parsed result is copied with ?:, so a null result or null field becomes
     * false or "". The arguments are positional and must follow the primary constructor's order.
     */
    constructor(gson: Gson, jsonString: String,
                parsed: TopicMetadata? = rig { gson.fromJson(jsonString, TopicMetadata::class.java) } rescue TopicMetadata()
    ): this(
            parsed?.is_published ?: false,
            parsed?.is_mandatory ?: false,
            parsed?.visibility_show ?: false,
            parsed?.access_filter_operator ?: "",
            parsed?.access_locked ?: false,
            parsed?.visibility_filter_operator ?: "",
            parsed?.albumIds ?: "",
            parsed?.verified ?: "",
            parsed?.price ?:""
    )
}
