/*
 * Shows one activity card in full: its cover image, video, audio or YouTube clip, summary, tagged
 * users, like and repost counts, action tasks and a paged list of comments with a mention-aware
 * comment box. CardDetailsActivity is the view of CardDetailsPresenter. onCreate reads a card
 * object, a contest photo or a local selfie path from the intent extras and builds the presenter.
 * onResume asks the presenter to load, and it answers through the show, update and error callbacks
 * that redraw the views. A registered broadcast receiver and two listener fields react to deleted
 * activities and to deleted, edited or hidden comments. While a selfie upload is running,
 * currentState sends posting and leaving through a cancel dialog until postCompleted arrives, and
 * the ExoPlayer is released in onPause and rebuilt when a video or audio card is redrawn.
 */
package com.belredex.allysian.ui.card;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.URLSpan;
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;
import com.google.android.exoplayer2.video.VideoSize;
import com.google.android.material.appbar.AppBarLayout;
import com.linkedin.android.spyglass.mentions.Mentionable;
import com.linkedin.android.spyglass.suggestions.interfaces.OnSuggestionsVisibilityChangeListener;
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
import com.belredex.allysian.data.entities.Task;
import com.belredex.allysian.data.repository.ChannelDataRepository;
import com.belredex.allysian.data.repository.ContestsDataRepository;
import com.belredex.allysian.data.repository.TrainingDataRepository;
import com.belredex.allysian.data.repository.UserActivitiesDataRepository;
import com.belredex.allysian.data.repository.UserProfileDataRepository;
import com.belredex.allysian.data.repository.WhiteLabelDataRepository;
import com.belredex.allysian.domain.base.UIThread;
import com.belredex.allysian.domain.base.executor.JobExecutor;
import com.belredex.allysian.domain.base.interactor.DefaultSubscriber;
import com.belredex.allysian.domain.interactor.wl_settings.GetBrandingColor;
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
import com.belredex.allysian.ui.main.IDoubleTapMainTabIcon;
import com.belredex.allysian.ui.view.BetterViewAnimator;
import com.belredex.allysian.ui.view.MentionableMentionWatcher;
import com.belredex.allysian.ui.view.RichEditorView;
import com.belredex.allysian.ui.white_label.WhiteLabelSettingActivity;
import com.belredex.allysian.utils.AWSUtils;
import com.belredex.allysian.utils.ActionIconImageLoader;
import com.belredex.allysian.utils.DateUtils;
import com.belredex.allysian.utils.NavigationDLHelper;
import com.belredex.allysian.utils.Navigator;
import com.belredex.allysian.utils.StringUtil;
import com.belredex.allysian.utils.UIUtils;
import com.belredex.allysian.utils.decorations.SpaceItemDecoration;
import com.belredex.allysian.utils.downloadimage.Utils;
import com.belredex.allysian.utils.listener.ActionListForActionIconsListener;
import com.belredex.allysian.utils.listener.EndlessRecyclerViewScrollListener;
import com.belredex.allysian.utils.listener.FlagContentListener;
import com.belredex.allysian.utils.listener.GlideListener;
import com.belredex.allysian.utils.listener.ListenerDeleteContent;
import com.belredex.allysian.utils.listener.SimpleTextWatcher;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerFullScreenListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;
import com.altazo.common.data.model.chat.AtMentionsVerificationContainer;
import com.altazo.common.help.BundleHelp;
import com.altazo.common.help.GlideHelp;
import com.altazo.common.help.IntentHelp;
import com.altazo.common.help.TextHelp;
import com.altazo.common.help.WidgetHelp;
import com.altazo.responses.ChatNoteMetaData;
import com.altazo.sdk.enums.MediaType;
import com.altazo.sdk.helpers.LogCat;
import com.altazo.sdk.responses.ConnectionResponse;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.inject.Inject;

import org.parceler.Parcels;

import timber.log.Timber;

/**
 * The activity is handed to ExoPlayer, the swipe-to-refresh layout, the task adapter, the comment
 * adapter and the delete-content dialogs as their listener, so all those callbacks below run on
 * this single instance and share its fields.
 */
