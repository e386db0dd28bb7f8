/*
 * Drives a page profile screen: it loads one page from the Altazo SDK, derives its metadata,
 * member count, referral data, tags and activity feed, and pushes each result into the contract
 * View. setPagesId must run first, because almost every request compares pageId with the current
 * user or parses it as a long. loadPagesSelected, or its executive-account fallback, fills page,
 * pageMetaData, userEntity and the coordinates. The many show*, get* and navigate* queries then
 * read those fields, so before a load they answer null or false. Feed paging state is shared by
 * both feed loaders: currentPage moves forward on each call and resets when isLoadLocal is true.
 */
package com.belredex.allysian.ui.groups.profile;

import android.app.Activity;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.URLUtil;
import android.widget.Toast;

import com.belredex.allysian.Dependencies;
import com.belredex.allysian.R;
import com.belredex.allysian.data.api.ServerAPI;
import com.belredex.allysian.data.api.models.ChannelDetail;
import com.belredex.allysian.data.api.models.ReferralModel;
import com.belredex.allysian.data.api.models.ReferralUserModel;
import com.belredex.allysian.data.api.models.TaskTypeResponse;
import com.belredex.allysian.data.api.models.WhiteLabelSettingResponse;
import com.belredex.allysian.data.database.homedata.Tags;
import com.belredex.allysian.data.database.user.UserDBEntity;
import com.belredex.allysian.data.entities.ActivityItem;
import com.belredex.allysian.data.entities.Category;
import com.belredex.allysian.data.entities.Post2;
import com.belredex.allysian.data.entities.PostDetail;
import com.belredex.allysian.data.entities.UserEntity;
import com.belredex.allysian.data.repository.ActionTasksUpdateRepository;
import com.belredex.allysian.di.scope.ActivityScope;
import com.belredex.allysian.domain.repository.ChannelRepository;
import com.belredex.allysian.domain.repository.ContactsRepository;
import com.belredex.allysian.domain.repository.TrainingRepository;
import com.belredex.allysian.domain.repository.WhiteLabelRepository;
import com.belredex.allysian.domain.repository.user.UserProfileRepository;
import com.belredex.allysian.domain.repository.user.UserSecurityRepository;
import com.belredex.allysian.altazo.AltazoManager;
import com.belredex.allysian.altazo.AltazoProxy;
import com.belredex.allysian.ui.chat_v3.ChatManagerV3;
import com.belredex.allysian.ui.groups.profile.metadata.ActionsModel;
import com.belredex.allysian.ui.groups.profile.metadata.PageMetaData;
import com.belredex.allysian.ui.white_label.WhiteLabelSettingActivity;
import com.belredex.allysian.ui.white_label.WhiteLabelSettingPresenter;
import com.belredex.allysian.utils.FileUtils;
import com.belredex.allysian.utils.Navigator;
import com.altazo.common.api.AltazoApiHelper;
import com.altazo.common.help.ToastHelp;
import com.altazo.sdk.api.AltazoApiCall;
import com.altazo.sdk.enums.AlbumApiMap;
import com.altazo.sdk.enums.OfferType;
import com.altazo.sdk.enums.Ownership;
import com.altazo.sdk.enums.PermissionableType;
import com.altazo.sdk.enums.SearchIndexMode;
import com.altazo.sdk.enums.SortFilter;
import com.altazo.sdk.exceptions.AltazoException;
import com.altazo.sdk.helpers.LogCat;
import com.altazo.sdk.interfaces.IOnFinished;
import com.altazo.sdk.responses.AccountReferralElementResponse;
import com.altazo.sdk.responses.AccountReferralResponse;
import com.altazo.sdk.responses.AchievementResponse;
import com.altazo.sdk.responses.AlbumFullResponse;
import com.altazo.sdk.responses.CategoryResponse;
import com.altazo.sdk.responses.OfferListResponse;
import com.altazo.sdk.responses.UserPermissionsResponse;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;

import javax.inject.Inject;

import org.parceler.Parcels;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import timber.log.Timber;

/**
 * One instance per activity scope. The base class supplies view() and the subscriptions container.
 * view() can return null, which is why most methods check it before touching the screen.
 */
@ActivityScope
public class ProfilePagesPresenter extends com.belredex.allysian.ui.base.Presenter<ProfilePagesContract.View> implements ProfilePagesContract.Presenter {

    /**
     * Text post widget state used when the white-label setting emits null.
     */
    static final Boolean TEXT_POST_WIDGET_ENABLED_DEFAULT = false;

    /**
     * Key searched for among the home screen feature items; its value decides whether text posts
     * are switched on globally.
     */
    public static final String KEY_TEXT_POST = "home_screen_feature_text_post";
    /**
     * Cursor for stacked feed paging in loadActivities. It is cleared on the first page and
     * replaced from each valid response, and an empty value on a later page means the feed has
     * ended.
     */
    private String paginationIdentifier;
    /**
     * Tags whose type is "tag", rebuilt from tagsList on each tag load and shown by
     * filterTags("tag").
     */
    private List<Tags> privateTag;
    /**
     * Tags whose type is "smart_tag". filterTags narrows them further by category title.
     */
    private List<Tags> smartTag;
    /**
     * Last filter passed to filterTags. getIntentData reuses it when it shows the tag list again.
     */
    private String kindTag = "tag";
    /**
     * End-of-feed flag for non-stacked paging in loadActivities, taken from the last valid
     * response.
     */
    private boolean hasMoreResults;
    /**
     * Decimal string form of the page id. It is compared with currentUser.user_id and parsed back
     * with Long.parseLong for SDK calls.
     */
    private String pageId;

    private long totalCount;

    /**
     * Event total from the last searchForEventsNearby response; 0 once any response arrives.
     */
    private Long eventCount;
    /**
     * Owner of the loaded page. The chat and admin-access methods read its fields, so they need a
     * completed page load first.
     */
    private UserEntity userEntity;
    private boolean isBlocked;
    /**
     * Page coordinates, set only when the page reports both. When both are present,
     * getReferralList adds them as one shares entry.
     */
    private Double lat, lng;
    private Map<Long, Integer> mapTasksCount;
    /**
     * Post shown once at the top of the next loaded feed page, then cleared.
     */
    private ActivityItem newlyCreatedPostActivityItem;

    /**
     * Zero-based feed page index; each page holds 25 items, so the offset is currentPage * 25.
     */
    private int currentPage = 0;

    /**
     * Last page loaded by loadPagesSelected or its fallback; null until one of them succeeds.
     */
    private AlbumFullResponse page = null;
    /**
     * Metadata parsed from the loaded page; null when the page has none or nothing has loaded yet.
     */
    private PageMetaData pageMetaData = null;

    private boolean hasEventsCount = false;

    /**
     * showTextPostWidget needs both this per-page flag and the global flag below to be true.
     */
    private boolean textPostWidgetEnabled = TEXT_POST_WIDGET_ENABLED_DEFAULT;
    private boolean textPostWidgetGloballyEnabled = true;

    /**
     * Accepted members plus one, filled in by getAcceptedMemberCount; it stays 0 until that reply
     * arrives.
     */
    private Long acceptedMemberCount = 0L;

    private String verifiedBadgeIconUrl = null;

    /**
     * Starts as true, so showPostButton hides the post button until the white-label setting
     * arrives.
     */
    private Boolean isPagesPostButtonDisabled = true;

    private UserSecurityRepository userSecurityRepository;
    private ContactsRepository contactsRepository;
    private UserProfileRepository userProfileRepository;
    private ChannelRepository channelRepository;
    private TrainingRepository trainingRepository;
    private WhiteLabelRepository whiteLabelRepository;

    private ProfilePagesContract.TextWithUrlManipulator textWithUrlManipulator;

    private ServerAPI serverAPI;

    private UserDBEntity currentUser;
    private List<ActivityItem> activityItems;
    /**
     * Starts as an empty list so getIntentData can add tags even before any tag load has finished.
     */
    private List<Tags> tagsList = new ArrayList<Tags>();

