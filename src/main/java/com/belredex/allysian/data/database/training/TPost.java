package com.belredex.allysian.data.database.training;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.activeandroid.query.Select;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * Written from its callers (DataMapper.parseTrainingPosts, Tier.posts, the training screens).
 * ActiveAndroid model of a training post in table "TPosts", linked to its tier through the
 * "TTier" column; like Tier, numeric-looking values except counts are stored as strings.
 */
@Table(name = "TPosts")
public class TPost extends Model {

    @Column(name = "hashkey")
    public String hashkey;

    @Column(name = "post_id")
    public String post_id;

    @Column(name = "title")
    public String title;

    @Column(name = "summary")
    public String summary;

    /** Stored under "torder" because ORDER is an SQL keyword. */
    @Column(name = "torder")
    public String order;

    @Column(name = "rating")
    public String rating;

    @Column(name = "price")
    public String price;

    @Column(name = "image_name")
    public String image_name;

    @Column(name = "image_name_small")
    public String image_name_small;

    @Column(name = "image_name_med")
    public String image_name_med;

    @Column(name = "image_name_large")
    public String image_name_large;

    @Column(name = "image_path")
    public String image_path;

    @Column(name = "image_vrad")
    public String image_vrad;

    @Column(name = "noofcomment")
    public String noofcomment;

    @Column(name = "noofcontent")
    public String noofcontent;

    @Column(name = "noOfLike")
    public Long noOfLike;

    @Column(name = "isLiked")
    public boolean isLiked;

    /** JSON array of the authors, or one author's display name (see DataMapper). */
    @Column(name = "authors")
    public String authors;

    @Column(name = "isLocked")
    public boolean isLocked;

    @Column(name = "content_locked")
    public boolean content_locked;

    @Column(name = "isOpened")
    public boolean isOpened;

    @Column(name = "isCompleted")
    public boolean isCompleted;

    @Column(name = "isPublished")
    public boolean isPublished;

    @Column(name = "purchased")
    public boolean purchased;

    @Column(name = "visibility_filter_operator")
    public String visibility_filter_operator;

    @Column(name = "visibility_show")
    public boolean visibility_show;

    @Column(name = "visibility_tag_ids")
    public String visibility_tag_ids;

    @Column(name = "access_filter_operator")
    public String access_filter_operator;

    @Column(name = "access_locked")
    public boolean access_locked;

    @Column(name = "access_tag_ids")
    public String access_tag_ids;

    /** Deleting the referenced tier deletes its posts. */
    @Column(name = "TTier", onDelete = Column.ForeignKeyAction.CASCADE)
    public Tier tier;

    public TPost() {
        super();
    }

    public static TPost getByPostId(String postId) {
        return new Select().from(TPost.class).where("post_id=?", postId).executeSingle();
    }

    public static TPost getByHashKey(String hashKey) {
        return new Select().from(TPost.class).where("hashkey=?", hashKey).executeSingle();
    }

    public static List<TPost> all() {
        return new Select().from(TPost.class).execute();
    }

    /** Null or empty price means 0. */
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

    /** The authors column read as a JSON array of objects; empty when it holds none. */
    public List<Author> getAuthors() {
        List<Author> list = new ArrayList<>();
        if (authors != null && authors.trim().startsWith("[")) {
            try {
                JSONArray jsonArray = new JSONArray(authors);
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject object = jsonArray.getJSONObject(i);
                    list.add(new Author(object));
                }
            } catch (Exception ignored) {
                // not a JSON array: no authors
            }
        }
        return list;
    }

    /** Comments are not kept locally. */
    public List<Object> comments() {
        return null;
    }

    /** Sorts posts by their numeric order; posts without a number go last. */
    public static class OrderSorter implements Comparator<TPost> {
        private static int order(TPost post) {
            if (post == null || post.order == null) {
                return Integer.MAX_VALUE;
            }
            try {
                return Integer.parseInt(post.order.trim());
            } catch (NumberFormatException e) {
                return Integer.MAX_VALUE;
            }
        }

        @Override
        public int compare(TPost a, TPost b) {
            return Integer.compare(order(a), order(b));
        }
    }
}
