/*
 * Shows one training lesson post. It reads level, tier and post ids from the launching intent,
 * asks TrainingPostDetailPresenter to fetch the post on each resume, and draws the result in
 * showContentUI: setup fills the header, counts and first comments, then setViews builds one view
 * per content item. Progress lives on the shared post object: media, quiz and scroll callbacks set
 * percent_complete to 100 on its contents, and the completion checklist is redrawn from those
 * values. Likes are shown at once and settled by the presenter's success or failure callback.
 * Comment rows offer swipe-out report, edit and delete actions, and their outcomes arrive through
 * presenter callbacks and socket events that trigger a refetch.
 */
package com.belredex.allysian.ui.training.post;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.daimajia.swipe.SwipeLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.belredex.allysian.Constants;
import com.belredex.allysian.Dependencies;
import com.belredex.allysian.R;
import com.belredex.allysian.SkylabApplication;
import com.belredex.allysian.data.api.ServerAPI;
import com.belredex.allysian.data.api.models.CreateActivityRequest;
import com.belredex.allysian.data.api.models.PostCompleteContentRequest;
import com.belredex.allysian.data.api.models.RecommendPostRequest;
import com.belredex.allysian.data.database.user.UserDBEntity;
import com.belredex.allysian.data.entities.ContentRequest;
import com.belredex.allysian.data.entities.LinkTo;
import com.belredex.allysian.data.entities.TrainingPostDetail;
import com.belredex.allysian.data.enums.PostContentType;
import com.belredex.allysian.data.repository.TaskDataRepository;
import com.belredex.allysian.data.repository.TrainingDataRepository;
import com.belredex.allysian.data.repository.WhiteLabelDataRepository;
import com.belredex.allysian.domain.base.UIThread;
import com.belredex.allysian.domain.base.executor.JobExecutor;
import com.belredex.allysian.domain.base.interactor.DefaultSubscriber;
import com.belredex.allysian.domain.interactor.wl_settings.GetBrandingColor;
import com.belredex.allysian.domain.repository.WhiteLabelRepository;
import com.belredex.allysian.event_bus.models.DeleteCommentEvent;
import com.belredex.allysian.event_bus.models.EditCommentEvent;
import com.belredex.allysian.event_bus.socket.listener.PostDetailListener;
import com.belredex.allysian.implementations.TextViewHighlightsClickLinkListener;
import com.belredex.allysian.altazo.ActivityPostFactory;
import com.belredex.allysian.altazo.ShareHelp;
import com.belredex.allysian.altazo.AltazoManager;
import com.belredex.allysian.altazo.AltazoProxy;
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
import com.belredex.allysian.utils.AWSUtils;
import com.belredex.allysian.utils.DataMapper;
import com.belredex.allysian.utils.DateUtils;
import com.belredex.allysian.utils.NavigationDLHelper;
import com.belredex.allysian.utils.Navigator;
import com.belredex.allysian.utils.StringUtil;
import com.belredex.allysian.utils.UIUtils;
import com.belredex.allysian.utils.listener.FlagContentListener;
import com.belredex.allysian.utils.uicomponents.PreferencesManager;
import com.altazo.common.data.model.chat.AtMentionsVerificationContainer;
import com.altazo.common.help.TextHelp;
import com.altazo.common.help.WidgetHelp;
import com.altazo.responses.ChatNoteMetaData;
import com.altazo.responses.MissionWidgetMetadata;

import io.branch.indexing.BranchUniversalObject;

import java.net.URLDecoder;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;

import timber.log.Timber;

import ul.media.audio.AudioHelper;
import ul.media.audio.AudioModel;
import ul.media.button.ButtonHelper;
import ul.media.text.TextHelper;
import ul.media.video.VideoHelper;
import ul.media.youtube.YoutubeHelper;

