package com.belredex.allysian.ui.user.profile;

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
import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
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
import com.altazo.sdk.responses.AltazoResponse;
import com.altazo.sdk.responses.RankPersonalFullResponse;
import com.altazo.sdk.responses.RankResponse;
import com.belredex.allysian.R;
import com.belredex.allysian.SkylabApplication;
import com.belredex.allysian.altazo.AltazoManager;
import com.belredex.allysian.altazo.ShareHelp;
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
import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;
import com.squareup.picasso.Picasso;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import javax.inject.Inject;
import jp.wasabeef.picasso.transformations.BlurTransformation;
import permissions.dispatcher.NeedsPermission;
import rx.android.schedulers.AndroidSchedulers;

/**
 * The ButterKnife binding of the activity: its views and listeners from the layout; unbind releases them.
 */
public class ProfileActivity_ViewBinding implements Unbinder {
  private ProfileActivity target;
  private View btnFollowView;
  private View btnUnblockView;
  private View tvFriendsView;
  private View tvFollowerView;
  private View tvConfirmedFollowersView;
  private View tvFollowingView;
  private View userDetailsEditView;
  private View userDetailsAvatarBackgroundView;
  private View userDetailsBackView;
  private View llFriendMenuView;
  private View llMessageView;
  private View llBlockUserView;
  private View llFanMenuView;
  private View llFanMessageView;

