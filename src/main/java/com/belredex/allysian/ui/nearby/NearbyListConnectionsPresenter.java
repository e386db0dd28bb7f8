/*
 * Runs the nearby and discover search screens. For people, groups, events, offers, places, pages,
 * posts and a combined trending view, it builds a paged request to the album, account, offer or
 * retailer-location API, turns the response into adapter models and map markers, and hands them to
 * the NearbyListConnectionsView. Each kind keeps its own start index and marker list: a refresh
 * resets both, and valid responses move the index to the next page. Tab flags, privacy defaults
 * and the category id arrive asynchronously from the white label repository and reach the view as
 * named property changes. The presenter also handles following, joining, flagging, publication
 * checks, the landing page URL and the third-party token used to build event URLs.
 */
package com.belredex.allysian.ui.nearby;

import android.content.Context;
import android.location.Location;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.belredex.allysian.R;
import com.belredex.allysian.data.api.models.ChannelDetail;
import com.belredex.allysian.data.api.models.TrainingResponse;
import com.belredex.allysian.data.database.user.UserDBEntity;
import com.belredex.allysian.data.entities.ActivityItem;
import com.belredex.allysian.data.entities.Post2;
import com.belredex.allysian.data.entities.PostDetail;
import com.belredex.allysian.data.entities.TierPost;
import com.belredex.allysian.data.entities.TrainingPostDetail;
import com.belredex.allysian.data.entities.UserEntity;
import com.belredex.allysian.data.repository.WhiteLabelDataRepository;
import com.belredex.allysian.domain.repository.WhiteLabelRepository;
import com.belredex.allysian.altazo.AltazoManager;
import com.belredex.allysian.altazo.AltazoProxy;
import com.belredex.allysian.ui.base.Presenter;
import com.belredex.allysian.ui.discover.DiscoverActivity;
import com.belredex.allysian.ui.discover.IDiscoverView;
import com.belredex.allysian.ui.discover.trending.adaptermodels.GroupTrendingSearchAdapterModel;
import com.belredex.allysian.ui.discover.trending.adaptermodels.PageTrendingSearchAdapterModel;
import com.belredex.allysian.ui.discover.trending.adaptermodels.PeopleTrendingSearchAdapterModel;
import com.belredex.allysian.ui.discover.trending.adaptermodels.PostTrendingSearchAdapterModel;
import com.belredex.allysian.ui.discover.trending.interfaces.ITrendingSearchAdapterModel;
import com.belredex.allysian.ui.user.profile.ProfilePresenter;
import com.altazo.common.api.AltazoApiHelper;
import com.altazo.common.help.ToastHelp;
import com.altazo.responses.AppBlobMetaData;
import com.altazo.sdk.Altazo;
import com.altazo.sdk.api.AltazoApiCall;
import com.altazo.sdk.enums.AlbumApiMap;
import com.altazo.sdk.enums.ClassNameApiMap;
import com.altazo.sdk.enums.DistanceUnit;
import com.altazo.sdk.enums.OfferType;
import com.altazo.sdk.enums.Ownership;
import com.altazo.sdk.enums.PermissionableType;
import com.altazo.sdk.enums.RetailerSortFilter;
import com.altazo.sdk.enums.SearchIndexMode;
import com.altazo.sdk.enums.SortFilter;
import com.altazo.sdk.exceptions.AltazoException;
import com.altazo.sdk.interfaces.IOnFinished;
import com.altazo.sdk.responses.AlbumFullResponse;
import com.altazo.sdk.responses.AlbumFullSearchResponse;
import com.altazo.sdk.responses.ConnectionResponse;
import com.altazo.sdk.responses.OfferListResponse;
import com.altazo.sdk.responses.OfferResponse;
import com.altazo.sdk.responses.RetailerLocationResponse;
import com.altazo.sdk.responses.RetailerLocationSearchResponse;
import com.altazo.sdk.responses.AltazoResponse;
import com.altazo.sdk.responses.ThirdPartyCredentialResponse;
import com.altazo.sdk.responses.UserLocationListResponse;
import com.altazo.sdk.responses.UserLocationResponse;
import com.altazo.sdk.responses.UserLocationSearchResponse;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

import javax.annotation.Nullable;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import timber.log.Timber;

public class NearbyListConnectionsPresenter extends Presenter<NearbyListConnectionsView> implements INearbyListConnectionsPresenter {
    /**
     * Property names that the matching setters pass to the view's notifyPropertyChanged. The view
     * compares against these same strings to tell which value changed, so renaming one changes
     * what the view receives.
     */
    public static final String NEARME_EVENTS_ENABLED_PROPERTY = "nearmeEventsEnabled";
    public static final String NEARME_GROUPS_ENABLED_PROPERTY = "nearmeGroupsEnabled";
    public static final String NEARME_LANDING_PAGE_URL = "landingPageUrl";
    public static final String NEARME_LOCATION_ID = "locationId";
    public static final String NEARME_OFFERS_ENABLED_PROPERTY = "nearmeOffersEnabled";
    public static final String NEARME_PAGES_ENABLED_PROPERTY = "nearmePagesEnabled";
    public static final String NEARME_PEOPLE_ENABLED_PROPERTY = "nearmePeopleEnabled";
    public static final String NEARME_PLACES_ENABLED_PROPERTY = "nearmePlacesEnabled";
    public static final String NEARME_THIRD_PARTY_TOKEN = "thirdPartyToken";
    /**
     * Tag for the Log.e calls made by the landing page and third-party credential methods.
     */
    private static final String TAG = NearbyListConnectionsPresenter.class.getName();
    /**
     * The same network uid is passed to both the credential search and the credential creation.
     * Both calls therefore address credentials under one uid.
     */
    private static final String ALTAZO_API_NETWORK_UID = "TOKEN";
    /**
     * View given to the constructor. It is kept separately from view() and is read directly for
     * getMyLocation in people searches. Everywhere else the code calls view() and checks it for
     * null before use.
     */
    private NearbyListConnectionsView nearbyListConnectionsActivity;
    WhiteLabelRepository whiteLabelRepository;
    /**
     * Boxed and null until the repository emits. isConfirmedFollowersEnabledOrProfileIsPrivate
     * unboxes it, so follow decisions need the value to have arrived first.
     */
    private Boolean confirmedFollowersEnabled;
    /**
     * Default privacy values from the white label settings. getDefaultAppBlobMetaData copies them
     * into the metadata built for a user who has no usable app blob.
     */
    private boolean userPrivacyDefaultPrivate;
    private boolean userPrivacyDefaultFriends;
    private boolean userPrivacyDefaultFollowers;
    private boolean userPrivacyDefaultFollowing;
    /**
     * Tab flags stay null until getEnabledTabs' subscriptions set them. The people, groups, events
     * and offers getters call booleanValue(), which throws NullPointerException if they are called
     * before the value arrives.
     */
    private Boolean nearmePeopleEnabled;
    private Boolean nearmeGroupsEnabled;
    private Boolean nearmeEventsEnabled;
    private Boolean nearmeOffersEnabled;
    private Boolean nearmePlacesEnabled;
    private Boolean nearmePagesEnabled;
    private Boolean nearmePostsEnabled;
    /**
     * Package-visible, unlike the other tab flags. It is written only through
     * setNearmeTrendingEnabled, which does not notify the view.
     */
    Boolean nearmeTrendingEnabled;
    /**
     * Read at the time of each people search, so it must be set before searchForPeopleNearBy to
     * change that search's sort order.
     */
    private boolean fromDiscover = false;

    /**
     * Near-me category from the white label settings. It is sent as the single category filter in
     * events, offers and places searches; places sends no category list at all when it is null.
     */
    private Long nearmeCategoryId;
    private String landingPageUrl;
    private String thirdPartyToken;
    /**
     * Held only for the view to read back through getGroupIdForEvents; nothing in this presenter
     * uses it to build requests.
     */
    private Long groupIdForEvents = null;

    /**
     * Page start index for calling additional Nearby People locations.
     * This is incremented for each call to performUserSearchByRange and
     * the initial value will set the starting index for this sequence
     * and reset, called with true to refreshList.
     */
    private Integer peopleStartIndex = 0;
    /**
     * Markers collected across all pages of the current people search. They are cleared on refresh
     * and copied out by getNearbyPeopleLocationCounts.
     */
    private List<NearbyLocationCounts> nearbyPeopleLocationCounts = new LinkedList<>();

    /**
     * Page start index for paging Nearby group results.
     * It is advanced as results are received and reset when the list is refreshed.
     */
    private Integer groupStartIndex = 0;
    /**
     * Group markers, one per returned album. They are cleared on refresh and extended with each
     * valid page.
     */
    private List<NearbyLocationCounts> nearbyGroupLocationCounts = new LinkedList<>();

    /**
     * Page start index for paging Nearby events results.
     * It is reset when the list is refreshed.
     */
    private Integer eventsStartIndex = 0;
    /**
     * Event markers, cleared when an events search refreshes.
     */
    private List<NearbyLocationCounts> nearbyEventsLocationCounts = new LinkedList<>();

    /**
     * Page start index for paging Nearby offers results.
     * It is advanced as results are received and reset when the list is refreshed.
     */
    private Integer offersStartIndex = eventsStartIndex;
    /**
     * Offer markers, cleared on refresh. The offers, places and pages indices are initialised from
     * eventsStartIndex while it is still 0, so all of them start at 0. Integer values are
     * immutable, so a later update to one index never moves another.
     */
    private List<NearbyLocationCounts> nearbyOffersLocationCounts = new LinkedList<>();

    /**
     * Page start index for paging Nearby places results.
     * It is advanced as results are received and reset when the list is refreshed.
     */
    private Integer placesStartIndex = eventsStartIndex;
    /**
     * Place markers, one per retailer location, cleared on refresh.
     */
    private List<NearbyLocationCounts> nearbyPlacesLocationCounts = new LinkedList<>();

    /**
     * Page start index for paging Nearby pages results.
     * It is advanced as results are received and reset when the list is refreshed.
     */
    Integer pageStartIndex = eventsStartIndex;
    /**
     * Page markers, one per returned page album, cleared on refresh.
     */
    private List<NearbyLocationCounts> nearbyPagesLocationCounts = new LinkedList<>();

    /**
     * Queries the Altazo API for the Channel and Post albums, proxies them into a PostDetail
     * and opens the post if both the post and its Channel are published and visible.
     *
     * @param channelId  the Altazo API Album Id of the Channel
     * @param channelTitle The title of the Channel
     * @param postId The identification of the post within the Channel
     */
    @Override
    public void checkChannelsPublished(final String channelId,
                                       final String channelTitle,
                                       final String postId) {
        // view() is read on each call. When no view is attached the method returns before any
        // request is sent or any id is parsed.
        NearbyListConnectionsView nearbyListConnectionsActivity = view();

        if (nearbyListConnectionsActivity == null) return;

        final List<Long> albumIds = new ArrayList<>();
        // Both ids must be numeric strings. Long.parseLong throws NumberFormatException otherwise,
        // before the request is made.
        albumIds.add(Long.parseLong(channelId));
        albumIds.add(Long.parseLong(postId));

        // One album search by id across all ownerships, starting at 0 with a limit equal to the id
        // count (2), against the RDS index. A single request therefore returns both the channel
        // album and the post album.
        AltazoApiHelper.set(nearbyListConnectionsActivity.getContext())
                .accountId(UserDBEntity.loggedInId())
                .albumApi()
                .performSearchAlbums(null, null, albumIds, null,
                        Collections.singletonList(Ownership.ALL),
                        null,null, null, AlbumApiMap.ALBUM_ID, null, 0,
                        albumIds.size(), null, null, null, null,
                        null, null, null, null, null,
                        SearchIndexMode.RDS, false, null, null, null, null,
                        null, null, null, null, null, null,
                        (status, altazoObjects, altazoException, objects) -> {
                            if (status == AltazoApiCall.Status.Valid) {
                                ChannelDetail channelDetail = null;
                                Post2 post = null;
                                // Each returned album is matched to the channel or the post by
                                // comparing ids. An album matching neither is ignored, and an
                                // album that was not returned leaves its variable null when the
                                // detail is built.
                                for (AlbumFullResponse ent : altazoObjects.getItems()) {
                                    if (ent.getAlbumId().equals(Long.parseLong(channelId))) {
                                        channelDetail = AltazoProxy.toChannelDetail(ent, null, false);
                                    } else if (ent.getAlbumId().equals(Long.parseLong(postId))) {
                                        post = AltazoProxy.toChannelPost(ent, channelId, false);
                                    }
                                }
                                PostDetail postDetail = AltazoProxy.toChannelPostDetail(channelDetail, post,
                                        null);
                                // The post opens only when four flags are all true: the post
                                // published, the post visible, the channel published and the
                                // channel visible. Any one of them false shows the unpublished
                                // message instead.
                                if (((!postDetail.is_published)) || (!postDetail.visibility_show) || (!postDetail.channel.is_published) || (!postDetail.channel.visibility_show)) {
                                    nearbyListConnectionsActivity.showUnPublished();
                                } else {
                                    nearbyListConnectionsActivity.goToChannels(channelId, channelTitle, postId);
                                }
                            } else {
                                // A failure whose exception message contains 404 gives the same
                                // unpublished message as an unpublished post. Any other failure,
                                // including one with no exception or no message, shows the generic
                                // error toast.
                                if (altazoException != null && altazoException.getMessage() != null && altazoException.getMessage().contains("404")) {
                                    nearbyListConnectionsActivity.showUnPublished();
                                } else {
                                    Toast.makeText(nearbyListConnectionsActivity.getContext(), nearbyListConnectionsActivity.getContext().getString(R.string.msg_common_error), Toast.LENGTH_SHORT).show();
                                }
                            }
                        });
    }

