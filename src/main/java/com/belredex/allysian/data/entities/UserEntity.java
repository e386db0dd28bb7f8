package com.belredex.allysian.data.entities;

import android.os.Bundle;
import com.belredex.allysian.data.database.homedata.Tags;
import com.belredex.allysian.data.database.user.UserDBEntity;

/**
 * Written from its callers.
 */
public class UserEntity implements java.io.Serializable {
    public boolean isBlocked;

    public UserEntity() {
    }

    /** The stored-user form of this user, with the fields both forms share. */
    public static UserDBEntity toUserDBEntity(UserEntity user) {
        if (user == null) {
            return null;
        }
        UserDBEntity u = new UserDBEntity();
        u.user_id = user.user_id;
        u.first_name = user.first_name;
        u.last_name = user.last_name;
        u.image_name = user.image_name;
        u.image_path = user.image_path;
        u.location = user.location;
        u.image_name_large = user.image_name_large;
        u.image_name_med = user.image_name_med;
        u.image_name_small = user.image_name_small;
        u.bio = user.bio;
        u.isVerifiedUser = user.is_verified_user;
        u.userHandleId = user.user_handle_id;
        u.userHandle = user.user_handle;
        return u;
    }

    private boolean followerPending;

    private boolean followingPending;

    private boolean friend;

    private boolean admin;

    private transient Bundle extras;

    private boolean pendingAlbumMember;

    private boolean albumMember;

    private String albumId;

    private boolean self;

    public String isFlagged;

    public String userInfoStatus;

    public String verified;

    public String timezone;

    public boolean block_invites;

    public String order;

    public String group_id;

    public String generate_activity;

    public String phone_link_name;

    public String url_display_name;

    public String prize_info_after_redeem_instructions;

    public String prize_info_instructions;

    public String prize_info_description;

    public String prize_info_title;

    public String show_address;

    public String show_url_link;

    public String show_phone_number;

    public String show_prize_info_instructions;

    public boolean show_prize_info_title;

    public String show_prize_info_after_redeem_instructions;

    public String is_program;

    public String use_promo_code;

    public String promo_code;

    public String badge_type;

    public String number_of_actions;

    public String operation_hours;

    public String custom_url;

    public String sub_title;

    public String gmap_link;

    public String term_and_condition_link;

    public String address_link_name;

    public String address;

    public Boolean is_their_follow_request_pending;

    public String tags;

    public String activityId;

    public String value;

    public String key;

    public boolean is_blocked;

    public boolean is_following;

    public Long connection_id;

    public boolean isHolderUser;

    public boolean is_my_follow_request_pending;

    public boolean is_permission_admin;

    public boolean is_permission_pending;

    public boolean is_album_owner;

    public String accountType;

    public int show_for_group;

    public int show_for_following;

    public int show_for_followers;

    public int show_for_friends;

    public int public_profile;

    public int show_location;

    public String chanel_post_title;

    public String chanel_post_id;

    public String chanel_channel_id;

    public String allysian_user_type;

    public String allysian_dist_id;

    public String language;

    public String hashKey;

    public String refer_first_name;

    public String refer_image_name;

    public String refer_last_name;

    public String refer_image_path;

    public String referId;

    public boolean required_fill_tag;

    public String traning_level_id;

    public String traning_post_id;

    public String traning_tier_id;

    public String traning_tier_title;

    public boolean canViewAllContent;

    public boolean is_sa;

    public boolean is_ca;

    public boolean isBEadmin;

    public String isVerifiedUser;

    public String email;

    public String account_type;

    public String user_handle;

    public String user_handle_id;

    public boolean is_verified_user;

    public String leaderboard_points;

    public boolean user;

    public String country_code;

    public String generation;

    public Integer gender;

    public String city;

    public String state;

    public String country;

    public String image_name_med;

    public String image_name_large;

    public String phone_number;

    public String userHandleId;

    public String userHandle;

    public String world_id;

    public String planet_id;

    public int blocked_me;

    public int blocked;

    public String appBlob;

    public String image_name_small;

    public String location;

    public String bio;

    public boolean is_flagged;

    public String phone;

    public String ripples;

    public String sign_ups;

    public String shares;

    public Boolean is_friend;

    public Long id;

    public boolean admin_world;

    public boolean admin_planet;

    public boolean isSelected;

    public String image_path;

    public String image_name;

    public String last_name;

    public String first_name;

    public String user_id;

    /** First and last name joined by a space, like UserDBEntity.displayName(). */
    public String displayName() {
        String first = first_name == null ? "" : first_name;
        String last = last_name == null ? "" : last_name;
        return (first + " " + last).trim();
    }

    public boolean isSelf() {
        return self;
    }

    public void save() {
    }

    public void persist() {
    }

    public boolean getBlocked() {
        return blocked != 0;
    }

    public boolean getBlocked_me() {
        return blocked_me != 0;
    }

    public String getAlbumId() {
        return albumId;
    }

    public boolean isAlbumMember() {
        return albumMember;
    }

    public boolean isPendingAlbumMember() {
        return pendingAlbumMember;
    }

    public Bundle getExtras() {
        return extras;
    }

    public void setBlocked(int blocked) {
        this.blocked = blocked;
    }

    public boolean isAdmin() {
        return admin;
    }

    public boolean isBlocked() {
        return blocked != 0;
    }

    public boolean isFriend() {
        return friend;
    }

    public boolean isFollowingPending() {
        return followingPending;
    }

    public boolean isFollowerPending() {
        return followerPending;
    }
}
