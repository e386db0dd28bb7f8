/*
 * Plain data holder for a channel, with public fields and no behaviour; whatever fills it sets the
 * fields directly. Until set, primitive fields read as false or 0 and the others as null.
 */
package com.belredex.allysian.data.api.models;

import java.util.List;

public class Channel {
    /**
     * A String here, while ChannelDetail keeps its id as a long, so moving ids between the two
     * types needs a conversion.
     */
    public String id;
    public String image_name;
    public String image_name_large;
    public String image_name_med;
    public String image_name_small;
    public String image_offset;
    public String image_path;
    public String image_vrad;
    public boolean active;
    public int experience;
    public String title;
    public String visibility_filter_operator;
    public boolean opened;
    public int rank;
    public String summary;
    public boolean visibility_show;
    public boolean locked;
    public int comment_count;
    public String album_type;
    public boolean featured;
    public boolean is_dark;
    public boolean recently_added;
    public long follower_count;
    public List<Long> access_tag_ids;
    public String access_filter_operator;
    public boolean is_published;
    public List<Long> visibility_tag_ids;
    public long like_count;
    public boolean content_locked;
    public List<String> posts;
    public List<String> categories;
    public List<String> authors;
    public boolean access_locked;
    public int rating;
    public boolean hide_follows;
    public String user;
    public boolean hide_title;
    public boolean hide_header;
    // Other parameters
    public String price;
    public boolean followed;



    public Permissions permissions;



    /**
     * Boxed Long, so unlike the primitive counts it can be null when no value was set.
     */
    public Long albumAudienceId;

    /**
     * Separate from ChannelDetail.Permissions despite having the same flags, so values of one
     * cannot be assigned to the other.
     */
    public static class Permissions{

        public boolean can_add_curator_author;
        public boolean can_delete;
        public boolean can_delete_post;
        public boolean can_add_post;
        public boolean can_edit;
        public boolean can_publish_post;
    }
}