    /**
     * Does the same two-album lookup as checkChannelsPublished, but for a training tier and a post
     * in it. Both albums are fetched in one search and converted, then combined with a level built
     * locally to choose between lockedPost and goToTrainning. tierId and postId must parse as
     * longs.
     */
    @Override
    public void checkTrainingPublished(final String trainingId, final String tierId,
                                       final String tierName, final String postId) {
        NearbyListConnectionsView nearbyListConnectionsActivity = view();

        if (nearbyListConnectionsActivity == null) return;

        final List<Long> albumIds = new ArrayList<>();
        albumIds.add(Long.parseLong(tierId));
        albumIds.add(Long.parseLong(postId));

        AltazoApiHelper.set(nearbyListConnectionsActivity.getContext())
                .accountId(UserDBEntity.loggedInId())
                .albumApi()
                .performSearchAlbums(null, null, albumIds, null,
                        Collections.singletonList(Ownership.ALL),
                        null,null, null, AlbumApiMap.ALBUM_ID, null, 0,
                        albumIds.size(), null, null, null, null,
                        null, null, null, null, null,
                        SearchIndexMode.RDS, false, null, null, null, null,
                        null, null, null, null, null, null,
                        (status, altazoObjects, altazoException, objects) -> {
                            if (status == AltazoApiCall.Status.Valid) {
                                TrainingResponse.Tier tier = null;
                                TierPost.Post post = null;
                                AlbumFullResponse postAlbum = null;
                                for (AlbumFullResponse ent : altazoObjects.getItems()) {
                                    if (ent.getAlbumId().equals(Long.parseLong(tierId))) {
                                        tier = AltazoProxy.toTrainingTier(trainingId, ent);
                                    } else if (ent.getAlbumId().equals(Long.parseLong(postId))) {
                                        post = AltazoProxy.toTrainingTierPost(ent);
                                        postAlbum = ent;
                                    }
                                }
                                // The level is not fetched. It is built here as published and
                                // visible with the given training id, so only the post's and the
                                // tier's flags and the post's locked flag can block navigation.
                                TrainingResponse.Level level = new TrainingResponse.Level();
                                level.id = trainingId;
                                level.is_published = true;
                                level.visibility_show = true;
                                TrainingPostDetail postDetail = AltazoProxy.toTrainingTierPostDetail(level, tier,
                                        post, postAlbum, null);
                                // Any one of seven conditions sends the user to lockedPost: the
                                // post unpublished, hidden or locked, the level unpublished or
                                // hidden, or the tier unpublished or hidden.
                                if (((!postDetail.is_published)) || (!postDetail.visibility_show) || (postDetail.locked) ||
                                        (!postDetail.level.is_published) || (!postDetail.level.visibility_show)
                                        || (!postDetail.tier.is_published) || (!postDetail.tier.visibility_show)) {
                                    nearbyListConnectionsActivity.lockedPost();
                                } else {
                                    nearbyListConnectionsActivity.goToTrainning(trainingId, tierId, tierName, postId);
                                }
                            } else {
                                if (nearbyListConnectionsActivity != null) {
                                    Toast.makeText(nearbyListConnectionsActivity.getContext(), nearbyListConnectionsActivity.getContext().getString(R.string.msg_common_error), Toast.LENGTH_SHORT).show();
                                }
                            }
                        });
    }

    /**
     * Perform flag content on AltazoApi
     *
     * @param activity the report object
     */
    @Override
    public void reportActivity(final ActivityItem activity) {
        // Flags the album whose id is the activity's id, so activityId must be numeric. A Valid
        // response passes the same item to showFlagContentSuccess so the view can react to it;
        // every other status shows the report error toast.
        final NearbyListConnectionsView view = view();

        if (view == null) return;

        AltazoApiHelper.set(view.getContext())
                .accountId(UserDBEntity.loggedInId())
                .flagApi()
                .performCreateFlag(ClassNameApiMap.ALBUM, Long.parseLong(activity.activityId()),
                        null, new IOnFinished<AltazoResponse>() {
                            @Override
                            public void onFinished(AltazoApiCall.Status status,
                                                   AltazoResponse altazoObjects,
                                                   AltazoException altazoException,
                                                   Object... objects) {
                                switch (status) {
                                    case Valid:
                                        view.showFlagContentSuccess(activity);
                                        break;
                                    case Invalid:
                                    case Null:
                                    default:
                                        Toast.makeText(view.getContext(),
                                                view.getContext().getString(R.string.message_error_report_activity),
                                                Toast.LENGTH_SHORT).show();
                                        break;
                                }
                            }
                        });
    }

    /**
     * Marks whether searches are run from Discover, which sorts people by trending instead of distance
     *
     * @param fromDiscover flag to determine if coming from Discover
     */
    public void setFromDiscover(boolean fromDiscover) {
        // Only searchForPeopleNearBy reads this flag, choosing trending-descending order when true
        // and distance order when false.
        this.fromDiscover = fromDiscover;
    }

    public NearbyListConnectionsPresenter(NearbyListConnectionsView nearbyListConnectionsActivity) {
        // The view must be non-null, because getContext is called on it straight away to build the
        // white label repository.
        this.nearbyListConnectionsActivity = nearbyListConnectionsActivity;

        Context context = nearbyListConnectionsActivity.getContext();
        whiteLabelRepository = new WhiteLabelDataRepository(context);

        // Privacy defaults are requested here at construction, because follow decisions depend on
        // them. Tab settings are not requested here; they need a separate getEnabledTabs call.
        getPrivacySettings(whiteLabelRepository);
    }

    /**
     * Retrieve enabled tabs from white label repository.
     */
    public void getEnabledTabs() {
        // Each setting has its own subscription. A failing stream prints its stack trace and
        // leaves its field as it was. Except for the category id, each value goes through its
        // setter. All setters except posts and trending call view().notifyPropertyChanged, so a
        // view must be attached when they emit.
        whiteLabelRepository.getNearMeCategoryId()
                .subscribe(categoryId -> nearmeCategoryId = categoryId,
                        Throwable::printStackTrace);
        whiteLabelRepository.getNearMeTabPeopleEnabled()
                .subscribe(peopleTabVisibility -> setNearmePeopleEnabled(peopleTabVisibility),
                        Throwable::printStackTrace);
        whiteLabelRepository.getNearMeTabGroupsEnabled()
                .subscribe(groupsTabVisibility -> setNearmeGroupsEnabled(groupsTabVisibility),
                        Throwable::printStackTrace);
        whiteLabelRepository.getNearMeTabPlacesEnabled()
                .subscribe(placesTabVisibility -> setNearmePlacesEnabled(placesTabVisibility),
                        Throwable::printStackTrace);
        whiteLabelRepository.getNearMeTabOffersEnabled()
                .subscribe(offersTabVisibility -> setNearmeOffersEnabled(offersTabVisibility),
                        Throwable::printStackTrace);
        whiteLabelRepository.getNearMeTabEventsEnabled()
                .subscribe(eventsTabVisibility -> setNearmeEventsEnabled(eventsTabVisibility),
                        Throwable::printStackTrace);
        whiteLabelRepository.getNearMeTabPagesEnabled()
                .subscribe(pagesTabVisibility -> setNearmePagesEnabled(pagesTabVisibility),
                        Throwable::printStackTrace);
        whiteLabelRepository.getNearMeTabPostsEnabled()
                .subscribe(postsTabVisibility -> setNearmePostsEnabled(postsTabVisibility),
                        Throwable::printStackTrace);
        whiteLabelRepository.getNearMeTabTrendingEnabled()
                .subscribe(trendingTabVisibility -> setNearmeTrendingEnabled(trendingTabVisibility),
                        Throwable::printStackTrace);
    }

    /**
     * Null safe append utility
     */
    private void appendTo(StringBuilder builder, String str, String separator) {
        // A null builder or a null string leaves the builder unchanged.
        if (builder == null || str == null) return;

        // The separator is written only between items, never before the first one. With separator
        // ", ", appending "Friend" and then "Follower" gives "Friend, Follower".
        if (separator != null && builder.length() != 0) {
            builder.append(separator);
        }

        builder.append(str);
    }

    /**
     * Get current Nearby People Location Counts results
     *
     * @return List of Nearby People Location Count results
     */
    @Override
    public List<NearbyLocationCounts> getNearbyPeopleLocationCounts() {
        // Returns a copy, so the caller can iterate it while later pages append to the live list.
        // The field is initialised at declaration and only cleared or extended, never reassigned.
        return nearbyPeopleLocationCounts != null ? new ArrayList<>(nearbyPeopleLocationCounts) : null;
    }

    @Override
    public <AdapterModel> void performFollowOrUnfollow(final UserEntity userModel, final int adapterItemPosition, final INearbyPeopleResultHolder<AdapterModel> caller) {
        // Returns without any request or progress when no view is attached.
        final NearbyListConnectionsView activity = view();

        if (activity == null) return;

        // The progress shown here is hidden by the followUser callback once the server answers.
        activity.showProgress();

        // is_following takes precedence over a pending request. Following gives FOLLOWING,
        // otherwise a pending request gives PENDING, and anything else gives NOT_FOLLOWING.
        ProfilePresenter.FollowingState currentFollowingState = ProfilePresenter.FollowingState.NOT_FOLLOWING;
        if (userModel.is_following) {
            currentFollowingState = ProfilePresenter.FollowingState.FOLLOWING;
        } else if (userModel.is_my_follow_request_pending) {
            currentFollowingState = ProfilePresenter.FollowingState.PENDING;
        }
        followUser(currentFollowingState, userModel, adapterItemPosition, caller);
    }

    /**
     * Subscribes to five privacy defaults and stores each emission through its setter. These
     * values feed isConfirmedFollowersEnabledOrProfileIsPrivate and getDefaultAppBlobMetaData. No
     * error handler is passed to these subscriptions.
     */
    void getPrivacySettings(WhiteLabelRepository whiteLabelRepository) {
        whiteLabelRepository.getEnableConfirmedFollowersGlobal()
                .subscribe(enableConfirmedFollowers -> setConfirmedFollowersEnabled(enableConfirmedFollowers));

        whiteLabelRepository.getDefaultProfilePrivacySettingGeneral()
                .subscribe(isPrivate -> setUserPrivacyDefaultPrivate(isPrivate));

        whiteLabelRepository.getDefaultProfilePrivacySettingFriends()
                .subscribe(isAllowed -> setUserPrivacyDefaultFriends(isAllowed));

        whiteLabelRepository.getDefaultProfilePrivacySettingFollowers()
                .subscribe(isAllowed -> setUserPrivacyDefaultFollowers(isAllowed));

        whiteLabelRepository.getDefaultProfilePrivacySettingFollowing()
                .subscribe(isAllowed -> setUserPrivacyDefaultFollowing(isAllowed));
    }

    <AdapterModel> void followUser(final ProfilePresenter.FollowingState followingState, final UserEntity userModel, final int adapterItemPosition, final INearbyPeopleResultHolder<AdapterModel> caller) {
        // NOT_FOLLOWING sends a follow request. FOLLOWING and PENDING both take the removal path,
        // so the same call unfollows a user or withdraws a pending request.
        final NearbyListConnectionsView activity = view();

        if (activity == null) return;

        if (followingState == ProfilePresenter.FollowingState.NOT_FOLLOWING) {
            // The API call is made inside Observable.create with subscribeOn(io), which starts it
            // on an io thread. The boolean passed to onNext reaches an empty consumer, so only the
            // side effects in the callback matter.
            Observable.create(subscriber -> {

                AltazoApiHelper.noContext("add_user")
                        .accountId(UserDBEntity.loggedInId())
                        .connectionApi()
                        .performFollowRequest(Long.parseLong(userModel.user_id), Altazo.getInstance().getAppKey(), isConfirmedFollowersEnabledOrProfileIsPrivate(userModel), new IOnFinished<AltazoResponse>() {
                            @Override
                            public void onFinished(AltazoApiCall.Status status, AltazoResponse ent, AltazoException exception, Object... objects) {
                                if (status == AltazoApiCall.Status.Valid) {
                                    // On success the model is updated locally, without refetching.
                                    // It becomes following when no approval is needed, and pending
                                    // otherwise, using the same test that chose the request type.
                                    if (!isConfirmedFollowersEnabledOrProfileIsPrivate(userModel)) {
                                        userModel.is_following = true;
                                    } else {
                                        userModel.is_my_follow_request_pending = true;
                                    }
                                    subscriber.onNext(!isConfirmedFollowersEnabledOrProfileIsPrivate(userModel));
                                } else {
                                    Timber.e("followUser %s", status.name());
                                }
                                // The caller hears about every status, success or failure, so it
                                // can redraw the row at adapterItemPosition. The progress shown by
                                // performFollowOrUnfollow is hidden here in both cases.
                                if (caller != null) {
                                    caller.onFollowedOrUnfollowed(status, userModel, adapterItemPosition);
                                }
                                activity.hideProgress();
                            }
                        });
            })
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(aBoolean -> {
                    }, Throwable::printStackTrace);
        } else {
            Observable.create(subscriber -> {

                AltazoApiHelper.noContext("add_user")
                        .accountId(UserDBEntity.loggedInId())
                        .connectionApi()
                        .performRemoveFollowRequest(Long.parseLong(userModel.user_id),
                                Altazo.getInstance().getAppKey(),
                                new IOnFinished<AltazoResponse>() {
                                    @Override
                                    public void onFinished(AltazoApiCall.Status status, AltazoResponse ent, AltazoException exception, Object... objects) {
                                        if (status == AltazoApiCall.Status.Valid) {
                                            // A successful removal clears both flags, so an
                                            // unfollow and a withdrawn pending request both leave
                                            // the user in the NOT_FOLLOWING state.
                                            subscriber.onNext(false);
                                            userModel.is_following = false;
                                            userModel.is_my_follow_request_pending = false;
                                        } else {
                                            Timber.e("Removing follow request: %s", status.name());
                                        }
                                        if (caller != null) {
                                            caller.onFollowedOrUnfollowed(status, userModel, adapterItemPosition);
                                        }
                                        activity.hideProgress();
                                    }
                                });
            })
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(aBoolean -> {
                    }, Throwable::printStackTrace);
        }

    }

    /**
     * Decides whether following this user needs approval. It reads privacy from the user's app
     * blob, falling back to defaults. confirmedFollowersEnabled is unboxed here and must already
     * have been set by the repository.
     */
    boolean isConfirmedFollowersEnabledOrProfileIsPrivate(UserEntity userEntity) {
        AppBlobMetaData accountAppBlobMetaData = generateAppBlobMetaData(userEntity.appBlob, userEntity.user_id);

        return getConfirmedFollowersEnabled() || accountAppBlobMetaData.privacy_settings.isPrivate;
    }

    /**
     * Fallback chain: the blob on the entity, else the blob stored for that account in the local
     * user table, else defaults built from the white label settings. A blob that converts to null
     * also yields the defaults. accountId must be numeric, since it is parsed on both paths.
     */
    private AppBlobMetaData generateAppBlobMetaData(String appBlob, String accountId) {
        if (TextUtils.isEmpty(appBlob)) {
            UserDBEntity userDBEntity = UserDBEntity.get(Long.parseLong(accountId));
            if (userDBEntity == null || TextUtils.isEmpty(userDBEntity.appBlob)) {
                return getDefaultAppBlobMetaData();
            }

            appBlob = userDBEntity.appBlob;
        }

        AppBlobMetaData accountAppBlobMetaData = AltazoProxy.toAppBlobMetaData(appBlob, Long.valueOf(Long.parseLong(accountId)));
        if (accountAppBlobMetaData == null) {
            return getDefaultAppBlobMetaData();
        } else {
            return accountAppBlobMetaData;
        }
    }

    /**
     * Starts from AppBlobMetaData.create() and overwrites only the privacy sections that exist. A
     * missing privacy_settings or sub-section is left as it is instead of being created.
     */
    private AppBlobMetaData getDefaultAppBlobMetaData() {
        AppBlobMetaData defaultAppBlobMetaData = AppBlobMetaData.create();

        if (defaultAppBlobMetaData.privacy_settings != null) {
            defaultAppBlobMetaData.privacy_settings.isPrivate = isUserPrivacyDefaultPrivate();
            if (defaultAppBlobMetaData.privacy_settings.friends_settings != null) {
                defaultAppBlobMetaData.privacy_settings.friends_settings.can_see = userPrivacyDefaultFriends;
            }
            if (defaultAppBlobMetaData.privacy_settings.followers_settings != null) {
                defaultAppBlobMetaData.privacy_settings.followers_settings.can_see = userPrivacyDefaultFollowers;
            }
            if (defaultAppBlobMetaData.privacy_settings.following_settings != null) {
                defaultAppBlobMetaData.privacy_settings.following_settings.can_see = userPrivacyDefaultFollowing;
            }
        }

        return defaultAppBlobMetaData;
    }

