package com.belredex.allysian.data.api.models.selfiecontest;

import com.belredex.allysian.data.entities.UserEntity;

/**
 * Written from its callers.
 */
public class SelfieContestPhoto {
    public SelfieContestPhoto() {
    }

    public User user;

    public String image_name;

    public String image_path;

    public boolean voted;

    public int votes;

    public String id;
}
