/*
 * Drives the screen that creates or edits a page, which is stored as an album of type "PAGE". The
 * screen's form, metadata and member lists come from the bound view, and progress, errors and
 * completion go back to it. A save starts at startSaveProcess, and every step runs in the callback
 * of the previous asynchronous request. Creating first makes the album; both paths then make sure
 * a category, an audience and a leaderboard exist before updatePage writes the album and its
 * metadata. After that, connections are synced: removed accounts are dropped, members and then
 * admins are added, the page audience is taken off and put back on accounts one at a time, and
 * finally the parent page records the new subpage. White-label settings and the executive admin
 * flag decide whether advanced features are shown.
 */
package com.belredex.allysian.ui.groups;

import android.text.TextUtils;

import com.google.api.client.util.DateTime;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.belredex.allysian.R;
import com.belredex.allysian.SkylabApplication;
import com.belredex.allysian.data.database.user.UserDBEntity;
import com.belredex.allysian.data.entities.UserEntity;
import com.belredex.allysian.domain.repository.WhiteLabelRepository;
import com.belredex.allysian.altazo.AltazoManager;
import com.belredex.allysian.altazo.AltazoProxy;
import com.belredex.allysian.ui.base.Presenter;
import com.belredex.allysian.ui.groups.injectables.interfaces.IPageHandleUpdater;
import com.belredex.allysian.ui.groups.profile.ProfilePagesContract;
import com.belredex.allysian.ui.groups.profile.metadata.PageMetaData;
import com.belredex.allysian.ui.groups.profile.metadata.PageMetaDataWithStreaming;
import com.belredex.allysian.utils.ProgressRequestBody;
import com.belredex.allysian.utils.downloadimage.FileUtil;
import com.altazo.common.api.AltazoApiHelper;
import com.altazo.common.help.ToastHelp;
import com.altazo.responses.AlbumLiveStreamMetaData;
import com.altazo.responses.AlbumLiveStreamStreamingMetaData;
import com.altazo.responses.PageHandleAudienceMetadata;
import com.altazo.sdk.Altazo;
import com.altazo.sdk.api.AltazoApiCall;
import com.altazo.sdk.enums.LeaderboardApiMap;
import com.altazo.sdk.enums.PermissionableType;
import com.altazo.sdk.enums.Visibility;
import com.altazo.sdk.helpers.LogCat;
import com.altazo.sdk.helpers.StringHelper;
import com.altazo.sdk.loader.MimeUtils;
import com.altazo.sdk.responses.AccountShortResponse;
import com.altazo.sdk.responses.AlbumFullResponse;
import com.altazo.sdk.responses.AlbumResponse;
import com.altazo.sdk.responses.AudienceResponse;
import com.altazo.sdk.responses.LeaderboardResponse;
import com.squareup.okhttp.MediaType;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import javax.inject.Inject;

/**
 * Every entry point reads view() and returns early when it is null, so a callback that arrives
 * after the view is gone does nothing for that step.
 */
public class CreatePagePresenter extends Presenter<CreatePageContract.View> implements CreatePageContract.Presenter {

    private static final String TAG = CreatePagePresenter.class.getSimpleName();

    /**
     * Set only by createPage's success callback. On the create path, checkPageCategoryId,
     * checkPageRankType and getLeaderboardData read its album id, so they must not run for a new
     * page before creation succeeds.
     */
    private AlbumResponse createdAlbum;
    /**
     * Id of the last successfully uploaded avatar, null until an upload succeeds. It is passed
     * unchanged to album creation, album update and leaderboard creation.
     */
    private Long assetId;
    /**
     * Handle audience supplied through setPageHandleObj. When it is non-null, its id is used for
     * the handle metadata update; otherwise the handle id is read from the saved page's metadata.
     */
    private AudienceResponse pageHandleObj;
    /**
     * The executive admin flag and the white-label permission together gate advanced features. The
     * page admin flag is refreshed from the admin list after admins are loaded and after each
     * successful update.
     */
    private boolean isUserExecutiveAdmin = false;
    private boolean isUserPageAdmin = false;
    private boolean doesAppAllowAdvancedSettings = false;
    /**
     * -1 means no home-screen feature ad. This value is copied into the advertisement mission when
     * the user has not picked one.
     */
    private Long defaultAdvertisementId = -1L;
    private Long pageHandleId;
    private String pageHandle;
    /**
     * Stays null until the white-label repository emits a root filter category.
     */
    private Long filtersRootCategoryId = null;


    /**
     * Starts as true, so the post button is treated as disabled until the repository delivers its
     * setting.
     */
    private Boolean isPagesPostButtonDisabled = true;
    /**
     * Null until setCategoryIds is called. It is sent as the "categoryIds" parameter on both
     * create and update, and getSelectedCategoriesCount counts null as 0.
     */
    private List<Long> categoryIds;


    @Inject public IPageHandleUpdater pageHandleUpdater;
    @Inject public WhiteLabelRepository whiteLabelRepository;
    @Inject public ProfilePagesContract.TextWithUrlManipulator textWithUrlManipulator;

    /**
     * Holds three states: null means not yet known, and getPageVerified reports it as false.
     */
    private Boolean isPageVerified = null;

