/*
 * Maps one row of the TTiers table through ActiveAndroid, with static helpers to clear the table,
 * list every row or find one by hashkey. Counts, price, rating and order are stored as text, while
 * module size and post counts are integers. Each tier belongs to a TLevel row. posts() loads the
 * tier's child TPost rows and sorts them, getPrice() turns the stored price text into a number,
 * and getAuthors() expands the authors JSON text into Author objects.
 */
package com.belredex.allysian.data.database.training;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.activeandroid.query.Delete;
import com.activeandroid.query.Select;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

@Table(name = "TTiers")
public class Tier extends Model {

    @Column(name = "hashkey")
    public String hashkey;

    @Column(name = "tier_id")
    public String tier_id;

    @Column(name = "title")
    public String title;

    @Column(name = "summary")
    public String summary;

    @Column(name = "torder")
    public String order;

    @Column(name = "image_name")
    public String image_name;

    @Column(name = "image_name_large")
    public String image_name_large;

    @Column(name = "image_name_med")
    public String image_name_med;

    @Column(name = "image_name_small")
    public String image_name_small;

    @Column(name = "image_path")
    public String image_path;

    @Column(name = "image_vrad")
    public String image_vrad;

    @Column(name = "totalLikes")
    public String totalLikes;

    @Column(name = "totalComments")
    public String totalComments;

    @Column(name = "rating")
    public String rating;

    @Column(name = "moduleSize")
    public int moduleSize;

    @Column(name = "price")
    public String price;

    @Column(name = "authors")
    public String authors;

    @Column(name = "access_locked")
    public boolean access_locked;

    @Column(name = "access_tag_ids")
    public String access_tag_ids;

    @Column(name = "access_filter_operator")
    public String access_filter_operator;

    @Column(name = "visibility_show")
    public boolean visibility_show;

    @Column(name = "visibility_tag_ids")
    public String visibility_tag_ids;

    @Column(name = "visibility_filter_operator")
    public String visibility_filter_operator;

    @Column(name = "hideHeader")
    public boolean hide_header;

    @Column(name = "hideTitle")
    public boolean hide_title;

    @Column(name = "hideFollows")
    public boolean hide_follows;

    @Column(name = "purchased")
    public boolean purchased;

    @Column(name = "content_locked")
    public boolean content_locked;

    @Column(name = "completedPostsCount")
    public int completedPostsCount = 0;

    @Column(name = "totalPostCount")
    public int totalPostsCount = 0;

    @Column(name = "isPublished")
    public boolean isPublished = true;

    /**
     * Foreign key to the parent level; with CASCADE, deleting that TLevel row also deletes this
     * tier row.
     */
    @Column(name = "TLevel", onDelete = Column.ForeignKeyAction.CASCADE)
    public TLevel TLevel;

    public static void deleteAll() {
        // Removes every tier row in one statement, whatever level it belongs to.
        new Delete().from(Tier.class).execute();
    }

    public static List<Tier> all() {
        return new Select()
                .from(Tier.class)
                .execute();
    }

    /**
     * executeSingle gives the first matching row, or null when no row has this hashkey.
     */
    public static Tier getByHashKey(String hashKey) {

        return new Select()
                .from(Tier.class)
                .where("hashkey=?", hashKey)
                .executeSingle();
    }

    public List<TPost> posts() {

        // getMany selects TPost rows whose TTier column points at this tier's row id.
        List<TPost> list =  getMany(TPost.class, "TTier");

        // Sorts the fetched list in place, so each call returns a freshly ordered copy of the
        // rows.
        Collections.sort(list, new TPost.OrderSorter());

        return list;
    }


    public float getPrice() {
        // Null or empty text gives 0, and "4.99" gives 4.99f; text that is not a number makes
        // Float.valueOf throw NumberFormatException, which this method does not catch.
        if ((price != null) && price.length() > 0) {
            return Float.valueOf(price);
        } else {
            return 0;
        }
    }


    public List<Author> getAuthors() {

        List<Author> list = new ArrayList<>();

        // Null or empty authors text gives an empty list without any parsing.
        if(this.authors!=null && !this.authors.isEmpty()) {
            try {
                JSONArray jsonArray = new JSONArray(authors);
                if (jsonArray.length() > 0) {
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject object = jsonArray.getJSONObject(i);
                        list.add(new Author(object));
                    }
                }
            } catch (Exception e) {

            }
        }

        return list;
    }

}
