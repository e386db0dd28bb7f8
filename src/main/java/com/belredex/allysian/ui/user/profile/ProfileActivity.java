/*
 * Displays one user's profile: a collapsing header with avatar, blurred cover, bio, streaks and a
 * navigation menu of counts and relationship actions, above a RecyclerView whose ProfileAdapter
 * holds detail sections and the user's activity feed, paged through an EndlessRecyclerViewAdapter.
 * The activity is the View of ProfilePresenter: onCreate injects and binds the presenter and sets
 * the user id, then onRefresh makes sure ProfileDisableSettings is loaded before asking the
 * presenter for the user, counts, streaks and relationship state, which come back through the show
 * and set callbacks. setupUserSelected, called through the View interface and again from every
 * updateUi, decides which sections are hidden and requests the first activity page. Socket events
 * are applied to the adapter on the UI thread, app bar offsets fade the header, and when scrolling
 * stops one card is chosen to play while the others are paused, with audio and video sharing one
 * lazily built SimpleExoPlayer.
 */
package com.belredex.allysian.ui.user.profile;

import static android.view.View.GONE;
import static android.view.View.VISIBLE;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.belredex.allysian.R;
import com.belredex.allysian.SkylabApplication;
import com.belredex.allysian.data.api.models.ActionStatsGroupModel;
import com.belredex.allysian.data.api.models.ActivityWallSettings;
import com.belredex.allysian.data.api.models.ProfileDisableSettings;
import com.belredex.allysian.data.api.models.ReferralModel;
import com.belredex.allysian.data.api.models.StreakProfileResponse;
import com.belredex.allysian.data.api.models.VirtualOfficeResponse;
import com.belredex.allysian.data.api.models.WhiteLabelSettingResponse;
import com.belredex.allysian.data.database.homedata.Tags;
import com.belredex.allysian.data.database.user.UserDBEntity;
import com.belredex.allysian.data.entities.ActivityItem;
import com.belredex.allysian.data.entities.ChatRoomItem;
import com.belredex.allysian.data.entities.UserEntity;
import com.belredex.allysian.data.repository.WhiteLabelDataRepository;
import com.belredex.allysian.event_bus.socket.CommentEvent;
import com.belredex.allysian.event_bus.socket.LikeEvent;
import com.belredex.allysian.event_bus.socket.listener.SimpleListener;
import com.belredex.allysian.altazo.ShareHelp;
import com.belredex.allysian.altazo.AltazoManager;
import com.belredex.allysian.ui.base.BaseActivity;
import com.belredex.allysian.ui.base.EndlessRecyclerViewAdapter;
import com.belredex.allysian.ui.dialog.AdminAccessListener;
import com.belredex.allysian.ui.dialog.DeactivateUserListener;
import com.belredex.allysian.ui.dialog.DeleteUserListener;
import com.belredex.allysian.ui.dialog.DialogFactory;
import com.belredex.allysian.ui.dialog.GiveAccessListener;
import com.belredex.allysian.ui.dialog.RemoveAccessListener;
import com.belredex.allysian.ui.groups.RecentMilestonesAdapterModel;
import com.belredex.allysian.ui.home.PreCachingLayoutManager;
import com.belredex.allysian.ui.home.activitycard.IActivityViewHolder;
import com.belredex.allysian.ui.home.contests.badges.Badge;
import com.belredex.allysian.ui.home.contests.badges.home.BadgeHomeLayout;
import com.belredex.allysian.ui.layout.verified_user.VerifiedUserLayout;
import com.belredex.allysian.ui.main.IDoubleTapMainTabIcon;
import com.belredex.allysian.ui.user.StreakLayout;
import com.belredex.allysian.ui.user.UserDetailsLayout;
import com.belredex.allysian.ui.user.VirtualOfficeLayout;
import com.belredex.allysian.ui.user.action_stats.ProfileActionStatsLayout;
import com.belredex.allysian.ui.user.malestones.MilestonesRecentLayout;
import com.belredex.allysian.ui.user.maps.MyInfluenceMapActivity;
import com.belredex.allysian.ui.user.profile.friends.FriendsActivity;
import com.belredex.allysian.ui.user.tags.ProfileTagsLayout;
import com.belredex.allysian.ui.white_label.WhiteLabelSettingActivity;
import com.belredex.allysian.ui.white_label.WhiteLabelSettingPresenter;
import com.belredex.allysian.utils.AWSUtils;
import com.belredex.allysian.utils.ActionIconImageLoader;
import com.belredex.allysian.utils.ColorUtils;
import com.belredex.allysian.utils.DataMapper;
import com.belredex.allysian.utils.Navigator;
import com.belredex.allysian.utils.ScrollFeedbackRecyclerView;
import com.belredex.allysian.utils.UIUtils;
import com.belredex.allysian.utils.decorations.SpaceItemDecoration;
import com.belredex.allysian.utils.listener.FlagContentListener;
import com.belredex.allysian.utils.listener.ListenerProfile;
import com.belredex.allysian.utils.listener.SwipeRefreshLayoutToggleScrollListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;
import com.altazo.common.api.AltazoApiHelper;
import com.altazo.common.help.AppHelp;
import com.altazo.common.help.BundleHelp;
import com.altazo.sdk.api.AltazoApiCall;
import com.altazo.sdk.enums.ConnectionApiMap;
import com.altazo.sdk.enums.MediaType;
import com.altazo.sdk.enums.Ownership;
import com.altazo.sdk.exceptions.AltazoException;
import com.altazo.sdk.helpers.LogCat;
import com.altazo.sdk.interfaces.IOnFinished;
import com.altazo.sdk.responses.RankPersonalFullResponse;
import com.altazo.sdk.responses.RankResponse;
import com.altazo.sdk.responses.AltazoResponse;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import javax.inject.Inject;

import jp.wasabeef.picasso.transformations.BlurTransformation;

import permissions.dispatcher.NeedsPermission;

import rx.android.schedulers.AndroidSchedulers;

/**
 * Besides the presenter View, the activity is handed in as the swipe refresh listener, the
 * AppBarLayout offset listener, the Picasso callback for the cover image (onSuccess), the
 * load-more listener of EndlessRecyclerViewAdapter and the listener of the header layouts, so most
 * public methods here are entry points called by those collaborators rather than by this class.
 */
public class ProfileActivity extends BaseActivity implements ProfilePresenter.View, SharesLayout.OnClickSharesListener, IDoubleTapMainTabIcon {

    /**
     * Used as the log tag for navigation warnings and passed as the source tag when the cover
     * image is opened in the image viewer.
     */
    public static final String TAG_NAME = ProfileActivity.class.getSimpleName();
    
    /**
     * Both map-disable defaults are false, so the influence maps stay reachable until a
     * white-label setting says otherwise; they are also the fallback when the repository emits
     * null.
     */
    private static final Boolean DEFAULT_VALUE_DISABLE_MAP_MY_INFLUENCE = false;
    /**
     * Defined from the my-influence default, so changing that one changes both.
     */
    private static final Boolean DEFAULT_VALUE_DISABLE_MAP_ACROSS_APP = DEFAULT_VALUE_DISABLE_MAP_MY_INFLUENCE;

    /**
     * Filled asynchronously in onCreate; while it is still null, playPauseVideo applies no
     * autoplay restriction.
     */
    private ActivityWallSettings activityWallSettings;
    /**
     * The included card layout and its social row are looked up by id in onCreate; their measured
     * heights feed the sticky header sums in onWindowFocusChanged.
     */
    private ViewGroup cardAction;
    private LinearLayout cardActionSocialLinearLayout;
    private LinearLayout stickyHeader;
    /**
     * Updated by every showProfileActivities call; onLoadMoreRequested only asks for another page
     * while the last response said more results exist.
     */
    private boolean hasMoreActivityResults = false;
    /**
     * Zero means not measured yet; onWindowFocusChanged fills it once and keeps the first non-zero
     * value.
     */
    private int cardActionSocialLinearLayoutHeight = 0;

    /**
     * Intent extra keys written by calling() and read back in onCreate.
     */
    public static final String ARG_USER_ID = "userId";
    public static final String IS_TAG_PROFILE = "is_tag_profile";

    /**
     * Injected in onCreate before anything else touches it, and set to null in onDestroy, which is
     * why several callbacks check it first.
     */
    @Inject
    protected ProfilePresenter profilePresenter;
    /**
     * Header and menu views are bound by ButterKnife from the ids in their annotations.
     */
    @BindView(R.id.btnFollow)
    AppCompatButton btnFollow;
    @BindView(R.id.btnUnblock)
    AppCompatButton btnUnblock;
    @BindView(R.id.ivMessage)
    ImageView ivMessage;
    @BindView(R.id.tvFriends)
    AppCompatTextView tvFriends;
    @BindView(R.id.tvFollower)
    AppCompatTextView tvFollower;
    @BindView(R.id.tvConfirmedFollowers)
    AppCompatTextView tvConfirmedFollowers;
    @BindView(R.id.tvFollowing)
    AppCompatTextView tvFollowing;
    @BindView(R.id.user_details_edit)
    ImageView txtEdit;
    @BindView(R.id.rvProfile)
    ScrollFeedbackRecyclerView rvProfile;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout refreshLayout;
    @BindView(R.id.user_details_avatar_background)
    ImageView ivBackground;
    @BindView(R.id.user_details_avatar)
    ImageView ivAvatar;
    @BindView(R.id.user_details_back)
    ImageView ivBackArrow;
    @BindView(R.id.user_details_name)
    TextView txtName;
    @BindView(R.id.user_details_summary)
    TextView summaryTextView;
    @BindView(R.id.ivFriendMenu)
    ImageView ivFriendMenu;
    @BindView(R.id.ivFanMenu)
    ImageView ivFanMenu;
    @BindView(R.id.user_details_location)
    TextView txtLocation;
    @BindView(R.id.friendsCount)
    AppCompatTextView friendsCount;
    @BindView(R.id.followersCount)
    AppCompatTextView followersCount;
    @BindView(R.id.confirmedFollowersCount)
    AppCompatTextView confirmedFollowersCount;
    @BindView(R.id.followingCount)
    AppCompatTextView followingCount;
    @BindView(R.id.ivBlockUser)
    ImageView ivBlockUser;
    @BindView(R.id.ivBlocked)
    ImageView ivBlocked;
    @BindView(R.id.profile_progressbar)
    ProgressBar progressBar;
    @BindView(R.id.pointsCount)
    AppCompatTextView pointsCount;
    @BindView(R.id.profile_activity_toolbar_name_text_view)
    TextView nameToolbarTextView;
    @BindView(R.id.flProfileAvatar)
    FrameLayout flProfileAvatar;
    @BindView(R.id.flProfileContent)
    FrameLayout flProfileContent;
    @BindView(R.id.app_bar_layout)
    AppBarLayout app_bar_layout;
    @BindView(R.id.collapsing_toolbar_layout)
    CollapsingToolbarLayout collapsing_toolbar_layout;
    @BindView(R.id.top_toolbar)
    RelativeLayout top_toolbar;
    @BindView(R.id.llPoints)
    LinearLayout llPoints;
    @BindView(R.id.llFollowing)
    LinearLayout llFollowing;
    @BindView(R.id.llFriendsCount)
    LinearLayout llFriendsCount;
    @BindView(R.id.llFollowers)
    LinearLayout llFollowers;
    @BindView(R.id.llConfirmedFollowers)
    LinearLayout llConfirmedFollowers;
    @BindView(R.id.llFriendMenu)
    LinearLayout llFriendMenu;
    /**
     * Divider views that sit beside the menu items; getMatchingDivider pairs each item with its
     * divider so they are shown, hidden and reordered together.
     */
    @BindView(R.id.viewFrCount)
    View viewFrCount;
    @BindView(R.id.viewFollowingCount)
    View viewFollowingCount;
    @BindView(R.id.viewFollowerCount)
    View viewFollowerCount;
    @BindView(R.id.viewConfirmedFollowerCount)
    View viewConfirmedFollowerCount;
    @BindView(R.id.viewFriend)
    View viewFriend;
    @BindView(R.id.viewPoints)
    View viewPoints;
    @BindView(R.id.tvFriendLabel)
    AppCompatTextView tvFriendLabel;
    @BindView(R.id.llVerifiedUserLayout)
    VerifiedUserLayout llVerifiedUserLayout;
    @BindView(R.id.llMessage)
    LinearLayout llMessage;
    @BindView(R.id.viewMessage)
    View viewMessage;
    @BindView(R.id.llBlockUser)
    LinearLayout llBlockUser;
    @BindView(R.id.viewBlock)
    View viewBlock;
    @BindView(R.id.llFanMenu)
    LinearLayout llFanMenu;
    @BindView(R.id.tvFanLabel)
    AppCompatTextView tvFanLabel;
    @BindView(R.id.llFanMessage)
    LinearLayout llFanMessage;
    @BindView(R.id.viewFan)
    View viewFan;
    @BindView(R.id.viewFanMessage)
    View viewFanMessage;
    @BindView(R.id.llNavigationMenu)
    LinearLayout llNavigationMenu;
    /**
     * Streak title, day and unit views; onOffsetChanged fades all six with the header.
     */
    @BindView(R.id.txtCurrentStreak)
    AppCompatTextView txtCurrentStreakTitle;
    @BindView(R.id.txtCurrentStreakDays)
    AppCompatTextView txtCurrentStreakDays;
    @BindView(R.id.txtCurrentStreakUnits)
    AppCompatTextView txtCurrentStreakUnits;
    @BindView(R.id.txtBestStreak)
    AppCompatTextView txtBestStreakTitle;
    @BindView(R.id.txtBestStreakDays)
    AppCompatTextView txtBestStreakDays;
    @BindView(R.id.txtBestStreakUnits)
    AppCompatTextView txtBestStreakUnits;

