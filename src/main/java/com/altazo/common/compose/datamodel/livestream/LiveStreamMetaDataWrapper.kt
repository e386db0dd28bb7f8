/*
 * Holds StreamingMetaData taken from a JSON object's "streaming" member. The secondary constructor
 * parses a JSON string with the shared Gson and falls back to a default StreamingMetaData when
 * parsing throws.
 */
package com.altazo.common.compose.datamodel.livestream

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.altazo.sdk.Altazo

data class LiveStreamMetaDataWrapper(val streaming: StreamingMetaData = StreamingMetaData()) {
    /**
     * The parsed default argument is evaluated from gson and jsonString before delegating, so one
     * expression both parses and supplies the primary constructor's value.
     */
    constructor(gson: Gson = Altazo.getInstance().gson, jsonString: String, parsed: LiveStreamMetaDataWrapper? = kotlin.runCatching { parse(gson.fromJson(jsonString, JsonObject::class.java)) }.getOrNull()): this(parsed?.streaming ?: StreamingMetaData())

    fun isValid(): Boolean {
        return streaming.isValid
    }

    companion object {
        fun parse(jsonObject: JsonObject?): LiveStreamMetaDataWrapper {
            if(jsonObject != null && jsonObject.has("streaming")) {
                if(jsonObject.get("streaming").isJsonNull) return LiveStreamMetaDataWrapper();
                // A non-object "streaming" value makes getAsJsonObject throw, and runCatching
                // passes null instead.
                return LiveStreamMetaDataWrapper(StreamingMetaData.parse(jsonObject.runCatching { getAsJsonObject("streaming") }.getOrNull()))
            }
            return LiveStreamMetaDataWrapper();
        }
    }
}
