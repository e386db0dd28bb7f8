/*
 * Creates, edits and deletes a group album through the Altazo API, and keeps advanced-feature
 * visibility in line with app settings and the user's role. Saving is one chain of asynchronous
 * calls, each started from the previous success callback: create the album for a new group, then
 * ensure a category, an audience and a usage leaderboard exist. Next it updates the album, syncs
 * dropped members, members and admins, moves each account's audience membership, and finally lists
 * the group in its parent's subgroups. A failure stops the chain and hides progress, usually with
 * an error shown. Steps share the uploaded asset id, the album made on create, and the view's
 * metadata and user lists.
 */
package com.belredex.allysian.ui.groups;

import android.text.TextUtils;

import com.google.api.client.util.DateTime;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.belredex.allysian.R;
import com.belredex.allysian.data.database.user.UserDBEntity;
import com.belredex.allysian.data.entities.UserEntity;
import com.belredex.allysian.data.repository.WhiteLabelDataRepository;
import com.belredex.allysian.altazo.AltazoManager;
import com.belredex.allysian.altazo.AltazoProxy;
import com.belredex.allysian.ui.base.MvpView;
import com.belredex.allysian.ui.base.Presenter;
import com.belredex.allysian.ui.groups.profile.metadata.GroupMetaData;
import com.belredex.allysian.ui.groups.profile.metadata.GroupMetaDataWithStreaming;
import com.belredex.allysian.utils.ProgressRequestBody;
import com.belredex.allysian.utils.downloadimage.FileUtil;
import com.altazo.common.api.AltazoApiHelper;
import com.altazo.common.help.ToastHelp;
import com.altazo.responses.AlbumLiveStreamMetaData;
import com.altazo.responses.AlbumLiveStreamStreamingMetaData;
import com.altazo.sdk.Altazo;
import com.altazo.sdk.api.AltazoApiCall;
import com.altazo.sdk.enums.LeaderboardApiMap;
import com.altazo.sdk.enums.PermissionableType;
import com.altazo.sdk.enums.Visibility;
import com.altazo.sdk.helpers.LogCat;
import com.altazo.sdk.helpers.StringHelper;
import com.altazo.sdk.loader.MimeUtils;
import com.altazo.sdk.responses.AlbumFullResponse;
import com.altazo.sdk.responses.AlbumResponse;
import com.altazo.sdk.responses.LeaderboardResponse;
import com.squareup.okhttp.MediaType;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/**
 * Presenter for the create/edit group screen. Every entry point reads the bound view through
 * view() and returns quietly when none is bound; callbacks keep using the view captured when their
 * step started.
 */
public class CreateAffiliateGroupPresenter extends Presenter<CreateAffiliateGroupPresenter.View> {

    private static final String TAG = CreateAffiliateGroupPresenter.class.getSimpleName();
    /**
     * Asset id of the last successful image upload, or null when none. It is sent as the album
     * image on create and update and as the leaderboard logo.
     */
    private Long assetId;
    /**
     * Album returned by a successful create. The non-editable branches of checkGroupCategoryId,
     * checkGroupRankType and getLeaderboardData read its id, so for a new group they must run only
     * after createGroup succeeds.
     */
    private AlbumResponse createdAlbum;
    private boolean isUserExecutiveAdmin = false;
    /**
     * Set from the admin list whenever admins are loaded or the group is updated;
     * shouldShowAdvancedFeatures reads only the executive flag and the app setting.
     */
    private boolean isUserGroupAdmin = false;
    private boolean doesAppAllowAdvancedSettings = false;
    /**
     * Mission id placed in the advertisement widget when the group has none; stays -1 until the
     * home-screen ad setting arrives with a non-null value.
     */
    private Long defaultAdvertisementId = -1L;
    /**
     * Starts true and is replaced by the app's disable-post-button setting once that setting is
     * delivered.
     */
    private Boolean isGroupsPostButtonDisabled = true;

    /**
     * Screen contract: the presenter reads the group form, metadata and user lists from it and
     * reports progress, saved, error and delete results back to it.
     */
    public interface View extends MvpView {
        void initProgress();

        void hideProgressUpload();

        GroupMetaData getMetaData();

        boolean isEditable();

        CreateEditGroupModel getGroupDetails();

        String getGroupMetaDataJson();

        Long getGroupId();

        void groupSaved();

        void setAvatar(String url);

        void showGroupCreateEditError();

        void setLeaderboardData(String rankType, Long leaderboardId);

        void setAudienceData(Long audienceId);

        void setAdmins(List<UserEntity> adminsList);

        void setCategoryData(Long categoryId);

        void showUploadImageError();

        ArrayList<UserEntity> getAdminsList();

        AlbumFullResponse getGroup();

        /**
         * Admins to drop: their album connections are removed and the group's audience is taken
         * off their accounts during save.
         */
        ArrayList<UserEntity> getAdminsDifference();

