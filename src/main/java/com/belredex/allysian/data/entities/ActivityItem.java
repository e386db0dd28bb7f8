package com.belredex.allysian.data.entities;

import com.altazo.sdk.enums.MediaType;
import com.belredex.allysian.data.api.models.badge.BadgeDetailEntity;

import com.altazo.responses.AudienceInfo;
import com.altazo.sdk.responses.ConnectionResponse;
import java.util.Map;
import com.belredex.allysian.data.database.user.UserDBEntity;

import android.os.Parcelable;
import android.content.Intent;
import android.os.Bundle;
import android.util.Pair;
import com.altazo.common.data.model.chat.AtMentionsVerificationContainer;
import com.belredex.allysian.data.api.models.TaskTypeResponse;
import com.belredex.allysian.data.api.models.WhiteLabelSettingResponse;
import com.linkedin.android.spyglass.mentions.Mentionable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Written from its callers.
 */
public class ActivityItem {
    public String repostCount;
    public String activityId;

    public String commentCount;

    public UserDBEntity user;

    public static boolean disable_saving_text_post_cover_image;

    public static int display_version;

    public static boolean repostOriginalItems;

    public static boolean rankTypeItems;

    public ActivityItem() {
    }

    /**
     * V2 album types are "activity-v2" and the "GroupV2ID-" / "PageV2ID-" album types.
     */
    public static boolean isV2AlbumType(String albumType) {
        return albumType != null && (albumType.equals("activity-v2")
                || albumType.startsWith("GroupV2ID") || albumType.startsWith("PageV2ID"));
    }

    public boolean isV2AlbumType() {
        return isV2AlbumType(albumType);
    }

    public static void performAddRepostOriginals(List<Long> arg0, Object arg1) {
    }

    public static void performAddRankings(List<String> arg0, Object arg1) {
    }

    public static void updateWLItems(WhiteLabelSettingResponse arg0) {
    }

    private Long assetId;

    private boolean externalVideo;

    private Object context;

    private boolean stackedActivity;

    private long totalOtherCount;

    private boolean activityPost;

    private boolean groupOrPagePostOrRepost;

    private boolean author;

    private boolean repost;

    private boolean pageRepost;

    private boolean groupRepost;

    private boolean groupPost;

    private AtMentionsVerificationContainer atMentionsFor;

    private long parentAlbumId;

    private boolean v2WithLinkPreview;

    private boolean v1WithUrl;

    private boolean pagePost;

    public String likes;

    private String imageUrl;

    private MediaType attachedMediaType;

    private String attachedUrl;

    public Long lastAlbumIdInStack;

    public Long firstAlbumIdInStack;

    public Long totalAlbumsInStack;

    public Long totalFriendsCount;

    public String order;

    public String rankTypeBanner;

    public String rankTypeIcon;

    public String rankTypeDisplayName;

    public int totalAction;

    public String group;

    public Long task_type_id;

    public List<Long> tag_ids;

    public String task_count;

    public String audience;

    public String actionTitle;

    public String hashKey;

    public String icon_path;

    public String icon_name;

    public String icon_name_large;

    public String icon_name_med;

    public String icon_name_small;

    public Double longitude;

    public Double latitude;

    public MediaType coverAttachedMediaType;

    public MediaType coverMediaType;

    public String attachedMediaUrl;

    public Long coverAssetId;

    public String image_name_small;

    public String image_name_med;

    public String image_name_large;

    public String albumType;

    public Map<String,AudienceInfo> audience_dictionary;

    public String activityType;

    public String user_env_id;

    public String rankType;

    public String id;

    public String key;

    public String value;

    public Long totalPeopleCount;

    public String showCategoryTasks;

    public Task[] user_tasks;

    public long rollingWindowEnd;

    public long rollingWindowStart;

    public ArrayList<String> subTypes;

    public boolean hasVotedOn;

    public Long voteCount;

    public String userid;

    public String image_path;

    public long albumTypeId;

    public String image_name;

    public String actionDescription;

    public String description;

    public Date timestamp;

    public String summary;

    public ConnectionResponse[] connections;

    public ActivityItem.RelatedObject related_object;

    public String locationDescription;

    public String summaryIconPath;

    public String summary_icon_name;

    public int userLiked;

    public Integer photo_verify;

    public boolean bad_flagged_by_me;

    public String highlight;

    public String visibility;

    public String cardSize;

    public ActivityItem.ActivityRepostData repostData;

    public ActivityItem.LinkTo attributionLinkTo;

    public Long source_id;

    public String source_model;

    public ActivityItem.LinkTo linkto;

    public ActivityItem.ObjectID object_id;

    public String video_id;

    public String mainAttachedAssetUrl;

    public MediaType mainAttachedAssetType;

    public String mainAssetUrl;

    public Long mainAssetId;

    public String linkPreviewUrl;

    public Long linkPreviewAssetId;

    public Long tournamentAlbumId;

    public List<Mentionable> audienceDictionaryToMentionables() {
        return null;
    }

    public String activityId() {
        return activityId;
    }

    public String likes() {
        return likes;
    }

    public String commentCount() {
        return commentCount;
    }