    @Override
    public void bindView(CreatePageContract.View view) {
        super.bindView(view);
        // Injection has to happen here, after the view is bound and before the subscriptions
        // below, because they use the injected whiteLabelRepository.
        SkylabApplication.getAppComponent().getProfilePagesComponent().inject(this);

        // Advanced features start hidden. Each setter below recomputes visibility, so they only
        // appear once both the executive admin flag and the app permission are true.
        view().showAdvancedFeatures(false);

        setUserExecutiveAdmin(UserDBEntity.loggedInAdmin());

        whiteLabelRepository.getExecAdminSeesAdvancedPageFeatures().subscribe(this::setDoesAppAllowAdvancedSettings);
        whiteLabelRepository.getHomeScreenFeatureAds().subscribe(item -> {
            // Reset to -1 on every emission, so a null item clears an ad id received earlier
            // instead of keeping it.
            defaultAdvertisementId = -1L;
            if(item != null) {
                defaultAdvertisementId = item.id;
            }
        });

        whiteLabelRepository.getFiltersRootCategoryId().subscribe(filtersRootCategoryId -> {
            this.filtersRootCategoryId = filtersRootCategoryId;
        });

        whiteLabelRepository.getDisablePagesPostButtonV1().subscribe(this::setPagesPostButtonDisabled);
    }


    /**
     * Editing skips album creation because the page already exists. Both paths meet in
     * checkPageCategoryId, which runs the rest of the chain.
     */
    public void startSaveProcess() {
        CreatePageContract.View view = view();
        if (view == null) return;

        view.initProgress();
        if (view.isEditable()) { //if Editable
            checkPageCategoryId();
        } else { //if Creating
            createPage();
        }
    }

    public void createPage() {
        CreatePageContract.View view = view();
        if (view == null) return;

        CreateEditPageModel page = view.getPageDetails();
        PageMetaData pageMetaData = view.getMetaData();

        // Passing true means an empty recognition filter becomes "TOTAL"; this only happens when
        // creating a page.
        setDefaultWidgetSettings(pageMetaData, true);

        // The metadata is serialized after the defaults are applied, so the JSON sent with the new
        // album already contains them.
        String metaDataJson = Altazo.getInstance().getGson().toJson(pageMetaData);

        // A private page is hidden both across regions and across countries. Secret is a separate
        // flag that sets the visibility to PRIVATE, so a page can be private while its visibility
        // is still PUBLIC.
        final Boolean visibleInAllRegions = !page.isPrivatePage();
        final Boolean visibleInAnyCountry = !page.isPrivatePage();
        final Visibility pageVisibility = page.isSecretPage() ? Visibility.PRIVATE : Visibility.PUBLIC;

        // The album is created under the logged-in account, with the selected categories as an
        // extra parameter. The positional arguments carry the name, the avatar asset, the
        // description, the "PAGE" type, the location, the tagline, the visibility and the metadata
        // JSON.
        AltazoApiHelper.set(view.getContext())
                .accountId(UserDBEntity.loggedInId())
                .addParam("categoryIds", getCategoryIds())
                .albumApi()
                .performCreateAlbum(
                        page.getName(),
                        null,
                        assetId,
                        null,
                        null,
                        false,
                        null,
                        null,
                        null,
                        page.getDescription(),
                        "PAGE",
                        null,
                        null,
                        true,
                        visibleInAllRegions,
                        false,
                        visibleInAnyCountry,
                        toLocation(page.getLocation()),
                        page.getTagline(),
                        pageVisibility,
                        null,
                        null,
                        metaDataJson,
                        (status, response, throwable, api) -> {
                            switch (status) {
                                case Valid:
                                    // Stored before continuing, because the category, leaderboard
                                    // and update steps take the new album id from it.
                                    createdAlbum = response;
                                    checkPageCategoryId(); //Create category, audience and leaderboard first then update the page meta data
                                    break;

                                case Unknown:
                                case Exception:
                                case Null:
                                case Invalid:
                                default:
                                    // A server message is shown only when the failure still
                                    // returns a response. The progress indicator is hidden in
                                    // every failure case.
                                    if(response != null) {
                                        ToastHelp.showServerMessage(response.getMessage());
                                    }
                                    view.hideProgressUpload();
                                    break;
                            }
                        }
                );
    }

    /**
     * Fetches up to 100 permission entries for the album, starting at offset 0. Results beyond
     * that are not loaded.
     */
    public void getAdminsList(long albumId) {
        CreatePageContract.View view = view();
        if (view == null) return;

        view.initProgress();
        AltazoApiHelper.set(view.getContext())
                .accountId(UserDBEntity.loggedInId())
                .userPermissionsApi()
                .search(
                        null,
                        PermissionableType.ALBUM,
                        albumId,
                        null,
                        0,
                        100,
                        true,
                        null,
                        (status, response, throwable, api) -> {
                            if (status == AltazoApiCall.Status.Valid) {
                                // After the admins are set on the view, page admin status is
                                // derived again from the view's own list rather than from the
                                // response.
                                view.setAdmins(AltazoProxy.userPermissionToUserEntity(response.getItems()));
                                updateMyPageAdminStatus(view().getAdminsList());
                            }
                            // The progress indicator is hidden whatever the status, and failures
                            // show no message.
                            view.hideProgressUpload();
                        }
                );
    }

    /**
     * The MIME type is guessed from the extension of the file path. On success, the returned asset
     * id is kept so that the next save attaches it to the page.
     */
    public void uploadImage(final File loadMedia, ProgressRequestBody.UploadCallbacks callbacks) {
        CreatePageContract.View view = view();
        if (view == null) return;

        view.initProgress();
        String mimeType = MediaType.parse(MimeUtils.guessMimeTypeFromExtension(MimeUtils.getFileExtension(loadMedia.getAbsolutePath()))).toString();

        AltazoApiHelper.set(view.getContext())
                .assetApi()
                .performUploadAsset(
                        null,
                        loadMedia.getAbsolutePath(),
                        null,
                        mimeType,
                        null,
                        null,
                        null,
                        null,
                        loadMedia.getName(),
                        null,
                        null,
                        null,
                        (status, response, throwable, api) -> {
                            switch (status) {
                                case Valid:
                                    view.setAvatar(response.getFullURL());
                                    assetId = response.getAssetId();
                                    view.hideProgressUpload();
                                    break;

                                case Unknown:
                                case Exception:
                                case Null:
                                case Invalid:
                                default:
                                    view.showUploadImageError();
                                    view.hideProgressUpload();
                                    break;
                            }
                        }
                );
    }

