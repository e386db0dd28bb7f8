package com.belredex.allysian.data.api.models;

import com.belredex.allysian.ui.rankings.model.RankingUser;
import java.util.Date;
import java.util.List;

/**
 * Written from its callers.
 */
public class ActionStatsGroupModel {
    public ActionStatsGroupModel() {
    }

    private List<RankingUser> rankingUsers;

    private Object sponsorImagePath;

    private Object sponsorImageName;

    private Object bgEndColor;

    private Object bgStartColor;

    private Object period;

    private Object id;

    public List<ActionStatsResponse.UserActionStat> userActionStats;

    public String imgFilename;

    public String iconFilename;

    public String title;

    public int order;

    public String rankTypeBanner;

    public String rankTypeIcon;

    public String rankTypeDisplayName;

    public int totalAction;

    public String group;

    public String voteCount;

    public boolean hasVotedOn;

    public String summary;

    public String activityType;

    public String highlight;

    public String bad_flagged_by_me;

    public String summaryIconPath;

    public String summary_icon_name;

    public String audience_dictionary;

    public String mainAttachedAssetType;

    public String mainAttachedAssetUrl;

    public String mainAssetUrl;

    public String mainAssetId;

    public String linkPreviewUrl;

    public String linkPreviewAssetId;

    public String attributionLinkTo;

    public String tournamentAlbumId;

    public String source_id;

    public String source_model;

    public String linkto;

    public boolean related_object;

    public String task_type_id;

    public String showCategoryTasks;

    public String rankType;

    public String tag_ids;

    public String user_tasks;

    public String video_id;

    public String photo_verify;

    public String task_count;

    public String cardSize;

    public String object_id;

    public String audience;

    public String actionTitle;

    public String hashKey;

    public String repostData;

    public String icon_path;

    public String icon_name;

    public String icon_name_large;

    public String icon_name_med;

    public String icon_name_small;

    public String longitude;

    public String latitude;

    public String locationDescription;

    public String description;

    public String coverAttachedMediaType;

    public String coverMediaType;

    public String attachedMediaUrl;

    public String coverAssetId;

    public String image_name_small;

    public String image_name_med;

    public String image_name_large;

    public String image_name;

    public Date timestamp;

    public String userid;

    public String user;

    public String repostCount;

    public String commentCount;

    public String likes;

    public String userLiked;

    public String activityId;

    public String subTypes;

    public String albumTypeId;

    public String albumType;

    public String visibility;

    public void setId(Object id) {
        this.id = id;
    }

    public void setPeriod(Object period) {
        this.period = period;
    }

    public void setBgStartColor(Object bgStartColor) {
        this.bgStartColor = bgStartColor;
    }

    public void setBgEndColor(Object bgEndColor) {
        this.bgEndColor = bgEndColor;
    }

    public void setSponsorImageName(Object sponsorImageName) {
        this.sponsorImageName = sponsorImageName;
    }

    public void setSponsorImagePath(Object sponsorImagePath) {
        this.sponsorImagePath = sponsorImagePath;
    }

    public void setRankingUsers(List<RankingUser> rankingUsers) {
        this.rankingUsers = rankingUsers;
    }
}
