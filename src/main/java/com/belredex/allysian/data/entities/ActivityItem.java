package com.belredex.allysian.data.entities;

import com.altazo.sdk.enums.Visibility;

import com.altazo.sdk.enums.MediaType;
import com.belredex.allysian.data.api.models.badge.BadgeDetailEntity;

import com.altazo.responses.AudienceInfo;
import com.altazo.sdk.responses.ConnectionResponse;
import java.util.Map;
import com.belredex.allysian.data.database.user.UserDBEntity;

import android.os.Parcel;
import android.os.Parcelable;
import com.altazo.sdk.responses.AccountShortResponse;
import android.content.Intent;
import android.os.Bundle;
import android.util.Pair;
import com.altazo.common.data.model.chat.AtMentionsVerificationContainer;
import com.belredex.allysian.data.api.models.TaskTypeResponse;
import com.belredex.allysian.data.api.models.WhiteLabelSettingResponse;
import com.linkedin.android.spyglass.mentions.Mentionable;
import android.text.TextUtils;
import com.altazo.common.api.AltazoApiHelper;
import com.altazo.sdk.api.AltazoApiCall;
import com.altazo.sdk.enums.RankApiMap;
import com.altazo.sdk.enums.RankMode;
import com.altazo.sdk.interfaces.IOnFinished;
import com.altazo.sdk.responses.AlbumFullResponse;
import com.altazo.sdk.responses.AlbumFullSearchResponse;
import com.altazo.sdk.responses.RankFullResponse;
import com.altazo.sdk.responses.RankListResponse;
import com.altazo.sdk.responses.RankResponse;
import com.belredex.allysian.altazo.AltazoProxy;
import java.util.ArrayList;
import java.util.HashMap;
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

    /**
     * The original activities of reposts, keyed by the repost's activity id. A null value means the
     * original was asked for and not found, so it is not asked for again until the map is cleared.
     */
    public static final Map<Long, ActivityItem> repostOriginalItems = new HashMap<>();

    /** The signed-in user's rank of each rank type, keyed by rank type. */
    public static final Map<String, RankResponse> rankTypeItems = new HashMap<>();

    /** Repost activity id to the album id of its original, from each repost's repost data. */
    private static final Map<Long, Long> repostOriginalAlbumIds = new HashMap<>();

    /** The white-label settings last loaded (see updateWLItems). */
    private static WhiteLabelSettingResponse wlItems;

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

    /**
     * Loads the original activities of the given reposts into repostOriginalItems, then calls
     * onFinished. Reposts whose original album is not known are stored as not found.
     */
    public static void performAddRepostOriginals(List<Long> repostActivityIds,
                                                 IOnFinished<AlbumFullSearchResponse> onFinished) {
        List<Long> originalAlbumIds = new ArrayList<>();
        for (Long repostId : repostActivityIds) {
            Long originalId = repostOriginalAlbumIds.get(repostId);
            if (originalId == null || originalId == -1) {
                repostOriginalItems.put(repostId, null);
            } else if (!originalAlbumIds.contains(originalId)) {
                originalAlbumIds.add(originalId);
            }
        }
        if (originalAlbumIds.isEmpty()) {
            if (onFinished != null) onFinished.onFinished(AltazoApiCall.Status.Valid, null, null, null);
            return;
        }
        AltazoApiHelper.noContext()
                .accountId(UserDBEntity.loggedInId())
                .albumApi()
                .performSearchAlbums(null, null, originalAlbumIds, null, null, null, null, null,
                        null, null, 0, originalAlbumIds.size(), null, null, null, null, null,
                        null, null, null, null, null, null, null, null, null, null, null, null,
                        null, null, null, null,
                        (status, response, throwable, extra) -> {
                            Map<Long, ActivityItem> originals = new HashMap<>();
                            if (status == AltazoApiCall.Status.Valid && response != null) {
                                for (AlbumFullResponse album : response.getItems()) {
                                    originals.put(album.getAlbumId(), AltazoProxy.toActivityItem(album));
                                }
                            }
                            for (Long repostId : repostActivityIds) {
                                Long originalId = repostOriginalAlbumIds.get(repostId);
                                if (originalId != null && (status == AltazoApiCall.Status.Valid
                                        || originals.containsKey(originalId))) {
                                    repostOriginalItems.put(repostId, originals.get(originalId));
                                }
                            }
                            if (onFinished != null) onFinished.onFinished(status, response, throwable, extra);
                        });
    }

    /**
     * Loads the signed-in user's rank of each given rank type into rankTypeItems, then calls
     * onFinished.
     */
    public static void performAddRankings(List<String> rankTypes, IOnFinished<RankFullResponse> onFinished) {
        AltazoApiHelper.noContext()
                .accountId(UserDBEntity.loggedInId())
                .rankingApi()
                .performSearchRankings(null, rankTypes, RankMode.GLOBAL, null, true,
                        RankApiMap.TOTAL_COUNT, true, 0, rankTypes.size(),
                        (status, response, throwable, extra) -> {
                            if (status == AltazoApiCall.Status.Valid && response != null) {
                                for (RankListResponse rankList : response.getRankings()) {
                                    if (rankList == null || rankList.getItems() == null) continue;
                                    for (RankResponse rank : rankList.getItems()) {
                                        String type = rank.getRankType() != null ? rank.getRankType() : rankList.getRankType();
                                        if (type != null) rankTypeItems.put(type, rank);
                                    }
                                }
                            }
                            if (onFinished != null) onFinished.onFinished(status, response, throwable, extra);
                        });
    }

    /** Keeps the white-label settings that the rank type names, icons and banners come from; sets the wall item's display version (1 unless it gives 2) and cover rule. */
    public static void updateWLItems(WhiteLabelSettingResponse whiteLabelSettingResponse) {
        wlItems = whiteLabelSettingResponse;
        WhiteLabelSettingResponse.HomeScreenFeature.Item wall = whiteLabelSettingResponse == null ? null : whiteLabelSettingResponse.home_screen_feature_activity;
        display_version = wall != null && "2".equals(wall.display_version) ? 2 : 1;
        disable_saving_text_post_cover_image = wall != null && WhiteLabelSettingResponse.parseBoolean(wall.disable_saving_text_post_cover_image, false);
    }

    private Long assetId;

    private boolean externalVideo;

    private transient Object context;

    private boolean stackedActivity;

    private long totalOtherCount;

    private boolean activityPost;

    private boolean author;

    private AtMentionsVerificationContainer atMentionsFor;

    private long parentAlbumId;

    private boolean v2WithLinkPreview;

    private boolean v1WithUrl;

    public String likes;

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

    public Boolean hasVotedOn;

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

    public Visibility visibility;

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

    /** V2 posts carry their media as the main asset; older ones as the cover asset. */
    public String getAttachedUrl() {
        return isV2AlbumType() ? mainAttachedAssetUrl : attachedMediaUrl;
    }

    public MediaType getAttachedMediaType() {
        return isV2AlbumType() ? mainAttachedAssetType : coverAttachedMediaType;
    }

    /** A V2 post's picture is its main asset; one with none (a text post) shows its cover, the composer's capture. */
    public String getImageUrl() {
        return isV2AlbumType() && !TextUtils.isEmpty(mainAssetUrl) ? mainAssetUrl : image_name;
    }

    public void setLikes(long likeCount) {
        this.likes = String.valueOf(likeCount);
    }

    public boolean isPagePost() {
        return albumType != null && albumType.startsWith("PageV2ID") && !isRepost();
    }

    /** Shows another image for this activity (e.g. a reported user highlight's image): path and name. */
    public void overrideImagePath(String imagePath, String imageName) {
        this.image_path = imagePath;
        this.image_name = imageName;
        if (isV2AlbumType()) {
            this.mainAssetUrl = imageName;
        }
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
        return related_object != null && related_object.object_type != null;
    }

    public long getParentAlbumId() {
        return parentAlbumId;
    }

    public String repostCount() {
        return repostCount;
    }

    /** The attached media (V2: main asset, else cover) is a video or an audio. */
    public boolean hasVideoOrAudioAsset() {
        MediaType type = getAttachedMediaType();
        return type == MediaType.VIDEO || type == MediaType.AUDIO;
    }

    public AtMentionsVerificationContainer getAtMentionsFor() {
        return atMentionsFor;
    }

    public boolean isGroupPost() {
        return albumType != null && albumType.startsWith("GroupV2ID") && !isRepost();
    }

    public boolean isGroupRepost() {
        return albumType != null && albumType.startsWith("GroupV2ID") && isRepost();
    }

    public boolean isPageRepost() {
        return albumType != null && albumType.startsWith("PageV2ID") && isRepost();
    }

    /** A repost carries the repost data of its original in its metadata. */
    public boolean isRepost() {
        return repostData != null;
    }

    public boolean isAuthor() {
        return author;
    }

    /** Reposting needs the white-label repost achievement and a V2 post. */
    public boolean canRepost() {
        return wlItems != null && !TextUtils.isEmpty(wlItems.repost_achievement_id) && isV2AlbumType();
    }

    public boolean isGroupOrPagePostOrRepost() {
        return albumType != null && (albumType.startsWith("GroupV2ID") || albumType.startsWith("PageV2ID"));
    }

    public boolean hasLinkUrl() {
        return linkto != null && !TextUtils.isEmpty(linkto.url);
    }

    public boolean isActivityPost() {
        return activityPost;
    }

    public long getTotalOtherCount() {
        return totalOtherCount;
    }

    public long getTotalFriendsCount() {
        return totalFriendsCount == null ? 0L : totalFriendsCount;
    }

    public long getRandomChallengeId(Object arg0) {
        return 0;
    }

    public long getRandomTournamentId(Object arg0) {
        return 0;
    }

    /**
     * A repost shows its original's counts: those of the loaded original when there is one,
     * else those saved in its repost data. Returns whether any count changed.
     */
    public boolean updateWithRepostData() {
        if (repostData == null || activityId == null) {
            return false;
        }
        Long repostId;
        try {
            repostId = Long.parseLong(activityId);
        } catch (NumberFormatException e) {
            return false;
        }
        if (repostData.getAlbumId() != null) {
            repostOriginalAlbumIds.put(repostId, repostData.getAlbumId());
        }
        ActivityItem original = repostOriginalItems.get(repostId);
        if (original != null) {
            repostData.setLikeCount(parseCount(original.likes));
            repostData.setCommentsCount(parseCount(original.commentCount));
            repostData.setRepostCount(parseCount(original.repostCount));
        }
        String newLikes = String.valueOf(repostData.getLikeCount());
        String newComments = String.valueOf(repostData.getCommentsCount());
        String newReposts = String.valueOf(repostData.getRepostCount());
        boolean updated = !newLikes.equals(likes) || !newComments.equals(commentCount)
                || !newReposts.equals(repostCount);
        likes = newLikes;
        commentCount = newComments;
        repostCount = newReposts;
        return updated;
    }

    private static long parseCount(String count) {
        try {
            return count == null ? 0L : Long.parseLong(count);
        } catch (NumberFormatException e) {
            return 0L;
        }
    }

    /**
     * Fills the rank fields from the loaded rank of this item's rank type and from the white-label
     * rank type settings. Returns whether any of them changed.
     */
    public boolean updateWithRankings() {
        if (TextUtils.isEmpty(rankType)) {
            return false;
        }
        String newOrder = order;
        int newTotal = totalAction;
        RankResponse rank = rankTypeItems.get(rankType);
        if (rank != null) {
            newOrder = rank.getRank();
            newTotal = rank.getScoreValue() != null ? rank.getScoreValue().intValue() : 0;
        }
        String newName = rankTypeDisplayName, newIcon = rankTypeIcon, newBanner = rankTypeBanner;
        if (wlItems != null && wlItems.profile_action_stat_rank_types_new != null) {
            for (WhiteLabelSettingResponse.ActionStatRankType type : wlItems.profile_action_stat_rank_types_new) {
                if (rankType.equals(type.rankType)) {
                    newName = type.rankTypeDisplayName;
                    newIcon = type.rankTypeIcon;
                    newBanner = type.rankTypeBanner;
                    break;
                }
            }
        }
        boolean updated = !TextUtils.equals(newOrder, order) || newTotal != totalAction
                || !TextUtils.equals(newName, rankTypeDisplayName) || !TextUtils.equals(newIcon, rankTypeIcon)
                || !TextUtils.equals(newBanner, rankTypeBanner);
        order = newOrder;
        totalAction = newTotal;
        rankTypeDisplayName = newName;
        rankTypeIcon = newIcon;
        rankTypeBanner = newBanner;
        return updated;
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
        /** What the link opens: "external_url", "internal_url", "channel" or "post" (a lesson). */
        public String value;
        public Map<String, String> linkto_headers;
        public void setUrl(String url) {
            this.url = url;
        }
        public String url() {
            return url;
        }
        public String getHandle() {
            return handle;
        }
        public String getCoverUrl() {
            return coverURL;
        }
        public boolean isExternalLink() {
            return "external_url".equals(value);
        }
        public boolean isInternalLink() {
            return "internal_url".equals(value);
        }
        public boolean isChannel() {
            return "channel".equals(value);
        }
        public boolean isPostLesson() {
            return "post".equals(value);
        }
        public Map<String, String> linkto_headers() {
            return linkto_headers;
        }
    }

    public static class RelatedObject {
        public BadgeDetailEntity object_data;
        public String object_type;

        public boolean isBadgeType() {
            return "badge".equals(object_type);
        }
    }

    /**
     * What a repost keeps of its original (the "repostData" of the activity metadata): the
     * original album id and owner, its start date and its counts.
     */
    public static class ActivityRepostData implements Parcelable {
        private Long albumId = -1L;
        private Long commentsCount = 0L;
        private Long likeCount = 0L;
        private AccountShortResponse owner;
        private Long repostCount = 0L;
        private Long startDate;

        public ActivityRepostData() {
        }

        protected ActivityRepostData(Parcel in) {
            albumId = (Long) in.readValue(Long.class.getClassLoader());
            commentsCount = (Long) in.readValue(Long.class.getClassLoader());
            likeCount = (Long) in.readValue(Long.class.getClassLoader());
            owner = in.readParcelable(AccountShortResponse.class.getClassLoader());
            repostCount = (Long) in.readValue(Long.class.getClassLoader());
            startDate = (Long) in.readValue(Long.class.getClassLoader());
        }

        public static final Creator<ActivityRepostData> CREATOR = new Creator<ActivityRepostData>() {
            @Override
            public ActivityRepostData createFromParcel(Parcel in) {
                return new ActivityRepostData(in);
            }

            @Override
            public ActivityRepostData[] newArray(int size) {
                return new ActivityRepostData[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeValue(albumId);
            dest.writeValue(commentsCount);
            dest.writeValue(likeCount);
            dest.writeParcelable(owner, flags);
            dest.writeValue(repostCount);
            dest.writeValue(startDate);
        }

        public Long getAlbumId() {
            return albumId;
        }

        public void setAlbumId(Long albumId) {
            this.albumId = albumId;
        }

        public Long getCommentsCount() {
            return commentsCount;
        }

        public void setCommentsCount(Long commentsCount) {
            this.commentsCount = commentsCount;
        }

        public Long getLikeCount() {
            return likeCount;
        }

        public void setLikeCount(Long likeCount) {
            this.likeCount = likeCount;
        }

        public AccountShortResponse getOwner() {
            return owner;
        }

        public void setOwner(AccountShortResponse owner) {
            this.owner = owner;
        }

        public Long getRepostCount() {
            return repostCount;
        }

        public void setRepostCount(Long repostCount) {
            this.repostCount = repostCount;
        }

        public Long getStartDate() {
            return startDate;
        }

        public void setStartDate(Long startDate) {
            this.startDate = startDate;
        }
    }

    /**
     * What an activity's object_id metadata points at: type names the kind ("external_url",
     * "channel", "post" for a training lesson, "tournament", "repost"), with the ids of the
     * channel, post, level and tier, and the url (with headers) of a link.
     */
    public static class ObjectID {
        private String url;
        public Map<String, String> linkto_headers;
        public String channel_title;
        public String channel_id;
        public String level_id;
        public String tier_title;
        public String post_id;
        public String tier_id;
        public String label;
        public String type;
        public void setUrl(String url) {
            this.url = url;
        }
        public String url() {
            return url;
        }
        /** A post of a channel: the channel and the post are named. */
        public boolean isChannelPost() {
            return !TextUtils.isEmpty(channel_id) && !TextUtils.isEmpty(post_id) && !isTournamentPost() && !isTrainingPost();
        }
        /** A channel itself: a channel without a post. */
        public boolean isChannel() {
            return "channel".equals(type) || (!TextUtils.isEmpty(channel_id) && TextUtils.isEmpty(post_id));
        }
        public boolean isTournamentPost() {
            return "tournament".equals(type);
        }
        /** A training lesson: type "post", or a post within a level and tier. */
        public boolean isTrainingPost() {
            return "post".equals(type) || (!TextUtils.isEmpty(level_id) && !TextUtils.isEmpty(tier_id));
        }
        public boolean isExternalLink() {
            return "external_url".equals(type);
        }
        public Map<String, String> linkto_headers() {
            return linkto_headers;
        }
    }
}
