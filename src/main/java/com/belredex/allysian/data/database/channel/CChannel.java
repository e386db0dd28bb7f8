package com.belredex.allysian.data.database.channel;

import com.belredex.allysian.data.api.models.Channel;
import java.util.ArrayList;
import java.util.List;

/**
 * Written from its callers.
 */
public class CChannel {
    public CChannel() {
    }

    public static List<CChannel> getAll(String arg0) {
        return null;
    }

    public static List<CChannel> getFollowing(String arg0) {
        return null;
    }

    public static CChannel getByChannelId(Object arg0) {
        return null;
    }

    private Object albumId;

    private Object order;

    private boolean tags;

    private boolean description;

    public String albumAudienceId;

    public String hide_title;

    public String hide_follows;

    public String hide_header;

    public String user;

    public String permissions;

    public boolean opened;

    public String image_name_small;

    public String image_name_large;

    public String authors;

    public boolean active;

    public Long like_count;

    public Long comment_count;

    public String album_type;

    public String visibility_tag_ids;

    public String visibility_filter_operator;

    public boolean recently_added;

    public int rating;

    public String price;

    public boolean is_dark;

    public String image_offset;

    public boolean featured;

    public int experience;

    public boolean locked;

    public String access_tag_ids;

    public String access_filter_operator;

    public String category;

    public String challengeList;

    public String categoryName;

    public boolean access_locked;

    public boolean content_locked;

    public Long follower_count;

    public String image_vrad;

    public int rank;

    public String summary;

    public String title;

    public String image_name_med;

    public String image_name;

    public String image_path;

    public String categories;

    public boolean visibility_show;

    public boolean is_published;

    public String id;

    public String posts;

    public Boolean followed;

    public String getTitle() {
        return title;
    }

    public boolean getDescription() {
        return description;
    }

    public boolean getTags() {
        return tags;
    }

    public Object getOrder() {
        return order;
    }

    public Object getAlbumId() {
        return albumId;
    }

    public void save() {
    }

    public void delete() {
    }
}
