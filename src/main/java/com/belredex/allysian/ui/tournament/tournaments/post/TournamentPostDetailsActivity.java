/*
 * Shows one tournament post: a cover area that plays a YouTube clip, an ExoPlayer video or audio
 * track, or a still image for the current round, a countdown, two action buttons whose labels
 * depend on the round, the post's ordered content blocks, and up to three of the newest comments.
 * Loading goes through TournamentPostDetailPresenter: onStart, pull-to-refresh and comment changes
 * ask it for the post, and it calls back showPostDetail, which stores the post and rebuilds the
 * screen with setup and then setPostDataList. Likes, reports, comment deletion and open status
 * also go through the presenter and come back through the View callbacks. Progress is marked on
 * content entries in memory and sent once every entry is complete, and a handler runnable
 * refreshes the countdown each second until onDestroy removes it.
 */
package com.belredex.allysian.ui.tournament.tournaments.post;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.QuoteSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.daimajia.swipe.SwipeLayout;
import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;
import com.google.android.material.appbar.AppBarLayout;
import com.belredex.allysian.Constants;
import com.belredex.allysian.Dependencies;
import com.belredex.allysian.R;
import com.belredex.allysian.SkylabApplication;
import com.belredex.allysian.data.api.ServerAPI;
import com.belredex.allysian.data.api.models.CreateActivityRequest;
import com.belredex.allysian.data.api.models.PostCompleteContentRequest;
import com.belredex.allysian.data.api.models.TaskTypeResponse;
import com.belredex.allysian.data.database.user.UserDBEntity;
import com.belredex.allysian.data.entities.Category;
import com.belredex.allysian.data.entities.ContentRequest;
import com.belredex.allysian.data.entities.LinkTo;
import com.belredex.allysian.data.entities.PostDetail;
import com.belredex.allysian.data.enums.PostContentType;
import com.belredex.allysian.data.repository.ChannelDataRepository;
import com.belredex.allysian.data.repository.TaskDataRepository;
import com.belredex.allysian.data.repository.WhiteLabelDataRepository;
import com.belredex.allysian.domain.base.UIThread;
import com.belredex.allysian.domain.base.executor.JobExecutor;
import com.belredex.allysian.domain.base.interactor.DefaultSubscriber;
import com.belredex.allysian.domain.interactor.wl_settings.GetBrandingColor;
import com.belredex.allysian.domain.repository.WhiteLabelRepository;
import com.belredex.allysian.event_bus.models.DeleteCommentEvent;
import com.belredex.allysian.event_bus.models.EditCommentEvent;
import com.belredex.allysian.event_bus.models.EventAudioPlayerUpdateButton;
import com.belredex.allysian.event_bus.socket.listener.PostDetailListener;
import com.belredex.allysian.implementations.TextViewHighlightsClickLinkListener;
import com.belredex.allysian.live_stream.ytPlayer.JLog;
import com.belredex.allysian.live_stream.ytPlayer.YoutubePlayerView;
import com.belredex.allysian.live_stream.ytPlayer.model.PlaybackQuality;
import com.belredex.allysian.live_stream.ytPlayer.model.YTParams;
import com.belredex.allysian.altazo.ShareHelp;
import com.belredex.allysian.altazo.AltazoManager;
import com.belredex.allysian.altazo.AltazoProxy;
import com.belredex.allysian.ui.base.BaseActivity;
import com.belredex.allysian.ui.base.BasePostActivity;
import com.belredex.allysian.ui.common.ImageViewerActivity;
import com.belredex.allysian.ui.common.quiz.QuizHelper;
import com.belredex.allysian.ui.createpost.CreatePostActivity;
import com.belredex.allysian.ui.dialog.DialogFactory;
import com.belredex.allysian.ui.layout.verified_user.VerifiedUserLayout;
import com.belredex.allysian.ui.main.IDoubleTapMainTabIcon;
import com.belredex.allysian.ui.main.LinkActionHandler;
import com.belredex.allysian.ui.main.LinkActionHandlerImpl;
import com.belredex.allysian.ui.pdf.PDFHelper;
import com.belredex.allysian.ui.post.IMissionWidgetMetadataGenerator;
import com.belredex.allysian.ui.post.IMissionWidgetViewGenerator;
import com.belredex.allysian.ui.post.MissionWidgetLayoutContract;
import com.belredex.allysian.ui.post.TestMissionWidgetMetadataGenerator;
import com.belredex.allysian.ui.training.post.ScrollPositionObserver;
import com.belredex.allysian.ui.white_label.WhiteLabelSettingActivity;
import com.belredex.allysian.utils.AWSUtils;
import com.belredex.allysian.utils.DataMapper;
import com.belredex.allysian.utils.DateUtils;
import com.belredex.allysian.utils.NavigationDLHelper;
import com.belredex.allysian.utils.Navigator;
import com.belredex.allysian.utils.StringUtil;
import com.belredex.allysian.utils.UIUtils;
import com.belredex.allysian.utils.imagepicker.utils.FileCache;
import com.belredex.allysian.utils.listener.FlagContentListener;
import com.belredex.allysian.utils.listener.GlideListener;
import com.belredex.allysian.utils.listener.ListenerDeleteContent;
import com.altazo.common.data.model.chat.AtMentionsVerificationContainer;
import com.altazo.common.help.AppHelp;
import com.altazo.common.help.BundleHelp;
import com.altazo.common.help.GlideHelp;
import com.altazo.common.help.TextHelp;
import com.altazo.common.help.ToastHelp;
import com.altazo.common.help.WidgetHelp;
import com.altazo.responses.ChatNoteMetaData;
import com.altazo.responses.MissionWidgetMetadata;
import com.altazo.responses.TournamentStageResponse;
import com.altazo.sdk.api.AltazoApiCall;
import com.altazo.sdk.enums.MediaType;
import com.altazo.sdk.enums.RoundType;
import com.altazo.sdk.responses.AchievementTierResponse;
import com.altazo.sdk.responses.GameResponse;
import com.altazo.sdk.responses.PackResponse;

import io.branch.indexing.BranchUniversalObject;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.android.schedulers.AndroidSchedulers;

import timber.log.Timber;

import ul.media.audio.AudioHelper;
import ul.media.audio.AudioModel;
import ul.media.button.ButtonHelper;
import ul.media.html.HtmlTagHelper;
import ul.media.text.CustomQuoteSpan;
import ul.media.text.TextHelper;
import ul.media.video.VideoHelper;
import ul.media.youtube.YoutubeHelper;

/**
 * Acts as the presenter's view, the delete-dialog listener, the click target for image blocks, the
 * refresh listener and the ExoPlayer listener for the cover player. Most callbacks read the shared
 * post field, so they do nothing useful, or fail, before the first showPostDetail has stored a
 * post.
 */
