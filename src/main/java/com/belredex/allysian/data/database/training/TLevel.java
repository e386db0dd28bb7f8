package com.belredex.allysian.data.database.training;

import java.util.List;

/**
 * Written from its callers.
 */
public class TLevel {
    public TLevel() {
    }

    public static List<TLevel> all() {
        return null;
    }

    public static TLevel getByHashKey(Object arg0) {
        return null;
    }

    public String visibility_filter_operator;

    public String visibility_tag_ids;

    public String access_filter_operator;

    public String access_tag_ids;

    public boolean hide_follows;

    public boolean hide_title;

    public boolean hide_header;

    public String rating;

    public String image_name_large;

    public String image_name_med;

    public String image_name_small;

    public String image_vrad;

    public String image_path;

    public String image_name;

    public String hashkey;

    public String order;

    public String title;

    public boolean visibility_show;

    public boolean is_published;

    public boolean active;

    public String level_id;

    public boolean access_locked;

    public boolean content_locked;

    public Object posts() {
        return null;
    }

    public void save() {
    }

    public void delete() {
    }
}
