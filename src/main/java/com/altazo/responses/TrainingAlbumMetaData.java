/*
 * Holds a training album's settings in public fields, with sample JSON values noted beside them,
 * and has no equals, hashCode or parcel support. Its few methods turn raw fields into values
 * callers can use.
 */
package com.altazo.responses;

import com.altazo.common.help.TextHelp;

import java.util.List;

public class TrainingAlbumMetaData {

    public String albumIds;//"0"
    public boolean is_dark = true;
    public boolean is_published = false;//": false,
    public int experience = 0;//": 0,
    public Integer rank;//": 0,
    public Integer order;//": 0,
    public String access_filter_operator;//": null,
    public String visibility_filter_operator;//": null,
    public List<Long> access_tag_ids;//": [],
    public List<Long> visibility_tag_ids;//": [],
    public boolean is_mandatory = false;//": false,
    public boolean access_locked = false;//": false,
    public boolean visibility_show = true;//": true,
    public int image_height;//": 105,
    public int image_width;//": 140,
    public String image_offset;//": "[0.0, 0.0, 0.0, 0.0]",
    public String image_vrad;//": "[0.0, 0.0, 0.0]",
    public boolean hide_title;//": false,
    public boolean hide_header;//": false,
    public String price;//": "0.0",
    public boolean hide_follows;//": false


    /**
     * Parses the comma-separated albumIds text through TextHelp's parser on each call, so the list
     * is rebuilt every time.
     */
    public List<Long> getAlbumIds() {
        return TextHelp.extractCommaSeparatedLongs(albumIds);
    }

    public Integer getRank() {
        // Returns 0 when rank is null, so a caller that must tell a missing rank from an explicit
        // 0 checks isRankSet first.
        return rank != null ? rank : 0;
    }

    public Boolean isRankSet() {
        return rank != null;
    }

    /**
     * order has no getter; this only reports whether a value was set.
     */
    public Boolean isOrderSet() {
        return order != null;
    }

}