    public UserDBEntity user() {
        return user;
    }

    public String getAttachedUrl() {
        return attachedUrl;
    }

    public MediaType getAttachedMediaType() {
        return attachedMediaType;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setLikes(long likeCount) {
        this.likes = String.valueOf(likeCount);
    }

    public boolean isPagePost() {
        return pagePost;
    }

    public void overrideImagePath(String arg0, String arg1) {
    }

    public boolean showOptions() {
        return false;
    }

    public boolean isV1WithUrl() {
        return v1WithUrl;
    }

    public boolean isV2WithLinkPreview() {
        return v2WithLinkPreview;
    }

    public boolean hasRelatedObject() {
        return false;
    }

    public long getParentAlbumId() {
        return parentAlbumId;
    }

    public String repostCount() {
        return repostCount;
    }

    public boolean hasVideoOrAudioAsset() {
        return false;
    }

    public AtMentionsVerificationContainer getAtMentionsFor() {
        return atMentionsFor;
    }

    public boolean isGroupPost() {
        return groupPost;
    }

    public boolean isGroupRepost() {
        return groupRepost;
    }

    public boolean isPageRepost() {
        return pageRepost;
    }

    public boolean isRepost() {
        return repost;
    }

    public boolean isAuthor() {
        return author;
    }

    public boolean canRepost() {
        return false;
    }

    public boolean isGroupOrPagePostOrRepost() {
        return groupOrPagePostOrRepost;
    }

    public boolean hasLinkUrl() {
        return false;
    }

    public boolean isActivityPost() {
        return activityPost;
    }

    public long getTotalOtherCount() {
        return totalOtherCount;
    }

    public long getTotalFriendsCount() {
        return (long) totalFriendsCount;
    }

    public long getRandomChallengeId(Object arg0) {
        return 0;
    }

    public long getRandomTournamentId(Object arg0) {
        return 0;
    }

    public boolean updateWithRepostData() {
        return false;
    }

    public boolean updateWithRankings() {
        return false;
    }

    public String title() {
        return null;
    }

    public boolean isStackedActivity() {
        return stackedActivity;
    }

    public void showProgress() {
    }

    public void hideProgress() {
    }

    public Object getContext() {
        return context;
    }

    public boolean isExternalVideo() {
        return externalVideo;
    }

    public Long getAssetId() {
        return assetId;
    }

    public static class LinkTo {
        private boolean postLesson;
        private boolean channel;
        private boolean internalLink;
        private boolean externalLink;
        public String channel_title;
        public String channel_id;
        public String handle;
        public boolean verified;
        public String coverURL;
        public boolean isAdminOrOwner;
        public String url;
        public String level_id;
        public String tier_title;
        public String tier_id;
        public String post_id;
        public String title;
        public String value;
        public void setUrl(Object arg0) {
            this.url = (String) arg0;
        }
        public boolean isExternalLink() {
            return externalLink;
        }
        public boolean isInternalLink() {
            return internalLink;
        }
        public boolean isChannel() {
            return channel;
        }
        public boolean isPostLesson() {
            return postLesson;
        }
        public Object linkto_headers() {
            return null;
        }
    }

    public static class RelatedObject {
        public BadgeDetailEntity object_data;
        public String object_type;
    }

    public static class ActivityRepostData {
        private Object likeCount;
        private Object commentsCount;
        private Object repostCount;
        private Object startDate;
        private Object albumId;
        private Object owner;
        private Bundle extras;
        public void addAll(ArrayList<TaskTypeResponse> arg0) {
        }
        public int size() {
            return 0;
        }
        public void add(Object arg0) {
        }
        public void add(int arg0, Object arg1) {
        }
        public Object get(int arg0) {
            return null;
        }
        public Bundle getExtras() {
            return extras;
        }
        public void setOwner(Object arg0) {
            this.owner = arg0;
        }
        public void setAlbumId(Object arg0) {
            this.albumId = arg0;
        }
        public void setStartDate(Object arg0) {
            this.startDate = arg0;
        }
        public void setRepostCount(Object arg0) {
            this.repostCount = arg0;
        }
        public void setCommentsCount(Object arg0) {
            this.commentsCount = arg0;
        }
        public void setLikeCount(Object arg0) {
            this.likeCount = arg0;
        }
    }

    public static class ObjectID {
        private boolean externalLink;
        private boolean trainingPost;
        private boolean tournamentPost;
        private boolean channel;
        private boolean channelPost;
        private Object url;
        public String channel_title;
        public String channel_id;
        public String level_id;
        public String tier_title;
        public String post_id;
        public String tier_id;
        public String label;
        public String type;
        public void setUrl(Object arg0) {
            this.url = arg0;
        }
        public Object url() {
            return null;
        }
        public boolean isChannelPost() {
            return channelPost;
        }
        public boolean isChannel() {
            return channel;
        }
        public boolean isTournamentPost() {
            return tournamentPost;
        }
        public boolean isTrainingPost() {
            return trainingPost;
        }
        public boolean isExternalLink() {
            return externalLink;
        }
        public Object linkto_headers() {
            return null;
        }
    }
}
