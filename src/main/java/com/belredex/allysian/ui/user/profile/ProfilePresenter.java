/*
 * Drives a user profile screen: it loads the selected user's profile, tags, activities, rank
 * points, streaks and referrals, works out how the logged-in user and the selected user are
 * connected, and passes each result to the View interface declared at the end. Requests go through
 * the injected repositories as RxJava observables or through AltazoApiHelper callbacks, most
 * wrapped in Observable.create and moved from the io scheduler to the main thread. setUserId must
 * come first, since nearly every call parses userId as a number. Connection lookups fill
 * relationship flags and loadUserSelected fills appBlobMetaData; with the white-label settings
 * read in the constructor, these drive the menu, list-access and showContent checks.
 */
package com.belredex.allysian.ui.user.profile;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;
import android.widget.Toast;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.belredex.allysian.Dependencies;
import com.belredex.allysian.R;
import com.belredex.allysian.data.api.ServerAPI;
import com.belredex.allysian.data.api.models.ActionStatsGroupModel;
import com.belredex.allysian.data.api.models.ChannelDetail;
import com.belredex.allysian.data.api.models.ReferralModel;
import com.belredex.allysian.data.api.models.ReferralUserModel;
import com.belredex.allysian.data.api.models.StreakProfileResponse;
import com.belredex.allysian.data.api.models.VirtualOfficeResponse;
import com.belredex.allysian.data.api.models.WhiteLabelSettingResponse;
import com.belredex.allysian.data.database.homedata.Tags;
import com.belredex.allysian.data.database.user.UserDBEntity;
import com.belredex.allysian.data.entities.ActivityItem;
import com.belredex.allysian.data.entities.ChatRoomItem;
import com.belredex.allysian.data.entities.Post2;
import com.belredex.allysian.data.entities.PostDetail;
import com.belredex.allysian.data.entities.UserEntity;
import com.belredex.allysian.data.repository.WhiteLabelDataRepository;
import com.belredex.allysian.di.scope.ActivityScope;
import com.belredex.allysian.domain.repository.ChannelRepository;
import com.belredex.allysian.domain.repository.ContactsRepository;
import com.belredex.allysian.domain.repository.TrainingRepository;
import com.belredex.allysian.domain.repository.WhiteLabelRepository;
import com.belredex.allysian.domain.repository.user.UserProfileRepository;
import com.belredex.allysian.domain.repository.user.UserSecurityRepository;
import com.belredex.allysian.altazo.ConnectionSyncManager;
import com.belredex.allysian.altazo.AltazoProxy;
import com.belredex.allysian.ui.base.EndlessRecyclerViewAdapter;
import com.belredex.allysian.ui.base.MvpView;
import com.belredex.allysian.ui.base.Presenter;
import com.belredex.allysian.ui.chat_v3.ChatManagerV3;
import com.belredex.allysian.ui.home.HomeAdapter;
import com.belredex.allysian.ui.user.UserDetailsLayout;
import com.belredex.allysian.ui.user.tags.ProfileTagsLayout;
import com.belredex.allysian.utils.FileUtils;
import com.belredex.allysian.utils.ScrollFeedbackRecyclerView;
import com.altazo.common.api.AltazoApiHelper;
import com.altazo.responses.AppBlobMetaData;
import com.altazo.sdk.Altazo;
import com.altazo.sdk.api.AltazoApiCall;
import com.altazo.sdk.enums.AlbumApiMap;
import com.altazo.sdk.enums.ConnectionApiMap;
import com.altazo.sdk.enums.Ownership;
import com.altazo.sdk.enums.ProfileFilters;
import com.altazo.sdk.enums.RankApiMap;
import com.altazo.sdk.enums.RankMode;
import com.altazo.sdk.enums.RankType;
import com.altazo.sdk.enums.SearchIndexMode;
import com.altazo.sdk.exceptions.AltazoException;
import com.altazo.sdk.interfaces.IOnFinished;
import com.altazo.sdk.responses.AccountReferralElementResponse;
import com.altazo.sdk.responses.AccountReferralResponse;
import com.altazo.sdk.responses.AlbumFullResponse;
import com.altazo.sdk.responses.ConnectionListResponse;
import com.altazo.sdk.responses.ConnectionResponse;
import com.altazo.sdk.responses.RankPersonalFullResponse;
import com.altazo.sdk.responses.RankResponse;
import com.altazo.sdk.responses.AltazoResponse;
import com.altazo.sdk.responses.WrappedConnectionResponse;
import com.squareup.picasso.Callback;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.inject.Inject;

import org.parceler.Parcels;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import timber.log.Timber;

/**
 * One presenter holds all state for one profile screen: the selected user id, the relationship
 * flags, the tag lists and the white-label settings. Many methods read state that other methods
 * write, so the order in which the screen calls them matters.
 */
@ActivityScope
public class ProfilePresenter extends Presenter<ProfilePresenter.View>{

    private UserSecurityRepository userSecurityRepository;
    /**
     * Snapshot of the logged-in user, taken once in the constructor. Several methods compare its
     * user_id with userId to tell whether the profile on screen is the user's own profile.
     */
    private UserDBEntity currentUser;
    private ContactsRepository contactsRepository;
    /**
     * Page counter that IsPullToRefresh advances. loadProfileActivities multiplies it by 25, and
     * getConnectionsFollowInfo also derives one of its request arguments from it, so loading more
     * activities also changes later connection requests.
     */
    private int currentPage = 0;
    /**
     * Tags whose type is "tag", taken from tagsList by loadTagList. filterTags hands this list to
     * the view by reference when the "tag" filter is chosen.
     */
    private List<Tags> privateTag;
    /**
     * Tags whose type is "smart_tag", taken from tagsList by loadTagList. filterTags narrows this
     * list by category title for every filter other than "tag".
     */
    private List<Tags> smartTag;
    /**
     * The last filter passed to filterTags. getIntentData reuses it so that tags added or removed
     * from an intent are shown again under the same filter.
     */
    private String kindTag = "tag";
    private UserProfileRepository userProfileRepository;
    private ChannelRepository channelRepository;
    private TrainingRepository trainingRepository;
    private List<ActivityItem> activityItems;
    private boolean isBlocked;
    /**
     * Selected user as returned by getConnectionInfo. The planet and world admin-access calls read
     * its ids and openOneToOneChat passes it to the chat manager, so getConnectionInfo has to
     * succeed before those calls run.
     */
    private UserEntity userEntity;
    private long totalCount;
    /**
     * The four counts start at 0 and are replaced from connection list responses in
     * getConnectionsFollowInfo. The getters return these stored values, which can differ from the
     * counts the view was given.
     */
    private Integer friendsCount = 0;
    private Integer followersCount = 0;
    private Integer confirmedFollowersCount = 0;
    private Integer followingCount = 0;
    /**
     * The user* and selectedUser* flags are filled from two directions. setSelectedUserStatus
     * copies the connection seen from the logged-in account. setLoggedInUserStatus copies the
     * logged-in user's entry inside the selected user's lists. The check and visibility methods
     * below read both sets.
     */
    private boolean userIsFriend = false;
    private boolean selectedUserIsFriend;
    private boolean selectedUserIsRequestingFriend;
    private boolean userIsFollowing;
    private boolean userIsPendingFollowing;
    private boolean userIsRequestingFriend;
    private boolean selectedUserIsFollower;
    private boolean selectedUserIsPendingFollower;
    private boolean selectedUserIsFollowing;
    private boolean selectedUserIsPendingFollowing;
    private boolean userIsFollower = false;
    private boolean userIsPendingFollower = false;

    /**
     * Gates the fan-status menu item. It is set to true when a follow relation with the selected
     * user is found or confirmed, and back to false when a follow request is removed or rejected.
     */
    private boolean showFanStatus = false;

    private ServerAPI serverAPI = Dependencies.getServerAPI();
    /**
     * Starts as an empty list so getIntentData can add to it before any load. loadTagList replaces
     * it with the server's own result list, which is then pruned in place.
     */
    private List<Tags> tagsList = new ArrayList<>();

    /**
     * White-label menu settings, boxed and null until the matching repository observable emits.
     * Getters that unbox them, such as the showNavigationMenu*Count methods, must run after the
     * settings have arrived.
     */
    private Boolean navigationMenuFriendsEnabled;
    private Boolean navigationMenuFollowersEnabled;
    private Boolean navigationMenuConfirmedFollowersEnabled;
    private Boolean navigationMenuFollowingEnabled;
    private Integer navigationMenuFriendsOrder;
    private Integer navigationMenuFollowersOrder;
    private Integer navigationMenuConfirmedFollowersOrder;
    private Integer navigationMenuFollowingOrder;
    private Integer navigationMenuPointsOrder;
    private String navigationMenuFriendsLabel;
    private String navigationMenuFollowersLabel;
    private String navigationMenuConfirmedFollowersLabel;
    private String navigationMenuFollowingLabel;
    /**
     * Global confirmed-followers setting. It comes from the same source as
     * navigationMenuConfirmedFollowersEnabled but is used only to decide whether a new follow
     * needs confirmation.
     */
    private Boolean confirmedFollowersEnabled;
    /**
     * Id of the profile being shown, as a string. Long.parseLong and Long.valueOf are applied to
     * it throughout, so it must hold a numeric account id before any request method runs.
     */
    private String userId;

    /**
     * Privacy data parsed from the selected user's app blob by loadUserSelected. While it is still
     * null, isProfilePublic returns true.
     */
    private AppBlobMetaData appBlobMetaData;

    /**
     * White-label list that showContent consults. When it is null or empty, showContent uses a
     * one-item OFF list instead.
     */
    private List<WhiteLabelSettingResponse.UsersProfilePrivacySetting> usersProfilePrivacySetting;

    /**
     * Global privacy defaults from white-label settings. They are used where the user's own blob
     * leaves a value out, both in the isProfile* checks and when applyDefaultsForMissingData fills
     * the blob.
     */
    private boolean userPrivacyDefaultFollowing;
    private boolean userPrivacyDefaultFollowers;
    private boolean userPrivacyDefaultFriends;
    private boolean userPrivacyDefaultPrivate;

    /**
     * Selected user's coordinates, set by loadUserSelected only when both values are present.
     * getReferralList turns them into a single shares marker.
     */
    private Double lat;
    private Double lng;
    private WhiteLabelRepository whiteLabelRepository;

    @Inject
    public ProfilePresenter(ContactsRepository contactsRepository, UserProfileRepository userProfileRepository, TrainingRepository trainingRepository,
                            ChannelRepository channelRepository, UserSecurityRepository userSecurityRepository, WhiteLabelRepository whiteLabelRepository){
        this.userSecurityRepository = userSecurityRepository;
        this.contactsRepository = contactsRepository;
        this.userProfileRepository = userProfileRepository;
        this.channelRepository = channelRepository;
        this.trainingRepository = trainingRepository;
        // The repository is stored before getWLSettings runs, because getWLSettings does nothing
        // while the field is null.
        setWhiteLabelRepository(whiteLabelRepository);
        currentUser = UserDBEntity.get();
        activityItems = new ArrayList<>();
        // Each setting field keeps its initial value (null for boxed fields, false for primitives)
        // until its observable emits, so checks that read them right after construction may still
        // see those initial values.
        getWLSettings();
    }

