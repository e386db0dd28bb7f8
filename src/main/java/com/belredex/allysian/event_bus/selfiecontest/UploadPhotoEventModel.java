package com.belredex.allysian.event_bus.selfiecontest;

import com.belredex.allysian.data.api.models.selfiecontest.SelfieContestPhoto;


/**
 * Written from its callers.
 */
public class UploadPhotoEventModel {
    public SelfieContestPhoto photo;

    public String id;
}
