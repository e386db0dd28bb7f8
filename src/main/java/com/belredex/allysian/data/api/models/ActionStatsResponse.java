package com.belredex.allysian.data.api.models;

import java.util.Date;

/**
 * Written from its callers.
 */
public class ActionStatsResponse {
    public static class UserActionStat {
        public String order;
        public String rankTypeBanner;
        public String rankTypeIcon;
        public String rankTypeDisplayName;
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
        public String group;
        public long totalAction;
        public String imgFilename;
        public String iconFilename;
        public String title;
        public long categoryId;
    }
}
