package com.belredex.allysian.data.entities;


/**
 * Written from its callers.
 */
public class Task {
    public Task() {
    }

    public int completed;

    public String hashKey;

    public String imageName;

    public String png_icon_path;

    public String svg_icon_path;

    public String albumRankType;

    public String badgeTags;

    public String assetIds;

    public boolean is_to_create_activity;

    public String category_type;

    public String activity_type;

    public String png_icon_name;

    public String svg_icon_name;

    public Category.LinktoData linkto_data;

    public Category.Linkto linkto;

    public String linkto_url;

    public String photo_verify;

    public String isOpenLinkto;

    public String max_completions;

    public Long points;

    public String interval;

    public String period;

    public int order;

    public String hashkey;

    public String activityAlbumTypeId;

    public Task.Completions completions;

    public Long id;

    public String title;

    public String parent_title;

    public boolean is_published(Object arg0) {
        return false;
    }

    public void show_counter_bubble(boolean arg0) {
    }

    public static class Completions {
        public Long count;
        public Long points;
    }
}
