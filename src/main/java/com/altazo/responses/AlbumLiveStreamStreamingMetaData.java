package com.altazo.responses;

import com.google.api.services.youtube.model.LiveBroadcast;
import com.google.api.services.youtube.model.LiveStream;
import com.google.gson.GsonBuilder;

/**
 * Written from its callers.
 */
public class AlbumLiveStreamStreamingMetaData {
    public Object isChatEnabled;

    public LiveBroadcast liveBroadcast;

    public LiveStream liveStream;

    public String orientation;

    public Object timeStamp;

    public static LiveBroadcast parseLiveBroadcast(GsonBuilder arg0) {
        return null;
    }

    public static LiveStream parseLiveStream(GsonBuilder arg0) {
        return null;
    }

    public boolean streamer;

    public static class DateTimeTypeAdapter {

    }

    public static class DateTypeAdapter {

    }
}
