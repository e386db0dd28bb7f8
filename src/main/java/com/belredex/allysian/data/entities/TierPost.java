package com.belredex.allysian.data.entities;

import com.altazo.sdk.responses.AlbumFullResponse;
import com.belredex.allysian.data.api.models.TrainingResponse;
import java.util.ArrayList;
import java.util.List;

/**
 * Written from its callers.
 */
public class TierPost {
    public TierPost() {
    }

    private String achievementTierId;

    public TierPost.Permissions permissions;

    public String title;

    public com.belredex.allysian.data.entities.TierPost.TierSetting tier_setting;

    public String summary;

    public boolean purchased;

    public String like_count;

    public String levelId;

    public String image_path;

    public String image_name_small;

    public String image_name_med;

    public String image_name_large;

    public String image_name;

    public String id;

    public String hashkey;

    public int completed_posts_count;

    public String comment_count;

    public ArrayList authors;

    public boolean active;

    public String content_locked;

    public String hide_follows;

    public String hide_title;

    public String hide_header;

    public String order;

    public boolean visibility_show;

    public String visibility_tag_ids;

    public String visibility_filter_operator;

    public int total_posts_count;

    public String price;

    public String is_published;

    public String is_dark;

    public String image_vrad;

    public String image_offset;

    public String experience;

    public String locked;

    public String access_locked;

    public String access_tag_ids;

    public String access_filter_operator;

    public ArrayList posts;

    public String getAchievementTierId() {
        return achievementTierId;
    }

    public static class Post {
        public String idUser;
        public boolean isShow;
        public String id_contest;
        public String tier;
        public String attachedMediaUrl;
        public String coverMediaType;
        public String coverAttachedMediaType;
        public String bad_flagged_by_me;
        public String total_comments;
        public String total_likes;
        public String liked;
        public String has_comments;
        public boolean purchased;
        public String hashkey;
        public String coverAssetId;
        public String cta_linkto;
        public String albumAudienceId;
        public String hide_follows;
        public String hide_title;
        public boolean hide_header;
        public String completedAlbumTypeId;
        public String commentingAlbumTypeId;
        public String followingAlbumTypeId;
        public String sharingAlbumTypeId;
        public String likingAlbumTypeId;
        public String albumRankType;
        public String badgeTags;
        public String is_used_to_published;
        public String order;
        public List<Long> visibility_tag_ids;
        public String visibility_filter_operator;
        public String summary;
        public String rating;
        public String price;
        public String locked;
        public String like_count;
        public String is_dark;
        public String image_vrad;
        public String image_path;
        public String image_offset;
        public String image_name_small;
        public String image_name_med;
        public String image_name_large;
        public String image_name;
        public String parentId;
        public String content_locked;
        public String comment_count;
        public List<Object> authors;
        public List<Long> access_tag_ids;
        public boolean access_locked;
        public String access_filter_operator;
        public String title;
        public String followingParent;
        public String id;
        public String post_id;
        public boolean active;
        public boolean visibility_show;
        public boolean is_published;
        public List<Object> contents;
        public List<String> assetsOrder;
        public boolean completed;
        public boolean opened;
        public String leaderboardCompletedRankType;
        public String leaderboardViewedRankType;
        public void delete() {
        }
        public void save() {
        }
    }

    public static class Author {
        public String user_id;
        public String timezone;
        public int last_name;
        public String image_path;
        public String image_name_small;
        public String image_name_med;
        public String image_name_large;
        public String image_name;
        public String first_name;
        public String bio;
    }

    public static class Permissions {

    }

    public static class TierSetting {

    }
}
