package com.belredex.allysian.live_stream.youtube_util;


/**
 * Written from its callers.
 */
public class EventData {
    private String event;

    private String ingestionAddress;

    private String liveStream;

    private String id;

    public String get(int arg0) {
        return null;
    }

    public String getId() {
        return id;
    }

    public String getLiveStream() {
        return liveStream;
    }

    public String getIngestionAddress() {
        return ingestionAddress;
    }

    public String getEvent() {
        return event;
    }
}