    /**
     * The upload gets a random UUID as its name. The extension is ".gif" only when loadUrl has a
     * gif extension; every other source is uploaded as ".jpg". For example, a loadUrl ending in
     * "anim.gif" gives "<uuid>.gif" with the gif MIME type.
     */
    public void uploadImage(File loadMedia, String loadUrl, ProgressRequestBody.UploadCallbacks callbacks) {
        CreatePageContract.View view = view();
        if (view == null) return;

        view.initProgress();
        String loadImageName = UUID.randomUUID().toString();
        String uploadFileName;
        String fileExtension;


        if (FileUtil.isGifExtension(loadUrl)) {
            uploadFileName = loadImageName + ".gif";
            fileExtension = "gif";
        } else {
            uploadFileName = loadImageName + ".jpg";
            fileExtension = "jpg";
        }

        // The MIME type follows the chosen extension, not the content of loadMedia.
        String mimeType = MediaType.parse(MimeUtils.guessMimeTypeFromExtension(fileExtension)).toString();

        AltazoApiHelper.set(view.getContext())
                .assetApi()
                .performUploadAsset(
                        null,
                        loadMedia.getAbsolutePath(),
                        null,
                        mimeType,
                        null,
                        null,
                        null,
                        null,
                        uploadFileName,
                        null,
                        null,
                        null,
                        (status, response, throwable, api) -> {
                            switch (status) {
                                case Valid:
                                    view.setAvatar(response.getFullURL());
                                    assetId = response.getAssetId();
                                    view.hideProgressUpload();
                                    break;

                                case Unknown:
                                case Exception:
                                case Null:
                                case Invalid:
                                default:
                                    view.showUploadImageError();
                                    view.hideProgressUpload();
                                    break;
                            }
                        }
                );
    }

    /**
     * First link of the save chain. It makes sure the page's metadata has a category before moving
     * on to the audience step.
     */
    public void checkPageCategoryId() {
        CreatePageContract.View view = view();
        if (view == null) return;

        PageMetaData pageMetaData = view.getMetaData();
        // Both null and -1 mean the page has no category yet.
        if (pageMetaData.getPageCategoryId() == null || pageMetaData.getPageCategoryId().equals(-1L)) {
            Long expectedAlbumId;
            if (view.isEditable()) {
                expectedAlbumId = view.getPageId();
            } else {
                expectedAlbumId = createdAlbum.getAlbumId();
            }
            // The category is created under the executive account and named after the album, so
            // album 42 gets "page-42". Locale.ROOT keeps the digits in ASCII on any device locale.
            AltazoApiHelper.set(view.getContext())
                    .accountId(AltazoManager.getExecutiveAccountId())
                    .categoryApi()
                    .performCreateCategory(
                            String.format(Locale.ROOT, "page-%d", expectedAlbumId),
                            true,
                            (status, response, throwable, api) -> {
                                if (status.equals(AltazoApiCall.Status.Valid)) {
                                    // The new category id goes into the view's metadata before the
                                    // next step reads that metadata.
                                    view.setCategoryData(response.getItem().getCategoryId());
                                    checkAlbumAudienceId();
                                } else {
                                    view.showPageCreateEditError();
                                    view.hideProgressUpload();
                                }
                            }
                    );
        } else {
            checkAlbumAudienceId();
        }
    }

    /**
     * Second link of the chain. It applies the same null or -1 rule to the album audience.
     */
    public void checkAlbumAudienceId() {
        CreatePageContract.View view = view();
        if (view == null) return;

        // page metadata should already fetched
        PageMetaData pageMetaData = view.getMetaData();

        if (pageMetaData.getAlbumAudienceId() == null || pageMetaData.getAlbumAudienceId().equals(-1L)) {
            // The audience takes the page's current name, and it is created under the executive
            // account.
            String audienceName = view.getPageDetails().getName();
            AltazoApiHelper.set(view.getContext())
                    .accountId(AltazoManager.getExecutiveAccountId())
                    .audienceApi()
                    .performCreateAudience(
                            audienceName,
                            (status, response, throwable, api) -> {
                                if (status.equals(AltazoApiCall.Status.Valid)) {
                                    view.setAudienceData(response.getItem().getId());
                                    checkPageRankType();
                                } else {
                                    view.showPageCreateEditError();
                                    view.hideProgressUpload();
                                }
                            }
                    );
        } else {
            checkPageRankType();
        }
    }

