/*
 * Holds an activity's link, optional original or live-stream content and template album id, built
 * directly or parsed from a JSON string with Gson, and reports whether it has enough content to be
 * usable.
 */
package com.altazo.common.compose.datamodel.activity

import com.google.gson.Gson
import com.altazo.common.compose.datamodel.deeplink.LinkTo

data class ActivityMetaData(
    val linkTo: LinkTo,
    val originalContent: OriginalContentMetaData? = null,
    val liveStreamContent: LiveStreamContent? = null,
    val templateAlbumId: Long? = null
) {
    // Falls back to an empty link when the JSON can't be parsed.
    constructor(
        gson: Gson,
        jsonString: String,
        parsed: ActivityMetaData? = kotlin.runCatching {
            // A default argument, so the parse runs once and its result fills every field below;
            // any exception thrown by Gson turns into null.
            gson.fromJson(jsonString, ActivityMetaData::class.java)
        }.getOrNull(),
    ) : this(
        linkTo = parsed?.linkTo ?: LinkTo(),
        originalContent = parsed?.originalContent,
        liveStreamContent = parsed?.liveStreamContent,
        templateAlbumId = parsed?.templateAlbumId
    )

    /**
     * False only when the link title is blank and there is no original content with a positive
     * album id: a blank title with albumId 0 is invalid, and with albumId 5 is valid.
     */
    val isValid: Boolean
        get() = !(linkTo.title.isBlank() && (originalContent == null || originalContent.albumId <= 0L))
}
