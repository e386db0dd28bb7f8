package com.belredex.allysian.live_stream.model;

import java.util.List;

/**
 * Written from its callers.
 */
public class FetchLiveStreamResponse {
    public FetchLiveStreamResponse() {
    }

    private Object imageName;

    private Object imagePath;

    private Integer orientation;

    private boolean superchat;

    private Object chat;

    private String createdOn;

    private Object lastName;

    private Object firstName;

    private Object config;

    private String status;

    private List<Object> items;

    private Object message;

    private Object title;

    private Object id;

    private String experience;

    private String videoId;

    private boolean live;

    private String admin;

    public String getAdmin() {
        return admin;
    }

    public boolean getLive() {
        return live;
    }

    public String getVideoId() {
        return videoId;
    }

    public String getExperience() {
        return experience;
    }

    public Object getId() {
        return id;
    }

    public Object getTitle() {
        return title;
    }

    public Object getMessage() {
        return message;
    }

    public List<Object> getItems() {
        return items;
    }

    public void setStatus(String arg0) {
        this.status = arg0;
    }

    public void setId(Object arg0) {
        this.id = arg0;
    }

    public void setAdmin(Object arg0) {
        this.admin = (String) arg0;
    }

    public void setConfig(Object arg0) {
        this.config = arg0;
    }

    public void setVideoId(Object arg0) {
        this.videoId = (String) arg0;
    }

    public void setExperience(Object arg0) {
        this.experience = (String) arg0;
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

    public void setOrientation(Integer arg0) {
        this.orientation = arg0;
    }

    public void setLive(Object arg0) {
        this.live = (boolean) arg0;
    }

    public boolean getChat() {
        return (boolean) chat;
    }

    public boolean getSuperchat() {
        return superchat;
    }

    public Integer getOrientation() {
        return orientation;
    }

    public Object getImagePath() {
        return imagePath;
    }

    public Object getImageName() {
        return imageName;
    }

    public String getFirstName() {
        return (String) firstName;
    }
}
