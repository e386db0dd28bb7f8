package com.belredex.allysian.data.database.channel;


/**
 * Written from its callers.
 */
public class CUser {
    public String location;

    public String user_handle;

    public String user_handle_id;

    public String verified;

    public String accountType;

    public String userHandleId;

    public String userHandle;

    public String isVerifiedUser;

    public String bio;

    public String image_name_med;

    public String image_name_small;

    public String image_name_large;

    public String image_path;

    public String image_name;

    public String last_name;

    public String first_name;

    public String user_id;
}