    /**
     * Third link of the chain. It makes sure a usage leaderboard exists, then hands over to
     * updatePage.
     */
    public void checkPageRankType() {
        CreatePageContract.View view = view();
        if (view == null) return;

        PageMetaData pageMetaData = view.getMetaData();

        Long pageId;  // album id
        if (view.isEditable()) {
            pageId = view.getPageId();
        } else {
            pageId = createdAlbum.getAlbumId();
        }

        // A leaderboard is created when the rank type is empty, or when the leaderboard id is null
        // or -1. Only when both are present does the flow go straight to the update.
        if (TextUtils.isEmpty(pageMetaData.getPageRankType()) || pageMetaData.getPageLeaderboardId() == null || pageMetaData.getPageLeaderboardId().equals(-1L)) {
            CreateEditPageModel createEditPageModel = view.getPageDetails();
            // Built from the album id: page 42 gives "page_42_Usage_Detail_Loaded". The name comes
            // from a string resource formatted with the page name.
            String rankType = "page_" + pageId.toString() + "_Usage_Detail_Loaded";
            String leaderboardName = view.getContext().getString(R.string.itemname_activity_usage, createEditPageModel.getName());

            LogCat.d(TAG, "Creating leaderboard " + leaderboardName + " with rankType " + rankType);

            AltazoApiHelper.set(view.getContext())
                    .accountId(AltazoManager.getExecutiveAccountId())
                    .leaderboardApi()
                    .performCreateLeaderboard(
                            rankType,
                            null,
                            null,
                            assetId,
                            null,
                            null,
                            leaderboardName,
                            null,
                            null,
                            (status, response, throwable, api) -> {
                                if (status == AltazoApiCall.Status.Valid) {
                                    // The view's metadata receives both the rank type and the
                                    // leaderboard id before updatePage serializes it.
                                    view.setLeaderboardData(response.getRankType(), response.getLeaderboardId());
                                    updatePage(pageId); //update the page meta data
                                } else { //Checking if already exist in case of create failed due to rank type exists
                                    getLeaderboardData(leaderboardName, rankType);
                                }
                            }
                    );
        } else { //just update the page meta data
            updatePage(pageId);
        }
    }

    /**
     * Fallback used after leaderboard creation fails. It searches for an existing leaderboard with
     * the same name and rank type and adopts the first match.
     */
    void getLeaderboardData(String leaderboardName, String rankType) {
        CreatePageContract.View view = view();
        if (view == null) return;

        PageMetaData pageMetaData = view.getMetaData();

        Long pageId;  // album id
        if (view.isEditable()) {
            pageId = view.getPageId();
        } else {
            pageId = createdAlbum.getAlbumId();
        }

        // The metadata check is repeated, so if both values are present by now, no search is made
        // and the page is updated directly.
        if (TextUtils.isEmpty(pageMetaData.getPageRankType()) || pageMetaData.getPageLeaderboardId() == null || pageMetaData.getPageLeaderboardId().equals(-1L)) {
            CreateEditPageModel createEditPageModel = view.getPageDetails();

            LogCat.d(TAG, "Looking for leaderboard " + leaderboardName + " with rankType " + rankType);

            // The search asks for a single result at offset 0, filtered by the one rank type,
            // under the executive account.
            AltazoApiHelper.set(view.getContext())
                    .accountId(AltazoManager.getExecutiveAccountId())
                    .leaderboardApi()
                    .performGetLeaderboard(
                            false,
                            leaderboardName,
                            Arrays.asList(rankType),
                            null,
                            LeaderboardApiMap.RANK_TYPE,
                            true,
                            false,
                            true,
                            0,
                            1,
                            (status, response, throwable, api) -> {
                                if (status == AltazoApiCall.Status.Valid) {
                                    // Zero matches is treated as a failure just like a failed
                                    // request, and it ends the save with an error.
                                    if (response.getItems() != null && response.getCount() > 0) {
                                        LeaderboardResponse leaderboardResponse = response.getItems().get(0);
                                        view.setLeaderboardData(leaderboardResponse.getRankType(), leaderboardResponse.getLeaderboardId());
                                        updatePage(pageId); //update the page meta data
                                    } else {
                                        view.showPageCreateEditError();
                                        view.hideProgressUpload();
                                    }
                                } else {
                                    view.showPageCreateEditError();
                                    view.hideProgressUpload();
                                }
                            }
                    );
        } else { //just update the page meta data
            updatePage(pageId);
        }
    }

    //region ***** Add Connections Start *****

    public void addUsers(ArrayList<String> users_list, Long albumId) {
        // Adds the current members to the album, then hands over to addUsersAdmins. It runs after
        // removeUserDifference in the connection chain.
        CreatePageContract.View view = view();
        if (view == null) return;

        List<Long> accountIds = new ArrayList<>();

        // Ids are stored as strings and parsed here, so a non-numeric id throws a
        // NumberFormatException.
        for (Object user : users_list) {
            accountIds.add(Long.valueOf(((String) user)));
        }

        // With no members the request is skipped, but the chain still moves on to the admins.
        if (accountIds.size() != 0) {
            AltazoApiHelper.set(view.getContext())
                    .accountId(UserDBEntity.loggedInId())
                    .userPermissionsApi()
                    .performAddConnectionsToPermissionable(
                            PermissionableType.ALBUM,
                            albumId,
                            true,
                            true,
                            false,
                            true,
                            false,
                            false,
                            accountIds,
                            false,
                            (status, response, throwable, api) -> {
                                if (status == AltazoApiCall.Status.Valid) {
                                    // The next step uses the view's admin list as it is when this
                                    // callback runs.
                                    addUsersAdmins(getAdminsList(view), albumId);
                                } else {
                                    // A failure only hides progress, without an error message, and
                                    // the chain stops here.
                                    view.hideProgressUpload();
                                }
                            }
                    );
        } else {
            addUsersAdmins(getAdminsList(view), albumId);
        }
    }

    /**
     * Adds the admins using the same request as for members, except the fifth flag is true. It
     * then starts the audience removal chain.
     */
    public void addUsersAdmins(ArrayList<String> admins_list, Long albumId) {
        CreatePageContract.View view = view();
        if (view == null) return;

        List<Long> accountIds = new ArrayList<>();

        for (Object user : admins_list) {
            accountIds.add(Long.valueOf(((String) user)));
        }

        if (accountIds.size() != 0) {
            AltazoApiHelper.set(view.getContext())
                    .accountId(UserDBEntity.loggedInId())
                    .userPermissionsApi()
                    .performAddConnectionsToPermissionable(
                            PermissionableType.ALBUM,
                            albumId,
                            true,
                            true,
                            false,
                            true,
                            true,
                            false,
                            accountIds,
                            false,
                            (status, response, throwable, api) -> {
                                if (status == AltazoApiCall.Status.Valid) {
                                    // after adding admins, start new chain
                                    startChainAccountRemoveAudienceId(albumId);

                                } else {
                                    view.hideProgressUpload();
                                }
                            }
                    );
        } else {
            // after adding admins, start new chain
            startChainAccountRemoveAudienceId(albumId);
        }
    }

