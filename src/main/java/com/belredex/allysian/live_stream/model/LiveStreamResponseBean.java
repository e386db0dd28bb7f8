package com.belredex.allysian.live_stream.model;


/**
 * Written from its callers.
 */
public class LiveStreamResponseBean {
    public LiveStreamResponseBean() {
    }

    private Object videoId;

    private String id;

    public String getId() {
        return id;
    }

    public Object getVideoId() {
        return videoId;
    }
}
