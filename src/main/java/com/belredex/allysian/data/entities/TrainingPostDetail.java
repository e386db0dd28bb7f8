package com.belredex.allysian.data.entities;

import com.altazo.sdk.enums.MediaType;
import com.altazo.responses.MissionWidgetMetadata;
import com.belredex.allysian.data.database.homedata.Tags;
import com.belredex.allysian.data.enums.PostContentType;
import java.util.List;

public class TrainingPostDetail {
    public TrainingPostDetail() {
    }

    private boolean author;

    public boolean content_locked;

    public boolean hide_follows;

    public String tournamentResponse;

    public String tournamentSeedAlbumId;

    public Long commentingAlbumTypeId;

    public Long followingAlbumTypeId;

    public Long sharingAlbumTypeId;

    public String albumRankType;

    public String attachedMediaUrl;

    public MediaType coverMediaType;

    public MediaType coverAttachedMediaType;

    public List<Long> visibility_tag_ids;

    public String visibility_filter_operator;

    public Long total_likes;

    public int total_contents;

    public int rating;

    public String price;

    public int order;

    public String modified;

    public boolean is_used_to_published;

    public boolean is_dark;

    public String image_offset;

    public String image_name_small;

    public String hashkey;

    public boolean has_comments;

    public Long comment_count;

    public boolean can_edit_post;

    public boolean active;

    public List<Long> access_tag_ids;

    public String access_filter_operator;

    public boolean channel;

    public boolean bad_flagged_by_me;

    public String image_name_med;

    public String timestamp;

    public Long shares_count;

    public Long total_comments;

    public String summary;

    public boolean hide_title;

    public boolean hide_header;

    public Long likingAlbumTypeId;

    public Long like_count;

    public boolean visibility_show;

    public boolean is_published;

    public boolean access_locked;

    public String image_path;

    public String image_name_large;

    public String image_name;

    public boolean liked;

    public List<TrainingPostDetail.Author> authors;

    public List<TrainingPostDetail.Comment> comments;

    public Long completedAlbumTypeId;

    public Long coverAssetId;

    public String title;

    public LinkTo cta_linkto;

    public TrainingPostDetail.Level level;

    public TrainingPostDetail.Tier tier;

    public String[] badgeTags;

    public Long albumAudienceId;

    public List<TrainingPostDetail.Content> contents;

    public List<String> assetsOrder;

    public boolean completed;

    public boolean opened;

    public String leaderboardCompletedRankType;

    public String leaderboardViewedRankType;

    public String id;

    public boolean locked;

    /** Whether every content that is not interactive (text, image, document...) is completed. */
    public boolean isOtherContentsCompleted() {
        return allCompleted(c -> !c.isInteractiveContentType());
    }

    public boolean isAllVideosCompleted() {
        return allCompleted(Content::isVideoContentType);
    }

    public boolean isAllAudiosCompleted() {
        return allCompleted(Content::isAudioContentType);
    }

    public boolean isAllQuizesCompleted() {
        return allCompleted(Content::isQuizContentType);
    }

    public boolean isAllContentCompleted() {
        return allCompleted(c -> true);
    }

    /** Whether each content of the kind is completed (none of the kind counts as completed). */
    private boolean allCompleted(java.util.function.Predicate<Content> kind) {
        if (contents != null) {
            for (Content c : contents) {
                if (kind.test(c) && !c.isCompleted()) {
                    return false;
                }
            }
        }
        return true;
    }

    public boolean isAuthor() {
        return author;
    }

    public static class Content {
        public String hashkey;
        public String like_count;
        public String liked;
        public boolean visibility_show;
        public List<Long> visibility_tag_ids;
        public String visibility_filter_operator;
        public String active;
        public String file_name_small;
        public String file_name_med;
        public LinkTo linkto;
        public String summary;
        public String text;
        public String file_name_large;
        public String id;
        public int percent_complete;
        public Long content_id;
        public MissionWidgetMetadata missionWidgetMetadata;
        public int order;
        public boolean timestamp;
        public String file_path;
        public String file_name;
        public String content_type_id;
        public boolean isCompleted() {
            return percent_complete >= 100;
        }
        /** The media and quiz kinds, which tell their own completion; text, image, document... are read. */
        public boolean isInteractiveContentType() {
            return isAudioContentType() || isVideoContentType() || isQuizContentType();
        }
        public boolean isImageContentType() {
            return PostContentType.IMAGE.toString().equals(content_type_id);
        }
        public boolean isVideoContentType() {
            return PostContentType.VIDEO.toString().equals(content_type_id) || PostContentType.VIMEO.toString().equals(content_type_id)
                    || PostContentType.S3VIDEO.toString().equals(content_type_id);
        }
        public boolean isAudioContentType() {
            return PostContentType.MP3.toString().equals(content_type_id);
        }
        public boolean isQuizContentType() {
            return PostContentType.QUIZ.toString().equals(content_type_id);
        }
    }

    public static class Comment {
        public String users;
        public String count;
        public String activity_id;
        public String comment_id;
        public boolean active;
        public Boolean bad_flagged_by_me;
        public String metadata;
        public String text;
        public String id;
        public TrainingPostDetail.User user;
        public int order;
        public String timestamp;
    }

    public static class Author {
        private Object userId;
        public String lastName;
        public String firstName;
        public String location;
        public String user_id;
        public String timezone;
        public String image_name_med;
        public String image_name_large;
        public String bio;
        public String image_name;
        public String image_path;
        public String image_name_small;
        public String last_name;
        public String first_name;
        /** "First Last <of tier> Title", the title in the colour titleColor (as the channel and challenge post screens write it). */
        public CharSequence getAuthor(String titleColor, String tierTitle, Object ofTier) {
            String text = (first_name != null ? first_name + " " : "") + (last_name != null ? last_name + " " : "") + ofTier + " <font color=\"" + titleColor + "\">" + tierTitle + "</font> ";
            return com.altazo.common.help.TextHelp.fromHtml(text);
        }
        public Object getUserId() {
            return userId;
        }
    }

    public static class Level {
        public String title;
        public String id;
        public String hashkey;
        public boolean visibility_show;
        public boolean is_published;
    }

    public static class User {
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
        public boolean verified;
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
        public int gender;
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

    public static class Tier {
        public String title;
        public boolean visibility_show;
        public boolean is_published;
        public String id;
        public String hashkey;
    }
}
