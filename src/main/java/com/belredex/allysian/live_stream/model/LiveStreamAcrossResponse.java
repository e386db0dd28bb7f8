package com.belredex.allysian.live_stream.model;

import java.util.List;

/**
 * Written from its callers.
 */
public class LiveStreamAcrossResponse {
    public LiveStreamAcrossResponse() {
    }

    private Object live;

    private String orientation;

    private boolean superchat;

    private Object chat;

    private String createdOn;

    private Object title;

    private Object lastName;

    private Object firstName;

    private Object experience;

    private Object videoId;

    private Object config;

    private Object admin;

    private Object id;

    private List<Object> items;

    private Object message;

    private boolean status;

    public boolean getStatus() {
        return status;
    }

    public Object getMessage() {
        return message;
    }

    public List<Object> getItems() {
        return items;
    }

    public void setStatus(boolean arg0) {
        this.status = arg0;
    }

    public void setId(Object arg0) {
        this.id = arg0;
    }

    public void setAdmin(Object arg0) {
        this.admin = arg0;
    }

    public void setConfig(Object arg0) {
        this.config = arg0;
    }

    public void setVideoId(Object arg0) {
        this.videoId = arg0;
    }

    public void setExperience(Object arg0) {
        this.experience = arg0;
    }

    public void setFirstName(Object arg0) {
        this.firstName = arg0;
    }

    public void setLastName(Object arg0) {
        this.lastName = arg0;
    }

    public void setTitle(Object arg0) {
        this.title = arg0;
    }

    public void setCreatedOn(String arg0) {
        this.createdOn = arg0;
    }

    public void setChat(Object arg0) {
        this.chat = arg0;
    }

    public void setSuperchat(boolean arg0) {
        this.superchat = arg0;
    }

    public void setOrientation(String arg0) {
        this.orientation = arg0;
    }

    public void setLive(Object arg0) {
        this.live = arg0;
    }
}