    /**
     * Last state handed to userFollow; the follow button passes it back to the presenter so it can
     * decide between following and undoing.
     */
    private ProfilePresenter.FollowingState isFollow;
    private EndlessRecyclerViewAdapter endlessRecyclerViewAdapter;
    /**
     * Header sections inflated once in setupRecycleView and handed to ProfileAdapter; several are
     * nulled in onDestroy so late presenter callbacks return early.
     */
    private UserDetailsLayout userDetailsLayout;
    private SharesLayout sharesLayout;
    private VirtualOfficeLayout virtualOfficeLayout;
    private ProfileActionStatsLayout profileActionStatsLayout;
    private ProfileTagsLayout profileTagsLayout;
    private StreakLayout streakLayout;
    private MilestonesRecentLayout milestonesLayout;
    /**
     * Kept from setupReferralUi and passed to the influence map screens; null until the presenter
     * delivers referral data.
     */
    private ReferralModel referralModel;
    /**
     * Loaded on the first onRefresh; setupUserSelected reads it, so the user is only requested
     * after it is set.
     */
    private ProfileDisableSettings profileDisableSettings;
    private ProfileAdapter profileAdapter;
    /**
     * The profile's user as last delivered by the presenter; null until then, and several click
     * handlers do nothing while it is null.
     */
    private UserEntity userSelected;
    private BadgeHomeLayout badgeHomeLayout;

    private String username;
    private String lastname;
    private UserDBEntity currentUser;

    /**
     * True when the last action stats list was empty or the adapter was already hiding that
     * section.
     */
    private boolean isActionStatsHide = false;

    /**
     * Snapshot of the location view's visibility taken after the profile is shown; onOffsetChanged
     * only recolours the location text when this is not GONE.
     */
    private int visiableLocation;

    /**
     * Screen coordinates of the back arrow and edit icon, captured once after first layout and
     * used by setColorIcon to sample the cover bitmap under each icon.
     */
    private int[] positionBackArrow = new int[2];
    private int[] positionEdit = new int[2];
    private int cardSizeHeight = 0;
    private int stickyHeaderHeight = 0;
    /**
     * Card height minus sticky header and social row heights, computed once in
     * onWindowFocusChanged.
     */
    private int stikyImagenBack = 0;
    private String userId;
    private String keyWord;
    /**
     * Reset to false in onCreate and set to true after a new avatar is applied in
     * onActivityResult.
     */
    public static boolean isReportAvatar;
    @Deprecated
    public static List<Tags> listLocation = new ArrayList<>();
    /**
     * Cleared in onStop so the next onResume skips one refresh, then set back so later resumes
     * refresh again.
     */
    private boolean needToRefresh = true;

    /**
     * Filled in onResume from the white-label setting, with a null setting treated as false;
     * showProfileInformationUi uses it to hide the location line.
     */
    private Boolean locationHidden;

    private Dialog dialogLike;
    /**
     * Socket event handler; every callback hops to the UI thread before touching the adapter, and
     * it is set to null in onDestroy, which deleteActivity checks before notifying it.
     */
    private SimpleListener listener = new SimpleListener(){

        @Override
        public void onNewActivityEvent(final ActivityItem activityItem) {
            ProfileActivity.this.runOnUiThread(() -> {
                // Events that arrive before the presenter has delivered the user are dropped,
                // because there is no id to compare against.
                if (userSelected != null) {
                    String userId = userSelected.user_id;
                    // Only activities authored by the displayed user are inserted, at the top of
                    // the feed.
                    if (activityItem.user != null && activityItem.user.user_id.equals(userId)
                            && profileAdapter != null){
                        profileAdapter.addItemAtFirst(activityItem);
                    }
                }
            });
        }

        @Override
        public void onLikeEvent(final LikeEvent event) {
            ProfileActivity.this.runOnUiThread(() -> {
                // Like and comment events are passed to the adapter, which decides which item they
                // match; after onDestroy the adapter is null and the event is ignored.
                if (profileAdapter != null){
                    profileAdapter.updateItem(event);
                }
            });
        }

        @Override
        public void onCommentEvent(final CommentEvent event) {
            ProfileActivity.this.runOnUiThread(() -> {
                if (profileAdapter != null){
                    profileAdapter.updateItem(event);
                }
            });
        }
    };


    /**
     * Both map flags are refreshed on every onResume; the four map click handlers only open a map
     * when both are false.
     */
    private Boolean mapDisabledAcrossApp = DEFAULT_VALUE_DISABLE_MAP_ACROSS_APP;
    private Boolean mapDisabledWithinMyInfluence = DEFAULT_VALUE_DISABLE_MAP_MY_INFLUENCE;

    /**
     * Builds the launch intent; onCreate falls back to the logged-in user's id when the user id
     * extra is absent.
     */
    public static Intent calling(Context context, String userId, boolean isTag) {
        Intent intent = new Intent(context, ProfileActivity.class);
        intent.putExtra(ARG_USER_ID, userId);
        intent.putExtra(IS_TAG_PROFILE, isTag);
        return intent;
    }

    @Override
    public void onDoubleTappedMainTabIcon() {
        // The list may already be gone when the tab is tapped, so the scroll is only requested
        // while it exists.
        if(rvProfile != null){
            rvProfile.smoothScrollToPosition(0);
        }
    }

    @OnClick(R.id.btnFollow)
    void onFollowClick() {
        // Passes the current state so one button can follow, unfollow or cancel a pending request
        // as the presenter decides.
        profilePresenter.followUser(isFollow);
    }

    @OnClick(R.id.tvFollowing)
    void onFollowingCountClick(){
        // The list only opens when the presenter allows it; userId must be a numeric string,
        // otherwise Long.parseLong throws NumberFormatException.
        if (profilePresenter.canViewFollowingList()) {
            FriendsActivity.start(this, new Long(Long.parseLong(userId)), 4, FriendsActivity.ViewType.FOLLOWING);
        }
    }

    @OnClick(R.id.tvFollower)
    void onFollowersCountClick(){
        if (profilePresenter.canViewFollowersList()) {
            FriendsActivity.start(this, new Long(Long.parseLong(userId)), 3, FriendsActivity.ViewType.FOLLOWERS);
        }
    }

    @OnClick(R.id.tvConfirmedFollowers)
    void onConfirmedFollowersCountClick(){
        if (profilePresenter.canViewConfirmedFollowersList()) {
            FriendsActivity.start(this, new Long(Long.parseLong(userId)), 3, FriendsActivity.ViewType.CONFIRMED_FOLLOWERS);
        }
    }

    @OnClick({R.id.llMessage, R.id.llFanMessage})
    void onChatClick(){
        // The chat setting is read on every tap rather than cached.
        WhiteLabelDataRepository whiteLabelDataRepository = new WhiteLabelDataRepository(getContext());
        whiteLabelDataRepository.getHaveAbilityToStartChat()
                .subscribe(startChat -> {
                    // Chat opens when the setting's value is "all" in any letter case, or when the
                    // logged-in user is an admin; a null setting shows the feature-not-enabled
                    // dialog even to admins.
                    if (startChat != null && ("all".equalsIgnoreCase(startChat.value) || UserDBEntity.loggedInAdmin())) {
                        profilePresenter.openOneToOneChat();
                    } else {
                        DialogFactory.getSimpleDialog(getContext(), "",
                                getString(R.string.message_feature_not_enabled)).show();
                    }
                });
    }

    @OnClick(R.id.btnUnblock)
    void onUnblockClick() {
        profilePresenter.callUnblockContacts();
    }

    @OnClick(R.id.llBlockUser)
    void onBlockClick(){
        profilePresenter.callBlockContacts();
    }

    @OnClick(R.id.tvFriends)
    void onFriendCountClick(){
        if (profilePresenter.canViewFriendsList()) {
            FriendsActivity.start(this, new Long(Long.parseLong(userId)), 0, FriendsActivity.ViewType.FRIENDS);
        }
    }

    @OnClick(R.id.llFriendMenu)
    void onFriendClick(){
        // The friend icon's tag holds the status string written by setFriendStatus;
        // setContactUserLayout sets it to an empty string first, so the switch always receives a
        // string.
        String status = (String) ivFriendMenu.getTag();
        switch (status) {
            case "ACCEPT_FRIEND_STATUS":
            case "PENDING_FRIEND_STATUS":
            case "REQUESTED_FRIEND_STATUS":
                // Accepted, pending and requested friendships open the action menu; any other tag,
                // including the empty default and the reject or remove states, sends a new friend
                // request.
                showMenuDialog(status);
                break;
            default:
                profilePresenter.callAddFriend();
                break;
        }
    }

    @OnClick(R.id.llFanMenu)
    void onFanClick(){
        // Reads the status string stored on the fan icon by setFanStatus.
        String status = (String) ivFanMenu.getTag();
        switch (status) {
            case "PENDING_FOLLOW_STATUS":
            case "REQUESTED_FOLLOW_STATUS":
            case "ACCEPT_FOLLOW_STATUS":
                // Only the three active follow states open the menu; every other status does
                // nothing on tap.
                showMenuDialog(status);
                break;
            default:
                break;
        }
    }

