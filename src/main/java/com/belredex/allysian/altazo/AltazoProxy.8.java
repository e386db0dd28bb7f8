package com.belredex.allysian.altazo;

import android.text.TextUtils;
import android.util.Log;
import com.linkedin.android.spyglass.mentions.Mentionable;
import com.belredex.allysian.data.api.models.UserEnv;
import com.belredex.allysian.data.api.models.WhiteLabelSettingResponse;
import com.belredex.allysian.data.database.chat.ChatDBEntity;
import com.belredex.allysian.data.database.user.UserDBEntity;
import com.belredex.allysian.data.entities.UserEntity;
import com.belredex.allysian.ui.discover.DiscoverActivity;
import com.belredex.allysian.ui.discover.DiscoverTabTypes;
import com.belredex.allysian.ui.view.AtMentionMentionable;
import com.belredex.allysian.ui.view.HashTagMentionable;
import com.altazo.responses.AppBlobMetaData;
import com.altazo.responses.AudienceInfo;
import com.altazo.responses.ChatNoteMetaData;
import com.altazo.responses.GroupHandleAudienceMetadata;
import com.altazo.responses.PageHandleAudienceMetadata;
import com.altazo.sdk.Altazo;
import com.altazo.sdk.enums.AccountType;
import com.altazo.sdk.enums.AlbumApiMap;
import com.altazo.sdk.enums.Ownership;
import com.altazo.sdk.enums.SearchIndexMode;
import com.altazo.sdk.helpers.LogCat;
import com.altazo.sdk.responses.AccountShortResponse;
import com.altazo.sdk.responses.AlbumFullResponse;
import com.altazo.sdk.responses.AppInfoResponse;
import com.altazo.sdk.responses.AssetShortResponse;
import com.altazo.sdk.responses.AudienceResponse;
import com.altazo.sdk.responses.ConnectionGroupShortResponse;
import com.altazo.sdk.responses.ConnectionResponse;
import com.altazo.sdk.responses.LikeResponse;
import com.altazo.sdk.responses.NoteFullResponse;
import com.altazo.sdk.responses.ProfileResponse;
import com.altazo.sdk.responses.UserLocationListResponse;
import com.altazo.sdk.responses.UserLocationResponse;
import com.altazo.sdk.responses.UserPermissionsResponse;
import com.altazo.utils.Utils;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class AltazoProxy {

    private static final String TAG = AltazoProxy.class.getSimpleName();

    /**
     * Splits the display name on single spaces: the first token becomes first_name and all
     * remaining tokens are joined back into last_name. "Ana Maria de Souza" gives first_name "Ana"
     * and last_name "Maria de Souza". A one-word name leaves last_name unset, and consecutive
     * spaces produce empty tokens that add extra spaces to last_name.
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
        // All five admin flags and canViewAllContent are true only for EXECUTIVE accounts.
        // getAccountType, getProfileAvatar and getConnectionToMe are dereferenced directly, so the
        // response must supply all three.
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
        entity.is_friend = response.getConnectionToMe().isFriend();
        entity.account_type = response.getAccountTypeString();
        entity.is_following = response.getConnectionToMe().isFollowing();
        entity.is_my_follow_request_pending = response.getConnectionToMe().isFollowingPending();
        entity.is_their_follow_request_pending= response.getConnectionToMe().isFollowerPending();
        // The personal audience id can be null; it is converted to a string only when present.
        entity.user_handle_id = response.getPersonalAudienceId() != null ? response.getPersonalAudienceId().toString() : null;
        entity.user_handle = response.getPersonalAudienceName();
        return entity;
    }

    public static List<UserEntity> toUsers(List<LikeResponse> likes) {
        List<UserEntity> users = new ArrayList<>();
        for(LikeResponse like : likes) {
            users.add(toUser(like));
        }
        return users;
    }

    public static List<UserEntity> profilesToUsersList(List<ProfileResponse> profiles) {
        List<UserEntity> users = new ArrayList<>();
        for(ProfileResponse profile : profiles) {
            users.add(toUserEntity(profile));
        }
        return users;
    }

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

    public static List<UserEntity> connectionsToUsersList(ConnectionResponse[] connections) {
        List<UserEntity> users = new ArrayList<>();
        for(ConnectionResponse connection : connections) {
            users.add(toUserEntity(connection));
        }
        return users;
    }

    public static List<UserEntity> connectionsToUsersList(List<ConnectionResponse> connections) {
        List<UserEntity> users = new ArrayList<>();
        for(ConnectionResponse connection : connections) {
            users.add(toUserEntity(connection));
        }
        return users;
    }

    public static UserEntity toUser(LikeResponse like) {
        UserEntity user = toUserEntity(like.getOwner());
        return user;
    }

    /**
     * When a stored entity exists, its values are overwritten in place and that same instance is
     * returned, so existing references see the update; otherwise the freshly built entity is
     * returned.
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

    public static List<UserEntity> userPermissionToUserEntity(List<UserPermissionsResponse> userPermissions) {
        List<UserEntity> users = new ArrayList<>();
        for (UserPermissionsResponse permission : userPermissions) {
            AccountShortResponse connection = permission.getConnection();
            UserEntity u = toUserEntity(connection);
            users.add(u);
        }
        return users;
    }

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
     * always see it. With no tags the flag alone decides; with tags, a true flag shows the content
     * only to users matching the tags, and a false flag hides it from them and shows it to
     * everyone else.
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
     * Returns whether the logged-in user's tags satisfy the list: with "and" every tag must be
     * held, with any other or empty operator at least one must be held. With "or" and tags [4, 9]
     * where the user holds only 9, the loop finds 9 and returns true; holding neither returns
     * false.
     */
    private static boolean isVisibilityShowMatched(List<Long> visibilityTagIds, String visibilityTagsFilterOperator) {
        boolean isVisibilityShow = true;
        boolean isAndOperator = false;
        if (!TextUtils.isEmpty(visibilityTagsFilterOperator)) {
            isAndOperator = visibilityTagsFilterOperator.equals("and");
        }
        // An empty or null list matches nothing and yields false, yet under "and" a loop with no
        // misses would yield true; callers never reach here with an empty list because they handle
        // that case first.
        if(visibilityTagIds != null && visibilityTagIds.size() != 0) {
            for (Long tag_id : visibilityTagIds) {
                if (isAndOperator) {
                    if (!UserDBEntity.loggedInHasTag(tag_id)) {
                        return false;
                    }
                }
                else {
                    if (UserDBEntity.loggedInHasTag(tag_id)) {
                        return true;
                    }
                    // Reached only when this tag is not held; if a later tag is held the early
                    // return still wins, so after the loop this is false only when no tag matched.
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
     * Decides whether content is locked for the logged-in user, mirroring isVisibilityShow. Users
     * who can view all content are never locked out. With no tags the flag alone decides; with
     * tags, a true flag locks everyone except users matching the tags, and a false flag locks only
     * the users who match.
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
     * Same matching rule as isVisibilityShowMatched: "and" needs every tag held, otherwise any
     * single held tag is enough. An empty or null list yields false.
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
     * Animated GIFs keep the full URL, presumably so a resized still is not shown in their place.
     * A null asset yields an empty string, never null.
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
     * The list fields are copied into arrays sized to each list; the audience, comment, group and
     * connection lists and the cover asset must all be non-null.
     */
    public static ChatDBEntity toChatDBEntity(AlbumFullResponse from) {
        if(from == null) {
            return null;
        }
        ChatDBEntity to = new ChatDBEntity();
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
        to.is_chat_member = from.isAlbumMember();
        to.is_chat_admin = from.isAlbumAdmin();
        to.membershipPending = from.isPendingAlbumMember();
        to.metadata = from.getMetaData();
        to.owner = toUserDBEntity(from.getOwner(),false);
        to.room_icon_url = from.getCoverAsset().getFullURL();
        to.title = from.getTitle();
        to.underlying_chat_type = from.getAlbumType();
        to.user_count = from.getUserCount();

        return to;
    }

    /**
     * Rebuilds the note's audience dictionary from scratch, keyed by the mention text. A repeated
     * key keeps only its last entry. At-mentions whose audience info cannot be built are dropped,
     * and other Mentionable types are ignored.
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
                AudienceInfo audienceInfo = generateAudienceInfoFromAtMention(mentionable);
                if(audienceInfo == null) {
                    continue;
                }
                chatNoteMetaData.getAudience_dictionary().put(
                        mentionable.getAtMention(),
                        audienceInfo);
            }
            else if(note instanceof HashTagMentionable) {
                HashTagMentionable mentionable = (HashTagMentionable)note;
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
     * Returns an empty list instead of null when there is no metadata or the text is empty; the
     * text is only checked for emptiness, never searched.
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
     * Keys starting with "@" become at-mentions and keys starting with "#" become hashtags. Any
     * other key adds a null element to the list, so callers must expect nulls. Only USER_MENTION
     * entries also record the personal audience on the owner.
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
     * Returns null when the title or item is missing or when building the tab throws. An unknown
     * searchMode becomes null rather than failing the whole tab, and unknown filter names are
     * skipped.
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
                            dti.searchAudienceIds.add(audienceInfo.getAudienceId());
                        }
                    }
                }
                dti.sortOrder = AlbumApiMap.valueOfOrNull(customDiscoverItem.sortOrder);
                try {
                    dti.searchMode = SearchIndexMode.valueOf(customDiscoverItem.searchMode);
                }
                catch (Exception ex) {
                    dti.searchMode = null;
                }
                dti.createdSinceSeconds = customDiscoverItem.createdSinceSeconds;
                if(customDiscoverItem.filters != null) {
                    for(String filter : customDiscoverItem.filters) {
                        if(!TextUtils.isEmpty(filter)) {
                            Ownership ownership = Ownership.valueOfOrNull(filter);
                            if(ownership != null) {
                                dti.filters.add(ownership);
                            }
                        }
                    }
                }
            }
            catch (Exception ex) {
                Log.e(TAG, "Exception thrown generating DiscoverTabInfo from discover_custom_dictionary", ex);
            }
        }
        return dti;
    }

    /**
     * After a successful parse, missing sections are filled with defaults so callers can read them
     * without null checks. Empty input or a parse failure returns null; JSON of the literal null
     * would make getSearchHistory throw, and that is caught and logged, also yielding null.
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

    public static AppBlobMetaData toAppBlobMetaData(AppInfoResponse appInfo, Long profileId) {
        return toAppBlobMetaData(appInfo != null ? appInfo.getAppBlob() : null, profileId);
    }

    public static AppBlobMetaData toAppBlobMetaData(ProfileResponse profile) {
        if(profile == null) {
            return null;
        }
        // The profile null check has already returned, so the ternary always takes the profile
        // branch; getProfileInfo must be non-null.
        return toAppBlobMetaData(profile != null ? profile.getAppInfo() : null, profile.getProfileInfo().getAccountId());
    }

    /**
     * Returns null if serialisation throws.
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
     * Returns null on a parse failure; albumId is used only in the log message.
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
     * Page and group mentions take their account id from the page or group id in their metadata
     * and are rejected when it is absent. User mentions use the mentionable's own account id, and
     * any other type yields null. The -1 passed below is only a log tag, since no album is
     * involved here.
     */
    public static AudienceInfo generateAudienceInfoFromAtMention(AtMentionMentionable mentionable) {
        if(mentionable == null || TextUtils.isEmpty(mentionable.getAudienceType())) {
            return null;
        }
        Long accountId = null;
        switch (mentionable.getAudienceType()) {
            case "PAGE_MENTION":
                PageHandleAudienceMetadata pageHandleAudienceMetadata =
                        toPageHandleAudienceMetaData(mentionable.getAudienceMetaData(), -1l);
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
