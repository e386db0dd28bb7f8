package com.altazo.responses;

import com.google.api.services.youtube.model.LiveBroadcast;
import com.google.api.services.youtube.model.LiveStream;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;

/**
 * Written from its callers.
 */
public class AlbumLiveStreamMetaData {
    public static AlbumLiveStreamMetaData parse(JsonObject arg0) {
        return null;
    }

    public AlbumLiveStreamStreamingMetaData streaming;
}