    /**
     * Takes its repositories by injection but fetches the server API from Dependencies. It also
     * snapshots the logged-in user once and starts the white-label subscriptions before any view
     * is attached.
     */
    @Inject
    public ProfilePagesPresenter(ContactsRepository contactsRepository,
                                 UserProfileRepository userProfileRepository,
                                 TrainingRepository trainingRepository,
                                 ChannelRepository channelRepository,
                                 UserSecurityRepository userSecurityRepository
            , WhiteLabelRepository whiteLabelRepository
            , ProfilePagesContract.TextWithUrlManipulator textWithUrlManipulator) {

        this.serverAPI = Dependencies.getServerAPI();
        this.userSecurityRepository = userSecurityRepository;
        this.contactsRepository = contactsRepository;
        this.userProfileRepository = userProfileRepository;
        this.channelRepository = channelRepository;
        this.trainingRepository = trainingRepository;
        this.whiteLabelRepository = whiteLabelRepository;
        this.textWithUrlManipulator = textWithUrlManipulator;

        // Read once here. Later comparisons with pageId use this snapshot, not a fresh lookup.
        currentUser = UserDBEntity.get();

        activityItems = new ArrayList<>();
        hasEventsCount = false;

        // The settings callbacks only set fields, so their results apply whenever the show*
        // queries next run.
        checkWhiteLabelSettings();
    }

    /**
     * Subscribes to four white-label streams. No schedulers are set and the subscriptions are not
     * added to subscriptions, so the callbacks run on whatever thread each repository emits on.
     */
    private void checkWhiteLabelSettings() {
        if (whiteLabelRepository != null) {
            ProfilePagesContract.View view = view();
            whiteLabelRepository.getDisableTextPostWidgetInPages().subscribe(value -> {
                // The setting disables the widget, so it is inverted: true hides the widget, false
                // shows it, and null falls back to the default of false.
                textPostWidgetEnabled = value != null ? !value : TEXT_POST_WIDGET_ENABLED_DEFAULT;
            });
            // Scans the feature items for KEY_TEXT_POST. The return ends the lambda at the first
            // match, so only that item counts. For example, a value of "on" enables text posts and
            // "off" disables them. A null list, or no matching item, ends at the assignment of
            // false below.
            whiteLabelRepository.getHomeScreenFeatureAll().subscribe(value -> {
                if (value != null) {
                    for (WhiteLabelSettingResponse.HomeScreenFeature.Item item : value) {
                        if (item != null) {
                            if (KEY_TEXT_POST.equals(item.key)) {
                                textPostWidgetGloballyEnabled = "on".equals(item.value);
                                return;
                            }
                        }
                    }
                }
                textPostWidgetGloballyEnabled = false;
            });
            whiteLabelRepository.getVerifiedBadgeIconUrl().subscribe(value -> {
                // A null or empty value leaves the previous URL in place, which starts as null.
                if (!TextUtils.isEmpty(value)) {
                    verifiedBadgeIconUrl = value;
                }
            });
            // Overwrites the initial true, so the post button can appear once the setting says it
            // is not disabled.
            whiteLabelRepository.getDisablePagesPostButtonV1().subscribe(value -> {
                setPagesPostButtonDisabled(value);
            });
        }
    }

    /**
     * Must be called before any load or action, since those read pageId.
     */
    public void setPagesId(long pagesId) {
        this.pageId = String.valueOf(pagesId);
    }

    /**
     * Shows segmented tags only when the page id differs from the logged-in user's id.
     */
    void isShowSegmentedTags() {
        ProfilePagesContract.View view = view();
        if (view != null)
            view.showProfileSegmentedTagsUi(!currentUser.user_id.equals(pageId));
    }

    public Long getEventCount() {
        return eventCount;
    }

    /**
     * The argument is unboxed, so it must not be null. hasEventsCount becomes true only for a
     * count above zero.
     */
    public void setEventCount(Long eventCount) {
        this.eventCount = eventCount;
        hasEventsCount = eventCount > 0;
    }

    /**
     * Acts only when pageId matches the logged-in user, putting the friend control in its "none"
     * state. Otherwise nothing is changed.
     */
    void checkFriendStatus() {
        if (currentUser.user_id.equals(pageId)) {
            ProfilePagesContract.View view = view();
            if (view != null) {
                view.showFriendStatusUi(R.id.user_details_friend_none);
            }
        }

    }

    public void setMapTasksCount(Map<Long, Integer> mapTasksCount) {
        this.mapTasksCount = mapTasksCount;
    }

    /**
     * Fetches the virtual office for pageId and hands it to the view on the main thread. Errors
     * are ignored.
     */
    void getVirtualOffice() {
        subscriptions.add(userProfileRepository.getVirtualOffice(pageId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        virtualOfficeResponse -> {
                            ProfilePagesContract.View mvpView = view();
                            if (mvpView != null) {
                                mvpView.showVirtualOfficeResponseUi(virtualOfficeResponse);
                            }
                        },
                        error -> {
                        }
                ));
    }

    /**
     * Resets the activity's static location list before the request, so it is empty until the
     * response arrives. The response then passes through several filters before the view receives
     * tagsList and the requested tag.
     */
    private void loadTagList(String tag) {
        ProfilePagesActivity.listLocation = new ArrayList<>();
        subscriptions.add(userProfileRepository
                .getTagsWithMe(currentUser.user_id, pageId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        response -> {
                            tagsList = response.results;
                            if (tagsList != null) {
                                for (Tags tagsModel : tagsList) {
                                    // Location tags are collected before the user-count filter
                                    // below, so a Location tag with a zero count still lands in
                                    // listLocation.
                                    if (tagsModel.tag_category.title.equals("Location")) {
                                        ProfilePagesActivity.listLocation.add(tagsModel);
                                    }
                                }
                            }

                            // Removes entries in place from response.results, which is the same
                            // list tagsList points to. After this step, tags with a userCount of
                            // zero or less are gone.
                            Iterator<Tags> iterator = response.results.iterator();
                            while (iterator.hasNext()) {
                                Tags next = iterator.next();
                                if (next.userCount <= 0)
                                    iterator.remove();
                            }

                            tagsList = response.results;
                            // Identity tags are dropped before splitting, so neither privateTag
                            // nor smartTag contains them.
                            filterTagsFormatIdentity();
                            privateTag = getFilterTags("tag");
                            smartTag = getFilterTags("smart_tag");

                            ProfilePagesContract.View view = view();
                            if (view != null) {
                                view.showProfileTagList(tagsList, tag);
                            }
                        },
                        error -> {
                            ProfilePagesContract.View view = view();
                            if (view != null) {
                                view.showTagsStatus(R.id.tags_none);
                            }
                        }
                ));
    }

