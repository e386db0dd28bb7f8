package com.altazo.responses;

import com.google.api.client.util.DateTime;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import java.util.Date;

/**
 * A live stream album's metadata. Written from its callers.
 */
public class AlbumLiveStreamMetaData {
    /**
     * Builds the metadata from the "streaming" object of the album's metadata JSON; null when
     * there is none.
     */
    public static AlbumLiveStreamMetaData parse(JsonObject streamingJson) {
        if (streamingJson == null) {
            return null;
        }
        Gson gson = new GsonBuilder()
                .registerTypeAdapter(DateTime.class, new AlbumLiveStreamStreamingMetaData.DateTimeTypeAdapter())
                .registerTypeAdapter(Date.class, new AlbumLiveStreamStreamingMetaData.DateTypeAdapter())
                .registerTypeAdapter(com.google.api.services.youtube.model.LiveBroadcast.class,
                        AlbumLiveStreamStreamingMetaData.youTubeModel(com.google.api.services.youtube.model.LiveBroadcast.class))
                .registerTypeAdapter(com.google.api.services.youtube.model.LiveStream.class,
                        AlbumLiveStreamStreamingMetaData.youTubeModel(com.google.api.services.youtube.model.LiveStream.class))
                .create();
        AlbumLiveStreamMetaData metaData = new AlbumLiveStreamMetaData();
        metaData.streaming = gson.fromJson(streamingJson, AlbumLiveStreamStreamingMetaData.class);
        return metaData;
    }

    public AlbumLiveStreamStreamingMetaData streaming;
}