        /**
         * Members who stay or are added: they are granted album access and, together with admins,
         * given the group's audience.
         */
        ArrayList<UserEntity> getMembersList();

        /**
         * Members to drop; merged with the admins to drop into one set of ids, so a user in both
         * lists is handled once.
         */
        ArrayList<UserEntity> getMembersDifference();

        void showAdvancedFeatures(boolean show);

        void deleteComplete();
    }

    /**
     * Hides advanced features first, then reapplies the rule as the executive-admin flag and the
     * white-label settings arrive. Each subscription callback may call showAdvancedFeatures again
     * with the latest combination of flags.
     */
    public void bindView(View view) {
        super.bindView(view);

        view().showAdvancedFeatures(false);

        setUserExecutiveAdmin(UserDBEntity.loggedInAdmin());

        WhiteLabelDataRepository wldr = new WhiteLabelDataRepository(view.getContext());
        wldr.getExecAdminSeesAdvancedGroupFeatures()
                .subscribe(admin_sees_advanced_features -> {
                    setDoesAppAllowAdvancedSettings(admin_sees_advanced_features);
                });
        wldr.getHomeScreenFeatureAds()
                .subscribe(settings_response -> {
                    // Reset before reading, so a null response leaves the -1 sentinel rather than
                    // a stale id.
                    defaultAdvertisementId = -1L;
                    if (settings_response != null) { defaultAdvertisementId = settings_response.id; }
                });
        wldr.getDisableGroupsPostButtonV1()
                .subscribe(isDisableGroupsPostAudienceButtonSetting -> {
                    setGroupsPostButtonDisabled(isDisableGroupsPostAudienceButtonSetting);
                });
    }

    /**
     * Entry point for saving. A new group starts at album creation; an existing one skips straight
     * to the category step because it already has an album id.
     */
    public void startSaveProcess() {
        View v = view();
        if (v == null) { return; }

        v.initProgress();
        if (v.isEditable()) { checkGroupCategoryId(); }
        else { createGroup(); }
    }

    /**
     * Creates the album. On success it stores the result in createdAlbum and continues the save
     * chain with checkGroupCategoryId.
     */
    public void createGroup() {
        View v = view();
        if (v == null) { return; }
        CreateEditGroupModel model = v.getGroupDetails();
        GroupMetaData metaData = v.getMetaData();
        Visibility visibility = Visibility.PUBLIC;
        // Fills widget defaults before serializing, including the TOTAL recognition filter that
        // applies only on create.
        setDefaultWidgetSettings(metaData, true);

        String metadataStr = Altazo.getInstance().getGson().toJson(metaData);
        // Privacy turns off both commenting and the commenting view. Secrecy only changes
        // visibility, so a secret group that is not private still allows commenting.
        boolean isChatRoomEnabled = !model.isPrivateGroup();
        boolean isCommunity = !model.isPrivateGroup();
        // Secret groups get PRIVATE visibility; every other group, private ones included, stays
        // PUBLIC.
        if (model.isSecretGroup()) {
            visibility = Visibility.PRIVATE;
        }

        AltazoApiHelper.set(v.getContext())
                .accountId(UserDBEntity.loggedInId())
                .albumApi()
                .performCreateAlbum(
                    /* name: */ model.getName(), /* media: */ null, /* assetId: */ assetId, /* audienceIds: */ null, /* venueId: */ null, /* checkInEnabled: */ false, /* checkInTimeLimitInMinutes: */ null, /* accountIds */ null, /* categoryId */ null, /* description */ model.getDescription(), /*entityType*/ "GROUP", /*parentId*/ null, /*page*/ null,
                    /* activityEnabled: */true, /* commentingEnabled: */isChatRoomEnabled, /* uploadEnabled: */ false, /* commentingViewEnabled: */ isCommunity, /* location: */ CreatePagePresenter.toLocation(model.getLocation()), /* tagline: */ model.getTagline(), visibility, /* disciplineType */ null, /* disciplineCount */ null, metadataStr,
                    (status, response, exception, extra) -> {

                        switch (status) {
                            case Valid:
                                createdAlbum = response;
                                checkGroupCategoryId();
                                break;
                            // On failure the chain stops here. A server message is shown only when
                            // a response body came back, and no generic error is shown.
                            default:
                                if (response != null) {
                                    ToastHelp.showServerMessage(response.getMessage());
                                }
                                v.hideProgressUpload();
                        }
                    });
    }