    /**
     * First step after a successful update. It removes every account listed in the member or admin
     * differences.
     */
    private void removeUserDifference(long albumId) {
        CreatePageContract.View view = view();
        if (view == null) return;

        // The Set merges both differences, so an account listed as both a removed member and a
        // removed admin is sent once.
        Set<Long> users = new HashSet<>();

        for (Object user : getUsersDifference(view)) {
            users.add(Long.parseLong(((String) user)));
        }
        for (Object admin : getAdminsDifference(view)) {
            users.add(Long.parseLong(((String) admin)));
        }

        if (users.size() != 0) {
            AltazoApiHelper.set(view.getContext())
                    .accountId(UserDBEntity.loggedInId())
                    .userPermissionsApi()
                    .performRemoveConnectionsFromPermissionable(
                            PermissionableType.ALBUM,
                            albumId,
                            false,
                            new ArrayList<>(users),
                            (status, response, throwable, api) -> {
                                if (status.equals(AltazoApiCall.Status.Valid)) {
                                    // Once the removal succeeds, the current members are added
                                    // back in through addUsers.
                                    addUsers(getUsersList(view), albumId);
                                } else {
                                    view.showPageCreateEditError();
                                    view.hideProgressUpload();
                                }
                            }
                    );
        } else {
            addUsers(getUsersList(view), albumId);
        }
    }

    // adds the page audience to every member and admin, one account at a time
    private void startChainAccountAddAudienceId(long albumId) {
        // Collects every current member and admin once and passes them to accountAddAudienceId,
        // starting at index 0.
        CreatePageContract.View view = view();
        if (view == null) return;

        Set<Long> users = new HashSet<>();

        for (Object user : getUsersList(view)) {
            users.add(Long.parseLong(((String) user)));
        }
        for (Object admin : getAdminsList(view)) {
            users.add(Long.parseLong(((String) admin)));
        }

        // Unboxed to a primitive long, so the metadata must hold an audience id at this point.
        long audienceId = view.getMetaData().getAlbumAudienceId(); // page metadata should already fetched

        accountAddAudienceId(
                0,
                new ArrayList<>(users),
                audienceId,
                albumId
        );
    }

    /**
     * Works through accountIdList one request at a time: each success calls this method again with
     * the next index. With 3 accounts, indexes 0, 1 and 2 send requests, and index 3 moves on to
     * the parent page step. An empty list moves on immediately.
     */
    private void accountAddAudienceId(final int currentIndex, final ArrayList<Long> accountIdList, final long audienceId, final long albumId) {
        CreatePageContract.View view = view();
        if (view == null) return;

        if (currentIndex >= accountIdList.size()) {
            updateParentPageWithNewSubPage(albumId);
        } else {
            long accountId = accountIdList.get(currentIndex);
            // updateAccount takes a parameter map; "audienceIdsToAdd" attaches the page audience
            // to the account.
            Map<String, Object> params = new HashMap<>();
            params.put("accountId", accountId);
            params.put("audienceIdsToAdd", audienceId);

            Altazo.getInstance().api().accountApi().updateAccount(params).onFinished((status, response, throwable, api) -> {
                if (status == AltazoApiCall.Status.Valid) {
                    accountAddAudienceId(currentIndex + 1, accountIdList, audienceId, albumId);
                } else {
                    // The first failure stops the chain, and the accounts after it are not
                    // updated.
                    view.showPageCreateEditError();
                    view.hideProgressUpload();
                }
            }).execute();
        }
    }

    // removes the page audience from every removed member and admin, one account at a time
    private void startChainAccountRemoveAudienceId(long albumId) {
        // Runs after the admins are added. It detaches the page audience from every account in the
        // member and admin differences before the add chain runs.
        CreatePageContract.View view = view();
        if (view == null) return;

        Set<Long> users = new HashSet<>();
        List<String> usersDifference = getUsersDifference(view);
        List<String> adminsDifference = getAdminsDifference(view);

        for (Object user : usersDifference) {
            users.add(Long.parseLong(((String) user)));
        }
        for (Object admin : adminsDifference) {
            users.add(Long.parseLong(((String) admin)));
        }

        long audienceId = view.getMetaData().getAlbumAudienceId(); // page metadata should already fetched

        accountRemoveAudienceId(0, new ArrayList<>(users), audienceId, albumId);
    }

    /**
     * Same index-by-index chain as accountAddAudienceId, but it uses "audienceIdsToRemove". When
     * it finishes it starts the add chain, so an account appearing in both lists ends with the
     * audience attached.
     */
    private void accountRemoveAudienceId(final int currentIndex, final ArrayList<Long> accountIdList, final long audienceId, final long albumId) {
        CreatePageContract.View view = view();
        if (view == null) return;

        if (currentIndex >= accountIdList.size()) {
            startChainAccountAddAudienceId(albumId); // after removing users, start new chain
        } else {
            long accountId = accountIdList.get(currentIndex);
            Map<String, Object> params = new HashMap<>();
            params.put("accountId", accountId);
            params.put("audienceIdsToRemove", audienceId);

            Altazo.getInstance().api().accountApi().updateAccount(params).onFinished((status, response, throwable, api) -> {
                if (status == AltazoApiCall.Status.Valid) {
                    accountRemoveAudienceId(currentIndex + 1, accountIdList, audienceId, albumId);
                } else {
                    view.showPageCreateEditError();
                    view.hideProgressUpload();
                }
            }).execute();
        }
    }
    //endregion ***** Add Connections Ends *****


