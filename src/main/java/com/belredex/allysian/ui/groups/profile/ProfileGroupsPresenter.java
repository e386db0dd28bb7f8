/*
 * Presents one group's profile screen. It loads the group album through the Altazo API and keeps
 * the album, its metadata, its owner and its coordinates in fields, then pushes them to the view.
 * The synchronous show* and getAbout* queries answer from that cached state. Activity feeds are
 * paged through one shared page counter, optionally with a server cursor, and can carry a locally
 * created post and random ad cards. Other methods handle tag filtering, referral and streak
 * lookups, admin and pending checks, joining with an executive-account retry, and admin grants.
 * setGroupsId must run first, because nearly every request parses groupId.
 */
package com.belredex.allysian.ui.groups.profile;

import android.app.Activity;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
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
import com.belredex.allysian.data.api.models.StreakProfileResponse;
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
import com.belredex.allysian.data.repository.WhiteLabelDataRepository;
import com.belredex.allysian.di.scope.ActivityScope;
import com.belredex.allysian.domain.repository.ChannelRepository;
import com.belredex.allysian.domain.repository.ContactsRepository;
import com.belredex.allysian.domain.repository.TrainingRepository;
import com.belredex.allysian.domain.repository.WhiteLabelRepository;
import com.belredex.allysian.domain.repository.user.UserProfileRepository;
import com.belredex.allysian.domain.repository.user.UserSecurityRepository;
import com.belredex.allysian.altazo.AltazoManager;
import com.belredex.allysian.altazo.AltazoProxy;
import com.belredex.allysian.ui.base.Presenter;
import com.belredex.allysian.ui.chat_v3.ChatManagerV3;
import com.belredex.allysian.ui.groups.profile.metadata.ActionsModel;
import com.belredex.allysian.ui.groups.profile.metadata.GroupMetaData;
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
import com.altazo.sdk.enums.RankApiMap;
import com.altazo.sdk.enums.RankMode;
import com.altazo.sdk.enums.SearchIndexMode;
import com.altazo.sdk.enums.SortFilter;
import com.altazo.sdk.exceptions.AltazoException;
import com.altazo.sdk.helpers.LogCat;
import com.altazo.sdk.interfaces.IOnFinished;
import com.altazo.sdk.responses.AccountReferralElementResponse;
import com.altazo.sdk.responses.AccountReferralResponse;
import com.altazo.sdk.responses.AchievementResponse;
import com.altazo.sdk.responses.AchievementSearchResponse;
import com.altazo.sdk.responses.AlbumFullResponse;
import com.altazo.sdk.responses.AlbumFullSearchResponse;
import com.altazo.sdk.responses.OfferListResponse;
import com.altazo.sdk.responses.RankPersonalFullResponse;
import com.altazo.sdk.responses.RankResponse;
import com.altazo.sdk.responses.UserPermissionsResponse;
import com.altazo.sdk.responses.UserPermissionsSearchResponse;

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
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import timber.log.Timber;

/**
 * Activity-scoped presenter. Its fields are written from API and repository callbacks and read by
 * the synchronous GroupPresenter queries below, so those queries reflect whatever the latest
 * completed load stored.
 */
@ActivityScope
public class ProfileGroupsPresenter extends Presenter<ProfileGroupsContract.View> implements ProfileGroupsContract.GroupPresenter {

    private UserSecurityRepository userSecurityRepository;
    private ContactsRepository contactsRepository;

    private UserProfileRepository userProfileRepository;

    private UserEntity userEntity;
    private ServerAPI serverAPI = Dependencies.getServerAPI();

    /**
     * Starts as an empty list so getIntentData can merge tags before any load. loadTagList
     * replaces it with the server's result list, which is then filtered in place.
     */
    private List<Tags> tagsList = new ArrayList<>();
    /**
     * Subset of tagsList whose type is "tag". It stays null until loadTagList succeeds, and
     * filterTags tests for that.
     */
    private List<Tags> privateTag;
    /**
     * Subset of tagsList whose type is "smart_tag". filterTags narrows it further by category
     * title.
     */
    private List<Tags> smartTag;
    private ChannelRepository channelRepository;
    private TrainingRepository trainingRepository;

    /**
     * Zero-based page index shared by loadProfileActivities and loadActivities. IsPullToRefresh
     * resets or advances it, and each request offset is currentPage times the page size of 25.
     */
    private int currentPage = 0;
    private UserDBEntity currentUser;
    private List<ActivityItem> activityItems;
    /**
     * Last filter key given to filterTags, "tag" by default. getIntentData and loadTagList pass it
     * back to the view so the same filter stays selected.
     */
    private String kindTag = "tag";
    /**
     * Decimal string of the group id. It is compared with currentUser.user_id and parsed with
     * Long.parseLong by most requests, so it must be set before them.
     */
    private String groupId;
    /**
     * Album from the last successful loadGroupsSelected or fallback load, null before that. The
     * membership-based button queries treat null as "not a member".
     */
    private AlbumFullResponse group = null;
    /**
     * Metadata derived from the loaded album. It stays null until a load succeeds, and the
     * about-section getters then return null.
     */
    private GroupMetaData groupMetaData = null;
    private long totalCount;
    /**
     * When true, loadProfileActivities returns before doing anything.
     */
    private boolean isBlocked;
    private Map<Long, Integer> mapTasksCount;
    /**
     * Group coordinates, updated only when the album carries both values. getReferralList turns
     * them into a single sharesList entry.
     */
    private Double lat, lng;
    /**
     * Total from the last events search. setEventCount keeps hasEventsCount consistent with it.
     */
    private Long eventCount;
    private boolean hasEventsCount = false;
    private WhiteLabelRepository whiteLabelRepository;
    /**
     * Inverse of the white-label "disable text post widget in groups" flag. It falls back to the
     * default when that flag is null.
     */
    private boolean textPostWidgetEnabled = TEXT_POST_WIDGET_ENABLED_DEFAULT;
    /**
     * Stays true until the home-screen feature list arrives. After that it is true only when the
     * text-post feature entry has the value "on".
     */
    private boolean textPostWidgetGloballyEnabled = true;
    /**
     * Accepted members plus one for the owner. It stays 0 until getAcceptedMemberCount succeeds,
     * and the parent-member fallback load never updates it.
     */
    private Long acceptedMemberCount = 0L;
    /**
     * Starts as true, so showPostButton returns false until the white-label setting has been
     * delivered.
     */
    private Boolean isGroupsPostButtonDisabled = true;

    /**
     * Key of the home-screen feature entry that switches the text-post widget on or off for the
     * whole app.
     */
    public static final String KEY_TEXT_POST = "home_screen_feature_text_post";
    static final Boolean TEXT_POST_WIDGET_ENABLED_DEFAULT = true;

    /**
     * Server cursor for stacked feed paging. A first page clears it, each response replaces it,
     * and an empty value on a later page means the feed has ended.
     */
    private String paginationIdentifier;
    /**
     * End-of-feed flag for non-stacked paging, taken from the last response.
     */
    private boolean hasMoreResults;
    /**
     * Locally created post that the next successful loadProfileActivities response must contain.
     * That method clears it after use.
     */
    private ActivityItem newlyCreatedPostActivityItem;

    /**
     * Stores the injected repositories, reads the signed-in user from the local database, and
     * subscribes to the white-label settings that gate the post button and the text-post widget.
     */
    @Inject
    public ProfileGroupsPresenter(ContactsRepository contactsRepository, UserProfileRepository userProfileRepository, TrainingRepository trainingRepository, ChannelRepository channelRepository, UserSecurityRepository userSecurityRepository, WhiteLabelRepository whiteLabelRepository) {
        super();
        this.userSecurityRepository = userSecurityRepository;
        this.contactsRepository = contactsRepository;
        this.userProfileRepository = userProfileRepository;
        this.channelRepository = channelRepository;
        this.trainingRepository = trainingRepository;
        this.whiteLabelRepository = whiteLabelRepository;
        currentUser = UserDBEntity.get();
        activityItems = new ArrayList<>();
        hasEventsCount = false;
        checkWhiteLabelSettings();
    }