public class CardDetailsActivity extends BaseActivity implements CardDetailsPresenter.View,
        ListenerDeleteContent, TaskAdapter.Listener,
        Player.Listener, IDoubleTapMainTabIcon,
        SwipeRefreshLayout.OnRefreshListener {
    private static final String TAG = "CardDetailsActivity";
    /**
     * The TAG_NAME values are passed to Navigator.openImageViewerActivity as the caller tag.
     * onImageCoverClick picks one per case: REPORTED for flagged or already reported content,
     * COMMENT or ACTION for those source models or highlights, and RECOMMENDED when the summary
     * contains that word.
     */
    private static final String TAG_NAME_REPORTED = "CardDetailsActivityReported";
    private static final String TAG_NAME_RECOMMENDED = "CardDetailsActivityRecommended";
    private static final String TAG_NAME_ACTION = "CardDetailsActivityAction";
    public static final String TAG_NAME_COMMENT = "CardDetailsActivityComment";
    public static final String TAG_NAME = "CardDetailsActivity";
    /**
     * Result extra keys read in onActivityResult. When both are present, the pair replaces the
     * card's image through overrideImagePath on the next showActivityContentUi.
     */
    public static final String IMAGE_NAME = "CardDetailsActivity.IMAGE_NAME";
    public static final String IMAGE_PATH = "CardDetailsActivity.IMAGE_PATH";

    /**
     * Static, so the value is shared by every open instance of this screen. onCreate resets both
     * fields, and showActivityContentUi copies bad_flagged_by_me from the loaded item.
     * showOptionIcon sets contentReport to selfie or user_highlight, and onPhotoOption reads it to
     * choose which report call to make. With an empty value no report call is made.
     */
    public static boolean bad_flagged_by_me;
    public static String contentReport;
    public static final int REQUEST_INFO = 1;
    /**
     * Request code given to the edit-comment screen. An OK result carrying it is ignored in
     * onActivityResult, and any other OK result goes to the image-override branch.
     */
    private static final int REQUEST_EDIT_COMMENT = 2;

    public static final String TAGGED_USERS = "CardDetailsActivity.TAGGED_USERS";

    /**
     * Extra keys read in onCreate and written by onCTADetailClick when it opens a reposted card,
     * so the nested screen keeps the same attribution setting.
     */
    public static final String NAVIGATED_FROM_GROUP_ID_KEY = "NAVIGATED_FROM_GROUP_ID";
    public static final String SHOW_GROUP_ATTRIBUTION_KEY = "SHOW_GROUP_ATTRIBUTION_KEY";

    /**
     * Both formatters need the name view's line height and a context. onCreate sets these right
     * after injection, before any showActivityContentUi call can use them.
     */
    @Inject
    VerifiedUserLayoutContract.IActivityItemUserNameFormatter activityItemUserNameFormatter;
    @Inject
    VerifiedUserLayoutContract.IActivityItemPageNameFormatter activityItemPageNameFormatter;

    @BindView(R.id.ivBackgroundCover)
    ImageView ivCoverImage;
    @BindView(R.id.activity_card_avatar_image_view)
    ImageView ivAvatar;
    @BindView(R.id.activity_card_attribution_text_view)
    AutoResizeTextView tvAttribution;
    @BindView(R.id.tv_reposter)
    AutoResizeTextView tvReposter;
    @BindView(R.id.activity_card_summary_text_view)
    AutoResizeTextView txtSummary;
    @BindView(R.id.activity_card_name_text_view)
    AppCompatTextView txtName;
    @BindView(R.id.activity_card_cta_text_view)
    AutoResizeTextView buttonCTA;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.card_detail_rv_actions)
    RecyclerView rvActions;
    @BindView(R.id.card_detail_rv_comments)
    RecyclerView rvComments;
    @BindView(R.id.btnPostComment)
    AppCompatTextView btnPostComment;
    @BindView(R.id.card_detail_more_comments)
    AppCompatTextView txtMoreComment;
    @BindView(R.id.card_detail_iv_photo_option)
    ImageView ivOption;
    @BindView(R.id.card_detail_comments_animator)
    BetterViewAnimator commentAnimator;
    @BindView(R.id.card_detail_pb_post_comment)
    ProgressBar pbPostComment;
    @BindView(R.id.card_detail_like_count)
    TextView txtLikeCount;
    @BindView(R.id.card_detail_link_details)
    AppCompatTextView txtLinkDetail;
    @BindView(R.id.card_detail_cbx_like)
    AppCompatCheckBox cbxLike;
    @BindView(R.id.commentCounter)
    TextView commentCounter;
    @BindView(R.id.card_detail_repost_count)
    TextView repostCounter;
    @BindView(R.id.comment_divider)
    View commentsDivider;
    @BindView(R.id.card_detail_new_comment)
    RichEditorView edtNewComment;
    @BindView(R.id.card_detail_iv_summary)
    ImageView ivSummary;
    @BindView(R.id.card_detail_iv_photo_option_delete_comment)
    ImageView ivOption_delete_comment;
    @BindView(R.id.card_detail_action)
    LinearLayout actionWrapper;
    @BindView(R.id.card_detail_action_text)
    AppCompatTextView txtActionContent;
    @BindView(R.id.card_detail_action_flag)
    ImageView iv_action_flag;
    @BindView(R.id.root_card_detail_layout)
    LinearLayout rootCardDetailLayout;
    @BindView(R.id.card_detail_scrollview)
    NestedScrollView scrollView;
    @BindView(R.id.vidPreview)
    PlayerView vidPreview;
    @BindView(R.id.vidMute)
    ImageButton vidMute;
    @BindView(R.id.ivMuteUnmute)
    ImageView vidMuteUnmute;
    @BindView(R.id.imgBtnPlayVideo)
    ImageButton imgBtnPlayVideo;
    @BindView(R.id.uploadProgressBar)
    ProgressBar uploadProgressBar;
    @BindView(R.id.fullscreenLayout)
    FrameLayout fullscreenLayout;
    @BindView(R.id.halfScreenLayout)
    LinearLayout halfScreenLayout;
    @BindView(R.id.youtube_player_list)
    YouTubePlayerView youtubeView;
    @BindView(R.id.youtube_player)
    YouTubePlayerView youtubePlayerFullScreen;
    @BindView(R.id.ivMinMax)
    ImageView vidMaximize;
    @BindView(R.id.app_bar_layout)
    AppBarLayout appBarLayout;
    @BindView(R.id.ivReportButton)
    ImageView ivReportButton;
    @BindView(R.id.txtLocation)
    TextView txtLocation;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout refreshLayout;
    @BindView(R.id.ivRepost)
    ImageView ivRepost;
    @BindView(R.id.ivShare)
    ImageView ivShare;
    @BindView(R.id.llRepostCount)
    LinearLayout llRepostCount;
    @BindView(R.id.llRepost)
    LinearLayoutCompat llRepost;
    @BindView(R.id.tvTextPostDisplay)
    AppCompatTextView tvTextPostDisplay;
    @BindView(R.id.llTextPost)
    LinearLayout llTextPost;
    @BindView(R.id.llTagged)
    LinearLayout llTagged;
    @BindView(R.id.tvTaggedUsers)
    AppCompatTextView tvTaggedUsers;
    @BindView(R.id.separatorView)
    View separator;
    @BindView(R.id.txtTapAnyIconTitle)
    TextView txtTapAnyIconTitle;

    @BindView(R.id.badge_activity_card_layout)
    BadgeActivityCardBackgroundLayout badgeActivityCardBackgroundLayout;

    /**
     * Drives comment paging: each onLoadMore widens the prefix of listComments handed to the
     * adapter.
     */
    private EndlessRecyclerViewScrollListener scrollListener;

    private CardDetailsPresenter presenter;
    /**
     * Null until a card object arrives in the extras or from the presenter; many handlers return
     * early while it is null.
     */
    private ActivityItem activityItem;
    private UserDBEntity currentUser;
    private CommentAdapter commentAdapter;
    private String valueColorWLS;
    /**
     * activityId and userId, the card author's id, are first set from the extras object and are
     * overwritten by each showActivityContentUi call. Ownership checks compare userId with
     * currentUser.user_id.
     */
    private String activityId;
    private String userId;
    private String myId;
    private String contest_id;
    private String photo_id;
    private String video_id;
    private String image_name_user_highlight;
    private String image_path_user_highlight;
    private boolean isReportUserHighLight;
    String navigatedFromGroupId;
    /**
     * Number of comments shown after paging. It starts at 5 and grows by 4 per onLoadMore, so the
     * prefix goes 5, 9, 13 and so on. setComments shows five again without resetting this counter.
     */
    private int numberComments = 5;
    private MentionableMentionWatcher mMentionsWatcher;
    private long parentAlbumId;
    private AlertDialog alertDialog;
    /**
     * Latest SelfieUploadingState value from updateUploadState. UPLOADING or RESIZE make posting
     * and back navigation show the cancel dialog.
     */
    private int currentState = SelfieUploadingState.UNDEFINED_STATE.getValue();
    /**
     * Set when a comment is submitted during an upload and cleared by the dialog's continue
     * button. postCompleted posts the held comment only while this is true.
     */
    private boolean isPostReady;
    private DeleteActivityBroadcastReceiver broadCast;
    /**
     * True only when the screen was opened with a local selfie path; closing then also opens the
     * main screen as a new task.
     */
    private boolean isGoToMainOnClose = false;
    private boolean playerMuteStatus = false;
    boolean showGroupAttribution = true;

    /**
     * Closes the screen when the deleted activity is the one shown here and the current user is
     * not its author. A null id on either side skips the check.
     */
    private DeleteActivityListener listener = new DeleteActivityListener() {
        @Override
        public void onDeleteActivity(String socket_activityId) {
            myId = currentUser.user_id;
            if (activityId != null && socket_activityId != null && myId != null && userId != null) {
                if (activityId.equals(socket_activityId) && !myId.equals(userId)) {
                    CardDetailsActivity.this.finish();
                }
            }
        }
    };

    private String selfieFilePath;

    /**
     * Full filtered comment list. The adapter only ever receives a prefix of it from setComments
     * or setMoreComments.
     */
    private List<Comment> listComments = new ArrayList<>();

    /**
     * Comment events may arrive off the main thread. The delete handler switches to the UI thread
     * before touching the list, while the edit and hide handlers check the adapter first and post
     * only the reload.
     */
    private PostDetailListener postDetailListener = new PostDetailListener() {

        @Override
        public void onDeleteCommentEvent(DeleteCommentEvent deleteCommentEvent) {
            // The id arrives as a string and is compared with the shown ids as strings. A matching
            // comment is removed from the list.
            runOnUiThread(() -> {
                // Only the first comment with the deleted id is removed, then the list is
                // redisplayed from its top five.
                for (int i = 0; i < listComments.size(); i++) {
                    if (String.valueOf(listComments.get(i).id).equals(deleteCommentEvent.deleted_comment_id)) {
                        listComments.remove(i);
                        setComments();
                        break;
                    }
                }
            });
        }

        @Override
        public void onEditCommentEvent(EditCommentEvent editCommentEvent) {
            // Events can still arrive after the activity is destroyed; the check keeps the reload
            // from touching views and the presenter then.
            if (!CardDetailsActivity.this.isDestroyed()) {
                checkCommentIdAndRefresh(editCommentEvent.comment_id);
            }
        }

        @Override
        public void onHideUserContent(String userId) {
            if (!CardDetailsActivity.this.isDestroyed()) {
                checkCommentUserIdAndRefresh(userId);
            }
        }
    };

    /**
     * Reloads comments once if any comment held by the adapter has the given user as its first
     * user. Comments beyond the shown prefix are not checked. Example: the adapter shows 5 of 12
     * comments and the hidden user wrote only the 8th, so no reload happens.
     */
    private void checkCommentUserIdAndRefresh(String userId) {
        List<Comment> comments = commentAdapter.getDataSource();
        for (Comment item : comments) {
            if (String.valueOf(item.users.get(0).user_id).equals(userId)) {
                if (presenter != null) {
                    runOnUiThread(() ->
                            presenter.loadComments(false)
                    );
                }
                break;
            }
        }
    }

    /**
     * Same check keyed by comment id: an edit to a comment in the shown prefix triggers one
     * reload, and an edit to any other comment is ignored.
     */
    private void checkCommentIdAndRefresh(String commentId) {
        List<Comment> comments = commentAdapter.getDataSource();
        for (Comment item : comments) {
            if (String.valueOf(item.id).equals(commentId)) {
                if (presenter != null) {
                    runOnUiThread(() ->
                            presenter.loadComments(false)
                    );
                }
                break;
            }
        }
    }

    /**
     * Setup order matters. The receiver is registered first, and the layout is chosen before any
     * view is touched. Injection precedes the formatter setup, and every id the presenter needs is
     * read from the extras before the presenter is constructed.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        registerBroadcast();
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        // display_version is a static on ActivityItem. 2 selects the v2 layout and any other value
        // the original one; loadMainImage and setupRelatedObject branch on the same value.
        if (ActivityItem.display_version != 2) {
            setContentView(R.layout.activity_card_details);
        } else {
            setContentView(R.layout.activity_card_details_v2);
        }
        SkylabApplication.getAppComponent().getCardComponent().inject(this);
        activityItemUserNameFormatter.setDynamicImageTextLineHeight(txtName.getLineHeight());
        activityItemUserNameFormatter.setContentProviderContext(this);
        activityItemPageNameFormatter.setDynamicImageTextLineHeight(txtName.getLineHeight());
        activityItemPageNameFormatter.setContentProviderContext(this);
        setupUi();
        settingWhiteLabel();
        AltazoManager.getInstance().sendAnalytics("Usage", "Action Card", "Loaded");
        List<String> badgeKeys = new ArrayList<>();
        badgeKeys.add("commenting");
        setBadgeKeys(badgeKeys);
        // Resets the static report state so a previous instance's values do not carry over into
        // this card.
        CardDetailsActivity.contentReport = "";
        CardDetailsActivity.bad_flagged_by_me = false;
        isReportUserHighLight = false;
        currentUser = UserDBEntity.get();
        // The extras are expected in one of three shapes, tried in order: a parcelled activity
        // object, a contest id with a photo id, or a local photo file path for an upload in
        // progress. A screen opened with none of them builds the presenter with null ids.
        bundle = getIntent().getExtras();
        if (bundle.containsKey("arg_activity_obj")) {
            // Parcels.unwrap rebuilds the ActivityItem from the parcelable, giving the initial ids
            // before the presenter reloads the card.
            activityItem = Parcels.unwrap(bundle.getParcelable("arg_activity_obj"));
            activityId = activityItem.activityId;
            if (activityItem != null && activityItem.user != null)
                userId = activityItem.user.user_id;
            video_id = activityItem.video_id;
            parentAlbumId = activityItem.getParentAlbumId();
        } else if (bundle.containsKey("contest_id")
                && bundle.containsKey("photo_id")) {
            contest_id = bundle.getString("contest_id");
            photo_id = bundle.getString("photo_id");
        } else if (TextUtils.isEmpty(activityId) && bundle.containsKey("photo_file_path")) {
            // Selfie mode. The presenter gets this path, onResume shows the local file instead of
            // loading, and closing returns to the main screen.
            selfieFilePath = bundle.getString("photo_file_path");
            isGoToMainOnClose = true;
        }
        // currentState is still UNDEFINED here, so the upload bar starts hidden; updateUploadState
        // shows it.
        uploadProgressBar.setVisibility(currentState == SelfieUploadingState.UNDEFINED_STATE.getValue() ? View.GONE : View.VISIBLE);

        // When these keys are absent, navigatedFromGroupId stays null and showGroupAttribution
        // stays true.
        if (BundleHelp.contains(bundle, NAVIGATED_FROM_GROUP_ID_KEY)) {
            navigatedFromGroupId = BundleHelp.getString(bundle, NAVIGATED_FROM_GROUP_ID_KEY, Long.valueOf(-1L).toString());
        }
        if (BundleHelp.contains(bundle, SHOW_GROUP_ATTRIBUTION_KEY)) {
            showGroupAttribution = BundleHelp.getBool(bundle, SHOW_GROUP_ATTRIBUTION_KEY, Boolean.valueOf(true));
        }

        ServerAPI serverAPI = Dependencies.getServerAPI();
        TrainingDataRepository trainingDataRepository = new TrainingDataRepository(serverAPI);
        ContestsDataRepository contestsDataRepository = new ContestsDataRepository(serverAPI);
        ChannelDataRepository channelDataRepository = new ChannelDataRepository(serverAPI);
        UserActivitiesDataRepository userActivitiesDataRepository = new UserActivitiesDataRepository(serverAPI);
        UserProfileDataRepository userProfileDataRepository = new UserProfileDataRepository(serverAPI);
        // The presenter receives the values userId, activityId and parentAlbumId hold at this
        // point. In selfie or contest mode these are still null or zero.
        presenter = new CardDetailsPresenter(userId, activityId, parentAlbumId,
                trainingDataRepository, contestsDataRepository, channelDataRepository,
                userActivitiesDataRepository, userProfileDataRepository, selfieFilePath);
        // setDataFromContest gets null ids unless the contest extras were present.
        presenter.setDataFromContest(contest_id, photo_id);
        presenter.bindView(this);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setColorSchemeResources(R.color.pd_blue);
        // The colour is fetched asynchronously. The result only recolours the refresh spinner,
        // which starts with pd_blue from the line above.
        getBrandingColor();

        mMentionsWatcher = new MentionableMentionWatcher();



        // Comment box setup: it wraps to its content, hides the counter and reports mentions to
        // mMentionsWatcher, whose mentionables are sent with each posted comment.
        edtNewComment.setEditTextShouldWrapContent(true);

        edtNewComment.setHint(getString(R.string.text_hint_edit_chat));
        edtNewComment.addMentionWatcher(mMentionsWatcher);
        edtNewComment.getEditText().setBackground(null);
        edtNewComment.displayTextCounter(false);
        edtNewComment.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s,
                                      int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                // Any typing clears the error that onClickPostComment sets for an empty comment.
                edtNewComment.getEditText().setError(null);
            }

            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
            }
        });

        // While the mention suggestion list is open, the card and comments are hidden and
        // pull-to-refresh is disabled. Hiding the list restores all three.
        edtNewComment.setOnRichEditorActionListener(new OnSuggestionsVisibilityChangeListener() {
            @Override
            public void onSuggestionsDisplayed() {
                rootCardDetailLayout.setVisibility(View.GONE);
                commentAnimator.setVisibility(View.GONE);
                refreshLayout.setEnabled(false);
            }

            @Override
            public void onSuggestionsHidden() {
                rootCardDetailLayout.setVisibility(View.VISIBLE);
                commentAnimator.setVisibility(View.VISIBLE);
                refreshLayout.setEnabled(true);
            }
        });

        // video_id comes from the extras object and is null in the other two modes, which hides
        // both YouTube views.
        setupYoutubeVideo(video_id);

        tvAttribution.setVisibility(View.GONE);
        ivReportButton.setVisibility(View.GONE);
    }

    @Override
    public void onIsLoadingChanged(boolean isLoading) {

    }

    /**
     * Playing hides the play button and cover and shows the player with its mute and maximize
     * controls. Pausing only brings the play button back.
     */
    @Override
    public void onIsPlayingChanged(boolean isPlaying) {
        if (activityItem == null) return;
        if (isPlaying) {
            imgBtnPlayVideo.setVisibility(View.GONE);
            ivCoverImage.setVisibility(View.GONE);
            // For audio and any other non-video attachment, the cover image is given to the player
            // as artwork so the player view shows a picture.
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
    public void onPlayerError(PlaybackException error) {
        LogCat.e(TAG, "onPlayerError", error);
    }

    @Override
    public void showLoadingActivityUi() {

    }

    @OnClick(R.id.imgBtnPlayVideo)
    void onClickVideoPlayButton() {
        // The player exists only after playVideoAudio and is cleared in onPause, so a tap before
        // the card is redrawn does nothing.
        if (vidPlayer == null) return;
        playVideoAudio();
    }

    /**
     * Stops the presenter's event subscriptions and frees the ExoPlayer. The field is nulled so
     * that initializeVidPlayer builds a new one when onResume redraws the card. The YouTube
     * players are only paused here and are released in onDestroy.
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
            // getYouTubePlayerWhenReady defers the pause until the view's player exists.
            youtubeView.getYouTubePlayerWhenReady(YouTubePlayer::pause);
        }
        if (youtubePlayerFullScreen != null) {
            youtubePlayerFullScreen.getYouTubePlayerWhenReady(YouTubePlayer::pause);
        }
        super.onPause();
    }

    /**
     * Runs the branding-colour use case with a JobExecutor and a UIThread and applies the emitted
     * colour to the refresh spinner. Errors go only to the default subscriber.
     */
    public void getBrandingColor() {
        WhiteLabelDataRepository wlRepository = new WhiteLabelDataRepository(getContext());
        new GetBrandingColor(wlRepository, new JobExecutor(), new UIThread()).execute(new DefaultSubscriber<String>() {
            @Override
            public void onNext(String colorBranding) {
                super.onNext(colorBranding);
                setBrandingColor(colorBranding);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
    }

    /**
     * Pull-to-refresh asks the presenter to reload the card; hideLoadingProgressBarUI stops the
     * spinner.
     */
    @Override
    public void onRefresh() {
        if (presenter != null) {
            presenter.loadData();
        }
    }

    /**
     * Color.parseColor throws IllegalArgumentException for an unrecognised string, such as a hex
     * value without its leading #.
     */
    private void setBrandingColor(String colorBranding) {
        refreshLayout.setColorSchemeColors(Color.parseColor(colorBranding));
    }

    /**
     * A null or empty id hides both YouTube views and shows the cover image unless the card is a
     * badge. A non-empty id hides the cover and ExoPlayer views and picks the inline or
     * full-screen YouTube view from the shared Constants.ScreenOrientation.
     */
    private void setupYoutubeVideo(String videoId) {
        if (videoId != null) {
            if (videoId.length() > 0) {
                youtubeView.setVisibility(View.VISIBLE);
                youtubePlayerFullScreen.setVisibility(View.VISIBLE);
                ivCoverImage.setVisibility(View.GONE);
                vidPreview.setVisibility(View.GONE);
                vidMute.setVisibility(View.GONE);
                vidMaximize.setVisibility(View.GONE);
                // 1 means portrait, so the inline player in halfScreenLayout is used; any other
                // value uses fullscreenLayout. The YouTube full-screen listeners flip this value.
                if (Constants.ScreenOrientation == 1) {
                    fullscreenLayout.setVisibility(View.GONE);
                    halfScreenLayout.setVisibility(View.VISIBLE);
                    playYoutubeVideo(videoId);
                } else {
                    fullscreenLayout.setVisibility(View.VISIBLE);
                    halfScreenLayout.setVisibility(View.GONE);
                    playFullScreenYoutubeVideo(videoId);
                }
            } else {
                youtubeView.setVisibility(View.GONE);
                youtubePlayerFullScreen.setVisibility(View.GONE);
                if (activityItem != null && activityItem.related_object != null && !activityItem.related_object.isBadgeType())
                    ivCoverImage.setVisibility(View.VISIBLE);
            }
        } else {
            youtubeView.setVisibility(View.GONE);
            youtubePlayerFullScreen.setVisibility(View.GONE);
            if (activityItem != null && activityItem.related_object != null && !activityItem.related_object.isBadgeType())
                ivCoverImage.setVisibility(View.VISIBLE);
        }
        // Resets the root layout's scroll to the top each time the media area is set up.
        rootCardDetailLayout.scrollTo(0, 0);
    }

    /**
     * Toggles between full volume and silence. Any volume below 1.0, not only 0, counts as muted
     * and jumps to 1.0.
     */
    @OnClick(R.id.vidMute)
    public void onVidMuteClicked() {
        Player player = vidPreview.getPlayer();
        if (player != null) {
            SimpleExoPlayer simpleExoPlayer = (SimpleExoPlayer) player;
            if (simpleExoPlayer.getVolume() < 1.0f) {
                simpleExoPlayer.setVolume(1.0f);
                vidMute.setImageResource(R.drawable.unmute);
            } else {
                simpleExoPlayer.setVolume(0.0f);
                vidMute.setImageResource(R.drawable.mute);
            }
        }
    }

    /**
     * Opens the viewer with the attachment URL in the slot that matches its media type; for other
     * types both URLs stay null.
     */
    @OnClick(R.id.ivMinMax)
    public void onVidMaximizeClicked() {
        if (activityItem == null) return;
        String audioUrl = null;
        String videoUrl = null;
        if (activityItem.getAttachedMediaType().equals(MediaType.VIDEO)) {
            videoUrl = activityItem.getAttachedUrl();
        } else if (activityItem.getAttachedMediaType().equals(MediaType.AUDIO)) {
            audioUrl = activityItem.getAttachedUrl();
        }
        Navigator.openImageViewerActivity(this, null,
                activityItem.getImageUrl(), TAG_NAME,
                videoUrl, audioUrl, userId, activityId);
    }

    /**
     * Zoom mode is applied again on each size change so the video fills the preview, cropping
     * where the aspect ratios differ.
     */
    @Override
    public void onVideoSizeChanged(VideoSize videoSize) {
        vidPreview.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_ZOOM);
    }

    @Override
    public void onSurfaceSizeChanged(int width, int height) {
        vidPreview.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_ZOOM);
    }

    /**
     * Shows the cover image. In the v2 layout a card with no image URL hides it again, and the
     * display call below still runs with that empty URL.
     */
    private void loadMainImage() {
        if (activityItem == null) return;
        ivCoverImage.setVisibility(View.VISIBLE);
        if (TextUtils.isEmpty(activityItem.getImageUrl())) {
            if (ActivityItem.display_version == 2) {
                ivCoverImage.setVisibility(View.GONE);
            }
        }
        AWSUtils.displayImageFitCenter(this, ivCoverImage,
                progressBar, activityItem.getImageUrl(), null);
    }

    /**
     * Creates the player if needed, resets the views to the paused look with cover and play
     * button, then loads the cover with Glide. The media source is attached only in Glide's ready
     * callback. The player is therefore not prepared when the cover fails to load or the context
     * cannot take a Glide request.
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
        if (GlideHelp.isValidContextForGlide(this)) {
            Glide.with(this).load(AWSUtils.getUri(activityItem.getImageUrl(), null))
                    .listener(new GlideListener(progressBar) {
                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            // Builds a progressive source for the attached URL, with a user agent
                            // made from the app name; progressive sources read single media files
                            // rather than adaptive streams.
                            DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(getContext(),
                                    Util.getUserAgent(getContext(), getContext().getString(R.string.app_name)));
                            ProgressiveMediaSource videoSource = new ProgressiveMediaSource.Factory(dataSourceFactory)
                                    .createMediaSource(MediaItem.fromUri(Uri.parse(activityItem.getAttachedUrl())));
                            // vidPlayer may have been released by onPause before the image
                            // finished loading, and the check skips attaching in that case.
                            // setPlayWhenReady was set earlier, so prepare starts playback, and
                            // onIsPlayingChanged then swaps the cover for the player.
                            if (vidPlayer != null) {
                                vidPlayer.addListener(CardDetailsActivity.this);
                                vidPreview.setPlayer(vidPlayer);
                                vidPlayer.setMediaSource(videoSource);
                                vidPlayer.prepare();
                            }
                            return super.onResourceReady(resource, model, target, dataSource, isFirstResource);
                        }
                    })
                    .apply(new RequestOptions()
                            .placeholder(android.R.color.transparent)
                            .fitCenter()
                            .error(R.color.place_holder_gray))
                    .into(ivCoverImage);
        }
    }

    /**
     * Null whenever no player exists. It is created lazily by initializeVidPlayer and released and
     * nulled in onPause.
     */
    private SimpleExoPlayer vidPlayer;

    private void playFullscreenVideo() {
    }

    /**
     * Builds the player only when the field is null. Extension renderers are preferred when
     * present and tracks are chosen adaptively with default parameters. The clip loops, autoplays
     * and starts unmuted, matching the unmute icon.
     */
    private void initializeVidPlayer() {
        if (vidPlayer == null) {
            DefaultRenderersFactory renderersFactory = new DefaultRenderersFactory(getContext())
                    .setExtensionRendererMode(DefaultRenderersFactory.EXTENSION_RENDERER_MODE_PREFER);
            // Create a track selector.
            AdaptiveTrackSelection.Factory trackSelectionFactory = new AdaptiveTrackSelection.Factory();
            DefaultTrackSelector trackSelector = new DefaultTrackSelector(getContext(), trackSelectionFactory);

            DefaultTrackSelector.ParametersBuilder parametersBuilder = new DefaultTrackSelector.ParametersBuilder(getContext());
            trackSelector.setParameters(parametersBuilder.build());

            // Create a player instance.
            SimpleExoPlayer.Builder builder = new SimpleExoPlayer.Builder(getContext(), renderersFactory);
            builder.setTrackSelector(trackSelector);
            vidPlayer = builder.build();
            vidPlayer.setRepeatMode(Player.REPEAT_MODE_ONE);
            vidPlayer.setPlayWhenReady(true);
            vidPlayer.setVolume(1);
            vidMute.setImageResource(R.drawable.unmute);
        }
    }

    /**
     * Shared by both YouTube views. Each onCurrentSecond updates it, each onReady resumes from it,
     * and it is saved across recreation, so switching between the inline and full-screen players
     * continues at the same second.
     */
    private float youTubeCurrentTimestamp = 0;
    private boolean youTubeMuted = false;
    /**
     * playYoutubeVideo runs again each time full screen is left; this flag keeps the
     * enter-full-screen listener from being added more than once.
     */
    private boolean youtubeFullScreenListenerAdded = false;

    /**
     * Sets up the inline YouTube view. On ready it applies youTubeMuted and loads the clip from
     * the shared timestamp. The UI controller keeps only the full-screen button plus a custom mute
     * toggle. Errors from initialize are caught and printed, and the controller setup still runs.
     */
    private void playYoutubeVideo(String videoId) {
        try {
            youtubeView.initialize(new AbstractYouTubePlayerListener() {
                @Override
                public void onCurrentSecond(@NonNull YouTubePlayer youTubePlayer, float second) {
                    super.onCurrentSecond(youTubePlayer, second);
                    youTubeCurrentTimestamp = second;
                }

                @Override
                public void onReady(@NonNull YouTubePlayer youTubePlayer) {
                    super.onReady(youTubePlayer);
                    if (youTubeMuted) {
                        youTubePlayer.mute();
                    } else {
                        youTubePlayer.unMute();
                    }
                    youTubePlayer.loadVideo(videoId, youTubeCurrentTimestamp);
                }
            }, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        youtubeView.getPlayerUiController().showFullscreenButton(true);
        youtubeView.getPlayerUiController().showMenuButton(false);
        youtubeView.getPlayerUiController().showCustomAction1(false);
        youtubeView.getPlayerUiController().showCustomAction2(false);
        youtubeView.getPlayerUiController().showYouTubeButton(false);

        // The mute view is created once and reused. Removing it before adding keeps a single copy
        // in the controller when this method runs again.
        if (youtubeMuteUnmute == null) {
            youtubeMuteUnmute = new ImageView(this);
        }
        // The icon follows youTubeMuted, which onReady above applies to the player.
        youtubeMuteUnmute.setImageResource(youTubeMuted ? R.drawable.mute : R.drawable.unmute);
        youtubeMuteUnmute.setOnClickListener(v -> onClickYouTubeMuteUnmute());
        youtubeView.getPlayerUiController().removeView(youtubeMuteUnmute);
        youtubeView.getPlayerUiController().addView(youtubeMuteUnmute);

        if (!youtubeFullScreenListenerAdded) {
            youtubeFullScreenListenerAdded = true;
            youtubeView.addFullScreenListener(new YouTubePlayerFullScreenListener() {
                @Override
                public void onYouTubePlayerEnterFullScreen() {
                    // Entering full screen from the inline player records landscape in the shared
                    // orientation value, locks the activity to landscape and swaps to
                    // fullscreenLayout.
                    Constants.ScreenOrientation = 2;
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                    fullscreenLayout.setVisibility(View.VISIBLE);
                    halfScreenLayout.setVisibility(View.GONE);
                }

                @Override
                public void onYouTubePlayerExitFullScreen() {
                    // do nothing
                }
            });
        }
    }

    ImageView youtubeMuteUnmute;

    /**
     * The icon flips at once, but youTubeMuted changes only when the player is ready and has been
     * muted or unmuted. Taps made before the player is ready therefore all take the same branch.
     */
    public void onClickYouTubeMuteUnmute() {
        if (youTubeMuted) {
            youtubeMuteUnmute.setImageResource(R.drawable.unmute);
            youtubeView.getYouTubePlayerWhenReady(p -> {
                p.unMute();
                youTubeMuted = false;
            });
        } else if (!youTubeMuted) {
            youtubeMuteUnmute.setImageResource(R.drawable.mute);
            youtubeView.getYouTubePlayerWhenReady(p -> {
                p.mute();
                youTubeMuted = true;
            });
        }
    }

    /**
     * Sets up the full-screen YouTube view. The clip resumes from the shared timestamp, but
     * youTubeMuted is not applied here; leaving full screen hands playback back to the inline
     * player.
     */
    private void playFullScreenYoutubeVideo(String videoId) {
        try {
            youtubePlayerFullScreen.initialize(new AbstractYouTubePlayerListener() {
                @Override
                public void onCurrentSecond(@NonNull YouTubePlayer youTubePlayer, float second) {
                    super.onCurrentSecond(youTubePlayer, second);
                    youTubeCurrentTimestamp = second;
                }

                @Override
                public void onReady(@NonNull YouTubePlayer youTubePlayer) {
                    super.onReady(youTubePlayer);
                    youTubePlayer.loadVideo(videoId, youTubeCurrentTimestamp);
                }
            }, true);
        } catch (Exception e) {
            e.printStackTrace();
        }

        youtubePlayerFullScreen.getPlayerUiController().showFullscreenButton(true);
        youtubePlayerFullScreen.getPlayerUiController().showMenuButton(false);
        youtubePlayerFullScreen.getPlayerUiController().showCustomAction1(false);
        youtubePlayerFullScreen.getPlayerUiController().showCustomAction2(false);
        youtubePlayerFullScreen.getPlayerUiController().showYouTubeButton(false);

        youtubePlayerFullScreen.addFullScreenListener(new YouTubePlayerFullScreenListener() {
            @Override
            public void onYouTubePlayerEnterFullScreen() {

            }

            @Override
            public void onYouTubePlayerExitFullScreen() {
                // Leaving full screen restores portrait, shows halfScreenLayout and initialises
                // the inline player again, which resumes from youTubeCurrentTimestamp.
                Constants.ScreenOrientation = 1;
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                fullscreenLayout.setVisibility(View.GONE);
                halfScreenLayout.setVisibility(View.VISIBLE);
                playYoutubeVideo(videoId);
            }
        });
    }

    /**
     * Redraws a known card at once from its current data, then reloads it through the presenter.
     * In selfie mode there is no card yet, so the local file is shown and like, options and CTA
     * stay disabled until showActivityContentUi clears selfieFilePath.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (activityItem != null) {
            setupRelatedObject();
            showActivityContentUi(activityItem);
        }
        if (TextUtils.isEmpty(selfieFilePath)) {
            presenter.loadData();
        } else {
            if (GlideHelp.isValidContextForGlide(this)) {
                Glide.with(this).load("file://" + selfieFilePath)
                        .apply(new RequestOptions()
                                .placeholder(android.R.color.white)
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
     * Builds the comment list, the keyboard-open scroll, comment paging and the capitalising input
     * filter. onCreate calls it before the presenter exists.
     */
    private void setupUi() {
        int decorationPadding = getResources().getDimensionPixelSize(R.dimen.decoration_padding_bottom_comment);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        rvComments.setLayoutManager(linearLayoutManager);

        rvComments.addItemDecoration(new SpaceItemDecoration(0, 0, 0, decorationPadding));
        rvComments.setNestedScrollingEnabled(false);
        commentAdapter = new CommentAdapter(getLayoutInflater(), this);
        rvComments.setAdapter(commentAdapter);

        scrollView.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            // Keyboard heuristic: when the root view is taller than the scroll view by more than
            // 35 percent of the screen height, the keyboard counts as open and the view jumps to
            // the comment box. Example: on a 2000 px screen the gap must exceed 2000 * 35 / 100 =
            // 700 px. The check runs on every global layout pass while the gap lasts.
            if (scrollView.getRootView().getHeight() - scrollView.getHeight() > UIUtils.getScreenHeight(CardDetailsActivity.this) * 35 / 100) {
                scrollView.fullScroll(View.FOCUS_DOWN);
                edtNewComment.requestFocus();
            }
        });

        scrollListener = new EndlessRecyclerViewScrollListener(linearLayoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                // Each page adds four more comments to the prefix. Example: with 12 comments, the
                // first page shows 9 with the more link, and the second shows all 12 and hides it.
                numberComments += 4;
                setMoreComments(numberComments);
            }
        };
        rvComments.addOnScrollListener(scrollListener);


        // auto capital after period etc.
        final InputFilter[] capitalizeFilter = edtNewComment.getEditText().getFilters();
        // The existing filters are kept and the capitalising filter is appended last, so it sees
        // text after the earlier filters have changed it.
        InputFilter[] newFilters = new InputFilter[capitalizeFilter.length + 1];
        System.arraycopy(capitalizeFilter, 0, newFilters, 0, capitalizeFilter.length);

        newFilters[capitalizeFilter.length] = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // Uppercases each inserted character that directly follows '.', '!' or '?',
                // whether that mark is in the inserted text or just before the insertion point.
                // Example: typing x after "hi." gives "hi.X", and pasting "ok.go" gives "ok.Go".
                // Typing a space after "hi." and then x leaves x lowercase, since only the very
                // next character is raised.
                char[] v = new char[end - start];
                final boolean prevCharWasEndOfSentence = false;
                boolean capitalizeNext = prevCharWasEndOfSentence;

                for (int i = start; i < end; i++) {
                    v[i - start] = capitalizeNext ? Character.toUpperCase(source.charAt(i)) : source.charAt(i);

                    capitalizeNext = source.charAt(i) == '.' || source.charAt(i) == '!' || source.charAt(i) == '?';  // check sentence end
                }

                if (source.length() > 0) {
                    boolean capitalizeCurrentIncoming = false;

                    // dstart is where the insertion begins in the existing text; at 0 there is no
                    // previous character to check.
                    if (dstart > 0) {
                        char currentVal = dest.charAt(dstart - 1);
                        capitalizeCurrentIncoming = currentVal == '.' || currentVal == '!' || currentVal == '?'; // check sentence end
                    }

                    if (capitalizeCurrentIncoming) {
                        v[0] = Character.toUpperCase(v[0]);
                    }
                }

                final String resultString = new String(v);
                // Spans from a styled source are copied onto the rewritten text so the filter does
                // not drop them.
                if (source instanceof Spanned) {
                    final SpannableString spannableString = new SpannableString(resultString);
                    TextUtils.copySpansFrom((Spanned) source, start, end, null, spannableString, 0);
                    return spannableString;
                } else {
                    return resultString;
                }
            }
        };
        edtNewComment.setInputFilters(newFilters);
        // Clips the cover image to its view outline.
        ivCoverImage.setClipToOutline(true);
    }

    /**
     * Shows the card's action tasks as a grid whose column count comes from getCountColumn. It is
     * called only when user_tasks is non-empty and showCategoryTasks is the string true.
     */
    private void setupActionsUi() {
        rvActions.setLayoutManager(new GridLayoutManager(this, getCountColumn(activityItem.user_tasks.length)));
        TaskAdapter adapter = new TaskAdapter(getLayoutInflater(), R.layout.item_card_details_task, this);
        rvActions.setAdapter(adapter);
        adapter.setDataSource(Arrays.asList(activityItem.user_tasks));
    }

    @Override
    public void showComments(List<Comment> comments) {

        if (comments.size() > 0) {
            commentAnimator.setVisibility(View.VISIBLE);
            commentAnimator.setDisplayedChildId(R.id.card_detail_comments_view);
            // The more link is judged here on the unfiltered size; setComments sets it again from
            // the filtered list.
            txtMoreComment.setVisibility(comments.size() >= 5 ? View.VISIBLE : View.GONE);
            // hideCommentActivityReportedByMe edits and returns the received list itself, so
            // listComments becomes that same list object.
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
        presenter.listenSocketEvent();
    }

    /**
     * A comment is posted only when the trimmed text is non-empty and under 2000 characters.
     * During an upload or resize it is held back: isPostReady is set, the cancel dialog is shown,
     * and postCompleted later posts whatever the field holds.
     */
    @OnClick(R.id.btnPostComment)
    void onClickPostComment() {
        String comment = edtNewComment.getText().toString().trim();
        if (!TextUtils.isEmpty(comment)) {
            // Example: 1999 characters pass, while 2000 or more show the limit toast and leave the
            // text in place.
            if (comment.length() < 2000) {
                isPostReady = true;
                if (currentState == SelfieUploadingState.UPLOADING_STATE.getValue() ||
                        currentState == SelfieUploadingState.RESIZE_STATE.getValue()) {
                    showCancelPostDialog();
                } else {

                    // Hashtags are processed before the mentionables are read, so both reach the
                    // presenter with the comment. The field is cleared at once, and addNewComment
                    // clears it again for non-socket additions.
                    edtNewComment.processPotentialHashTag();
                    ArrayList<Mentionable> mentionables = mMentionsWatcher.getMentionables();
                    presenter.postComment(comment, mentionables,parentAlbumId);
                    edtNewComment.setText("");
                }
            } else {
                Toast.makeText(this, getString(R.string.limit_char_comment, 2000), Toast.LENGTH_SHORT).show();
            }
        } else {
            edtNewComment.getEditText().setError(getString(R.string.enter_your_comment));
        }
    }

    /**
     * The positive button cancels the pending upload and leaves through Activity's own back
     * handling, skipping this class's onBackPressed checks and its main-screen navigation. The
     * negative button drops the held comment and dismisses the dialog.
     */
    private void showCancelPostDialog() {
        alertDialog = DialogFactory.showSimpleYesNoDialog(this,
                getString(R.string.cool_pic),
                getString(R.string.uploading_text_message), getString(R.string.cancel_post),
                getString(R.string.continue_ellipsis),
                (dialog, which) -> {
                    presenter.cancelPost();
                    super.onBackPressed();
                }, (dialog, which) -> {
                    isPostReady = false;
                    dialog.dismiss();
                });
        alertDialog.show();
    }


    /**
     * Shows at most the first five comments, with the more link once there are five or more.
     * Example: 7 comments show 5 with the link, 3 show all without it, and exactly 5 show all five
     * and still the link.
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
     * Same rule for a prefix of the given length. Example: a limit of 9 with 12 comments shows 9
     * with the link, and a limit of 13 shows all 12 without it.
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
     * Removes, in place, every comment flagged by me. Stepping i back after a removal checks again
     * the element that slid into slot i. Example: with [a,b,c,d] and b and c flagged, removing b
     * moves c to slot 1, which is checked again and removed, leaving [a,d].
     */
    private List<Comment> hideCommentActivityReportedByMe(List<Comment> comments) {
        for (int i = 0; i < comments.size(); i++) {
            Comment comment = comments.get(i);
            if (comment.bad_flagged_by_me) {
                comments.remove(i);
                i--;
            }
        }
        return comments;
    }


    /**
     * Listens for the delete-activity broadcast action. The receiver is created once and kept so
     * unregisterBroadcast in onDestroy can remove it.
     */
    private void registerBroadcast() {
        IntentFilter intentFilter = new IntentFilter("com.belredex.allysian.delete.activity");
        if (broadCast == null) {
            broadCast = new DeleteActivityBroadcastReceiver(this);
        }
        registerReceiver(broadCast, intentFilter);
    }

    private void unregisterBroadcast() {
        if (broadCast != null) {
            unregisterReceiver(broadCast);
            broadCast = null;
        }
    }

    /**
     * When white-label settings exist, the CTA gets the main brand colour for its text and a 2 px
     * outline on a white rectangle with radius 20. Without settings the layout styling stays and
     * valueColorWLS remains null, which later leaves the name colour untouched.
     */
    private void settingWhiteLabel() {
        if (WhiteLabelSettingActivity.whiteLabelSettingPresenter() != null) {
            valueColorWLS = WhiteLabelSettingActivity.whiteLabelSettingPresenter().colorMain();
            // Looks up the same view id that the bound field already points to.
            buttonCTA = findViewById(R.id.activity_card_cta_text_view);
            buttonCTA.setTextColor(Color.parseColor(valueColorWLS));
            GradientDrawable shape = new GradientDrawable();
            shape.setShape(GradientDrawable.RECTANGLE);
            shape.setCornerRadius(20);
            shape.setColor(Color.WHITE);
            shape.setStroke(2, Color.parseColor(valueColorWLS));
            buttonCTA.setBackgroundDrawable(shape);
        }
    }


    @Override
    public void showActivityContentUi(ActivityItem activityItem) {

        if (activityItem.bad_flagged_by_me && !activityItem.isAuthor()) {

            onFlaggedContentOrAuthor();

            return;
        }
        selfieFilePath = null; // after loading activity ignore selfie path
        ivOption.setEnabled(true);
        cbxLike.setEnabled(true);
        txtLikeCount.setEnabled(true);

        this.activityItem = activityItem;
        this.activityId = activityItem.activityId;
        // These overwrite the values read from the extras, so the ownership checks and deletes use
        // the latest item.
        this.userId = activityItem.user.user_id;
        this.parentAlbumId = activityItem.getParentAlbumId();
        bad_flagged_by_me = activityItem.bad_flagged_by_me;

        // Page posts use the page formatter and all others the user formatter; both return
        // spannable text built by the formatter.
        if (activityItem.isPagePost()) {
            SpannableStringBuilder formattedActionContent = activityItemPageNameFormatter.getFormattedNameAsSpannable(this.activityItem);
            txtName.setText(formattedActionContent);
        } else {
            SpannableStringBuilder formattedActionContent = activityItemUserNameFormatter.getFormattedName(activityItem.user(), activityItem);
            txtName.setText(formattedActionContent, TextView.BufferType.SPANNABLE);
        }
        if (valueColorWLS != null)
            txtName.setTextColor(Color.parseColor(valueColorWLS));

        new ActionIconImageLoader(ivAvatar, this).setImageInIconImageView(activityItem);

        // After a highlight report replaced the image, the stored path is applied again to each
        // newly loaded item, which would otherwise carry its own image path.
        if (isReportUserHighLight) {
            activityItem.overrideImagePath(image_path_user_highlight, image_name_user_highlight);
        }

        setTaggedUsers(activityItem);
        setupRelatedObject();

        // likes() supplies the shown count, and userLiked above zero checks the box.
        txtLikeCount.setText(activityItem.likes());
        if (activityItem.userLiked > 0) {
            cbxLike.setChecked(true);
        } else {
            cbxLike.setChecked(false);
        }
        // The summary is HTML built from three parts, each wrapped in a font tag: grey summary
        // text, a blue attribution title and a grey time. Example: summary "Ran 5k", attribution
        // "Runners" and time "2h" give three coloured runs separated by spaces.
        String summary =
                getSummaryText() + getAttributionText() + getTimeText();
        summary = summary.trim();
        txtSummary.setSingleLine(false);
        txtSummary.setText(TextHelp.fromHtml(summary));

        // Group posts make the whole summary a link to the attribution deep link, read from
        // this.activityItem at tap time.
        if (activityItem.isGroupPost()) {
            txtSummary.setOnClickListener(view -> {
                NavigationDLHelper.parseDLData(getContext(), this.activityItem.attributionLinkTo.url, null);
            });
        }

        if (commentCounter != null) {
            commentCounter.setText(activityItem.commentCount());
        }
        if (repostCounter != null) {
            repostCounter.setText(activityItem.repostCount());
        }
        setActionCommentType(activityItem);
        setupDeepLinks(activityItem);
        // Tasks are shown only when there is at least one and showCategoryTasks equals the string
        // true; the summary icon and link detail are then hidden. Otherwise the task grid is
        // hidden, and the summary icon loads only when both its path and name are set.
        if (activityItem.user_tasks != null && activityItem.user_tasks.length > 0 && activityItem.showCategoryTasks.equals(String.valueOf(Boolean.TRUE))) {
            setupActionsUi();
            ivSummary.setVisibility(View.GONE);
            txtLinkDetail.setVisibility(View.GONE);
        } else {
            rvActions.setVisibility(View.GONE);
            if (txtTapAnyIconTitle != null)
                txtTapAnyIconTitle.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(activityItem.summaryIconPath) && !TextUtils.isEmpty(activityItem.summary_icon_name))
                Picasso.with(this)
                        .load(AWSUtils.getUri(activityItem.summaryIconPath, activityItem.summary_icon_name))
                        .fit().centerCrop()
                        .priority(Picasso.Priority.LOW)
                        .into(ivSummary);
            else {
                ivSummary.setVisibility(View.GONE);
            }
        }

        showOptionIcon();

        if (progressBar != null && progressBar.getVisibility() == View.VISIBLE) {
            progressBar.setVisibility(View.GONE);
        }

        // The YouTube setup runs again with the loaded item's id. The video_id field is not
        // updated, so setupDeepLinks and onBackPressed still test the value from the extras.
        setupYoutubeVideo(activityItem.video_id);
        // Both repost views follow canRepost.
        if (ivRepost != null) ivRepost.setVisibility(activityItem.canRepost() ? View.VISIBLE : View.GONE);
        if (llRepostCount != null)
            llRepostCount.setVisibility(activityItem.canRepost() ? View.VISIBLE : View.GONE);
    }

    /**
     * Lists tagged connections without the author's own entry. Two or fewer are shown by name.
     * More than two show the first two plus the ellipsis-more string, with a URLSpan over the last
     * seven characters. Example: connections A, B, C and the author give "A, B" followed by that
     * string. The row is hidden when no one remains.
     */
    private void setTaggedUsers(ActivityItem activityItem) {
        if (llTagged == null) return;
        List<ConnectionResponse> linkedUsers = new LinkedList<>();
        if (activityItem != null && activityItem.connections != null) {
            linkedUsers.addAll(Arrays.asList(activityItem.connections));
        }
        ConnectionResponse connectionToRemove = null;
        for (ConnectionResponse c : linkedUsers) {
            // Only the first connection whose account id string equals the item's userid is
            // removed.
            if (c.getConnectionAccountId().toString().equals(activityItem.userid)) {
                connectionToRemove = c;
                break;
            }
        }
        if (connectionToRemove != null) linkedUsers.remove(connectionToRemove);
        SpannableStringBuilder sb = new SpannableStringBuilder();
        if (linkedUsers.size() > 2) {
            sb.append(linkedUsers.get(0).getDisplay());
            sb.append(", ");
            sb.append(linkedUsers.get(1).getDisplay());
            sb.append(getString(R.string.ellipsis_more));
            // The span's URL is the whole built string; only the last seven characters are styled
            // as the link.
            sb.setSpan(new URLSpan(sb.toString()), sb.length() - 7, sb.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        } else {
            if (linkedUsers.size() == 1) {
                sb.append(linkedUsers.get(0).getDisplay());
            } else if (linkedUsers.size() == 2) {
                sb.append(linkedUsers.get(0).getDisplay());
                sb.append(", ");
                sb.append(linkedUsers.get(1).getDisplay());
            } else {
                llTagged.setVisibility(View.GONE);
            }
        }
        String stList = sb.toString();
        boolean hasTagged = !TextUtils.isEmpty(stList);
        llTagged.setVisibility(hasTagged ? View.VISIBLE : View.GONE);
        tvTaggedUsers.setText(sb);
    }

    /**
     * Newlines become <br> because the text is rendered with fromHtml, which collapses plain line
     * breaks. With group attribution off, the card's own summary is replaced by a fixed reposted
     * or shared sentence.
     */
    private String getSummaryText() {
        if (activityItem == null) return "";
        String summary = activityItem.summary.replaceAll("\n", "<br>");
        if (!showGroupAttribution) {
            if (activityItem.isRepost()) {
                summary = getString(R.string.reposted_a_post);
            } else {
                summary = getString(R.string.shared_a_post);
            }
        }
        return "<font color=#333333>" + summary
                + "</font> ";
    }

    /**
     * The attribution title appears only when an attribution link exists and group attribution is
     * enabled.
     */
    private String getAttributionText() {
        if (activityItem == null) return "";
        return activityItem.attributionLinkTo != null && showGroupAttribution ?
                "<font color=#0000EE>"
                        + activityItem.attributionLinkTo.title
                        + "</font> " : "";
    }

    /**
     * Returns the attribution handle for group, page or repost items and null for all others.
     */
    private String getAttributionHandleText() {
        if (activityItem.isGroupOrPagePostOrRepost()) {
            return activityItem.attributionLinkTo.getHandle();
        }
        return null;
    }

    /**
     * The timestamp's milliseconds go through DateUtils to get the displayed time text.
     */
    private String getTimeText() {
        if (activityItem == null) return "";
        return "<font color=#9b9b9b>"
                + DateUtils.getDisplayTime(getContext(), activityItem.timestamp.getTime())
                + "</font>";
    }

    /**
     * Decides the option icon, and later checks override earlier ones. A verified photo not
     * flagged by me shows it as a selfie report. A user highlight with no verification, not
     * flagged and not already reported shows it as a highlight report. Admins see it when
     * showOptions allows, and badge cards always hide it. In no other case is the icon changed
     * here.
     */
    private void showOptionIcon() {
        if (activityItem == null) return;
        // Either clause of this test holds exactly when photo_verify is positive and the item is
        // not flagged by me.
        if (activityItem.photo_verify > 0 && !activityItem.bad_flagged_by_me && "user".equals(activityItem.highlight)
                || activityItem.photo_verify > 0 && !activityItem.bad_flagged_by_me) {
            ivOption.setVisibility(View.VISIBLE);
            CardDetailsActivity.contentReport = "selfie";
        }
        if ("user".equals(activityItem.highlight) && !activityItem.bad_flagged_by_me && activityItem.photo_verify == 0 && !isReportUserHighLight) {
            ivOption.setVisibility(View.VISIBLE);
            CardDetailsActivity.contentReport = "user_highlight";
        }

        if (activityItem.showOptions() && currentUser.isAdmin()) {
            ivOption.setVisibility(View.VISIBLE);
        }

        if (!StringUtil.isEmptyString(activityItem.source_model) && "badges".equals(activityItem.source_model)) {
            ivOption.setVisibility(View.GONE);
        }
    }

    /**
     * Fills location and media. An empty location becomes five spaces, and a white-label setting
     * can hide it. Badge cards show the badge layout instead of the cover, and other cards play
     * video or audio or load the cover image. Cards without a related object hide the CTA here. In
     * the v2 layout they show their description with mentions and links highlighted, unless it is
     * a v1 card with a URL.
     */
    private void setupRelatedObject() {
        if (activityItem == null) return;
        if (!TextUtils.isEmpty(activityItem.locationDescription)) {
            txtLocation.setText(activityItem.locationDescription);
        } else {
            txtLocation.setText("     ");
        }
        if (WhiteLabelSettingActivity.whiteLabelSettingPresenter() != null) {
            Boolean disableLocation = WhiteLabelSettingActivity.whiteLabelSettingPresenter().getDisableLocationOnActivityCards();
            txtLocation.setVisibility(disableLocation ? View.GONE : View.VISIBLE);
        }

        if (activityItem.related_object != null) {
            if (activityItem.related_object.isBadgeType()) {
                ivCoverImage.setVisibility(View.GONE);
                badgeActivityCardBackgroundLayout.setVisibility(View.VISIBLE);
                badgeActivityCardBackgroundLayout.bind(activityItem.related_object.object_data);
                badgeActivityCardBackgroundLayout.setOnClickListener(v -> showBadge());
            } else {
                if (activityItem.getAttachedMediaType().equals(MediaType.VIDEO)
                        || activityItem.getAttachedMediaType().equals(MediaType.AUDIO)) {
                    playVideoAudio();
                } else {
                    loadMainImage();
                }
            }
        } else {
            buttonCTA.setVisibility(View.GONE);
            if (ActivityItem.display_version == 2) {
                if (!TextUtils.isEmpty(activityItem.description) && !activityItem.isV1WithUrl()) {
                    AtMentionsVerificationContainer container = activityItem.getAtMentionsFor();
                    WidgetHelp.setTextViewHighlights(tvTextPostDisplay, activityItem.description, true, true,
                            container, new TextViewHighlightsClickLinkListener());
                    tvTextPostDisplay.setTextIsSelectable(true);
                    tvTextPostDisplay.setVisibility(View.VISIBLE);
                } else {
                    tvTextPostDisplay.setVisibility(View.GONE);
                }
            } else {
                tvTextPostDisplay.setVisibility(View.GONE);
            }
            if (activityItem.getAttachedMediaType().equals(MediaType.VIDEO)
                    || activityItem.getAttachedMediaType().equals(MediaType.AUDIO)) {
                playVideoAudio();
            } else {
                loadMainImage();
            }
        }
    }

    /**
     * Wraps the card's related object data in a BadgeEntity so the shared badge dialog can show
     * it.
     */
    private void showBadge() {
        if (activityItem == null) return;
        BadgeEntity entity = new BadgeEntity();
        entity.data = activityItem.related_object.object_data;
        Badge badge = new Badge(entity);
        DialogFactory.showBadgeDetailDialog(badge, getSupportFragmentManager());
    }

    /**
     * The CTA is hidden when there is no linkto or the item has a link URL. Otherwise it is shown
     * unless the extras held a non-empty video id. Its text is the linkto title, split over two
     * lines when it has three or four tokens.
     */
    private void setupDeepLinks(ActivityItem activityItem) {
        if (activityItem.linkto == null || activityItem.hasLinkUrl()) {
            buttonCTA.setVisibility(View.GONE);
        } else {
            if (video_id != null) {
                if (video_id.length() > 0) {
                    buttonCTA.setVisibility(View.GONE);
                } else {
                    buttonCTA.setVisibility(View.VISIBLE);
                }
            } else {
                buttonCTA.setVisibility(View.VISIBLE);
            }
            if (!TextUtils.isEmpty(activityItem.linkto.title)) {
                // Only titles of three or four whitespace-separated tokens are split over two
                // lines. Titles of other token counts are shown as they are.
                if (countWords(activityItem.linkto.title) > 2) {
                    // Example: "Learn more now" splits on whitespace into three tokens and becomes
                    // "Learn more" over "now". "Join the team today" becomes "Join the" over "team
                    // today", and five or more tokens stay on one line.
                    String[] st = activityItem.linkto.title.split("\\s+");
                    switch (st.length) {
                        case 3:
                            buttonCTA.setText(st[0] + " " + st[1] + "\n" + st[2]);
                            break;
                        case 4:
                            buttonCTA.setText(st[0] + " " + st[1] + "\n" + st[2] + " " + st[3]);
                            break;
                        default:
                            buttonCTA.setText(activityItem.linkto.title);
                            break;
                    }
                } else {
                    buttonCTA.setText(activityItem.linkto.title);
                }
            }
        }
    }

    /**
     * Post cards whose summary lacks the word Recommended get the action row with its description,
     * and for my own card the flag is swapped for the delete option. Other cards hide the action
     * row, summary icon, link detail and separator.
     */
    private void setActionCommentType(ActivityItem activityItem) {
        if ("post".equals(activityItem.source_model) && !activityItem.summary.contains("Recommended")) {
            actionWrapper.setVisibility(View.VISIBLE);
            if (activityItem.actionDescription != null && !TextUtils.isEmpty(activityItem.actionDescription)) {
                txtActionContent.setText(activityItem.actionDescription);
            }
            myId = currentUser.user_id;
            if (myId.equals(userId)) {
                iv_action_flag.setVisibility(View.GONE);
                ivOption_delete_comment.setVisibility(View.VISIBLE);
            }
        } else {
            actionWrapper.setVisibility(View.GONE);
            ivSummary.setVisibility(View.GONE);
            txtLinkDetail.setVisibility(View.GONE);
            separator.setVisibility(View.GONE);
        }
    }

    /**
     * Counts runs of letters, closed by a space or by a letter at the very end. Example: "Learn
     * more now" counts 1 and 2 at the spaces and 3 at the final w. Digits never open a word, so
     * "Top 10" counts 1. A final non-letter adds one only if the matcher finds another character
     * outside letters, digits and space, and each earlier visit to that branch also advances the
     * matcher. "Go now!" counts 1 at the space and 2 at the '!'.
     */
    private static int countWords(String s) {

        int wordCount = 0;

        boolean word = false;
        int endOfLine = s.length() - 1;
        Pattern pattern = Pattern.compile("[^a-z0-9 ]", Pattern.CASE_INSENSITIVE);
        Matcher matcher = pattern.matcher(s);

        for (int i = 0; i < s.length(); i++) {
            // if the char is a letter, word = true.
            if (Character.isLetter(s.charAt(i)) && i != endOfLine) {
                word = true;
                // if char is a space and there have been letters before,
                // counter goes up.
            } else if (Character.isSpaceChar(s.charAt(i)) && word) {
                wordCount++;
                word = false;
                // last word of String; if it doesn't end with a non letter, it
                // wouldn't count without this.
            } else if (Character.isLetter(s.charAt(i)) && i == endOfLine) {
                wordCount++;
            } else if (matcher.find() && i == endOfLine) {
                wordCount++;
            }
        }
        return wordCount;
    }

    @Override
    public void showUnPublished() {
        DialogFactory.createDialogUnPublished(this, getString(R.string.error_notification_goto_post));
    }

    @Override
    public void goToChannels(String channelId, String channelTitle, String postId) {
        Navigator.openChannelDetail(this, channelId, channelTitle, postId);
    }

    @Override
    public void goToTraining(String levelId, String tierId, String tierTitle, String postId) {
        Navigator.openTrainingPostDetail(this, levelId, tierId, tierTitle, postId);
    }

    /**
     * Switches the comment area to its loading child; the area may still be hidden from an earlier
     * empty result.
     */
    @Override
    public void showLoadingCommentUi() {
        if (commentAnimator != null) {
            commentAnimator.setDisplayedChildId(R.id.card_detail_pb_comments);
        }
    }

    /**
     * Switches to the empty view and shows no toast when the card's comment count is zero or not a
     * number. With no card loaded the toast always shows. Example: a commentCount of "0" or "abc"
     * stays silent, while "3" shows the error.
     */
    @Override
    public void showErrorCommentUi(Throwable throwable) {
        commentAnimator.setDisplayedChildId(R.id.card_detail_empty_comment);
        if (activityItem != null) {
            int numberComments = -1;
            try {
                numberComments = Integer.parseInt(activityItem.commentCount());
            } catch (Throwable t) {
                // Ignore error
            }
            if (numberComments <= 0) {
                return;
            }
        }
        Toast.makeText(this, R.string.message_error_comment, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showErrorCommentUi(String message) {
        commentAnimator.setDisplayedChildId(R.id.card_detail_empty_comment);
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showErrorActivityUi(Throwable throwable) {
        Toast.makeText(this, R.string.message_error_activity_details, Toast.LENGTH_SHORT).show();
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void showLoadingPostComment(boolean isLoading) {
        if (pbPostComment != null) {
            pbPostComment.setVisibility(isLoading ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Adds or replaces one comment on the UI thread. Comments from my own post also clear the
     * input and its progress bar. A comment whose id is already listed replaces that entry;
     * otherwise it goes to the front. The list then shows its first five and scrolls down.
     */
    @Override
    public void addNewComment(Comment comment, boolean isSocketEvent) {
        runOnUiThread(() -> {
            if (!isSocketEvent) {
                edtNewComment.setText("");
                pbPostComment.setVisibility(View.GONE);
            }
            if (scrollView != null) {
                commentAnimator.setVisibility(View.VISIBLE);
                commentAnimator.setDisplayedChildId(R.id.card_detail_comments_view);
                // The more link is set from the adapter's count before this comment is added, and
                // setComments sets it again from the list.
                txtMoreComment.setVisibility(commentAdapter.getItemCount() >= 5 ? View.VISIBLE : View.GONE);
                int index = getIndexComment(comment.id);
                if (index < 0) listComments.add(0, comment);
                else listComments.set(index, comment);
                setComments();
                scrollView.fullScroll(View.FOCUS_DOWN);
                getBadgeList();
            }
        });
    }

    /**
     * Linear search by id over the full list; -1 means the id is not listed.
     */
    private int getIndexComment(int commentId) {
        List<Comment> comments = listComments;
        for (int index = 0; index < comments.size(); index++) {
            if (comments.get(index).id == commentId) return index;
        }
        return -1;
    }

    /**
     * Applies a like count on the UI thread. Every event updates the count, and only my own events
     * also set userLiked, the checkbox and the liked or unliked analytics. An empty count, a
     * missing card or an unbound view skips everything. Long.parseLong throws on a count that is
     * not a whole number.
     */
    @Override
    public void updateLikeUi(boolean isMyEvent, String count, int isLiked) {
        runOnUiThread(() -> {
            if (activityItem == null || TextUtils.isEmpty(count) || txtLikeCount == null)
                return;
            activityItem.setLikes(Long.parseLong(count));
            txtLikeCount.setText(count);
            if (isMyEvent) {
                activityItem.userLiked = isLiked;
                cbxLike.setChecked(isLiked > 0);
                if (cbxLike.isChecked()) {
                    AltazoManager.getInstance().sendAnalytics("Usage", "Action Card", "Liked");
                } else {
                    AltazoManager.getInstance().sendAnalytics("Usage", "Action Card", "Unliked");
                }
            }
        });
    }

    @Override
    public ActivityItem getActivityItem() {
        return activityItem;
    }

    /**
     * Only OK results are handled, and REQUEST_EDIT_COMMENT is ignored. For any other request,
     * data holding both image extras marks the highlight as reported and stores the new image for
     * the next showActivityContentUi. An OK result with no data closes the screen.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQUEST_EDIT_COMMENT:
                    break;
                default:
                    if (data != null) {
                        Bundle bundle = data.getExtras();
                        if (bundle != null) {
                            if (bundle.containsKey(IMAGE_PATH) && bundle.containsKey(IMAGE_NAME)) {
                                String showImagePath = (String) bundle.get(IMAGE_PATH);
                                image_name_user_highlight = (String) bundle.get(IMAGE_NAME);
                                image_path_user_highlight = showImagePath;
                                ivOption.setVisibility(View.GONE);
                                isReportUserHighLight = true;
                            }
                        }
                    } else {
                        finish();
                    }
                    break;
            }
        }
    }

    /**
     * All four listed views share this handler, which opens the post-creation screen.
     */
    @OnClick({2131363290, 2131363146, 2131363242, 2131363192})
    void onClickCommentAdditional() {
        CreatePostActivity.start(this);
    }

    /**
     * The keyboard is forced visible only if the comment box actually took focus.
     */
    @Override
    public void showCommentUI() {
        if (edtNewComment.requestFocus()) {
            getWindow().setSoftInputMode(
                    WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
    }

    @Override
    public void errorLike(Throwable throwable) {
        Toast.makeText(getContext(), getString(R.string.message_error_like), Toast.LENGTH_SHORT).show();
    }

    /**
     * After the card is reported, the success dialog's report button leaves the screen through
     * onBackPressed, and its save button stores the card image locally.
     */
    @Override
    public void showFlagContentSuccess() {
        Dialog dialog = DialogFactory.createReportContentSuccessDialog(getContext(), new FlagContentListener() {
            @Override
            public void onReportButtonListener(DialogInterface dialog) {
                onBackPressed();
            }

            @Override
            public void onSaveImageToLocal(DialogInterface dialog) {
                Utils.saveImageToLocal(CardDetailsActivity.this, activityItem);
            }

            @Override
            public void onCancelButtonListener(DialogInterface dialog) {

            }

            @Override
            public void onDeleteButtonListener(DialogInterface dialog) {

            }
        });

        dialog.show();
    }

    @Override
    public void showReportCommentSuccess() {
        Dialog dialog = DialogFactory.createReportContentSuccessDialog(getContext(), null);
        dialog.show();
    }

    /**
     * Report dialog for one comment. Reporting removes the comment from the adapter at once and
     * switches the area to empty when none remain. Cancelling closes the row's report button, and
     * delete goes through the presenter with the card id. The admin flag and whether the extras
     * held a video id are passed to the dialog.
     */
    @Override
    public void onCommentReport(CommentAdapter.CommentHolder holder, Comment comment) {

        Dialog dialog = DialogFactory.createContentFlaggingDialog(getContext(), currentUser.isAdmin(),
                !TextUtils.isEmpty(video_id),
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
                        Utils.saveImageToLocal(CardDetailsActivity.this, activityItem);
                    }
                });

        dialog.show();
    }

    /**
     * Opens the editor only when the card id, comment id and text are all non-empty.
     * String.valueOf of an int id is never empty, so in practice the card id and text decide.
     */
    @Override
    public void onCommentEdit(CommentAdapter.CommentHolder holder, Comment comment) {
        if (!StringUtil.isEmptyString(activityId) && !StringUtil.isEmptyString(String.valueOf(comment.id)) && !StringUtil.isEmptyString(comment.text)) {
            Navigator.openEditComment(this, activityId, String.valueOf(comment.id), comment.text,
                    REQUEST_EDIT_COMMENT, "activity", comment.metadata);
        }
    }

    /**
     * The dialog reports back to this activity's onDeleteButtonListener with the comment id as
     * contentId.
     */
    @Override
    public void onCommentDelete(CommentAdapter.CommentHolder holder, Comment comment) {

        final Dialog dialog = DialogFactory.createDeleteContentDialog(this, this, String.valueOf(comment.id));

        dialog.show();
    }

    /**
     * A checkbox toggles itself before its click handler runs, so isChecked is the state the user
     * just chose and is sent as the like request.
     */
    @OnClick(R.id.card_detail_cbx_like)
    public void onLikeClick() {
        if (listener == null || activityItem == null) {
            return;
        }
        presenter.likeActivity(cbxLike.isChecked());
    }

    @OnClick(R.id.btnBackButton)
    public void onBackButtonClick() {
        onBackPressed();
    }

    @OnClick(R.id.ivShare)
    void onShareButtonClick() {
        if (activityItem == null) return;
        ShareHelp.shareActivity(this, this.getSupportFragmentManager(), activityItem);
    }

    @OnClick(R.id.card_detail_more_comments)
    public void onMoreCommentClick() {
        presenter.openCommentsActivity();
    }

    @OnClick(R.id.card_detail_like_count)
    public void onLikeCountClick() {
        presenter.openLikerActivity();
    }

    /**
     * Flag dialog for the card's action row: report, delete and save all act on the whole card.
     */
    @OnClick(R.id.card_detail_action_flag)
    public void onFlagCommentClick() {
        Dialog dialog = DialogFactory.createContentFlaggingDialog(getContext(), currentUser.isAdmin(),
                !TextUtils.isEmpty(video_id),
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
                        Utils.saveImageToLocal(CardDetailsActivity.this, activityItem);
                    }

                    @Override
                    public void onCancelButtonListener(DialogInterface dialog) {

                    }
                });

        dialog.show();
    }

    /**
     * Only the author gets the delete dialog; for anyone else the tap does nothing.
     */
    @OnClick(R.id.card_detail_iv_photo_option_delete_comment)
    public void onDeleteCommentClick() {
        if (currentUser.user_id.equals(userId)) {
            Dialog dialog = DialogFactory.createDeleteContentDialog((Activity) getContext(), new ListenerDeleteContent() {
                @Override
                public void onDeleteButtonListener(DialogInterface dialogInterface, String contentId) {
                    presenter.deleteActivity();
                }

                @Override
                public void onSaveImageToLocal(DialogInterface dialogInterface) {
                    Utils.saveImageToLocal(CardDetailsActivity.this, activityItem);
                }

                @Override
                public void onCancelButtonListener(DialogInterface dialogInterface) {

                }
            }, this.activityId);

            dialog.show();
        }
    }

    /**
     * The author gets the delete dialog and everyone else the flag dialog. That dialog's report
     * button calls the selfie or the highlight report according to the static contentReport set by
     * showOptionIcon.
     */
    @OnClick(R.id.card_detail_iv_photo_option)
    public void onPhotoOption() {
        if (currentUser.user_id.equals(userId)) {
            Dialog dialog = DialogFactory.createDeleteContentDialog((Activity) getContext(), new ListenerDeleteContent() {
                @Override
                public void onDeleteButtonListener(DialogInterface dialogInterface, String contentId) {
                    presenter.deleteActivity();
                }

                @Override
                public void onSaveImageToLocal(DialogInterface dialogInterface) {
                    Utils.saveImageToLocal(CardDetailsActivity.this, activityItem);
                }

                @Override
                public void onCancelButtonListener(DialogInterface dialogInterface) {

                }
            }, this.activityId);

            dialog.show();
        } else {
            Dialog dialog = DialogFactory.createContentFlaggingDialog(getContext(), currentUser.isAdmin(),
                    !TextUtils.isEmpty(video_id),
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
                        public void onSaveImageToLocal(DialogInterface dialog) {
                            Utils.saveImageToLocal(CardDetailsActivity.this, activityItem);
                        }

                        @Override
                        public void onCancelButtonListener(DialogInterface dialog) {

                        }
                    });

            dialog.show();
        }
    }

    /**
     * Cover taps on linked cards go to the CTA handler, and badge cards open the badge dialog;
     * other related objects do nothing. Otherwise the image viewer opens with any attached video
     * or audio URL. The caller tag is chosen by flag state, source model, highlight kind or a
     * Recommended summary. Only the plain TAG_NAME cases also pass the author and card ids.
     */
    @OnClick(R.id.ivBackgroundCover)
    public void onImageCoverClick() {
        if (activityItem == null) return;

        if (activityItem.hasLinkUrl() || activityItem.isV2WithLinkPreview()) {
            onCTADetailClick();
            return;
        }

        if (activityItem.related_object != null) {
            if (activityItem.related_object.isBadgeType()) showBadge();
        } else {
            String videoUrl = null;
            String audioUrl = null;
            if (activityItem.getAttachedMediaType().equals(MediaType.VIDEO)) {
                videoUrl = activityItem.getAttachedUrl();
            } else if (activityItem.getAttachedMediaType().equals(MediaType.AUDIO)) {
                audioUrl = activityItem.getAttachedUrl();
            }

            if (!TextUtils.isEmpty(videoUrl) || !TextUtils.isEmpty(audioUrl)) {
                if (activityItem.bad_flagged_by_me || isReportUserHighLight) {
                    Navigator.openImageViewerActivity(this, null, activityItem.getImageUrl(), TAG_NAME_REPORTED,
                            videoUrl, audioUrl);
                } else {
                    Navigator.openImageViewerActivity(this, null, activityItem.getImageUrl(), TAG_NAME,
                            videoUrl, audioUrl, userId, activityId);
                }
            } else {
                if (activityItem.bad_flagged_by_me || isReportUserHighLight) {
                    Navigator.openImageViewerActivity(this, null, activityItem.getImageUrl(), TAG_NAME_REPORTED);
                } else if (activityItem.source_model != null) {
                    if ("comment".equals(activityItem.source_model)) {
                        Navigator.openImageViewerActivity(this, null, activityItem.getImageUrl(), TAG_NAME_COMMENT);
                    } else if ("post".equals(activityItem.source_model)) {
                        Navigator.openImageViewerActivity(this, null, activityItem.getImageUrl(), TAG_NAME_ACTION);
                    } else {
                        Navigator.openImageViewerActivity(this, null, activityItem.getImageUrl(), TAG_NAME,
                                null, null, userId, activityId);
                    }
                } else {
                    if (activityItem.highlight != null) {
                        if (activityItem.highlight.equals("action")) {
                            Navigator.openImageViewerActivity(this, null, activityItem.getImageUrl(), TAG_NAME_ACTION);
                        } else {
                            Navigator.openImageViewerActivity(getContext(), null, activityItem.getImageUrl(), TAG_NAME, null, null, userId, activityId);
                        }

                    } else {
                        if (activityItem.summary.contains("Recommended")) {
                            Navigator.openImageViewerActivity(this, null, activityItem.getImageUrl(), TAG_NAME_RECOMMENDED);
                        } else {
                            Navigator.openImageViewerActivity(this, null, activityItem.getImageUrl(), TAG_NAME, null, null, userId, activityId);
                        }
                    }
                }
            }
        }
    }

    /**
     * Routes the link-detail tap by object_id kind. External links open through openSkyLabWebView,
     * or openWebExternalURL when headers exist. Channel and training posts go to the presenter's
     * publication checks, and channels and tournament posts open directly. A missing card shows an
     * error toast, and a missing object_id does nothing.
     */
    @OnClick(R.id.card_detail_link_details)
    public void onLinkDetailClick() {
        if (activityItem == null) {
            Toast.makeText(this, R.string.whoops_something_went_wrong, Toast.LENGTH_SHORT).show();
            return;
        }
        ActivityItem.ObjectID objectID = activityItem.object_id;

        if (objectID == null) {
            return;
        }
        if (objectID.isExternalLink()) {
            if (objectID.linkto_headers() == null) {
                Navigator.openSkyLabWebView(this, activityItem.object_id.url());
            } else {
                Navigator.openWebExternalURL(this, activityItem.object_id.url(), objectID.linkto_headers());
            }
        } else if (objectID.isChannelPost()) {
            presenter.checkChannelsPublished(objectID.channel_id, objectID.channel_title, objectID.post_id);
        } else if (objectID.isTrainingPost()) {
            presenter.checkTrainingPublished(objectID.level_id, objectID.tier_id, objectID.tier_title, objectID.post_id);
        } else if (objectID.isChannel()) {
            Navigator.openChannelDetail(this, objectID.channel_id);
        } else if (objectID.isTournamentPost()) {
            Navigator.openTournamentGroupsActivity(this, null, activityItem.source_id, activityItem.albumTypeId);
        }
    }

    @OnClick(R.id.llRepost)
    void onRepostButtonClicked() {
        Navigator.repostActivityCard(this, activityItem, null);
    }

    /**
     * Badge-backed cards open the badge dashboard for the card's user, and a missing linkto ends
     * the tap. Otherwise linkto decides, in this order: external, internal, channel post, lesson,
     * channel, tournament. Last, a repost opens the card again as a nested detail screen, carrying
     * its own id as the group key and the current attribution setting.
     */
    @OnClick(R.id.activity_card_cta_text_view)
    public void onCTADetailClick() {
        if (activityItem == null) return;

        if (activityItem.hasRelatedObject()) {
            String memberIdentifier = activityItem.user().user_id;
            Navigator.navigateToBadgeDashboard(this.getContext(),
                    2, memberIdentifier, false);
            return;
        }

        ActivityItem.ObjectID objectID = activityItem.object_id;
        ActivityItem.LinkTo linkto = activityItem.linkto;

        if (linkto == null) return;

        if (linkto.isExternalLink()) {
            if (activityItem.linkto.linkto_headers() == null) {
                Navigator.openWebExternalURL(this, activityItem.linkto.url());
            } else {
                Navigator.openWebExternalURL(this, activityItem.linkto.url(), activityItem.linkto.linkto_headers());
            }
        } else if (linkto.isInternalLink()) {
            if (activityItem.linkto.linkto_headers() == null) {
                Navigator.openSkyLabWebView(this, activityItem.linkto.url());
            } else {
                Navigator.openWebExternalURL(this, activityItem.linkto.url(), activityItem.linkto.linkto_headers());
            }
        } else if (linkto.isChannel() && objectID != null && objectID.isChannelPost()) {
            presenter.checkChannelsPublished(objectID.channel_id, objectID.channel_title, objectID.post_id);
        } else if (linkto.isPostLesson()) {
            presenter.checkTrainingPublished(linkto.level_id, linkto.tier_id, linkto.tier_title, linkto.post_id);
        } else if ("channel".equals(linkto.value) && objectID != null && objectID.isChannel()) {
            Navigator.openChannelDetail(this, objectID.channel_id);
        } else if (objectID != null && objectID.isTournamentPost()) {
            Navigator.openTournamentGroupsActivity(this, null, activityItem.source_id, activityItem.albumTypeId);
        } else if (activityItem.isRepost()) {
            Navigator.openActivityCardDetail(getContext(), activityItem.activityId(), new BundleHelp.Builder()
                    .putString(NAVIGATED_FROM_GROUP_ID_KEY, activityItem.activityId())
                    .putBoolean(SHOW_GROUP_ATTRIBUTION_KEY, showGroupAttribution).getBundle());
        }
    }

    /**
     * Page posts with an attribution link open that deep link; everything else opens the author's
     * profile.
     */
    @OnClick({R.id.activity_card_avatar_image_view, R.id.activity_card_name_text_view})
    public void onUserAvatarClick() {
        if (activityItem == null || activityItem.user() == null) {
            return;
        }

        if (activityItem.isPagePost() && activityItem.attributionLinkTo != null) {
            NavigationDLHelper.parseDLData(getContext(), activityItem.attributionLinkTo.url, null);
        } else {
            Navigator.openUserProfile(this, activityItem.user().user_id);
        }
    }

    /**
     * Passes the full connections array, the author's own entry included, unlike the list drawn by
     * setTaggedUsers.
     */
    @OnClick(R.id.tvTaggedMoreUsersUsers)
    void onMoreTaggedClick() {
        IntentHelp.build(TaggedActivity.class)
                .setExtras(BundleHelp.build()
                .putParcelableArray(TAGGED_USERS, activityItem.connections)
                .getBundle()).startActivity();
    }

    /**
     * postDetailListener is nulled before unbinding. The presenter is unbound and the receiver
     * removed. Each YouTube view is released only if still present, since onBackPressed may
     * already have released and nulled it.
     */
    @Override
    protected void onDestroy() {
        postDetailListener = null;
        presenter.unbindView(this);
        unregisterBroadcast();
        if (youtubePlayerFullScreen != null) youtubePlayerFullScreen.release();
        if (youtubeView != null) youtubeView.release();
        super.onDestroy();
    }

    /**
     * During an upload, back shows the cancel dialog and stays on the screen. Otherwise a YouTube
     * card either swaps the full-screen player back to inline or releases both players. In both
     * cases the screen then closes, and selfie-mode screens open the main screen first.
     */
    @Override
    public void onBackPressed() {
        if (currentState == SelfieUploadingState.UPLOADING_STATE.getValue() ||
                currentState == SelfieUploadingState.RESIZE_STATE.getValue()) {
            showCancelPostDialog();
            return;
        } else {
            if (video_id != null && video_id.length() > 0) {
                if (youtubePlayerFullScreen.getVisibility() == View.VISIBLE) {
                    youtubeView.setVisibility(View.VISIBLE);
                    youtubeView.exitFullScreen();
                    youtubePlayerFullScreen.setVisibility(View.GONE);
                    youtubePlayerFullScreen.exitFullScreen();
                } else if (youtubeView.getVisibility() == View.VISIBLE) {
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

        // This runs only when no upload dialog was shown. The dialog's own buttons decide
        // whether the screen closes.
        if (isGoToMainOnClose) {
            Navigator.openMainNewTask(this);
            UIUtils.hideSoftKeyboard(this);
        }
        finish();
    }

    /**
     * Removes ActionsDashboardFragment instances among the top two fragments; with fewer than two
     * fragments there is nothing to do.
     */
    private void closeActionsDialogs() {
        List<Fragment> frgmntList = getSupportFragmentManager().getFragments();
        if (frgmntList.isEmpty() || frgmntList.size() <= 1) {
            return;
        }

        Fragment lastFragment = frgmntList.get(frgmntList.size() - 1);
        Fragment beforeLastFragment = frgmntList.get(frgmntList.size() - 2);

        if (beforeLastFragment instanceof ActionsDashboardFragment) {
            getSupportFragmentManager().beginTransaction().remove(beforeLastFragment).commit();
        }

        if (lastFragment instanceof ActionsDashboardFragment) {
            getSupportFragmentManager().beginTransaction().remove(lastFragment).commit();
        }
    }

    /**
     * On the first load, with no card yet, shows the centre progress bar unless a pull is already
     * spinning, and hides the app bar and content. Later loads show the refresh spinner instead,
     * so the card stays visible.
     */
    @Override
    public void showLoadingProgressBarUI() {
        if (progressBar != null && activityItem == null) {
            if (refreshLayout == null || !refreshLayout.isRefreshing()) {
                progressBar.setVisibility(View.VISIBLE);
            }
            appBarLayout.setVisibility(View.GONE);
            scrollView.setVisibility(View.GONE);
        } else {
            if (refreshLayout != null) {
                refreshLayout.setRefreshing(true);
            }
        }
    }

    /**
     * Restores the app bar and content and stops the refresh spinner.
     */
    @Override
    public void hideLoadingProgressBarUI() {
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
            appBarLayout.setVisibility(View.VISIBLE);
            scrollView.setVisibility(View.VISIBLE);
        }
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(false);
            refreshLayout.destroyDrawingCache();
            refreshLayout.clearAnimation();
        }
    }

    /**
     * Only a successful report that returned both an image path and a name gets the dialog. Its
     * report button swaps the card's image to the returned avatar and redraws the avatar and
     * cover. It also hides the option icon and marks the highlight as reported, so
     * showActivityContentUi keeps the new image.
     */
    @Override
    public void showFlagContentSuccessAvatarHighlight(AvatarHighlightReponse response) {
        if (response.avatar != null && response.success) {
            if (response.avatar.image_path != null && response.avatar.image_name != null) {
                Dialog dialog = DialogFactory.createReportContentSuccessDialog(getContext(), new FlagContentListener() {
                    @Override
                    public void onReportButtonListener(DialogInterface dialog) {
                        if (activityItem != null) {
                            image_name_user_highlight = response.avatar.image_name;
                            image_path_user_highlight = response.avatar.image_path;
                            activityItem.overrideImagePath(image_path_user_highlight, image_name_user_highlight);
                        }

                        AWSUtils.displayUserThumbnailFromString(getContext(), ivAvatar, activityItem.getImageUrl(), null);
                        AWSUtils.displayImage(getContext(), ivCoverImage, null, activityItem.getImageUrl(), (String) null);

                        ivOption.setVisibility(View.GONE);
                        isReportUserHighLight = true;
                    }

                    @Override
                    public void onSaveImageToLocal(DialogInterface dialog) {
                        if (activityItem != null) {
                            Utils.saveImageToLocal(CardDetailsActivity.this, activityItem);
                        }
                    }

                    @Override
                    public void onCancelButtonListener(DialogInterface dialog) {

                    }

                    @Override
                    public void onDeleteButtonListener(DialogInterface dialog) {

                    }
                });
                dialog.show();
            }
        }
    }

    /**
     * The screen closes from the success dialog's callback.
     */
    @Override
    public void showDeleteContentSuccess() {
        Dialog dialog = DialogFactory.createDeleteContentSuccessDialog((Activity) getContext(), dialog1 -> {
            finish();
        });
        dialog.show();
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

    /**
     * Percent from the presenter; the bar leaves indeterminate mode on the first update.
     */
    @Override
    public void updateUploadProgress(int progressInPercent) {
        uploadProgressBar.setIndeterminate(false);
        uploadProgressBar.setProgress(progressInPercent);
    }

    /**
     * The OK button dismisses and goes back, which still shows the cancel dialog while the state
     * is uploading or resize.
     */
    @Override
    public void showErrorSelfieUpload() {
        DialogFactory.showConfirmDialog(this, getString(R.string.oops_exclamation),
                getString(R.string.couldnt_upload_image_try_again_later),
                (dialog, which) -> {
                    dialog.dismiss();
                    onBackPressed();
                }).show();
    }

    /**
     * Stores the state consulted by onClickPostComment and onBackPressed. Uploading and resize
     * show the progress bar and hide the action row, comments and divider. Other states change no
     * views here, and postCompleted restores them.
     */
    @Override
    public void updateUploadState(int stateValue) {
        currentState = stateValue;

        if (stateValue == SelfieUploadingState.TASK_STATE.getValue()) {

        } else if (stateValue == SelfieUploadingState.UNDEFINED_STATE.getValue()) {

        }

        if (stateValue == SelfieUploadingState.UPLOADING_STATE.getValue() ||
                stateValue == SelfieUploadingState.RESIZE_STATE.getValue()) {
            uploadProgressBar.setVisibility(View.VISIBLE);
            actionWrapper.setVisibility(View.GONE);
            commentAnimator.setVisibility(View.GONE);
            commentsDivider.setVisibility(View.GONE);
        }
    }

    /**
     * Ends the upload UI. If the cancel dialog is still open, a held comment is posted with the
     * field's untrimmed text. The dialog is then dismissed, and the screen closes through
     * Activity's back handling, bypassing this class's override.
     */
    @Override
    public void postCompleted() {
        uploadProgressBar.setVisibility(View.GONE);
        actionWrapper.setVisibility(View.VISIBLE);
        commentAnimator.setVisibility(View.VISIBLE);
        commentsDivider.setVisibility(View.VISIBLE);
        if (alertDialog != null && alertDialog.isShowing()) {
            Timber.e(" updateUploadState On POST ready2--------> " + isPostReady);
            if (isPostReady) {
                edtNewComment.processPotentialHashTag();
                ArrayList<Mentionable> mentionables = mMentionsWatcher.getMentionables();
                presenter.postComment(edtNewComment.getText().toString(), mentionables,parentAlbumId);
            }
            alertDialog.dismiss();
            super.onBackPressed();
        }
    }

    @Override
    public void lockedTraining() {
        Dialog dialog = DialogFactory.createDialogWithInfo(getContext(),
                null, getContext().getString(R.string.payment_currently_locked));
        dialog.show();
    }

    /**
     * After a delete, the whole comment list is reloaded rather than edited locally.
     */
    @Override
    public void deleteCommentSuccess() {
        if (presenter != null) {
            presenter.loadComments();
        }
    }

    @Override
    public void deleteCommentFail() {
        if (getContext() != null) {
            Toast.makeText(getContext(), getContext().getString(R.string.msg_common_error),
                    Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Comment deletes from the dialog opened in onCommentDelete arrive here. An empty comment id,
     * an empty card id or a missing presenter skips the call.
     */
    @Override
    public void onDeleteButtonListener(DialogInterface dialogInterface, String contentId) {
        if (presenter == null || StringUtil.isEmptyString(contentId) || StringUtil.isEmptyString(activityId))
            return;

        presenter.deleteComment(activityId, contentId);
    }

    /**
     * Cancelling redraws every comment row.
     */
    @Override
    public void onCancelButtonListener(DialogInterface dialogInterface) {
        if (commentAdapter != null) {
            commentAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onSaveImageToLocal(DialogInterface dialogInterface) {
        Utils.saveImageToLocal(this, activityItem);
    }

    @Override
    public void onListener() {
        onBackPressed();
    }

    /**
     * All three action buttons in the dialog show the same coming-next toast.
     */
    @Override
    public void onActionIconClick(Task task) {
        Dialog dialog = DialogFactory.createActionListForActionIconsDialog(this, task, new ActionListForActionIconsListener() {
            @Override
            public void onLearnMoreButtonListener(Dialog dialog) {
                Toast.makeText(CardDetailsActivity.this, getString(R.string.coming_next), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onBuyNowButtonListener(Dialog dialog) {
                Toast.makeText(CardDetailsActivity.this, getString(R.string.coming_next), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onAnalyticsButtonListener(Dialog dialog) {
                Toast.makeText(CardDetailsActivity.this, getString(R.string.coming_next), Toast.LENGTH_SHORT).show();
            }
        });
        dialog.show();
    }

    /**
     * Every route, training posts included, is taken from object_id.
     */
    @OnClick(R.id.card_detail_avatar_image_view_action)
    public void onClickCardDetail() {
        ActivityItem.ObjectID object_id = activityItem.object_id;
        ActivityItem.LinkTo link_to = activityItem.linkto;
        // Kinds are tested in the order channel, training post, channel post, tournament. The
        // first match wins, and a null or unmatched object_id does nothing.
        if (object_id == null) {
            return;
        }
        if (object_id.isChannel()) {
            Navigator.openChannelDetail(this, object_id.channel_id);
        } else if (object_id.isTrainingPost()) {
            presenter.checkTrainingPublished(object_id.level_id, object_id.tier_id, object_id.tier_title, object_id.post_id);
        } else if (object_id.isChannelPost()) {
            presenter.checkChannelsPublished(object_id.channel_id, object_id.channel_title, object_id.post_id);
        } else if (object_id.isTournamentPost()) {
            Navigator.openTournamentGroupsActivity(this, null, activityItem.source_id, activityItem.albumTypeId);
        }
    }

    /**
     * Highlights mentions and links in a comment when its metadata converts and has an audience
     * dictionary. When no highlight is produced, or the metadata is missing, the plain text is set
     * instead.
     */
    private void addSupportForLinksAndMentionables(TextView textView, Comment comment) {
        ChatNoteMetaData metaData = AltazoProxy.toChatNoteMetaData(comment.metadata, comment.comment_id);
        if (!TextUtils.isEmpty(comment.text) && metaData != null && metaData.getAudience_dictionary() != null) {
            AtMentionsVerificationContainer container = AtMentionsVerificationContainer
                    .getAtMentionsFor(AltazoProxy.toAudienceItemMap(metaData.getAudience_dictionary()));
            if (WidgetHelp.setTextViewHighlights(textView, comment.text, true, true, container,
                    new TextViewHighlightsClickLinkListener()).size() > 0) {
                textView.setTextIsSelectable(true);
                textView.setVisibility(View.VISIBLE);
            } else {
                textView.setText(comment.text);
            }
        } else {
            textView.setText(comment.text);
        }
    }

    /**
     * A double tap on the main tab icon scrolls the card back to its top.
     */
    @Override
    public void onDoubleTappedMainTabIcon() {
        if (scrollView != null) {
            scrollView.scrollTo(0, 0);
        }
    }

    /**
     * Saves the intent extras under the key saved, and the YouTube position, so a recreated screen
     * resumes at the same second. The restore below runs after onCreate, which has already read
     * the intent's own extras.
     */
    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
        savedInstanceState.putBundle("saved", bundle);
        BundleHelp.putFloat(savedInstanceState, SS_YOUTUBE_TIMESTAMP, youTubeCurrentTimestamp);
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        bundle = savedInstanceState.getBundle("saved");
        youTubeCurrentTimestamp = BundleHelp.getFloat(savedInstanceState, SS_YOUTUBE_TIMESTAMP, 0f);
    }

    /**
     * Holds the intent extras, or after recreation the saved copy, and onSaveInstanceState writes
     * it back out.
     */
    private Bundle bundle;


    /**
     * Grid columns for n tasks: up to 3 tasks use n columns, 4 use 4, 5 and 6 use 3, and 7 or more
     * use 4. Example: 6 tasks give two full rows of 3, and 8 give two rows of 4. setupActionsUi
     * calls this only with at least one task.
     */
    private int getCountColumn(int columnCount) {
        if (columnCount > 3) {
            if (columnCount == 4 || columnCount >= 7) {
                return 4;
            } else {
                return 3;
            }
        } else {
            return columnCount;
        }

    }

    private static final String SS_YOUTUBE_TIMESTAMP = "SS_youtube_timestamp";
}