    /**
     * Loads the album's user permissions in one search and pushes them to the view as admins, then
     * recomputes whether the logged-in user is among them. Progress is hidden whatever the status.
     */
    public void getAdminsList(long albumId) {
        View v = view();
        if (v == null) { return; }
        v.initProgress();
        AltazoApiHelper.set(v.getContext())
                .accountId(UserDBEntity.loggedInId())
                .userPermissionsApi()
                .search(null, PermissionableType.ALBUM, albumId, null, 0, 100, true, null, (status, response, exception, extra) -> {
                    if (status == AltazoApiCall.Status.Valid) {
                        v.setAdmins(AltazoProxy.userPermissionToUserEntity(response.getItems()));
                        // Reads back through view() the list just set, so the admin flag reflects
                        // what the view stored.
                        updateMyGroupAdminStatus(view().getAdminsList());
                    }
                    v.hideProgressUpload();
                });
    }

    /**
     * Uploads a local image under its own file name and remembers its asset id for the next create
     * or update. The MIME type is guessed from the path's extension and normalized through
     * MediaType.
     */
    public void uploadImage(File file, ProgressRequestBody.UploadCallbacks callback) {
        View v = view();
        if (v == null) { return; }

        v.initProgress();
        String extension = MimeUtils.getFileExtension(file.getAbsolutePath());
        String mimeType = MediaType.parse(MimeUtils.guessMimeTypeFromExtension(extension)).toString();
        AltazoApiHelper.set(v.getContext())
                .assetApi()
                .performUploadAsset(/* author: */ null, /* path: */ file.getAbsolutePath(), /* url: */ null, /* mimeType: */ mimeType, /* mediaType: */ null, /* keywords: */ null, /* latitude: */ null, /* longitude: */ null, /* fileName: */ file.getName(), /* fileDirectory: */ null, /* streamEnabled: */ null, /* resolutions: */ null,
                (status, response, exception, extra) -> {
                    // On success the avatar preview updates and assetId is replaced, so only the
                    // latest successful upload is used; a failure keeps the previous assetId.
                    switch (status) {
                        case Valid:
                            v.setAvatar(response.getFullURL());
                            assetId = response.getAssetId();
                            v.hideProgressUpload();
                            break;
                        default:
                            v.showUploadImageError();
                            v.hideProgressUpload();
                    }
                });
    }

    /**
     * Same upload, but the stored name is a random UUID with an extension picked from the media
     * URL. A URL that FileUtil treats as GIF yields <uuid>.gif with a GIF MIME type; anything else
     * yields <uuid>.jpg.
     */
    public void uploadImage(File file, String mediaUrl, ProgressRequestBody.UploadCallbacks callback) {
        View v = view();
        if (v == null) { return; }

        v.initProgress();
		String name = UUID.randomUUID().toString();
		String extension = "jpg";
		if (FileUtil.isGifExtension(mediaUrl)) { extension = "gif"; }
		name += "." + extension;

        String mimeType = MediaType.parse(MimeUtils.guessMimeTypeFromExtension(extension)).toString();
        AltazoApiHelper.set(v.getContext())
                .assetApi()
                .performUploadAsset(/* author: */ null, /* path: */ file.getAbsolutePath(), /* url: */ null, /* mimeType: */ mimeType, /* mediaType: */ null, /* keywords: */ null, /* latitude: */ null, /* longitude: */ null, /* fileName: */ name, /* fileDirectory: */ null, /* streamEnabled: */ null, /* resolutions: */ null,
                (status, response, exception, extra) -> {
                    switch (status) {
                        case Valid:
                            v.setAvatar(response.getFullURL());
                            assetId = response.getAssetId();
                            v.hideProgressUpload();
                            break;
                        default:
                            v.showUploadImageError();
                            v.hideProgressUpload();
                    }
                });
    }

    /**
     * Category step of the save chain. A stored category id other than null or -1 is reused.
     * Otherwise a category named after the album is created under the executive account (album 42
     * gives group-42), and its id is handed to the view before the audience step.
     */
    public void checkGroupCategoryId() {
        View v = view();
        if (v == null) { return; }
        GroupMetaData metaData = v.getMetaData();
        Long albumId;
        // -1 is treated the same as null, meaning no category yet.
        if (metaData.getGroupCategoryId() != null && !metaData.getGroupCategoryId().equals(-1L)) {
            checkAlbumAudienceId();
        } else {
            if (v.isEditable()) {
                albumId = v.getGroupId();
            } else {
                albumId = createdAlbum.getAlbumId();
            }

            // Locale.ROOT keeps the number in ASCII digits whatever the device locale.
            AltazoApiHelper.set(v.getContext())
                    .accountId(AltazoManager.getExecutiveAccountId())
                    .categoryApi()
                    .performCreateCategory(String.format(Locale.ROOT, "group-%d", albumId), true, (status, response, exception, extra) -> {
                        if (status.equals(AltazoApiCall.Status.Valid)) {
                            v.setCategoryData(response.getItem().getCategoryId());
                            checkAlbumAudienceId();
                        } else {
                            v.showGroupCreateEditError();
                            v.hideProgressUpload();
                        }
                    });
        }
    }