    /**
     * Does nothing on one's own page. Otherwise it shows a loading state and sends a delete for a
     * one-element id list. Success shows the add-friend state with no tags; failure shows a toast
     * and the friend wrapper state again.
     */
    void callDeleteContacts() {
        if (!currentUser.user_id.equals(pageId)) {
            ProfilePagesContract.View view = view();
            if (view != null) {
                view.showFriendStatusUi(R.id.user_details_friend_loading);
            }
        } else {
            return;
        }
        List<String> list = new ArrayList<>();
        list.add(pageId);
        subscriptions.add(contactsRepository.callDeleteTag(currentUser.user_id, list)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        response -> {
                            ProfilePagesContract.View view = view();
                            if (view != null) {
                                view.showFriendStatusUi(R.id.user_details_add_friend);
                                view.showTagsStatus(R.id.tags_none);
                            }
                        },
                        error -> {
                            ProfilePagesContract.View view = view();
                            if (view != null) {
                                Toast.makeText(view.getContext(),
                                        view.getContext().getString(R.string.user_error_delete_contacts),
                                        Toast.LENGTH_SHORT).show();
                                view.showFriendStatusUi(R.id.user_details_friend_wrapper);
                            }
                        }
                ));
    }

    /**
     * Wraps the SDK's callback in an Observable so the result reaches the view on the main thread.
     * It asks for up to 100 children of the page account and reduces them to one ReferralModel.
     * The view captured at the start receives the model, even if the screen has changed by then.
     */
    public void getReferralList() {
        ProfilePagesContract.View view = view();
        if (view == null) return;

        rx.Observable.create((Observable.OnSubscribe<ReferralModel>) obj -> {
            AltazoApiHelper.set(view.getContext())
                    .accountId(Long.valueOf(pageId))
                    .accountApi()
                    .performReferralList(Long.valueOf(pageId), "GET_CHILDREN",
                            0, 0, 0,
                            0, 100, 0, 100, true,
                            new IOnFinished<AccountReferralResponse>() {
                                @Override
                                public void onFinished(AltazoApiCall.Status status, AccountReferralResponse response, AltazoException e, Object... args) {
                                    if (status == AltazoApiCall.Status.Valid) {
                                        List<ReferralUserModel> signUps = new ArrayList<>();
                                        List<ReferralUserModel> invites = new ArrayList<>();

                                        ReferralModel referralModel = new ReferralModel();

                                        // Shares count comes straight from the server's invite
                                        // total, not from any list built here.
                                        referralModel.setSharesCount(response.getTotalInviteCount());
                                        if (response.getChildren() != null) {
                                            // Every child is a ripple; sign-ups are the children
                                            // at level 1. For example, children at levels 1, 2 and
                                            // 1 give a ripple count of 3 and two sign-ups.
                                            referralModel.setRippleCount(response.getChildren().size());
                                            if (response.getChildren() != null) {
                                                for (AccountReferralElementResponse elementResponse : response.getChildren()) {
                                                    //Add to invites
                                                    ReferralUserModel referralUserModel = new ReferralUserModel();
                                                    referralUserModel.setAccountId(elementResponse.getAccountId());
                                                    referralUserModel.setAncestorTotalNumber(elementResponse.getAncestorTotalNumber());
                                                    referralUserModel.setChildrenTotalNumber(elementResponse.getChildrenTotalNumber());
                                                    referralUserModel.setContactEmail(elementResponse.getContactEmail());
                                                    referralUserModel.setDisplay(elementResponse.getDisplay());
                                                    referralUserModel.setLatitude(elementResponse.getLatitude());
                                                    referralUserModel.setLongitude(elementResponse.getLongitude());
                                                    referralUserModel.setLevelFromMain(elementResponse.getLevelFromMain());
                                                    referralUserModel.setLocationLastUpdated(elementResponse.getLocationLastUpdated());
                                                    referralUserModel.setProfileImage(elementResponse.getProfileImage());
                                                    //Ripples
                                                    invites.add(referralUserModel);
                                                    if (elementResponse.getLevelFromMain() == 1) {
                                                        referralModel.setSignUpsCount(referralModel.getSignUpsCount() + 1);
                                                        //Add to sign-ups
                                                        signUps.add(referralUserModel);
                                                    }
                                                }
                                            }
                                        }
                                        referralModel.getRippleList().addAll(invites);
                                        referralModel.getSignUpsList().addAll(signUps);

                                        // Uses the coordinates stored by the last page load.
                                        // loadPagesSelected sets them before it calls this method,
                                        // so a freshly loaded page with a location always
                                        // contributes one shares entry.
                                        if (lat != null && lng != null) {
                                            ReferralUserModel referralUserModel = new ReferralUserModel();
                                            referralUserModel.setLatitude(lat);
                                            referralUserModel.setLongitude(lng);
                                            referralModel.getSharesList().add(referralUserModel);
                                        }

                                        obj.onNext(referralModel);
                                    } else {
                                        obj.onError(e);
                                    }
                                }
                            });
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> view.setupReferralUi(response)
                        , Throwable::printStackTrace);
    }

    /**
     * Keeps tags whose type exactly equals the argument. The result is an empty new list when
     * tagsList is null or empty.
     */
    private List<Tags> getFilterTags(String tag) {
        List<Tags> list = new ArrayList<>();
        if (tagsList != null && tagsList.size() > 0) {
            for (Tags tags : tagsList) {
                if (tags.type.equals(tag)) {
                    list.add(tags);
                }
            }
        }
        return list;
    }

    /**
     * Removes, in place, every tag whose category hashkey is "formatted_identity".
     */
    private void filterTagsFormatIdentity() {
        Iterator<Tags> iterator = tagsList.iterator();
        while (iterator.hasNext()) {
            if (iterator.next().tag_category.hashkey.equals("formatted_identity")) {
                iterator.remove();
            }
        }
    }

    /**
     * For "tag", the view gets privateTag itself, not a copy. Any other value selects the smart
     * tags whose category title equals it; for example, "Location" yields only smart tags in the
     * Location category. The value is stored in kindTag before the lists are checked.
     */
    void filterTags(String tag) {
        List<Tags> profileTagsList = new ArrayList<>();
        kindTag = tag;
        if (tag.equals("tag")) {
            if (privateTag != null && privateTag.size() > 0)
                profileTagsList = privateTag;
        } else {
            if (smartTag != null && smartTag.size() > 0) {
                for (Tags tags : smartTag) {
                    if (tags.tag_category.title.equals(tag)) {
                        profileTagsList.add(tags);
                    }
                }
            }
        }

        ProfilePagesContract.View view = view();
        if (view != null) {
            view.showProfileTagList(profileTagsList);
            view.showTagsStatus(R.id.lnTags);
        }
    }

    // load news feed
    void loadProfileActivities(boolean isLoadLocal, List<Ownership> globalSearchOwnership, boolean disableAds) {
        // Does nothing for a blocked page or a detached view. The paging step runs before the
        // offset is computed: a reload resets to page 0 at offset 0, and the next non-reload call
        // moves to page 1 at offset 25.
        if (isBlocked) {
            return;
        }
        ProfilePagesContract.View view = view();
        if (view == null) {
            return;
        }

        WhiteLabelSettingPresenter whiteLabelSettingPresenter = WhiteLabelSettingActivity.whiteLabelSettingPresenter();
        // Ad frequency comes from the white-label presenter held statically by its activity, or
        // from the default when that presenter is absent.
        int adFrequency = whiteLabelSettingPresenter != null ? whiteLabelSettingPresenter.getActivityWallAdsFrequency() : WhiteLabelSettingPresenter.DEFAULT_ACTIVITY_WALL_ADS_FREQUENCY;

        IsPullToRefresh(isLoadLocal);
        int offset = currentPage * 25;

        if (isLoadLocal) {
            view.showLoadingProfileActivities();
        }

        // A null or empty ownership argument is replaced by a new list of public, private and own
        // items, so the caller's list is never changed.
        List<Ownership> ownershipList = globalSearchOwnership;
        if (globalSearchOwnership == null || globalSearchOwnership.size() == 0) {
            ownershipList = new ArrayList<>();
            ownershipList.add(Ownership.PUBLIC);
            ownershipList.add(Ownership.PRIVATE);
            ownershipList.add(Ownership.MINE);
        }

        List<String> tags = new ArrayList<>();
        // Matches posts tagged for this page under both tag schemes; for pageId "42" that gives
        // "PageID-42" and "PageV2ID-42".
        tags.add(String.format("%s%s", "PageID-", pageId));
        tags.add(String.format("%s%s", "PageV2ID-", pageId));
        List<AlbumApiMap> selections = new ArrayList<>();
        selections.add(AlbumApiMap.ALBUM_LIKES);
        selections.add(AlbumApiMap.ALBUM_NOTES);
        selections.add(AlbumApiMap.ALBUM_START_DATE);
        selections.add(AlbumApiMap.ALBUM_TITLE);
        selections.add(AlbumApiMap.ALBUM_TYPE);

        int finalAdFrequency = adFrequency;
        AltazoApiHelper.set(view.getContext())
                .accountId(UserDBEntity.loggedInId())
                .addParam("includePermissions", true)
                .addParam("includeFavorite", true)
                .albumApi()
                .performSearchAlbums(null, null, null,
                        null, ownershipList, tags, null,
                        null, AlbumApiMap.ALBUM_START_DATE, true,
                        offset, 25, null,
                        null, null, null, null,
                        1, 1, 1, 1,
                        SearchIndexMode.CLOUDINDEX,
                        null, null, null, null,
                        null, null, null, null,
                        null, null, null, (status, response, e, args) -> {
                            switch (status) {
                                case Valid:

                                    List<ActivityItem> results = AltazoProxy.toActivityItemListFromFull(response.getItems());

                                    // newly created posts
                                    ActivityItem otherFeedItem = getNewlyCreatedPostActivityItem();
                                    // Prepends the pending new post only when the server page does
                                    // not already contain an item with the same activityId.
                                    if (otherFeedItem != null && !isNewlyCreatedPostInList(otherFeedItem, results)) {
                                        results.add(0, otherFeedItem);
                                    }
                                    // Cleared after every valid response, even when nothing was
                                    // prepended, so a pending post is offered to one page only.
                                    setNewlyCreatedPostActivityItem(null);

                                    // insertAds changes results in place before the list is handed
                                    // to the view.
                                    if (!disableAds) {
                                        //insert ads
                                        insertAds(results, finalAdFrequency);
                                    }
                                    // The more-results flag goes to the view. This method keeps no
                                    // end-of-feed state of its own.
                                    view.showProfileActivities(results, isLoadLocal, response.hasMoreResults());
                                    break;
                                default:
                                    // Every non-valid status lands here, and the view receives the
                                    // SDK exception, which may be null.
                                    view.showErrorProfileActivities(e);
                                    break;
                            }
                        });
    }

    /**
     * A null candidate counts as already present, so nothing is inserted. A null list counts as
     * empty. Matching uses activityId equality.
     */
    private boolean isNewlyCreatedPostInList(ActivityItem otherFeedItem, List<ActivityItem> activityItems) {
        if (otherFeedItem == null) {
            return true;
        }
        List<ActivityItem> results = activityItems;
        if (results == null) {
            results = Arrays.asList(new ActivityItem[0]);
        }
        for (ActivityItem item : results) {
            if (item != null) {
                if (otherFeedItem.activityId.equals(item.activityId)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Only lists of three or more items get ads, and one shared ActivityItem instance is inserted
     * at every slot. Trace with 10 items and a frequency of 4: i=1 picks an offset from 1 to 3,
     * say 2, and inserts at 3; i moves to 6 and the size to 11. Then an offset from 1 to 3, say 3,
     * puts index 9 under 10 and inserts there; i becomes 11. With one item left the loop ends.
     */
    private void insertAds(List<ActivityItem> results, int adFrequency) {
        if (results != null) {
            int resultsSize = results.size();
            if (resultsSize > 2) {
                ActivityItem adItem = new ActivityItem();
                adItem.cardSize = "ad";
                for (int i = 1; i < resultsSize; ) {
                    int sizeLeft = resultsSize - i;
                    if (sizeLeft <= 0) {
                        break;
                    }
                    try {
                        int randomRange = Math.min(sizeLeft, adFrequency);

                        // Picks an offset of 1 to randomRange - 1 after i; an adFrequency of 1
                        // puts the ad right after i. When a single item is left, nextInt(0)
                        // throws IllegalArgumentException, and the catch below stops all further
                        // ad insertion for this batch.
                        int randomInterval = (adFrequency == 1 ? 0 : new Random().nextInt(randomRange - 1)) + 1;

                        int randomIndex = randomInterval + i;
                        // The pre-decrement keeps ads off the last position: with a current size
                        // of 10, only indexes up to 8 are accepted, and a rejected index simply
                        // skips that slot.
                        if (randomIndex < --resultsSize) {
                            results.add(randomIndex, adItem);
                        }

                        // Moves forward by adFrequency + 1 from i, whatever index the ad landed
                        // at. The size is re-read because an insert grows the list.
                        i += adFrequency + 1;
                        resultsSize = results.size();

                    } catch (Exception e) {
                        Log.e("HomePresenter", "Exception Caught: ", e);
                        break;
                    }
                }
            }
        }
    }

    /**
     * Resets to page 0 for a local reload and moves one page forward otherwise. Both feed loaders
     * call it before computing their offset.
     */
    private void IsPullToRefresh(boolean isLoadLocal) {
        if (isLoadLocal) {
            currentPage = 0;
        } else {
            ++currentPage;
        }
    }

    void getStreakProfile() {
        ProfilePagesContract.View view = view();
    }

    void getActionStats() {
        ProfilePagesContract.View view = view();
    }

    /**
     * Opens a chat with the given user without passing a context; a null user is ignored.
     */
    public void checkExistRoom(UserEntity item) {
        if (item != null) {
            ChatManagerV3.getInstance().openOneToOneChat(null, item);
        }
    }

    /**
     * Fetches the channel and the post in one search by their two album ids, then sorts them back
     * out by id. Navigation happens only when the post and its channel are both published and
     * visible. Both ids must parse as longs.
     */
    void checkChannelsPublished(String channelId, String channelTitle, String postId) {
        ProfilePagesContract.View view = view();
        if (view == null) return;
        List<Long> albumIds = new ArrayList<>();
        albumIds.add(Long.parseLong(channelId));
        albumIds.add(Long.parseLong(postId));
        AltazoApiHelper.set(view.getContext())
                .accountId(UserDBEntity.loggedInId()).albumApi()
                .performSearchAlbums(null,
                        null, albumIds, null,
                        Collections.singletonList(Ownership.ALL), null, null,
                        null, AlbumApiMap.ALBUM_ID, null,
                        0, albumIds.size(), null,
                        null, null, null,
                        null, null, null, null,
                        1, SearchIndexMode.RDS,
                        false, null, null,
                        null, null, null,
                        null, null, null, null, null,
                        (status, response, e, args) -> {
                            if (status == AltazoApiCall.Status.Valid) {
                                ChannelDetail channel = null;
                                Post2 post = null;
                                for (AlbumFullResponse fullResponse : response.getItems()) {
                                    if (fullResponse.getAlbumId().equals(Long.parseLong(channelId))) {
                                        channel = AltazoProxy.toChannelDetail(fullResponse, null, false);
                                    } else if (fullResponse.getAlbumId().equals(Long.parseLong(postId))) {
                                        post = AltazoProxy.toChannelPost(fullResponse, channelId, false);
                                    }
                                }
                                PostDetail postDetail = AltazoProxy.toChannelPostDetail(channel, post, null);
                                if (postDetail.is_published && postDetail.visibility_show
                                        && postDetail.channel.is_published && postDetail.channel.visibility_show) {
                                    view.goToChannels(channelId, channelTitle, postId);
                                } else {
                                    view.showUnPublished();
                                }
                            } else {
                                // A failure whose message contains "404" is treated as unpublished
                                // content; any other failure shows a generic error toast.
                                if (e != null && e.getMessage() != null && e.getMessage().contains("404")) {
                                    view.showUnPublished();
                                } else {
                                    Toast.makeText(view.getContext(), view.getContext().getString(R.string.msg_common_error), Toast.LENGTH_SHORT).show();
                                }
                            }
                        }
                );
    }

    /**
     * Only the first returned training post is checked. The post, its level and its tier must all
     * be published and visible before navigation.
     */
    void checkTrainingPublished(String trainingId, String tierId, String title, String postId) {
        ProfilePagesContract.View view = view();
        subscriptions.add(trainingRepository.getTrainingPostDetail(trainingId, tierId, postId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        trainingPosts -> {
                            if (view != null) {
                                if (trainingPosts.get(0).is_published && trainingPosts.get(0).visibility_show
                                        && trainingPosts.get(0).level.is_published && trainingPosts.get(0).level.visibility_show
                                        && trainingPosts.get(0).tier.is_published && trainingPosts.get(0).tier.visibility_show) {
                                    view.goToTraining(trainingId, tierId, title, postId);
                                } else {
                                    view.showUnPublished();
                                }
                            }
                        },
                        error -> {
                            if (view != null) {
                                Toast.makeText(view.getContext(), view.getContext().getString(R.string.msg_common_error), Toast.LENGTH_SHORT).show();
                            }
                        }
                ));
    }

    /**
     * Casts the view context to Activity, so it relies on the view being hosted by an activity.
     */
    void clearIntent() {
        ProfilePagesContract.View view = view();
        if (view != null) {
            Activity activity = (Activity) view.getContext();
            Intent mIntent = activity.getIntent();
            FileUtils.clearIntent(mIntent);
        }
    }

    /**
     * Reads the "is_tag_profile" extra from the hosting activity's intent. It is false when the
     * extra is missing or no view is attached.
     */
    public boolean isTag() {
        ProfilePagesContract.View view = view();
        if (view != null) {
            Activity activity = (Activity) view.getContext();
            Bundle mBundle = activity.getIntent().getExtras();
            if (mBundle != null && mBundle.containsKey("is_tag_profile")) {
                return mBundle.getBoolean("is_tag_profile");
            }
        }
        return false;
    }

    /**
     * Handles the "arg_tag_obj" result. A non-empty list appends every tag not already present,
     * using equals. An empty list removes every entry of type "tag". Either way the list is shown
     * again under kindTag; a null list changes nothing.
     */
    public void getIntentData(Intent data) {
        ProfilePagesContract.View view = view();
        if (view == null) {
            return;
        }

        Bundle bundle = data.getExtras();
        if (bundle != null) {
            if (bundle.containsKey("arg_tag_obj")) {
                List<Tags> tagList = Parcels.unwrap(bundle.getParcelable("arg_tag_obj"));
                if (tagList != null) {
                    if (tagList.size() > 0) {
                        for (Tags tags : tagList) {
                            if (!tagsList.contains(tags))
                                tagsList.add(tags);
                        }
                    } else {
                        Iterator<Tags> iterator = tagsList.iterator();
                        while (iterator.hasNext()) {
                            Tags next = iterator.next();
                            if (next.type.equals("tag"))
                                iterator.remove();
                        }
                    }


                    view.showProfileTagList(tagsList, kindTag);
                }
            }
        }

    }

    /**
     * Captures the view before the request and uses that same reference in both callbacks.
     * Failures report through deleteUserError, the same as deleteUser.
     */
    void deactivateUser() {
        ProfilePagesContract.View view = view();
        if (view != null)
            view.showProgressBar();

        subscriptions.add(userSecurityRepository.deactivateUser(pageId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        result -> {
                            if (view != null) {
                                view.deactivatedUser();
                                view.hideProgressBar();
                            }
                        },
                        error -> {
                            if (view != null) {
                                view.hideProgressBar();
                                view.deleteUserError();
                            }
                        }
                ));
    }

    /**
     * Same flow as deactivateUser, but it calls the delete endpoint and reports deletedUser on
     * success.
     */
    void deleteUser() {
        ProfilePagesContract.View view = view();
        if (view != null)
            view.showProgressBar();

        subscriptions.add(userSecurityRepository.deleteUser(pageId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        result -> {
                            if (view != null) {
                                view.deletedUser();
                                view.hideProgressBar();
                            }
                        },
                        error -> {
                            if (view != null) {
                                view.hideProgressBar();
                                view.deleteUserError();
                            }
                        }
                ));
    }

    /**
     * Searches up to 100 permission entries on this page for the logged-in user. The first entry
     * for that account marked admin sets true. Otherwise, including any failed search, the view is
     * told false, so setIsAdmin is called once per reply.
     */
    void getAdminStatus() {
        ProfilePagesContract.View view = view();
        if (view == null)
            return;

        AltazoApiHelper.set(view.getContext())
                .accountId(UserDBEntity.loggedInId()).userPermissionsApi()
                .search(UserDBEntity.loggedInId(), PermissionableType.ALBUM, Long.parseLong(pageId), null,
                        0, 100, true, null,
                        (status, response, e, args) -> {
                            boolean isAdmin = false;
                            if (status == AltazoApiCall.Status.Valid) {
                                for (UserPermissionsResponse data : response.getItems()) {
                                    if (data.getConnection().getConnectionAccountId().equals(UserDBEntity.loggedInId())) {
                                        if (data.isAdmin()) {
                                            isAdmin = true;
                                            view.setIsAdmin(true);
                                            break;
                                        }
                                    }
                                }
                            }
                            if (!isAdmin)
                                view.setIsAdmin(false);
                        });
    }

    /**
     * Same search as getAdminStatus, but it reports the pending flag instead. A failed search also
     * reports false.
     */
    void getPendingStatus() {
        ProfilePagesContract.View view = view();
        if (view == null)
            return;

        AltazoApiHelper.set(view.getContext())
                .accountId(UserDBEntity.loggedInId()).userPermissionsApi()
                .search(UserDBEntity.loggedInId(), PermissionableType.ALBUM, Long.parseLong(pageId), null,
                        0, 100, true, null,
                        (status, response, e, args) -> {
                            boolean isPending = false;
                            if (status == AltazoApiCall.Status.Valid) {
                                for (UserPermissionsResponse data : response.getItems()) {
                                    if (data.getConnection().getConnectionAccountId().equals(UserDBEntity.loggedInId())) {
                                        if (data.isPending()) {
                                            isPending = true;
                                            view.setIsPending(true);
                                            break;
                                        }
                                    }
                                }
                            }
                            if (!isPending)
                                view.setIsPending(false);
                        });
    }

    /**
     * Main page load as the logged-in account, asking for permissions and a connection preview of
     * 400. The progress bar is hidden after every outcome, because the hide call follows the
     * switch.
     */
    void loadPagesSelected(boolean isBackupAuthToken) {
        ProfilePagesContract.View view = view();
        if (view == null)
            return;
        view.showProgressBar();
        Long accountId = UserDBEntity.loggedInId();
        AltazoApiHelper.set(view.getContext(), "loadPagesSelected")
                .addParam("connectionPreviewSize", 400)
                .addParam("includePermissions", true)
                .accountId(accountId).albumApi()
                .performGetAlbum(Long.parseLong(pageId),
                        (status, page1, e, args) -> {
                            switch (status) {
                                case Valid:
                                    userEntity = AltazoProxy.toUserEntity(page1.getOwner());
                                    pageMetaData = AltazoProxy.toPageMetaData(page1.getMetaData(), page1.getAlbumId());
                                    if (pageMetaData != null) {
                                        view.setUpWidgets(pageMetaData);
                                    } else {
                                        view.hideWidgets();
                                    }

                                    // Coordinates are replaced only when both are present;
                                    // otherwise values from an earlier load remain.
                                    if (page1.getLatitude() != null && page1.getLongitude() != null) {
                                        lat = page1.getLatitude();
                                        lng = page1.getLongitude();
                                    }
                                    page = page1;
                                    view.setCurrentPage(page);
                                    view.setupPagesSelected(page1);

                                    // The member count is fetched separately. The info UI below
                                    // renders first with the previous count, and
                                    // getAcceptedMemberCount renders it again when the count
                                    // arrives.
                                    getAcceptedMemberCount(page1);
                                    getReferralList();

                                    view.showPagesInformationUi(page);

                                    // Only an accepted member whose page has metadata gets the
                                    // page audience id added to their account.
                                    if (page1.isAlbumMember() && pageMetaData != null) {
                                        if (!page1.isPendingAlbumMember()) {
                                            addPageAudienceIdToMyAccount(UserDBEntity.loggedInId(), pageMetaData);
                                        }
                                    }

                                    // A pending flag on the page itself is trusted directly;
                                    // otherwise a separate permission search decides.
                                    if (page1.isPendingAlbumMember()) {
                                        view.setIsPending(true);
                                    } else {
                                        getPendingStatus();
                                    }

                                    break;
                                case Invalid:
                                    // The fallback runs only when the caller asked for it.
                                    // joinToPage reloads with false, so a reload after joining
                                    // never falls back.
                                    if (isBackupAuthToken) {
                                        loadPagesSelectedAsParentMemberFallback();
                                    }
                                    break;
                                default:
                                    if (e != null) {
                                        e.printStackTrace();
                                        Timber.e("User profile Error : %s", e.getMessage());
                                    } else {
                                        Timber.e("User profile Error");
                                    }
                                    break;
                            }

                            view.hideProgressBar();
                        });
    }

    /**
     * Requests one permission entry only to read the server's total, then adds one. For example, a
     * total of 7 stores 8. On success it re-renders the info UI with the new count.
     */
    private void getAcceptedMemberCount(AlbumFullResponse pageInfo) {
        ProfilePagesContract.View view = view();

        AltazoApiHelper.noContext().accountId(UserDBEntity.loggedInId()).userPermissionsApi().search(
                null,
                PermissionableType.ALBUM, pageInfo.getAlbumId(), null, 0, 1, null, false, (status, response, e, args) -> {
            if (AltazoApiCall.Status.Valid.equals(status)) {
                acceptedMemberCount = 1 + response.getCountTotal();
                view.showPagesInformationUi(pageInfo);
                view.requestUiUpdate();
            }
        });
    }

    /**
     * Adds the page's audience id to the given account. The result is only logged, so the UI does
     * not depend on it.
     */
    private void addPageAudienceIdToMyAccount(Long accountId, PageMetaData pageMetaData) {
        ProfilePagesContract.View view = view();
        if (view == null) {
            return;
        }

        AltazoApiHelper.noContext()
                .accountId(accountId)
                .addParam("audienceIdsToAdd", pageMetaData.getAlbumAudienceId())
                .accountApi()
                .performUpdateAccount()
                .execute((status, response, e, args) -> {
                    if (AltazoApiCall.Status.Valid.equals(status)) {
                        Log.d("tag", "Page Audience Successfully added!");
                    } else {
                        Log.d("tag", "Page Audience Unsuccessfully added =(! ");
                    }
                });
    }

    /**
     * Loads the page through the executive account and marks the user as a non-member. Unlike the
     * main load, it fetches no member count, adds no audience and checks no pending status. The
     * progress bar is hidden after every outcome.
     */
    void loadPagesSelectedAsParentMemberFallback() {
        ProfilePagesContract.View view = view();
        if (view == null) {
            return;
        }

        view.showProgressBar();
        AltazoApiHelper.set(view.getContext())
                .addParam("connectionPreviewSize", 400)
                .accountId(AltazoManager.getExecutiveAccountId()).albumApi()
                .performGetAlbum(Long.parseLong(pageId),
                        (status, page1, e, args) -> {
                            switch (status) {
                                case Valid:
                                    page1.setAlbumMember(false);
                                    userEntity = AltazoProxy.toUserEntity(page1.getOwner());
                                    pageMetaData = AltazoProxy.toPageMetaData(page1.getMetaData(), page1.getAlbumId());
                                    if (pageMetaData != null) {
                                        view.setUpWidgets(pageMetaData);
                                    } else {
                                        view.hideWidgets();
                                    }

                                    if (page1.getLatitude() != null && page1.getLongitude() != null) {
                                        lat = page1.getLatitude();
                                        lng = page1.getLongitude();
                                    }
                                    page = page1;
                                    view.setCurrentPage(page);
                                    view.setupPagesSelected(page1);

                                    getReferralList();

                                    view.showPagesInformationUi(page1);

                                    break;
                                default:
                                    if (e != null) {
                                        e.printStackTrace();
                                        Timber.e("User profile Error : %s", e.getMessage());
                                    } else {
                                        Timber.e("User profile Error");
                                    }
                                    break;
                            }
                            view.hideProgressBar();
                        });
    }

    /**
     * Deletes the album whose id is activityId and reports back on the main thread. activityId
     * must parse as a long.
     */
    public void deleteActivity(String planetId, String activityId) {
        ProfilePagesContract.View view = view();
        if (view == null) return;

        rx.Observable.create((Observable.OnSubscribe<Long>) subscriber -> AltazoApiHelper.set(view.getContext())
                .accountId(UserDBEntity.loggedInId())
                .albumApi()
                .performDeleteAlbum(Long.parseLong(activityId), (status, response, e, args) -> {
                    switch (status) {
                        case Valid:
                            subscriber.onNext(Long.parseLong(activityId));
                            break;
                        default:
                            subscriber.onError(e);
                            break;
                    }
                }))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        planetIdDeleted -> view.deletedActivity(),
                        error -> {
                            view.showErrorDeleteActivity();
                            error.printStackTrace();
                        }
                );
    }

    /*GROUP settings*/
    void giveAccessToPlanet() {
        ProfilePagesContract.View view = view();
        if (view != null)
            view.showProgressBar();

        subscriptions.add(userSecurityRepository.giveAdminAccessToPlanet(userEntity.planet_id, userEntity.user_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        result -> {
                            Timber.e("User profile Succes : ");
                            if (view != null) {
                                view.hideProgressBar();
                                view.userAdminPlanet(true);
                            }
                        },
                        error -> {
                            Timber.e("User profile Error : " + error.getMessage());
                            if (view != null) {
                                view.hideProgressBar();
                                view.giveOrRemoveAccessError();
                            }
                        }
                ));
    }

    /**
     * Mirror of giveAccessToPlanet, using the revoke endpoint. On success the view is told the
     * user is no longer an admin.
     */
    void revokeAccessToPlanet() {
        ProfilePagesContract.View view = view();
        if (view != null)
            view.showProgressBar();

        subscriptions.add(userSecurityRepository.revokeAdminAccessToPlanet(userEntity.planet_id, userEntity.user_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        result -> {
                            Timber.e("User profile Succes : ");
                            if (view != null) {
                                view.hideProgressBar();
                                view.userAdminPlanet(false);
                            }
                        },
                        error -> {
                            Timber.e("User profile Error : " + error.getMessage());
                            if (view != null) {
                                view.hideProgressBar();
                                view.giveOrRemoveAccessError();
                            }
                        }
                ));
    }

    /*WORLD settings*/
    void giveAccessToWorld() {
        // Same flow as the planet version, but keyed by the owner's world id.
        ProfilePagesContract.View view = view();
        if (view != null)
            view.showProgressBar();

        subscriptions.add(userSecurityRepository.giveAdminAccessToWorld(userEntity.world_id, userEntity.user_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        result -> {
                            Timber.e("User profile Succes : ");
                            if (view != null) {
                                view.hideProgressBar();
                                view.userAdminWorld(true);
                            }
                        },
                        error -> {
                            Timber.e("User profile Error : " + error.getMessage());
                            if (view != null) {
                                view.hideProgressBar();
                                view.giveOrRemoveAccessError();
                            }
                        }
                ));
    }

    /**
     * Mirror of giveAccessToWorld, using the revoke endpoint.
     */
    void revokeAccessToWorld() {
        ProfilePagesContract.View view = view();
        if (view != null)
            view.showProgressBar();

        subscriptions.add(userSecurityRepository.revokeAdminAccessToWorld(userEntity.world_id, userEntity.user_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        result -> {
                            Timber.e("User profile Succes : ");
                            if (view != null) {
                                view.hideProgressBar();
                                view.userAdminWorld(false);
                            }
                        },
                        error -> {
                            Timber.e("User profile Error : " + error.getMessage());
                            if (view != null) {
                                view.hideProgressBar();
                                view.giveOrRemoveAccessError();
                            }
                        }
                ));
    }

    /**
     * Passes the context only when it is an Activity, and null otherwise. The chat is opened with
     * the loaded page's owner.
     */
    public void openOneToOneChat() {
        ProfilePagesContract.View view = view();
        if (view == null) {
            return;
        }

        if (view.getContext() instanceof Activity) {
            ChatManagerV3.getInstance().openOneToOneChat(view.getContext(), userEntity);
        } else {
            ChatManagerV3.getInstance().openOneToOneChat(null, userEntity);
        }
    }

    /**
     * Adds the logged-in user as a connection on the page, acting as callingAccountId. On success
     * it shows a toast for join requests and reloads the page. On an Invalid reply it retries once
     * as the executive account, unless it already acted as that account, in which case it shows a
     * failure toast. The recursion is therefore at most one level deep, and statuses other than
     * Valid and Invalid do nothing.
     */
    public void joinToPage(Long pageId, boolean addPending, Long callingAccountId) {
        ProfilePagesContract.View view = view();
        if (view == null) {
            return;
        }

        AltazoApiHelper.set(view.getContext())
                .accountId(callingAccountId).userPermissionsApi()
                .performAddConnectionsToPermissionable(PermissionableType.ALBUM, pageId,
                        true, true, false,
                        true, false, false,
                        Collections.singletonList(UserDBEntity.loggedInId()),
                        addPending, (status, response, e, args) -> {
                            if (status == AltazoApiCall.Status.Valid) {
                                if (addPending) {
                                    ToastHelp.textShort(R.string.page_join_request_sent);
                                }
                                //force get page data again
                                loadPagesSelected(false);
                            } else if (status == AltazoApiCall.Status.Invalid) {
                                if (AltazoManager.getExecutiveAccountId() != null && !callingAccountId.equals(AltazoManager.getExecutiveAccountId())) {
                                    joinToPage(pageId, addPending, AltazoManager.getExecutiveAccountId());
                                } else {
                                    ToastHelp.textShort(R.string.failed_to_join_or_request_to_join_page);
                                }
                            }
                        });
    }

    /**
     * For each tag, it walks every achievement and collects the tasks whose hashkey equals the
     * tag. The view receives those tasks as TaskTypeResponses, plus the category of the last
     * match, or null if nothing matched. The parent task is read from the shared repository before
     * that repository is cleared.
     */
    void updateTasks(List<String> tagList) {
        if (tagList == null || tagList.isEmpty()) return;

        ProfilePagesContract.View view = view();

        // The response items are read only when the status is valid.
        AltazoManager.getInstance().getAchievementFlatFile((status, response, e, args) -> {
            List<Category.Task> tasks = new ArrayList<>();
            List<CategoryResponse> categoryResponses = new ArrayList<>();
            List<String> achivementList = new ArrayList<>();
            List<TaskTypeResponse> tagsForUpdateList = new ArrayList<>();

            Category category = null;

            if (status == AltazoApiCall.Status.Valid && response != null) {
            for (String tag :
                    tagList) {
                for (AchievementResponse data :
                        response.getItems()) {
                    Category categoryFlatfiles = AltazoProxy.achievementToCategory(data, true);

                    for (Category.Task task : categoryFlatfiles.tasks) {
                        if (task.hashkey.equals(tag)) {
                            tasks.add(task);
                            TaskTypeResponse taskTypeResponse = new TaskTypeResponse();
                            taskTypeResponse.cloneFromTask(task);
                            tagsForUpdateList.add(taskTypeResponse);
                            achivementList.add(data.getRankType());
                            category = categoryFlatfiles;
                        }
                    }
                }
            }
            }

            Category.Task taskIn = ActionTasksUpdateRepository.getInstance().getParentTask();

            TaskTypeResponse taskResponse = AltazoProxy.categoryTaskToTaskTypeResponse(taskIn);

            if (view != null)
                view.showCameraModule(taskResponse, category, tagsForUpdateList, 0);

            // Clearing after showing the camera module means the shared task selection is used by
            // one call only.
            ActionTasksUpdateRepository.getInstance().getTaskList().clear();
            ActionTasksUpdateRepository.getInstance().getRootTaskCount().clear();
            ActionTasksUpdateRepository.getInstance().getClickedSubtasks().clear();
            ActionTasksUpdateRepository.getInstance().setParentTask(null);
        });

    }

    public void updateURLTasks(List<String> tagList) {
        if (tagList == null || tagList.isEmpty()) return;

        ProfilePagesContract.View view = view();
    }

    /**
     * Advances the page before the null-view check, so the page counter moves even when no view is
     * attached. globalSearchOwnership must not be null; when it is empty, public and own ownership
     * are added to the caller's own list.
     */
    void loadActivities(boolean isLoadLocal, List<Integer> tagIDs, String searchTagOperator, List<Ownership> globalSearchOwnership) {
        IsPullToRefresh(isLoadLocal);

        ProfilePagesContract.View view = view();
        if (view == null) {
            return;
        }

        int offset = currentPage * 25;

        boolean stacked = view.isStackedEnabled();
        if (isLoadLocal) {
            view.showLoadingActivitiesUi();
        }

        // Stacked mode pages with the server cursor: the first page clears it, and a later call
        // with no cursor ends the feed without a request.
        if (stacked) {
            if (offset == 0) {
                paginationIdentifier = null;
            } else {
                if (TextUtils.isEmpty(paginationIdentifier)) {
                    //reached end.
                    LogCat.d("HomePresenter", "Reached the end of the feed due to pagination identifier being null. Not loading more results.");
                    view.hideActivitiesUi(false);
                    return;
                }
            }
        } else {
            // Without stacking, the first page always loads, and later pages load only when the
            // last response reported more results.
            if (!(offset == 0 || hasMoreResults)) {
                //reached end.
                LogCat.d("HomePresenter", "Reached the end of the feed due to hasMoreResults being false. Not loading more results.");
                view.hideActivitiesUi(false);
                return;
            }
        }

        List<Ownership> ownershipList = globalSearchOwnership;
        if (ownershipList.size() == 0) {
            ownershipList.add(Ownership.PUBLIC);
            ownershipList.add(Ownership.MINE);
        }

        List<String> exclTags = null;
        List<String> includeTags = new ArrayList<>();
        includeTags.add("activity");
        includeTags.add("activity-v2");

        // Stacked mode sends no offset or limit. It sends a size of 25 and the stored cursor
        // instead, while non-stacked mode sends the offset and a limit of 25.
        AltazoApiHelper.set(view.getContext())
                .accountId(UserDBEntity.loggedInId())
                .albumApi()
                .performSearchAlbums(null, null, null,
                        null, ownershipList, includeTags, null /* album type id; exclTags is unused */,
                        exclTags, AlbumApiMap.ALBUM_START_DATE, true,
                        (stacked ? null : offset), (stacked ? null : 25),
                        null, null, null,
                        null, null, null,
                        null, 4,
                        100, null, stacked,
                        null, (stacked ? 25 : null),
                        (stacked ? paginationIdentifier : null), null, null, null,
                        null, null, null, null,
                        (status, response, e, args) -> {
                            switch (status) {
                                case Valid:
                                    if (stacked) {
                                        // Only the paging state of the active mode is updated from
                                        // the response.
                                        paginationIdentifier = response.getPaginationIdentifier();
                                    } else {
                                        hasMoreResults = response.hasMoreResults();
                                    }
                                    if (view != null) {
                                        view.showActivitiesUi(AltazoProxy.toActivityItemListFromFull(response.getItems()), isLoadLocal, stacked);
                                        view.hideLoading();
                                    }
                                    break;
                                default:
                                    if (view != null) {
                                        view.showErrorActivitiesUi(e);
                                        view.hideActivitiesUi(false);
                                    }
                                    if (e != null)
                                        e.printStackTrace();
                                    break;
                            }
                        });

    }

    /**
     * Needs loaded metadata for the page's audience id. It searches event offers near the
     * location, sorted by distance, acting as the page owner and asking for a single item, since
     * only the count total is used.
     */
    public void searchForEventsNearby(String qString, Location location, Double radius) {
        ProfilePagesContract.View view = view();
        if (view == null) {
            return;
        }

        if (pageMetaData == null) {
            return;
        }

        pageMetaData.getPageCategoryId();
        Long audienceId = pageMetaData.getAlbumAudienceId();

        AltazoApiHelper.set(view.getContext(), "events_search")
                .displayUi(true)
                .displayErrorUi(false)
                .accountId(view.getPageOwnerId())
                .addParam("offerAudienceIds", audienceId)
                .offerApi().performSearchOffers(location, radius, qString, null, null,
                Arrays.asList(OfferType.EVENT), null, SortFilter.DISTANCE, null, null, null, null, true,
                0, 1, new IOnFinished<OfferListResponse>() {
                    @Override
                    public void onFinished(AltazoApiCall.Status status, OfferListResponse response, AltazoException e, Object... args) {
                        // Reset first, so a failed search reports 0 rather than a stale count.
                        // Server and exception messages are then shown as toasts.
                        setEventCount(0L);
                        switch (status) {
                            case Valid:
                                setEventCount(response.getCountTotal());
                                view.updateEventsCount(eventCount);
                                break;
                            default:
                                view.updateEventsCount(getEventCount());
                                if (response != null) {
                                    ToastHelp.showServerMessage(response.getMessage());
                                }
                                if (e != null) {
                                    ToastHelp.showServerMessage(e.getMessage());
                                }
                                break;
                        }
                    }
                });
    }

    /**
     * Needs a loaded page, because it parses the metadata again from page instead of using
     * pageMetaData. It returns a new list of the non-null actions when the actions setting is
     * enabled, and an empty list otherwise.
     */
    public List<ActionsModel> getActions() {
        PageMetaData data = AltazoProxy.toPageMetaData(this.page.getMetaData(), page.getAlbumId());
        List<ActionsModel> models = new LinkedList<>();
        if (data.getSettings().getActions().isEnabled()) {
            List<ActionsModel> list = data.getSettings().getActions().getSettings().getAllNonNullActions();
            if (list.size() > 0) {
                models.addAll(list);
            }
        }
        return models;
    }

    /**
     * False when no view is attached or no metadata has loaded.
     */
    @Override
    public boolean isPageVerified() {
        ProfilePagesContract.View view = view();
        if (view == null) {
            return false;
        }

        return pageMetaData != null ? pageMetaData.getVerified() : false;
    }

    @Override
    public boolean showHeaderLink() {
        return !TextUtils.isEmpty(getHeaderLink());
    }

    @Override
    public boolean showCategory() {
        return !TextUtils.isEmpty(getCategoryText());
    }

    /**
     * Members and admins of this page qualify, and so does a globally admin user, even before any
     * page has loaded.
     */
    @Override
    public boolean showMembersButton() {
        return (page != null && (this.page.isAlbumMember() || this.page.isAlbumAdmin()))
                || UserDBEntity.loggedInAdmin();
    }

    /**
     * Visible only to a global admin or an admin of this page, when page posting is enabled and
     * the white-label setting has not disabled the button. For example, a page admin on a page
     * with posting enabled sees nothing until the setting emits false.
     */
    @Override
    public boolean showPostButton() {
        final boolean isAdminOfThisPage = (page != null && this.page.isAlbumAdmin());
        boolean pagePostEnabled = (pageMetaData != null && pageMetaData.isPostEnabled());

        boolean disablePagesPostButtonV1 = getPagesPostButtonDisabled();

        boolean widgetVisible = (UserDBEntity.loggedInAdmin() || isAdminOfThisPage) && pagePostEnabled && !disablePagesPostButtonV1;

        return widgetVisible;
    }

    @Override
    public boolean showChatButton() {
        boolean isAdminOfThisPage = (page != null && (this.page.isAlbumMember() || this.page.isAlbumAdmin()));
        boolean pageChatEnabled = (pageMetaData != null && pageMetaData.isChatEnabled());

        boolean widgetVisible = ((UserDBEntity.loggedInAdmin() || isAdminOfThisPage) && pageChatEnabled);

        return false;
    }

    @Override
    public boolean showEventsButton() {
        boolean isAdminOfThisPage = (page != null && (this.page.isAlbumMember() || this.page.isAlbumAdmin()));

        boolean widgetVisible = ((UserDBEntity.loggedInAdmin() || isAdminOfThisPage));

        return false;
    }

    @Override
    public boolean showMoreButton() {
        boolean isAdminOfThisPage = (page != null && (this.page.isAlbumMember() || this.page.isAlbumAdmin()));

        boolean pageAnyActionIsEnabled;
        boolean pageActionsEnabled = (pageMetaData != null && pageMetaData.getSettings() != null && pageMetaData.getSettings().getActions().isEnabled());

        int enabledActionsNumber = (pageMetaData != null && pageMetaData.getSettings() != null) ?
                (pageMetaData.getSettings().getActions().getSettings().getAllNonNullActions().size()) : 0;
        pageAnyActionIsEnabled = pageActionsEnabled && enabledActionsNumber > 0;

        boolean widgetVisible = ((UserDBEntity.loggedInAdmin() || isAdminOfThisPage)) && pageAnyActionIsEnabled;

        return false;
    }

    /**
     * Visible to a global admin or an admin of this page, and only while both the per-page and the
     * global text post flags are true.
     */
    @Override
    public boolean showTextPostWidget() {
        final boolean isAdminOfThisPage = (page != null && this.page.isAlbumAdmin());
        boolean widgetVisible = (UserDBEntity.loggedInAdmin() || isAdminOfThisPage) && textPostWidgetEnabled && textPostWidgetGloballyEnabled;
        return widgetVisible;
    }

    @Override
    public Long getAcceptedMembers() {
        return acceptedMemberCount;
    }

    @Override
    public String getTagline() {
        if (page == null) {
            return null;
        }
        return page.getLocationDescription();
    }

    /**
     * Without a manipulator the description comes back as plain spannable text. With one, detected
     * URLs become clickable, and each click opens the web view using the view attached at click
     * time.
     */
    @Override
    public SpannableString getAboutInfo() {
        if (page == null) {
            return null;
        }
        SpannableString spannableString = new SpannableString(page.getDescription());

        if (textWithUrlManipulator != null) {
            spannableString = textWithUrlManipulator.setText(page.getDescription()).detectUrls().manipulateText(new ProfilePagesContract.TextWithUrlManipulator.OnUrlClickListener() {
                @Override
                public void onUrlClick(String url) {
                    ProfilePagesContract.View view = view();
                    Navigator.openSkyLabWebView(view.getContext(), url);
                }
            });
        }
        return spannableString;
    }

    /**
     * Null when no page has loaded, when the count is zero or less, or when no view is attached.
     * Otherwise, for example, a count of 8 is formatted into the member-count string as "8".
     */
    @Override
    public String getAboutMembersCount() {
        if (page == null) {
            return null;
        }

        String membersCount = null;
        if (acceptedMemberCount != null && acceptedMemberCount > 0) {
            ProfilePagesContract.View view = view();
            if (view == null) {
                return null;
            }
            membersCount = view.getContext().getString(R.string.page_member_count_format, acceptedMemberCount.toString());
        }

        return membersCount;
    }

    @Override
    public String getAboutWebsite() {
        return pageMetaData == null ? null : pageMetaData.getWebsite();
    }

    @Override
    public String getAboutAddress() {
        return pageMetaData == null ? null : pageMetaData.getAddress();
    }

    @Override
    public String getAboutEmail() {
        return pageMetaData == null ? null : pageMetaData.getEmail();
    }

    @Override
    public String getHeaderLink() {
        return pageMetaData == null ? null : pageMetaData.getLink();
    }

    /**
     * Joins the display names of at most the first two categories. For example, [A, B, C] gives
     * "A, B" and [A] gives "A". Null is returned when there are no categories or the joined text
     * is empty.
     */
    @Override
    public String getCategoryText() {
        Integer availableCategories = 2;
        if (page != null) {
            List<CategoryResponse> categoryResponseList = page.getCategories();

            if (categoryResponseList != null && categoryResponseList.size() > 0) {
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append(categoryResponseList.get(0).getDisplay());

                for (int x = 1; x < availableCategories && x < categoryResponseList.size(); x++) {
                    stringBuilder.append(", ");
                    stringBuilder.append(categoryResponseList.get(x).getDisplay());
                }

                if (stringBuilder.length() > 0) {
                    return stringBuilder.toString();
                }
            }
        }
        return null;
    }

    /**
     * Shares its rule with the members button.
     */
    @Override
    public Boolean showAboutMembersCount() {
        return showMembersButton();
    }

    @Override
    public Boolean showAboutWebsite() {
        return pageMetaData != null && !TextUtils.isEmpty(getAboutWebsite());
    }

    @Override
    public Boolean showAboutEmail() {
        return pageMetaData != null && !TextUtils.isEmpty(getAboutEmail());
    }

    @Override
    public Boolean showAboutAddress() {
        return pageMetaData != null && !TextUtils.isEmpty(getAboutAddress());
    }

    /**
     * Builds the spannable again just to test it; with no page loaded, getAboutInfo returns null,
     * which counts as empty.
     */
    @Override
    public Boolean showAboutInfo() {
        return pageMetaData != null && !TextUtils.isEmpty(getAboutInfo());
    }

    /**
     * Any website not already an https URL is passed through URLUtil.guessUrl before it opens in
     * the in-app web view.
     */
    @Override
    public void navigateToPageWebsite() {
        ProfilePagesContract.View view = view();

        String website = getAboutWebsite();
        if (!TextUtils.isEmpty(website)) {
            if (!URLUtil.isHttpsUrl(website)) {
                website = URLUtil.guessUrl(website);
            }

            Navigator.openSkyLabWebView(view.getContext(), website);
        }
    }

    /**
     * Opens the email screen addressed to the page with an empty subject. Nothing happens when the
     * page has no email.
     */
    @Override
    public void createEmailToPage() {
        ProfilePagesContract.View view = view();
        String email = getAboutEmail();

        if (!TextUtils.isEmpty(email)) {
            Navigator.openEmailActivity(view.getActivity(), email, "");
        }
    }

    /**
     * URL-encodes the address into a maps query and opens it in the in-app web view; for example,
     * "1 Main St" becomes "1+Main+St". Any exception is logged and reported with a toast.
     */
    @Override
    public void showPageLocationOnMap() {
        ProfilePagesContract.View view = view();

        String address = getAboutAddress();
        if (!TextUtils.isEmpty(address)) {
            try {
                /** Encoded URL **/
                String encoded_url = URLEncoder.encode(address, "utf-8");
                String mapPath = String.format(Locale.ENGLISH, "https://www.google.com/maps?q=%s", encoded_url);

                Navigator.openSkyLabWebView(view.getContext(), mapPath);
            } catch (Exception e) {
                Log.e(ProfilePagesPresenter.class.getName(), "Exception Generated while loading map location", e);
                ToastHelp.textError(R.string.geopoint_exception);
            }
        }
    }

    @Override
    public String getVerifiedBadgeIconUrl() {
        return verifiedBadgeIconUrl;
    }

    @Override
    public String getPageHandle() {
        return pageMetaData == null ? null : pageMetaData.getHandle();
    }

    /**
     * Pending post that loadProfileActivities places at the top of its next valid page.
     */
    public ActivityItem getNewlyCreatedPostActivityItem() {
        return newlyCreatedPostActivityItem;
    }

    /**
     * Set before a feed load to show a just-created post. loadProfileActivities clears it after
     * its next valid response.
     */
    public void setNewlyCreatedPostActivityItem(ActivityItem newlyCreatedPostActivityItem) {
        this.newlyCreatedPostActivityItem = newlyCreatedPostActivityItem;
    }

    /**
     * Applies the same https check and URLUtil.guessUrl step as navigateToPageWebsite, but to the
     * header link.
     */
    public void navigateToPageHeaderLink() {
        ProfilePagesContract.View view = view();

        String link = getHeaderLink();
        if (!TextUtils.isEmpty(link)) {
            if (!URLUtil.isHttpsUrl(link)) {
                link = URLUtil.guessUrl(link);
            }

            Navigator.openSkyLabWebView(view.getContext(), link);
        }
    }

    /**
     * Read by showPostButton. It is replaced by each value the white-label setting emits.
     */
    public Boolean getPagesPostButtonDisabled() {
        return isPagesPostButtonDisabled;
    }

    public void setPagesPostButtonDisabled(Boolean pagesPostButtonDisabled) {
        isPagesPostButtonDisabled = pagesPostButtonDisabled;
    }

}
