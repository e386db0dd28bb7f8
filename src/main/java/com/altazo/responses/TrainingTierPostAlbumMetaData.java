/*
 * Mutable holder of a post album's access rules, counters, rating, call-to-action, leaderboard
 * rank types and engagement type ids, all as public fields. Unlike the tier album holder, is_dark
 * starts false and is_published starts true.
 */
package com.altazo.responses;

import com.belredex.allysian.data.entities.LinkTo;
import com.altazo.common.help.TextHelp;

import java.util.List;

public class TrainingTierPostAlbumMetaData {

    public List<Long> access_tag_ids;
    public boolean access_locked = false;
    public String access_filter_operator;

    public List<Long> visibility_tag_ids;
    public boolean visibility_show = true;
    public String visibility_filter_operator;

    /**
     * Asset ids are kept as one string and become a list only through getAssetIds.
     */
    public String assetIds;
    public boolean hide_follows;
    public boolean hide_header;
    public boolean hide_title;
    public String price;
    public String image_offset;
    public String image_vrad;

    public int image_width;
    public int image_height;
    public boolean is_dark = false;
    public boolean is_published = true;
    public boolean is_used_to_publichsed = false;
    public long total_likes;
    public long total_comments;
    public int total_contents;

    public int rating;

    public String[] badgeTags;
    public String cta_id;
    public LinkTo cta_linkto;

    // Leaderboards
    public String albumRankType;
    public String leaderboardViewedRankType;
    public String leaderboardCompletedRankType;

    // Engagement
    public Long followingAlbumTypeId;
    /**
     * Boxed Long ids stay null until set, while the primitive counters and order default to 0.
     */
    public Long likingAlbumTypeId;
    public Long commentingAlbumTypeId;
    public Long completedAlbumTypeId;
    public Long sharingAlbumTypeId;
    public Long albumAudienceId;
    public String timestamp;
    public String assetsOrder;
    public int order;

    public List<Long> getAssetIds() {
        return TextHelp.extractCommaSeparatedLongs(this.assetIds);
    }

    /**
     * Parses assetsOrder separately from assetIds; each call builds a new list.
     */
    public List<Long> getAssetsOrder() {
        return TextHelp.extractCommaSeparatedLongs(this.assetsOrder);
    }

}
