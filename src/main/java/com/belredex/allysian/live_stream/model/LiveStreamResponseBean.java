package com.belredex.allysian.live_stream.model;

/**
 * The server's answer to starting a live stream (parsed with Gson): the stream's id, its YouTube
 * video id and the admin who started it.
 */
public class LiveStreamResponseBean {

    private int id;

    private String videoId;

    private String admin;

    public LiveStreamResponseBean() {
    }

    public int getId() {
        return id;
    }

    public String getVideoId() {
        return videoId;
    }

    public String getAdminId() {
        return admin;
    }
}
