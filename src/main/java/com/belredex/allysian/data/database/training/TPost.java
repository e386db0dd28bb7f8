package com.belredex.allysian.data.database.training;

import java.util.List;

/**
 * Written from its callers.
 */
public class TPost {
    public TPost() {
    }

    public static TPost getByPostId(String arg0) {
        return null;
    }

    public static TPost getByHashKey(Object arg0) {
        return null;
    }

    public static List<TPost> all() {
        return null;
    }

    public int moduleSize;

    public String hide_follows;

    public String hide_title;

    public String hide_header;

    public String totalPostsCount;

    public String totalLikes;

    public String totalComments;

    public String completedPostsCount;

    public String tier_id;

    public String idUser;

    public boolean isShow;

    public String id_contest;

    public boolean locked;

    public boolean liked;

    public String like_count;

    public String contents;

    public String total_comments;

    public Tier tier;

    public String access_tag_ids;

    public String access_filter_operator;

    public String visibility_tag_ids;

    public String visibility_filter_operator;

    public String authors;

    public String image_vrad;

    public String hashkey;

    public String rating;

    public String order;

    public String price;

    public String image_name_large;

    public String image_name_small;

    public String noofcontent;

    public String id;

    public String opened;

    public String completed;

    public String leaderboardCompletedRankType;

    public String leaderboardViewedRankType;

    public boolean visibility_show;

    public boolean is_published;

    public boolean active;

    public boolean isPublished;

    public String post_id;

    public boolean access_locked;

    public boolean content_locked;

    public String noofcomment;

    public boolean isLiked;

    public Long noOfLike;

    public String summary;

    public String title;

    public String image_name;

    public String image_path;

    public String image_name_med;

    public boolean isOpened;

    public boolean isCompleted;

    public boolean purchased;

    public String isLocked;

    public List<Object> getAuthors() {
        return (List<Object>) authors;
    }

    public int getPrice() {
        return (int) price;
    }

    public List<Object> comments() {
        return null;
    }

    public void save() {
    }

    public void delete() {
    }

    public static class OrderSorter {

    }
}