    /**
     * Audience step: reuses a stored audience id unless it is null or -1. Otherwise it creates an
     * audience named after the group under the executive account and passes its id to the view
     * before the leaderboard step. The membership steps later read this id from getMetaData into a
     * primitive long, so it must be non-null there by then.
     */
    public void checkAlbumAudienceId() {
        View v = view();
        if (v == null) { return; }
        GroupMetaData metaData = v.getMetaData();
        String name;
        if (metaData.getAlbumAudienceId() != null && !metaData.getAlbumAudienceId().equals(-1L)) {
            checkGroupRankType();
        } else {
            name = v.getGroupDetails().getName();
            AltazoApiHelper.set(v.getContext())
                    .accountId(AltazoManager.getExecutiveAccountId())
                    .audienceApi()
                    .performCreateAudience(name, (status, response, exception, extra) -> {
                        if (status.equals(AltazoApiCall.Status.Valid)) {
                            v.setAudienceData(response.getItem().getId());
                            checkGroupRankType();
                        } else {
                            v.showGroupCreateEditError();
                            v.hideProgressUpload();
                        }
                    });
        }
    }

    /**
     * Leaderboard step. If the metadata lacks a rank type or a usable leaderboard id, a usage
     * leaderboard is created with rank type group_<albumId>_Usage_Detail_Loaded (e.g.
     * group_42_Usage_Detail_Loaded) and a localized name built from the group name. Otherwise the
     * album update runs directly.
     */
    public void checkGroupRankType() {
        View v = view();
        if (v == null) { return; }
        GroupMetaData metaData = v.getMetaData();
        Long albumId;
        if (v.isEditable()) {
            albumId = v.getGroupId();
        } else {
            albumId = createdAlbum.getAlbumId();
        }

        if (TextUtils.isEmpty(metaData.getGroupRankType()) || metaData.getGroupLeaderboardId() == null || metaData.getGroupLeaderboardId().equals(-1L)) {
            CreateEditGroupModel model = v.getGroupDetails();
            String rankType = "group_" + albumId.toString() + "_Usage_Detail_Loaded";
            String leaderboardName = v.getContext().getString(R.string.itemname_activity_usage, model.getName());
            LogCat.d(TAG, "Creating leaderboard " + leaderboardName + " with rankType " + rankType);
            AltazoApiHelper.set(v.getContext())
                    .accountId(AltazoManager.getExecutiveAccountId())
                    .leaderboardApi()
                    .performCreateLeaderboard(/* rankType: */ rankType, /* reportedCountAttribute: */ null, /* reportedDateAttribute: */ null, /* logoAssetId: */ assetId, /* description: */ null, /* resetInterval: */ null, /* name: */ leaderboardName, /* thumbnailUrl: */ null, /* isDefault: */ null,
                            (status, response, exception, extra) -> {
                                if (status == AltazoApiCall.Status.Valid) {
                                    v.setLeaderboardData(response.getRankType(), response.getLeaderboardId());
                                    updateGroup(albumId);
                                } else {
                                    // A failed create falls back to looking the leaderboard up by
                                    // the same name and rank type instead of stopping the chain.
                                    getLeaderboardData(leaderboardName, rankType);
                                }
                            });
        } else {
            updateGroup(albumId);
        }
    }
    /**
     * Fallback lookup after a failed leaderboard create. It asks for at most one leaderboard
     * matching the name and the single rank type, and records the first hit before updating the
     * album. No match or a failed call ends the chain with an error.
     */
    void getLeaderboardData(String leaderboardName, String rankType) {
        View v = view();
        if (v == null) { return; }
        GroupMetaData metaData = v.getMetaData();
        Long albumId;
        if (v.isEditable()) {
            albumId = v.getGroupId();
        } else {
            albumId = createdAlbum.getAlbumId();
        }

        // Repeats the guard from checkGroupRankType; if the metadata now holds a rank type and
        // leaderboard id, the lookup is skipped.
        if (TextUtils.isEmpty(metaData.getGroupRankType()) || metaData.getGroupLeaderboardId() == null || metaData.getGroupLeaderboardId().equals(-1L)) {
            CreateEditGroupModel model = v.getGroupDetails();
            LogCat.d(TAG, "Looking for leaderboard " + leaderboardName + " with rankType " + rankType);
            AltazoApiHelper.set(v.getContext())
                    .accountId(AltazoManager.getExecutiveAccountId())
                    .leaderboardApi()
                    .performGetLeaderboard(/*includeMetaData:*/ false, /*name:*/ leaderboardName, Arrays.asList(rankType), null, LeaderboardApiMap.RANK_TYPE, true, false, true, /*offset:*/0, /*limit:*/ 1,
                        (status, response, exception, extra) -> {
                            if (status == AltazoApiCall.Status.Valid) {

                                // A valid response with no items or a count of zero is treated as
                                // not found.
                                if (response.getItems() == null || response.getCount() <= 0) {
                                    v.showGroupCreateEditError();
                                    v.hideProgressUpload();
                                    return;
                                }

                                LeaderboardResponse leaderboardResponse = response.getItems().get(0);
                                v.setLeaderboardData(leaderboardResponse.getRankType(), leaderboardResponse.getLeaderboardId());
                                updateGroup(albumId);

                            } else {
                                v.showGroupCreateEditError();
                                v.hideProgressUpload();
                            }
                        });
        } else {
            updateGroup(albumId);
        }
    }

