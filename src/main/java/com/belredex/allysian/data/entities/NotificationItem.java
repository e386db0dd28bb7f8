package com.belredex.allysian.data.entities;

import com.belredex.allysian.data.database.homedata.Tags;
import java.util.ArrayList;
import java.util.List;

/**
 * Written from its callers.
 */
public class NotificationItem {
    public NotificationItem() {
    }

    private UserObject user;

    public int status;

    public int action;

    public String date;

    public String deepLinkURI;

    public Message message_structure;

    public List<UserEntity> action_users;

    public ActionObject action_object;

    public UserObject getUser() {
        return user;
    }

    public static class UserObject {
        private boolean followerPending;
        private boolean followingPending;
        private Object connectionAccountTypeString;
        private boolean friend;
        private Boolean connectionAccountType;
        private Object aboutUs;
        private Object connectionId;
        private Object connectionAccountId;
        private Object accountTypeString;
        private Object locationDisplay;
        private Object verifiedUser;
        private Object contactEmail;
        private Object profileImage;
        private String[] display;
        private Object accountId;
        private boolean admin;
        public String is_permission_pending;
        public String is_permission_admin;
        public String appBlob;
        public String isFlagged;
        public String accountType;
        public String tags;
        public String userInfoStatus;
        public String phone_number;
        public String country_code;
        public int show_for_group;
        public int show_for_following;
        public int show_for_followers;
        public int show_for_friends;
        public int public_profile;
        public int show_location;
        public String chanel_post_title;
        public String chanel_post_id;
        public String chanel_channel_id;
        public int blocked_me;
        public int blocked;
        public String allysian_user_type;
        public String allysian_dist_id;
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
        public String canViewAllContent;
        public String admin_planet;
        public String admin_world;
        public String is_sa;
        public String is_ca;
        public String isBEadmin;
        public String userHandle;
        public String userHandleId;
        public String isVerifiedUser;
        public String user_handle_id;
        public String user_handle;
        public String verified;
        public String user_id;
        public String timezone;
        public String state;
        public int sign_ups;
        public int shares;
        public int ripples;
        public String phone;
        public String location;
        public String last_name;
        public String language;
        public String image_path;
        public String image_name_small;
        public String image_name_med;
        public String image_name_large;
        public String image_name;
        public String id;
        public String generation;
        public String gender;
        public String first_name;
        public String email;
        public String country;
        public String city;
        public boolean block_invites;
        public String bio;
        public Object getId() {
            return (Object) id;
        }
        public boolean isAdmin() {
            return admin;
        }
        public Object getAccountId() {
            return accountId;
        }
        public String[] getDisplay() {
            return display;
        }
        public Object getProfileImage() {
            return profileImage;
        }
        public Object getContactEmail() {
            return contactEmail;
        }
        public Object getVerifiedUser() {
            return verifiedUser;
        }
        public Object getLocationDisplay() {
            return locationDisplay;
        }
        public Object getGender() {
            return (Object) gender;
        }
        public Object getAccountTypeString() {
            return accountTypeString;
        }
        public String getAccountType() {
            return accountType;
        }
        public Object getConnectionAccountId() {
            return connectionAccountId;
        }
        public Object getConnectionId() {
            return connectionId;
        }
        public Object getAboutUs() {
            return aboutUs;
        }
        public String getTags() {
            return tags;
        }
        public Boolean getConnectionAccountType() {
            return connectionAccountType;
        }
        public boolean isBlocked() {
            return blocked != 0;
        }
        public boolean isFriend() {
            return friend;
        }
        public Object getConnectionAccountTypeString() {
            return connectionAccountTypeString;
        }
        public boolean isFollowingPending() {
            return followingPending;
        }
        public boolean isFollowerPending() {
            return followerPending;
        }
    }

    public static class ActionObject {
        public String parentType;
        public Long parentId;
        public String contentName;
        public String contentType;
        public Long id;
        public String event;
        /** The kind of object (the badge type of a won badge). */
        public String type;

        /** A post (album) event outside a tournament: opens the post. */
        public boolean isEventAnAlbum() {
            return event != null && event.startsWith("ALBUM_") && !isEventTournament();
        }

        /** An event on a tournament entry (a mission's album or a game level): opens the tournament. */
        public boolean isEventTournament() {
            return "mission".equals(parentType) || (event != null && event.startsWith("GAME_LEVEL_"));
        }
    }
}
