/*
 * Runs the home screen, a RecyclerView wall of activity posts beneath header views (dashboard,
 * widget, contests, badges, recognition wall and ads) that HomePresenter fills through HomeView
 * callbacks. Start-up binds the presenter and requests the home items. showUIView then builds the
 * adapter and headers and runs loadDashboard, and before that point most layout fields are null,
 * which is why so many methods check them. A socket listener, two broadcast receivers and a
 * repeating Timer feed live changes into the same adapter. When scrolling settles, one visible
 * card autoplays its YouTube or attached media through a lazily built ExoPlayer, which the
 * lifecycle methods pause, resume and release.
 */
package com.belredex.allysian.ui.home;

import com.belredex.allysian.utils.listener.ListenerUpdateWL;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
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
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.util.Util;
import com.google.gson.Gson;
import com.belredex.allysian.Dependencies;
import com.belredex.allysian.R;
import com.belredex.allysian.data.api.ServerAPI;
import com.belredex.allysian.data.api.models.ActivityWallSettings;
import com.belredex.allysian.data.api.models.CognifitResponse;
import com.belredex.allysian.data.api.models.GetTasksResponse;
import com.belredex.allysian.data.api.models.TaskTypeResponse;
import com.belredex.allysian.data.api.models.WhiteLabelSettingResponse;
import com.belredex.allysian.data.api.models.WidgetResponse;
import com.belredex.allysian.data.api.models.selfiecontest.SelfieContestPhoto;
import com.belredex.allysian.data.api.models.viralitycontest.ViralityContest;
import com.belredex.allysian.data.database.user.UserDBEntity;
import com.belredex.allysian.data.entities.ActivityItem;
import com.belredex.allysian.data.entities.Category;
import com.belredex.allysian.data.entities.UserEntity;
import com.belredex.allysian.data.repository.ActionTasksUpdateRepository;
import com.belredex.allysian.data.repository.ChallengesDataRepository;
import com.belredex.allysian.data.repository.ChannelDataRepository;
import com.belredex.allysian.data.repository.ContestsDataRepository;
import com.belredex.allysian.data.repository.SharingContestsDataRepository;
import com.belredex.allysian.data.repository.TaskDataRepository;
import com.belredex.allysian.data.repository.TrainingDataRepository;
import com.belredex.allysian.data.repository.UserActivitiesDataRepository;
import com.belredex.allysian.data.repository.ViralityStatsRepository;
import com.belredex.allysian.data.repository.WhiteLabelDataRepository;
import com.belredex.allysian.data.repository.WidgetDataRepository;
import com.belredex.allysian.domain.base.UIThread;
import com.belredex.allysian.domain.base.executor.JobExecutor;
import com.belredex.allysian.domain.base.interactor.DefaultSubscriber;
import com.belredex.allysian.domain.interactor.home.GetHomeScreenFeature;
import com.belredex.allysian.domain.interactor.wl_settings.GetBrandingColor;
import com.belredex.allysian.domain.repository.WhiteLabelRepository;
import com.belredex.allysian.event_bus.appsharingcontest.CloseAppSharingContestEvent;
import com.belredex.allysian.event_bus.badges.WinBadge;
import com.belredex.allysian.event_bus.broadcast.UpdateWLSetting;
import com.belredex.allysian.event_bus.selfiecontest.UploadPhotoEventModel;
import com.belredex.allysian.event_bus.selfiecontest.VoteEventModel;
import com.belredex.allysian.event_bus.socket.CommentEvent;
import com.belredex.allysian.event_bus.socket.LikeEvent;
import com.belredex.allysian.event_bus.socket.listener.SimpleListener;
import com.belredex.allysian.preferences.AppSharedPreferences;
import com.belredex.allysian.altazo.ShareHelp;
import com.belredex.allysian.altazo.AltazoManager;
import com.belredex.allysian.altazo.AltazoProxy;
import com.belredex.allysian.ui.ads.AdsLayout;
import com.belredex.allysian.ui.base.BaseActivity;
import com.belredex.allysian.ui.base.EndlessRecyclerViewAdapter;
import com.belredex.allysian.ui.communityimpact.CommunityImpactLayout;
import com.belredex.allysian.ui.communityimpact.CommunityImpactLayoutV2;
import com.belredex.allysian.ui.communityimpact.ICommunityImpactLayout;
import com.belredex.allysian.ui.dialog.DialogFactory;
import com.belredex.allysian.ui.discover.DiscoverActivity;
import com.belredex.allysian.ui.home.activitycard.ActivityViewHolder;
import com.belredex.allysian.ui.home.activitycard.IActivityViewHolder;
import com.belredex.allysian.ui.home.contests.appsharing.SharingContestLayout;
import com.belredex.allysian.ui.home.contests.appsharing.manager.ViralityContestItem;
import com.belredex.allysian.ui.home.contests.appsharing.manager.ViralityContestManager;
import com.belredex.allysian.ui.home.contests.badges.Badge;
import com.belredex.allysian.ui.home.contests.badges.home.BadgeHomeLayout;
import com.belredex.allysian.ui.home.contests.challenge.ChallengeContestLayout;
import com.belredex.allysian.ui.home.contests.voting.VotingContestLayout2;
import com.belredex.allysian.ui.home.contests.voting.manager.Selfie;
import com.belredex.allysian.ui.home.contests.voting.manager.VotingContestManager;
import com.belredex.allysian.ui.home.dashboard.ActionsDashboardFragment;
import com.belredex.allysian.ui.home.dashboard.ActionsDashboardLayout;
import com.belredex.allysian.ui.interfaces.IMapTaskCounter;
import com.belredex.allysian.ui.layout.ILiveStreamContentSettingsProvider;
import com.belredex.allysian.ui.layout.LiveStreamContentSettings;
import com.belredex.allysian.ui.main.IDoubleTapMainTabIcon;
import com.belredex.allysian.ui.main.MainActivity;
import com.belredex.allysian.ui.nearby.NearMeSearchType;
import com.belredex.allysian.ui.nearby.NearbyListConnectionsActivity;
import com.belredex.allysian.ui.user.profile.ProfileActivity;
import com.belredex.allysian.ui.user.setting.user_edit.EditProfileActivity;
import com.belredex.allysian.ui.view.BetterViewAnimator;
import com.belredex.allysian.ui.white_label.WhiteLabelSettingActivity;
import com.belredex.allysian.ui.white_label.WhiteLabelSettingPresenter;
import com.belredex.allysian.ui.widget.CoinMapper;
import com.belredex.allysian.ui.widget.WidgetLayout;
import com.belredex.allysian.utils.AWSUtils;
import com.belredex.allysian.utils.ActionIconImageLoader;
import com.belredex.allysian.utils.DateUtils;
import com.belredex.allysian.utils.Navigator;
import com.belredex.allysian.utils.ShareUtils;
import com.belredex.allysian.utils.StringUtil;
import com.belredex.allysian.utils.UIUtils;
import com.belredex.allysian.utils.decorations.SpaceItemDecoration;
import com.belredex.allysian.utils.imagepicker.utils.FileCache;
import com.belredex.allysian.utils.listener.FlagContentListener;
import com.belredex.allysian.utils.listener.SwipeRefreshLayoutToggleScrollListener;
import com.belredex.allysian.utils.uicomponents.PreferencesManager;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;
import com.altazo.common.api.AltazoApiHelper;
import com.altazo.common.help.BundleHelp;
import com.altazo.sdk.api.AltazoApiCall;
import com.altazo.sdk.enums.MediaType;
import com.altazo.sdk.enums.Ownership;
import com.altazo.sdk.helpers.LogCat;
import com.altazo.sdk.responses.AchievementResponse;
import com.altazo.sdk.responses.AlbumFullResponse;
import com.altazo.sdk.responses.WrappedTournamentResponse;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.atomic.AtomicReference;

import permissions.dispatcher.PermissionRequest;

import rx.android.schedulers.AndroidSchedulers;

import timber.log.Timber;

import ul.helpers.GeneralHelper;

/**
 * Runs as a child of MainActivity. Several callbacks cast getParent() to MainActivity to switch
 * tabs or show notification counts, so this activity must be hosted by that parent. It serves as
 * the HomeView for its presenter, as the listener for the adapter and header layouts, and as the
 * callback for the reload and white-label receivers.
 */