    /**
     * Grants album access to the given member ids, then continues with the admins; an empty list
     * skips the request. The ids must be decimal strings, or Long.valueOf throws
     * NumberFormatException. A failed request only hides progress, without the error message other
     * steps show.
     */
    public void addUsers(ArrayList<String> userIds, Long albumId) {
        View v = view();
        if (v == null) { return; }
        List<Long> list = new ArrayList<>();
        for (String userId : userIds) {
            list.add(Long.valueOf(userId));
        }

        if (list.size() == 0) {
            addUsersAdmins(getAdminsList(v), albumId);
            return;
        }

        AltazoApiHelper.set(v.getContext())
                .accountId(UserDBEntity.loggedInId())
                .userPermissionsApi()
                .performAddConnectionsToPermissionable(PermissionableType.ALBUM, albumId, true, true, false, true, false, false, list, false, (status, response, exception, extra) -> {
                    if (status == AltazoApiCall.Status.Valid) {
                        addUsersAdmins(getAdminsList(v), albumId);
                    } else {
                        v.hideProgressUpload();
                    }
                });

    }

    /**
     * Same request as addUsers with one more flag turned on, applied to the admin ids. An empty
     * list, or success, moves on to removing the audience from dropped accounts.
     */
    public void addUsersAdmins(ArrayList<String> userIds, Long albumId) {
        View v = view();
        if (v == null) { return; }
        List<Long> list = new ArrayList<>();
        for (String userId : userIds) {
            list.add(Long.valueOf(userId));
        }

        if (list.size() == 0) {
            startChainAccountRemoveAudienceId(albumId);
            return;
        }

        AltazoApiHelper.set(v.getContext())
                .accountId(UserDBEntity.loggedInId())
                .userPermissionsApi()
                .performAddConnectionsToPermissionable(PermissionableType.ALBUM, albumId, true, true, false, true, true, false, list, false, (status, response, exception, extra) -> {
                    if (status == AltazoApiCall.Status.Valid) {
                        startChainAccountRemoveAudienceId(albumId);
                    } else {
                        v.hideProgressUpload();
                    }
                });

    }

    /**
     * First membership step after the album update. It removes connections for every dropped
     * member and admin in one request, the ids merged in a set so duplicates are sent once, then
     * adds current members. With nothing to drop, the request is skipped.
     */
    private void removeUserDifference(long albumId) {
        View v = view();
        if (v == null) { return; }
        Set<Long> list = new HashSet<>();
        List<String> users_difference = getUsersDifference(v);
        List<String> admins_difference = getAdminsDifference(v);

        for (String userId : users_difference) {
            list.add(Long.parseLong(userId));
        }
        for (String userId : admins_difference) {
            list.add(Long.parseLong(userId));
        }
        if (list.size() == 0) {
            addUsers(getUsersList(v), albumId);
            return;
        }
        AltazoApiHelper.set(v.getContext())
                .accountId(UserDBEntity.loggedInId())
                .userPermissionsApi()
                .performRemoveConnectionsFromPermissionable(PermissionableType.ALBUM, albumId, false, new ArrayList<>(list), (status, response, exception, extra) -> {
                    if (status.equals(AltazoApiCall.Status.Valid)) {
                        addUsers(getUsersList(v), albumId);
                    } else {
                        v.showGroupCreateEditError();
                        v.hideProgressUpload();
                    }
                });
    }

    /**
     * Collects current members and admins into one set, so a user in both is updated once, and
     * starts the per-account chain that adds the group's audience.
     */
    private void startChainAccountAddAudienceId(long albumId) {
        View v = view();
        if (v == null) { return; }
        Set<Long> list = new HashSet<>();
        List<String> users = getUsersList(v);
        List<String> admins = getAdminsList(v);

        for (String userId : users) {
            list.add(Long.parseLong(userId));
        }
        for (String userId : admins) {
            list.add(Long.parseLong(userId));
        }
        // Requires a non-null audience id in the metadata, since it is unboxed to long here.
        long audienceId = v.getMetaData().getAlbumAudienceId();

        accountAddAudienceId(0, new ArrayList<>(list), audienceId, albumId);
    }


