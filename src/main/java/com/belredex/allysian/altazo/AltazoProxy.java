/*
 * Converts the platform SDK's responses into the app's entity, database and view models, and
 * builds a few SDK shapes back from local data: albums, assets, notes, achievements, ranks,
 * profiles, connections, notifications and mentions. The class is a set of static converters with
 * no state of its own. Where a result depends on the logged-in user (vote marks, owner-only
 * rights, tag-based visibility and locks), it is read at call time through UserDBEntity static
 * calls. Most metaData strings go through a to...MetaData parser that logs failures and returns
 * null, and the converters copy metadata fields only when that result is non-null. Fields from the
 * response itself are then always set. Display names are split into first and last names with one
 * shared rule, and medium and small image URLs come from getMediumImageUrl and getSmallImageUrl.
 */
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
import com.google.gson.GsonBuilder;
import com.belredex.allysian.data.api.models.Channel;
import com.belredex.allysian.data.api.models.ChannelDetail;
import com.belredex.allysian.data.api.models.badge.BadgeDetailEntity;
import com.belredex.allysian.data.api.models.badge.BadgeEntity;
import com.belredex.allysian.data.database.channel.CChannel;
import com.belredex.allysian.data.entities.LinkToData;
import com.belredex.allysian.data.entities.Post2;
import com.belredex.allysian.ui.home.contests.badges.MetaDataTiersModel;
import com.belredex.allysian.utils.NavigationDLHelper;
import com.altazo.common.help.TextHelp;
import com.altazo.responses.ChannelAlbumMetaData;
import com.altazo.sdk.responses.AchievementProgressResponse;
import com.altazo.sdk.responses.AchievementResponse;
import com.altazo.sdk.responses.AchievementSearchResponse;
import com.altazo.sdk.responses.AchievementTierFullResponse;
import com.altazo.sdk.responses.AchievementTierResponse;
import com.altazo.sdk.responses.CategoryResponse;
import java.util.ArrayList;
import java.util.Collections;
import com.belredex.allysian.data.entities.Message;
import com.belredex.allysian.data.entities.NotificationItem;
import com.altazo.responses.PostContentAlbumMetaData;
import com.altazo.sdk.enums.AudienceGender;
import com.altazo.sdk.enums.EVENTS;
import com.altazo.sdk.responses.NoteResponse;
import com.altazo.sdk.responses.NotificationMessageResponse;
import com.belredex.allysian.data.api.models.selfiecontest.User;
import com.belredex.allysian.data.enums.PostContentType;
import com.belredex.allysian.data.enums.user.UserInfoStatus;
import com.belredex.allysian.ui.rankings.model.RankingItemModel;
import com.belredex.allysian.ui.rankings.model.RankingUser;
import com.belredex.allysian.utils.PhoneUtils;
import com.altazo.responses.AchievementMetaData;
import com.altazo.responses.AchievementTierMetaData;
import com.altazo.responses.ChatMetaData;
import com.altazo.responses.LeaderboardMetadata;
import com.altazo.responses.TournamentStageResponse;
import com.altazo.sdk.enums.AccountType;
import com.altazo.sdk.responses.AchievementShortResponse;
import com.altazo.sdk.responses.AddressResponse;
import com.altazo.sdk.responses.AppInfoResponse;
import com.altazo.sdk.responses.AssetFullResponse;
import com.altazo.sdk.responses.ContactInfoResponse;
import com.altazo.sdk.responses.ContactResponse;
import com.altazo.sdk.responses.PackResponse;
import com.altazo.sdk.responses.ProfileInfoResponse;
import com.altazo.sdk.responses.ProfileResponse;
import com.altazo.sdk.responses.RankResponse;
import com.altazo.utils.Utils;
import android.content.Context;
import com.belredex.allysian.data.api.models.ActionStatsGroupModel;
import com.belredex.allysian.data.api.models.ActionStatsResponse;
import com.belredex.allysian.data.api.models.TrainingResponse;
import com.belredex.allysian.data.api.models.WhiteLabelSettingResponse;
import com.belredex.allysian.data.entities.TComment;
import com.belredex.allysian.data.entities.UserEntity;
import com.belredex.allysian.data.repository.WhiteLabelDataRepository;
import com.belredex.allysian.ui.leaderboard.model.SpotlightModel;
import com.belredex.allysian.ui.leaderboard.model.StatScore;
import com.altazo.responses.TrainingAlbumMetaData;
import com.altazo.responses.TrainingCategoryMetaData;
import com.altazo.sdk.responses.LeaderboardResponse;
import com.altazo.sdk.responses.RankPersonalFullResponse;
import java.util.Collection;
import rx.Observable;
import com.belredex.allysian.data.entities.TierPost;
import com.belredex.allysian.data.entities.TrainingPostDetail;
import com.altazo.responses.TrainingTierAlbumMetaData;
import com.altazo.responses.TrainingTierPostAlbumMetaData;
import com.altazo.responses.TrainingTierPostContentMetaData;
import com.belredex.allysian.ui.common.comment.PostCommentPresenter;
import android.util.Log;
import com.linkedin.android.spyglass.mentions.Mentionable;
import com.belredex.allysian.data.api.models.UserEnv;
import com.belredex.allysian.data.database.chat.ChatDBEntity;
import com.belredex.allysian.ui.discover.DiscoverActivity;
import com.belredex.allysian.ui.discover.DiscoverTabTypes;
import com.belredex.allysian.ui.view.AtMentionMentionable;
import com.belredex.allysian.ui.view.HashTagMentionable;
import com.altazo.responses.AppBlobMetaData;
import com.altazo.responses.GroupHandleAudienceMetadata;
import com.altazo.responses.PageHandleAudienceMetadata;
import com.altazo.sdk.enums.AlbumApiMap;
import com.altazo.sdk.enums.Ownership;
import com.altazo.sdk.enums.SearchIndexMode;
import com.altazo.sdk.responses.AssetShortResponse;
import com.altazo.sdk.responses.ConnectionGroupShortResponse;
import com.altazo.sdk.responses.LikeResponse;
import com.altazo.sdk.responses.UserLocationListResponse;
import com.altazo.sdk.responses.UserLocationResponse;
import java.util.LinkedList;


/**
 * All members are static and the class keeps no instance data; converters that test ownership,
 * tags or view-all rights read the logged-in user through UserDBEntity at the moment they run, so
 * the same input can convert differently for different users.
 */
public class AltazoProxy {
    /**
     * Log tag used by every LogCat and Log call in this class.
     */
    private static final String TAG = AltazoProxy.class.getSimpleName();


    /**
     * Returns null for a null task; otherwise it returns a new TaskTypeResponse filled by the
     * response's own cloneFromTask, so which task fields carry over is decided there, not here.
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
     * Parses the spotlight asset JSON with the Gson held by Altazo.getInstance(). Malformed JSON
     * or a type mismatch is caught and logged with the asset id, and the method then returns null.
     * A null metaData string also gives null, because Gson returns null for null input, so callers
     * must null-check in both cases.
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


    /**
     * Same parse-or-null pattern as the spotlight parser; missionId is used only to make the
     * failure log traceable.
     */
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


    /**
     * Used by toActivityItem(AlbumResponse); a null result there makes that converter skip every
     * metadata-derived field instead of failing the whole item.
     */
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


    /**
     * Produces the ChatNoteMetaData type whose audience dictionary
     * applyMentionablesToChatNoteMetaData rewrites and applyChatNoteMetaDataToMentionables reads
     * back; null on any parse failure.
     */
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
     * Turns each mention entry into an AudienceItem keyed by the same mention text, which is also
     * passed as the item's name, carrying audience id, account id, type and metadata. A null map
     * gives an empty map, and entries with null values are skipped, so the result can be smaller
     * than the input. The result is always a new HashMap, never null.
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
        // The cast selects the AlbumResponse overload; without it Java would resolve the call to
        // this same method, because AlbumFullResponse is the more specific type, and it would
        // recurse until the stack overflowed.
        ActivityItem activityItem = toActivityItem((AlbumResponse) albumFullResponse);

        //if we have a link preview asset id, but no link preview URL, look it up in the full asset list
        if (activityItem.linkPreviewAssetId != null && activityItem.linkPreviewAssetId != -1 &&
                TextUtils.isEmpty(activityItem.linkPreviewUrl)) {
            // Null and -1 both mean no preview asset. The lookup is a linear scan of the full
            // asset list that stops at the first asset with an equal id; if none matches, the
            // preview URL stays empty. getAssets must not be null when this branch runs.
            for (AssetResponse assetResponse : albumFullResponse.getAssets()) {
                // equals compares the boxed ids by value; == on two Long objects would compare
                // references and could miss equal ids.
                if (assetResponse.getAssetId().equals(activityItem.linkPreviewAssetId)) {
                    activityItem.linkPreviewUrl = assetResponse.getFullURLOrSmaller();
                    break;
                }
            }
        }

        //if we have a main asset id, but no main asset URL, look it up in the full asset list
        if (activityItem.mainAssetId != null && activityItem.mainAssetId != -1 &&
                TextUtils.isEmpty(activityItem.mainAssetUrl)) {
            // Same scan for the main asset. The full-or-smaller URL, attached media type and
            // attached URL are all taken from the one matching asset, so the three fields always
            // describe the same file.
            for (AssetResponse assetResponse : albumFullResponse.getAssets()) {
                if (assetResponse.getAssetId().equals(activityItem.mainAssetId)) {
                    activityItem.mainAssetUrl = assetResponse.getFullURLOrSmaller();
                    activityItem.mainAttachedAssetType = assetResponse.getAttachedMediaType();
                    activityItem.mainAttachedAssetUrl = assetResponse.getAttachedAssetURL();
                    break;
                }
            }
        }

        // Rolling window, people and friend counts and stack ids exist only on the full response,
        // so items built by the AlbumResponse overload alone leave them unset.
        activityItem.rollingWindowEnd = albumFullResponse.getRollingWindowEnd();
        activityItem.rollingWindowStart = albumFullResponse.getRollingWindowStart();
        activityItem.totalFriendsCount = albumFullResponse.getTotalFriendsCount();
        activityItem.totalPeopleCount = albumFullResponse.getTotalPeopleCount();
        activityItem.totalAlbumsInStack = albumFullResponse.getTotalAlbumsInStack();
        activityItem.firstAlbumIdInStack = albumFullResponse.getFirstAlbumIdInStack();
        activityItem.lastAlbumIdInStack = albumFullResponse.getLastAlbumIdInStack();

        // When the response has no connections, the item's connections stay at their default
        // instead of becoming an empty array.
        if (albumFullResponse.getConnections() != null) {
            activityItem.connections = albumFullResponse.getConnections()
                    .toArray(new ConnectionResponse[0]);
        }

        // Both update calls run last, on the item after every field above has been copied.
        activityItem.updateWithRankings();

        activityItem.updateWithRepostData();