public class HomeActivity extends BaseActivity implements HomeView,
        ActionsDashboardFragment.onDashBoardListener,  ILiveStreamContentSettingsProvider, IDoubleTapMainTabIcon, IMapTaskCounter,
        HomeAdapter.Listener, SwipeRefreshLayout.OnRefreshListener, DialogInterface.OnClickListener, ActionsDashboardLayout.Listener,
        RecognitionWallLayout.RecognitionWallListener, ListenerUpdateWL, ReloadBroadcastReceiver.Listener,
        EndlessRecyclerViewAdapter.RequestToLoadMoreListener {

    public static final String TAG = HomeActivity.class.getSimpleName();
    public static final int HOME_ACTIVITY_OPEN_USER_EDIT_INTERESTS = 2;
    /**
     * Set from outside to request a user-environment reload. loadDashboard reads it and shows the
     * loading dialog, and clears it only after the white-label environment call reports true, so a
     * failed call leaves it set for the next load.
     */
    public static boolean isChangeUserEnv = false;

    private boolean skipDeleteNewlyCreatedPost;
    /**
     * configPathImageURI replaces both URIs before each camera launch, so every capture gets a new
     * cache file name. imageURI is the one passed to the camera as the output extra.
     */
    private Uri imageURI, attachedMediaURI;
    /*Map Progress Daily Business*/
    private Map<Long, Integer> mapTasksCount = new HashMap<>();
    /**
     * Created at most once, in showUIView, when a widget item is configured, and cancelled in
     * onDestroy. Its task runs on the timer's own thread, not the UI thread.
     */
    private Timer timer;
    @BindView(R.id.rvActions) RecyclerView rvActions;
    @BindView(R.id.home_animator) BetterViewAnimator animatorView;
    @BindView(R.id.home_error_loading_linear_layout) LinearLayout errorLoadingLayout;
    @BindView(R.id.home_progress) ProgressBar progressBar;
    @BindView(R.id.fabNewPost)
    PostV2FAB fabNewPost;
    @BindView(R.id.swipeRefreshLayout) SwipeRefreshLayout refreshLayout;
    /**
     * Action string shared by intentToForceReload and registerForceReloadBroadcast, so a broadcast
     * carrying it reaches reloadBroadcastReceiver.
     */
    private static final String ACTION_BROADCAST_FORCE_RELOAD = "force-reload";
    public static final int LOAD_ACTIVITIES_ON_RESUME_DELAY_IN_MILLISECONDS = 3000;
    private HomePresenter homePresenter;
    private HomeAdapter homeAdapter;
    /**
     * One-shot skip flag. When it is true, onRefresh and loadDashboard skip their reload calls and
     * then reset it to false, so only one reload is skipped. A tag-selection result in
     * onActivityResult also clears it.
     */
    private boolean isSelfie;
    /**
     * Set when the device is offline at creation or when the activity load fails, after which
     * showError ignores further errors. Nothing in this class sets it back to false, so once set
     * it stays set for this activity's lifetime.
     */
    private boolean isErrorNetwork = false;
    private EndlessRecyclerViewAdapter endlessRecyclerViewAdapter;
    /**
     * Current post tag filter. Every loadActivities call receives it together with
     * tagOperatorPost, the ownership filters and the recognition wall's category ids. A post tag
     * result replaces it, and resetRecognitionWallFilter sets it to null.
     */
    private ArrayList<Long> selecttagIdsPost = new ArrayList<>();
    private ArrayList<Ownership> selectActivityFilters = new ArrayList<>();
    /**
     * True between onResume and onPause. The badge-win socket events use it to choose between
     * showing the badge popup at once and handing the win to the presenter's saveWinBadge.
     */
    private boolean isActivityVisible;
    private SharingContestLayout sharingContestLayout;
    private BadgeHomeLayout badgeHomeLayout;
    private VotingContestLayout2 votingContestLayout;
    private ChallengeContestLayout challengeContestLayout;
    private RecognitionWallLayout recognitionWallLayout;
    private ActionsDashboardLayout actionsDashboardLayout;
    private ActivityTextPostLayout activityTextPostLayout;
    private ICommunityImpactLayout communityImpactLayout;
    private ArrayList<Long> selecttagIdsUser = new ArrayList<>();
    /**
     * Joins the post tags in the wall query. It starts as AND and is replaced by the FILTER extra
     * of a post tag-selection result.
     */
    private String tagOperatorPost = "AND";
    private ReloadBroadcastReceiver reloadBroadcastReceiver;
    private Dialog dialogLike;
    /**
     * Last task categories received by showBrainEnhancingActionsUi. The dashboard dialogs look
     * categories up in it and show a loading toast while it is still null.
     */
    private GetTasksResponse getTasksResponse = null;
    /**
     * Static map from home-feature key to title. showUIView rebuilds it on every call, so it holds
     * the latest configured item list for all instances.
     */
    public static HashMap<String, String> mapInfoItems;
    private UpdateWLSetting updateWLBroadCast;
    private UserDBEntity currentUser;
    private ActivityWallSettings activityWallSettings;
    /**
     * Single shared ExoPlayer for attached video and audio. playPauseVideo builds it on first
     * need, the lifecycle methods pause and resume it, and onDestroy stops and releases it.
     */
    private SimpleExoPlayer player;
    DataSource.Factory dataSourceFactory;

    /**
     * Receives live socket events and mirrors them into the wall, contest and badge state. Adapter
     * changes are posted with runOnUiThread because a RecyclerView adapter may only be changed on
     * the main thread. The anonymous class holds a reference to this activity, which is why
     * onDestroy sets the field to null.
     */
    private SimpleListener listener = new SimpleListener() {
        @Override
        public void onNewActivityEvent(ActivityItem activityItem) {
            try {
                HomeActivity.this.runOnUiThread(() -> {
                    if (homeAdapter != null && activityItem != null) {
                        String userEnvId = null;
                        // Reads the current user environment from the white-label presenter and
                        // writes its id to preferences on every new event, so the stored ENV_ID
                        // follows the latest environment.
                        if (WhiteLabelSettingActivity.whiteLabelSettingPresenter().getUserEnv() != null) {
                            userEnvId = WhiteLabelSettingActivity.whiteLabelSettingPresenter().getUserEnv().user_env_id;
                            AppSharedPreferences.getInstance()
                                    .putString(HomeActivity.this, AppSharedPreferences.PREF_KEY.ENV_ID, userEnvId);
                        }
                        // ignore activities that belong to another user environment
                        if (!StringUtil.isEmptyString(activityItem.user_env_id) && !StringUtil.isEmptyString(userEnvId)
                                && !activityItem.user_env_id.equals(userEnvId)) {
                            return;
                        }
                        // Reached when either id is empty or both ids match. For example, an item
                        // with env 7 and a user in env 7 is added, while an item with env 7 and a
                        // user in env 9 returned above.
                        homeAdapter.addItemAtFirst(activityItem);
                    }
                });
            } catch (NullPointerException e) {
            }
        }

        @Override
        public void onLikeEvent(LikeEvent event) {
            try {
                HomeActivity.this.runOnUiThread(() -> {
                    if (homeAdapter != null) {
                        homeAdapter.updateItem(event);
                    }
                });
            } catch (NullPointerException e) {
            }
        }

        @Override
        public void onCommentEvent(CommentEvent event) {
            try {
                HomeActivity.this.runOnUiThread(() -> {
                    if (homeAdapter != null) {
                        homeAdapter.updateItem(event);
                    }
                });
            } catch (NullPointerException e) {
            }
        }

        @Override
        public void onDeleteActivity(String activityId) {
            removeCardFromTheWall(activityId);
        }

        @Override
        public void onVote(String socketName, VoteEventModel voteEventModel) {
            // Calls updateVotes on the cached selfie from VotingContestManager on the calling
            // thread, then runs updateChildVotes and the home contest refresh on the UI thread. An
            // unknown contest id gives null, and then nothing changes.
            Selfie selfie = VotingContestManager.getsInstance().getSelfie(voteEventModel.id);
            if (selfie != null) {
                selfie.updateVotes(voteEventModel.photo, false, voteEventModel.user.user_id);
            }
            HomeActivity.this.runOnUiThread(() -> {
                if (selfie != null) {
                    selfie.updateChildVotes(voteEventModel.photo, false, voteEventModel.user.user_id);
                    upDateSelfieContestHome(voteEventModel.id, selfie);
                }
            });
        }

        @Override
        public void onCloseSharingContest(CloseAppSharingContestEvent closeAppSharingContestEvent) {
            if (closeAppSharingContestEvent != null && closeAppSharingContestEvent.contest != null) {
                // Looks the closed contest up by id in ViralityContestManager. Only a contest
                // already known there is updated and then shown with its winner banner on the UI
                // thread.
                ViralityContestItem viralityContestItem = ViralityContestManager.getsInstance()
                        .getViralityContestItem(closeAppSharingContestEvent.contest.id);
                if (viralityContestItem != null) {
                    viralityContestItem.updateViralityContest(closeAppSharingContestEvent);
                    HomeActivity.this.runOnUiThread(() -> sharingContestLayout.showWinnerBanner(closeAppSharingContestEvent.contest));
                }
            }
        }

        @Override
        public void onNormalWinBadge(WinBadge winBadge) {
            // A badge the user wins normally only refreshes the badge header list. No popup is
            // considered here, unlike in the two handlers below.
            updateBadgeHomeLayout();
        }

        @Override
        public void onOthersWinBadge(WinBadge winBadge) {
            // While the screen is visible the win is checked for a popup immediately; otherwise it
            // is handed to the presenter's saveWinBadge. The badge list is refreshed in both
            // cases.
            if (isActivityVisible) {
                verifyBadgePopUp(winBadge);
            } else {
                homePresenter.saveWinBadge(winBadge);
            }
            updateBadgeHomeLayout();
        }

        @Override
        public void onActionWinBadge(WinBadge winBadge) {
            if (isActivityVisible) {
                verifyBadgePopUp(winBadge);
            } else {
                homePresenter.saveWinBadge(winBadge);
            }
            updateBadgeHomeLayout();
        }

        private void updateBadgeHomeLayout() {
            if (badgeHomeLayout != null) {
                badgeHomeLayout.updateBadgesList();
            }
        }

        @Override
        public void deletePhoto(VoteEventModel voteEventModel) {
            // Removes a deleted photo from the cached selfie in two steps: updateDeletePhoto on
            // the calling thread, then updateDeletePhotos and the home refresh on the UI thread.
            Selfie selfie = VotingContestManager.getsInstance().getSelfie(voteEventModel.id);
            if (selfie != null) {
                selfie.updateDeletePhoto(voteEventModel.photo);
            }
            HomeActivity.this.runOnUiThread(() -> {
                if (selfie != null) {
                    selfie.updateDeletePhotos(voteEventModel.photo);
                    upDateSelfieContestHome(voteEventModel.id, selfie);
                }
            });
        }

        @Override
        public void reportPhoto(VoteEventModel voteEventModel) {
            // Handled like deletePhoto, so a reported photo is dropped from the cached selfie,
            // except that the home contest refresh is not called.
            Selfie selfie = VotingContestManager.getsInstance().getSelfie(voteEventModel.id);
            if (selfie != null) {
                selfie.updateDeletePhoto(voteEventModel.photo);
            }
            HomeActivity.this.runOnUiThread(() -> {
                if (selfie != null) {
                    selfie.updateDeletePhotos(voteEventModel.photo);
                }
            });
        }

        @Override
        public void onUploadPhoto(String socketName, UploadPhotoEventModel uploadPhotoEventModel) {
        }
    };

    /**
     * Builds the broadcast intent that makes a running HomeActivity reload. onCreate registers
     * ReloadBroadcastReceiver for this action with this activity as its listener.
     */
    public static Intent intentToForceReload() {
        Intent i = new Intent();
        i.setAction(ACTION_BROADCAST_FORCE_RELOAD);
        return i;
    }

    @Override public void onDoubleTappedMainTabIcon() {
        // Scrolls to adapter position 0, the first header, when the home tab icon is tapped twice.
        // Nothing happens before the view is bound.
        if (rvActions != null) {
            rvActions.smoothScrollToPosition(0);
        }
    }

    /**
     * Removes the card whose activityId matches, then reloads the wall so the page it sat in is
     * fetched again. Returns at once when the list is empty or the id is null. An id that is not
     * on the wall leaves existedInHome false, so there is no reload and no delete broadcast.
     */
    private void removeCardFromTheWall(String activityId) {
        if (homeAdapter.getDataSource() == null || homeAdapter.getDataSource().size() <= 0 || activityId == null) {
            return;
        }
        boolean existedInHome = false;
        int currentIndex = 0;
        for (ActivityItem item : homeAdapter.getDataSource()) {
            if (item != null && !TextUtils.isEmpty(item.activityId) && item.activityId.equals(activityId)) {
                // Removing from the list being iterated is allowed only because the loop breaks
                // right after. Continuing the for-each would throw
                // ConcurrentModificationException.
                homeAdapter.getDataSource().remove(item);
                runOnUiThread(homeAdapter::notifyDataSetChanged);
                existedInHome = true;
                break;
            }
            currentIndex++;
        }
        if (existedInHome && homePresenter != null) {
            // currentIndex is the removed card's data index. From 0 to 10 the wall restarts from
            // the first page with refresh true; beyond 10 the next page is requested instead. For
            // example, index 4 reloads the top, while index 15 appends.
            if (currentIndex <= 10) {
                homePresenter.loadActivities(true, selecttagIdsPost, tagOperatorPost, selectActivityFilters, getAllFilterSearchCategoryIds());
            } else if (currentIndex > 10) {
                homePresenter.loadActivities(false, selecttagIdsPost, tagOperatorPost, selectActivityFilters, getAllFilterSearchCategoryIds());
            }
            // Tells other screens through Navigator that an activity was deleted, once the local
            // wall has been updated.
            Navigator.sendBroadDeleteActivity(this);
        }
    }

    /**
     * Registers the white-label and force-reload receivers, builds the presenter, requests the
     * home items and records whether the device is offline. currentUser is read last, so any
     * presenter callback that runs synchronously inside setupPresenter still sees it as null,
     * which the currentUser null checks tolerate.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_new);
        registerBroadcast();
        registerForceReloadBroadcast();
        setupPresenter();
        checkNetwork();
        currentUser = UserDBEntity.get();
    }

    /**
     * Creates fresh repositories over the shared ServerAPI and a new HomePresenter on each call,
     * so onClickTryAgain rebuilds the whole chain. The white-label repository also supplies the
     * home feature list and the ads and wall-settings streams subscribed below.
     */
    private void setupPresenter() {
        ServerAPI serverAPI = Dependencies.getServerAPI();
        WidgetDataRepository widgetDataRepository = new WidgetDataRepository(serverAPI);
        TaskDataRepository taskDataRepository = new TaskDataRepository(serverAPI);
        ContestsDataRepository contestsDataRepository = new ContestsDataRepository(serverAPI);
        ChallengesDataRepository challengesDataRepository = new ChallengesDataRepository(serverAPI);
        UserActivitiesDataRepository recentActivitiesDataRepository = new UserActivitiesDataRepository(serverAPI);
        SharingContestsDataRepository sharingContestsDataRepository = new SharingContestsDataRepository(serverAPI);
        ViralityStatsRepository viralityStatsRepository = new ViralityStatsRepository(serverAPI);
        TrainingDataRepository trainingDataRepository = new TrainingDataRepository(serverAPI);
        ChannelDataRepository channelDataRepository = new ChannelDataRepository(serverAPI);
        WhiteLabelRepository whiteLabelRepository = new WhiteLabelDataRepository(getContext());
        GetHomeScreenFeature getHomeScreenFeature = new GetHomeScreenFeature(whiteLabelRepository, new JobExecutor(), new UIThread());
        // The seven badge categories this screen registers through setBadgeKeys before any badge
        // data is loaded.
        List<String> list = new ArrayList<>();
        list.add("others");
        list.add("action");
        list.add("chat");
        list.add("commenting");
        list.add("share");
        list.add("contest");
        list.add("visiting");
        List<String> listKeys = list;
        setBadgeKeys(listKeys);
        homePresenter = new HomePresenter(widgetDataRepository, taskDataRepository, contestsDataRepository,
                challengesDataRepository, recentActivitiesDataRepository, trainingDataRepository, channelDataRepository,
                sharingContestsDataRepository, getHomeScreenFeature, viralityStatsRepository);
        // The view is bound before getItemsView so that results delivered through HomeView
        // callbacks reach this activity.
        homePresenter.bindView(this);
        homePresenter.getItemsView();
        // Delivered on the main thread. A non-null ads item passes its id to the adapter,
        // replacing the -1 that setupRecyclerView sets; errors are only printed.
        whiteLabelRepository.getHomeScreenFeatureActivityAds()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(item -> {
                    Timber.e("ITEM ADS ------------------> " + new Gson().toJson(item));
                    if(item != null) {
                        homeAdapter.setAdvertisementId(item.id);
                    }
                }, Throwable::printStackTrace);
        // Cached for playPauseVideo, which reads its YouTube and user-video autoplay switches.
        // While it is still null, autoplay is allowed.
        whiteLabelRepository.getActivityWallSettings().observeOn(AndroidSchedulers.mainThread())
                .subscribe(item -> activityWallSettings = item, Throwable::printStackTrace);
        // The new-post button is initialised here, so a retry through onClickTryAgain initialises
        // it again.
        fabNewPost.init();
    }

    @Override public void showErrorLoadingItems() {
        if (errorLoadingLayout != null) {
            errorLoadingLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override public void hideErrorLoadingItems() {
        errorLoadingLayout.setVisibility(View.GONE);
    }

    /**
     * Only ever sets the flag; being online does not clear it.
     */
    private void checkNetwork() {
        if (!UIUtils.isOnline(this)) {
            isErrorNetwork = true;
        }
    }

    /**
     * Reloads the dashboard, badges, sharing contests, recognition wall tabs and the voting and
     * challenge contests, unless the one-shot isSelfie skip is set. The wall list is loaded by
     * onRefresh, filter changes and paging, not here. badgeHomeLayout and recognitionWallLayout
     * are dereferenced without checks, so this must run after setupRecyclerView.
     */
    private void loadDashboard() {
        if (!isSelfie) {
            homePresenter.loadActionsDashboard();
            badgeHomeLayout.setupPresenter();
            homePresenter.loadCurrentAppSharingContests(false);
            recognitionWallLayout.setEnabledTabs();
            homePresenter.getVotingContest();
            homePresenter.getChallengeContest();
        }
        isSelfie = false;
        hideLoading();
        // The static flag set elsewhere triggers a user-environment reload. The flag is cleared
        // only once the call reports success; the dialog is hidden either way.
        if (isChangeUserEnv) {
            showLoadingLoginUi();
            whiteLabelSettingPresenter().bindView(this);
            // The white-label presenter is bound to this activity just before the call, so its
            // results reach this screen. The callback receives whether the environment call
            // succeeded.
            whiteLabelSettingPresenter().callWhiteLabelUserEnv((aBoolean) -> {
                if (aBoolean) {
                    whiteLabelSettingPresenter().s3BucketWLSetting();
                    isChangeUserEnv = false;
                }
                hideLoadingDialog();
            });
        }
    }

    /** try button on loading error message */
    @OnClick(R.id.home_button_tryAgain) void onClickTryAgain() {
        setupPresenter();
    }

    /**
     * Stops everything that plays or animates while the screen is hidden: the refresh spinner, the
     * contest countdown updates, the shared player and the YouTube view of every bound card.
     */
    @Override protected void onPause() {
        super.onPause();
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(false);
            refreshLayout.destroyDrawingCache();
            refreshLayout.clearAnimation();
        }
        if (votingContestLayout != null) {
            votingContestLayout.onPaused();
            votingContestLayout.removeUpdateTimeRunnable();
        }

        if (challengeContestLayout != null) {
            challengeContestLayout.onPaused();
            challengeContestLayout.removeUpdateTimeRunnable();
        }

        if(player != null) {
            player.setPlayWhenReady(false);
        }

        // call onPause on all cards to stop youtube now
        if (homeAdapter != null && rvActions != null) {
            // findViewHolderForAdapterPosition returns null for positions that are not laid out,
            // so only bound cards receive onPause.
            for (int i = 0; i < homeAdapter.getItemCount(); i++) {
                RecyclerView.ViewHolder holder = rvActions.findViewHolderForAdapterPosition(i);
                if (holder instanceof ActivityViewHolder) {
                    ((ActivityViewHolder) holder).onPause();
                }
            }
        }

        // Forgetting the playing position makes the onScrollStateIdle call in onResume treat the
        // visible card as new and start it again. Setting isActivityVisible to false sends badge
        // wins to saveWinBadge until the next resume.
        PreviousVisiblePosition = -1;
        isActivityVisible = false;
    }

    /**
     * Click handler for the selfie photo dialog, which receives this activity from
     * openSelfieDialog. The clicked index i is ignored, and the newest gallery image is used.
     */
    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        String[] projection = {MediaStore.Images.ImageColumns._ID};

        // open the most recently taken image
        Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, null, null, "datetaken DESC");
        // The only projected column is _ID, so getInt(0) is the image id appended to the content
        // URI. With no images, or a null cursor, nothing opens, and the cursor is closed on both
        // non-null paths.
        if (cursor != null && cursor.moveToFirst()) {
            int imageId = cursor.getInt(0);
            Uri uri = Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "" + imageId);
            cursor.close();
            Navigator.openCropImage(HomeActivity.this, GeneralHelper.getRealPathFromURI(HomeActivity.this, uri));
        } else if (cursor != null) {
            cursor.close();
        }
    }

    /**
     * Unregisters the receiver and clears the field, so a second call does nothing. Unregistering
     * a receiver that is not registered would throw IllegalArgumentException.
     */
    private void unregisterBroadcast() {
        if (updateWLBroadCast!= null) {
            getContext().unregisterReceiver(updateWLBroadCast);
            updateWLBroadCast = null;
        }
    }
    /**
     * Reuses an existing receiver object but registers it on every call. onCreate is its caller
     * here, and unregisterReloadBroadcast in onDestroy undoes it.
     */
    private void registerForceReloadBroadcast() {
        IntentFilter intentFilterForceReload = new IntentFilter(ACTION_BROADCAST_FORCE_RELOAD);
        if (reloadBroadcastReceiver == null) {
            reloadBroadcastReceiver = new ReloadBroadcastReceiver(HomeActivity.this);
        }
        getContext().registerReceiver(reloadBroadcastReceiver, intentFilterForceReload);
    }
    /**
     * Reload callback that rebuilds the dashboard headers. It relies on the layouts that
     * setupRecyclerView creates.
     */
    @Override public void reloadHomeWall() {
        loadDashboard();
    }

    /**
     * ListenerUpdateWL callback for white-label updates, handled exactly like a force reload.
     */
    @Override public void updateWL() {
        reloadHomeWall();
    }

    private void unregisterReloadBroadcast() {
        if (reloadBroadcastReceiver != null) {
            getContext().unregisterReceiver(reloadBroadcastReceiver);
            reloadBroadcastReceiver = null;
        }
    }

    /**
     * Listens for the white-label update action with an UpdateWLSetting built with this activity
     * as its ListenerUpdateWL.
     */
    private void registerBroadcast() {
        IntentFilter updateWLIntent = new IntentFilter("com.belredex.allysian.update.wl");
        if(updateWLBroadCast == null) {
            updateWLBroadCast = new UpdateWLSetting(this) ;
        }
        getContext().registerReceiver(updateWLBroadCast, updateWLIntent);
    }

    /**
     * Marks the screen visible and refreshes the badges. Does a full refresh when
     * EditProfileActivity has flagged a user-environment change, and re-runs the idle autoplay
     * check that onPause reset.
     */
    @Override protected void onResume() {
        super.onResume();
        isActivityVisible = true;
        if (badgeHomeLayout != null) {
            badgeHomeLayout.updateBadgesList();
        }
        if(EditProfileActivity.isChangeUserEnv) {
            onRefresh();
        }
        onScrollStateIdle(rvActions);
        if (votingContestLayout != null) {
            votingContestLayout.onResumed();
        }
        if (challengeContestLayout != null) {
            challengeContestLayout.onResumed();
        }
        // The player restarts only when media is prepared and not finished. In STATE_IDLE nothing
        // is prepared, so there would be nothing to play.
        if(player != null && player.getPlaybackState() != Player.STATE_IDLE && player.getPlaybackState() != Player.STATE_ENDED) {
            player.setPlayWhenReady(true);
        }
    }

    @Override public void showBadge(Badge badge) {
        DialogFactory.showBadgeDetailDialog(badge, getSupportFragmentManager());
    }

    /**
     * Switches the animator to the content child and starts the spinner. setRefreshing is posted
     * to the layout's own queue so it runs after pending layout work, and the null check is
     * repeated because the field may have been cleared by then.
     */
    @Override public void showLoadingActivitiesUi() {
        runOnUiThread(() -> {
            if (animatorView != null && refreshLayout != null) {
                animatorView.setDisplayedChildId(R.id.homeContentLayout);
                refreshLayout.post(() -> {
                    if (refreshLayout != null) {
                        refreshLayout.setRefreshing(true);
                    }
                });
            }
        });
    }

    /**
     * Also hides the environment loading dialog, reports the error and calls onDataReady(false),
     * the same signal used when a refresh page comes back empty.
     */
    @Override public void showErrorActivitiesUi(Throwable e) {
        isErrorNetwork = true;
        hideLoadingDialog();
        runOnUiThread(() -> {
            if (refreshLayout != null && endlessRecyclerViewAdapter != null) {
                handleErrors(e);
                endlessRecyclerViewAdapter.onDataReady(false);
            }
        });
    }

    private String getWallTitleFromWhiteLabelSetting() {
        return whiteLabelSettingPresenter().getTitleHomeWallTitle();
    }

    /**
     * Asks the white-label presenter for the two stacked switches, and when the presenter is null
     * both default to true. showActivitiesUi receives a pair of this kind, and its first value
     * decides whether ranks are loaded.
     */
    @Override
    public Pair<Boolean, Boolean> isStackedEnabled() {
        WhiteLabelSettingPresenter whiteLabelSettingPresenter = whiteLabelSettingPresenter();
        if(whiteLabelSettingPresenter()!=null){
            return whiteLabelSettingPresenter.isStackedEnabled();
        }
        return new Pair<>(true, true);
    }

    /**
     * Null until setupRecyclerView creates the recognition wall, and loadActivities then receives
     * null as the category filter.
     */
    @Override public List<Long> getAllFilterSearchCategoryIds() {
        if (recognitionWallLayout != null) {
            return recognitionWallLayout.getAllFilterSearchCategoryIds();
        }
        return null;
    }

    /**
     * Appends an empty list, which leaves the cards as they are, hides the spinner and passes
     * keepOnAppending to onDataReady. Runs through rvActions.post, so nothing happens when the
     * list view is not bound.
     */
    @Override public void hideActivitiesUi(final boolean keepOnAppending) {
        if (rvActions != null) {
            rvActions.post(new Runnable() {
                @Override
                public void run() {
                    if (animatorView != null) {
                        animatorView.setDisplayedChildId(R.id.homeContentLayout);
                    }
                    hideLoadingUI();
                    homeAdapter.appendItems(new ArrayList<ActivityItem>());
                    endlessRecyclerViewAdapter.onDataReady(keepOnAppending);
                }
            });
        }
    }

    /**
     * Takes one page of activities. With refresh the page replaces the list; otherwise it is
     * appended. The endless adapter is told true while pages keep coming and false when one is
     * empty. Afterwards rank data (only when tookIt.first is true) and repost originals are
     * fetched for items that lack them.
     */
    @Override
    public void showActivitiesUi(List<ActivityItem> activities, boolean refresh, Pair<Boolean, Boolean> tookIt) {
        if (recognitionWallLayout != null) {
            recognitionWallLayout.setWallTitle(getWallTitleFromWhiteLabelSetting());
            recognitionWallLayout.setColorImageFilter();
        }
        if (animatorView != null) {
            animatorView.setDisplayedChildId(R.id.homeContentLayout);
        }
        hideLoadingUI();
        recognitionWallLayout.updateVisibility();
        // The count is taken before hideActivityReportedByMe runs, so the branch follows the page
        // size the server returned. For example, a page of 5 cards that were all self-reported
        // still counts as 5 and keeps paging with an empty append.
        int countActivities = activities.size();
        if (homeAdapter != null) {
            homeAdapter.setStackedEnabled(tookIt);
        }
        // A refresh with no cards clears the wall to an empty list rather than keeping the old
        // cards.
        if (refresh) {
            activities = hideActivityReportedByMe(activities);
            if (countActivities > 0) {
                if (homeAdapter != null) {
                    homeAdapter.setDataSource(activities);
                }
                endlessRecyclerViewAdapter.onDataReady(true);
            } else if (countActivities == 0) {
                homeAdapter.setDataSource(new ArrayList<>());
                endlessRecyclerViewAdapter.onDataReady(false);
            }
        } else {
            activities = hideActivityReportedByMe(activities);
            if (countActivities > 0) {
                homeAdapter.appendItems(activities);
                endlessRecyclerViewAdapter.onDataReady(true);
            } else if (homeAdapter.getItemCount() > 0 && countActivities == 0) {
                homeAdapter.appendItems(activities);
                endlessRecyclerViewAdapter.onDataReady(false);
            } else if (countActivities == 0) {
                homeAdapter.setDataSource(new ArrayList<>());
                endlessRecyclerViewAdapter.onDataReady(false);
            } else {
                endlessRecyclerViewAdapter.onDataReady(false);
            }
        }
        // tookIt.first is the first stacked switch. Rank data is loaded only when it is on, while
        // repost data is checked on every call.
        if(tookIt.first) {
            performUpdateRankItems();
        }
        performUpdateOfRepostItems();
    }
    // update repost items which don't have original activities yet
    private void performUpdateOfRepostItems() {
        // Each repost whose id is not yet in the static repostOriginalItems cache is batched into
        // one performAddRepostOriginals call. When all are cached, the items are updated at once.
        // The callback updates the items whatever status it reports.
        List<Long> extraActivitiesToLoad = new ArrayList<>();
        for (ActivityItem item : homeAdapter.getDataSource()) {
            String nonNullActivityId = item.activityId();
            if(nonNullActivityId == null) {
                continue;
            }
            // Long.parseLong throws NumberFormatException for a non-numeric id, so ids must be
            // decimal digits; for example, "1024" becomes 1024L.
            Long activityId = Long.parseLong(nonNullActivityId);
            if(item.isRepost() && !ActivityItem.repostOriginalItems.containsKey(activityId)) {
                extraActivitiesToLoad.add(activityId);
            }
        }
        if(extraActivitiesToLoad.size() == 0) {
            updateActivitiesWithRepostData();
        } else {
            ActivityItem.performAddRepostOriginals(extraActivitiesToLoad,
                    (status, response, throwable, altazoError) ->
                           updateActivitiesWithRepostData());
        }
    }
    /**
     * Collects the rank types missing from the static rankTypeItems cache without removing
     * duplicates, so a type seen on two items is listed twice in one batch. The callback
     * re-applies rankings whatever status it reports.
     */
    private void performUpdateRankItems() {
        List<String> extraRankTypesToLoad = new ArrayList<>();
        for (ActivityItem item : homeAdapter.getDataSource()) {
            if(!TextUtils.isEmpty(item.rankType) &&
                    !ActivityItem.rankTypeItems.containsKey(item.rankType)) {
                extraRankTypesToLoad.add(item.rankType);
            }
        }
        if(extraRankTypesToLoad.size() == 0) {
            updateActivitiesWithRankings();
        } else {
            ActivityItem.performAddRankings(extraRankTypesToLoad,
                    (status, response, throwable, altazoError) -> updateActivitiesWithRankings());
        }
    }
    /**
     * Each item merges the cached repost data itself and reports whether it changed. Only changed
     * items are redrawn, at their adapter position.
     */
    private void updateActivitiesWithRepostData() {
        for (ActivityItem item : homeAdapter.getDataSource()) {
            boolean updated = item.updateWithRepostData();
            if(updated) {
                homeAdapter.notifyItemChanged(homeAdapter.getItemListPosition(item));
            }
        }
    }
    /**
     * Same pattern as the repost update, using the cached rank data.
     */
    private void updateActivitiesWithRankings() {
        for (ActivityItem item : homeAdapter.getDataSource()) {
            boolean updated = item.updateWithRankings();
            if(updated) {
                homeAdapter.notifyItemChanged(homeAdapter.getItemListPosition(item));
            }
        }
    }

    /**
     * Drops cards the current user flagged when the user is not the author and the card is
     * photo-verified or a comment. The list is edited in place, and i steps back after a removal
     * so the element that shifted into slot i is checked too. For example, [A flagged, B] removes
     * A, i goes to -1 and then 0, and B is examined.
     */
    private List<ActivityItem> hideActivityReportedByMe(List<ActivityItem> activities) {
        for (int i = 0; i < activities.size(); i++) {
            if(activities.get(i).bad_flagged_by_me && !activities.get(i).isAuthor()
                    && (activities.get(i).photo_verify > 0 || "comment".equals(activities.get(i).source_model))) {
                activities.remove(i);
                i--;
            }
        }
        return activities;
    }

    /**
     * Both task callbacks forward the hash keys to the presenter; this one uses the URL variant.
     */
    @Override public void onUpdateURLTasks(List<String> hashKeys) {
        homePresenter.updateURLTasks(hashKeys);
    }

    @Override public void onUpdateTasks(List<String> hashKeys) {
        homePresenter.updateTasks(hashKeys);
    }

    /**
     * A non-empty training access token shows the business actions and enables the training entry,
     * while an empty or null token hides and disables both.
     */
    @Override public void showCognifit(CognifitResponse cognifitResponse) {
        boolean isVisibleBusinessAction= !TextUtils.isEmpty(cognifitResponse.cognifit_access_token);
        actionsDashboardLayout.isVisibleBusinessActions(isVisibleBusinessAction);
        actionsDashboardLayout.setCognifitTraining(isVisibleBusinessAction);
    }

    /**
     * Deletes the post's album through the album API, acting as the logged-in account. On a Valid
     * status the card is removed through the socket listener's own delete path; any other status
     * shows an error toast. activityId must parse as a long.
     */
    @Override public void deleteActivity(final ActivityItem item) {
        AltazoApiHelper.set(this)
                .accountId(UserDBEntity.loggedInId())
                .albumApi()
                .performDeleteAlbum(Long.parseLong(item.activityId),
                        (status, response, throwable, altazoError) -> {
                            switch (status) {
                                case Valid: {
                                    // listener is null after onDestroy, so a success that arrives
                                    // late does nothing.
                                    if (listener != null) {
                                        listener.onDeleteActivity(item.activityId);
                                    }
                                    break;
                                }
                                default: {
                                    Toast.makeText(HomeActivity.this, getString(R.string.message_error_delete_activity), Toast.LENGTH_SHORT).show();
                                }
                            }
                        });
    }

    @Override public void showErrorTopUsersUi(Throwable throwable) {
        Toast.makeText(HomeActivity.this, R.string.message_error_main_top_user, Toast.LENGTH_SHORT).show();
    }

    /**
     * A null response is ignored; otherwise the voting header receives the wrapped tournaments.
     */
    @Override public void showSelfieContents(WrappedTournamentResponse tournamentResponse) {
        if (tournamentResponse == null) {
            return;
        }
        votingContestLayout.setContests(tournamentResponse);
    }

    /**
     * Same as showSelfieContents, but for the challenge header.
     */
    @Override public void showChallengeContents(WrappedTournamentResponse tournamentResponse) {
        if (tournamentResponse == null) {
            return;
        }
        challengeContestLayout.setContests(tournamentResponse);
    }

    /**
     * Pull-to-refresh handler, also called from onResume after a profile environment change. Like
     * loadDashboard it reloads the dashboard and contests, but it also restarts the wall from the
     * first page and empties the shared rank and repost caches so that showActivitiesUi fetches
     * them again.
     */
    @Override public void onRefresh() {
        if (!isSelfie) {
            homePresenter.loadActionsDashboard();
            homePresenter.loadCurrentAppSharingContests(true);
            // clear activity items rank and repost info for refresh
            ActivityItem.rankTypeItems.clear();
            ActivityItem.repostOriginalItems.clear();
            homePresenter.loadActivities(true, selecttagIdsPost, tagOperatorPost, selectActivityFilters, getAllFilterSearchCategoryIds());
            if (badgeHomeLayout != null) badgeHomeLayout.setupPresenter();
            homePresenter.getVotingContest();
            homePresenter.getChallengeContest();
        }
        isSelfie = false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 19 and 18 are the tag selection results for users and for posts
        if (resultCode == Activity.RESULT_OK && (requestCode == 19 || requestCode == 18)) {
            // A tag result cancels any pending newly created post and any selfie skip. Only a post
            // result (18) reloads the wall with the new tags and operator; a user result (19)
            // replaces selecttagIdsUser without reloading.
            isSelfie = false;
            homePresenter.setNewlyCreatedPostActivityItem(null);
            Bundle bundle = data.getExtras();
            if (bundle != null && bundle.containsKey("SelectingTagsActivity.SELECTED_TAGS_IDS") && bundle.containsKey("SelectingTagsActivity.SELECTED_TAGS_IDS")) {
                switch (requestCode) {
                    case 19:
                        selecttagIdsUser = new ArrayList<>();
                        selecttagIdsUser.addAll((List<Long>) bundle.getSerializable("SelectingTagsActivity.SELECTED_TAGS_IDS"));
                        recognitionWallLayout.setSelectedTagIdsPost(selecttagIdsPost);
                        break;
                    case 18:
                        selecttagIdsPost = new ArrayList<>();
                        selecttagIdsPost.addAll((List<Long>) bundle.getSerializable("SelectingTagsActivity.SELECTED_TAGS_IDS"));
                        tagOperatorPost = bundle.getString("SelectingTagsActivity.FILTER");
                        homePresenter.loadActivities(true, selecttagIdsPost, tagOperatorPost, selectActivityFilters, getAllFilterSearchCategoryIds());
                        recognitionWallLayout.setSelectedTagIdsPost(selecttagIdsPost);
                        recognitionWallLayout.setOperatorPost(tagOperatorPost);
                        break;
                    default:
                        break;
                }
            }
        } else if(resultCode == Activity.RESULT_OK && data != null && data.hasExtra("output")) {
            // Any other OK result that carries an output album is treated as a new post. It is
            // converted to an ActivityItem and handed to the presenter as the newly created item,
            // then the wall reloads from the top and the card's detail screen opens.
            AlbumFullResponse albumFullResponse = data.getParcelableExtra("output");
            if(albumFullResponse != null && albumFullResponse.isValid()) {
                ActivityItem item = AltazoProxy.toActivityItem(albumFullResponse);
                homePresenter.setNewlyCreatedPostActivityItem(item);
                homePresenter.loadActivities(true, selecttagIdsPost, tagOperatorPost, selectActivityFilters, getAllFilterSearchCategoryIds());
                Navigator.openActivityCardDetail(getContext(), item);
            }
        }
    }

    @Override public void loadAvatar(ImageView avatarImageView, ActivityItem activityItem) {
        ActionIconImageLoader actionIconImageLoader = new ActionIconImageLoader(avatarImageView, this);
        actionIconImageLoader.setImageInIconImageView(activityItem);
    }

    /**
     * A tournamentAlbumId that is null or -1 marks a card that is not a tournament submission, so
     * the regular activity share is used. The returned callback manager is kept for the share
     * result.
     */
    @Override
    public void shareClicked(ActivityItem activityItem) {
        if (activityItem.tournamentAlbumId != null && activityItem.tournamentAlbumId != -1L) {
            callbackManager = ShareHelp.shareTournamentSubmission(this, getSupportFragmentManager(), activityItem.tournamentAlbumId);
        } else {
            callbackManager = ShareHelp.shareActivity(this, getSupportFragmentManager(), activityItem);
        }
    }

    @Override
    public void repostClicked(ActivityItem activityItem) {
        Navigator.repostActivityCard(this, activityItem, null);
    }

    /**
     * Request from the endless adapter for the next page. It uses the same filters as the first
     * page, with refresh false.
     */
    @Override public void onLoadMoreRequested() {
        homePresenter.loadActivities(false, selecttagIdsPost, tagOperatorPost, selectActivityFilters, getAllFilterSearchCategoryIds());
    }

    /**
     * Stores the task response for the later dashboard dialogs and fills the counters. The learn
     * counter is set to 0 whatever the response holds.
     */
    @Override public void showBrainEnhancingActionsUi(GetTasksResponse getTasksResponse) {
        this.getTasksResponse = getTasksResponse;
        actionsDashboardLayout.setNutritionValue(getTasksResponse.getNutrition());
        actionsDashboardLayout.setLearnValue(0);
        actionsDashboardLayout.setDailyValue(getTasksResponse.getDaily());
        actionsDashboardLayout.setWeeklyValue(getTasksResponse.getWeekly());
        actionsDashboardLayout.setMonthlyValue(getTasksResponse.getMonthly());

    }

    /**
     * Appends a fixed selfie category with one photo-verified task to the cached task response,
     * creating the response and its list when they are missing. Each call appends another copy,
     * because nothing checks for an existing one.
     */
    private void setupSelfieToAllysian(){
        Category category = new Category(0L);
        category.group = "Skylab Actions";
        category.title = "#Selfies";
        category.description = "#Selfies";
        List<Category.Task> taskList = new ArrayList<>();
        Category.Task task = new Category.Task();
        task.linkto = new Category.Linkto();
        task.linkto.title = "";
        task.linkto.value = "";
        task.title = "#Life";
        task.photo_verify = 1;
        task.id = 871L;
        taskList.add(task);
        category.tasks = taskList;
        if(getTasksResponse == null) {
            getTasksResponse = new GetTasksResponse();
        }
        if(getTasksResponse.categories == null) {
            getTasksResponse.categories = new ArrayList<>();
        }
        getTasksResponse.categories.add(category);
    }

    /**
     * A category with a title and at least one task opens a dashboard dialog tagged with hashkey;
     * otherwise the link-to error dialog is shown.
     */
    @Override public void showBrainEnhancingActionsIdUi(Category category, String hashkey) {
        if(category.title != null && category.tasks != null && category.tasks.size() > 0) {
            callDialogDashboardByIndex(category, category.title, hashkey);
        } else {
            DialogFactory.createDialogError(this, getString(R.string.home_activity_link_to_message));
        }
    }

    @Override public void showBrainEnhancingDialogUi(String title) {
        DialogFactory.createDialogError(this, title);
    }

    /**
     * Stops the spinner the same way showLoadingActivitiesUi starts it, with a UI-thread hop and a
     * post to the layout.
     */
    @Override public void hideLoadingUI() {
        runOnUiThread(() -> {
            if (refreshLayout != null) {
                refreshLayout.post(() -> {
                    if (refreshLayout != null) {
                        refreshLayout.setRefreshing(false);
                    }
                });
            }
        });
    }

    @Override public void showLoading() {
        progressBar.setVisibility(View.VISIBLE);
    }

    /**
     * Clears the shared ActionTasksUpdateRepository state (task list, root counts, clicked
     * subtasks and parent task) before opening the detail screen, so the new screen starts without
     * the previous card's task selection.
     */
    @Override public void openActivity(ActivityItem activityItem) {
        ActionTasksUpdateRepository.getInstance().getTaskList().clear();
        ActionTasksUpdateRepository.getInstance().getRootTaskCount().clear();
        ActionTasksUpdateRepository.getInstance().getClickedSubtasks().clear();
        ActionTasksUpdateRepository.getInstance().setParentTask(null);
        Navigator.openActivityCardDetail(getContext(), activityItem);
    }

    /**
     * CoinMapper converts the response into the widget's data. widgetLayout exists only after
     * setupRecyclerView.
     */
    @Override public void showWidget(WidgetResponse widgetResponse) {
        widgetLayout.setWidgetData(CoinMapper.mapFrom(widgetResponse));
    }

    @Override
    public void lockedPost() {
        DialogFactory.createDialogWithInfo(getContext(),
                null, getContext().getString(R.string.payment_currently_locked)).show();
    }

    /**
     * Forwards the unread count to the parent MainActivity, so the cast requires that parent.
     */
    @Override public void showNotificationUnseen(int countNotificationUnseen) {
        ((MainActivity) getParent()).showNotificationUnseen(countNotificationUnseen);
    }

    @Override public void hideLoading() {
        progressBar.setVisibility(View.GONE);
    }

    @Override public void showLearnDialogUi() {
        DialogFactory.createDialogError(this, getString(R.string.home_dialog_learn_message));
    }

    /**
     * Created on first use and reused afterwards. onLinkTo shows it during the achievement lookup.
     */
    @Override public void showLoadingLike() {
        if (dialogLike == null) {
            dialogLike = DialogFactory.createSimpleLoadingDialog(getContext());
        }
        dialogLike.show();
    }

    @Override public void hideLoadingLike() {
        if (dialogLike != null) {
            dialogLike.dismiss();
        }
    }

    /**
     * Inserts the item at the top of the data and scrolls to it. The header count is added to the
     * data position to reach the adapter position; for example, index 0 with 9 headers scrolls to
     * 9. A result of -1 means the item was not found, and nothing scrolls.
     */
    @Override public void showNewActivity(final ActivityItem activityItem) {
        runOnUiThread(() -> {
            homeAdapter.addItemAtFirst(activityItem);
            int positionToScroll = homeAdapter.getItemPosition(activityItem);
            if(positionToScroll == -1) {
                return;
            }
            positionToScroll += homeAdapter.getHeaderViewCount();
            if (rvActions != null) {
                rvActions.scrollToPosition(positionToScroll);
            }
        });
    }

    /**
     * loadingDialog is created in showUIView, so this must not run before the first showUIView.
     * The soft keyboard is hidden while the dialog is up.
     */
    private void showLoadingLoginUi() {
        loadingDialog.show();
        UIUtils.hideSoftKeyboard(this);
    }

    private void hideLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Environment-change dialog. showUIView recreates it with its message on each call, and
     * onDestroy sets it to null.
     */
    private ProgressDialog loadingDialog;

    /**
     * Prepares fresh output URIs before launching the camera. imageURI goes into the bundle as the
     * output extra, and the version extras 2 and 3 are passed to the camera module unchanged.
     */
    @Override
    public void showCameraModule(TaskTypeResponse taskTypeResponse, Category category,
                                 ArrayList<TaskTypeResponse> subTask,
                                 int photoVerify) {
        configPathImageURI();
        Navigator.openCameraModule(this, null,
                taskTypeResponse, category, subTask, null, "activity_post_type",
                photoVerify,
                new ArrayList<String>(Collections.singletonList("activity-v2")),
                10,
                BundleHelp.build()
                        .putParcelable("output", imageURI)
                        .putInt("extra_activity_version", 2)
                        .putInt("extra_widget_version", 3)
                        .getBundle());
    }

    @Override
    public void showDataTaskTypeSelfieWithPermission(TaskTypeResponse parentTask,
                                                     Category parentCategory,
                                                     TaskTypeResponse taskTypeResponse) {
        // Goes through the permissions helper, which checks the needed permission before the
        // selfie flow. showRationaleForStorage explains the need when the user has to be asked
        // again.
        HomeActivityPermissionsDispatcher.showDataTaskTypeSelfieWithPermissionCheck(this, parentTask,
                parentCategory, taskTypeResponse);
    }

    /**
     * Allow opens the app's system settings page, where the permission can be granted, and the
     * other button only dismisses the dialog.
     */
    public void showRationaleForStorage(PermissionRequest request) {
        new AlertDialog.Builder(getContext())
                .setMessage(getContext().getString(R.string.storage_permission_details))
                .setPositiveButton(getContext().getString(R.string.dialog_allow_button_title), (dialog, button) -> {
                    Navigator.openDeviceAppSetting(getContext());
                })
                .setNegativeButton(getContext().getString(R.string.dialog_dont_allow_button_title), (dialog, button) -> {
                    dialog.dismiss();
                })
                .create()
                .show();
    }
    /**
     * Picks the capture flow from photo_verify. A value of 1, or any value above 3, opens the
     * general camera module; 2 opens the direction camera with 1, and 3 with 0. A value of 0 needs
     * no photo, so the task hash key goes to updateTasks at once. Negative values do nothing, and
     * a null task shows the coming-soon dialog.
     */
    @Override
    public void showDataTaskTypeSelfie(TaskTypeResponse parentTask, Category parentCategory,
                                       TaskTypeResponse taskTypeResponse) {
        if (taskTypeResponse != null ) {
            int photoVerify = taskTypeResponse.photo_verify;

            if (photoVerify >= 1 && photoVerify != 2 && photoVerify != 3) {
                configPathImageURI();
                Navigator.openCameraModule(this, null, parentTask, parentCategory, new ArrayList<TaskTypeResponse>(Collections.singletonList(taskTypeResponse)), null,
                        "activity_post_type", photoVerify, new ArrayList<String>(Collections.singletonList("activity-v2")),
                        10,
                        BundleHelp.build()
                                .putParcelable("output", imageURI)
                                .putInt("extra_activity_version", 2)
                                .putInt("extra_widget_version", 3)
                                .getBundle());
            } else if (photoVerify == 2) {
                configPathImageURI();
                Navigator.openDirectionCamera(this, imageURI, 1, taskTypeResponse);
            } else if (photoVerify == 3) {
                configPathImageURI();
                Navigator.openDirectionCamera(this, imageURI, 0, taskTypeResponse);
            } else if (photoVerify == 0) {
                homePresenter.updateTasks(Collections.singletonList(taskTypeResponse.hashkey));
            }
        } else {
            DialogFactory.showSimpleDialog(this, getText(R.string.message_coming_soon).toString());
        }
    }

    /**
     * Uses the white-label photo dialog colour and passes this activity as the click listener,
     * whose onClick opens the newest gallery image for cropping.
     */
    protected void openSelfieDialog() {
        String color = whiteLabelSettingPresenter().PhotoDialogSelectedColor();
        DialogFactory.createSelectPhotoDialogSelfie(this, imageURI, 1, color, new TaskTypeResponse(), this).show();
    }

    /**
     * Names two cache files after the current time in milliseconds, the second with a trailing 1;
     * for example, at 5000 ms they are 5000 and 50001. The two clock reads may differ by a
     * millisecond. new File creates no file, so only the URIs are set here.
     */
    private void configPathImageURI() {
        FileCache fileCache = new FileCache(this);
        File fileImage = new File(fileCache.getCacheDir().getAbsolutePath() + "/" + System.currentTimeMillis());
        File attacheredImage = new File(fileCache.getCacheDir().getAbsolutePath() + "/" + System.currentTimeMillis() + "1"  );
        imageURI = Uri.fromFile(fileImage);
        attachedMediaURI = Uri.fromFile(attacheredImage);
    }

    /**
     * Generic errors are reported only while isErrorNetwork is false, so after an offline start or
     * a failed activity load, later errors stay silent.
     */
    @Override public void showError(Throwable throwable) {
        if (!isErrorNetwork) {
            handleErrors(throwable);
        }
    }

    /**
     * Receives the configured home items and builds everything that depends on them: the title
     * map, the widget flag, the adapter and headers, the widget refresh timer, the environment
     * dialog and the dashboard load. The widget flag is true when any item title equals widget,
     * ignoring case.
     */
    @Override public void showUIView(List<WhiteLabelSettingResponse.HomeScreenFeature.Item> items) {
        isWidget = false;
        mapInfoItems = new HashMap<>();
        for (WhiteLabelSettingResponse.HomeScreenFeature.Item item : items) {
            if (item.title().equalsIgnoreCase("widget")) {
                isWidget = true;
            }
            mapInfoItems.put(item.key, item.title());
        }
        setupRecyclerView(items);
        homePresenter.loadCurrentAppSharingContests(false);
        if (isWidget) {
            homePresenter.loadWidget();
            if (timer == null) {
                timer = new Timer();
                // The first run is immediate (delay 0), and then it repeats every 3 * 60 * 1000 =
                // 180000 ms, that is every three minutes. The task calls the presenter from the
                // timer thread and skips the call once onDestroy has set the presenter to null.
                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        if (homePresenter != null) {
                            homePresenter.loadWidget();
                        }
                    }
                }, 0, 3 * 60 * 1000);
            }
        }
        // Created before loadDashboard, because an environment change handled inside it shows this
        // dialog.
        loadingDialog = DialogFactory.createLoadingDialog(this, getString(R.string.dialog_content_change_system_evn));
        loadDashboard();
    }

    /**
     * Limits the start popup to one showing per activity instance, even when several in-progress
     * contests arrive or the UI is refreshed. The per-user preference key decides whether it is
     * shown at all.
     */
    private boolean isAppSharingStartPopupShow;

    /**
     * Shows the sharing-contest header for the first in-progress contest found in
     * ViralityContestManager, or for an ended contest still inside its winner display window, and
     * hides the header otherwise. Iteration follows the HashMap's order, so when several contests
     * qualify, which one is shown is not fixed.
     */
    @Override public void showAppSharingContestUI(boolean isRefresh) {
        if (sharingContestLayout == null) return;
        HashMap<Integer, ViralityContestItem> mapViralityContestItem = ViralityContestManager.getsInstance().getViralityContests();
        if (mapViralityContestItem != null && mapViralityContestItem.size() > 0) {
            ViralityContest viralityContest;
            boolean isUserInProgress = false;
            for (ViralityContestItem viralityContestItem : mapViralityContestItem.values()) {
                viralityContest = null;
                if (viralityContestItem != null) {
                    viralityContest = viralityContestItem.viralityContest;
                }
                if (viralityContest != null && currentUser != null) {
                    // In progress means active, not closed, published and with time remaining. The
                    // layout is shown and the method returns, so later contests are not examined.
                    if (viralityContest.active && !viralityContest.is_closed &&
                            viralityContest.is_published && viralityContest.remaining_time > 0) { //get in-progress contest
                        sharingContestLayout.setVisibilityLayout(View.VISIBLE);
                        sharingContestLayout.hideLoadingUi();
                        sharingContestLayout.showAppShareContestUI(viralityContest, isRefresh);
                        // The start popup appears only when the preference for this user and
                        // contest is false, for example key 12-show-popup-app-sharing-3 for user
                        // 12 and contest 3, and this instance has not shown a popup yet.
                        if (!PreferencesManager.getPreferenceBooleanByKey(this, currentUser.user_id + "-show-popup-app-sharing-" + viralityContest.id) && !isAppSharingStartPopupShow) {
                            isAppSharingStartPopupShow = true;
                            DialogFactory.createPopupStartViralityContest(this, viralityContest.id, viralityContest.contest_banner_path, viralityContest.contest_banner_name, viralityContest.active_popup_message).show();
                        }
                        return;
                    } else {
                        // An ended contest stays visible while the DateDiff day count between now
                        // and lifetime_end is below days_to_display_winner. For example, 1 day
                        // against a window of 3 shows it, while 3 against 3 hides it.
                        if (viralityContest.active && viralityContest.is_published && viralityContest.remaining_time <= 0) {
                            if (viralityContest.days_to_display_winner > 0) {
                                Calendar myCal = Calendar.getInstance();
                                myCal.setTimeZone(TimeZone.getDefault());
                                if (new DateUtils.DateDiff(myCal.getTime(), DateUtils.dateFromStringUTC(viralityContest.lifetime_end, DateUtils.DATE_TIME_SERVER_FORMAT_2)).getDays() < viralityContest.days_to_display_winner) {
                                    sharingContestLayout.setVisibilityLayout(View.VISIBLE);
                                    sharingContestLayout.hideLoadingUi();
                                    sharingContestLayout.showAppShareContestUI(viralityContest, isRefresh);
                                    return;
                                }
                            }
                            sharingContestLayout.setVisibilityLayout(View.GONE);
                        } else {
                            sharingContestLayout.setVisibilityLayout(View.GONE);
                        }
                    }
                    // Set for every contest examined while a user is loaded, including hidden
                    // ones. The final hide below therefore runs only when no contest could be
                    // examined, for example when all items are null or currentUser is null.
                    isUserInProgress = true;
                }
            }
            if(!isUserInProgress) {
                sharingContestLayout.setVisibilityLayout(View.GONE);
            }
        } else {
            sharingContestLayout.setVisibilityLayout(View.GONE);
        }
    }

    @Override public void showLoadingAppSharingContestUi() {
        if (sharingContestLayout != null) {
            sharingContestLayout.showLoadingUi();
        }
    }

    @Override public void showErrorAppSharingContestUi(Throwable throwable) {
        if (sharingContestLayout != null) {
            sharingContestLayout.hideLoadingUi();
        }
    }

    @Override
    public ArrayList<Ownership> getSelectedFilters() {
        return selectActivityFilters;
    }

    @Override public void onUserAvatarClick(UserEntity userEntity) {
        Navigator.openUserProfile(this, userEntity.user_id);
    }

    /**
     * Opens the dashboard dialog for a task category by id once the tasks are loaded. Before
     * showBrainEnhancingActionsUi has run, or for an unknown id, a loading toast is shown instead.
     */
    private void callDialogDashboardById(int id, String title) {
        if (getTasksResponse != null && getTasksResponse.getCategoryById(id) != null) {
            ActionsDashboardFragment dashboardFragment = ActionsDashboardFragment.newInstance(getTasksResponse.getCategoryById(id), title);
            dashboardFragment.show(getSupportFragmentManager(), "fragment_dialog");
            dashboardFragment.setListener(this);
        } else {
            Toast.makeText(this,R.string.message_main_loading_data, Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Unlike the id variant, the category comes from the caller, the fragment tag is the hash key,
     * and the fragment also receives this activity.
     */
    private void callDialogDashboardByIndex(Category category, String title, String hashkey) {

        ActionsDashboardFragment dashboardFragment = ActionsDashboardFragment.newInstance(category, title);
        dashboardFragment.show(getSupportFragmentManager(), hashkey);
        dashboardFragment.setListener(this);
        dashboardFragment.setHomeActivity(this);

    }

    @Override
    public void onCTAChannelPublished(String channelId, String channelTitle, String postId) {
        homePresenter.checkChannelsPublished(channelId, channelTitle, postId);
    }

    @Override public void onCTATrainingPublished(String levelId, String tierId, String tierTitle, String postId) {
        homePresenter.checkTrainingPublished(levelId, tierId, tierTitle, postId);
    }

    /**
     * The dashboard ids used by these click handlers are 1 for nutrition, 2 for daily, 3 for
     * weekly and 4 for monthly, each with its own title key.
     */
    @Override public void onWeeklyClick() {
        callDialogDashboardById(3, "MY_WEEKLY_BUSINESS");
    }

    @Override public void onMonthlyClick() {
        callDialogDashboardById(4, "MY_MONTHLY_BUSINESS");
    }

    @Override public void onBodyViewClick() {
        callDialogDashboardById(2, "MY_DAILY_BUSINESS");
    }

    /**
     * Starts the external training app, adding FLAG_ACTIVITY_NEW_TASK, when its launch intent
     * exists. Otherwise it opens a browser on the URL formatted from a string resource with the
     * user's email, and does nothing when no user is loaded.
     */
    @Override public void onTrainingViewClick() {
        Intent checkCognifitInstalled = getPackageManager().getLaunchIntentForPackage("com.cognifit.app");

        if (checkCognifitInstalled != null) {
            checkCognifitInstalled.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            getContext().startActivity(checkCognifitInstalled);
        } else {
            if(currentUser != null) {
                String mUrl = getString(R.string.url_cognifit, currentUser.email);
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(mUrl));
                getContext().startActivity(browserIntent);
            }
        }
    }

    @Override public void onNutritionViewClick() {
        callDialogDashboardById(1, "MY_BRAIN_ENHANCING");
    }

    /**
     * Shows the loading dialog, fetches the achievement list and opens the dashboard dialog for
     * the achievement with the given id, converted to a category; title becomes the fragment tag.
     * The dialog is hidden whatever the status, and no match means no dashboard dialog.
     */
    @Override
    public void onLinkTo(long achievementId, String title) {
        showLoadingLike();
        AltazoManager.getInstance().getAchievementFlatFile((status, response, throwable, altazoError) -> {
            if (status == AltazoApiCall.Status.Valid) {
                for (AchievementResponse achievement : response.getItems()) {
                    if (achievement.getAchievementId().equals(achievementId)) {
                        Category category = AltazoProxy.achievementToCategory(achievement, true);
                        showBrainEnhancingActionsIdUi(category, title);
                        break;
                    }
                }
            }
            hideLoadingLike();
        });

    }

    /**
     * Tab links switch the parent MainActivity to the index that getIndexCurrentTab finds for the
     * type, which is 0 when the type is not found.
     */
    @Override
    public void onChannelClick(String type) {
        ((MainActivity)getParent()).tabHost.setCurrentTab(getIndexCurrentTab(type));
    }

    @Override
    public void onTrainingClick(String type) {
        ((MainActivity)getParent()).tabHost.setCurrentTab(getIndexCurrentTab(type));
    }

    @Override
    public void onGroupsClick(String type) {
        // Switches tabs when any navigation item links to the type; otherwise opens the nearby
        // group search with the type selector hidden.
        if(isTabEnabled(type)){
            ((MainActivity)getParent()).tabHost.setCurrentTab(getIndexCurrentTab(type));
        }else{
            NearbyListConnectionsActivity.start(this,
                    NearbyListConnectionsActivity.NearMeStartParameters.builder()
                            .start()
                            .showSearchTypeSelector(false)
                            .initialSearch(NearMeSearchType.GROUPS)
                            .showAppBar(true)
                            .setSearchTypesListener(null)
                            .build());
        }
    }

    @Override
    public void onPagesClick(String type) {
        if(isTabEnabled(type)){
            ((MainActivity)getParent()).tabHost.setCurrentTab(getIndexCurrentTab(type));
        }else{
            NearbyListConnectionsActivity.start(this,
                    NearbyListConnectionsActivity.NearMeStartParameters.builder()
                            .start()
                            .showSearchTypeSelector(false)
                            .initialSearch(NearMeSearchType.PAGES)
                            .showAppBar(true)
                            .setSearchTypesListener(null)
                            .build());
        }
    }

    @Override
    public void onDiscoverClick(String tab) {
        if(isTabEnabled(tab)){
            ((MainActivity)getParent()).tabHost.setCurrentTab(getIndexCurrentTab(tab));
        } else {
            DiscoverActivity.start(this, DiscoverActivity.buildParams());
        }
    }

    @Override
    public void onChatClick(String type) {
        ((MainActivity)getParent()).tabHost.setCurrentTab(getIndexCurrentTab(type));
    }

    @Override
    public void onShareClick() {
        createShareOptionsDialog().show();
    }

    /**
     * Counts only navigation items whose value is on, so the result is a position among the
     * visible tabs; for example, [home on, chat off, contacts on] gives contacts 1. Returns 0 when
     * the presenter, the list or a match is missing, the same value as the first tab, which
     * onContactClick and onTagsClick treat as not found.
     */
    private int getIndexCurrentTab(String type){

        WhiteLabelSettingPresenter whiteLabelSettingPresenter = whiteLabelSettingPresenter();
        if(whiteLabelSettingPresenter()!=null){
            List<WhiteLabelSettingResponse.MobileNavigation.Item> listMainMobileNavigation =  whiteLabelSettingPresenter.mainMobileNavigationList();
            if(listMainMobileNavigation != null){
                int indexTab = -1;
                for (WhiteLabelSettingResponse.MobileNavigation.Item item : listMainMobileNavigation) {
                    if("on".equals(item.value)){
                        ++indexTab;
                        String linkToNavigation = item.linkto != null ? item.linkto.value : "";
                        if(linkToNavigation.equals(type)){
                            return indexTab;
                        }
                    }
                }
            }
        }

        return 0;
    }

    /**
     * Matches the link value against every navigation item, including those that are not on. An
     * empty type is never enabled.
     */
    private boolean isTabEnabled(String type){
        if(TextUtils.isEmpty(type)){
            return false;
        }
        WhiteLabelSettingPresenter whiteLabelSettingPresenter = whiteLabelSettingPresenter();
        if(whiteLabelSettingPresenter()!=null){
            List<WhiteLabelSettingResponse.MobileNavigation.Item> listMainMobileNavigation =  whiteLabelSettingPresenter.mainMobileNavigationList();
            if(listMainMobileNavigation != null){
                for (WhiteLabelSettingResponse.MobileNavigation.Item item : listMainMobileNavigation) {
                    String linkToNavigation = item.linkto != null ? item.linkto.value : "";
                    if(linkToNavigation.equals(type)){
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Builds a three-row list dialog and acts on the chosen row's text: invite opens the invite
     * screen, more calls callMoreShareOptions, and the cancel row cancels the dialog.
     */
    private AlertDialog createShareOptionsDialog() {
        final ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1);
        String inviteOption = getString(R.string.dialog_share_options_items_1);
        String moreOption = getString(R.string.dialog_share_options_items_2);
        String cancelOption = getString(R.string.dialog_share_options_items_3);

        arrayAdapter.add(inviteOption);
        arrayAdapter.add(moreOption);
        arrayAdapter.add(cancelOption);

        return new AlertDialog.Builder(this).setAdapter(arrayAdapter, (dialog, which) -> {
            String strName = arrayAdapter.getItem(which);
            String this_item = strName;
            if (this_item.equals(inviteOption)) {
                Navigator.openInviteFriends(this);
            } else if (this_item.equals(moreOption)) {
                callMoreShareOptions();
            } else {
                dialog.cancel();
            }
        }).create();
    }
    /**
     * The completion callback passed to shareTheApp calls the presenter's setSharedContent with 1.
     */
    private void callMoreShareOptions() {
        new ShareUtils(this).shareTheApp(() -> homePresenter.setSharedContent(1));
    }

    @Override public void showLoadingCommentUi(ActivityItem item) {
    }

    @Override public void showLoadingTopUsersUi() {
    }

    @Override public void showTopUserUi(List<UserEntity> users) {
    }

    /**
     * Headers are optional; with null, the plain overload opens the URL.
     */
    @Override public void onExternalUrlClick(String url, Map<String,String> headers) {
        if(headers == null) {
            Navigator.openWebExternalURL(getContext(), url);
        } else {
            Navigator.openWebExternalURL(getContext(), url, headers);
        }
    }

    @Override
    public void onInternalUrlClick(String url) {
        Navigator.openSkyLabWebView(getContext(), url);
    }

    /**
     * Looks the selfie task up from the cached tasks and the link value. A null link does nothing.
     */
    @Override public void onSelfieClick(WhiteLabelSettingResponse.LinktoData linktoData) {
        if (linktoData != null) {
            homePresenter.getTaskTypeSelfie(getTasksResponse, linktoData, linktoData.value);
        }
    }

    @Override public void onNotificationCenter() {
        ((MainActivity) getParent()).onNotificationButtonClick();
    }

    @Override
    public void onNextAvailableLesson() {
        homePresenter.getNextOpenLesson();
    }

    @Override
    public void onComingSoonClick() {
        DialogFactory.showSimpleDialog(this, "", getString(R.string.message_coming_soon));
    }

    @Override
    public void onTournamentClick(WhiteLabelSettingResponse.LinktoData linkToData) {
        Navigator.openTournamentsDetailActivity(this);
    }

    @Override
    public void onChallengeClick(WhiteLabelSettingResponse.LinktoData linkToData) {
        Navigator.openChallengesDetailActivity(this);
    }

    /**
     * A non-zero tab index switches tabs, and 0 falls back to the contacts screen, so a contacts
     * tab in the first position also opens that screen.
     */
    @Override public void onContactClick(String type) {
        int idx = getIndexCurrentTab(type);
        if(idx != 0){
            ((MainActivity)getParent()).tabHost.setCurrentTab(idx);
        } else{
            Navigator.openContacts(this);
        }
    }

    @Override
    public void onProfileClick() {
        startActivity(new Intent(HomeActivity.this, ProfileActivity.class));
    }

    @Override
    public void onTagsClick(String type) {
        int idx = getIndexCurrentTab(type);
        if(idx != 0){
            ((MainActivity)getParent()).tabHost.setCurrentTab(idx);
            ((MainActivity)getParent()).setToolBarVisibility(type);
        }
        else {
            Navigator.openTagMenuSelectActivity(HomeActivity.this, 2, true);
        }
    }

    @Override
    public void onInterestsClick() {
        Navigator.openEditInterestedTagsByMainActivity(HomeActivity.this, HOME_ACTIVITY_OPEN_USER_EDIT_INTERESTS);
    }

    @Override public void onSupportEmailClick(String linkto, String screenText) {
        Navigator.openEmailActivity(this, linkto, screenText);
    }

    @Override
    public void onChangeEcosystems(WhiteLabelSettingResponse.LinktoData linkToData) {
        String ecosystemName = linkToData != null ? linkToData.title() : "";
        Navigator.openUserChangeEcosystems(this, ecosystemName);
    }

    /**
     * Refreshes both contest headers on returning to the foreground. Both are null before the
     * first showUIView.
     */
    @Override protected void onStart() {
        super.onStart();
        if (votingContestLayout != null)
            votingContestLayout.updateUI();
        if (challengeContestLayout != null)
            challengeContestLayout.updateUI();

    }

    /**
     * Tears down in order: the widget timer stops, both receivers are unregistered, the socket
     * listener and presenters are detached, card holders and header layouts are released, and the
     * player is stopped and released before super.onDestroy.
     */
    @Override
    protected void onDestroy() {
        if(timer != null) {
            timer.cancel();
        }
        unregisterBroadcast();
        unregisterReloadBroadcast();
        listener = null;
        whiteLabelSettingPresenter().unbindView(HomeActivity.this);
        if (homePresenter != null) {
            homePresenter.unbindView(this);
            homePresenter = null;
        }
        animatorView = null;
        release();
        loadingDialog = null;
        if (sharingContestLayout != null) {
            sharingContestLayout.stopCountDownTimer();
        }
        if (votingContestLayout != null) {
            votingContestLayout.onDestroyed();
        }
        if (challengeContestLayout != null) {
            challengeContestLayout.onDestroyed();
        }
        if (player != null) {
            player.stop();
            player.release();
            player = null;
        }
        sharingContestLayout = null;
        super.onDestroy();
    }

    /**
     * Calls onDestroy on every laid-out card holder, then removes the adapters and header layouts
     * and clears their fields. Positions that are not on screen return null holders and are
     * skipped.
     */
    private void release() {
        if (homeAdapter != null) {
            for (int i = 0 ; i <homeAdapter.getItemCount(); i++){
                RecyclerView.ViewHolder holder = rvActions.findViewHolderForAdapterPosition(i);
                if(holder instanceof IActivityViewHolder){
                    ((IActivityViewHolder) holder).onDestroy();
                }
            }
        }
        if (homeAdapter != null) {
            homeAdapter.remove();
            homeAdapter = null;
        }
        if (endlessRecyclerViewAdapter != null) {
            endlessRecyclerViewAdapter.remove();
            endlessRecyclerViewAdapter = null;
        }
        if (sharingContestLayout != null) {
            sharingContestLayout.remove();
            sharingContestLayout.stopCountDownTimer();
            sharingContestLayout = null;
        }
        if (badgeHomeLayout != null) {
            badgeHomeLayout.remove();
            badgeHomeLayout = null;
        }
        if (actionsDashboardLayout != null) {
            actionsDashboardLayout.remove();
            actionsDashboardLayout.cancel();
            actionsDashboardLayout = null;
        }
        challengeContestLayout = null;
        votingContestLayout = null;
        activityTextPostLayout = null;
        if (recognitionWallLayout != null) {
            recognitionWallLayout.remove();
        }
        recognitionWallLayout = null;
        dialogLike = null;
    }

    @Override
    public Context getContext() {
        return this;
    }

    /**
     * Creates the pre-caching layout manager, the home adapter wrapped by the endless adapter, and
     * every header view, then wires the listeners. Decorations and scroll listeners from an
     * earlier call are removed first; otherwise a second showUIView would stack a second spacer
     * and send duplicate idle callbacks.
     */
    private void setupRecyclerView(List<WhiteLabelSettingResponse.HomeScreenFeature.Item> items) {
        PreCachingLayoutManager layoutManager = new PreCachingLayoutManager(getContext());
        homeAdapter = new HomeAdapter(getContext(), getLayoutInflater(), items, this, layoutManager);
        endlessRecyclerViewAdapter = new EndlessRecyclerViewAdapter(getContext(), homeAdapter,
                this, R.layout.item_loading_with_text, false);
        if (rvActions != null) {
            rvActions.setAdapter(endlessRecyclerViewAdapter);
        }
        int spaceSize = getResources().getDimensionPixelSize(R.dimen._1sdp);
        SpaceItemDecoration spaceItemDecoration = new SpaceItemDecoration(0, 0, spaceSize, 0, HomeAdapter.HEADER_SIZE);
        if (homeSpaceDecoration != null) {
            rvActions.removeItemDecoration(homeSpaceDecoration);
        }
        homeSpaceDecoration = spaceItemDecoration;
        rvActions.addItemDecoration(spaceItemDecoration);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        layoutManager.setExtraLayoutSpace(DeviceUtils.getScreenHeight(this));
        rvActions.setLayoutManager(layoutManager);

        if (refreshToggleScrollListener != null) {
            rvActions.removeOnScrollListener(refreshToggleScrollListener);
        }
        refreshToggleScrollListener = new SwipeRefreshLayoutToggleScrollListener(refreshLayout);
        rvActions.addOnScrollListener(refreshToggleScrollListener);

        // turn off change animation when updating a view holder
        final RecyclerView.ItemAnimator itemAnimator = rvActions.getItemAnimator();
        if (itemAnimator instanceof SimpleItemAnimator) {
            ((SimpleItemAnimator) itemAnimator).setSupportsChangeAnimations(false);
        }

        if (refreshLayout != null) {
            refreshLayout.setColorSchemeResources(R.color.pd_blue);
        }

        // Applies the white-label community impact layout and branding colour. When the branding
        // colour arrives, it replaces the spinner colour set just above.
        doWhiteLabelSync(this);

        LayoutInflater inflater = getLayoutInflater();

        // Headers are inflated with rvActions as the parent only for their layout parameters.
        // attachToRoot false leaves them unattached.
        widgetLayout = (WidgetLayout) inflater.inflate(R.layout.item_home_widget, rvActions, false);
        sharingContestLayout = (SharingContestLayout) inflater.inflate(R.layout.item_app_share_contest_at_home, rvActions, false);
        badgeHomeLayout = new BadgeHomeLayout(this);
        if(currentUser != null) {
            badgeHomeLayout.setUserId(currentUser.user_id);
        }
        badgeHomeLayout.setAdapter(getSupportFragmentManager());
        actionsDashboardLayout = (ActionsDashboardLayout) inflater.inflate(R.layout.item_actions_dashboard_layout, rvActions, false);
        activityTextPostLayout = new ActivityTextPostLayout(this);

        recognitionWallLayout = new RecognitionWallLayout(this);
        recognitionWallLayout.setListener(this);
        if (recognitionWallLayout != null) {
            recognitionWallLayout.setWallTitle(getWallTitleFromWhiteLabelSetting());
            recognitionWallLayout.setColorImageFilter();
        }
        votingContestLayout = (VotingContestLayout2) inflater.inflate(R.layout.item_voting_contest_layout_2, rvActions, false);
        votingContestLayout.setUpViews();
        challengeContestLayout = (ChallengeContestLayout) inflater.inflate(R.layout.item_challenge_contest_layout, rvActions, false);

        // Business actions are shown only to users whose type is Affiliate, and stay hidden when
        // no user is loaded.
        boolean isAllAffiliate = false;
        if(currentUser != null){
            isAllAffiliate = currentUser.allysian_user_type.equals("Affiliate");
        }

        adsLayout = new AdsLayout(this);
        adsLayout.setListener(new AdsLayout.AdsClickLink() {
            @Override public void onAdsClick(String value) {
            }
        });
        ImageView ivBusiness = (ImageView) actionsDashboardLayout.findViewById(R.id.ivBusiness);
        ImageView ivBusinessMaker = (ImageView) actionsDashboardLayout.findViewById(R.id.ivBusinessMaker);
        LinearLayout llBusinessAction = (LinearLayout) actionsDashboardLayout.findViewById(R.id.llBusinessAction);
        llBusinessAction.setVisibility(isAllAffiliate ? View.VISIBLE : View.GONE);
        ivBusiness.setVisibility(isAllAffiliate ? View.VISIBLE : View.GONE);
        ivBusinessMaker.setVisibility(isAllAffiliate ? View.VISIBLE : View.GONE);

        // Hands each header view to the adapter. communityImpactLayout is whatever
        // doWhiteLabelSync has set so far, which may be null.
        homeAdapter.setDashboardLayout(actionsDashboardLayout);
        homeAdapter.setChallengeCategoryLayout(challengeContestLayout);
        homeAdapter.setWidgetView(widgetLayout);
        homeAdapter.setSharingContestLayout(sharingContestLayout);
        homeAdapter.setActivityTextPostLayout(activityTextPostLayout);
        homeAdapter.setRecognitionWallLayout(recognitionWallLayout);
        homeAdapter.setVotingContestLayout(votingContestLayout);
        homeAdapter.setBadgeHomeLayout(badgeHomeLayout);
        homeAdapter.setCommunityImpactLayout(communityImpactLayout);
        homeAdapter.setAdsLayout(adsLayout);

        // Resets the ad id so that no ad is set until the ads subscription in setupPresenter
        // supplies one.
        homeAdapter.setAdvertisementId(-1L);

        actionsDashboardLayout.setListener(HomeActivity.this);

        refreshLayout.setOnRefreshListener(this);

        if (idleScrollListener != null) {
            rvActions.removeOnScrollListener(idleScrollListener);
        }
        // Runs the playback selection only when scrolling settles, not on every scroll frame.
        idleScrollListener = new RecyclerView.OnScrollListener() {
            @Override public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    onScrollStateIdle(recyclerView);
                }
            }

            @Override public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        };
        rvActions.addOnScrollListener(idleScrollListener);
    }

    /**
     * Subscribes to the community impact feature and the branding colour. Display version 2
     * selects CommunityImpactLayoutV2 and version 1 selects CommunityImpactLayout; other versions
     * leave the field unchanged. The layout's listener redraws the whole adapter.
     */
    private void doWhiteLabelSync(final Context context) {
        // retrieve community impact feature details from white labels
        WhiteLabelDataRepository whiteLabelRepository = new WhiteLabelDataRepository(context);
        whiteLabelRepository.getHomeScreenFeatureCommunityImpact()
                .subscribe(communityImpactItem -> {
                    if(communityImpactItem != null) {
                        // initialize the correct layout
                        switch (communityImpactItem.getDisplayVersion()) {
                            case 2:
                                communityImpactLayout = new CommunityImpactLayoutV2(context); // V2
                                break;
                            case 1: communityImpactLayout = new CommunityImpactLayout(context); // V1
                                break;
                        }
                        if (communityImpactLayout != null) {
                            communityImpactLayout.setListeners(() -> homeAdapter.notifyDataSetChanged());
                        }
                    }
                }, (error) -> {
                    if(error != null) {
                        error.printStackTrace();
                    }
                });
        // sync branding color
        new GetBrandingColor(whiteLabelRepository,
                new JobExecutor(),
                new UIThread())
                .execute(new DefaultSubscriber<String>() {
                    @Override public void onNext(String brandingColor) {
                        super.onNext(brandingColor);
                        setBrandingColor(brandingColor);
                    }

                    @Override public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * Color.parseColor throws IllegalArgumentException for text it cannot parse, and this method
     * does not catch it.
     */
    private void setBrandingColor(String brandingColor) {
        if(refreshLayout != null) {
            refreshLayout.setColorSchemeColors(Color.parseColor(brandingColor));
        }
    }

    /**
     * Adapter position of the card currently chosen for playback, or -1 when there is none.
     * onPause resets it.
     */
    private int PreviousVisiblePosition = -1;
    /**
     * Chooses which visible card plays. When exactly one card is fully visible it plays, and every
     * other visible card pauses. Otherwise the first visible card plays if it has a YouTube id or
     * attached video or audio, else the last visible card plays. When the first visible row is not
     * a card, the last fully visible card is tried. Nothing changes while the chosen position
     * equals PreviousVisiblePosition, and a remembered card that scrolled out is paused, the
     * player is stopped and -1 is restored.
     */
    private void onScrollStateIdle(RecyclerView recyclerView) {
        if (recyclerView == null) return;
        LinearLayoutManager layManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        if (layManager == null) return;
        final int firstVisiblePosition = layManager.findFirstVisibleItemPosition();
        final int lastVisiblePosition = layManager.findLastVisibleItemPosition();
        final int firstCompleteVisiblePosition = layManager.findFirstCompletelyVisibleItemPosition();
        final int lastCompleteVisiblePosition = layManager.findLastCompletelyVisibleItemPosition();
        Log.e("Positions...", String.valueOf(firstVisiblePosition) + "," + String.valueOf(lastVisiblePosition) + "," + String.valueOf(firstCompleteVisiblePosition) + "," + String.valueOf(lastCompleteVisiblePosition));

        // -1 from the layout manager means nothing is visible, for example an empty list, so
        // selection is skipped.
        if (PreviousVisiblePosition != firstCompleteVisiblePosition && firstVisiblePosition != -1 && lastVisiblePosition != -1) {
            // Equal complete positions mean exactly one item is fully visible, or both are -1 when
            // none is, for example when a card is taller than the screen.
            if (firstCompleteVisiblePosition == lastCompleteVisiblePosition) //visible one item
            {
                if (firstCompleteVisiblePosition != -1 && lastCompleteVisiblePosition != -1) {
                    boolean shouldPlay = false;
                    // pause every other card and the previously playing one
                    for(int i = firstVisiblePosition; i <= lastVisiblePosition; i++){
                        // For example, with positions 3 to 5 visible, 4 fully visible and 2
                        // previously playing: cards 3 and 5 pause, 2 pauses, then 4 plays and
                        // becomes the previous position.
                        RecyclerView.ViewHolder holder = recyclerView.findViewHolderForAdapterPosition(i);
                        if(holder instanceof IActivityViewHolder) {
                            if (i == firstCompleteVisiblePosition) {
                                if (PreviousVisiblePosition != firstCompleteVisiblePosition) {
                                    if (PreviousVisiblePosition != -1) {
                                        playPauseVideo(recyclerView, PreviousVisiblePosition, false);
                                    }
                                    shouldPlay = true;
                                }
                            } else {
                                playPauseVideo(recyclerView, i, false);
                            }
                        }
                    }
                    if(shouldPlay){
                        playPauseVideo(recyclerView,firstCompleteVisiblePosition, true);
                        PreviousVisiblePosition = firstCompleteVisiblePosition;
                    }
                } else {
                    // No card is fully visible. A media card at the first visible position takes
                    // over after the last visible position and the previous one are paused.
                    if(recyclerView.findViewHolderForAdapterPosition(firstVisiblePosition) instanceof IActivityViewHolder) {
                        IActivityViewHolder viewHolder = (IActivityViewHolder) recyclerView.findViewHolderForAdapterPosition(firstVisiblePosition);
                        if (viewHolder != null && viewHolder.getActivityItem() != null && ((!TextUtils.isEmpty(viewHolder.getActivityItem().video_id))||viewHolder.getActivityItem().getAttachedMediaType().equals(MediaType.VIDEO) || viewHolder.getActivityItem().getAttachedMediaType().equals(MediaType.AUDIO))) {
                            if (PreviousVisiblePosition != firstVisiblePosition) {
                                playPauseVideo(recyclerView, lastVisiblePosition, false);
                                if (lastVisiblePosition != PreviousVisiblePosition && PreviousVisiblePosition != -1) {
                                    playPauseVideo(recyclerView, PreviousVisiblePosition, false);
                                }
                                playPauseVideo(recyclerView, firstVisiblePosition, true);
                                PreviousVisiblePosition = firstVisiblePosition;
                            }
                        }
                    }
                }
            } else { //visible more than one
                // The first visible row is a card. If it has media it plays; if not, the last
                // visible position plays instead, after the first and previous positions are
                // paused. playPauseVideo ignores positions whose card has no media.
                if(recyclerView.findViewHolderForAdapterPosition(firstVisiblePosition) instanceof IActivityViewHolder) {
                    IActivityViewHolder viewHolder = (IActivityViewHolder) recyclerView.findViewHolderForAdapterPosition(firstVisiblePosition);
                    if (viewHolder != null && viewHolder.getActivityItem() != null && ((!TextUtils.isEmpty(viewHolder.getActivityItem().video_id))||
                            viewHolder.getActivityItem()
                                    .getAttachedMediaType().equals(MediaType.VIDEO)
                            || viewHolder.getActivityItem()
                            .getAttachedMediaType().equals(MediaType.AUDIO))) {
                        if (PreviousVisiblePosition != firstVisiblePosition) {
                            playPauseVideo(recyclerView, lastVisiblePosition, false);
                            if (lastVisiblePosition != PreviousVisiblePosition && PreviousVisiblePosition != -1) {
                                playPauseVideo(recyclerView, PreviousVisiblePosition, false);
                            }
                            playPauseVideo(recyclerView, firstVisiblePosition, true);
                            PreviousVisiblePosition = firstVisiblePosition;
                        }
                    } else {
                        if (PreviousVisiblePosition != lastVisiblePosition) {
                            playPauseVideo(recyclerView, firstVisiblePosition, false);
                            if (firstVisiblePosition != PreviousVisiblePosition && PreviousVisiblePosition != -1) {
                                playPauseVideo(recyclerView, PreviousVisiblePosition, false);
                            }
                            playPauseVideo(recyclerView, lastVisiblePosition, true);
                            PreviousVisiblePosition = lastVisiblePosition;
                        }
                    }
                } else if(recyclerView.findViewHolderForAdapterPosition(lastCompleteVisiblePosition) instanceof IActivityViewHolder) {
                    IActivityViewHolder viewHolder = (IActivityViewHolder) recyclerView.findViewHolderForAdapterPosition(lastCompleteVisiblePosition);
                    if (viewHolder != null && viewHolder.getActivityItem() != null && ((!TextUtils.isEmpty(viewHolder.getActivityItem().video_id))||
                            viewHolder.getActivityItem()
                                    .getAttachedMediaType().equals(MediaType.VIDEO) || viewHolder.getActivityItem()
                            .getAttachedMediaType().equals(MediaType.AUDIO))) {
                        if (PreviousVisiblePosition != lastCompleteVisiblePosition) {
                            playPauseVideo(recyclerView, firstCompleteVisiblePosition, false);
                            if (firstCompleteVisiblePosition != PreviousVisiblePosition && PreviousVisiblePosition != -1) {
                                playPauseVideo(recyclerView, PreviousVisiblePosition, false);
                            }
                            playPauseVideo(recyclerView, lastCompleteVisiblePosition, true);
                            PreviousVisiblePosition = lastCompleteVisiblePosition;
                        }
                    }
                }
            }
        }
        // The remembered card left the visible range, for example previous 2 while 5 to 7 are
        // visible. It is paused and the shared player is stopped, so no off-screen media keeps
        // playing.
        if(PreviousVisiblePosition < firstVisiblePosition || PreviousVisiblePosition > lastVisiblePosition){
            if (PreviousVisiblePosition != -1){
                playPauseVideo(recyclerView, PreviousVisiblePosition, false);
                if(player != null) {
                    player.stop();
                }

            }
            PreviousVisiblePosition = -1;
        }
    }

    /**
     * Plays or pauses the card at position i. A YouTube id takes precedence and drives the card's
     * YouTube view; otherwise attached video or audio uses the shared player. Starts are refused
     * when the wall settings turn off YouTube or user-video autoplay. Pauses are never refused,
     * and audio ignores the video switch.
     */
    private void playPauseVideo(RecyclerView recyclerView, int i, boolean startPlay){
        RecyclerView.ViewHolder holder = recyclerView.findViewHolderForAdapterPosition(i);
        if(holder instanceof IActivityViewHolder) {
            IActivityViewHolder viewHolder = (IActivityViewHolder) holder;
            if (viewHolder.getActivityItem() != null &&
                    !TextUtils.isEmpty(viewHolder.getActivityItem().video_id)) {
                if(startPlay) {
                    // setting from white labels
                    if(activityWallSettings != null && !activityWallSettings.enableYouTubeAutoplay()) {
                        LogCat.i(TAG, "not autoplaying YouTube vid due to WL settings");
                        return;
                    }
                }
                View view = recyclerView.findViewHolderForAdapterPosition(i).itemView;
                if (view != null) {
                    YouTubePlayerView playerView = view.findViewById(R.id.youtube_player_list);
                    if (playerView != null){
                        if (startPlay) {
                            ((IActivityViewHolder) recyclerView.findViewHolderForAdapterPosition(i)).playYouTubeVideo(((IActivityViewHolder) recyclerView.findViewHolderForAdapterPosition(i)).getActivityItem());
                        } else {
                            ((IActivityViewHolder) recyclerView.findViewHolderForAdapterPosition(i)).pauseYouTubeVideo(((IActivityViewHolder) recyclerView.findViewHolderForAdapterPosition(i)).getActivityItem());
                        }
                    }
                }
            } else if(viewHolder.getActivityItem() != null &&
                    (viewHolder.getActivityItem().getAttachedMediaType().equals(MediaType.VIDEO) ||
                            viewHolder.getActivityItem().getAttachedMediaType().equals(MediaType.AUDIO))){
                    if(viewHolder.getActivityItem().getAttachedMediaType().equals(MediaType.VIDEO) && startPlay){
                        if(activityWallSettings != null && !activityWallSettings.enableUserVideoAutoplay()) {
                            LogCat.i(TAG, "not autoplaying user vid due to WL settings");
                            return;
                        }
                    }
                    // The player is built only once, so only the holder that triggered its
                    // creation receives it through setPlayer here.
                    if(player == null) {
                        @DefaultRenderersFactory.ExtensionRendererMode int extensionRendererMode =
                                DefaultRenderersFactory.EXTENSION_RENDERER_MODE_PREFER;
                        DefaultRenderersFactory renderersFactory =
                                new DefaultRenderersFactory(getContext())
                                        .setExtensionRendererMode(extensionRendererMode);
                        AdaptiveTrackSelection.Factory videoTrackSelectionFactory =
                                new AdaptiveTrackSelection.Factory();
                        DefaultTrackSelector trackSelector =
                                new DefaultTrackSelector(getContext(), videoTrackSelectionFactory);
                        DefaultTrackSelector.ParametersBuilder parametersBuilder = new DefaultTrackSelector.ParametersBuilder(getContext());
                        // The track selector parameters are applied only from API level 16 upward.
                        if (Util.SDK_INT >= 16) {
                            trackSelector.setParameters(parametersBuilder.build());
                        }

                        SimpleExoPlayer.Builder builder = new SimpleExoPlayer.Builder(getContext(), renderersFactory);
                        builder.setTrackSelector(trackSelector);
                        player = builder.build();
                        // Repeat-one loops the current media, and playWhenReady true starts
                        // playback as soon as media is prepared.
                        player.setRepeatMode(Player.REPEAT_MODE_ONE);
                        player.setPlayWhenReady(true);
                        viewHolder.setPlayer(new AtomicReference<>(player));
                    }
                    if(startPlay) {
                        viewHolder.playVideoAudio(viewHolder.getActivityItem());
                    } else {
                        viewHolder.pauseVideoAudio();
                    }
            }  else{
                Log.e("ImageView", i+"");
            }
        }
    }

    /**
     * True when the home items include a widget entry. It decides whether the widget is loaded and
     * the refresh timer started.
     */
    private boolean isWidget = false;
    private RecyclerView.ItemDecoration homeSpaceDecoration;
    private RecyclerView.OnScrollListener refreshToggleScrollListener;
    private RecyclerView.OnScrollListener idleScrollListener;
    private WidgetLayout widgetLayout;
    private AdsLayout adsLayout;

    /**
     * Returns a copy, so callers cannot change the stored map, while setMapTasksCount keeps the
     * reference it is given.
     */
    public Map<Long, Integer> getMapTasksCount() {
        return new HashMap<>(mapTasksCount);
    }
    @Override
    public void setMapTasksCount(Map<Long, Integer> mapTasksCount) {
        this.mapTasksCount = mapTasksCount;
    }

    /**
     * Width is the screen width divided by size, and height is a fixed 130 dp. For example, a 1080
     * px screen with size 3 at density 2 gives 360 x 260 px.
     */
    @Override public void showSelfieImage(String urlImage, ImageView viewById, float heightImage, int size) {
        String urlImg = urlImage;
        int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 130, getResources().getDisplayMetrics());
        AWSUtils.displayImageWithSize(HomeActivity.this, viewById, urlImg, (UIUtils.getScreenWidth(getApplicationContext())/ size), height);
    }

    @Override public void onSelfieClicked(int position, String id) {
        Navigator.openSelfieContestActivity(this, position, id);
    }

    /**
     * The local fast-vote update runs before the presenter call, so the count changes before the
     * server answers.
     */
    @Override public void vote(String id, int fastVoteCount, SelfieContestPhoto selfiePhoto) {
        upDateFastVoteHome(id, selfiePhoto, fastVoteCount);
        homePresenter.vote(id,selfiePhoto);
    }

    @Override public void unVote(String id, int fastVoteCount, SelfieContestPhoto selfiePhoto) {
        upDateFastVoteHome(id, selfiePhoto, fastVoteCount);
        homePresenter.unVote(id,selfiePhoto);
    }

    private void upDateFastVoteHome(String id, SelfieContestPhoto selfiePhoto, int fastVoteCount) {
    }

    private void upDateSelfieContestHome(String id, Selfie selfie) {
    }

    @Override public void goToChannels(final String linkTo, final String channelTitle, final String postId) {
        Navigator.openChannelDetail(this, linkTo, channelTitle, postId);
    }

    @Override public void showUnPublished() {
        DialogFactory
                .createDialogUnPublished(this, getString(R.string.error_notification_goto_post));
    }

    @Override public void goToTrainning(final String linkTo, final String trainningName, final String channelTitle, final String postId) {
        Navigator.openTrainingPostDetail(this, linkTo, trainningName, channelTitle, postId);
    }

    /**
     * Replaces the ownership filters, empties the wall at once with onDataReady(false) and reloads
     * the first page.
     */
    @Override public void onFilterSelected(List<Ownership> ownershipList) {
        selectActivityFilters.clear();
        selectActivityFilters.addAll(ownershipList);
        // clear current wall items immediately
        homeAdapter.setDataSource(new ArrayList<>());
        endlessRecyclerViewAdapter.onDataReady(false);
        homePresenter.loadActivities(true, selecttagIdsPost, tagOperatorPost, selectActivityFilters, getAllFilterSearchCategoryIds());
    }

    /**
     * Sets the tag filter and its operator to null and reloads; the ownership and category filters
     * stay as they are.
     */
    @Override
    public void resetRecognitionWallFilter() {
        selecttagIdsPost = null;
        tagOperatorPost = null;
        homePresenter.loadActivities(true, selecttagIdsPost, tagOperatorPost, selectActivityFilters, getAllFilterSearchCategoryIds());
    }

    @Override
    public void reportActivity(ActivityItem activityItem) {
        homePresenter.reportActivity(activityItem);
    }

    /**
     * Removes the reported card, which also reloads the wall, before showing the success dialog.
     * Only the dialog's report button acts, by dismissing it.
     */
    @Override
    public void showFlagContentSuccess(ActivityItem item) {
        removeCardFromTheWall(item.activityId);
        DialogFactory.createReportContentSuccessDialog(getContext(), new FlagContentListener() {
            @Override
            public void onReportButtonListener(DialogInterface dialog) {
                dialog.dismiss();
            }

            @Override
            public void onCancelButtonListener(DialogInterface dialog) {
                // nothing
            }

            @Override
            public void onDeleteButtonListener(DialogInterface dialog) {
                // nothing
            }

            @Override
            public void onSaveImageToLocal(DialogInterface dialogInterface) {

            }
        }).show();
    }

    /**
     * Returns the same fixed settings on every call.
     */
    @Override
    public LiveStreamContentSettings getLiveStreamContentSettings() {
        return new LiveStreamContentSettings(true, null, false);
    }

    @Override
    public void dismissAction() {

    }
}