    /**
     * One dialog serves both friend and follow relationships; the status captured here picks the
     * presenter call when a button is pressed.
     */
    private void showMenuDialog(String status){
        DialogFactory.createFriendAccessFlaggingDialog(this, status, new FlagContentListener() {
            @Override
            public void onDeleteButtonListener(DialogInterface dialog) {
                // The delete button maps status to action: pending and accepted friendships both
                // call deleteFriendRequest, a received friend request is rejected, and the three
                // follow states remove, reject or delete the follow request in turn.
                if ("PENDING_FRIEND_STATUS".equals(status)){
                    profilePresenter.deleteFriendRequest();
                } else if ("REQUESTED_FRIEND_STATUS".equals(status)){
                    profilePresenter.rejectFriendRequest();
                } else if ("ACCEPT_FRIEND_STATUS".equals(status)){
                    profilePresenter.deleteFriendRequest();
                } else if ("PENDING_FOLLOW_STATUS".equals(status)){
                    profilePresenter.removeFollowRequest();
                } else if ("REQUESTED_FOLLOW_STATUS".equals(status)){
                    profilePresenter.rejectFollowRequest();
                } else if ("ACCEPT_FOLLOW_STATUS".equals(status)) {
                    profilePresenter.deleteFollowRequest();
                }
            }

            @Override
            public void onSaveImageToLocal(DialogInterface dialog) {
                // The confirm button accepts a received follow request for REQUESTED_FOLLOW_STATUS
                // and accepts a friend request for every other status, so a friend status such as
                // PENDING_FRIEND_STATUS also routes to confirmFriendRequest.
                if ("REQUESTED_FOLLOW_STATUS".equals(status)){
                    profilePresenter.confirmFollowRequest();
                } else {
                    profilePresenter.confirmFriendRequest();
                }
            }

            @Override
            public void onCancelButtonListener(DialogInterface dialog) {
                //Nothing to do
            }

            @Override
            public void onReportButtonListener(DialogInterface dialog) {
                //Nothing to do
            }
        }).show();
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection runs before any view setup because setupRecycleView, setupNavigationMenu and
        // updateUi all call the presenter.
        SkylabApplication.getAppComponent().getProfileComponent().inject(this);
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        setContentView(R.layout.activity_profile);
        AltazoManager.getInstance().sendAnalytics("Usage", "User Profile", "Loaded");
        // Missing extras fall back to the logged-in user's id, so opening the screen without
        // arguments shows the user's own profile.
        userId = BundleHelp.getString(getIntent().getExtras(), ARG_USER_ID, UserDBEntity.loggedInIdString());


        // Prepares the verified-name layout before showProfileInformationUi later gives it a user.
        llVerifiedUserLayout.initWithLayout(R.layout.layout_profile_verified_user_name_with_badge);

        // The adapter and header sections are built before the presenter is bound, because
        // callbacks such as bindActionsStatsUi and setBlockUser dereference profileAdapter.
        setupRecycleView(userId);

        profilePresenter.bindView(this);
        // The presenter needs the user id before setContactUserLayout runs, since that ends in
        // updateUi, which asks the presenter which menu items and counts to show.
        profilePresenter.setUserId(userId);

        setContactUserLayout(isLoggedInUser());

        // Height of the collapsed header in pixels; isAppBarCollapsed and the fade formula in
        // onOffsetChanged compare against it.
        toolBarHeight = getResources().getDimensionPixelSize(R.dimen.height_min_profile_details_image);
        // getLocationOnScreen returns zeros before layout, so the position is read in a one-shot
        // global layout listener that removes itself after the first pass.
        ivBackArrow.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                ivBackArrow.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                ivBackArrow.getLocationOnScreen(positionBackArrow);
            }
        });
        txtEdit.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                txtEdit.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                txtEdit.getLocationOnScreen(positionEdit);
            }
        });

        // Initial requests for sections that do not depend on the selected user's data; onRefresh
        // repeats action stats, streak and virtual office each time it runs.
        profilePresenter.getActionStats();
        profilePresenter.isShowSegmentedTags();
        profilePresenter.getStreakProfile();
        profilePresenter.getVirtualOffice();
        isReportAvatar = false;

        // These views come from included layouts and are looked up directly; onWindowFocusChanged
        // reads their heights.
        stickyHeader = findViewById(R.id.include_sticky_header);
        cardAction = findViewById(R.id.include_card_new_design_2);
        cardActionSocialLinearLayout = cardAction.findViewById(R.id.social_new_design_2);
        // Runs after the views are bound so the presenter can reorder the real menu children.
        setupNavigationMenu();
        // Gives the follow button its not-following look until the presenter reports the real
        // state.
        userFollow(ProfilePresenter.FollowingState.NOT_FOLLOWING);
        // Wall settings are observed on the main thread because playPauseVideo reads the field
        // there; an error only prints the stack trace and leaves the field null.
        new WhiteLabelDataRepository(getContext()).getActivityWallSettings()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        activityWallSettings -> {
                            this.activityWallSettings = activityWallSettings;
                        },
                        Throwable::printStackTrace
                );
    }

    private boolean isLoggedInUser() {
        // Compares ids as strings; with no logged-in user the result is false, so the screen
        // behaves as another user's profile.
        String userId = UserDBEntity.loggedInIdString();
        return userId != null && userId.equals(this.userId);
    }

    private void setContactUserLayout(boolean isCurrentUser) {
        // Follow and block are offered only on someone else's profile; the friends count only on
        // your own.
        btnFollow.setVisibility(!isCurrentUser ? VISIBLE : GONE);
        llBlockUser.setVisibility(!isCurrentUser ? VISIBLE : GONE);

        llMessage.setVisibility(GONE);

        viewFrCount.setVisibility( isCurrentUser ? VISIBLE : GONE);
        llFriendsCount.setVisibility(isCurrentUser ? VISIBLE : GONE);

        viewFriend.setVisibility(!isCurrentUser ? VISIBLE : GONE);
        viewBlock.setVisibility(!isCurrentUser ? VISIBLE : GONE);
        viewMessage.setVisibility(GONE);

        // Empty tag so onFriendClick's switch falls to its default and sends a friend request
        // until setFriendStatus stores a real status.
        ivFriendMenu.setTag("");

        // updateUi immediately reapplies the presenter's visibility rules to every menu item and
        // divider set here, so btnFollow and the empty friend tag are what this method leaves in
        // place.
        updateUi();
    }

    private void setupNavigationMenu() {
        // Copies the current children into an array for the presenter, which returns them in
        // display order.
        int count = llNavigationMenu.getChildCount();
        View[] views = new View[count];
        for (int i=0; i<count; i++){
            views[i] = llNavigationMenu.getChildAt(i);
        }
        List<View> navigationMenuViews = profilePresenter.reorderNavigationMenuItems(views);
        // A null result keeps the layout's original order untouched.
        if (navigationMenuViews != null) {
            // Children are removed first because a view can have only one parent and addView
            // throws if it is still attached.
            llNavigationMenu.removeAllViewsInLayout();
            for (int i = 0; i < navigationMenuViews.size(); i++) {
                View view = navigationMenuViews.get(i);
                // Null entries in the presenter's list are skipped.
                if (view != null) {
                    llNavigationMenu.addView(view);
                    // The cast holds because the views were children of this LinearLayout, so they
                    // carry LinearLayout params.
                    LinearLayout.LayoutParams p = (LinearLayout.LayoutParams) view.getLayoutParams();
                    // Equal weights give every menu item the same share of the row's width.
                    p.weight = 1;
                    view.setLayoutParams(p);
                    // Re-add matching divider after the view.
                    View divider = getMatchingDivider(view);
                    if (divider != null) {
                        llNavigationMenu.addView(divider);
                    } else {
                        // An item with no entry in getMatchingDivider is added without a divider
                        // and only logged.
                        Log.w(TAG_NAME, "WHOA!!!");
                    }
                }
            }
            llNavigationMenu.setGravity(Gravity.CENTER);
        }
    }

    @SuppressWarnings("ConstantConditions")
    private View getMatchingDivider(View view){
        int id = view.getId();
        switch (id){
            case R.id.llPoints:
                return viewPoints;
            case R.id.llFollowing:
                return viewFollowingCount;
            case R.id.llFollowers:
                return viewFollowerCount;
            case R.id.llConfirmedFollowers:
                return viewConfirmedFollowerCount;
            case R.id.llFriendsCount:
                return viewFrCount;
            case R.id.llFriendMenu:
                return viewFriend;
            case R.id.llMessage:
                return viewMessage;
            case R.id.llBlockUser:
                return viewBlock;
            case R.id.llFanMenu:
                return viewFan;
            case R.id.llFanMessage:
                return viewFanMessage;
            default:
                return null;
        }
    }
    @Override
    public void updateUi() {
        showOrHideNavigationMenuElements();
        setNavigationMenuTextFields();
        if (userSelected != null) {
            setupUserSelected(userSelected);
        }
    }

    /**
     * Each menu item and its divider are toggled by the same presenter rule so no divider is left
     * standing beside a hidden item.
     */
    private void showOrHideNavigationMenuElements() {
        llFriendsCount.setVisibility(profilePresenter.showNavigationMenuFriendsCount() ? VISIBLE : GONE);
        viewFrCount.setVisibility(profilePresenter.showNavigationMenuFriendsCount() ? VISIBLE : GONE);
        llFollowing.setVisibility(profilePresenter.showNavigationMenuFollowingCount() ? VISIBLE : GONE);
        viewFollowingCount.setVisibility(profilePresenter.showNavigationMenuFollowingCount() ? VISIBLE : GONE);
        llFollowers.setVisibility(profilePresenter.showNavigationMenuFollowersCount() ? VISIBLE : GONE);
        viewFollowerCount.setVisibility(profilePresenter.showNavigationMenuFollowersCount() ? VISIBLE : GONE);
        llConfirmedFollowers.setVisibility(profilePresenter.showNavigationMenuConfirmedFollowersCount() ? VISIBLE : GONE);
        viewConfirmedFollowerCount.setVisibility(profilePresenter.showNavigationMenuConfirmedFollowersCount() ? VISIBLE : GONE);
        llPoints.setVisibility(profilePresenter.showNavigationMenuPointsCount() ? VISIBLE : GONE);
        viewPoints.setVisibility(profilePresenter.showNavigationMenuPointsCount() ? VISIBLE : GONE);
        llFriendMenu.setVisibility(profilePresenter.showNavigationMenuFriendStatus() ? VISIBLE : GONE);
        viewFriend.setVisibility(profilePresenter.showNavigationMenuFriendStatus() ? VISIBLE : GONE);
        llMessage.setVisibility(profilePresenter.showNavigationMenuFriendChatMessage() ? VISIBLE : GONE);
        viewMessage.setVisibility(profilePresenter.showNavigationMenuFriendChatMessage() ? VISIBLE : GONE);
        llFanMenu.setVisibility(profilePresenter.showNavigationMenuFanStatus() ? VISIBLE : GONE);
        viewFan.setVisibility(profilePresenter.showNavigationMenuFanStatus() ? VISIBLE : GONE);
        llFanMessage.setVisibility(profilePresenter.showNavigationMenuFanChatMessage() ? VISIBLE : GONE);
        viewFanMessage.setVisibility(profilePresenter.showNavigationMenuFanChatMessage() ? VISIBLE : GONE);
        llBlockUser.setVisibility(profilePresenter.showNavigationMenuBlockSelectedUser() ? VISIBLE : GONE);
        viewBlock.setVisibility(profilePresenter.showNavigationMenuBlockSelectedUser() ? VISIBLE : GONE);
    }

    private void setNavigationMenuTextFields() {
        // Labels and counts both come from the presenter; setFollowerCount and related setters can
        // change the counts again later.
        tvFriends.setText(profilePresenter.getNavigationMenuFriendsLabel());
        tvFollower.setText(profilePresenter.getNavigationMenuFollowersLabel());
        tvConfirmedFollowers.setText(profilePresenter.getNavigationMenuConfirmedFollowersLabel());
        tvFollowing.setText(profilePresenter.getNavigationMenuFollowingLabel());
        friendsCount.setText(String.valueOf(profilePresenter.getFriendsCount()));
        followingCount.setText(String.valueOf(profilePresenter.getFollowingCount()));
        followersCount.setText(String.valueOf(profilePresenter.getFollowersCount()));
        confirmedFollowersCount.setText(String.valueOf(profilePresenter.getConfirmedFollowersCount()));
    }

    @Override
    public void bindActionsStatsUi(List<ActionStatsGroupModel> data) {
        // An empty list marks the section hidden.
        isActionStatsHide = data.size() > 0 ? false : true;
        // Picks the layout variant by group count: three groups inflate item_action_stats_3; a
        // count of zero or above four inflates nothing and leaves any earlier layout in place.
        switch (data.size()) {
            case 1:
                profileActionStatsLayout = (ProfileActionStatsLayout) getLayoutInflater().inflate(R.layout.item_action_stats_1, rvProfile, false);
                break;
            case 2:
                profileActionStatsLayout = (ProfileActionStatsLayout) getLayoutInflater().inflate(R.layout.item_action_stats_2, rvProfile, false);
                break;
            case 3:
                profileActionStatsLayout = (ProfileActionStatsLayout) getLayoutInflater().inflate(R.layout.item_action_stats_3, rvProfile, false);
                break;
            case 4:
                profileActionStatsLayout = (ProfileActionStatsLayout) getLayoutInflater().inflate(R.layout.item_action_stats_4, rvProfile, false);
                break;
        }

        // The adapter starts with action stats hidden in setupRecycleView and is updated by
        // setupUserSelected, so its current flag can force hiding even when data exists.
        if(profileAdapter.getHideActionStats()){
            isActionStatsHide = true;
        }

        // With no layout inflated so far, the adapter keeps its previous section and hide flag.
        if (profileActionStatsLayout != null) {
            profileActionStatsLayout.setUserId(Long.parseLong(userId));
            profileAdapter.setProfileActionStatsLayout(profileActionStatsLayout);
            profileAdapter.setHideActionStats(isActionStatsHide);
        }

        // Notifies the inner adapter so the header rows are rebound with the new section.
        profileAdapter.notifyDataSetChanged();
    }

    private boolean isFriendOrSelf() {
        // Returns false while the user is not loaded; your own profile counts as a friend by
        // comparing numeric ids.
        if (userSelected == null) {
            return false;
        }
        if (userSelected.id == UserDBEntity.loggedInId().longValue()){
            return true;
        }
        return userSelected.is_friend;
    }

    private boolean isFriend() {
        // Returns false while the user is not loaded, otherwise the user's is_friend flag.
        if (userSelected == null) {
            return false;
        }
        return userSelected.is_friend;
    }

    private void setupRecycleView(String userId) {
        // Spacing values for the item decorations are read from dimension resources.
        int paddingTop = getResources().getDimensionPixelSize(R.dimen.decoration_padding_top_action);
        int paddingSide = getResources().getDimensionPixelSize(R.dimen.decoration_padding_side_action);

        // Vertical PreCachingLayoutManager; onScrollStateIdle casts the layout manager to
        // LinearLayoutManager when choosing which card plays.
        PreCachingLayoutManager preCachingLayoutManager = new PreCachingLayoutManager(getContext());
        preCachingLayoutManager.setOrientation(RecyclerView.VERTICAL);
        rvProfile.setLayoutManager(preCachingLayoutManager);
        rvProfile.addItemDecoration(new SpaceItemDecoration(paddingSide,
                                                            paddingSide, paddingTop, 0, ProfileAdapter.HEADER_SIZE));
        // Every section starts hidden, so nothing but the header shows until setupUserSelected
        // applies the real settings.
        profileAdapter = new ProfileAdapter(getLayoutInflater(), this, userId);
        profileAdapter.setHideMyInfluence(true);
        profileAdapter.setHideActionStats(true);
        profileAdapter.setHideTrophyCase(true);
        profileAdapter.setHideActivities(true);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setColorSchemeResources(R.color.pd_blue);
        // Scroll listener tied to the refresh layout, registered before the media listener below.
        rvProfile.addOnScrollListener(new SwipeRefreshLayoutToggleScrollListener(refreshLayout));

        // Turning off change animations stops in-place updates such as like counts from
        // cross-fading the whole card.
        RecyclerView.ItemAnimator animator = rvProfile.getItemAnimator();
        if (animator instanceof SimpleItemAnimator) {
            ((SimpleItemAnimator) animator).setSupportsChangeAnimations(false);
        }

        final LayoutInflater inflater =getLayoutInflater();

        userDetailsLayout = (UserDetailsLayout) inflater.inflate(R.layout.item_profile_user_details, rvProfile, false);
        userDetailsLayout.setListener(this);

        profileTagsLayout = (ProfileTagsLayout) inflater.inflate(R.layout.item_tags, rvProfile, false);
        profileTagsLayout.setListener(this);

        // Selected tag colours for private and public tags are applied only when a white-label
        // presenter is available.
        WhiteLabelSettingPresenter whiteLabelSettingPresenter = WhiteLabelSettingActivity.whiteLabelSettingPresenter();
        if (whiteLabelSettingPresenter() != null) {
            String colorPrivateTagsSelected = whiteLabelSettingPresenter.privateTagsSelectedColor();
            String colorPublicTagsSelected = whiteLabelSettingPresenter.smartTagsSelectedColor();
            profileTagsLayout.setWhiteLabelColor(colorPrivateTagsSelected, colorPublicTagsSelected);
        }

        virtualOfficeLayout = (VirtualOfficeLayout) inflater.inflate(R.layout.items_vitual_office, rvProfile, false);

        // Returns without change while milestonesLayout is null.
        fillDataMilestones();

        sharesLayout = (SharesLayout) inflater.inflate(R.layout.view_user_shares, rvProfile, false);
        sharesLayout.setListener(this);

        // The badge layout is built in code rather than inflated and needs the fragment manager
        // for its adapter.
        badgeHomeLayout = new BadgeHomeLayout(this, true);
        badgeHomeLayout.setUserId(userId);
        badgeHomeLayout.setAdapter(getSupportFragmentManager());

        // The adapter decides where each header section appears in the list.
        profileAdapter.setUserDetailsLayout(userDetailsLayout);
        profileAdapter.setVirtualOfficeLayout(virtualOfficeLayout);
        profileAdapter.setSharesLayout(sharesLayout);
        profileAdapter.setBadgeLayout(badgeHomeLayout);

        profileAdapter.setListener(this);
        rvProfile.addItemDecoration(new SpaceItemDecoration(0, 0, 10, 0, ProfileAdapter.HEADER_SIZE));

        // The wrapper adds paging to ProfileAdapter and calls onLoadMoreRequested on this activity
        // when more rows are needed.
        endlessRecyclerViewAdapter = new EndlessRecyclerViewAdapter(getContext(), profileAdapter, this);

        rvProfile.setAdapter(endlessRecyclerViewAdapter);

        rvProfile.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(
                    @NonNull  RecyclerView recyclerViews, int newState) {
                super.onScrollStateChanged(recyclerViews, newState);
                // Media selection only runs once the list comes to rest, so flings do not start
                // and stop players on every frame.
                if (newState == RecyclerView.SCROLL_STATE_IDLE){
                    onScrollStateIdle(recyclerViews);
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, final int dx, final int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with the removal in onPause so the offset listener is active only while the
        // screen is in the foreground.
        app_bar_layout.addOnOffsetChangedListener(this);
        // Refreshes on the first resume and on resumes not preceded by onStop; after onStop one
        // resume is skipped and the flag is set back for next time.
        if (needToRefresh) {
            onRefresh();
        } else {
            needToRefresh = true;
        }
        WhiteLabelDataRepository whiteLabelDataRepository = new WhiteLabelDataRepository(getContext());
        // White-label flags are re-read on each resume; a null value falls back to false or to the
        // matching default.
        whiteLabelDataRepository.getDisableLocationOnProfiles()
                .subscribe(disableLocation -> {
                    locationHidden = disableLocation != null ? disableLocation : false;
                });
        whiteLabelDataRepository.getDisableLocationWithinMyInfluence()
                .subscribe(startDisable -> mapDisabledWithinMyInfluence = startDisable != null ? startDisable : DEFAULT_VALUE_DISABLE_MAP_MY_INFLUENCE);
        whiteLabelDataRepository.getDisableLocationMapViewsAcrossApp()
                .subscribe(startDisable -> mapDisabledAcrossApp = startDisable != null ? startDisable : DEFAULT_VALUE_DISABLE_MAP_ACROSS_APP);
    }


    /**
     * Fills the milestones layout with four references to one default model, and returns when the
     * layout is not set.
     */
    private void fillDataMilestones() {
        if (milestonesLayout == null){
            return;
        }
        ArrayList<RecentMilestonesAdapterModel> data = new ArrayList<>();
        RecentMilestonesAdapterModel recentMilestonesAdapterModel = new RecentMilestonesAdapterModel();
        data.add(recentMilestonesAdapterModel);
        data.add(recentMilestonesAdapterModel);
        data.add(recentMilestonesAdapterModel);
        data.add(recentMilestonesAdapterModel);
        milestonesLayout.setData(data);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Skips the refresh on the next onResume.
        needToRefresh = false;
        Picasso.with(this).cancelTag(ProfileActivity.class);
    }

    @OnClick(R.id.user_details_edit)
    public void onClickEdit() {
        Navigator.openEditProfile(this, true);
        // Clears the presenter's stored intent data after opening the editor.
        profilePresenter.clearIntent();
    }

    @OnClick(R.id.user_details_avatar_background)
    public void onImageCoverClick() {
        // Taps on the cover before the user has loaded are ignored.
        if (userSelected != null) {
            Navigator.openImageViewerActivity(this, userSelected.image_path, userSelected.image_name, TAG_NAME,
                    null, null, userSelected.user_id, null);
        }
    }

    @OnClick(R.id.user_details_back)
    public void onClickArrow() {
        onBackPressed();
    }

    @Override
    public void showProfileInformationUi(UserEntity user) {
        // First and last name are kept in fields as well as shown.
        username = user.first_name;
        lastname = user.last_name;

        // The toolbar name is hidden on each profile load.
        nameToolbarTextView.setVisibility(View.INVISIBLE);
        summaryTextView.setVisibility(TextUtils.isEmpty(user.bio) ? View.GONE : View.VISIBLE);
        summaryTextView.setText(user.bio);
        // Location is hidden when empty or when the white-label setting hides it.
        txtLocation.setVisibility(TextUtils.isEmpty(user.location) || locationHidden ? GONE : VISIBLE);
        txtName.setText(user.displayName());
        llVerifiedUserLayout.setUser(user);
        llVerifiedUserLayout.uiUpdateRequested();

        // Taken after the visibility decision so onOffsetChanged knows whether to recolour the
        // location text.
        visiableLocation = txtLocation.getVisibility();

        if (!TextUtils.isEmpty(user.location)) {
            txtLocation.setText(user.location.trim());
        }

        // The thumbnail is drawn from the userSelected field, not from the method argument.
        AWSUtils.displayUserThumbnail(getContext(), ivAvatar, userSelected);

        String image_name = user.image_name;
        // The cover reuses the avatar image, blurred, resized to 300 by 100 and center-cropped;
        // passing this as the callback leads to onSuccess, which recolours the back and edit icons
        // against it.
        Picasso
                .with(getContext())
                .load(AWSUtils.getUri(user.image_path, image_name))
                .tag(this)
                .transform(new BlurTransformation(getContext()))
                .resize(300,100)
                .centerCrop()
                .into(ivBackground, this);

        // The edit icon appears only on your own profile.
        txtEdit.setVisibility(isLoggedInUser() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showFriendStatusUi(int typeState) {
        // Posted to the UI thread because the presenter may call this from another thread.
        runOnUiThread(() -> {
            ivBlocked.setVisibility(typeState == R.id.user_details_friend ? View.VISIBLE : View.GONE);
            userDetailsLayout.showFriendStatus(typeState);
        });
    }

    @Override
    public void showBadge(Badge badge) {
        DialogFactory.showBadgeDetailDialog(badge, getSupportFragmentManager());

    }

    @Override
    public void setCurrentUser(UserDBEntity user) {
        this.currentUser = user;
        // Only ever turns admin mode on; a non-admin user leaves the layout's earlier state
        // unchanged.
        if (user.admin_planet || user.admin_world){
            userDetailsLayout.isAdmin(true);
        }
    }

    @Override
    public void isBlocked(boolean isBlocked, boolean isBlockedMe) {
        // The outer adapter is refreshed only when either side has blocked the other, before the
        // inner adapter updates its own blocked state.
        if (isBlocked || isBlockedMe) {
            endlessRecyclerViewAdapter.notifyDataSetChanged();
        }
        profileAdapter.isBlocked(isBlocked, isBlockedMe);
    }

    @Override
    public void setFollowerCount(Integer followerCount) {
        followersCount.setText(String.valueOf(followerCount));
        // The same follower total is written to both the followers and the confirmed followers
        // count.
        confirmedFollowersCount.setText(String.valueOf(followerCount));
    }

    @Override
    public void setFollowingCount(Integer followingCount) {
        this.followingCount.setText(String.valueOf(followingCount));
    }

    @Override
    public void setFriendsCount(Integer friendsCount) {
        this.friendsCount.setText(String.valueOf(friendsCount));
    }

    @Override
    public void userFollow(ProfilePresenter.FollowingState isFollowing) {
        this.isFollow = isFollowing;
        // Each known state sets background, tint and label together; any other state keeps the
        // previous look but is still stored for the next tap.
        switch (isFollowing){
            case PENDING:
                btnFollow.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_rounded_gray));
                btnFollow.setBackgroundTintList(ContextCompat.getColorStateList(this, R.color.pending_btn));
                btnFollow.setText("PENDING");
                break;
            case FOLLOWING:
                btnFollow.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_rounded_gray));
                btnFollow.setBackgroundTintList(ContextCompat.getColorStateList(this, R.color.gph_purple_btn));
                btnFollow.setText("FOLLOWING");
                break;
            case NOT_FOLLOWING:
                btnFollow.setBackground(ContextCompat.getDrawable(this, R.drawable.background_black_border_corner));
                btnFollow.setBackgroundTintList(ContextCompat.getColorStateList(this, R.color.white));
                btnFollow.setText("FOLLOW");
                break;
        }
    }

    @Override
    public void setFriendStatus(String status) {
        // Stores the status as the friend icon's tag so onFriendClick can branch on it; the
        // message entry is shown only for an accepted friendship.
        switch (status){
            case "ACCEPT_FRIEND_STATUS":
                ivFriendMenu.setImageResource(R.drawable.ic_friend_accepted);
                ivFriendMenu.setTag("ACCEPT_FRIEND_STATUS");
                tvFriendLabel.setVisibility(GONE);
                llMessage.setVisibility(View.VISIBLE);
                viewMessage.setVisibility(View.VISIBLE);
                break;

            case "PENDING_FRIEND_STATUS":
                ivFriendMenu.setImageResource(R.drawable.icn_friend_pending);
                ivFriendMenu.setTag("PENDING_FRIEND_STATUS");
                tvFriendLabel.setVisibility(View.VISIBLE);
                llMessage.setVisibility(GONE);
                viewMessage.setVisibility(GONE);
                break;

            case "REJECT_FRIEND_STATUS":
                ivFriendMenu.setImageResource(R.drawable.ic_friend_add);
                ivFriendMenu.setTag("REJECT_FRIEND_STATUS");
                tvFriendLabel.setVisibility(GONE);
                llMessage.setVisibility(GONE);
                viewMessage.setVisibility(GONE);
                break;

            case "REQUESTED_FRIEND_STATUS":
                ivFriendMenu.setImageResource(R.drawable.icn_friend_pending);
                ivFriendMenu.setTag("REQUESTED_FRIEND_STATUS");
                tvFriendLabel.setVisibility(View.VISIBLE);
                llMessage.setVisibility(GONE);
                viewMessage.setVisibility(GONE);
                break;
            case "REMOVE_FRIEND_STATUS":
                ivFriendMenu.setImageResource(R.drawable.ic_friend_add);
                ivFriendMenu.setTag("REMOVE_FRIEND_STATUS");
                tvFriendLabel.setVisibility(GONE);
                llMessage.setVisibility(GONE);
                viewMessage.setVisibility(GONE);
                break;
            // Unknown statuses hide the message entry but keep the previous icon and tag.
            default:
                llMessage.setVisibility(GONE);
                viewMessage.setVisibility(GONE);
                break;
        }
        // Reapplies the presenter's menu visibility rules, which also cover the message entry, and
        // reloads the feed through setupUserSelected.
        updateUi();
    }

    @Override
    public void setFanStatus(String status) {
        // Same pattern for follows: the status becomes the fan icon's tag, the menu is shown for
        // accepted, pending and requested follows, and messaging only for accepted ones.
        switch (status){
            case "ACCEPT_FOLLOW_STATUS":
                ivFanMenu.setImageResource(R.drawable.icn_fan_accepted);
                ivFanMenu.setTag("ACCEPT_FOLLOW_STATUS");
                llFanMenu.setVisibility(VISIBLE);
                tvFanLabel.setVisibility(GONE);
                llFanMessage.setVisibility(VISIBLE);
                break;

            case "PENDING_FOLLOW_STATUS":
                ivFanMenu.setImageResource(R.drawable.icn_fan_pending);
                ivFanMenu.setTag("PENDING_FOLLOW_STATUS");
                llFanMenu.setVisibility(VISIBLE);
                tvFanLabel.setVisibility(VISIBLE);
                llFanMessage.setVisibility(GONE);
                break;

            case "REJECT_FOLLOW_STATUS":
                ivFanMenu.setImageResource(R.drawable.icn_fan_add);
                ivFanMenu.setTag("REJECT_FOLLOW_STATUS");
                llFanMenu.setVisibility(GONE);
                tvFanLabel.setVisibility(GONE);
                llFanMessage.setVisibility(GONE);
                break;

            case "REQUESTED_FOLLOW_STATUS":
                ivFanMenu.setImageResource(R.drawable.icn_fan_pending);
                ivFanMenu.setTag("REQUESTED_FOLLOW_STATUS");
                llFanMenu.setVisibility(VISIBLE);
                tvFanLabel.setVisibility(View.VISIBLE);
                llFanMessage.setVisibility(GONE);
                break;

            case "REMOVE_FOLLOW_STATUS":
                ivFanMenu.setImageResource(R.drawable.icn_fan_add);
                ivFanMenu.setTag("REMOVE_FOLLOW_STATUS");
                llFanMenu.setVisibility(GONE);
                tvFanLabel.setVisibility(GONE);
                llFanMessage.setVisibility(GONE);
                break;

            // Unknown statuses hide the fan menu and fan message but leave icon and tag unchanged.
            default:
                llFanMenu.setVisibility(GONE);
                llFanMessage.setVisibility(GONE);
                break;
        }
        // Reapplies the presenter's rules to the fan items as well and reloads the feed through
        // setupUserSelected.
        updateUi();
    }

    @Override
    public void setBlockUser(boolean isBlocked, boolean isBlockedMe) {
        // After onDestroy the adapter is null, so late presenter callbacks stop here.
        if (null == profileAdapter) {
            return;
        }

        // Blocking in either direction hides the whole menu and follow button and shows only the
        // unblock button.
        if (isBlocked || isBlockedMe) {
            endlessRecyclerViewAdapter.notifyDataSetChanged();
            llNavigationMenu.setVisibility(GONE);
            btnUnblock.setVisibility(VISIBLE);
            btnFollow.setVisibility(GONE);
        } else {
            btnUnblock.setVisibility(GONE);
            // When not blocked, follow returns only for another user's profile.
            btnFollow.setVisibility(!isLoggedInUser() ? View.VISIBLE : View.GONE);
            llNavigationMenu.setVisibility(VISIBLE);
        }
        profileAdapter.isBlocked(isBlocked, isBlockedMe);
    }

    @Override
    public void setupReferralUi(ReferralModel referralModel) {
        // The user must already be loaded, because the counts are copied onto userSelected as
        // strings before the shares layout is refreshed from it.
        this.referralModel = referralModel;
        userSelected.shares = String.valueOf(referralModel.sharesCount);
        userSelected.sign_ups = String.valueOf(referralModel.signUpsCount);
        userSelected.ripples = String.valueOf(referralModel.rippleCount);
        showSharesResponseUi(userSelected);
    }

    @Override
    public void showProfileActivities(List<ActivityItem> data, boolean isRefreshing, boolean hasMoreResults) {
        // Recorded before the null check so paging state follows the latest response even after
        // teardown.
        hasMoreActivityResults = hasMoreResults;
        if (profileAdapter == null){
            return;
        }
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(false);
        }
        // A refresh replaces the list, a later page is appended, and an empty later page reports
        // false to the paging wrapper.
        if (isRefreshing) {
            profileAdapter.setDataSource(data);
            endlessRecyclerViewAdapter.onDataReady(true);
        } else {
            if (data.size() > 0) {
                profileAdapter.appendItems(data);
                endlessRecyclerViewAdapter.onDataReady(true);
            } else {
                endlessRecyclerViewAdapter.onDataReady(false);
            }
        }
    }

    @Override
    public void loadAvatar(ImageView avatarImageView, ActivityItem activityItem) {
        new ActionIconImageLoader(avatarImageView, this).setImageInIconImageView(activityItem);
    }

    @Override
    public void shareClicked(ActivityItem activityItem) {
        // A tournament album id other than null or -1 shares the tournament submission; every
        // other activity is shared as an ordinary card.
        if (activityItem.tournamentAlbumId != null && activityItem.tournamentAlbumId != -1){
            // The returned callbackManager is kept on the activity for the share flow's results.
            callbackManager = ShareHelp.shareTournamentSubmission(this, getSupportFragmentManager(), activityItem.tournamentAlbumId);
        }
        else {
            callbackManager = ShareHelp.shareActivity(this, getSupportFragmentManager() ,activityItem);
        }
    }

    @Override
    public void repostClicked(ActivityItem activityItem) {
        Navigator.repostActivityCard(this, activityItem, null);
    }

    @Override
    public void deleteActivity(final ActivityItem activityItem) {
        // Deletes through the album API as the logged-in account, parsing the activity id as a
        // long.
        AltazoApiHelper.set(this)
                .accountId(UserDBEntity.loggedInId())
                .albumApi()
                .performDeleteAlbum(Long.parseLong(activityItem.activityId), new IOnFinished<AltazoResponse>() {
                    @Override
                    public void onFinished(AltazoApiCall.Status status, AltazoResponse data, AltazoException error, Object... params) {
                        switch (status) {
                            case Valid:
                                // On success the removal goes through the socket listener, which
                                // is null after onDestroy.
                                if (listener != null) {
                                    listener.onDeleteActivity(activityItem.activityId);
                                }
                                break;
                            default:
                                Toast.makeText(ProfileActivity.this, getString(R.string.message_error_delete_activity), Toast.LENGTH_SHORT).show();
                                break;
                        }
                    }
                });
    }

    @Override
    public void showLoadingProfileActivities() {
        // Tells the paging wrapper no data is ready while the refresh is running.
        if (endlessRecyclerViewAdapter != null) {
            endlessRecyclerViewAdapter.onDataReady(false);
        }
        runOnUiThread(() -> {
            if (refreshLayout != null) {
                // Posted to the view so the spinner starts after layout; the field is checked
                // again inside because onDestroy may have cleared it before the post runs.
                refreshLayout.post(() -> {
                    if (refreshLayout != null) {
                        refreshLayout.setRefreshing(true);
                    }
                });
            }
        });
    }

    @Override
    public void userAdminPlanet(boolean isActive) {
        // Updates the loaded user's admin flags, which the admin options dialog reads next time it
        // opens.
        userSelected.admin_planet = isActive;
    }

    @Override
    public void userAdminWorld(boolean isActive) {
        userSelected.admin_world = isActive;
    }

    @Override
    public void onAdminOptionsListener() {
        // Each admin option opens a confirmation dialog and calls the presenter only when
        // confirmed; the experience options map to the presenter's world methods and the planet
        // options to its planet methods.
        DialogFactory.createAdminAccessDialog(this,currentUser, userSelected, new AdminAccessListener() {
            @Override
            public void onGiveAccessToExperience(Dialog dialog) {
                DialogFactory.createGiveAccess(getContext(), new GiveAccessListener() {
                    @Override
                    public void onClick() {
                        profilePresenter.giveAccessToWorld();
                    }
                }).show();
            }

            @Override
            public void onDeactivateUser(Dialog dialog) {
                DialogFactory.createDeactivate(getContext(), new DeactivateUserListener() {
                    @Override
                    public void onClick() {
                        profilePresenter.deactivateUser();
                    }
                }).show();
            }

            @Override
            public void onRemoveAccessToPlanet(Dialog dialog) {
                DialogFactory.createRemoveAccess(getContext(), new RemoveAccessListener() {
                    @Override
                    public void onClick() {
                        profilePresenter.revokeAccessToPlanet();
                    }
                }).show();
            }

            @Override
            public void onGiveAccessToPlanet(Dialog dialog) {
                DialogFactory.createGiveAccess(getContext(), new GiveAccessListener() {
                    @Override
                    public void onClick() {
                        profilePresenter.giveAccessToPlanet();
                    }
                }).show();
            }

            @Override
            public void onDeleteUser(Dialog dialog) {
                DialogFactory.createDeleteUser(getContext(), new DeleteUserListener() {
                    @Override
                    public void onClick() {
                        profilePresenter.deleteUser();
                    }
                }).show();
            }

            @Override
            public void onRemoveAccessToExperience(Dialog dialog) {
                DialogFactory.createRemoveAccess(getContext(), new RemoveAccessListener() {
                    @Override
                    public void onClick() {
                        profilePresenter.revokeAccessToWorld();
                    }
                }).show();
            }
        }).show();
    }

    @Override
    public void giveOrRemoveAccessError() {
        // Both access errors and delete errors show the same not-authorised message.
        Toast.makeText(getContext(), getString(R.string.profile_user_security_not_authorization), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void deleteUserError() {
        Toast.makeText(getContext(), getString(R.string.profile_user_security_not_authorization), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void deletedUser() {
        // Uses the loaded user's display name in the title, then leaves the profile, since the
        // user no longer exists.
        String title = getString(R.string.dialog_deleted_user_title, userSelected.displayName());
        UserSecurityMessage userSecurityMessage = new UserSecurityMessage(title,
                getString(R.string.dialog_deleted_user_message));
        Navigator.navigateToUserSecurityDialog(this, userSecurityMessage);
        finish();
    }

    @Override
    public void deactivatedUser() {
        // Same flow for a deactivated user: show the message and close the screen.
        String title = getString(R.string.dialog_deactivated_user_title, userSelected.displayName());
        UserSecurityMessage userSecurityMessage = new UserSecurityMessage(title,
                getString(R.string.dialog_deactivated_user_message));
        Navigator.navigateToUserSecurityDialog(this, userSecurityMessage);
        finish();
    }

    @Override
    public void deletedActivity() {
        //Empty function
    }

    @Override
    public void showErrorDeleteActivity() {
        //Empty function
    }

    @Override
    public void showLoadingCommentUi(ActivityItem activityItem) {
        //Empty function
    }

    @Override
    public void showErrorProfileActivities(Throwable throwable) {
        // Errors only stop the refresh spinner; the throwable is not shown to the user.
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void showProfileTagList(List<Tags> tags) {
        // Makes the tags layout visible whenever a tag list is delivered.
        profileTagsLayout.showTagListUi(tags);
        profileTagsLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void showProfileTagList(List<Tags> tags, String typesTags) {
        // This variant only switches the tab to the given tag type; the list argument is not
        // applied here.
        profileTagsLayout.swapTabs(typesTags);
    }

    @Override
    public void showTagsStatus(final int tagStatusVisible) {
        profileTagsLayout.showTagsStatus(tagStatusVisible);
    }

    @Override
    public void showStreakInformationUi(StreakProfileResponse.UserStreakInfo userStreakInfo) {
        txtCurrentStreakDays.setText(String.valueOf(userStreakInfo.currentStreak));
        txtBestStreakDays.setText(String.valueOf(userStreakInfo.bestStreak));
    }

    @Override
    public void showProfilePointsUI(RankPersonalFullResponse rankPersonalFullResponse) {
        // Shows the score of the first ranking; with no rankings the points item and its divider
        // are hidden and the count is set to 0.
        long pointCount = 0;
        if (rankPersonalFullResponse.getRankings().size() > 0) {
            viewPoints.setVisibility(VISIBLE);
            llPoints.setVisibility(VISIBLE);
            RankResponse rankResponse = rankPersonalFullResponse.getRankings().get(0);
            pointCount = rankResponse.getScoreValue();
        } else {
            viewPoints.setVisibility(GONE);
            llPoints.setVisibility(GONE);
        }
        pointsCount.setText(Long.toString(pointCount));
    }

    @Override
    public void showActionStatsUi(final List<ActionStatsGroupModel> data) {
        // The layout is null until bindActionsStatsUi inflates one for a count from one to four,
        // and again after onDestroy.
        if (profileActionStatsLayout == null) {
            return;
        }
        profileActionStatsLayout.showProfileActionStatsUi(data);
    }

    @Override
    public void showVirtualOfficeResponseUi(final VirtualOfficeResponse virtualOfficeResponse) {
        // Null only after onDestroy, so late responses are dropped.
        if (virtualOfficeLayout == null) {
            return;
        }
        virtualOfficeLayout.showVirtualOfficeResponseUi(virtualOfficeResponse);
    }

    @Override
    public void showSharesResponseUi(UserEntity userEntity) {
        if (sharesLayout == null) {
            return;
        }
        sharesLayout.initialize(userEntity);
    }

    @Override
    public void showProfileSegmentedTagsUi(final boolean isShow) {
        if (profileTagsLayout == null) {
            return;
        }
        profileTagsLayout.showProfileSegmentedTagsUi(isShow);
    }


    @Override
    public void openChatRoom(final ChatRoomItem room) {
        if (room != null) {
            Navigator.openConversation(this, room);
        }
    }

    @Override
    public void userStatus(final boolean hide) {
        if (profileTagsLayout != null) {
            // Hides the tags layout on every call.
            profileTagsLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void goToChannels(String channelId, String channelTitle, String postId) {
        Navigator.openChannelDetail(this, channelId, channelTitle, postId);
    }

    @Override
    public void showUnPublished() {
        DialogFactory.createDialogUnPublished(this, getString(R.string.error_notification_goto_post));
    }

    @Override
    public void goToTraining(String levelId, String tierId, String levelName, String postId) {
        Navigator.openTrainingPostDetail(this, levelId, tierId, levelName, postId);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Matches the registration in onResume; the spinner is stopped so it is not left running
        // while paused.
        app_bar_layout.removeOnOffsetChangedListener(this);
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(false);
            refreshLayout.destroyDrawingCache();
            refreshLayout.clearAnimation();
        }
    }

    @Override
    protected void onDestroy() {
        // The presenter is unbound first so it stops calling back, then the fields are cleared so
        // callbacks already queued hit the null guards.
        if (profilePresenter != null) {
            profilePresenter.unbindView(this);
            profilePresenter = null;
        }
        refreshLayout = null;
        sharesLayout = null;
        virtualOfficeLayout = null;
        profileActionStatsLayout = null;
        endlessRecyclerViewAdapter = null;
        profileAdapter = null;
        userDetailsLayout = null;

        if(dialogLike != null && dialogLike.isShowing()){
            // Dismissal failures during teardown are swallowed so onDestroy still reaches super.
            try {
                dialogLike.dismiss();
            } catch (final Exception e) {
            }
            dialogLike = null;
        }

        profileTagsLayout = null;

        listener = null;
        // Releases the shared media player built in playPauseVideo.
        if (player != null) {
            player.release();
            player = null;
        }
        super.onDestroy();
    }

    @Override
    public void onCTAChannelPublished(String channelId, String channelTitle, String postId) {
        // The presenter checks whether the channel post is published and answers with goToChannels
        // or showUnPublished.
        profilePresenter.checkChannelsPublished(channelId, channelTitle, postId);
    }

    @Override
    public void onCTATrainingPublished(String levelId, String tierId, String tierTitle, String postId) {
        profilePresenter.checkTrainingPublished(levelId, tierId, tierTitle, postId);
    }

    @Override
    public void onRefresh() {
        // Runs in two passes: without disable settings it fetches them on the main thread and
        // calls itself again, so user loading never starts before setupUserSelected has the
        // settings it reads; an error only prints and nothing is retried.
        if (profileDisableSettings == null) {
            WhiteLabelDataRepository whiteLabelDataRepository = new WhiteLabelDataRepository(getContext());
            whiteLabelDataRepository.getProfileDisableSettings()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(profileDisableSettings -> {
                        this.profileDisableSettings = profileDisableSettings;
                        onRefresh();
                    }, throwable -> {
                        if (throwable != null) {
                            throwable.printStackTrace();
                        }
                    });
        } else {
            // Stops after onDestroy, when both fields are null.
            if (profilePresenter == null || endlessRecyclerViewAdapter == null) {
                return;
            }
            profilePresenter.getActionStats();
            endlessRecyclerViewAdapter.onDataReady(true);
            profilePresenter.loadUserSelected();
            profilePresenter.getConnectionInfo();
            // Requests follower, follower-request, following, following-request and friend
            // connection info.
            profilePresenter.getConnectionsFollowInfo(ConnectionApiMap.FOLLOWER);
            profilePresenter.getConnectionsFollowInfo(ConnectionApiMap.FOLLOWER_REQUEST);
            profilePresenter.getConnectionsFollowInfo(ConnectionApiMap.FOLLOWING);
            profilePresenter.getConnectionsFollowInfo(ConnectionApiMap.FOLLOWING_REQUEST);
            profilePresenter.getConnectionsFollowInfo(ConnectionApiMap.FRIENDS);
            profilePresenter.getStreakProfile();
            profilePresenter.getUserRank();
            profilePresenter.getUserStreaks();
            // Points are requested only for your own profile.
            if (isLoggedInUser()) {
                profilePresenter.getUserPoints();
            }
            profilePresenter.getVirtualOffice();
            // The friend status check ends in setFriendStatus, setFanStatus or showFriendStatusUi,
            // each of which updates the menu.
            profilePresenter.checkFriendStatus();
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // No request is made once the last page reported no more results.
        if (hasMoreActivityResults) {
            loadProfileActivities(false);
        }
    }

    private void loadProfileActivities(final boolean isRefreshing) {
        // Hidden feeds are never loaded; setupUserSelected sets this flag before its own
        // first-page request.
        if (profileAdapter.getHideActivities()){
            return;
        }
        if (profilePresenter != null) {
            profilePresenter.loadProfileActivities(isRefreshing);
        }
    }

    @Override
    public void onError() {
    }

    @Override
    public void onFilterTags(String keyWord) {
        profilePresenter.filterTags(keyWord);
    }

    @Override
    public void onStatusFriendListener(boolean isBlocked, boolean isAdd) {
        // The profile dialog's buttons block, unblock or delete the contact through the presenter;
        // cancel just closes the dialog.
        DialogFactory.createProfileDialog(this, isBlocked, isAdd, new ListenerProfile(){
            @Override
            public void onStatusButtonListener(DialogInterface dialog) {
                profilePresenter.callBlockContacts();
            }

            @Override
            public void onUnblockButtonListener(DialogInterface dialog) {
                profilePresenter.callUnblockContacts();
            }

            @Override
            public void onDeleteButtonListener(DialogInterface dialog) {
                profilePresenter.callDeleteContacts();
            }

            @Override
            public void onCancelButtonListener(DialogInterface dialog) {
                dialog.cancel();
            }
        }).show();
    }

    @Override
    public void showProgressBar() {
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgressBar() {
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onAddFriendListener() {
        profilePresenter.callAddFriend();
    }

    @Override
    public void onChatListener() {
        // Asks the presenter for an existing room with the user; openChatRoom opens it when one is
        // returned.
        profilePresenter.checkExistRoom(userSelected);
    }

    @Override
    public void onCallListener() {
        // Goes through ProfileActivityPermissionsDispatcher, which asks for CALL_PHONE and
        // READ_PHONE_STATE before initiatePhoneCall runs; the loaded user's phone number is passed
        // on.
        ProfileActivityPermissionsDispatcher.initiatePhoneCallWithPermissionCheck(ProfileActivity.this,
                userSelected.phone);
    }

    @Override
    protected void onUpdateWL() {
    }

    @NeedsPermission({ Manifest.permission.CALL_PHONE, Manifest.permission.READ_PHONE_STATE })
    protected void initiatePhoneCall(String phoneNumber) {
        Navigator.openCallNumber(this, phoneNumber);
    }

    @Override
    public void onRequestPermissionsResult(final int requestCode, final String[] permissions, final int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding the result lets the dispatcher start the call once the permissions are
        // granted.
        ProfileActivityPermissionsDispatcher.onRequestPermissionsResult(ProfileActivity.this, requestCode, grantResults);
    }


    @Override
    public void setupUserSelected(UserEntity userEntity) {
        // Stored before the flag check so later callbacks still see the user.
        this.userSelected = userEntity;
        // A flagged profile of someone else is handed to the flagged-content handling and no
        // sections are enabled.
        if (userSelected.is_flagged && !userSelected.isSelf()){
            onFlaggedContentOrAuthor();
            return;
        }

        boolean hideMapView = false;
        boolean hideActionStats = false;
        boolean hideActivities = false;
        boolean hideTrophyCase = false;

        // For each section: hidden when disabled app-wide, otherwise hidden when the presenter
        // says content cannot be shown or the section is disabled for the public; the else-if
        // re-tests the negation, so it behaves like a plain else.
        if (profileDisableSettings.getProfile_my_influence()) {
            hideMapView = true;
        } else if (!profileDisableSettings.getProfile_my_influence()) {
            if (
                    !profilePresenter.showContent() || profileDisableSettings.getDisable_my_influence_on_profile_for_public()
            ) {
                hideMapView = true;
            }
        }

        if (profileDisableSettings.getProfile_my_impact()) {
            hideActionStats = true;
        } else if (!profileDisableSettings.getProfile_my_impact()) {
            if (
                    !profilePresenter.showContent() || profileDisableSettings.getDisable_my_impact_on_profile_for_public()
            ) {
                hideActionStats = true;
            }
        }

        if (profileDisableSettings.getProfile_my_activity()) {
            hideActivities = true;
        } else if (!profileDisableSettings.getProfile_my_activity()) {
            if (
                    !profilePresenter.showContent() || profileDisableSettings.getDisable_my_activity_on_profile_for_public()
            ) {
                hideActivities = true;
            }
        }

        if (profileDisableSettings.getProfile_my_trophy_case()) {
            hideTrophyCase = true;
        } else if (!profileDisableSettings.getProfile_my_trophy_case()) {
            if (
                    !profilePresenter.showContent() || profileDisableSettings.getDisable_my_trophy_case_on_profile_for_public()
            ) {
                hideTrophyCase = true;
            }
        }

        // Another user's private profile hides all four sections whatever the settings say; for
        // example, activities enabled everywhere are still hidden here.
        if (!profilePresenter.isLoggedInUserTheSelectedUser() &&
                profilePresenter.getUsersProfilePrivacySetting().contains(WhiteLabelSettingResponse.UsersProfilePrivacySetting.PRIVATE)) {
            hideMapView = true;
            hideActionStats = true;
            hideActivities = true;
            hideTrophyCase = true;
        }

        profileAdapter.setHideMyInfluence(hideMapView);
        profileAdapter.setHideActionStats(hideActionStats);
        profileAdapter.setHideTrophyCase(hideTrophyCase);
        // The badge layout's override is the inverse of the trophy case hide flag.
        badgeHomeLayout.setOverrideWLHomeFeatureValue(!hideTrophyCase);
        profileAdapter.setHideActivities(hideActivities);
        // Requests the first page only after the hide flags are set, so a hidden feed is skipped
        // inside loadProfileActivities.
        loadProfileActivities(true);
    }

    @Override
    public void onTagListener() {
        Navigator.openSelectPrivateTags(this, userSelected);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are ignored; the three request codes are handled separately below.
        if (resultCode == RESULT_OK) {
            if (requestCode == 15) {
                // For this request code the presenter reads the returned intent itself.
                profilePresenter.getIntentData(data);
            } else if(requestCode == 1){
                // The avatar result needs both the image path and name extras, otherwise nothing
                // changes.
                if (data == null) {
                    return;
                }
                Bundle bundle = data.getExtras();
                if (bundle == null || !bundle.containsKey("CardDetailsActivity.IMAGE_PATH") ||
                        !bundle.containsKey("CardDetailsActivity.IMAGE_NAME")) {
                    return;
                }
                String imagePathUserProfile =(String) bundle.get("CardDetailsActivity.IMAGE_PATH");
                String nameImageUserProfile =(String) bundle.get("CardDetailsActivity.IMAGE_NAME");
                UserEntity user = DataMapper.getUser();
                // Updates the cached user and the stored logged-in user only when both values are
                // present, then redraws from the cached user.
                if (imagePathUserProfile != null && nameImageUserProfile != null) {
                    user.image_path = imagePathUserProfile;
                    user.image_name = nameImageUserProfile;
                    UserDBEntity userDBEntity = UserDBEntity.get();
                    if (userDBEntity != null) {
                        userDBEntity.image_path = imagePathUserProfile;
                        userDBEntity.image_name = nameImageUserProfile;
                        userDBEntity.save();
                    }
                }
                AWSUtils.displayUserThumbnail(getContext(), ivAvatar, user);
                // The cover URI is removed from Picasso's cache first so the new image is fetched
                // instead of the old one served from memory.
                Picasso.with(this).invalidate(AWSUtils.getUri(user.image_path, user.image_name));
                Picasso
                        .with(getContext())
                        .load(AWSUtils.getUri(user.image_path, user.image_name))
                        .tag(this)
                        .transform(new BlurTransformation(getContext()))
                        .resize(300,100)
                        .centerCrop()
                        .into(ivBackground);
                isReportAvatar = true;
            } else if(requestCode == 20){
                // The edit result redraws avatar and cover only when the edited image path extra
                // is present; this load uses the small image name and the callback, so the icons
                // are recoloured afterwards.
                Bundle bundle = data.getExtras();
                if (bundle != null && bundle.containsKey("EditProfileActivity.imagePathUserProfile")){
                    UserEntity user = DataMapper.getUser();
                    UIUtils.showPhotoAvatarUI(this, user,
                            ivAvatar, R.drawable.bg_gray_place_holder_circle);
                    Picasso
                            .with(getContext())
                            .load(AWSUtils.getUri(user.image_path, user.image_name_small))
                            .tag(this)
                            .transform(new BlurTransformation(getContext()))
                            .resize(300,100)
                            .centerCrop()
                            .into(ivBackground, this);
                }
            }
        }
    }

    private void setColorIcon() {
        // Any missing view skips recolouring.
        if (ivBackground != null && ivBackArrow != null && txtEdit != null) {
            // Posted so the cover is drawn before its drawing cache is read.
            ivBackground.post(() -> {
                ivBackground.setDrawingCacheEnabled(true);
                ivBackground.buildDrawingCache();
                Bitmap bitmap = ivBackground.getDrawingCache();
                // A missing bitmap gives zero bounds, so neither icon passes the bounds check and
                // colours stay unchanged.
                int maxWidth = bitmap != null ? bitmap.getWidth() : 0;
                int maxHeight = bitmap != null ? bitmap.getHeight() : 0;
                // Screen coordinates are used directly as bitmap coordinates; for an arrow at (40,
                // 60) over a 1080 by 400 bitmap, the pixel at (40, 60) picks the contrasting
                // colour.
                if (positionBackArrow[0] < maxWidth && positionBackArrow[1] < maxHeight) {
                    ivBackArrow.setColorFilter(
                            ColorUtils.getContrastVersionForColor(bitmap, positionBackArrow[0], positionBackArrow[1]));
                }
                if (positionEdit[0] < maxWidth && positionEdit[1] < maxHeight) {
                    int textColor = ColorUtils.getContrastVersionForColor(bitmap, positionEdit[0], positionEdit[1]);
                    txtEdit.setColorFilter(textColor);
                }
            });
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Each height is measured once; a zero means the view had not been laid out yet, so later
        // focus changes try again.
        if(stickyHeaderHeight == 0){
            stickyHeaderHeight = stickyHeader.getHeight();
        }
        if(cardSizeHeight == 0){
            cardSizeHeight = cardAction.getHeight();

        }
        if(cardActionSocialLinearLayoutHeight == 0){
            cardActionSocialLinearLayoutHeight = cardActionSocialLinearLayout.getHeight();
        }
        if(stikyImagenBack == 0){
            // For example a 600 px card, 120 px sticky header and 80 px social row give 400.
            stikyImagenBack = cardSizeHeight - stickyHeaderHeight - cardActionSocialLinearLayoutHeight;
        }
        System.out.println("carSizeHeight:" + cardSizeHeight);
        System.out.println("stickyHeaderHeight:" + stickyHeaderHeight);
        System.out.println("cardActionSocialHeight:" + cardActionSocialLinearLayoutHeight);
        System.out.println("stickyImagenBackHeight:" + stikyImagenBack);
    }


    @Override
    public void onBackPressed() {
        // Tag profiles return the loaded user as a result instead of just closing.
        if (profilePresenter.isTag()) {
            Navigator.openResultUser(this, userSelected);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onSuccess() {
        // Picasso calls this after the cover loads, when the icons can be tinted against it.
        setColorIcon();
    }

    @Override
    public boolean isAppBarCollapsed() {
        // Collapsed when the app bar's bottom edge, truncated to an int, equals the collapsed
        // height exactly; a bar whose bottom sits at 199.6 against a 200 px height counts as not
        // collapsed.
        return (int) (app_bar_layout.getY() + app_bar_layout.getHeight())== toolBarHeight;
    }

    @Override
    public void setExpanded(boolean expanded) {
        app_bar_layout.setExpanded(expanded, true);
    }

    private int toolBarHeight;

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // Scroll range is the measured height less 70 dp in pixels; alpha goes from 255 when fully
        // expanded (offset 0) to 0 when the offset reaches minus the range less the toolbar
        // height.
        float maximumScrollRange = appBarLayout.getMeasuredHeight() - AppHelp.dpToPx(70);
        // Example: 800 px measured, 70 dp as 210 px gives a range of 590; with a 200 px toolbar
        // the divisor is 390, and an offset of -195 gives 195 / 390 * 255 = 127.5.
        float alpha = (maximumScrollRange - toolBarHeight + verticalOffset) / (maximumScrollRange - toolBarHeight) * 255;
        // Rounded to the nearest int, 127.5 becomes 128, and that value is the alpha used for
        // images and text.
        int alphaCeil = Math.round(alpha); // normalization

        ivAvatar.setImageAlpha(alphaCeil);
        // Pull to refresh works only when the header is fully expanded, an exact 255.
        refreshLayout.setEnabled(alpha == 255);
        // Each colour is read back and only its alpha replaced, so the view's RGB is kept while it
        // fades.
        int nameColor = txtName.getCurrentTextColor();
        txtName.setTextColor(Color.argb(alphaCeil, Color.red(nameColor), Color.green(nameColor), Color.blue(nameColor)));

        int summaryColor = summaryTextView.getCurrentTextColor();
        summaryTextView.setTextColor(Color.argb(alphaCeil, Color.red(summaryColor), Color.green(summaryColor),
                Color.blue(summaryColor)));

        int currentStreakDaysColor = txtCurrentStreakDays.getCurrentTextColor();
        txtCurrentStreakDays.setTextColor(Color.argb(alphaCeil, Color.red(currentStreakDaysColor),
                Color.green(currentStreakDaysColor), Color.blue(currentStreakDaysColor)));

        int currentStreakTitleColor = txtCurrentStreakTitle.getCurrentTextColor();
        txtCurrentStreakTitle.setTextColor(Color.argb(alphaCeil, Color.red(currentStreakTitleColor),
                Color.green(currentStreakTitleColor), Color.blue(currentStreakTitleColor)));

        int currentStreakUnitsColor = txtCurrentStreakUnits.getCurrentTextColor();
        txtCurrentStreakUnits.setTextColor(Color.argb(alphaCeil, Color.red(currentStreakUnitsColor),
                Color.green(currentStreakUnitsColor), Color.blue(currentStreakUnitsColor)));

        int bestStreakDaysColor = txtBestStreakDays.getCurrentTextColor();
        txtBestStreakDays.setTextColor(Color.argb(alphaCeil, Color.red(bestStreakDaysColor),
                Color.green(bestStreakDaysColor), Color.blue(bestStreakDaysColor)));

        int bestStreakTitleColor = txtBestStreakTitle.getCurrentTextColor();
        txtBestStreakTitle.setTextColor(Color.argb(alphaCeil, Color.red(bestStreakTitleColor),
                Color.green(bestStreakTitleColor), Color.blue(bestStreakTitleColor)));

        int bestStreakUnitsColor = txtBestStreakUnits.getCurrentTextColor();
        txtBestStreakUnits.setTextColor(Color.argb(alphaCeil, Color.red(bestStreakUnitsColor),
                Color.green(bestStreakUnitsColor), Color.blue(bestStreakUnitsColor)));

        // The blocked badge fades only while it is showing.
        if (ivBlocked.getVisibility() == VISIBLE) {
            ivBlocked.setImageAlpha(alphaCeil);
        }
        if (btnFollow.getVisibility() == VISIBLE) {
            // The follow button fades too and stops taking taps once less than half opaque.
            btnFollow.setAlpha(alpha / 255);
            btnFollow.setEnabled(alpha / 255 > .5f);
        }
        if (visiableLocation != View.GONE) {
            // The location text is always redrawn as white with the header's alpha.
            txtLocation.setTextColor(Color.argb(Math.round(alpha), 255, 255, 255));
        }
    }

    @Override
    public void onSharesClick() {
        // Each map opens only when neither map setting disables it; the key picks the map mode and
        // referralModel may still be null if referral data has not arrived.
        if (!mapDisabledAcrossApp && !mapDisabledWithinMyInfluence) {
            MyInfluenceMapActivity.start(this, "SHARES_MAP_KEY", referralModel);
        }
    }

    @Override
    public void onSignUpsClick() {
        if (!mapDisabledAcrossApp && !mapDisabledWithinMyInfluence) {
            MyInfluenceMapActivity.start(this, "SIGNUPS_MAP_KEY", referralModel);
        }
    }

    @Override
    public void onRippleClick() {
        if (!mapDisabledAcrossApp && !mapDisabledWithinMyInfluence) {
            MyInfluenceMapActivity.start(this, "RIPPLE_MAP_KEY", referralModel);
        }
    }

    @Override
    public void onMapClick() {
        if (!mapDisabledAcrossApp && !mapDisabledWithinMyInfluence) {
            MyInfluenceMapActivity.start(this, "MAP_KEY", referralModel);
        }
    }

    @Override
    public ArrayList<Ownership> getSelectedFilters() {
        // Returns null; this screen supplies no ownership filters.
        return null;
    }

    /**
     * Adapter position of the card whose media is playing, or -1 when none is.
     */
    private int PreviousVisiblePosition = -1 ;

    /**
     * Picks at most one card to play once scrolling stops and pauses the rest; it runs only when
     * the completely visible first card differs from the one playing and the layout reports
     * visible rows.
     */
    private void onScrollStateIdle(final @NonNull RecyclerView recyclerView) {
        if (recyclerView == null)
            return;
        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        if (linearLayoutManager == null)
            return;
        int firstVisibleItem = linearLayoutManager.findFirstVisibleItemPosition();
        int lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
        int firstVisibleItemC = linearLayoutManager.findFirstCompletelyVisibleItemPosition();
        int lastVisibleItemC = linearLayoutManager.findLastCompletelyVisibleItemPosition();
        StringBuilder stringBuilder = new StringBuilder("");
        stringBuilder.append(firstVisibleItem);
        stringBuilder.append(",");
        stringBuilder.append(lastVisibleItem);
        stringBuilder.append(",");
        stringBuilder.append(firstVisibleItemC);
        stringBuilder.append(",");
        stringBuilder.append(lastVisibleItemC);
        Log.e("Positions...", stringBuilder.toString());
        if (PreviousVisiblePosition != firstVisibleItemC && firstVisibleItem != -1 && lastVisibleItem != -1) {
            // When exactly one card is completely visible, every other visible activity card is
            // paused, and if that card is not already playing the old one is paused and it is
            // played.
            if (firstVisibleItemC == lastVisibleItemC) {
                if (firstVisibleItemC != -1 && lastVisibleItemC != -1) {
                    boolean posChanged = false;
                    // Example: rows 3 to 5 visible, row 4 completely visible, row 2 playing; rows
                    // 3 and 5 are paused, row 2 is paused, row 4 plays and becomes the playing
                    // position.
                    for (int i = firstVisibleItem; i <= lastVisibleItem; i++) {
                        if (recyclerView.findViewHolderForAdapterPosition(i) instanceof IActivityViewHolder) {
                            if (i == firstVisibleItemC) {
                                if (PreviousVisiblePosition != firstVisibleItemC) {
                                    if (PreviousVisiblePosition != -1) {
                                        playPauseVideo(recyclerView, PreviousVisiblePosition, false);
                                    }
                                    posChanged = true;
                                }
                            } else {
                                playPauseVideo(recyclerView, i, false);
                            }
                        }
                    }
                    if (posChanged) {
                        playPauseVideo(recyclerView, firstVisibleItemC, true);
                        PreviousVisiblePosition = firstVisibleItemC;
                    }
                } else {
                    // No card fully visible, such as one tall card: the first visible card plays
                    // if it has a YouTube id or attached video or audio, after the last visible
                    // and the old card are paused.
                    if (recyclerView.findViewHolderForAdapterPosition(firstVisibleItem) instanceof IActivityViewHolder) {
                        IActivityViewHolder defaultViewHolder =(IActivityViewHolder) recyclerView
                                .findViewHolderForAdapterPosition(firstVisibleItem);
                        if (defaultViewHolder != null && defaultViewHolder.getActivityItem() != null
                                && (!TextUtils.isEmpty(defaultViewHolder.getActivityItem().video_id) ||
                                defaultViewHolder.getActivityItem().getAttachedMediaType().equals(MediaType.VIDEO)
                                || defaultViewHolder.getActivityItem().getAttachedMediaType().equals(MediaType.AUDIO))) {

                            if (PreviousVisiblePosition != firstVisibleItem) {
                                playPauseVideo(recyclerView, lastVisibleItem, false);
                                if (lastVisibleItem!=PreviousVisiblePosition
                                        && PreviousVisiblePosition != -1) {
                                    playPauseVideo(recyclerView, PreviousVisiblePosition, false);
                                }
                                playPauseVideo(recyclerView, firstVisibleItem, true);
                                PreviousVisiblePosition = firstVisibleItem;
                            }
                        }
                    }
                }
            } else {
                // Several cards fully visible: the first visible card plays when it has media;
                // otherwise the last visible card is tried instead, with the first and old cards
                // paused.
                if (recyclerView.findViewHolderForAdapterPosition(firstVisibleItem) instanceof IActivityViewHolder) {
                    IActivityViewHolder defaultViewHolder1 =(IActivityViewHolder) recyclerView.findViewHolderForAdapterPosition(firstVisibleItem);
                    if (defaultViewHolder1 != null && defaultViewHolder1.getActivityItem() != null
                            && (!TextUtils.isEmpty(defaultViewHolder1.getActivityItem().video_id) ||
                            defaultViewHolder1.getActivityItem().getAttachedMediaType().equals(MediaType.VIDEO)
                            || defaultViewHolder1.getActivityItem().getAttachedMediaType().equals(MediaType.AUDIO))) {
                        if (PreviousVisiblePosition != firstVisibleItem) {
                            playPauseVideo(recyclerView, lastVisibleItem, false);
                            if (lastVisibleItem!=PreviousVisiblePosition
                                    && PreviousVisiblePosition != -1) {
                                playPauseVideo(recyclerView, PreviousVisiblePosition, false);
                            }
                            playPauseVideo(recyclerView, firstVisibleItem, true);
                            PreviousVisiblePosition = firstVisibleItem;
                        }
                    } else {
                        if (PreviousVisiblePosition != lastVisibleItem) {
                            playPauseVideo(recyclerView, firstVisibleItem, false);
                            if (firstVisibleItem !=PreviousVisiblePosition
                                    && PreviousVisiblePosition != -1) {
                                playPauseVideo(recyclerView, PreviousVisiblePosition, false);
                            }
                            playPauseVideo(recyclerView, lastVisibleItem, true);
                            PreviousVisiblePosition = lastVisibleItem;
                        }
                    }
                } else if (recyclerView.findViewHolderForAdapterPosition(lastVisibleItemC) instanceof IActivityViewHolder) {
                    IActivityViewHolder defaultViewHolder =(IActivityViewHolder) recyclerView.findViewHolderForAdapterPosition(lastVisibleItemC);
                    if (defaultViewHolder != null && defaultViewHolder.getActivityItem() != null
                            && (!TextUtils.isEmpty(defaultViewHolder.getActivityItem().video_id) ||
                            defaultViewHolder.getActivityItem().getAttachedMediaType().equals(MediaType.VIDEO)
                            || defaultViewHolder.getActivityItem().getAttachedMediaType().equals(MediaType.AUDIO))) {
                        if(PreviousVisiblePosition != lastVisibleItemC){
                            playPauseVideo(recyclerView, firstVisibleItemC, false);
                            if(firstVisibleItemC!=PreviousVisiblePosition
                                    && PreviousVisiblePosition != -1){
                                playPauseVideo(recyclerView, PreviousVisiblePosition, false);
                            }
                            playPauseVideo(recyclerView, lastVisibleItemC, true);
                            PreviousVisiblePosition = lastVisibleItemC;
                        }
                    }
                }
            }
        }
        // When the playing card has scrolled out of the visible range it is paused, the shared
        // player stopped and the position reset to -1.
        if (PreviousVisiblePosition < firstVisibleItem || PreviousVisiblePosition > lastVisibleItem) {
            if (PreviousVisiblePosition != -1) {
                playPauseVideo(recyclerView, PreviousVisiblePosition, false);
                if (player != null) {
                    player.stop();
                }
            }
            PreviousVisiblePosition = -1;
        }
    }
    /**
     * One player is shared by every card that plays attached video or audio; it is built on first
     * use and released in onDestroy.
     */
    private SimpleExoPlayer player;
    /**
     * Starts (action true) or pauses (action false) the media of the card at position; rows
     * without a view holder or that are not activity cards are ignored.
     */
    private void playPauseVideo(@NonNull RecyclerView recyclerView, int position, boolean action) {
        RecyclerView.ViewHolder view = recyclerView.findViewHolderForAdapterPosition(position);
        if (view instanceof IActivityViewHolder) {
            IActivityViewHolder defaultViewHolder =(IActivityViewHolder) view;
                // YouTube cards are checked first, so a card with a video id never uses the shared
                // player.
                if (defaultViewHolder.getActivityItem() != null && !TextUtils.isEmpty(defaultViewHolder.getActivityItem().video_id)) {
                    // Wall settings only block starting playback; pausing always goes through.
                    if (action && activityWallSettings != null && !activityWallSettings.enableYouTubeAutoplay()) {
                        LogCat.i("ProfileGroupsActivity", "not autoplaying YouTube vid due to WL settings");
                        return;
                    }
                    // Looks up the same holder again to reach its item view; the card needs a
                    // YouTube player view or nothing happens.
                    final View notificationVideoView = recyclerView
                            .findViewHolderForAdapterPosition(position).itemView;
                    if (notificationVideoView != null) {
                        YouTubePlayerView youTubePlayerView = notificationVideoView
                                .findViewById(R.id.youtube_player_list);
                        if (youTubePlayerView != null) {
                            if (action) {
                                ((IActivityViewHolder) recyclerView
                                        .findViewHolderForAdapterPosition(position))
                                        .playYouTubeVideo(((IActivityViewHolder) recyclerView
                                                .findViewHolderForAdapterPosition(position)).getActivityItem());
                            } else {
                                ((IActivityViewHolder) recyclerView
                                        .findViewHolderForAdapterPosition(position))
                                        .pauseYouTubeVideo(((IActivityViewHolder) recyclerView
                                                .findViewHolderForAdapterPosition(position)).getActivityItem());
                            }
                        }
                    }
                } else if (defaultViewHolder.getActivityItem() != null &&
                        (defaultViewHolder.getActivityItem().getAttachedMediaType().equals(MediaType.VIDEO) ||
                                defaultViewHolder.getActivityItem().getAttachedMediaType().equals(MediaType.AUDIO))) {

                    // The user-video autoplay setting blocks starting attached videos only;
                    // attached audio still plays.
                    if (defaultViewHolder.getActivityItem().getAttachedMediaType().equals(MediaType.VIDEO) &&
                            action && activityWallSettings != null && !activityWallSettings.enableUserVideoAutoplay()) {
                        LogCat.i("ProfileActivity", "not autoplaying user vid due to WL settings");
                        return;
                    }
                    // Built once with extension renderers preferred and adaptive track selection,
                    // looping one item and playing as soon as ready; only the holder present at
                    // creation receives it here.
                    if(player == null) {
                        DefaultRenderersFactory renderer_factory
                                = new DefaultRenderersFactory(getContext())
                                .setExtensionRendererMode(DefaultRenderersFactory.EXTENSION_RENDERER_MODE_PREFER);
                        AdaptiveTrackSelection.Factory trackSelectionFactory
                                = new AdaptiveTrackSelection.Factory();
                        DefaultTrackSelector trackSelector
                                = new DefaultTrackSelector(getContext(), trackSelectionFactory);
                        DefaultTrackSelector.ParametersBuilder parametersBuilder
                                = new DefaultTrackSelector.ParametersBuilder(getContext());
                        trackSelector.setParameters(parametersBuilder.build());
                        SimpleExoPlayer.Builder builder
                                = new SimpleExoPlayer.Builder(getContext(), renderer_factory);
                        builder.setTrackSelector(trackSelector);
                        player = builder.build();
                        player.setRepeatMode(Player.REPEAT_MODE_ONE);
                        player.setPlayWhenReady(true);
                        defaultViewHolder.setPlayer(new AtomicReference<>(player));
                    }
                    if (action) {
                        defaultViewHolder.playVideoAudio(defaultViewHolder.getActivityItem());
                    } else {
                        defaultViewHolder.pauseVideoAudio();
                    }
                } else {
                    // Cards without playable media are only logged.
                    Log.e("ImageView", "" + position);
                }
        }
    }


    @Override
    public void onUserAvatarClick(UserEntity user) {

    }

    @Override
    public Context getContext() {
        // The activity is its own context for the presenter and the dialogs.
        return this;
    }

    @Override
    public void reportActivity(ActivityItem activityItem) {

    }

}
