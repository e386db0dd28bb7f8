/*
 * Shows one feed or tournament submission in detail: its media (cover image, ExoPlayer video or
 * audio, or a YouTube embed in half- or full-screen form), author name, tagged people, likes,
 * comments and, in voting rounds, a vote button. onCreate reads one of three intent shapes (a
 * parcelled ActivityItem, a contest and photo id pair, or a local selfie file path), builds the
 * repositories and a SubmissionDetailPresenter, and binds itself as that presenter's View. The
 * presenter then calls back into showActivityContentUi, showComments, updateLikeUi,
 * onTournamentResponseLoaded and the upload-state methods, which all update shared fields such as
 * activityItem, activityId, userId, listComments and currentState. onPause releases the ExoPlayer
 * and pauses YouTube, onResume re-renders and reloads, and onDestroy unbinds the presenter,
 * unregisters the delete broadcast and releases both YouTube views.
 */
package com.belredex.allysian.ui.tournament;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;
import com.google.android.exoplayer2.video.VideoSize;
import com.google.android.material.appbar.AppBarLayout;
import com.belredex.allysian.AutoResizeTextView;
import com.belredex.allysian.Constants;
import com.belredex.allysian.Dependencies;
import com.belredex.allysian.R;
import com.belredex.allysian.SkylabApplication;
import com.belredex.allysian.data.api.ServerAPI;
import com.belredex.allysian.data.api.models.AvatarHighlightReponse;
import com.belredex.allysian.data.api.models.badge.BadgeEntity;
import com.belredex.allysian.data.database.user.UserDBEntity;
import com.belredex.allysian.data.entities.ActivityItem;
import com.belredex.allysian.data.entities.Comment;
import com.belredex.allysian.data.repository.ChannelDataRepository;
import com.belredex.allysian.data.repository.ContestsDataRepository;
import com.belredex.allysian.data.repository.TrainingDataRepository;
import com.belredex.allysian.data.repository.UserActivitiesDataRepository;
import com.belredex.allysian.data.repository.UserProfileDataRepository;
import com.belredex.allysian.event_bus.broadcast.DeleteActivityBroadcastReceiver;
import com.belredex.allysian.event_bus.models.DeleteCommentEvent;
import com.belredex.allysian.event_bus.models.EditCommentEvent;
import com.belredex.allysian.event_bus.rxbus.events.SelfieUploadingState;
import com.belredex.allysian.event_bus.socket.listener.DeleteActivityListener;
import com.belredex.allysian.event_bus.socket.listener.PostDetailListener;
import com.belredex.allysian.implementations.TextViewHighlightsClickLinkListener;
import com.belredex.allysian.altazo.ShareHelp;
import com.belredex.allysian.altazo.AltazoManager;
import com.belredex.allysian.altazo.AltazoProxy;
import com.belredex.allysian.ui.base.BaseActivity;
import com.belredex.allysian.ui.common.comment.CommentAdapter;
import com.belredex.allysian.ui.common.tagged.TaggedActivity;
import com.belredex.allysian.ui.createpost.CreatePostActivity;
import com.belredex.allysian.ui.dialog.DialogFactory;
import com.belredex.allysian.ui.home.activitycard.BadgeActivityCardBackgroundLayout;
import com.belredex.allysian.ui.home.contests.badges.Badge;
import com.belredex.allysian.ui.home.dashboard.ActionsDashboardFragment;
import com.belredex.allysian.ui.layout.verified_user.VerifiedUserLayoutContract;
import com.belredex.allysian.ui.view.BetterViewAnimator;
import com.belredex.allysian.ui.white_label.WhiteLabelSettingActivity;
import com.belredex.allysian.utils.AWSUtils;
import com.belredex.allysian.utils.ActionIconImageLoader;
import com.belredex.allysian.utils.DateUtils;
import com.belredex.allysian.utils.Navigator;
import com.belredex.allysian.utils.StringUtil;
import com.belredex.allysian.utils.UIUtils;
import com.belredex.allysian.utils.decorations.SpaceItemDecoration;
import com.belredex.allysian.utils.downloadimage.Utils;
import com.belredex.allysian.utils.listener.EndlessRecyclerViewScrollListener;
import com.belredex.allysian.utils.listener.FlagContentListener;
import com.belredex.allysian.utils.listener.GlideListener;
import com.belredex.allysian.utils.listener.ListenerDeleteContent;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerFullScreenListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;
import com.altazo.common.api.AltazoApiHelper;
import com.altazo.common.help.AppHelp;
import com.altazo.common.help.BundleHelp;
import com.altazo.common.help.GlideHelp;
import com.altazo.common.help.IntentHelp;
import com.altazo.common.help.TextHelp;
import com.altazo.common.help.ToastHelp;
import com.altazo.common.help.WidgetHelp;
import com.altazo.responses.SkylabTournamentResponse;
import com.altazo.responses.TournamentMetaData;
import com.altazo.responses.TournamentStageResponse;
import com.altazo.sdk.enums.ErrorCode;
import com.altazo.sdk.enums.MediaType;
import com.altazo.sdk.enums.RoundType;
import com.altazo.sdk.helpers.LogCat;
import com.altazo.sdk.responses.GameLevelResponse;
import com.altazo.sdk.responses.GameObjectResponse;
import com.altazo.sdk.responses.PackResponse;
import com.altazo.sdk.responses.ScoreResponse;
import com.altazo.sdk.responses.TournamentResponse;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.inject.Inject;

import org.parceler.Parcels;

import timber.log.Timber;

/**
 * Activity to display details of an activity
 */

