/*
 * Pairs a YouTube LiveBroadcast with its LiveStream and an ingestion address, and reads the
 * broadcast's id, title, thumbnail and watch link from nested fields that the accessors do not
 * null-check.
 */
package com.altazo.common.compose.datamodel.livestream

import com.google.api.services.youtube.model.LiveBroadcast
import com.google.api.services.youtube.model.LiveStream

data class EventData(val event: LiveBroadcast = LiveBroadcast(), val liveStream: LiveStream = LiveStream(), val ingestionAddress: String = "") {
    fun isValid(): Boolean {
        // A default-built LiveBroadcast has no id, so a default EventData reports invalid.
        return !event.id.isNullOrBlank()
    }

    fun getId(): String {
        return event.id
    }

    fun getTitle(): String {
        return event.snippet.title
    }

    fun getThumbUri(): String {
        //protocol-relative thumbnail URLs get an explicit https scheme
        var dt = event.snippet.thumbnails.default.url;
        if(dt.startsWith("//")) dt = "https:${dt}";
        return dt;
    }

    val getWatchUri: String
        get() = "http://www.youtube.com/watch?v=${getId()}"
}