    /**
     * After new created page is saved successful, it should be added as subpage in the parent page (if parent page exists)
     * @param albumId Page ID
     */
    public void updateParentPageWithNewSubPage(Long albumId) {
        CreatePageContract.View view = view();
        if (view == null) return;

        // The parent page is read from the form model. Pages without a parent finish here.
        AlbumFullResponse parentPage = view.getPageDetails().getParentPage();
        if (parentPage == null) { // If we don't have a parent page, we dont need to do anything
            view.pageSaved();
            return;
        }

        // Parses the parent's stored metadata JSON. A null result is handled below by starting new
        // metadata.
        PageMetaData parentPageMetaData = AltazoProxy.toPageMetaData(parentPage.getMetaData(), parentPage.getAlbumId());
        List<Long> subPageIds = new ArrayList<>();

        // With no parent metadata, a fresh PageMetaData is made whose only subpage is this album.
        if (parentPageMetaData == null) {
            // Create new meta data for the page
            parentPageMetaData = new PageMetaData();
            subPageIds.add(albumId);
        } else {
            subPageIds = parentPageMetaData.getSubpageIds();
            // If the album is already listed, the save finishes without a request, which keeps the
            // subpage list free of duplicates.
            if (subPageIds.contains(albumId)) {
                view.pageSaved();
                return;
            }

            // add new sub page
            subPageIds.add(albumId);
        }

        // The subpage ids are stored in the metadata as one comma-separated string.
        parentPageMetaData.setSubPages(StringHelper.commaSeparateLongs(subPageIds));

        String metaDataJson = Altazo.getInstance().getGson().toJson(parentPageMetaData);
        // The update sends this string, which combines the parent's original metadata JSON with
        // the updated metadata.
        String serializedMetaData = AltazoManager.serializePageMetaDataForStreaming(albumId, parentPage.getMetaData(), parentPageMetaData);

        // The update runs under the parent page owner's account, and only the metadata argument is
        // set.
        AltazoApiHelper.set(view.getContext())
                .accountId(parentPage.getOwner().getAccountId())
                .albumApi()
                .performUpdateAlbum(
                        parentPage.getAlbumId(),
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        serializedMetaData,
                        (status, response, throwable, api) -> {
                            // pageSaved fires only on success; progress is hidden in both cases,
                            // and a failure shows no error.
                            if (status == AltazoApiCall.Status.Valid) {
                                view.pageSaved();
                            }
                            view.hideProgressUpload();
                        }
                );
    }

    /**
     * Last link of the save chain. It writes the form fields and metadata to the album and then
     * starts the connection sync.
     */
    public void updatePage(long albumId) {
        CreatePageContract.View view = view();
        if (view == null) return;

        CreateEditPageModel page = view.getPageDetails();

        PageMetaData pageMetaData = view.getMetaData();

        // Passing false leaves an empty recognition filter as it is. The mission default and the
        // forced widgets still apply.
        setDefaultWidgetSettings(pageMetaData, false);

        String pageMetaDataJson = Altazo.getInstance().getGson().toJson(pageMetaData);
        // Merges the metadata with the view's original metadata JSON before sending it.
        String serializedMetaData = AltazoManager.serializePageMetaDataForStreaming(albumId, view.getPageMetaDataJson(), pageMetaData);

        final Boolean visibleInAllRegions = !page.isPrivatePage();
        final Boolean visibleInAnyCountry = !page.isPrivatePage();
        final Boolean isPublic = true;
        final Visibility pageVisibility = page.isSecretPage()? Visibility.PRIVATE: Visibility.PUBLIC;


        // The album is tagged with the page audience, plus the handle audience when the metadata
        // has a handle id.
        List<Long> newAudienceIds = new LinkedList<>();
        newAudienceIds.add(pageMetaData.getAlbumAudienceId());

        if(pageMetaData != null && pageMetaData.getHandleId() != null) {
            newAudienceIds.add(pageMetaData.getHandleId());
        }

        // The update runs under the logged-in account. Audience ids and category ids go as extra
        // parameters next to the positional album fields.
        AltazoApiHelper.set(view.getContext())
                .accountId(UserDBEntity.loggedInId())
                .addParam("audienceIds", newAudienceIds)
                .addParam("categoryIds", getCategoryIds())
                .albumApi()
                .performUpdateAlbum(
                        albumId,
                        page.getName(),
                        assetId,
                        null,
                        null,
                        null,
                        page.getDescription(),
                        "PAGE",
                        isPublic,
                        visibleInAllRegions,
                        false,
                        visibleInAnyCountry,
                        toLocation(page.getLocation()),
                        page.getTagline(),
                        pageVisibility,
                        serializedMetaData,
                        (status, response, throwable, api) -> {
                            if (status == AltazoApiCall.Status.Valid) {
                                updateMyPageAdminStatus(view.getAdminsList());
                                // The connection sync uses the album id from the response, and the
                                // handle metadata update is started right after it without waiting
                                // for it.
                                removeUserDifference(response.getAlbumId());
                                updatePageHandleInformation(response, pageHandleObj);
                            } else {
                                view.showPageCreateEditError();
                                view.hideProgressUpload();
                            }
                        }
                );
    }

