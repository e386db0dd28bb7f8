package com.belredex.allysian.data.database.homedata.tagsv2.interfaces;


/**
 * Saves the tags of one profile, given by {@link #setProfileId(Long)}.
 */
public interface ITagsV2SaverForProfile extends ITagsV2Saver {
    void setProfileId(Long profileId);
}