public class TrainingPostDetailActivity extends BasePostActivity implements TrainingPostDetailPresenter.View,
        IDoubleTapMainTabIcon, SwipeRefreshLayout.OnRefreshListener {
    public static final int REQUEST_COMMENT = 1;
    /**
     * Passed to Navigator.openEditComment when the signed-in user edits one of their own comment
     * rows.
     */
    public static final int REQUEST_EDIT_COMMENT = 2;
    /**
     * Matched in onActivityResult: a successful share result records one share with the presenter
     * and then starts the intent returned in data.
     */
    public static final int SHARE_REQUEST = 3;
    private static final String TAG = TrainingPostDetailActivity.class.getSimpleName();
    // UI References
    @BindView(R.id.btnBack)
    ImageButton btnBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvAuthorName)
    TextView tvAuthorName;
    @BindView(R.id.tvDate)
    AppCompatTextView tvDate;
    @BindView(R.id.tvSummary)
    TextView tvSummary;
    @BindView(R.id.tvLikedNumber)
    TextView tvLikedNumber;
    @BindView(R.id.tvCommentNumber)
    TextView tvCommentNumber;
    @BindView(R.id.tvSharedNumber)
    TextView tvSharedNumber;
    @BindView(R.id.btnLike)
    ImageView btnLike;
    @BindView(R.id.btnViewAllComments)
    ImageButton btnViewAllComments;
    @BindView(R.id.btnSeePreviousComments)
    Button btnSeePreviousComments;
    @BindView(R.id.progressBar2)
    ProgressBar progressBar;
    /**
     * Bound to the main container, but used here only as the view passed to UIUtils.hideKeyboard
     * in onActivityResult.
     */
    @BindView(R.id.mainContainer)
    LinearLayout linearLayout;
    @BindView(R.id.tvNoComments)
    TextView tvNoComments;
    @BindView(R.id.btnAddComment)
    Button btnAddComment;
    @BindView(R.id.layoutImage)
    FrameLayout layoutImage;
    @BindView(R.id.layoutImageAndAuthorAvatar)
    FrameLayout layoutImageAndAuthorAvatar;
    @BindView(R.id.scrollMain)
    NestedScrollView scrollView;
    @BindView(R.id.imgCover)
    ImageView imageTraining;
    @BindView(R.id.tvImageTitle)
    TextView tvImageTitle;
    @BindView(R.id.addView)
    LinearLayout containerViews;
    @BindView(R.id.imgAvatar)
    ImageView imgAvatar;
    @BindView(R.id.imgAuthor)
    ImageView imgAuthor;
    @BindView(R.id.layoutCommentsContainer)
    LinearLayout layoutCommentsContainer;
    @BindView(R.id.app_bar_layout)
    AppBarLayout appBarLayout;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout refreshLayout;
    @BindView(R.id.btnShare)
    ImageButton btnShare;
    @BindView(R.id.layoutCompletionChecklist)
    LinearLayout layoutCompletionChecklist;
    @BindView(R.id.layoutVideo)
    LinearLayout layoutVideo;
    @BindView(R.id.imgVideo)
    ImageView imgVideo;
    @BindView(R.id.tvVideo)
    TextView tvVideo;
    @BindView(R.id.layoutAudio)
    LinearLayout layoutAudio;
    @BindView(R.id.imgAudio)
    ImageView imgAudio;
    @BindView(R.id.tvAudio)
    TextView tvAudio;
    @BindView(R.id.layoutQuiz)
    LinearLayout layoutQuiz;
    @BindView(R.id.imgQuiz)
    ImageView imgQuiz;
    @BindView(R.id.tvQuiz)
    TextView tvQuiz;
    @BindView(R.id.tvQuizCompleted)
    TextView tvQuizCompleted;
    @BindView(R.id.llCompletionChecklist)
    LinearLayout llCompletionChecklist;
    @BindView(R.id.imgCheck)
    ImageView imgCheck;
    @BindView(R.id.imgLesson)
    ImageView imgLesson;
    @BindView(R.id.tvLesson)
    TextView tvLesson;
    @BindView(R.id.llLike)
    LinearLayout llLike;
    /**
     * Filled by injection in onCreate. When it is the test generator, mission widgets ignore the
     * server metadata and use generated metadata instead.
     */
    @Inject
    IMissionWidgetMetadataGenerator missionWidgetMetadataGenerator;
    @Inject
    IMissionWidgetViewGenerator missionWidgetViewGenerator;
    private TrainingPostDetailPresenter trainingPostDetailPresenter;
    /**
     * After setup this is the same list object as post.comments, so filtering and sorting it also
     * changes post.comments.
     */
    private List<TrainingPostDetail.Comment> mAllComments = new ArrayList<>();
    private String levelId;
    private String tierId;
    private String tierTitle;
    private String postId;
    /**
     * Start of the next batch of comment rows to add. setup resets it to 0 and addPreviousComments
     * moves it forward by 3.
     */
    private int nextIndex = 0;
    /**
     * Last post delivered by the presenter. It is null until the first showContentUI, and most
     * handlers do nothing while it is null.
     */
    private TrainingPostDetail post;
    private AudioHelper audioHelper;
    /**
     * Shared scratch field: setViews and onClick overwrite it with the content being built or
     * tapped, so after setViews it holds the last item of the list.
     */
    private TrainingPostDetail.Content content;
    /**
     * White-label main color string read in settingWhiteLabel. When it is null or empty, setup and
     * the comment rows fall back to a default blue.
     */
    private String value = null;
    /**
     * Set when a full-screen player returns (request codes 99 and 100) so the next onResume skips
     * the refetch. It is cleared at the end of that onResume, so only one resume is skipped.
     */
    private boolean returnedFromFullScreen = false;
    /**
     * Completion state the post had when this screen opened, taken from the intent or fetched
     * through the presenter. onCompleted compares it with post.completed so congratulations appear
     * only for a completion that happened during this visit.
     */
    private boolean previouslyCompleted;
    /**
     * Number of quiz contents counted by setupUiForCompletionChecklist; updateQuizCompletedText
     * does nothing while it is 0.
     */
    private int quizCount;
    private ScrollPositionObserver scrollPositionObserver;
    /**
     * Read from the home extra in onCreate; when true, the app bar is hidden.
     */
    private boolean home; // variable to check if user came from home page
    /**
     * Created on the first locked response and then reused, so repeated fetches do not stack
     * several dialogs.
     */
    private Dialog lockedPostDialog;
    private LinkActionHandler actionHandler;
    /**
     * Position in Constants.YOU_TUBE_API_KEY for the next YouTube view. setViews resets it to 0
     * and wraps it back after 19.
     */
    private int youtubeAPIIndex;
    /**
     * Reacts to comment delete, comment edit and hide-user events by refetching the post, but only
     * when the affected comment or user is among the loaded comments.
     */
    private PostDetailListener postDetailListener = new PostDetailListener() {
        @Override
        public void onDeleteCommentEvent(DeleteCommentEvent deleteCommentEvent) {
            checkCommentIdAndRefresh(deleteCommentEvent.deleted_comment_id);
        }

        @Override
        public void onEditCommentEvent(EditCommentEvent editCommentEvent) {
            checkCommentIdAndRefresh(editCommentEvent.comment_id);
        }

        @Override
        public void onHideUserContent(String user_id) {
            checkCommentUserIdAndRefresh(user_id);
        }
    };
    private BranchUniversalObject branchUniversalObject;

    /**
     * Returns the drawable wrapped by DrawableCompat with the given tint; SRC_IN keeps the
     * drawable's shape and fills its pixels with that color.
     */
    private static Drawable getTintedDrawable(Drawable inputDrawable, int Color) {
        Drawable outputDrawable = DrawableCompat.wrap(inputDrawable);
        DrawableCompat.setTint(outputDrawable, Color);
        DrawableCompat.setTintMode(outputDrawable, PorterDuff.Mode.SRC_IN);
        return outputDrawable;
    }

    /**
     * Builds the launch intent. onCreate reads these four extras back by the same keys, so a key
     * changed here must be changed there too.
     */
    public static Intent buildIntent(Context context, String levelId, String tierId, String tierTitle, String postId) {
        Intent intent = new Intent(context, TrainingPostDetailActivity.class);
        intent.putExtra("level_id", levelId);
        intent.putExtra("tier_id", tierId);
        intent.putExtra("tier_title", tierTitle);
        intent.putExtra("post_id", postId);
        return intent;
    }

    /**
     * Adds the known completion state, which lets onCreate skip the presenter call that would
     * otherwise fetch it.
     */
    public static Intent buildIntent(Context context, String levelId, String tierId, String tierTitle, String postId, boolean completed) {
        Intent intent = buildIntent(context, levelId, tierId, tierTitle, postId);
        intent.putExtra("post_completed", completed);
        return intent;
    }

    /**
     * Refetches the whole post when any loaded comment was written by user_id, so a hidden user's
     * comments disappear. It stops at the first match, because one refetch covers all of that
     * user's comments.
     */
    private void checkCommentUserIdAndRefresh(String user_id) {
        if (post != null) {
            for (TrainingPostDetail.Comment cmt : post.comments) {
                if (cmt.user.user_id.equals(user_id)) {
                    trainingPostDetailPresenter.getTrainingPostDetail(levelId, tierId, postId);
                    break;
                }
            }
        }
    }

    /**
     * Refetches only when the edited or deleted comment id belongs to this post; events for other
     * posts are ignored. Because setup filters and sorts post.comments in place, only comments
     * that were kept for display can match.
     */
    private void checkCommentIdAndRefresh(String cmtId) {
        if (post != null) {
            for (TrainingPostDetail.Comment cmt : post.comments) {
                if (cmt.id.equals(cmtId)) {
                    trainingPostDetailPresenter.getTrainingPostDetail(levelId, tierId, postId);
                    break;
                }
            }
        }
    }

    /**
     * Binds the presenter before reading extras, because a missing post_completed extra triggers
     * an immediate presenter call. getExtras() must return a Bundle, so the intent needs at least
     * one extra, which buildIntent guarantees. The content itself is not fetched here: onResume
     * does that, and the scroll view stays hidden until setViews shows it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        setContentView(R.layout.activity_training_post_detail);
        // Injection must happen before anything reads the injected mission widget generators.
        SkylabApplication.getAppComponent().getPostComponent().inject(this);
        settingWhiteLabel();
        ServerAPI serverAPI = Dependencies.getServerAPI();
        TrainingDataRepository trainingDataRepository = new TrainingDataRepository(serverAPI);
        TaskDataRepository taskDataRepository = new TaskDataRepository(serverAPI);
        trainingPostDetailPresenter = new TrainingPostDetailPresenter(trainingDataRepository, taskDataRepository);
        trainingPostDetailPresenter.bindView(this);

        if (this.getIntent().getExtras().containsKey("level_id")) {
            levelId = this.getIntent().getExtras().getString("level_id");
        }

        if (this.getIntent().getExtras().containsKey("tier_id")) {
            tierId = this.getIntent().getExtras().getString("tier_id");
        }

        if (this.getIntent().getExtras().containsKey("post_id")) {
            postId = this.getIntent().getExtras().getString("post_id");
        }

        if (this.getIntent().getExtras().containsKey("tier_title")) {
            tierTitle = this.getIntent().getExtras().getString("tier_title");
        }

        if (this.getIntent().getExtras().containsKey("post_completed")) {
            previouslyCompleted = this.getIntent().getExtras().getBoolean("post_completed");
        } else {
            // Without a known state, the presenter fetches it and calls back setPreviousCompleted.
            trainingPostDetailPresenter.getTrainingPostDetailCompleted(levelId, tierId, postId);
        }

        if (this.getIntent().getExtras().containsKey("home")) {
            home = this.getIntent().getExtras().getBoolean("home");
        }
        appBarLayout.setVisibility(home ? View.GONE : View.VISIBLE);
        whiteLabelSettingPresenter().bindView(this);

        actionHandler = new LinkActionHandlerImpl(this, serverAPI);
        // Lets the CTA link handler reach this activity. Errors from a link action show a dialog
        // with a fixed resource string, and the loading hooks do nothing.
        actionHandler.addActionPerformListener(new LinkActionHandler.IActionPerformListener() {
            @Override
            public Activity getActionCallActivity() {
                return TrainingPostDetailActivity.this;
            }

            @Override
            public void showErrorMessage(String msg) {
                DialogFactory.createDialogError(TrainingPostDetailActivity.this, getString(R.string.home_dialog_learn_message));
            }

            @Override
            public void dismissLoadingProgress() {

            }

            @Override
            public void showLoadingProgress() {

            }

            @Override
            public int getRequestCode() {
                return 1;
            }
        });
        List<String> list = new ArrayList<>();
        list.add("share");
        list.add("commenting");
        setBadgeKeys(list);

        scrollView.setVisibility(View.GONE);
        audioHelper = AudioHelper.getInstance();
        // Gives the observer the header views and this activity as its callback; setup later tells
        // it whether the post hides its header.
        scrollPositionObserver = new ScrollPositionObserver(this, scrollView,
                layoutImage,
                layoutImageAndAuthorAvatar,
                imageTraining,
                tvImageTitle,
                this, true);
        scrollView.getViewTreeObserver().addOnScrollChangedListener(scrollPositionObserver);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setColorSchemeResources(R.color.pd_blue);
        setColorFilterWhiteLabel(btnBack);
        setColorFilterWhiteLabel(btnShare);
        setColorFilterWhiteLabel(btnLike);
        setColorFilterWhiteLabel(btnViewAllComments);
        // Starts the asynchronous loads of the branding color and of the completed-activity
        // setting; their results arrive later on the main thread.
        getBrandingColor();
    }

    @Override
    public void onDoubleTappedMainTabIcon() {
        if (scrollView != null) {
            scrollView.scrollTo(0, 0);
        }
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh refetches the post. showProgressBar sees the refresh spinner already
        // running and keeps the centre bar hidden.
        if (trainingPostDetailPresenter != null) {
            trainingPostDetailPresenter.getTrainingPostDetail(levelId, tierId, postId);
        }
    }

    private void settingWhiteLabel() {
        // Kept for later use: setup, setViews and the comment rows all read this string as the
        // theme color.
        value = whiteLabelSettingPresenter().colorMain();
        if (value != null) {

            llCompletionChecklist.getBackground().setColorFilter(Color.parseColor(value), PorterDuff.Mode.SRC_ATOP);

        }

    }

    @OnClick({R.id.btnComment1, R.id.btnComment2, R.id.btnComment3, R.id.btnComment4})
    void onClickCommentAdditional() {
        // All four extra comment buttons open the general create-post screen, not the lesson
        // comment screen.
        CreatePostActivity.start(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume records that the post was opened and refetches it, so counts are fresh after
        // returning from comments or sharing. Only a return from a full-screen player is skipped,
        // which leaves the restored player as it is.
        if (!returnedFromFullScreen) {
            trainingPostDetailPresenter.postOpenStatus(postId);
            trainingPostDetailPresenter.getTrainingPostDetail(levelId, tierId, postId);
        }

        returnedFromFullScreen = false;
    }

    // Event Listeners
    @OnClick({R.id.imgAvatar})
    public void onClickAvatar() {
        // Opens the signed-in user's own profile, not the post author's.
        Navigator.openUserProfile(this, DataMapper.getUser(UserDBEntity.get()).user_id);
    }

    // Private Methods
    private void setup(TrainingPostDetail trainingPost) {
        // Removes old rows first, because setup runs on every fetch and would otherwise append
        // duplicate comment rows.
        layoutCommentsContainer.removeAllViews();
        // mAllComments and post.comments become the same list, so the in-place filter and sort
        // below also change post.comments.
        mAllComments = trainingPost.comments;
        mAllComments = hideCommentTrainningReportedByMe(mAllComments);
        scrollPositionObserver.setHideHeader(trainingPost.hide_header);
        // Sort comments
        sortComments();
        // Everything below runs inside one try block. An exception at any step skips the rest,
        // including hiding the progress bar and building the checklist and the comment rows.
        try {
            this.tvTitle.setText(trainingPost.title);
            tvTitle.setTypeface(Typeface.DEFAULT_BOLD);
            tvTitle.setTextColor(ResourcesCompat.getColor(this.getResources(), android.R.color.black, this.getTheme()));
            // The title shows only when the post does not hide it and it is not empty; the title
            // over the image follows the same rule.
            tvTitle.setVisibility(!trainingPost.hide_title && !TextUtils.isEmpty(trainingPost.title) ? View.VISIBLE : View.GONE);
            this.tvImageTitle.setText(trainingPost.title);
            this.tvImageTitle.setVisibility(!trainingPost.hide_title && !TextUtils.isEmpty(trainingPost.title) ? View.VISIBLE : View.GONE);
            this.tvSummary.setText(trainingPost.summary);
            tvSummary.setVisibility(TextUtils.isEmpty(trainingPost.summary) ? View.GONE : View.VISIBLE);
            // A negative like count is displayed as 0.
            if (trainingPost.like_count >= 0) {
                this.tvLikedNumber.setText(String.valueOf(trainingPost.like_count));
            } else {
                this.tvLikedNumber.setText("0");
            }
            this.tvCommentNumber.setText(String.valueOf(trainingPost.total_comments));
            updateLikeButtonState(trainingPost.liked);
            this.tvSharedNumber.setText(Long.toString(trainingPost.shares_count));

            // Author details appear only when the ENVIRONMENT preference IS_SHOW_AUTHOR is true
            // (default false) and the post has at least one author. Only the first author is used.
            boolean showAuthor = getSharedPreferences("ENVIRONMENT", MODE_PRIVATE).getBoolean("IS_SHOW_AUTHOR", false);
            String themeColor = TextUtils.isEmpty(value) ? "#4a90e2" : value;
            if (trainingPost.authors.size() > 0 && showAuthor) {
                TrainingPostDetail.Author author = trainingPost.authors.get(0);
                String firstAndLastName = "";
                if (trainingPost != null) {
                    this.tvAuthorName.setText(author.getAuthor(themeColor, trainingPost.tier.title, getResources().getString(R.string.channel_post_detail_author_of_tier)));
                } else {
                    if (tierTitle != null) {
                        this.tvAuthorName.setText(author.getAuthor(themeColor, tierTitle, getResources().getString(R.string.channel_post_detail_author_of_tier)));
                    } else {
                        firstAndLastName = author.first_name + " " + author.last_name;
                        this.tvAuthorName.setText(firstAndLastName);
                    }
                }

                this.tvDate.setText(DateUtils.getDisplayTimeDetail(TrainingPostDetailActivity.this, trainingPost.timestamp));
                // Prefers the small avatar file and falls back to the full image name when it is
                // empty.
                if (!TextUtils.isEmpty(author.image_name_small)) {
                    Timber.d(AWSUtils.getUri(author.image_path, author.image_name_small).toString());
                    AWSUtils.displayCircularImage(this, imgAuthor, null, author.image_path, author.image_name_small);
                } else {
                    AWSUtils.displayCircularImage(this, imgAuthor, null, author.image_path, author.image_name);
                }
            } else {
                // Without author display, the header shows the tier title in the theme color with
                // one space on each side; for a tier called Basics and the default color, the HTML
                // is the Basics text inside a font tag with color #4a90e2.
                imgAuthor.setVisibility(View.GONE);
                if (trainingPost != null) {
                    String tierTitle = trainingPost.tier.title;
                    String output = " " + "<font color=\"" + themeColor + "\">" + tierTitle + "</font>" + " ";
                    tvAuthorName.setText(TextHelp.fromHtml(output));
                    tvDate.setText(DateUtils.getDisplayTimeDetail(TrainingPostDetailActivity.this, trainingPost.timestamp));
                } else if (tierTitle != null) {
                    String output = " " + "<font color=\"" + themeColor + "\">" + tierTitle + "</font>" + " ";
                    tvAuthorName.setText(TextHelp.fromHtml(output));
                    tvDate.setText(DateUtils.getDisplayTimeDetail(TrainingPostDetailActivity.this, trainingPost.timestamp));
                } else {
                    tvAuthorName.setText("");
                }

            }

            // Saves the post title under the shared preference key title.
            PreferencesManager.setPreferenceByKey(TrainingPostDetailActivity.this, "title", trainingPost.title);
            // Prefers the medium cover image and falls back to the full-size name.
            if (!TextUtils.isEmpty(trainingPost.image_name_med)) {
                Timber.d(trainingPost.image_name_med);
                AWSUtils.displayImage(this, imageTraining, null, trainingPost.image_path, trainingPost.image_name_med);
            } else {
                AWSUtils.displayImage(this, imageTraining, null, trainingPost.image_path, trainingPost.image_name);
            }
            UserDBEntity user = UserDBEntity.get();
            if (user != null) {
                AWSUtils.displayCircularImage(this, imgAvatar, user.image_path, user.image_name_small);
            }
            progressBar.setVisibility(View.GONE);
            // Resets paging so that the first three comments of the freshly sorted list are shown.
            nextIndex = 0;
            setupUiForCompletionChecklist();
            addPreviousComments();
        } catch (Exception e) {
            e.printStackTrace();
        }
        Log.d("test", "count: " + layoutCommentsContainer.getChildCount());
    }

    /**
     * Removes the comments the current user flagged, in place, and returns the same list. Stepping
     * i back after a removal rechecks the element that shifted into slot i. For [a, b, c] with a
     * and b flagged: at i=0, a is removed and i becomes -1, then 0; b is removed the same way; c
     * is kept.
     */
    private List<TrainingPostDetail.Comment> hideCommentTrainningReportedByMe(List<TrainingPostDetail.Comment> comments) {
        for (int i = 0; i < comments.size(); i++) {
            if (comments.get(i).bad_flagged_by_me) {
                comments.remove(i);
                i--;
            }
        }
        return comments;
    }

    @OnClick(R.id.btnAddComment)
    public void onAddCommentClick() {
        AltazoManager.getInstance().sendAnalytics("Usage", "Post", "Commented");
        // Opens the lesson comment screen with the flag true; seePreviousComments opens the same
        // screen with false.
        Navigator.openTrainningComment(this, levelId, tierId, postId, true);
    }

    @OnClick(R.id.imgAuthor)
    public void onClickAuthor() {
        // Opens the first author's profile. It does nothing before the post loads or when there
        // are no authors.
        if (post != null) {
            if (post.authors.size() > 0) {
                Navigator.openUserProfile(TrainingPostDetailActivity.this, DataMapper.getAuthor(post.authors.get(0)).user_id);
            }
        }
    }

    /**
     * Shows the toggled heart at once. post.liked itself changes only in showRecommendSuccess, and
     * showRecommendFail or showMessageError redraw the heart from it. A like sends the value 5 and
     * also posts a recommendPost activity; an unlike sends 0.
     */
    @OnClick(R.id.llLike)
    public void like() {
        if (post != null) {
            if (post.liked) {
                trainingPostDetailPresenter.postRecommend(new RecommendPostRequest(postId, 0), false);
                AltazoManager.getInstance().sendAnalytics("Usage", "Post", "Unliked");
            } else {
                createActivities();
                trainingPostDetailPresenter.postRecommend(new RecommendPostRequest(postId, 5), true);
                AltazoManager.getInstance().sendAnalytics("Usage", "Post", "Liked");
            }
            updateLikeButtonState(!post.liked);
        }
    }

    @OnClick(R.id.btnBack)
    public void back() {
        // Runs the completion check before finish so that the congratulation screen can open.
        onCompleted();
        finish();
    }

    @Override
    public void onBackPressed() {
        // onCompleted still runs after the base back handling, because finishing only schedules
        // the activity's destruction.
        super.onBackPressed();
        onCompleted();
        finish();
    }

    /**
     * Opens the congratulation screen and logs a completion only when the post is complete now but
     * was not complete on arrival, for example previouslyCompleted false and post.completed true
     * after scrolling to the end. The saved lesson position is cleared in every case.
     */
    private void onCompleted() {
        clearTrainingFromUserModel();
        if (post != null) {
            if (post.completed && !previouslyCompleted) {
                Navigator.openCompletionCongratulation(TrainingPostDetailActivity.this);
                AltazoManager.getInstance().sendAnalytics("Usage", "Post", "Complete");
            }
        }
    }

    /**
     * Clears the saved lesson position on the user record. It saves only when a post id was
     * stored, so nothing is written when there is nothing to clear.
     */
    private void clearTrainingFromUserModel() {
        UserDBEntity user = UserDBEntity.get();
        if (user != null && !TextUtils.isEmpty(user.traning_post_id)) {
            user.traning_level_id = "";
            user.traning_tier_id = "";
            user.traning_tier_title = "";
            user.traning_post_id = "";
            user.save();
        }
    }

    @OnClick(R.id.btnShare)
    public void share() {
        AltazoManager.getInstance().sendAnalytics("Usage", "Post", "Shared");
        UIUtils.hideSoftKeyboard(this);
        callMoreShareOptions();
    }

    private void callMoreShareOptions() {
        this.callbackManager = ShareHelp.shareTrainingPost(this,
                getSupportFragmentManager(), this.post);
    }

    @Override
    protected void onFinishShareFlow(boolean result) {

    }

    /**
     * Only RESULT_OK results are handled, and data is then read at once for its extras.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UIUtils.hideKeyboard(this, linearLayout);
        if (resultCode == Activity.RESULT_OK) {
            Bundle extras = data.getExtras();
            // Request 99 is a full-screen video returning. A finished video marks its content
            // complete; otherwise playback resumes inline at the returned position. Either way,
            // the next onResume skips the refetch so the player is not rebuilt.
            if (requestCode == 99 && extras != null && !extras.isEmpty()) {
                this.returnedFromFullScreen = true;
                String uri = data.getStringExtra("video_url");
                boolean audioComplete = data.getBooleanExtra("video_complete", false);
                int audioPosition = data.getIntExtra("video_position", 0);
                if (audioComplete && !uri.isEmpty()) {
                    onVideoComplete(0, uri);
                } else if (!uri.isEmpty()) {
                    VideoHelper.getInstance(this).resumePlay(uri, audioPosition, scrollView);
                }
            } else if (requestCode == 103) {
                // nothing to do for this request
            } else if (requestCode == SHARE_REQUEST) {
                // Records one share for this post, then starts the intent that the share flow
                // returned.
                trainingPostDetailPresenter.setSharedContent(postId, 1);
                startActivity(data);
            } else if (requestCode == 100) {
                // Another full-screen return; it only suppresses the next refetch.
                this.returnedFromFullScreen = true;
            }
        }
    }

    @OnClick(R.id.btnViewAllComments)
    public void viewAllComments() {
        // Same navigation as onAddCommentClick, without the analytics event.
        Navigator.openTrainningComment(this, levelId, tierId, postId, true);
    }

    @OnClick(R.id.btnSeePreviousComments)
    public void seePreviousComments() {
        Navigator.openTrainningComment(this, levelId, tierId, postId, false);
    }

    @OnClick(R.id.imgCover)
    public void viewImage() {
        // Requires a loaded post. It opens the cover in the image viewer using the large file name
        // when present, else the plain one.
        String imageName = post.image_name;
        if (!StringUtil.isEmptyString(post.image_name_large)) {
            imageName = post.image_name_large;
        }
        Navigator.openImageViewerActivity(this, post.image_path, imageName, "TrainingPostDetailActivity");
    }

    @OnClick(R.id.layoutCompletionChecklist)
    public void backToCourse() {
        // finish comes before onCompleted here, yet the congratulation screen can still open,
        // because finish only schedules destruction.
        this.finish();
        onCompleted();
    }

    @Override
    public void onClick(View view) {
        // Handles taps on image content views, which setViews tags with their Content; views with
        // other tags are ignored. The viewer receives the path and the large file name when
        // present, else the plain file name.
        if (view.getTag() instanceof TrainingPostDetail.Content) {
            content = (TrainingPostDetail.Content) view.getTag();
            if (content.isImageContentType()) {
                Intent setIntent = new Intent(this, ImageViewerActivity.class);
                setIntent.putExtra("ImageViewerActivity.PHOTO_PATH", content.file_path);
                String imageName = content.file_name;
                if (!StringUtil.isEmptyString(content.file_name_large)) {
                    imageName = content.file_name_large;
                }
                setIntent.putExtra("ImageViewerActivity.PHOTO_NAME", imageName);
                startActivity(setIntent);
            }
        }
    }

    /**
     * Sorts the contents by order, shows a checklist row for each media type present and counts
     * the quizzes, then colors each row. A completed post checks every row; otherwise each row is
     * checked by its own completion test on post. Rows are only switched to visible here, never
     * hidden again.
     */
    private void setupUiForCompletionChecklist() {
        if (post.contents != null && post.contents.size() > 0) {
            sortContents();
            layoutCompletionChecklist.setVisibility(View.VISIBLE);
            // Reset before counting because this method runs twice per fetch, from setup and again
            // at the end of setViews; without the reset, the count would double.
            quizCount = 0;
            for (TrainingPostDetail.Content content : post.contents) {
                if (content.isVideoContentType()) {
                    layoutVideo.setVisibility(View.VISIBLE);
                } else if (content.isAudioContentType()) {
                    layoutAudio.setVisibility(View.VISIBLE);
                } else if (content.isQuizContentType()) {
                    layoutQuiz.setVisibility(View.VISIBLE);
                    ++quizCount;
                }
            }
            updateQuizCompletedText();
        } else {
            layoutCompletionChecklist.setVisibility(View.GONE);
        }

        if (post.completed) {
            imgCheck.setVisibility(View.VISIBLE);
            tvLesson.setTextColor(ResourcesCompat.getColor(getResources(), R.color.checked_item_text, this.getTheme()));
            imgLesson.setImageResource(R.drawable.icn_lessonchecklist_lesson_checked);
            tvVideo.setTextColor(ResourcesCompat.getColor(getResources(), R.color.checked_item_text, this.getTheme()));
            imgVideo.setImageResource(R.drawable.icn_lessonchecklist_video_checked);
            tvAudio.setTextColor(ResourcesCompat.getColor(getResources(), R.color.checked_item_text, this.getTheme()));
            imgAudio.setImageResource(R.drawable.icn_lessonchecklist_audio_checked);
            tvQuiz.setTextColor(ResourcesCompat.getColor(getResources(), R.color.checked_item_text, this.getTheme()));
            imgQuiz.setImageResource(R.drawable.icn_lessonchecklist_quiz_checked);
        } else {
            if (post.isOtherContentsCompleted()) {
                tvLesson.setTextColor(ResourcesCompat.getColor(getResources(), R.color.checked_item_text, this.getTheme()));
                imgLesson.setImageResource(R.drawable.icn_lessonchecklist_lesson_checked);
            } else {
                tvLesson.setTextColor(ResourcesCompat.getColor(getResources(), R.color.warmGrey, this.getTheme()));
                imgLesson.setImageResource(R.drawable.icn_lessonchecklist_lesson);
            }

            if (post.isAllVideosCompleted()) {
                tvVideo.setTextColor(ResourcesCompat.getColor(getResources(), R.color.checked_item_text, this.getTheme()));
                imgVideo.setImageResource(R.drawable.icn_lessonchecklist_video_checked);
            } else {
                tvVideo.setTextColor(ResourcesCompat.getColor(getResources(), R.color.warmGrey, this.getTheme()));
                imgVideo.setImageResource(R.drawable.icn_lessonchecklist_video);
            }

            if (post.isAllAudiosCompleted()) {
                tvAudio.setTextColor(ResourcesCompat.getColor(getResources(), R.color.checked_item_text, this.getTheme()));
                imgAudio.setImageResource(R.drawable.icn_lessonchecklist_audio_checked);
            } else {
                tvAudio.setTextColor(ResourcesCompat.getColor(getResources(), R.color.warmGrey, this.getTheme()));
                imgAudio.setImageResource(R.drawable.icn_lessonchecklist_audio);
            }

            if (post.isAllQuizesCompleted()) {
                tvQuiz.setTextColor(ResourcesCompat.getColor(getResources(), R.color.checked_item_text, this.getTheme()));
                imgQuiz.setImageResource(R.drawable.icn_lessonchecklist_quiz_checked);
            } else {
                tvQuiz.setTextColor(ResourcesCompat.getColor(getResources(), R.color.warmGrey, this.getTheme()));
                imgQuiz.setImageResource(R.drawable.icn_lessonchecklist_quiz);
            }
        }
    }

    /**
     * Shows the completed and total quiz counts. For example, with 3 quiz contents of which
     * isCompleted is true for one, the format string receives 1 and 3. The quiz answer callback in
     * setViews calls this again after each answer.
     */
    private void updateQuizCompletedText() {
        if (quizCount == 0) return;

        int completedQuizCount = 0;
        for (TrainingPostDetail.Content content : post.contents) {
            if (content.isQuizContentType() && content.isCompleted()) {
                ++completedQuizCount;
            }
        }
        tvQuizCompleted.setText(getString(R.string.quiz_checklist_completed_format, completedQuizCount, quizCount));
    }

    @Override
    public void showUnPublished() {
        DialogFactory.createDialogUnPublished(this, getString(R.string.error_notification_goto_post));
    }

    @Override
    public void goToTrainning(String levelId, String tierId, String tierTitle, String postId) {
        Navigator.openTrainingPostDetail(this, levelId, tierId, tierTitle, postId);
    }

    @Override
    public void setPreviousCompleted(TrainingPostDetail trainingPost) {
        // Callback for the fetch that onCreate starts when the intent has no post_completed extra.
        this.previouslyCompleted = trainingPost.completed;
    }

    @Override
    public void showContentLocked() {
        // The callback handed to the dialog finishes the activity, so the locked post stays closed
        // once the dialog is acted on.
        if (lockedPostDialog == null) {
            lockedPostDialog = DialogFactory.createDialogWithInfo(getContext(),
                    (dialog -> finish()), getContext().getString(R.string.payment_currently_locked));
        }

        // Avoids showing the dialog twice when several fetches report the lock.
        if (!lockedPostDialog.isShowing()) lockedPostDialog.show();
    }
    // Override methods

    @Override
    public void showProgressBar() {
        // When pull-to-refresh is already spinning, the centre bar stays hidden so that two
        // indicators never show at once. The refresh spinner is used only when the progress bar is
        // not bound.
        if (this.progressBar != null) {
            if (this.refreshLayout != null && this.refreshLayout.isRefreshing())
                return;
            this.progressBar.setVisibility(View.VISIBLE);
        } else if (this.refreshLayout != null)
            this.refreshLayout.setRefreshing(true);
    }

    @Override
    public void hideProgressBar() {
        if (this.progressBar != null) {
            this.progressBar.setVisibility(View.GONE);
        }
        if (this.refreshLayout != null) {
            this.refreshLayout.setRefreshing(false);
            this.refreshLayout.destroyDrawingCache();
            this.refreshLayout.clearAnimation();
        }
    }

    /**
     * Rebuilds the content area from post.contents in list order, which setup has already sorted
     * by order. It adds one themed view per known content type to containerViews; several helpers
     * receive this activity as their callback, so completions come back to onYoutubeComplete,
     * onVideoComplete, onOpenedPDF and onClick. The checklist is redrawn at the end so it matches
     * the contents after the build.
     */
    private void setViews() {

        // Reset so that each rebuild starts the key rotation at the first key.
        youtubeAPIIndex = 0;
        List<TrainingPostDetail.Content> contents = post.contents;
        // This guard returns only for a null list, so an empty list does not return. The loop
        // below simply does nothing for an empty list.
        if (contents == null) {
            return;
        }

        try {
            // Clears the views from a previous fetch. An exception here is logged and the rebuild
            // continues.
            containerViews.removeAllViewsInLayout();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // One Lato font instance is shared by all text and HTML views in this build.
        Typeface font = Typeface.createFromAsset(this.getAssets(), "fonts/Lato-Regular.ttf");
        // First point at which the content becomes visible; onCreate hid the scroll view.
        scrollView.setVisibility(View.VISIBLE);
        // Use the AppTheme theme for the views built for each content
        final ContextThemeWrapper contextThemeWrapper = new ContextThemeWrapper(this, R.style.AppTheme);
        for (int i = 0; i < contents.size(); i++) {
            // Get view for a content
            View view = null;
            content = contents.get(i);
            final String contentTypeId = content.content_type_id;
            if (PostContentType.VIDEO.toString().equals(contentTypeId)) {
                // Wraps after index 19, so the 21st YouTube view reuses the first key: the indexes
                // run 0, 1, up to 19, then 0 again.
                if (youtubeAPIIndex > 19) {
                    youtubeAPIIndex = 0;
                }
                String apiKey = Constants.YOU_TUBE_API_KEY[youtubeAPIIndex];
                view = YoutubeHelper.getInstance(contextThemeWrapper).getYoutubeView(content.file_name, getLifecycle(), apiKey, this);
                youtubeAPIIndex++;
            } else if (PostContentType.VIMEO.toString().equals(contentTypeId)) {
                view = VideoHelper.getInstance(contextThemeWrapper).getVideoView(content.file_name, content.file_path, scrollView, this);
            } else if (PostContentType.S3VIDEO.toString().equals(contentTypeId)) {
                view = VideoHelper.getInstance(contextThemeWrapper).getVideoView(content.file_name,
                        content.file_path,
                        scrollView,
                        this);
            } else if (PostContentType.MP3.toString().equals(contentTypeId)) {
                AudioModel audioModel = new AudioModel();
                // Joins path and name unless the path is empty or the name already starts with
                // http. For example, path dir/ and name a.mp3 give dir/a.mp3, while a name
                // starting with http is used as it is.
                if (!TextUtils.isEmpty(content.file_path) && (TextUtils.isEmpty(content.file_name) || !content.file_name.startsWith("http"))) {
                    audioModel.audioPath = content.file_path + content.file_name;
                } else {
                    audioModel.audioPath = content.file_name;
                }
                audioModel.titlePost = content.text;
                audioModel.subtitlePost = content.summary;
                audioModel.imgPath = post.image_path;
                audioModel.imgName = post.image_name_large;
                audioModel.hyperLinkTitle = post.title;
                audioModel.postId = this.postId;
                audioModel.contentId = content.id;
                audioModel.completed = content.isCompleted();
                // The audio's full-screen action opens the full-screen audio screen for the same
                // audio model.
                view = audioHelper.addAudio(i, contextThemeWrapper, audioModel, value, audio -> Navigator.openFullScreenAudio(getContext(), audio));
            } else if (PostContentType.PDF.toString().equals(contentTypeId)) {
                view = PDFHelper.getInstance(contextThemeWrapper).getPDFView(content.file_path, content.file_name,
                        content.summary, content.text, content.id, this, value);
            } else if (PostContentType.IMAGE.toString().equals(contentTypeId)) {
                final LayoutInflater inflater = LayoutInflater.from(contextThemeWrapper);
                view = inflater.inflate(R.layout.view_post_details_image, null);
                ImageView channelImage = view.findViewById(R.id.channelImage);
                ProgressBar postImageProgress = (ProgressBar) view.findViewById(R.id.progressBarImage);
                AWSUtils.displayImage(this, channelImage, content.file_path, content.file_name, postImageProgress);
                // The Content tag is what onClick reads to open the image viewer.
                view.setTag(content);
                view.setOnClickListener(this);
            } else if (PostContentType.TEXT.toString().equals(contentTypeId)) {
                view = TextHelper.getInstance(contextThemeWrapper).getTextView(content.text, font);
            } else if (PostContentType.HTML_TEXT.toString().equals(contentTypeId)) {
                // The text is wrapped in the html_cda_format string resource before it is
                // rendered.
                view = TextHelper.getInstance(contextThemeWrapper).getHtmlTextView(getString(R.string.html_cda_format, content.text), font);
            } else if (PostContentType.CTA.toString().equals(contentTypeId)) {
                final LinkTo linkto = content.linkto;
                view = ButtonHelper.getInstance(contextThemeWrapper).getButtonCTAView(value, content.linkto.title,
                        v -> {
                            // External links go to openWebExternalURL. Internal links open in the
                            // in-app web view, unless they carry headers, in which case they also
                            // use openWebExternalURL. Deep links go to NavigationDLHelper.
                            // Anything else is mapped to an action type, and any type other than 1
                            // is processed.
                            if (linkto != null) {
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
                                    int actionType = actionHandler.getActionType(linkto.value);
                                    if (actionType != 1) {
                                        actionHandler.processLinkAction(actionType, linkto.linkToData);
                                    }
                                }
                            }
                        },
                        content.id);
            } else if (PostContentType.QUIZ.toString().equals(contentTypeId)) {
                // A correct answer marks the matching quiz content as 100 percent complete, so the
                // completed count rises. The count text is refreshed after any answer, right or
                // wrong.
                view = QuizHelper.getInstance(contextThemeWrapper).getQuizView(content.content_id, content.text, scrollView, (contentId, answerResponse) -> {
                    if (answerResponse.isCorrect()) {
                        for (TrainingPostDetail.Content quizContent : contents) {
                            if (quizContent.content_id != null && quizContent.content_id.equals(contentId)) {
                                quizContent.percent_complete = 100;
                                break;
                            }
                        }
                    }

                    updateQuizCompletedText();

                });
            } else if (PostContentType.MISSION.toString().equalsIgnoreCase(contentTypeId)) {
                view = generateMissionWidget(contextThemeWrapper, content, null, new MissionWidgetLayoutContract.DeepLinkListener() {
                    @Override
                    public void onDeepLinkRequested(LinkTo linkTo) {
                        navigateToDeepLink(linkTo);
                    }
                });
            }
            // Unknown content types leave view null, so nothing is added for them.
            if (view != null) containerViews.addView(view);
        }
        // check completion status

        setupUiForCompletionChecklist();
    }

    /**
     * Builds a mission widget from the content's server metadata. When the test generator is
     * injected, generated metadata replaces the server metadata. The metadata generator is updated
     * before the view generator uses it.
     */
    private View generateMissionWidget(ContextThemeWrapper ctx, TrainingPostDetail.Content postContent, MissionWidgetLayoutContract.CompletionCallback completionCallback,
                                       MissionWidgetLayoutContract.DeepLinkListener deepLinkListener) {
        final LayoutInflater inflater = LayoutInflater.from(ctx);
        missionWidgetViewGenerator.setInflater(inflater);
        MissionWidgetMetadata metadata = postContent.missionWidgetMetadata;
        if (missionWidgetMetadataGenerator instanceof TestMissionWidgetMetadataGenerator) {
            metadata = missionWidgetMetadataGenerator.generateMetadata(null);
        }
        missionWidgetMetadataGenerator.updateMetadata(metadata);
        // When called from setViews, the content field and postContent are the same object at this
        // point.
        View view = missionWidgetViewGenerator.generateView(getContext(), metadata, content, completionCallback, deepLinkListener)
                .asUiView();
        return view;
    }

    /**
     * Detaches the link listener and the presenter view, then destroys all audio players before
     * the base class runs its own teardown.
     */
    @Override
    public void onDestroy() {
        this.actionHandler.removeActionPerformListener();
        trainingPostDetailPresenter.unbindView(this);
        if (audioHelper != null) audioHelper.destroyAll();
        super.onDestroy();
    }

    /**
     * Posts a recommendPost activity when the post is liked. The ids are filled only when level,
     * tier and post id are all non-empty; otherwise the data is sent with those fields unset.
     */
    private void createActivities() {
        List<String> activityTypes = new ArrayList<>();
        activityTypes.add("recommendPost");

        CreateActivityRequest.Data data = new CreateActivityRequest.Data();
        if (!TextUtils.isEmpty(levelId) && !TextUtils.isEmpty(tierId) && !TextUtils.isEmpty(postId)) {
            data.post_id = postId;
            data.tier_id = tierId;
            data.level_id = levelId;
        }

        this.trainingPostDetailPresenter.createActivities(activityTypes, data);
    }

    @Override
    public void onYoutubeComplete(int playerIndex, String id) {
        onMediaComplete(playerIndex, id);
    }

    @Override
    public void onVideoComplete(int playerIndex, String id) {
        onMediaComplete(playerIndex, id);
    }

    /**
     * Marks the first uncompleted video content whose file_name equals id. YouTube ids and URLs
     * returned from the full-screen player both arrive here. Nothing is sent to the server here;
     * progress is reported when onScrolledToEnd finds all content complete.
     */
    private void onMediaComplete(int videoIndex, String id) {
        for (TrainingPostDetail.Content content : post.contents) {
            if (!content.isCompleted() && content.isVideoContentType() && content.file_name.equals(id)) {
                content.percent_complete = 100;
                break;
            }
        }
    }

    @Override
    public void onFullscreen(boolean isFullscreen) {
        // Leaving full screen locks the screen back to portrait.
        if (!isFullscreen) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    @Override
    public void onOpenedPDF(String contentId) {
        // Opening a PDF only logs its id; it does not change completion.
        if (contentId != null) {
            Timber.d("pdf content id: %s", contentId);
        }
    }

    @Override
    public void onPause() {
        // Plays the reverse of the slide transition set in onCreate.
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
        super.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Stops every audio player whenever this screen is no longer visible.
        AudioHelper.getInstance().stopAllAudio();
    }

    // Private methods
    private void addPreviousComments() {
        // Adds at most the next three comments, starting at nextIndex. With 5 comments and
        // nextIndex 0: count is 3, the see-previous button shows because 5 - 0 > 3, rows 0 to 2
        // are added and nextIndex becomes 3. With 2 comments, count is 2 and the button is hidden.
        int count;
        if (mAllComments.size() - nextIndex > 3) {
            count = 3;
        } else {
            count = mAllComments.size() - nextIndex;
        }

        btnSeePreviousComments.setVisibility(mAllComments.size() - nextIndex > 3 ? View.VISIBLE : View.GONE);
        // The empty message depends on the whole list, not only on the remaining part.
        tvNoComments.setVisibility(mAllComments.size() > 0 ? View.GONE : View.VISIBLE);
        // count is at most the number of remaining comments, so the loop never reads past the end.
        // nextIndex moves by 3 even when fewer rows were added.
        if (count > 0) {
            for (int i = nextIndex; i < nextIndex + count; i++) {
                addCommentViews(mAllComments.get(i));
            }
            nextIndex = nextIndex + 3;
        }
    }

    /**
     * Inflates one comment row, wires profile taps on the avatar, the name and the verified badge,
     * and sets up the right-edge swipe menu. Own comments get edit and delete; other comments get
     * report; admins always get delete and never report. The row is tagged with the comment id,
     * which openReportButton, closeReportButton and deleteCommentSuccess look up.
     */
    private void addCommentViews(TrainingPostDetail.Comment comment) {
        if (comment != null) {
            View view = LayoutInflater.from(this).inflate(R.layout.comment_list_items, null);

            ImageView imageView = (ImageView) view.findViewById(R.id.imageComment);
            imageView.setOnClickListener(v ->
                    Navigator.openUserProfile(TrainingPostDetailActivity.this, DataMapper.getUserDb(comment.user).user_id));
            TextView tvName = (TextView) view.findViewById(R.id.textName);
            // Names use the theme color, or the default blue when none is set.
            tvName.setTextColor(Color.parseColor(TextUtils.isEmpty(value) ?
                    "#4A90E2" : value));
            tvName.setOnClickListener(v ->
                    Navigator.openUserProfile(TrainingPostDetailActivity.this, DataMapper.getUserDb(comment.user).user_id));
            VerifiedUserLayout llVerifiedUserLayout = (VerifiedUserLayout) view.findViewById(R.id.llVerifiedUserLayout);
            llVerifiedUserLayout.initWithLayout(R.layout.layout_verified_user_name_with_badge_comment_list_item);
            llVerifiedUserLayout.setUser(DataMapper.getUserDb(comment.user));
            llVerifiedUserLayout.uiUpdateRequested();
            llVerifiedUserLayout.setOnUserNameClicked(v ->
                    Navigator.openUserProfile(TrainingPostDetailActivity.this, DataMapper.getUserDb(comment.user).user_id));
            TextView tvComm = (TextView) view.findViewById(R.id.textComment);
            TextView tvTime = (TextView) view.findViewById(R.id.textCommentTime);
            ProgressBar imgProgressBar = (ProgressBar) view.findViewById(R.id.progressBarImage);
            SwipeLayout openComment = (SwipeLayout) view.findViewById(R.id.item_comment_swipe);
            LinearLayout layout_comment_opts = (LinearLayout) view.findViewById(R.id.layout_comment_opts);
            ImageButton btn_report_cmt = (ImageButton) view.findViewById(R.id.btn_report_cmt);
            ImageButton btn_edit_cmt = (ImageButton) view.findViewById(R.id.btn_edit_cmt);
            ImageButton btn_delete_cmt = (ImageButton) view.findViewById(R.id.btn_delete_cmt);
            RelativeLayout rlDetail = (RelativeLayout) view.findViewById(R.id.rlDetail);

            openComment.setShowMode(SwipeLayout.ShowMode.PullOut);
            openComment.addDrag(SwipeLayout.DragEdge.Right, layout_comment_opts);
            // Tapping the row body opens its swipe menu rather than navigating anywhere.
            rlDetail.setOnClickListener(v -> openReportButton(comment.id));
            if (comment.user != null) {
                tvName.setText(comment.user.first_name + " " + comment.user.last_name);
                try {
                    // Percent signs not followed by two hex digits become %25, so URLDecoder keeps
                    // them as literal signs instead of throwing. For example, 50% off becomes
                    // 50%25 off and decodes back to 50% off. URLDecoder also turns + into a space.
                    String messageDecoded = URLDecoder.decode(comment.text.replaceAll("%(?![0-9a-fA-F]{2})", "%25"), "UTF-8");
                    tvComm.setText(messageDecoded);
                    // The plain decoded text is set first, so the row still shows readable text if
                    // the mention parsing throws.
                    addSupportForLinksAndMentionables(tvComm, comment);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // The time stays blank when the comment has no timestamp.
                if (!TextUtils.isEmpty(comment.timestamp)) {

                    tvTime.setText(DateUtils.getDisplayTime(TrainingPostDetailActivity.this, comment.timestamp));
                }
                AWSUtils.displayCircularImage(this, imageView, imgProgressBar, comment.user.image_path, comment.user.image_name);
            }
            // Reporting sends the signed-in user's id, the post id and the comment id; the
            // presenter answers through reportFlagCommentSuccess. Cancel closes the open swipe
            // menus.
            btn_report_cmt.setOnClickListener(v -> {
                DialogFactory.createContentFlaggingDialog(getContext(), true, false, new FlagContentListener() {
                    @Override
                    public void onReportButtonListener(DialogInterface alertDialog) {
                        UserDBEntity user = UserDBEntity.get();
                        if (user != null) {
                            trainingPostDetailPresenter.reportActivityPost(user.user_id, postId , comment.id);
                        }
                    }

                    @Override
                    public void onCancelButtonListener(DialogInterface alertDialog) {
                        closeReportButton();
                    }

                    @Override
                    public void onDeleteButtonListener(DialogInterface alertDialog) {

                    }

                    @Override
                    public void onSaveImageToLocal(DialogInterface alertDialog) {

                    }
                }).show();
            });
            btn_edit_cmt.setOnClickListener(v -> {
                // Edit opens only when the post id, the comment id and the text are all present.
                if (!StringUtil.isEmptyString(postId) && !StringUtil.isEmptyString(comment.id)
                        && !StringUtil.isEmptyString(comment.text)) {

                    Navigator.openEditComment(this, postId, comment.id, comment.text, REQUEST_EDIT_COMMENT, "lesson",
                            comment.metadata);
                }
            });
            btn_delete_cmt.setOnClickListener(v -> {
                // This activity is the delete dialog's listener, so the confirmation arrives in
                // onDeleteButtonListener with the comment id.
                DialogFactory.createDeleteContentDialog(this,
                        this, comment.id).show();
            });
            UserDBEntity current_user = UserDBEntity.get();
            if (comment != null && comment.user != null && comment.user.user_id != null && current_user != null
                    && comment.user.user_id.equals(current_user.user_id)) {
                btn_report_cmt.setVisibility(View.GONE);
                btn_delete_cmt.setVisibility(View.VISIBLE);
                btn_edit_cmt.setVisibility(View.VISIBLE);
            } else {
                btn_report_cmt.setVisibility(View.VISIBLE);
                btn_delete_cmt.setVisibility(View.GONE);
                btn_edit_cmt.setVisibility(View.GONE);
            }
            // Admin rights override the owner rule for delete and report; edit still follows the
            // owner rule.
            if (current_user != null && current_user.isAdmin()) {
                btn_delete_cmt.setVisibility(View.VISIBLE);
                btn_report_cmt.setVisibility(View.GONE);
            }
            view.setTag(comment.id);
            layoutCommentsContainer.addView(view);
        }
    }

    /**
     * Closes the swipe menu of every tagged row; rows whose swipe layout cannot be used are
     * skipped without notice.
     */
    private void closeReportButton() {

        if (layoutCommentsContainer != null && layoutCommentsContainer.getChildCount() > 0) {
            for (int i = 0; i < layoutCommentsContainer.getChildCount(); i++) {
                View view = layoutCommentsContainer.getChildAt(i);
                if (view != null) {
                    if (view.getTag() != null) {

                        try {
                            SwipeLayout layout = (SwipeLayout) view.findViewById(R.id.item_comment_swipe);
                            layout.close(true);
                        } catch (Exception e) {
                            //silence
                        }
                    }
                }
            }
        }
    }

    /**
     * Opens only the row tagged with cmtId and leaves the other rows as they are.
     */
    private void openReportButton(String cmtId) {

        if (layoutCommentsContainer != null && layoutCommentsContainer.getChildCount() > 0) {
            for (int i = 0; i < layoutCommentsContainer.getChildCount(); i++) {
                View view = layoutCommentsContainer.getChildAt(i);
                if (view != null) {
                    if (view.getTag() != null && view.getTag().equals(cmtId)) {

                        try {
                            SwipeLayout layout = (SwipeLayout) view.findViewById(R.id.item_comment_swipe);
                            layout.open(true);
                        } catch (Exception e) {
                            //silence
                        }
                    }
                }

            }
        }
    }

    /**
     * Marks every non-interactive content that is not yet complete as 100 percent locally and
     * queues a request for it. The server is told only when isAllContentCompleted is then true;
     * otherwise the local marks stay and the queue is dropped. When everything was already
     * complete, the request goes out with an empty list.
     */
    @Override
    public void onScrolledToEnd() {
        if (post != null
                && post.contents != null
                && post.contents.size() > 0) {
            List<ContentRequest> contentRequests = new ArrayList<>();
            for (TrainingPostDetail.Content cont : post.contents) {
                if (!cont.isCompleted() && !cont.isInteractiveContentType()) {
                    contentRequests.add(new ContentRequest(postId, cont.id, 100));
                    cont.percent_complete = 100;
                }
            }
            if (post.isAllContentCompleted()) {
                setupUiForCompletionChecklist();
                trainingPostDetailPresenter.updateCompletionContent(new PostCompleteContentRequest(contentRequests), post);
            }
        }
    }

    // Private Methods
    private void sortComments() {
        // Orders comments newest first by timestamp. Each timestamp is tried against two patterns
        // in turn: first one with a literal T and a zone name, then one with a space, six fraction
        // digits and a zone offset.
        Collections.sort(mAllComments, new Comparator<TrainingPostDetail.Comment>() {
            public int compare(TrainingPostDetail.Comment o1, TrainingPostDetail.Comment o2) {
                if (o1.timestamp == null && o2.timestamp == null)
                    return 0;
                // A comment with a null timestamp sorts before one that has a timestamp.
                if (o2.timestamp == null)
                    return 1;
                if (o1.timestamp == null)
                    return -1;
                // Both parsers are created for each comparison; a timestamp that matches neither
                // pattern stays null.
                SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss z");
                SimpleDateFormat formatter2 = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss.SSSSSSZ");
                Date d1 = null;
                Date d2 = null;
                try {
                    d1 = formatter.parse(o1.timestamp);
                } catch (ParseException ex) {
                }
                if (d1 == null) {
                    try {
                        d1 = formatter2.parse(o1.timestamp);
                    } catch (ParseException e) {
                    }
                }
                try {
                    d2 = formatter.parse(o2.timestamp);
                } catch (ParseException ex) {
                }
                if (d2 == null) {
                    try {
                        d2 = formatter2.parse(o2.timestamp);
                    } catch (ParseException e) {
                    }
                }
                // Unparseable timestamps sort before parsed ones; the newest comment comes first.
                if (d1 == null && d2 == null)
                    return 0;
                if (d2 == null)
                    return 1;
                if (d1 == null)
                    return -1;
                // The arguments are reversed so later dates come first: d2 at 2000 ms and d1 at
                // 1000 ms gives 1, which places o1 after o2.
                return Long.compare(d2.getTime(), d1.getTime());
            }
        });
    }

    /**
     * Sorts in ascending order of the order field. Collections.sort is stable, so contents with
     * equal order keep the order the server sent.
     */
    private void sortContents() {
        Collections.sort(post.contents, new Comparator<TrainingPostDetail.Content>() {
            public int compare(TrainingPostDetail.Content o1, TrainingPostDetail.Content o2) {
                if (o1.order < o2.order) {
                    return -1;
                } else if (o1.order > o2.order) {
                    return 1;
                } else {
                    return 0;
                }
            }
        });
    }

    /**
     * Entry point for each fetched post. It stores the post, then leaves through
     * onFlaggedContentOrAuthor when the user flagged a post they did not write, or shows the
     * locked dialog when the post is locked, unpublished or hidden. Otherwise setup must run
     * before setViews, because setup's checklist pass sorts the contents that setViews lays out.
     */
    @Override
    public void showContentUI(TrainingPostDetail trainingPost) {
        post = trainingPost;
        if (trainingPost.bad_flagged_by_me && !post.isAuthor()) {
            onFlaggedContentOrAuthor();
            return;
        }

        if (post.access_locked == true || post.is_published == false || post.visibility_show == false) {
            // Content Locked and ask users to wait when it's available soon.
            showContentLocked();
        } else {
            // A null comment container means the views are not bound, so nothing is drawn.
            if (layoutCommentsContainer != null) {
                setup(trainingPost);
                setViews();
            }
        }
    }

    @Override
    public void showErrorMessage() {
        Toast.makeText(this, getString(R.string.message_error_occur), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showRecommendSuccess(boolean liked) {

        // Adjusts the count locally instead of refetching; an unlike never takes it below 0. A
        // like also creates a liked-post activity, and the result of that call is ignored.
        if (post != null && btnLike != null) {
            if (liked) {
                post.like_count++;
                ActivityPostFactory.createLikedTrainingPostActivity(post.level.id,
                        post.tier.title, post.tier.id, post.title, post.id, post.coverAssetId, post.likingAlbumTypeId,
                        (status, albumFullResponse, error) -> {

                        });
            } else {
                if (post.like_count > 0) post.like_count--;
            }
            post.liked = liked;
            updateLikeButtonState(post.liked);
            if (tvLikedNumber != null) {
                // A count of exactly 1 uses the singular format; any other count uses the plural.
                if (post.like_count == 1) {
                    tvLikedNumber.setText(getString(R.string.recognition_wall_activity_card_number_of_like, Long.toString(post.like_count)));
                } else {
                    tvLikedNumber.setText(getString(R.string.recognition_wall_activity_card_number_of_likes, Long.toString(post.like_count)));
                }
            }
        }
    }

    @Override
    public void showRecommendFail() {
        if (getContext() != null) {
            Toast.makeText(getContext(), getContext().getString(R.string.msg_common_error), Toast.LENGTH_SHORT).show();
        }

        // Restores the heart to the last confirmed state after the immediate toggle in like().
        updateLikeButtonState(post.liked);
    }

    @Override
    public void showMessageError(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
        // Redraws the heart from post.liked after an error.
        if (post != null) updateLikeButtonState(post.liked);
    }

    private void updateLikeButtonState(boolean selected) {
        if (btnLike == null) return;

        if (selected) {
            btnLike.setImageResource(R.drawable.icn_big_heart_red);
        } else {
            btnLike.setImageResource(R.drawable.icn_big_heart_empty);
        }
    }

    /**
     * The loaded color tints the like icon and the refresh spinner.
     */
    private void getBrandingColor() {
        WhiteLabelRepository whiteLabelRepository = new WhiteLabelDataRepository(getContext());
        GetBrandingColor whiteLabelColor = new GetBrandingColor(whiteLabelRepository,
                new JobExecutor(), new UIThread());
        whiteLabelColor.execute(new DefaultSubscriber<String>() {
            @Override
            public void onNext(String color) {
                super.onNext(color);
                DrawableCompat.setTint(btnLike.getDrawable(), Color.parseColor(color));
                setBrandingColor(color);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });

        // Tells the presenter whether completing this post should create an activity-feed entry;
        // errors are only printed.
        whiteLabelRepository.trainingPostCompletedAppearsInActivityFeed()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(createActivity -> {
                    trainingPostDetailPresenter.setCreateCompletedActivity(createActivity);
                }, throwable -> {
                    if (throwable != null) {
                        throwable.printStackTrace();
                    }
                });
    }

    /**
     * Applies the branding color to the refresh indicator.
     *
     * @param color: The Color Branding
     */
    private void setBrandingColor(String color) {
        refreshLayout.setColorSchemeColors(Color.parseColor(color));
    }

    @Override
    public void showMessageErrorPaidPost() {
        Toast.makeText(this, R.string.message_error_paid_post, Toast.LENGTH_SHORT).show();
        // Closes the screen and clears the saved lesson position on the user record.
        finish();
        clearTrainingFromUserModel();
    }

    @Override
    public void reportFlagCommentSuccess() {
        // Refetches so that the reported comment drops out through the bad_flagged_by_me filter,
        // then shows a confirmation whose buttons do nothing.
        if (trainingPostDetailPresenter != null) {
            trainingPostDetailPresenter.getTrainingPostDetail(levelId, tierId, postId);
            DialogFactory.createReportContentSuccessDialog(getContext(), new FlagContentListener() {
                @Override
                public void onReportButtonListener(DialogInterface alertDialog) {

                }

                @Override
                public void onCancelButtonListener(DialogInterface alertDialog) {

                }

                @Override
                public void onDeleteButtonListener(DialogInterface alertDialog) {

                }

                @Override
                public void onSaveImageToLocal(DialogInterface alertDialog) {

                }
            }).show();
        }
    }

    @Override
    public void deleteCommentSuccess(String comment_id) {
        Timber.d("Delete comment success");
        // Removes only the row; the comment lists keep the entry until the next fetch rebuilds
        // them.
        View c = layoutCommentsContainer.findViewWithTag(comment_id);
        layoutCommentsContainer.removeView(c);
    }

    @Override
    public void deleteCommentFail() {
        Timber.d("Delete comment fail");

        Toast.makeText(getContext(), getContext().getString(R.string.msg_common_error), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void updateContentSuccess() {
        // Refetches after the completion update so that the checklist and the completed flag come
        // from the server.
        trainingPostDetailPresenter.getTrainingPostDetail(levelId, tierId, postId);
    }

    @Override
    public void onDeleteButtonListener(DialogInterface dialog, String comment_id) {
        // Requires a post id. Confirmation from the delete dialog built in addCommentViews lands
        // here.
        if (trainingPostDetailPresenter != null && !StringUtil.isEmptyString(postId)) {
            trainingPostDetailPresenter.deleteComment(postId, comment_id);
        }
    }

    @Override
    public void onCancelButtonListener(DialogInterface dialog) {
        // Cancelling a dialog closes all open swipe menus.
        closeReportButton();
    }

    @Override
    public void onSaveImageToLocal(DialogInterface alertDialog) {

    }

    /**
     * Renders mentions and links when the comment metadata has an audience dictionary; otherwise
     * it sets the decoded text, and it returns unchanged when decoding fails. Long.parseLong
     * throws on a non-numeric comment id; the try block in addCommentViews catches that, leaving
     * the plain text already set there.
     */
    private void addSupportForLinksAndMentionables(TextView tvView, TrainingPostDetail.Comment comment) {
        String strTextToParse = comment.text;
        ChatNoteMetaData chatNoteMetaData = AltazoProxy.toChatNoteMetaData(comment.metadata, Long.parseLong(comment.id));
        String theSourceString = null;
        try {
            theSourceString = strTextToParse.replaceAll("%(?![0-9a-fA-F]{2})", "%25");
            String messageDecoded = URLDecoder.decode(theSourceString, "UTF-8");
            theSourceString = messageDecoded;
        } catch (Exception e) {
            return;
        }
        if (!TextUtils.isEmpty(theSourceString) && chatNoteMetaData != null && chatNoteMetaData.getAudience_dictionary() != null) {


            // A non-empty highlight result means WidgetHelp has set the text with highlights;
            // otherwise the plain decoded text is used.
            if (WidgetHelp.setTextViewHighlights(tvView,
                    theSourceString, true, true,
                    AtMentionsVerificationContainer.getAtMentionsFor(AltazoProxy.toAudienceItemMap(chatNoteMetaData.getAudience_dictionary())), new TextViewHighlightsClickLinkListener()).size() > 0) {
                tvView.setVisibility(View.VISIBLE);
            } else {
                tvView.setText(theSourceString);
            }
        } else {
            tvView.setText(theSourceString);
        }
    }

    @Override
    public void showPostOpenStatusSuccess() {

    }

    @Override
    public void showPostOpenStatusFail() {

    }
}