        return activityItem;
    }


    /**
     * Maps an album to a feed ActivityItem. Counters become strings, the owner becomes a
     * UserDBEntity without app-role admin rights, the cover asset supplies image sizes and media
     * types, and the parsed ActivityAlbumMetaData fills the rest. The owner and cover asset are
     * used without null checks, so both must be present; only the metadata part may be absent.
     */
    public static ActivityItem toActivityItem(AlbumResponse albumResponse) {
        ActivityItem item = new ActivityItem();

        item.visibility = albumResponse.getVisibility();
        item.albumType = albumResponse.getAlbumType();
        item.albumTypeId = albumResponse.getAlbumTypeId();

        // The comma-separated sub type string is turned into a list by
        // StringHelper.commaSeparatedValuesToList.
        item.subTypes = StringHelper.commaSeparatedValuesToList(albumResponse.getSubType());

        item.activityId = albumResponse.getAlbumId().toString(); //id

        // Stored as 1 for liked and 0 otherwise rather than as a boolean.
        item.userLiked = albumResponse.isLiked() ? 1 : 0;
        // toString is called on each counter, so the like, comment and custom counts must be
        // non-null; the custom count is what the item calls its repost count.
        item.likes = albumResponse.getLikeCount().toString(); //(string, optional),
        item.commentCount = albumResponse.getCommentsCount().toString(); //(string, optional),
        item.repostCount = albumResponse.getCustomCount().toString(); //(string, optional),

        // Passing false means the owner's admin flags come only from an EXECUTIVE account type,
        // never from an app role.
        item.user = toUserDBEntity(albumResponse.getOwner(), false);
        item.userid = albumResponse.getOwner().getAccountId().toString();

        // getStartDate is handed to the Date constructor, which treats the value as milliseconds
        // since the epoch.
        item.timestamp = new Date(albumResponse.getStartDate()); //(Date, optional)

        //media
        item.image_name = item.image_name_large =
                albumResponse.getCoverAsset().getFullURLOrSmaller();
        // Medium and small URLs come from the shared size helpers: a GIF keeps its full URL for
        // every size, and a null asset yields an empty string.
        item.image_name_med = getMediumImageUrl(albumResponse.getCoverAsset());
        item.image_name_small = getSmallImageUrl(albumResponse.getCoverAsset());
        // Cover asset id, attached URL and both media types are read from the same cover asset as
        // the image names.
        item.coverAssetId = albumResponse.getCoverAsset().getAssetId();
        item.attachedMediaUrl = albumResponse.getCoverAsset().getAttachedAssetURL();
        item.coverMediaType = albumResponse.getCoverAsset().getMediaType();
        item.coverAttachedMediaType = albumResponse.getCoverAsset().getAttachedMediaType();

        item.description = albumResponse.getDescription(); //(string, optional),
        item.locationDescription = albumResponse.getLocationDescription(); // (string, optional)
        item.latitude = albumResponse.getLatitude();
        item.longitude = albumResponse.getLongitude();

        // All four icon size fields share the owner's single profile image URL, and the icon path
        // is set to null.
        item.icon_name_small = item.icon_name_med = item.icon_name_large =
                item.icon_name = albumResponse.getOwner().getProfileImage();
        item.icon_path = null;

        //get all the item.metadata fields
        ActivityAlbumMetaData metaData = toActivityAlbumMetaData(albumResponse.getMetaData(),
                albumResponse.getAlbumId());

        // When metadata did not parse, every field in this block keeps its default; the
        // album-level fields after the block are still set.
        if (metaData != null) {
            item.repostData = metaData.getRepostData();
            item.hashKey = metaData.getHashkey();

            item.actionTitle = metaData.getAction_title();

            // getAudience, getTask_count and getShow_category_tasks have toString called directly,
            // so any metadata that does parse must contain all three values.
            item.audience = metaData.getAudience().toString();

            item.object_id = metaData.getObjectId();

            item.cardSize = metaData.getCard_size();

            item.task_count = metaData.getTask_count().toString();

            item.photo_verify = metaData.getPhoto_verify();
            item.video_id = metaData.getVideo_id();

            // user_tasks is filled only when the metadata has a task list; otherwise it keeps its
            // default.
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
                // The replacement is whatever AltazoManager builds for this item from the badge
                // flat file; badge data already carrying a group_id is kept as parsed.
                item.related_object.object_data =
                        AltazoManager.getInstance().mapBadgeMetaDataToBadgeDetailEntityViaFlatFile(item);
            }

            item.linkto = metaData.getLinkto();
            item.source_model = metaData.getSource_model();
            // Only emptiness is checked, so a non-empty source id must be numeric text;
            // Long.parseLong throws NumberFormatException otherwise and the whole conversion
            // fails.
            if (!TextUtils.isEmpty(metaData.getSource_id())) {
                item.source_id = Long.parseLong(metaData.getSource_id());
            }

            item.tournamentAlbumId = metaData.getTournament_album_id();

            item.attributionLinkTo = metaData.getAttributionLinkTo();

            // These ids and URLs may arrive partially; the AlbumFullResponse overload fills a
            // missing URL from its asset list when the matching id is set and not -1.
            item.linkPreviewAssetId = metaData.getLink_preview_asset_id();
            item.linkPreviewUrl = metaData.getLink_preview_full_url();

            item.mainAssetId = metaData.getMain_asset_id();
            item.mainAssetUrl = metaData.getMain_asset_full_url();
            item.mainAttachedAssetUrl = metaData.getMain_asset_attached_url();
            item.mainAttachedAssetType = metaData.getMain_asset_attached_media_type();

            // The audience dictionary maps mention text to audience info and is stored exactly as
            // parsed.
            item.audience_dictionary = metaData.getAudience_dictionary();
        }

        //summary icons are always empty
        item.summary_icon_name = null;
        item.summaryIconPath = null;

        // True when either the album met the flag threshold or the owner flagged or hid it.
        item.bad_flagged_by_me = albumResponse.hasMetFlagThreshold() ||
                albumResponse.hasOwnerFlaggedOrHidden();

        //always set to user
        item.highlight = "user";

        // activityType carries the same album type string as albumType.
        item.activityType = albumResponse.getAlbumType(); //(string, optional),

        // The item's summary is the album title, while description holds the album description.
        item.summary = albumResponse.getTitle(); // (string, optional)

        return item;
    }


    /**
     * Converts the game object's album, then adds voting state. voteCount is the object's player
     * score count, and hasVotedOn becomes true when the level holds a score by the logged-in
     * account on this game object. A null level leaves hasVotedOn false.
     */
    public static ActivityItem toActivityItem(GameObjectResponse gor, GameLevelResponse glr) {
        ActivityItem item = toActivityItem(gor.getAlbum());
        item.hasVotedOn = false;
        item.voteCount = gor.getPlayerScoreCount();

        if (glr != null) {
            // The loop does not stop at a match; later scores cannot clear the flag, so the result
            // equals an any-match test. Example: scores (object 7, account 3) and (object 9,
            // account 5); logged in as 5, the item for object 9 gets true and the item for object
            // 7 gets false.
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
     * Builds, from the album alone and without any request, the permission record its owner would
     * hold: admin and valid, allowed to add, read and write but not delete, with a connection
     * describing the owner. Connection fields the album does not carry are set explicitly to null,
     * empty or false.
     */
    public static UserPermissionsResponse toAlbumOwnerUserPermissionType(AlbumFullResponse albumFullResponse) {
        UserPermissionsResponse response = new UserPermissionsResponse();

        response.setAdmin(true); //(bool, optional),
        response.setBlocked(false); //(bool, optional),
        response.setExclude(false); //(bool, optional),
        response.setFriendGroup(false); //(bool, optional),
        // The permissionable id and ALBUM type tie the record to this album rather than to an
        // account.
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

        // The permission flags are attached to the record only after all of them are set.
        response.setPermissions(permissionResponse);

        ConnectionResponse connectionResponse = new ConnectionResponse();
        connectionResponse.setConnectionId(null); //(long, optional),
        // The connection account is the album owner, and the display, location, image, type and
        // username below are copied from that owner.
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

        // The synthesized owner connection is attached last, and no connection group applies.
        response.setConnection(connectionResponse);

        response.setConnectionGroup(null);

        return response;
    }


    /**
     * Parse-or-null into ChannelCategoryMetaData; the album id appears only in the failure log.
     */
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


    /**
     * Parse-or-null into CuratedTrainingAlbumMetaData; the album id appears only in the failure
     * log.
     */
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


    /**
     * Unlike the object parsers, this metadata is a top-level JSON array of filter tabs. It is
     * read through a TypeToken so Gson knows the element type, then wrapped in
     * CuratedAudiencesAlbumMetaData. A parse error returns null. A null string reaches the
     * constructor as a null list, so a wrapper is still returned.
     */
    public static CuratedAudiencesAlbumMetaData toCuratedAudienceMetaData(String metaData, Long albumId) {
        CuratedAudiencesAlbumMetaData audienceMetaData = null;

        try {
            List<CuratedAudiencesAlbumMetaData.AudienceFilterTabs> audienceFilterTabsList =
                    Altazo.getInstance()
                            .getGson()
                            .fromJson(metaData, new TypeToken<List<CuratedAudiencesAlbumMetaData.AudienceFilterTabs>>(){}.getType());

            audienceMetaData = new CuratedAudiencesAlbumMetaData(audienceFilterTabsList);

        } catch (Exception ex) {
            LogCat.e(TAG, "Failed to parse curated audiences meta data, albumId: "+albumId, ex);
        }

        return audienceMetaData;
    }


    /**
     * Parse-or-null into CuratedChannelAlbumMetaData with the Gson from Altazo.getInstance().
     */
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


    /**
     * Parse-or-null into GroupMetaData; the album id appears only in the failure log.
     */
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


    /**
     * Parse-or-null into PageMetaData; the album id appears only in the failure log.
     */
    public static PageMetaData toPageMetaData(String metaData, Long albumId) {
        PageMetaData pageMetaData = null;

        try {
            pageMetaData = Altazo.getInstance()
                    .getGson()
                    .fromJson(metaData, PageMetaData.class);

        } catch (Exception ex) {
            LogCat.e(TAG, "Failed to parse Group meta data, albumId: "+albumId, ex);
        }

        return pageMetaData;
    }


    /**
     * Builds a post detail comment from a note. The owner goes through toPost2User and then
     * toPostDetailUser, so the name splitting and the default user fields follow toPost2User. The
     * note id becomes a decimal string and active is always true.
     */
    public static PostDetail.Comment toPostDetailComment(NoteFullResponse noteResponse) {
        PostDetail.Comment comment = new PostDetail.Comment();

        comment.id = Long.toString(noteResponse.getNoteId());
        comment.bad_flagged_by_me = noteResponse.hasFlagsExceedThreshold();
        comment.text = noteResponse.getComment();
        comment.active = true;
        // The created date is converted with the server date-time format 2; how DateUtils
        // interprets the number is defined there.
        comment.timestamp = DateUtils.convertTimestampToDate(noteResponse.getCreatedDate(),
                DateUtils.DATE_TIME_SERVER_FORMAT_2);
        comment.user = toPostDetailUser(toPost2User(noteResponse.getOwner()));
        // metadata is the note's raw JSON string, kept unparsed.
        comment.metadata = noteResponse.getMetaData();

        return comment;
    }


    /**
     * Combines three sources into one Tags row. The tag group comes from the category album and
     * its metadata, and the tag itself from the audience. The tag category comes from the audience
     * metadata or, failing that, from the filter tab the caller is iterating. audienceResponse
     * must be non-null; album metadata and the tab may be missing.
     */
    public static Tags toTags(AlbumFullResponse album, CuratedAudiencesAlbumMetaData.AudienceFilterTabs audienceFilterTabs,
                              int audienceFilterTabsOrder, AudienceResponse audienceResponse) {
        Tags tags = new Tags();

        //create tag_group
        tags.tag_group = new Tags.TagGroup();

        //parse album metadata
        TagsCategoryMetaData tagsCategoryMetaData = toTagsCategoryMetaData(album.getMetaData(),
                album.getAlbumId());

        // A failed parse leaves every group setting at its default; only id, title and the two
        // fixed values below are set in that case.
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

        // Id and title always come from the album whatever the metadata says; experience and
        // show_company are fixed to 0 and false.
        tags.tag_group.id = album.getAlbumId();
        tags.tag_group.title = album.getTitle();
        tags.tag_group.experience = 0;
        tags.tag_group.show_company = false;

        //parse audience metadata
        TagsCategoryAudienceMetaData tagsCategoryAudienceMetaData =
                toTagsCategoryAudienceMetaData(audienceResponse.getMetaData(),
                audienceResponse.getId());

        // Parsed audience metadata supplies type, order, verification settings and the whole tag
        // category object.
        if (tagsCategoryAudienceMetaData != null) {
            tags.type = tagsCategoryAudienceMetaData.getType();
            tags.order = tagsCategoryAudienceMetaData.getOrder();
            tags.verification_code = tagsCategoryAudienceMetaData.getVerification_code();
            tags.verification_required = tagsCategoryAudienceMetaData.getVerification_required();
            tags.tag_category = tagsCategoryAudienceMetaData.getTag_category();
        } else {
            // Without usable audience metadata the tag defaults to type "tag" at order 0, with a
            // category built from the filter tab: its position becomes both hashkey and order.
            // Example: the tab at position 2 titled Skills gives hashkey "2", order 2 and title
            // Skills. A null tab leaves the new category empty.
            tags.type = "tag";
            tags.order = 0;

            tags.tag_category = new Tags.TagCategory();

            if (audienceFilterTabs != null) {
                tags.tag_category.hashkey = Integer.toString(audienceFilterTabsOrder);
                tags.tag_category.order = audienceFilterTabsOrder;
                tags.tag_category.title = audienceFilterTabs.getTitle();
            }
        }

        // isChecked is whatever UserDBEntity.loggedInHasTag reports for this audience id.
        tags.isChecked = UserDBEntity.loggedInHasTag(audienceResponse.getId());
        // tagged always starts false; only isChecked reflects the logged-in user.
        tags.tagged = false;
        tags.tagId = audienceResponse.getId();
        tags.title = audienceResponse.getName();
        // The account count is narrowed to int through WidgetHelp.safeLongToInt, whose handling of
        // values beyond the int range is defined there.
        tags.userCount = WidgetHelp.safeLongToInt(audienceResponse.getAccountCount());

        return tags;
    }


    /**
     * Parse-or-null into TagsCategoryMetaData; used by toTags for the tag group settings.
     */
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


    /**
     * Parse-or-null into TagsCategoryAudienceMetaData; a null result sends toTags down its
     * filter-tab fallback.
     */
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


	// Allysian: Activities
	//--------------------------------------------------------------------------

	public static ActivityItem updateActivityItem(ActivityItem activityItem, GameObjectResponse gor
			, GameLevelResponse glr) {
		// Refreshes only the voting fields of an item that was already built and returns that same
		// instance; unlike toActivityItem(GameObjectResponse, GameLevelResponse), the album is not
		// converted again. The flag is reset to false first so a stale true cannot survive a
		// refresh.
		activityItem.hasVotedOn = false;
		// voteCount is replaced by the game object's current player score count.
		activityItem.voteCount = gor.getPlayerScoreCount();
		if (glr != null) {
			// marks the item as voted when the logged in user has a score on this game object
			for (ScoreResponse score : glr.getScores().getItems()) {
				if (score.getGameObjectId().equals(gor.getGameObjectId())
						&& score.getAccountId().equals(UserDBEntity.loggedInId())) {
					activityItem.hasVotedOn = true;
				}
			}
		}
		return activityItem;
	}


	/**
	 * Converts each full album in list order into one item apiece; a null list throws.
	 */
	public static List<ActivityItem> toActivityItemListFromFull(List<AlbumFullResponse> items) {
		List<ActivityItem> activityItems = new ArrayList<>();
		for (AlbumFullResponse album : items) {
			activityItems.add(toActivityItem(album));
		}
		return activityItems;
	}


	// Allysian: Achievements
	//--------------------------------------------------------------------------

	public static MetaDataTiersModel toMetaDataTiersModel(String metaData, long achievementTierId) {
		// Parses badge tier metadata. On failure it logs only the exception message, without the
		// stack trace, and returns null.
		MetaDataTiersModel model;
		try {
			model = Altazo
					.getInstance()
					.getGson()
					.fromJson(metaData, MetaDataTiersModel.class);
		} catch (Exception o_O) {
			LogCat.e(TAG
					, "Failed to parse achievement tier badge meta data"
							+ ", achievementTierId: " + achievementTierId
							+ ". " + o_O.getMessage());
			model = null;
		}
		return model;
	}


	/**
	 * Builds a badge for the given account from an achievement progress response. Id, dates,
	 * progress and percent come from the progress; the nested BadgeDetailEntity takes icon sizes,
	 * titles and tier metadata. The training and prize flags are then set from the badge_type that
	 * metadata supplies.
	 */
	public static BadgeEntity toBadgeEntity(AchievementProgressResponse badge
			, AchievementTierFullResponse achievementTier, String forAccountId) {
		BadgeEntity badgeEntity = new BadgeEntity();
		// The tier id, not the achievement id, identifies the badge, written as a decimal string.
		badgeEntity.id = String.valueOf(badge.getAchievementTierId());
		badgeEntity.expiration_date = badge.getEndDate();
		badgeEntity.total_completed = badge.getProgressCount().intValue();
		badgeEntity.description = badge.getDescription();
		// Percent is computed only for a non-zero goal, so a zero goal leaves the entity's default
		// percent. The double cast avoids integer division, which would make 3/4 give 0. Example:
		// progress 3 of goal 4 gives |0.75| and percent 75.0; progress 6 of goal 4 gives 150.0, as
		// nothing limits the value to 100.
		if (badge.getGoalCount() != 0) {
			double pct = Math.abs(
					(double) badge.getProgressCount() / badge.getGoalCount());
			badgeEntity.percent = (float) (100 * pct);
		}
		badgeEntity.earned = badge.isCompleted();
		// The progress response carries no redeem data, so the badge starts not redeemable and not
		// redeemed, with -1 as the redeemed date and no text color.
		badgeEntity.redeemable = false;
		badgeEntity.redeemed = false;
		badgeEntity.redeemed_date = -1;
		badgeEntity.text_color = null;

		BadgeDetailEntity badgeDetailEntity = new BadgeDetailEntity();
		badgeDetailEntity.id = badge.getAchievementTierId().toString();
		// The large and default image names take the icon's full-or-smaller URL; medium and small
		// come from the size helpers.
		badgeDetailEntity.image_name_large = badge.getIcon().getFullURLOrSmaller();
		badgeDetailEntity.image_name = badgeDetailEntity.image_name_large;
		badgeDetailEntity.image_name_med = getMediumImageUrl(badge.getIcon());
		badgeDetailEntity.image_name_small = getSmallImageUrl(badge.getIcon());
		badgeDetailEntity.image_path = null;
		badgeDetailEntity.badge_name = badge.getTitle();
		badgeDetailEntity.description = badge.getDescription();
		// The condition text is the goal count followed by "x", for example "5x" for a goal of 5.
		badgeDetailEntity.condition = badge.getGoalCount() + "x";
		// copyMetaData must run before the badge_type checks below, since badge_type is set only
		// from the tier metadata; if that metadata does not parse, badge_type keeps its default.
		copyMetaData(badge.getTierMetaData(), badge.getAchievementTierId(), badgeDetailEntity);
		// The set title comes from the rank type string: the part after "||" when there are
		// exactly two parts, with underscores turned into spaces.
		badgeDetailEntity.badge_set_title = getBadgeSetTitle(badge.getRankType());

		badgeEntity.data = badgeDetailEntity;
		// user records which account this badge belongs to, as passed in by the caller.
		badgeEntity.user = forAccountId;

		badge.getAchievementTitle();

		// Type 0 marks a training badge only when the rank type starts with "Getting_Trained";
		// type 1 marks a prize; any other type sets neither flag.
		if (badgeDetailEntity.badge_type == 0) {
			if (badge.getRankType().startsWith("Getting_Trained")) {
				badgeEntity.training = true;
			}
		} else if (badgeDetailEntity.badge_type == 1){
			badgeEntity.prize = true;
		}

		return badgeEntity;
	}


	/**
	 * Copies the prize, contact, link and display settings of a parsed tier model onto an existing
	 * entity; it is used for progress badges and for flat-file badge details alike. When parsing
	 * fails nothing is written, so the entity keeps whatever values it already had.
	 */
	public static void copyMetaData(String metaData,  Long achievementTierId, BadgeDetailEntity entity) {
		MetaDataTiersModel metaDataModel = toMetaDataTiersModel(metaData, achievementTierId);
		if (metaDataModel != null) {
			// Contact and location data: address, map link, phone and operating hours.
			entity.address = metaDataModel.address;
			entity.address_link_name = metaDataModel.address_link_name;
			entity.term_and_condition_link = metaDataModel.terms_and_condition_link;
			entity.gmap_link = metaDataModel.gmap_link;
			entity.phone_number = metaDataModel.phone_number;
			entity.sub_title = metaDataModel.sub_title;
			entity.custom_url = metaDataModel.custom_url;
			entity.operation_hours = metaDataModel.operation_hours;
			entity.number_of_actions = metaDataModel.number_of_actions;
			entity.badge_type = metaDataModel.badge_type;
			entity.promo_code = metaDataModel.promo_code;

			// Promo and program switches that decide which prize sections are shown.
			entity.use_promo_code = metaDataModel.use_promo_code;
			entity.is_program = metaDataModel.is_program;
			entity.show_prize_info_after_redeem_instructions = metaDataModel.show_prize_info_after_redeem_instructions;
			// show_prize_info_title is always set to false here, whatever the metadata holds.
			entity.show_prize_info_title = false;
			entity.show_prize_info_instructions = metaDataModel.show_prize_info_instructions;
			entity.show_phone_number = metaDataModel.show_phone_number;

			entity.show_url_link = metaDataModel.show_url_link;
			entity.show_address = metaDataModel.show_address;
			// Prize texts: title, description, instructions and the instructions shown after
			// redeeming.
			entity.prize_info_title = metaDataModel.prize_info_title;
			entity.prize_info_description = metaDataModel.prize_info_description;
			entity.prize_info_instructions = metaDataModel.prize_info_instructions;

			entity.prize_info_after_redeem_instructions = metaDataModel.prize_info_after_redeem_instructions;
			entity.url_display_name = metaDataModel.url_display_name;
			entity.address_link_name = metaDataModel.address_link_name;
			entity.phone_link_name = metaDataModel.phone_link_name;
			entity.generate_activity = metaDataModel.generate_activity;

			// group_id set here is the field toActivityItem(AlbumResponse) tests to decide whether
			// an item's badge data needs the flat-file replacement.
			entity.group_id = metaDataModel.group_id;
			entity.order = metaDataModel.order;
		}
	}


	/**
	 * Looks up, in the full achievement list, the tier whose id equals the activity's task_type_id
	 * and builds a badge detail from it. It returns null, with a warning for the first three
	 * cases, when the item or its related object data is missing. It does the same when the list
	 * or its items are missing, and returns null without a warning when no tier matches.
	 */
	public static BadgeDetailEntity toBadgeDetail(ActivityItem activityItem
			, AchievementSearchResponse allAchievements) {
		if (activityItem == null
				|| activityItem.related_object == null
				|| activityItem.related_object.object_data == null) {
			LogCat.w(TAG, "Meta-data not available for conversion to badge detail entity.");
			return null;
		}
		if (allAchievements == null) {
			LogCat.w(TAG, "BadgeFlatFile not available for conversion of meta-data to badge detail entity.");
			return null;
		}
		if (allAchievements.getItems() == null) {
			LogCat.w(TAG, "BadgeFlatFile has no achievements for conversion of meta-data to badge detail entity.");
			return null;
		}

		// finds the first tier whose id matches the activity's task type id
		AchievementTierResponse tierResponse = null;
		AchievementResponse achievementResponse = null;
		// The labeled break leaves both loops at the first match, so if two achievements share a
		// tier id the earlier one in list order wins. Achievements without tiers are skipped.
		icd:for (AchievementResponse achievement : allAchievements.getItems()) {
			if (achievement.getTiers() == null) {
				continue;
			}
			for (AchievementTierResponse tier : achievement.getTiers()) {
				if (tier.getAchievementTierId().equals(activityItem.task_type_id)) {
					achievementResponse = achievement;
					tierResponse = tier;
					break icd;
				}
			}
		}
		// No tier matched the task type id, so there is nothing to build.
		if (tierResponse == null) {
			return null;
		}
		BadgeDetailEntity badgeDetailEntity = new BadgeDetailEntity();
		badgeDetailEntity.id = tierResponse.getAchievementTierId().toString();
		// Image names follow the same rule as toBadgeEntity: full-or-smaller for large and
		// default, the size helpers for medium and small.
		badgeDetailEntity.image_name_large = tierResponse.getIcon().getFullURLOrSmaller();
		badgeDetailEntity.image_name = badgeDetailEntity.image_name_large;
		badgeDetailEntity.image_name_med = getMediumImageUrl(tierResponse.getIcon());
		badgeDetailEntity.image_name_small = getSmallImageUrl(tierResponse.getIcon());
		badgeDetailEntity.image_path = null;
		badgeDetailEntity.badge_name = tierResponse.getTitle();
		badgeDetailEntity.description = tierResponse.getDescription();
		badgeDetailEntity.condition = tierResponse.getGoalCount() + "x";
		// The set title here comes from the achievement's title, whereas toBadgeEntity derives it
		// from the rank type.
		badgeDetailEntity.badge_set_title = getBadgeSetTitle(achievementResponse.getTitle());
		// The tier's own metadata fills the prize, link and group fields, including the group_id
		// that marks the detail as complete.
		copyMetaData(tierResponse.getMetaData(), tierResponse.getAchievementTierId(), badgeDetailEntity);
		return badgeDetailEntity;
	}


	/**
	 * Takes the part after a "||" separator when the title splits into exactly two parts,
	 * otherwise the whole title, and turns underscores into spaces. Null or empty gives an empty
	 * string. Example: "Fitness_Goals||Daily_Steps" gives "Daily Steps", while "A||B||C" has three
	 * parts and comes back whole.
	 */
	public static String getBadgeSetTitle(String title) {
		if (!TextUtils.isEmpty(title)) {
			// The regex escapes each pipe; String.split drops trailing empty parts, so "Sets_A||"
			// yields one part and is returned whole as "Sets A||".
			String [] splits = title.split("\\|\\|");
			if (splits.length == 2) {
				return splits[1].replace("_", " ");
			} else {
				return title.replace("_", " ");
			}
		}
		return "";
	}


	/**
	 * Mirror of getBadgeSetTitle that keeps the part before "||": "Fitness_Goals||Daily_Steps"
	 * gives "Fitness Goals", and a title without the separator is returned whole with underscores
	 * turned into spaces.
	 */
	public static String getCategoryTitle(String title) {
		if (!TextUtils.isEmpty(title)) {
			String [] splits = title.split("\\|\\|");
			if (splits.length == 2) {
				return splits[0].replace("_", " ");
			} else {
				return title.replace("_", " ");
			}
		}
		return "";
	}


	// Allysian: Channels
	//--------------------------------------------------------------------------

	public static ChannelAlbumMetaData toChannelAlbumMetaData(String metaData
			, long albumId) {
		// Uses a new Gson with the LinkToData type adapter registered, instead of the Gson from
		// Altazo.getInstance(), so LinkToData values are read by LinkToDataTypeAdapter. The
		// builder runs on every call. On failure it logs with the stack trace and returns null.
		ChannelAlbumMetaData cam;
		try {
			cam = new GsonBuilder()
					.registerTypeAdapter(LinkToData.class, new LinkToData.LinkToDataTypeAdapter())
					.create()
					.fromJson(metaData, ChannelAlbumMetaData.class);
		} catch (Exception o_O) {
			LogCat.e(TAG
					, "Failed to parse channel album meta data. albumId " + albumId
					, o_O);
			cam = null;
		}
		return cam;
	}


	/**
	 * Builds the database form of a channel. Unlike toChannel, list fields are stored as text: tag
	 * id lists through StringHelper.commaSeparateLongs, and categories, posts and permissions as
	 * JSON. Access and visibility are evaluated for the logged-in user at conversion time, so the
	 * stored flags reflect that user.
	 */
	public static CChannel toCChannel(AlbumFullResponse album
			, boolean parseSummary) {
		ChannelAlbumMetaData channelAlbumMetaData =
				toChannelAlbumMetaData(album.getMetaData(), album.getAlbumId());

		CChannel channel = new CChannel();
		// meta data
		if (channelAlbumMetaData != null) {
			channel.access_filter_operator = channelAlbumMetaData.access_filter_operator;
			// The stored tag ids are text, while isAccessLocked still receives the original list.
			channel.access_tag_ids = StringHelper.commaSeparateLongs(channelAlbumMetaData.access_tag_ids);
			// The raw access flag, tag list and operator are combined with the logged-in user's
			// tags; see isAccessLocked for the rule.
			channel.access_locked = isAccessLocked(channelAlbumMetaData.access_locked
					, channelAlbumMetaData.access_tag_ids
					, channelAlbumMetaData.access_filter_operator);
			// locked mirrors access_locked, and both hold the evaluated result rather than the raw
			// metadata flag.
			channel.locked = channel.access_locked;
			channel.experience = channelAlbumMetaData.experience;
			channel.featured = channelAlbumMetaData.featured;
			channel.image_offset = channelAlbumMetaData.image_offset;
			channel.image_vrad = channelAlbumMetaData.image_vrad;
			channel.is_dark = channelAlbumMetaData.is_dark;
			channel.is_published = channelAlbumMetaData.is_published;
			channel.price = channelAlbumMetaData.price;
			channel.rank = channelAlbumMetaData.rank;
			channel.rating = channelAlbumMetaData.rating;
			channel.recently_added = channelAlbumMetaData.recently_added;
			channel.visibility_filter_operator = channelAlbumMetaData.visibility_filter_operator;
			channel.visibility_tag_ids = StringHelper.commaSeparateLongs(channelAlbumMetaData.visibility_tag_ids);
			// Visibility is evaluated the same way as access, through isVisibilityShow with the
			// raw visibility flag, tags and operator.
			channel.visibility_show = isVisibilityShow(channelAlbumMetaData.visibility_show
					, channelAlbumMetaData.visibility_tag_ids
					, channelAlbumMetaData.visibility_filter_operator);
			// albumIds is a String, so Gson writes it as a quoted JSON string: "11,12" is stored
			// with its surrounding double quotes included.
			channel.posts = Altazo.getInstance().getGson().toJson(channelAlbumMetaData.albumIds);
		}

		// non meta data
		channel.album_type = album.getAlbumType();
		channel.content_locked = isAlbumContentLocked(album);
		channel.comment_count = album.getCommentsCount();
		channel.like_count = album.getLikeCount();
		channel.active = true;
		channel.authors = "";

		// Categories are reduced to their ids as strings and stored as a JSON array such as
		// ["5","9"]; getCategories must not be null.
		List<String> catNameOrIds = new ArrayList<>();
		for (CategoryResponse category : album.getCategories()) {
			catNameOrIds.add(category.getCategoryId().toString());
		}
		channel.categories = Altazo.getInstance().getGson().toJson(catNameOrIds);

		// followed and follower_count are taken from the album's like flag and like count.
		channel.followed = album.isLiked();
		channel.follower_count = album.getLikeCount();
		// The channel id is the album id in decimal text.
		channel.id = album.getAlbumId().toString();
		channel.image_name_large = album.getCoverAsset().getFullURLOrSmaller();
		channel.image_name = channel.image_name_large;
		channel.image_name_med = getMediumImageUrl(album.getCoverAsset());
		channel.image_name_small = getSmallImageUrl(album.getCoverAsset());
		channel.image_path = null;
		channel.opened = false;
		// album permissions object
		Channel.Permissions perm = new Channel.Permissions();
		// Curator and channel delete rights go only to the owner, found by comparing the owner's
		// account id with the logged-in id. The post rights come from the server's user
		// permissions, and write covers both edit and publish.
		perm.can_add_curator_author = album.getOwner().getAccountId().equals(UserDBEntity.loggedInId());
		perm.can_add_post = album.getUserPermissions().canAdd();
		perm.can_delete = album.getOwner().getAccountId().equals(UserDBEntity.loggedInId());
		perm.can_delete_post = album.getUserPermissions().canDelete();
		perm.can_edit = album.getUserPermissions().canWrite();
		perm.can_publish_post = album.getUserPermissions().canWrite();
		// permissions json
		channel.permissions = Altazo.getInstance().getGson().toJson(perm);
		// the description is used as summary for tournaments only
		channel.summary = (parseSummary) ? album.getDescription() : "";
		channel.title = album.getTitle();
		// The user field is the owner id as text; getOwnerId must be non-null.
		channel.user = album.getOwnerId().toString();
		return channel;

	}


	/**
	 * Builds a channel row from a post that carries its parent channel's fields. The channel id is
	 * the post's parentId, posts holds just this post's id, and categories is the JSON array
	 * ["-1"]. The album type comes from the channel type passed in, and tag lists are stored
	 * through StringHelper.commaSeparateLongs as in the album overload.
	 */
	public static CChannel toCChannel(Post2 post, NavigationDLHelper.ChannelType channelType) {
		CChannel channel = new CChannel();
		channel.album_type = channelType.getPostAlbumType();
		channel.followed = post.followingParent;
		List<String> categories = new ArrayList<>();
		// "-1" is the only category the row gets.
		categories.add("-1");
		channel.categories = Altazo.getInstance().getGson().toJson(categories);
		channel.posts = post.id;
		channel.title = post.title;
		channel.access_filter_operator = post.access_filter_operator;
		channel.access_locked = post.access_locked;
		channel.access_tag_ids = StringHelper.commaSeparateLongs(post.access_tag_ids);
		channel.active = post.active;
		// The whole author list is serialized to one JSON string.
		channel.authors = Altazo.getInstance().getGson().toJson(post.authors);
		channel.comment_count = post.comment_count;
		channel.content_locked = post.content_locked;
		// The row takes the parent channel's id, not the post's own id, so it stands for the
		// channel.
		channel.id = post.parentId;
		channel.image_name = post.image_name;
		channel.image_name_large = post.image_name_large;
		channel.image_name_med = post.image_name_med;
		channel.image_name_small = post.image_name_small;
		channel.image_offset = post.image_offset;
		channel.image_path = post.image_path;
		channel.image_vrad = post.image_vrad;
		channel.is_dark = post.is_dark;
		channel.is_published = post.is_published;
		channel.like_count = post.like_count;
		channel.locked = post.locked;
		channel.opened = post.opened;
		channel.price = post.price;
		channel.rating = post.rating;
		channel.summary = post.summary;
		channel.visibility_filter_operator = post.visibility_filter_operator;
		channel.visibility_show = post.visibility_show;
		channel.visibility_tag_ids = StringHelper.commaSeparateLongs(post.visibility_tag_ids);
		return channel;
	}


	/**
	 * Same mapping as toCChannel(AlbumFullResponse, boolean) but into the API model. Tag ids,
	 * categories, posts and permissions stay as lists and objects, and the hide flags and album
	 * audience id are copied as well. As there, access and visibility are evaluated for the
	 * logged-in user.
	 */
	public static Channel toChannel(AlbumFullResponse album
			, boolean parseSummary) {
		ChannelAlbumMetaData channelAlbumMetaData =
				toChannelAlbumMetaData(album.getMetaData(), album.getAlbumId());

		Channel channel = new Channel();
		// meta data
		if (channelAlbumMetaData != null) {
			channel.access_filter_operator = channelAlbumMetaData.access_filter_operator;
			// Tag id lists are kept as the parsed lists here, not converted to text.
			channel.access_tag_ids = channelAlbumMetaData.access_tag_ids;
			channel.access_locked = isAccessLocked(channelAlbumMetaData.access_locked
					, channelAlbumMetaData.access_tag_ids
					, channelAlbumMetaData.access_filter_operator);
			channel.locked = channel.access_locked;
			channel.experience = channelAlbumMetaData.experience;
			channel.featured = channelAlbumMetaData.featured;
			channel.image_offset = channelAlbumMetaData.image_offset;
			channel.image_vrad = channelAlbumMetaData.image_vrad;
			channel.is_dark = channelAlbumMetaData.is_dark;
			channel.is_published = channelAlbumMetaData.is_published;
			channel.price = channelAlbumMetaData.price;
			channel.rank = channelAlbumMetaData.rank;
			channel.rating = channelAlbumMetaData.rating;
			channel.recently_added = channelAlbumMetaData.recently_added;
			channel.visibility_filter_operator = channelAlbumMetaData.visibility_filter_operator;
			channel.visibility_tag_ids = channelAlbumMetaData.visibility_tag_ids;
			channel.visibility_show = isVisibilityShow(channelAlbumMetaData.visibility_show
					, channelAlbumMetaData.visibility_tag_ids
					, channelAlbumMetaData.visibility_filter_operator);

			// Header, follows and title hide flags plus the album audience id exist only in the
			// API model, not in CChannel.
			channel.hide_header = channelAlbumMetaData.hide_header;
			channel.hide_follows = channelAlbumMetaData.hide_follows;
			channel.hide_title = channelAlbumMetaData.hide_title;
			channel.albumAudienceId = channelAlbumMetaData.albumAudienceId;

			// The comma-separated album ids become a list through
			// StringHelper.commaSeparatedValuesToList.
			channel.posts = StringHelper.commaSeparatedValuesToList(channelAlbumMetaData.albumIds);
		}

		// non meta data
		channel.album_type = album.getAlbumType();
		channel.content_locked = isAlbumContentLocked(album);
		// The comment count is narrowed with intValue and must be non-null.
		channel.comment_count = album.getCommentsCount().intValue();
		channel.like_count = album.getLikeCount();
		channel.active = true;
		channel.authors = Collections.singletonList("authors TODO");

		// One category id string per album category, in the album's order.
		channel.categories = new ArrayList<>();
		for (CategoryResponse category : album.getCategories()) {
			channel.categories.add(category.getCategoryId().toString());
		}

		channel.followed = album.isLiked();
		channel.follower_count = album.getLikeCount();
		channel.id = album.getAlbumId().toString();
		channel.image_name_large = album.getCoverAsset().getFullURLOrSmaller();
		channel.image_name = channel.image_name_large;
		channel.image_name_med = getMediumImageUrl(album.getCoverAsset());
		channel.image_name_small = getSmallImageUrl(album.getCoverAsset());
		channel.image_path = null;
		channel.opened = false;
		// album permissions object
		Channel.Permissions perm = new Channel.Permissions();
		// Same owner-only and permission-based split as toCChannel, kept as an object instead of
		// JSON.
		perm.can_add_curator_author = album.getOwner().getAccountId().equals(UserDBEntity.loggedInId());
		perm.can_add_post = album.getUserPermissions().canAdd();
		perm.can_delete = album.getOwner().getAccountId().equals(UserDBEntity.loggedInId());
		perm.can_delete_post = album.getUserPermissions().canDelete();
		perm.can_edit = album.getUserPermissions().canWrite();
		perm.can_publish_post = album.getUserPermissions().canWrite();
		channel.permissions = perm;
		// the description is used as summary for tournaments only
		channel.summary = (parseSummary) ? album.getDescription() : "";
		channel.title = album.getTitle();
		channel.user = album.getOwnerId().toString();
		return channel;
	}


	/**
	 * Builds the detail view of a channel from its album and, when given, its post albums. Album
	 * ids in metadata are converted to longs only when the string is non-empty, so albumIds
	 * otherwise keeps its default. A null posts list gives an empty post list, never null.
	 */
	public static ChannelDetail toChannelDetail(AlbumFullResponse album
			, List<AlbumFullResponse> posts, boolean parseSummary) {
		ChannelAlbumMetaData channelAlbumMetaData =
				toChannelAlbumMetaData(album.getMetaData(), album.getAlbumId());

		ChannelDetail channelDetail = new ChannelDetail();
		// meta data
		if (channelAlbumMetaData != null) {
			channelDetail.access_filter_operator = channelAlbumMetaData.access_filter_operator;
			channelDetail.access_tag_ids = channelAlbumMetaData.access_tag_ids;
			channelDetail.access_locked = isAccessLocked(channelAlbumMetaData.access_locked
					, channelAlbumMetaData.access_tag_ids
					, channelAlbumMetaData.access_filter_operator);
			channelDetail.locked = channelDetail.access_locked;
			channelDetail.experience = channelAlbumMetaData.experience;
			channelDetail.featured = channelAlbumMetaData.featured;
			channelDetail.image_offset = channelAlbumMetaData.image_offset;
			channelDetail.image_vrad = channelAlbumMetaData.image_vrad;
			channelDetail.is_dark = channelAlbumMetaData.is_dark;
			channelDetail.is_published = channelAlbumMetaData.is_published;
			channelDetail.price = channelAlbumMetaData.price;
			channelDetail.rank = channelAlbumMetaData.rank;
			channelDetail.rating = channelAlbumMetaData.rating;
			channelDetail.recently_added = channelAlbumMetaData.recently_added;
			channelDetail.visibility_filter_operator = channelAlbumMetaData.visibility_filter_operator;
			channelDetail.visibility_tag_ids = channelAlbumMetaData.visibility_tag_ids;
			channelDetail.visibility_show = isVisibilityShow(channelAlbumMetaData.visibility_show
					, channelAlbumMetaData.visibility_tag_ids
					, channelAlbumMetaData.visibility_filter_operator);
			if (!TextUtils.isEmpty(channelAlbumMetaData.albumIds)) {
				// TextHelp.extractCommaSeparatedLongs converts the comma-separated ids, and is
				// called only for non-empty text.
				channelDetail.albumIds = TextHelp.extractCommaSeparatedLongs(channelAlbumMetaData.albumIds);
			}

			channelDetail.hide_header = channelAlbumMetaData.hide_header;
			channelDetail.hide_follows = channelAlbumMetaData.hide_follows;
			channelDetail.hide_title = channelAlbumMetaData.hide_title;
			channelDetail.albumAudienceId = channelAlbumMetaData.albumAudienceId;
			// cta_linkto is copied into the detail model only; toChannel and toCChannel do not
			// carry it.
			channelDetail.cta_linkto = channelAlbumMetaData.cta_linkto;
		}

		// non meta data
		channelDetail.content_locked = isAlbumContentLocked(album);
		channelDetail.comment_count = album.getCommentsCount().intValue();
		channelDetail.like_count = album.getLikeCount();
		channelDetail.active = true;
		channelDetail.authors = Collections.singletonList("authors TODO");

		channelDetail.categories = new ArrayList<>();
		for (CategoryResponse category : album.getCategories()) {
			channelDetail.categories.add(category.getCategoryId().toString());
		}

		channelDetail.followed = album.isLiked();
		channelDetail.follower_count = album.getLikeCount();
		// id stays numeric here, whereas toChannel and toCChannel store it as text;
		// toPostDetailChannel relies on the number.
		channelDetail.id = album.getAlbumId();
		channelDetail.image_name_large = album.getCoverAsset().getFullURLOrSmaller();
		channelDetail.image_name = channelDetail.image_name_large;
		channelDetail.image_name_med = getMediumImageUrl(album.getCoverAsset());
		channelDetail.image_name_small = getSmallImageUrl(album.getCoverAsset());
		channelDetail.image_path = null;
		// album permissions object
		ChannelDetail.Permissions perm = new ChannelDetail.Permissions();
		perm.can_add_curator_author = album.getOwner().getAccountId().equals(UserDBEntity.loggedInId());
		perm.can_add_post = album.getUserPermissions().canAdd();
		perm.can_delete = album.getOwner().getAccountId().equals(UserDBEntity.loggedInId());
		perm.can_delete_post = album.getUserPermissions().canDelete();
		perm.can_edit = album.getUserPermissions().canWrite();
		perm.can_publish_post = album.getUserPermissions().canWrite();
		// The permissions object is stored as is, the same as toChannel.
		channelDetail.permissions = perm;

		// One entry per post album, in the order the caller gave.
		channelDetail.posts = new ArrayList<>();
		if (posts != null) {
			for (AlbumFullResponse post : posts) {
				channelDetail.posts.add(toChannelDetailPost(post));
			}
		}
		// the description is used as summary for tournaments only
		channelDetail.summary = (parseSummary) ? album.getDescription() : "";
		channelDetail.title = album.getTitle();
		channelDetail.user = album.getOwnerId().toString();
		return channelDetail;
	}


    /**
     * Converts a channel album to a Post2 object.
     * The album's metaData, when it can be parsed, fills the metaData based fields.
     */
    public static Post2 toChannelPost(AlbumFullResponse albumFull, String parentId, boolean isTournament) {
        // Metadata-derived values: locked follows the evaluated access lock, and total_contents is
        // the asset order size, 0 when the order is absent. Album-derived values include counters,
        // the owner as sole author, comments and cover data. parentId is the caller's channel id,
        // stored unchanged.
        Post2 post2 = new Post2();

        // Set metaData field
        ChannelAlbumMetaData metaData = toChannelAlbumMetaData(albumFull.getMetaData(), albumFull.getAlbumId());
        if(metaData != null) {
            post2.access_filter_operator = metaData.access_filter_operator;
            post2.access_tag_ids = metaData.access_tag_ids;
            post2.access_locked = isAccessLocked(metaData.access_locked, metaData.access_tag_ids, metaData.access_filter_operator);
            post2.locked = post2.access_locked;
            // has_comments comes from metadata here, while toTrainingTierPost derives it from the
            // comment count.
            post2.has_comments = metaData.has_comments;

            post2.image_offset = metaData.image_offset;
            post2.image_vrad = metaData.image_vrad;
            post2.is_dark = metaData.is_dark;
            post2.is_published = metaData.is_published;
            post2.is_used_to_published = metaData.is_used_to_published;
            post2.order = metaData.order;
            post2.price = metaData.price;
            post2.rating = metaData.rating;
            // The timestamp is the metadata value, not the album's creation date.
            post2.timestamp = metaData.timestamp;
            post2.visibility_filter_operator = metaData.visibility_filter_operator;
            post2.visibility_tag_ids = metaData.visibility_tag_ids;
            post2.visibility_show = isVisibilityShow(metaData.visibility_show, metaData.visibility_tag_ids, metaData.visibility_filter_operator);
            // Only non-empty asset order text is converted; empty text leaves assetsOrder unset
            // and total_contents below becomes 0.
            if(!TextUtils.isEmpty(metaData.assetsOrder))
                post2.assetsOrder = TextHelp.extractCommaSeparatedLongs(metaData.assetsOrder);
            post2.total_contents = post2.assetsOrder != null ? post2.assetsOrder.size() : 0;
            post2.badgeTags = metaData.badgeTags;
            post2.albumRankType = metaData.albumRankType;
            post2.leaderboardViewedRankType = metaData.leaderboardViewedRankType;
            post2.leaderboardCompletedRankType = metaData.leaderboardCompletedRankType;
            post2.likingAlbumTypeId = metaData.likingAlbumTypeId;
            post2.sharingAlbumTypeId = metaData.sharingAlbumTypeId;
            post2.followingAlbumTypeId = metaData.followingAlbumTypeId;
            post2.commentingAlbumTypeId = metaData.commentingAlbumTypeId;
            post2.completedAlbumTypeId = metaData.completedAlbumTypeId;
            // The tournament seed album id comes from the metadata's tournament_album_id.
            post2.tournamentSeedAlbumId = metaData.tournament_album_id;
            post2.hide_header = metaData.hide_header;
            post2.hide_follows = metaData.hide_follows;
            post2.hide_title = metaData.hide_title;
            post2.albumAudienceId = metaData.albumAudienceId;
            post2.cta_linkto = metaData.cta_linkto;
        }

        // The approval status is copied from the album as the server sends it.
        post2.approvalStatus = albumFull.getApprovalStatus();
        post2.content_locked = isAlbumContentLocked(albumFull);
        // Total and plain comment counts carry the same album value, and so do the two like
        // counts.
        post2.total_comments = albumFull.getCommentsCount();
        post2.comment_count = albumFull.getCommentsCount();
        post2.like_count = albumFull.getLikeCount();
        post2.total_likes = albumFull.getLikeCount();
        post2.active = true;
        post2.authors = new ArrayList<>();
        // The album owner, converted by toPost2User, is the single author.
        post2.authors.add(toPost2User(albumFull.getOwner()));
        // Editing depends only on the write permission the server reports.
        post2.can_edit_post = albumFull.getUserPermissions().canWrite();

        post2.comments = new ArrayList<>();
        // getComments must not be null; each note becomes a Post2 comment in the order given.
        for(NoteFullResponse commentFullResponse : albumFull.getComments()) {
            post2.comments.add(toPost2Comment(commentFullResponse));
        }
        post2.completed = false;
        // Contents start empty; toChannelPostDetail takes the contents as a separate list.
        post2.contents = new ArrayList<>();
        post2.hashkey = null;
        // id is the album id as text and parentId the channel it belongs to; toCChannel(Post2,
        // ...) later uses parentId as the channel id.
        post2.id = albumFull.getAlbumId().toString();
        post2.parentId = parentId;
        post2.image_name_large = post2.image_name = albumFull.getCoverAsset().getFullURLOrSmaller();
        post2.image_name_med = getMediumImageUrl(albumFull.getCoverAsset());
        post2.image_name_small = getSmallImageUrl(albumFull.getCoverAsset());
        post2.image_path = null;
        // liked uses hasLiked, while the channel converters use isLiked.
        post2.liked = albumFull.hasLiked();
        post2.modified = "";
        post2.opened = false;
        post2.shares_count = albumFull.getSharedCount();
        // The description becomes the summary only for tournaments; other posts get an empty
        // summary.
        post2.summary = isTournament ? albumFull.getDescription() : "";
        post2.title = albumFull.getTitle();
        post2.coverMediaType = albumFull.getCoverAsset().getMediaType();
        post2.coverAttachedMediaType = albumFull.getCoverAsset().getAttachedMediaType();
        post2.attachedMediaUrl = albumFull.getCoverAsset().getAttachedAssetURL();
        post2.coverAssetId = albumFull.getCoverAsset().getAssetId();

        // Flagged when the threshold is met or the owner flagged or hid the album.
        post2.bad_flagged_by_me = albumFull.hasMetFlagThreshold() || albumFull.hasOwnerFlaggedOrHidden();
        return post2;
    }


    /**
     * Converts a note into a Post2 comment with the numeric note id, a timestamp converted with
     * server format 2 and the owner converted by toPost2User.
     */
    private static com.belredex.allysian.data.entities.Post2.Comment toPost2Comment(NoteFullResponse noteFullResponse) {
        com.belredex.allysian.data.entities.Post2.Comment comment2 = new com.belredex.allysian.data.entities.Post2.Comment();
        comment2.active = true;
        comment2.bad_flagged_by_me = noteFullResponse.hasFlagsExceedThreshold();
        comment2.id = noteFullResponse.getNoteId();
        comment2.text = noteFullResponse.getComment();

        comment2.timestamp = DateUtils.convertTimestampToDate(
                noteFullResponse.getCreatedDate(),
                DateUtils.DATE_TIME_SERVER_FORMAT_2
        );
        comment2.user = toPost2User(noteFullResponse.getOwner());
        comment2.metadata = noteFullResponse.getMetaData();
        return comment2;
    }


    /**
     * Turns an account summary into a Post2 user. The display name is split on single spaces: the
     * first word is the first name, the second the last name, and every further word is appended
     * to the last name after a space. Example: "First Middle Last" gives first "First" and last
     * "Middle Last".
     */
    private static com.belredex.allysian.data.entities.Post2.User toPost2User(AccountShortResponse accountShortResponse) {
        com.belredex.allysian.data.entities.Post2.User user2 = new com.belredex.allysian.data.entities.Post2.User();

        user2.id = accountShortResponse.getAccountId();
        user2.user_id = accountShortResponse.getAccountId().toString();

        // A one-word display leaves last_name unset; two spaces in a row produce an empty word, so
        // "A  B" gives last name " B" with a leading space.
        String[] displayname = accountShortResponse.getDisplay().split(" ");
        if (displayname.length > 0) {
            user2.first_name = displayname[0];
        }
        if (displayname.length > 1) {
            user2.last_name = displayname[1];
        }
        if (displayname.length > 2) {
            for (int i = 2; i < displayname.length; i++) {
                user2.last_name = user2.last_name + " " + displayname[i];
            }
        }

        // All four image name fields share the profile image URL, and image_path is null.
        user2.image_path = null;
        user2.image_name_small = accountShortResponse.getProfileImage();
        user2.image_name_med = accountShortResponse.getProfileImage();
        user2.image_name_large = accountShortResponse.getProfileImage();
        user2.image_name = accountShortResponse.getProfileImage();

        user2.email = accountShortResponse.getContactEmail();
        user2.location = accountShortResponse.getLocationDisplay();

        // Only FEMALE maps to 0; every other value, null included, maps to 1.
        user2.gender = accountShortResponse.getGender() == AudienceGender.FEMALE ? 0 : 1;


        // Profile fields the account summary does not carry are filled with empty strings and
        // zeros.
        user2.bio = "";
        user2.block_invites = false;
        user2.city = "";
        user2.state = "";
        user2.country = "";
        user2.timezone = "";
        user2.generation = "";
        user2.language = "";
        user2.phone = "";
        user2.ripples = 0;
        user2.shares = 0;
        user2.sign_ups = 0;
        // A null verified flag is treated as false.
        user2.verified = accountShortResponse.getVerifiedUser() != null ? accountShortResponse.getVerifiedUser() : false;
        user2.user_handle = accountShortResponse.getPersonalAudienceName();
        // The personal audience id is required here, because toString is called on it directly.
        user2.user_handle_id = accountShortResponse.getPersonalAudienceId().toString();

        return user2;
    }


    /**
     * Assembles a post detail from an already converted Post2, its channel and its prepared
     * contents. With a null post2 only channel, contents and image_path are set. channelDetail
     * must be non-null, as toPostDetailChannel reads its fields.
     */
    public static PostDetail toChannelPostDetail(ChannelDetail channelDetail, com.belredex.allysian.data.entities.Post2 post2, List<PostDetail.Content> contentList) {
        PostDetail postDetail = new PostDetail();

        if (post2 != null) {
            postDetail.access_filter_operator = post2.access_filter_operator;
            postDetail.access_locked = post2.access_locked;
            postDetail.access_tag_ids = post2.access_tag_ids;
            postDetail.active = post2.active;
            // Authors and comments are converted into the PostDetail types; null or empty lists
            // become empty lists.
            postDetail.authors = toPostDetailAuthors(post2.authors);
            postDetail.can_edit_post = post2.can_edit_post;
            // comment_count is narrowed with intValue and must be non-null.
            postDetail.comment_count = post2.comment_count.intValue();
            postDetail.comments = toPostDetailComments(post2.comments);
            postDetail.completed = post2.completed;
            postDetail.has_comments = post2.has_comments;
            postDetail.hashkey = post2.hashkey;
            postDetail.id = post2.id;
            postDetail.image_name = post2.image_name;
            postDetail.image_name_large = post2.image_name_large;
            postDetail.image_name_med = post2.image_name_med;
            postDetail.image_name_small = post2.image_name_small;
            postDetail.image_offset = post2.image_offset;
            postDetail.is_dark = post2.is_dark;
            postDetail.is_published = post2.is_published;
            postDetail.is_used_to_published = post2.is_used_to_published;
            postDetail.like_count = post2.like_count;
            postDetail.liked = post2.liked;
            postDetail.locked = post2.locked;
            postDetail.modified = post2.modified;
            postDetail.opened = post2.opened;
            postDetail.order = post2.order;
            postDetail.price = post2.price;
            postDetail.rating = post2.rating;
            postDetail.shares_count = post2.shares_count;
            postDetail.summary = post2.summary;
            postDetail.timestamp = post2.timestamp;
            postDetail.title = post2.title;
            postDetail.total_comments = post2.total_comments;
            postDetail.total_contents = post2.total_contents;
            postDetail.total_likes = post2.total_likes;
            postDetail.visibility_filter_operator = post2.visibility_filter_operator;
            postDetail.visibility_show = post2.visibility_show;
            postDetail.visibility_tag_ids = post2.visibility_tag_ids;

            // Cover asset id and media data are carried over from the Post2 built by
            // toChannelPost.
            postDetail.coverAssetId = post2.coverAssetId;
            postDetail.coverAttachedMediaType = post2.coverAttachedMediaType;
            postDetail.coverMediaType = post2.coverMediaType;
            postDetail.attachedMediaUrl = post2.attachedMediaUrl;

            postDetail.badgeTags = post2.badgeTags;
            postDetail.albumRankType = post2.albumRankType;
            postDetail.leaderboardViewedRankType = post2.leaderboardViewedRankType;
            postDetail.leaderboardCompletedRankType = post2.leaderboardCompletedRankType;
            postDetail.likingAlbumTypeId = post2.likingAlbumTypeId;
            postDetail.sharingAlbumTypeId = post2.sharingAlbumTypeId;
            postDetail.followingAlbumTypeId = post2.followingAlbumTypeId;
            postDetail.commentingAlbumTypeId = post2.commentingAlbumTypeId;
            postDetail.completedAlbumTypeId = post2.completedAlbumTypeId;
            postDetail.tournamentSeedAlbumId = post2.tournamentSeedAlbumId;
            // tournamentResponse is produced by Post2's own getter rather than copied from a
            // field.
            postDetail.tournamentResponse = post2.getTournamentResponse();
            postDetail.hide_header = post2.hide_header;
            postDetail.hide_title = post2.hide_title;
            postDetail.hide_follows = post2.hide_follows;
            postDetail.bad_flagged_by_me = post2.bad_flagged_by_me;
            postDetail.albumAudienceId = post2.albumAudienceId;
            postDetail.cta_linkto = post2.cta_linkto;
        }

        // The channel summary is set even when post2 is null.
        postDetail.channel = toPostDetailChannel(channelDetail);
        postDetail.contents = contentList;
        postDetail.image_path = null;
        return postDetail;
    }


    /**
     * Null or empty input gives an empty list; otherwise there is one detail comment per Post2
     * comment, in order.
     */
    public static List<PostDetail.Comment> toPostDetailComments(List<com.belredex.allysian.data.entities.Post2.Comment> commentList) {
        List<PostDetail.Comment> commentList2 = new ArrayList<>();
        if (commentList != null && commentList.size() > 0) {
            for (com.belredex.allysian.data.entities.Post2.Comment comment : commentList) {
                commentList2.add(toPostDetailComment(comment));
            }
        }

        return commentList2;
    }


    /**
     * Null or empty input gives an empty list; otherwise there is one author per Post2 user, in
     * order.
     */
    public static List<PostDetail.Author> toPostDetailAuthors(List<com.belredex.allysian.data.entities.Post2.User> authorList) {
        List<PostDetail.Author> authors = new ArrayList<>();
        if (authorList != null && authorList.size() > 0) {
            for (com.belredex.allysian.data.entities.Post2.User author : authorList) {
                authors.add(toPostDetailAuthor(author));
            }
        }
        return authors;
    }


    /**
     * Copies only the fields PostDetail.Author has; email, location, handles and counters are
     * dropped.
     */
    private static PostDetail.Author toPostDetailAuthor(com.belredex.allysian.data.entities.Post2.User author) {
        PostDetail.Author authorDetail = new PostDetail.Author();
        authorDetail.bio = author.bio;
        authorDetail.first_name = author.first_name;
        authorDetail.image_name = author.image_name;
        authorDetail.image_name_large = author.image_name_large;
        authorDetail.image_name_med = author.image_name_med;
        authorDetail.image_name_small = author.image_name_small;
        authorDetail.image_path = author.image_path;
        authorDetail.last_name = author.last_name;
        authorDetail.timezone = author.timezone;
        authorDetail.user_id = author.user_id;
        return authorDetail;
    }


    /**
     * Turns the numeric id into decimal text and carries the timestamp and raw metadata over
     * unchanged.
     */
    private static PostDetail.Comment toPostDetailComment(com.belredex.allysian.data.entities.Post2.Comment comment2) {
        PostDetail.Comment comment = new PostDetail.Comment();
        comment.active = comment2.active;
        comment.bad_flagged_by_me = comment2.bad_flagged_by_me;
        comment.id = Long.toString(comment2.id);
        comment.text = comment2.text;
        comment.timestamp = comment2.timestamp;
        comment.user = toPostDetailUser(comment2.user);
        comment.metadata = comment2.metadata;
        return comment;
    }


    /**
     * Field-for-field copy; only the handle fields change names, to userHandle and userHandleId.
     */
    private static PostDetail.User toPostDetailUser(com.belredex.allysian.data.entities.Post2.User user){
        PostDetail.User userDetail = new PostDetail.User();

        userDetail.bio = user.bio;
        userDetail.block_invites = user.block_invites;
        userDetail.city = user.city;
        userDetail.country = user.country;
        userDetail.email = user.email;
        userDetail.first_name = user.first_name;
        userDetail.gender = user.gender;
        userDetail.generation = user.generation;
        userDetail.id = user.id;
        userDetail.image_name = user.image_name;
        userDetail.image_name_large = user.image_name_large;
        userDetail.image_name_med = user.image_name_med;
        userDetail.image_name_small = user.image_name_small;
        userDetail.image_path = user.image_path;
        userDetail.language = user.language;
        userDetail.last_name = user.last_name;
        userDetail.location = user.location;
        userDetail.phone = user.phone;
        userDetail.ripples = user.ripples;
        userDetail.shares = user.shares;
        userDetail.sign_ups = user.sign_ups;
        userDetail.state = user.state;
        userDetail.timezone = user.timezone;
        userDetail.user_id = user.user_id;
        userDetail.verified = user.verified;
        userDetail.userHandle = user.user_handle;
        userDetail.userHandleId = user.user_handle_id;
        return userDetail;
    }


    private static List<ChannelDetail.Post> toChannelDetailPosts(List<AlbumFullResponse> albumFullResponsesList) {
        List<ChannelDetail.Post> postList = new ArrayList<>();

        for (AlbumFullResponse albumFullResponse : albumFullResponsesList) {
            ChannelDetail.Post post = toChannelDetailPost(albumFullResponse);
            postList.add(post);
        }
        return postList;
    }


    private static ChannelDetail.Post toChannelDetailPost(AlbumFullResponse albumFullResponse) {
        // Only an empty post is created; the album's data is not copied
        ChannelDetail.Post post = new ChannelDetail.Post();
        return post;
    }


    /**
     * Widens a full note to its NoteResponse view so the other overload does the work; the cast is
     * what selects that overload instead of this one.
     */
    public static Comment toComment(NoteFullResponse noteFullResponse) {
        return toComment((NoteResponse) noteFullResponse);
    }


    /**
     * Builds a legacy Comment from a note. id and comment_id both hold the note id, and
     * activity_id holds the id of the item the note is attached to. The owner goes into a
     * one-element users list while user stays null, and count is null.
     */
    public static Comment toComment(NoteResponse noteResponse) {
        Comment comment = new Comment();

        comment.text = noteResponse.getComment();
        // intValue keeps only the low 32 bits, so note ids above 2147483647 turn into different,
        // possibly negative, numbers.
        comment.id = noteResponse.getNoteId().intValue();
        comment.comment_id = noteResponse.getNoteId().intValue();

        comment.active = true;
        comment.activity_id = Long.toString(noteResponse.getNotableId());
        comment.bad_flagged_by_me = noteResponse.hasFlagsExceedThreshold();
        comment.count = null;
        comment.timestamp = DateUtils.convertTimestampToDate(noteResponse.getCreatedDate(), DateUtils.DATE_TIME_SERVER_FORMAT_2);
        // Collections.singletonList returns an immutable list, so later code cannot add users to
        // this comment's list.
        comment.users = Collections.singletonList(toUserEntity(noteResponse.getOwner()));
        comment.user = null;
        comment.metadata = noteResponse.getMetaData();

        return comment;
    }


    /**
     * One Comment per note, in input order; a null list throws.
     */
    public static List<Comment> toCommentList(List<NoteFullResponse> noteFullList) {
        List<Comment> comments = new ArrayList<>();
        for (NoteFullResponse noteFull : noteFullList) {
            comments.add(toComment(noteFull));
        }

        return comments;
    }


    /**
     * Converts each notification in order; a null list throws.
     */
    public static List<NotificationItem> toNotificationItems (List<NotificationMessageResponse> notificationMessageResponses) {
        List<NotificationItem> notificationItems = new ArrayList<>();
        for(NotificationMessageResponse notificationMessageResponse : notificationMessageResponses) {
            notificationItems.add(toNotificationItem(notificationMessageResponse));
        }
        return notificationItems;
    }


    /**
     * Turns a server notification into the app's NotificationItem. A sender with a positive
     * account id becomes the single action user, and the message text goes into message_structure.
     * The event name picks a numeric action code, and the content and parent references go into
     * action_object.
     */
    public static NotificationItem toNotificationItem(NotificationMessageResponse notificationMessageResponse) {
        NotificationItem notificationItem = new NotificationItem();

        // A sender id of 0 or less leaves action_users unset rather than empty.
        if (notificationMessageResponse.getSender().getAccountId() > 0) {
            notificationItem.action_users = new ArrayList<>();
            UserEntity user = new UserEntity();

            // The sender display name is split into first and last names by the same rule as
            // toPost2User.
            String[] names = notificationMessageResponse.getSender().getDisplay().split(" ");
            if (names.length > 0) {
                user.first_name = names[0];
            }
            if (names.length > 1) {
                user.last_name = names[1];
            }
            if (names.length > 2) {
                for (int i = 2; i < names.length; i++) {
                    user.last_name = user.last_name + " " + names[i];
                }
            }
            user.image_name_small = notificationMessageResponse.getSender().getProfileImage();
            user.image_name_med = notificationMessageResponse.getSender().getProfileImage();
            user.image_name_large = notificationMessageResponse.getSender().getProfileImage();
            // image_path gets the profile image URL here, while most converters in this class set
            // it to null.
            user.image_path = notificationMessageResponse.getSender().getProfileImage();
            user.location = notificationMessageResponse.getSender().getLocationDisplay();
            user.user_id = notificationMessageResponse.getSender().getAccountId().toString();
            notificationItem.action_users.add(user);
        }

        notificationItem.message_structure = new Message();
        // Only content_text is filled; the action-user and action-object texts are empty strings.
        notificationItem.message_structure.action_users_text = "";
        notificationItem.message_structure.content_text = notificationMessageResponse.getNotificationMessage();
        notificationItem.message_structure.action_object_text = "";
        // The created timestamp is converted with server format 2.
        notificationItem.date = DateUtils.convertTimestampToDate(notificationMessageResponse.getCreated(), DateUtils.DATE_TIME_SERVER_FORMAT_2);

        // Events are compared by enum name. Every note and comment event gives 1, the two shared
        // events 4, and the seven like events 17; any other event gives -1. Example:
        // "COLLECTION_SHARED" gives 4 and "NOTE_LIKE" gives 17.
        if (notificationMessageResponse.getEvent().equals(EVENTS.ALBUM_NOTE.name())
                || notificationMessageResponse.getEvent().equals(EVENTS.ASSET_NOTE.name())
                || notificationMessageResponse.getEvent().equals(EVENTS.COLLECTION_NOTE.name())
                || notificationMessageResponse.getEvent().equals(EVENTS.COMMENT.name())
                || notificationMessageResponse.getEvent().equals(EVENTS.GAME_LEVEL_NOTE.name())) {

            notificationItem.action = 1; // COMMENT

        } else if (notificationMessageResponse.getEvent().equals(EVENTS.ALBUM_SHARED.name())
                || notificationMessageResponse.getEvent().equals(EVENTS.COLLECTION_SHARED.name())){

            notificationItem.action = 4; // SHARE

        } else if (notificationMessageResponse.getEvent().equals(EVENTS.ALBUM_LIKE.name())
                || notificationMessageResponse.getEvent().equals(EVENTS.ASSET_LIKE.name())
                || notificationMessageResponse.getEvent().equals(EVENTS.COLLECTION_LIKE.name())
                || notificationMessageResponse.getEvent().equals(EVENTS.LIKE.name())
                || notificationMessageResponse.getEvent().equals(EVENTS.ACCOUNT_LIKE.name())
                || notificationMessageResponse.getEvent().equals(EVENTS.GAME_LEVEL_LIKE.name())
                || notificationMessageResponse.getEvent().equals(EVENTS.NOTE_LIKE.name())){

            notificationItem.action = 17; // LIKE

        } else {
            notificationItem.action = -1;
        }

        // Read becomes 1, unread 0.
        notificationItem.status = notificationMessageResponse.hasRead() ? 1 : 0;

        notificationItem.action_object = new NotificationItem.ActionObject();
        // The raw event name is kept alongside the numeric action code.
        notificationItem.action_object.event = notificationMessageResponse.getEvent();
        // Content id, type, name and parent references are copied unchanged; type and contentType
        // hold the same value.
        notificationItem.action_object.id = notificationMessageResponse.getContentId();
        notificationItem.action_object.contentType = notificationMessageResponse.getContentType();
        notificationItem.action_object.type = notificationMessageResponse.getContentType(); // the resources/{kind}/{type_id} a tap reads
        notificationItem.action_object.contentName = notificationMessageResponse.getContentName();
        notificationItem.action_object.parentId = notificationMessageResponse.getParentId();
        notificationItem.action_object.parentType = notificationMessageResponse.getParentType();
        // The deep link URI is carried over as sent by the server.
        notificationItem.deepLinkURI = notificationMessageResponse.getDeepLinkURI();
        return notificationItem;
    }


    /**
     * Copies the few channel fields a post detail needs; the hashkey is the numeric channel id in
     * decimal, so id 42 gives "42".
     */
    public static PostDetail.Channel toPostDetailChannel(ChannelDetail channel) {
        PostDetail.Channel channelDetail = new PostDetail.Channel();
        channelDetail.is_published = channel.is_published;
        channelDetail.visibility_show = channel.visibility_show;
        channelDetail.id = channel.id;
        channelDetail.title = channel.title;
        channelDetail.hashkey = Long.toString(channel.id);
        return channelDetail;
    }


    /**
     * Return parsed PostContentAlbumMetaData ,
     * null in case of any parsing errors
     */
    public static PostContentAlbumMetaData toPostContentAlbumMetaData(String metaDataJson, long assetId) {
        // The asset id is used only in the failure log; a null or unparseable string gives null.
        PostContentAlbumMetaData postContentAlbumMetaData = null;
        try {
            postContentAlbumMetaData = Altazo.getInstance().getGson().fromJson(metaDataJson, PostContentAlbumMetaData.class);

        } catch (Exception e) {
            LogCat.e(TAG, "Failed to parse channel post asset metaData, asset id: " + assetId, e);
        }
        return postContentAlbumMetaData;
    }


    /**
     * Converts an album asset of a post to post content whose object id refers to the given channel and post.
     */
    public static PostDetail.Content toPostDetailContent(AssetResponse asset, ChannelDetail channel, Post2 post, boolean isTournament) {
        // The asset's own URLs win, and metadata file names are used only when the asset has no
        // full-or-smaller URL. The content type is chosen in order: a question id other than null
        // or -1 makes a quiz, and a type id matching MISSION keeps the mission widget data.
        // Anything else is text with the numeric type id. Without metadata the type falls back to
        // TEXT.
        PostContentAlbumMetaData albumContentMetaData = toPostContentAlbumMetaData(asset.getMetaData(), asset.getAssetId());

        PostDetail.Content assetFile = new PostDetail.Content();

        assetFile.file_name = asset.getFullURLOrSmaller();
        assetFile.file_name_large = assetFile.file_name;

        assetFile.file_name_med = getMediumImageUrl(asset);
        assetFile.file_name_small = getSmallImageUrl(asset);

        // file_path starts null and is filled only from metadata when the asset has no URL.
        assetFile.file_path = null;
        assetFile.id = asset.getAssetId().toString();
        assetFile.objectID = new PostDetail.ObjectID();

        // The object id points at this post inside this channel; channel.id is written in decimal,
        // and post.id is already text.
        assetFile.objectID.type = "post";
        assetFile.objectID.channel_id = Long.toString(channel.id);
        assetFile.objectID.post_id = post.id;

        if (albumContentMetaData != null) {
            assetFile.order = albumContentMetaData.order;
            assetFile.active = albumContentMetaData.active;
            assetFile.visibility_filter_operator = albumContentMetaData.visibility_filter_operator;
            assetFile.visibility_tag_ids = albumContentMetaData.visibility_tag_ids;
            assetFile.visibility_show = albumContentMetaData.visibility_show;
            assetFile.liked = albumContentMetaData.liked;
            assetFile.like_count = albumContentMetaData.like_count;
            assetFile.hashkey = albumContentMetaData.hashkey;
            assetFile.linkto = albumContentMetaData.linkto;
            assetFile.percent_complete = albumContentMetaData.percent_complete;
            // The summary is kept only for tournament posts.
            assetFile.summary = isTournament ? albumContentMetaData.summary : "";

            // The metadata file names replace the asset values only when the asset URL is empty.
            if (TextUtils.isEmpty(assetFile.file_name)) {
                assetFile.file_path = albumContentMetaData.file_path;
                assetFile.file_name = albumContentMetaData.file_name;
                assetFile.file_name_large = albumContentMetaData.file_name_large;
                // For a GIF the large file name is reused for the medium and small sizes.
                if (Utils.isGif(assetFile.file_name_large)) {
                    assetFile.file_name_med = albumContentMetaData.file_name_large;
                    assetFile.file_name_small = albumContentMetaData.file_name_large;
                }
                else {
                    assetFile.file_name_med = albumContentMetaData.file_name_med;
                    assetFile.file_name_small = albumContentMetaData.file_name_small;
                }
            }

            // A quiz takes precedence over the stored content type.
            if (albumContentMetaData.questionId != null && albumContentMetaData.questionId != -1) {
                assetFile.text = albumContentMetaData.questionTitle;
                assetFile.content_id = albumContentMetaData.questionId;
                assetFile.content_type_id = PostContentType.QUIZ.toString();
            }
            else if (PostContentType.MISSION.toString().equals(String.valueOf(albumContentMetaData.content_type_id))) {
                assetFile.missionWidgetMetadata = albumContentMetaData.missionMetaData;
                assetFile.content_type_id = PostContentType.MISSION.toString();
            }
            else {
                assetFile.text = albumContentMetaData.text;
                // Any other type keeps its number as decimal text.
                assetFile.content_type_id = Integer.toString(albumContentMetaData.content_type_id);
            }
        }

        // With no metadata, or metadata that set no type, the content defaults to TEXT.
        if (assetFile.content_type_id == null) {
            assetFile.content_type_id = PostContentType.TEXT.toString();
        }

        // file_name is never left null; callers get an empty string instead.
        if (assetFile.file_name == null) {
            assetFile.file_name = "";
        }

        return assetFile;
    }


    /**
     * Rebuilds an SDK profile from the locally stored user, creating the nested profile info,
     * contact, contact info, address and avatar objects along the way. user_id must hold a decimal
     * number, as it is parsed with Long.parseLong, which throws NumberFormatException otherwise. A
     * null user gives null.
     */
    public static ProfileResponse toProfileResponse(UserDBEntity userDBEntity) {
        if (userDBEntity == null) {
            return null;
        }

        ProfileResponse resp = new ProfileResponse();
        resp.setLoginAccountId(Long.parseLong(userDBEntity.user_id));
        // Each nested object is created before its fields are set, so the getter chains below
        // never meet a null parent.
        resp.setProfileInfo(new ProfileInfoResponse());
        resp.getProfileInfo().setAccountId(Long.parseLong(userDBEntity.user_id));
        resp.getProfileInfo().setAboutUs(userDBEntity.bio);
        resp.getProfileInfo().setContact(new ContactResponse());
        resp.getProfileInfo().getContact().setContactInfo(new ContactInfoResponse());
        resp.getProfileInfo().getContact().getContactInfo().setAddress(new AddressResponse());
        resp.getProfileInfo().getContact().getContactInfo().getAddress().setCity(userDBEntity.city);
        resp.getProfileInfo().getContact().getContactInfo().getAddress().setCountry(userDBEntity.country);
        // The country code comes from PhoneUtils.getCountry, falling back to getCountryISO3166
        // when that is empty.
        resp.getProfileInfo().getContact().getContactInfo().getAddress().setCountryCode(TextUtils.isEmpty(PhoneUtils.getCountry()) ? PhoneUtils.getCountryISO3166() : PhoneUtils.getCountry());
        resp.getProfileInfo().getContact().getContactInfo().setEmailAddress(userDBEntity.email);
        resp.getProfileInfo().setVerifiedUser(userDBEntity.isVerifiedUser);
        resp.getProfileInfo().getContact().setFirstName(userDBEntity.first_name);
        resp.getProfileInfo().getContact().setLastName(userDBEntity.last_name);
        resp.getProfileInfo().setProfileAvatar(new AssetFullResponse());
        // Full, cover and thumbnail URLs are taken from the stored large, medium and small image
        // names.
        resp.getProfileInfo().getProfileAvatar().setFullURL(userDBEntity.image_name_large);
        resp.getProfileInfo().getProfileAvatar().setCoverURL(userDBEntity.image_name_med);
        resp.getProfileInfo().getProfileAvatar().setThumbnailURL(userDBEntity.image_name_small);
        resp.getProfileInfo().getContact().getContactInfo().setCellPhone(userDBEntity.phone_number);
        // Tags are passed through as stored.
        resp.getProfileInfo().setTags(userDBEntity.tags);
        // Validated is true only when the stored user info status is FILLED.
        resp.setValidated(userDBEntity.userInfoStatus == UserInfoStatus.FILLED);
        // Admins and super admins are executives, everyone else is a member
        resp.getProfileInfo().setAccountType((!userDBEntity.admin_planet && !userDBEntity.admin_world && !userDBEntity.is_sa ? AccountType.MEMBER : AccountType.EXECUTIVE).name());
        // This second setCellPhone runs after the one fed from phone_number, so the phone field is
        // the value that ends up in the response.
        resp.getProfileInfo().getContact().getContactInfo().setCellPhone(userDBEntity.phone);
        // A gender of 0 maps to MALE and any other value to FEMALE.
        resp.getProfileInfo().setGender(userDBEntity.gender == 0 ? AudienceGender.MALE : AudienceGender.FEMALE);
        resp.getProfileInfo().setLocationDisplay(userDBEntity.location);

        // App info is created only when an app blob exists; otherwise it stays unset.
        if (!TextUtils.isEmpty(userDBEntity.appBlob)) {
            resp.setAppInfo(new AppInfoResponse());
            resp.getAppInfo().setAppBlob(userDBEntity.appBlob);
        }

        return resp;
    }


    /**
     * Parse-or-null into AchievementTierMetaData; the tier id appears only in the failure log.
     */
    public static AchievementTierMetaData toAchievementTierMetaData(String metaData, long achievementTierId) {
        AchievementTierMetaData achievementTierMetaData = null;
        try {
            achievementTierMetaData = Altazo.getInstance().getGson().fromJson(metaData, AchievementTierMetaData.class);
        }
        catch (Exception e) {
            LogCat.e(TAG, "Failed to parse achievement tier metaData, achievement tier id: " + achievementTierId, e);
        }
        return achievementTierMetaData;
    }


    /**
     * Converts one achievement tier into a category task, with the parent title supplied by the
     * caller. The tier id is narrowed to int through safeLongToInt. Metadata fills scheduling,
     * points, links, icon names and flags. The icon paths come from the tier's own icon and are
     * set only when its full URL is non-empty.
     */
    public static Category.Task achievementTierToCategoryTask(AchievementTierResponse achievementTier, String parentTitle) {
        AchievementTierMetaData tierMetaData = toAchievementTierMetaData(achievementTier.getMetaData(), achievementTier.getAchievementTierId());

        Category.Task task = new Category.Task();
        task.parent_title = parentTitle;
        task.title = achievementTier.getTitle();
        task.id = WidgetHelp.safeLongToInt(achievementTier.getAchievementTierId());
        // Completions start as a fresh object; this converter sets none of its values.
        task.completions = new Category.Completions();

        if (tierMetaData != null) {
            task.activityAlbumTypeId = tierMetaData.getActivity_album_type_id();
            task.hashkey = tierMetaData.getHashkey();
            task.order = tierMetaData.getOrder();
            task.period = tierMetaData.getPeriod();
            task.interval = tierMetaData.getInterval();
            // points is a boxed number narrowed with intValue, so parsed metadata must include it.
            task.points = tierMetaData.getPoints().intValue();
            task.max_completions = tierMetaData.getMax_completions();
            task.isOpenLinkto = tierMetaData.getIs_published();
            task.photo_verify = tierMetaData.getPhoto_verify();
            task.linkto_url = tierMetaData.getLinkto_url();
            task.show_counter_bubble = tierMetaData.getShow_counter_bubble();

            // Link objects are created only when metadata has them, so task.linkto and
            // task.linkto_data may stay null.
            if (tierMetaData.getLinkto() != null) {
                task.linkto = new Category.Linkto();
                task.linkto.title = tierMetaData.getLinkto().getTitle();
                task.linkto.value = tierMetaData.getLinkto().getValue();
            }

            if (tierMetaData.getLinkto_data() != null) {
                task.linkto_data = new Category.LinktoData();
                task.linkto_data.title = tierMetaData.getLinkto_data().getTitle();
                task.linkto_data.value = tierMetaData.getLinkto_data().getValue();
                task.linkto_data.help_text = tierMetaData.getLinkto_data().getHelp_text();
            }

            // Both icon names go through toString, so parsed metadata must supply both.
            task.svg_icon_name = tierMetaData.getSvg_icon().toString();
            task.png_icon_name = tierMetaData.getPng_icon().toString();

            task.activity_type = tierMetaData.getActivity_type();
            task.category_type = tierMetaData.getCategory_type();
            task.is_published = tierMetaData.getIs_published();
            task.is_to_create_activity = tierMetaData.getIs_to_create_activity();
            // Asset ids, badge tags and the album rank type are copied from metadata as is.
            task.assetIds = tierMetaData.getAssetIdsList();
            task.badgeTags = tierMetaData.getBadgeTags();
            task.albumRankType =  tierMetaData.getAlbumRankType();
        }

        // The same full URL serves as both the SVG and the PNG path.
        if (!TextUtils.isEmpty(achievementTier.getIcon().getFullURL())) {
            task.svg_icon_path = achievementTier.getIcon().getFullURL();
            task.png_icon_path = achievementTier.getIcon().getFullURL();
        }

        return task;
    }


    /**
     * Parse-or-null into LeaderboardMetadata; toUserActionStats skips a rank when this returns
     * null.
     */
    public static LeaderboardMetadata toLeaderboardMetaData(String meta, long leaderId) {
        LeaderboardMetadata data = null;

        try {
            data = Altazo.getInstance().getGson().fromJson(meta, LeaderboardMetadata.class);
        }
        catch (Exception e) {
            LogCat.e(TAG, "Failed to parse leaderboard metaData, leaderboard id: " + leaderId, e);
        }

        return data;
    }


    /**
     * Parse-or-null into ChatMetaData; the chat id appears only in the failure log.
     */
    public static ChatMetaData toChatMetaData(String chatMetaData, long chatId) {
        ChatMetaData chatMetaData2 = null;
        try {
            chatMetaData2 = Altazo.getInstance().getGson().fromJson(chatMetaData, ChatMetaData.class);
        }
        catch (Exception e) {
            LogCat.e(TAG, "Failed to parse chat metaData, album id: " + chatId, e);
        }

        return chatMetaData2;
    }


    /**
     * Parse-or-null into AchievementMetaData; a null result leaves the category's metadata fields
     * at their defaults.
     */
    public static AchievementMetaData toAchievementMetaData(String metaData, long achievementId) {
        AchievementMetaData achievementMetaData = null;
        try {
            achievementMetaData = Altazo.getInstance().getGson().fromJson(metaData, AchievementMetaData.class);
        }
        catch (Exception e) {
            LogCat.e(TAG, "Failed to parse achievement metaData, achievement id: " + achievementId, e);
        }
        return achievementMetaData;
    }


    /**
     * Creates a category keyed by achievement id with its title and description, then adds the
     * subtitle, order, group and overlay colors from metadata. completions starts at 0 points.
     */
    public static Category achievementShortToCategory(AchievementShortResponse achievementShort) {
        AchievementMetaData metaData = toAchievementMetaData(achievementShort.getMetaData(), achievementShort.getAchievementId());

        Category category = new Category(achievementShort.getAchievementId());
        category.description = achievementShort.getDescription();
        category.title = achievementShort.getTitle();

        if (metaData != null) {
            category.subtitle = metaData.getActionGroupDescription();
            category.order = metaData.getOrder();
            category.group = metaData.getGroup();

            category.count_circle_color = metaData.getCount_circle_color();
            category.overlay_bg_color = metaData.getOverlay_bg_color();
            category.overlay_button_color = metaData.getOverlay_button_color();
            category.overlay_bg_color_alpha = metaData.getOverlay_bg_color_alpha();

            // The color with alpha is "#" plus the alpha text plus the color without its first
            // character. Example: color "#3366CC" with alpha "80" gives "#803366CC". An empty
            // color leaves the field unset.
            if (category.overlay_bg_color.length() > 0) {
                category.overlay_bg_color_with_alpha = "#" + category.overlay_bg_color_alpha + category.overlay_bg_color.substring(1);
            }

            // image_name holds the metadata asset id as text, not a URL.
            category.image_name = metaData.getAssetId().toString();
        }

        category.completions = new Category.Completions();
        category.completions.points = 0;

        return category;
    }


    /**
     * Builds a category with its tasks sorted by order; unpublished tasks are left out when requested.
     */
    public static Category achievementToCategory(AchievementResponse achievement, boolean removeNotPublishedTasks) {
        // Each tier becomes a task through achievementTierToCategoryTask, with the achievement
        // title as parent title; getTiers must not be null. Collections.sort is stable, so tasks
        // with equal order keep tier order. Example: orders 3, 1, 3 come out 1, 3, 3, with the two
        // 3s in their original order.
        Category category = achievementShortToCategory(achievement);

        category.tasks = new ArrayList<>();

        for (AchievementTierResponse achievementTier : achievement.getTiers()) {
            Category.Task task = achievementTierToCategoryTask(achievementTier, achievement.getTitle());
            // With filtering on, a task whose is_published is false is left out.
            if (removeNotPublishedTasks && !task.is_published) {
                continue;
            }

            category.tasks.add(task);
        }

        Collections.sort(category.tasks, (s, t1) -> Integer.compare(s.order, t1.order));

        return category;
    }


    /**
     * Builds a ranking card from a pack. The pack's name is the period label, and tab 1 or 2 picks
     * which leaderboard widget colors and sponsor image apply. Every game object in every level
     * becomes a ranking user. Any other tab number leaves colors and sponsor unset; for tabs 1 and
     * 2 the stage and its sponsor asset must be non-null.
     */
    public static RankingItemModel toRankingItemModel(PackResponse packResponse, TournamentStageResponse currentTournamentStage, int activeTabNumber) {
        RankingItemModel model = new RankingItemModel();
        model.setId(packResponse.getPackId());
        model.setPeriod(packResponse.getName());

        switch (activeTabNumber) {
            case 1:
                model.setBgStartColor(currentTournamentStage.getLeaderboardView1Title1WidgetBackgroundColor1());
                model.setBgEndColor(currentTournamentStage.getLeaderboardView1Title1WidgetBackgroundColor2());
                model.setSponsorImageName(currentTournamentStage.getLeaderboardView1Title1WidgetSponsorAsset().getFullURL());
                model.setSponsorImagePath(null);
                break;
            case 2:
                model.setBgStartColor(currentTournamentStage.getLeaderboardView1Title2WidgetBackgroundColor1());
                model.setBgEndColor(currentTournamentStage.getLeaderboardView1Title2WidgetBackgroundColor2());
                model.setSponsorImageName(currentTournamentStage.getLeaderboardView1Title2WidgetSponsorAsset().getFullURL());
                model.setSponsorImagePath(null);
                break;
            default:
                break;
        }

        List<RankingUser> rankingUsers = new ArrayList<>();
        // The loops run to getCount, which must not exceed the items list size. Places restart at
        // 0 in each level: two levels with 3 and 2 objects give places 0, 1, 2, 0, 1.
        for (int i = 0; i < packResponse.getLevels().getCount(); i++) {
            GameLevelResponse levelResponse = packResponse.getLevels().getItems().get(i);
            for (int j = 0; j < levelResponse.getGameObjects().getCount(); j++) {
                GameObjectResponse gameObjectResponse = levelResponse.getGameObjects().getItems().get(j);
                rankingUsers.add(AltazoProxy.toRankingUser(gameObjectResponse, j));
            }
        }

        // The collected users replace whatever list the model had.
        model.setRankingUsers(rankingUsers);

        return model;
    }


    /**
     * Single-level form. The period is the stage's processed group name when a stage is given and
     * the level's own name otherwise, and colors are set only with a stage. Places are the 0-based
     * positions of the game objects in the level's items list.
     */
    public static RankingItemModel toRankingItemModel(GameLevelResponse levelResponse, TournamentStageResponse currentTournamentStage, int activeTabNumber) {
        RankingItemModel model = new RankingItemModel();
        model.setId(levelResponse.getGameLevelId());
        model.setPeriod(currentTournamentStage != null ? currentTournamentStage.processGroupName(levelResponse) : levelResponse.getName());

        if (currentTournamentStage != null) {
            switch (activeTabNumber) {
                case 1:
                    model.setBgStartColor(currentTournamentStage.getLeaderboardView1Title1WidgetBackgroundColor1());
                    model.setBgEndColor(currentTournamentStage.getLeaderboardView1Title1WidgetBackgroundColor2());
                    model.setSponsorImageName(currentTournamentStage.getLeaderboardView1Title1WidgetSponsorAsset().getFullURL());
                    model.setSponsorImagePath(null);
                    break;
                case 2:
                    model.setBgStartColor(currentTournamentStage.getLeaderboardView1Title2WidgetBackgroundColor1());
                    model.setBgEndColor(currentTournamentStage.getLeaderboardView1Title2WidgetBackgroundColor2());
                    model.setSponsorImageName(currentTournamentStage.getLeaderboardView1Title2WidgetSponsorAsset().getFullURL());
                    model.setSponsorImagePath(null);
                    break;
                default:
                    break;
            }
        }

        List<RankingUser> rankingUsers = new ArrayList<>();
        // This loop is bounded by the items list size rather than getCount.
        for (int j = 0; j < levelResponse.getGameObjects().getItems().size(); j++) {
            GameObjectResponse gameObjectResponse = levelResponse.getGameObjects().getItems().get(j);
            rankingUsers.add(AltazoProxy.toRankingUser(gameObjectResponse, j));
        }

        model.setRankingUsers(rankingUsers);

        return model;
    }


    /**
     * place is stored as given, and callers pass a 0-based index. The score is the points of the
     * first score entry and stays unset when there are none. currentUser is true when the owner is
     * the logged-in account.
     */
    public static RankingUser toRankingUser(GameObjectResponse gameObjectResponse, int place) {
        RankingUser rankingUser = new RankingUser();
        rankingUser.currentUser = gameObjectResponse.getOwner().getAccountId().equals(UserDBEntity.loggedInId());
        rankingUser.fullName = gameObjectResponse.getOwner().getDisplay();
        rankingUser.hideRankingPlace = false;
        rankingUser.imageName = gameObjectResponse.getOwner().getProfileImage();
        rankingUser.imageSmallName = rankingUser.imageName;
        rankingUser.imagePath = null;
        rankingUser.location = gameObjectResponse.getOwner().getLocationDisplay();
        rankingUser.place = place;
        if (gameObjectResponse.getScores().getCount() > 0) {
            // getCount must agree with the items list, since the first item is read whenever the
            // count is positive.
            rankingUser.rankingScore = gameObjectResponse.getScores().getItems().get(0).getPoints().toString();
        }
        rankingUser.userId = gameObjectResponse.getOwner().getAccountId().toString();
        rankingUser.verified = gameObjectResponse.getOwner().getVerifiedUser();

        return rankingUser;
    }


    /**
     * Same as the game object form, but the score text and place come from the caller.
     */
    public static RankingUser toRankingUser(RankResponse rankResponse, int place, String score) {
        RankingUser rankingUser = new RankingUser();
        rankingUser.currentUser = rankResponse.getOwner().getAccountId().equals(UserDBEntity.loggedInId());
        rankingUser.fullName = rankResponse.getOwner().getDisplay();
        rankingUser.hideRankingPlace = false;
        rankingUser.imageName = rankResponse.getOwner().getProfileImage();
        rankingUser.imageSmallName = rankingUser.imageName;
        rankingUser.imagePath = null;
        rankingUser.location = rankResponse.getOwner().getLocationDisplay();
        rankingUser.place = place;
        rankingUser.rankingScore = score;
        rankingUser.userId = rankResponse.getOwner().getAccountId().toString();
        rankingUser.verified = rankResponse.getOwner().getVerifiedUser();

        return rankingUser;
    }


    /**
     * Copies name, bio and image fields into the selfie contest User, with an empty timezone.
     */
    public static User toUser(UserDBEntity userDBEntity) {
        User user = new User();
        user.user_id = userDBEntity.user_id;
        user.bio = userDBEntity.bio;
        user.first_name = userDBEntity.first_name;
        user.last_name = userDBEntity.last_name;
        user.image_name = userDBEntity.image_name;
        user.image_name_large = userDBEntity.image_name_large;
        user.image_name_med = userDBEntity.image_name_med;
        user.image_name_small = userDBEntity.image_name_small;
        user.image_path = userDBEntity.image_path;
        user.timezone = "";

        return user;
    }


    /**
     * Groups the user's personal ranks into at most four action stat groups for display, driven by
     * the white label rank type list. The last rank type in that list becomes the catch-all group
     * that collects every qualifying rank; the others collect ranks whose leaderboard metadata
     * names them. Configured rank types that gather no ranks still appear with a zero row. Groups
     * are sorted by order and cut to four.
     */
    public static List<ActionStatsGroupModel> toUserActionStats(RankPersonalFullResponse response, Context context, List<WhiteLabelSettingResponse.ActionStatRankType> listActionStatRankTypeInWhiteLabel) {
        // The repository is created from the context for this single read.
        WhiteLabelDataRepository whiteLabelDataRepository = new WhiteLabelDataRepository(context);
        // toBlocking().first() waits on the calling thread for the first emitted value, and throws
        // if the source completes without emitting one.
        String communityImpactBadgeRankType = whiteLabelDataRepository.getCommunityImpactBadgeRankType().toBlocking().first();
        Map<String, ActionStatsGroupModel> mapActionStatGroup = new HashMap<>();
        // The last configured rank type is the group that collects every rank
        WhiteLabelSettingResponse.ActionStatRankType otherGroupActionStat = null;
        // remove changes the caller's list, which afterwards no longer holds its last rank type;
        // that entry is kept out of the specific-group matching below.
        if (listActionStatRankTypeInWhiteLabel.size() > 0) {
            otherGroupActionStat = listActionStatRankTypeInWhiteLabel.remove(listActionStatRankTypeInWhiteLabel.size() - 1);
        }

        // The map is still empty here, so the catch-all group is always added when one exists.
        if (otherGroupActionStat != null && !mapActionStatGroup.containsKey(otherGroupActionStat.rankType)) {
            ActionStatsGroupModel model = new ActionStatsGroupModel();
            model.order = otherGroupActionStat.order;
            model.title = otherGroupActionStat.rankTypeDisplayName;
            model.iconFilename = otherGroupActionStat.rankTypeIcon;
            model.imgFilename = otherGroupActionStat.rankTypeBanner;
            mapActionStatGroup.put(otherGroupActionStat.rankType, model);
        }

        // The copy tracks configured rank types that no rank has matched yet; each one is removed
        // from it on its first match.
        List<WhiteLabelSettingResponse.ActionStatRankType> clonedWLActionStatRankTypes = new ArrayList<>(listActionStatRankTypeInWhiteLabel);
        // Example: configured types A (order 1), B (order 2) and O (order 3), with O as the
        // catch-all. Two qualifying ranks on leaderboard type "steps" with scores 5 and 3, both
        // with metadata naming A, give O a "steps" row of 8 and A a "steps" row of 8, each group
        // total 8. B gets a zero placeholder row. Sorted result: A, B, O.
        for (RankResponse rankResponse : response.getRankings()) {

            if (rankResponse.getAssociatedLeaderboard() != null) {
                LeaderboardResponse leaderboardResponse = rankResponse.getAssociatedLeaderboard();
                // A rank counts only when it has a leaderboard with metadata, the community impact
                // rank type is known, and the rank's type differs from it; ranks failing any of
                // these add to no group.
                if (leaderboardResponse.getMetaData() != null && communityImpactBadgeRankType != null && !communityImpactBadgeRankType.equals(rankResponse.getRankType())) {
                    LeaderboardMetadata metaData = toLeaderboardMetaData(leaderboardResponse.getMetaData(), leaderboardResponse.getLeaderboardId());
                    // Metadata that does not parse makes the rank count in no group, not even the
                    // catch-all.
                    if (metaData == null) {
                        continue;
                    }

                    // Change OTHER RANK TYPES GROUP inside WhiteLabel
                    if (otherGroupActionStat != null) {

                        // The leaderboard's rank type names the row inside a group, so ranks
                        // sharing it merge into one row.
                        String otherGroupName = leaderboardResponse.getRankType();
                        // Normally already present from the setup above; it is added here only if
                        // it is missing.
                        if (!mapActionStatGroup.containsKey(otherGroupActionStat.rankType)) {
                            ActionStatsGroupModel model = new ActionStatsGroupModel();
                            model.order = otherGroupActionStat.order;
                            model.title = otherGroupActionStat.rankTypeDisplayName;
                            model.iconFilename = otherGroupActionStat.rankTypeIcon;
                            model.imgFilename = otherGroupActionStat.rankTypeBanner;
                            mapActionStatGroup.put(otherGroupActionStat.rankType, model);
                        }

                        ActionStatsResponse.UserActionStat otherUserActionStat = new ActionStatsResponse.UserActionStat();
                        otherUserActionStat.categoryId = rankResponse.getAssociatedLeaderboard().getLeaderboardId();
                        otherUserActionStat.title = otherGroupActionStat.rankTypeDisplayName;
                        otherUserActionStat.iconFilename = otherGroupActionStat.rankTypeIcon;
                        otherUserActionStat.imgFilename = otherGroupActionStat.rankTypeBanner;
                        // The row starts with this rank's score, and the group key is the
                        // leaderboard rank type.
                        otherUserActionStat.totalAction = rankResponse.getScoreValue();
                        otherUserActionStat.group = otherGroupName;
                        // A catch-all group lacking a display name, icon or banner makes the rank
                        // skip entirely, including the specific-group step below, because continue
                        // moves straight to the next rank.
                        if (TextUtils.isEmpty(otherUserActionStat.title) || TextUtils.isEmpty(otherUserActionStat.iconFilename) ||
                                TextUtils.isEmpty(otherUserActionStat.imgFilename)) {
                            continue;
                        }

                        ActionStatsGroupModel model = mapActionStatGroup.get(otherGroupActionStat.rankType);
                        if (model != null) {
                            boolean isUpateTotal = false;
                            // Rows are matched by group name; the first row with the same name is
                            // increased and no new row is added.
                            for (ActionStatsResponse.UserActionStat userActionStat : model.userActionStats) {
                                if (userActionStat.group.equals(otherGroupName)) {
                                    isUpateTotal = true;
                                    userActionStat.totalAction += rankResponse.getScoreValue();
                                    break;
                                }
                            }
                            if (!isUpateTotal) {
                                model.userActionStats.add(otherUserActionStat);
                            }
                            // The group total grows by every accepted rank, whether it started a
                            // new row or joined an existing one.
                            model.totalAction += rankResponse.getScoreValue();
                        }
                    }

                    WhiteLabelSettingResponse.ActionStatRankType acionStatRankType = null;
                    // The specific group is the first configured rank type equal to the metadata's
                    // rankTypeGroupSearch; with no match the rank counts only in the catch-all
                    // group.
                    for (WhiteLabelSettingResponse.ActionStatRankType actionStatRankType : listActionStatRankTypeInWhiteLabel) {
                        if (actionStatRankType.rankType.equals(metaData.getRankTypeGroupSearch())) {
                            acionStatRankType = actionStatRankType;
                            break;
                        }
                    }

                    // Change CERTAIN RANK TYPES GROUP THAT IS in WhiteLabel

                    if (acionStatRankType != null) {

                        // 1) mark this rank type as used
                        clonedWLActionStatRankTypes.remove(acionStatRankType);

                        // 2) setup data for categories in the white label rank type
                        String groupName = leaderboardResponse.getRankType();
                        // Same row-and-total accumulation as the catch-all group, under this rank
                        // type's key, so one rank is counted in both groups.
                        if (!mapActionStatGroup.containsKey(acionStatRankType.rankType)) {
                            ActionStatsGroupModel model = new ActionStatsGroupModel();
                            model.order = acionStatRankType.order;
                            model.title = acionStatRankType.rankTypeDisplayName;
                            model.iconFilename = acionStatRankType.rankTypeIcon;
                            model.imgFilename = acionStatRankType.rankTypeBanner;
                            mapActionStatGroup.put(acionStatRankType.rankType, model);
                        }

                        ActionStatsResponse.UserActionStat userActionStat = new ActionStatsResponse.UserActionStat();
                        userActionStat.categoryId = rankResponse.getAssociatedLeaderboard().getLeaderboardId();
                        userActionStat.title = acionStatRankType.rankTypeDisplayName;
                        userActionStat.iconFilename = acionStatRankType.rankTypeIcon;
                        userActionStat.imgFilename = acionStatRankType.rankTypeBanner;
                        userActionStat.totalAction = rankResponse.getScoreValue();
                        userActionStat.group = groupName;
                        // Missing display fields skip only this rank's specific-group step; the
                        // catch-all step has already been applied.
                        if (TextUtils.isEmpty(userActionStat.title) || TextUtils.isEmpty(userActionStat.iconFilename) ||
                                TextUtils.isEmpty(userActionStat.imgFilename)) {
                            continue;
                        }

                        ActionStatsGroupModel model = mapActionStatGroup.get(acionStatRankType.rankType);
                        if (model != null) {
                            boolean isUpateTotal = false;
                            for (ActionStatsResponse.UserActionStat item : model.userActionStats) {
                                if (item.group.equals(groupName)) {
                                    isUpateTotal = true;
                                    item.totalAction += rankResponse.getScoreValue();
                                    break;
                                }
                            }
                            if (!isUpateTotal) {
                                model.userActionStats.add(userActionStat);
                            }
                            // The specific group's total grows by the same score added to its row.
                            model.totalAction += rankResponse.getScoreValue();

                        }
                    }

                }
            }
        }

        // Add the rank types enabled in WhiteLabel that no category of the user has yet
        for (WhiteLabelSettingResponse.ActionStatRankType item : clonedWLActionStatRankTypes) {
            // Each unmatched rank type gets a placeholder row: category id -1, zero total, and its
            // own rank type as the row name.
            ActionStatsResponse.UserActionStat userActionStat = new ActionStatsResponse.UserActionStat();
            userActionStat.categoryId = -1;
            userActionStat.title = item.rankTypeDisplayName;
            userActionStat.iconFilename = item.rankTypeIcon;
            userActionStat.imgFilename = item.rankTypeBanner;
            userActionStat.totalAction = 0;
            userActionStat.group = item.rankType;

            if (!mapActionStatGroup.containsKey(item.rankType)) {
                ActionStatsGroupModel model = new ActionStatsGroupModel();
                model.order = item.order;
                model.title = item.rankTypeDisplayName;
                model.iconFilename = item.rankTypeIcon;
                model.imgFilename = item.rankTypeBanner;
                mapActionStatGroup.put(item.rankType, model);
            }
            ActionStatsGroupModel model = mapActionStatGroup.get(item.rankType);
            if (model != null) {
                model.userActionStats.add(userActionStat);
                // The group total is set to 0 after the placeholder row is added.
                model.totalAction = 0;
            }
        }

        // Convert to list
        List<ActionStatsGroupModel> groups = new ArrayList<>();
        // HashMap iteration order is unspecified, so the groups are sorted afterwards; groups with
        // equal order keep that unspecified order.
        for (String key : mapActionStatGroup.keySet()) {
            ActionStatsGroupModel item = mapActionStatGroup.get(key);
            if (item != null) {
                groups.add(item);
            }
        }
        /**
         *  Sort groups by order
         */
        Collections.sort(groups, (actionStatsGroup1, actionStatsGroup2) -> {
            // Ascending by order; the result matches Integer.compare(a, b).
            int a = actionStatsGroup1.order;
            int b = actionStatsGroup2.order;

            if (a < b) return -1;
            return (a == b) ? 0 : 1;

        });

        // take(4) keeps the first four sorted groups. Fewer groups are returned as they are, and
        // no groups gives an empty list, because toList emits a list even for an empty source.
        return Observable.from(groups).take(4).toList().toBlocking().first();
    }


    /**
     * Makes one task per rank that has an associated leaderboard and skips the rest. Title and id
     * come from the leaderboard, and the image from its icon's cover URL when an icon exists.
     * completions take the rank's count value as points and its score value as count.
     */
    public static List<Task> toUserActionStatTask(RankPersonalFullResponse response) {
        List<Task> tasks = new ArrayList<>();
        for (RankResponse rankResponse : response.getRankings()) {
            LeaderboardResponse leaderboardResponse = rankResponse.getAssociatedLeaderboard();
            Task task = new Task();
            if (leaderboardResponse != null) {
                task.title = leaderboardResponse.getTitle();
                task.id = leaderboardResponse.getLeaderboardId();

                if (leaderboardResponse.getIconAsset() != null) {
                    task.imageName = leaderboardResponse.getIconAsset().getCoverURL();
                }

                Task.Completions completions = new Task.Completions();
                completions.points = rankResponse.getCountValue();
                completions.count = rankResponse.getScoreValue();
                task.completions = completions;

                tasks.add(task);
            }
        }

        return tasks;
    }


    /**
     * Builds the spotlight card for a profile from white label spotlight settings. Identity and
     * images come from the profile through toUserEntity, and the link URL is routed by the link's
     * kind. One score is added only when a rank response is given; otherwise scores stay unset.
     */
    public static SpotlightModel toSpotlightModel(final WhiteLabelSettingResponse.SpotlightResponseV2 spotlight, final ProfileResponse profileResponse, final com.altazo.sdk.responses.SummaryRankResponse rankResponse) {
        UserEntity userEntity = AltazoProxy.toUserEntity(profileResponse);

        SpotlightModel spotlightModel = new SpotlightModel();
        spotlightModel.setEntityId(userEntity.user_id);
        spotlightModel.setEntityName(profileResponse.getProfileInfo().getDisplay());
        spotlightModel.setActionTitle(spotlight.linkto.title);
        // Each URL is set only when linkto reports that kind of link; otherwise it is null.
        spotlightModel.setExternalUrl(spotlight.linkto.isExternalLink() ? spotlight.linkto_url : null);
        spotlightModel.setInternalUrl(spotlight.linkto.isInternalLink() ? spotlight.linkto_url : null);
        spotlightModel.setLinkto_headers(spotlight.linkto_headers);
        // A null rich text flag means plain text.
        spotlightModel.setHtmlFormat(spotlight.isDisplayRichText == null ? false : spotlight.isDisplayRichText);
        spotlightModel.setDescription(spotlight.rich_text);
        spotlightModel.setImageName(userEntity.image_name);
        spotlightModel.setImageNameLarge(userEntity.image_name_large);
        spotlightModel.setImageNameMed(userEntity.image_name_med);
        spotlightModel.setImageNameSmall(userEntity.image_name_small);
        spotlightModel.setImagePath(userEntity.image_path);
        // The score title shows the user's first name from the profile.
        spotlightModel.setScoreTitle(userEntity.first_name);
        spotlightModel.setSponsorImageName(spotlight.sponsor_name);
        spotlightModel.setSponsorImagePath(spotlight.sponsor_path);
        spotlightModel.setTitle(spotlight.title());
        if (rankResponse != null) {
            String scoreType = spotlight.spotlight_score_type;
            // The single score is the rank's count value as text, labeled with the spotlight's
            // score type.
            String scoreValue = rankResponse.getCountValue().toString();
            List<StatScore> statScores = new ArrayList<>();
            statScores.add(new StatScore(scoreType, scoreValue));
            spotlightModel.setScores(statScores);
        }
        return spotlightModel;
    }


    /**
     * One TComment per note, in input order; a null list throws.
     */
    public static List<TComment.Comment> toTCommentList(List<NoteFullResponse> notes) {
        List<TComment.Comment> tCommentList = new ArrayList<>();
        for (NoteFullResponse note : notes) {
            tCommentList.add(toTComment(note));
        }

        return tCommentList;
    }


    /**
     * Unlike the other comment converters, the timestamp here is a formatted string: the created
     * date is read as epoch milliseconds and formatted with server format 2.
     */
    public static TComment.Comment toTComment(NoteFullResponse noteFullResponse) {
        TComment.Comment tComment = new TComment.Comment();
        tComment.active = true;
        tComment.bad_flagged_by_me = noteFullResponse.hasFlagsExceedThreshold();
        tComment.id = noteFullResponse.getNoteId().toString();
        tComment.text = noteFullResponse.getComment();
        tComment.user = toTCommentUser(noteFullResponse.getOwner());
        tComment.timestamp = DateUtils.dateToString(new Date(noteFullResponse.getCreatedDate()), DateUtils.DATE_TIME_SERVER_FORMAT_2);
        tComment.metadata = noteFullResponse.getMetaData();

        return tComment;
    }


    /**
     * Same name splitting and default fields as toPost2User, but ids are strings and all four
     * image names share the profile image.
     */
    public static TComment.User toTCommentUser(AccountShortResponse accountShortResponse) {
        TComment.User tcommentUser = new TComment.User();
        tcommentUser.id = accountShortResponse.getAccountId().toString();
        tcommentUser.user_id = tcommentUser.id;

        String[] displayNameArr = accountShortResponse.getDisplay().split(" ");
        if (displayNameArr.length > 0) {
            tcommentUser.first_name = displayNameArr[0];
        }
        if (displayNameArr.length > 1) {
            tcommentUser.last_name = displayNameArr[1];
        }
        // the remaining words belong to the last name, joined with spaces
        if (displayNameArr.length > 2) {
            for (int i = 2; i < displayNameArr.length; i++) {
                tcommentUser.last_name = tcommentUser.last_name + " " + displayNameArr[i];
            }
        }
        tcommentUser.image_path = null;
        tcommentUser.image_name_med = tcommentUser.image_name_small = tcommentUser.image_name_large = tcommentUser.image_name = accountShortResponse.getProfileImage();
        tcommentUser.email = accountShortResponse.getContactEmail();
        tcommentUser.location = accountShortResponse.getLocationDisplay();
        tcommentUser.gender = accountShortResponse.getGender() == AudienceGender.FEMALE ? 0 : 1;
        tcommentUser.bio = "";
        tcommentUser.block_invites = false;
        tcommentUser.city = "";
        tcommentUser.state = "";
        tcommentUser.country = "";
        tcommentUser.timezone = "";
        tcommentUser.generation = "";
        tcommentUser.language = "";
        tcommentUser.phone = "";
        tcommentUser.ripples = 0;
        tcommentUser.shares = 0;
        tcommentUser.sign_ups = 0;
        tcommentUser.verified = accountShortResponse.getVerifiedUser() != null ? accountShortResponse.getVerifiedUser() : false;
        tcommentUser.user_handle = accountShortResponse.getPersonalAudienceName();
        tcommentUser.user_handle_id = accountShortResponse.getPersonalAudienceId().toString();

        return tcommentUser;
    }


    /**
     * Converts each category into a training level with the same hide_header flag.
     */
    public static Collection<? extends TrainingResponse.Level> toTrainingLevels(List<CategoryResponse> categories, boolean hide_header) {
        List<TrainingResponse.Level> levels = new ArrayList<>();
        for (CategoryResponse category : categories) {
            levels.add(toTrainingLevel(category, hide_header));
        }
        return levels;
    }


    /**
     * Parse-or-null into TrainingCategoryMetaData, shared by both toTrainingLevel overloads.
     */
    public static TrainingCategoryMetaData toTrainingCategoryMetaData(String metaData, long categoryId) {
        try {
            TrainingCategoryMetaData trainingCategoryMetaData = Altazo.getInstance().getGson().fromJson(metaData, TrainingCategoryMetaData.class);
            return trainingCategoryMetaData;
        } catch (Exception ex) {
            LogCat.e(TAG, "Failed to parse training category metaData, categoryId: " + categoryId, ex);
        }
        return null;
    }


    /**
     * Builds a training level from a category. Metadata gives order, images, status, and lock and
     * visibility evaluated for the logged-in user. Id, hashkey, name, title and summary come from
     * the category. Tiers start empty, and every hide flag except hide_header is false.
     */
    public static TrainingResponse.Level toTrainingLevel(CategoryResponse category, boolean hide_header) {
        TrainingResponse.Level level = new TrainingResponse.Level();
        TrainingCategoryMetaData trainingCategoryMetaData = toTrainingCategoryMetaData(category.getMetaData(), category.getCategoryId());
        if (trainingCategoryMetaData != null) {
            // getOrder has toString called on it, so parsed metadata must include an order.
            level.order = trainingCategoryMetaData.getOrder().toString();
            level.image_name = trainingCategoryMetaData.getImage_name();
            level.image_name_large = trainingCategoryMetaData.getImage_name_large();
            // For a GIF the large image is reused for medium and small.
            if (Utils.isGif(trainingCategoryMetaData.getImage_name_large())) {
                level.image_name_med = trainingCategoryMetaData.getImage_name_large();
                level.image_name_small = trainingCategoryMetaData.getImage_name_large();
            } else {
                level.image_name_med = trainingCategoryMetaData.getImage_name_med();
                level.image_name_small = trainingCategoryMetaData.getImage_name_small();
            }
            level.access_filter_operator = trainingCategoryMetaData.getAccess_filter_operator();
            level.access_tag_ids = trainingCategoryMetaData.getAccess_tag_ids();
            // Access is evaluated for the logged-in user, and locked mirrors the result.
            level.access_locked = isAccessLocked(trainingCategoryMetaData.getAccess_locked(), trainingCategoryMetaData.getAccess_tag_ids(), trainingCategoryMetaData.getAccess_filter_operator());
            level.locked = level.access_locked;
            level.image_offset = trainingCategoryMetaData.getImage_offset();
            // image_path is an empty string here, not null.
            level.image_path = "";
            level.image_vrad = trainingCategoryMetaData.getImage_vrad();
            level.is_dark = trainingCategoryMetaData.getIs_dark();
            level.is_published = trainingCategoryMetaData.getIs_published();
            level.lock_option = trainingCategoryMetaData.getLock_option();
            level.type = trainingCategoryMetaData.getType();
            level.visibility_filter_operator = trainingCategoryMetaData.getVisibility_filter_operator();
            level.visibility_tag_ids = trainingCategoryMetaData.getVisibility_tag_ids();
            level.visibility_show = isVisibilityShow(trainingCategoryMetaData.getVisibility_show(), trainingCategoryMetaData.getVisibility_tag_ids(), trainingCategoryMetaData.getVisibility_filter_operator());
            level.active = trainingCategoryMetaData.getActive();
        }

        // An empty or missing metadata image falls back to the category's asset (when it has one)
        // for all four sizes. This replaces any medium and small names taken from metadata.
        if (TextUtils.isEmpty(level.image_name) && category.getAsset() != null) {
            level.image_name = category.getAsset().getFullURLOrSmaller();
            level.image_name_large = category.getAsset().getFullURLOrSmaller();
            level.image_name_med = getMediumImageUrl(category.getAsset());
            level.image_name_small = getSmallImageUrl(category.getAsset());
        }
        // id and hashkey are both the category id in decimal.
        level.id = category.getCategoryId().toString();
        level.hashkey = category.getCategoryId().toString();
        level.name = category.getName();
        level.rating = "";
        level.summary = category.getDescription();
        level.tiers = new ArrayList<>();
        level.title = category.getName();
        // Only hide_header comes from the caller; hide_title, hide_follows and content_locked are
        // fixed to false.
        level.hide_header = hide_header;
        level.hide_title = false;
        level.hide_follows = false;
        level.content_locked = false;

        return level;
    }


    /**
     * Album form of the same conversion: the album's id, title and description take the place of
     * the category fields, and the image fallback uses the album's cover asset, which must be
     * present.
     */
    public static TrainingResponse.Level toTrainingLevel(AlbumFullResponse album, boolean hide_header) {
        TrainingResponse.Level level = new TrainingResponse.Level();
        TrainingCategoryMetaData trainingCategoryMetaData = toTrainingCategoryMetaData(album.getMetaData(), album.getAlbumId());
        if (trainingCategoryMetaData != null) {
            level.order = trainingCategoryMetaData.getOrder().toString();
            level.image_name = trainingCategoryMetaData.getImage_name();
            level.image_name_large = trainingCategoryMetaData.getImage_name_large();
            if (Utils.isGif(trainingCategoryMetaData.getImage_name_large())) {
                level.image_name_med = trainingCategoryMetaData.getImage_name_large();
                level.image_name_small = trainingCategoryMetaData.getImage_name_large();
            } else {
                level.image_name_med = trainingCategoryMetaData.getImage_name_med();
                level.image_name_small = trainingCategoryMetaData.getImage_name_small();
            }
            level.access_filter_operator = trainingCategoryMetaData.getAccess_filter_operator();
            level.access_tag_ids = trainingCategoryMetaData.getAccess_tag_ids();
            level.access_locked = isAccessLocked(trainingCategoryMetaData.getAccess_locked(), trainingCategoryMetaData.getAccess_tag_ids(), trainingCategoryMetaData.getAccess_filter_operator());
            level.locked = level.access_locked;
            level.image_offset = trainingCategoryMetaData.getImage_offset();
            level.image_path = "";
            level.image_vrad = trainingCategoryMetaData.getImage_vrad();
            level.is_dark = trainingCategoryMetaData.getIs_dark();
            level.is_published = trainingCategoryMetaData.getIs_published();
            level.lock_option = trainingCategoryMetaData.getLock_option();
            level.type = trainingCategoryMetaData.getType();
            level.visibility_filter_operator = trainingCategoryMetaData.getVisibility_filter_operator();
            level.visibility_tag_ids = trainingCategoryMetaData.getVisibility_tag_ids();
            level.visibility_show = isVisibilityShow(trainingCategoryMetaData.getVisibility_show(), trainingCategoryMetaData.getVisibility_tag_ids(), trainingCategoryMetaData.getVisibility_filter_operator());
            level.active = trainingCategoryMetaData.getActive();
        }

        // An empty or missing metadata image takes all four sizes from the cover asset, replacing
        // any medium and small names taken from metadata.
        if (TextUtils.isEmpty(level.image_name)) {
            level.image_name = album.getCoverAsset().getFullURLOrSmaller();
            level.image_name_large = album.getCoverAsset().getFullURLOrSmaller();
            level.image_name_med = getMediumImageUrl(album.getCoverAsset());
            level.image_name_small = getSmallImageUrl(album.getCoverAsset());
        }
        level.id = album.getAlbumId().toString();
        level.hashkey = album.getAlbumId().toString();
        level.name = album.getTitle();
        level.rating = "";
        level.summary = album.getDescription();
        level.tiers = new ArrayList<>();
        level.title = album.getTitle();
        level.hide_header = hide_header;
        level.hide_title = false;
        level.hide_follows = false;
        level.content_locked = false;

        return level;
    }


    /**
     * Parse-or-null into TrainingAlbumMetaData; a null result leaves the tier's metadata fields at
     * their defaults.
     */
    public static TrainingAlbumMetaData toTrainingAlbumMetaData(String metaData, long albumId) {
        try {
            TrainingAlbumMetaData trainingAlbumMetaData = Altazo.getInstance().getGson().fromJson(metaData, TrainingAlbumMetaData.class);
            return trainingAlbumMetaData;
        } catch (Exception ex) {
            LogCat.e(TAG, "Failed to parse training metaData, albumId: " + albumId, ex);
        }
        return null;
    }


    /**
     * Builds a training tier under the given level id from an album and its training metadata. The
     * order prefers the metadata rank, then its order, and defaults to "0"; with rank unset and
     * order 4 the result is "4". Completed posts start at 0 and the post list is the metadata's
     * album ids.
     */
    public static TrainingResponse.Tier toTrainingTier(String levelId, AlbumFullResponse album) {
        TrainingAlbumMetaData metaData = toTrainingAlbumMetaData(album.getMetaData(), album.getAlbumId());
        TrainingResponse.Tier tier = new TrainingResponse.Tier();
        if (metaData != null) {
            tier.access_filter_operator = metaData.access_filter_operator;
            tier.access_tag_ids = metaData.access_tag_ids;
            tier.access_locked = isAccessLocked(metaData.access_locked, metaData.access_tag_ids,
                    metaData.access_filter_operator);
            tier.locked = tier.access_locked;
            tier.experience = metaData.experience;
            tier.image_offset = metaData.image_offset;
            tier.image_vrad = metaData.image_vrad;
            tier.is_dark = metaData.is_dark;
            tier.is_published = metaData.is_published;
            tier.price = metaData.price;
            // getAlbumIds must be non-null; its size is the tier's post count.
            tier.total_posts_count = metaData.getAlbumIds().size();
            tier.posts = metaData.getAlbumIds();
            tier.visibility_filter_operator = metaData.visibility_filter_operator;
            tier.visibility_tag_ids = metaData.visibility_tag_ids;
            tier.visibility_show = isVisibilityShow(metaData.visibility_show, metaData.visibility_tag_ids,
                    metaData.visibility_filter_operator);
            if (metaData.isRankSet()) {
                tier.order = metaData.getRank().toString();
            } else if (metaData.isOrderSet()) {
                tier.order = metaData.order.toString();
            } else {
                tier.order = "0";
            }
            tier.hide_header = metaData.hide_header;
            tier.hide_title = metaData.hide_title;
            tier.hide_follows = metaData.hide_follows;
        }

        tier.content_locked = isAlbumContentLocked(album);
        tier.active = true;
        // Authors start as an empty list, and tier_setting below as a fresh object.
        tier.authors = new ArrayList<>();
        tier.comment_count = album.getCommentsCount();
        tier.completed_posts_count = 0;
        // hashkey and id are both the album id in decimal.
        tier.hashkey = album.getAlbumId().toString();
        tier.id = album.getAlbumId().toString();
        tier.image_name = tier.image_name_large = album.getCoverAsset().getFullURLOrSmaller();
        tier.image_name_med = getMediumImageUrl(album.getCoverAsset());
        tier.image_name_small = getSmallImageUrl(album.getCoverAsset());
        tier.image_path = null;
        tier.levelId = levelId;
        tier.like_count = album.getLikeCount();
        tier.purchased = false;
        tier.summary = album.getDescription();
        tier.tier_setting = new TrainingResponse.TierSetting();
        tier.title = album.getTitle();

        return tier;
    }


    /**
     * Assembles a training post detail from the converted post, its tier and level, the source
     * album and prepared contents. Each part may be null and then leaves its own fields unset.
     * Without a level a default level marked published and visible is used.
     */
    public static TrainingPostDetail toTrainingTierPostDetail(TrainingResponse.Level level, TrainingResponse.Tier tier,
                                                              TierPost.Post posts,
                                                              final AlbumFullResponse album,
                                                              final List<TrainingPostDetail.Content> contents) {
        TrainingPostDetail postDetail = new TrainingPostDetail();
        if (posts != null) {
            postDetail.access_filter_operator = posts.access_filter_operator;
            postDetail.access_locked = posts.access_locked;
            postDetail.content_locked = posts.content_locked;
            postDetail.access_tag_ids = posts.access_tag_ids;
            postDetail.authors = toTrainingPostAuthors(posts.authors);
            postDetail.completed = posts.completed;
            postDetail.comment_count = posts.comment_count;
            postDetail.has_comments = posts.has_comments;
            postDetail.hashkey = posts.hashkey;
            postDetail.id = posts.id;
            postDetail.image_name = posts.image_name;
            postDetail.image_name_large = posts.image_name_large;
            postDetail.image_name_med = posts.image_name_med;
            postDetail.image_name_small = posts.image_name_small;
            postDetail.image_offset = posts.image_offset;
            postDetail.is_dark = posts.is_dark;
            postDetail.is_published = posts.is_published;
            postDetail.is_used_to_published = posts.is_used_to_published;
            postDetail.like_count = posts.like_count;
            postDetail.liked = posts.liked;
            postDetail.locked = posts.locked;
            postDetail.opened = posts.opened;
            // order and rating are stored as text in TierPost.Post and parsed back with
            // Integer.parseInt, so both must hold integers; toTrainingTierPost writes them that
            // way when its metadata parses.
            postDetail.order = Integer.parseInt(posts.order);
            postDetail.price = posts.price;
            postDetail.rating = Integer.parseInt(posts.rating);
            postDetail.summary = posts.summary;
            postDetail.title = posts.title;
            postDetail.total_comments = posts.total_comments;
            postDetail.total_likes = posts.total_likes;
            postDetail.visibility_filter_operator = posts.visibility_filter_operator;
            postDetail.visibility_show = posts.visibility_show;
            postDetail.visibility_tag_ids = posts.visibility_tag_ids;
            postDetail.coverAssetId = posts.coverAssetId;
            postDetail.coverAttachedMediaType = posts.coverAttachedMediaType;
            postDetail.coverMediaType = posts.coverMediaType;
            postDetail.attachedMediaUrl = posts.attachedMediaUrl;
            postDetail.badgeTags = posts.badgeTags;
            postDetail.albumRankType = posts.albumRankType;
            postDetail.leaderboardViewedRankType = posts.leaderboardViewedRankType;
            postDetail.leaderboardCompletedRankType = posts.leaderboardCompletedRankType;
            postDetail.likingAlbumTypeId = posts.likingAlbumTypeId;
            postDetail.sharingAlbumTypeId = posts.sharingAlbumTypeId;
            postDetail.followingAlbumTypeId = posts.followingAlbumTypeId;
            postDetail.commentingAlbumTypeId = posts.commentingAlbumTypeId;
            postDetail.completedAlbumTypeId = posts.completedAlbumTypeId;
            postDetail.hide_header = posts.hide_header;
            postDetail.hide_title = posts.hide_title;
            postDetail.hide_follows = posts.hide_follows;
            postDetail.bad_flagged_by_me = posts.bad_flagged_by_me;
            postDetail.albumAudienceId = posts.albumAudienceId;
            postDetail.cta_linkto = posts.cta_linkto;
        }
        if (tier != null) {
            // active follows the tier rather than the post.
            postDetail.active = tier.active;
            postDetail.tier = toTrainingDetailTier(tier);
        }
        // Editing is never allowed from this detail.
        postDetail.can_edit_post = false;
        if (level != null) {
            postDetail.level = toTrainingDetailLevel(level);
        } else {
            postDetail.level = new TrainingPostDetail.Level();
            postDetail.level.is_published = true;
            postDetail.level.visibility_show = true;
        }
        if (album != null) {
            // Comments come straight from the album's notes, not from the post.
            postDetail.comments = toTrainingPostDetailComments(album.getComments());
            postDetail.shares_count = album.getSharedCount();
            // getDateCreated is read as a long and converted with server format 2.
            postDetail.timestamp = DateUtils.convertTimestampToDate(album.getDateCreated().longValue(),
                    DateUtils.DATE_TIME_SERVER_FORMAT_2);
        }
        if (contents != null) {
            postDetail.contents = contents;
            // total_contents is the number of prepared contents.
            postDetail.total_contents = contents.size();
        }
        postDetail.image_path = null;
        postDetail.modified = "";
        return postDetail;
    }


    /**
     * Null or empty notes give an empty list; otherwise there is one comment per note, in order.
     */
    private static List<TrainingPostDetail.Comment> toTrainingPostDetailComments(List<NoteFullResponse> comments) {
        List<TrainingPostDetail.Comment> items = new ArrayList<>();
        if (comments != null && comments.size() > 0) {
            for (NoteFullResponse response : comments) {
                items.add(toTrainingPostDetailComment(response));
            }
        }
        return items;
    }


    /**
     * Comments here carry a string id and an owner converted by toTrainingPostDetailUser.
     */
    private static TrainingPostDetail.Comment toTrainingPostDetailComment(NoteFullResponse response) {
        TrainingPostDetail.Comment comment = new TrainingPostDetail.Comment();
        comment.active = true;
        comment.bad_flagged_by_me = response.hasFlagsExceedThreshold();
        comment.id = response.getNoteId().toString();
        comment.text = response.getComment();
        comment.timestamp = DateUtils.convertTimestampToDate(response.getCreatedDate().longValue(),
                DateUtils.DATE_TIME_SERVER_FORMAT_2);
        comment.user = toTrainingPostDetailUser(response.getOwner());
        comment.metadata = response.getMetaData();
        return comment;
    }


    /**
     * Same name splitting and default fields as toPost2User, with string ids; a null verified flag
     * becomes false.
     */
    private static TrainingPostDetail.User toTrainingPostDetailUser(AccountShortResponse owner) {
        TrainingPostDetail.User user = new TrainingPostDetail.User();
        user.id = owner.getAccountId().toString();
        user.user_id = owner.getAccountId().toString();

        String[] names = owner.getDisplay().split(" ");
        if (names.length > 0) {
            user.first_name = names[0];
        }
        if (names.length > 1) {
            user.last_name = names[1];
        }
        if (names.length > 2) {
            for (int i = 2; i < names.length; i++) {
                user.last_name = user.last_name + " " + names[i];
            }
        }
        user.image_path = null;
        user.image_name_small = user.image_name_med = user.image_name_large = user.image_name = owner.getProfileImage();
        user.email = owner.getContactEmail();
        user.location = owner.getLocationDisplay();
        user.gender = owner.getGender() == AudienceGender.FEMALE ? 0 : 1;
        user.bio = "";
        user.block_invites = false;
        user.city = "";
        user.state = "";
        user.country = "";
        user.timezone = "";
        user.generation = "";
        user.language = "";
        user.phone = "";
        user.ripples = 0;
        user.shares = 0;
        user.sign_ups = 0;
        user.verified = owner.getVerifiedUser() != null ? owner.getVerifiedUser() : false;
        user.user_handle = owner.getPersonalAudienceName();
        user.user_handle_id = owner.getPersonalAudienceId().toString();
        return user;
    }


    /**
     * Copies only the fields the post detail shows for its level.
     */
    private static TrainingPostDetail.Level toTrainingDetailLevel(TrainingResponse.Level level) {
        TrainingPostDetail.Level postDetailLevel = new TrainingPostDetail.Level();
        postDetailLevel.is_published = level.is_published;
        postDetailLevel.visibility_show = level.visibility_show;
        postDetailLevel.hashkey = level.hashkey;
        postDetailLevel.id = level.id;
        postDetailLevel.title = level.title;
        return postDetailLevel;
    }


    /**
     * The tier id doubles as its hashkey.
     */
    private static TrainingPostDetail.Tier toTrainingDetailTier(TrainingResponse.Tier tier) {
        TrainingPostDetail.Tier tierPostDetail = new TrainingPostDetail.Tier();
        tierPostDetail.hashkey = tier.id;
        tierPostDetail.id = tier.id;
        tierPostDetail.is_published = tier.is_published;
        tierPostDetail.visibility_show = tier.visibility_show;
        tierPostDetail.title = tier.title;
        return tierPostDetail;
    }


    /**
     * Null or empty input gives an empty list; otherwise there is one author each, in order.
     */
    private static List<TrainingPostDetail.Author> toTrainingPostAuthors(List<TierPost.Author> authors) {
        List<TrainingPostDetail.Author> items = new ArrayList<>();
        if (authors != null && authors.size() > 0) {
            for (TierPost.Author author : authors) {
                items.add(toTrainingPostAuthor(author));
            }
        }
        return items;
    }


    /**
     * bio is always emptied; the other author fields are copied.
     */
    private static TrainingPostDetail.Author toTrainingPostAuthor(TierPost.Author author) {
        TrainingPostDetail.Author trainingPostAuthor = new TrainingPostDetail.Author();
        trainingPostAuthor.bio = "";
        trainingPostAuthor.first_name = author.first_name;
        trainingPostAuthor.image_name = author.image_name;
        trainingPostAuthor.image_name_large = author.image_name_large;
        trainingPostAuthor.image_name_med = author.image_name_med;
        trainingPostAuthor.image_name_small = author.image_name_small;
        trainingPostAuthor.image_path = author.image_path;
        trainingPostAuthor.last_name = author.last_name;
        trainingPostAuthor.timezone = author.timezone;
        trainingPostAuthor.user_id = author.user_id;
        return trainingPostAuthor;
    }


    /**
     * Parse-or-null into TrainingTierPostContentMetaData; the asset id appears only in the failure
     * log.
     */
    public static TrainingTierPostContentMetaData toTrainingTierPostContentMetaData(String metaData, long assetId) {
        try {
            return Altazo.getInstance().getGson().fromJson(metaData, TrainingTierPostContentMetaData.class);
        } catch (Exception e) {
            LogCat.e(TAG, "Failed to parse training tier post asset metaData, asset id: " + assetId, e);
        }
        return null;
    }


    /**
     * Training counterpart of toPostDetailContent. The URL preference, the quiz, mission and text
     * typing and the TEXT default are the same, but the summary is always kept and no object id is
     * set.
     */
    public static TrainingPostDetail.Content toTrainingTierPostDetailContent(AssetResponse asset, TrainingResponse.Tier tier, TierPost.Post tierPost) {
        TrainingTierPostContentMetaData metaData = toTrainingTierPostContentMetaData(asset.getMetaData(), asset.getAssetId());
        TrainingPostDetail.Content content = new TrainingPostDetail.Content();
        // The large and default file names take the asset's full-or-smaller URL; medium and small
        // come from the size helpers.
        content.file_name = content.file_name_large = asset.getFullURLOrSmaller();
        content.file_name_med = getMediumImageUrl(asset);
        content.file_name_small = getSmallImageUrl(asset);
        content.file_path = null;
        content.id = asset.getAssetId().toString();
        if (metaData != null) {
            content.order = metaData.order;
            content.text = metaData.text;
            content.active = metaData.active;
            content.visibility_filter_operator = metaData.visibility_filter_operator;
            content.visibility_tag_ids = metaData.visibility_tag_ids;
            content.visibility_show = metaData.visibility_show;
            content.liked = metaData.liked;
            content.like_count = metaData.like_count;
            content.hashkey = metaData.hashkey;
            content.linkto = metaData.linkto;
            content.percent_complete = metaData.percent_complete;
            content.summary = metaData.summary;

            // Without an asset URL, fall back to the file names stored in the metadata
            if (TextUtils.isEmpty(content.file_name)) {
                content.file_path = metaData.file_path;
                content.file_name = metaData.file_name;
                content.file_name_large = metaData.file_name_large;
                if (Utils.isGif(content.file_name_large)) {
                    // A GIF uses its large URL for the medium and small sizes too
                    content.file_name_med = metaData.file_name_large;
                    content.file_name_small = metaData.file_name_large;
                } else {
                    content.file_name_med = metaData.file_name_med;
                    content.file_name_small = metaData.file_name_small;
                }
            }

            // A quiz takes precedence over the content type: any question id other than null or -1
            // makes this a quiz, with the question title as text.
            if (metaData.questionId != null
                    && metaData.questionId != -1) {
                content.text = metaData.questionTitle;
                content.content_id = metaData.questionId;
                content.content_type_id = PostContentType.QUIZ.toString();
            } else {
                // MISSION is matched by comparing the text forms of the type ids.
                if (PostContentType.MISSION.toString().equals(
                        String.valueOf(metaData.content_type_id))){
                    content.missionWidgetMetadata = metaData.missionMetaData;
                    content.content_type_id = PostContentType.MISSION.toString();
                } else {
                    content.text = metaData.text;
                    content.content_type_id = Integer.toString(metaData.content_type_id);
                }
            }
        }
        // With no metadata the content defaults to TEXT.
        if (content.content_type_id == null) {
            content.content_type_id = PostContentType.TEXT.toString();
        }
        // file_name is never left null.
        if (content.file_name == null) {
            content.file_name = "";
        }
        return content;
    }


    /**
     * Parse-or-null into TrainingTierAlbumMetaData; the album id appears only in the failure log.
     */
    public static TrainingTierAlbumMetaData toTrainingTierAlbumMetaData(String metaData, long albumId) {
        try {
            return Altazo.getInstance().getGson().fromJson(metaData, TrainingTierAlbumMetaData.class);
        } catch (Exception e) {
            LogCat.e(TAG, "Failed to parse training tier album metaData. AlbumId: " + albumId, e);
        }
        return null;
    }


    /**
     * Builds a tier with its posts. The tier's own fields come from the album and the tier
     * metadata the caller already parsed, and each album in tierPost becomes a post through
     * toTrainingTierPost, in list order. tierAlbumMetaData is read directly, so it must be
     * non-null.
     */
    public static TierPost toTrainingTierPostObject(final List<AlbumFullResponse> tierPost,
                                                        final AlbumFullResponse albumFullResponse,
                                                        final TrainingTierAlbumMetaData tierAlbumMetaData) {
        TierPost tier = new TierPost();
        tier.experience = tierAlbumMetaData.experience;
        // Counts are stored as text here, so getCommentsCount and getLikeCount must be non-null.
        tier.comment_count = albumFullResponse.getCommentsCount().toString();
        tier.active = true;
        tier.access_tag_ids = tierAlbumMetaData.access_tag_ids;
        tier.access_filter_operator = tierAlbumMetaData.access_filter_operator;
        // Access is evaluated for the logged-in user, and locked mirrors the result.
        tier.access_locked = isAccessLocked(tierAlbumMetaData.access_locked, tierAlbumMetaData.access_tag_ids,
                tierAlbumMetaData.access_filter_operator);
        tier.locked = tier.access_locked;
        tier.content_locked = AltazoProxy.isAlbumContentLocked(albumFullResponse);
        tier.id = albumFullResponse.getAlbumId().toString();
        tier.image_name = tier.image_name_large = albumFullResponse.getCoverAsset().getFullURLOrSmaller();
        tier.image_name_med = getMediumImageUrl(albumFullResponse.getCoverAsset());
        tier.image_name_small = getSmallImageUrl(albumFullResponse.getCoverAsset());
        tier.image_offset = tierAlbumMetaData.image_offset;
        tier.image_path = null;
        tier.is_dark = tierAlbumMetaData.is_dark;
        tier.is_published = tierAlbumMetaData.is_published;
        tier.like_count = albumFullResponse.getLikeCount().toString();
        tier.permissions = new TierPost.Permissions();
        // Owner-only and permission-based rights follow the same split as the channel converters.
        tier.permissions.can_add_curator_author = albumFullResponse.getOwner().getAccountId().equals(UserDBEntity.loggedInId());
        tier.permissions.can_add_post = albumFullResponse.getUserPermissions().canAdd();
        tier.permissions.can_delete = albumFullResponse.getOwner().getAccountId().equals(UserDBEntity.loggedInId());
        tier.permissions.can_delete_post = albumFullResponse.getUserPermissions().canDelete();
        tier.permissions.can_edit = albumFullResponse.getUserPermissions().canWrite();
        tier.permissions.can_publish_post = albumFullResponse.getUserPermissions().canWrite();
        tier.summary = albumFullResponse.getDescription();
        tier.tier_setting = new TierPost.TierSetting();
        tier.title = albumFullResponse.getTitle();
        tier.visibility_filter_operator = tierAlbumMetaData.visibility_filter_operator;
        tier.visibility_tag_ids = tierAlbumMetaData.visibility_tag_ids;
        tier.visibility_show = isVisibilityShow(tierAlbumMetaData.visibility_show, tierAlbumMetaData.visibility_tag_ids,
                tierAlbumMetaData.visibility_filter_operator);
        tier.posts = new ArrayList<>();

        // tierPost must not be null.
        for (AlbumFullResponse postResponse : tierPost) {
            tier.posts.add(toTrainingTierPost(postResponse));
        }
        return tier;
    }


    /**
     * Uses a new Gson with the LinkToData type adapter registered, like toChannelAlbumMetaData,
     * and returns null on any failure.
     */
    public static TrainingTierPostAlbumMetaData toTrainingTierPostAlbumMetaData(String metaData, long albumId) {
        try {
            return new GsonBuilder().registerTypeAdapter(LinkToData.class, new LinkToData.LinkToDataTypeAdapter()).create().fromJson(metaData, TrainingTierPostAlbumMetaData.class);
        } catch (Exception e) {
            LogCat.e(TAG, "Failed to parse training tier post album metaData. AlbumId: " + albumId, e);
        }
        return null;
    }


    //  helper method to convert Album into training post
    public static TierPost.Post toTrainingTierPost(AlbumFullResponse album) {

        // Metadata fills order and rating as text, lock and visibility for the logged-in user, the
        // asset order and the rank-type and album-type ids. The album fills identity, images,
        // counters and the owner as sole author. Without metadata, order and rating stay unset.
        TrainingTierPostAlbumMetaData metaData = toTrainingTierPostAlbumMetaData(album.getMetaData(), album.getAlbumId());
        TierPost.Post post = new TierPost.Post();
        if (metaData != null) {
            post.image_vrad = metaData.image_vrad;
            // Order and rating become decimal text here and are parsed back in
            // toTrainingTierPostDetail.
            post.order = Integer.toString(metaData.order);
            post.price = metaData.price;
            post.rating = Integer.toString(metaData.rating);
            post.access_filter_operator = metaData.access_filter_operator;
            post.access_tag_ids = metaData.access_tag_ids;
            post.access_locked = AltazoProxy.isAccessLocked(metaData.access_locked, metaData.access_tag_ids, metaData.access_filter_operator);
            post.locked = post.access_locked;
            // contents holds the number of ordered assets, 0 when the order is absent.
            post.contents = metaData.getAssetsOrder() != null ? metaData.getAssetsOrder().size() : 0;
            post.image_offset = metaData.image_offset;
            post.is_dark = metaData.is_dark;
            post.is_published = metaData.is_published;
            post.is_used_to_published = metaData.is_used_to_publichsed;
            post.visibility_filter_operator = metaData.visibility_filter_operator;
            post.visibility_tag_ids = metaData.visibility_tag_ids;
            post.visibility_show = AltazoProxy.isVisibilityShow(metaData.visibility_show, metaData.visibility_tag_ids, metaData.visibility_filter_operator);
            post.assetsOrder = metaData.getAssetsOrder();
            post.badgeTags = metaData.badgeTags;
            post.albumRankType = metaData.albumRankType;
            post.leaderboardViewedRankType = metaData.leaderboardViewedRankType;
            post.leaderboardCompletedRankType = metaData.leaderboardCompletedRankType;
            post.likingAlbumTypeId = metaData.likingAlbumTypeId;
            post.sharingAlbumTypeId = metaData.sharingAlbumTypeId;
            post.followingAlbumTypeId = metaData.followingAlbumTypeId;
            post.commentingAlbumTypeId = metaData.commentingAlbumTypeId;
            post.completedAlbumTypeId = metaData.completedAlbumTypeId;
            post.hide_header = metaData.hide_header;
            post.hide_title = metaData.hide_title;
            post.hide_follows = metaData.hide_follows;
            post.albumAudienceId = metaData.albumAudienceId;
            post.cta_linkto = metaData.cta_linkto;
        }
        post.content_locked = AltazoProxy.isAlbumContentLocked(album);

        // The cover asset must be present; its id and URLs feed the post images.
        post.coverAssetId = album.getCoverAsset().getAssetId();
        post.authors = new ArrayList<>();
        // The owner, converted by toTrainingPostAuthor, is the sole author.
        post.authors.add(AltazoProxy.toTrainingPostAuthor(album.getOwner()));
        post.hashkey = album.getAlbumId().toString();
        post.image_name = post.image_name_large = album.getCoverAsset().getFullURLOrSmaller();
        post.image_name_med = AltazoProxy.getMediumImageUrl(album.getCoverAsset());
        post.image_name_small = AltazoProxy.getSmallImageUrl(album.getCoverAsset());
        post.image_path = null;
        post.purchased = false;
        post.summary = album.getDescription();
        post.title = album.getTitle();
        post.comment_count = album.getCommentsCount();
        post.completed = false;
        post.id = album.getAlbumId().toString();
        // has_comments is true exactly when the comment count is positive.
        post.has_comments = album.getCommentsCount() > 0;
        post.like_count = album.getLikeCount();
        post.opened = false;
        post.liked = album.hasLiked();
        post.total_likes = album.getLikeCount();
        post.total_comments = album.getCommentsCount();

        // Flagged when the threshold is met or the owner flagged or hid the album.
        post.bad_flagged_by_me = album.hasMetFlagThreshold() || album.hasOwnerFlaggedOrHidden();

        return post;
    }


   //helper method for Album owner
    private static TierPost.Author toTrainingPostAuthor(AccountShortResponse owner) {
        // Splits the display name like toPost2User: a single word leaves last_name null, and with
        // three or more words the extra words are appended to the second. timezone is null and all
        // four image names share the profile image.
        TierPost.Author author = new TierPost.Author();

        String[] nameParts = owner.getDisplay().split(" ");
        if (nameParts.length > 0) {
            author.first_name = nameParts[0];
        }
        if (nameParts.length > 1) {
            author.last_name = nameParts[1];
        }
        if (nameParts.length > 2) {
            for (int i = 2; i < nameParts.length; i++) {
                author.last_name +=  " " + nameParts[i];
            }
        }
        author.image_name_small = owner.getProfileImage();
        author.image_name_med = owner.getProfileImage();
        author.image_name_large = owner.getProfileImage();
        author.image_name = owner.getProfileImage();
        author.image_path = null;
        author.timezone = null;
        author.user_id = owner.getAccountId().toString();

        return author;
    }


    //helper method for Album comment user mapping
    public static PostCommentPresenter.MyComment.User toUser(AccountShortResponse owner) {
        // Builds a comment user with string ids, the usual name split and empty or zero defaults;
        // verification and handle fields are not set here.
        PostCommentPresenter.MyComment.User user = new PostCommentPresenter.MyComment.User();
        user.id = owner.getAccountId().toString();
        user.user_id = user.id;

        String[] nameParts = owner.getDisplay().split(" ");
        if (nameParts.length > 0) {
            user.first_name = nameParts[0];
        }
        if (nameParts.length > 1) {
            user.last_name = nameParts[1];
        }
        if (nameParts.length > 2) {
            for (int i = 2; i < nameParts.length; i++) {
                user.last_name +=  " " + nameParts[i];
            }
        }
        user.image_path = null;
        user.image_name_med = user.image_name_large = user.image_name_small = user.image_name = owner.getProfileImage();
        user.email = owner.getContactEmail();
        user.location = owner.getLocationDisplay();
        user.gender = owner.getGender() == AudienceGender.FEMALE ? 0 : 1;
        user.bio = "";
        user.block_invites = false;
        user.city = "";
        user.state = "";
        user.country = "";
        user.timezone = "";
        user.generation = "";
        user.language = "";
        user.phone = "";
        user.ripples = 0;
        user.shares = 0;
        user.sign_ups = 0;
        return user;
    }


    /**
     * Builds a local user record from an account summary. All five admin flags get the same value:
     * true for an EXECUTIVE account or when hasAppUserRole is true. canViewAllContent depends only
     * on the account type. Fields the summary lacks are set to empty strings, zeros or false. A
     * null owner gives null.
     */
    public static UserDBEntity toUserDBEntity(AccountShortResponse owner, boolean hasAppUserRole) {
        if (owner == null) return null;

        UserDBEntity user = new UserDBEntity();
        user.user_id = owner.getAccountId().toString();

        // Same first and last name split as toPost2User.
        String[] nameParts = owner.getDisplay().split(" ");
        if (nameParts.length > 0) {
            user.first_name = nameParts[0];
        }
        if (nameParts.length > 1) {
            user.last_name = nameParts[1];
        }
        if (nameParts.length > 2) {
            for (int i = 2; i < nameParts.length; i++) {
                user.last_name +=  " " + nameParts[i];
            }
        }
        user.image_name_small = owner.getProfileImage();
        user.image_name_med = owner.getProfileImage();
        user.image_name_large = owner.getProfileImage();
        user.image_name = owner.getProfileImage();
        user.email = owner.getContactEmail();
        user.location = owner.getLocationDisplay();
        // FEMALE maps to 0 and every other value to 1.
        user.gender = (owner.getGender() == AudienceGender.FEMALE) ? 0 : 1;
        user.isVerifiedUser = owner.getVerifiedUser();
        // The handle id is set only when a personal audience id exists.
        if (owner.getPersonalAudienceId() != null) user.userHandleId = owner.getPersonalAudienceId().toString();
        user.userHandle = owner.getPersonalAudienceName();

        // Example: a MEMBER account with hasAppUserRole true becomes admin in all five flags,
        // while canViewAllContent below stays false.
        Boolean isAdmin = owner.getAccountType().equals(AccountType.EXECUTIVE) || hasAppUserRole;
        user.isBEadmin = isAdmin.booleanValue();
        user.is_ca = isAdmin.booleanValue();
        user.is_sa = isAdmin.booleanValue();
        user.admin_world = isAdmin.booleanValue();
        user.admin_planet = isAdmin.booleanValue();

        user.canViewAllContent = AltazoProxy.canViewAllContent(owner.getAccountType());

        // Counters, training, referral, channel and privacy fields reset to empty strings and
        // zeros.
        user.ripples = "";
        user.shares = "";
        user.sign_ups = "";
        user.state = "";
        user.traning_tier_title = "";
        user.traning_tier_id = "";
        user.traning_post_id = "";
        user.traning_level_id = "";
        user.required_fill_tag = false;
        user.referId = "";
        user.refer_image_path = "";
        user.refer_last_name = "";
        user.refer_image_name = "";
        user.refer_first_name = "";
        user.generation = "";
        user.hashKey = "";
        // language is null here, while the ProfileResponse overload reads it from the app blob.
        user.language = null;
        user.allysian_dist_id = "";
        user.allysian_user_type = "";
        user.blocked = 0;
        user.blocked_me = 0;
        user.chanel_channel_id = "";
        user.chanel_post_id = "";
        user.chanel_post_title = "";
        user.show_location = 0;
        user.public_profile = 0;
        user.show_for_friends = 0;
        user.show_for_followers = 0;
        user.show_for_following = 0;
        user.show_for_group = 0;

        return user;

    }


    /**
     * Builds the local user record from a full profile and returns null for a null or invalid
     * profile. Contact, address and avatar come from nested profile objects, which must all be
     * present. Verified status, handle and app blob come from app info when it exists, and
     * language from the app blob.
     */
    public static UserDBEntity toUserDBEntity(ProfileResponse owner, boolean hasAppUserRole) {
        if (owner == null || !owner.isValid()) return null;

        UserDBEntity user = new UserDBEntity();
        user.user_id = owner.getProfileInfo().getAccountId().toString();
        user.bio = owner.getProfileInfo().getAboutUs();
        user.city = owner.getProfileInfo().getContact().getContactInfo().getAddress().getCity();
        user.country = owner.getProfileInfo().getContact().getContactInfo().getAddress().getCountry();
        user.country_code = owner.getProfileInfo().getContact().getContactInfo().getAddress().getCountryCode();
        user.email = owner.getProfileInfo().getContact().getContactInfo().getEmailAddress();
        if (owner.getAppInfo() != null) {
            // Verified status comes from app info and stays at its default without it.
            user.isVerifiedUser = owner.getAppInfo().getVerifiedUser();

        }
        user.first_name = owner.getProfileInfo().getContact().getFirstName();
        user.last_name = owner.getProfileInfo().getContact().getLastName();
        user.image_path = null;
        // Large and default image names use the avatar's full-or-smaller URL; medium and small go
        // through the size helpers.
        user.image_name = user.image_name_large = owner.getProfileInfo().getProfileAvatar().getFullURLOrSmaller();
        user.image_name_med = AltazoProxy.getMediumImageUrl(owner.getProfileInfo().getProfileAvatar());
        user.image_name_small = AltazoProxy.getSmallImageUrl(owner.getProfileInfo().getProfileAvatar());
        user.phone_number = owner.getProfileInfo().getContact().getContactInfo().getCellPhone();
        // A validated profile is marked FILLED and any other NOTFILLED; toProfileResponse maps
        // FILLED back to validated.
        user.userInfoStatus = owner.isValidated() ? UserInfoStatus.FILLED : UserInfoStatus.NOTFILLED;
        user.tags = owner.getAudienceIds();
        user.accountType = owner.getProfileInfo().getAccountTypeString();

        // Admin flags follow the same rule as the account summary overload: EXECUTIVE or an app
        // role.
        Boolean isAdmin = owner.getProfileInfo().getAccountType().equals(AccountType.EXECUTIVE) || hasAppUserRole;
        user.isBEadmin = isAdmin.booleanValue();
        user.is_ca = isAdmin.booleanValue();
        user.is_sa = isAdmin.booleanValue();
        user.admin_world = isAdmin.booleanValue();
        user.admin_planet = isAdmin.booleanValue();

        user.canViewAllContent = AltazoProxy.canViewAllContent(owner.getProfileInfo().getAccountType());

        // phone and phone_number hold the same cell phone value.
        user.phone = owner.getProfileInfo().getContact().getContactInfo().getCellPhone();
        // FEMALE maps to 1 and any other value to 0, matching toProfileResponse, which turns 0
        // back into MALE.
        user.gender = (owner.getProfileInfo().getGender() == AudienceGender.FEMALE) ? 1 : 0;
        user.location = owner.getProfileInfo().getLocationDisplay();
        // isFlagged comes from the profile's flag threshold.
        user.isFlagged = owner.isMetFlagThreshold();

        if (owner.getAppInfo() != null && owner.getAppInfo().getPersonalAudience() != null) {
            user.userHandleId = owner.getAppInfo().getPersonalAudience().getId().toString();
            user.userHandle = owner.getAppInfo().getPersonalAudience().getName();
        }

        //appblob
        if (owner.getAppInfo() != null && !TextUtils.isEmpty(owner.getAppInfo().getAppBlob())) {
            // The raw app blob is stored as well as the language read from it.
            user.appBlob = owner.getAppInfo().getAppBlob();
            // get language
            try {
                // Any failure reading the language, whether the blob yields no metadata or the
                // language has no value to read, leaves language null.
                user.language = AltazoProxy.toAppBlobMetaData(user.appBlob, owner.getProfileInfo().getAccountId()).getLanguage().code;
            } catch (Exception ex) {
                user.language = null;
            }
        }

        // Counters, training, referral, channel and privacy fields reset to empty strings and
        // zeros.
        user.ripples = "";
        user.shares = "";
        user.sign_ups = "";
        user.state = "";
        user.traning_tier_title = "";
        user.traning_tier_id = "";
        user.traning_post_id = "";
        user.traning_level_id = "";
        user.required_fill_tag = false;
        user.referId = "";
        user.refer_image_path = "";
        user.refer_last_name = "";
        user.refer_image_name = "";
        user.refer_first_name = "";
        user.generation = "";
        user.hashKey = "";
        user.allysian_dist_id = "";
        user.allysian_user_type = "";
        user.blocked = 0;
        user.blocked_me = 0;
        user.chanel_channel_id = "";
        user.chanel_post_id = "";
        user.chanel_post_title = "";
        user.show_location = 0;
        user.public_profile = 0;
        user.show_for_friends = 0;
        user.show_for_followers = 0;
        user.show_for_following = 0;
        user.show_for_group = 0;

        return user;
    }


    /**
     * Converts a stored user into a UserEntity. Ids come from getId, and all four image names take
     * the stored image_path. Every admin flag and canViewAllContent follow isAdmin(). The handle
     * fields are cleared.
     */
    public static UserEntity toUserEntity(UserDBEntity user) {
        UserEntity userEntity = new UserEntity();
        userEntity.id = user.getId();
        userEntity.user_id = user.getId().toString();
        userEntity.first_name = user.first_name;
        userEntity.last_name = user.last_name;
        userEntity.image_name_small = userEntity.image_name_med = userEntity.image_name_large = userEntity.image_name = user.image_path;
        userEntity.email = user.email;
        userEntity.is_verified_user = user.isVerifiedUser;
        userEntity.location = user.location;
        userEntity.gender = user.gender;
        userEntity.isBEadmin = user.isAdmin();
        userEntity.is_ca = user.isAdmin();
        userEntity.is_sa = user.isAdmin();
        userEntity.admin_world = user.isAdmin();
        userEntity.admin_planet = user.isAdmin();

        userEntity.canViewAllContent = user.isAdmin();

        userEntity.user_handle_id = null;
        userEntity.user_handle = null;
        userEntity.account_type = user.accountType;

        userEntity.appBlob = user.appBlob;

        return userEntity;
    }


    /**
     * Builds a user from an account summary with the usual name split. The admin flags and
     * canViewAllContent are true only for EXECUTIVE accounts, and the handle fields are left null.
     */
    public static UserEntity toUserEntity(AccountShortResponse user){
        UserEntity userEntity = new UserEntity();
        userEntity.id = user.getAccountId();
        userEntity.user_id = user.getAccountId().toString();
        String[] nameParts = user.getDisplay().split(" ");
        if (nameParts.length > 0) {
            userEntity.first_name = nameParts[0];
        }
        if (nameParts.length > 1) {
            userEntity.last_name = nameParts[1];
        }
        if (nameParts.length > 2) {
            for (int i = 2; i < nameParts.length; i++) {
                userEntity.last_name +=  " " + nameParts[i];
            }
        }

        userEntity.image_name_small = user.getProfileImage();
        userEntity.image_name_med = user.getProfileImage();
        userEntity.image_name_large = user.getProfileImage();
        userEntity.image_name = user.getProfileImage();
        userEntity.email = user.getContactEmail();
        userEntity.is_verified_user = user.getVerifiedUser();
        userEntity.location = user.getLocationDisplay();

        // FEMALE maps to 0 and every other value to 1.
        userEntity.gender = (user.getGender() == AudienceGender.FEMALE) ? 0 : 1;
        userEntity.is_verified_user = user.getVerifiedUser();
        userEntity.account_type = user.getAccountTypeString();

        userEntity.user_handle_id = null;
        userEntity.user_handle = null;

        Boolean isAdmin = user.getAccountType().equals(AccountType.EXECUTIVE);
        userEntity.isBEadmin = isAdmin.booleanValue();
        userEntity.is_ca = isAdmin.booleanValue();
        userEntity.is_sa = isAdmin.booleanValue();
        userEntity.admin_world = isAdmin.booleanValue();
        userEntity.admin_planet = isAdmin.booleanValue();
        userEntity.canViewAllContent = AltazoProxy.canViewAllContent(user.getAccountType());

        return userEntity;
    }

    /**
     * Builds a user from a connection. The ids are the connected account's, connection_id is the
     * connection's own id, and the blocked, friend and pending follow flags come from the
     * connection. Contact fields the connection lacks, gender included, are null.
     */
    public static UserEntity toUserEntity(ConnectionResponse user) {

        UserEntity userEntity = new UserEntity();

        String[] nameParts = user.getDisplay().split(" ");
        if (nameParts.length > 0) {
            userEntity.first_name = nameParts[0];
        }
        if (nameParts.length > 1) {
            userEntity.last_name = nameParts[1];
        }
        if (nameParts.length > 2) {
            for (int i = 2; i < nameParts.length; i++) {
                userEntity.last_name +=  " " + nameParts[i];
            }
        }
        // id is the other account's id, not the connection id.
        userEntity.id = user.getConnectionAccountId();
        userEntity.user_id = user.getConnectionAccountId().toString();
        userEntity.connection_id = user.getConnectionId();
        userEntity.bio = user.getAboutUs();
        userEntity.city = null;
        userEntity.country = null;
        userEntity.country_code = null;
        userEntity.email = null;
        userEntity.is_verified_user = user.getVerifiedUser();
        userEntity.image_path = null;
        userEntity.image_name_small = userEntity.image_name_med = userEntity.image_name_large = userEntity.image_name = user.getProfileImage();
        userEntity.phone_number = null;
        userEntity.tags = user.getTags();

        // Admin flags and canViewAllContent are true only for an EXECUTIVE connection account
        // type.
        Boolean isAdmin = user.getConnectionAccountType().equals(AccountType.EXECUTIVE);
        userEntity.isBEadmin = isAdmin.booleanValue();
        userEntity.is_ca = isAdmin.booleanValue();
        userEntity.is_sa = isAdmin.booleanValue();
        userEntity.admin_world = isAdmin.booleanValue();
        userEntity.admin_planet = isAdmin.booleanValue();
        userEntity.canViewAllContent = AltazoProxy.canViewAllContent(user.getConnectionAccountType());

        userEntity.phone = null;
        userEntity.gender = null;
        userEntity.location = user.getLocationDisplay();

        userEntity.ripples = "";
        userEntity.shares = "";
        userEntity.sign_ups = "";
        userEntity.state = "";
        userEntity.generation = "";
        // blocked is stored as 1 or 0, and blocked_me is always 0 here.
        userEntity.blocked = user.isBlocked() ? 1 : 0;
        userEntity.blocked_me = 0;
        userEntity.is_friend = user.isFriend();
        userEntity.account_type = user.getConnectionAccountTypeString();
        userEntity.user_handle_id = null;
        userEntity.user_handle = null;
        // The two pending flags come from the connection's following-pending and follower-pending
        // states.
        userEntity.is_my_follow_request_pending = user.isFollowingPending();
        userEntity.is_their_follow_request_pending = user.isFollowerPending();

        return userEntity;
    }


    /**
     * Builds a user from a full profile. Names come from the contact record, and from the display
     * name split only when both are empty. connection_id is set to the account id. Verified
     * status, handles and the app blob are copied only when app info has them.
     */
    public static UserEntity toUserEntity(ProfileResponse owner) {
        UserEntity userEntity = new UserEntity();
        userEntity.id = owner.getProfileInfo().getAccountId();
        userEntity.user_id = owner.getProfileInfo().getAccountId().toString();
        userEntity.connection_id = owner.getProfileInfo().getAccountId();
        userEntity.bio = owner.getProfileInfo().getAboutUs();
        userEntity.city = owner.getProfileInfo().getContact().getContactInfo().getAddress().getCity();
        userEntity.country = owner.getProfileInfo().getContact().getContactInfo().getAddress().getCountry();
        userEntity.country_code = owner.getProfileInfo().getContact().getContactInfo().getAddress().getCountryCode();
        userEntity.email = owner.getProfileInfo().getContact().getContactInfo().getEmailAddress();
        if (owner.getAppInfo() != null) {
            userEntity.is_verified_user = owner.getAppInfo().getVerifiedUser();
        }
        userEntity.first_name = owner.getProfileInfo().getContact().getFirstName();
        userEntity.last_name = owner.getProfileInfo().getContact().getLastName();
        // Example: empty contact names with display "First Middle Last" give first "First" and
        // last "Middle Last"; if only a contact first name exists it is kept and the display is
        // ignored.
        if (TextUtils.isEmpty(userEntity.first_name) && TextUtils.isEmpty(userEntity.last_name)) {
            String[] nameParts = owner.getProfileInfo().getDisplay().split(" ");
            if (nameParts.length > 0) {
                userEntity.first_name = nameParts[0];
            }
            if (nameParts.length > 1) {
                userEntity.last_name = nameParts[1];
            }
            if (nameParts.length > 2) {
                for (int i = 2; i < nameParts.length; i++) {
                    userEntity.last_name +=  " " + nameParts[i];
                }
            }
        }
        userEntity.image_path = null;
        // Large and default image names use the avatar's full-or-smaller URL; medium and small go
        // through the size helpers.
        userEntity.image_name = userEntity.image_name_large = owner.getProfileInfo().getProfileAvatar().getFullURLOrSmaller();
        userEntity.image_name_med = AltazoProxy.getMediumImageUrl(owner.getProfileInfo().getProfileAvatar());
        userEntity.image_name_small = AltazoProxy.getSmallImageUrl(owner.getProfileInfo().getProfileAvatar());

        userEntity.phone_number = owner.getProfileInfo().getContact().getContactInfo().getCellPhone();
        userEntity.tags = owner.getAudienceIds();

        // Admin flags and canViewAllContent are true only for EXECUTIVE accounts; app roles are
        // not considered here.
        Boolean isAdmin = owner.getProfileInfo().getAccountType().equals(AccountType.EXECUTIVE);
        userEntity.isBEadmin = isAdmin.booleanValue();
        userEntity.is_ca = isAdmin.booleanValue();
        userEntity.is_sa = isAdmin.booleanValue();
        userEntity.admin_world = isAdmin.booleanValue();
        userEntity.admin_planet = isAdmin.booleanValue();

        userEntity.canViewAllContent = AltazoProxy.canViewAllContent(owner.getProfileInfo().getAccountType());

        userEntity.phone = owner.getProfileInfo().getContact().getContactInfo().getCellPhone();
        // FEMALE maps to 1 and any other value to 0, as in the ProfileResponse form of
        // toUserDBEntity.
        userEntity.gender = (owner.getProfileInfo().getGender() == AudienceGender.FEMALE) ? 1 : 0;
        userEntity.location = owner.getProfileInfo().getLocationDisplay();

        //appblob
        if (owner.getAppInfo() != null && !TextUtils.isEmpty(owner.getAppInfo().getAppBlob())) {
            userEntity.appBlob = owner.getAppInfo().getAppBlob();
        }

        userEntity.ripples = "";
        userEntity.shares = "";
        userEntity.sign_ups = "";
        userEntity.state = "";
        userEntity.generation = "";
        // blocked is 1 or 0, is_flagged follows the flag threshold and blocked_me is always 0.
        userEntity.blocked = owner.isBlocked() ? 1 : 0;
        userEntity.blocked_me = 0;
        userEntity.is_friend = owner.isFriend();
        userEntity.is_flagged = owner.isMetFlagThreshold();
        userEntity.account_type = owner.getProfileInfo().getAccountTypeString();

        // The handle id and name come from app info's personal audience, when present.
        if (owner.getAppInfo() != null && owner.getAppInfo().getPersonalAudience() != null) {
            String lal = owner.getAppInfo().getPersonalAudience().getId().toString();
            userEntity.user_handle_id = lal;
            String lale = owner.getAppInfo().getPersonalAudience().getName();
            userEntity.user_handle = lale;
        }

        return userEntity;
    }


    /**
     * Builds a user from a location search result. Relationship flags come from the result's
     * connection to the logged-in user, which must be present. Avatar sizes go through the size
     * helpers, and the handle id is set only when present.
     */
    public static UserEntity toUserEntity(UserLocationResponse response) {
        UserEntity entity = new UserEntity();

        String display_name = response.getDisplay();
        String delims = " ";
        String[] tokens = display_name.split(delims);
        if(tokens.length > 0) {
            entity.first_name = tokens[0];
        }
        if(tokens.length > 1) {
            entity.last_name = tokens[1];
        }
        if(tokens.length > 2) {
            for(int i = 2; i < tokens.length; i++) {
                entity.last_name += " " + tokens[i];
            }
        }
        entity.id = response.getAccountId();
        entity.user_id = response.getAccountId().toString();
        entity.connection_id = response.getAccountId();
        entity.bio = response.getAboutUs();
        entity.city = null;
        entity.country = null;
        entity.country_code = null;
        entity.email = null;
        entity.is_verified_user = response.getVerifiedUser();
        entity.image_path = null;
        entity.image_name = response.getProfileAvatar().getFullURLOrSmaller();
        entity.image_name_large = response.getProfileAvatar().getFullURLOrSmaller();
        entity.image_name_med = getMediumImageUrl(response.getProfileAvatar());
        entity.image_name_small = getSmallImageUrl(response.getProfileAvatar());
        entity.phone_number = null;
        entity.tags = response.getTags();
        // Admin flags and canViewAllContent are true only for EXECUTIVE accounts.
        entity.isBEadmin = response.getAccountType().equals(AccountType.EXECUTIVE);
        entity.is_ca = response.getAccountType().equals(AccountType.EXECUTIVE);
        entity.is_sa = response.getAccountType().equals(AccountType.EXECUTIVE);
        entity.admin_world = response.getAccountType().equals(AccountType.EXECUTIVE);
        entity.admin_planet = response.getAccountType().equals(AccountType.EXECUTIVE);
        entity.canViewAllContent = canViewAllContent(response.getAccountType());
        entity.phone = null;
        entity.gender = null;
        entity.location = response.getLocationDisplay();
        entity.ripples = "";
        entity.shares = "";
        entity.sign_ups = "";
        entity.state = "";
        entity.generation = "";
        entity.blocked = 0;
        entity.blocked_me = 0;
        // Friend, following and both pending flags describe the relation to the logged-in user.
        entity.is_friend = response.getConnectionToMe().isFriend();
        entity.account_type = response.getAccountTypeString();
        entity.is_following = response.getConnectionToMe().isFollowing();
        entity.is_my_follow_request_pending = response.getConnectionToMe().isFollowingPending();
        entity.is_their_follow_request_pending= response.getConnectionToMe().isFollowerPending();
        entity.user_handle_id = response.getPersonalAudienceId() != null ? response.getPersonalAudienceId().toString() : null;
        entity.user_handle = response.getPersonalAudienceName();
        return entity;
    }


    /**
     * Each like contributes its owner, so someone who appears in several likes appears several
     * times.
     */
    public static List<UserEntity> toUsers(List<LikeResponse> likes) {
        List<UserEntity> users = new ArrayList<>();
        for(LikeResponse like : likes) {
            users.add(toUser(like));
        }
        return users;
    }


    /**
     * One user per profile through the ProfileResponse form of toUserEntity; a null list throws.
     */
    public static List<UserEntity> profilesToUsersList(List<ProfileResponse> profiles) {
        List<UserEntity> users = new ArrayList<>();
        for(ProfileResponse profile : profiles) {
            users.add(toUserEntity(profile));
        }
        return users;
    }


    /**
     * Converts each permission's connection and marks the user as permission admin or pending
     * member from that permission.
     */
    public static List<UserEntity> userPermissionsToUsersList(List<UserPermissionsResponse> userPermissions) {
        List<UserEntity> users = new ArrayList<>();
        for(UserPermissionsResponse userPermission : userPermissions) {
            UserEntity user = toUserEntity(userPermission.getConnection());
            user.is_permission_admin = userPermission.isAdmin();
            user.is_permission_pending = userPermission.isPending();
            users.add(user);
        }
        return users;
    }


    /**
     * Array form: one user per connection, in order.
     */
    public static List<UserEntity> connectionsToUsersList(ConnectionResponse[] connections) {
        List<UserEntity> users = new ArrayList<>();
        for(ConnectionResponse connection : connections) {
            users.add(toUserEntity(connection));
        }
        return users;
    }


    /**
     * List form of the same conversion.
     */
    public static List<UserEntity> connectionsToUsersList(List<ConnectionResponse> connections) {
        List<UserEntity> users = new ArrayList<>();
        for(ConnectionResponse connection : connections) {
            users.add(toUserEntity(connection));
        }
        return users;
    }


    /**
     * A like maps to its owner; nothing from the like itself is kept.
     */
    public static UserEntity toUser(LikeResponse like) {
        UserEntity user = toUserEntity(like.getOwner());
        return user;
    }


    /**
     * Converts the profile first. With no existing record it returns that new record; otherwise it
     * copies the new values into the existing instance and returns it, so code holding u sees the
     * update.
     */
    public static UserDBEntity updateUserDBEntity(UserDBEntity u, ProfileResponse profile, boolean isAppOwnerOrEmployee) {
        UserDBEntity input = toUserDBEntity(profile, isAppOwnerOrEmployee);
        if(u == null) {
            return input;
        }
        else {
            u.copyValues(input);
            return u;
        }
    }


    /**
     * Overload resolution follows the declared type AccountShortResponse, so each connection goes
     * through the account-summary form of toUserEntity, and no permission flags are added.
     */
    public static List<UserEntity> userPermissionToUserEntity(List<UserPermissionsResponse> userPermissions) {
        List<UserEntity> users = new ArrayList<>();
        for (UserPermissionsResponse permission : userPermissions) {
            AccountShortResponse connection = permission.getConnection();
            UserEntity u = toUserEntity(connection);
            users.add(u);
        }
        return users;
    }


    /**
     * Flattens every page of location results into one list, in page order and then item order.
     */
    public static List<UserEntity> userLocationToUserEntity(List<UserLocationListResponse> items) {
        List<UserEntity> users = new ArrayList<>();
        for (UserLocationListResponse list : items) {
            for (UserLocationResponse location : list.getItems()) {
                UserEntity u = toUserEntity(location);
                users.add(u);
            }
        }
        return users;
    }


    /**
     * True only for EXECUTIVE accounts.
     */
    public static boolean canViewAllContent(AccountType accountType) {
        if(accountType.equals(AccountType.EXECUTIVE)) {
            return true;
        }
        else {
            return false;
        }
    }


    /**
     * Decides whether content is shown to the logged-in user. Users who can view all content
     * always see it, and with no tag ids the raw flag decides. Otherwise the flag says what a tag
     * match means: with visibility_show true the content is shown only to matching users, and with
     * false it is hidden from them.
     */
    public static boolean isVisibilityShow(boolean visibility_show,
                                           List<Long> visibility_tag_ids,
                                           String visibility_filter_operator) {
        if (UserDBEntity.loggedInCanViewAllContent()) {
            return true;
        }
        else {
            if(visibility_tag_ids == null || visibility_tag_ids.size() == 0) {
                return visibility_show;
            }
            else if(visibility_show) {
                return isVisibilityShowMatched(visibility_tag_ids, visibility_filter_operator);
            }
            else {
                return !isVisibilityShowMatched(visibility_tag_ids, visibility_filter_operator);
            }
        }
    }


    /**
     * Matches the user's tags against the list. With the exact lowercase operator "and" every tag
     * is needed; any other operator, null or empty, means one tag is enough. A null or empty list
     * never matches.
     */
    private static boolean isVisibilityShowMatched(List<Long> visibilityTagIds, String visibilityTagsFilterOperator) {
        boolean isVisibilityShow = true;
        boolean isAndOperator = false;
        if (!TextUtils.isEmpty(visibilityTagsFilterOperator)) {
            // The comparison is case-sensitive, so "AND" is treated as the one-tag rule.
            isAndOperator = visibilityTagsFilterOperator.equals("and");
        }
        if(visibilityTagIds != null && visibilityTagIds.size() != 0) {
            for (Long tag_id : visibilityTagIds) {
                if (isAndOperator) {
                    // With "and", the first tag the user lacks ends the check with false.
                    if (!UserDBEntity.loggedInHasTag(tag_id)) {
                        return false;
                    }
                }
                else {
                    // With the one-tag rule, the first tag the user has ends the check with true.
                    if (UserDBEntity.loggedInHasTag(tag_id)) {
                        return true;
                    }
                    // This tag is missing; unless a later tag matches, the result is false.
                    isVisibilityShow = false;
                }
            }
        }
        else {
            isVisibilityShow = false;
        }
        return isVisibilityShow;
    }


    /**
     * Decides whether content is locked for the logged-in user. Users who can view all content
     * never see it locked, and with no tag ids the raw flag decides. With access_locked true,
     * matching tags unlock the content; with false, matching tags lock it. Example: tags [5],
     * operator "or", flag true: a user tagged 5 gets false (unlocked), everyone else gets true.
     */
    public static boolean isAccessLocked(boolean access_locked,
                                         List<Long> access_tag_ids,
                                         String access_filter_operator) {
        if (UserDBEntity.loggedInCanViewAllContent()) {
            return false;
        }
        else {
            if(access_tag_ids == null || access_tag_ids.size() == 0) {
                return access_locked;
            }
            else if(access_locked) {
                return !isAccessLockedMatched(access_tag_ids, access_filter_operator);
            }
            return isAccessLockedMatched(access_tag_ids, access_filter_operator);
        }
    }


    /**
     * Same matching rule as isVisibilityShowMatched: "and" needs every tag, anything else needs
     * one, and a null or empty list never matches.
     */
    private static boolean isAccessLockedMatched(List<Long> accessTagIds, String accessTagsFilterOperator) {
        boolean isAccessLock = true;
        boolean isAndOperator = false;
        if (!TextUtils.isEmpty(accessTagsFilterOperator)) {
            isAndOperator = accessTagsFilterOperator.equals("and");
        }
        if(accessTagIds != null && accessTagIds.size() != 0) {
            for (Long tag_id : accessTagIds) {
                if (isAndOperator) {
                    if (!UserDBEntity.loggedInHasTag(tag_id)) {
                        return false;
                    }
                }
                else {
                    if (UserDBEntity.loggedInHasTag(tag_id)) {
                        return true;
                    } else {
                        // This tag is missing; unless a later tag matches, the result is false.
                        isAccessLock = false;
                    }
                }
            }
        }
        else {
            isAccessLock = false;
        }
        return isAccessLock;
    }


    public static boolean isAlbumContentLocked(AlbumFullResponse album) {
        return false;
    }


    /**
     * Picks the medium URL. A GIF keeps its full URL, so every size shows the same file, and other
     * assets use getCoverURLOrBigger. A null asset gives an empty string.
     */
    private static String getMediumImageUrl(AssetShortResponse asset) {
        String url = "";
        if (asset != null) {
            if (Utils.isGif(asset.getFullURL())) {
                url = asset.getFullURL();
            } else {
                url = asset.getCoverURLOrBigger(true);
            }
        }
        return url;
    }


    /**
     * Small counterpart: a GIF keeps its full URL, other assets use the thumbnail URL or a bigger
     * one, and a null asset gives an empty string.
     */
    private static String getSmallImageUrl(AssetShortResponse asset) {
        String url = "";
        if (asset != null) {
            if (Utils.isGif(asset.getFullURL())) {
                url = asset.getFullURL();
            } else {
                url = asset.getThumbnailURLOrBigger();
            }
        }
        return url;
    }


    /**
     * Copies a chat album into its database record and returns null for a null album. Audiences,
     * comments, connection groups and connections are copied into arrays sized from each list, so
     * none of those lists may be null. The owner is converted without the app role.
     */
    public static ChatDBEntity toChatDBEntity(AlbumFullResponse from) {
        if(from == null) {
            return null;
        }
        ChatDBEntity to = new ChatDBEntity();
        // toArray with an array of exactly the list's size fills that array in place, so its
        // return value can be ignored.
        to.audiences = new AudienceResponse[from.getAudiences().size()];
        from.getAudiences().toArray(to.audiences);
        to.chat_id = from.getAlbumId();
        to.comments = new NoteFullResponse[from.getComments().size()];
        from.getComments().toArray(to.comments);
        to.completable_action = from.getCompletableAction();
        to.connectionGroups = new ConnectionGroupShortResponse[from.getConnectionGroups().size()];
        from.getConnectionGroups().toArray(to.connectionGroups);
        to.connections = new ConnectionResponse[from.getConnections().size()];
        from.getConnections().toArray(to.connections);
        to.date_created = from.getDateCreated();
        to.date_updated = from.getDateUpdated();
        // Member, admin and pending flags describe the logged-in user's place in the chat.
        to.is_chat_member = from.isAlbumMember();
        to.is_chat_admin = from.isAlbumAdmin();
        to.membershipPending = from.isPendingAlbumMember();
        to.metadata = from.getMetaData();
        to.owner = toUserDBEntity(from.getOwner(),false);
        // The room icon is the cover asset's full URL, without the smaller-size fallback used
        // elsewhere.
        to.room_icon_url = from.getCoverAsset().getFullURL();
        to.title = from.getTitle();
        to.underlying_chat_type = from.getAlbumType();
        to.user_count = from.getUserCount();

        return to;
    }


    /**
     * Rewrites the note metadata's audience dictionary from the current mentions. The dictionary
     * is cleared first so removed mentions disappear, then at-mentions and hashtags are added
     * keyed by their text. Null metadata or null mentions leave everything untouched; the
     * dictionary itself must be non-null.
     */
    public static void applyMentionablesToChatNoteMetaData(ChatNoteMetaData chatNoteMetaData,
                                                            List<Mentionable> mentionables) {
        if(chatNoteMetaData == null || mentionables == null) {
            return;
        }

        chatNoteMetaData.getAudience_dictionary().clear();

        for(Mentionable note : mentionables) {
            if(note instanceof AtMentionMentionable) {
                AtMentionMentionable mentionable = (AtMentionMentionable)note;
                // At-mentions whose audience info cannot be built are dropped from the dictionary.
                AudienceInfo audienceInfo = generateAudienceInfoFromAtMention(mentionable);
                if(audienceInfo == null) {
                    continue;
                }
                // Keys are the mention text, so repeating a mention keeps one entry, the last one
                // put.
                chatNoteMetaData.getAudience_dictionary().put(
                        mentionable.getAtMention(),
                        audienceInfo);
            }
            else if(note instanceof HashTagMentionable) {
                HashTagMentionable mentionable = (HashTagMentionable)note;
                // Hashtags are stored with the type "HASHTAG" and no metadata.
                AudienceInfo audienceInfo = new AudienceInfo(
                        mentionable.getAudienceId(),
                        mentionable.getAccountId(),
                        "HASHTAG",
                        null);
                chatNoteMetaData.getAudience_dictionary().put(
                        mentionable.getHashTag(),
                        audienceInfo);
            }
        }
    }


    /**
     * Returns mentionables for a note: an empty list when the metadata, its dictionary or the note
     * text is missing, and otherwise the dictionary converted. The note text is only tested for
     * emptiness.
     */
    public static List<Mentionable> applyChatNoteMetaDataToMentionables(ChatNoteMetaData chatNoteMetaData,
                                                                        String noteText) {
        List<Mentionable> mentionables = new LinkedList<Mentionable>();

        if(chatNoteMetaData != null
                && chatNoteMetaData.getAudience_dictionary() != null
                && !TextUtils.isEmpty(noteText)) {
            mentionables = convertAudienceDictionaryToMentionables(chatNoteMetaData.getAudience_dictionary());
        }

        return mentionables;

    }


    /**
     * Rebuilds mention objects from a stored dictionary. Each entry becomes a synthetic
     * AudienceResponse with the key as name and an owner holding the account id, and the key's
     * first character picks "@" for an at-mention or "#" for a hashtag. A null dictionary gives an
     * empty list, and the order follows the map's iteration order.
     */
    public static List<Mentionable> convertAudienceDictionaryToMentionables(Map<String, AudienceInfo> audienceDictionary) {
        List<Mentionable> mentionables = new LinkedList<Mentionable>();

        if(audienceDictionary != null) {
            for(Map.Entry<String, AudienceInfo> entry : audienceDictionary.entrySet()) {
                Mentionable mentionable = null;
                AudienceResponse audienceResponse = new AudienceResponse();
                audienceResponse.setId(entry.getValue().getAudienceId());
                audienceResponse.setOwnerId(entry.getValue().getAccountId());
                audienceResponse.setName(entry.getKey());
                audienceResponse.setMetaData(entry.getValue().getAudienceMetaData());
                audienceResponse.setAudienceType(entry.getValue().getAudienceType());
                AccountShortResponse owner = new AccountShortResponse();
                owner.setAccountId(entry.getValue().getAccountId());
                // For USER_MENTION entries the owner also gets the personal audience id and name,
                // taken from the audience id and the key.
                if("USER_MENTION".equals(
                            entry.getValue().getAudienceType())) {
                    owner.setPersonalAudienceId(entry.getValue().getAudienceId());
                    owner.setPersonalAudienceName(entry.getKey());
                }
                audienceResponse.setOwner(owner);

                if(entry.getKey().startsWith("@")) {
                    mentionable = new AtMentionMentionable(audienceResponse);
                }
                if(entry.getKey().startsWith("#")) {
                    mentionable = new HashTagMentionable(audienceResponse);
                }
                mentionables.add(mentionable);
            }
        }

        return mentionables;
    }


    /**
     * Builds a custom discover tab from a white label item and a title, and returns null when
     * either is missing. Audience ids, search mode and ownership filters are read leniently: null
     * audiences, an unknown search mode and empty or unresolved filters are skipped without
     * failing the tab.
     */
    public static DiscoverActivity.DiscoverTabInfo toDiscoverTabInfo(String title,
                            WhiteLabelSettingResponse.DiscoverSettings.CustomDiscoverItem customDiscoverItem) {
        DiscoverActivity.DiscoverTabInfo dti = null;
        if(customDiscoverItem != null && !TextUtils.isEmpty(title)) {
            try {
                dti = new DiscoverActivity.DiscoverTabInfo();
                dti.tabType = DiscoverTabTypes.CUSTOM;
                dti.discoverType = customDiscoverItem.discoverType;
                dti.order = customDiscoverItem.order;
                dti.title = title;
                dti.searchKeyword = customDiscoverItem.keyword;
                if(customDiscoverItem.audienceDict != null) {
                    for(AudienceInfo audienceInfo : customDiscoverItem.audienceDict.values()) {
                        if(audienceInfo != null) {
                            // Every non-null audience in the dictionary adds its id to the tab's
                            // search audiences.
                            dti.searchAudienceIds.add(audienceInfo.getAudienceId());
                        }
                    }
                }
                dti.sortOrder = AlbumApiMap.valueOfOrNull(customDiscoverItem.sortOrder);
                try {
                    // Enum.valueOf throws for a null or unknown name; the inner catch turns that
                    // into a null search mode, so the rest of the tab is still built.
                    dti.searchMode = SearchIndexMode.valueOf(customDiscoverItem.searchMode);
                }
                catch (Exception ex) {
                    dti.searchMode = null;
                }
                dti.createdSinceSeconds = customDiscoverItem.createdSinceSeconds;
                if(customDiscoverItem.filters != null) {
                    for(String filter : customDiscoverItem.filters) {
                        if(!TextUtils.isEmpty(filter)) {
                            // Filters that valueOfOrNull does not resolve, returning null, are
                            // left out.
                            Ownership ownership = Ownership.valueOfOrNull(filter);
                            if(ownership != null) {
                                dti.filters.add(ownership);
                            }
                        }
                    }
                }
            }
            catch (Exception ex) {
                // The object is created before its fields are set, so an exception part way
                // returns a partly filled tab rather than null.
                Log.e(TAG, "Exception thrown generating DiscoverTabInfo from discover_custom_dictionary", ex);
            }
        }
        return dti;
    }


    /**
     * Parses the app blob and gives missing search history, privacy settings and language default
     * objects, so after a successful parse those three are non-null. An empty or null blob, or a
     * parse failure, gives null.
     */
    public static AppBlobMetaData toAppBlobMetaData(String appBlob, Long profileId) {
        AppBlobMetaData appBlobMetaData = null;
        if(!TextUtils.isEmpty(appBlob)) {
            try {
                appBlobMetaData = Altazo.getInstance().getGson().fromJson(appBlob, AppBlobMetaData.class);
                //Initialize searchHistory if null
                if(appBlobMetaData.getSearchHistory() == null) {
                    appBlobMetaData.searchHistory = AppBlobMetaData.SearchHistory.create();
                }
                //Initialize privacySettings if null
                if(appBlobMetaData.getPrivacySettings() == null) {
                    appBlobMetaData.privacy_settings = AppBlobMetaData.PrivacySettingsContainer.create();
                }
                //Initialize language if null
                if(appBlobMetaData.getLanguage() == null) {
                    appBlobMetaData.language = new UserEnv.Language();
                }
            } catch (Exception ex) {
                LogCat.e(TAG, "Failed to parse app blob meta data, profile: " + profileId, ex);
            }
        }
        return appBlobMetaData;
    }


    /**
     * Reads the blob from app info; null app info gives null.
     */
    public static AppBlobMetaData toAppBlobMetaData(AppInfoResponse appInfo, Long profileId) {
        return toAppBlobMetaData(appInfo != null ? appInfo.getAppBlob() : null, profileId);
    }


    /**
     * A null profile gives null; otherwise the profile's account id is passed on for the failure
     * log.
     */
    public static AppBlobMetaData toAppBlobMetaData(ProfileResponse profile) {
        if(profile == null) {
            return null;
        }
        return toAppBlobMetaData(profile != null ? profile.getAppInfo() : null, profile.getProfileInfo().getAccountId());
    }


    /**
     * Serializes with the Gson from Altazo.getInstance(), and any exception gives null. A null
     * metaData is written by Gson as the text "null".
     */
    public static String appBlobMetaDataToJson(AppBlobMetaData metaData) {
        String json = null;
        try {
            json = Altazo.getInstance().getGson().toJson(metaData);
        }
        catch (Exception ex) {
            json = null;
        }
        return json;
    }


    /**
     * Parse-or-null into PageHandleAudienceMetadata; the id appears only in the failure log.
     */
    public static PageHandleAudienceMetadata toPageHandleAudienceMetaData(String json,
                                                                      Long albumId) {
        PageHandleAudienceMetadata metaData = null;
        try {
            metaData = Altazo.getInstance().getGson().fromJson(json,
                    PageHandleAudienceMetadata.class);
        } catch (Exception ex) {
            LogCat.e(TAG, "Failed to parse Page Handle meta data, albumId: " + albumId, ex);
        }
        return metaData;
    }


    /**
     * Parse-or-null into GroupHandleAudienceMetadata; the id appears only in the failure log.
     */
    public static GroupHandleAudienceMetadata toGroupHandleAudienceMetaData(String json,
                                                                      Long albumId) {
        GroupHandleAudienceMetadata metaData = null;
        try {
            metaData = Altazo.getInstance().getGson().fromJson(json,
                    GroupHandleAudienceMetadata.class);
        } catch (Exception ex) {
            LogCat.e(TAG, "Failed to parse Page Handle meta data, albumId: " + albumId, ex);
        }
        return metaData;
    }


    /**
     * Builds the stored audience entry for an at-mention. Page and group mentions use the page or
     * group id from their metadata as the account id, and give null when it is missing. User
     * mentions keep the mention's own account id. Any other type, or an empty one, gives null. -1
     * is passed only as the id shown in a parse failure log.
     */
    public static AudienceInfo generateAudienceInfoFromAtMention(AtMentionMentionable mentionable) {
        if(mentionable == null || TextUtils.isEmpty(mentionable.getAudienceType())) {
            return null;
        }
        Long accountId = null;
        // A String switch compares with equals; the emptiness test above has already rejected
        // null, which matters because switching on null throws.
        switch (mentionable.getAudienceType()) {
            case "PAGE_MENTION":
                PageHandleAudienceMetadata pageHandleAudienceMetadata =
                        toPageHandleAudienceMetaData(mentionable.getAudienceMetaData(), -1l);
                // Metadata that does not parse, or has no page id, makes the mention unusable.
                accountId = pageHandleAudienceMetadata ==  null
                                ? null : pageHandleAudienceMetadata.getPageId();
                if(accountId == null) {
                    return null;
                }
                return new AudienceInfo(mentionable.getAudienceId(),
                        accountId,
                        mentionable.getAudienceType(),
                        mentionable.getAudienceMetaData());
            case "GROUP_MENTION":
                GroupHandleAudienceMetadata groupHandleAudienceMetadata =
                        toGroupHandleAudienceMetaData(mentionable.getAudienceMetaData(), -1l);
                // Metadata that does not parse, or has no group id, makes the mention unusable.
                accountId = groupHandleAudienceMetadata ==  null
                        ? null : groupHandleAudienceMetadata.getGroupId();
                if(accountId == null) {
                    return null;
                }
                return new AudienceInfo(mentionable.getAudienceId(),
                        accountId,
                        mentionable.getAudienceType(),
                        mentionable.getAudienceMetaData());
            case "USER_MENTION":
                return new AudienceInfo(mentionable.getAudienceId(),
                        mentionable.getAccountId(),
                        mentionable.getAudienceType(),
                        mentionable.getAudienceMetaData());
            default:
                return null;
        }
    }
}
