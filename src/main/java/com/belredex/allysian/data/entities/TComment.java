package com.belredex.allysian.data.entities;


public class TComment {
    public static class Comment {
        public boolean active;
        public boolean bad_flagged_by_me;
        public String id;
        public String metadata;
        public String text;
        public String timestamp;
        public TComment.User user;
    }

    public static class User {
        public String accountType;
        public String userHandleId;
        public String userHandle;
        public String isVerifiedUser;
        public String user_handle_id;
        public String user_handle;
        public boolean verified;
        public int sign_ups;
        public int shares;
        public int ripples;
        public String phone;
        public String generation;
        public String country;
        public String state;
        public String email;
        public String timezone;
        public String city;
        public String language;
        public int gender;
        public String id;
        public String image_name_med;
        public String image_name_large;
        public String location;
        public boolean block_invites;
        public String bio;
        public String last_name;
        public String first_name;
        public String image_name;
        public String image_path;
        public String image_name_small;
        public String user_id;
        public String displayName() {
            String first = first_name == null ? "" : first_name;
            String last = last_name == null ? "" : last_name;
            return (first + " " + last).trim();
        }
    }
}