    /**
     * Chooses where the handle audience id comes from: first the handle object set on this
     * presenter, then the handle id in the saved page's metadata. With neither, nothing is
     * updated.
     */
    private void updatePageHandleInformation(AlbumResponse pageResponse, AudienceResponse audienceResponse) {
        if(pageResponse == null) {
            return;
        }

        if(audienceResponse != null) {
            updateHandleMetaData(pageResponse, audienceResponse);
        }else if (!TextUtils.isEmpty(pageResponse.getMetaData())) {
            PageMetaData metaData = AltazoProxy.toPageMetaData(pageResponse.getMetaData(), pageResponse.getAlbumId());
            if (metaData != null) {
                Long audienceId = metaData.getHandleId();
                if(audienceId != null) {
                    updateHandleMetaData(pageResponse, audienceId);
                }
            }
        }
    }

    private void updateHandleMetaData(AlbumResponse pageResponse, AudienceResponse audienceResponse) {
        if(pageResponse == null || audienceResponse == null) {
            return;
        }
        updateHandleMetaData(pageResponse, audienceResponse.getId());
    }


    /**
     * Builds the handle metadata from the saved page and the pageHandleId field, then sends it for
     * the given audience. A failure only shows a toast and does not affect the save chain.
     */
    private void updateHandleMetaData(AlbumResponse pageResponse, Long audienceId) {
        if(pageResponse == null || audienceId == null) {
            return;
        }
        PageHandleAudienceMetadata pageHandleAudienceMetadata = pageHandleUpdater.generateMetaData(pageResponse, pageHandleId);
        pageHandleUpdater.updatePageHandleWithMetadata(UserDBEntity.loggedInId(), audienceId, pageHandleAudienceMetadata, (success, audienceResponse, errorMessage) -> {
            if(!success) {
                ToastHelp.textError(errorMessage);
            }
        });
    }

    private void updateMyPageAdminStatus(ArrayList<UserEntity> admins) {
        // A null admin list means the user is not a page admin. Otherwise the test is the list's
        // contains check with the logged-in user entity.
        setUserPageAdmin(admins != null? admins.contains(UserDBEntity.get()): false);
    }

    /**
     * Reads the "streaming" object from the original metadata JSON and wraps the new metadata with
     * it. It then serializes both with Gson adapters for DateTime and Date values.
     */
    private String serializePageMetaData(Long albumId, String originalMetaData, PageMetaData pageMetaData) {
        AlbumLiveStreamMetaData streamingData = AlbumLiveStreamMetaData.parse(new GsonBuilder().create()
                .fromJson(originalMetaData, JsonObject.class)
                .getAsJsonObject("streaming"));

        PageMetaDataWithStreaming pageMetaDataWithStreaming = new PageMetaDataWithStreaming(pageMetaData);
        pageMetaDataWithStreaming.setStreaming(streamingData.streaming);

        return new GsonBuilder()
                .registerTypeAdapter(DateTime.class, new AlbumLiveStreamStreamingMetaData.DateTimeTypeAdapter())
                .registerTypeAdapter(Date.class, new AlbumLiveStreamStreamingMetaData.DateTypeAdapter())
                .create()
                .toJson(pageMetaDataWithStreaming);
    }

    //region ***** Getter Methods Start  *****

    public ArrayList<String> getAdminsList(CreatePageContract.View view) {
        // Maps the view's admin entities to their user_id strings. A null or empty list gives an
        // empty list, never null.
        ArrayList<String> admins = new ArrayList<>();
        if(view.getAdminsList() != null && view.getAdminsList().size() > 0) {
            for (UserEntity user : view.getAdminsList()) {
                admins.add(user.user_id);
            }
        }
        return admins;
    }

    /**
     * Same mapping for the view's members list.
     */
    public ArrayList<String> getUsersList(CreatePageContract.View view) {
        ArrayList<String> adminsAndUsers = new ArrayList<>();
        if(view.getMembersList() != null && view.getMembersList().size() > 0) {
            for (UserEntity user : view.getMembersList()) {
                adminsAndUsers.add(user.user_id);
            }
        }
        return adminsAndUsers;
    }

    /**
     * Same mapping for the admin differences, which the removal and audience-removal steps read.
     */
    public ArrayList<String> getAdminsDifference(CreatePageContract.View view) {
        ArrayList<String> adminsDifference = new ArrayList<>();
        if(view.getAdminsDifference() != null && view.getAdminsDifference().size() > 0) {
            for (UserEntity user : view.getAdminsDifference()) {
                adminsDifference.add(user.user_id);
            }
        }
        return adminsDifference;
    }

    /**
     * Same mapping for the member differences.
     */
    public ArrayList<String> getUsersDifference(CreatePageContract.View view) {
        ArrayList<String> usersDifference = new ArrayList<>();
        if(view.getMembersDifference() != null && view.getMembersDifference().size() > 0) {
            for (UserEntity user : view.getMembersDifference()) {
                usersDifference.add(user.user_id);
            }
        }
        return usersDifference;
    }

    /**
     * Each of these three setters recomputes visibility right away, through view() with no null
     * check, so they need a bound view.
     */
    public void setDoesAppAllowAdvancedSettings(boolean doesAppAllowAdvancedSettings) {
        this.doesAppAllowAdvancedSettings = doesAppAllowAdvancedSettings;
        view().showAdvancedFeatures(shouldShowAdvancedFeatures());
    }

    public void setUserExecutiveAdmin(boolean userExecutiveAdmin) {
        isUserExecutiveAdmin = userExecutiveAdmin;
        view().showAdvancedFeatures(shouldShowAdvancedFeatures());
    }

    public void setUserPageAdmin(boolean userPageAdmin) {
        isUserPageAdmin = userPageAdmin;
        view().showAdvancedFeatures(shouldShowAdvancedFeatures());
    }

    /**
     * Page admin status does not enter this check; only the executive admin flag together with the
     * app setting does.
     */
    public boolean shouldShowAdvancedFeatures() {
        return isUserExecutiveAdmin && doesAppAllowAdvancedSettings;
    }

