/*
 * Plain mutable holder of album settings with public fields. Its primitives start from fixed
 * values, for example visibility_show and is_dark start true.
 */
package com.altazo.responses;

import com.altazo.common.help.TextHelp;

import java.util.List;

public class TrainingTierAlbumMetaData {

    public List<Long> access_tag_ids;
    public boolean access_locked = false;
    public String access_filter_operator;

    public List<Long> visibility_tag_ids;
    public boolean visibility_show = true;
    public String visibility_filter_operator;

    public String albumIds;
    public String price;
    public String image_offset;
    public String image_vrad;

    public int image_width;
    public int image_height;
    public boolean is_dark = true;
    public boolean is_published = false;
    public int experience = 0;
    public boolean is_mandatory = false;
    public boolean hide_header = false;


    /**
     * Parses albumIds anew on every call, so edits to the returned list never change the stored
     * string.
     */
    public List<Long> getAlbumIds() {
        return TextHelp.extractCommaSeparatedLongs(this.albumIds);
    }


}
