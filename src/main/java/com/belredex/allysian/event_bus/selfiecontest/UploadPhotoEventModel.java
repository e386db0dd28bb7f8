package com.belredex.allysian.event_bus.selfiecontest;


/**
 * Written from its callers.
 */
public class UploadPhotoEventModel {
    public String photo;

    public String id;
}
