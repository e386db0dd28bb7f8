/*
 * Describes a streamer read from a JSON object, using -1 as the id sentinel that isValid rejects
 * and empty strings for missing text.
 */
package com.altazo.common.compose.datamodel.livestream

import com.google.gson.JsonObject

data class Streamer(val streamerId: Long = -1, val streamerDisplayName: String = "", val streamTitle: String = "", val streamerIconUrl: String = "") {
    /**
     * The parsed default runs parse first, so a null object yields the all-default, invalid
     * streamer.
     */
    constructor(jsonObject: JsonObject?, parsed: Streamer = parse(jsonObject)): this(parsed.streamerId, parsed.streamerDisplayName, parsed.streamTitle, parsed.streamerIconUrl)

    fun isValid(): Boolean {
        return streamerId != -1L
    }

    companion object {
        fun parse(jsonObject: JsonObject?): Streamer {
            if(jsonObject != null) {
                // Fields fall back independently when missing or JSON null, e.g. {"streamerId":7}
                // gives id 7 and empty strings.
                return Streamer(
                    streamerId = jsonObject.get("streamerId")?.takeUnless { it.isJsonNull }?.asLong ?: -1L,
                    streamerDisplayName = jsonObject.get("streamerDisplayName")?.takeUnless { it.isJsonNull }?.asString ?: "",
                    streamTitle = jsonObject.get("streamTitle")?.takeUnless { it.isJsonNull }?.asString ?: "",
                    streamerIconUrl = jsonObject.get("streamerIconUrl")?.takeUnless { it.isJsonNull }?.asString ?: "")
            }
            return Streamer();
        }
    }
}
