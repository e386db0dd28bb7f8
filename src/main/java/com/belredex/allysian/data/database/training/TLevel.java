package com.belredex.allysian.data.database.training;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.activeandroid.query.Select;

import java.util.ArrayList;
import java.util.List;

/**
 * ActiveAndroid model of a training level in table "TLevels", as DataMapper.parseTrainingLevel stores
 * it; its tiers (Tier) link to it through their "TLevel" column.
 */
@Table(name = "TLevels")
public class TLevel extends Model {
    public TLevel() {
        super();
    }

    /** Every stored level, in its order. */
    public static List<TLevel> all() {
        List<TLevel> levels = new Select().from(TLevel.class).execute();
        levels.sort((a, b) -> Integer.compare(orderOf(a), orderOf(b)));
        return levels;
    }

    private static int orderOf(TLevel level) {
        try {
            return Integer.parseInt(level.order);
        } catch (RuntimeException e) {
            return Integer.MAX_VALUE;
        }
    }

    /** The stored level with this hashkey, or null. */
    public static TLevel getByHashKey(Object hashKey) {
        if (hashKey == null) return null;
        return new Select().from(TLevel.class).where("hashkey = ?", String.valueOf(hashKey)).executeSingle();
    }

    @Column(name = "visibility_filter_operator")
    public String visibility_filter_operator;

    @Column(name = "visibility_tag_ids")
    public String visibility_tag_ids;

    @Column(name = "access_filter_operator")
    public String access_filter_operator;

    @Column(name = "access_tag_ids")
    public String access_tag_ids;

    @Column(name = "hide_follows")
    public boolean hide_follows;

    @Column(name = "hide_title")
    public boolean hide_title;

    @Column(name = "hide_header")
    public boolean hide_header;

    @Column(name = "rating")
    public String rating;

    @Column(name = "image_name_large")
    public String image_name_large;

    @Column(name = "image_name_med")
    public String image_name_med;

    @Column(name = "image_name_small")
    public String image_name_small;

    @Column(name = "image_vrad")
    public String image_vrad;

    @Column(name = "image_path")
    public String image_path;

    @Column(name = "image_name")
    public String image_name;

    @Column(name = "hashkey")
    public String hashkey;

    @Column(name = "torder")
    public String order;

    @Column(name = "title")
    public String title;

    @Column(name = "visibility_show")
    public boolean visibility_show;

    @Column(name = "is_published")
    public boolean is_published;

    @Column(name = "active")
    public boolean active;

    @Column(name = "level_id")
    public String level_id;

    @Column(name = "access_locked")
    public boolean access_locked;

    @Column(name = "content_locked")
    public boolean content_locked;

    /** The posts of the level's tiers, tier by tier. */
    public List<TPost> posts() {
        List<TPost> posts = new ArrayList<>();
        for (Tier tier : getMany(Tier.class, "TLevel")) {
            posts.addAll(tier.posts());
        }
        return posts;
    }
}
