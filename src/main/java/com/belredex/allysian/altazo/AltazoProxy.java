package com.belredex.allysian.altazo;
import android.text.TextUtils;
import com.google.gson.reflect.TypeToken;
import com.belredex.allysian.data.api.models.TaskTypeResponse;
import com.belredex.allysian.data.api.models.spotlight.SpotlightAssetMetaData;
import com.belredex.allysian.data.database.homedata.Tags;
import com.belredex.allysian.data.database.user.UserDBEntity;
import com.belredex.allysian.data.entities.ActivityItem;
import com.belredex.allysian.data.entities.Category;
import com.belredex.allysian.data.entities.Comment;
import com.belredex.allysian.data.entities.PostDetail;
import com.belredex.allysian.data.entities.Task;
import com.belredex.allysian.ui.groups.profile.metadata.GroupMetaData;
import com.belredex.allysian.ui.groups.profile.metadata.PageMetaData;
import com.belredex.allysian.utils.DateUtils;
import com.altazo.common.data.model.chat.AtMentionsVerificationContainer;
import com.altazo.common.help.WidgetHelp;
import com.altazo.responses.ActivityAlbumMetaData;
import com.altazo.responses.AudienceInfo;
import com.altazo.responses.ChannelCategoryMetaData;
import com.altazo.responses.ChatNoteMetaData;
import com.altazo.responses.CuratedAudiencesAlbumMetaData;
import com.altazo.responses.CuratedChannelAlbumMetaData;
import com.altazo.responses.CuratedTrainingAlbumMetaData;
import com.altazo.responses.TagsCategoryAudienceMetaData;
import com.altazo.responses.TagsCategoryMetaData;
import com.altazo.responses.TournamentMetaData;
import com.altazo.sdk.Altazo;
import com.altazo.sdk.enums.PermissionableType;
import com.altazo.sdk.helpers.LogCat;
import com.altazo.sdk.helpers.StringHelper;
import com.altazo.sdk.responses.AccountShortResponse;
import com.altazo.sdk.responses.AlbumFullResponse;
import com.altazo.sdk.responses.AlbumResponse;
import com.altazo.sdk.responses.AssetResponse;
import com.altazo.sdk.responses.AudienceResponse;
import com.altazo.sdk.responses.ConnectionResponse;
import com.altazo.sdk.responses.GameLevelResponse;
import com.altazo.sdk.responses.GameObjectResponse;
import com.altazo.sdk.responses.NoteFullResponse;
import com.altazo.sdk.responses.PermissionResponse;
import com.altazo.sdk.responses.ScoreResponse;
import com.altazo.sdk.responses.UserPermissionsResponse;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class AltazoProxy {
    private static final String TAG = AltazoProxy.class.getSimpleName();

    /**
     * A null task gives null, not an empty response.
     */
    public static TaskTypeResponse categoryTaskToTaskTypeResponse(Category.Task categoryTask) {
        if (categoryTask == null) {
            return null;
        }

        TaskTypeResponse taskTypeResponse = new TaskTypeResponse();
        taskTypeResponse.cloneFromTask(categoryTask);

        return taskTypeResponse;
    }

    /**
     * method responsible for taking a full url and returning the image name associated
     * with that url
     */
    private static String extractImageNameFromFullUrl(String fullimageurl) {
        try {
            URL url = new URL(fullimageurl);
            return url.getFile();
        } catch (MalformedURLException e) {
            e.printStackTrace();
            return  "";
        }
    }

    /**
     * method responsible for taking a full url and returning just the image path
     */
    private static String extractImagePathFromFullUrl(String fullimageurl) {
        try {
            URL url = new URL(fullimageurl);
            return url.getPath();
        } catch (MalformedURLException e) {
            e.printStackTrace();
            return  "";
        }
    }

    /**
     * Like the other metadata parsers here, this returns null when the JSON cannot be parsed. The
     * id is used only in the log message. Gson also returns null for null or empty input, so
     * callers must handle null either way.
     */
    public static SpotlightAssetMetaData toSpotlightAssetMetaData(String metaData, long assetId) {
        SpotlightAssetMetaData spotlightAssetMetaData = null;

        try {
            spotlightAssetMetaData = Altazo.getInstance()
                    .getGson()
                    .fromJson(metaData, SpotlightAssetMetaData.class);

        } catch (Exception ex) {
            LogCat.e(TAG, "Failed to parse spotlight asset metaData, assetId: "+assetId, ex);
        }

        return spotlightAssetMetaData;
    }

    public static TournamentMetaData toTournamentMetaData(String metaData, long missionId) {
        TournamentMetaData tournamentMetaData = null;

        try {
            tournamentMetaData = Altazo.getInstance()
                    .getGson()
                    .fromJson(metaData, TournamentMetaData.class);

        } catch (Exception ex) {
            LogCat.e(TAG, "Failed to parse tournament metaData, missionId: "+missionId, ex);
        }

        return tournamentMetaData;
    }

    public static ActivityAlbumMetaData toActivityAlbumMetaData(String metadata, long albumid) {
        ActivityAlbumMetaData activityAlbumMetaData = null;

        try {
            activityAlbumMetaData = Altazo.getInstance()
                    .getGson()
                    .fromJson(metadata, ActivityAlbumMetaData.class);

        } catch (Exception ex) {
            LogCat.e(TAG, "Failed to parse activity album metaData, album id: "+albumid, ex);
        }

        return activityAlbumMetaData;
    }

    public static ChatNoteMetaData toChatNoteMetaData(String metaData, long noteId) {
        ChatNoteMetaData chatNoteMetaData = null;

        try {
            chatNoteMetaData = Altazo.getInstance()
                    .getGson()
                    .fromJson(metaData, ChatNoteMetaData.class);

        } catch (Exception ex) {
            LogCat.e(TAG, "Failed to parse Chat Note metaData, note id: "+noteId, ex);
        }

        return chatNoteMetaData;
    }

    /**
     * The result is never null. A null input gives an empty map, and entries with a null value are
     * skipped. Each key is also passed to the AudienceItem as its name, so the map key and the
     * item stay in step.
     */
    public static Map<String, AtMentionsVerificationContainer.AudienceItem> toAudienceItemMap(Map<String, AudienceInfo> audienceInfoMap) {
        Map<String, AtMentionsVerificationContainer.AudienceItem> audienceItemMap = new HashMap<>();

        if (audienceInfoMap != null) {
            for (Map.Entry<String, AudienceInfo> entry : audienceInfoMap.entrySet()) {
                if (entry.getValue() != null) {
                    audienceItemMap.put(entry.getKey(), new AtMentionsVerificationContainer.AudienceItem(entry.getValue().getAudienceId(),
                            entry.getKey(), entry.getValue().getAccountId(), entry.getValue().getAudienceType(),
                            entry.getValue().getAudienceMetaData()));
                }
            }
        }

        return audienceItemMap;
    }

    public static ActivityItem toActivityItem(AlbumFullResponse albumFullResponse) {
        // The album-level mapping runs first because it fills linkPreviewAssetId and mainAssetId
        // from the metadata, and the lookups below depend on those ids.
        ActivityItem activityItem = toActivityItem((AlbumResponse) albumFullResponse);

        //if we have a link preview asset id, but no link preview URL, look it up in the full asset list
        if (activityItem.linkPreviewAssetId != null && activityItem.linkPreviewAssetId != -1 &&
                TextUtils.isEmpty(activityItem.linkPreviewUrl)) {
            // Only reached when the metadata named a link preview asset but gave no URL for it; -1
            // counts as no asset. The first asset with a matching id wins, and if none matches the
            // URL stays empty.
            for (AssetResponse assetResponse : albumFullResponse.getAssets()) {
                if (assetResponse.getAssetId().equals(activityItem.linkPreviewAssetId)) {
                    activityItem.linkPreviewUrl = assetResponse.getFullURLOrSmaller();
                    break;
                }
            }
        }

        //if we have a main asset id, but no main asset URL, look it up in the full asset list
        if (activityItem.mainAssetId != null && activityItem.mainAssetId != -1 &&
                TextUtils.isEmpty(activityItem.mainAssetUrl)) {
            // Same lookup for the main asset. The attached media type and URL are taken from the
            // same matching asset so all three fields describe one asset.
            for (AssetResponse assetResponse : albumFullResponse.getAssets()) {
                if (assetResponse.getAssetId().equals(activityItem.mainAssetId)) {
                    activityItem.mainAssetUrl = assetResponse.getFullURLOrSmaller();
                    activityItem.mainAttachedAssetType = assetResponse.getAttachedMediaType();
                    activityItem.mainAttachedAssetUrl = assetResponse.getAttachedAssetURL();
                    break;
                }
            }
        }

        activityItem.rollingWindowEnd = albumFullResponse.getRollingWindowEnd();
        activityItem.rollingWindowStart = albumFullResponse.getRollingWindowStart();
        activityItem.totalFriendsCount = albumFullResponse.getTotalFriendsCount();
        activityItem.totalPeopleCount = albumFullResponse.getTotalPeopleCount();
        activityItem.totalAlbumsInStack = albumFullResponse.getTotalAlbumsInStack();
        activityItem.firstAlbumIdInStack = albumFullResponse.getFirstAlbumIdInStack();
        activityItem.lastAlbumIdInStack = albumFullResponse.getLastAlbumIdInStack();

        // Without connections from the server the field keeps whatever the album-level mapping
        // left.
        if (albumFullResponse.getConnections() != null) {
            activityItem.connections = albumFullResponse.getConnections()
                    .toArray(new ConnectionResponse[0]);
        }

        // Rankings and repost data are updated only after every field above is set, so both
        // updates see the full item, including connections and the stack counts.
        activityItem.updateWithRankings();

        activityItem.updateWithRepostData();

        return activityItem;
    }

    public static ActivityItem toActivityItem(AlbumResponse albumResponse) {
        ActivityItem item = new ActivityItem();

        item.visibility = albumResponse.getVisibility();
        item.albumType = albumResponse.getAlbumType();
        item.albumTypeId = albumResponse.getAlbumTypeId();

        item.subTypes = StringHelper.commaSeparatedValuesToList(albumResponse.getSubType());

        // activityId is the album id rendered as a string.
        item.activityId = albumResponse.getAlbumId().toString(); //id

        // The like flag is stored as an int: 1 when liked, 0 otherwise.
        item.userLiked = albumResponse.isLiked() ? 1 : 0;
        item.likes = albumResponse.getLikeCount().toString(); //(string, optional),
        item.commentCount = albumResponse.getCommentsCount().toString(); //(string, optional),
        item.repostCount = albumResponse.getCustomCount().toString(); //(string, optional),

        item.user = toUserDBEntity(albumResponse.getOwner(), false);
        item.userid = albumResponse.getOwner().getAccountId().toString();

        // The start date value is wrapped directly as a Date.
        item.timestamp = new Date(albumResponse.getStartDate()); //(Date, optional)

        //media
        item.image_name = item.image_name_large =
                albumResponse.getCoverAsset().getFullURLOrSmaller();
        item.image_name_med = getMediumImageUrl(albumResponse.getCoverAsset());
        item.image_name_small = getSmallImageUrl(albumResponse.getCoverAsset());
        item.coverAssetId = albumResponse.getCoverAsset().getAssetId();
        item.attachedMediaUrl = albumResponse.getCoverAsset().getAttachedAssetURL();
        item.coverMediaType = albumResponse.getCoverAsset().getMediaType();
        item.coverAttachedMediaType = albumResponse.getCoverAsset().getAttachedMediaType();

        item.description = albumResponse.getDescription(); //(string, optional),
        item.locationDescription = albumResponse.getLocationDescription(); // (string, optional)
        item.latitude = albumResponse.getLatitude();
        item.longitude = albumResponse.getLongitude();

        // The owner has only one profile image, so all four icon sizes point at it.
        item.icon_name_small = item.icon_name_med = item.icon_name_large =
                item.icon_name = albumResponse.getOwner().getProfileImage();
        // No icon path is kept, because the icon names already hold the full profile image URL.
        item.icon_path = null;

        //get all the item.metadata fields
        ActivityAlbumMetaData metaData = toActivityAlbumMetaData(albumResponse.getMetaData(),
                albumResponse.getAlbumId());

        // When the metadata is missing or fails to parse, every metadata-derived field keeps its
        // default, including the link preview and main asset ids that the full-album mapping
        // checks.
        if (metaData != null) {
            item.repostData = metaData.getRepostData();
            item.hashKey = metaData.getHashkey();

            item.actionTitle = metaData.getAction_title();

            item.audience = metaData.getAudience().toString();

            item.object_id = metaData.getObjectId();

            item.cardSize = metaData.getCard_size();

            item.task_count = metaData.getTask_count().toString();

            item.photo_verify = metaData.getPhoto_verify();
            item.video_id = metaData.getVideo_id();

            if (metaData.getUser_tasks() != null) {
                item.user_tasks = metaData.getUser_tasks().toArray(new Task[0]);
            }

            item.tag_ids = metaData.getTag_ids();
            item.rankType = metaData.getRankType();

            item.showCategoryTasks = metaData.getShow_category_tasks().toString();

            item.task_type_id = metaData.getTask_type_id();
            item.related_object = metaData.getRelated_object();

            //map to the badgeDetail in the case where the UI piece is read from a flat file
            if (item.related_object != null && item.related_object.object_data != null &&
                    item.related_object.object_data.group_id == null) {
                // A related object whose data has no group_id is rebuilt from the flat file,
                // replacing whatever object data the metadata carried.
                item.related_object.object_data =
                        AltazoManager.getInstance().mapBadgeMetaDataToBadgeDetailEntityViaFlatFile(item);
            }

            item.linkto = metaData.getLinkto();
            item.source_model = metaData.getSource_model();
            // A null or empty source id leaves source_id at its default. Any other value goes
            // through Long.parseLong, so it must be a plain decimal number or parsing throws.
            if (!TextUtils.isEmpty(metaData.getSource_id())) {
                item.source_id = Long.parseLong(metaData.getSource_id());
            }

            item.tournamentAlbumId = metaData.getTournament_album_id();

            item.attributionLinkTo = metaData.getAttributionLinkTo();

            item.linkPreviewAssetId = metaData.getLink_preview_asset_id();
            item.linkPreviewUrl = metaData.getLink_preview_full_url();

            item.mainAssetId = metaData.getMain_asset_id();
            item.mainAssetUrl = metaData.getMain_asset_full_url();
            item.mainAttachedAssetUrl = metaData.getMain_asset_attached_url();
            item.mainAttachedAssetType = metaData.getMain_asset_attached_media_type();

            item.audience_dictionary = metaData.getAudience_dictionary();
        }

        //summary icons are always empty
        item.summary_icon_name = null;
        item.summaryIconPath = null;

        // The item counts as flagged when the album passed the flag threshold or when its owner
        // flagged or hid it.
        item.bad_flagged_by_me = albumResponse.hasMetFlagThreshold() ||
                albumResponse.hasOwnerFlaggedOrHidden();

        //always set to user
        item.highlight = "user";

        item.activityType = albumResponse.getAlbumType(); //(string, optional),

        item.summary = albumResponse.getTitle(); // (string, optional)

        return item;
    }

    public static ActivityItem toActivityItem(GameObjectResponse gor, GameLevelResponse glr) {
        // The game object's album supplies every ActivityItem field except the two vote fields set
        // here.
        ActivityItem item = toActivityItem(gor.getAlbum());
        item.hasVotedOn = false;
        item.voteCount = gor.getPlayerScoreCount();

        if (glr != null) {
            // hasVotedOn becomes true if any score in the level belongs to this game object and to
            // the logged-in account. A null level leaves it false, and the loop does not stop at
            // the first match.
            for (ScoreResponse scoreResponse : glr.getScores().getItems()) {
                if (scoreResponse.getGameObjectId().equals(gor.getGameObjectId()) &&
                        scoreResponse.getAccountId().equals(UserDBEntity.loggedInId())) {
                    item.hasVotedOn = true;
                }
            }
        }

        return item;
    }

    /**
     * Builds the owner's permission response locally instead of fetching it. The owner gets admin,
     * add, read and write, but never delete, and the connection carries only the owner's own
     * identity fields.
     */
    public static UserPermissionsResponse toAlbumOwnerUserPermissionType(AlbumFullResponse albumFullResponse) {
        UserPermissionsResponse response = new UserPermissionsResponse();

        response.setAdmin(true); //(bool, optional),
        response.setBlocked(false); //(bool, optional),
        response.setExclude(false); //(bool, optional),
        response.setFriendGroup(false); //(bool, optional),
        response.setPermissionableId(albumFullResponse.getAlbumId()); //(long, optional),
        response.setPermissionableType(PermissionableType.ALBUM.toString()); //(string, optional),
        response.setValid(true); //(bool, optional),
        response.setMessage(""); //(string, optional)

        PermissionResponse permissionResponse = new PermissionResponse();
        permissionResponse.setAdd(true); //(bool, optional),
        permissionResponse.setRead(true); //(bool, optional),
        permissionResponse.setWrite(true); //(bool, optional),
        permissionResponse.setDelete(false); //(bool, optional),
        permissionResponse.setValid(true); //(bool, optional),
        permissionResponse.setMessage(""); //(string, optional)

        response.setPermissions(permissionResponse);

        ConnectionResponse connectionResponse = new ConnectionResponse();
        // No connection id, pending id or location is set, because this connection is built
        // locally rather than returned by the server.
        connectionResponse.setConnectionId(null); //(long, optional),
        connectionResponse.setConnectionAccountId(albumFullResponse.getOwner().getAccountId()); //(long, optional),
        connectionResponse.setConnectionPendingId(""); //(string, optional),
        connectionResponse.setDisplay(albumFullResponse.getOwner().getDisplay()); //(string, optional),
        connectionResponse.setLocationDisplay(albumFullResponse.getOwner().getLocationDisplay()); //(string, optional),
        connectionResponse.setContact(false); //(bool, optional),
        connectionResponse.setFriend(false); //(bool, optional),
        connectionResponse.setBlocked(false); //(bool, optional),
        connectionResponse.setTrusted(false); //(bool, optional),
        connectionResponse.setFollowing(false); //(bool, optional),
        connectionResponse.setFriendRequested(false); //(bool, optional),
        connectionResponse.setFriendRequestPending(false); //(bool, optional),
        connectionResponse.setProfileImage(albumFullResponse.getOwner().getProfileImage()); //(string, optional),
        connectionResponse.setConnectionAccountType(albumFullResponse.getOwner().getAccountTypeString()); //(string, optional),
        connectionResponse.setLatitude(null); //(double, optional),
        connectionResponse.setLongitude(null); //(double, optional),
        connectionResponse.setUsername(albumFullResponse.getOwner().getUsername()); //(string, optional),
        connectionResponse.setLocationDescription(null); //(string, optional)

        response.setConnection(connectionResponse);

        response.setConnectionGroup(null);

        return response;
    }

    public static ChannelCategoryMetaData toChannelCategoryMetaData(String metaData, Long albumId) {
        ChannelCategoryMetaData channelDetailMetaData = null;

        try {
            channelDetailMetaData = Altazo.getInstance()
                    .getGson()
                    .fromJson(metaData, ChannelCategoryMetaData.class);

        } catch (Exception ex) {
            LogCat.e(TAG, "Failed to parse channel category meta data, categoryId: "+albumId, ex);
        }

        return channelDetailMetaData;
    }

    public static CuratedTrainingAlbumMetaData toCuratedTrainingMetaData(String metaData, Long albumId) {
        CuratedTrainingAlbumMetaData trainingMetaData = null;

        try {
            trainingMetaData = Altazo.getInstance()
                    .getGson()
                    .fromJson(metaData, CuratedTrainingAlbumMetaData.class);

        } catch (Exception ex) {
            LogCat.e(TAG, "Failed to parse curated training meta data, albumId: "+albumId, ex);
        }

        return trainingMetaData;
    }

    public static CuratedAudiencesAlbumMetaData toCuratedAudienceMetaData(String metaData, Long albumId) {
        CuratedAudiencesAlbumMetaData audienceMetaData = null;

        try {
            // This metadata is a JSON array of filter tabs, not an object, so it is read through a
            // TypeToken for the list type and then wrapped.
            List<CuratedAudiencesAlbumMetaData.AudienceFilterTabs> audienceFilterTabsList =
                    Altazo.getInstance()
                            .getGson()
                            .fromJson(metaData, new TypeToken<List<CuratedAudiencesAlbumMetaData.AudienceFilterTabs>>(){}.getType());

            // If parsing throws, no wrapper is built and null is returned, not an empty container.
            audienceMetaData = new CuratedAudiencesAlbumMetaData(audienceFilterTabsList);

        } catch (Exception ex) {
            LogCat.e(TAG, "Failed to parse curated audiences meta data, albumId: "+albumId, ex);
        }

        return audienceMetaData;
    }

    public static CuratedChannelAlbumMetaData toCuratedChannelMetaData(String metaData, Long albumId) {
        CuratedChannelAlbumMetaData channelMetaData = null;

        try {
            channelMetaData = Altazo.getInstance()
                    .getGson()
                    .fromJson(metaData, CuratedChannelAlbumMetaData.class);

        } catch (Exception ex) {
            LogCat.e(TAG, "Failed to parse curated channel meta data, albumId: "+albumId, ex);
        }

        return channelMetaData;
    }

    public static GroupMetaData toGroupMetaData(String metaData, Long albumId) {
        GroupMetaData groupMetaData = null;

        try {
            groupMetaData = Altazo.getInstance()
                    .getGson()
                    .fromJson(metaData, GroupMetaData.class);

        } catch (Exception ex) {
            LogCat.e(TAG, "Failed to parse Group meta data, albumId: "+albumId, ex);
        }

        return groupMetaData;
    }

    public static PageMetaData toPageMetaData(String metaData, Long albumId) {
        PageMetaData pageMetaData = null;

        try {
            pageMetaData = Altazo.getInstance()
                    .getGson()
                    .fromJson(metaData, PageMetaData.class);

        } catch (Exception ex) {
            // The log text says Group even though this parses page metadata.
            LogCat.e(TAG, "Failed to parse Group meta data, albumId: "+albumId, ex);
        }

        return pageMetaData;
    }

    public static PostDetail.Comment toPostDetailComment(NoteFullResponse noteResponse) {
        PostDetail.Comment comment = new PostDetail.Comment();

        comment.id = Long.toString(noteResponse.getNoteId());
        comment.bad_flagged_by_me = noteResponse.hasFlagsExceedThreshold();
        comment.text = noteResponse.getComment();
        // Every comment mapped from a note is marked active.
        comment.active = true;
        // The created date is parsed with the server's second date-time format, so that format
        // must match what the note response sends.
        comment.timestamp = DateUtils.convertTimestampToDate(noteResponse.getCreatedDate(),
                DateUtils.DATE_TIME_SERVER_FORMAT_2);
        // The owner is mapped to a Post2User first and then to the PostDetail user shape.
        comment.user = toPostDetailUser(toPost2User(noteResponse.getOwner()));
        comment.metadata = noteResponse.getMetaData();

        return comment;
    }

    public static Tags toTags(AlbumFullResponse album, CuratedAudiencesAlbumMetaData.AudienceFilterTabs audienceFilterTabs,
                              int audienceFilterTabsOrder, AudienceResponse audienceResponse) {
        Tags tags = new Tags();

        //create tag_group
        tags.tag_group = new Tags.TagGroup();

        //parse album metadata
        TagsCategoryMetaData tagsCategoryMetaData = toTagsCategoryMetaData(album.getMetaData(),
                album.getAlbumId());

        if (tagsCategoryMetaData != null) {
            tags.tag_group.hashkey = tagsCategoryMetaData.getHashKey();
            tags.tag_group.is_ecosystem_group = tagsCategoryMetaData.getIs_ecosystem_group();
            tags.tag_group.order = tagsCategoryMetaData.getOrder();
            tags.tag_group.is_multiple = tagsCategoryMetaData.getIs_multiple();
            tags.tag_group.is_required = tagsCategoryMetaData.getIs_required();
            tags.tag_group.limit_by_language = tagsCategoryMetaData.getLimit_by_language();
            tags.tag_group.show_on_onboarding = tagsCategoryMetaData.getShow_on_onboarding();
            tags.tag_group.show_on_profile = tagsCategoryMetaData.getShow_on_profile();
            tags.tag_group.shown_in_tab = tagsCategoryMetaData.getShown_in_tab();
        }

        // The album id and title override any group fields, whether or not the album metadata
        // parsed. Experience and show_company are always reset.
        tags.tag_group.id = album.getAlbumId();
        tags.tag_group.title = album.getTitle();
        tags.tag_group.experience = 0;
        tags.tag_group.show_company = false;

        //parse audience metadata
        TagsCategoryAudienceMetaData tagsCategoryAudienceMetaData =
                toTagsCategoryAudienceMetaData(audienceResponse.getMetaData(),
                audienceResponse.getId());

        if (tagsCategoryAudienceMetaData != null) {
            tags.type = tagsCategoryAudienceMetaData.getType();
            tags.order = tagsCategoryAudienceMetaData.getOrder();
            tags.verification_code = tagsCategoryAudienceMetaData.getVerification_code();
            tags.verification_required = tagsCategoryAudienceMetaData.getVerification_required();
            tags.tag_category = tagsCategoryAudienceMetaData.getTag_category();
        } else {
            tags.type = "tag";
            tags.order = 0;

            tags.tag_category = new Tags.TagCategory();

            if (audienceFilterTabs != null) {
                tags.tag_category.hashkey = Integer.toString(audienceFilterTabsOrder);
                tags.tag_category.order = audienceFilterTabsOrder;
                tags.tag_category.title = audienceFilterTabs.getTitle();
            }
        }

        // isChecked reflects whether the logged-in user already holds this audience as a tag.
        // tagged always starts false.
        tags.isChecked = UserDBEntity.loggedInHasTag(audienceResponse.getId());
        tags.tagged = false;
        tags.tagId = audienceResponse.getId();
        tags.title = audienceResponse.getName();
        // The account count is a long, while userCount is an int, so it is narrowed through
        // WidgetHelp.safeLongToInt.
        tags.userCount = WidgetHelp.safeLongToInt(audienceResponse.getAccountCount());

        return tags;
    }

    public static TagsCategoryMetaData toTagsCategoryMetaData(String metaData, Long albumId) {
        TagsCategoryMetaData tagsCategoryMetaData = null;

        try {
            tagsCategoryMetaData = Altazo.getInstance()
                    .getGson()
                    .fromJson(metaData, TagsCategoryMetaData.class);

        } catch (Exception ex) {
            LogCat.e(TAG, "Failed to parse tags category album meta data, albumId: "+albumId, ex);
        }

        return tagsCategoryMetaData;
    }

    public static TagsCategoryAudienceMetaData toTagsCategoryAudienceMetaData(String metaData, Long audienceId) {
        TagsCategoryAudienceMetaData tagsCategoryAudienceMetaData = null;

        try {
            tagsCategoryAudienceMetaData = Altazo.getInstance()
                    .getGson()
                    .fromJson(metaData, TagsCategoryAudienceMetaData.class);

        } catch (Exception ex) {
            LogCat.e(TAG, "Failed to parse tags category audience meta data, audienceId: "+audienceId, ex);
        }

        return tagsCategoryAudienceMetaData;
    }

}
