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

    public void setStatus(boolean status) {
        this.status = status;
    }

    public void setId(Object id) {
        this.id = id;
    }

    public void setAdmin(Object admin) {
        this.admin = admin;
    }

    public void setConfig(Object config) {
        this.config = config;
    }

    public void setVideoId(Object videoId) {
        this.videoId = videoId;
    }

    public void setExperience(Object experience) {
        this.experience = experience;
    }

    public void setFirstName(Object firstName) {
        this.firstName = firstName;
    }

    public void setLastName(Object lastName) {
        this.lastName = lastName;
    }

    public void setTitle(Object title) {
        this.title = title;
    }

    public void setCreatedOn(String createdOn) {
        this.createdOn = createdOn;
    }

    public void setChat(Object chat) {
        this.chat = chat;
    }

    public void setSuperchat(boolean superchat) {
        this.superchat = superchat;
    }

    public void setOrientation(String orientation) {
        this.orientation = orientation;
    }

    public void setLive(Object live) {
        this.live = live;
    }
}
