/*
 * Plain data holder for a channel's full detail, including its posts, with public fields and no
 * behaviour. Post nests its contents and authors through two private inner classes that only code
 * inside ChannelDetail can name. Unset primitive fields read as false or 0 and other fields as
 * null, except price.
 */
package com.belredex.allysian.data.api.models;

import com.belredex.allysian.data.entities.LinkTo;

import java.util.ArrayList;
import java.util.List;

public class ChannelDetail {

    public boolean active;
    public String visibility_filter_operator;
    public boolean is_published;
    public String summary;
    public long follower_count;
    public String title;
    public String image_offset;
    public boolean visibility_show;
    public List<Long> visibility_tag_ids;
    public List<Long> access_tag_ids;
    public int comment_count;
    public int experience;
    public Permissions permissions;
    public boolean locked;
    /**
     * Typed as LinkTo from the entities package, unlike the plain strings used for the other
     * fields here.
     */
    public LinkTo cta_linkto;
    public String user;
    public boolean is_dark;
    public List<String> categories;
    public int max_post_order;
    public boolean featured;
    public boolean hide_header;
    public boolean subscribed;
    /**
     * Declared as ArrayList rather than List, so only an ArrayList can be assigned to it.
     */
    public ArrayList<Long> albumIds;
    public boolean access_locked;
    public List<Post> posts;
    public boolean hide_title;
    public int rank;
    public List<String> authors;
    public String unsubscribe_at;
    public boolean content_locked;
    public String access_filter_operator;
    public long like_count;

    /**
     * One declaration for six String fields; each starts null.
     */
    public String image_name_large, image_name_med, image_name_small, image_path, image_name, image_vrad;
    public boolean recently_added;
    /**
     * Boxed Long, so it can be null where the primitive id cannot.
     */
    public Long albumAudienceId;
    /**
     * A long here, whereas Channel keeps its id as a String.
     */
    public long id;
    /**
     * The only field with a starting value: price reads "0.0" until something overwrites it.
     */
    public String price = "0.0";
    public int rating;
    public boolean followed;
    public boolean hide_follows;

    /**
     * Same flags as Channel.Permissions but a separate type, so values of one cannot be assigned
     * to the other.
     */
    public static class Permissions {

        public boolean can_add_curator_author;
        public boolean can_delete;
        public boolean can_delete_post;
        public boolean can_add_post;
        public boolean can_edit;
        public boolean can_publish_post;

    }

    /**
     * A private non-static inner class: only ChannelDetail's own code can name it, and creating
     * one in code needs an enclosing ChannelDetail instance.
     */
    private class Author {
        public String bio;
        public String last_name;
        public String first_name;
        public String image_path;
        public String image_name;
        public String image_name_med;
        public String user_id;
        public String timezone;
        public String image_name_small;
        public String image_name_large;
    }

    /**
     * Same access rules as Author; it describes one content item inside a Post.
     */
    private class Content {
        public List<String> visibility_tag_ids;
        public int content_type_id;
        public String visibility_filter_operator;
        public String file_path;
        public String hashkey;
        public boolean liked;
        public int like_count;
        public String file_name;
        public int percent_complete;
        public String file_name_med;
        public boolean active;
        public int order;
        public boolean visibility_show;
        public String file_name_large;
        public String file_name_small;
        public int id;
        public String summary;
        public String text;
    }

    /**
     * Public and static, so it can be created without a ChannelDetail, yet its contents and
     * authors lists use the private inner types.
     */
    public static class Post {
        public boolean is_published;
        public String visibility_filter_operator;
        public String price;
        public int total_likes;
        public String image_path;
        public String image_name_small;
        public String image_vrad;
        public String title;
        public List<String> access_tag_ids;
        public String image_offset;
        public String image_name_large;
        public String timestamp;
        public String modified;
        public boolean opened;
        public boolean is_used_to_published;
        public int rating;
        public boolean locked;
        public int order;
        public int comment_count;
        public boolean is_dark;
        public boolean visibility_show;
        public boolean active;
        public int total_comments;
        public boolean completed;
        public List<String> visibility_tag_ids;
        public boolean access_locked;
        public String image_name_med;
        public int total_contents;
        public List<Content> contents;
        public String image_name;
        public String summary;
        public int like_count;
        public int id;
        public List<Author> authors;
        public boolean has_comments;
    }

}