    /**
     * Subscribes to each white-label setting and copies every emitted value into its field. No
     * scheduler is applied, so the values arrive on whatever thread the repository emits on. The
     * subscriptions are not added to the subscriptions set.
     */
    private void getWLSettings() {
        if (whiteLabelRepository != null) {
            // This value feeds confirmedFollowersEnabled, which decides whether follows need
            // confirmation. The same setting is subscribed again below for the confirmed-followers
            // menu flag.
            whiteLabelRepository.getEnableConfirmedFollowersGlobal().subscribe(enableConfirmedFollowersGlobal -> setConfirmedFollowersEnabled(enableConfirmedFollowersGlobal));
            whiteLabelRepository.getUsersProfilePrivacySetting().subscribe(usersProfilePrivacySetting -> setUsersProfilePrivacySetting(usersProfilePrivacySetting));
            whiteLabelRepository.getEnableFriendsGlobal().subscribe(enableFriendsGlobal -> setNavigationMenuFriendsEnabled(enableFriendsGlobal));
            whiteLabelRepository.getEnableConfirmedFollowersGlobal().subscribe(enableConfirmedFollowersGlobal -> setNavigationMenuConfirmedFollowersEnabled(enableConfirmedFollowersGlobal));
            whiteLabelRepository.getEnableFollowersGlobal().subscribe(enableFollowersGlobal -> setNavigationMenuFollowersEnabled(enableFollowersGlobal));
            whiteLabelRepository.getEnableFollowingGlobal().subscribe(enableFollowingGlobal -> setNavigationMenuFollowingEnabled(enableFollowingGlobal));
            whiteLabelRepository.getFriendsOrder().subscribe(integer -> setNavigationMenuFriendsOrder(integer));
            whiteLabelRepository.getConfirmedFollowersOrder().subscribe(integer -> setNavigationMenuConfirmedFollowersOrder(integer));
            whiteLabelRepository.getFollowersOrder().subscribe(integer -> setNavigationMenuFollowersOrder(integer));
            whiteLabelRepository.getFollowingOrder().subscribe(integer -> setNavigationMenuFollowingOrder(integer));
            whiteLabelRepository.getPointsOrder().subscribe(integer -> setNavigationMenuPointsOrder(integer));
            whiteLabelRepository.getFriendsLabel().subscribe(s -> setNavigationMenuFriendsLabel(s));
            whiteLabelRepository.getConfirmedFollowersLabel().subscribe(s -> setNavigationMenuConfirmedFollowersLabel(s));
            whiteLabelRepository.getFollowersLabel().subscribe(s -> setNavigationMenuFollowersLabel(s));
            whiteLabelRepository.getFollowingLabel().subscribe(s -> setNavigationMenuFollowingLabel(s));

            // These four defaults are read by isProfilePublic, isProfilePrivate, the
            // isProfilePublicTo* checks and applyDefaultsForMissingData. If they arrive after
            // loadUserSelected, the parsed blob keeps the earlier defaults.
            whiteLabelRepository.getDefaultProfilePrivacySettingGeneral().subscribe(usersProfilePrivacySetting -> setUserPrivacyDefaultPrivate(usersProfilePrivacySetting));
            whiteLabelRepository.getDefaultProfilePrivacySettingFriends().subscribe(usersProfilePrivacySetting -> setUserPrivacyDefaultFriends(usersProfilePrivacySetting));
            whiteLabelRepository.getDefaultProfilePrivacySettingFollowers().subscribe(usersProfilePrivacySetting -> setUserPrivacyDefaultFollowers(usersProfilePrivacySetting));
            whiteLabelRepository.getDefaultProfilePrivacySettingFollowing().subscribe(usersProfilePrivacySetting -> setUserPrivacyDefaultFollowing(usersProfilePrivacySetting));
        }
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * Compares the stored id string with the logged-in id string. An empty or null userId counts
     * as not the logged-in user. The result decides most of the "own profile" branches below.
     */
    public boolean isLoggedInUserTheSelectedUser() {
        if (TextUtils.isEmpty(userId)) {
            return false;
        }
        return UserDBEntity.loggedInIdString().equals(userId);
    }

    /**
     * Same test against an entity's user_id instead of the stored userId. A null entity gives
     * false.
     */
    public boolean isLoggedInUserTheSelectedUser(UserDBEntity userDBEntity) {
        if (userDBEntity == null) {
            return false;
        }
        return UserDBEntity.loggedInIdString().equals(userDBEntity.user_id);
    }

    /**
     * Reads selectedUserIsFriend, which only setSelectedUserStatus writes. It stays false until
     * getConnectionInfo has succeeded.
     */
    public boolean hasFriendshipWithTheSelectedUser(){
        return selectedUserIsFriend;
    }

    /**
     * Reads selectedUserIsFollower from the logged-in account's side of the connection, which
     * setSelectedUserStatus stores.
     */
    public boolean selectedUserFollowsTheLoggedInUser() {
        return selectedUserIsFollower;
    }

    /**
     * Reads userIsFollower, which setLoggedInUserStatus stores from the logged-in user's entry in
     * the selected user's follower or following lists.
     */
    public boolean loggedInUserFollowsTheSelectedUser() {
        return userIsFollower;
    }

    public boolean showNavigationMenuFriendsCount() {
        return getNavigationMenuFriendsEnabled();
    }

    public boolean showNavigationMenuFollowingCount() {
        return getNavigationMenuFollowingEnabled();
    }

    public boolean showNavigationMenuFollowersCount() {
        return getNavigationMenuFollowersEnabled();
    }

    public boolean showNavigationMenuConfirmedFollowersCount() {
        return getNavigationMenuConfirmedFollowersEnabled();
    }

    /**
     * The points item is tied to the own profile only, not to a white-label flag.
     */
    public boolean showNavigationMenuPointsCount() {
        return isLoggedInUserTheSelectedUser();
    }

    public boolean showNavigationMenuFriendStatus() {
        return !isLoggedInUserTheSelectedUser() && getNavigationMenuFriendsEnabled();
    }

    public boolean showNavigationMenuFriendChatMessage() {
        return !isLoggedInUserTheSelectedUser() && hasFriendshipWithTheSelectedUser();
    }

    /**
     * All three conditions must hold: the profile is someone else's, the selected user follows or
     * has a pending follow toward the logged-in user, and one of the follow checks or
     * confirmations has set showFanStatus.
     */
    public boolean showNavigationMenuFanStatus() {
        return !isLoggedInUserTheSelectedUser() && (selectedUserFollowsTheLoggedInUser() || selectedUserIsPendingFollower) && showFanStatus;
    }

    public boolean showNavigationMenuFanChatMessage() {
        // Unlike the fan-status item, a confirmed follower of the logged-in user enables this item
        // even when showFanStatus is false. The opposite direction needs showFanStatus as well.
        return !isLoggedInUserTheSelectedUser() && (selectedUserFollowsTheLoggedInUser() || (loggedInUserFollowsTheSelectedUser() && showFanStatus));
    }

    public boolean showNavigationMenuBlockSelectedUser(){
        return !isLoggedInUserTheSelectedUser();
    }

    /**
     * Compares against the currentUser snapshot rather than the logged-in id string. With no view
     * attached it does nothing.
     */
    void isShowSegmentedTags() {
        View view = view();
        if (view != null) {
            boolean isOtherProfile = !currentUser.user_id.equals(userId);
            view.showProfileSegmentedTagsUi(isOtherProfile);
        }
    }

    /**
     * Acts only on the user's own profile: it sets the friend status to none and starts the tag
     * load. For another user's profile nothing happens here.
     */
    void checkFriendStatus() {
        if (currentUser.user_id.equals(userId)) {
            View view = view();
            if (view != null) {
                view.showFriendStatusUi(R.id.user_details_friend_none);
                loadTagList("Location");
            }
        }
    }

    /**
     * The view is looked up again when the result arrives, so a screen that has detached in the
     * meantime is skipped. Errors are dropped without any UI change.
     */
    void getVirtualOffice() {
        subscriptions.add(userProfileRepository.getVirtualOffice(userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(userEntity -> {
                    View view = view();
                    if (view != null) {
                        view.showVirtualOfficeResponseUi(userEntity);
                    }
                }, throwable -> {

                }));
    }

    /**
     * The static location list is reset before the request, so a failed request leaves it empty
     * rather than stale. The type argument is passed through unchanged to showProfileTagList.
     */
    private void loadTagList(String type) {
        ProfileActivity.listLocation = new ArrayList<>();
        subscriptions.add(userProfileRepository.getTagsWithMe(currentUser.user_id, userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(tagsResponse -> {
                    tagsList = tagsResponse.results;
                    if (tagsList != null) {
                        // Location tags are collected before zero-count tags are pruned, so
                        // listLocation can hold tags that tagsList no longer shows.
                        for (Tags tag : tagsList) {
                            if (tag.tag_category.title.equals("Location")) {
                                ProfileActivity.listLocation.add(tag);
                            }
                        }
                    }
                    // Removes tags with userCount of 0 or less in place from the response list,
                    // which tagsList refers to. Example: results [A Location count 2, B Location
                    // count 0, C formatted_identity count 3] give listLocation [A, B] and, after
                    // the identity filter below, tagsList [A].
                    for (Iterator<Tags> iterator = tagsResponse.results.iterator(); iterator.hasNext(); ) {
                        Tags tag = iterator.next();
                        if (tag.userCount <= 0) {
                            iterator.remove();
                        }
                    }
                    tagsList = tagsResponse.results;
                    // The identity filter and the type split must run after pruning, so that
                    // privateTag and smartTag share the same pruned content.
                    filterTagsFormatIdentity();
                    privateTag = getFilterTags("tag");
                    smartTag = getFilterTags("smart_tag");
                    View view = view();
                    if (view != null) {
                        view.showProfileTagList(tagsList, type);
                    }
                }, throwable -> {
                    View view = view();
                    if (view != null) {
                        view.showTagsStatus(R.id.tags_none);
                    }
                }));
    }

    /**
     * Asks the ranking API for the selected user's totals in global mode. On success it reads the
     * white-label rank types, keeps the first four and converts the ranking into action-stat
     * groups for the view. On any failure the view gets empty lists, so the stats section is shown
     * empty rather than left stale.
     */
    void getUserRank() {
        View view = view();
        if (view == null) return;

        AltazoApiHelper.set(view.getContext())
                .accountId(Long.valueOf(userId))
                .rankingApi()
                .performGetUserRank(null,
                        null,
                        RankMode.GLOBAL,
                        null,
                        false,
                        RankApiMap.TOTAL,
                        true,
                        0,
                        0,
                        (status, item, exception, optional) -> {
                            if (status == AltazoApiCall.Status.Valid) {
                                // A new repository is built from the view's context, and its
                                // results come back to the main thread.
                                WhiteLabelDataRepository dataRepository = new WhiteLabelDataRepository(view.getContext());
                                dataRepository.getActionStatRankTypes()
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .subscribeOn(Schedulers.io())
                                        .subscribe(rankTypes -> {
                                            // take(4) limits the stats to the first four
                                            // configured rank types, in order: six configured
                                            // types give four groups, two give two. toBlocking
                                            // here only walks the in-memory list and does not wait
                                            // on the network.
                                            List<ActionStatsGroupModel> modelList = AltazoProxy.toUserActionStats(item, view.getContext(), Observable.from(rankTypes)
                                                    .take(4)
                                                    .toList()
                                                    .toBlocking()
                                                    .first()
                                            );
                                            view.bindActionsStatsUi(modelList);
                                            view.showActionStatsUi(modelList);

                                        }, throwable -> {
                                            view.bindActionsStatsUi(new ArrayList<>());
                                            view.showActionStatsUi(new ArrayList<>());

                                            if (throwable != null) {
                                                throwable.printStackTrace();
                                            }
                                        });
                            } else {
                                view.bindActionsStatsUi(new ArrayList<>());
                                view.showActionStatsUi(new ArrayList<>());

                                if (exception != null) {
                                    exception.printStackTrace();
                                }
                            }
                        });
    }

    /**
     * The streak rank type is read synchronously on the calling thread before the request is sent.
     * Only a Valid status emits, so any other status leaves the streak UI untouched.
     */
    void getUserStreaks() {
        View view = view();
        if (view == null) return;

        String streakRankType = new WhiteLabelDataRepository(view.getContext())
                .getStreaksRankType()
                .toBlocking()
                .first();

        Observable.create((Subscriber<? super StreakProfileResponse.UserStreakInfo> subscriber) -> {
            AltazoApiHelper.set(view.getContext())
                    .accountId(Long.valueOf(userId))
                    .rankingApi()
                    .performGetUserRank(null,
                            streakRankType,
                            RankMode.GLOBAL,
                            null,
                            true,
                            RankApiMap.TOTAL,
                            true,
                            0,
                            10,
                            new IOnFinished<RankPersonalFullResponse>() {
                                @Override
                                public void onFinished(AltazoApiCall.Status status, RankPersonalFullResponse rankPersonalFullResponse, AltazoException e, Object... objects) {
                                    if (status == AltazoApiCall.Status.Valid) {
                                        StreakProfileResponse streakProfileResponse = new StreakProfileResponse();
                                        StreakProfileResponse.UserStreakInfo userStreakInfo = streakProfileResponse.new UserStreakInfo();
                                        // Only the first ranking entry is used, because the loop
                                        // breaks after one pass. With no rankings, the
                                        // UserStreakInfo is emitted with its default field values.
                                        for (RankResponse item : rankPersonalFullResponse.getRankings()) {
                                            userStreakInfo.bestStreak = item.getStreakBestCount();
                                            userStreakInfo.currentStreak = item.getStreakCount();
                                            break;
                                        }
                                        subscriber.onNext(userStreakInfo);
                                    }
                                }
                            });
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(userStreakInfo -> {
                    View finalView = view;
                    finalView.showStreakInformationUi(userStreakInfo);
                }, throwable -> throwable.printStackTrace());
    }

    /**
     * Requests the badge-points ranking for the selected user and passes the whole response to the
     * view. A non-Valid status emits nothing and leaves the points UI untouched.
     */
    void getUserPoints() {
        View view = view();
        if (view == null) return;

        Observable.create((Subscriber<? super RankPersonalFullResponse> subscriber) -> {
            AltazoApiHelper.set(view.getContext())
                    .accountId(Long.valueOf(userId))
                    .rankingApi()
                    .performGetUserRank(null,
                            RankType.BADGE_POINTS.toString(),
                            RankMode.GLOBAL,
                            null,
                            false,
                            RankApiMap.TOTAL,
                            true,
                            0,
                            10,
                            new IOnFinished<RankPersonalFullResponse>() {
                                @Override
                                public void onFinished(AltazoApiCall.Status status, RankPersonalFullResponse rankPersonalFullResponse, AltazoException e, Object... objects) {
                                    if (status == AltazoApiCall.Status.Valid) {
                                        subscriber.onNext(rankPersonalFullResponse);
                                    }
                                }
                            });
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(rankPersonalFullResponse -> {
                    View finalView = view;
                    finalView.showProfilePointsUI(rankPersonalFullResponse);
                }, throwable -> throwable.printStackTrace());
    }

    /**
     * Only for another user's profile. It sends a connection request from the logged-in account to
     * the selected account. Success shows PENDING_FRIEND_STATUS and a failure shows a toast.
     */
    void callAddFriend() {
        if (!currentUser.user_id.equals(userId)) {
            View view = view();
            if (view == null) return;

            Observable.create((Subscriber<? super String> subscriber) -> {
                AltazoApiHelper.set(view.getContext())
                        .accountId(UserDBEntity.loggedInId())
                        .connectionApi()
                        .performRequestConnection(Long.parseLong(userId), null, new IOnFinished<AltazoResponse>() {
                            @Override
                            public void onFinished(AltazoApiCall.Status status, AltazoResponse altazoResponse, AltazoException e, Object... objects) {
                                if (status == AltazoApiCall.Status.Valid) {
                                    subscriber.onNext("PENDING_FRIEND_STATUS");
                                } else {
                                    subscriber.onError(e);
                                }
                            }
                        });
            })
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(friendStatus -> {
                        view.setFriendStatus(friendStatus);
                    }, throwable -> {
                        Toast.makeText(view.getContext(), view.getContext().getString(R.string.user_error_add_friend), Toast.LENGTH_SHORT).show();
                        throwable.printStackTrace();
                    });
        }
    }

    /**
     * Shortcut that checks the selected user's own list of the given type.
     */
    void getConnectionsFollowInfo(ConnectionApiMap map) {
        getConnectionsFollowInfo(map, Long.parseLong(userId));
    }

    /**
     * Fetches one connection list type for the given account. The result is paired with its type
     * so a single subscriber can dispatch on it. The position argument is Math.max(0, currentPage
     * - 1) * 100: pages 0 and 1 both give 0, and page 3 gives 200. A non-Valid status is logged
     * and nothing is emitted.
     */
    void getConnectionsFollowInfo(ConnectionApiMap map, Long userAccountIdToCheck) {
        View view = view();
        if (view == null) return;

        Observable.create((Subscriber<? super Pair<ConnectionApiMap, ConnectionListResponse>> subscriber) -> {
            AltazoApiHelper.set(view.getContext())
                    .accountId(userAccountIdToCheck)
                    .connectionApi()
                    .performGetConnections(null,
                            Collections.singletonList(map),
                            "",
                            ConnectionApiMap.DISPLAY,
                            false,
                            Math.max(0, currentPage-1) * 100,
                            0,
                            (status, connectionListResponse, exception, optional) -> {
                                if (status == AltazoApiCall.Status.Valid) {
                                    // Connections are handed to the shared ConnectionSyncManager
                                    // before the pair is emitted.
                                    ConnectionSyncManager.getInstance().insertConnections(connectionListResponse.getConnections());
                                    subscriber.onNext(new Pair<>(map, connectionListResponse));
                                } else {
                                    Timber.e("getConnectionsFollowInfo %s", status.name());
                                }
                            });
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(pair -> {
                    ConnectionApiMap method = pair.first;
                    ConnectionListResponse connectionListResponse = pair.second;

                    // The follower item count is stored as both the followers and the
                    // confirmed-followers count. Both direction checks run, because the logged-in
                    // user's entry in this list carries flags for either direction.
                    if (method == ConnectionApiMap.FOLLOWER) {
                        view.setFollowerCount(connectionListResponse.getItemCount());
                        setFollowersCount(connectionListResponse.getItemCount());
                        setConfirmedFollowersCount(connectionListResponse.getItemCount());
                        checkIsSelectedUserIsFollowingLoggedInUser(connectionListResponse.getConnections());
                        checkIfLoggedInUserIsFollowingSelectedUser(connectionListResponse.getConnections());
                    } else if (method == ConnectionApiMap.FOLLOWING) {
                        // The view is given the response's following count while the field keeps
                        // the item count, so the two can differ.
                        view.setFollowingCount(connectionListResponse.getFollowingCount());
                        setFollowingCount(connectionListResponse.getItemCount());
                        checkIsSelectedUserIsFollowingLoggedInUser(connectionListResponse.getConnections());
                        checkIfLoggedInUserIsFollowingSelectedUser(connectionListResponse.getConnections());
                    } else if (method == ConnectionApiMap.PENDING) {
                        // PENDING and REQUESTED close a chain that starts with FRIENDS. The
                        // friends check requests REQUESTED, and the requested check requests
                        // PENDING unless it already found a request, so one FRIENDS call can lead
                        // to up to three requests.
                        checkIfLoggedInUserIsRequestingFriendship(connectionListResponse.getConnections());
                    } else if (method == ConnectionApiMap.REQUESTED) {
                        checkIfSelectedUserHasRequestedFriendship(connectionListResponse.getConnections());
                    } else if (method == ConnectionApiMap.FRIENDS) {
                        view.setFriendsCount(connectionListResponse.getFriendCount());
                        setFriendsCount(connectionListResponse.getItemCount());
                        checkIfLoggedInUserIsFriendsWithSelectedUser(connectionListResponse.getConnections());
                    }else if (method == ConnectionApiMap.FOLLOWER_REQUEST) {
                        checkIsSelectedUserIsFollowingLoggedInUser(connectionListResponse.getConnections());
                        checkIfLoggedInUserIsFollowingSelectedUser(connectionListResponse.getConnections());
                    }else if (method == ConnectionApiMap.FOLLOWING_REQUEST) {
                        checkIsSelectedUserIsFollowingLoggedInUser(connectionListResponse.getConnections());
                        checkIfLoggedInUserIsFollowingSelectedUser(connectionListResponse.getConnections());
                    }

                    // Runs after every list type, so the view can re-evaluate menu visibility from
                    // the flags just updated.
                    view.updateUi();
                }, throwable -> throwable.printStackTrace());
    }

    /**
     * Reads the logged-in account's connection to the selected user through performAddConnection,
     * with every other option left null. The flags are stored on the SDK callback thread, before
     * the main-thread hop. The converted UserEntity is kept for chat and the admin-access calls.
     */
    public void getConnectionInfo(){
        View view = view();
        if (view == null) return;
        Observable.create((Subscriber<? super UserEntity> subscriber) -> {
            AltazoApiHelper.set(view.getContext())
                    .accountId(UserDBEntity.loggedInId())
                    .connectionApi()
                    .performAddConnection(null, Long.valueOf(userId), null, null, null, null, null, null,
                            (status, connectionListResponse, exception, optional) -> {
                                if (status == AltazoApiCall.Status.Valid) {
                                    setSelectedUserStatus(connectionListResponse.getItem());
                                    subscriber.onNext(AltazoProxy.toUserEntity(connectionListResponse.getItem()));
                                } else {
                                    Timber.e("getConnectionInfo %s", status.name());
                                }
                            });
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(userEntity -> {
                    this.userEntity = userEntity;
                }, throwable -> throwable.printStackTrace());
    }

    /**
     * Copies the connection as seen from the logged-in account into the selected-user flags and
     * the userIsRequestingFriend, userIsFollowing and userIsPendingFollowing flags. A null
     * connection leaves every flag as it was.
     */
    void setSelectedUserStatus(ConnectionResponse connection){

        if(connection == null){ return; }

        selectedUserIsFriend = connection.isFriend();
        userIsRequestingFriend = connection.isFriendRequested();
        selectedUserIsFollower = connection.isFollower();
        selectedUserIsPendingFollower = connection.isFollowerPending();
        userIsFollowing = connection.isFollowing();
        userIsPendingFollowing = connection.isFollowingPending();
    }

    /**
     * Mirror of setSelectedUserStatus for the logged-in user's entry in the selected user's lists.
     * Example: an entry with isFollower true sets userIsFollower, which turns
     * loggedInUserFollowsTheSelectedUser and canViewConfirmedFollowersList toward true. A null
     * entry changes nothing.
     */
    void setLoggedInUserStatus(ConnectionResponse connection){

        if(connection == null){ return; }

        userIsFriend = connection.isFriend();
        selectedUserIsRequestingFriend = connection.isFriendRequested();
        userIsFollower = connection.isFollower();
        userIsPendingFollower = connection.isFollowerPending();
        selectedUserIsFollowing = connection.isFollowing();
        selectedUserIsPendingFollowing = connection.isFollowingPending();
    }

    /**
     * Looks for the logged-in user's entry in the list and copies its flags. The follow state sent
     * to the view comes from userIsFollowing and userIsPendingFollowing, which
     * setLoggedInUserStatus does not change. If no entry matches, the view is not updated.
     */
    private void checkIfLoggedInUserIsFollowingSelectedUser(List<ConnectionResponse> connections) {
        View view = view();
        if (view == null) return;

        for (ConnectionResponse connection : connections) {
            // Ids are compared as primitive longs, because comparing two boxed Long values with ==
            // tests identity.
            boolean isLoggedInUser = UserDBEntity.loggedInId().longValue() == connection.getConnectionAccountId().longValue();
            if (isLoggedInUser) {
                setLoggedInUserStatus(connection);

                if(userIsFollowing){
                    view.userFollow(FollowingState.FOLLOWING);
                }
                else if(userIsPendingFollowing){
                    view.userFollow(FollowingState.PENDING);
                }
                else{
                    view.userFollow(FollowingState.NOT_FOLLOWING);
                }

                view.setBlockUser(connection.isBlocked(),false);
                break;
            }
        }
    }

    private void checkBlockUser(List<ConnectionResponse> connections) {
        View view = view();
        if (view == null) return;

        for (ConnectionResponse connection : connections) {
            boolean isLoggedInUser = UserDBEntity.loggedInId().longValue() == connection.getConnectionAccountId().longValue();
            if (isLoggedInUser) {
                view.setBlockUser(connection.isBlocked(),false);
                break;
            }
        }
    }

    private void checkPendingFollowingUser(List<ConnectionResponse> connections) {
        View view = view();
        if (view == null) return;

        for (ConnectionResponse connection : connections) {
            boolean isLoggedInUser = UserDBEntity.loggedInId().longValue() == connection.getConnectionAccountId().longValue();
            if (isLoggedInUser) {

                if(connection.isFollower()){
                    view.userFollow(FollowingState.FOLLOWING);
                }
                else if(connection.isFollowerPending()){
                    view.userFollow(FollowingState.PENDING);
                }
                else{
                    view.userFollow(FollowingState.NOT_FOLLOWING);
                }

                view.setBlockUser(connection.isBlocked(),false);
                break;
            }
        }
    }

    private void checkRequestedFollowerUser(List<ConnectionResponse> connections) {
        View view = view();
        if (view == null) return;

        for (ConnectionResponse connection : connections) {
            boolean isLoggedInUser = UserDBEntity.loggedInId().longValue() == connection.getConnectionAccountId().longValue();
            if (isLoggedInUser) {
                if(connection.isFollowing()){
                    setShowFanStatus(true);
                    view.setFanStatus("ACCEPT_FOLLOW_STATUS");
                    return;
                }else if(connection.isFollowingPending()){
                    setShowFanStatus(true);
                    view.setFanStatus("REQUESTED_FOLLOW_STATUS");
                    break;
                }
            }
        }
    }

    /**
     * When the logged-in user's entry is found, friendship wins over a request: either friend flag
     * gives ACCEPT_FRIEND_STATUS, then userIsRequestingFriend gives REQUESTED_FRIEND_STATUS, then
     * selectedUserIsRequestingFriend gives PENDING_FRIEND_STATUS. The REQUESTED lookup is started
     * afterwards whether or not an entry matched.
     */
    private void checkIfLoggedInUserIsFriendsWithSelectedUser(List<ConnectionResponse> connections) {
        View view = view();
        if (view == null) return;

        for (ConnectionResponse connection : connections) {
            boolean isLoggedInUser = UserDBEntity.loggedInId().longValue() == connection.getConnectionAccountId().longValue();
            if (isLoggedInUser) {
                setLoggedInUserStatus(connection);
                if(userIsFriend || selectedUserIsFriend){
                    view.setFriendStatus("ACCEPT_FRIEND_STATUS");
                }else if(userIsRequestingFriend){
                    view.setFriendStatus("REQUESTED_FRIEND_STATUS");
                }else if(selectedUserIsRequestingFriend){
                    view().setFriendStatus("PENDING_FRIEND_STATUS");
                }
                break;
            }
        }
        getConnectionsFollowInfo(ConnectionApiMap.REQUESTED);
    }

    /**
     * Every matching entry updates selectedUserIsRequestingFriend. On the first one that is
     * friend-requested, the view gets REQUESTED_FRIEND_STATUS and the method returns without
     * starting the PENDING lookup. Otherwise that lookup runs next.
     */
    private void checkIfSelectedUserHasRequestedFriendship(List<ConnectionResponse> connections) {
        View view = view();
        if (view == null) return;

        for (ConnectionResponse connection : connections) {
            boolean isLoggedInUser = UserDBEntity.loggedInId().longValue() == connection.getConnectionAccountId().longValue();
            if (isLoggedInUser) {
                selectedUserIsRequestingFriend = connection.isFriendRequested();
                if(connection.isFriendRequested()){
                    view.setFriendStatus("REQUESTED_FRIEND_STATUS");
                    return;
                }
            }
        }
        getConnectionsFollowInfo(ConnectionApiMap.PENDING);
    }

    /**
     * Sets userIsRequestingFriend from the entry's pending flag and shows PENDING_FRIEND_STATUS
     * when the flag is set. The scan stops at the first matching entry.
     */
    private void checkIfLoggedInUserIsRequestingFriendship(List<ConnectionResponse> connections) {
        View view = view();
        if (view == null) return;

        for (ConnectionResponse connection : connections) {
            boolean isLoggedInUser = UserDBEntity.loggedInId().longValue() == connection.getConnectionAccountId().longValue();
            if (isLoggedInUser) {
                userIsRequestingFriend = connection.isFriendRequestPending();
                if(connection.isFriendRequestPending()){
                    view().setFriendStatus("PENDING_FRIEND_STATUS");
                }
                break;
            }
        }
    }

    /**
     * Copies the logged-in user's entry and reports the selected user's follow. A confirmed follow
     * gives ACCEPT_FOLLOW_STATUS and a pending one gives REQUESTED_FOLLOW_STATUS, and both set
     * showFanStatus. If neither flag is set, the fan status is left as it was.
     */
    private void checkIsSelectedUserIsFollowingLoggedInUser(List<ConnectionResponse> connections) {
        View view = view();
        if (view == null) return;

        for (ConnectionResponse connection : connections) {
            boolean isLoggedInUser = UserDBEntity.loggedInId().longValue() == connection.getConnectionAccountId().longValue();
            if (isLoggedInUser) {
                setLoggedInUserStatus(connection);
                if(selectedUserIsFollowing){
                    setShowFanStatus(true);
                    view.setFanStatus("ACCEPT_FOLLOW_STATUS");
                    return;
                }else if(selectedUserIsPendingFollowing){
                    setShowFanStatus(true);
                    view.setFanStatus("REQUESTED_FOLLOW_STATUS");
                    break;
                }
            }
        }
    }

    /**
     * NOT_FOLLOWING sends a follow request; PENDING and FOLLOWING both withdraw it. After either
     * call succeeds, the FOLLOWER list is fetched again so the counts and flags match the server.
     */
    void followUser(FollowingState state){
        View view = view();
        if(view == null){ return; }

        if(TextUtils.isEmpty(userId)){ return; }

        if (state == FollowingState.NOT_FOLLOWING) {
            Observable.create((Subscriber<? super Boolean> subscriber) -> {
                AltazoApiHelper.noContext("add_user")
                        .accountId(UserDBEntity.loggedInId())
                        .connectionApi()
                        .performFollowRequest(Long.parseLong(userId), Altazo.getInstance().getAppKey(), isConfirmedFollowersEnabledOrProfileIsPrivate(), new IOnFinished<AltazoResponse>() {
                            @Override
                            public void onFinished(AltazoApiCall.Status status, AltazoResponse response, AltazoException error, Object... args) {
                                if (status == AltazoApiCall.Status.Valid) {
                                    subscriber.onNext(!isConfirmedFollowersEnabledOrProfileIsPrivate());
                                } else {
                                    Timber.e("followUser %s", status.name());
                                }
                            }
                        });
            })
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(success -> {
                        view.userFollow(success ? FollowingState.FOLLOWING : FollowingState.PENDING);
                        getConnectionsFollowInfo(ConnectionApiMap.FOLLOWER);
                    }, throwable -> throwable.printStackTrace());
        } else {
            Observable.create((Subscriber<? super Boolean> subscriber) -> {
                AltazoApiHelper.noContext("add_user")
                        .accountId(UserDBEntity.loggedInId())
                        .connectionApi()
                        .performRemoveFollowRequest(Long.parseLong(userId), Altazo.getInstance().getAppKey(), new IOnFinished<AltazoResponse>() {
                            @Override
                            public void onFinished(AltazoApiCall.Status status, AltazoResponse response, AltazoException error, Object... args) {
                                if (status == AltazoApiCall.Status.Valid) {
                                    subscriber.onNext(false);
                                } else {
                                    Timber.e("Removing follow request: %s", status.name());
                                }
                            }
                        });
            })
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(success -> {
                        view.userFollow(FollowingState.NOT_FOLLOWING);
                        getConnectionsFollowInfo(ConnectionApiMap.FOLLOWER);
                    }, throwable -> throwable.printStackTrace());
        }
    }

    /**
     * Unboxes confirmedFollowersEnabled, so the white-label setting must have arrived.
     * isProfilePrivate falls back to the global default when the blob gives no value.
     */
    boolean isConfirmedFollowersEnabledOrProfileIsPrivate() {
        return getConfirmedFollowersEnabled() || isProfilePrivate();
    }

    /**
     * Only for another user's profile. This call differs from callUnblockContacts only in passing
     * true as the sixth argument. On success the connection is removed from the
     * ConnectionSyncManager cache, and the returned isBlocked value is shown with deleteItem set
     * to false.
     */
    void callBlockContacts() {
        if (!currentUser.user_id.equals(userId)) {
            View view = view();
            if (view == null) return;

            Observable.create((Subscriber<? super Pair<Boolean,Boolean>> subscriber) -> {
                AltazoApiHelper.set(view.getContext())
                        .accountId(UserDBEntity.loggedInId())
                        .connectionApi()
                        .performAddConnection(null,Long.parseLong(userId),null,null,null,true,null,null,
                                new IOnFinished<WrappedConnectionResponse>() {
                                    @Override
                                    public void onFinished(AltazoApiCall.Status status, WrappedConnectionResponse connectionResponse, AltazoException error, Object... args) {
                                        if (status == AltazoApiCall.Status.Valid) {
                                            ConnectionSyncManager.getInstance().removeConnection(connectionResponse.getItem());
                                            Pair<Boolean,Boolean> pair = new Pair<>(connectionResponse.getItem().isBlocked(),false);
                                            subscriber.onNext(pair);
                                        } else {
                                            Timber.e("followUser %s", status.name());
                                        }
                                    }
                                });
            })
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(model -> {
                        view.setBlockUser(model.first, model.second);
                    }, throwable -> throwable.printStackTrace());
        }
    }

    /**
     * Same call as callBlockContacts with false in the sixth argument. The ConnectionSyncManager
     * cache is not touched here.
     */
    void callUnblockContacts() {
        if (!currentUser.user_id.equals(userId)) {
            View view = view();
            if(view == null){ return; }

            Observable.create((Subscriber<? super Pair<Boolean,Boolean>> subscriber) -> {
                AltazoApiHelper.set(view.getContext())
                        .accountId(UserDBEntity.loggedInId())
                        .connectionApi()
                        .performAddConnection(null,Long.parseLong(userId),null,null,null,false,null,null,
                                new IOnFinished<WrappedConnectionResponse>() {
                                    @Override
                                    public void onFinished(AltazoApiCall.Status status, WrappedConnectionResponse connectionResponse, AltazoException error, Object... args) {
                                        if (status == AltazoApiCall.Status.Valid) {
                                            Pair<Boolean, Boolean> pair = new Pair<>(connectionResponse.getItem().isBlocked(), false);
                                            subscriber.onNext(pair);
                                        } else {
                                            Timber.e("callUnblockContacts %s", status.name());
                                        }
                                    }
                                });
            })
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(model -> {
                        view.setBlockUser(model.first, model.second);
                    }, throwable -> throwable.printStackTrace());
        }
    }

    /**
     * Only for another user's profile. It shows a loading status, then asks the contacts
     * repository to remove the selected id for the current user. Success shows the add-friend
     * state and clears the tags. Failure shows a toast and the friend wrapper again. The view is
     * looked up again inside each callback.
     */
    void callDeleteContacts() {
        if (!currentUser.user_id.equals(userId)) {
            View view = view();
            if (view != null) {
                view.showFriendStatusUi(R.id.user_details_friend_loading);
            }
            List<String> list = new ArrayList<>();
            list.add(userId);
            subscriptions.add(contactsRepository.callDeleteTag(currentUser.user_id, list)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(aVoid -> {
                        View view1 = view();
                        if (view1 != null) {
                            view1.showFriendStatusUi(R.id.user_details_add_friend);
                            view1.showTagsStatus(R.id.tags_none);
                        }
                    }, throwable -> {
                        View view1 = view();
                        if (view1 != null) {
                            Toast.makeText(view1.getContext(), view1.getContext().getString(R.string.user_error_delete_contacts), Toast.LENGTH_SHORT).show();
                            view1.showFriendStatusUi(R.id.user_details_friend_wrapper);
                        }
                    }));
        }
    }

    /**
     * Requests the selected user's referral children (100 per batch, as passed) and builds a
     * ReferralModel. Every child goes into the ripple list; children with levelFromMain of 1 also
     * go into the sign-ups list and count. Example: child levels [1, 2, 1, 3] give rippleCount 4
     * and signUpsCount 2. A non-Valid status becomes onError, which only prints the trace.
     */
    public void getReferralList() {

        View view = view();
        if (view == null) { return; }

        Observable.create((Subscriber<? super ReferralModel> subscriber) -> {
            AltazoApiHelper.set(view.getContext())
                    .accountId(Long.valueOf(userId))
                    .accountApi()
                    .performReferralList(Long.valueOf(userId),
                            "GET_CHILDREN",
                            0,
                            0,
                            0,
                            0,
                            100,
                            0,
                            100,
                            true,
                            new IOnFinished<AccountReferralResponse>() {
                                @Override
                                public void onFinished(AltazoApiCall.Status s,
                                                       AccountReferralResponse accountReferralResponse,
                                                       AltazoException e,
                                                       Object... objects) {
                                    if (s == AltazoApiCall.Status.Valid) {

                                        List<ReferralUserModel> signUpsList = new ArrayList<>();
                                        List<ReferralUserModel> rippleList = new ArrayList<>();
                                        ReferralModel referralModel = new ReferralModel();
                                        // sharesCount comes from the response's total invite
                                        // count, not from the children list.
                                        referralModel.sharesCount = accountReferralResponse.getTotalInviteCount();

                                        if (accountReferralResponse.getChildren()!=null) {
                                            referralModel.rippleCount = (long) accountReferralResponse.getChildren().size();
                                            if (accountReferralResponse.getChildren() != null) {
                                                for (AccountReferralElementResponse referralElementResponse : accountReferralResponse.getChildren()) {

                                                    ReferralUserModel referralUserModel = new ReferralUserModel();
                                                    referralUserModel.accountId = referralElementResponse.getAccountId();
                                                    referralUserModel.ancestorTotalNumber = referralElementResponse.getAncestorTotalNumber();
                                                    referralUserModel.childrenTotalNumber = referralElementResponse.getChildrenTotalNumber();
                                                    referralUserModel.contactEmail = referralElementResponse.getContactEmail();
                                                    referralUserModel.display = referralElementResponse.getDisplay();
                                                    referralUserModel.latitude = referralElementResponse.getLatitude();
                                                    referralUserModel.longitude = referralElementResponse.getLongitude();
                                                    referralUserModel.levelFromMain = referralElementResponse.getLevelFromMain();
                                                    referralUserModel.locationLastUpdated = referralElementResponse.getLocationLastUpdated();
                                                    referralUserModel.profileImage = referralElementResponse.getProfileImage();

                                                    rippleList.add(referralUserModel);
                                                    if (referralElementResponse.getLevelFromMain() == 1) {
                                                        referralModel.signUpsCount++;
                                                        signUpsList.add(referralUserModel);
                                                    }
                                                }
                                            }
                                        }
                                        referralModel.rippleList.addAll(rippleList);
                                        referralModel.signUpsList.addAll(signUpsList);
                                        // The coordinates come from loadUserSelected, which calls
                                        // this method after storing them. If either value is
                                        // missing, the shares list stays empty.
                                        if(lat!=null && lng!=null){
                                            ReferralUserModel referralUserModel = new ReferralUserModel();
                                            referralUserModel.latitude = lat;
                                            referralUserModel.longitude = lng;
                                            referralModel.sharesList.add(referralUserModel);
                                        }

                                        subscriber.onNext(referralModel);
                                    } else {
                                        subscriber.onError(e);
                                    }
                                }
                            });
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(referralModel -> {
                    view.setupReferralUi(referralModel);
                }, throwable -> throwable.printStackTrace());

    }

    /**
     * Returns a new list of the tags whose type equals the filter exactly. A null or empty
     * tagsList gives an empty list. The Tags objects themselves are shared with tagsList.
     */
    private List<Tags> getFilterTags(String filter) {
        List<Tags> tags = new ArrayList<>();
        if (tagsList != null && tagsList.size() > 0) {
            for (Tags tag : tagsList) {
                if (tag.type.equals(filter)) {
                    tags.add(tag);
                }
            }
        }
        return tags;
    }

    /**
     * Removes formatted-identity tags in place from tagsList, which at this point is the server's
     * result list.
     */
    private void filterTagsFormatIdentity() {
        for (Iterator<Tags> iterator = tagsList.iterator(); iterator.hasNext(); ) {
            Tags tag = iterator.next();
            if (tag.tag_category.hashkey.equals("formatted_identity")) {
                iterator.remove();
            }
        }
    }

    /**
     * Chooses tags for the view by filter. "tag" hands over privateTag by reference. Any other
     * value keeps the smart tags whose category title equals it, e.g. "Location" gives only the
     * smart tags in that category. An empty result still updates the view and shows the tag
     * section.
     */
    void filterTags(String filter) {
        kindTag = filter;
        List<Tags> list = new ArrayList<>();
        if (filter.equals("tag")) {
            if (privateTag != null && privateTag.size() > 0) {
                list = privateTag;
            }
        } else {
            if (smartTag != null && smartTag.size() > 0) {
                for (Tags tag : smartTag) {
                    if (tag.tag_category.title.equals(filter)) {
                        list.add(tag);
                    }
                }
            }
        }
        View view = view();
        if (view != null) {
            view.showProfileTagList(list);
            view.showTagsStatus(R.id.lnTags);
        }
    }

    /**
     * Loads one page of 25 activity albums owned by the selected user. IsPullToRefresh runs first
     * so startIndex uses the updated page: a refresh gives page 0 and start 0, and two later
     * load-more calls give starts 25 and 50. Only a refresh shows the loading indicator.
     * hasMoreResults tells the view whether more pages can be requested.
     */
    void loadProfileActivities(boolean pullToRefresh) {
        if (isBlocked) return;

        View view = view();
        if (view == null) return;

        IsPullToRefresh(pullToRefresh);

        int startIndex = currentPage * 25;

        if (pullToRefresh) {
            view.showLoadingProfileActivities();
        }

        List<Ownership> ownerships = new ArrayList<>();

        if (ownerships.size() == 0) {
            ownerships.add(Ownership.PUBLIC);
            ownerships.add(Ownership.MINE);
        }

        // The search runs under the logged-in account with the cloud index mode. The result
        // callback calls the view directly, with no Rx thread hop.
        AltazoApiHelper.noContext("album_search_user")
                .accountId(UserDBEntity.loggedInId())
                .addParam("searchMode", SearchIndexMode.CLOUDINDEX)
                .albumApi()
                .performSearchAlbums(null,
                        Long.valueOf(userId),
                        null,
                        ownerships,
                        "activity,activity-v2,GroupID*,GroupV2ID*",
                        AlbumApiMap.ALBUM_START_DATE,
                        true,
                        startIndex,
                        25,
                        null,
                        null,
                        null,
                        (status, albumFullSearchResponse, exception, optional) -> {
                            switch (status) {
                                case Valid:
                                    view.showProfileActivities(AltazoProxy.toActivityItemListFromFull(albumFullSearchResponse.getItems()), pullToRefresh, albumFullSearchResponse.hasMoreResults());
                                    break;
                                default:
                                    view.showErrorProfileActivities(exception);
                                    break;
                            }
                        });
    }

    /**
     * A refresh resets the shared page counter to 0; any other call moves it on by one.
     */
    private void IsPullToRefresh(boolean pullToRefresh) {
        if (pullToRefresh) {
            currentPage = 0;
        } else {
            currentPage++;
        }
    }

    void getStreakProfile() {
        View view = view();

    }

    void getActionStats() {
        View view = view();

    }

    /**
     * Opens a one-to-one chat with the given member and no context. A null member is ignored.
     */
    public void checkExistRoom(UserEntity memberModel) {
        if (memberModel != null) {
            ChatManagerV3.getInstance().openOneToOneChat(null, memberModel);
        }
    }

    /**
     * Looks up the channel album and the post album in one search by id, asking for as many
     * results as ids. It navigates only when the post and its channel are both published and
     * visible. A 404 in the exception message counts as unpublished; any other failure shows a
     * generic toast. Both ids must be numeric.
     */
    void checkChannelsPublished(String channelId, String channelTitle, String postId) {
        View view = view();

        List<Long> searchAlbumIds = new ArrayList<>();
        searchAlbumIds.add(Long.parseLong(channelId));
        searchAlbumIds.add(Long.parseLong(postId));

        AltazoApiHelper.set(view.getContext())
                .accountId(UserDBEntity.loggedInId())
                .albumApi()
                .performSearchAlbums(null, null, searchAlbumIds, null, Collections.singletonList(Ownership.ALL),
                        null, null, null, AlbumApiMap.ALBUM_ID, null, 0, searchAlbumIds.size(),
                        null, null, null, null, null, null, null, null, null,
                        SearchIndexMode.RDS, false, null, null, null, null,
                        null, null, null, null, null, null,
                        (status, albumsFullResponse, exception, optional) -> {
                            if (status == AltazoApiCall.Status.Valid) {
                                ChannelDetail channelDetail = null;
                                Post2 post2 = null;
                                // Each returned album is matched by id to the channel or to the
                                // post. An id that matches neither is skipped, and an album that
                                // is not returned leaves its variable null.
                                for (AlbumFullResponse response: albumsFullResponse.getItems()) {
                                    if (response.getAlbumId().equals(Long.parseLong(channelId))) {
                                        channelDetail = AltazoProxy.toChannelDetail(response, null, false);
                                    } else if (response.getAlbumId().equals(Long.parseLong(postId))) {
                                        post2 = AltazoProxy.toChannelPost(response, channelId, false);
                                    }
                                }
                                PostDetail postDetail = AltazoProxy.toChannelPostDetail(channelDetail, post2, null);
                                if (postDetail.is_published && postDetail.visibility_show &&
                                        postDetail.channel.is_published && postDetail.channel.visibility_show) {
                                    view.goToChannels(channelId, channelTitle, postId);
                                } else {
                                    view.showUnPublished();
                                }
                            } else if (exception != null && exception.getMessage() != null
                                    && exception.getMessage().contains("404")){
                                view.showUnPublished();
                            } else {
                                Toast.makeText(view.getContext(), view.getContext().getString(R.string.msg_common_error), Toast.LENGTH_SHORT).show();
                            }
                        });
    }

    /**
     * Only the first post in the result is checked. The post, its level and its tier must all be
     * published and visible before the view moves to training. The view is captured when the call
     * is made, and errors show a generic toast.
     */
    void checkTrainingPublished(String levelId, String tierId, String tierTitle, String postId) {
        View view = view();
        subscriptions.add(trainingRepository.getTrainingPostDetail(levelId, tierId, postId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(postList -> {
                    if (view != null) {
                        if (postList.get(0).is_published && postList.get(0).visibility_show &&
                                postList.get(0).level.is_published && postList.get(0).level.visibility_show &&
                                postList.get(0).tier.is_published && postList.get(0).tier.visibility_show) {
                            view.goToTraining(levelId, tierId, tierTitle, postId);
                        } else {
                            view.showUnPublished();
                        }
                    }
                }, throwable -> {
                    if (view != null) {
                        Toast.makeText(view.getContext(), view.getContext().getString(R.string.msg_common_error), Toast.LENGTH_SHORT).show();
                    }
                }));
    }

    /**
     * The view's context is cast to Activity, so this requires the View to be hosted by an
     * Activity. The intent cleanup is left to FileUtils.
     */
    void clearIntent() {
        View view = view();
        if (view != null) {
            Activity activity = (Activity) view.getContext();
            FileUtils.clearIntent(activity.getIntent());
        }
    }

    /**
     * Reads the is_tag_profile extra from the hosting Activity's intent. No view, no extras or no
     * such key all give false.
     */
    public boolean isTag() {
        View view = view();
        if (view != null) {
            Activity activity = (Activity) view.getContext();
            if (activity.getIntent().getExtras() != null && activity.getIntent().getExtras().containsKey("is_tag_profile")) {
                return activity.getIntent().getExtras().getBoolean("is_tag_profile");
            }
        }
        return false;
    }

    /**
     * Merges tags passed back through the arg_tag_obj extra. A non-empty list adds the tags that
     * tagsList does not already contain, using Tags.equals. An empty list removes every tag of
     * type "tag". A missing key or a null unwrap changes nothing and leaves the view as it is.
     */
    public void getIntentData(Intent intent) {
        View view = view();
        if (view == null) return;

        Bundle bundle = intent.getExtras();
        if (bundle != null && bundle.containsKey("arg_tag_obj")) {
            List<Tags> tags = Parcels.unwrap(bundle.getParcelable("arg_tag_obj"));
            if (tags != null) {
                if (tags.size() > 0) {
                    for (Tags tag : tags) {
                        if (!tagsList.contains(tag)) {
                            tagsList.add(tag);
                        }
                    }
                } else {
                    for (Iterator<Tags> it = tagsList.iterator(); it.hasNext(); ) {
                        Tags tagBean = it.next();
                        if (tagBean.type.equals("tag")) {
                            it.remove();
                        }
                    }
                }
                view.showProfileTagList(tagsList, kindTag);
            }
        }
    }


    /**
     * Shows progress and asks the security repository to deactivate the selected account. Success
     * reports deactivatedUser; failure uses the same deleteUserError callback as deleteUser. The
     * view is captured when the call is made.
     */
    void deactivateUser() {
        View view = view();
        if (view != null) {
            view.showProgressBar();
        }
        subscriptions.add(userSecurityRepository.deactivateUser(userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if(view != null){
                        view.deactivatedUser();
                        view.hideProgressBar();
                    }
                }, error -> {
                    if(view != null) {
                        view.hideProgressBar();
                        view.deleteUserError();
                    }
                }));
    }

    /**
     * Same flow as deactivateUser, using the repository's delete call and reporting deletedUser on
     * success.
     */
    void deleteUser() {
        View view = view();
        if (view != null) {
            view.showProgressBar();
        }
        subscriptions.add(userSecurityRepository.deleteUser(userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if(view != null){
                        view.deletedUser();
                        view.hideProgressBar();
                    }
                }, error -> {
                    if(view != null) {
                        view.hideProgressBar();
                        view.deleteUserError();
                    }
                }));
    }

    /**
     * Fetches the selected user's full profile as seen by the logged-in account, asking for the
     * listed response sections and marking the profile as viewed. On success it caches the profile
     * locally, builds the privacy data and fills the view. On failure it logs, hides progress and
     * shows a generic toast.
     */
    void loadUserSelected(){
        View view = view();
        if (view == null) { return; }

        view.showProgressBar();

        List<ProfileFilters> profileFiltersList = new ArrayList<>();

        profileFiltersList.add(ProfileFilters.PROFILE);
        profileFiltersList.add(ProfileFilters.PROFILE_CONTACT);
        profileFiltersList.add(ProfileFilters.PROFILE_PERSONAL);
        profileFiltersList.add(ProfileFilters.PROFILE_POSTAL_LOCATION);
        profileFiltersList.add(ProfileFilters.SETTINGS);
        profileFiltersList.add(ProfileFilters.AUDIENCES);
        profileFiltersList.add(ProfileFilters.AUDIENCE_IDS);
        profileFiltersList.add(ProfileFilters.APPS);

        AltazoApiHelper.set(view.getContext())
                .addParam("responseFilters", profileFiltersList)
                .addParam("updateViewedDate", true)
                .addParam("connectionAccountId",  Long.parseLong(userId))
                .accountId(UserDBEntity.loggedInId())
                .accountApi()
                .performGetProfile((status, response, exception, optional) -> {
                    switch (status) {
                        case Valid:
                            if (response.getProfileInfo()!=null && response.getProfileInfo().getLatitude()!=null
                                    && response.getProfileInfo().getLongitude()!=null) {
                                lat = response.getProfileInfo().getLatitude();
                                lng = response.getProfileInfo().getLongitude();
                            }
                            // The local user is looked up by account id and created when missing,
                            // so the persisted entity is updated rather than duplicated.
                            UserDBEntity user = UserDBEntity.get(response.getProfileInfo().getAccountId().longValue());
                            if (user == null) {
                                user = UserDBEntity.createNewUser();
                            }
                            AltazoProxy.updateUserDBEntity(user, response, false).persist();
                            UserEntity userEntity = AltazoProxy.toUserEntity(response);
                            // appBlobMetaData is set before the view callbacks below, so any
                            // privacy check they make sees this profile's settings.
                            appBlobMetaData = generateAppBlobMetaData(userEntity.appBlob);
                            view.setCurrentUser(currentUser);
                            view.setupUserSelected(userEntity);
                            // The referral request is started after the coordinates were stored
                            // above, so it can add the shares marker.
                            getReferralList();
                            view.showProfileInformationUi(userEntity);
                            // The view's block state comes from two integer fields, where any
                            // nonzero value counts as true.
                            view.setBlockUser(userEntity.blocked!=0,userEntity.blocked_me!=0);
                            view.hideProgressBar();
                            break;
                        default:
                            if (exception != null) {
                                Timber.e("User profile Error : %s", exception.getMessage());
                            } else {
                                Timber.e("User profile Error");
                            }
                            view.hideProgressBar();
                            Toast.makeText(view.getContext(), view.getContext().getString(R.string.msg_common_error), Toast.LENGTH_SHORT).show();
                            break;
                    }
                });
    }

    /**
     * Deletes the album with the given id under the logged-in account. The id must be numeric.
     * Success calls deletedActivity; any other status becomes onError and shows the
     * delete-activity error.
     */
    public void deleteActivity(String userId, String albumId) {
        View view = view();
        if (view == null) { return; }

        Observable.create((Subscriber<? super Long> subscriber) -> {

            AltazoApiHelper.set(view.getContext())
                    .accountId(UserDBEntity.loggedInId())
                    .albumApi()
                    .performDeleteAlbum(Long.parseLong(albumId), (status, response, exception, optional) -> {
                        switch (status) {
                            case Valid:
                                subscriber.onNext(Long.parseLong(albumId));
                                break;
                            default:
                                subscriber.onError(exception);
                                break;
                        }
                    });
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(success -> {
                    view.deletedActivity();
                }, throwable -> {
                    view.showErrorDeleteActivity();
                    throwable.printStackTrace();
                });
    }

    /**
     * Grants admin access using the planet and user ids from userEntity, which getConnectionInfo
     * must have filled. Success reports userAdminPlanet(true); failure shows the shared access
     * error.
     */
    void giveAccessToPlanet() {
        View view = view();
        if (view != null) {
            view.showProgressBar();
        }
        subscriptions.add(userSecurityRepository.giveAdminAccessToPlanet(userEntity.planet_id,userEntity.user_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    Timber.e("User profile Succes : ");
                    if(view != null){
                        view.hideProgressBar();
                        view.userAdminPlanet(true);
                    }
                }, error -> {
                    Timber.e("User profile Error : "+error.getMessage());
                    if(view != null) {
                        view.hideProgressBar();
                        view.giveOrRemoveAccessError();
                    }
                }));
    }

    /**
     * Revokes the planet admin access granted above, from the same userEntity ids. Success reports
     * userAdminPlanet(false).
     */
    void revokeAccessToPlanet() {
        View view = view();
        if (view != null) {
            view.showProgressBar();
        }
        subscriptions.add(userSecurityRepository.revokeAdminAccessToPlanet(userEntity.planet_id,userEntity.user_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    Timber.e("User profile Succes : ");
                    if(view != null){
                        view.hideProgressBar();
                        view.userAdminPlanet(false);
                    }
                }, error -> {
                    Timber.e("User profile Error : "+error.getMessage());
                    if(view != null) {
                        view.hideProgressBar();
                        view.giveOrRemoveAccessError();
                    }
                }));
    }

    /**
     * Same flow as giveAccessToPlanet, keyed by the world id from userEntity and reported through
     * userAdminWorld(true).
     */
    void giveAccessToWorld() {
        View view = view();
        if (view != null) {
            view.showProgressBar();
        }
        subscriptions.add(userSecurityRepository.giveAdminAccessToWorld(userEntity.world_id,userEntity.user_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    Timber.e("User profile Succes : ");
                    if(view != null){
                        view.hideProgressBar();
                        view.userAdminWorld(true);
                    }
                }, error -> {
                    Timber.e("User profile Error : "+error.getMessage());
                    if(view != null) {
                        view.hideProgressBar();
                        view.giveOrRemoveAccessError();
                    }
                }));
    }

    /**
     * Revokes world admin access from the same userEntity ids and reports userAdminWorld(false) on
     * success.
     */
    void revokeAccessToWorld() {
        View view = view();
        if (view != null) {
            view.showProgressBar();
        }
        subscriptions.add(userSecurityRepository.revokeAdminAccessToWorld(userEntity.world_id, userEntity.user_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    Timber.e("User profile Succes : ");
                    if(view != null){
                        view.hideProgressBar();
                        view.userAdminWorld(false);
                    }
                }, error -> {
                    Timber.e("User profile Error : "+error.getMessage());
                    if(view != null) {
                        view.hideProgressBar();
                        view.giveOrRemoveAccessError();
                    }
                }));
    }

    /**
     * Removes the connection with the selected user, passing false for both flags. Success shows
     * REMOVE_FRIEND_STATUS; failure shows the delete-contacts error toast.
     */
    public void deleteFriendRequest() {
        View view = view();
        if (view == null) { return; }

        Observable.create((Subscriber<? super String> subscriber) -> {

            AltazoApiHelper.set(view.getContext())
                    .accountId(UserDBEntity.loggedInId())
                    .connectionApi()
                    .performRemoveConnection(Long.parseLong(userId), false, false, new IOnFinished<AltazoResponse>() {
                        @Override
                        public void onFinished(AltazoApiCall.Status status, AltazoResponse altazoResponse, AltazoException e, Object... objects) {
                            if (status == AltazoApiCall.Status.Valid) {
                                subscriber.onNext("REMOVE_FRIEND_STATUS");
                            } else {
                                subscriber.onError(e);
                            }
                        }
                    });
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(friendStatus -> {
                    view.setFriendStatus(friendStatus);
                }, throwable -> {
                    Toast.makeText(view.getContext(), view.getContext().getString(R.string.user_error_delete_contacts), Toast.LENGTH_SHORT).show();
                    throwable.printStackTrace();
                });
    }

    /**
     * Withdraws the follow request with the selected account. showFanStatus is cleared in the SDK
     * callback before REMOVE_FOLLOW_STATUS is emitted, so the fan-status item is hidden when the
     * view next checks.
     */
    public void deleteFollowRequest() {
        View view = view();
        if (view == null) { return; }

        Observable.create((Subscriber<? super String> subscriber) -> {

            AltazoApiHelper.set(view.getContext())
                    .accountId(UserDBEntity.loggedInId())
                    .connectionApi()
                    .performRemoveFollowRequest(Long.parseLong(userId), Altazo.getInstance().getAppKey(), new IOnFinished<AltazoResponse>() {
                        @Override
                        public void onFinished(AltazoApiCall.Status status, AltazoResponse altazoResponse, AltazoException e, Object... objects) {
                            if (status == AltazoApiCall.Status.Valid) {
                                setShowFanStatus(false);
                                subscriber.onNext("REMOVE_FOLLOW_STATUS");
                            } else {
                                subscriber.onError(e);
                            }
                        }
                    });
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(friendStatus -> {
                    view.setFanStatus(friendStatus);
                }, throwable -> {
                    Toast.makeText(view.getContext(), view.getContext().getString(R.string.user_error_reject_follow), Toast.LENGTH_SHORT).show();
                    throwable.printStackTrace();
                });
    }

    /**
     * Accepts the selected user's connection request, passing true as the second argument. Success
     * shows ACCEPT_FRIEND_STATUS; failure shows the add-friend error toast.
     */
    public void confirmFriendRequest() {
        View view = view();
        if (view == null) { return; }

        Observable.create((Subscriber<? super String> subscriber) -> {

            AltazoApiHelper.set(view.getContext())
                    .accountId(UserDBEntity.loggedInId())
                    .connectionApi()
                    .performAcceptConnection(Long.parseLong(userId), true, null, new IOnFinished<AltazoResponse>() {
                        @Override
                        public void onFinished(AltazoApiCall.Status status, AltazoResponse altazoResponse, AltazoException e, Object... objects) {
                            if (status == AltazoApiCall.Status.Valid) {
                                subscriber.onNext("ACCEPT_FRIEND_STATUS");
                            } else {
                                subscriber.onError(e);
                            }
                        }
                    });
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(friendStatus -> {
                    view.setFriendStatus(friendStatus);
                }, throwable -> {
                    Toast.makeText(view.getContext(), view.getContext().getString(R.string.user_error_add_friend), Toast.LENGTH_SHORT).show();
                    throwable.printStackTrace();
                });
    }

    /**
     * Accepts the selected user's follow request and sets showFanStatus before
     * ACCEPT_FOLLOW_STATUS is emitted, so the fan-status item can appear.
     */
    public void confirmFollowRequest() {
        View view = view();
        if (view == null) { return; }

        Observable.create((Subscriber<? super String> subscriber) -> {

            AltazoApiHelper.set(view.getContext())
                    .accountId(UserDBEntity.loggedInId())
                    .connectionApi()
                    .performAcceptFollowRequest(Long.parseLong(userId), Altazo.getInstance().getAppKey(), new IOnFinished<AltazoResponse>() {
                        @Override
                        public void onFinished(AltazoApiCall.Status status, AltazoResponse altazoResponse, AltazoException e, Object... objects) {
                            if (status == AltazoApiCall.Status.Valid) {
                                setShowFanStatus(true);
                                subscriber.onNext("ACCEPT_FOLLOW_STATUS");
                            } else {
                                subscriber.onError(e);
                            }
                        }
                    });
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(friendStatus -> {
                    view.setFanStatus(friendStatus);
                }, throwable -> {
                    Toast.makeText(view.getContext(), view.getContext().getString(R.string.user_error_reject_follow), Toast.LENGTH_SHORT).show();
                    throwable.printStackTrace();
                });
    }

    public void rejectFriendRequest() {
        View view = view();
        if (view == null) { return; }

        Observable.create((Subscriber<? super String> subscriber) -> {

            // The logged-in user rejects the request the selected user sent (as confirmFriendRequest accepts it).
            AltazoApiHelper.set(view.getContext())
                    .accountId(UserDBEntity.loggedInId())
                    .connectionApi()
                    .performRejectConnection(Long.parseLong(userId), Altazo.getInstance().getAppKey(), new IOnFinished<AltazoResponse>() {
                        @Override
                        public void onFinished(AltazoApiCall.Status status, AltazoResponse altazoResponse, AltazoException e, Object... objects) {
                            if (status == AltazoApiCall.Status.Valid) {
                                subscriber.onNext("REJECT_FRIEND_STATUS");
                            } else {
                                subscriber.onError(e);
                            }
                        }
                    });
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(friendStatus -> {
                    view.setFriendStatus(friendStatus);
                }, throwable -> {
                    Toast.makeText(view.getContext(), view.getContext().getString(R.string.user_error_delete_contacts), Toast.LENGTH_SHORT).show();
                    throwable.printStackTrace();
                });
    }

    /**
     * Rejects the selected user's follow request, clears showFanStatus and reports
     * REJECT_FOLLOW_STATUS.
     */
    public void rejectFollowRequest() {
        View view = view();
        if (view == null) { return; }

        Observable.create((Subscriber<? super String> subscriber) -> {

            AltazoApiHelper.set(view.getContext())
                    .accountId(UserDBEntity.loggedInId())
                    .connectionApi()
                    .performRejectFollowRequest(Long.parseLong(userId), Altazo.getInstance().getAppKey(), new IOnFinished<AltazoResponse>() {
                        @Override
                        public void onFinished(AltazoApiCall.Status status, AltazoResponse altazoResponse, AltazoException e, Object... objects) {
                            if (status == AltazoApiCall.Status.Valid) {
                                setShowFanStatus(false);
                                subscriber.onNext("REJECT_FOLLOW_STATUS");
                            } else {
                                subscriber.onError(e);
                            }
                        }
                    });
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(friendStatus -> {
                    view.setFanStatus(friendStatus);
                }, throwable -> {
                    Toast.makeText(view.getContext(), view.getContext().getString(R.string.user_error_reject_follow), Toast.LENGTH_SHORT).show();
                    throwable.printStackTrace();
                });
    }

    /**
     * Uses the same SDK call as deleteFollowRequest, but through the helper's no-context form, and
     * reports REJECT_FOLLOW_STATUS instead of REMOVE_FOLLOW_STATUS.
     */
    public void removeFollowRequest() {
        View view = view();
        if (view == null) { return; }

        Observable.create((Subscriber<? super String> subscriber) -> {

            AltazoApiHelper.noContext("add_user").accountId(UserDBEntity.loggedInId())
                    .connectionApi()
                    .performRemoveFollowRequest(Long.parseLong(userId), Altazo.getInstance().getAppKey(), new IOnFinished<AltazoResponse>() {
                        @Override
                        public void onFinished(AltazoApiCall.Status status, AltazoResponse altazoResponse, AltazoException e, Object... objects) {
                            if (status == AltazoApiCall.Status.Valid) {
                                setShowFanStatus(false);
                                subscriber.onNext("REJECT_FOLLOW_STATUS");
                            } else {
                                subscriber.onError(e);
                            }
                        }
                    });
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(friendStatus -> {
                    view.setFanStatus(friendStatus);
                }, throwable -> {
                    Toast.makeText(view.getContext(), view.getContext().getString(R.string.user_error_reject_follow), Toast.LENGTH_SHORT).show();
                    throwable.printStackTrace();
                });
    }

    /**
     * Opens a chat with whatever getConnectionInfo last stored in userEntity. The context is
     * passed only when it is an Activity; otherwise null is passed.
     */
    public void openOneToOneChat() {
        View view = view();
        if (view == null) { return; }

        if (view.getContext() instanceof Activity) {
            ChatManagerV3.getInstance().openOneToOneChat(view.getContext(), userEntity);
        } else {
            ChatManagerV3.getInstance().openOneToOneChat(null, userEntity);
        }
    }

    public WhiteLabelRepository getWhiteLabelRepository() {
        return whiteLabelRepository;
    }

    public void setWhiteLabelRepository(WhiteLabelRepository whiteLabelRepository) {
        this.whiteLabelRepository = whiteLabelRepository;
    }

    /**
     * Returns the views that should appear, sorted by order. Configured counts use their
     * white-label order. Other items use their position plus 1,000,000, so they come after
     * configured items and keep their layout order. Example: [llMessage, llFriendsCount order 2,
     * llFollowers order 1, llBlockUser] gives orders [1000000, 2, 1, 1000003] and the result
     * llFollowers, llFriendsCount, llMessage, llBlockUser.
     */
    public List<android.view.View> reorderNavigationMenuItems(android.view.View[] orderableViews) {
        Integer NON_OVERRIDDEN_ORDER_INDEX = 1000000;

        List<android.view.View> reorderedViewsList = new LinkedList<>();

        if (orderableViews != null) {
            List<OrderableView> unsortedUpdatedOrderableViewsList = new LinkedList<>();

            Integer relativeIndex = NON_OVERRIDDEN_ORDER_INDEX;
            for (android.view.View view : orderableViews) {
                Integer relativeORder = getDynamicOrderForView(view, relativeIndex);
                // A null order drops the view. This includes a null view, a hidden item, and an
                // enabled count whose order setting has not arrived yet.
                if (relativeORder != null) {
                    unsortedUpdatedOrderableViewsList.add(new OrderableView(relativeORder, view));
                }

                // The index advances for every input, including dropped ones, so the fallback
                // orders reflect the original positions.
                relativeIndex += 1;
            }

            // Collections.sort is stable, so views with equal orders stay in input order.
            Collections.sort(unsortedUpdatedOrderableViewsList, (o1, o2) -> o1.order.compareTo(o2.order));

            for (int i = 0; i < unsortedUpdatedOrderableViewsList.size(); ++i) {
                OrderableView orderableView = unsortedUpdatedOrderableViewsList.get(i);

                reorderedViewsList.add(orderableView.view);
            }
        }

        return reorderedViewsList;
    }

    /**
     * Returns the sort key for one view, or null to hide it. The friend-status item is hidden when
     * showNavigationMenuFriendStatus is false, the count items when their white-label flag is off,
     * and points on another user's profile. Unknown ids return null and are dropped.
     */
    private Integer getDynamicOrderForView(android.view.View view, Integer dynamicOrder) {
        if (view == null) {
            return null;
        }

        // NOTE: If we don't have a relative order set, we will use the view order index as opposed
        // to being null as this will maintain it's current static layout position for that view
        switch (view.getId()) {
            case R.id.llFanMessage: {
                return dynamicOrder;
            }

            case R.id.llFanMenu: {
                return dynamicOrder;
            }

            case R.id.llFriendMenu: {
                if (!showNavigationMenuFriendStatus()) {
                    return null;
                }
                return dynamicOrder;
            }

            case R.id.llMessage: {
                return dynamicOrder;
            }

            case R.id.llFriendsCount: {
                // Unboxes the white-label flag, so the setting must have been received before menu
                // items are reordered.
                if (!getNavigationMenuFriendsEnabled()) {
                    return null;
                }
                return getNavigationMenuFriendsOrder();
            }

            case R.id.llFollowers: {
                if (!getNavigationMenuFollowersEnabled()) {
                    return null;
                }
                return getNavigationMenuFollowersOrder();
            }

            case R.id.llFollowing: {
                if (!getNavigationMenuFollowingEnabled()) {
                    return null;
                }
                return getNavigationMenuFollowingOrder();
            }

            case R.id.llConfirmedFollowers: {
                if (!getNavigationMenuConfirmedFollowersEnabled()) {
                    return null;
                }
                return getNavigationMenuConfirmedFollowersOrder();
            }

            case R.id.llPoints: {
                if (!showNavigationMenuPointsCount()) {
                    return null;
                }
                return getNavigationMenuPointsOrder();
            }

            case R.id.llBlockUser: {
                return dynamicOrder;
            }
        }
        return null;
    }

    private void setShowFanStatus(boolean showFanStatus) {
        this.showFanStatus = showFanStatus;
    }


    /**
     * Pairs a view with its sort key, so reorderNavigationMenuItems can sort them together.
     */
    public static class OrderableView {
        private Integer order;
        private android.view.View view;

        public OrderableView(Integer order, android.view.View view) {
            this.order = order;
            this.view = view;
        }
    }

    public Integer getNavigationMenuFriendsOrder() {
        return navigationMenuFriendsOrder;
    }

    public void setNavigationMenuFriendsOrder(Integer navigationMenuFriendsOrder) {
        this.navigationMenuFriendsOrder = navigationMenuFriendsOrder;
    }

    public Integer getNavigationMenuFollowersOrder() {
        return navigationMenuFollowersOrder;
    }

    public void setNavigationMenuFollowersOrder(Integer navigationMenuFollowersOrder) {
        this.navigationMenuFollowersOrder = navigationMenuFollowersOrder;
    }

    public Integer getNavigationMenuConfirmedFollowersOrder() {
        return navigationMenuConfirmedFollowersOrder;
    }

    public void setNavigationMenuConfirmedFollowersOrder(Integer navigationMenuConfirmedFollowersOrder) {
        this.navigationMenuConfirmedFollowersOrder = navigationMenuConfirmedFollowersOrder;
    }

    public Integer getNavigationMenuFollowingOrder() {
        return navigationMenuFollowingOrder;
    }

    public void setNavigationMenuFollowingOrder(Integer navigationMenuFollowingOrder) {
        this.navigationMenuFollowingOrder = navigationMenuFollowingOrder;
    }

    /**
     * The Boolean getters below return null until their white-label setting arrives; callers that
     * need a boolean unbox them.
     */
    public Boolean getNavigationMenuFriendsEnabled() {
        return navigationMenuFriendsEnabled;
    }

    public void setNavigationMenuFriendsEnabled(Boolean navigationMenuFriendsEnabled) {
        this.navigationMenuFriendsEnabled = navigationMenuFriendsEnabled;
    }

    public Boolean getNavigationMenuFollowersEnabled() {
        return navigationMenuFollowersEnabled;
    }

    public void setNavigationMenuFollowersEnabled(Boolean navigationMenuFollowersEnabled) {
        this.navigationMenuFollowersEnabled = navigationMenuFollowersEnabled;
    }

    public Boolean getNavigationMenuConfirmedFollowersEnabled() {
        return navigationMenuConfirmedFollowersEnabled;
    }

    public void setNavigationMenuConfirmedFollowersEnabled(Boolean navigationMenuConfirmedFollowersEnabled) {
        this.navigationMenuConfirmedFollowersEnabled = navigationMenuConfirmedFollowersEnabled;
    }

    public Boolean getNavigationMenuFollowingEnabled() {
        return navigationMenuFollowingEnabled;
    }

    public void setNavigationMenuFollowingEnabled(Boolean navigationMenuFollowingEnabled) {
        this.navigationMenuFollowingEnabled = navigationMenuFollowingEnabled;
    }

    public Boolean getConfirmedFollowersEnabled() {
        return confirmedFollowersEnabled;
    }

    public void setConfirmedFollowersEnabled(Boolean confirmedFollowersEnabled) {
        this.confirmedFollowersEnabled = confirmedFollowersEnabled;
    }

    public Integer getNavigationMenuPointsOrder() {
        return navigationMenuPointsOrder;
    }

    public void setNavigationMenuPointsOrder(Integer navigationMenuPointsOrder) {
        this.navigationMenuPointsOrder = navigationMenuPointsOrder;
    }

    public String getNavigationMenuFriendsLabel() {
        return navigationMenuFriendsLabel;
    }

    public void setNavigationMenuFriendsLabel(String navigationMenuFriendsLabel) {
        this.navigationMenuFriendsLabel = navigationMenuFriendsLabel;
    }

    public String getNavigationMenuFollowersLabel() {
        return navigationMenuFollowersLabel;
    }

    public void setNavigationMenuFollowersLabel(String navigationMenuFollowersLabel) {
        this.navigationMenuFollowersLabel = navigationMenuFollowersLabel;
    }

    public String getNavigationMenuConfirmedFollowersLabel() {
        return navigationMenuConfirmedFollowersLabel;
    }

    public void setNavigationMenuConfirmedFollowersLabel(String navigationMenuConfirmedFollowersLabel) {
        this.navigationMenuConfirmedFollowersLabel = navigationMenuConfirmedFollowersLabel;
    }

    public String getNavigationMenuFollowingLabel() {
        return navigationMenuFollowingLabel;
    }

    public void setNavigationMenuFollowingLabel(String navigationMenuFollowingLabel) {
        this.navigationMenuFollowingLabel = navigationMenuFollowingLabel;
    }

    public Integer getFollowingCount() {
        return followingCount;
    }

    public void setFollowingCount(Integer followingCount) {
        this.followingCount = followingCount;
    }

    public Integer getConfirmedFollowersCount() {
        return confirmedFollowersCount;
    }

    public void setConfirmedFollowersCount(Integer confirmedFollowersCount) {
        this.confirmedFollowersCount = confirmedFollowersCount;
    }

    public Integer getFollowersCount() {
        return followersCount;
    }

    public void setFollowersCount(Integer followersCount) {
        this.followersCount = followersCount;
    }

    public Integer getFriendsCount() {
        return friendsCount;
    }

    public void setFriendsCount(Integer friendsCount) {
        this.friendsCount = friendsCount;
    }

    /**
     * Null until loadUserSelected has succeeded.
     */
    public AppBlobMetaData getAppBlobMetaData() {
        return appBlobMetaData;
    }

    /**
     * Own profile, or a profile the isProfilePublicToFollowing check opens to the logged-in user.
     */
    public boolean canViewFollowingList() {
        if (isLoggedInUserTheSelectedUser()) {
            return true;
        }

        if (isProfilePublicToFollowing()) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Own profile, or a profile open under isProfilePublicToFollowers. That check also passes for
     * friends who can see friends-level content.
     */
    public boolean canViewFollowersList() {
        if (isLoggedInUserTheSelectedUser()) {
            return true;
        }

        if (isProfilePublicToFollowers()) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Stricter than canViewFollowersList: another user's profile needs both follower-level access
     * and userIsFollower.
     */
    public boolean canViewConfirmedFollowersList() {
        boolean canViewFollowersList = false;

        if (isLoggedInUserTheSelectedUser()) {
            canViewFollowersList = true;
        } else if (isProfilePublicToFollowers() && userIsFollower) {
            canViewFollowersList = true;
        }

        return canViewFollowersList;
    }

    /**
     * Another user's profile needs friend-level access and a friendship flag from either
     * direction.
     */
    public boolean canViewFriendsList() {
        boolean canViewFriendsList = false;

        if (isLoggedInUserTheSelectedUser()) {
            canViewFriendsList = true;
        } else if (isProfilePublicToFriends() && (selectedUserIsFriend || userIsFriend)) {
            canViewFriendsList = true;
        }

        return canViewFriendsList;
    }

    public List<WhiteLabelSettingResponse.UsersProfilePrivacySetting> getUsersProfilePrivacySetting() {
        return usersProfilePrivacySetting;
    }

    public void setUsersProfilePrivacySetting(List<WhiteLabelSettingResponse.UsersProfilePrivacySetting> usersProfilePrivacySetting) {
        this.usersProfilePrivacySetting = usersProfilePrivacySetting;
    }

    /**
     * The own profile is always shown. Otherwise a PUBLIC entry in the white-label list shows
     * content. Each relationship tier passes when the list names that tier or OFF, the relation
     * holds and the profile opens to it; anything else falls back to isProfilePublic. Example:
     * list [FRIENDS] with no relation on a public profile reaches the fallback and shows content.
     */
    public boolean showContent(){
        boolean showContent = false;

        if (isLoggedInUserTheSelectedUser()) {
            showContent = true;
        } else {
            List<WhiteLabelSettingResponse.UsersProfilePrivacySetting> usersProfilePrivacySetting = getUsersProfilePrivacySetting();

            // A missing or empty setting is treated as OFF
            if (usersProfilePrivacySetting == null || usersProfilePrivacySetting.size() == 0) {
                List<WhiteLabelSettingResponse.UsersProfilePrivacySetting> defaultUsersProfilePrivacySetting = new LinkedList<>();
                defaultUsersProfilePrivacySetting.add(WhiteLabelSettingResponse.UsersProfilePrivacySetting.OFF);
                usersProfilePrivacySetting = defaultUsersProfilePrivacySetting;
            }

            boolean isPrivate = isProfilePrivate();
            boolean isPublic = isProfilePublic();
            boolean isPublicToFriends = isProfilePublicToFriends();
            boolean isPublicToFollowers = isProfilePublicToFollowers();
            boolean isPublicToFollowing = isProfilePublicToFollowing();


            if (usersProfilePrivacySetting.contains(WhiteLabelSettingResponse.UsersProfilePrivacySetting.PUBLIC)) {
                showContent = true;
            } else if (
                    (usersProfilePrivacySetting.contains(WhiteLabelSettingResponse.UsersProfilePrivacySetting.FRIENDS) || usersProfilePrivacySetting.contains(WhiteLabelSettingResponse.UsersProfilePrivacySetting.OFF))
                            && hasFriendshipWithTheSelectedUser() && isPublicToFriends) {
                showContent = true;
            } else if (
                    (usersProfilePrivacySetting.contains(WhiteLabelSettingResponse.UsersProfilePrivacySetting.FOLLOWER) || usersProfilePrivacySetting.contains(WhiteLabelSettingResponse.UsersProfilePrivacySetting.OFF))
                            && loggedInUserFollowsTheSelectedUser() && isPublicToFollowers) {
                showContent = true;
            } else if (
                    (usersProfilePrivacySetting.contains(WhiteLabelSettingResponse.UsersProfilePrivacySetting.FOLLOWING) || usersProfilePrivacySetting.contains(WhiteLabelSettingResponse.UsersProfilePrivacySetting.OFF))
                            && selectedUserFollowsTheLoggedInUser() && isPublicToFollowing) {
                showContent = true;
            } else {
                showContent = isPublic;
            }
        }

        return showContent;
    }


    /**
     * A public profile passes at once. When the blob has no friends section, the global friends
     * default and a friendship flag must both hold. When it has one, its can_see and a friendship
     * flag must both hold.
     */
    private boolean isProfilePublicToFriends() {
        if (isProfilePublic()) {
            return true;
        }

        if (appBlobMetaData == null || appBlobMetaData.getPrivacySettings() == null || appBlobMetaData.getPrivacySettings().getFriendsSettings() == null) {

            if (userPrivacyDefaultFriends && (selectedUserIsFriend || userIsFriend)) {
                return true;
            }
            return false;

        } else if (appBlobMetaData.getPrivacySettings().getFriendsSettings().can_see()) {
              if(selectedUserIsFriend || userIsFriend){
                return true;
            }
            return false;
        } else {
            return false;
        }
    }

    /**
     * Follower access needs the follower setting, or the global default when the section is
     * missing, together with userIsFollower. Failing that, friend access is enough: e.g. a friend
     * who does not follow still passes when friends can see.
     */
    private boolean isProfilePublicToFollowers() {
        if (isProfilePublic()) {
            return true;
        }

        if (appBlobMetaData == null || appBlobMetaData.getPrivacySettings() == null || appBlobMetaData.getPrivacySettings().getFollowersSettings() == null) {

            if (userPrivacyDefaultFollowers && userIsFollower) {
                return true;
            } else if (isProfilePublicToFriends()) {
                return true;
            }

            return false;

        } else if (appBlobMetaData.getPrivacySettings().getFollowersSettings().can_see() && userIsFollower) {
            return true;
        } else if (isProfilePublicToFriends()) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Same shape as the followers check, but tested against selectedUserIsFollowing, with friend
     * access again as the fallback.
     */
    private boolean isProfilePublicToFollowing() {
        if (isProfilePublic()) {
            return true;
        }

        if (appBlobMetaData == null || appBlobMetaData.getPrivacySettings() == null || appBlobMetaData.getPrivacySettings().getFollowingSettings() == null) {

            if (userPrivacyDefaultFollowing && selectedUserIsFollowing) {
                return true;
            } else if (isProfilePublicToFriends()) {
                return true;
            }

            return false;

        } else if (appBlobMetaData.getPrivacySettings().getFollowingSettings().can_see() && selectedUserIsFollowing) {
            return true;
        } else if (isProfilePublicToFriends()) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * With no blob parsed yet, the profile counts as public. When the blob has no privacy section
     * or no isPrivate value, the global default decides.
     */
    private boolean isProfilePublic() {
        if (appBlobMetaData == null) {
            return true;
        } else if (appBlobMetaData.getPrivacySettings() == null || appBlobMetaData.getPrivacySettings().isPrivate == null) {
            return !userPrivacyDefaultPrivate; //take into consideration the default user privacy settings
        }

        return !appBlobMetaData.getPrivacySettings().isPrivate;
    }

    /**
     * Reads the blob's isPrivate value, falling back to the global private default when there is
     * no blob, no privacy section or no value.
     */
    private boolean isProfilePrivate() {
        if (appBlobMetaData == null || appBlobMetaData.getPrivacySettings() == null || appBlobMetaData.getPrivacySettings().isPrivate == null) {
            return userPrivacyDefaultPrivate; //take into consideration the default user privacy settings
        }

        return appBlobMetaData.getPrivacySettings().isPrivate;
    }

    /**
     * An empty blob string or one that does not parse gives the default metadata. A parsed blob
     * has its missing values filled from the current global defaults. The userId passed to the
     * parser must be numeric.
     */
    private AppBlobMetaData generateAppBlobMetaData(String rawAppBlob) {
        if (TextUtils.isEmpty(rawAppBlob)) {
            return getDefaultAppBlobMetaData();
        }

        AppBlobMetaData appBlobMetaData = AltazoProxy.toAppBlobMetaData(rawAppBlob, Long.parseLong(userId));

        if (appBlobMetaData == null) {
            return getDefaultAppBlobMetaData();
        }

        applyDefaultsForMissingData(appBlobMetaData);

        return appBlobMetaData;
    }

    /**
     * Builds an empty metadata object and fills it from the global defaults, so a user without a
     * blob follows the white-label privacy defaults.
     */
    private AppBlobMetaData getDefaultAppBlobMetaData() {
        AppBlobMetaData appBlobMetaData = AppBlobMetaData.create();
        applyDefaultsForMissingData(appBlobMetaData);
        return appBlobMetaData;
    }

    /**
     * Dereferences privacy_settings directly, so both the parser and AppBlobMetaData.create must
     * return an object with that section present. The defaults are read when this runs, not later.
     */
    private void applyDefaultsForMissingData(AppBlobMetaData appBlobMetaData) {
        //take into consideration the default user privacy settings
        if (appBlobMetaData != null) {

            // isPrivate is set to the global default only when the blob does not set it.
            // A can_see value is filled in only when it is missing and its section exists.
            // Sections that are missing stay null, so the isProfile* checks use the defaults for
            // them.
            if (appBlobMetaData.privacy_settings.isPrivate == null) {
                appBlobMetaData.privacy_settings.isPrivate = isUserPrivacyDefaultPrivate();
            }

            if (appBlobMetaData.privacy_settings.friends_settings != null) {
                if (appBlobMetaData.privacy_settings.friends_settings.can_see == null) {
                    appBlobMetaData.privacy_settings.friends_settings.can_see = isUserPrivacyDefaultFriends();
                }
            }

            if (appBlobMetaData.privacy_settings.followers_settings != null) {
                if (appBlobMetaData.privacy_settings.followers_settings.can_see == null) {
                    appBlobMetaData.privacy_settings.followers_settings.can_see = isUserPrivacyDefaultFollowers();
                }
            }

            if (appBlobMetaData.privacy_settings.following_settings != null) {
                if (appBlobMetaData.privacy_settings.following_settings.can_see == null) {
                    appBlobMetaData.privacy_settings.following_settings.can_see = isUserPrivacyDefaultFollowing();
                }
            }
        }
    }


    /**
     * Follow state passed between the view and followUser. NOT_FOLLOWING sends a follow request,
     * and both other states withdraw it.
     */
    public enum FollowingState {
        NOT_FOLLOWING,
        PENDING,
        FOLLOWING
    }

    public void setUserPrivacyDefaultFollowing(boolean userPrivacyDefaultFollowing) {
        this.userPrivacyDefaultFollowing = userPrivacyDefaultFollowing;
    }

    public boolean isUserPrivacyDefaultFollowers() {
        return userPrivacyDefaultFollowers;
    }

    public void setUserPrivacyDefaultFollowers(boolean userPrivacyDefaultFollowers) {
        this.userPrivacyDefaultFollowers = userPrivacyDefaultFollowers;
    }

    public boolean isUserPrivacyDefaultFollowing() {
        return userPrivacyDefaultFollowing;
    }

    public boolean isUserPrivacyDefaultFriends() {
        return userPrivacyDefaultFriends;
    }

    public void setUserPrivacyDefaultFriends(boolean userPrivacyDefaultFriends) {
        this.userPrivacyDefaultFriends = userPrivacyDefaultFriends;
    }

    public boolean isUserPrivacyDefaultPrivate() {
        return userPrivacyDefaultPrivate;
    }

    public void setUserPrivacyDefaultPrivate(boolean userPrivacyDefaultPrivate) {
        this.userPrivacyDefaultPrivate = userPrivacyDefaultPrivate;
    }

    /**
     * Screen contract for this presenter, which also extends the listener interfaces the screen
     * implements. Rx paths call it on the main thread through observeOn. Direct SDK callbacks,
     * such as the profile, activity and rank results, call it on whatever thread the SDK callback
     * runs on.
     */
    public interface View extends MvpView, HomeAdapter.Listener, ProfileTagsLayout.Listener,
            SwipeRefreshLayout.OnRefreshListener, EndlessRecyclerViewAdapter.RequestToLoadMoreListener,
            UserDetailsLayout.Listener, ScrollFeedbackRecyclerView.Callbacks,
            Callback, AppBarLayout.OnOffsetChangedListener {
        void setupUserSelected(UserEntity userEntity);
        void showProfileInformationUi(UserEntity userEntity);
        void isBlocked(boolean blocked_me, boolean blocked);
        void showProfilePointsUI(RankPersonalFullResponse rankPersonalFullResponse);
        void showStreakInformationUi(StreakProfileResponse.UserStreakInfo userStreakInfo);
        void showVirtualOfficeResponseUi(VirtualOfficeResponse item);
        void showSharesResponseUi(UserEntity userEntity);
        void showActionStatsUi(List<ActionStatsGroupModel> actionStats);
        void bindActionsStatsUi(List<ActionStatsGroupModel> actionStats);
        void setupReferralUi(ReferralModel referralModel);
        /**
         * Receives the status codes built here: ACCEPT, REQUESTED, PENDING, REMOVE and REJECT,
         * each with the _FRIEND_STATUS suffix.
         */
        void setFriendStatus(String value);
        void userFollow(FollowingState value);
        /**
         * The first argument is a blocked flag. loadUserSelected passes the blocked-me flag as the
         * second argument, while every other caller passes false.
         */
        void setBlockUser(boolean value, boolean deleteItem);
        void showProfileSegmentedTagsUi(boolean isOtherProfile);
        /**
         * Takes a view id naming which friend-status layout to show, such as loading, add-friend
         * or none.
         */
        void showFriendStatusUi(int view);
        void showTagsStatus(int view);
        void showLoadingProfileActivities();
        void showProfileActivities(List<ActivityItem> activityItems, boolean isPullToRefresh, boolean canLoadMore);
        void showErrorProfileActivities(Throwable exception);
        void deletedActivity();
        void showErrorDeleteActivity();
        /**
         * The two-argument form comes from loadTagList and getIntentData and carries a tag kind.
         * The one-argument form comes from filterTags.
         */
        void showProfileTagList(List<Tags> tagsList, String type);
        void showProfileTagList(List<Tags> smartTag);
        void openChatRoom(ChatRoomItem chatRoomItem);
        void goToChannels(String channelId, String channelTitle, String postId);
        void showUnPublished();
        void goToTraining(String levelId, String tierId, String tierTitle, String postId);
        void showProgressBar();
        void hideProgressBar();
        void setCurrentUser(UserDBEntity currentUser);
        void userAdminPlanet(boolean value);
        void giveOrRemoveAccessError();
        void userStatus(boolean admin);
        /**
         * Receives ACCEPT_FOLLOW_STATUS, REQUESTED_FOLLOW_STATUS, REMOVE_FOLLOW_STATUS or
         * REJECT_FOLLOW_STATUS from the follow checks and actions above.
         */
        void setFanStatus(String value);
        void deactivatedUser();
        void deletedUser();
        void deleteUserError();
        void setFriendsCount(Integer selectedUserFriendsCount);
        void setFollowerCount(Integer selectedUserFollowersCount);
        void setFollowingCount(Integer selectedUserFollowingCount);
        void updateUi();

        void userAdminWorld(boolean value);
    }

}
