package com.belredex.allysian.data.entities;

import com.altazo.responses.ActivityTypeResponse;
import com.altazo.responses.CategoryTypeResponse;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Written from its callers.
 */
public class Category implements java.io.Serializable {
    public Category() {
    }

    public Category(long id) {
        this.categoryId = id;
        this.id = (int) id;
    }

    private String name;

    private Object asset;

    private Object metaData;

    private Long categoryId;

    public Category.Completions completions;

    public String image_name;

    public String overlay_bg_color_alpha;

    public Integer order;

    public String subtitle;

    public String overlay_button_color;

    public String overlay_bg_color_with_alpha;

    public String overlay_bg_color;

    public String count_circle_color;

    public int id;

    public String description;

    public List<Category.Task> tasks;

    public String group;

    public String title;

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof Category)) return false;
        return id == ((Category) other).id;
    }

    @Override
    public int hashCode() {
        return id;
    }

    public Long getCategoryId() {
        return categoryId;
    }

    public Object getMetaData() {
        return metaData;
    }

    public Object getAsset() {
        return asset;
    }

    public String getName() {
        return name;
    }

    public Object getDescription() {
        return (Object) description;
    }

    public static class Task implements java.io.Serializable {
        public boolean show;
        public String image_path;
        public String image_name_small;
        public String image_name_med;
        public String image_name_large;
        public String image_name;
        public int audience;
        public String imageName;
        public String png_icon_path;
        public String svg_icon_path;
        public String albumRankType;
        public List<String> badgeTags;
        public List<Long> assetIds;
        public boolean is_to_create_activity;
        public boolean is_published;
        public CategoryTypeResponse category_type;
        public ActivityTypeResponse activity_type;
        public String png_icon_name;
        public String svg_icon_name;
        public Boolean show_counter_bubble;
        public int max_completions;
        public int points;
        public String interval;
        public int order;
        public Long activityAlbumTypeId;
        public Category.Completions completions;
        public String parent_title;
        public Map<String, String> linkto_headers;
        public String linkto_url;
        public Category.LinktoData linkto_data;
        public boolean isOpenLinkto;
        public String period;
        public Category.Linkto linkto;
        public long id;
        public String title;
        public int photo_verify;
        public String hashkey;
    }

    public static class Linkto implements java.io.Serializable {
        public String title;
        public String value;
    }

    public static class LinktoData implements java.io.Serializable {
        public String title;
        public Long value;
        public String help_text;
    }

    public static class Completions implements java.io.Serializable {
        public int count;
        public int points;

    }
}
