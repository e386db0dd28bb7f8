package com.belredex.allysian.data.entities;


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

    /** Kept under these names in the task lists that activity posts carry (ActivityPostFactory). */
    private boolean is_published;

    private boolean show_counter_bubble;

    /** Sets whether the task is published (a Boolean, or a 0/1 number); returns it. */
    public boolean is_published(Object published) {
        is_published = published instanceof Boolean ? (Boolean) published : published instanceof Number && ((Number) published).intValue() != 0;
        return is_published;
    }

    /** Sets whether the task's completion counter bubble shows. */
    public void show_counter_bubble(boolean shown) {
        show_counter_bubble = shown;
    }

    public static class Completions {
        public Long count;
        public Long points;
    }
}
