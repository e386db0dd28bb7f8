package com.belredex.allysian.data.database.channel;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.activeandroid.query.Select;
import com.belredex.allysian.data.api.models.Channel;
import java.util.ArrayList;
import java.util.List;

/**
 * ActiveAndroid model of a channel (or tournament, challenge) as DataMapper.parseChannels stores the
 * channel lists the screens load, in table "Channels"; nested lists are kept as JSON strings.
 */
@Table(name = "Channels")
public class CChannel extends Model {
    public CChannel() {
        super();
    }

    /** The stored channels of an album type ("channel", "tournaments", "challenge"). */
    public static List<CChannel> getAll(String albumType) {
        return new Select().from(CChannel.class).where("album_type = ?", albumType).execute();
    }

    /** The stored channels of an album type that the user follows. */
    public static List<CChannel> getFollowing(String albumType) {
        return new Select().from(CChannel.class).where("album_type = ?", albumType).and("followed = ?", 1).execute();
    }

    /** The stored channel with this id, or null. */
    public static CChannel getByChannelId(Object channelId) {
        if (channelId == null) return null;
        return new Select().from(CChannel.class).where("channel_id = ?", String.valueOf(channelId)).executeSingle();
    }

    private Object albumId;

    private Object order;

    private boolean tags;

    private boolean description;

    @Column(name = "albumAudienceId")
    public String albumAudienceId;

    @Column(name = "hide_title")
    public String hide_title;

    @Column(name = "hide_follows")
    public String hide_follows;

    @Column(name = "hide_header")
    public String hide_header;

    @Column(name = "user")
    public String user;

    @Column(name = "permissions")
    public String permissions;

    @Column(name = "opened")
    public boolean opened;

    @Column(name = "image_name_small")
    public String image_name_small;

    @Column(name = "image_name_large")
    public String image_name_large;

    @Column(name = "authors")
    public String authors;

    @Column(name = "active")
    public boolean active;

    @Column(name = "like_count")
    public Long like_count;

    @Column(name = "comment_count")
    public Long comment_count;

    @Column(name = "album_type")
    public String album_type;

    @Column(name = "visibility_tag_ids")
    public String visibility_tag_ids;

    @Column(name = "visibility_filter_operator")
    public String visibility_filter_operator;

    @Column(name = "recently_added")
    public boolean recently_added;

    @Column(name = "rating")
    public int rating;

    @Column(name = "price")
    public String price;

    @Column(name = "is_dark")
    public boolean is_dark;

    @Column(name = "image_offset")
    public String image_offset;

    @Column(name = "featured")
    public boolean featured;

    @Column(name = "experience")
    public int experience;

    @Column(name = "locked")
    public boolean locked;

    @Column(name = "access_tag_ids")
    public String access_tag_ids;

    @Column(name = "access_filter_operator")
    public String access_filter_operator;

    @Column(name = "category")
    public String category;

    @Column(name = "challengeList")
    public String challengeList;

    @Column(name = "categoryName")
    public String categoryName;

    @Column(name = "access_locked")
    public boolean access_locked;

    @Column(name = "content_locked")
    public boolean content_locked;

    @Column(name = "follower_count")
    public Long follower_count;

    @Column(name = "image_vrad")
    public String image_vrad;

    @Column(name = "rank")
    public int rank;

    @Column(name = "summary")
    public String summary;

    @Column(name = "title")
    public String title;

    @Column(name = "image_name_med")
    public String image_name_med;

    @Column(name = "image_name")
    public String image_name;

    @Column(name = "image_path")
    public String image_path;

    @Column(name = "categories")
    public String categories;

    @Column(name = "visibility_show")
    public boolean visibility_show;

    @Column(name = "is_published")
    public boolean is_published;

    @Column(name = "channel_id")
    public String id;

    @Column(name = "posts")
    public String posts;

    @Column(name = "followed")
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
}
