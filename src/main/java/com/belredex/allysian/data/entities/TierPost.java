package com.belredex.allysian.data.entities;

import com.altazo.sdk.enums.MediaType;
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

    public boolean content_locked;

    public String hide_follows;

    public String hide_title;

    public String hide_header;

    public String order;

    public boolean visibility_show;

    public List<Long> visibility_tag_ids;

    public String visibility_filter_operator;

    public int total_posts_count;

    public String price;

    public boolean is_published;

    public boolean is_dark;

    public String image_vrad;

    public String image_offset;

    public int experience;

    public boolean locked;

    public boolean access_locked;

    public List<Long> access_tag_ids;

    public String access_filter_operator;

    public ArrayList<Post> posts;

    public String getAchievementTierId() {
        return achievementTierId;
    }

    public static class Post {
        public String idUser;
        public boolean isShow;
        public String id_contest;
        public String tier;
        public String attachedMediaUrl;
        public MediaType coverMediaType;
        public MediaType coverAttachedMediaType;
        public boolean bad_flagged_by_me;
        public Long total_comments;
        public Long total_likes;
        public boolean liked;
        public boolean has_comments;
        public boolean purchased;
        public String hashkey;
        public Long coverAssetId;
        public LinkTo cta_linkto;
        public Long albumAudienceId;
        public boolean hide_follows;
        public boolean hide_title;
        public boolean hide_header;
        public Long completedAlbumTypeId;
        public Long commentingAlbumTypeId;
        public Long followingAlbumTypeId;
        public Long sharingAlbumTypeId;
        public Long likingAlbumTypeId;
        public String albumRankType;
        public String[] badgeTags;
        public boolean is_used_to_published;
        public String order;
        public List<Long> visibility_tag_ids;
        public String visibility_filter_operator;
        public String summary;
        public String rating;
        public String price;
        public boolean locked;
        public Long like_count;
        public boolean is_dark;
        public String image_vrad;
        public String image_path;
        public String image_offset;
        public String image_name_small;
        public String image_name_med;
        public String image_name_large;
        public String image_name;
        public String parentId;
        public boolean content_locked;
        public Long comment_count;
        public List<TierPost.Author> authors;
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
        public int contents;
        public List<Long> assetsOrder;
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
        public String last_name;
        public String image_path;
        public String image_name_small;
        public String image_name_med;
        public String image_name_large;
        public String image_name;
        public String first_name;
        public String bio;

        /** First and last name, as the author is shown. */
        public String displayName() {
            StringBuilder name = new StringBuilder();
            if (first_name != null) name.append(first_name);
            if (last_name != null) {
                if (name.length() > 0) name.append(' ');
                name.append(last_name);
            }
            return name.toString();
        }
    }

    public static class Permissions {
        public boolean can_publish_post;
        public boolean can_edit;
        public boolean can_delete_post;
        public boolean can_delete;
        public boolean can_add_post;
        public boolean can_add_curator_author;

    }

    public static class TierSetting {

    }
}