    /**
     * Adds the audience to the account at index n and recurses from the success callback, so
     * updates run one at a time in list order. Reaching the end moves on to the parent-group step;
     * any failure stops the chain with an error. With ids [7, 9] it updates 7, then 9, then calls
     * updateParentGroupWithNewSubGroup.
     */
    private void accountAddAudienceId(final int n, ArrayList<Long> userIds, long audienceId, long albumId) {
        View v = view();
        if (v == null) { return; }
        if (n >= userIds.size()) {
            updateParentGroupWithNewSubGroup(albumId);
            return;
        }
        long accountId = userIds.get(n);
        Map<String, Object> values = new HashMap<>();
        values.put("accountId", accountId);
        values.put("audienceIdsToAdd", audienceId);
        Altazo.getInstance().api().accountApi().updateAccount(values).onFinished((status, response, exception, extra) -> {
            if (status == AltazoApiCall.Status.Valid) {
                // call next
                accountAddAudienceId(n + 1, userIds, audienceId, albumId);
            } else {
                v.showGroupCreateEditError();
                v.hideProgressUpload();
            }
        }).execute();
    }


    /**
     * Builds the set of dropped member and admin ids and starts removing the group's audience from
     * each of them; this runs before audiences are added to current users.
     */
    private void startChainAccountRemoveAudienceId(long albumId) {
        View v = view();
        if (v == null) { return; }
        Set<Long> list = new HashSet<>();
        List<String> users_difference = getUsersDifference(v);
        List<String> admins_difference = getAdminsDifference(v);

        for (String userId : users_difference) {
            list.add(Long.parseLong(userId));
        }
        for (String userId : admins_difference) {
            list.add(Long.parseLong(userId));
        }
        long audienceId = v.getMetaData().getAlbumAudienceId();

        accountRemoveAudienceId(0, new ArrayList<>(list), audienceId, albumId);
    }


    /**
     * Mirror of accountAddAudienceId using audienceIdsToRemove. When the list is exhausted,
     * including when it starts empty, it moves on to adding the audience to current users.
     */
    private void accountRemoveAudienceId(final int n, ArrayList<Long> userIds, long audienceId, long albumId) {
        View v = view();
        if (v == null) { return; }
        if (n >= userIds.size()) {
            startChainAccountAddAudienceId(albumId);
            return;
        }
        long accountId = userIds.get(n);
        Map<String, Object> values = new HashMap<>();
        values.put("accountId", accountId);
        values.put("audienceIdsToRemove", audienceId);
        Altazo.getInstance().api().accountApi().updateAccount(values).onFinished((status, response, exception, extra) -> {
            if (status == AltazoApiCall.Status.Valid) {
                // call next
                accountRemoveAudienceId(n + 1, userIds, audienceId, albumId);
            } else {
                v.showGroupCreateEditError();
                v.hideProgressUpload();
            }
        }).execute();
    }

    /**
     * Last save step: records the saved album in its parent group's subgroup list. No parent, or a
     * parent that already lists the album, ends the save at once. Otherwise the parent's metadata
     * is rewritten and the parent album is updated under its owner's account.
     */
    public void updateParentGroupWithNewSubGroup(Long albumId) {
        View v = view();
        if (v == null) { return; }

        CreateEditGroupModel model = v.getGroupDetails();
        AlbumFullResponse parentAlbum = model.getParentGroup();
        if (parentAlbum == null) {
            v.groupSaved();
            return;
        }

        GroupMetaData parentGroupMetadata = AltazoProxy.toGroupMetaData(parentAlbum.getMetaData(), parentAlbum.getAlbumId());
        List<Long> subGroups = new ArrayList<>();
        // load subgroups if they are there already
        if (parentGroupMetadata != null) {
            subGroups = parentGroupMetadata.getSubgroupIds();
            if (subGroups.contains(albumId)) {
                v.groupSaved();
                return;
            }
            // Appends to the list returned by getSubgroupIds before it is rejoined with commas;
            // for example [10, 11] plus 42 becomes 10,11,42.
            subGroups.add(albumId);
        } else {
            // When no metadata comes back for the parent, it starts from empty metadata holding
            // only this subgroup.
            parentGroupMetadata = new GroupMetaData();
            subGroups.add(albumId);
        }
        parentGroupMetadata.setSubgroups(StringHelper.commaSeparateLongs(subGroups));
        String metaDataJson = Altazo.getInstance().getGson().toJson(parentGroupMetadata);
        // The value sent comes from serializeGroupMetaDataForStreaming, built from the parent's
        // stored metadata string and the updated metadata; the plain Gson string above is
        // overwritten.
        metaDataJson = AltazoManager.serializeGroupMetaDataForStreaming(albumId, parentAlbum.getMetaData(), parentGroupMetadata);

        AltazoApiHelper.set(v.getContext())
                .accountId(parentAlbum.getOwner().getAccountId())
                .albumApi()
                .performUpdateAlbum(
                    /* albumId*/      parentAlbum.getAlbumId(), 
                    /* name */        null,  
                    /* assetId */     null,  
                    /* venueId */     null, 
                    /* accountIds */  null, 
                    /* categoryId */  null, 
                    /* description */ null, 
                    /* entityType */  null,
                    /* activityEnabled */  null, 
                    /* chatRoomEnabled */  null, 
                    /* uploadEnabled */    null, 
                    /* isMapEnabled */     null, 
                    /* location */    null, 
                    /* tagline */     null, 
                    /* visibility */  null, 
                    metaDataJson, 
                (status, response, exception, extra) -> {
                    // groupSaved is reported only on success, but progress is hidden either way; a
                    // failure here shows no error.
                    if (status == AltazoApiCall.Status.Valid) {
                        v.groupSaved();
                    }
                    v.hideProgressUpload();
                });

    }