  @UiThread
  public ProfileActivity_ViewBinding(ProfileActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProfileActivity_ViewBinding(final ProfileActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btnFollow, "field 'btnFollow' and method 'onFollowClick'");
    target.btnFollow = Utils.castView(view, R.id.btnFollow, "field 'btnFollow'", AppCompatButton.class);
    btnFollowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFollowClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnUnblock, "field 'btnUnblock' and method 'onUnblockClick'");
    target.btnUnblock = Utils.castView(view, R.id.btnUnblock, "field 'btnUnblock'", AppCompatButton.class);
    btnUnblockView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUnblockClick();
      }
    });
    target.ivMessage = Utils.findRequiredViewAsType(source, R.id.ivMessage, "field 'ivMessage'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tvFriends, "field 'tvFriends' and method 'onFriendCountClick'");
    target.tvFriends = Utils.castView(view, R.id.tvFriends, "field 'tvFriends'", AppCompatTextView.class);
    tvFriendsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFriendCountClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvFollower, "field 'tvFollower' and method 'onFollowersCountClick'");
    target.tvFollower = Utils.castView(view, R.id.tvFollower, "field 'tvFollower'", AppCompatTextView.class);
    tvFollowerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFollowersCountClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvConfirmedFollowers, "field 'tvConfirmedFollowers' and method 'onConfirmedFollowersCountClick'");
    target.tvConfirmedFollowers = Utils.castView(view, R.id.tvConfirmedFollowers, "field 'tvConfirmedFollowers'", AppCompatTextView.class);
    tvConfirmedFollowersView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onConfirmedFollowersCountClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvFollowing, "field 'tvFollowing' and method 'onFollowingCountClick'");
    target.tvFollowing = Utils.castView(view, R.id.tvFollowing, "field 'tvFollowing'", AppCompatTextView.class);
    tvFollowingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFollowingCountClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.user_details_edit, "field 'txtEdit' and method 'onClickEdit'");
    target.txtEdit = Utils.castView(view, R.id.user_details_edit, "field 'txtEdit'", ImageView.class);
    userDetailsEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEdit();
      }
    });
    target.rvProfile = Utils.findRequiredViewAsType(source, R.id.rvProfile, "field 'rvProfile'", ScrollFeedbackRecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.user_details_avatar_background, "field 'ivBackground' and method 'onImageCoverClick'");
    target.ivBackground = Utils.castView(view, R.id.user_details_avatar_background, "field 'ivBackground'", ImageView.class);
    userDetailsAvatarBackgroundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onImageCoverClick();
      }
    });
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.user_details_avatar, "field 'ivAvatar'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.user_details_back, "field 'ivBackArrow' and method 'onClickArrow'");
    target.ivBackArrow = Utils.castView(view, R.id.user_details_back, "field 'ivBackArrow'", ImageView.class);
    userDetailsBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickArrow();
      }
    });
    target.txtName = Utils.findRequiredViewAsType(source, R.id.user_details_name, "field 'txtName'", TextView.class);
    target.summaryTextView = Utils.findRequiredViewAsType(source, R.id.user_details_summary, "field 'summaryTextView'", TextView.class);
    target.ivFriendMenu = Utils.findRequiredViewAsType(source, R.id.ivFriendMenu, "field 'ivFriendMenu'", ImageView.class);
    target.ivFanMenu = Utils.findRequiredViewAsType(source, R.id.ivFanMenu, "field 'ivFanMenu'", ImageView.class);
    target.txtLocation = Utils.findRequiredViewAsType(source, R.id.user_details_location, "field 'txtLocation'", TextView.class);
    target.friendsCount = Utils.findRequiredViewAsType(source, R.id.friendsCount, "field 'friendsCount'", AppCompatTextView.class);
    target.followersCount = Utils.findRequiredViewAsType(source, R.id.followersCount, "field 'followersCount'", AppCompatTextView.class);
    target.confirmedFollowersCount = Utils.findRequiredViewAsType(source, R.id.confirmedFollowersCount, "field 'confirmedFollowersCount'", AppCompatTextView.class);
    target.followingCount = Utils.findRequiredViewAsType(source, R.id.followingCount, "field 'followingCount'", AppCompatTextView.class);
    target.ivBlockUser = Utils.findRequiredViewAsType(source, R.id.ivBlockUser, "field 'ivBlockUser'", ImageView.class);
    target.ivBlocked = Utils.findRequiredViewAsType(source, R.id.ivBlocked, "field 'ivBlocked'", ImageView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.profile_progressbar, "field 'progressBar'", ProgressBar.class);
    target.pointsCount = Utils.findRequiredViewAsType(source, R.id.pointsCount, "field 'pointsCount'", AppCompatTextView.class);
    target.nameToolbarTextView = Utils.findRequiredViewAsType(source, R.id.profile_activity_toolbar_name_text_view, "field 'nameToolbarTextView'", TextView.class);
    target.flProfileAvatar = Utils.findRequiredViewAsType(source, R.id.flProfileAvatar, "field 'flProfileAvatar'", FrameLayout.class);
    target.flProfileContent = Utils.findRequiredViewAsType(source, R.id.flProfileContent, "field 'flProfileContent'", FrameLayout.class);
    target.app_bar_layout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'app_bar_layout'", AppBarLayout.class);
    target.collapsing_toolbar_layout = Utils.findRequiredViewAsType(source, R.id.collapsing_toolbar_layout, "field 'collapsing_toolbar_layout'", CollapsingToolbarLayout.class);
    target.top_toolbar = Utils.findRequiredViewAsType(source, R.id.top_toolbar, "field 'top_toolbar'", RelativeLayout.class);
    target.llPoints = Utils.findRequiredViewAsType(source, R.id.llPoints, "field 'llPoints'", LinearLayout.class);
    target.llFollowing = Utils.findRequiredViewAsType(source, R.id.llFollowing, "field 'llFollowing'", LinearLayout.class);
    target.llFriendsCount = Utils.findRequiredViewAsType(source, R.id.llFriendsCount, "field 'llFriendsCount'", LinearLayout.class);
    target.llFollowers = Utils.findRequiredViewAsType(source, R.id.llFollowers, "field 'llFollowers'", LinearLayout.class);
    target.llConfirmedFollowers = Utils.findRequiredViewAsType(source, R.id.llConfirmedFollowers, "field 'llConfirmedFollowers'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.llFriendMenu, "field 'llFriendMenu' and method 'onFriendClick'");
    target.llFriendMenu = Utils.castView(view, R.id.llFriendMenu, "field 'llFriendMenu'", LinearLayout.class);
    llFriendMenuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFriendClick();
      }
    });
    target.viewFrCount = Utils.findRequiredViewAsType(source, R.id.viewFrCount, "field 'viewFrCount'", View.class);
    target.viewFollowingCount = Utils.findRequiredViewAsType(source, R.id.viewFollowingCount, "field 'viewFollowingCount'", View.class);
    target.viewFollowerCount = Utils.findRequiredViewAsType(source, R.id.viewFollowerCount, "field 'viewFollowerCount'", View.class);
    target.viewConfirmedFollowerCount = Utils.findRequiredViewAsType(source, R.id.viewConfirmedFollowerCount, "field 'viewConfirmedFollowerCount'", View.class);
    target.viewFriend = Utils.findRequiredViewAsType(source, R.id.viewFriend, "field 'viewFriend'", View.class);
    target.viewPoints = Utils.findRequiredViewAsType(source, R.id.viewPoints, "field 'viewPoints'", View.class);
    target.tvFriendLabel = Utils.findRequiredViewAsType(source, R.id.tvFriendLabel, "field 'tvFriendLabel'", AppCompatTextView.class);
    target.llVerifiedUserLayout = Utils.findRequiredViewAsType(source, R.id.llVerifiedUserLayout, "field 'llVerifiedUserLayout'", VerifiedUserLayout.class);
    view = Utils.findRequiredView(source, R.id.llMessage, "field 'llMessage' and method 'onChatClick'");
    target.llMessage = Utils.castView(view, R.id.llMessage, "field 'llMessage'", LinearLayout.class);
    llMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChatClick();
      }
    });
    target.viewMessage = Utils.findRequiredViewAsType(source, R.id.viewMessage, "field 'viewMessage'", View.class);
    view = Utils.findRequiredView(source, R.id.llBlockUser, "field 'llBlockUser' and method 'onBlockClick'");
    target.llBlockUser = Utils.castView(view, R.id.llBlockUser, "field 'llBlockUser'", LinearLayout.class);
    llBlockUserView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBlockClick();
      }
    });
    target.viewBlock = Utils.findRequiredViewAsType(source, R.id.viewBlock, "field 'viewBlock'", View.class);
    view = Utils.findRequiredView(source, R.id.llFanMenu, "field 'llFanMenu' and method 'onFanClick'");
    target.llFanMenu = Utils.castView(view, R.id.llFanMenu, "field 'llFanMenu'", LinearLayout.class);
    llFanMenuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFanClick();
      }
    });
    target.tvFanLabel = Utils.findRequiredViewAsType(source, R.id.tvFanLabel, "field 'tvFanLabel'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.llFanMessage, "field 'llFanMessage' and method 'onChatClick'");
    target.llFanMessage = Utils.castView(view, R.id.llFanMessage, "field 'llFanMessage'", LinearLayout.class);
    llFanMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChatClick();
      }
    });
    target.viewFan = Utils.findRequiredViewAsType(source, R.id.viewFan, "field 'viewFan'", View.class);
    target.viewFanMessage = Utils.findRequiredViewAsType(source, R.id.viewFanMessage, "field 'viewFanMessage'", View.class);
    target.llNavigationMenu = Utils.findRequiredViewAsType(source, R.id.llNavigationMenu, "field 'llNavigationMenu'", LinearLayout.class);
    target.txtCurrentStreakTitle = Utils.findRequiredViewAsType(source, R.id.txtCurrentStreak, "field 'txtCurrentStreakTitle'", AppCompatTextView.class);
    target.txtCurrentStreakDays = Utils.findRequiredViewAsType(source, R.id.txtCurrentStreakDays, "field 'txtCurrentStreakDays'", AppCompatTextView.class);
    target.txtCurrentStreakUnits = Utils.findRequiredViewAsType(source, R.id.txtCurrentStreakUnits, "field 'txtCurrentStreakUnits'", AppCompatTextView.class);
    target.txtBestStreakTitle = Utils.findRequiredViewAsType(source, R.id.txtBestStreak, "field 'txtBestStreakTitle'", AppCompatTextView.class);
    target.txtBestStreakDays = Utils.findRequiredViewAsType(source, R.id.txtBestStreakDays, "field 'txtBestStreakDays'", AppCompatTextView.class);
    target.txtBestStreakUnits = Utils.findRequiredViewAsType(source, R.id.txtBestStreakUnits, "field 'txtBestStreakUnits'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProfileActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnFollow = null;
    target.btnUnblock = null;
    target.ivMessage = null;
    target.tvFriends = null;
    target.tvFollower = null;
    target.tvConfirmedFollowers = null;
    target.tvFollowing = null;
    target.txtEdit = null;
    target.rvProfile = null;
    target.refreshLayout = null;
    target.ivBackground = null;
    target.ivAvatar = null;
    target.ivBackArrow = null;
    target.txtName = null;
    target.summaryTextView = null;
    target.ivFriendMenu = null;
    target.ivFanMenu = null;
    target.txtLocation = null;
    target.friendsCount = null;
    target.followersCount = null;
    target.confirmedFollowersCount = null;
    target.followingCount = null;
    target.ivBlockUser = null;
    target.ivBlocked = null;
    target.progressBar = null;
    target.pointsCount = null;
    target.nameToolbarTextView = null;
    target.flProfileAvatar = null;
    target.flProfileContent = null;
    target.app_bar_layout = null;
    target.collapsing_toolbar_layout = null;
    target.top_toolbar = null;
    target.llPoints = null;
    target.llFollowing = null;
    target.llFriendsCount = null;
    target.llFollowers = null;
    target.llConfirmedFollowers = null;
    target.llFriendMenu = null;
    target.viewFrCount = null;
    target.viewFollowingCount = null;
    target.viewFollowerCount = null;
    target.viewConfirmedFollowerCount = null;
    target.viewFriend = null;
    target.viewPoints = null;
    target.tvFriendLabel = null;
    target.llVerifiedUserLayout = null;
    target.llMessage = null;
    target.viewMessage = null;
    target.llBlockUser = null;
    target.viewBlock = null;
    target.llFanMenu = null;
    target.tvFanLabel = null;
    target.llFanMessage = null;
    target.viewFan = null;
    target.viewFanMessage = null;
    target.llNavigationMenu = null;
    target.txtCurrentStreakTitle = null;
    target.txtCurrentStreakDays = null;
    target.txtCurrentStreakUnits = null;
    target.txtBestStreakTitle = null;
    target.txtBestStreakDays = null;
    target.txtBestStreakUnits = null;

    btnFollowView.setOnClickListener(null);
    btnFollowView = null;
    btnUnblockView.setOnClickListener(null);
    btnUnblockView = null;
    tvFriendsView.setOnClickListener(null);
    tvFriendsView = null;
    tvFollowerView.setOnClickListener(null);
    tvFollowerView = null;
    tvConfirmedFollowersView.setOnClickListener(null);
    tvConfirmedFollowersView = null;
    tvFollowingView.setOnClickListener(null);
    tvFollowingView = null;
    userDetailsEditView.setOnClickListener(null);
    userDetailsEditView = null;
    userDetailsAvatarBackgroundView.setOnClickListener(null);
    userDetailsAvatarBackgroundView = null;
    userDetailsBackView.setOnClickListener(null);
    userDetailsBackView = null;
    llFriendMenuView.setOnClickListener(null);
    llFriendMenuView = null;
    llMessageView.setOnClickListener(null);
    llMessageView = null;
    llBlockUserView.setOnClickListener(null);
    llBlockUserView = null;
    llFanMenuView.setOnClickListener(null);
    llFanMenuView = null;
    llFanMessageView.setOnClickListener(null);
    llFanMessageView = null;
  }
}
