package com.belredex.allysian.data.api.models;


/**
 * A Vimeo video's player configuration: its progressive (mp4) files with their heights, and the
 * video's share URL and thumbnails.
 */
public class GetVimeoVideoConfigResponse {
    private Object items;

    private Object rankings;

    private Object item;

    private Object message;

    public Request request;

    public Video video;

    public boolean success;

    public Object getMessage() {
        return message;
    }

    public Object getItem() {
        return item;
    }

    public Object getRankings() {
        return rankings;
    }

    public Object getItems() {
        return items;
    }

    public static class Request {
        public Files files;
    }

    public static class Files {
        public java.util.List<Progressive> progressive = new java.util.ArrayList<>();
    }

    public static class Progressive {
        public int height;
        public String url;
    }

    public static class Video {
        public String shareUrl;
        public Thumbs thumbs;
    }

    public static class Thumbs {
        @com.google.gson.annotations.SerializedName("1280")
        public String thumb1280;
        @com.google.gson.annotations.SerializedName("960")
        public String thumb960;
        @com.google.gson.annotations.SerializedName("640")
        public String thumb640;
        @com.google.gson.annotations.SerializedName("base")
        public String thumbBase;
    }
}