    /**
     * Writes the form fields, asset and metadata to the album, attaching the audience id as an
     * extra audienceIds parameter. It then refreshes the admin flag and starts the membership
     * steps with the album id from the response. Widget defaults are applied without the
     * create-only filter default.
     */
    public void updateGroup(long albumId) {
        View v = view();
        if (v == null) { return; }
        CreateEditGroupModel model = v.getGroupDetails();
        GroupMetaData metaData = v.getMetaData();
        setDefaultWidgetSettings(metaData, false);

        String metadataStr = Altazo.getInstance().getGson().toJson(metaData);
        // The streaming serializer's output, built from the view's original metadata JSON and the
        // edited metadata, replaces the plain Gson string.
        metadataStr = AltazoManager.serializeGroupMetaDataForStreaming(albumId, v.getGroupMetaDataJson(), metaData);
        boolean isChatRoomEnabled = !model.isPrivateGroup();
        boolean isCommunity = !model.isPrivateGroup();
        Visibility visibility = Visibility.PUBLIC;
        if (model.isSecretGroup()) {
            visibility = Visibility.PRIVATE;
        }

        AltazoApiHelper.set(v.getContext())
                .accountId(UserDBEntity.loggedInId())
                .addParam("audienceIds", metaData.getAlbumAudienceId())
                .albumApi()
                .performUpdateAlbum(
                    /*albumId*/ albumId, 
                    /*name*/ model.getName(), 
                    /*assetId*/ assetId, 
                    /*venueId*/ null, 
                    /*accountIds*/ null,  
                    /*categoryId*/ null, 
                    /*description*/ model.getDescription(), 
                    /*entityType*/ "GROUP", 
                    /*activityEnabled*/ true, 
                    /*chatRoomEnabled*/ isChatRoomEnabled, 
                    /*uploadEnabled*/ false, 
                    /*isMapEnabled*/ isCommunity, 
                    /*location*/ CreatePagePresenter.toLocation(model.getLocation()), 
                    /*tagline*/ model.getTagline(), 
                    /*visibility*/ visibility, 
                metadataStr, 
                (status, response, exception, extra) -> {
                    if (status == AltazoApiCall.Status.Valid) {
                        updateMyGroupAdminStatus(v.getAdminsList());
                        removeUserDifference(response.getAlbumId());
                    } else {
                        v.showGroupCreateEditError();
                        v.hideProgressUpload();
                    }
                });
    }

    /**
     * True only when the list contains the logged-in user by UserEntity equality; a null list
     * counts as not an admin.
     */
    private void updateMyGroupAdminStatus(ArrayList<UserEntity> adminList) {
        setUserGroupAdmin((adminList != null) ? adminList.contains(UserDBEntity.get()) : false);
    }

    /**
     * Parses the stored metadata JSON and pulls its streaming object through
     * AlbumLiveStreamMetaData. It attaches that to a GroupMetaDataWithStreaming built from the new
     * metadata, then serializes the result with type adapters registered for DateTime and Date.
     */
    private String serializeGroupMetaData(Long albumId, String metaDataString, GroupMetaData metaData)
    {
        JsonObject jobj = new GsonBuilder().create().fromJson(metaDataString, JsonObject.class);
        JsonObject streaming = jobj.getAsJsonObject("streaming");
        AlbumLiveStreamMetaData streamingMeta = AlbumLiveStreamMetaData.parse(streaming);
        GroupMetaDataWithStreaming fullMetaData = new GroupMetaDataWithStreaming(metaData);
        fullMetaData.setStreaming(streamingMeta.streaming);

        return new GsonBuilder()
                .registerTypeAdapter(DateTime.class, new AlbumLiveStreamStreamingMetaData.DateTimeTypeAdapter())
                .registerTypeAdapter(Date.class, new AlbumLiveStreamStreamingMetaData.DateTypeAdapter())
                .create().toJson(fullMetaData);
    }

    /**
     * Maps the view's admins to their user_id strings; a null or empty list gives an empty result.
     * Not to be confused with getAdminsList(long), which fetches admins from the server.
     */
    public ArrayList<String> getAdminsList(View v) {
        ArrayList<String> users = new ArrayList<>();

        if (v.getAdminsList() != null && v.getAdminsList().size() > 0) {
            for (UserEntity user : v.getAdminsList()) {
                users.add(user.user_id);
            }
        }

        return users;
    }