    public Boolean getConfirmedFollowersEnabled() {
        return confirmedFollowersEnabled;
    }

    public void setConfirmedFollowersEnabled(Boolean confirmedFollowersEnabled) {
        this.confirmedFollowersEnabled = confirmedFollowersEnabled;
    }

    public boolean isUserPrivacyDefaultPrivate() {
        return userPrivacyDefaultPrivate;
    }

    public void setUserPrivacyDefaultPrivate(boolean userPrivacyDefaultPrivate) {
        this.userPrivacyDefaultPrivate = userPrivacyDefaultPrivate;
    }

    public boolean isUserPrivacyDefaultFollowing() {
        return userPrivacyDefaultFollowing;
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

    public boolean isUserPrivacyDefaultFriends() {
        return userPrivacyDefaultFriends;
    }

    public void setUserPrivacyDefaultFriends(boolean userPrivacyDefaultFriends) {
        this.userPrivacyDefaultFriends = userPrivacyDefaultFriends;
    }

    @Override
    public void performFollowOrUnfollow(AlbumFullResponse ent,
                                        int adapterItemPosition,
                                        IFollowOrUnfollowGroup caller) {
        // A group whose public permissions do not allow adding is joined as a request needing
        // approval; otherwise the join is direct. The first attempt is always made as the
        // logged-in user.
        boolean pendingApproval = !ent.getPublicPermissions().canAdd();

        joinToGroupPage(ent, pendingApproval, UserDBEntity.loggedInId(), adapterItemPosition, caller);
    }

    public void joinToGroupPage(AlbumFullResponse ent,
                                boolean pendingApproval,
                                Long accountId,
                                int adapterItemPosition,
                                IFollowOrUnfollowGroup caller) {
        // accountId is the account the request is sent as. The member added is always the
        // logged-in user, through accountIds, so a retry as the executive account still adds that
        // same user.
        NearbyListConnectionsView activity = view();

        if (activity == null) return;

        IOnFinished<AltazoResponse> addMembersCallback =
                (status, altazoObjects, altazoException, objects) -> {
                    // Valid shows the join-request toast only for approval-held joins, then
                    // reloads the album. Invalid may retry. A Null status matches neither branch
                    // and shows nothing.
                    if (status == AltazoApiCall.Status.Valid) {
                        if (pendingApproval) {
                            ToastHelp.textShort(R.string.page_join_request_sent);
                        }
                        updateGroupPage(ent, adapterItemPosition, caller);
                    } else if (status == AltazoApiCall.Status.Invalid) {
                        // retry with the executive account when the user's own account cannot join
                        if (AltazoManager.getExecutiveAccountId() != null && !accountId.equals(AltazoManager.getExecutiveAccountId())) {
                            // The retry passes the executive id as accountId, so a second Invalid
                            // fails the inequality test and shows the failure toast. The recursion
                            // therefore stops after one retry.
                            joinToGroupPage(ent, pendingApproval, AltazoManager.getExecutiveAccountId(), adapterItemPosition, caller);
                        } else {
                            ToastHelp.textShort(R.string.failed_to_join_or_request_to_join_page);
                        }
                    }
                };

        List accountIds;
        // A raw List holding only the logged-in user's id, even when the request is sent as the
        // executive account.
        accountIds = Collections.singletonList(UserDBEntity.loggedInId());

        AltazoApiHelper.set(activity.getContext())
                .accountId(accountId)
                .userPermissionsApi()
                .performAddConnectionsToPermissionable(PermissionableType.ALBUM,
                        ent.getAlbumId(),
                        true,
                        true,
                        false,
                        true,
                        false,
                        false,
                        accountIds,
                        pendingApproval,
                        addMembersCallback);
    }

    private void updateGroupPage(AlbumFullResponse ent, int adapterItemPosition, IFollowOrUnfollowGroup caller) {
        // Refetches the joined album with permissions included, so the caller gets the membership
        // state after the join. caller is called without a null check, only on Valid. Progress
        // hides for every status.
        NearbyListConnectionsView activity = view();

        if (activity == null) return;

        activity.showProgress();

        IOnFinished<AlbumFullResponse> getAlbumCallback =
                (status, album, altazoException, objects) -> {
                    switch (status) {
                        case Valid:
                            caller.onFollowedOrUnfollowed(status, album, adapterItemPosition);
                            break;
                        case Invalid:
                        case Null:
                        default:
                            if (altazoException != null) {
                                altazoException.printStackTrace();
                                Timber.e("User profile Error : %s", altazoException.getMessage());
                            } else {
                                Timber.e("User profile Error");
                            }
                            break;
                    }
                    activity.hideProgress();
                };

        AltazoApiHelper.set(activity.getContext())
                .addParam("includePermissions", true)
                .accountId(UserDBEntity.loggedInId())
                .albumApi()
                .performGetAlbum(ent.getAlbumId(), getAlbumCallback);
    }

    /**
     * Performs a search for "People" nearby.
     *
     * @param query        Search term for name, handle, email, title, description, etc.
     * @param audienceIds  List of AlbumIds that for selecting specific topics of place (Public Hotspots)
     * @param refreshList  Indicates whether the list is new (true) or additional (false)
     * @param caller Handle to the activity/fragment to send onResponse events to
     */
    @Override
    public void searchForPeopleNearBy(String query, List<Long> audienceIds, final boolean refreshList,
                                      final INearbySearchResultHolder<NearbyPeopleAdapterModel> caller) {
        // Returns before touching paging state when no view is attached, so a detached call does
        // not reset the index.
        final NearbyListConnectionsView nearbyListConnectionsActivity = view();

        if (nearbyListConnectionsActivity == null) return;

        // A refresh restarts paging at 0 and drops the old markers before the request. Appending
        // calls keep both.
        if (refreshList) {
            peopleStartIndex = 0;
            nearbyPeopleLocationCounts.clear();
        }

        final SearchIndexMode searchMode = SearchIndexMode.CLOUDINDEX;

        // Copies audienceIds, so adding the Discover tab's ids never changes the caller's list. A
        // null list becomes an empty one.
        List<Long> combinedAudienceIds = audienceIds != null
                ? new LinkedList<>(audienceIds)
                : new LinkedList<Long>();


        // Inside Discover, the audience ids of the currently shown view-all tab are appended to
        // the caller's ids.
        if (nearbyListConnectionsActivity instanceof IDiscoverView) {
            DiscoverActivity.DiscoverTabInfo discoverTabInfo = ((IDiscoverView)nearbyListConnectionsActivity).getCurrentViewAllTabInfo();
            if (discoverTabInfo != null && discoverTabInfo.searchAudienceIds != null) {
                combinedAudienceIds.addAll(discoverTabInfo.searchAudienceIds);
            }
        }

        nearbyListConnectionsActivity.showProgress();
        // The tag joins a fixed name with the caller's identity hash, so each result holder gets
        // its own request tag. The search covers a 50000.0 radius around the constructor view's
        // location, 20 people per page from peopleStartIndex. In Discover it sorts by
        // TRENDING_ALBUM descending; otherwise by DISTANCE with descending passed as null.
        AltazoApiHelper.set(nearbyListConnectionsActivity.getContext(), "near_me_people_search" + System.identityHashCode(caller))
                .displayUi(true)
                .displayErrorUi(false)
                .accountId(UserDBEntity.loggedInId())
                .addParam("location", this.nearbyListConnectionsActivity.getMyLocation())
                .addParam("showConnectionToSearcher", true)
                .addParam("showExactLocations", true)
                .addParam("searchMode", searchMode)
                .addParam("audienceIds", combinedAudienceIds)
                .addParam("sortField", fromDiscover ? "TRENDING_ALBUM" : "DISTANCE")
                .addParam("descending", fromDiscover ? true : null)
                .accountApi()
                .performUserSearchByRange(query, 50000.0, peopleStartIndex, 20,
                        new IOnFinished<UserLocationSearchResponse>() {
                            @Override
                            public void onFinished(AltazoApiCall.Status status,
                                                   UserLocationSearchResponse altazoObjects,
                                                   AltazoException altazoException,
                                                   Object... objects) {
                                switch (status) {
                                    case Valid:
                                        // Flattens every location group in the response into one
                                        // list of people in server order.
                                        List<NearbyPeopleAdapterModel> nearbyPeopleAdapterModelResults =
                                                convertUserLocationSearchResponseToNearbyPeopleAdapterModel(nearbyListConnectionsActivity.getContext(),
                                                        altazoObjects);
                                        if (nearbyPeopleAdapterModelResults != null) {
                                            // The index moves by the number of people converted. A
                                            // first page of 20 moves it from 0 to 20, and the next
                                            // request starts at 20. More results are reported only
                                            // when the server says so and this page was non-empty,
                                            // so an empty page ends paging.
                                            peopleStartIndex += nearbyPeopleAdapterModelResults.size();
                                            nearbyListConnectionsActivity.showPeopleSearchResults(nearbyPeopleAdapterModelResults,
                                                    refreshList,
                                                    altazoObjects.hasMoreResults() && nearbyPeopleAdapterModelResults.size() != 0,
                                                    caller);
                                        }

                                        // Markers are appended after the list is shown, so they
                                        // build up across pages until the next refresh.
                                        List<NearbyLocationCounts> locationCounts = convertUserLocationSearchResponseToNearbyPeopleLocationCounts(altazoObjects);
                                        if (locationCounts != null) {
                                            nearbyPeopleLocationCounts.addAll(locationCounts);
                                        }

                                        nearbyListConnectionsActivity.hideProgress();
                                        nearbyListConnectionsActivity.searchComplete();

                                        break;
                                    // Invalid and Null both land here. The server message is shown
                                    // when a response body exists, and progress and completion
                                    // still run so the view does not stay busy.
                                    case Null:
                                    default:
                                        if(altazoObjects != null) {
                                            ToastHelp.showServerMessage(altazoObjects.getMessage());
                                        }
                                        nearbyListConnectionsActivity.hideProgress();
                                        nearbyListConnectionsActivity.searchComplete();
                                        break;
                                }
                            }
                        });
    }

    @Override
    public Boolean getNearmePeopleEnabled() {
        return nearmePeopleEnabled.booleanValue();
    }

    @Override
    public void setNearmePeopleEnabled(Boolean nearmePeopleEnabled) {
        this.nearmePeopleEnabled = nearmePeopleEnabled;
        // The view must be attached. The property name tells the view which setting changed.
        view().notifyPropertyChanged(NEARME_PEOPLE_ENABLED_PROPERTY);
    }

    private List<NearbyLocationCounts> convertUserLocationSearchResponseToNearbyPeopleLocationCounts(UserLocationSearchResponse ent) {
        // Makes one marker per location group, carrying the group's coordinates, postal code and
        // people count, not one marker per person. ent must be non-null; a null location list
        // gives an empty result.
        List<NearbyLocationCounts> nearbyLocationCountsResults = new LinkedList<>();

        if (ent.getUserLocations() != null) {
            for (UserLocationListResponse userLocationList : ent.getUserLocations()) {
                Location location = new Location("");
                location.setLatitude(userLocationList.getLatitude());
                location.setLongitude(userLocationList.getLongitude());
                nearbyLocationCountsResults.add(NearbyLocationCounts.builder()
                        .location(location)
                        .postalCode(userLocationList.getPostalCode())
                        .count(userLocationList.getCount())
                        .build());
            }
        }
        return nearbyLocationCountsResults;
    }

    /**
     * Converts a UserLocationSearchResponse to a list of NearbyPeopleAdapterModel objects.
     *
     * @param context            The Context used to resolve display strings
     * @param userLocationSearchResponse The proxied UserLocationSearchResponse to convert into NearbyPeopleAdapterModel
     * @return List of NearbyPeopleAdapterModel
     */
    private List<NearbyPeopleAdapterModel> convertUserLocationSearchResponseToNearbyPeopleAdapterModel(Context context,
                                                                                                     UserLocationSearchResponse userLocationSearchResponse) {
        // Never returns null: a null location list or a group with null items just adds nothing.
        List<NearbyPeopleAdapterModel> nearbyPeopleAdapterModelResults = new LinkedList<>();

        if (userLocationSearchResponse.getUserLocations() != null) {
            for (UserLocationListResponse userLocationList : userLocationSearchResponse.getUserLocations()) {
                if (userLocationList.getItems() != null) {
                    for (UserLocationResponse ent : userLocationList.getItems()) {
                        NearbyPeopleAdapterModel nearbyPeopleAdapterModelResult = new NearbyPeopleAdapterModel();
                        nearbyPeopleAdapterModelResult.altazoData = ent;
                        nearbyPeopleAdapterModelResult.name = ent.getDisplay();
                        // getProfileAvatar() is dereferenced directly, so each returned person
                        // must carry an avatar object.
                        nearbyPeopleAdapterModelResult.imageUser = ent.getProfileAvatar().getFullURLOrSmaller();
                        nearbyPeopleAdapterModelResult.connectionAccountId = ent.getAccountId();
                        nearbyPeopleAdapterModelResult.locationName = ent.getLocationDisplay();

                        String distanceFromMe = ent.getDistanceFromMe();
                        // The distance arrives as a string and must parse as a double, or
                        // NumberFormatException ends the conversion.
                        Double distanceFromMeValue = Double.parseDouble(distanceFromMe);

                        // Uses the default-locale formatter with grouping, at most two decimals
                        // and CEILING rounding. For example 3.141 becomes 3.15 and 1234.5 becomes
                        // 1,234.5 in an English locale. The result is inserted into the
                        // number_miles string.
                        NumberFormat distanceNumberFormatter = DecimalFormat.getNumberInstance();
                        distanceNumberFormatter.setGroupingUsed(true);
                        distanceNumberFormatter.setMaximumFractionDigits(2);
                        distanceNumberFormatter.setRoundingMode(RoundingMode.CEILING);
                        String distanceDisplay = context.getString(R.string.number_miles, distanceNumberFormatter.format(distanceFromMeValue));
                        nearbyPeopleAdapterModelResult.distanceValue = distanceDisplay;

                        // Labels are joined in a fixed order, friend then follower then following,
                        // using the resource separator. A null connection leaves connectionStatus
                        // unset; a connection with none of the three gives an empty string.
                        ConnectionResponse connectionResponse = ent.getConnectionToMe();
                        if (connectionResponse != null) {
                            StringBuilder connections = new StringBuilder();
                            String separator = context.getString(R.string.nearby_connection_separator);

                            if (connectionResponse.isFriend()) {
                                appendTo(connections, context.getString(R.string.nearby_friend), separator);
                            }
                            if (connectionResponse.isFollower()) {
                                appendTo(connections, context.getString(R.string.nearby_follower), separator);
                            }
                            if (connectionResponse.isFollowing()) {
                                appendTo(connections, context.getString(R.string.nearby_following), separator);
                            }

                            nearbyPeopleAdapterModelResult.connectionStatus = connections.toString();
                        }
                        nearbyPeopleAdapterModelResults.add(nearbyPeopleAdapterModelResult);
                    }
                }
            }
        }
        return nearbyPeopleAdapterModelResults;
    }

    /**
     * Get current Nearby Group start index (Altazo API pagination/ListAdapter)
     *
     * @return current Nearby Group start index
     */
    @Override
    public int getCurrentGroupStartIndex() {
        return groupStartIndex;
    }

    /**
     * Get current Nearby Group Location Counts results
     *
     * @return List of Nearby Group Location Count results
     */
    @Override
    public List<NearbyLocationCounts> getNearbyGroupLocationCounts() {
        // Returns a copy, so later pages do not change a list the caller already holds.
        return nearbyGroupLocationCounts != null ? new ArrayList<>(nearbyGroupLocationCounts) : null;
    }

    @Override
    public Boolean getNearmeGroupsEnabled() {
        return nearmeGroupsEnabled.booleanValue();
    }

    @Override
    public void setNearmeGroupsEnabled(Boolean nearMeGroupsEnabled) {
        this.nearmeGroupsEnabled = nearMeGroupsEnabled;

        // Notifies the view under the groups property name; the view must be attached.
        view().notifyPropertyChanged(NEARME_GROUPS_ENABLED_PROPERTY);
    }

    @Override
    public void searchForGroupsNearbyAndAllGroup(List<Ownership> ownerships,
                                                 String query,
                                                 List<Long> audienceIds,
                                                 Location location,
                                                 Double distance,
                                                 boolean refreshList,
                                                 INearbySearchResultHolder<NearbyGroupAdapterModel> caller) {
        final NearbyListConnectionsView nearbyListConnectionsActivity = view();

        if (nearbyListConnectionsActivity == null) return;

        // Only admins get the broadcast "all" group. Its id comes from the white label settings,
        // and null or -1 means none is configured, in which case the search runs without it.
        if (UserDBEntity.loggedInAdmin()) {
            WhiteLabelDataRepository whiteLabelDataRepo = new WhiteLabelDataRepository(nearbyListConnectionsActivity.getContext());

            whiteLabelDataRepo.getBroadcastGroupAlbumAllId()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(broadcastGroupAlbumAllId -> {
                        if (broadcastGroupAlbumAllId != null && !broadcastGroupAlbumAllId.equals(-1L)) {
                            //populate group all in this case
                            AltazoApiHelper.set(nearbyListConnectionsActivity.getContext())
                                    .accountId(UserDBEntity.loggedInId())
                                    .albumApi()
                                    .performGetAlbum(broadcastGroupAlbumAllId, (status, ent, exception, args) -> {
                                        // The album fetch result is passed on whatever its status,
                                        // and the group search starts only after the fetch
                                        // completes.
                                        searchForGroupsNearby(ent, ownerships, query, audienceIds, location, distance, refreshList, caller);
                                    });
                        } else {
                            searchForGroupsNearby(null, ownerships, query, audienceIds, location, distance, refreshList, caller);
                        }
                    }, throwable -> {
                        // A failure reading the broadcast id prints the stack trace, and no group
                        // search is started on that path.
                        if (throwable != null) {
                            throwable.printStackTrace();
                        }
                    });
        } else {
            // Non-admin users search straight away, with no "all" group.
            searchForGroupsNearby(null, ownerships, query, audienceIds, location, distance, refreshList, caller);
        }
    }

    /**
     * Run a group search looking for nearby
     * @param selectedGroupAll        (nullable) Broadcast group all connection to add to results
     * @param ownerships              list of connection types to filter by
     * @param query              Keyword(s) for searching
     * @param audienceIds              List of Album Id values to use as filters
     * @param center       Center search point
     * @param distance       Radius of search
     * @param refreshList              true for new list, false for appending
     * @param caller
     */
    @Override
    public void searchForGroupsNearby(@Nullable AlbumFullResponse selectedGroupAll,
                                      List<Ownership> ownerships,
                                      String query,
                                      List<Long> audienceIds,
                                      Location center,
                                      Double distance,
                                      boolean refreshList,
                                      INearbySearchResultHolder<NearbyGroupAdapterModel> caller) {
        final NearbyListConnectionsView nearbyListConnectionsActivity = view();

        if (nearbyListConnectionsActivity == null) return;

        // An empty list is filled in place with PUBLIC, MINE and SHARED, so the caller's list
        // changes too. The list must be non-null and mutable.
        if (ownerships.size() == 0) {
            ownerships.add(Ownership.PUBLIC);
            ownerships.add(Ownership.MINE);
            ownerships.add(Ownership.SHARED);
        }

        // The index resets before the request, which makes a refreshed search count as the first
        // page when the "all" group is inserted.
        if (refreshList) {
            groupStartIndex = 0;
            nearbyGroupLocationCounts.clear();
        }

        List<Long> combinedAudienceIds = audienceIds != null
                ? new LinkedList<>(audienceIds)
                : new LinkedList<Long>();


        // Groups are sorted by title. The sort and a copy of the ownerships are put into final
        // variables so the callback can capture them.
        AlbumApiMap sortMode = AlbumApiMap.ALBUM_TITLE;
        List<Ownership> filters = new LinkedList<>(ownerships);
        if (nearbyListConnectionsActivity instanceof IDiscoverView) {
            DiscoverActivity.DiscoverTabInfo discoverTabInfo = ((IDiscoverView)nearbyListConnectionsActivity).getCurrentViewAllTabInfo();
            if (discoverTabInfo != null) {
                if (discoverTabInfo.searchAudienceIds != null) {
                    combinedAudienceIds.addAll(discoverTabInfo.searchAudienceIds);
                }
            }
        }

        nearbyListConnectionsActivity.showProgress();
        final AlbumApiMap final_albumApiMap = sortMode;
        final List<Ownership> final_ownershipList = filters;

        // The search covers albums of type GROUP within distance of center, 20 per page from the
        // current group index. It asks for completable, permission, favourite and like data, and
        // passes the merged audience ids. The tag includes the caller's identity hash.
        AltazoApiHelper.set(nearbyListConnectionsActivity.getContext(),
                "group_search" + System.identityHashCode(caller))
                .accountId(UserDBEntity.loggedInId())
                .addParam("includeCompletable", true)
                .addParam("includePermissions", true)
                .addParam("includeFavorited", true)
                .addParam("includeLiked", true)
                .addParam("audienceIds", combinedAudienceIds)
                .albumApi()
                .performSearchAlbums(null,
                        null,
                        null,
                        query,
                        final_ownershipList,
                        Collections.singletonList("GROUP"),
                        null,
                        null,
                        final_albumApiMap,
                        false,
                        getCurrentGroupStartIndex(),
                        20,
                        null,
                        center,
                        distance,
                        null,
                        null,
                        null,
                        null,
                        null,
                        10, null, null, null, null, null,
                        null, null, null, null, null, null, null, (status, ent, exception, args) -> {
                            switch (status) {
                                case Valid:
                                    // The "all" album is retitled with the all_users string and
                                    // put first, but only on the first page, so later pages do not
                                    // repeat it.
                                    if(groupStartIndex == 0 && selectedGroupAll != null) {
                                        selectedGroupAll.setTitle(nearbyListConnectionsActivity.getContext().getString(R.string.all_users));
                                        ent.getItems().add(0, selectedGroupAll);
                                    }
                                    List<NearbyGroupAdapterModel> nearbyGroupAdapterModelResults =
                                            convertResponseToNearbyGroupAdapterModelList(ent);

                                    if (nearbyGroupAdapterModelResults != null) {
                                        // hasMoreResults is taken from the server as it is. The
                                        // group search has no empty-page test like the people
                                        // search.
                                        nearbyListConnectionsActivity.showGroupsSearchResults(nearbyGroupAdapterModelResults,
                                                refreshList, ent.hasMoreResults(), caller);
                                    }

                                    // One marker with count 1 at each returned album's
                                    // coordinates.
                                    List<NearbyLocationCounts> nearbyLocationCounts = convertAlbumFullSearchResponseToNearbyPeopleLocationCounts(ent);
                                    nearbyGroupLocationCounts.addAll(nearbyLocationCounts);

                                    nearbyListConnectionsActivity.hideProgress();
                                    nearbyListConnectionsActivity.searchComplete();

                                    // The index advances by the server's count, not by the list
                                    // size, and only after results and markers are handled.
                                    groupStartIndex = groupStartIndex + ent.getCount();
                                    break;
                                case Null:
                                default:
                                    // Failure still hides progress and completes the search. The
                                    // index stays put, so the next append requests the same page
                                    // again.
                                    if(ent != null) {
                                        ToastHelp.showServerMessage(ent.getMessage());
                                    }
                                    nearbyListConnectionsActivity.hideProgress();
                                    nearbyListConnectionsActivity.searchComplete();
                                    break;
                            }
                        });
    }

    /**
     * Returns one NearbyGroupAdapterModel per album, in server order. A null response or null
     * items gives an empty list, never null.
     */
    List<NearbyGroupAdapterModel> convertResponseToNearbyGroupAdapterModelList(AlbumFullSearchResponse napResponse) {
        List<NearbyGroupAdapterModel> nearbyGroupAdapterModels = new LinkedList<>();

        if (napResponse != null && napResponse.getItems() != null) {
            for (AlbumFullResponse ent : napResponse.getItems()) {
                nearbyGroupAdapterModels.add(new NearbyGroupAdapterModel(ent));
            }
        }
        return nearbyGroupAdapterModels;
    }

    private List<NearbyLocationCounts> convertAlbumFullSearchResponseToNearbyPeopleLocationCounts(AlbumFullSearchResponse ent) {
        // Shared by the group and page searches. Each album becomes a count-1 marker at its
        // coordinates, and a null response or null items gives an empty list.
        List<NearbyLocationCounts> nearbyLocationCountsResults = new LinkedList<>();

        if (ent != null && ent.getItems() != null) {
            for (AlbumFullResponse albumFullResponse : ent.getItems()) {
                Location location = new Location("");
                location.setLatitude(albumFullResponse.getLatitude());
                location.setLongitude(albumFullResponse.getLongitude());
                nearbyLocationCountsResults.add(NearbyLocationCounts.builder()
                        .location(location)
                        .count(1)
                        .build());
            }
        }
        return nearbyLocationCountsResults;
    }

    /**
     * Get current Nearby Events Location Counts results
     *
     * @return List of Nearby Events Location Count results
     */
    @Override
    public List<NearbyLocationCounts> getNearbyEventsLocationCounts() {
        return nearbyEventsLocationCounts != null ? new ArrayList<>(nearbyEventsLocationCounts) : null;
    }

    @Override
    public Boolean getNearmeEventsEnabled() {
        return nearmeEventsEnabled.booleanValue();
    }

    @Override
    public void setNearmeEventsEnabled(Boolean eventsEnabled) {
        this.nearmeEventsEnabled = eventsEnabled;
        view().notifyPropertyChanged(NEARME_EVENTS_ENABLED_PROPERTY);
    }

    /**
     * Performs a search for events nearby the provided location and distance.
     *
     * @param query        (optional) Keyword(s) for searching
     * @param center       Center search point
     * @param distance       Radius of search
     * @param refreshList              true for new list, false for appending
     */
    @Override
    public void searchForEventsNearby(String query, Location center, Double distance, boolean refreshList,
                                   INearbySearchResultHolder<NearbyEventsAdapterModel> caller) {
        final NearbyListConnectionsView nearbyListConnectionsActivity = view();

        if (nearbyListConnectionsActivity == null) return;

        // A refresh restarts paging at 0 and drops the old event markers before the request.
        if (refreshList) {
            eventsStartIndex = 0;
            nearbyEventsLocationCounts.clear();
        }

        Integer limit = 20;

        nearbyListConnectionsActivity.showProgress();

        // Events are offers of type EVENT within distance of center, filtered to the near-me
        // category, sorted by distance, 20 per page from eventsStartIndex. The tag includes the
        // caller's identity hash.
        AltazoApiHelper.set(nearbyListConnectionsActivity.getContext(), "near_me_events_search" + System.identityHashCode(caller))
                        .displayUi(true)
                        .displayErrorUi(false)
                        .accountId(UserDBEntity.loggedInId())
                        .offerApi()
                        .performSearchOffers(center,
                                distance,
                                query,
                                Arrays.asList(nearmeCategoryId),
                                null,
                                Arrays.asList(OfferType.EVENT),
                                null,
                                SortFilter.DISTANCE,
                                null,
                                null,
                                null,
                                null,
                                true,
                                eventsStartIndex,
                                limit,
                                new IOnFinished<OfferListResponse>() {
                                    @Override
                                    public void onFinished(AltazoApiCall.Status status, OfferListResponse ent, AltazoException exception, Object... args) {
                                        switch (status) {
                                            case Valid:
                                                List<NearbyEventsAdapterModel> nearbyEventsAdapterModelResult =
                                                        convertOfferListResponseToNearbyEventsAdapterModel(nearbyListConnectionsActivity.getContext(), ent);

                                                // The index, the shown results and the markers each
                                                // move only when their converted list is non-null.
                                                // When more results are possible, the page must also
                                                // be non-empty.
                                                if (nearbyEventsAdapterModelResult != null) {
                                                    eventsStartIndex += nearbyEventsAdapterModelResult.size();
                                                    nearbyListConnectionsActivity.showEventsSearchResults(nearbyEventsAdapterModelResult, refreshList, ent.hasMoreResults() && nearbyEventsAdapterModelResult.size() != 0, caller);
                                                }

                                                List<NearbyLocationCounts> nearbyLocationCounts = convertOfferListResponseToNearbyEventsLocationCounts(ent);
                                                if(nearbyLocationCounts != null) {
                                                    nearbyEventsLocationCounts.addAll(nearbyLocationCounts);
                                                }

                                                nearbyListConnectionsActivity.hideProgress();
                                                nearbyListConnectionsActivity.searchComplete();

                                                break;
                                            // Non-valid statuses show any server message and still
                                            // end the progress and the search.
                                            case Null:
                                            default:
                                                if(ent != null) {
                                                    ToastHelp.showServerMessage(ent.getMessage());
                                                }
                                                nearbyListConnectionsActivity.hideProgress();
                                                nearbyListConnectionsActivity.searchComplete();
                                                break;
                                        }
                                    }

                                });

    }

    private List<NearbyEventsAdapterModel> convertOfferListResponseToNearbyEventsAdapterModel(Context context,
                                                                                           OfferListResponse offerListResponse) {
        return null;
    }

    private List<NearbyLocationCounts> convertOfferListResponseToNearbyEventsLocationCounts(OfferListResponse offerListResponse) {
        return null;
    }

    /**
     * Get current Nearby Offers Location Counts results
     *
     * @return List of Nearby Offers Location Count results
     */
    @Override
    public List<NearbyLocationCounts> getNearbyOffersLocationCounts() {
        return nearbyOffersLocationCounts != null ? new ArrayList<>(nearbyOffersLocationCounts) : null;
    }

    @Override
    public Boolean getNearmeOffersEnabled() {
        return nearmeOffersEnabled.booleanValue();
    }

    @Override
    public void setNearmeOffersEnabled(Boolean offersEnabled) {
        this.nearmeOffersEnabled = offersEnabled;
        // Notifies the view under the offers property name; the view must be attached.
        view().notifyPropertyChanged(NEARME_OFFERS_ENABLED_PROPERTY);
    }

    /**
     * Performs a search for offers nearby the provided location and distance.
     *
     * @param query        (optional) Keyword(s) for searching
     * @param audienceIds              List of Album Id values to use as filters
     * @param center       Center search point
     * @param distance       Radius of search
     * @param refreshList              true for new list, false for appending
     * @param caller
     */
    @Override
    public void searchForOffersNearby(String query, List<Long> audienceIds, Location center, Double distance,
                                      boolean refreshList, INearbySearchResultHolder<NearbyOffersAdapterModel> caller) {
        final NearbyListConnectionsView nearbyListConnectionsActivity = view();

        if (nearbyListConnectionsActivity == null) return;

        // A refresh restarts paging at 0 and drops the old offer markers.
        if (refreshList) {
            offersStartIndex = 0;
            nearbyOffersLocationCounts.clear();
        }

        Integer limit = 20;

        nearbyListConnectionsActivity.showProgress();

        // Follows the same flow as events, but for coupon, voucher and product offers. audienceIds
        // are sent as given, with no Discover ids merged in.
        AltazoApiHelper.set(nearbyListConnectionsActivity.getContext(), "near_me_offers_search" + System.identityHashCode(caller))
                        .displayUi(true)
                        .displayErrorUi(false)
                        .accountId(UserDBEntity.loggedInId())
                        .addParam("audienceIds", audienceIds)
                        .offerApi()
                        .performSearchOffers(center,
                                distance,
                                query,
                                Arrays.asList(nearmeCategoryId),
                                null,
                                Arrays.asList(OfferType.COUPON, OfferType.VOUCHER, OfferType.PRODUCT),
                                null,
                                SortFilter.DISTANCE,
                                null,
                                null,
                                null,
                                null,
                                true,
                                offersStartIndex,
                                limit,
                                new IOnFinished<OfferListResponse>() {
                                    @Override
                                    public void onFinished(AltazoApiCall.Status status, OfferListResponse ent, AltazoException exception, Object... args) {
                                        switch (status) {
                                            case Valid:
                                                List<NearbyOffersAdapterModel> nearbyOffersAdapterModelResult =
                                                        convertOfferListResponseToNearbyOffersAdapterModel(nearbyListConnectionsActivity.getContext(), ent);

                                                if (nearbyOffersAdapterModelResult != null) {
                                                    // The index advances by the number of converted
                                                    // offers. After a first page of 20 the next request
                                                    // starts at 20.
                                                    offersStartIndex += nearbyOffersAdapterModelResult.size();
                                                    nearbyListConnectionsActivity.showOffersSearchResults(nearbyOffersAdapterModelResult, refreshList, ent.hasMoreResults() && nearbyOffersAdapterModelResult.size() != 0, caller);
                                                }

                                                List<NearbyLocationCounts> nearbyLocationCounts = convertOfferListResponseToNearbyOffersLocationCounts(ent);
                                                if(nearbyLocationCounts != null) {
                                                    nearbyOffersLocationCounts.addAll(nearbyLocationCounts);
                                                }

                                                nearbyListConnectionsActivity.hideProgress();
                                                nearbyListConnectionsActivity.searchComplete();

                                                break;
                                            case Null:
                                            default:
                                                if(ent != null) {
                                                    ToastHelp.showServerMessage(ent.getMessage());
                                                }
                                                nearbyListConnectionsActivity.hideProgress();
                                                nearbyListConnectionsActivity.searchComplete();
                                                break;
                                        }
                                    }

                                });

    }

    /**
     * One NearbyOffersAdapterModel per offer, in server order. A null response or null items gives
     * an empty list.
     */
    private List<NearbyOffersAdapterModel> convertOfferListResponseToNearbyOffersAdapterModel(Context context,
                                                                                              OfferListResponse offerListResponse) {
        List<NearbyOffersAdapterModel> nearbyOffersAdapterModelResults = new LinkedList<>();

        if (offerListResponse != null && offerListResponse.getItems() != null) {
            for (OfferResponse ent : offerListResponse.getItems()) {
                nearbyOffersAdapterModelResults.add(new NearbyOffersAdapterModel(ent));
            }
        }
        return nearbyOffersAdapterModelResults;
    }

    private List<NearbyLocationCounts> convertOfferListResponseToNearbyOffersLocationCounts(OfferListResponse offerListResponse) {
        // One count-1 marker at each offer's coordinates, so several offers at one spot give
        // several markers.
        List<NearbyLocationCounts> nearbyLocationCountsResults = new LinkedList<>();

        if (offerListResponse != null && offerListResponse.getItems() != null) {
            for (OfferResponse offerResponse : offerListResponse.getItems()) {
                Location location = new Location("");
                location.setLatitude(offerResponse.getLatitude());
                location.setLongitude(offerResponse.getLongitude());
                nearbyLocationCountsResults.add(NearbyLocationCounts.builder()
                        .location(location)
                        .count(1)
                        .build());
            }
        }
        return nearbyLocationCountsResults;
    }

    /**
     * Get current Nearby Places Location Counts results
     *
     * @return List of Nearby Places Location Count results
     */
    @Override
    public List<NearbyLocationCounts> getNearbyPlacesLocationCounts() {
        return nearbyPlacesLocationCounts != null ? new ArrayList<>(nearbyPlacesLocationCounts) : null;
    }

    @Override
    public Boolean getNearmePlacesEnabled() {
        // Returns the boxed value without unboxing, so it is null until the setting arrives
        // instead of throwing.
        return nearmePlacesEnabled;
    }

    @Override
    public void setNearmePlacesEnabled(Boolean nearmePlacesEnabled) {
        this.nearmePlacesEnabled = nearmePlacesEnabled;
        view().notifyPropertyChanged(NEARME_PLACES_ENABLED_PROPERTY);
    }

    /**
     * Searches for places near the provided location and distance.  Optionally may filters on queryTerm Keywords
     * as well.
     *
     * @param queryTerm        (optional) Query keywords to filter away nearby locations
     * @param audienceIds              List of Album Id values to use as filters (like hotspots)
     * @param center Center point for search
     * @param distance       Distance within which will be searched for the provided queryTerm
     * @param refreshList    Indication for list to be refreshed upon return
     * @param caller
     */
    @Override
    public void searchForPlacesNearby(Boolean useGeoding, String queryTerm, List<Long> audienceIds, Location center,
                                   Double distance, boolean refreshList, INearbySearchResultHolder<NearbyPlacesAdapterModel> caller) {
        final NearbyListConnectionsView nearbyListConnectionsActivity = view();

        if (nearbyListConnectionsActivity == null) return;

        // A refresh restarts paging at 0 and drops the old place markers.
        if (refreshList) {
            placesStartIndex = 0;
            nearbyPlacesLocationCounts.clear();
        }
        nearbyListConnectionsActivity.showProgress();

            // Searches retailer locations within distance, in miles, of center, 20 per page from
            // placesStartIndex, sorted by distance. The category filter is left out when
            // nearmeCategoryId is null, and audienceIds are sent as given.
            AltazoApiHelper.set(nearbyListConnectionsActivity.getContext(), "location_search" + System.identityHashCode(caller))
                            .displayUi(true)
                            .displayErrorUi(false)
                            .addParam("audienceIds", audienceIds)
                            .accountId(UserDBEntity.loggedInId())
                            .retailerLocationApi()
                            .performSearchRetailerLocationsByRange(center,
                                    null,
                                    distance,
                                    placesStartIndex,
                                    20,
                                    false,
                                    nearmeCategoryId != null ? Arrays.asList(nearmeCategoryId) : null,
                                    null,
                                    RetailerSortFilter.DISTANCE,
                                    queryTerm,
                                    DistanceUnit.MILES,
                                    (status, ent, exception, args) -> {
                                        switch (status) {
                                            case Valid:
                                                // The index moves by the server's count before
                                                // conversion. Both converters read items only when
                                                // that count is above zero.
                                                placesStartIndex = placesStartIndex + ent.getCount();

                                                List<NearbyPlacesAdapterModel> nearbyPlacesAdapterModelResults = convertRetailerLocationSearchResponseToNearbyPlacesAdapterModelList(ent);
                                                nearbyListConnectionsActivity.showPlacesSearchResults(nearbyPlacesAdapterModelResults, refreshList, ent.hasMoreResults(), caller);
                                                List<NearbyLocationCounts> nearbyLocationCounts = convertRetailerLocationSearchResponseToNearbyLocationCounts(ent);
                                                nearbyPlacesLocationCounts.addAll(nearbyLocationCounts);
                                                nearbyListConnectionsActivity.hideProgress();
                                                nearbyListConnectionsActivity.searchComplete();
                                                break;
                                            // Invalid shows the server message, with ent
                                            // dereferenced directly, and Null shows a generic
                                            // retry toast. Only Valid, Invalid and Null are
                                            // handled in this switch.
                                            case Invalid:
                                                ToastHelp.showServerMessage(ent.getMessage());
                                                nearbyListConnectionsActivity.hideProgress();
                                                nearbyListConnectionsActivity.searchComplete();
                                                break;
                                            case Null:
                                                ToastHelp.textUnknownErrorPleaseTryAgain();
                                                nearbyListConnectionsActivity.hideProgress();
                                                nearbyListConnectionsActivity.searchComplete();
                                                break;

                                        }
                                    });

    }

    private List<NearbyPlacesAdapterModel> convertRetailerLocationSearchResponseToNearbyPlacesAdapterModelList(RetailerLocationSearchResponse rlsResponse) {
        // When count is positive, getItems() is iterated without a null check. Otherwise the
        // result is an empty list.
        List<NearbyPlacesAdapterModel> nearbyPlacesAdapterModelResults = new LinkedList<>();

        if (rlsResponse != null && rlsResponse.getCount() > 0) {
            for (RetailerLocationResponse ent : rlsResponse.getItems()) {
                nearbyPlacesAdapterModelResults.add(new NearbyPlacesAdapterModel(ent));
            }
        }
        return nearbyPlacesAdapterModelResults;
    }

    private List<NearbyLocationCounts> convertRetailerLocationSearchResponseToNearbyLocationCounts(RetailerLocationSearchResponse rlsResponse) {
        // One count-1 marker per retailer location at its coordinates, or an empty list when the
        // count is zero.
        List<NearbyLocationCounts> nearbyLocationCountsResults = new LinkedList<>();

        if (rlsResponse != null && rlsResponse.getCount() > 0) {
            for (RetailerLocationResponse retailerLocationResponse : rlsResponse.getItems()) {
                Location newLocation = new Location("");
                newLocation.setLatitude(retailerLocationResponse.getLatitude());
                newLocation.setLongitude(retailerLocationResponse.getLongitude());
                nearbyLocationCountsResults.add(NearbyLocationCounts.builder()
                        .count(1)
                        .location(newLocation)
                        .build());
            }
        }
        return nearbyLocationCountsResults;
    }

    @Override
    public List<NearbyLocationCounts> getNearbyPostLocationCounts() {
        return null;
    }

    @Override
    public String getLandingPageUrl() {
        return landingPageUrl;
    }

    public void setLandingPageUrl(String landingPageUrl) {
        this.landingPageUrl = landingPageUrl;
        // The view must be attached. Setting null also notifies, so the view hears about failed
        // fetches too.
        view().notifyPropertyChanged(NEARME_LANDING_PAGE_URL);
    }

    /**
     * Fetch landing page.  The URL is taken from AltazoManager, or fetched from the Altazo API if not set
     */
    @Override
    public void fetchLandingPageUrl() {
        NearbyListConnectionsView view = view();

        // With no view attached, an empty error line is logged and nothing is fetched.
        if (view == null) {
            Log.e(TAG, "");
            return;
        }

        // A URL already held by AltazoManager is used without any request.
        if (!TextUtils.isEmpty(AltazoManager.getApplicationLandingPageUrl())) {
            setLandingPageUrl(AltazoManager.getApplicationLandingPageUrl());
            return;
        }

        view.showProgress();

        AltazoApiHelper.set(view.getContext())
                        .displayUi(false)
                        .displayErrorUi(false)
                        .accountId(UserDBEntity.loggedInId())
                        .applicationApi()
                        .performGetApp((apiStatus, applicationResponse, se, objects) -> {
                            // Progress hides before the status is checked. Any non-valid status
                            // stores null, which still notifies the view.
                            view.hideProgress();
                            switch (apiStatus) {
                                case Valid:
                                    setLandingPageUrl(applicationResponse.getLandingPageUrl());
                                    break;
                                case Null:
                                case Invalid:
                                default:
                                    setLandingPageUrl(null);
                                    break;
                            }
                        });
    }


    @Override
    public String getThirdPartyToken() {
        return thirdPartyToken;
    }

    public void setThirdPartyToken(String thirdPartyToken) {
        this.thirdPartyToken = thirdPartyToken;
        view().notifyPropertyChanged(NEARME_THIRD_PARTY_TOKEN);
    }

    /**
     * Search for an existing ThirdPartyCredential for Events.
     *
     * If a thirdPartyName is given, the token of the credential with that name is used
     * (or none if it is not found).  Otherwise the first token in the list is used.
     *
     * @param thirdPartyName The thirdPartyName used for the association
     */
    @Override
    public void searchThirdPartyCredentials(final String thirdPartyName) {
        // Returns after logging an empty error message when no view is attached.
        NearbyListConnectionsView view = view();

        if (view == null) {
            Log.e(TAG, "");
            return;
        }

        view.showProgress();

        // Asks for the first 10 credentials under the network uid. When items exist, it picks the
        // one named thirdPartyName, or null if none matches, or the first item when no name is
        // given. An empty result stores null, and a failed call leaves the token as it was.
        AltazoApiHelper.set(view.getContext())
                .displayUi(false)
                .displayErrorUi(false)
                .accountId(UserDBEntity.loggedInId())
                .thirdPartyApi()
                .performSearchCredentials(null,
                        ALTAZO_API_NETWORK_UID,
                        false,
                        0,
                        10,
                        (apiStatus, credentialSearchResponse, se, objects) -> {
                            view.hideProgress();
                            switch (apiStatus) {
                                case Valid:
                                    if (credentialSearchResponse.getCount() != 0) {
                                        if (!TextUtils.isEmpty(thirdPartyName)) {
                                            String token = null;
                                            for (ThirdPartyCredentialResponse item : credentialSearchResponse.getItems()) {
                                                // Names are compared exactly with equals, so a
                                                // difference in case means no match.
                                                if (thirdPartyName.equals(item.getThirdPartyName())) {
                                                    token = item.getThirdPartyToken();
                                                    break;
                                                }
                                            }
                                            setThirdPartyToken(token);
                                        } else {
                                            setThirdPartyToken(credentialSearchResponse.getItems().get(0).getThirdPartyToken());
                                        }
                                    } else {
                                        setThirdPartyToken(null);
                                    }
                                    break;
                                case Invalid:
                                case Null:
                                default:
                                    break;
                            }
                            // Runs after every completion, success included, and logs at error
                            // level. The message falls back from the response message to the
                            // exception message to a fixed text.
                            String message = credentialSearchResponse != null
                                    ? credentialSearchResponse.getMessage()
                                    : se != null
                                    ? se.getMessage()
                                    : "General issue attempting to search ThirdPartyCredentials.";
                            Log.e(TAG, message);
                        });
    }

    /**
     * Creates the ThirdPartyCredential and stores the resulting token.
     *
     * @param thirdPartyToken The token generated
     * @param thirdPartyName The thirdPartyName used for the credential
     */
    @Override
    public void createThirdPartyCredential(final String thirdPartyToken, final String thirdPartyName) {
        // Returns after logging an empty error message when no view is attached.
        NearbyListConnectionsView view = view();

        if (view == null) {
            Log.e(TAG, "");
            return;
        }

        view.showProgress();

        // Creates a credential for the logged-in user with the given name and token under the
        // network uid. The token returned by the server is stored, or null when the response holds
        // no credential; a failed call leaves the stored token as it was.
        AltazoApiHelper.set(view.getContext())
                        .displayUi(false)
                        .displayErrorUi(false)
                        .accountId(UserDBEntity.loggedInId())
                        .thirdPartyApi()
                        .performCreateCredential(UserDBEntity.loggedInIdString(),
                                thirdPartyName,
                                thirdPartyToken,
                                ALTAZO_API_NETWORK_UID,
                                (apiStatus, credentialResponse, se, objects) -> {
                                    view.hideProgress();
                                    switch (apiStatus) {
                                        case Valid:
                                            if (credentialResponse.getThirdPartyCredential() != null) {
                                                setThirdPartyToken(credentialResponse.getThirdPartyCredential().getThirdPartyToken());
                                            } else {
                                                setThirdPartyToken(null);
                                            }
                                            break;
                                        case Invalid:
                                        case Null:
                                        default:
                                    }
                                    // Logged at error level after every completion, using the same
                                    // fallback order as the credential search.
                                    String message = credentialResponse != null
                                            ? credentialResponse.getMessage()
                                            : se != null
                                                ? se.getMessage()
                                                : "General issue attempting creating ThirdPartyCredentials.";
                                    Log.e(TAG, message);
                                });
    }

    @Override
    public String getGeneratedEventUrl(String token, Long eventId, Long groupAlbumId, String searchTerm, Location geocoderLocation) {
        String eventsUrl;
        // Without an event id the URL is a view-all list with a keyword; with one it is a details
        // URL. Both already contain a query string, so the coordinates below can be appended with
        // an ampersand.
        if (eventId == null) {
            if (searchTerm == null) {
                searchTerm = "";
            }
            // A null keyword becomes empty, and Uri.encode escapes it. For example, with landing
            // URL L, token T and keyword "jazz night" the result is
            // L/events/viewall?token=T&keyword=jazz%20night.
            eventsUrl = String.format(Locale.getDefault(),
                    "%s/events/viewall?token=%s&keyword=%s",
                    getLandingPageUrl(),
                    token,
                    Uri.encode(searchTerm));
            // The group filter is added unless the id is null or the view's NO_GROUP_ALBUM_ID.
            // Group 42 appends &groupAlbumId=42.
            if (groupAlbumId != null && !NearbyListConnectionsView.NO_GROUP_ALBUM_ID.equals(groupAlbumId)) {
                eventsUrl += String.format(Locale.getDefault(),
                        "&groupAlbumId=%s",
                        groupAlbumId);
            }
        } else {
            eventsUrl = String.format(Locale.getDefault(),
                    "%s/events/details/%s?token=%s",
                    getLandingPageUrl(),
                    eventId,
                    token);
        }

        if (geocoderLocation != null) {
            // Formatted with Locale.US so the decimal separator is always a point, with six
            // decimals from %f. Latitude 40.5 becomes latitude=40.500000.
            eventsUrl += String.format(Locale.US,
                    "&latitude=%f&longitude=%f",
                    geocoderLocation.getLatitude(),
                    geocoderLocation.getLongitude());
        }
        return eventsUrl;
    }

    @Override
    public String generateThirdPartyName() {
        // The app name followed by a fixed suffix. view() must be attached.
        return view()
                .getContext()
                .getString(R.string.app_name)
                + " TPC login for Events";
    }

    @Override
    public String generateThirdPartyToken() {
        // A new random UUID on every call, so two calls never return the same token in practice.
        return UUID.randomUUID().toString();
    }

    @Override
    public void setGroupIdForEvents(Long groupIdForEvents) {
        this.groupIdForEvents = groupIdForEvents;
    }

    public Long getGroupIdForEvents() {
        return groupIdForEvents;
    }

    /**
     * Get current Nearby Page start index (Altazo API pagination/ListAdapter)
     *
     * @return current Nearby Page start index
     */
    @Override
    public int getCurrentPagesStartIndex() {
        return pageStartIndex;
    }

    /**
     * Run a page search looking for nearby
     * @param ownerships              list of connection types to filter by
     * @param query              Keyword(s) for searching
     * @param audienceIds              List of Album Id values to use as filters
     * @param center       Center search point
     * @param distance       Radius of search
     * @param refreshList              true for new list, false for appending
     * @param caller
     */
    @Override
    public void searchForPagesNearbyAndAllPage(List<Ownership> ownerships, String query,
                                               List<Long> audienceIds, Location center,
                                               Double distance, boolean refreshList,
                                               INearbySearchResultHolder<NearbyPagesAdapterModel> caller) {
        final NearbyListConnectionsView nearbyListConnectionsActivity = view();

        if (nearbyListConnectionsActivity == null) return;

        // Same admin-only "all" handling as the group search, using the broadcast page album id;
        // null or -1 means none.
        if (UserDBEntity.loggedInAdmin()) {
            WhiteLabelDataRepository whiteLabelDataRepo = new WhiteLabelDataRepository(nearbyListConnectionsActivity.getContext());

            whiteLabelDataRepo.getBroadcastPageAlbumAllId()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(broadcastPageAlbumAllId -> {
                        if (broadcastPageAlbumAllId != null && !broadcastPageAlbumAllId.equals(-1L)) {
                            //populate page all on this case
                            AltazoApiHelper.set(nearbyListConnectionsActivity.getContext())
                                    .accountId(UserDBEntity.loggedInId())
                                    .albumApi()
                                    .performGetAlbum(broadcastPageAlbumAllId, (status, ent, exception, args) -> {
                                        // The fetched album is passed on whatever the fetch
                                        // status.
                                        searchForPagesNearby(ent, ownerships, query, audienceIds, center, distance, refreshList, caller);
                                    });
                        } else {
                            searchForPagesNearby(null, ownerships, query, audienceIds, center, distance, refreshList, caller);
                        }
                    }, throwable -> {
                        if (throwable != null) {
                            throwable.printStackTrace();
                        }
                    });
        } else {
            searchForPagesNearby(null, ownerships, query, audienceIds, center, distance, refreshList, caller);
        }
    }

    @Override
    public void searchForPagesNearby(AlbumFullResponse broadcastPageAlbumAll,
                                     List<Ownership> ownerships,
                                     String query,
                                     List<Long> audienceIds,
                                     Location center,
                                     Double distance,
                                     boolean refreshList,
                                     INearbySearchResultHolder<NearbyPagesAdapterModel> caller) {
        final NearbyListConnectionsView nearbyListConnectionsActivity = view();

        if (nearbyListConnectionsActivity == null) return;

        // An empty list is filled in place with PUBLIC, MINE and SHARED, which changes the
        // caller's list. It must be non-null and mutable.
        if (ownerships.size() == 0) {
            ownerships.add(Ownership.PUBLIC);
            ownerships.add(Ownership.MINE);
            ownerships.add(Ownership.SHARED);
        }

        // The index resets before the request, so a refresh counts as the first page for inserting
        // the "all" page.
        if (refreshList) {
            pageStartIndex = 0;
            nearbyPagesLocationCounts.clear();
        }

        // Copies audienceIds so the Discover ids merged below never reach the caller's list.
        List<Long> combinedAudienceIds = audienceIds != null
                ? new LinkedList<>(audienceIds)
                : new LinkedList<Long>();

        AlbumApiMap sortMode = AlbumApiMap.ALBUM_TITLE;
        List<Ownership> filters = new LinkedList<>(ownerships);
        if (nearbyListConnectionsActivity instanceof IDiscoverView) {
            DiscoverActivity.DiscoverTabInfo discoverTabInfo = ((IDiscoverView)nearbyListConnectionsActivity).getCurrentViewAllTabInfo();
            if (discoverTabInfo != null) {
                if (discoverTabInfo.searchAudienceIds != null) {
                    combinedAudienceIds.addAll(discoverTabInfo.searchAudienceIds);
                }
            }
        }

        nearbyListConnectionsActivity.showProgress();
        final AlbumApiMap final_albumApiMap = sortMode;
        final List<Ownership> final_ownershipList = filters;

        // Runs the same album search as for groups but for type PAGE, sorted by title, 20 per page
        // from the current page index. The tag is page_search plus the caller's identity hash.
        AltazoApiHelper.set(nearbyListConnectionsActivity.getContext(),
                "page_search" + System.identityHashCode(caller))
                .accountId(UserDBEntity.loggedInId())
                .addParam("includeCompletable", true)
                .addParam("includePermissions", true)
                .addParam("includeFavorited", true)
                .addParam("includeLiked", true)
                .addParam("audienceIds", combinedAudienceIds)
                .albumApi()
                .performSearchAlbums(null,
                        null,
                        null,
                        query,
                        final_ownershipList,
                        Collections.singletonList("PAGE"),
                        null,
                        null,
                        final_albumApiMap,
                        false,
                        getCurrentPagesStartIndex(),
                        20,
                        null,
                        center,
                        distance,
                        null,
                        null,
                        null,
                        null,
                        null,
                        10, null, null, null, null, null,
                        null, null, null, null, null, null, null, (status, ent, exception, args) -> {
                            switch (status) {
                                case Valid:
                                    // The "all" page is retitled with the all_users string and put
                                    // first, on the first page only.
                                    if(pageStartIndex == 0 && broadcastPageAlbumAll != null) {
                                        broadcastPageAlbumAll.setTitle(nearbyListConnectionsActivity.getContext().getString(R.string.all_users));
                                        ent.getItems().add(0, broadcastPageAlbumAll);
                                    }
                                    List<NearbyPagesAdapterModel> nearbyPageAdapterModelResults =
                                            convertResponseToNearbyPageAdapterModelList(ent);

                                    if (nearbyPageAdapterModelResults != null) {
                                        nearbyListConnectionsActivity.showPagesSearchResults(nearbyPageAdapterModelResults,
                                                refreshList, ent.hasMoreResults(), caller);
                                    }

                                    List<NearbyLocationCounts> nearbyLocationCounts = convertAlbumFullSearchResponseToNearbyPeopleLocationCounts(ent);
                                    nearbyPagesLocationCounts.addAll(nearbyLocationCounts);

                                    nearbyListConnectionsActivity.hideProgress();
                                    nearbyListConnectionsActivity.searchComplete();

                                    // The index advances by the server's count, after results and
                                    // markers are handled.
                                    pageStartIndex = pageStartIndex + ent.getCount();
                                    break;
                                case Null:
                                default:
                                    if(ent != null) {
                                        ToastHelp.showServerMessage(ent.getMessage());
                                    }
                                    nearbyListConnectionsActivity.hideProgress();
                                    nearbyListConnectionsActivity.searchComplete();
                                    break;
                            }
                        });
    }

    /**
     * Each page model also takes the view's context, so view() must be attached when this runs,
     * including from the trending page callback.
     */
    List<NearbyPagesAdapterModel> convertResponseToNearbyPageAdapterModelList(AlbumFullSearchResponse napResponse) {
        List<NearbyPagesAdapterModel> nearbyPagesAdapterModels = new LinkedList<>();

        if (napResponse != null && napResponse.getItems() != null) {
            for (AlbumFullResponse ent : napResponse.getItems()) {
                nearbyPagesAdapterModels.add(new NearbyPagesAdapterModel(view().getContext(), ent));
            }
        }

        return nearbyPagesAdapterModels;
    }

    @Override
    public List<NearbyLocationCounts> getNearbyPagesLocationCounts() {
        // Returns the live list, not a copy as the other marker getters do, so the caller and
        // later pages share it.
        return nearbyPagesLocationCounts;
    }

    @Override
    public Boolean getNearmePagesEnabled() {
        // Returns the boxed value, so it is null until the setting arrives.
        return nearmePagesEnabled;
    }

    @Override
    public void setNearmePagesEnabled(Boolean flag) {
        // The view must be attached for the notification.
        nearmePagesEnabled = flag;
        view().notifyPropertyChanged(NEARME_PAGES_ENABLED_PROPERTY);
    }

    /**
     * Paging index for post searches, reset on refresh and advanced by each valid page's count.
     */
    private Integer postsStartIndex = 0;

    @Override
    public int getCurrentPostssStartIndex() {
        return postsStartIndex;
    }

    /**
     * Post markers, cleared when a post search refreshes.
     */
    private List<NearbyLocationCounts> nearbyPostsLocationCounts = new LinkedList<>();

    @Override
    public void searchForPostsNearby(DiscoverActivity.DiscoverTabInfo selectedTabInfo,
                                                 ArrayList<Ownership> ownershipList,
                                                 String query,
                                                 List<Long> audienceIds,
                                                 boolean isRefresh,
                                                 INearbySearchResultHolder<ActivityItem> caller) {
        final NearbyListConnectionsView nearbyListConnectionsActivity = view();

        if (nearbyListConnectionsActivity == null) return;

        // An empty, non-null list is filled in place with six ownership types. A null list stays
        // null, so the filters start as null.
        if (ownershipList != null && ownershipList.size() == 0) {
            ownershipList.add(Ownership.PUBLIC);
            ownershipList.add(Ownership.MINE);
            ownershipList.add(Ownership.SHARED);
            ownershipList.add(Ownership.FRIENDS);
            ownershipList.add(Ownership.FOLLOWER);
            ownershipList.add(Ownership.FOLLOWING);
        }

        if (isRefresh) {
            postsStartIndex = 0;
            nearbyPostsLocationCounts.clear();
        }

        nearbyListConnectionsActivity.showProgress();

        // Posts use the cloud index unless the Discover tab names another search mode.
        SearchIndexMode searchIndexMode = SearchIndexMode.CLOUDINDEX;
        List<Long> combinedAudienceIds = audienceIds != null
                ? new LinkedList<>(audienceIds)
                : new LinkedList<Long>();

        List<Ownership> filters = ownershipList != null ? new LinkedList<>(ownershipList) : null;

        // Tab info exists only inside Discover, so outside it the sort order and created-since are
        // null.
        DiscoverActivity.DiscoverTabInfo discoverTabInfo = nearbyListConnectionsActivity instanceof IDiscoverView
                ? ((IDiscoverView) nearbyListConnectionsActivity).getCurrentViewAllTabInfo()
                : null;

        AlbumApiMap sortModeOverride = getPostSortMode(discoverTabInfo);
        Long creationTimeOverride = getPostCreatedSince(discoverTabInfo);

        if (discoverTabInfo != null) {
            // Discover overrides: the tab's search mode when it is non-null, its audience ids
            // appended, and its filters replacing the ownership list when non-empty.
            searchIndexMode = getPostSearchMode(discoverTabInfo) != null ? getPostSearchMode(discoverTabInfo) : searchIndexMode;
            if (discoverTabInfo.searchAudienceIds != null) {
                combinedAudienceIds.addAll(discoverTabInfo.searchAudienceIds);
            }
            filters = discoverTabInfo.filters != null && discoverTabInfo.filters.size() > 0 ? new LinkedList<>(discoverTabInfo.filters) : filters;
        }

        // The request id is keyed by the selected tab's title, so each tab's post search gets its
        // own id.
        String searchId = selectedTabInfo != null ? "post_search_" + selectedTabInfo.title : "post_search";

        // Class names cover both activity types and the Group and Page name patterns that end in
        // an asterisk.
        List<String> classNamesList = new ArrayList<>();
        classNamesList.add("activity");
        classNamesList.add("activity-v2");
        classNamesList.add("GroupID*");
        classNamesList.add("GroupV2ID*");
        classNamesList.add("PageID*");
        classNamesList.add("PageV2ID*");
        // Requests no liked, permission, completable or favourite data and an audience preview
        // size of 0. Paging is 20 from postsStartIndex.
        AltazoApiHelper.set(nearbyListConnectionsActivity.getContext(),
                searchId).accountId(UserDBEntity.loggedInId())
                .addParam("audienceIds", combinedAudienceIds)
                .addParam("includeLiked", false)
                .addParam("includePermissions", false)
                .addParam("includeCompletable", false)
                .addParam("includeFavorited", false)
                .addParam("audiencePreviewSize", 0)
                .albumApi()
                .performSearchAlbums(null,
                        null,
                        null,
                        query,
                        filters,
                        classNamesList,
                        null,
                        null,
                        sortModeOverride,
                        null,
                        postsStartIndex,
                        20,
                        null,
                        null,
                        null,
                        null,
                        null,
                        0,
                        0,
                        0,
                        0,
                        searchIndexMode,
                        null,
                        null,
                        null,
                        null,
                        creationTimeOverride,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        (status, albumFullSearchResponse, altazoException, objects) -> {
            switch (status) {
                case Valid:
                    // Results are converted straight from the full albums. They are shown whenever
                    // the conversion returns a list, with hasMoreResults taken from the server.
                    List<ActivityItem> nearbyActivityResult =
                            AltazoProxy.toActivityItemListFromFull(albumFullSearchResponse.getItems());

                    if (nearbyActivityResult != null) {
                        nearbyListConnectionsActivity.showPostsSearchResults(nearbyActivityResult, isRefresh, albumFullSearchResponse.hasMoreResults(), caller);
                    }

                    nearbyListConnectionsActivity.hideProgress();
                    nearbyListConnectionsActivity.searchComplete();

                    // The index advances by the server's count after results are shown.
                    postsStartIndex = postsStartIndex + albumFullSearchResponse.getCount();
                    break;

                case Null:
                default:
                    if(albumFullSearchResponse != null) {
                        ToastHelp.showServerMessage(albumFullSearchResponse.getMessage());
                    }
                    nearbyListConnectionsActivity.hideProgress();
                    nearbyListConnectionsActivity.searchComplete();
                    break;
            }
        });
    }

    /**
     * With a tab, returns its filters, or null when it has none. Without a tab, returns the six
     * default ownerships. An empty list is always returned as null.
     */
    private List<Ownership> getPostFilters(DiscoverActivity.DiscoverTabInfo discoverTabInfo) {
        List<Ownership> filters = new LinkedList<>();
        if (discoverTabInfo != null) {
            if (discoverTabInfo.filters != null) {
                filters.addAll(discoverTabInfo.filters);
            }
        } else {
            filters.add(Ownership.PUBLIC);
            filters.add(Ownership.MINE);
            filters.add(Ownership.SHARED);
            filters.add(Ownership.FRIENDS);
            filters.add(Ownership.FOLLOWER);
            filters.add(Ownership.FOLLOWING);
        }
        return filters.size() != 0 ? filters : null;
    }

    /**
     * Turns the tab's seconds-ago into an epoch-millisecond cutoff: 3600 gives now minus 3,600,000
     * ms. Null when there is no tab or no value.
     */
    private Long getPostCreatedSince(DiscoverActivity.DiscoverTabInfo discoverTabInfo) {
        if (discoverTabInfo != null && discoverTabInfo.createdSinceSeconds != null) {
            long mSecondsAgoFromNow = discoverTabInfo.createdSinceSeconds * 1000L;
            return new Date().getTime() - mSecondsAgoFromNow;
        }

        return null;
    }

    /**
     * The tab's own search mode, possibly null; null without a tab.
     */
    private SearchIndexMode getPostSearchMode(DiscoverActivity.DiscoverTabInfo discoverTabInfo) {
        if (discoverTabInfo != null) {
            return discoverTabInfo.searchMode;
        }

        return null;
    }

    /**
     * The tab's sort order, possibly null; null without a tab.
     */
    private AlbumApiMap getPostSortMode(DiscoverActivity.DiscoverTabInfo discoverTabInfo) {
        if (discoverTabInfo != null) {
            return discoverTabInfo.sortOrder;
        }

        return null;
    }

    @Override
    public Boolean getNearmePostEnabled() {
        return nearmePostsEnabled;
    }

    @Override
    public void setNearmePostsEnabled(Boolean flag) {
        // Stores the flag without notifying the view.
        nearmePostsEnabled = flag;
    }

    /**
     * Start index shared by the post and people trending sub-searches, reset on refresh.
     */
    int currentTrendingStartIndex = 0;

    @Override
    public int getCurrentTrendingsStartIndex() {
        return currentTrendingStartIndex;
    }

    /**
     * One in-progress flag per trending sub-search. stopSearchSpinnerIfAllSearchesAreComplete
     * shows results only when every flag is false.
     */
    private boolean searchInProgressPost = false;
    private boolean searchInProgressPeople = false;
    private boolean searchInProgressPlaces = false;
    private boolean searchInProgressGroups = false;
    private boolean searchInProgressPages = false;

    @Override
    public void searchForTrendingsNearby(DiscoverActivity.DiscoverTabInfo selectedTabInfo,
                                         List<DiscoverActivity.DiscoverTabInfo> tabInfoList,
                                         ArrayList<Ownership> ownershipList,
                                         String query,
                                         List<Long> audienceIds,
                                         final boolean refreshList,
                                         INearbySearchResultHolder<ITrendingSearchAdapterModel> caller) {
        final NearbyListConnectionsView nearbyFragment = view();

        if (nearbyFragment == null) return;

        // An empty, non-null list is filled in place with six ownership types, which also changes
        // the caller's list.
        if (ownershipList != null && ownershipList.size() == 0) {
            ownershipList.add(Ownership.PUBLIC);
            ownershipList.add(Ownership.MINE);
            ownershipList.add(Ownership.SHARED);
            ownershipList.add(Ownership.FRIENDS);
            ownershipList.add(Ownership.FOLLOWER);
            ownershipList.add(Ownership.FOLLOWING);
        }

        if (refreshList) {
            currentTrendingStartIndex = 0;
        }

        nearbyFragment.showProgress();

        // Shared accumulator. Each sub-search callback adds its model here, and the view gets the
        // list once the last flag clears.
        final List<ITrendingSearchAdapterModel> trendingsAdapterModels = new LinkedList<>();

        if (tabInfoList != null) {
            // The identifier grows with each handled tab. With tabs titled Posts then People, the
            // post search uses trending_search_Posts and the people search uses
            // trending_search_Posts_People plus the caller hash.
            String uniqueIdentifierForSearches = "trending_search";
            for (DiscoverActivity.DiscoverTabInfo tabInfo : tabInfoList) {
                // The limit test reads selectedTabInfo, not the loop's tab, so a selected tab with
                // a limit of 0 or less skips every sub-search. selectedTabInfo must be non-null
                // whenever tabInfoList is.
                if (selectedTabInfo.limit == null || selectedTabInfo.limit > 0 ) {
                    // Only POSTS, PEOPLE, GROUPS and PAGES tabs start a search; other tab types
                    // are skipped.
                    switch (tabInfo.tabType) {
                        case POSTS:
                            uniqueIdentifierForSearches += "_" + tabInfo.title;
                            performTrendingPostSearch(tabInfo,
                                    selectedTabInfo,
                                    trendingsAdapterModels,
                                    uniqueIdentifierForSearches,
                                    audienceIds,
                                    query,
                                    refreshList,
                                    caller);
                            break;

                        case PEOPLE:
                            uniqueIdentifierForSearches += "_" + tabInfo.title;
                            performTrendingPeopleSearch(tabInfo,
                                    selectedTabInfo,
                                    trendingsAdapterModels,
                                    uniqueIdentifierForSearches,
                                    audienceIds,
                                    query,
                                    refreshList,
                                    caller);
                            break;
                        case GROUPS:
                            uniqueIdentifierForSearches += "_" + tabInfo.title;
                            performTrendingGroupSearch(tabInfo,
                                    selectedTabInfo,
                                    trendingsAdapterModels,
                                    uniqueIdentifierForSearches,
                                    audienceIds,
                                    query,
                                    refreshList,
                                    caller);
                            break;
                        case PAGES:
                            uniqueIdentifierForSearches += "_" + tabInfo.title;
                            performTrendingPageSearch(tabInfo,
                                    selectedTabInfo,
                                    trendingsAdapterModels,
                                    uniqueIdentifierForSearches,
                                    audienceIds,
                                    query,
                                    refreshList,
                                    caller);
                            break;
                        default:
                            break;
                    }
                }
            }
        }
    }

    private void stopSearchSpinnerIfAllSearchesAreComplete(List<ITrendingSearchAdapterModel> trendingsAdapterModels,
                                                           Boolean refreshList,
                                                           Boolean hasMoreResults,
                                                           INearbySearchResultHolder<ITrendingSearchAdapterModel> caller) {
        // Called from each sub-search's completion. Only the call that finds all flags cleared
        // hides progress and hands over the accumulated models. Every caller shown passes false
        // for hasMoreResults.
        final NearbyListConnectionsView nearbyListConnectionsActivity = view();

        if (nearbyListConnectionsActivity == null) return;

        if (!searchInProgressPost &&
                !searchInProgressPeople &&
                !searchInProgressPlaces &&
                !searchInProgressGroups &&
                !searchInProgressPages) {
            nearbyListConnectionsActivity.hideProgress();
            nearbyListConnectionsActivity.searchComplete();
            nearbyListConnectionsActivity.showTrendingSearchResults(trendingsAdapterModels,
                    refreshList,
                    hasMoreResults,
                    caller);
        }
    }

    private void performTrendingPostSearch(DiscoverActivity.DiscoverTabInfo tabInfo,
                                           DiscoverActivity.DiscoverTabInfo selectedTabInfo,
                                           List<ITrendingSearchAdapterModel> trendingsAdapterModels,
                                           String uniqueIdentifierForSearches,
                                           List<Long> audienceIds,
                                           String query,
                                           Boolean refreshList,
                                           INearbySearchResultHolder<ITrendingSearchAdapterModel> caller) {
        final NearbyListConnectionsView nearbyListConnectionsActivity = view();

        if (nearbyListConnectionsActivity == null) return;

        // The flag is set before the request and cleared in the callback, so the spinner waits for
        // this search.
        searchInProgressPost = true;
        nearbyListConnectionsActivity.showProgress();

        // A null tab clears the flag at once and counts as finished, so it cannot hold the
        // spinner.
        if (tabInfo == null) {
            searchInProgressPost = false;
            stopSearchSpinnerIfAllSearchesAreComplete(trendingsAdapterModels, refreshList, false, caller);
            return;
        }

        List<String> classNamesList = new ArrayList<>();
        classNamesList.add("activity");
        classNamesList.add("activity-v2");
        classNamesList.add("GroupID*");
        classNamesList.add("GroupV2ID*");
        classNamesList.add("PageID*");
        classNamesList.add("PageV2ID*");
        // The accumulated identifier is used as the tag, without the caller hash. Filters, sort,
        // search mode and created-since all come from selectedTabInfo. Paging uses
        // currentTrendingStartIndex with the custom limit.
        AltazoApiHelper.set(nearbyListConnectionsActivity.getContext(),
                uniqueIdentifierForSearches).accountId(UserDBEntity.loggedInId())
                .addParam("audienceIds", audienceIds)
                .addParam("includeLiked", false)
                .addParam("includePermissions", false)
                .addParam("includeCompletable", false)
                .addParam("includeFavorited", false)
                .addParam("audiencePreviewSize", 0)
                .albumApi()
                .performSearchAlbums(null,
                        null,
                        null,
                        query,
                        getTrendingFilters(selectedTabInfo),
                        classNamesList,
                        null,
                        null,
                        getTrendingSortMode(selectedTabInfo),
                        null,
                        currentTrendingStartIndex,
                        getCustomSearchLimitCount(selectedTabInfo),
                        null,
                        null,
                        null,
                        null,
                        null,
                        0,
                        0,
                        0,
                        0,
                        getTrendingSearchMode(selectedTabInfo),
                        null,
                        null,
                        null,
                        null,
                        getTrendingCreatedSince(selectedTabInfo),
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        (status, albumFullSearchResponse, altazoException, objects) -> {
                            // Cleared before the status check, so a failed search also counts as
                            // finished.
                            searchInProgressPost = false;
                            switch (status) {
                                case Valid:
                                    List<ActivityItem> nearbyActivityResult =
                                            AltazoProxy.toActivityItemListFromFull(albumFullSearchResponse.getItems());
                                    // Built with this tab's info, and added only when conversion
                                    // returns a list.
                                    PostTrendingSearchAdapterModel postModel = new PostTrendingSearchAdapterModel(tabInfo, nearbyActivityResult);
                                    if (nearbyActivityResult != null) {
                                        trendingsAdapterModels.add(postModel);
                                    }
                                    break;

                                case Null:
                                default:
                                    if (albumFullSearchResponse != null) {
                                        ToastHelp.showServerMessage(albumFullSearchResponse.getMessage());
                                    }
                                    break;
                            }
                            // Runs for every status, so each completion gets a chance to release
                            // the spinner.
                            stopSearchSpinnerIfAllSearchesAreComplete(trendingsAdapterModels, refreshList, false, caller);
                        });
    }

    private void performTrendingPeopleSearch(DiscoverActivity.DiscoverTabInfo tabInfo,
                                             DiscoverActivity.DiscoverTabInfo selectedTabInfo,
                                             List<ITrendingSearchAdapterModel> trendingsAdapterModels,
                                             String uniqueIdentifierForSearches,
                                             List<Long> audienceIds,
                                             String query,
                                             Boolean refreshList,
                                             INearbySearchResultHolder<ITrendingSearchAdapterModel> caller) {
        final NearbyListConnectionsView nearbyListConnectionsActivity = view();

        if (nearbyListConnectionsActivity == null) return;

        // Marks the people sub-search as pending before any early return or request.
        searchInProgressPeople = true;
        nearbyListConnectionsActivity.showProgress();

        if (tabInfo == null) {
            searchInProgressPeople = false;
            stopSearchSpinnerIfAllSearchesAreComplete(trendingsAdapterModels, refreshList, false, caller);
            return;
        }

        // Runs the same radius search as searchForPeopleNearBy, but always sorted by trending
        // descending on the cloud index. It starts at currentTrendingStartIndex with the selected
        // tab's limit, and passes audienceIds without merging Discover ids.
        AltazoApiHelper.set(nearbyListConnectionsActivity.getContext(), uniqueIdentifierForSearches + System.identityHashCode(caller))
                        .displayUi(true)
                        .displayErrorUi(false)
                        .accountId(UserDBEntity.loggedInId())
                        .addParam("location", this.nearbyListConnectionsActivity.getMyLocation())
                        .addParam("showConnectionToSearcher", true)
                        .addParam("showExactLocations", true)
                        .addParam("searchMode", SearchIndexMode.CLOUDINDEX)
                        .addParam("audienceIds", audienceIds)
                        .addParam("sortField", "TRENDING_ALBUM")
                        .addParam("descending", true)
                        .accountApi()
                        .performUserSearchByRange(query, 50000.0, currentTrendingStartIndex, getCustomSearchLimitCount(selectedTabInfo),
                                new IOnFinished<UserLocationSearchResponse>() {
                                    @Override
                                    public void onFinished(AltazoApiCall.Status status,
                                                           UserLocationSearchResponse altazoObjects,
                                                           AltazoException altazoException,
                                                           Object... objects) {
                                        // Cleared first in the callback, so a failure still lets
                                        // the spinner stop.
                                        searchInProgressPeople = false;
                                        switch (status) {
                                            case Valid:
                                                List<NearbyPeopleAdapterModel> nearbyPeopleAdapterModelResults =
                                                        convertUserLocationSearchResponseToNearbyPeopleAdapterModel(nearbyListConnectionsActivity.getContext(), altazoObjects);
                                                // Built with this tab's info, and added only when
                                                // conversion returns a list.
                                                PeopleTrendingSearchAdapterModel model = new PeopleTrendingSearchAdapterModel(tabInfo, nearbyPeopleAdapterModelResults);
                                                if (nearbyPeopleAdapterModelResults != null) {
                                                    trendingsAdapterModels.add(model);
                                                }
                                                break;

                                            case Null:
                                            default:
                                                if(altazoObjects != null) {
                                                    ToastHelp.showServerMessage(altazoObjects.getMessage());
                                                }
                                                break;
                                        }

                                        stopSearchSpinnerIfAllSearchesAreComplete(trendingsAdapterModels, refreshList, false, caller);
                                    }
                                });
    }

    @Override
    public Boolean getNearmeTrendingEnabled() {
        return nearmeTrendingEnabled;
    }

    @Override
    public void setNearmeTrendingEnabled(Boolean flag) {
        // Stores the flag without notifying the view.
        nearmeTrendingEnabled = flag;
    }

    private List<Ownership> getTrendingFilters(DiscoverActivity.DiscoverTabInfo discoverTabInfo) {
        // Same rules as getPostFilters: the tab's filters or null, the six defaults without a tab,
        // and an empty list returned as null.
        List<Ownership> filters = new LinkedList<>();
        if (discoverTabInfo != null) {
            if (discoverTabInfo.filters != null) {
                filters.addAll(discoverTabInfo.filters);
            }
        } else {
            filters.add(Ownership.PUBLIC);
            filters.add(Ownership.MINE);
            filters.add(Ownership.SHARED);
            filters.add(Ownership.FRIENDS);
            filters.add(Ownership.FOLLOWER);
            filters.add(Ownership.FOLLOWING);
        }
        return filters.size() != 0 ? filters : null;
    }

    private Long getTrendingCreatedSince(DiscoverActivity.DiscoverTabInfo discoverTabInfo) {
        // Same cutoff as getPostCreatedSince: 60 seconds gives now minus 60,000 ms.
        if (discoverTabInfo != null && discoverTabInfo.createdSinceSeconds != null) {
            long mSecondsAgoFromNow = discoverTabInfo.createdSinceSeconds * 1000L;
            return new Date().getTime() - mSecondsAgoFromNow;
        }

        return null;
    }

    private SearchIndexMode getTrendingSearchMode(DiscoverActivity.DiscoverTabInfo discoverTabInfo) {
        // The tab's search mode; null without a tab.
        if (discoverTabInfo != null) {
            return discoverTabInfo.searchMode;
        }

        return null;
    }

    private AlbumApiMap getTrendingSortMode(DiscoverActivity.DiscoverTabInfo discoverTabInfo) {
        // The tab's sort order; null without a tab.
        if (discoverTabInfo != null) {
            return discoverTabInfo.sortOrder;
        }

        return null;
    }

    private void performTrendingGroupSearch(DiscoverActivity.DiscoverTabInfo tabInfo,
                                            DiscoverActivity.DiscoverTabInfo selectedTabInfo,
                                            List<ITrendingSearchAdapterModel> trendingsAdapterModels,
                                            String uniqueIdentifierForSearches,
                                            List<Long> audienceIds,
                                            String query,
                                            Boolean refreshList,
                                            INearbySearchResultHolder<ITrendingSearchAdapterModel> caller) {
        // Returns before setting its flag when no view is attached.
        final NearbyListConnectionsView nearbyListConnectionsActivity = view();

        if (nearbyListConnectionsActivity == null) return;

        // Marks the group sub-search as pending before any early return or request.
        searchInProgressGroups = true;
        nearbyListConnectionsActivity.showProgress();

        if (tabInfo == null) {
            searchInProgressGroups = false;
            stopSearchSpinnerIfAllSearchesAreComplete(trendingsAdapterModels, refreshList, false, caller);
            return;
        }

        nearbyListConnectionsActivity.showProgress();

        // Always requests the first page, start 0. The helpers are called with null, so it uses
        // PUBLIC, MINE and SHARED, no search mode and no created-since; only the limit comes from
        // the selected tab. The tag has the same form as searchForGroupsNearby's.
        AltazoApiHelper.set(nearbyListConnectionsActivity.getContext(),
                "group_search" + System.identityHashCode(caller))
                .accountId(UserDBEntity.loggedInId())
                .addParam("audienceIds", audienceIds)
                .addParam("includeLiked", false)
                .addParam("includePermissions", true)
                .addParam("includeCompletable", false)
                .addParam("includeFavorited", false)
                .addParam("audiencePreviewSize", 0)
                .albumApi()
                .performSearchAlbums(null,
                        null,
                        null,
                        query,
                        getGroupFilters(null),
                        Collections.singletonList("GROUP"),
                        null,
                        null,
                        AlbumApiMap.ALBUM_TITLE,
                        false,
                        0,
                        getCustomSearchLimitCount(selectedTabInfo),
                        null,
                        null,
                        null,
                        null,
                        null,
                        0,
                        0,
                        0,
                        0,
                        getGroupSearchMode(null),
                        null,
                        null,
                        null,
                        null,
                        getGroupCreatedSince(null),
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        (status, ent, exception, args) -> {
                            // Cleared first in the callback, so any status counts as finished.
                            searchInProgressGroups = false;
                            switch (status) {
                                case Valid:
                                    List<NearbyGroupAdapterModel> nearbyGroupAdapterModelResults =
                                            convertResponseToNearbyGroupAdapterModelList(ent);
                                    // Built with this tab's info, and added only when conversion
                                    // returns a list.
                                    GroupTrendingSearchAdapterModel groupModel = new GroupTrendingSearchAdapterModel(tabInfo, nearbyGroupAdapterModelResults);
                                    if (nearbyGroupAdapterModelResults != null) {
                                        trendingsAdapterModels.add(groupModel);
                                    }
                                    break;

                                case Null:
                                default:
                                    if(ent != null) {
                                        ToastHelp.showServerMessage(ent.getMessage());
                                    }
                                    break;
                            }
                            stopSearchSpinnerIfAllSearchesAreComplete(trendingsAdapterModels, refreshList, false, caller);
                        });
    }


    private List<Ownership> getGroupFilters(DiscoverActivity.DiscoverTabInfo discoverTabInfo) {
        // The tab's filters, or the three group defaults without a tab. An empty list is returned
        // as null.
        List<Ownership> filters = new LinkedList<>();
        if (discoverTabInfo != null) {
            if (discoverTabInfo.filters != null) {
                filters.addAll(discoverTabInfo.filters);
            }
        } else {
            filters.add(Ownership.PUBLIC);
            filters.add(Ownership.MINE);
            filters.add(Ownership.SHARED);
        }
        return filters.size() != 0 ? filters : null;
    }

    private Long getGroupCreatedSince(DiscoverActivity.DiscoverTabInfo discoverTabInfo) {
        // Converts the tab's seconds-ago to an epoch-millisecond cutoff, or null.
        if (discoverTabInfo != null && discoverTabInfo.createdSinceSeconds != null) {
            long mSecondsAgoFromNow = discoverTabInfo.createdSinceSeconds * 1000L;
            return new Date().getTime() - mSecondsAgoFromNow;
        }

        return null;
    }

    private SearchIndexMode getGroupSearchMode(DiscoverActivity.DiscoverTabInfo discoverTabInfo) {
        // The tab's search mode; null without a tab.
        if (discoverTabInfo != null) {
            return discoverTabInfo.searchMode;
        }

        return null;
    }

    private AlbumApiMap getGroupSortMode(DiscoverActivity.DiscoverTabInfo discoverTabInfo) {
        // The tab's sort order. Unlike the post and trending helpers, it falls back to title order
        // without a tab.
        if (discoverTabInfo != null) {
            return discoverTabInfo.sortOrder;
        }

        return AlbumApiMap.ALBUM_TITLE;
    }
    private void performTrendingPageSearch(DiscoverActivity.DiscoverTabInfo tabInfo,
                                           DiscoverActivity.DiscoverTabInfo selectedTabInfo,
                                           List<ITrendingSearchAdapterModel> trendingsAdapterModels,
                                           String uniqueIdentifierForSearches,
                                           List<Long> audienceIds,
                                           String query,
                                           Boolean refreshList,
                                           INearbySearchResultHolder<ITrendingSearchAdapterModel> caller) {
        // Returns before setting its flag when no view is attached.
        final NearbyListConnectionsView nearbyListConnectionsActivity = view();

        if (nearbyListConnectionsActivity == null) return;

        // Marks the page sub-search as pending before any early return or request.
        searchInProgressPages = true;
        nearbyListConnectionsActivity.showProgress();

        if (tabInfo == null) {
            searchInProgressPages = false;
            stopSearchSpinnerIfAllSearchesAreComplete(trendingsAdapterModels, refreshList, false, caller);
            return;
        }

        nearbyListConnectionsActivity.showProgress();

        // Same first-page request as the group sub-search, but for pages. The search mode alone is
        // taken from selectedTabInfo; filters, sort and created-since use the no-tab defaults.
        AltazoApiHelper.set(nearbyListConnectionsActivity.getContext(), "page_search" + System.identityHashCode(caller))
                .accountId(UserDBEntity.loggedInId())
                .addParam("audienceIds", audienceIds)
                .addParam("includeLiked", false)
                .addParam("includePermissions", true)
                .addParam("includeCompletable", false)
                .addParam("includeFavorited", false)
                .addParam("audiencePreviewSize", 0)
                .albumApi()
                .performSearchAlbums(null,
                        null,
                        null, query,
                        getPageFilters(null),
                        Collections.singletonList("PAGE"),
                        null,
                        null,
                        getPageSortMode(null),
                        false,
                        0,
                        getCustomSearchLimitCount(selectedTabInfo),
                        null,
                        null,
                        null,
                        null,
                        null,
                        0,
                        0,
                        0,
                        0,
                        getPageSearchMode(selectedTabInfo),
                        null,
                        null,
                        null,
                        null,
                        getPageCreatedSince(null),
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        (status, ent, exception, args) -> {
                            // Cleared first in the callback, so any status counts as finished.
                            searchInProgressPages = false;
                            switch (status) {
                                case Valid:
                                    List<NearbyPagesAdapterModel> nearbyPageAdapterModelResults =
                                            convertResponseToNearbyPageAdapterModelList(ent);
                                    // Converting pages reads view().getContext, so a view must
                                    // still be attached when this callback runs.
                                    PageTrendingSearchAdapterModel pageModel = new PageTrendingSearchAdapterModel(tabInfo, nearbyPageAdapterModelResults);
                                    if (nearbyPageAdapterModelResults != null) {
                                        trendingsAdapterModels.add(pageModel);
                                    }
                                    break;

                                case Null:
                                default:
                                    if(ent != null) {
                                        ToastHelp.showServerMessage(ent.getMessage());
                                    }
                                    break;
                            }
                            stopSearchSpinnerIfAllSearchesAreComplete(trendingsAdapterModels, refreshList, false, caller);
                        });
    }


    private List<Ownership> getPageFilters(DiscoverActivity.DiscoverTabInfo discoverTabInfo) {
        // The tab's filters, or the three page defaults without a tab. An empty list is returned
        // as null.
        List<Ownership> filters = new LinkedList<>();
        if (discoverTabInfo != null) {
            if (discoverTabInfo.filters != null) {
                filters.addAll(discoverTabInfo.filters);
            }
        } else {
            filters.add(Ownership.PUBLIC);
            filters.add(Ownership.MINE);
            filters.add(Ownership.SHARED);
        }
        return filters.size() != 0 ? filters : null;
    }

    private Long getPageCreatedSince(DiscoverActivity.DiscoverTabInfo discoverTabInfo) {
        // Converts the tab's seconds-ago to an epoch-millisecond cutoff, or null.
        if (discoverTabInfo != null && discoverTabInfo.createdSinceSeconds != null) {
            long mSecondsAgoFromNow = discoverTabInfo.createdSinceSeconds * 1000L;
            return new Date().getTime() - mSecondsAgoFromNow;
        }

        return null;
    }

    private SearchIndexMode getPageSearchMode(DiscoverActivity.DiscoverTabInfo discoverTabInfo) {
        // The tab's search mode; null without a tab.
        if (discoverTabInfo != null) {
            return discoverTabInfo.searchMode;
        }

        return null;
    }

    private AlbumApiMap getPageSortMode(DiscoverActivity.DiscoverTabInfo discoverTabInfo) {
        // The tab's sort order, falling back to title order without a tab.
        if (discoverTabInfo != null) {
            return discoverTabInfo.sortOrder;
        }

        return AlbumApiMap.ALBUM_TITLE;
    }

    Long getCreatedSinceFromSecondsAgo(Long secondsAgoFromNow) {
        // Converts seconds ago to an epoch-millisecond cutoff. 86400 gives now minus 86,400,000
        // ms, and null gives null.
        if(secondsAgoFromNow == null) return null;

        long mSecondsAgoFromNow = secondsAgoFromNow * 1000L;
        return new Date().getTime() - mSecondsAgoFromNow;
    }

    int getCustomSearchLimitCount(DiscoverActivity.DiscoverTabInfo defaultLimitTabInfo) {
        // Without a view the limit is 0. A tab titled with the trending string gets 3 even if it
        // sets a limit. Otherwise the tab's limit is used, for example 10 gives 10, and a missing
        // limit or tab gives 3.
        NearbyListConnectionsView view = view();

        if (view == null) return 0;
        if (defaultLimitTabInfo != null) {
            Context context = view.getContext();
            if (context.getString(R.string.discover_tab_trending).equals(defaultLimitTabInfo.title)) {
                return 3;
            }

            if (defaultLimitTabInfo.limit != null) {
                return defaultLimitTabInfo.limit;
            }
        }

        return 3;
    }
}
