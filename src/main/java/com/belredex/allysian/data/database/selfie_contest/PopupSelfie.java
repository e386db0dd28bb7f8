package com.belredex.allysian.data.database.selfie_contest;


/**
 * Written from its callers.
 */
public class PopupSelfie {
    public PopupSelfie() {
    }

    public static PopupSelfie getRow(String arg0, String arg1) {
        return null;
    }

    public String idUser;

    public String id_contest;

    public String tier;

    public String access_tag_ids;

    public String access_locked;

    public String access_filter_operator;

    public String visibility_tag_ids;

    public boolean visibility_show;

    public String visibility_filter_operator;

    public String is_published;

    public String completed;

    public String opened;

    public String content_locked;

    public String locked;

    public String authors;

    public String liked;

    public String like_count;

    public String image_vrad;

    public String image_path;

    public String title;

    public String rating;

    public String order;

    public String price;

    public String id;

    public String summary;

    public String image_name_large;

    public String image_name_med;

    public String image_name_small;

    public String image_name;

    public String contents;

    public String total_comments;

    public String hashkey;

    public boolean isShow;

    public void delete() {
    }

    public void save() {
    }
}
