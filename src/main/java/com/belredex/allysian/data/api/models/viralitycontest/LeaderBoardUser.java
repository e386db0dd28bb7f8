package com.belredex.allysian.data.api.models.viralitycontest;


/**
 * Written from its callers.
 */
public class LeaderBoardUser {
    public static class User {
        public String location;
        public String account_type;
        public String user_handle_id;
        public String user_handle;
        public boolean is_verified_user;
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
}
