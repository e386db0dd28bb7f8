package com.belredex.allysian.data.entities;

import com.altazo.sdk.enums.MediaType;
import com.altazo.responses.MissionWidgetMetadata;
import com.altazo.responses.SkylabTournamentResponse;
import com.altazo.responses.TournamentStageResponse;
import com.altazo.sdk.enums.RoundType;
import com.belredex.allysian.data.enums.PostContentType;
import java.util.ArrayList;
import java.util.List;

/**
 * Written from its callers.
 */
public class PostDetail {
    public PostDetail() {
    }

    private boolean author;

    public String content_locked;

    public LinkTo cta_linkto;

    public boolean hide_follows;

    public Long completedAlbumTypeId;

    public Long commentingAlbumTypeId;

    public Long followingAlbumTypeId;

    public Long sharingAlbumTypeId;

    public String albumRankType;

    public String attachedMediaUrl;

    public MediaType coverMediaType;

    public MediaType coverAttachedMediaType;

    public List<Long> visibility_tag_ids;

    public String visibility_filter_operator;

    public int total_contents;

    public int rating;

    public String price;

    public int order;

    public String modified;

    public boolean is_used_to_published;

    public boolean is_dark;

    public String image_offset;

    public String image_name_small;

    public String image_name_med;

    public String hashkey;

    public boolean has_comments;

    public boolean can_edit_post;

    public boolean active;

    public List<Long> access_tag_ids;

    public boolean access_locked;

    public String access_filter_operator;

    public List<Long> assetsOrder;

    public String tournamentSeedAlbumId;

    public boolean tier;

    public boolean level;

    public boolean locked;

    public int comment_count;

    public SkylabTournamentResponse tournamentResponse;

    public String leaderboardViewedRankType;

    public List<String> badgeTags;

    public String leaderboardCompletedRankType;

    public Long albumAudienceId;

    public boolean completed;

    public boolean visibility_show;

    public boolean is_published;

    public Long likingAlbumTypeId;

    public Long coverAssetId;

    public long like_count;

    public boolean opened;

    public boolean bad_flagged_by_me;

    public String timestamp;

    public PostDetail.Channel channel;

    public Long shares_count;

    public Long total_comments;

    public long total_likes;

    public List<PostDetail.Content> contents;

    public String image_name_large;

    public String id;

    public boolean liked;

    public String image_name;

    public String image_path;

    public boolean hide_header;

    public String summary;

    public boolean hide_title;

    public String title;

    public List<PostDetail.Author> authors;

    public List<PostDetail.Comment> comments;

    /** Whether each of the post's contents is completed. */
    public boolean isAllContentCompleted() {
        if (contents != null) {
            for (Content c : contents) {
                if (!c.isCompleted()) {
                    return false;
                }
            }
        }
        return true;
    }

    public boolean isAuthor() {
        return author;
    }

    public SkylabTournamentResponse getTournamentResponse() {
        return tournamentResponse;
    }

    public void setTournamentResponse(SkylabTournamentResponse tournamentResponse) {
        this.tournamentResponse = tournamentResponse;
    }

    public static class Content {
        public String hashkey;
        public String like_count;
        public String liked;
        public boolean visibility_show;
        public List<Long> visibility_tag_ids;
        public String visibility_filter_operator;
        public String active;
        public PostDetail.ObjectID objectID;
        public String file_name_small;
        public String file_name_med;
        public String user;
        public int order;
        public MissionWidgetMetadata missionWidgetMetadata;
        public LinkTo linkto;
        public String summary;
        public String text;
        public String content_type_id;
        public String file_name_large;
        public String file_name;
        public String file_path;
        public String id;
        public int percent_complete;
        public Long content_id;
        public boolean isCompleted() {
            return percent_complete >= 100;
        }
        /** The media and quiz kinds, which tell their own completion; text, image, document... are read. */
        public boolean isInteractiveContentType() {
            return isVideoContentType() || PostContentType.MP3.toString().equals(content_type_id)
                    || PostContentType.QUIZ.toString().equals(content_type_id);
        }
        public boolean isImageContentType() {
            return PostContentType.IMAGE.toString().equals(content_type_id);
        }
        public boolean isVideoContentType() {
            return PostContentType.VIDEO.toString().equals(content_type_id) || PostContentType.VIMEO.toString().equals(content_type_id)
                    || PostContentType.S3VIDEO.toString().equals(content_type_id);
        }
    }

    public static class Comment {
        private boolean completed;
        public String users;
        public String count;
        public String activity_id;
        public String comment_id;
        public boolean active;
        public Boolean bad_flagged_by_me;
        public MissionWidgetMetadata missionWidgetMetadata;
        public String content_id;
        public String linkto;
        public String summary;
        public String file_name;
        public String file_path;
        public String content_type_id;
        public String timestamp;
        public PostDetail.User user;
        public String text;
        public String id;
        public String metadata;
        public boolean isCompleted() {
            return completed;
        }
    }

    public static class Author {
        private Object userId;
        public String lastName;
        public String firstName;
        public String location;
        public String user_id;
        public String timezone;
        public String image_name_small;
        public String image_name_med;
        public String image_name_large;
        public String bio;
        public String image_name;
        public String image_path;
        public String last_name;
        public String first_name;
        public Object getUserId() {
            return userId;
        }
    }

    public static class User {
        public String user_handle;
        public String user_handle_id;
        public String accountType;
        public String isVerifiedUser;
        public String userHandleId;
        public String userHandle;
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
        public Long id;
        public String generation;
        public int gender;
        public String first_name;
        public String email;
        public String country;
        public String city;
        public boolean block_invites;
        public String bio;
    }

    public static class Channel {
        /** What the logged-in user may do in the channel. */
        public static class Permissions {
            public boolean can_add_curator_author;
            public boolean can_add_post;
            public boolean can_delete;
            public boolean can_delete_post;
            public boolean can_edit;
            public boolean can_publish_post;
        }

        public String hashkey;
        public String user;
        public String title;
        public String summary;
        public ArrayList posts;
        public Channel.Permissions permissions;
        public String image_path;
        public String image_name_small;
        public String image_name_med;
        public String image_name;
        public String image_name_large;
        public long id;
        public String follower_count;
        public String followed;
        public ArrayList categories;
        public String authors;
        public boolean active;
        public String like_count;
        public String comment_count;
        public String content_locked;
        public String cta_linkto;
        public String albumAudienceId;
        public String hide_title;
        public String hide_follows;
        public String hide_header;
        public String albumIds;
        public boolean visibility_show;
        public String visibility_tag_ids;
        public String visibility_filter_operator;
        public String recently_added;
        public String rating;
        public String rank;
        public String price;
        public boolean is_published;
        public String is_dark;
        public String image_vrad;
        public String image_offset;
        public String featured;
        public String experience;
        public String locked;
        public String access_locked;
        public String access_tag_ids;
        public String access_filter_operator;
    }

    public static class ObjectID {
        public String post_id;
        public String channel_id;
        public String type;

    }
}
