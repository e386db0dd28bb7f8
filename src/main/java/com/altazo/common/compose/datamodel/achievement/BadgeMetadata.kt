/*
 * Holds a badge's flags, period and tags. The secondary constructor parses a JSON string with the
 * given Gson and copies each field, putting back a default for any null.
 */
package com.altazo.common.compose.datamodel.achievement

import com.google.gson.Gson
import com.altazo.sdk.helpers.LogCat

data class BadgeMetadata(
    val is_published: Boolean? = false,
    val active: Boolean? = false,
    val generate_activity: Boolean? = false,
    val period: String = "",
    val badgeTags: List<Any> = listOf()
) {
    /**
     * Gson can leave fields null and skip Kotlin defaults, and fromJson can return null, so each
     * field is defaulted again below.
     */
    constructor(gson: Gson, jsonString: String, parsed: BadgeMetadata? = try {
        gson.fromJson(jsonString, BadgeMetadata::class.java)
    } catch (e: Throwable) {
        LogCat.e("BadgeMetadata", "Could not parse json...", e)
        BadgeMetadata()
    }) :
            this(
                is_published = parsed?.is_published ?: false,
                active = parsed?.active ?: false,
                generate_activity = parsed?.generate_activity ?: false,
                period = parsed?.period ?: "",
                badgeTags = parsed?.badgeTags ?: listOf()
            )
}
