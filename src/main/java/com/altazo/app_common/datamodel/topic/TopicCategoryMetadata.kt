/*
 * Holds the settings read from a topic's metadata JSON, with defaults that leave every flag off
 * and sort items with no order last via Int.MAX_VALUE. The secondary constructor takes a Gson and
 * a JSON string, parses it, and passes each field through a null fallback, so every field ends
 * with a defined value even after a failed or partial parse.
 */
package com.altazo.app_common.datamodel.topic

import com.google.gson.Gson

data class TopicCategoryMetadata(
    val order: Int? = Int.MAX_VALUE,
    val is_published: Boolean = false,
    val lock_option: String? = "",
    val is_mandatory: Boolean = false,
        val visibility_show: Boolean = false,
    val access_filter_operator : String? = "",
    val access_locked : Boolean = false,
    val albumIds: String? = "",
    val badgeTags: List<String> = emptyList(),
    val albumRankType: String? = "",
    val leaderboardRankType: String? = "",
    val verified: String? = ""
) {
    // Builds the metadata from JSON, falling back to defaults when parsing fails or yields missing values.
    constructor(
        gson: Gson,
        jsonString: String,
        parsed: TopicCategoryMetadata? = try {
            // When fromJson returns null, parsed is null and every field below takes its fallback;
            // a field given as JSON null is replaced the same way.
            gson.fromJson(jsonString, TopicCategoryMetadata::class.java)
        } catch (e: Throwable) {
            // Catching Throwable means malformed JSON yields an all-default instance instead of
            // throwing to the caller.
            TopicCategoryMetadata()
        }
    ) : this(
        order = parsed?.order ?: Int.MAX_VALUE,
        is_published = parsed?.is_published ?: false,
        lock_option = parsed?.lock_option ?: "",
        is_mandatory = parsed?.is_mandatory ?: false,
        visibility_show = parsed?.visibility_show ?: false,
        access_filter_operator = parsed?.access_filter_operator ?: "",
        access_locked = parsed?.access_locked ?: false,
        albumIds = parsed?.albumIds ?: "",
        badgeTags = parsed?.badgeTags ?: emptyList(),
        albumRankType = parsed?.albumRankType ?: "",
        leaderboardRankType = parsed?.leaderboardRankType ?: "",
        verified = parsed?.verified ?: ""
    )
}