    /**
     * Same mapping for the current members.
     */
    public ArrayList<String> getUsersList(View v) {
        ArrayList<String> users = new ArrayList<>();

        if (v.getMembersList() != null && v.getMembersList().size() > 0) {
            for (UserEntity user : v.getMembersList()) {
                users.add(user.user_id);
            }
        }

        return users;
    }

    /**
     * Same mapping for admins being dropped.
     */
    public ArrayList<String> getAdminsDifference(View v) {
        ArrayList<String> users = new ArrayList<>();

        if (v.getAdminsDifference() != null && v.getAdminsDifference().size() > 0) {
            for (UserEntity user : v.getAdminsDifference()) {
                users.add(user.user_id);
            }
        }

        return users;
    }

    /**
     * Same mapping for members being dropped.
     */
    public ArrayList<String> getUsersDifference(View v) {
        ArrayList<String> users = new ArrayList<>();

        if (v.getMembersDifference() != null && v.getMembersDifference().size() > 0) {
            for (UserEntity user : v.getMembersDifference()) {
                users.add(user.user_id);
            }
        }

        return users;
    }

    /**
     * Each setter stores its flag and immediately re-pushes visibility, so the view reflects the
     * latest combination. Calling any of them needs a bound view.
     */
    public void setDoesAppAllowAdvancedSettings(boolean doesAppAllowAdvancedSettings) {
        this.doesAppAllowAdvancedSettings = doesAppAllowAdvancedSettings;
        view().showAdvancedFeatures(shouldShowAdvancedFeatures());
    }

    public void setUserExecutiveAdmin(boolean isUserExecutiveAdmin) {
        this.isUserExecutiveAdmin = isUserExecutiveAdmin;
        view().showAdvancedFeatures(shouldShowAdvancedFeatures());
    }

    public void setUserGroupAdmin(boolean isUserGroupAdmin) {
        this.isUserGroupAdmin = isUserGroupAdmin;
        view().showAdvancedFeatures(shouldShowAdvancedFeatures());
    }

    /**
     * Advanced features show only for an executive admin in an app whose setting allows them;
     * executive true with setting false gives hidden.
     */
    public boolean shouldShowAdvancedFeatures() {
        return (isUserExecutiveAdmin && doesAppAllowAdvancedSettings);
    }

    /**
     * Same rule as shouldShowAdvancedFeatures; here it decides whether saved metadata keeps the
     * user's widget choices.
     */
    public boolean isAllowedToModifyAdvancedSettings() {
        return (isUserExecutiveAdmin && doesAppAllowAdvancedSettings);
    }

    /**
     * Fills widget defaults in place in the metadata. Users who may not change advanced settings
     * have the advertisement and recognition widgets forced on. A missing or -1 mission id takes
     * defaultAdvertisementId, which may itself still be -1. Only when creating is an empty
     * recognition filter set to TOTAL.
     */
    private void setDefaultWidgetSettings(GroupMetaData metaData, boolean is_creating) {
        if (!isAllowedToModifyAdvancedSettings()) {
            metaData.getSettings().getAdvertisements().setEnabled(true);
            metaData.getSettings().getRecognitionWidget().setEnabled(true);
        }

        if (metaData.getSettings().getAdvertisements().getSettings().getMissionId() == null || metaData.getSettings().getAdvertisements().getSettings().getMissionId() == -1L) {
            metaData.getSettings().getAdvertisements().getSettings().setMissionId(defaultAdvertisementId);
        }
        if (is_creating && TextUtils.isEmpty(metaData.getSettings().getRecognitionWidget().getSettings().getFilter())) {
            metaData.getSettings().getRecognitionWidget().getSettings().setFilter("TOTAL");
        }
    }

    /**
     * Deletes the group's album under its owner's account and reports deleteComplete only on
     * success. With no group, or on failure, nothing is shown and no progress indicator is
     * involved.
     */
    public void deleteGroup()
    {
        View v = view();
        if (v == null) { return; }
        AlbumFullResponse activity = v.getGroup();
        if (activity != null) {
            AltazoApiHelper.set(v.getContext())
                    .accountId(activity.getOwnerId())
                    .albumApi()
                    .performDeleteAlbum(activity.getAlbumId(), (status, response, exception, extra) -> {
                        if (AltazoApiCall.Status.Valid.equals(status)) {
                            v.deleteComplete();
                        }
                    });

        }
    }

    /**
     * Boxed getter: true until the setting arrives, then whatever value the setting delivered.
     */
    public Boolean getGroupsPostButtonDisabled() {
        return isGroupsPostButtonDisabled;
    }

    public void setGroupsPostButtonDisabled(Boolean groupsPostButtonDisabled) {
        isGroupsPostButtonDisabled = groupsPostButtonDisabled;
    }
}
