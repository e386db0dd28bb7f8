package com.belredex.allysian.data.database.homedata.tagsv2.interfaces;


/**
 * Written from its callers.
 */
public class ITagsV2SaverForProfile {
    private Long profileId;

    public void setProfileId(Long arg0) {
        this.profileId = arg0;
    }

    public void save(Object arg0, Object arg1, Object arg2) {
    }
}