    @Override
    public boolean isAllowedToModifyAdvancedSettings() {
        return isUserExecutiveAdmin && doesAppAllowAdvancedSettings;
    }

    @Override
    public String getHeaderLink() {
        // Returns the link stored in the parent page's metadata. It is null when there is no
        // parent page, or when the parent's metadata cannot be parsed.
        AlbumFullResponse parentPage = view().getPageDetails().getParentPage();

        // case the current page has no parent page, it doesn't have a header link either
        if (parentPage == null) {
            return null;
        }

        PageMetaData parentPageMetaData = AltazoProxy.toPageMetaData(parentPage.getMetaData(), parentPage.getAlbumId());

        // case the parent page has no header link
        if(parentPageMetaData == null) {
            return null;
        }

        return parentPageMetaData.getLink();
    }

    @Override
    public List<Long> getCategoryIds() {
        return categoryIds;
    }

    @Override
    public void setCategoryIds(List<Long> categoryIds) {
        this.categoryIds = categoryIds;
    }

    @Override
    public Integer getSelectedCategoriesCount() {
        return getCategoryIds() != null? getCategoryIds().size(): 0;
    }

    @Override
    public Long getFiltersRootCategoryId() {
        return filtersRootCategoryId;
    }

    @Override
    public void setPageHandleObj(AudienceResponse handleObj) {
        this.pageHandleObj = handleObj;
    }

    @Override
    public boolean shouldShowHandle(AccountShortResponse owner) {
        // The handle is shown to the page owner, and to any logged-in admin whoever owns the page.
        return (owner != null && UserDBEntity.loggedInId().equals(owner.getAccountId())) || UserDBEntity.loggedInAdmin();
    }

    @Override
    public boolean getPageVerified() {
        return isPageVerified != null? isPageVerified: false;
    }

    @Override
    public void setPageVerified(Boolean isPageVerified) {
        this.isPageVerified = isPageVerified;
    }

    /**
     * Without advanced settings permission, advertisements and the recognition widget are always
     * turned on, whatever the form holds.
     */
    private void setDefaultWidgetSettings(PageMetaData pageMetaData, boolean isCreatingPage) {
        if(!isAllowedToModifyAdvancedSettings()) {
            pageMetaData.getSettings().getAdvertisements().setEnabled(true);
            pageMetaData.getSettings().getRecognitionWidget().setEnabled(true);
        }

        // set default MissionId: if the user hasn't manually selected a mission
        // (mission id is null or -1)
        if(pageMetaData.getSettings().getAdvertisements().getSettings().getMissionId() == null || pageMetaData.getSettings().getAdvertisements().getSettings().getMissionId().longValue() == -1L) {
            // For example, a mission of -1 with a home-screen ad whose id is 5 becomes 5; with no
            // ad it stays -1.
            pageMetaData.getSettings().getAdvertisements().getSettings().setMissionId(defaultAdvertisementId);
        }

        // set default value for category filter query: if the user hasn't manually selected a filter yet,
        // set the default filter query as "TOTAL"
        if(isCreatingPage && TextUtils.isEmpty(pageMetaData.getSettings().getRecognitionWidget().getSettings().getFilter())) {
            pageMetaData.getSettings().getRecognitionWidget().getSettings().setFilter("TOTAL");
        }
    }

    public void deletePage() {
        CreatePageContract.View view = view();
        if(view == null) {
            return;
        }

        // Does nothing when the view has no page loaded. Otherwise the album is deleted under the
        // page owner's account.
        AlbumFullResponse page = view.getPage();

        if(page != null) {
            AltazoApiHelper.set(view.getContext())
                    .accountId(page.getOwnerId())
                    .albumApi()
                    .performDeleteAlbum(
                            page.getAlbumId(),
                            (status, response, throwable, api) -> {
                                // Progress is not touched here; the view is only told whether the
                                // delete completed or failed.
                                if(AltazoApiCall.Status.Valid.equals(status)) {
                                    view.deleteComplete();
                                } else {
                                    view.showPageCreateEditError();
                                }
                            }
                    );
        }
    }

    public ProfilePagesContract.TextWithUrlManipulator getTextWithUrlManipulator() {
        return textWithUrlManipulator;
    }

    public Boolean getPagesPostButtonDisabled() {
        return isPagesPostButtonDisabled;
    }

    public void setPagesPostButtonDisabled(Boolean pagesPostButtonDisabled) {
        this.isPagesPostButtonDisabled = pagesPostButtonDisabled;
    }

    public Long getPageHandleId() {
        return pageHandleId;
    }

    public void setPageHandleId(Long pageHandleId) {
        this.pageHandleId = pageHandleId;
    }

    //endregion ***** Getter Methods Ends  *****

    public String getPageHandle() {
        return pageHandle;
    }

    public void setPageHandle(String pageHandle) {
        this.pageHandle = pageHandle;
    }

    /**
     * The form keeps the picked place as "latitude,longitude"; the album API takes a Location.
     * Anything else (or nothing) gives no location.
     */
    static android.location.Location toLocation(String latLng) {
        if (latLng == null) {
            return null;
        }
        // "52.5, 13.4" splits into two parts, which are trimmed and parsed to latitude 52.5 and
        // longitude 13.4. A single value or three values give null.
        String[] parts = latLng.split(",");
        if (parts.length != 2) {
            return null;
        }
        try {
            // Location needs a provider name; here the label "album" is used.
            android.location.Location location = new android.location.Location("album");
            location.setLatitude(Double.parseDouble(parts[0].trim()));
            location.setLongitude(Double.parseDouble(parts[1].trim()));
            return location;
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