    /**
     * Subscribes to three white-label observables. The subscriptions are not added to the
     * subscriptions set, and each one only writes a flag field. For example, a "disable text post
     * widget" value of true gives textPostWidgetEnabled false, and null gives the default of true.
     */
    private void checkWhiteLabelSettings(){
        if (whiteLabelRepository != null) {
            final ProfileGroupsContract.View view = view();
            whiteLabelRepository.getDisableTextPostWidgetInGroups().subscribe(res -> textPostWidgetEnabled = res != null ? !res : TEXT_POST_WIDGET_ENABLED_DEFAULT);
            // Scans the feature items for KEY_TEXT_POST and the first match decides. The return
            // leaves only this lambda, which skips the fallback below. A null list, or a list with
            // no matching key, falls through and disables the widget globally.
            whiteLabelRepository.getHomeScreenFeatureAll().subscribe(res -> {
                if (res != null) {
                    for (WhiteLabelSettingResponse.HomeScreenFeature.Item item : res) {
                        if (item != null && KEY_TEXT_POST.equals(item.key)) {
                            // Any value other than the exact string "on", including null, disables
                            // the widget.
                            textPostWidgetGloballyEnabled = "on".equals(item.value);
                            return;
                        }
                    }
                }
                textPostWidgetGloballyEnabled = false;
            });
            // Stores the received value unchanged. showPostButton negates it, so true hides the
            // post button.
            whiteLabelRepository.getDisableGroupsPostButtonV1().subscribe(res -> setGroupsPostButtonDisabled(res));
        }
    }

    /**
     * Converts the numeric id to its decimal string, for example 42 becomes "42". This must be
     * called before any load, since the requests parse groupId back to a long.
     */
    public void setGroupsId(long groupsId) {
        this.groupId = String.valueOf(groupsId);
    }

    /**
     * Tells the view whether the profile belongs to someone else. The value is true whenever
     * groupId differs from the signed-in user's id.
     */
    void isShowSegmentedTags(){
        final ProfileGroupsContract.View view = view();
        if (view != null){
            boolean isOtherUser = !currentUser.user_id.equals(groupId);
            view.showProfileSegmentedTagsUi(isOtherUser);
        }
    }

    public Long getEventCount() {
        return eventCount;
    }

    /**
     * hasEventsCount becomes true only for a count above zero, for example 3 gives true and 0
     * gives false. The count must be non-null, because the comparison unboxes it.
     */
    public void setEventCount(Long eventCount) {
        this.eventCount = eventCount;
        this.hasEventsCount = this.eventCount > 0;
    }

    /**
     * Acts only when groupId equals the signed-in user's own id, where there is no friend relation
     * to show. For any other id it does nothing.
     */
    void checkFriendStatus(){
        if (currentUser.user_id.equals(groupId)){
            final ProfileGroupsContract.View view = view();
            if (view != null){
                view.showFriendStatusUi(R.id.user_details_friend_none);
            }
        }
    }

    public void setMapTasksCount(Map<Long, Integer> mapTasksCount) {
        this.mapTasksCount = mapTasksCount;
    }