public class SubmissionDetailActivity extends BaseActivity implements SubmissionDetailPresenter.View, ListenerDeleteContent,
        Player.Listener {

    /**
     * TAG is the simple class name; it prefixes the IMAGE_PATH and IMAGE_NAME extra keys and tags
     * LogCat output, while TAG_NAME is a fixed string passed to the image viewer as the origin of
     * the request.
     */
    public static final String TAG = SubmissionDetailActivity.class.getSimpleName();
    public static final String TAG_NAME = "SubmissionDetailActivity";
    /**
     * The suffixed tags select the viewer mode in onImageCoverClick and onVidMaximizeClicked:
     * Recommended for summaries containing "Recommended", Comment and Action for those source
     * models, Reported when the content was flagged or its highlight was reported.
     */
    private static final String TAG_NAME_RECOMMENDED = TAG_NAME + "Recommended";
    public static final String TAG_NAME_COMMENT = TAG_NAME + "Comment";
    private static final String TAG_NAME_ACTION = TAG_NAME + "Action";
    private static final String TAG_NAME_REPORTED = TAG_NAME + "Reported";

    /**
     * Result extra keys read in onActivityResult; because they are built from TAG they become
     * "SubmissionDetailActivity.IMAGE_PATH" and "SubmissionDetailActivity.IMAGE_NAME", so the
     * screen returning them must use these constants rather than literals.
     */
    public static final String IMAGE_PATH = TAG + ".IMAGE_PATH";
    public static final String IMAGE_NAME = TAG + ".IMAGE_NAME";

    /**
     * REQUEST_EDIT_COMMENT is passed to the edit-comment screen, and onActivityResult skips
     * results carrying that code, so an edited comment never reaches the image-path handling
     * there.
     */
    public static final int REQUEST_INFO = 1;
    private static final int REQUEST_EDIT_COMMENT = 2;

    /**
     * These ButterKnife-bound views are read right after setContentView in onCreate (setupUi,
     * settingWhiteLabel), so the layout must contain every id listed here.
     */
    @BindView(R.id.root_card_detail_layout)
    LinearLayout rootCardDetailLayout;
    @BindView(R.id.activity_card_name_text_view)
    AppCompatTextView txtName;
    /**
     * buttonCTA is looked up again by the same id in settingWhiteLabel before it is styled; its
     * visibility is forced to GONE in setupUi and in selfie preview mode.
     */
    @BindView(R.id.activity_card_cta_text_view)
    AutoResizeTextView buttonCTA;
    @BindView(R.id.activity_card_summary_text_view)
    AutoResizeTextView txtSummary;

    /**
     * fullscreenLayout and halfScreenLayout are always toggled as a pair in the YouTube code, so
     * exactly one of them is visible while a YouTube video is shown.
     */
    @BindView(R.id.fullscreenLayout)
    FrameLayout fullscreenLayout;
    @BindView(R.id.halfScreenLayout)
    LinearLayout halfScreenLayout;

    @BindView(R.id.activity_card_avatar_image_view)
    ImageView ivAvatar;
    @BindView(R.id.imgBtnPlayVideo)
    ImageButton imgBtnPlayVideo;

    @BindView(R.id.ivBackgroundCover)
    ImageView ivCoverImage;
    @BindView(R.id.card_detail_link_details)
    AppCompatTextView txtLinkDetail;

    @BindView(R.id.tv_reposter)
    AutoResizeTextView tvReposter;
    @BindView(R.id.activity_card_attribution_text_view)
    AutoResizeTextView tvAttribution;

    @BindView(R.id.llRepost)
    LinearLayoutCompat llRepost;
    @BindView(R.id.llTagged)
    LinearLayout llTagged;
    @BindView(R.id.tvTaggedUsers)
    AppCompatTextView tvTaggedUsers;

    /**
     * Visibility of ivOption is decided in showOptionIcon; a tap goes to onPhotoOption, which
     * offers delete to the owner and a flag dialog to anyone else.
     */
    @BindView(R.id.card_detail_iv_photo_option)
    ImageView ivOption;

    /**
     * Shown only by setActionCommentType, for a "post" item whose owner is the current user; a tap
     * offers to delete the whole activity.
     */
    @BindView(R.id.card_detail_iv_photo_option_delete_comment)
    ImageView ivOption_delete_comment;

    @BindView(R.id.card_detail_scrollview)
    NestedScrollView scrollView;
    @BindView(R.id.card_detail_rv_actions)
    RecyclerView rvActions;
    @BindView(R.id.card_detail_rv_comments)
    RecyclerView rvComments;
    @BindView(R.id.card_detail_new_comment)
    AppCompatEditText edtNewComment;
    @BindView(R.id.btnPostComment)
    AppCompatTextView btnPostComment;
    @BindView(R.id.card_detail_more_comments)
    AppCompatTextView txtMoreComment;
    @BindView(R.id.txtTapAnyIconTitle)
    TextView txtTapAnyIconTitle;
    @BindView(R.id.txtLocation)
    TextView txtLocation;

    @BindView(R.id.app_bar_layout)
    AppBarLayout appBarLayout;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.separatorView)
    View separator;
    @BindView(R.id.card_detail_cbx_like)
    AppCompatCheckBox cbxLike;

    @BindView(R.id.card_detail_like_count)
    TextView txtLikeCount;

    @BindView(R.id.tvTextPostDisplay)
    AppCompatTextView tvTextPostDisplay;
    @BindView(R.id.badge_activity_card_layout)
    BadgeActivityCardBackgroundLayout badgeActivityCardBackgroundLayout;
    @BindView(R.id.card_detail_action)
    LinearLayout actionWrapper;

    @BindView(R.id.ivReportButton)
    ImageView ivReportButton;

    @BindView(R.id.ivShare)
    ImageView ivShare;

    @BindView(R.id.ivMainAssetPreview)
    AppCompatImageView ivMainAssetPreview;

    // views for action content
    @BindView(R.id.card_detail_action_text)
    AppCompatTextView txtActionContent;
    @BindView(R.id.card_detail_iv_summary)
    ImageView ivSummary;
    @BindView(R.id.card_detail_action_flag)
    ImageView iv_action_flag;

    @BindView(R.id.llTextPost)
    LinearLayout llTextPost;

    @BindView(R.id.uploadProgressBar)
    ProgressBar uploadProgressBar;

    @BindView(R.id.comment_divider)
    View commentsDivider;

    /**
     * youtubeView is the half-screen player and youtubePlayerFullScreen a separate full-screen
     * player; onBackPressed can release both and set them to null, which is why onPause and
     * onDestroy check them for null.
     */
    @BindView(R.id.youtube_view)
    YouTubePlayerView youtubeView;

    /**
     * Created on the first playYoutubeVideo call and reused afterwards, so its icon and click
     * handler survive switching back from full screen.
     */
    ImageView youtubeMuteUnmute;

    @BindView(R.id.youtube_player)
    YouTubePlayerView youtubePlayerFullScreen;

    @BindView(R.id.vidMute)
    ImageButton vidMute;
    @BindView(R.id.ivMinMax)
    ImageButton vidMaximize;
    @BindView(R.id.vidPreview)
    PlayerView vidPreview;
    /**
     * Built in initializeVidPlayer only while null, and released and nulled in onPause, so each
     * resume builds a fresh player through setupRelatedObject and playVideoAudio.
     */
    private SimpleExoPlayer vidPlayer;

    /**
     * Both formatters are injected in onCreate after presenter.bindView, then given txtName's line
     * height and this activity as context before showActivityContentUi uses them to build the
     * author name.
     */
    @Inject
    VerifiedUserLayoutContract.IActivityItemUserNameFormatter activityItemUserNameFormatter;
    @Inject
    VerifiedUserLayoutContract.IActivityItemPageNameFormatter activityItemPageNameFormatter;

    private CommentAdapter commentAdapter;

    private SubmissionDetailPresenter presenter;
    /**
     * activityItem stays null in contest and selfie modes until the presenter delivers the item
     * through showActivityContentUi; most click handlers return early or guard against that.
     */
    private ActivityItem activityItem;
    private UserDBEntity currentUser;
    private Bundle bundle;
    private SkylabTournamentResponse tournamentResponse;
    private String activityId;
    private String userId;
    private String myId;

    /**
     * Passed to the presenter constructor; it keeps its default of 0 unless the intent carried an
     * ActivityItem.
     */
    private long parentAlbumId;
    private String video_id;

    private EndlessRecyclerViewScrollListener scrollListener;
    /**
     * Number of comments shown once the list is scrolled further; it starts at 5 to match the cap
     * in setComments and grows by 4 on each onLoadMore, giving 9, 13 and so on.
     */
    private int numberComments = 5;

    /**
     * A non-empty selfieFilePath puts the screen in local preview mode (onResume loads the file
     * and skips presenter.loadData); showActivityContentUi clears it once the server item arrives.
     */
    private String selfieFilePath, photo_id, contest_id;

    /**
     * Static, so it is shared by every instance of this screen; onCreate resets it to "",
     * showOptionIcon sets "selfie" or "user_highlight", and onPhotoOption picks the report call
     * from it, doing nothing for any other value.
     */
    public static String contentReport;

    /**
     * Static copy of the item's flag, reset in onCreate and overwritten in showActivityContentUi;
     * hidden comments use the per-comment flag instead.
     */
    public static boolean bad_flagged_by_me;

    /**
     * Holds a SelfieUploadingState value from updateUploadState; while it is UPLOADING or RESIZE,
     * posting a comment and pressing back both open the cancel-post dialog instead of acting.
     */
    private int currentState = SelfieUploadingState.UNDEFINED_STATE.getValue();

    /**
     * isGoToMainOnClose is set only for the local selfie intent, making onBackPressed open the
     * main screen as a new task; isPostReady records that a comment typed during an upload should
     * be posted when postComplited runs.
     */
    private boolean isGoToMainOnClose = false, isPostReady;

    /**
     * The cancel-post dialog; postComplited checks whether it is showing to decide if the screen
     * should post the pending comment and close.
     */
    private AlertDialog alertDialog;

    @BindView(R.id.card_detail_comments_animator)
    BetterViewAnimator commentAnimator;

    /**
     * Brand colour string from the white-label presenter, or null when none exists; it is parsed
     * with Color.parseColor for the CTA and the author name.
     */
    private String valueColorWLS;

    /**
     * Set once the user's highlight image has been reported and replaced; showActivityContentUi
     * re-applies the stored path and name so a reload keeps the replacement, and the flag blocks a
     * second highlight report.
     */
    private boolean isReportUserHighLight;
    private String image_path_user_highlight, image_name_user_highlight;

    private boolean playerMuteStatus = false;

    private DeleteActivityListener listener = new DeleteActivityListener() {
        @Override
        public void onDeleteActivity(String socket_activityId) {
            // myId is re-read from currentUser on every event. The screen closes only when the
            // deleted id matches this item and the viewer is not its owner; for example, if user 7
            // views user 9's activity 120 and activity 120 is deleted, the screen finishes, but
            // user 9 viewing their own post stays.
            myId = currentUser.user_id;
            // Close the screen when the activity of another user was deleted
            if (activityId != null && socket_activityId != null && myId != null && userId != null
                    && activityId.equals(socket_activityId) && !myId.equals(userId)) {
                SubmissionDetailActivity.this.finish();
            }
        }
    };

    private PostDetailListener postDetailListener = new PostDetailListener() {
        @Override
        public void onDeleteCommentEvent(DeleteCommentEvent deleteCommentEvent) {
            // The deleted id arrives as a string and is parsed to an int to compare with
            // Comment.id; a non-numeric value makes Integer.parseInt throw NumberFormatException.
            getIndexComment(Integer.parseInt(deleteCommentEvent.deleted_comment_id));
        }

        @Override
        public void onEditCommentEvent(EditCommentEvent editCommentEvent) {
            // Socket events can arrive after the activity is destroyed, so the check prevents
            // touching the adapter or presenter of a dead screen.
            if (!isDestroyed()) {
                checkCommentIdAndRefresh(editCommentEvent.comment_id);
            }
        }

        @Override
        public void onHideUserContent(String userId) {
            if (!isDestroyed()) {
                checkCommentUserIdAndRefresh(userId);
            }
        }
    };

    /**
     * Called by ExoPlayer when playback starts or stops. On start the play button and cover are
     * hidden and the player view shown with its mute and maximise buttons; for audio (any type
     * other than VIDEO) the cover drawable is copied as default artwork so the player area still
     * shows the image.
     */
    @Override
    public void onIsPlayingChanged(boolean isPlaying) {
        if (isPlaying) {
            imgBtnPlayVideo.setVisibility(View.GONE);
            ivCoverImage.setVisibility(View.GONE);
            if (!activityItem.getAttachedMediaType().equals(MediaType.VIDEO)) {
                vidPreview.setDefaultArtwork(ivCoverImage.getDrawable());
            }
            vidPreview.requestFocus();
            vidPreview.setVisibility(View.VISIBLE);
            vidMute.setVisibility(View.VISIBLE);
            vidMaximize.setVisibility(View.VISIBLE);
        } else {
            imgBtnPlayVideo.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onPlayerError(@NonNull PlaybackException error) {
        LogCat.e(TAG, "onPlayerError", error);
    }

    /**
     * The presenter's subscriptions are dropped first; the ExoPlayer is released rather than
     * paused, and the YouTube players are only paused, using getYouTubePlayerWhenReady so the
     * pause waits until the player exists.
     */
    @Override
    protected void onPause() {
        presenter.unSubscribeEvents();
        if (vidPlayer != null) {
            vidPlayer.stop();
            vidPlayer.release();
            vidPlayer = null;
        }
        if (youtubeView != null) {
            youtubeView.getYouTubePlayerWhenReady(youTubePlayer -> {
                youTubePlayer.pause();
            });
        }
        if (youtubePlayerFullScreen != null) {
            youtubePlayerFullScreen.getYouTubePlayerWhenReady(youTubePlayer -> {
                youTubePlayer.pause();
            });
        }
        super.onPause();
    }

    /**
     * Scans only the comments currently held by the adapter and compares the first user of each;
     * on the first match it reloads comments once. runOnUiThread posts the reload to the main
     * thread when the socket calls in from another thread.
     */
    private void checkCommentUserIdAndRefresh(String userId) {
        for (Comment comment : commentAdapter.getDataSource()) {
            if (String.valueOf(comment.users.get(0).user_id).equals(userId)) {
                if (presenter != null) {
                    runOnUiThread(() -> presenter.loadComments(false));
                }
                break;
            }
        }
    }

    /**
     * Same pattern as above, keyed on the comment id, so edits to comments not on screen cause no
     * reload.
     */
    private void checkCommentIdAndRefresh(String commentId) {
        for (Comment comment : commentAdapter.getDataSource()) {
            if (String.valueOf(comment.id).equals(commentId)) {
                if (presenter != null) {
                    runOnUiThread(() -> presenter.loadComments(false));
                }
                break;
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The delete-activity receiver is registered before the layout is set and is unregistered
        // only in onDestroy.
        registerBroadcast();

        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        setContentView(R.layout.activity_submission_detail);
        setupUi();
        settingWhiteLabel();
        AltazoManager.getInstance().sendAnalytics("Usage", "Submission Card", "Loaded");

        // Only the "commenting" badge key is passed to BaseActivity.setBadgeKeys; getBadgeList in
        // addNewComment works from these keys.
        List<String> classKeyName = new ArrayList<>();
        classKeyName.add("commenting");

        setBadgeKeys(classKeyName);
        //init variable whether User report image user highlight (Selife report)
        contentReport = "";
        bad_flagged_by_me = false;
        isReportUserHighLight = false;
        //getting current user
        currentUser = UserDBEntity.get();

        // getting data from intent
        bundle = getIntent().getExtras();
        // Three intent shapes are accepted, checked in this order: a parcelled ActivityItem gives
        // all ids at once, a contest_id with photo_id leaves the item to be fetched, and a
        // photo_file_path starts local selfie preview.
        if (bundle.containsKey("arg_activity_obj")) {
            ActivityItem activityItemTmp = Parcels.unwrap(bundle.getParcelable("arg_activity_obj"));
            activityItem = activityItemTmp;
            activityId = activityItemTmp.activityId;
            userId = activityItemTmp.user.user_id;
            video_id = activityItemTmp.video_id;
            parentAlbumId = activityItemTmp.getParentAlbumId();
        } else if (bundle.containsKey("contest_id") && bundle.containsKey("photo_id")) {
            contest_id = bundle.getString("contest_id");
            photo_id = bundle.getString("photo_id");
        } else if (TextUtils.isEmpty(activityId) && bundle.containsKey("photo_file_path")) {
            selfieFilePath = bundle.getString("photo_file_path");
            isGoToMainOnClose = true;
        }
        // currentState is still UNDEFINED at creation, so the upload bar starts hidden;
        // updateUploadState shows it once an upload begins.
        uploadProgressBar.setVisibility(currentState == SelfieUploadingState.UNDEFINED_STATE.getValue() ? View.GONE : View.VISIBLE);

        ServerAPI serverAPI = Dependencies.getServerAPI();
        TrainingDataRepository trainingDataRepository = new TrainingDataRepository(serverAPI);
        ContestsDataRepository contestsDataRepository = new ContestsDataRepository(serverAPI);
        ChannelDataRepository channelDataRepository = new ChannelDataRepository(serverAPI);
        UserActivitiesDataRepository userActivitiesDataRepository = new UserActivitiesDataRepository(serverAPI);
        UserProfileDataRepository userProfileDataRepository = new UserProfileDataRepository(serverAPI);

        // In contest and selfie modes userId and activityId are still null here, so the presenter
        // must rely on setDataFromContest or the file path to find its content.
        presenter = new SubmissionDetailPresenter(userId, activityId, parentAlbumId, trainingDataRepository, contestsDataRepository,
                channelDataRepository, userActivitiesDataRepository, userProfileDataRepository, selfieFilePath);
        presenter.setDataFromContest(contest_id, photo_id);
        presenter.bindView(this);

        SkylabApplication.getAppComponent().getCardComponent().inject(this);

        activityItemUserNameFormatter.setDynamicImageTextLineHeight(txtName.getLineHeight());
        activityItemUserNameFormatter.setContentProviderContext(this);

        activityItemPageNameFormatter.setDynamicImageTextLineHeight(txtName.getLineHeight());
        activityItemPageNameFormatter.setContentProviderContext(this);

        // video_id is only set from a parcelled ActivityItem, so in the other modes this call
        // hides both YouTube views.
        setupYoutubeVideo(video_id);
        // hide reposter
        tvAttribution.setVisibility(View.GONE);
        ivReportButton.setVisibility(View.GONE);
    }

    /**
     * Constants.ScreenOrientation is a global value, set by the YouTube full-screen listeners;
     * portrait uses the half-screen player and any other value the full-screen one. Without a
     * video id the YouTube views are hidden and the cover is shown only for an item that has a
     * non-badge related object; other cases leave the cover's visibility to setupRelatedObject.
     */
    private void setupYoutubeVideo(String video_id) {
        if (video_id != null && video_id.length() > 0) {
            youtubeView.setVisibility(View.VISIBLE);
            youtubePlayerFullScreen.setVisibility(View.VISIBLE);
            ivCoverImage.setVisibility(View.GONE);
            vidPreview.setVisibility(View.GONE);
            vidMute.setVisibility(View.GONE);
            vidMaximize.setVisibility(View.GONE);
            if (Constants.ScreenOrientation == Configuration.ORIENTATION_PORTRAIT) {
                //half screen
                fullscreenLayout.setVisibility(View.GONE);
                halfScreenLayout.setVisibility(View.VISIBLE);
                this.playYoutubeVideo(video_id);
            } else {
                //full screen
                fullscreenLayout.setVisibility(View.VISIBLE);
                halfScreenLayout.setVisibility(View.GONE);
                this.playFullScreenYoutubeVideo(video_id);
            }

        } else {
            youtubeView.setVisibility(View.GONE);
            youtubePlayerFullScreen.setVisibility(View.GONE);
            if (activityItem == null || activityItem.related_object == null || activityItem.related_object.isBadgeType()) {

            } else {
                ivCoverImage.setVisibility(View.VISIBLE);
            }
        }
        rootCardDetailLayout.scrollTo(0, 0);
    }

    /**
     * Any volume below 1 counts as muted, so the toggle only moves between 0 and 1; for example a
     * volume of 0.5 becomes 1 and shows the unmute icon.
     */
    @OnClick(R.id.vidMute)
    public void onVidMuteClicked() {
        Player player = vidPreview.getPlayer();
        if (player != null) {
            SimpleExoPlayer onePlayer = (SimpleExoPlayer) player;
            if (onePlayer.getVolume() < 1f) {
                onePlayer.setVolume(1f);
                vidMute.setImageResource(R.drawable.unmute);
            } else {
                onePlayer.setVolume(0f);
                vidMute.setImageResource(R.drawable.mute);
            }
        }
    }

    /**
     * Passes the attached URL as video or audio according to the media type; for other types both
     * stay null and the viewer gets only the image URL.
     */
    @OnClick(R.id.ivMinMax)
    public void onVidMaximizeClicked() {
        String videoUrl = null, audioUrl = null;
        if (activityItem.getAttachedMediaType().equals(MediaType.VIDEO)) {
            videoUrl = activityItem.getAttachedUrl();
        } else if (activityItem.getAttachedMediaType().equals(MediaType.AUDIO)) {
            audioUrl = activityItem.getAttachedUrl();
        }
        Navigator.openImageViewerActivity(this, null, activityItem.getImageUrl(), TAG_NAME, videoUrl, audioUrl);
    }

    /**
     * Both size callbacks re-apply ZOOM so the video keeps filling the preview, cropping rather
     * than letterboxing, whenever the video or surface size changes.
     */
    @Override
    public void onVideoSizeChanged(@NonNull VideoSize videoSize) {
        vidPreview.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_ZOOM);
    }

    @Override
    public void onSurfaceSizeChanged(int width, int height) {
        vidPreview.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_ZOOM);
    }

    /**
     * A display-version-2 item with no image URL has its cover hidden, but the image call below
     * still runs with that empty URL.
     */
    private void loadMainImage() {
        if (activityItem == null) return;
        ivCoverImage.setVisibility(View.VISIBLE);
        if (TextUtils.isEmpty(activityItem.getImageUrl()) && ActivityItem.display_version == 2) {
            ivCoverImage.setVisibility(View.GONE);
        }
        AWSUtils.displayImageFitCenter(this, ivCoverImage, progressBar, activityItem.getImageUrl(), null);
    }

    /**
     * Shows the cover and play button while the player view stays hidden. The media source is
     * attached and prepared only inside Glide's onResourceReady, so playback depends on the cover
     * image loading first; onIsPlayingChanged then swaps the cover for the player.
     */
    private void playVideoAudio() {
        if (activityItem == null) return;
        initializeVidPlayer();
        vidPreview.setVisibility(View.GONE);

        vidMute.setVisibility(View.GONE);
        vidMaximize.setVisibility(View.GONE);
        vidPreview.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_ZOOM);

        imgBtnPlayVideo.setVisibility(View.VISIBLE);
        ivCoverImage.setVisibility(View.VISIBLE);

        if (progressBar != null) {
            progressBar.setVisibility(View.VISIBLE);
        }
        if (!GlideHelp.isValidContextForGlide(this)) {
            return;
        }
        Glide.with(this)
                .load(AWSUtils.getUri(activityItem.getImageUrl(), null))
                .listener(new GlideListener(progressBar) {
                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        // The data source factory identifies requests with a user agent built from
                        // the app name; the attached URL is played as a progressive (non-adaptive)
                        // stream for both video and audio.
                        DefaultDataSourceFactory defaultDataSourceFactory = new DefaultDataSourceFactory(getContext(), Util.getUserAgent(getContext(), getContext().getString(R.string.app_name)));
                        MediaItem mediaItem = MediaItem.fromUri(Uri.parse(activityItem.getAttachedUrl()));
                        MediaSource audioSource = new ProgressiveMediaSource.Factory(defaultDataSourceFactory)
                                .createMediaSource(mediaItem);
                        // onPause may have released and nulled the player between starting the
                        // image request and this callback, so the null check avoids preparing a
                        // released player.
                        if (vidPlayer != null) {
                            vidPlayer.addListener(SubmissionDetailActivity.this);
                            vidPreview.setPlayer(vidPlayer);
                            vidPlayer.setMediaSource(audioSource);
                            vidPlayer.prepare();
                        }
                        // Returning the parent's result lets GlideListener apply its own handling
                        // of the progress bar and the image.
                        return super.onResourceReady(resource, model, target, dataSource, isFirstResource);
                    }
                })
                .apply(new RequestOptions().placeholder(android.R.color.transparent).fitCenter().error(R.color.place_holder_gray))
                .into(ivCoverImage);
    }

    /**
     * Builds the player only when none exists, preferring extension renderers over platform ones
     * and using default track-selection parameters. Repeat-one and play-when-ready mean the media
     * starts as soon as prepare completes and loops; volume 1 is matched by the unmute icon.
     */
    private void initializeVidPlayer() {
        if (vidPlayer == null) {
            DefaultRenderersFactory renderersFactory =
                    new DefaultRenderersFactory(getContext())
                            .setExtensionRendererMode(DefaultRenderersFactory.EXTENSION_RENDERER_MODE_PREFER);
            AdaptiveTrackSelection.Factory videoTrackSelectionFactory =
                    new AdaptiveTrackSelection.Factory();
            DefaultTrackSelector trackSelector =
                    new DefaultTrackSelector(getContext(), videoTrackSelectionFactory);
            DefaultTrackSelector.ParametersBuilder ret = new DefaultTrackSelector.ParametersBuilder(getContext());
            trackSelector.setParameters(ret.build());
            SimpleExoPlayer.Builder builder = new SimpleExoPlayer.Builder(getContext(), renderersFactory);
            builder.setTrackSelector(trackSelector);
            vidPlayer = builder.build();
            vidPlayer.setRepeatMode(Player.REPEAT_MODE_ONE);
            vidPlayer.setPlayWhenReady(true);
            vidPlayer.setVolume(1.0f);
            vidMute.setImageResource(R.drawable.unmute);
        }
    }

    /**
     * youTubeCurrentTimestamp is updated by whichever YouTube player is running and read in
     * onReady, so switching between half and full screen resumes at the same second; it is also
     * saved in the instance state.
     */
    private float youTubeCurrentTimestamp = 0.0f;
    private boolean youTubeMuted = false;
    /**
     * Guards against adding a second full-screen listener, since playYoutubeVideo runs again each
     * time the full-screen player exits.
     */
    private boolean youtubeFullScreenListenerAdded = false;
    private void playYoutubeVideo(String videoId) {
        // Any exception from initialize is only printed, and setup continues with the controls
        // below, so a repeated call still refreshes the controller and mute button.
        try {
            youtubeView.initialize(new AbstractYouTubePlayerListener() {
                @Override
                public void onCurrentSecond(YouTubePlayer youTubePlayer, float second) {
                    super.onCurrentSecond(youTubePlayer, second);
                    youTubeCurrentTimestamp = second;
                }
                @Override
                public void onReady(YouTubePlayer youTubePlayer) {
                    super.onReady(youTubePlayer);
                    // The mute preference is applied before loadVideo so the video does not start
                    // audible when the user had muted it.
                    if (youTubeMuted) youTubePlayer.mute();
                    else youTubePlayer.unMute();
                    // continue playing from the last known position
                    youTubePlayer.loadVideo(videoId,youTubeCurrentTimestamp);
                }
            }, true);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // Only the full-screen button is left among the library's controls; the menu, both custom
        // actions and the YouTube button are hidden.
        youtubeView.getPlayerUiController().showFullscreenButton(true);
        youtubeView.getPlayerUiController().showMenuButton(false);
        youtubeView.getPlayerUiController().showCustomAction1(false);
        youtubeView.getPlayerUiController().showCustomAction2(false);
        youtubeView.getPlayerUiController().showYouTubeButton(false);

        // create new mute/unmute button
        if (youtubeMuteUnmute == null) {
            youtubeMuteUnmute = new ImageView(this);
        }
        youtubeMuteUnmute.setImageResource(youTubeMuted ? R.drawable.mute : R.drawable.unmute);
        youtubeMuteUnmute.setOnClickListener(v -> {
            onClickYouTubeMuteUnmute();
        });
        // Removing before adding keeps the controller holding a single copy of the reused mute
        // button when this method runs more than once.
        youtubeView.getPlayerUiController().removeView(youtubeMuteUnmute);
        youtubeView.getPlayerUiController().addView(youtubeMuteUnmute);


        if (!youtubeFullScreenListenerAdded) {
            youtubeFullScreenListenerAdded = true;
            youtubeView.addFullScreenListener(new YouTubePlayerFullScreenListener() {
                @Override
                public void onYouTubePlayerEnterFullScreen() {
                    // Recording landscape in the global orientation makes setupYoutubeVideo pick
                    // the full-screen player on its next run, and the requested landscape
                    // orientation matches it.
                    Constants.ScreenOrientation = Configuration.ORIENTATION_LANDSCAPE;
                    SubmissionDetailActivity.this.setRequestedOrientation(
                            ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                    fullscreenLayout.setVisibility(View.VISIBLE);
                    halfScreenLayout.setVisibility(View.GONE);
                }

                @Override
                public void onYouTubePlayerExitFullScreen() {
                }
            });
        }
    }

    /**
     * The icon changes at once, but youTubeMuted flips only inside the ready callback, so a tap
     * before the player is ready changes the icon without changing the stored state yet.
     */
    public void onClickYouTubeMuteUnmute() {
        if (youTubeMuted) {
            // set image
            youtubeMuteUnmute.setImageResource(R.drawable.unmute);
            youtubeView.getYouTubePlayerWhenReady(youTubePlayer -> {
                youTubePlayer.unMute();
                youTubeMuted = false;
            });
        } else if (!youTubeMuted){
            // set image
            youtubeMuteUnmute.setImageResource(R.drawable.mute);
            youtubeView.getYouTubePlayerWhenReady(youTubePlayer -> {
                youTubePlayer.mute();
                youTubeMuted = true;
            });
        }
    }

    /**
     * The full-screen player resumes from the shared timestamp but does not apply youTubeMuted.
     * Exiting full screen records portrait, requests portrait orientation, swaps the layouts and
     * restarts the half-screen player through playYoutubeVideo; a new exit listener is added on
     * each call of this method.
     */
    private void playFullScreenYoutubeVideo(String videoId) {
        try {
            youtubePlayerFullScreen.initialize(new AbstractYouTubePlayerListener() {
                @Override
                public void onCurrentSecond(YouTubePlayer youTubePlayer, float second) {
                    super.onCurrentSecond(youTubePlayer, second);
                    youTubeCurrentTimestamp = second;
                }

                @Override
                public void onReady(YouTubePlayer youTubePlayer) {
                    super.onReady(youTubePlayer);
                    // continue playing from the last known position
                    youTubePlayer.loadVideo(videoId, youTubeCurrentTimestamp);
                }
            }, true);
        } catch (Exception ex) {
            ex.printStackTrace();
        }


        youtubePlayerFullScreen.getPlayerUiController().showFullscreenButton(true);
        youtubePlayerFullScreen.getPlayerUiController().showMenuButton(false);
        youtubePlayerFullScreen.getPlayerUiController().showCustomAction1(false);
        youtubePlayerFullScreen.getPlayerUiController().showCustomAction2(false);
        youtubePlayerFullScreen.getPlayerUiController().showYouTubeButton(false);

        youtubePlayerFullScreen.enterFullScreen();
        youtubePlayerFullScreen.addFullScreenListener(new YouTubePlayerFullScreenListener() {
            @Override
            public void onYouTubePlayerEnterFullScreen() {
            }

            @Override
            public void onYouTubePlayerExitFullScreen() {
                Constants.ScreenOrientation = Configuration.ORIENTATION_PORTRAIT;
                SubmissionDetailActivity.this.setRequestedOrientation(
                        ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                fullscreenLayout.setVisibility(View.GONE);
                halfScreenLayout.setVisibility(View.VISIBLE);
                playYoutubeVideo(videoId);
            }
        });
    }


    @Override
    protected void onResume() {
        // With a known item, the media is set up again (recreating the ExoPlayer released in
        // onPause) and the content re-rendered before the presenter reloads data.
        super.onResume();
        if (activityItem != null) {
            setupRelatedObject();
            showActivityContentUi(activityItem);
        }
        if (TextUtils.isEmpty(selfieFilePath)) {
            presenter.loadData();
        } else {
            if (GlideHelp.isValidContextForGlide(this)) {
                Glide.with(this)
                        .load("file://" + selfieFilePath)
                        .apply(new RequestOptions().placeholder(android.R.color.white)
                                .fitCenter()
                                .error(R.color.place_holder_gray))
                        .into(ivCoverImage);
            }
            buttonCTA.setVisibility(View.GONE);
            ivOption.setEnabled(false);
            cbxLike.setEnabled(false);
            txtLikeCount.setEnabled(false);
            txtLikeCount.setText(getString(R.string.recognition_wall_activity_card_number_of_likes, "0"));
        }
    }

    /**
     * Comments scroll inside the outer NestedScrollView, so the RecyclerView's own nested
     * scrolling is turned off and each row gets bottom spacing from the decoration.
     */
    private void setupUi() {
        txtLocation.setVisibility(View.GONE);
        buttonCTA.setVisibility(View.GONE);
        int paddingBottom = getResources().getDimensionPixelSize(R.dimen.decoration_padding_bottom_comment);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rvComments.setLayoutManager(layoutManager);
        rvComments.addItemDecoration(new SpaceItemDecoration(0, 0, 0, paddingBottom));
        rvComments.setNestedScrollingEnabled(false);
        commentAdapter = new CommentAdapter(getLayoutInflater(), this);
        rvComments.setAdapter(commentAdapter);

        // A difference between the root height and the scroll view height above 35% of the screen
        // height is treated as the soft keyboard being open; for example, on a 2000px screen the
        // limit is 700px, so a root of 2000 with a scroll view of 1100 (difference 900) scrolls to
        // the bottom and focuses the comment box.
        scrollView.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            int heightDiff = scrollView.getRootView().getHeight() - scrollView.getHeight();
            if (heightDiff > (UIUtils.getScreenHeight(this) * 35/100)) {
                scrollView.fullScroll(View.FOCUS_DOWN);
                edtNewComment.requestFocus();
            }
        });

        // create new endless scroll listener
        scrollListener = new EndlessRecyclerViewScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                // Each page step adds 4 comments to the shown count and re-slices listComments; no
                // new request is made.
                numberComments += 4;
                setMoreComments(numberComments);
            }
        };

        // set endless scroll listener
        rvComments.addOnScrollListener(scrollListener);

        // Capitalise the first letter of each sentence
        InputFilter[] editFilters = edtNewComment.getFilters();
        InputFilter[] newFilters = new InputFilter[editFilters.length + 1];
        System.arraycopy(editFilters, 0, newFilters, 0, editFilters.length);
        newFilters[editFilters.length] = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end,
                                       Spanned dest, int dstart, int dend) {
                StringBuilder sb = new StringBuilder(end - start);
                // Set to true if the last character is a full stop, allowing us to
                // capitalise the next word (proper punctuation would also require
                // a space after the full stop).
                boolean startNewSentence = false;
                // Within inserted text, a character following '.', '!' or '?' is upper-cased, and
                // any other character resets the flag, so a space in between stops capitalisation:
                // pasting "hi. there" at the start gives "Hi. there".
                for (int i = start; i < end; i++) {
                    // Append the character, possibly making it uppercase if required.
                    sb.append(startNewSentence ? Character.toUpperCase(source.charAt(i)) : source.charAt(i));
                    // Unless this was a full stop, don't start a new sentence.
                    // Again, proper punctuation would also require a space.
                    startNewSentence = (source.charAt(i) == '.' || source.charAt(i) == '!' || source.charAt(i) == '?');
                }
                // The first inserted character is capitalised at the start of the field or
                // straight after a sentence end in the existing text; typing "a" after "Done."
                // gives "A", but after "Done. " the previous character is a space and it stays
                // "a".
                if (source.length()>0) {
                    // Capitalise first letter if the input is immediately preceded by the end of a sentence.
                    if (dstart > 0) {
                        char last = dest.charAt(dstart - 1);
                        startNewSentence = (last == '.' || last == '!' || last == '?');
                    }else{
                        startNewSentence = true;
                    }
                    if (startNewSentence) {
                        sb.setCharAt(0, Character.toUpperCase(sb.charAt(0)));
                    }
                }
                String result = sb.toString();
                // When the input carries spans, they are copied onto the rewritten text so
                // formatting attached to the typed characters is not lost.
                if (source instanceof Spanned) {
                    SpannableString spannableResult = new SpannableString(result);
                    TextUtils.copySpansFrom((Spanned)source, start, end, null, spannableResult, 0);
                    return spannableResult;
                } else {
                    return result;
                }
            }
        };
        edtNewComment.setFilters(newFilters);
    }

    @OnTextChanged(value = R.id.card_detail_new_comment, callback = OnTextChanged.Callback.TEXT_CHANGED)
    public void changeText(CharSequence s) {
        // Clears the "enter your comment" error as soon as the user types.
        edtNewComment.setError(null);
    }

    private void setupActionsUi() {
        rvActions.setVisibility(View.GONE);
    }

    @Override
    public void showComments(List<Comment> comments) {
        // The presenter's list is filtered in place to drop comments the user flagged, then stored
        // in listComments and shown capped at 5. An empty result clears the stored list and hides
        // the comment area.
        if (comments.size() > 0) {
            commentAnimator.setVisibility(View.VISIBLE);
            commentAnimator.setDisplayedChildId(R.id.card_detail_comments_view);
            txtMoreComment.setVisibility(comments.size() >= 5 ? View.VISIBLE : View.GONE);
            listComments = hideCommentActivityReportedByMe(comments);
            setComments();
        } else {
            if (listComments != null) {
                listComments.clear();
                setComments();
            }
            commentAnimator.setDisplayedChildId(R.id.card_detail_empty_comment);
            commentAnimator.setVisibility(View.GONE);
        }

        //Once the comments are shown, listen to the socket for real time comments
        presenter.listenSocketEvent();
    }

    @OnClick(R.id.btnPostComment)
    void onClickPostComment() {
        // Text is trimmed and must be shorter than 2000 characters; exactly 2000 is rejected with
        // the limit toast.
        String newComment = edtNewComment.getText().toString().trim();
        if (!TextUtils.isEmpty(newComment)) {
            if (newComment.length() < 2000) {
                // isPostReady stays true while the cancel dialog is open, so postComplited posts
                // whatever is still in the field once the upload finishes; in the normal path the
                // field is cleared before posting.
                isPostReady = true;
                //check whether is uploading image
                if (currentState == SelfieUploadingState.UPLOADING_STATE.getValue() ||
                        currentState == SelfieUploadingState.RESIZE_STATE.getValue()) {
                    showCancelPostDialog();
                } else {
                    edtNewComment.setText("");
                    presenter.postComment(newComment);
                }
            } else {
                Toast.makeText(this, getString(R.string.limit_char_comment, 2000), Toast.LENGTH_SHORT).show();
            }
        } else {
            edtNewComment.setError(getString(R.string.enter_your_comment));
        }
    }

    /**
     * All four post-type buttons open the same create-post screen; none passes which type was
     * tapped.
     */
    @OnClick({R.id.tvImagePost, R.id.tvVideoPost, R.id.tvLinkPost, R.id.tvTextPost})
    void onClickCommentAdditional() {
        CreatePostActivity.start(SubmissionDetailActivity.this);
    }

    @OnClick(R.id.tvMoreTagged)
    void onMoreTaggedClick() {
        // activityItem must already be loaded here, since its connections array is passed to the
        // tagged-users screen under the given key.
        IntentHelp.build(TaggedActivity.class)
                .setExtras(BundleHelp.build()
                        .putParcelableArray("CardDetailsActivity.TAGGED_USERS", activityItem.connections)
                        .getBundle())
                .startActivity();
    }

    /**
     * Cancel post stops the upload through the presenter and calls super.onBackPressed, skipping
     * this class's override, which would reopen the same dialog while the state is still
     * uploading; continue withdraws the pending comment and dismisses.
     */
    private void showCancelPostDialog() {
        alertDialog = DialogFactory.showSimpleYesNoDialog(
                this,
                this.getString(R.string.cool_pic),
                getString(R.string.uploading_text_message),
                getString(R.string.cancel_post),
                getString(R.string.continue_ellipsis),
                (dialog, which) -> {
                    presenter.cancelPost();
                    super.onBackPressed();
                },
                (dialog, which) -> {
                    isPostReady = false;
                    dialog.dismiss();
                });
        alertDialog.show();
    }

    /**
     * Full list of visible comments after flagged ones are removed; the adapter is given at most
     * the first N of it through subList, which is a view backed by this list.
     */
    private List<Comment> listComments = new ArrayList<>();

    /**
     * Shows at most 5 comments and the "more" link whenever there are 5 or more; for example 3
     * comments shows all three with no link, 7 shows the first 5 with the link.
     */
    private void setComments() {
        txtMoreComment.setVisibility(listComments.size() >= 5 ? View.VISIBLE : View.GONE);
        if (listComments.size() < 5) {
            commentAdapter.setDataSource(listComments);
        } else {
            commentAdapter.setDataSource(listComments.subList(0, 5));
        }
    }

    /**
     * Same slicing with the larger count from endless scrolling; with 12 comments and a count of
     * 9, the first 9 are shown and the link stays visible.
     */
    private void setMoreComments(int number_comments) {
        txtMoreComment.setVisibility(listComments.size() >= number_comments ? View.VISIBLE : View.GONE);
        if (listComments.size() < number_comments) {
            commentAdapter.setDataSource(listComments);
        } else {
            commentAdapter.setDataSource(listComments.subList(0, number_comments));
        }
    }

    /**
     * Removes matching items from the passed list itself; i-- keeps the loop from skipping the
     * item that slides into the removed slot, so with flags [true, true, false] both flagged items
     * go.
     */
    private List<Comment> hideCommentActivityReportedByMe(List<Comment> comments) {
        for (int i = 0; i < comments.size(); i++) {
            if (comments.get(i).bad_flagged_by_me) {
                comments.remove(i);
                i--;
            }
        }
        return comments;
    }

    @BindView(R.id.card_detail_pb_post_comment)
    ProgressBar pbPostComment;

    private DeleteActivityBroadcastReceiver broadCast;

    /**
     * The receiver is created once and registered for the app's delete-activity action; onDestroy
     * unregisters it and clears the field, so registering twice is prevented only by the lifecycle
     * order.
     */
    private void registerBroadcast() {
        IntentFilter filter = new IntentFilter("com.belredex.allysian.delete.activity");
        if (broadCast == null) {
            broadCast = new DeleteActivityBroadcastReceiver(this);
        }
        registerReceiver(broadCast, filter);
    }

    private void unregisterBroadcast() {
        if (broadCast != null) {
            unregisterReceiver(broadCast);
            broadCast = null;
        }
    }

    /**
     * Only runs when a white-label presenter exists. The CTA gets a white rectangle with a 20px
     * corner radius and a 2px border in the brand colour, and its text uses the same colour;
     * Color.parseColor throws IllegalArgumentException on a malformed colour string.
     */
    private void settingWhiteLabel() {
        if (WhiteLabelSettingActivity.whiteLabelSettingPresenter() != null) {
            valueColorWLS = WhiteLabelSettingActivity.whiteLabelSettingPresenter().colorMain();
            buttonCTA = findViewById(R.id.activity_card_cta_text_view);
            buttonCTA.setTextColor(Color.parseColor(valueColorWLS));

            GradientDrawable border = new GradientDrawable();
            border.setShape(GradientDrawable.RECTANGLE);
            border.setCornerRadius(20f);
            border.setColor(Color.WHITE);
            border.setStroke(2, Color.parseColor(valueColorWLS));
            buttonCTA.setBackgroundDrawable(border);
        }
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void onIsLoadingChanged(boolean isLoading) {

    }

    @Override
    public void showLoadingActivityUi() {

    }

    @Override
    public void showActivityContentUi(ActivityItem activityItem) {
        // Receiving the server item leaves selfie preview mode: the local path is cleared and the
        // controls disabled by onResume are enabled again.
        selfieFilePath = null;
        ivOption.setEnabled(true);
        cbxLike.setEnabled(true);
        txtLikeCount.setEnabled(true);
		
		// The ids and flag are refreshed from the delivered item, so the delete checks, the socket
		// listener and the presenter-facing getActivityItem all see the latest values.
		this.activityItem = activityItem;//activity item setup
        activityId = activityItem.activityId;
        userId = activityItem.user.user_id;
        parentAlbumId = this.activityItem.getParentAlbumId();
        bad_flagged_by_me = this.activityItem.bad_flagged_by_me;

        //2. USER NAME
        if(activityItem.isPagePost()) {
            SpannableStringBuilder ssbPageName = activityItemPageNameFormatter.getFormattedNameAsSpannable(this.activityItem);
            txtName.setText(ssbPageName);
        } else{
            SpannableStringBuilder ssb = activityItemUserNameFormatter
                    .getFormattedName(activityItem.user(), activityItem);
            //show user notification highlight name
            txtName.setText(ssb, TextView.BufferType.SPANNABLE);
        }
        if (valueColorWLS != null) {
            txtName.setTextColor(Color.parseColor(valueColorWLS));
        }

        new ActionIconImageLoader(ivAvatar, this).setImageInIconImageView(activityItem);

        // A previously reported highlight keeps its replacement image across reloads because the
        // override is applied before the media is set up below.
        if (isReportUserHighLight) {
            activityItem.overrideImagePath(image_path_user_highlight, image_name_user_highlight);
        }
        // Tagged names are summarised: one or two names are joined with ", ", more than two show
        // the first two followed by "...", so [Ana, Ben, Cy] becomes "Ana, Ben..."; zero or null
        // hides the row.
        StringBuilder taggedPeople = new StringBuilder();
        if (activityItem != null && activityItem.connections != null) {
            if (activityItem.connections.length > 2) {
                taggedPeople.append(activityItem.connections[0].getDisplay())
                        .append(", ")
                        .append(activityItem.connections[1].getDisplay())
                        .append("...");
            } else if (activityItem.connections.length == 1) {
                taggedPeople.append(activityItem.connections[0].getDisplay());
            } else if (activityItem.connections.length == 2) {
                taggedPeople.append(activityItem.connections[0].getDisplay())
                        .append(", ")
                        .append(activityItem.connections[1].getDisplay());
            } else {
                this.llTagged.setVisibility(View.GONE);
            }
        } else {
                this.llTagged.setVisibility(View.GONE);
        }
        tvTaggedUsers.setText(taggedPeople.toString());

        setupRelatedObject();

        // likes() is a numeric string; exactly 1 selects the singular resource, everything else
        // the plural one, and a non-numeric value makes parseLong throw.
        if (Long.parseLong(activityItem.likes()) == 1) {
            txtLikeCount.setText(getString(R.string.recognition_wall_activity_card_number_of_like, activityItem.likes()));
        } else {
            txtLikeCount.setText(getString(R.string.recognition_wall_activity_card_number_of_likes, activityItem.likes()));
        }

        if (activityItem.userLiked > 0) {
            cbxLike.setChecked(true);
        } else {
            cbxLike.setChecked(false);
        }

        // Newlines become <br> because the text is rendered as HTML; the summary is drawn in dark
        // grey followed by the relative time in a lighter grey.
        String summary = "<font color=#333333>" + activityItem.summary.replaceAll("\n", "<br>") + "</font>"
                + " <font color=#9b9b9b>" + DateUtils.getDisplayTime(this, activityItem.timestamp.getTime()) + "</font>";
        txtSummary.setSingleLine(false);
        txtSummary.setText(TextHelp.fromHtml(summary));

        //SHOWING ACTION CONTENT WITH COMMENT TYPE
        setActionCommentType(activityItem);

        //Hide action RecyclerView
        setupActionsUi();
        showOptionIcon();

        if (progressBar != null && progressBar.getVisibility() == View.VISIBLE) {
            progressBar.setVisibility(View.GONE);
        }
		
		// Uses the item's own video_id; the video_id field read by onBackPressed, setupDeepLinks
		// and the flagging dialogs is set only in onCreate.
		setupYoutubeVideo(activityItem.video_id);
    }

    @Override
    public void onTournamentResponseLoaded(SkylabTournamentResponse tournamentResponse) {
        // The response is stored first because getCurrentStage, getCurrentRoundType, the vote
        // button and the tournament navigation all read this field.
        this.tournamentResponse = tournamentResponse;
        TournamentStageResponse currentStage = getCurrentStage();
        if (currentStage == null) return;
        RoundType currentRoundType = getCurrentRoundType();
        switch (currentRoundType) {
            // During submission the label just shows the item's location text.
            case SUBMISSION:
                txtLocation.setText(activityItem.locationDescription);
                txtLocation.setVisibility(View.VISIBLE);
                break;
            // In the voting rounds the location label is restyled as a vote button using the
            // stage's text, text colour and background colour; both gradient stops share one
            // colour, giving a solid fill with 5dp corners. After a vote it is disabled and shows
            // a check mark.
            case ELIMINATION:
            case SEMIFINAL:
            case FINAL:
                txtLocation.setText(currentStage.getLeaderboardView1Title3CommunityActionsCTABtnText());
                txtLocation.setTextColor(Color.parseColor(currentStage.getLeaderboardView1Title3CommunityActionsCTABtnTextColor()));
                GradientDrawable gradientDrawable = new GradientDrawable();
                gradientDrawable.setGradientType(GradientDrawable.LINEAR_GRADIENT);
                gradientDrawable.setColors(new int[]{
                        Color.parseColor(currentStage.getLeaderboardView1Title3CommunityActionsCTABtnColor()),
                        Color.parseColor(currentStage.getLeaderboardView1Title3CommunityActionsCTABtnColor())
                });
                gradientDrawable.setCornerRadius(AppHelp.dpToPx(5));
                txtLocation.setBackground(gradientDrawable);
                if(hasAlreadyVoted()){
                    txtLocation.setEnabled(false);
                    txtLocation.setText("\u2713");
                }
                txtLocation.setVisibility(View.VISIBLE);
                break;
            case END:
                // At the end of the tournament this item is labelled winner when its activity id,
                // parsed as a long, equals the winning album id.
                Long winnersAlbumId = tournamentResponse.getItem().getWinnerGameObject().getAlbum().getAlbumId();
                if (Long.parseLong(activityItem.activityId()) == winnersAlbumId) {
                    txtLocation.setText(R.string.winner_exclamation);
                    txtLocation.setVisibility(View.VISIBLE);
                } else {
                    txtLocation.setText(activityItem.locationDescription);
                    txtLocation.setVisibility(View.VISIBLE);
                }
                break;
            default:
                break;
        }
    }

    /**
     * The round from the metadata takes priority; -1 (no metadata) falls back to the tournament's
     * own round type. Otherwise the enum constant with that value is returned, for example a
     * current round of 3 maps to the RoundType whose getValue() is 3, and an unknown number gives
     * NULL.
     */
    public RoundType getCurrentRoundType() {
        if (tournamentResponse == null) return RoundType.NULL;
        TournamentResponse tournament = tournamentResponse.getItem();
        TournamentMetaData metaData = AltazoProxy.toTournamentMetaData(tournament.getMetaData(), tournament.getMissionId());
        int currentRound = metaData != null ? metaData.getCurrentRound() : -1;
        if (currentRound == -1) {
            return tournament.getCurrentRoundType();
        } else {
            for (RoundType roundType : RoundType.values()) {
                if (roundType.getValue() == currentRound) {
                    return roundType;
                }
            }
            return RoundType.NULL;
        }
    }

    /**
     * Returns the first stage whose round order equals the current round type's value, or null
     * when there is no response, no metadata or no such stage.
     */
    public TournamentStageResponse getCurrentStage() {
        if (tournamentResponse == null) return null;
        RoundType currentRoundType = getCurrentRoundType();
        TournamentResponse tournament = tournamentResponse.getItem();
        TournamentMetaData metaData = AltazoProxy.toTournamentMetaData(tournament.getMetaData(), tournament.getMissionId());
        TournamentStageResponse currentStageResponse = null;
        if (metaData != null && metaData.getStages().size() > 0) {
            for (TournamentStageResponse stage : metaData.getStages()) {
                if (stage.getRoundOrder().equals(currentRoundType.getValue())) {
                    currentStageResponse = stage;
                    break;
                }
            }
        }
        return currentStageResponse;
    }

    private void showOptionIcon() {
        // Together the two alternatives amount to photo_verify above 0 and not flagged by me; that
        // case offers reporting the selfie.
        if ((activityItem.photo_verify > 0 && !activityItem.bad_flagged_by_me && "user".equals(activityItem.highlight)) ||
                (activityItem.photo_verify > 0 && !activityItem.bad_flagged_by_me)) {
            ivOption.setVisibility(View.VISIBLE);
            contentReport = "selfie";
        }
        // An unverified user-highlight item not yet reported offers reporting the highlight; this
        // and the selfie case exclude each other through photo_verify.
        if (("user".equals(activityItem.highlight) && !activityItem.bad_flagged_by_me && activityItem.photo_verify == 0 && !isReportUserHighLight)) {
            ivOption.setVisibility(View.VISIBLE);
            contentReport = "user_highlight";
        }
        // Admins also see options when the item allows them, without changing contentReport; badge
        // items hide the icon last, overriding every case above.
        if (activityItem.showOptions() && currentUser.isAdmin()) {
            ivOption.setVisibility(View.VISIBLE);
        }
        if (!StringUtil.isEmptyString(activityItem.source_model) && "badges".equals(activityItem.source_model)) {
            ivOption.setVisibility(View.GONE);
        }
    }

    /**
     * Badge items replace the cover with the badge background, and tapping it opens the badge
     * dialog; other items play attached video or audio through ExoPlayer or load the main image.
     */
    private void setupRelatedObject() {
        if (activityItem.related_object != null) {
            if (activityItem.related_object.isBadgeType()) {
                ivCoverImage.setVisibility(View.GONE);
                badgeActivityCardBackgroundLayout.setVisibility(View.VISIBLE);
                badgeActivityCardBackgroundLayout.bind(activityItem.related_object.object_data);
                badgeActivityCardBackgroundLayout.setOnClickListener(v -> {
                    showBadge();
                });
            } else {
                if (activityItem.getAttachedMediaType().equals(MediaType.VIDEO) || activityItem.getAttachedMediaType().equals(MediaType.AUDIO)) {
                    playVideoAudio();
                } else {
                    loadMainImage();
                }
            }
        } else {
            // text post
            if (ActivityItem.display_version == 2) {
                buttonCTA.setVisibility(View.GONE);
                if (!TextUtils.isEmpty(activityItem.description)) {
                    WidgetHelp.setTextViewHighlights(tvTextPostDisplay, activityItem.description, new TextViewHighlightsClickLinkListener());
                    tvTextPostDisplay.setTextIsSelectable(true);
                    tvTextPostDisplay.setVisibility(View.VISIBLE);
                } else {
                    tvTextPostDisplay.setVisibility(View.GONE);
                }
            } else {
                tvTextPostDisplay.setVisibility(View.GONE);
            }
            if (activityItem.getAttachedMediaType().equals(MediaType.VIDEO) || activityItem.getAttachedMediaType().equals(MediaType.AUDIO)) {
                playVideoAudio();
            } else {
                loadMainImage();
            }
        }
    }

    /**
     * Wraps the raw badge data from the related object so the badge detail dialog can show it.
     */
    private void showBadge() {
        BadgeEntity obj = new BadgeEntity();
        obj.data = activityItem.related_object.object_data;
        DialogFactory.showBadgeDetailDialog(new Badge(obj), getSupportFragmentManager());
    }

    private void setupDeepLinks(ActivityItem activityItem) {
        if (activityItem.linkto != null) {
            // The CTA is hidden while a YouTube video is attached, even when the item carries a
            // link.
            if (video_id != null && video_id.length() > 0) {
                buttonCTA.setVisibility(View.GONE);
            } else {
                buttonCTA.setVisibility(View.VISIBLE);
            }
            if (!TextUtils.isEmpty(activityItem.linkto.title)) {
                // Titles with more than two words (by countWords) are split on whitespace across
                // two lines: "Read the story" becomes "Read the" over "story", four tokens give
                // two per line, and any other token count leaves the button's existing text.
                if (countWords(activityItem.linkto.title) > 2) {
                    String[] splitStr = activityItem.linkto.title.split("\\s+");
                    switch (splitStr.length) {
                        case 3:
                            buttonCTA.setText(splitStr[0] + " " + splitStr[1] + "\n" + splitStr[2]);
                            break;
                        case 4:
                            buttonCTA.setText(splitStr[0] + " " + splitStr[1] + "\n" + splitStr[2] + " " + splitStr[3]);
                            break;
                    }
                } else {
                    buttonCTA.setText(activityItem.linkto.title);
                }
            }
        } else {
            // hide button
            buttonCTA.setVisibility(View.GONE);
        }
    }

    private void setActionCommentType(ActivityItem activityItem) {
        // Only "post" items whose summary does not contain "Recommended" show the action block;
        // everything else hides the block, summary icon, link details and separator.
        if ("post".equals(activityItem.source_model) && (!activityItem.summary.contains("Recommended"))) {

            // show
            actionWrapper.setVisibility(View.VISIBLE);
            if (activityItem.actionDescription != null && !TextUtils.isEmpty(activityItem.actionDescription)) {
                txtActionContent.setText(activityItem.actionDescription);
            }

            myId = currentUser.user_id;
            // hide icon flag
            if (myId.equals(userId)) {
                iv_action_flag.setVisibility(View.GONE);
                ivOption_delete_comment.setVisibility(View.VISIBLE);
            }
        } else {
            // hide (remove)
            actionWrapper.setVisibility(View.GONE);
            ivSummary.setVisibility(View.GONE);
            txtLinkDetail.setVisibility(View.GONE);
            separator.setVisibility(View.GONE);
        }
    }

    /**
     * Counts a word when a space follows letters or when the last character is a letter; a last
     * character matched by the pattern (not a letter, digit or space) also counts. For "Sign up
     * now" the two spaces give 2 and the final 'w' gives 3; "Join!" gives 1; "Top 10" gives 1
     * because digits never complete a word.
     */
    private static int countWords(String txt) {

        int lastIndex = txt.length() - 1;
        Pattern pattern = Pattern.compile("[^a-z0-9 ]", Pattern.CASE_INSENSITIVE);
        Matcher matcher = pattern.matcher(txt);

        boolean insideWord = false;
        int wordCount = 0;

        for (int i = 0; i < txt.length(); i++) {

            // if this is a letter
            if (Character.isLetter(txt.charAt(i)) && i != lastIndex) {
                // here we have a letter inside a word
                insideWord = true;

                // we're at the end of a word
            } else if (Character.isSpaceChar(txt.charAt(i)) && insideWord == true) {
                wordCount++;
                insideWord = false;

                // last letter??
            } else if (Character.isLetter(txt.charAt(i)) && i == lastIndex) {
                wordCount++;
            } else if (matcher.find() && i == lastIndex) {
                wordCount++;
            }
        }

        return wordCount;
    }

    @Override
    public void showUnPublished() {
        // Presenter callback that shows an unpublished-content dialog in place of navigating.
        DialogFactory.createDialogUnPublished(this, this.getString(R.string.error_notification_goto_post));
    }

    @Override
    public void goToChannels(String channel_id, String channel_title, String post_id) {
        Navigator.openChannelDetail(this, channel_id, channel_title, post_id);
    }

    @Override
    public void goToTraining(String levelId, String tierId, String tierTitle, String postId) {
        Navigator.openTrainingPostDetail(this, levelId, tierId, tierTitle, postId);
    }

    @Override
    public void showLoadingCommentUi() {
        // Switches the comment area to its progress child; the null check allows a call before
        // views are bound.
        if (commentAnimator != null)
            commentAnimator.setDisplayedChildId(R.id.card_detail_pb_comments);
    }

    @Override
    public void showErrorCommentUi(Throwable t) {
        commentAnimator.setDisplayedChildId(R.id.card_detail_empty_comment);
        Toast.makeText(this, R.string.message_error_comment, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showErrorCommentUi(String errorMessage) {
        commentAnimator.setDisplayedChildId(R.id.card_detail_empty_comment);
        Toast.makeText(this, errorMessage, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showErrorActivityUi(Throwable t) {
        Toast.makeText(this, R.string.message_error_activity_details, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showLoadingPostComment(boolean show) {
        // Toggles the small spinner next to the post button during a comment post.
        if (pbPostComment != null) {
            pbPostComment.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void addNewComment(Comment comment, boolean isSocketEvent) {
        // Posted to the UI thread because both local posts and socket events arrive here. Only a
        // local post clears the input and its spinner, so text a user is typing survives an
        // incoming socket comment.
        runOnUiThread(() -> {
            if (!isSocketEvent) {
                edtNewComment.setText("");
                pbPostComment.setVisibility(View.GONE);
            }
            if (scrollView != null) {
                commentAnimator.setVisibility(View.VISIBLE);
                commentAnimator.setDisplayedChildId(R.id.card_detail_comments_view);
                txtMoreComment.setVisibility(commentAdapter.getItemCount() >= 5 ? View.VISIBLE : View.GONE);
                // A comment already in the list (same id) is replaced in place; a new one goes to
                // the top. setComments then re-slices to the first 5, which also resets any
                // endless-scroll expansion.
                int index = getIndexComment(comment.id);
                if (index < 0) {
                    listComments.add(0, comment);
                } else {
                    listComments.set(index, comment);

                }
                setComments();
                scrollView.fullScroll(View.FOCUS_DOWN);
                this.getBadgeList();
            }
        });
    }

    /**
     * Linear search of listComments by id; returns the first matching index or -1.
     */
    private int getIndexComment(int commentId) {
        int index = -1;
        List<Comment> data = this.listComments;
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).id == commentId) {
                index = i;
                break;
            }
        }
        return index;
    }

    /**
     * Voting works only in elimination, semifinal and final rounds. If the user already voted a
     * toast says so; otherwise the game object for this item is found and a vote sent for it. A
     * valid result reloads data through the presenter; an invalid one shows the server message
     * only for the one error code checked.
     */
    @OnClick(R.id.btn_cta_action)
    public void onClickCTAButton() {
        if (tournamentResponse == null) return;
        TournamentStageResponse currentStage = getCurrentStage();
        if (currentStage == null) return;
        RoundType currentRoundType = getCurrentRoundType();
        switch (currentRoundType) {
            case ELIMINATION:
            case SEMIFINAL:
            case FINAL:
                txtLocation.setVisibility(View.VISIBLE);
                if (hasAlreadyVoted()) {
                    ToastHelp.textShort(R.string.already_voted_on);
                } else {
                    GameLevelResponse gameLevelResponse = getCurrentGameLevel();
                    GameObjectResponse gameObjectResponse = getCurrentGameObject(gameLevelResponse);
                    if (gameObjectResponse != null) {
                        AltazoApiHelper.noContext("voting")
                                .displayUi(false)
                                .displayErrorUi(false)
                                .tournamentApi()
                                .performVote(tournamentResponse.getItem().getMissionId(), gameObjectResponse.getGameObjectId(), (status, response, error, debugInfo) -> {
                                    switch (status) {
                                        case Valid:
                                            ToastHelp.textShort(R.string.vote_submitted);
                                            SubmissionDetailPresenter tmp = this.presenter;
                                            if(tmp!=null){
                                                tmp.loadData();
                                            }
                                            break;
                                        case Invalid:
                                            if (response.getErrorCode().equals(ErrorCode._5921.getCode())) {
                                                ToastHelp.textError(response.getMessage());
                                            }
                                            break;
                                    }
                                });
                    } else {
                        ToastHelp.textShort(R.string.errors_unexpected);
                    }
                }
                break;
            default: break;
        }

    }

    private GameObjectResponse getCurrentGameObject(GameLevelResponse gameLevelResponse) {
        if (tournamentResponse == null) return null;
        // -1 marks an item with no tournament album; then the match is made on the activity id
        // parsed as a long. For example a tournamentAlbumId of 42 matches the game object whose
        // album id is 42.
        boolean isTournamentAlbum = activityItem.tournamentAlbumId != -1L;
        GameObjectResponse gameObjectResponse = null;
        if (gameLevelResponse != null) {

            for (GameObjectResponse item : gameLevelResponse.getGameObjects().getItems()) {
                if (isTournamentAlbum) {
                    if (item.getAlbum().getAlbumId().equals(activityItem.tournamentAlbumId)) {
                        gameObjectResponse = item;
                        break;
                    }
                } else {
                    if (item.getAlbum().getAlbumId().equals(Long.parseLong(activityItem.activityId()))) {
                        gameObjectResponse = item;
                        break;
                    }
                }
            }
        }
        return gameObjectResponse;
    }

    /**
     * Walks every level of the active pack and returns the first level containing a game object
     * for this item, matched the same way as getCurrentGameObject; null when there is no response,
     * no active pack or no match.
     */
    private GameLevelResponse getCurrentGameLevel() {
        if (tournamentResponse == null) return null;
        PackResponse packResponse = tournamentResponse.getActivePack();
        boolean isTournamentAlbum = activityItem.tournamentAlbumId != -1L;
        GameLevelResponse gameLevelResponse = null;
        if (packResponse != null) {
            for (GameLevelResponse levelResponse : packResponse.getLevels().getItems()) {
                for (GameObjectResponse item : levelResponse.getGameObjects().getItems()) {
                    if(isTournamentAlbum) {
                        if (item.getAlbum().getAlbumId().equals(activityItem.tournamentAlbumId)) {
                            gameLevelResponse = levelResponse;
                            break;
                        }
                    } else {
                        if (item.getAlbum().getAlbumId().equals(Long.parseLong(activityItem.activityId()))) {
                            gameLevelResponse = levelResponse;
                            break;
                        }
                    }
                }
                if (gameLevelResponse != null) return gameLevelResponse;
            }
        }
        return gameLevelResponse;
    }

    /**
     * Any score by the logged-in account anywhere in the level counts as a vote, so voting for
     * another submission in the same level also marks this one as voted. With no matching level
     * and object it logs a warning and returns false.
     */
    private boolean hasAlreadyVoted() {
        GameLevelResponse gameLevelResponse = getCurrentGameLevel();
        GameObjectResponse gameObjectResponse = getCurrentGameObject(gameLevelResponse);
        boolean alreadyVoted = false;
        if (gameObjectResponse != null && gameLevelResponse != null) {
            for (ScoreResponse score : gameLevelResponse.getScores().getItems()) {
                if (score.getAccountId().equals(UserDBEntity.loggedInId())) {
                    alreadyVoted = true;
                    break;
                }
            }
        } else {
            LogCat.w(TAG, "No matching GameObject found!");
        }
        return alreadyVoted;
    }

    @Override
    public void updateLikeUi(boolean myEvent, String countLike, int hasLike) {
        runOnUiThread(() -> {
            // Events arriving before the item loads, or with an empty count, are dropped.
            if (activityItem == null || TextUtils.isEmpty(countLike) || txtLikeCount == null) return;

            activityItem.setLikes(Long.parseLong(countLike));
            if (Long.parseLong(activityItem.likes()) == 1) {//Count like

                txtLikeCount.setText(getString(R.string.recognition_wall_activity_card_number_of_like, activityItem.likes()));
            } else {
                txtLikeCount.setText(getString(R.string.recognition_wall_activity_card_number_of_likes, activityItem.likes()));
            }

            // Only the current user's own event changes the checkbox and sends the liked or
            // unliked analytics event; other users' likes only update the count.
            if (myEvent) {//Current user like
                activityItem.userLiked = hasLike;
                cbxLike.setChecked(hasLike > 0 ? true : false);

                if(cbxLike.isChecked()) {
                    AltazoManager.getInstance().sendAnalytics("Usage", "Action Card", "Liked");
                }else{
                    AltazoManager.getInstance().sendAnalytics("Usage", "Action Card", "Unliked");
                }
            }
        });
    }

    @Override
    public ActivityItem getActivityItem() {
        return activityItem;
    }

    @Override
    public void showCommentUI() {
        // The keyboard mode is changed only if the comment field actually took focus.
        if (edtNewComment.requestFocus()) {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
    }

    @Override
    public void errorLike(Throwable t) {
        Toast.makeText(getContext(), getString(R.string.message_error_like), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showFlagContentSuccess() {
        // The report button in the success dialog closes the screen through onBackPressed, which
        // still shows the cancel dialog during an upload.
        DialogFactory.createReportContentSuccessDialog(getContext(), new FlagContentListener() {
            @Override
            public void onReportButtonListener(DialogInterface dialog) {
                onBackPressed();
            }

            @Override
            public void onDeleteButtonListener(DialogInterface dialog) {

            }

            @Override
            public void onCancelButtonListener(DialogInterface dialog) {

            }

            @Override
            public void onSaveImageToLocal(DialogInterface dialog) {
                Utils.saveImageToLocal(SubmissionDetailActivity.this, activityItem);
            }
        }).show();
    }

    @Override
    public void showReportCommentSuccess() {
        DialogFactory.createReportContentSuccessDialog(getContext(), null).show();
    }

    @Override
    public void onCommentReport(final CommentAdapter.CommentHolder holder, final Comment comment) {
        // The flagging dialog receives whether the user is an admin and whether a YouTube video is
        // attached. Reporting removes the comment from the adapter at once and shows the empty
        // view when none remain; delete goes through the presenter with this activity's id.
        DialogFactory.createContentFlaggingDialog(getContext(), currentUser.isAdmin(), !TextUtils.isEmpty(video_id),
                new FlagContentListener() {
            @Override
            public void onReportButtonListener(DialogInterface dialog) {
                presenter.reportComment(comment.id);
                commentAdapter.removeComment(comment);
                if (commentAdapter.getItemCount() > 0) {
                    commentAnimator.setDisplayedChildId(R.id.card_detail_comments_view);
                } else {
                    commentAnimator.setDisplayedChildId(R.id.card_detail_empty_comment);
                }
            }

            @Override
            public void onCancelButtonListener(DialogInterface dialog) {
                holder.closeReportButton();
            }

            @Override
            public void onDeleteButtonListener(DialogInterface dialog) {
                presenter.deleteComment(activityId, String.valueOf(comment.id));
            }

            @Override
            public void onSaveImageToLocal(DialogInterface dialog) {
                Utils.saveImageToLocal(SubmissionDetailActivity.this, activityItem);
            }
        }).show();
    }

    @Override
    public void onCommentEdit(final CommentAdapter.CommentHolder holder, final Comment comment){
        // Edit opens only with an activity id and non-empty comment text; the result comes back
        // with REQUEST_EDIT_COMMENT, which onActivityResult skips.
        if (!StringUtil.isEmptyString(activityId)
                && !StringUtil.isEmptyString(String.valueOf(comment.id))
                && !StringUtil.isEmptyString(comment.text)) {
            Navigator.openEditComment(this, activityId, String.valueOf(comment.id),
                    comment.text, REQUEST_EDIT_COMMENT, "activity", comment.metadata);
        }
    }

    @Override
    public void onCommentDelete(final CommentAdapter.CommentHolder holder, final Comment comment){
        // This activity is passed as the delete listener, so confirmation lands in
        // onDeleteButtonListener with the comment id as contentId.
        DialogFactory.createDeleteContentDialog(this, this,
                String.valueOf(comment.id)).show();
    }
	
	@OnClick(R.id.card_detail_cbx_like)
    public void onLikeClick() {
        if (listener != null && activityItem != null) {
            // CompoundButton toggles its checked state before the click listener runs, so
            // isChecked() is already the new like state sent to the presenter.
            presenter.likeActivity(cbxLike.isChecked());
        }
    }

    @OnClick(R.id.imgBtnBack)
    public void onBackButtonClick() {
        onBackPressed();
    }

    @OnClick(R.id.ivShare)
    void onShareButtonClick(){
        if(activityItem == null){
            return;
        }
        // The result is kept in callbackManager, which the share flow uses for its callbacks.
        callbackManager = ShareHelp.shareActivity(this, getSupportFragmentManager(), activityItem);
    }

    @OnClick(R.id.card_detail_more_comments)
    public void onMoreCommentClick() {
        presenter.openCommentsActivity();
    }

    @OnClick(R.id.card_detail_like_count)
    public void onLikeCountClick() {
        presenter.openLikerActivity();
    }

    @OnClick(R.id.card_detail_action_flag)
    public void onFlagCommentClick() {
        // The flag icon on the action block reports or deletes the whole activity, not a single
        // comment.
        DialogFactory.createContentFlaggingDialog(getContext(), currentUser.isAdmin(), !TextUtils.isEmpty(video_id),
                new FlagContentListener() {
            @Override
            public void onReportButtonListener(DialogInterface dialog) {
                presenter.reportActivity();
            }

            @Override
            public void onDeleteButtonListener(DialogInterface dialog) {
                presenter.deleteActivity();
            }

            @Override
            public void onSaveImageToLocal(DialogInterface dialog) {
                Utils.saveImageToLocal(SubmissionDetailActivity.this, activityItem);
            }

            @Override
            public void onCancelButtonListener(DialogInterface dialog) {

            }
        }).show();
    }

    @OnClick(R.id.card_detail_iv_photo_option_delete_comment)
    public void onDeleteCommentClick() {
        // Only the owner gets the delete dialog; for anyone else the tap does nothing.
        if (currentUser.user_id.equals(userId)) {
            DialogFactory.createDeleteContentDialog(((Activity) getContext()), new ListenerDeleteContent() {
                @Override
                public void onDeleteButtonListener(DialogInterface dialog, String contentId) {
                    presenter.deleteActivity();
                }

                @Override
                public void onCancelButtonListener(DialogInterface dialog) {

                }

                @Override
                public void onSaveImageToLocal(DialogInterface dialog) {
                    Utils.saveImageToLocal(SubmissionDetailActivity.this, activityItem);
                }
            }, activityId).show();
        }
    }

    @OnClick(R.id.card_detail_iv_photo_option)
    public void onPhotoOption() {
        // The owner gets the delete dialog with this activity's id; anyone else gets the flag
        // dialog, where reporting follows contentReport.
        if (currentUser.user_id.equals(userId)) {
            DialogFactory.createDeleteContentDialog(((Activity) getContext()), new ListenerDeleteContent() {
                @Override
                public void onDeleteButtonListener(DialogInterface dialog, String contentId) {
                    presenter.deleteActivity();
                }

                @Override
                public void onCancelButtonListener(DialogInterface dialog) {

                }

                @Override
                public void onSaveImageToLocal(DialogInterface dialog) {
                    Utils.saveImageToLocal(SubmissionDetailActivity.this, activityItem);
                }
            }, activityId).show();
        } else {
            DialogFactory.createContentFlaggingDialog(getContext(), currentUser.isAdmin(), !TextUtils.isEmpty(video_id),
                    new FlagContentListener() {
                @Override
                public void onReportButtonListener(DialogInterface dialog) {
                    if (contentReport.equals("selfie")) {
                        presenter.reportActivity();
                    } else if (contentReport.equals("user_highlight")) {
                        presenter.reportUserHighlightActivity();
                    }
                }

                @Override
                public void onDeleteButtonListener(DialogInterface dialog) {
                    presenter.deleteActivity();
                }

                @Override
                public void onCancelButtonListener(DialogInterface dialog) {

                }

                @Override
                public void onSaveImageToLocal(DialogInterface dialog) {
                    Utils.saveImageToLocal(SubmissionDetailActivity.this, activityItem);
                }
            }).show();
        }
    }
	
	@OnClick(R.id.ivBackgroundCover)
    public void onImageCoverClick() {
        // Link items (version 1 with a URL, version 2 with a link preview) act like the CTA. Badge
        // related objects open the badge dialog and other related objects do nothing on tap.
        if (activityItem == null) return;
        if (activityItem.isV1WithUrl() || activityItem.isV2WithLinkPreview()) {
            onCTADetailClick();
            return;
        }
        if (activityItem.related_object != null) {
            if (activityItem.related_object.isBadgeType()) {
                showBadge();
            }
        } else {
            String imageUrl = activityItem.getImageUrl();
            String imageName = activityItem.image_name;
            String videoUrl = null, audioUrl = null;
            // check exist video and audio url
            if (activityItem.getAttachedMediaType().equals(MediaType.VIDEO)) {
                videoUrl = activityItem.getAttachedUrl();
            } else if (activityItem.getAttachedMediaType().equals(MediaType.AUDIO)) {
                audioUrl = activityItem.getAttachedUrl();
            }

            // Images open in the viewer with a tag chosen by source model, then highlight, then a
            // "Recommended" summary; for example source_model "comment" gives the Comment tag.
            // Flagged content or a reported highlight always uses the Reported tag.
            if (TextUtils.isEmpty(videoUrl) && TextUtils.isEmpty(audioUrl)) {
                if (!activityItem.bad_flagged_by_me && !isReportUserHighLight) {
                    if (activityItem.source_model != null) {
                        if ("comment".equals(activityItem.source_model)) {
                            //open Image Viewer
                            Navigator.openImageViewerActivity(this, imageUrl, imageName, TAG_NAME_COMMENT);
                        } else if ("post".equals(activityItem.source_model)) {
                            Navigator.openImageViewerActivity(this, imageUrl, imageName, TAG_NAME_ACTION);
                        } else {
                            Navigator.openImageViewerActivity(this, imageUrl, imageName, TAG_NAME);
                        }
                    } else {
                        if (activityItem.highlight != null) {
                            if (activityItem.highlight.equals("action")) {
                                Navigator.openImageViewerActivity(this, imageUrl, imageName, TAG_NAME_ACTION);
                            } else {
                                Navigator.openImageViewerActivity(getContext(), imageUrl, imageName, TAG_NAME);
                            }
                        } else if (activityItem.summary.contains("Recommended")) {
                            Navigator.openImageViewerActivity(this, imageUrl, imageName, TAG_NAME_RECOMMENDED);
                        } else {
                            Navigator.openImageViewerActivity(this, imageUrl, imageName, TAG_NAME);
                        }
                    }
                } else {
                    Navigator.openImageViewerActivity(this, imageUrl, imageName, TAG_NAME_REPORTED);
                }
            } else {
                if (!activityItem.bad_flagged_by_me && !isReportUserHighLight) {
                    Navigator.openImageViewerActivity(this, imageUrl, imageName, TAG_NAME, videoUrl, audioUrl);
                } else {
                    Navigator.openImageViewerActivity(this, imageUrl, imageName, TAG_NAME_REPORTED, videoUrl, audioUrl);
                }
            }
        }
    }

    @OnClick(R.id.card_detail_link_details)
    public void onLinkDetailClick() {
        if(activityItem == null) {
            Toast.makeText(this, R.string.whoops_something_went_wrong, Toast.LENGTH_SHORT).show();
            return;
        }
        // Dispatches on the linked object's type: external links open in the web view or, when
        // headers are present, through the external URL path; channel and training posts go
        // through the presenter's published check; channels and tournament posts open directly.
        if(activityItem.object_id != null) {
            if (activityItem.object_id.isExternalLink()) {
                if (activityItem.object_id.linkto_headers() == null) {
                    Navigator.openSkyLabWebView(this, activityItem.object_id.url());
                } else {
                    Navigator.openWebExternalURL(this, activityItem.object_id.url(), activityItem.object_id.linkto_headers());
                }
            } else if (activityItem.object_id.isChannelPost()) {
                presenter.checkChannelsPublished(activityItem.object_id.channel_id, activityItem.object_id.channel_title,
                        activityItem.object_id.post_id);
            } else if (activityItem.object_id.isTrainingPost()) {
                presenter.checkTrainingPublished(activityItem.object_id.level_id, activityItem.object_id.tier_id,
                        activityItem.object_id.tier_title, activityItem.object_id.post_id);
            } else if (activityItem.object_id.isChannel()) {
                Navigator.openChannelDetail(this, activityItem.object_id.channel_id);
            } else if (activityItem.object_id.isTournamentPost()) {
                Navigator.openTournamentGroupsActivity(this, tournamentResponse, activityItem.source_id, activityItem.albumTypeId);
            }
        }
    }

    @OnClick(R.id.activity_card_cta_text_view)
    public void onCTADetailClick() {
        if(activityItem == null) return;
        // Items with a related object open the badge dashboard of the item's author; the local
        // userId here is that author, not the field.
        if(activityItem.hasRelatedObject()) {
            String userId = this.activityItem.user().user_id;
            Navigator.navigateToBadgeDashboard(getContext(), 2, userId, false);
        } else {
            ActivityItem.ObjectID activityItemObject = activityItem.object_id;
            ActivityItem.LinkTo activityItemTo = activityItem.linkto;
            // An external link always goes to the external URL path; an internal link uses the web
            // view unless headers are present. Channel, lesson and tournament targets also require
            // the matching object_id type where the code reads it.
            if(activityItemTo != null) {
                if (activityItemTo.isExternalLink()) {
                    Navigator.openWebExternalURL(this, activityItem.linkto.url(), activityItem.linkto.linkto_headers());
                } else if (activityItemTo.isInternalLink()) {
                    if (activityItem.linkto.linkto_headers() == null) {
                        Navigator.openSkyLabWebView(this, activityItem.linkto.url());
                    } else {
                        Navigator.openWebExternalURL(this, activityItem.linkto.url(), activityItem.linkto.linkto_headers());
                    }
                } else if (activityItemTo.isChannel() && activityItemObject != null && activityItemObject.isChannelPost()) {
                    presenter.checkChannelsPublished(activityItemObject.channel_id, activityItemObject.channel_title,
                            activityItemObject.post_id);
                } else if (activityItemTo.isPostLesson()) {
                    presenter.checkTrainingPublished(activityItemTo.level_id, activityItemTo.tier_id,
                            activityItemTo.tier_title, activityItemTo.post_id);
                } else if ("channel".equals(activityItemTo.value) && activityItemObject != null && activityItemObject.isChannel()) {
                    Navigator.openChannelDetail(this, activityItemObject.channel_id);
                } else if (activityItemObject != null && activityItemObject.isTournamentPost()) {
                    Navigator.openTournamentGroupsActivity(this, tournamentResponse, activityItem.source_id, activityItem.albumTypeId);
                }
            }
        }
    }

    @OnClick({R.id.activity_card_avatar_image_view, R.id.activity_card_name_text_view})
    public void onUserAvatarClick() {
        // Opens the author's profile only once the item and its user are known.
        if(activityItem != null) {
            if(activityItem.user() != null) {
                Navigator.openUserProfile(this, activityItem.user().user_id);
            }
        }
    }
	
	@Override
    protected void onDestroy() {
        // Clearing the listener first stops late socket callbacks from reaching this screen; the
        // YouTube views are null-checked because onBackPressed may already have released them.
        postDetailListener = null;
        presenter.unbindView(this);
        unregisterBroadcast();
        if (youtubePlayerFullScreen != null) {
            youtubePlayerFullScreen.release();
        }
        if (youtubeView != null) {
            youtubeView.release();
        }
        super.onDestroy();
    }

    private void closeActionsDialogs() {
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        // With at least two fragments, removes the top one and the one under it whenever either is
        // an actions dashboard, each in its own transaction.
        if(!fragments.isEmpty() && fragments.size() > 1) {
            Fragment topFrg = fragments.get(fragments.size() -1);
            Fragment preFrg = fragments.get(fragments.size() -2);
            if(preFrg instanceof ActionsDashboardFragment) {
                getSupportFragmentManager().beginTransaction().remove(preFrg).commit();
            }
            if(topFrg instanceof ActionsDashboardFragment) {
                getSupportFragmentManager().beginTransaction().remove(topFrg).commit();
            }
        }
    }

    @Override
    public void showLoadingProgressBarUI() {
        // The full-screen loader hides the app bar and content only while no item is shown, so a
        // reload does not blank a visible post.
        if (progressBar != null && activityItem == null) {
            progressBar.setVisibility(View.VISIBLE);
            appBarLayout.setVisibility(View.GONE);
            scrollView.setVisibility(View.GONE);
        }
    }

    @Override
    public void hideLoadingProgressBarUI() {
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
            appBarLayout.setVisibility(View.VISIBLE);
            scrollView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showFlagContentSuccessAvatarHighlight(AvatarHighlightReponse avatarHighlightReponse) {
        // Nothing is shown unless the response succeeded and carries both an avatar image path and
        // name.
        if (avatarHighlightReponse.avatar == null || !avatarHighlightReponse.success ||
                avatarHighlightReponse.avatar.image_path == null ||
                avatarHighlightReponse.avatar.image_name == null) {
            return;
        }
        DialogFactory.createReportContentSuccessDialog(getContext(), new FlagContentListener() {
            @Override
            public void onReportButtonListener(DialogInterface dialog) {
                // Confirming swaps the item's image for the returned avatar, redraws the avatar
                // and cover, hides the option icon and records the path and name so later renders
                // keep the replacement.
                if (activityItem != null) {
                    activityItem.image_name = image_name_user_highlight = avatarHighlightReponse.avatar.image_name;
                    activityItem.image_path = image_path_user_highlight = avatarHighlightReponse.avatar.image_path;
                    activityItem.mainAssetUrl = avatarHighlightReponse.avatar.image_name;
                }

                AWSUtils.displayUserThumbnailFromString(getContext(), ivAvatar, activityItem.getImageUrl(), null);
                AWSUtils.displayImage(getContext(), ivCoverImage, null, activityItem.getImageUrl(), (String) null);

                ivOption.setVisibility(View.GONE);
                isReportUserHighLight = true;
            }

            @Override
            public void onDeleteButtonListener(DialogInterface dialog) {

            }

            @Override
            public void onCancelButtonListener(DialogInterface dialog) {

            }

            @Override
            public void onSaveImageToLocal(DialogInterface dialog) {
                if (activityItem != null) {
                    Utils.saveImageToLocal(SubmissionDetailActivity.this, activityItem);
                }
            }
        }).show();
    }

    @Override
    public void showDeleteContentSuccess() {
        // Deleting the activity closes the screen once the success dialog is dismissed.
        DialogFactory.createDeleteContentSuccessDialog(((Activity) getContext()), dialog -> finish()).show();
    }

    @Override
    public void showProgressBar() {
        if (progressBar != null) {
            progressBar.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void hideProgressBar() {
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }
    }

    @Override
    // on update uploading state
    public void updateUploadProgress(int percentsDone) {
        // Switches the bar from indeterminate to the reported percentage, 0 to 100.
        uploadProgressBar.setIndeterminate(false);
        uploadProgressBar.setProgress(percentsDone);
    }

    @Override
    public void showErrorSelfieUpload() {
        // After a failed selfie upload the only button dismisses and goes back, which opens the
        // main screen when the screen was started from a file.
        DialogFactory.showConfirmDialog(this, getString(R.string.oops_exclamation),
                getString(R.string.couldnt_upload_image_try_again_later),
                (dialogInterface, i) -> {
                    dialogInterface.dismiss();
                    this.onBackPressed();
                }
        ).show();
    }

    @Override
    public void updateUploadState(int state) {
        // Every state is stored, but only uploading and resizing change the UI, hiding actions and
        // comments; postComplited restores them.
        currentState = state;
        if (state == SelfieUploadingState.UPLOADING_STATE.getValue() ||
                state == SelfieUploadingState.RESIZE_STATE.getValue()) {
            uploadProgressBar.setVisibility(View.VISIBLE);
            actionWrapper.setVisibility(View.GONE);
            commentAnimator.setVisibility(View.GONE);
            commentsDivider.setVisibility(View.GONE);
        }
    }

    @Override
    public void postComplited() {
        uploadProgressBar.setVisibility(View.GONE);
        actionWrapper.setVisibility(View.VISIBLE);
        commentAnimator.setVisibility(View.VISIBLE);
        commentsDivider.setVisibility(View.VISIBLE);
        // Make sure we have an alert dialog.
        if (alertDialog != null) {
            // Only dismiss if it is visible.
            if (alertDialog.isShowing()) {
                Timber.e(" updateUploadState On POST ready2--------> " + isPostReady);
                if (isPostReady) {
                    presenter.postComment(edtNewComment.getText().toString());
                }
                alertDialog.dismiss();
                super.onBackPressed();

            }
        }
    }

    @Override
    public void lockedTraining() {
        DialogFactory.createDialogWithInfo(getContext(), null, getContext().getString(R.string.payment_currently_locked)).show();
    }

    @Override
    public void deleteCommentSuccess() {
        // A successful delete reloads the comment list rather than removing the row locally.
        if (this.presenter != null) {
            this.presenter.loadComments();
        }
    }

    @Override
    public void deleteCommentFail() {
        if (getContext() != null) {
            Toast.makeText(getContext(), getContext().getString(R.string.msg_common_error), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onDeleteButtonListener(DialogInterface dialog, String contentId) {
        // contentId is the comment id set in onCommentDelete; the delete runs only when both ids
        // are present.
        if(presenter != null && !StringUtil.isEmptyString(contentId) && !StringUtil.isEmptyString(activityId)){
            presenter.deleteComment(activityId, contentId);
        }
    }

    @Override
    public void onCancelButtonListener(DialogInterface dialog) {
        // Redraws every comment row after the delete dialog is cancelled.
        if(commentAdapter != null){
            commentAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onSaveImageToLocal(DialogInterface dialog) {
        Utils.saveImageToLocal(SubmissionDetailActivity.this, activityItem);
    }

    @OnClick(R.id.root_activity_comment_item)
    public void onClickCardDetail(){
        // activityItem must be loaded; dispatch depends only on object_id, checking channel,
        // training post, channel post and tournament post in that order.
        ActivityItem.ObjectID object_id = activityItem.object_id;
        ActivityItem.LinkTo linkto = activityItem.linkto;
        if(object_id != null){
            if(object_id.isChannel()){
                Navigator.openChannelDetail(this, object_id.channel_id);
            }else if(object_id.isTrainingPost()){
                presenter.checkTrainingPublished(object_id.level_id, object_id.tier_id,
                        object_id.tier_title, object_id.post_id);
            }else if(object_id.isChannelPost()){
                presenter.checkChannelsPublished(object_id.channel_id, object_id.channel_title, object_id.post_id);
            }else if(object_id.isTournamentPost()){
                Navigator.openTournamentGroupsActivity(this, tournamentResponse, activityItem.source_id, activityItem.albumTypeId);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles every OK result except comment edits. Image path and name extras record a
        // replacement highlight image and hide the option icon; an OK result with no data intent
        // closes the screen.
        if (resultCode == RESULT_OK && requestCode != REQUEST_EDIT_COMMENT) {
            if (data != null) {
                Bundle bundle = data.getExtras();
                if (bundle == null) {
                    return;
                }
                if (bundle.containsKey(IMAGE_PATH) && bundle.containsKey(IMAGE_NAME)) {
                    String path = (String) bundle.get(IMAGE_PATH);
                    String name = (String) bundle.get(IMAGE_NAME);
                    image_path_user_highlight = path;
                    image_name_user_highlight = name;
                    ivOption.setVisibility(View.GONE);
                    isReportUserHighLight = true;
                }
            }else{
                this.finish();
            }
        }
    }

    @Override
    public void onBackPressed() {
        // While an upload is in progress, back asks for confirmation instead of closing, and the
        // dialog decides whether the screen finishes.
        if (currentState == SelfieUploadingState.UPLOADING_STATE.getValue() ||
                currentState == SelfieUploadingState.RESIZE_STATE.getValue()) {
            showCancelPostDialog();
            return;
        } else {
            // With a YouTube video, a visible full-screen player is switched back to the
            // half-screen view, otherwise a visible half-screen player is released and both views
            // nulled. Both paths fall through to finish() below.
            String video_id = this.video_id;
            if (video_id != null && video_id.length() > 0) {
                if (youtubePlayerFullScreen.getVisibility() == View.VISIBLE) {
                    youtubeView.setVisibility(View.VISIBLE);
                    youtubeView.exitFullScreen();
                    youtubePlayerFullScreen.setVisibility(View.GONE);
                    youtubePlayerFullScreen.exitFullScreen();
                } else {
                    if (youtubeView.getVisibility() == View.VISIBLE) {
                        if (youtubePlayerFullScreen != null) {
                            youtubePlayerFullScreen.release();
                            youtubePlayerFullScreen = null;
                        }
                        if (youtubeView != null) {
                            youtubeView.release();
                            youtubeView = null;
                        }
                    }
                }

            }
        }
        // A screen opened from a local selfie goes to the main screen as a new task, with the
        // keyboard hidden first.
        if (isGoToMainOnClose) {
            Navigator.openMainNewTask(this);
            UIUtils.hideSoftKeyboard(this);
        }
        finish();
    }

    @Override
    public void onListener() {
        // Routes this callback through onBackPressed so the upload check and the YouTube release
        // apply.
        onBackPressed();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Saves the intent extras and the last YouTube second; onCreate still reads the intent,
        // while onRestoreInstanceState puts both back after onCreate has run.
        super.onSaveInstanceState(outState);
        outState.putBundle("saved", bundle);
        BundleHelp.putFloat(outState,SS_YOUTUBE_TIMESTAMP, youTubeCurrentTimestamp);
    }

    private static final String SS_YOUTUBE_TIMESTAMP = "SS_youtube_timestamp";

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        bundle = savedInstanceState.getBundle("saved");
        // The restored second is read by each player's onReady, so it takes effect if restoring
        // happens before the player becomes ready.
        youTubeCurrentTimestamp = BundleHelp.getFloat(savedInstanceState, SS_YOUTUBE_TIMESTAMP, 0f);
    }

    /**
     * Maps an item count to a column count: up to 3 stays as is, 4 or 7 and above gives 4, and 5
     * or 6 gives 3.
     */
    private int getCountColumn(int count) {
        if (count > 3) {
            if (count == 4 || count >= 7) {
                return 4;
            } else {
                return 3;
            }
        }
        return count;
    }

    private void playFullscreenVideo() {
    }
}
