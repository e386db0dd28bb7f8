/*
 * Plain field holder for a channel album's settings and counters, with no parceling or equality of
 * its own. Two string fields hold comma-separated ids, which the two list getters turn into lists
 * of longs through TextHelp.extractCommaSeparatedLongs.
 */
package com.altazo.responses;

import com.belredex.allysian.data.entities.LinkTo;
import com.altazo.common.help.TextHelp;

import java.util.List;

public class ChannelAlbumMetaData {

    public int rank;
    public String leaderboardCompletedRankType;
    public String leaderboardViewedRankType;
    public boolean has_comments;
    public int total_comments;
    public int total_likes;
    public int total_contents;
    public String albumIds;
    public String assetsOrder;
    public String visibility_filter_operator;
    public List<Long> visibility_tag_ids;
    public String access_filter_operator;
    public List<Long> access_tag_ids;
    public boolean access_locked;
    public String image_vrad;
    public String image_offset;
    public String albumRankType;
    public boolean is_mandatory;
    public boolean is_dark;
    public boolean is_published;
    public boolean is_used_to_published;
    public boolean hide_header;
    public int rating;
    public int order;
    public Long sharingAlbumTypeId;
    public Long followingAlbumTypeId;
    public Long likingAlbumTypeId;
    public Long completedAlbumTypeId;
    public Long commentingAlbumTypeId;
    public String timestamp;
    public boolean recently_added;
    public int experience;
    public int image_width;
    public int image_height;
    public List<String> badgeTags;
    public boolean featured;
    public LinkTo cta_linkto;
    public int cta_id;
    public boolean hide_follows;
    public Long albumAudienceId;
    public boolean hide_title;
    public String tournament_album_id;
    /**
     * price starts as the text "0.00" and visibility_show as true; every other field starts at
     * Java's default of 0, false or null.
     */
    public String price = "0.00";
    public boolean visibility_show = true;
    public long plan_id;
    public long user_id;

    /**
     * Parses albumIds on every call, so the list reflects the current string; since strings are
     * immutable, changing the returned list never changes albumIds.
     */
    public List<Long> getAlbumIdsList() {
        return TextHelp.extractCommaSeparatedLongs(this.albumIds);
    }

    /**
     * Same parsing as getAlbumIdsList, applied to assetsOrder.
     */
    public List<Long> getAssetsOrderList() {
        return TextHelp.extractCommaSeparatedLongs(this.assetsOrder);
    }
}