    /****************** virtual office ******************/
    void getVirtualOffice(){
        subscriptions.add(userProfileRepository.getVirtualOffice(groupId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(virtualOfficeResponse -> {
            final ProfileGroupsContract.View view = view();
            if (view != null){
                view.showVirtualOfficeResponseUi(virtualOfficeResponse);
            }
        }, throwable -> {
        }));
    }

    /**
     * Resets the activity's static location list, then loads the tags shared between the signed-in
     * user and groupId. Tags with no users and formatted-identity tags are removed, the rest are
     * split into private and smart subsets, and the view shows the list under kindTag.
     */
    private void loadTagList(final String kindTag){
        ProfileGroupsActivity.listLocation = new ArrayList<>();
        subscriptions.add(userProfileRepository.getTagsWithMe(currentUser.user_id, groupId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(response -> {
            tagsList = response.results;
            if (tagsList != null) {
                for (Tags t : tagsList) {
                    // Location tags are collected before the zero-user filter below, so
                    // listLocation can hold tags whose userCount is 0.
                    if (t.tag_category.title.equals("Location")) {
                        ProfileGroupsActivity.listLocation.add(t);
                    }
                }
            }

            // Removes tags whose userCount is 0 or below from the response list itself, in place
            // through the iterator.
            Iterator<Tags> iterator = response.results.iterator();
            while (iterator.hasNext()){
                if (iterator.next().userCount <= 0){
                    iterator.remove();
                }
            }

            tagsList = response.results;

            // Formatted-identity tags must be dropped before the split, so that neither privateTag
            // nor smartTag contains them.
            filterTagsFormatIdentity();
            privateTag = getFilterTags("tag");
            smartTag = getFilterTags("smart_tag");
            final ProfileGroupsContract.View view = view();
            if (view != null){
                view.showProfileTagList(tagsList, kindTag);
            }
        }, throwable -> {
            // Any failure of the tag request shows the "no tags" state.
            final ProfileGroupsContract.View view = view();
            if (view != null){
                view.showTagsStatus(R.id.tags_none);
            }
        }));
    }

    /**
     * Reads the configured streak rank type synchronously on the calling thread, then wraps the
     * callback-based rank request in an Observable. The first ranking entry supplies the best and
     * current streak. Only a Valid status emits, so any other status leaves the view unchanged and
     * raises no error.
     */
    void getUserStreaks(){
        final ProfileGroupsContract.View view = view();
        if (view == null) return;
        WhiteLabelDataRepository whiteLabelDataRepository = new WhiteLabelDataRepository(view.getContext());
        String streaksRankType = whiteLabelDataRepository.getStreaksRankType().toBlocking().first();
        Observable.create(new Observable.OnSubscribe<StreakProfileResponse.UserStreakInfo>() {
            @Override
            public void call(Subscriber<? super StreakProfileResponse.UserStreakInfo> subscriber) {
                // The rank request runs as the group's account, because accountId is set from
                // groupId, and asks for the global total ranking.
                AltazoApiHelper.set(view.getContext()).accountId(Long.valueOf(groupId)).rankingApi().performGetUserRank(null, streaksRankType, RankMode.GLOBAL, null, true, RankApiMap.TOTAL, true, 0, 10, new IOnFinished<RankPersonalFullResponse>() {
                    @Override
                    public void onFinished(AltazoApiCall.Status status, RankPersonalFullResponse response, AltazoException exc, Object... extraData) {
                        switch (status) {
                            case Valid:
                                // UserStreakInfo is an inner class, so it needs an enclosing
                                // StreakProfileResponse instance to be created.
                                StreakProfileResponse.UserStreakInfo streak = new StreakProfileResponse().new UserStreakInfo();
                                // The loop breaks after its first pass, so only the first ranking
                                // counts. An empty list emits a streak that still holds the
                                // model's default values.
                                for (RankResponse r : response.getRankings()){
                                    streak.bestStreak = r.getStreakBestCount();
                                    streak.currentStreak = r.getStreakCount();
                                    break;
                                }
                                subscriber.onNext(streak);
                                break;
                        }
                    }
                });
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(streak -> view.showStreakInformationUi(streak), throwable -> throwable.printStackTrace());
    }

    public void getConnectionInfo(){
        final ProfileGroupsContract.View view = view();
    }

    /****************** delete contacts ******************/
    void callDeleteContacts(){
        // Runs only for another user's profile, since a user cannot delete themselves as a
        // contact. The friend area shows a loading state until the request completes.
        if (!currentUser.user_id.equals(groupId)){
            final ProfileGroupsContract.View view = view();
            if (view != null){
                view.showFriendStatusUi(R.id.user_details_friend_loading);
            }

            // The repository takes a list of user ids. Here it is a single-element list holding
            // the profile id.
            List<String> usersId = new ArrayList<>();
            usersId.add(groupId);
            subscriptions.add(contactsRepository.callDeleteTag(currentUser.user_id, usersId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(res -> {
                        final ProfileGroupsContract.View view2 = view();
                        if (view2 != null){
                            // On success the profile goes back to the "add friend" state, and the
                            // tag area is emptied because the shared tags went with the contact.
                            view2.showFriendStatusUi(R.id.user_details_add_friend);
                            view2.showTagsStatus(R.id.tags_none);
                        }
                    }, err -> {
                        final ProfileGroupsContract.View view3 = view();
                        if (view3 != null){
                            Toast.makeText(view3.getContext(), view3.getContext().getString(R.string.user_error_delete_contacts), Toast.LENGTH_SHORT).show();
                            // On failure the user gets a toast and the friend controls are
                            // restored, so the action can be tried again.
                            view3.showFriendStatusUi(R.id.user_details_friend_wrapper);
                        }
                    }));
        }
    }

    /**
     * Builds a ReferralModel from the referral children of the group's account. sharesCount is the
     * total invite count, rippleCount is the number of children, every child goes to rippleList,
     * and only level-1 children go to signUpsList. For example, children at levels 1, 2 and 1 give
     * rippleCount 3 and signUpsCount 2. Errors are only printed.
     */
    public void getReferralList(){
        final ProfileGroupsContract.View view = view();
        if (view == null) return;
        Observable.create(new Observable.OnSubscribe<ReferralModel>() {
            @Override
            public void call(final Subscriber<? super ReferralModel> subscriber) {
                // Requests the children of the group's account ("GET_CHILDREN") while acting as
                // that same account.
                AltazoApiHelper.set(view.getContext()).accountId(Long.valueOf(groupId)).accountApi().performReferralList(Long.valueOf(groupId), "GET_CHILDREN", 0, 0, 0, 0, 100, 0, 100, true, new IOnFinished<AccountReferralResponse>() {
                    @Override
                    public void onFinished(AltazoApiCall.Status status, AccountReferralResponse response, AltazoException exc, Object... extraData) {
                        switch (status) {
                            case Valid:
                                List<ReferralUserModel> signUpsList = new ArrayList<>();
                                List<ReferralUserModel> rippleList = new ArrayList<>();
                                final ReferralModel model = new ReferralModel();
                                model.sharesCount = response.getTotalInviteCount();
                                // When the response has no children list, rippleCount and
                                // signUpsCount keep the model's defaults and both lists stay
                                // empty.
                                if (response.getChildren() != null){
                                    model.rippleCount = (long) response.getChildren().size();
                                    if (response.getChildren() != null){
                                        for (AccountReferralElementResponse element : response.getChildren()){
                                            final ReferralUserModel userModel = new ReferralUserModel();
                                            userModel.accountId = element.getAccountId();
                                            userModel.ancestorTotalNumber = element.getAncestorTotalNumber();
                                            userModel.childrenTotalNumber = element.getChildrenTotalNumber();
                                            userModel.contactEmail = element.getContactEmail();
                                            userModel.display = element.getDisplay();
                                            userModel.latitude = element.getLatitude();
                                            userModel.longitude = element.getLongitude();
                                            userModel.levelFromMain = element.getLevelFromMain();
                                            userModel.locationLastUpdated = element.getLocationLastUpdated();
                                            userModel.profileImage = element.getProfileImage();

                                            rippleList.add(userModel);
                                            // Level 1 is a direct sign-up. Deeper levels count
                                            // only toward the ripple.
                                            if (element.getLevelFromMain() == 1){
                                                model.signUpsCount++;
                                                signUpsList.add(userModel);
                                            }
                                        }
                                    }
                                }

                                model.rippleList.addAll(rippleList);
                                model.signUpsList.addAll(signUpsList);

                                // The group's own coordinates become the one entry of sharesList.
                                // loadGroupsSelected calls this method after storing lat and lng,
                                // so the values come from the freshly loaded album.
                                if (lat != null && lng != null){
                                    final ReferralUserModel userModel = new ReferralUserModel();
                                    userModel.latitude = lat;
                                    userModel.longitude = lng;
                                    model.sharesList.add(userModel);
                                }
                                subscriber.onNext(model);
                                break;
                            default:
                                // A non-Valid status is reported through onError, which the
                                // subscriber only prints.
                                subscriber.onError(exc);
                                break;
                        }
                    }
                });
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(referralModel -> view.setupReferralUi(referralModel), throwable -> throwable.printStackTrace());
    }

    /**
     * Returns a new list of the tagsList entries whose type exactly equals the given type. It
     * returns an empty list, never null, when tagsList is null, empty, or has no match.
     */
    private List<Tags> getFilterTags(String type){
        List<Tags> tempList = new ArrayList<>();
        if (tagsList != null && tagsList.size() > 0){
            for (Tags t: tagsList){
                if (t.type.equals(type)){
                    tempList.add(t);
                }
            }
        }
        return tempList;
    }

    /**
     * Removes tags whose category hashkey is "formatted_identity" directly from tagsList. Because
     * tagsList is the response's result list, the response is changed as well.
     */
    private void filterTagsFormatIdentity(){
        Iterator<Tags> iterator = tagsList.iterator();
        while (iterator.hasNext()){
            if (iterator.next().tag_category.hashkey.equals("formatted_identity")){
                iterator.remove();
            }
        }
    }

    /**
     * Remembers the key, then picks what to show. "tag" shows the privateTag list itself, not a
     * copy. Any other key shows the smart tags whose category title equals it, so
     * filterTags("Location") keeps only smart tags in the Location category. The tag container is
     * shown even when the result is empty.
     */
    void filterTags(String keyFilter){
        kindTag = keyFilter;
        List<Tags> tempList = new ArrayList<>();
        if (keyFilter.equals("tag")){
            if (privateTag != null && privateTag.size() > 0){
                tempList = privateTag;
            }
        } else {
            if (smartTag != null && smartTag.size() > 0){
                for (Tags t: smartTag){
                    if (t.tag_category.title.equals(keyFilter)){
                        tempList.add(t);
                    }
                }
            }
        }

        final ProfileGroupsContract.View view = view();
        if (view != null){
            view.showProfileTagList(tempList);
            view.showTagsStatus(R.id.lnTags);
        }
    }

    void loadProfileActivities(boolean firstPage, List<Ownership> ownershipFilters, boolean isAdmin){

        // The guard runs before the page counter moves, so a blocked call does not change
        // currentPage.
        if (isBlocked)
            return;
        final ProfileGroupsContract.View view = view();
        if (view == null) return;

        // Uses the ad frequency from the static white-label settings presenter when one exists,
        // and the class default otherwise.
        WhiteLabelSettingPresenter whiteLabelSettingPresenter = WhiteLabelSettingActivity.whiteLabelSettingPresenter();
        int activityWallAdsFrequency = whiteLabelSettingPresenter != null
                ? whiteLabelSettingPresenter.getActivityWallAdsFrequency()
                : WhiteLabelSettingPresenter.DEFAULT_ACTIVITY_WALL_ADS_FREQUENCY;

        // The counter moves after the view check, so a first page resets to offset 0 and every
        // later call advances one page. The third call after a first page gives currentPage 2 and
        // offset 50.
        IsPullToRefresh(firstPage);
        int maxActivitySize = 25;
        int activitySize = currentPage * maxActivitySize;
        if (firstPage)view.showLoadingProfileActivities();
        List<Ownership> ownerships;
        // A caller-supplied non-empty ownership list is used as given and is not changed.
        if(ownershipFilters!=null&&ownershipFilters.size()!=0) {
            ownerships = ownershipFilters;
        }
        else {
            // no filter given: search public, private and own activities
            ownerships = new ArrayList<>();
            ownerships.add(Ownership.PUBLIC);
            ownerships.add(Ownership.PRIVATE);
            ownerships.add(Ownership.MINE);
        }
        List<String> audienceIds = new ArrayList<>();
        // Both audience id formats are sent, so activities tagged under either group id scheme
        // match. For groupId "42" these are "GroupID-42" and "GroupV2ID-42".
        audienceIds.add(String.format("%s%s", "GroupID-", groupId));
        audienceIds.add(String.format("%s%s", "GroupV2ID-", groupId));
        List<AlbumApiMap> extraMap = new ArrayList<>();
        extraMap.add(AlbumApiMap.ALBUM_LIKES);
        extraMap.add(AlbumApiMap.ALBUM_NOTES);
        extraMap.add(AlbumApiMap.ALBUM_START_DATE);
        extraMap.add(AlbumApiMap.ALBUM_TITLE);
        extraMap.add(AlbumApiMap.ALBUM_TYPE);
        // Runs as the signed-in account and asks for permission and favorite flags on each album.
        // Results are sorted by start date and paged by activitySize and maxActivitySize.
        AltazoApiHelper.set(view.getContext())
                .accountId(UserDBEntity.loggedInId())
                .addParam("includePermissions", true)
                .addParam("includeFavorite", true)
                .albumApi().performSearchAlbums(
                        null, null, null, null, ownerships, audienceIds, null, null, AlbumApiMap.ALBUM_START_DATE, true, activitySize, maxActivitySize, null, null, null, null, null, 1, 1, 1, 1, SearchIndexMode.CLOUDINDEX, null, null, null, null, null, null, null,
                        null, null, null, null, new IOnFinished<AlbumFullSearchResponse>() {
                            @Override
                            public void onFinished(AltazoApiCall.Status status, AlbumFullSearchResponse response, AltazoException exc, Object... extraData) {
                                switch (status) {
                                    case Valid:
                                        List<ActivityItem> items = AltazoProxy.toActivityItemListFromFull(response.getItems());
                                        // This local copy shadows the field and is read through
                                        // the getter before the field is cleared below.
                                        ActivityItem newlyCreatedPostActivityItem = getNewlyCreatedPostActivityItem();
                                        // make sure a newly created post is displayed
                                        // even if the search did not return it
                                        if (newlyCreatedPostActivityItem != null){
                                            // Puts the locally created post at the top when the
                                            // search result does not yet contain an activity with
                                            // its id.
                                            if (!isNewlyCreatedPostInList(newlyCreatedPostActivityItem, items)) {
                                                items.add(0, newlyCreatedPostActivityItem);
                                            }
                                        }
                                        // Cleared after every successful response, whether or not
                                        // the post was inserted, so it is added at most once.
                                        setNewlyCreatedPostActivityItem(null);

                                        // Admins get the feed without ad cards.
                                        if (!isAdmin) {
                                            insertAds(items, activityWallAdsFrequency);
                                        }
                                        view.showProfileActivities(items, firstPage, response.hasMoreResults());
                                        break;
                                    default:
                                        // A non-Valid status passes the exception to the view. It
                                        // may be null when the API reports no exception.
                                        view.showErrorProfileActivities(exc);
                                }
                            }
                        });
    }

    /**
     * Returns true when there is nothing to insert, or when an item with the same activityId is
     * present. For example, a post with id "a7" in a list holding ids "a3" and "a7" returns true,
     * and in an empty or null list it returns false. Null entries in the list are skipped.
     */
    private boolean isNewlyCreatedPostInList(ActivityItem newlyCreatedPostActivityItem, List<ActivityItem> items) {
        // a missing post counts as already in the list
        if (newlyCreatedPostActivityItem == null){
            return true;
        }

        // a null list is treated as empty
        if (items == null){
            items = Arrays.asList(new ActivityItem[0]);
        }

        for (ActivityItem item : items) {
            if (item != null && newlyCreatedPostActivityItem.activityId.equals(item.activityId)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Inserts one shared ad ActivityItem, as the same object at each position, roughly once per
     * window of activityWallAdsFrequency items. Lists of two or fewer items are left unchanged.
     */
    private void insertAds(List<ActivityItem> items, int activityWallAdsFrequency) {
        if (items == null) {
            return;
        }

        int itemsSize = items.size();
        if (itemsSize <= 2) {
            return;
        }

        ActivityItem adActivityItem = new ActivityItem();
        adActivityItem.cardSize = "ad";

        // always make the 'ad' item is below the first two item
        int beginIndex = 1;
        // Worked example with 10 items and frequency 4. The first window has beginIndex 1 and
        // places the ad at index 2 to 4. The next window starts at beginIndex 6 and places it at
        // index 7 to 9. At beginIndex 11, min is 1, nextInt(0) throws, and the catch ends the
        // loop.
        while(beginIndex < itemsSize) {
            int remaining = itemsSize - beginIndex;
            if (remaining <= 0) {
                return;
            }

            try {
                int min = Math.min(remaining, activityWallAdsFrequency);
                // nextInt(min - 1) yields 0 to min-2, so the index falls between beginIndex+1 and
                // beginIndex+min-1. With frequency 1 the offset is fixed at beginIndex+1.
                // Random.nextInt needs a positive bound, so min of 1 or less with a frequency
                // other than 1 throws.
                int randomIndex = (activityWallAdsFrequency == 1 ? 0 : new Random().nextInt(min - 1)) + 1 + beginIndex;
                // The ad is never placed at the very end of the list. When the drawn index is too
                // far back, that window gets no ad.
                if (randomIndex < itemsSize - 1) {
                    items.add(randomIndex, adActivityItem);
                }
                // The next window starts past this window plus the slot an ad may have taken.
                // itemsSize is re-read because an insertion grows the list.
                beginIndex = beginIndex + activityWallAdsFrequency + 1;
                itemsSize = items.size();
            } catch (Exception e) {
                Log.e("HomePresenter", "Exception Caught: ", e);
                return;
            }
        }
    }

    /**
     * Despite its name, this only moves the paging counter. true resets currentPage to 0 for a
     * fresh first page, and false advances it by one.
     */
    private void IsPullToRefresh(boolean virtual_office) {
        if (virtual_office){
            currentPage = 0;
        }else{
            currentPage++;
        }
    }

    void getStreakProfile(){
        final ProfileGroupsContract.View view = view();
    }

    void getActionStats(){
        final ProfileGroupsContract.View view = view();
    }


    /**
     * Opens the one-to-one chat with the given user, passing no context. A null user does nothing.
     */
    public void checkExistRoom(UserEntity userEntity) {
        if(userEntity!=null){
            ChatManagerV3.getInstance().openOneToOneChat(null, userEntity);
        }
    }

    /**
     * Checks that a channel post and its channel are both published and visible before navigating.
     * Both ids must be numeric strings, because they are parsed with Long.parseLong. A 404 error
     * is treated as unpublished content, and other failures show a generic error toast.
     */
    void checkChannelsPublished(String channelId, String channelTitle, String channelPostId){
        final ProfileGroupsContract.View view = view();
        if (view == null){
            return;
        }

        List<Long> albumIds = new ArrayList<>();
        albumIds.add(Long.parseLong(channelId));
        albumIds.add(Long.parseLong(channelPostId));
        // One search fetches both albums by id from the RDS index, with the page size set to the
        // number of ids, 2.
        AltazoApiHelper.set(view.getContext())
                .accountId(UserDBEntity.loggedInId()).albumApi().performSearchAlbums(
                        null, null, albumIds, null, Collections.singletonList(Ownership.ALL), null, null, null, AlbumApiMap.ALBUM_ID, null, 0, albumIds.size(), null, null, null, null, null, null, null, null, 1, SearchIndexMode.RDS, false, null, null, null, null, null, null,
                        null, null, null, null, new IOnFinished<AlbumFullSearchResponse>() {
                            @Override
                            public void onFinished(AltazoApiCall.Status status, AlbumFullSearchResponse response, AltazoException exc, Object... extraData) {
                                if (status == AltazoApiCall.Status.Valid) {
                                    ChannelDetail channelDetail = null;
                                    Post2 post2 = null;
                                    // Each result is matched to the channel or the post by its
                                    // album id. The two are then combined into one PostDetail for
                                    // the visibility check.
                                    for (AlbumFullResponse albumFullResponse : response.getItems()) {
                                        if (albumFullResponse.getAlbumId().equals(Long.parseLong(channelId))) {
                                            channelDetail = AltazoProxy.toChannelDetail(albumFullResponse, null, false);
                                        }else if (albumFullResponse.getAlbumId().equals(Long.parseLong(channelPostId))) {
                                            post2 = AltazoProxy.toChannelPost(albumFullResponse, channelId, false);
                                        }
                                    }

                                    PostDetail postDetail = AltazoProxy.toChannelPostDetail(channelDetail ,post2, null);
                                    // Navigation needs all four flags: the post is published and
                                    // visible, and its channel is published and visible. Any false
                                    // flag shows the unpublished message.
                                    if (postDetail.is_published && postDetail.visibility_show && postDetail.channel.is_published && postDetail.channel.visibility_show) {
                                        view.goToChannels(channelId, channelTitle, channelPostId);
                                    } else {
                                        view.showUnPublished();
                                    }
                                } else if (exc != null && exc.getMessage() != null && exc.getMessage().contains("404")) {
                                    view.showUnPublished();
                                } else {
                                    Toast.makeText(view.getContext(), view.getContext().getString(R.string.msg_common_error), Toast.LENGTH_SHORT).show();
                                }
                            }
                        });
    }

    /**
     * Navigates to a training post only when the post, its level and its tier are each published
     * and visible. Only the first returned item is checked. The view is captured once, when the
     * call is made, and reused in both callbacks.
     */
    void checkTrainingPublished(String trainingTrackId, String trainingLevelId, String trainingLevelTitle, String trainingPostId) {
        final ProfileGroupsContract.View view = view();
        subscriptions.add(trainingRepository.getTrainingPostDetail(trainingTrackId, trainingLevelId, trainingPostId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(res -> {
                    if (view != null) {
                        if (res.get(0).is_published && res.get(0).visibility_show && res.get(0).level.is_published && res.get(0).level.visibility_show && res.get(0).tier.is_published && res.get(0).tier.visibility_show) {
                            view.goToTraining(trainingTrackId, trainingLevelId, trainingLevelTitle, trainingPostId);
                        } else {
                            view.showUnPublished();
                        }
                    }
                }, err -> {
                    if (view != null) {
                        Toast.makeText(view.getContext(), view.getContext().getString(R.string.msg_common_error), Toast.LENGTH_SHORT).show();
                    }
                }));

    }

    /**
     * The view's context must be an Activity, because it is cast to get the launch intent that
     * FileUtils.clearIntent works on.
     */
    void clearIntent(){
        final ProfileGroupsContract.View view = view();
        if (view != null){
            FileUtils.clearIntent(((Activity) view.getContext()).getIntent());
        }
    }

    /**
     * Reads the boolean "is_tag_profile" extra from the activity's launch intent. It returns false
     * when there is no view, no extras, or no such key.
     */
    public boolean isTag(){
        final ProfileGroupsContract.View view = view();
        if (view != null){
            Bundle bundle = ((Activity) view.getContext()).getIntent().getExtras();
            if (bundle != null && bundle.containsKey("is_tag_profile")){
                return bundle.getBoolean("is_tag_profile");
            }
        }
        return false;
    }

    /**
     * Applies a tag list returned from another screen under "arg_tag_obj". A non-empty list adds
     * each tag not already in tagsList, using equals. An empty list removes every "tag"-type
     * entry, which treats it as all private tags being cleared. A null list changes nothing.
     */
    public void getIntentData(Intent data){
        final ProfileGroupsContract.View view = view();
        if (view != null){
            Bundle bundle = data.getExtras();
            if (bundle != null && bundle.containsKey("arg_tag_obj")){
                List<Tags> tagsUnwrap = Parcels.unwrap(bundle.getParcelable("arg_tag_obj"));
                if (tagsUnwrap != null){
                    if (tagsUnwrap.size() > 0){
                        for (Tags t: tagsUnwrap){
                            if (!tagsList.contains(t)){
                                tagsList.add(t);
                            }
                        }
                    } else {
                        Iterator<Tags> iterator = tagsList.iterator();
                        while (iterator.hasNext()){
                            if (iterator.next().type.equals("tag")){
                                iterator.remove();
                            }
                        }
                    }

                    view.showProfileTagList(tagsList, kindTag);
                }
            }
        }
    }

    /**
     * Deactivates the account whose id is groupId. It shows progress until the call completes, and
     * reports failure through the same deleteUserError callback that deleteUser uses.
     */
    void deactivateUser(){
        final ProfileGroupsContract.View view = view();
        if (view != null){
            view.showProgressBar();
        }

        subscriptions.add(userSecurityRepository.deactivateUser(groupId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(res -> {
            if (view != null){
                view.deactivatedUser();
                view.hideProgressBar();
            }
        }, err -> {
            if (view != null){
                view.hideProgressBar();
                view.deleteUserError();
            }
        }));
    }

    /**
     * Deletes the account whose id is groupId. The progress bar is hidden on both outcomes, and
     * the view captured at call time receives the results.
     */
    void deleteUser(){
        final ProfileGroupsContract.View view = view();
        if (view != null){
            view.showProgressBar();
        }

        subscriptions.add(userSecurityRepository.deleteUser(groupId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(res -> {
            if (view != null){
                view.deletedUser();
                view.hideProgressBar();
            }
        }, err -> {
            if (view != null){
                view.hideProgressBar();
                view.deleteUserError();
            }
        }));
    }

    /**
     * Searches the signed-in account's permissions on this group's album and reports admin true at
     * the first entry for that account that is an admin. A non-Valid status, no matching entry, or
     * a matching entry that is not an admin all report false.
     */
    void getAdminStatus(){
        final ProfileGroupsContract.View view = view();
        if (view == null) return;
        AltazoApiHelper.set(view.getContext())
                .accountId(UserDBEntity.loggedInId()).userPermissionsApi().search(UserDBEntity.loggedInId(), PermissionableType.ALBUM, Long.parseLong(groupId), null, 0, 100, true, null,
                        new IOnFinished<UserPermissionsSearchResponse>() {
                            @Override
                            public void onFinished(AltazoApiCall.Status status, UserPermissionsSearchResponse response, AltazoException exc, Object... extraData) {
                                if (status == AltazoApiCall.Status.Valid) {
                                    for (UserPermissionsResponse permissionsResponse : response.getItems()) {
                                        // Only entries whose connection account is the signed-in
                                        // account count. Admin rights of other accounts in the
                                        // result are ignored.
                                        if (permissionsResponse.getConnection().getConnectionAccountId().equals(UserDBEntity.loggedInId())) {
                                            if (permissionsResponse.isAdmin()) {
                                                view.setIsAdmin(true);
                                                return;
                                            }
                                        }
                                    }
                                }
                                view.setIsAdmin(false);
                            }
                        });
    }

    /**
     * Works like getAdminStatus but reads the pending flag. It reports true for a pending
     * membership request by the signed-in account, and false otherwise or when the request fails.
     */
    void getPendingStatus(){
        final ProfileGroupsContract.View view = view();
        if (view == null) return;
        AltazoApiHelper.set(view.getContext())
                .accountId(UserDBEntity.loggedInId()).userPermissionsApi().search(UserDBEntity.loggedInId(), PermissionableType.ALBUM, Long.parseLong(groupId), null, 0, 100, true, null,
                        new IOnFinished<UserPermissionsSearchResponse>() {
                            @Override
                            public void onFinished(AltazoApiCall.Status status, UserPermissionsSearchResponse response, AltazoException exc, Object... extraData) {
                                if (status == AltazoApiCall.Status.Valid) {
                                    for (UserPermissionsResponse permissionsResponse : response.getItems()) {
                                        if (permissionsResponse.getConnection().getConnectionAccountId().equals(UserDBEntity.loggedInId())) {
                                            if (permissionsResponse.isPending()) {
                                                view.setIsPending(true);
                                                return;
                                            }
                                        }
                                    }
                                }
                                view.setIsPending(false);
                            }
                        });
    }

    /**
     * Loads the group album as the signed-in user, with permissions and a connection preview of
     * 400. A Valid result fills the cached fields and the view. An Invalid result can retry as the
     * executive account when shouldFallback is true. Other statuses are only logged, and the
     * progress bar is hidden in every case.
     */
    void loadGroupsSelected(final boolean shouldFallback) {
        final ProfileGroupsContract.View view = view();
        if (view == null) return;
        view.showProgressBar();
        AltazoApiHelper.set(view.getContext())
                .addParam("connectionPreviewSize", 400)
                .addParam("includePermissions", true)
                .accountId(UserDBEntity.loggedInId())
                .albumApi().performGetAlbum(Long.parseLong(groupId), new IOnFinished<AlbumFullResponse>() {
                    @Override
                    public void onFinished(AltazoApiCall.Status status, AlbumFullResponse group, AltazoException exc, Object... extraData) {
                        switch (status){
                            case Valid:
                                // The album owner becomes userEntity. The chat, planet-access and
                                // world-access methods rely on it, so they need a prior successful
                                // load.
                                userEntity = AltazoProxy.toUserEntity(group.getOwner());
                                groupMetaData = AltazoProxy.toGroupMetaData(group.getMetaData(), group.getAlbumId());
                                if (groupMetaData != null) {
                                    view.setUpWidgets(groupMetaData);
                                }else{
                                    view.hideWidgets();
                                }

                                // Coordinates are replaced only when both are present. Otherwise
                                // lat and lng keep their earlier values.
                                if (group.getLatitude() != null && group.getLongitude() != null){
                                    lat = group.getLatitude();
                                    lng = group.getLongitude();
                                }
                                // The group must be stored before getAcceptedMemberCount and the
                                // view callbacks run, because the show* queries the view calls
                                // back into read this field.
                                ProfileGroupsPresenter.this.group = group;
                                view.setCurrentGroup(group);
                                view.setupGroupsSelected(group);
                                getAcceptedMemberCount(group);
                                // Runs after lat and lng are set, so the referral shares entry
                                // uses this group's coordinates.
                                getReferralList();
                                // Shows the group info with the old member count first.
                                // getAcceptedMemberCount shows it again once the count arrives.
                                view.showGroupsInformationUi(group);

                                // accepted members get the group's audience id added to their account
                                if(group.isAlbumMember() && groupMetaData != null && !group.isPendingAlbumMember()){
                                    addGroupAudienceIdToMyAccount(UserDBEntity.loggedInId(), groupMetaData);
                                }

                                // A pending flag on the album settles the question. Otherwise a
                                // permission search confirms the pending state.
                                if (group.isPendingAlbumMember()){
                                    view.setIsPending(true);
                                }else{
                                    getPendingStatus();
                                }

                                break;
                            case Invalid:
                                // joinToGroup reloads with shouldFallback false, so a failed
                                // reload after joining does not switch to the executive-account
                                // view.
                                if (shouldFallback) {
                                    loadGroupsSelectedAsParentMemberFallback();
                                }
                                break;
                            default:
                                if (exc != null){
                                    exc.printStackTrace();
                                    Timber.e("User profile Error : %s", exc.getMessage());
                                }else{
                                    Timber.e("User profile Error");
                                }
                                break;
                        }
                        view.hideProgressBar();
                    }
                });
    }

    /**
     * Counts the album's permission connections. Only getCountTotal is read, plus one for the
     * owner, so a total of 12 gives 13. The group info is then redrawn. A failed request leaves
     * the previous count in place.
     */
    private void getAcceptedMemberCount(AlbumFullResponse group) {
        ProfileGroupsContract.View view = view();
        AltazoApiHelper.noContext()
                .accountId(UserDBEntity.loggedInId())
                .userPermissionsApi().search(null, PermissionableType.ALBUM, group.getAlbumId(), null, 0, 1, null, false, (status, response, exception, userData) -> {
                    if (AltazoApiCall.Status.Valid.equals(status)) {
                        acceptedMemberCount = response.getCountTotal() + /*owner of group*/1L;
                        view.showGroupsInformationUi(group);
                        view.requestUiUpdate();
                    }
                });
    }

    /**
     * Adds the group's album audience id to the given account so the account belongs to the
     * group's audience. Success and failure are only logged.
     */
    private void addGroupAudienceIdToMyAccount(Long accountId, GroupMetaData groupMetaData){
        final ProfileGroupsContract.View view = view();
        if (view == null) return;
        AltazoApiHelper.noContext()
                .accountId(accountId)
                .addParam("audienceIdsToAdd", groupMetaData.getAlbumAudienceId())
                .accountApi().performUpdateAccount()
                .execute((status, responses, exc, userData) -> {
                        if(AltazoApiCall.Status.Valid.equals(status)){
                            Log.d("tag","Group Audience Successfully added!");
                        }else{
                            Log.d("tag","Group Audience Unsuccessfully added =(! ");
                        }
                });
    }

    /**
     * Loads the same album while acting as the executive account. This is used when the signed-in
     * user cannot read it directly. The result is shown as a non-member view and skips the member
     * count, the audience update and the pending checks.
     */
    void loadGroupsSelectedAsParentMemberFallback() {
        final ProfileGroupsContract.View view = view();
        if (view == null) return;
        view.showProgressBar();
        AltazoApiHelper.set(view.getContext())
                .addParam("connectionPreviewSize", 400)
                .accountId(AltazoManager.getExecutiveAccountId())
                .albumApi().performGetAlbum(Long.parseLong(groupId), new IOnFinished<AlbumFullResponse>() {
                    @Override
                    public void onFinished(AltazoApiCall.Status status, AlbumFullResponse group, AltazoException exc, Object... extraData) {
                        switch (status){
                            case Valid:
                                // make sure we marked this user as not a member of the group
                                group.setAlbumMember(false);

                                userEntity = AltazoProxy.toUserEntity(group.getOwner());
                                groupMetaData = AltazoProxy.toGroupMetaData(group.getMetaData(), group.getAlbumId());
                                if (groupMetaData != null) {
                                    view.setUpWidgets(groupMetaData);
                                }else{
                                    view.hideWidgets();
                                }

                                if (group.getLatitude() != null && group.getLongitude() != null){
                                    lat = group.getLatitude();
                                    lng = group.getLongitude();
                                }
                                // Stored like a normal load, so the show* queries work. Because
                                // the membership flag was cleared above, they only pass for a
                                // logged-in admin or through isAlbumAdmin.
                                ProfileGroupsPresenter.this.group = group;
                                view.setCurrentGroup(group);
                                view.setupGroupsSelected(group);
                                getReferralList();
                                view.showGroupsInformationUi(group);

                                break;
                            default:
                                if (exc != null){
                                    exc.printStackTrace();
                                    Timber.e("User profile Error : %s", exc.getMessage());
                                }else{
                                    Timber.e("User profile Error");
                                }
                                break;
                        }
                        view.hideProgressBar();
                    }
                });
    }

    /**
     * Deletes the activity album given by activityId as the signed-in account. Success calls
     * deletedActivity and any other status calls showErrorDeleteActivity. The activityId must be
     * numeric.
     */
    public void deleteActivity(String groupId, String activityId){
        final ProfileGroupsContract.View view = view();
        if (view == null) return;
        Observable.create(new Observable.OnSubscribe<Long>() {
            @Override
            public void call(Subscriber<? super Long> subscriber) {
                AltazoApiHelper.set(view.getContext())
                        .accountId(UserDBEntity.loggedInId())
                        .albumApi().performDeleteAlbum(Long.parseLong(activityId), (status, response, exc, extraData) -> {
                                switch (status){
                                    case Valid:
                                        subscriber.onNext(Long.parseLong(activityId));
                                        break;
                                    default:
                                        subscriber.onError(exc);
                                        break;
                                }
                        });
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(response -> {
            view.deletedActivity();
        }, throwable -> {
            view.showErrorDeleteActivity();
            throwable.printStackTrace();
        });
    }

    /**
     * Grants admin access on the owner's planet to the loaded owner. userEntity must already be
     * set by a successful group load. Success reports true to the view.
     */
    void giveAccessToPlanet(){
        final ProfileGroupsContract.View view = view();
        if (view != null){
            view.showProgressBar();
        }
        subscriptions.add(userSecurityRepository.giveAdminAccessToPlanet(userEntity.planet_id, userEntity.user_id).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(res -> {
            Timber.e("User profile Succes : ");
            if (view != null){
                view.hideProgressBar();
                view.userAdminPlanet(true);
            }
        }, err -> {
            Timber.e("User profile Error : " + err.getMessage());
            if (view != null){
                view.hideProgressBar();
                view.giveOrRemoveAccessError();
            }
        }));
    }

    /**
     * Revokes the owner's planet admin access and reports false on success. Like the grant, it
     * needs the owner loaded into userEntity.
     */
    void revokeAccessToPlanet(){
        final ProfileGroupsContract.View view = view();
        if (view != null){
            view.showProgressBar();
        }
        subscriptions.add(userSecurityRepository.revokeAdminAccessToPlanet(userEntity.planet_id, userEntity.user_id).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(res -> {
            Timber.e("User profile Succes : ");
            if (view != null){
                view.hideProgressBar();
                view.userAdminPlanet(false);
            }
        }, err -> {
            Timber.e("User profile Error : " + err.getMessage());
            if (view != null){
                view.hideProgressBar();
                view.giveOrRemoveAccessError();
            }
        }));
    }

    /**
     * Grants admin access on the owner's world, with the same flow and error handling as the
     * planet grant. Success reports true through userAdminWorld.
     */
    void giveAccessToWorld(){
        final ProfileGroupsContract.View view = view();
        if (view != null){
            view.showProgressBar();
        }
        subscriptions.add(userSecurityRepository.giveAdminAccessToWorld(userEntity.world_id, userEntity.user_id).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(res -> {
            Timber.e("User profile Succes : ");
            if (view != null){
                view.hideProgressBar();
                view.userAdminWorld(true);
            }
        }, err -> {
            Timber.e("User profile Error : " + err.getMessage());
            if (view != null){
                view.hideProgressBar();
                view.giveOrRemoveAccessError();
            }
        }));
    }

    /**
     * Revokes the owner's world admin access and reports false through userAdminWorld on success.
     * Failures use the shared giveOrRemoveAccessError callback.
     */
    void revokeAccessToWorld(){
        final ProfileGroupsContract.View view = view();
        if (view != null){
            view.showProgressBar();
        }
        subscriptions.add(userSecurityRepository.revokeAdminAccessToWorld(userEntity.world_id, userEntity.user_id).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(res -> {
            Timber.e("User profile Succes : ");
            if (view != null){
                view.hideProgressBar();
                view.userAdminWorld(false);
            }
        }, err -> {
            Timber.e("User profile Error : " + err.getMessage());
            if (view != null){
                view.hideProgressBar();
                view.giveOrRemoveAccessError();
            }
        }));
    }

    /**
     * Opens a chat with the group owner from the last load. The view's context is passed only when
     * it is an Activity, and null is passed otherwise.
     */
    public void openOneToOneChat(){
        final ProfileGroupsContract.View view = view();
        if( view == null ) return;
        if(view.getContext() instanceof Activity){
            ChatManagerV3.getInstance().openOneToOneChat(view.getContext(), userEntity);
        } else {
            ChatManagerV3.getInstance().openOneToOneChat(null, userEntity);
        }
    }

    /**
     * Adds the signed-in account to the album's permissions while acting as accountId, as a
     * request when isSubmit is true. Success reloads the group without fallback. An Invalid result
     * is retried once as the executive account. accountId must be non-null, because it is compared
     * with equals.
     */
    public void joinToGroup(Long albumId, boolean isSubmit, Long accountId) {
        final ProfileGroupsContract.View view = view();
        if( view == null ) return;
        List<Long> accountsIds = new ArrayList<>();
        accountsIds.add(UserDBEntity.loggedInId());
        AltazoApiHelper.set(view.getContext())
                .accountId(accountId)
                .userPermissionsApi().performAddConnectionsToPermissionable(PermissionableType.ALBUM, albumId, true, true, false, true, false, false, accountsIds, isSubmit, (status, response, exc, extraData) -> {
                        if (status == AltazoApiCall.Status.Valid) {
                            if (isSubmit) {
                                ToastHelp.textShort(R.string.group_join_request_sent);
                            }
                            loadGroupsSelected(false);
                        } else if(status == AltazoApiCall.Status.Invalid){
                            // retry once as the executive account before giving up
                            if(AltazoManager.getExecutiveAccountId() != null && !accountId.equals(AltazoManager.getExecutiveAccountId())) {
                                joinToGroup(albumId, isSubmit, AltazoManager.getExecutiveAccountId());
                            } else {
                                ToastHelp.textShort(R.string.failed_to_join_or_request_to_join_group);
                            }
                        }
                });
    }

    /**
     * Loads the achievement flat file and, for each clicked hashkey, collects the matching tasks
     * from every achievement. It then opens the camera module with cloned task types and resets
     * the shared task-update repository. A null or empty key list does nothing.
     */
    public void updateTasks(List<String> hashkeys) {
        if (hashkeys == null || hashkeys.isEmpty()){
            return;
        }
        final ProfileGroupsContract.View view = view();
        AltazoManager.getInstance().getAchievementFlatFile(new IOnFinished<AchievementSearchResponse>() {
            @Override
            public void onFinished(AltazoApiCall.Status status, AchievementSearchResponse response, AltazoException exc, Object... extraData) {
                if (status != AltazoApiCall.Status.Valid) {
                    return;
                }
                List<Category.Task> tasksItem = new ArrayList<>();
                List<Category.Task> taskTypes = new ArrayList<>();
                List<String> rankTypes = new ArrayList<>();
                List<TaskTypeResponse> subtasksClone = new ArrayList<>();
                Category ruleCategory = null;

                for (String clickedHashkey : hashkeys){
                    for (AchievementResponse achievementAltazo : response.getItems()) {
                        // Each achievement is converted again for every hashkey. ruleCategory ends
                        // up as the category of the last match, so it stays null when nothing
                        // matches.
                        Category ruleTemp = AltazoProxy.achievementToCategory(achievementAltazo, true);
                        for (Category.Task parentTemp : ruleTemp.tasks) {
                            if (parentTemp.hashkey.equals(clickedHashkey)) {
                                tasksItem.add(parentTemp);

                                TaskTypeResponse taskTypeItem = new TaskTypeResponse();
                                taskTypeItem.cloneFromTask(parentTemp);
                                subtasksClone.add(taskTypeItem);

                                rankTypes.add(achievementAltazo.getRankType());
                                ruleCategory = ruleTemp;
                            }
                        }
                    }
                }

                // The parent task is read from the singleton before the clearing below, which
                // would otherwise leave it null.
                TaskTypeResponse taskTypeResponse = AltazoProxy.categoryTaskToTaskTypeResponse(ActionTasksUpdateRepository.getInstance().getParentTask());

                if (view != null) {
                    view.showCameraModule(taskTypeResponse, ruleCategory, subtasksClone, 0);
                }

                // Clears the singleton's task list, root counts, clicked subtasks and parent task
                // after the camera module has been given its data, so the next selection starts
                // empty.
                ActionTasksUpdateRepository.getInstance().getTaskList().clear();
                ActionTasksUpdateRepository.getInstance().getRootTaskCount().clear();
                ActionTasksUpdateRepository.getInstance().getClickedSubtasks().clear();
                ActionTasksUpdateRepository.getInstance().setParentTask(null);
            }
        });
    }

    public void updateURLTasks(List<String> hashkeys) {
        if (hashkeys == null || hashkeys.isEmpty()){
            return;
        }
        final ProfileGroupsContract.View view = view();
    }

    /**
     * Pages the activity feed in one of two modes. Stacked mode follows the server's pagination
     * identifier. Otherwise offset paging stops once hasMoreResults is false. The ownerships list
     * must be non-null and mutable, because an empty one is filled in place.
     */
    void loadActivities(boolean firstPage, List<Integer> listAudienceSelected, String isClientOwner, List<Ownership> ownerships){

        // The counter moves before the view check, so a call without a view still advances
        // currentPage. This counter is shared with loadProfileActivities.
        IsPullToRefresh(firstPage);
        final ProfileGroupsContract.View view = view();
        if (view == null) return;
        int maxActivitySize = 25;
        boolean isStacked = view.isStackedEnabled();
        int activitySize = currentPage * maxActivitySize;
        if (firstPage) {
            view.showLoadingActivitiesUi();
            // On a first page the stacked setting is read again after the loading UI appears, and
            // that later value is the one used.
            isStacked = view.isStackedEnabled();
        }

        if (isStacked) {
            // Offset 0 means a first page, so the old cursor is dropped. A later page with no
            // cursor means the feed has ended.
            if (activitySize == 0) {
                paginationIdentifier = null;
            } else if (TextUtils.isEmpty(paginationIdentifier)) {
                LogCat.d("HomePresenter", "Reached the end of the feed due to pagination identifier being null. Not loading more results.");
                view.hideActivitiesUi(false);
                return;
            }
        } else {
            // Non-stacked example: the second call has offset 25 and stops here when the previous
            // response reported no more results.
            if (activitySize != 0 && !hasMoreResults) {
                LogCat.d("HomePresenter", "Reached the end of the feed due to hasMoreResults being false. Not loading more results.");
                view.hideActivitiesUi(false);
                return;
            }
        }

        // An empty filter is turned into PUBLIC plus MINE inside the caller's own list.
        if (ownerships.size() == 0) {
            ownerships.add(Ownership.PUBLIC);
            ownerships.add(Ownership.MINE);
        }

        List<String> albumTypes = new ArrayList<>();
        albumTypes.add("activity");
        albumTypes.add("activity-v2");
        // isStacked is reassigned above, so the callback needs this effectively final copy.
        final boolean stackedEnabled = isStacked;
        AltazoApiHelper.set(view.getContext())
                .accountId(UserDBEntity.loggedInId())
                .albumApi().performSearchAlbums(
                        null, null, null, null, ownerships, albumTypes, null, null, AlbumApiMap.ALBUM_START_DATE, true,
                        (isStacked ? null : activitySize), (isStacked ? null : maxActivitySize), null, null, null, null, null, null, null, 4, 100, null,
                        isStacked, null, (isStacked ? maxActivitySize : null), (isStacked ? paginationIdentifier : null), null, null, null, null, null, null, null,
                        new IOnFinished<AlbumFullSearchResponse>() {
                            @Override
                            public void onFinished(AltazoApiCall.Status status, AlbumFullSearchResponse response, AltazoException exc, Object... extraData) {
                                switch (status) {
                                    case Valid:
                                        List<ActivityItem> items;
                                        if (stackedEnabled) {
                                            // Each mode saves only its own continuation state for
                                            // the next call.
                                            paginationIdentifier = response.getPaginationIdentifier();
                                        } else {
                                            hasMoreResults = response.hasMoreResults();
                                        }

                                        if (view != null) {
                                            items = AltazoProxy.toActivityItemListFromFull(response.getItems());
                                            view.showActivitiesUi(items, firstPage, stackedEnabled);
                                            view.hideLoading();
                                        }
                                        break;
                                    default:
                                        if (view != null) {
                                            view.showErrorActivitiesUi(exc);
                                            view.hideActivitiesUi(false);
                                        }
                                        if (exc != null) {
                                            exc.printStackTrace();
                                        }
                                        break;
                                }
                            }
                        });
    }

    /**
     * Counts the EVENT offers in the group's audience near the location, sorted by distance, while
     * acting as the group owner. It does nothing when there is no view or no metadata yet. Only
     * the count is used, and it drives showEventsButton through hasEventsCount.
     */
    public void searchForEventsNearby(final String searchQuery,
                                      final Location location,
                                      final Double radius) {

        final ProfileGroupsContract.View view = view();

        if (view == null) return;

        // Init a search on the group audience id

        if (groupMetaData == null) return;

        groupMetaData.getGroupCategoryId();
        // The search is scoped to the group through its album audience id, sent as
        // offerAudienceIds.
        final Long categoryAudienceId = groupMetaData.getAlbumAudienceId();

        AltazoApiHelper.set(view.getContext(), "events_search")
                .displayUi(true)
                .displayErrorUi(false)
                .accountId(view.getGroupOwnerId())
                .addParam("offerAudienceIds", categoryAudienceId)
                .offerApi()
                .performSearchOffers(location, radius, searchQuery,
                        null, null, Arrays.asList(OfferType.EVENT),
                        null, SortFilter.DISTANCE, null, null,
                        null, null, true, 0, 1, new IOnFinished<OfferListResponse>() {
                            @Override
                            public void onFinished(AltazoApiCall.Status status, OfferListResponse response, AltazoException exc, Object... extraData) {
                                // The count is reset to 0 first, so a failed search leaves no
                                // events and hides the events button.
                                ProfileGroupsPresenter.this.setEventCount(0L);
                                switch (status) {
                                    case Valid:
                                        ProfileGroupsPresenter.this.setEventCount(response.getCountTotal());
                                        view.updateEventsCount(ProfileGroupsPresenter.this.eventCount);
                                        break;
                                    default:
                                        view.updateEventsCount(ProfileGroupsPresenter.this.getEventCount());
                                        if (response != null){
                                            ToastHelp.showServerMessage(response.getMessage());
                                        }
                                        if (exc != null){
                                            ToastHelp.showServerMessage(exc.getMessage());
                                        }
                                }
                            }
                        });

    }

    /**
     * Rebuilds the metadata from the stored album and returns its non-null actions, or an empty
     * list when actions are disabled. The group must already be loaded.
     */
    public List<ActionsModel> getActions() {
        final GroupMetaData groupMetaData = AltazoProxy.toGroupMetaData(group.getMetaData(), group.getAlbumId());
        List<ActionsModel> actions = new LinkedList<>();
        if (groupMetaData.getSettings().getActions().isEnabled()) {
            List<ActionsModel> rtn = groupMetaData.getSettings().getActions().getSettings().getAllNonNullActions();
            if (rtn.size() > 0) {
                actions.addAll(rtn);
            }
        }
        return actions;
    }

    /**
     * True for album members and album admins, and for an app-level admin even when no group is
     * loaded.
     */
    @Override
    public boolean showMembersButton() {
        boolean isMember = group != null && (group.isAlbumMember() || group.isAlbumAdmin());
        return isMember || UserDBEntity.loggedInAdmin();
    }

    /**
     * Needs membership or app admin rights, post enabled in the group metadata, and the
     * white-label disable flag false. For example, a member of a group whose metadata disables
     * posting gets false.
     */
    @Override
    public boolean showPostButton() {
        boolean isMember = group != null && (group.isAlbumMember() || group.isAlbumAdmin());
        // membership status
        boolean isMaybeOk = isMember || UserDBEntity.loggedInAdmin();

        boolean isEnabled= false;
        if (groupMetaData != null) {
            isEnabled = groupMetaData.isPostEnabled();
        }

        return isMaybeOk && isEnabled && !getGroupsPostButtonDisabled();
    }

    /**
     * Needs membership or app admin rights and chat enabled in the group metadata. Without loaded
     * metadata the answer is false.
     */
    @Override
    public boolean showChatButton() {
        boolean isMember = group != null && (group.isAlbumMember() || group.isAlbumAdmin());
        // membership status
        boolean isMaybeOk = isMember || UserDBEntity.loggedInAdmin();

        boolean isEnabled= false;
        if (groupMetaData != null) {
            isEnabled = groupMetaData.isChatEnabled();
        }

        return isMaybeOk && isEnabled;
    }

    /**
     * Needs membership or app admin rights and at least one event from the last events search.
     */
    @Override
    public boolean showEventsButton() {
        boolean isMember = group != null && (group.isAlbumMember() || group.isAlbumAdmin());
        // membership status
        boolean isMaybeOk = isMember || UserDBEntity.loggedInAdmin();

        return isMaybeOk && hasEventsCount;
    }

    /**
     * When settings are absent, isEnabled stays true, but hasActionsInMore is false, so the answer
     * is still false.
     */
    @Override
    public boolean showMoreButton() {
        boolean isMember = group != null && (group.isAlbumMember() || group.isAlbumAdmin());

        // membership status
        boolean isMaybeOk = isMember || UserDBEntity.loggedInAdmin();

        boolean isEnabled = true;
        if (groupMetaData != null && groupMetaData.getSettings() != null) {
            isEnabled = groupMetaData.getSettings().getActions().isEnabled();
        }

        boolean hasActionsInMore = groupMetaData != null && groupMetaData.getSettings() != null
                && groupMetaData.getSettings().getActions().getSettings().getAllNonNullActions().size() > 0;

        // "More..." should only be showed if
        // the user is a member or admin,
        // the feature is enabled
        // and there are actions to show
        return isMaybeOk && isEnabled && hasActionsInMore;
    }

    /**
     * Needs membership or app admin rights plus both white-label flags: the group-level widget
     * flag and the global home-screen feature.
     */
    @Override
    public boolean showTextPostWidget() {
        boolean isMember = group != null && (group.isAlbumMember() || group.isAlbumAdmin());
        boolean isMaybeOk = isMember || UserDBEntity.loggedInAdmin();

        return isMaybeOk && textPostWidgetEnabled && textPostWidgetGloballyEnabled;
    }

    @Override
    public Long getAcceptedMembers() {
        return acceptedMemberCount;
    }

    /**
     * The tagline is the album's location description. It is null before a group is loaded.
     */
    @Override
    public String getTagline() {
        if (group == null){
            return null;
        }
        return group.getLocationDescription();
    }

    @Override
    public String getAboutInfo() {
        if (group == null){
            return null;
        }
        return group.getDescription();
    }

    /**
     * Formats the accepted count with a string resource, so a count of 13 is passed in as "13". It
     * returns null with no group, a count of 0 or null, or no view.
     */
    @Override
    public String getAboutMembersCount() {
        if (group == null){
            return null;
        }
        final Long acceptedMemberCount = getAcceptedMembers();
        if (acceptedMemberCount != null && acceptedMemberCount > 0){
            final ProfileGroupsContract.View view = view();
            if (view == null) {
                return null;
            }
            return view.getContext().getString(R.string.group_member_count_format, acceptedMemberCount.toString());
        }
        return null;
    }

    @Override
    public String getAboutWebsite() {
        // Returns null until a load has produced metadata.
        if (groupMetaData == null){
            return null;
        }
        return groupMetaData.getWebsite();
    }

    @Override
    public String getAboutAddress() {
        if (groupMetaData == null){
            return null;
        }
        return groupMetaData.getAddress();
    }

    @Override
    public String getAboutEmail() {
        if (groupMetaData == null){
            return null;
        }
        return groupMetaData.getEmail();
    }

    /**
     * The member count is visible exactly when the members button is.
     */
    @Override
    public Boolean showAboutMembersCount() {
        return showMembersButton();
    }

    /**
     * Shows the website row only for loaded metadata holding a non-empty website.
     */
    @Override
    public Boolean showAboutWebsite() {
        return groupMetaData != null && !TextUtils.isEmpty(getAboutWebsite());
    }

    @Override
    public Boolean showAboutEmail() {
        return groupMetaData != null && !TextUtils.isEmpty(getAboutEmail());
    }

    @Override
    public Boolean showAboutAddress() {
        return groupMetaData != null && !TextUtils.isEmpty(getAboutAddress());
    }

    /**
     * The text comes from the album description, but metadata must also be loaded for the row to
     * show.
     */
    @Override
    public Boolean showAboutInfo() {
        return groupMetaData != null && !TextUtils.isEmpty(getAboutInfo());
    }

    /**
     * Opens the group website in the in-app web view. Any value that is not an https URL,
     * including a bare host name, is first passed through URLUtil.guessUrl to get a usable URL.
     * The view must be attached.
     */
    @Override
    public void navigateToGroupWebsite() {
        final ProfileGroupsContract.View view = view();
        final String website = getAboutWebsite();
        if (!TextUtils.isEmpty(website)) {
           String url = website;
            if (!URLUtil.isHttpsUrl(url)) {
                url = URLUtil.guessUrl(url);
            }
            Navigator.openSkyLabWebView(view.getContext(), url);
        }
    }

    /**
     * Opens the email screen addressed to the group's email when one is set. It needs an attached
     * view to supply the activity.
     */
    @Override
    public void createEmailToGroup() {
        final ProfileGroupsContract.View view = view();
        final String email = getAboutEmail();
        if (!TextUtils.isEmpty(email)) {
            Navigator.openEmailActivity(view.getActivity(), email, "");
        }
    }

    /**
     * URL-encodes the address as UTF-8, so "Main Hall" becomes "Main+Hall", and opens a maps
     * search for it in the in-app web view. An encoding failure is logged and shows a geopoint
     * error toast.
     */
    @Override
    public void showGroupLocationOnMap() {
        final ProfileGroupsContract.View view = view();
        String location = getAboutAddress();
        if (!TextUtils.isEmpty(location)) {
            try {
                location = URLEncoder.encode(location, "utf-8");
                // Locale.ENGLISH keeps the formatted URL the same regardless of the device locale.
                String url = String.format(Locale.ENGLISH, "https://www.google.com/maps?q=%s", location);
                Navigator.openSkyLabWebView(view.getContext(), url);
            } catch (Exception e){
                Log.e(ProfileGroupsPresenter.class.getName(), "Exception Generated while loading map location", e);
                ToastHelp.textError(R.string.geopoint_exception);
            }
        }
    }

    public ActivityItem getNewlyCreatedPostActivityItem() {
        return newlyCreatedPostActivityItem;
    }

    /**
     * Set before a feed reload so the new post appears even before the search index returns it.
     */
    public void setNewlyCreatedPostActivityItem(ActivityItem newlyCreatedPostActivityItem) {
        this.newlyCreatedPostActivityItem = newlyCreatedPostActivityItem;
    }

    public Boolean getGroupsPostButtonDisabled() {
        return isGroupsPostButtonDisabled;
    }

    /**
     * Written by the white-label subscription from the constructor. showPostButton unboxes the
     * value, so it is expected to be non-null.
     */
    public void setGroupsPostButtonDisabled(Boolean groupsPostButtonDisabled) {
        isGroupsPostButtonDisabled = groupsPostButtonDisabled;
    }
}
