package com.belredex.allysian.data.api.models;

import com.belredex.allysian.data.database.training.TPost;
import com.belredex.allysian.data.entities.TierPost;
import java.util.ArrayList;
import java.util.List;

/**
 * Written from its callers.
 */
public class TrainingResponse {
    public static class Level {
        public boolean hide_follows;
        public boolean hide_title;
        public boolean hide_header;
        public String summary;
        public String rating;
        public String name;
        public String hashkey;
        public List<Long> visibility_tag_ids;
        public String visibility_filter_operator;
        public Integer type;
        public String lock_option;
        public Boolean is_dark;
        public String image_vrad;
        public String image_path;
        public String image_offset;
        public boolean locked;
        public List<Long> access_tag_ids;
        public String access_filter_operator;
        public String image_name_small;
        public String image_name_med;
        public String image_name_large;
        public String image_name;
        public String order;
        public String title;
        public boolean access_locked;
        public boolean content_locked;
        public boolean active;
        public boolean visibility_show;
        public boolean is_published;
        public ArrayList<Tier> tiers;
        public String id;
        public Object posts() {
            return null;
        }
    }

    public static class Tier {
        public List<Long> posts;
        private String achievementTierId;
        public TierPost.Permissions permissions;
        public TrainingResponse.TierSetting tier_setting;
        public String summary;
        public Long like_count;
        public String image_name_small;
        public String image_name_med;
        public String image_name;
        public String id;
        public int completed_posts_count;
        public Long comment_count;
        public ArrayList authors;
        public boolean hide_follows;
        public boolean hide_title;
        public String order;
        public List<Long> visibility_tag_ids;
        public String visibility_filter_operator;
        public int total_posts_count;
        public String price;
        public boolean is_dark;
        public String image_vrad;
        public String image_offset;
        public int experience;
        public boolean locked;
        public List<Long> access_tag_ids;
        public String access_filter_operator;
        public String levelId;
        public boolean access_locked;
        public boolean content_locked;
        public boolean visibility_show;
        public boolean is_published;
        public boolean active;
        public String hashkey;
        public boolean purchased;
        public String title;
        public String tier_id;
        public String image_name_large;
        public String image_path;
        public boolean hide_header;
        public int getPrice() {
            if (price == null || price.trim().isEmpty()) {
                return 0;
            }
            try {
                return (int) Float.parseFloat(price.trim());
            } catch (NumberFormatException e) {
                return 0;
            }
        }
        public List<TPost> posts() {
            return null;
        }
        public String getAchievementTierId() {
            return achievementTierId;
        }
        public void delete() {
        }
    }

    public static class TierSetting {

    }
}