public class TournamentPostDetailsActivity extends BasePostActivity implements
        TournamentPostDetailPresenter.View,
        ListenerDeleteContent,
        View.OnClickListener,
        SwipeRefreshLayout.OnRefreshListener,
        Player.Listener, IDoubleTapMainTabIcon {
    /**
     * Intent extra keys read in onCreate. The post and tournament ids arrive as strings and are
     * later parsed as numbers, so they must hold digits only.
     */
    public static final String EXTRA_POST_ID = "post_id";
    public static final String EXTRA_TOURNAMENT_ID = "tournament_id";
    public static final String EXTRA_TITLE = "title";
    public static final String EXTRA_HOME = "home";
    /**
     * Request codes checked in onActivityResult. COMMENT_REQUEST reopens the comments screen,
     * SHARE_REQUEST records a share, and EDIT_COMMENT_REQUEST is passed when opening the comment
     * editor.
     */
    public static final int COMMENT_REQUEST = 1;
    private static final int SHARE_REQUEST = 2;
    public static final int EDIT_COMMENT_REQUEST = 3;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout refreshLayout;
    @BindView(R.id.app_bar_layout)
    AppBarLayout appBarLayout;
    /**
     * Injected in onCreate through the post component. Both generators are used only when a
     * mission content block is rendered.
     */
    @Inject
    IMissionWidgetMetadataGenerator missionWidgetMetadataGenerator;
    @Inject
    IMissionWidgetViewGenerator missionWidgetViewGenerator;
    private LinkActionHandler actionHandler;
    /**
     * Holds every content view added to addView in setPostDataList and generateMissionWidget. It
     * is cleared or replaced before each rebuild, so it mirrors the current post only.
     */
    private ArrayList<View> viewList = new ArrayList<>();
    private TournamentPostDetailPresenter tournamentPostDetailPresenter;
    private PostDetail post;
    private UserDBEntity user;
    private boolean isCardActivity = false;
    private AudioHelper audioHelper;
    /**
     * Cycles through the YouTube API key array as video blocks are built. It is reset to 0 at the
     * start of each content rebuild.
     */
    private int youtubeAPIIndex;
    private boolean playerStatus;
    private SimpleExoPlayer player;
    private BranchUniversalObject branchUniversalObject;
    private ScrollPositionObserver scrollPositionObserver;

    private String mAudioPath;

    /**
     * Post and tournament ids kept as strings from the intent. They are parsed to numbers each
     * time the post is reloaded and passed as strings to comment and navigation calls.
     */
    private String mPostId;
    private String mChannelId;
    private String mChannelTitle;
    private boolean home;

    /**
     * Guards set while a like or unlike request is in flight. They make extra taps do nothing
     * until showRecommendSuccess or showRecommendFail clears the matching flag.
     */
    private boolean isLikeProcess;
    private boolean isUnlikeProcess;

    @BindView(R.id.vidPreview)
    PlayerView vidPreview;

    @BindView(R.id.progressBar)
    ProgressBar vidProgressBar;

    @BindView(R.id.ivBtnViewAllComments)
    ImageView imgComment;
    @BindView(R.id.tvLikeCount)
    AppCompatTextView tvLikedCount;
    @BindView(R.id.rel_bg)
    RelativeLayout rel_bg;
    @BindView(R.id.layoutCommentsContainer)
    LinearLayout layoutCommentsContainer;
    @BindView(R.id.tvNoComments)
    TextView tvNoComments;
    @BindView(R.id.btnSeePreviousComments)
    Button btnSeePreviousComments;
    @BindView(R.id.btnAddComment)
    Button btnAddComment;
    @BindView(R.id.tvCommentCount)
    TextView tvCommentCount;
    @BindView(R.id.imgAvatar)
    ImageView imgAvatar;
    @BindView(R.id.mainContainer)
    LinearLayout rootContainer;
    @BindView(R.id.vidMute)
    ImageButton vidMute;
    @BindView(R.id.layoutImage)
    FrameLayout layoutImage;
    @BindView(R.id.layoutImageAndAuthorAvatar)
    FrameLayout layoutImageAndAuthorAvatar;
    @BindView(R.id.imgCover)
    ImageView imgCover;
    @BindView(R.id.btnLike)
    ImageButton btnLike;
    @BindView(R.id.btnViewAllComments)
    ImageButton btnViewAllComments;
    @BindView(R.id.btnShare)
    ImageButton btnShare;
    @BindView(R.id.btnBack)
    ImageButton btnBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvImageTitle)
    TextView tvImageTitle;
    @BindView(R.id.tvSummary)
    TextView tvSummary;
    @BindView(R.id.tvLikedNumber)
    TextView tvLikedNumber;
    @BindView(R.id.tvCommentNumber)
    TextView tvCommentNumber;
    @BindView(R.id.tvSharedNumber)
    TextView tvSharedNumber;
    @BindView(R.id.addView)
    LinearLayout addView;
    @BindView(R.id.txtLeftBtnTop)
    AppCompatTextView txtLeftBtnTop;
    @BindView(R.id.txtRightBtnTop)
    AppCompatTextView txtRightBtnTop;
    @BindView(R.id.txtLeftBtnBottom)
    AppCompatTextView txtLeftBtnBottom;
    @BindView(R.id.txtRightBtnBottom)
    AppCompatTextView txtRightBtnBottom;
    @BindView(R.id.tvDaysText)
    AppCompatTextView tvDaysText;
    @BindView(R.id.tvHourText)
    AppCompatTextView tvHourText;
    @BindView(R.id.tvMinuteText)
    AppCompatTextView tvMinuteText;
    @BindView(R.id.tvSecondText)
    AppCompatTextView tvSecondText;
    @BindView(R.id.tvDaysCount)
    AppCompatTextView tvDaysCount;
    @BindView(R.id.tvHourCount)
    AppCompatTextView tvHourCount;
    @BindView(R.id.tvMinuteCount)
    AppCompatTextView tvMinuteCount;
    @BindView(R.id.tvSecondCount)
    AppCompatTextView tvSecondCount;
    @BindView(R.id.llTimerDays)
    LinearLayout llTimerDays;
    @BindView(R.id.llTimerHour)
    LinearLayout llTimerHour;
    @BindView(R.id.llTimerMin)
    LinearLayout llTimerMin;
    @BindView(R.id.llTimerSec)
    LinearLayout llTimerSec;
    @BindView(R.id.llTimer)
    LinearLayout llTimer;
    @BindView(R.id.llLike)
    LinearLayout llLike;
    @BindView(R.id.pb_chanel_post_details)
    ProgressBar progressBar;
    @BindView(R.id.rel_youtube_parent)
    RelativeLayout rel_youtube_parent;
    @BindView(R.id.youtube_player_list)
    YoutubePlayerView youtube_player_list;
    @BindView(R.id.ivMinMax)
    ImageView youtubeMinMax;
    @BindView(R.id.ivMuteUnmute)
    ImageView youtubeMuteUnmute;
    @BindView(R.id.ivBackgroundCover)
    ImageView ivActionCover;
    @BindView(R.id.ivBtnShare)
    ImageView ivSend;
    @BindView(R.id.ivBtnLike)
    ImageView imgLike;
    @BindView(R.id.tvAuthorName)
    TextView tvAuthorName;
    @BindView(R.id.tvDate)
    TextView tvDate;
    @BindView(R.id.imgAuthor)
    ImageView imgAuthor;
    @BindView(R.id.scrollMain)
    NestedScrollView scrollView;
    /**
     * Content blocks of the loaded post, sorted by their order field in setPostDataList. The CTA
     * listener and quiz callback search this list by id.
     */
    private List<PostDetail.Content> contentList;
    /**
     * All visible comments, with the ones flagged by the current user removed and the rest sorted
     * newest first. mAddedComments is only cleared on reload, and nextIndex marks how far into
     * mAllComments the comment views have been built.
     */
    private List<PostDetail.Comment> mAllComments;
    private List<PostDetail.Comment> mAddedComments;
    private int nextIndex = 0;

    /**
     * Default accent color used until getWhiteLabelColor delivers the branding color. Views built
     * before that delivery keep the default.
     */
    private String whiteLabelColor = "#4a90e2";

    /**
     * Set when a result for request code 99 or 100 comes back, so that the next onStart skips one
     * reload and the playback position is kept. onStart clears it after checking.
     */
    private boolean returnedFromFullScreen = false;
    /**
     * Media type of the cover last passed to playVideoAudio. onIsPlayingChanged reads it to decide
     * whether the cover image becomes the player's artwork.
     */
    private MediaType coverAttachedMediaType = MediaType.NULL;

    /**
     * Each run redraws the countdown and then schedules itself again one second later, so once
     * started by postUpdateTimeRunnable it keeps ticking until removeUpdateTimeRunnable cancels
     * it.
     */
    private Runnable updateTimeRunnable = () -> {
        updateTime();
        postUpdateTimeRunnable(TimeUnit.SECONDS.toMillis(1));
    };

    /**
     * Wraps the drawable for compat tinting and applies the color with SRC_IN, so the color fills
     * the drawable's opaque pixels and keeps their alpha.
     */
    private static Drawable getTintedDrawable(Drawable inputDrawable, int color) {
        Drawable wrapDrawable = DrawableCompat.wrap(inputDrawable);
        DrawableCompat.setTint(wrapDrawable, color);
        DrawableCompat.setTintMode(wrapDrawable, PorterDuff.Mode.SRC_IN);
        return wrapDrawable;
    }

    /**
     * Opens the post-creation screen when any of the four listed views is tapped.
     */
    @OnClick({2131363290, 2131363146, 2131363242, 2131363192})
    void onClickCommentAdditional() {
        CreatePostActivity.start(this);
    }

    /**
     * Reloads the post when any loaded comment was written by the given user. The loop stops at
     * the first match, so at most one reload is requested, and nothing happens before a post is
     * loaded.
     */
    private void checkCommentUserIdAndRefresh(final String userId) {
        if (post == null) {
            return;
        }
        for (PostDetail.Comment comment : post.comments) {
            if (comment.user.user_id.equals(userId)) {
                tournamentPostDetailPresenter.getChannelPostDetail(
                        Integer.valueOf(mChannelId),
                        Integer.valueOf(mPostId)
                );
                break;
            }
        }
    }

    /**
     * Same as checkCommentUserIdAndRefresh, but it matches on comment id and reloads once if the
     * comment belongs to this post.
     */
    private void checkCommentIdAndRefresh(final String commentId) {
        if (post == null) {
            return;
        }
        for (PostDetail.Comment comment : post.comments) {
            if (comment.id.equals(commentId)) {
                tournamentPostDetailPresenter.getChannelPostDetail(
                        Integer.valueOf(mChannelId),
                        Integer.valueOf(mPostId)
                );
                break;
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The enter transition is set right after the super call so that the slide plays as this
        // screen opens. Injection must come before anything reads the two mission widget
        // generators.
        super.onCreate(savedInstanceState);
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        SkylabApplication.getAppComponent().getPostComponent().inject(this);
        // The launching intent must carry extras. A missing extras bundle makes the next lines
        // throw.
        Bundle data = getIntent().getExtras();
        mPostId = data.getString(EXTRA_POST_ID);
        mChannelId = data.getString(EXTRA_TOURNAMENT_ID);
        mChannelTitle = data.getString(EXTRA_TITLE);
        home = data.getBoolean(EXTRA_HOME);

        // The bound views, such as appBarLayout and rel_bg, are touched only after the layout is
        // set. When opened from home, the app bar is hidden.
        setContentView(R.layout.activity_tournament_post_details);
        appBarLayout.setVisibility(home ? View.GONE : View.VISIBLE);
        whiteLabelSettingPresenter().bindView(this);
        // The cover area stays hidden until loadMedia decides what to show for the tournament's
        // current stage.
        rel_bg.setVisibility(View.GONE);

        ServerAPI serverAPI = Dependencies.getServerAPI();
        TaskDataRepository mTaskRepository = new TaskDataRepository(serverAPI);
        ChannelDataRepository mChannelRepository = new ChannelDataRepository(serverAPI);
        actionHandler = new LinkActionHandlerImpl(this, serverAPI);

        // Only errors are surfaced from the link action handler: any failure shows a generic
        // dialog and ignores the message passed in. Progress callbacks are no-ops, and the handler
        // is given this activity and request code 1 for any screen it starts.
        actionHandler.addActionPerformListener(new LinkActionHandler.IActionPerformListener() {
            @Override
            public void showLoadingProgress() {
            }

            @Override
            public void dismissLoadingProgress() {
            }

            @Override
            public void showErrorMessage(String mgs) {
                DialogFactory.createDialogError(
                        TournamentPostDetailsActivity.this,
                        getString(R.string.home_dialog_learn_message)
                );
            }

            @Override
            public Activity getActionCallActivity() {
                return TournamentPostDetailsActivity.this;
            }

            @Override
            public int getRequestCode() {
                return 1;
            }
        });

        // Registers badge keys with the base class for sharing and commenting.
        List<String> badgeKeys = new ArrayList<>();
        badgeKeys.add("share");
        badgeKeys.add("commenting");
        setBadgeKeys(badgeKeys);
        tournamentPostDetailPresenter = new TournamentPostDetailPresenter(mTaskRepository, mChannelRepository);
        tournamentPostDetailPresenter.bindView(this);
        user = UserDBEntity.get();

        // Tracks scrolling of the main scroll view to drive the collapsing cover image and title.
        // It is added as a scroll-changed listener on the view tree just below, and setup later
        // tells it whether to hide the header.
        scrollPositionObserver = new ScrollPositionObserver(
                this,
                scrollView,
                layoutImage,
                layoutImageAndAuthorAvatar,
                imgCover,
                tvImageTitle,
                this,
                true
        );

        scrollView.getViewTreeObserver()
                .addOnScrollChangedListener(scrollPositionObserver);

        // Registration is needed for completedAudioPostCast to receive audio completion events.
        // onDestroy unregisters it.
        EventBus.getDefault().register(this);
        getWhiteLabelColor();

        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setColorSchemeResources(R.color.pd_blue);
        // Starts an async branding color fetch that recolors the refresh spinner when it arrives.
        // Until then the spinner uses the pd_blue resource set just above.
        getBrandingColor();
        setColorFilterWhiteLabel(btnBack);
        setColorFilterWhiteLabel(btnShare);
        setColorFilterWhiteLabel(btnViewAllComments);
    }

    @Override
    public void onDoubleTappedMainTabIcon() {
        if (scrollView != null)
            scrollView.scrollTo(0, 0);
    }

    @Override
    public void onRefresh() {
        tournamentPostDetailPresenter.getChannelPostDetail(
                Integer.valueOf(mChannelId),
                Integer.valueOf(mPostId)
        );
    }

    @Override
    protected void onStart() {
        super.onStart();
        Timber.d("ChannelPostDetails onstart()");
        // Reloads the post every time the screen becomes visible, except once after
        // returnedFromFullScreen was set. The flag is then cleared so the following onStart
        // reloads normally.
        if (!returnedFromFullScreen) {
            tournamentPostDetailPresenter.getChannelPostDetail(
                    Long.parseLong(mChannelId),
                    Long.parseLong(mPostId)
            );
        }
        returnedFromFullScreen = false; // clear it
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Resumes the cover player only when it has media prepared. An idle player has no source
        // yet and an ended one would need a new prepare, so neither is touched; onPause is the
        // matching place where play is turned off.
        if (player != null && player.getPlaybackState() != Player.STATE_IDLE && player.getPlaybackState() != Player.STATE_ENDED) {
            player.setPlayWhenReady(true);
        }
    }

    /**
     * Builds a one-shot use case that reads the branding color on a job executor and delivers it
     * on the UI thread. Errors are passed to the default subscriber only, leaving the spinner
     * colors unchanged.
     */
    public void getBrandingColor() {
        WhiteLabelDataRepository wlRepository = new WhiteLabelDataRepository(getContext());
        GetBrandingColor getBrandingColor = new GetBrandingColor(wlRepository, new JobExecutor(), new UIThread());
        getBrandingColor.execute(new DefaultSubscriber<String>() {
            @Override
            public void onNext(String colorHex) {
                super.onNext(colorHex);
                setBrandingColor(colorHex);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
    }

    /**
     * Color.parseColor throws on a string that is not a valid color, so the delivered value must
     * be in a form such as "#RRGGBB".
     */
    private void setBrandingColor(String hexColor) {
        refreshLayout.setColorSchemeColors(Color.parseColor(hexColor));
    }

    /**
     * Returns the main color from the static white-label presenter, or null when that presenter is
     * not available. setup skips the button recoloring when this is null or empty.
     */
    private String getColorBrandingLink() {
        if (WhiteLabelSettingActivity.whiteLabelSettingPresenter() != null) {
            return WhiteLabelSettingActivity.whiteLabelSettingPresenter().colorMain();
        }
        return null;
    }

    @OnClick(R.id.imgAvatar)
    public void onClickAvatar() {
        // Opens the profile of the signed-in user. requireNonNull throws if no user record is
        // stored.
        Navigator.openUserProfile(this, DataMapper.getUser(Objects.requireNonNull(UserDBEntity.get())).user_id);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
    }

    @OnClick(R.id.imgAuthor)
    public void onClickAuthor() {
        // Opens the first author's profile. The post must already be loaded, because post is read
        // without a null check.
        if (post.authors != null && post.authors.size() > 0) {
            Navigator.openUserProfile(this, DataMapper.getAuthor(post.authors.get(0)).user_id);
        }
    }

    /**
     * Rebuilds the header, bottom bar, comments and tournament area from a freshly loaded post.
     * Comment views are removed first and the comment list is rebuilt from the post, so calling
     * this again never duplicates comments.
     */
    private void setup(PostDetail mCursor) {
        if (mCursor == null) {
            return;
        }
        layoutCommentsContainer.removeAllViews();

        if (mAddedComments != null) {
            mAddedComments.clear();
        }

        viewList = new ArrayList<>();
        mAllComments = new ArrayList<>();
        mAllComments.addAll(mCursor.comments);
        // Comments the current user flagged are removed before sorting, so they never take one of
        // the three visible slots.
        hideCommentChannelReportedByMe(mAllComments);
        sortComments();
        // AudioHelper is a shared instance. The same instance is used later in setPostDataList for
        // audio blocks and is released in onDestroy.
        audioHelper = AudioHelper.getInstance();
        UserDBEntity mUser = UserDBEntity.get();

        // Any exception while filling the title, summary, cover or avatar is swallowed, so a
        // failure here leaves those views partly filled but lets the rest of setup run.
        try {
            tvTitle.setText(mCursor.title);
            tvTitle.setTypeface(Typeface.DEFAULT_BOLD);
            tvTitle.setTextColor(ResourcesCompat.getColor(getResources(), android.R.color.black, this.getTheme()));
            // The body title is hidden when the post asks to hide it or the title is empty. The
            // image title is always hidden here, and its visibility is left to the scroll
            // observer.
            tvTitle.setVisibility(mCursor.hide_title || TextUtils.isEmpty(mCursor.title) ? View.GONE : View.VISIBLE);
            tvImageTitle.setText(mCursor.title);
            tvImageTitle.setVisibility(View.GONE);
            tvSummary.setText(mCursor.summary);
            tvSummary.setVisibility(TextUtils.isEmpty(mCursor.summary) ? View.GONE : View.VISIBLE);

            scrollPositionObserver.setHideHeader(mCursor.hide_header);

            if (GlideHelp.isValidContextForGlide(this)) {
                Glide.with(this).load(AWSUtils.getUri(mCursor.image_path, mCursor.image_name))
                        .listener(new GlideListener(progressBar))
                        .apply(new RequestOptions()
                                .placeholder(android.R.color.transparent)
                                .centerCrop()
                                .error(R.color.place_holder_gray))
                        .into(imgCover);
            }
            if (mUser != null)
                AWSUtils.displayCircularImage(this, imgAvatar, null, mUser.image_path, mUser.image_name_small);
        } catch (Exception ignored) {
        }

        // setUpAuthorLayout reads the post field, not mCursor, so showPostDetail must assign post
        // before calling setup.
        setUpAuthorLayout();

        refreshBottomBar();

        // Resets paging so addPreviousComments starts from the newest comment again.
        nextIndex = 0;
        addPreviousComments();

        // Default button backgrounds are set first. When a branding color exists they are replaced
        // below by a layer list, and the text takes the branding color.
        txtLeftBtnTop.setBackgroundResource(R.drawable.bg_round_corners_follow);
        txtRightBtnTop.setBackgroundResource(R.drawable.bg_round_corners_follow);

        txtLeftBtnBottom.setBackgroundResource(R.drawable.bg_round_corners_follow);
        txtRightBtnBottom.setBackgroundResource(R.drawable.bg_round_corners_follow);

        String channelColor = getColorBrandingLink();
        if (!TextUtils.isEmpty(channelColor)) {
            txtLeftBtnTop.setTextColor(Color.parseColor(channelColor));
            txtLeftBtnTop.setBackground(UIUtils.getLayerListChannel(getContext(), ContextCompat.getColor(getContext(), R.color.payment_folow_color)));
            txtRightBtnTop.setTextColor(Color.parseColor(channelColor));
            txtRightBtnTop.setBackground(UIUtils.getLayerListChannel(getContext(), ContextCompat.getColor(getContext(), R.color.payment_folow_color)));

            txtLeftBtnBottom.setTextColor(Color.parseColor(channelColor));
            txtLeftBtnBottom.setBackground(UIUtils.getLayerListChannel(getContext(), ContextCompat.getColor(getContext(), R.color.payment_folow_color)));
            txtRightBtnBottom.setTextColor(Color.parseColor(channelColor));
            txtRightBtnBottom.setBackground(UIUtils.getLayerListChannel(getContext(), ContextCompat.getColor(getContext(), R.color.payment_folow_color)));
        }

        // Without tournament data the like row and the countdown are hidden and no cover media is
        // loaded.
        if (mCursor.tournamentResponse != null) {
            TournamentStageResponse tournamentStageResponse = mCursor.tournamentResponse.getCurrentStage();
            if (tournamentStageResponse != null) {
                // Chooses the cover in priority order: a round video id gives a YouTube thumbnail
                // plus inline playback; otherwise the round cover asset's attached type picks
                // video, audio or a still image. Any other type falls through to the image branch.
                if (!TextUtils.isEmpty(tournamentStageResponse.getDisplayRoundVideoId())) {
                    String youtubeUrl = String.format("https://img.youtube.com/vi/%s/0.jpg", tournamentStageResponse.getDisplayRoundVideoId());
                    loadMedia(youtubeUrl, tournamentStageResponse.getDisplayRoundVideoId(), MediaType.NULL, null, true);
                } else if (tournamentStageResponse.getRoundCoverAsset().getAttachedMediaType().equals(MediaType.VIDEO)) {
                    loadMedia(tournamentStageResponse.getRoundCoverAsset().getFullURL(), null, MediaType.VIDEO, tournamentStageResponse.getRoundCoverAsset().getAttachedAssetURL(), true);
                } else if (tournamentStageResponse.getRoundCoverAsset().getAttachedMediaType().equals(MediaType.AUDIO)) {
                    loadMedia(tournamentStageResponse.getRoundCoverAsset().getFullURL(), null, MediaType.AUDIO, tournamentStageResponse.getRoundCoverAsset().getAttachedAssetURL(), true);
                } else{
                    loadMedia(tournamentStageResponse.getRoundCoverAsset().getFullURL(), null, MediaType.IMAGE, null, true);
                }
            }

            RoundType currentRoundType = mCursor.tournamentResponse.getCurrentRoundType();
            // Each round type sets the same label on the top and bottom copy of each button and
            // starts the countdown at once with no delay. Submission rounds offer submitting and
            // viewing submissions; voting rounds and the end state offer a vote or entries view
            // and leaderboards.
            switch (currentRoundType) {
                case SUBMISSION:
                    txtLeftBtnTop.setText(R.string.submit_entry);
                    txtLeftBtnBottom.setText(R.string.submit_entry);

                    txtRightBtnTop.setText(R.string.view_submissions);
                    txtRightBtnBottom.setText(R.string.view_submissions);

                    postUpdateTimeRunnable(0);
                    llTimer.setVisibility(View.VISIBLE);
                    break;
                case ELIMINATION:
                case SEMIFINAL:
                case FINAL:
                    txtLeftBtnTop.setText(R.string.vote_now);
                    txtLeftBtnBottom.setText(R.string.vote_now);

                    txtRightBtnTop.setText(R.string.view_leaderboards);
                    txtRightBtnBottom.setText(R.string.view_leaderboards);

                    postUpdateTimeRunnable(0);
                    llTimer.setVisibility(View.VISIBLE);
                    break;
                case END:
                    txtLeftBtnTop.setText(R.string.see_entries);
                    txtLeftBtnBottom.setText(R.string.see_entries);

                    txtRightBtnTop.setText(R.string.view_leaderboards);
                    txtRightBtnBottom.setText(R.string.view_leaderboards);

                    postUpdateTimeRunnable(0);
                    llTimer.setVisibility(View.VISIBLE);
                    break;
            }
            if (whiteLabelSettingPresenter() != null) {
                // The countdown boxes use the white-label voting timer color while the tournament
                // is running. Once the round type is END, a fixed color is used instead.
                String bkgrdColor = whiteLabelSettingPresenter().getVotingContestCountdownTimerBkgrdColor();
                if (mCursor.tournamentResponse.getCurrentRoundType().equals(RoundType.END)) {
                    bkgrdColor = "#EBEBF0";
                }
                llTimerDays.setBackgroundColor(Color.parseColor(bkgrdColor));
                llTimerHour.setBackgroundColor(Color.parseColor(bkgrdColor));
                llTimerMin.setBackgroundColor(Color.parseColor(bkgrdColor));
                llTimerSec.setBackgroundColor(Color.parseColor(bkgrdColor));
            }
        } else {
            llLike.setVisibility(View.GONE);
            llTimer.setVisibility(View.GONE);
        }
    }

    public void postUpdateTimeRunnable(long delay) {
        // Any pending tick is removed before posting, so repeated calls from setup never leave two
        // countdown loops running.
        removeUpdateTimeRunnable();
        AppHelp.getHandler().postDelayed(updateTimeRunnable, delay);
    }

    public void removeUpdateTimeRunnable() {
        AppHelp.getHandler().removeCallbacks(updateTimeRunnable);
    }

    /**
     * Computes the time left until the current round's deadline and shows it as days, hours,
     * minutes and seconds, or dashes when there is no valid deadline. It runs on every tick of
     * updateTimeRunnable and needs post to be set.
     */
    public void updateTime() {
        if (post.tournamentResponse == null) {
            setTime(-1, -1, -1, -1);
            return;
        }
        long endDate = 0;
        RoundType currentRoundType = post.tournamentResponse.getCurrentRoundType();
        // A submission round counts down to the tournament's start date. Voting rounds and the end
        // state count down to the end date of the active pack, found by scanning every game's
        // packs for the pack whose id equals the active pack id.
        switch (currentRoundType) {
            case SUBMISSION:
                endDate = post.tournamentResponse.getItem().getStartDate();
                break;
            case ELIMINATION:
            case SEMIFINAL:
            case FINAL:
            case END:
                long activePackId = post.tournamentResponse.getItem().getActivePackId();
                for (GameResponse gameResponse : post.tournamentResponse.getItem().getGames().getItems()) {
                    for (PackResponse packResponse : gameResponse.getPacks().getItems()) {
                        if (packResponse.getPackId().equals(activePackId)) {
                            endDate = packResponse.getEndDate();
                            break;
                        }
                    }
                }
                break;
        }
        // Dashes are shown when the tournament reports itself invalid, when no deadline was found
        // (endDate stays 0), or when the deadline has already passed.
        if (!post.tournamentResponse.isValid() || endDate == 0) {
            setTime(-1, -1, -1, -1);
            return;
        }
        long currentTime = System.currentTimeMillis();
        if (currentTime >= endDate) {
            setTime(-1, -1, -1, -1);
            return;
        }
        // Each unit is derived from the total and then has the larger units subtracted. For 93784
        // seconds left: days 1, toHours gives 26 and minus 24 is 2, toMinutes gives 1563 and minus
        // 1560 is 3, and the seconds are 93784 minus 93780, which is 4.
        long totalSeconds = TimeUnit.MILLISECONDS.toSeconds(endDate - currentTime);
        long days = TimeUnit.SECONDS.toDays(totalSeconds);
        long hours = TimeUnit.SECONDS.toHours(totalSeconds);
        long minutes = TimeUnit.SECONDS.toMinutes(totalSeconds);
        hours -= (days * 24);
        minutes -= (hours * 60 + days * 24 * 60);
        long seconds = totalSeconds - (minutes * 60 + hours * 60 * 60 + days * 24 * 60 * 60);

        setTime(days, hours, minutes, seconds);
    }

    /**
     * Any negative part is shown as a dash, so passing -1 for all four shows a blank timer. Days
     * are not padded, while hours, minutes and seconds are padded to two digits, so 1 day, 2
     * hours, 3 minutes and 4 seconds reads 1, 02, 03, 04.
     */
    private void setTime(long days, long hours, long minutes, long seconds) {
        if (days < 0) {
            tvDaysCount.setText("-");
        } else {
            tvDaysCount.setText(Long.toString(days));
        }
        if (hours < 0) {
            tvHourCount.setText("-");
        } else {
            tvHourCount.setText(String.format("%02d", hours));
        }
        if (minutes < 0) {
            tvMinuteCount.setText("-");
        } else {
            tvMinuteCount.setText(String.format("%02d", minutes));
        }
        if (seconds < 0) {
            tvSecondCount.setText("-");
        } else {
            tvSecondCount.setText(String.format("%02d", seconds));
        }
    }

    /**
     * Removes the comments flagged by the current user from the list in place and returns the same
     * list. The index steps back after each removal so the element that shifted into that slot is
     * checked too: for flagged, flagged, kept, both flagged entries are removed at index 0.
     */
    private List<PostDetail.Comment> hideCommentChannelReportedByMe(List<PostDetail.Comment> comments) {
        for (int i = 0; i < comments.size(); i++) {
            if (comments.get(i).bad_flagged_by_me) {
                comments.remove(i);
                i--;
            }
        }
        return comments;
    }

    @OnClick(R.id.btnAddComment)
    public void addComment() {
        // Opens the comment screen for this post after logging a comment analytics event. The tap
        // is ignored until a post has loaded.
        if (post != null) {
            AltazoManager.getInstance().sendAnalytics("Usage", "Post", "Commented");
            Navigator.openChannelComment(this, "-1", post.id, true);
        }
    }

    @OnClick({R.id.ivBtnLike, R.id.btnLike})
    public void like() {
        if (post.liked) {
            if (!isUnlikeProcess) {
                isUnlikeProcess = true;
                tournamentPostDetailPresenter.postRecommend(post, false);
                AltazoManager.getInstance().sendAnalytics("Usage", "Post", "Unliked");
            }
        } else {
            if (!isLikeProcess) {
                isLikeProcess = true;
                createActivities();
                tournamentPostDetailPresenter.postRecommend(post, true);
                AltazoManager.getInstance().sendAnalytics("Usage", "Post", "Liked");
            }
        }

    }

    @OnClick({R.id.btnViewAllComments, R.id.ivBtnViewAllComments})
    public void onClickViewAllComments() {
        // The scroll is posted so it runs after pending layout, letting fullScroll reach the true
        // bottom where the comments sit.
        scrollView.post(new Runnable() {
            @Override
            public void run() {
                scrollView.fullScroll(View.FOCUS_DOWN);
            }
        });
    }

    /**
     * A liked post shows the red heart on both like controls. An unliked post shows the empty
     * heart and then starts an async fetch that tints it with the branding color; when both views
     * exist, two fetches are started.
     */
    private void updateLikeButtonState(boolean bIsLiked) {
        if (bIsLiked) {
            imgLike.setImageResource(R.drawable.icn_big_heart_red);
            btnLike.setImageResource(R.drawable.icn_big_heart_red);
        } else {
            if (imgLike != null) {
                imgLike.setImageResource(R.drawable.icn_big_heart_empty);
                setLikeEmptyWithBrandingColor();
            }

            if (btnLike != null) {
                btnLike.setImageResource(R.drawable.icn_big_heart_empty);
                setLikeEmptyWithBrandingColor();
            }
        }
    }

    private void setLikeEmptyWithBrandingColor() {
        WhiteLabelDataRepository wlRepository = new WhiteLabelDataRepository(getContext());
        GetBrandingColor getBrandingColor = new GetBrandingColor(wlRepository, new JobExecutor(), new UIThread());
        getBrandingColor.execute(new DefaultSubscriber<String>() {
            @Override
            public void onNext(String colorHex) {
                super.onNext(colorHex);
                // Both drawables are tinted in the callback, so both like views must still exist
                // when the color arrives.
                DrawableCompat.setTint(imgLike.getDrawable(), Color.parseColor(colorHex));
                DrawableCompat.setTint(btnLike.getDrawable(), Color.parseColor(colorHex));
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
    }

    /**
     * Stores the branding color for later view building. Content, comment names and author text
     * built before this arrives use the default color.
     */
    private void getWhiteLabelColor() {
        WhiteLabelDataRepository wlRepository = new WhiteLabelDataRepository(getContext());
        GetBrandingColor getBrandingColor = new GetBrandingColor(wlRepository, new JobExecutor(), new UIThread());
        getBrandingColor.execute(new DefaultSubscriber<String>() {
            @Override
            public void onNext(String colorHex) {
                super.onNext(colorHex);
                whiteLabelColor = colorHex;
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
    }

    @OnClick(R.id.btnBack)
    public void back() {
        clearPostFromUserModel();
        finish();
    }

    @Override
    public void onBackPressed() {
        // The super call already finishes the activity, and the stored post reference is then
        // cleared.
        super.onBackPressed();
        clearPostFromUserModel();
        finish();
    }

    @OnClick({R.id.ivBtnShare, R.id.btnShare})
    public void share() {
        AltazoManager.getInstance().sendAnalytics("Usage", "Post", "Shared");
        UIUtils.hideSoftKeyboard(this);
        callMoreShareOptions(post);
    }

    private void callMoreShareOptions(PostDetail chnPDetail) {
        // Sharing needs tournament data, because the share content is built from the current
        // stage. The progress bar is shown and hidden around a call that returns right away, so it
        // only covers the setup of the share.
        if (chnPDetail == null || chnPDetail.tournamentResponse == null) {
            return;
        }
        if (progressBar != null) {
            progressBar.setVisibility(View.VISIBLE);
        }
        callbackManager = ShareHelp.shareTournamentPost(
                this,
                getSupportFragmentManager(),
                chnPDetail,
                chnPDetail.tournamentResponse.getCurrentStage()
        );
        if (progressBar != null)
            progressBar.setVisibility(View.GONE);
    }

    @OnClick(2131363731)
    public void viewAllComments() {
        // Opens the full comment list for this tournament and post; seePreviousComments below
        // opens the same screen with the flag set to false.
        Navigator.openChannelComment(this, mChannelId, mPostId, true);
    }

    @OnClick(R.id.btnSeePreviousComments)
    public void seePreviousComments() {
        Navigator.openChannelComment(this, mChannelId, mPostId, false);
    }

    @OnClick(2131363406)
    public void viewImage() {
        // Opens the cover image full screen. The large image name is preferred when it exists, and
        // with no post loaded the viewer is started with no image extras.
        Intent intent = new Intent(this, ImageViewerActivity.class);
        if (post != null) {
            intent.putExtra("ImageViewerActivity.PHOTO_PATH", post.image_path);
            if (!StringUtil.isEmptyString(post.image_name_large)) {
                intent.putExtra("ImageViewerActivity.PHOTO_NAME", post.image_name_large);
            } else {
                intent.putExtra("ImageViewerActivity.PHOTO_NAME", post.image_name);
            }
        }
        startActivity(intent);
    }

    @OnClick(R.id.tvViewChannel)
    public void backToChannel() {
        clearPostFromUserModel();
        // Reopens the tournament detail only when isCardActivity is set. The screen closes either
        // way.
        if (isCardActivity) {
            Navigator.openTournamentsDetail(this, mChannelId);
        }
        finish();
    }

    @Override
    public void onScrolledToEnd() {
        if (contentList == null || contentList.isEmpty()) return;
        if (post == null) return;
        if (post.contents == null || post.contents.size() <= 0) return;

        List<ContentRequest> contentRequests = new ArrayList<>();
        for (PostDetail.Content content : post.contents) {
            if (!content.isCompleted()
                    && !content.isInteractiveContentType()) {
                // Interactive blocks such as quizzes are skipped here, so they must be completed
                // through their own callbacks before the post can count as complete.
                contentRequests.add(new ContentRequest(post.id, content.id, 100));
                content.percent_complete = 100;
            }
        }
        if (post.isAllContentCompleted()) {
            tournamentPostDetailPresenter.updateCompletionContent(new PostCompleteContentRequest(contentRequests), post);
        }
    }

    @Override
    public void onClick(View v) {
        // Handles taps on image content blocks, which carry their content entry as the view tag.
        // Other tagged or untagged views are ignored, and the large file name is used when
        // present.
        if (v.getTag() instanceof PostDetail.Content) {
            PostDetail.Content mContent = (PostDetail.Content) v.getTag();

            if (!mContent.isImageContentType()) return;

            Intent intent = new Intent(this, ImageViewerActivity.class);
            String file_name = mContent.file_name;
            intent.putExtra("ImageViewerActivity.PHOTO_PATH", mContent.file_path);
            file_name = StringUtil.isEmptyString(mContent.file_name_large) ? file_name : mContent.file_name_large;
            intent.putExtra("ImageViewerActivity.PHOTO_NAME", file_name);
            startActivity(intent);
        }
    }


    /**
     * Builds a recommendPost activity request. Tournament and post ids are attached only when both
     * are non-empty; otherwise the request is sent with empty data.
     */
    private void createActivities() {
        List<String> activityStrings = Collections.singletonList("recommendPost");
        CreateActivityRequest.Data data = new CreateActivityRequest.Data();
        if (!TextUtils.isEmpty(mChannelId) && !TextUtils.isEmpty(mPostId)) {
            data.channelId = mChannelId;
            data.post_id = mPostId;
        }
        tournamentPostDetailPresenter.createActivity(activityStrings, data);
    }

    /**
     * Builds one view per content block in ascending order and appends each to addView and
     * viewList. Blocks with an unknown type are skipped, and nothing is rebuilt when the post has
     * no contents.
     */
    private void setPostDataList() {
        youtubeAPIIndex = 0;
        contentList = post.contents;

        if (contentList == null || contentList.isEmpty()) return;

        viewList.clear();

        try {
            // An exception while clearing the old views is only printed, so the rebuild still goes
            // ahead.
            addView.removeAllViewsInLayout();
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        // The post's own contents list is sorted in place, so later lookups by index in
        // contentList follow the display order.
        Collections.sort(contentList, (post1, post2) -> Integer.compare(post1.order, post2.order));
        Typeface font = Typeface.createFromAsset(getAssets(), "fonts/Lato-Light.ttf");
        // All block views inflate against the app theme through this wrapper instead of the
        // activity's current theme.
        ContextThemeWrapper wrapper = new ContextThemeWrapper(TournamentPostDetailsActivity.this, R.style.AppTheme);
        int rootChildCount = contentList.size();
        if (rootChildCount > 0) {
            for (int i = 0; i < rootChildCount; i++) {
                PostDetail.Content content = contentList.get(i);
                String contentType = content.content_type_id;

                // Image blocks are tagged with their content entry and use this activity as click
                // listener, which is how onClick finds the file to open full screen.
                if (PostContentType.IMAGE.toString().equals(contentType)) {
                    View mImageView = LayoutInflater.from(wrapper)
                            .inflate(R.layout.view_post_details_image, null);
                    ImageView ivThumbnail = mImageView.findViewById(R.id.channelImage);
                    ProgressBar progressBarImage = mImageView.findViewById(R.id.progressBarImage);
                    AWSUtils.displayImage(this, ivThumbnail, content.file_path, content.file_name, progressBarImage);
                    mImageView.setTag(content);
                    mImageView.setOnClickListener(this);
                    viewList.add(mImageView);
                    addView.addView(mImageView);
                } else if (PostContentType.TEXT.toString().equals(contentType)) {
                    TextHelper textHelper = TextHelper.getInstance(wrapper);
                    View view = textHelper.getTextView(content.text, font);
                    viewList.add(view);
                    addView.addView(view);
                } else if (PostContentType.MP3.toString().equals(contentType)) {
                    try {
                        // A file name that already starts with http, or an empty file path, means
                        // the name is the full address; otherwise path and name are joined. For
                        // path "a/" and name "b.mp3" the audio path is "a/b.mp3".
                        if (TextUtils.isEmpty(content.file_path)
                                || (!TextUtils.isEmpty(content.file_name)
                                && content.file_name.startsWith("http"))) {
                            mAudioPath = content.file_name;
                        } else {
                            mAudioPath = content.file_path + content.file_name;
                        }
                        AudioModel model = new AudioModel();
                        if (TextUtils.isEmpty(content.file_path)
                                || (!TextUtils.isEmpty(content.file_name)
                                && content.file_name.startsWith("http"))) {
                            model.audioPath = content.file_name;
                        } else {
                            model.audioPath = content.file_path + content.file_name;
                        }
                        model.titlePost = content.text;
                        model.subtitlePost = content.summary;
                        model.imgPath = post.image_path;
                        model.imgName = post.image_name;
                        model.hyperLinkTitle = post.title;
                        model.postId = mPostId;
                        model.contentId = content.id;
                        model.completed = content.isCompleted();
                        // The audio view is built with the block's index and the current accent
                        // color, and a tap opens full-screen audio for that model. Any exception
                        // drops just this block.
                        View view = audioHelper.addAudio(i, wrapper, model, whiteLabelColor,
                                clickedModel -> Navigator.openFullScreenAudio(getContext(), clickedModel));
                        addView.addView(view);
                        viewList.add(view);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                } else if (PostContentType.VIDEO.toString().equals(contentType)) {
                    // The key index used stays within 0 to 19: once it passes 19 it wraps to 0
                    // before the next video block picks its key, and it advances by one after
                    // each.
                    int limitArrayList = 19;
                    if (youtubeAPIIndex > limitArrayList) {
                        youtubeAPIIndex = 0;
                    }

                    View view = YoutubeHelper
                            .getInstance(wrapper)
                            .getYoutubeView(
                                    content.file_name,
                                    getLifecycle(),
                                    Constants.YOU_TUBE_API_KEY[youtubeAPIIndex],
                                    this
                            );
                    youtubeAPIIndex++;
                    viewList.add(view);
                    addView.addView(view);
                } else if (PostContentType.VIMEO.toString().equals(contentType)) {
                    // Vimeo and S3 video blocks share the same video view builder and get the
                    // scroll view, so playback can react to scrolling.
                    VideoHelper videoHelper = VideoHelper.getInstance(wrapper);
                    View view = videoHelper.getVideoView(content.file_name, content.file_path, scrollView, TournamentPostDetailsActivity.this);
                    viewList.add(view);
                    addView.addView(view);
                } else if (PostContentType.S3VIDEO.toString().equals(contentType)) {
                    VideoHelper videoHelper = VideoHelper.getInstance(wrapper);
                    View view = videoHelper.getVideoView(content.file_name, content.file_path, scrollView, TournamentPostDetailsActivity.this);
                    viewList.add(view);
                    addView.addView(view);
                } else if (PostContentType.PDF.toString().equals(contentType)) {
                    PDFHelper pdfHelper = PDFHelper.getInstance(wrapper);
                    View view = pdfHelper.getPDFView(content.file_path, content.file_name,
                            content.summary,
                            content.text,
                            null,
                            null,
                            whiteLabelColor);
                    viewList.add(view);
                    addView.addView(view);
                } else if (PostContentType.HTML_TEXT.toString().equals(contentType)) {
                    TextView text = new TextView(wrapper);
                    text.setLinksClickable(true);
                    text.setMovementMethod(LinkMovementMethod.getInstance());
                    // The HTML is first rewritten by the tag helper, then parsed with that helper
                    // as tag handler, and quote spans are swapped for the custom style. The cast
                    // to Spannable relies on the parser returning a Spannable.
                    HtmlTagHelper htmlTagHelper = new HtmlTagHelper();
                    String overridenHrml = htmlTagHelper.overrideTags(content.text);
                    Spannable htmlTxt = replaceQuoteSpans((Spannable) TextHelp.fromHtml(overridenHrml, null, htmlTagHelper), overridenHrml);
                    text.setText(htmlTxt);
                    text.setTextColor(Color.parseColor("#333333"));

                    LinearLayout.LayoutParams linearLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    // Margins are raw pixel values, not density-scaled, so they look smaller on
                    // denser screens.
                    linearLayoutParams.setMargins(30, 10, 30, 10);
                    linearLayoutParams.gravity = Gravity.LEFT;
                    text.setLayoutParams(linearLayoutParams);
                    viewList.add(text);
                    addView.addView(text);
                } else if (PostContentType.CTA.toString().equals(contentType)) {
                    ButtonHelper buttonHelper = ButtonHelper.getInstance(wrapper);
                    // The CTA button is tagged with the content id. CTAListener matches that tag
                    // against content ids to find the link to follow.
                    View button = buttonHelper.getButtonCTAView(whiteLabelColor, content.linkto.title, CTAListener, content.id);
                    viewList.add(button);
                    addView.addView(button);
                } else if (PostContentType.QUIZ.toString().equals(contentType)) {
                    QuizHelper quizHelper = QuizHelper.getInstance(wrapper);
                    // A correct quiz answer marks the matching block complete by content_id. Wrong
                    // answers change nothing, so the post cannot reach full completion until the
                    // quiz is answered correctly.
                    View view = quizHelper.getQuizView(content.content_id, content.text, scrollView, (contentId, outputAnswerResponse) -> {
                        if (outputAnswerResponse.isCorrect()) {
                            for (int j = 0; j < contentList.size(); j++) {
                                PostDetail.Content internalContent = contentList.get(j);
                                if (internalContent.content_id != null && internalContent.content_id.equals(contentId)) {
                                    internalContent.percent_complete = 100;
                                    break;
                                }
                            }
                        }
                    });
                    viewList.add(view);
                    addView.addView(view);
                } else if (PostContentType.MISSION.toString().equalsIgnoreCase(contentType)) {
                    // Mission widgets get no completion callback here. Deep links they request are
                    // routed through navigateToDeepLink.
                    generateMissionWidget(wrapper, content, null, new MissionWidgetLayoutContract.DeepLinkListener() {
                        @Override
                        public void onDeepLinkRequested(LinkTo linkTo) {
                            navigateToDeepLink(linkTo);
                        }
                    });
                }
            }
        }
    }

    /**
     * Builds a mission widget view from the block's metadata and appends it like any other block.
     * When the injected metadata generator is the test one, its generated metadata is used in
     * place of the block's own.
     */
    private void generateMissionWidget(
            ContextThemeWrapper wrapper,
            PostDetail.Content content,
            MissionWidgetLayoutContract.CompletionCallback completionCallback,
            MissionWidgetLayoutContract.DeepLinkListener deepLinkListener
    ) {
        LayoutInflater inflater = LayoutInflater.from(wrapper);
        missionWidgetViewGenerator.setInflater(inflater);
        MissionWidgetMetadata missionWidgetMetadata = content.missionWidgetMetadata;
        if (missionWidgetMetadataGenerator instanceof TestMissionWidgetMetadataGenerator) {
            missionWidgetMetadata = missionWidgetMetadataGenerator.generateMetadata(null);
        }
        missionWidgetMetadataGenerator.updateMetadata(missionWidgetMetadata);

        MissionWidgetLayoutContract.View widgetLayoutContract = missionWidgetViewGenerator.generateView(
                getContext(),
                missionWidgetMetadata,
                content,
                completionCallback,
                deepLinkListener
        );
        View widgetView = widgetLayoutContract.asUiView();
        viewList.add(widgetView);
        addView.addView(widgetView);
    }

    /**
     * Replaces every platform quote span with a custom quote span at the same start, end and
     * flags, giving block quotes a gray bar and a quote image. Spans are looked up over a range as
     * long as the HTML source.
     */
    private Spannable replaceQuoteSpans(Spannable spannable, String htmlTxt) {
        QuoteSpan[] spans = spannable.getSpans(0, htmlTxt.length(), QuoteSpan.class);
        for (QuoteSpan quoteSpan : spans) {
            int start = spannable.getSpanStart(quoteSpan);
            int end = spannable.getSpanEnd(quoteSpan);
            int flags = spannable.getSpanFlags(quoteSpan);
            spannable.removeSpan(quoteSpan);
            spannable.setSpan(
                    new CustomQuoteSpan(
                            0,
                            Color.GRAY,
                            25,
                            10,
                            BitmapFactory.decodeResource(getResources(), R.drawable.quotes)
                    ), start, end, flags);
        }
        return spannable;
    }

    /**
     * Handles CTA taps. It finds the first content entry with a link whose id equals the button's
     * tag and follows the link by kind; when nothing matches, the tap does nothing.
     */
    private View.OnClickListener CTAListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            AppCompatButton btn = (AppCompatButton) v;
            btn.getText().toString();
            for (int i = 0; i < contentList.size(); i++) {
                if (contentList.get(i).linkto != null)
                    if (contentList.get(i).id.equals(btn.getTag())) {
                        LinkTo linkto = contentList.get(i).linkto;
                        if (linkto == null) return;
                        // External links open in the external browser, with headers when given.
                        // Internal links use the in-app web view only when there are no headers;
                        // with headers they also go to the external opener.
                        if (linkto.isExternalLink()) {
                            if (linkto.linkto_headers() == null) {
                                Navigator.openWebExternalURL(getContext(), linkto.url());
                            } else {
                                Navigator.openWebExternalURL(getContext(), linkto.url(), linkto.linkto_headers());
                            }
                        } else if (linkto.isInternalLink()) {
                            if (linkto.linkto_headers() == null) {
                                Navigator.openSkyLabWebView(getContext(), linkto.url());
                            } else {
                                Navigator.openWebExternalURL(getContext(), linkto.url(), linkto.linkto_headers());
                            }
                        } else if (linkto.isDeepLink()) {
                            NavigationDLHelper.parseDLData(getContext(), linkto.value, null);
                        } else {
                            // Links of no known kind go to the action handler. Action type 1 is
                            // skipped here, and every other type is processed with the link's
                            // data.
                            int actionType = actionHandler.getActionType(linkto.value);
                            if (actionType != 1) {
                                // Generic way to process this internal action
                                actionHandler.processLinkAction(actionType, linkto.linkToData);
                            }
                        }
                        return;
                    }
            }
        }
    };

    /**
     * Each comment or user-content event simply reloads the whole post.
     */
    private PostDetailListener postDetailListener = new PostDetailListener() {
        @Override
        public void onDeleteCommentEvent(DeleteCommentEvent deleteCommentEvent) {
            onRefresh();
        }

        @Override
        public void onEditCommentEvent(EditCommentEvent editCommentEvent) {
            onRefresh();
        }

        @Override
        public void onHideUserContent(String userId) {
            onRefresh();
        }
    };

    @Override
    protected void onStop() {
        super.onStop();
        // Stops every audio block when the screen leaves view, so audio does not keep playing in
        // the background.
        AudioHelper.getInstance().stopAllAudio();
    }

    @Override
    public void onDestroy() {
        // The link handler listener and the presenter view are released first, so no callback
        // reaches this activity during teardown. After that the event bus, the countdown loop,
        // audio helpers and the cover player are released, and the player field is cleared.
        actionHandler.removeActionPerformListener();
        tournamentPostDetailPresenter.unbindView(this);
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        removeUpdateTimeRunnable();
        if (audioHelper != null)
            audioHelper.destroyAll();

        if (player != null) {
            player.stop();
            player.release();
            player = null;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void completedAudioPostCast(EventAudioPlayerUpdateButton event) {
        AudioModel audioModel = event.getAudioModel();
        if (!audioModel.completed) {
            for (PostDetail.Content content : post.contents) {
                if (content.id.equals(audioModel.contentId)) {
                    content.percent_complete = 100;
                    break;
                }
            }
        }
    }

    @Override
    public void onYoutubeComplete(int position, String contentURL) {
        onMediaComplete(position, contentURL);
    }

    @Override
    public void onVideoComplete(int position, String contentURL) {
        onMediaComplete(position, contentURL);
    }

    /**
     * Marks the first incomplete video block whose file name equals the reported address as
     * complete. The position is not used, and blocks already complete or of other types are
     * skipped.
     */
    private void onMediaComplete(int position, String contentURL) {
        for (PostDetail.Content content : post.contents) {
            if (!content.isCompleted()
                    && content.isVideoContentType()
                    && content.file_name.equals(contentURL)) {
                content.percent_complete = 100;
                break;
            }
        }
    }

    @Override
    public void onFullscreen(boolean isFullscreen) {
        // Leaving full screen forces portrait orientation again.
        if (!isFullscreen) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    @Override
    public void onPause() {
        // The exit transition is set here, and the cover player is paused; onResume restarts it.
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
        super.onPause();
        hideProgressBar();

        if (player != null) {
            player.setPlayWhenReady(false);
        }
    }

    private void refreshBottomBar() {
        if (post != null) {
            // The like count uses the singular string only for exactly one like, so 0 and 2 both
            // use the plural form. Comment and share counts are shown as bare numbers.
            updateLikeButtonState(post.liked && imgLike != null);
            if (post.like_count == 1) {
                tvLikedNumber.setText(getString(R.string.recognition_wall_activity_card_number_of_like, Long.toString(post.like_count)));
                tvLikedCount.setText(getString(R.string.recognition_wall_activity_card_number_of_like, Long.toString(post.like_count)));
            } else {
                tvLikedNumber.setText(getString(R.string.recognition_wall_activity_card_number_of_likes, Long.toString(post.like_count)));
                tvLikedCount.setText(getString(R.string.recognition_wall_activity_card_number_of_likes, Long.toString(post.like_count)));
            }
            int commentCount = post.comment_count;
            tvCommentNumber.setText(String.valueOf(commentCount));
            tvSharedNumber.setText(Long.toString(post.shares_count));
        }
    }

    private void setUpAuthorLayout() {
        // Author details appear only when the ENVIRONMENT preference enables them and the post has
        // at least one author. The date is shown in every case.
        SharedPreferences sharedPreferences = getSharedPreferences("ENVIRONMENT", MODE_PRIVATE);
        boolean isShowAuthor = sharedPreferences.getBoolean("IS_SHOW_AUTHOR", false);

        if (post.authors.size() > 0 && isShowAuthor) {
            imgAuthor.setVisibility(View.VISIBLE);
            tvDate.setVisibility(View.VISIBLE);
            tvAuthorName.setVisibility(View.VISIBLE);
            PostDetail.Author author = post.authors.get(0);
            if (mChannelTitle != null) {
                // With a tournament title, the text reads first name, last name, a joining word
                // and the title wrapped in a font tag in the accent color, then parsed as HTML.
                // Missing name parts are left out.
                String textAuthorWithChannelText = (author.first_name != null ? author.first_name + " " : "") +
                        (author.last_name != null ? author.last_name + " " : "") +
                        getString(R.string.channel_post_detail_author_of_tier) +
                        " <font color=\"" + whiteLabelColor + "\">" +
                        mChannelTitle + "</font> ";

                tvAuthorName.setText(TextHelp.fromHtml(textAuthorWithChannelText));
            } else {
                String owner = (author.first_name != null ? author.first_name + " " : "") + (author.last_name != null ? author.last_name : "");
                tvAuthorName.setText(owner);
            }

            AWSUtils.displayCircularImage(this, imgAuthor, null, author.image_path, author.image_name);
        } else {
            imgAuthor.setVisibility(View.GONE);
            tvDate.setVisibility(View.VISIBLE);
            tvAuthorName.setVisibility(View.GONE);
        }

        tvDate.setText(DateUtils.getDisplayTimeDetail(this, post.timestamp));
    }

    /**
     * Adds views for up to three comments starting at nextIndex. For five comments it adds the
     * first three and shows the see-previous button; for two it adds both and hides the button,
     * and the no-comments text shows only when the list is empty.
     */
    private void addPreviousComments() {
        if (mAddedComments == null) {
            mAddedComments = new ArrayList<>();
        }
        int maxElements = 3;
        int elementsToAdd = mAllComments.size() - nextIndex > maxElements ? maxElements : mAllComments.size() - nextIndex;
        btnSeePreviousComments.setVisibility(mAllComments.size() - nextIndex > maxElements ? View.VISIBLE : View.GONE);
        tvNoComments.setVisibility(mAllComments.size() > 0 ? View.GONE : View.VISIBLE);
        if (elementsToAdd > 0) {
            for (int i = nextIndex; i < nextIndex + elementsToAdd; i++) {
                addCommentViews(mAllComments.get(i));
            }
            // nextIndex advances by the full page size even when fewer comments were added.
            nextIndex += maxElements;
        }
    }

    /**
     * Inflates one comment row with its swipe options and appends it to the comment container,
     * tagged with the comment id. The tag is how openReportButton and closeReportButton find the
     * row.
     */
    private void addCommentViews(PostDetail.Comment mComment) {
        if (mComment == null) {
            return;
        }

        ContextThemeWrapper wrapper = new ContextThemeWrapper(this, R.style.AppTheme);

        View header = LayoutInflater
                .from(wrapper)
                .inflate(R.layout.comment_list_items, null);

        ImageView imgComment = header.findViewById(R.id.imageComment);
        // Tapping the avatar, the name or the verified user name all open the commenter's profile.
        imgComment.setOnClickListener(v -> Navigator.openUserProfile(this, DataMapper.getUserDb(mComment.user).user_id));

        TextView textName = header.findViewById(R.id.textName);
        textName.setOnClickListener(v -> Navigator.openUserProfile(this, DataMapper.getUserDb(mComment.user).user_id));

        VerifiedUserLayout verifiedUserLayout = header.findViewById(R.id.llVerifiedUserLayout);
        verifiedUserLayout.initWithLayout(R.layout.layout_verified_user_name_with_badge_comment_list_item);
        verifiedUserLayout.setUser(DataMapper.getUserDb(mComment.user));
        verifiedUserLayout.uiUpdateRequested();
        verifiedUserLayout.setOnUserNameClicked(view -> Navigator.openUserProfile(this, DataMapper.getUserDb(mComment.user).user_id));

        TextView textComment = header.findViewById(R.id.textComment);
        TextView textCommentDate = header.findViewById(R.id.textCommentTime);
        ProgressBar progressBar = header.findViewById(R.id.progressBarImage);

        SwipeLayout swipeLayout = header.findViewById(R.id.item_comment_swipe);
        LinearLayout layoutOpts = header.findViewById(R.id.layout_comment_opts);
        ImageButton btnReport = header.findViewById(R.id.btn_report_cmt);
        ImageButton btnEdit = header.findViewById(R.id.btn_edit_cmt);
        ImageButton btnDelete = header.findViewById(R.id.btn_delete_cmt);
        RelativeLayout relDetail = header.findViewById(R.id.rlDetail);

        // The options panel is pulled out from the right edge. Tapping the row's detail area opens
        // it for this comment only.
        swipeLayout.setShowMode(SwipeLayout.ShowMode.PullOut);
        swipeLayout.addDrag(SwipeLayout.DragEdge.Right, layoutOpts);
        relDetail.setOnClickListener(view -> openReportButton(mComment.id));
        // The flagging dialog shows admin options when the cached user is an admin. Reporting
        // re-reads the stored user and does nothing when none exists.
        btnReport.setOnClickListener(view ->
                DialogFactory.createContentFlaggingDialog(getContext(),
                        user != null && user.isAdmin(),
                        false,
                        new FlagContentListener() {
                            @Override
                            public void onReportButtonListener(DialogInterface dialog) {
                                UserDBEntity user = UserDBEntity.get();
                                if (user == null) {
                                    return;
                                }
                                tournamentPostDetailPresenter.reportActivityPost(user.user_id, mPostId, mComment.id);
                            }

                            @Override
                            public void onDeleteButtonListener(DialogInterface dialog) {
                                tournamentPostDetailPresenter.deleteComment(mPostId, mComment.id);
                            }

                            @Override
                            public void onCancelButtonListener(DialogInterface dialog) {
                                closeReportButton();
                            }

                            @Override
                            public void onSaveImageToLocal(DialogInterface dialog) {

                            }
                        }).show());
        btnEdit.setOnClickListener(view -> {
            // Editing needs a post id, a comment id and non-empty text. The editor is opened for a
            // result with EDIT_COMMENT_REQUEST and the comment's metadata.
            if (!StringUtil.isEmptyString(mPostId) &&
                    !StringUtil.isEmptyString(mComment.id) &&
                    !StringUtil.isEmptyString(mComment.text)) {
                Navigator.openEditComment(this, mPostId, mComment.id, mComment.text, EDIT_COMMENT_REQUEST, "post", mComment.metadata);
            }
        });
        btnDelete.setOnClickListener(view ->
                DialogFactory.createDeleteContentDialog(
                        this,
                        this,
                        mComment.id
                ).show());

        // If link and mention setup throws, the plain text set just before stays in place.
        try {
            textComment.setText(mComment.text);
            addSupportForLinksAndMentionables(textComment, mComment);
        } catch (Exception ex) {
            // Nothing
        }

        textName.setText(mComment.user.first_name + " " + mComment.user.last_name);
        // Names use the accent color known at build time, so rows built before the branding color
        // arrives keep the default.
        textName.setTextColor(Color.parseColor(whiteLabelColor));
        textCommentDate.setText(DateUtils.getDisplayTime(TournamentPostDetailsActivity.this, mComment.timestamp));
        AWSUtils.displayCircularImage(TournamentPostDetailsActivity.this, imgComment, progressBar, mComment.user.image_path, mComment.user.image_name);

        header.setTag(mComment.id);
        layoutCommentsContainer.addView(header);

        UserDBEntity mUser = UserDBEntity.get();
        // The commenter can edit and delete and cannot report; anyone else can only report. An
        // admin then always gets delete and loses report, while edit stays as the ownership rule
        // set it.
        if (mComment.user != null && mComment.user.user_id != null && mUser != null && mComment.user.user_id.equals(mUser.user_id)) {
            btnReport.setVisibility(View.GONE);
            btnDelete.setVisibility(View.VISIBLE);
            btnEdit.setVisibility(View.VISIBLE);
        } else {
            btnReport.setVisibility(View.VISIBLE);
            btnDelete.setVisibility(View.GONE);
            btnEdit.setVisibility(View.GONE);
        }

        if (mUser != null && mUser.isAdmin()) {
            btnDelete.setVisibility(View.VISIBLE);
            btnReport.setVisibility(View.GONE);
        }
    }

    /**
     * Closes the swipe panel of every tagged row in the comment container. Rows without a tag are
     * skipped.
     */
    private void closeReportButton() {
        if (layoutCommentsContainer != null && layoutCommentsContainer.getChildCount() > 0) {
            for (int i = 0; i < layoutCommentsContainer.getChildCount(); i++) {
                View child = layoutCommentsContainer.getChildAt(i);
                if (child == null || child.getTag() == null) {
                    continue;
                }
                try {
                    SwipeLayout swipeLayout = child.findViewById(R.id.item_comment_swipe);
                    if (swipeLayout != null) {
                        swipeLayout.close(true);
                    }
                } catch (Exception ignore) {

                }
            }
        }
    }

    /**
     * Opens the swipe panel only on the row tagged with the given comment id. Other open rows stay
     * as they are.
     */
    private void openReportButton(String commentId) {
        if (layoutCommentsContainer != null && layoutCommentsContainer.getChildCount() > 0) {
            for (int i = 0; i < layoutCommentsContainer.getChildCount(); i++) {
                View child = layoutCommentsContainer.getChildAt(i);
                if (child == null || child.getTag() == null || !child.getTag().equals(commentId)) {
                    continue;
                }
                try {
                    SwipeLayout swipeLayout = child.findViewById(R.id.item_comment_swipe);
                    swipeLayout.open(true);
                } catch (Exception ignore) {

                }
            }
        }
    }

    private void sortComments() {
        // Orders comments newest first. Each timestamp is tried with the zone-name format and then
        // with the six-digit-fraction format, and comments whose timestamp is null sort ahead of
        // the rest.
        Collections.sort(mAllComments, (ch1, ch2) -> {
            if (ch1.timestamp == null && ch2.timestamp == null) {
                return 0;
            }
            if (ch2.timestamp == null) {
                return 1;
            }
            if (ch1.timestamp == null) {
                return -1;
            }
            // New formatter objects are made on each comparison, so no parser state is shared
            // between calls.
            SimpleDateFormat fmt1 = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss z");
            SimpleDateFormat fmt2 = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSSSS'Z'");
            Date date1 = null;
            Date date2 = null;

            try {
                date1 = fmt1.parse(ch1.timestamp);
            } catch (Exception ignored) {
            }
            if (date1 == null) {
                try {
                    date1 = fmt2.parse(ch1.timestamp);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            try {
                date2 = fmt1.parse(ch2.timestamp);
            } catch (Exception ignored) {
            }
            if (date2 == null) {
                try {
                    date2 = fmt2.parse(ch2.timestamp);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // An unparseable timestamp sorts ahead of a parsed one.
            if (date1 == null && date2 == null) {
                return 0;
            }
            if (date2 == null) {
                return 1;
            }
            if (date1 == null) {
                return -1;
            }
            return Long.compare(date2.getTime(), date1.getTime());
        });
    }

    @Override
    public void showPostDetail(PostDetail postDetail) {
        if (postDetail.bad_flagged_by_me && !postDetail.isAuthor()) {
            onFlaggedContentOrAuthor();
            return;
        }
        hideProgressBar();
        if (rootContainer != null) {
            post = postDetail;
            rootContainer.setVisibility(View.VISIBLE);

            if (!postDetail.opened) {
                tournamentPostDetailPresenter.postOpenStatus(mPostId);
            }
            setup(postDetail);
            setPostDataList();
        }
    }

    @Override
    public void showMessageError() {
        hideProgressBar();
        Toast.makeText(this, R.string.message_error_occur, Toast.LENGTH_SHORT).show();
        // After an error the like icon is reset to the stored state, dropping any change shown for
        // the failed request.
        updateLikeButtonState(post != null && post.liked && imgLike != null);
    }

    @Override
    public void showPostOpenStatusSuccess() {
        // Needs a loaded post, since the field is written without a check.
        post.opened = true;
    }

    @Override
    public void showPostOpenStatusFail() {
    }

    @Override
    public void showMessageErrorPaidPost() {
        hideProgressBar();
        Toast.makeText(this, R.string.message_error_paid_post, Toast.LENGTH_SHORT).show();
        // A paid post cannot be shown, so the screen closes after the message.
        finish();
        clearPostFromUserModel();
    }

    @Override
    public void showUnPublished() {

    }

    @Override
    public void showRecommendSuccess(boolean liked) {
        if (post != null) {
            if (liked) {
                post.like_count += 1;
                isLikeProcess = false;
            } else {
                // The count never goes below zero.
                if (post.like_count > 0) {
                    post.like_count -= 1;
                }
                isUnlikeProcess = false;
            }
            post.total_likes = post.like_count;
            post.liked = liked;
            updateLikeButtonState(post.liked && imgLike != null);

            if (post.like_count == 1) {
                tvLikedNumber.setText(getString(R.string.recognition_wall_activity_card_number_of_like, Long.toString(post.like_count)));
                tvLikedCount.setText(getString(R.string.recognition_wall_activity_card_number_of_like, Long.toString(post.like_count)));
            } else {
                tvLikedNumber.setText(getString(R.string.recognition_wall_activity_card_number_of_likes, Long.toString(post.like_count)));
                tvLikedCount.setText(getString(R.string.recognition_wall_activity_card_number_of_likes, Long.toString(post.like_count)));
            }
        }
    }

    @Override
    public void showRecommendFail(boolean liked) {
        if (post != null) {
            if (liked) {
                isLikeProcess = false;
            } else {
                isUnlikeProcess = false;
            }
            updateLikeButtonState(post.liked && imgLike != null);
        }
    }

    @Override
    public void reportFlagCommentSuccess() {
        if (tournamentPostDetailPresenter != null) {
            tournamentPostDetailPresenter.getChannelPostDetail(Integer.valueOf(mChannelId), Integer.valueOf(mPostId));

            DialogFactory.createReportContentSuccessDialog(getContext(), new FlagContentListener() {
                @Override
                public void onReportButtonListener(DialogInterface dialog) {
                }

                @Override
                public void onDeleteButtonListener(DialogInterface dialog) {
                }

                @Override
                public void onCancelButtonListener(DialogInterface dialog) {
                }

                @Override
                public void onSaveImageToLocal(DialogInterface dialog) {

                }
            }).show();
        }
    }

    @Override
    public void onDeleteButtonListener(DialogInterface dialog, String id) {
        if (tournamentPostDetailPresenter == null) {
            return;
        }

        if (StringUtil.isEmptyString(mPostId)) {
            return;
        }
        if (progressBar != null) {
            progressBar.setVisibility(View.VISIBLE);
        }
        tournamentPostDetailPresenter.deleteComment(mPostId, id);
    }

    @Override
    public void onCancelButtonListener(DialogInterface dialog) {
        closeReportButton();
    }

    @Override
    public void deleteCommentSuccess() {
        Timber.d("Delete comment success");
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }

        if (tournamentPostDetailPresenter != null) {
            try {
                // A parse failure of the ids is swallowed, so the deleted comment then stays on
                // screen until the next reload.
                tournamentPostDetailPresenter.getChannelPostDetail(Integer.valueOf(mChannelId), Integer.valueOf(mPostId));
            } catch (Exception ignore) {

            }
        }
    }

    @Override
    public void deleteCommentFail() {
        Timber.d("Delete comment fail");
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }

        if (getContext() != null)
            Toast.makeText(getContext(), getContext().getString(R.string.msg_common_error), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showProgressBar() {
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(true);
        }
    }

    @Override
    public void hideProgressBar() {
        if (refreshLayout != null) {
            // Besides stopping the spinner, the drawing cache and any running animation on the
            // refresh layout are cleared.
            refreshLayout.setRefreshing(false);
            refreshLayout.destroyDrawingCache();
            refreshLayout.clearAnimation();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The keyboard is hidden for every result, whatever the request code.
        UIUtils.hideKeyboard(this, rootContainer);
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == RESULT_OK) {
            // Only successful results are handled. A finished comment opens the tournament comment
            // screen and closes this one.
            if (requestCode == COMMENT_REQUEST) {
                Navigator.openTournamentComment(this, mChannelId, mPostId);
                finish();
            } else if (requestCode == 99 && data.getExtras() != null && !data.getExtras().isEmpty()) {
                returnedFromFullScreen = true;
                String url = data.getStringExtra("video_url");
                boolean isCompleted = data.getBooleanExtra("video_complete", false);
                int position = data.getIntExtra("video_position", 0);
                if (isCompleted && !url.isEmpty()) {
                    onVideoComplete(0, url);
                } else if (!url.isEmpty()) {
                    VideoHelper.getInstance(this).resumePlay(url, position, scrollView);
                }
            } else if (requestCode == SHARE_REQUEST) {
                // The share is recorded as one share for this post, and the returned intent is
                // then started.
                tournamentPostDetailPresenter.setSharedContent(mPostId, 1);
                startActivity(data);
            } else if (requestCode == 100) {
                returnedFromFullScreen = true;
            }
        }
    }

    /**
     * Clears the stored channel id, post id and post title on the user record and saves it.
     * Nothing is written when no user exists or no post id is stored.
     */
    private void clearPostFromUserModel() {
        UserDBEntity mUser = UserDBEntity.get();
        if (mUser == null || TextUtils.isEmpty(mUser.chanel_post_id)) return;

        mUser.chanel_channel_id = "";
        mUser.chanel_post_id = "";
        mUser.chanel_post_title = "";
        mUser.save();
    }

    @OnClick({R.id.txtLeftBtnTop, R.id.txtLeftBtnBottom})
    public void onLeftBtnClicked() {
        if (post == null || post.tournamentResponse == null) {
            return;
        }
        WhiteLabelRepository whiteLabelRepository = new WhiteLabelDataRepository(getContext());
        switch (post.tournamentResponse.getCurrentRoundType()) {
            case SUBMISSION:
                // The achievement id comes from white-label settings as a string. An empty value
                // means -1, and then nothing happens; a non-numeric value makes parseLong throw
                // inside the subscriber.
                whiteLabelRepository.getVotingContestAchievementId()
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(s -> {
                            long achievementId = -1;
                            if (!TextUtils.isEmpty(s)) {
                                achievementId = Long.parseLong(s);
                            }
                            if (achievementId != -1) {
                                AltazoManager.getInstance().getFullAchievement(achievementId, (status, response, error, retries) -> {
                                    if (status == AltazoApiCall.Status.Valid) {

                                        // Only the first tier of the achievement is used. An
                                        // achievement with no tiers shows an unexpected-error
                                        // toast, and a non-valid call status does nothing.
                                        Category category = AltazoProxy.achievementToCategory(response.getItem(), false);
                                        TaskTypeResponse tier = null;

                                        if (response.getItem().getTiers().size() > 0) {
                                            tier = AltazoProxy.categoryTaskToTaskTypeResponse(
                                                    AltazoProxy.achievementTierToCategoryTask(
                                                            response.getItem().getTiers().get(0),
                                                            category.title
                                                    )
                                            );
                                        }
                                        if (tier != null) {
                                            // The capture target is a cache file named after the
                                            // current time in milliseconds, so each submission
                                            // gets its own file.
                                            FileCache cacheUtils = new FileCache(getContext());
                                            Uri photoURI = Uri.fromFile(new File(cacheUtils.getCacheDir().getAbsolutePath()
                                                    + "/" + System.currentTimeMillis()));
                                            ArrayList<TaskTypeResponse> tiers = new ArrayList<>(Collections.singletonList(tier));
                                            Navigator.openCameraModule(
                                                    TournamentPostDetailsActivity.this,
                                                    photoURI,
                                                    null,
                                                    category,
                                                    tiers,
                                                    "tournament_post_type",
                                                    1,
                                                    post.tournamentResponse.getItem(),
                                                    null,
                                                    10,
                                                    BundleHelp.build().putInt("extra_widget_version", 3).getBundle());
                                        } else {
                                            ToastHelp.textShort(R.string.errors_unexpected);
                                        }
                                    }
                                });
                            }
                        }, Throwable::printStackTrace);
                break;
            case END:
            case FINAL:
            case SEMIFINAL:
            case ELIMINATION:
                Navigator.openSubmissionStackedDetail(this, post.tournamentResponse, post.tournamentResponse.getItem().getMissionId(), null, null);
                break;
        }
    }

    @OnClick({R.id.txtRightBtnTop, R.id.txtRightBtnBottom})
    public void onRightBtnClicked() {
        if (post == null || post.tournamentResponse == null) {
            return;
        }
        WhiteLabelRepository whiteLabelRepository = new WhiteLabelDataRepository(getContext());
        whiteLabelRepository.getVotingContestAchievementId()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(s -> {
                    long achievementId = -1;
                    if (!TextUtils.isEmpty(s)) {
                        achievementId = Long.parseLong(s);
                    }
                    if (achievementId != -1) {
                        AltazoManager.getInstance().getFullAchievement(achievementId, (status, response, error, retries) -> {
                            if (status == AltazoApiCall.Status.Valid) {

                                Category category = AltazoProxy.achievementToCategory(response.getItem(), false);
                                TaskTypeResponse tier = null;

                                if (response.getItem().getTiers().size() > 0) {
                                    tier = AltazoProxy.categoryTaskToTaskTypeResponse(
                                            AltazoProxy.achievementTierToCategoryTask(
                                                    response.getItem().getTiers().get(0),
                                                    category.title
                                            )
                                    );
                                }
                                if (tier != null) {
                                    Navigator.openTournamentGroupsActivity(TournamentPostDetailsActivity.this,
                                            post.tournamentResponse,
                                            post.tournamentResponse.getItem().getMissionId(),
                                            tier.id);
                                } else {
                                    ToastHelp.textShort(R.string.errors_unexpected);
                                }
                            }
                        });
                    }
                }, Throwable::printStackTrace);
    }

    /**
     * Shows the cover area and chooses how to fill it: a YouTube id wins, then video or audio
     * through the shared ExoPlayer, and anything else falls back to a still image.
     */
    private void loadMedia(String coverImageUrl, String youtubeId, MediaType mediaType, String mediaUrl, boolean autoPlayingVideo) {
        rel_bg.setVisibility(View.VISIBLE);
        if (!TextUtils.isEmpty(youtubeId)) {
            if (youtube_player_list != null) {
                if (autoPlayingVideo) {
                    playYouTubeVideo(youtubeId);
                } else {
                    pauseYouTubeVideo(youtubeId);
                }
            }
        } else if (mediaType.equals(MediaType.VIDEO) || mediaType.equals(MediaType.AUDIO)) {
            // The player is built once and reused by later calls. It repeats the current item and
            // starts playing as soon as it is ready.
            if (player == null) {
                DefaultRenderersFactory renderersFactory = new DefaultRenderersFactory(getContext())
                        .setExtensionRendererMode(DefaultRenderersFactory.EXTENSION_RENDERER_MODE_PREFER);
                AdaptiveTrackSelection.Factory videoTrackSelectionFactory = new AdaptiveTrackSelection.Factory();
                DefaultTrackSelector trackSelector = new DefaultTrackSelector(getContext(), videoTrackSelectionFactory);
                trackSelector.setParameters(
                        new DefaultTrackSelector.ParametersBuilder(getContext())
                                .build()
                );
                SimpleExoPlayer.Builder exoPlayerBuilder = new SimpleExoPlayer.Builder(getContext(), renderersFactory);
                exoPlayerBuilder.setTrackSelector(trackSelector);
                player = exoPlayerBuilder.build();
                player.setRepeatMode(Player.REPEAT_MODE_ONE);
                player.setPlayWhenReady(true);
            }
            if (autoPlayingVideo) {
                playVideoAudio(coverImageUrl, mediaUrl, mediaType, player);
            } else {
                pauseVideoAudio(coverImageUrl, mediaUrl, mediaType, player);
            }

        } else {
            loadMainImage(coverImageUrl);
        }
    }

    /**
     * Shows only the still image: every video, YouTube and mute control is hidden. An empty
     * address leaves the area as it was.
     */
    private void loadMainImage(String coverImageUrl) {
        if (TextUtils.isEmpty(coverImageUrl)) return;
        rel_bg.setVisibility(View.VISIBLE);
        rel_youtube_parent.setVisibility(View.GONE);
        youtube_player_list.setVisibility(View.GONE);
        ivActionCover.setVisibility(View.VISIBLE);
        youtubeMinMax.setVisibility(View.GONE);
        youtubeMuteUnmute.setVisibility(View.GONE);
        vidProgressBar.setVisibility(View.GONE);
        vidPreview.setVisibility(View.GONE);
        vidMute.setVisibility(View.GONE);
        if (GlideHelp.isValidContextForGlide(getContext())) {
            Glide.with(getContext()).load(coverImageUrl)
                    .apply(new RequestOptions()
                            .placeholder(R.color.white)
                            .centerCrop()
                            .error(R.color.place_holder_gray)).into(ivActionCover);
        }
    }

    /**
     * Starts the YouTube player muted, without controls, at small quality, and sizes it to the
     * screen. Playback begins from onReady on the UI thread.
     */
    public void playYouTubeVideo(String videoId) {
        YTParams ytPlayerParams = new YTParams();
        ytPlayerParams.setAutoplay(1);
        ytPlayerParams.setAutohide(0);
        ytPlayerParams.setVolume(100);
        ytPlayerParams.setMute(1);
        ytPlayerParams.setControls(0);
        ytPlayerParams.setPlaybackQuality(PlaybackQuality.small);
        youtube_player_list.setAutoPlayerHeight(TournamentPostDetailsActivity.this.getContext());
        youtubeMuteUnmute.setImageResource(R.drawable.mute);
        youtube_player_list.initializeWithUrl(videoId, ytPlayerParams, new YoutubePlayerView.YouTubeListener() {
            @Override
            public void onDuration(double duration) {
                JLog.i("onDuration(" + duration + ")");
            }

            @Override
            public void logs(String log) {
                JLog.d(log);
            }

            @Override
            public void onReady() {
                JLog.i("onReady()");
                playerStatus = false;
                ((BaseActivity) TournamentPostDetailsActivity.this.getContext()).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        youtube_player_list.play();
                    }
                });
            }

            @Override
            public void onApiChange(String arg) {

            }

            @Override
            public void onCurrentSecond(double second) {

            }

            @Override
            public void onError(String error) {

            }

            @Override
            public void onPlaybackQualityChange(String arg) {

            }

            @Override
            public void onPlaybackRateChange(String arg) {

            }

            @Override
            public void onStateChange(YoutubePlayerView.STATE state) {
                JLog.i("onStateChange(" + state + ")");
            }

            @Override
            public void isMuteState(String isMute) {
                JLog.i(isMute);
            }
        });
    }

    /**
     * Sets up the YouTube player with the same parameters as playYouTubeVideo, but pauses it once
     * it reports ready, so the first frame loads without playing.
     */
    public void pauseYouTubeVideo(String videoId) {
        YTParams ytPlayerParams = new YTParams();
        ytPlayerParams.setAutoplay(1);
        ytPlayerParams.setAutohide(0);
        ytPlayerParams.setVolume(100);
        ytPlayerParams.setMute(1);
        ytPlayerParams.setControls(0);
        ytPlayerParams.setPlaybackQuality(PlaybackQuality.small);
        youtube_player_list.setAutoPlayerHeight(TournamentPostDetailsActivity.this.getContext());
        youtubeMuteUnmute.setImageResource(R.drawable.mute);
        youtube_player_list.initializeWithUrl(videoId, ytPlayerParams, new YoutubePlayerView.YouTubeListener() {
            @Override
            public void onDuration(double duration) {
                JLog.i("onDuration(" + duration + ")");
            }

            @Override
            public void logs(String log) {
                JLog.d(log);
            }

            @Override
            public void onReady() {
                JLog.i("onReady()");
                ((BaseActivity) TournamentPostDetailsActivity.this.getContext()).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        youtube_player_list.pause();
                    }
                });
            }

            @Override
            public void onApiChange(String arg) {

            }

            @Override
            public void onCurrentSecond(double second) {
                Log.e("second", "second");
            }

            @Override
            public void onError(String error) {

            }

            @Override
            public void onPlaybackQualityChange(String arg) {

            }

            @Override
            public void onPlaybackRateChange(String arg) {

            }

            @Override
            public void onStateChange(YoutubePlayerView.STATE state) {
                JLog.i("onStateChange(" + state + ")");
            }

            @Override
            public void isMuteState(String isMute) {

            }
        });
    }

    /**
     * Loads and starts the cover video or audio, or shows only the cover image when there is no
     * address or the type is not media. The type is stored first so onIsPlayingChanged can choose
     * the artwork.
     */
    public void playVideoAudio(String coverImageUrl, String videoUrl, MediaType mediaType, SimpleExoPlayer player) {
        coverAttachedMediaType = mediaType;
        if (!TextUtils.isEmpty(videoUrl)
                && (mediaType.equals(MediaType.VIDEO) || mediaType.equals(MediaType.AUDIO))) {
            // An idle player has no source, so the source is built and prepared, with the cover
            // showing until playback starts. A player that already holds media is only resumed.
            if (player.getPlaybackState() == Player.STATE_IDLE) {
                vidProgressBar.setVisibility(View.GONE);
                vidPreview.setVisibility(View.GONE);
                vidPreview.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FIXED_WIDTH);
                vidMute.setVisibility(View.GONE);
                ivActionCover.setVisibility(View.VISIBLE);
                AWSUtils.displayImage(TournamentPostDetailsActivity.this.getContext(), ivActionCover, coverImageUrl);
                // Produces DataSource instances through which media data is loaded.
                DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(
                        getContext(), Util.getUserAgent(getContext(), getContext().getString(R.string.app_name)));
                // This is the MediaSource representing the media to be played.
                ProgressiveMediaSource videoSource = new ProgressiveMediaSource.Factory(dataSourceFactory)
                        .createMediaSource(MediaItem.fromUri(Uri.parse(videoUrl)));

                // Prepare the player with the source.
                player.addListener(this);
                vidPreview.setPlayer(player);
                // Cover media always starts muted; the mute button toggles the volume later.
                player.setVolume(0.0f);
                vidMute.setImageResource(R.drawable.mute);
                player.setMediaSource(videoSource);
                player.prepare();
            } else {
                player.setPlayWhenReady(true);
            }
        } else {
            player.stop();
            player.removeListener(this);
            vidProgressBar.setVisibility(View.GONE);
            vidPreview.setVisibility(View.GONE);
            vidMute.setVisibility(View.GONE);
            ivActionCover.setVisibility(View.VISIBLE);
            AWSUtils.displayImage(getContext(), ivActionCover, coverImageUrl);
        }
    }

    public void pauseVideoAudio(String coverImageUrl, String videoUrl, MediaType mediaType, SimpleExoPlayer player) {
        if (player != null) {
            player.stop();
            player.removeListener(this);
        }
        vidProgressBar.setVisibility(View.GONE);
        vidPreview.setVisibility(View.GONE);
        vidPreview.setPlayer(null);
        vidMute.setVisibility(View.GONE);
        ivActionCover.setVisibility(View.VISIBLE);
    }

    @Override
    public void onIsPlayingChanged(boolean isPlaying) {
        if (isPlaying) {
            ivActionCover.setVisibility(View.GONE);
            if (!coverAttachedMediaType.equals(MediaType.VIDEO)) {
                vidPreview.setDefaultArtwork(ivActionCover.getDrawable());
            }
            vidProgressBar.setVisibility(View.GONE);
            vidPreview.hideController();
            vidPreview.setVisibility(View.VISIBLE);
            vidMute.setVisibility(View.VISIBLE);
            Player previousPlayer = vidPreview.getPlayer();
            if (previousPlayer != null) {
                previousPlayer.removeListener(this);
            }
        }
    }

    @Override
    public void onIsLoadingChanged(boolean isLoading) {
        vidProgressBar.setVisibility(isLoading ? View.VISIBLE : View.GONE);
    }

    @OnClick(R.id.vidMute)
    void onVideoMuteClicked() {
        Player playerPrevious = vidPreview.getPlayer();
        if (playerPrevious != null) {
            SimpleExoPlayer exoPlayer = (SimpleExoPlayer) playerPrevious;
            if (exoPlayer.getVolume() < 1.0f) {
                exoPlayer.setVolume(1.0f);
                vidMute.setImageResource(R.drawable.unmute);
            } else {
                exoPlayer.setVolume(0.0f);
                vidMute.setImageResource(R.drawable.mute);
            }
        }
    }

    /**
     * Shows a comment with mention and link highlighting when its metadata has an audience
     * dictionary. With no text, no metadata or no highlights it falls back to plain text, and the
     * comment id must be numeric because it is parsed to a long.
     */
    private void addSupportForLinksAndMentionables(TextView targetTextView, PostDetail.Comment postDetailComment) {
        ChatNoteMetaData chatNoteMetaData = AltazoProxy.toChatNoteMetaData(postDetailComment.metadata, Long.parseLong(postDetailComment.id));
        if (TextUtils.isEmpty(postDetailComment.text) || chatNoteMetaData == null || chatNoteMetaData.getAudience_dictionary() == null) {
            targetTextView.setText(postDetailComment.text);
            return;
        }
        AtMentionsVerificationContainer atMentionsVerificationContainer = AtMentionsVerificationContainer.getAtMentionsFor(
                AltazoProxy.toAudienceItemMap(chatNoteMetaData.getAudience_dictionary()));
        if (WidgetHelp.setTextViewHighlights(targetTextView, postDetailComment.text, true, true, atMentionsVerificationContainer, new TextViewHighlightsClickLinkListener()).size() > 0) {
            targetTextView.setVisibility(View.VISIBLE);
        } else {
            targetTextView.setText(postDetailComment.text);
        }
    }

    @Override
    public void goToChannels(String channelId, String channelTitle, String postId) {
    }

    @Override
    public void onSaveImageToLocal(DialogInterface dialogInterface) {
    }
}
