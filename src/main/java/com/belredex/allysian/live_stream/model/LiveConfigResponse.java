package com.belredex.allysian.live_stream.model;


/**
 * Written from its callers.
 */
public class LiveConfigResponse {
    public LiveConfigResponse(LiveConfigResponse arg0) {
    }

    public LiveConfigResponse() {
    }

    private Object experience;

    private Object streamStartDate;

    private Object refreshToken;

    private Object resolution;

    private Object admin;

    private String email;

    private Object googleClientSecret;

    private Object googleClientId;

    private Object items;

    private Object count;

    public String id;

    public String tier;

    public String level;

    public Object getCount() {
        return count;
    }

    public Object getItems() {
        return items;
    }

    public Object getId() {
        return (Object) id;
    }

    public void setId(Object arg0) {
        this.id = (String) arg0;
    }

    public void setGoogleClientId(Object arg0) {
        this.googleClientId = arg0;
    }

    public void setGoogleClientSecret(Object arg0) {
        this.googleClientSecret = arg0;
    }

    public void setEmail(String arg0) {
        this.email = arg0;
    }

    public void setAdmin(Object arg0) {
        this.admin = arg0;
    }

    public void setResolution(Object arg0) {
        this.resolution = arg0;
    }

    public void setoAuthToken(Object arg0) {
    }

    public void setRefreshToken(Object arg0) {
        this.refreshToken = arg0;
    }

    public void setStreamStartDate(Object arg0) {
        this.streamStartDate = arg0;
    }

    public String getEmail() {
        return email;
    }

    public Object getRefreshToken() {
        return refreshToken;
    }

    public Object getGoogleClientId() {
        return googleClientId;
    }

    public Object getGoogleClientSecret() {
        return googleClientSecret;
    }

    public Object getStreamStartDate() {
        return streamStartDate;
    }

    public Object getAdmin() {
        return admin;
    }

    public Object getExperience() {
        return experience;
    }
}
