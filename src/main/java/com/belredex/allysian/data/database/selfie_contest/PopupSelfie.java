package com.belredex.allysian.data.database.selfie_contest;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.activeandroid.query.Select;

/**
 * ActiveAndroid model, table "PopupSelfies": whether the selfie-contest popup of a contest was
 * shown to a user (DataMapper.savePopupSelfie / editPopupSelfie, VotingContestActivity).
 */
@Table(name = "PopupSelfies")
public class PopupSelfie extends Model {
    public PopupSelfie() {
        super();
    }

    /** The row of the contest (contestId) and user (userId), or null. */
    public static PopupSelfie getRow(String contestId, String userId) {
        return new Select().from(PopupSelfie.class).where("id_contest = ?", contestId).and("idUser = ?", userId).executeSingle();
    }

    @Column(name = "idUser")
    public String idUser;

    @Column(name = "id_contest")
    public String id_contest;

    @Column(name = "tier")
    public String tier;

    @Column(name = "access_tag_ids")
    public String access_tag_ids;

    @Column(name = "access_locked")
    public String access_locked;

    @Column(name = "access_filter_operator")
    public String access_filter_operator;

    @Column(name = "visibility_tag_ids")
    public String visibility_tag_ids;

    @Column(name = "visibility_show")
    public boolean visibility_show;

    @Column(name = "visibility_filter_operator")
    public String visibility_filter_operator;

    @Column(name = "is_published")
    public String is_published;

    @Column(name = "completed")
    public String completed;

    @Column(name = "opened")
    public String opened;

    @Column(name = "content_locked")
    public String content_locked;

    @Column(name = "locked")
    public String locked;

    @Column(name = "authors")
    public String authors;

    @Column(name = "liked")
    public String liked;

    @Column(name = "like_count")
    public String like_count;

    @Column(name = "image_vrad")
    public String image_vrad;

    @Column(name = "image_path")
    public String image_path;

    @Column(name = "title")
    public String title;

    @Column(name = "rating")
    public String rating;

    @Column(name = "porder")
    public String order;

    @Column(name = "price")
    public String price;

    @Column(name = "popup_id")
    public String id;

    @Column(name = "summary")
    public String summary;

    @Column(name = "image_name_large")
    public String image_name_large;

    @Column(name = "image_name_med")
    public String image_name_med;

    @Column(name = "image_name_small")
    public String image_name_small;

    @Column(name = "image_name")
    public String image_name;

    @Column(name = "contents")
    public String contents;

    @Column(name = "total_comments")
    public String total_comments;

    @Column(name = "hashkey")
    public String hashkey;

    @Column(name = "isShow")
    public boolean isShow;
}
