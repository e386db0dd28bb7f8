/*
 * Shows one challenge post and drives every action on it. onStart and onRefresh ask the presenter
 * for the post detail, and the presenter hands it back through showPostDetail. That method stores
 * the post, runs setup (header, author, comment page, round buttons and countdown) and then
 * setPostDataList, which builds one view per content item into addView. Like, delete, report,
 * approve and share actions go to the presenter or ChallengeApi, and their callbacks update the
 * stored post or reload it. The countdown is a runnable that reposts itself each second on a
 * shared handler until onDestroy removes it. Content completion is tracked in each item's
 * percent_complete and sent once the list is scrolled to its end.
 */
package com.belredex.allysian.ui.challenges.post;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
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
import com.belredex.allysian.altazo.ShareHelp;
import com.belredex.allysian.altazo.AltazoManager;
import com.belredex.allysian.altazo.AltazoProxy;
import com.belredex.allysian.ui.base.BasePostActivity;
import com.belredex.allysian.ui.challenges.ChallengeApi;
import com.belredex.allysian.ui.challenges.ChallengeSubmissionContentLayout;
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
import com.belredex.allysian.utils.listener.ChallengeMenuListener;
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
import com.altazo.sdk.api.AltazoApiCall;
import com.altazo.sdk.enums.MediaType;
import com.altazo.sdk.enums.RoundType;
import com.altazo.sdk.responses.GameResponse;
import com.altazo.sdk.responses.PackResponse;

import io.branch.indexing.BranchUniversalObject;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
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
 * Acts as the presenter's view and as the listener for comment deletion, clicks, pull-to-refresh,
 * the challenge overflow menu and double taps on the main tab icon, so most callbacks from other
 * components land on this one instance.
 */
public class ChallengePostDetailsActivity extends BasePostActivity implements ChallengePostDetailPresenter.View,
        ListenerDeleteContent, View.OnClickListener, SwipeRefreshLayout.OnRefreshListener, ChallengeMenuListener, IDoubleTapMainTabIcon {

    /**
     * Intent extra keys read in onCreate. The post id and the challenge id are parsed as numbers
     * on every detail request, so callers must pass numeric strings.
     */
    public static final String EXTRA_POST_ID = "post_id";
    public static final String EXTRA_CHALLENGE_ID = "challenge_id";
    public static final String EXTRA_TITLE = "title";
    public static final String EXTRA_HOME = "home";

    /**
     * Read from EXTRA_HOME; when true, onCreate hides the app bar.
     */
    private boolean home;

    @BindView(R.id.tvTitle) TextView tvTitle;
    @BindView(R.id.tvImageTitle) TextView tvImageTitle;
    @BindView(R.id.imgCover) ImageView imgCover;
    @BindView(R.id.imgAvatar) ImageView imgAvatar;
    @BindView(R.id.tvAuthorName)
    TextView tvAuthorName;
    @BindView(R.id.tvCommentCount) TextView tvCommentCount;
    @BindView(R.id.tvLikeCount) AppCompatTextView tvLikedCount;
    @BindView(R.id.tvSummary) TextView tvSummary;
    @BindView(R.id.tvDate) TextView tvDate;
    @BindView(R.id.imgAuthor) ImageView imgAuthor;
    @BindView(R.id.tvNoComments) TextView tvNoComments;


    /**
     * Bottom-bar counters that refreshBottomBar and showRecommendSuccess fill from the stored
     * post.
     */
    @BindView(R.id.tvCommentNumber) TextView tvCommentNumber;
    @BindView(R.id.tvLikedNumber) TextView tvLikedNumber;
    @BindView(R.id.tvSharedNumber) TextView tvSharedNumber;

    @BindView(R.id.scrollMain) NestedScrollView scrollView;
    @BindView(R.id.layoutImage) FrameLayout layoutImage;
    @BindView(R.id.layoutImageAndAuthorAvatar) FrameLayout layoutImageAndAuthorAvatar;
    @BindView(R.id.app_bar_layout) AppBarLayout appBarLayout;

    @BindView(R.id.btnAddComment) Button btnAddComment;
    @BindView(R.id.btnSeePreviousComments) Button btnSeePreviousComments;

    @BindView(R.id.btnViewAllComments) ImageButton btnViewAllComments;
    @BindView(R.id.btnLike) ImageButton btnLike;
    @BindView(R.id.ivBtnViewAllComments) ImageButton imgComment;
    @BindView(R.id.ivBtnLike) ImageButton imgLike;
    @BindView(R.id.btnShare) ImageButton btnShare;
    @BindView(R.id.ivBtnShare) ImageButton ivSend;
    @BindView(R.id.btnBack) ImageButton btnBack;
    @BindView(R.id.ibOverflow) ImageButton ibOverflow;

    @BindView(R.id.addView)
    LinearLayout addView;

    @BindView(R.id.layoutCommentsContainer)
    LinearLayout layoutCommentsContainer;

    @BindView(R.id.pb_chanel_post_details) ProgressBar progressBar;

    /**
     * Latest post delivered by showPostDetail. It is null until the first load returns, which is
     * why most click handlers check it before use.
     */
    private PostDetail post;
    /**
     * Content item of the most recently tapped image view, set in onClick.
     */
    private PostDetail.Content content;
    @BindView(R.id.llLike) LinearLayout llLike;

    /**
     * Injected in onCreate by the post component; generateMissionWidget uses both generators to
     * build mission widgets.
     */
    @Inject
    IMissionWidgetViewGenerator missionWidgetViewGenerator;

    @Inject
    IMissionWidgetMetadataGenerator missionWidgetMetadataGenerator;

    private ChallengePostDetailPresenter challengePostDetailPresenter;
    /**
     * Guards against repeated taps: a like or unlike request is sent only while its flag is false,
     * and showRecommendSuccess or showRecommendFail clears it when the presenter answers.
     */
    private boolean isLikeProcess;
    private boolean isUnlikeProcess;
    private UserDBEntity user;
    private ProgressDialog progressDialog;
    /**
     * Index into Constants.YOU_TUBE_API_KEY for the next video view. It is reset to 0 at the start
     * of every content build and wraps after 19.
     */
    private int youtubeAPIIndex;
    private String mPostId;
    private String mChannelId;
    private String mChannelTitle;
    /**
     * Views built for the post's content. setup replaces the list and setPostDataList clears it
     * before rebuilding, so it only holds views from the latest build.
     */
    private ArrayList<View> viewList= new ArrayList<>();
    private AudioHelper audioHelper;
    private boolean isCardActivity = false;
    /**
     * Request codes; COMMENT_REQUEST is also what the link action handler reports as its request
     * code, and onActivityResult branches on these values.
     */
    public static final int EDIT_COMMENT_REQUEST = 3;
    @BindView(R.id.swipeRefreshLayout) SwipeRefreshLayout refreshLayout;
    private ScrollPositionObserver scrollPositionObserver;
    public static final int COMMENT_REQUEST = 1;
    private static final int SHARE_REQUEST = 2;
    private BranchUniversalObject branchUniversalObject;
    private LinkActionHandler actionHandler;
    private MediaType coverAttachedMediaType = MediaType.NULL;

    /**
     * Audio path worked out for the most recent MP3 content item in setPostDataList.
     */
    private String mAudioPath;
    @BindView(R.id.llTimerDays)
    LinearLayout llTimerDays;
    @BindView(R.id.llTimerHour)
    LinearLayout llTimerHour;
    @BindView(R.id.llTimerMin)
    LinearLayout llTimerMin;
    @BindView(R.id.llTimerSec)
    LinearLayout llTimerSec;
    /**
     * Countdown row. setup shows it for any listed round type and hides it when the post has no
     * tournament data.
     */
    @BindView(R.id.llTimer)
    LinearLayout llTimer;

    @BindView(R.id.tvDaysCount)
    AppCompatTextView tvDaysCount;
    @BindView(R.id.tvDaysText)
    AppCompatTextView tvDaysText;
    @BindView(R.id.tvHourCount)
    AppCompatTextView tvHourCount;
    @BindView(R.id.tvHourText)
    AppCompatTextView tvHourText;
    @BindView(R.id.tvMinuteCount)
    AppCompatTextView tvMinuteCount;
    @BindView(R.id.tvMinuteText)
    AppCompatTextView tvMinuteText;
    @BindView(R.id.tvSecondCount)
    AppCompatTextView tvSecondCount;
    @BindView(R.id.tvSecondText)
    AppCompatTextView tvSecondText;

    @BindView(R.id.txtLeftBtnTop)
    AppCompatTextView txtLeftBtnTop;
    @BindView(R.id.txtRightBtnTop)
    AppCompatTextView txtRightBtnTop;
    @BindView(R.id.txtLeftBtnBottom)
    AppCompatTextView txtLeftBtnBottom;
    @BindView(R.id.txtRightBtnBottom)
    AppCompatTextView txtRightBtnBottom;
    @BindView(R.id.mainContainer) LinearLayout rootContainer;

    /**
     * Index in mAllComments of the next comment to show. addPreviousComments advances it by 3, and
     * setup resets it to 0 on every load.
     */
    private int nextIndex = 0;
    /**
     * Default hex colour, replaced by the branding colour once getWhiteLabelColor's callback runs.
     * Views built before that callback still use the default value.
     */
    private String whiteLabelColor = "#4a90e2";
    /**
     * Copy of post.comments with the comments flagged by this user removed, sorted newest first;
     * rebuilt on every setup.
     */
    private List<PostDetail.Comment> mAllComments;
    private List<PostDetail.Comment> mAddedComments;

    @BindView(R.id.challengeSubmissionLayout) ChallengeSubmissionContentLayout challengeSubmissionContent;

    // Refreshes the post whenever a comment or a user's content changes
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

    /**
     * Wraps the drawable so the tint applies through DrawableCompat. SRC_IN replaces its colours
     * with the given colour and keeps its alpha, so the icon's shape stays the same.
     */
    private static Drawable getTintedDrawable(Drawable inputDrawable, int color) {
        Drawable wrapDrawable = DrawableCompat.wrap(inputDrawable);
        DrawableCompat.setTint(wrapDrawable, color);
        DrawableCompat.setTintMode(wrapDrawable, PorterDuff.Mode.SRC_IN);
        return wrapDrawable;
    }


    /**
     * Bound to four views given by raw resource ids; a tap on any of them opens the post creation
     * screen.
     */
    @OnClick({2131363290, 2131363146, 2131363242, 2131363192})
    void onClickCommentAdditional() {
        CreatePostActivity.start(this);
    }

    @Override
    public void goToChannels(String channel_Id, String channel_title, String postId) {

    }

    /**
     * Reloads the post detail if one of its comments was written by the given user
     */
    private void checkCommentUserIdAndRefresh(String userId) {
        if (post != null) {
            for (PostDetail.Comment c : post.comments) {
                // Stops at the first match, so a user with several comments still causes only one
                // reload. Every comment is expected to carry a non-null user.
                if (c.user.user_id.equals(userId)) {
                    challengePostDetailPresenter.getChannelPostDetail(Integer.valueOf(mChannelId), Integer.valueOf(mPostId));
                    break;
                }
            }
        }
    }

    /**
     * Reloads the post detail if it contains the comment with the given id
     */
    private void checkCommentIdAndRefresh(String commentId) {
        if (post != null) {
            for (PostDetail.Comment c : post.comments) {
                // One matching comment is enough to reload the whole post detail.
                if (c.id.equals(commentId)) {
                    challengePostDetailPresenter.getChannelPostDetail(Integer.valueOf(mChannelId), Integer.valueOf(mPostId));
                    break;
                }
            }
        }
    }

    @Override
    public void onClickDelete() {
        // Builds a confirm dialog, then replaces the listener of its confirm button so that
        // confirming starts the deletion below.
        Dialog dialog = DialogFactory.createConfirmDialog(this,
                getString(R.string.are_you_sure),
                getString(R.string.are_you_sure_challenge_delete),
                getString(R.string.cancel),
                getString(R.string.delete));
        // overriding subscribe click listener
        dialog.findViewById(R.id.btnSubscribe).setOnClickListener(v -> {
            // Deletion only starts for the post's author and only when tournament data is present;
            // otherwise the tap does nothing here.
            if (post != null && post.isAuthor() && post.tournamentResponse != null) {
                showLoadingDialog(true);
                // Sends the channel id, the post id parsed as a long, and the mission id of the
                // tournament item. On success the screen closes, because the post no longer
                // belongs to the challenge.
                ChallengeApi.performRemoveChallengePostFromChallenge(
                        this,
                        post.channel.id,
                        Long.parseLong(post.id),
                        post.tournamentResponse.getItem().getMissionId(),
                        new ChallengeApi.IOnFinishedDeleteChallengePost() {
                            @Override
                            public void onDeleteError(Exception e) {
                                if (e != null) e.printStackTrace();
                                showLoadingDialog(false);
                                ToastHelp.textError("Failed to delete challenge post.");
                            }

                            @Override
                            public void onDeleteSuccess() {
                                showLoadingDialog(false);
                                ToastHelp.textSuccess();
                                finish();
                            }
                        });
            }
        });
        dialog.show();
    }

    @Override
    public void onClickApprove(boolean feature) {
        // Expects post and tournamentResponse to be non-null; the menu that calls this is only
        // shown when both exist. The feature flag is passed through unchanged and also picks the
        // error text.
        ChallengeApi.performApproveChallenge(
                this,
                Long.parseLong(post.id),
                post.tournamentResponse.getItem().getMissionId(),
                post.tournamentResponse.getItem().getOwner().getAccountId(),
                feature,
                new ChallengeApi.IOnFinishedApproveChallenge() {
                    @Override
                    public void onApproveChallengeSuccess() {
                        ToastHelp.textSuccess();
                        // Reloads the post so the approved or featured state is shown.
                        onRefresh();
                    }

                    @Override
                    public void onApproveChallengeError(Exception e) {
                        if (e != null) e.printStackTrace();
                        if (feature) {
                            ToastHelp.textError("Failed to feature challenge");
                        }
                        else {
                            ToastHelp.textError("Failed to approve challenge");
                        }
                    }
                });
    }

    @Override
    public void onClickReject() {
        // Rejects by post id alone and reloads the post on success.
        ChallengeApi.performRejectChallenge(
                this,
                Long.parseLong(post.id),
                new ChallengeApi.IOnFinishedRejectChallenge() {
                    @Override
                    public void onRejectChallengeSuccess() {
                        ToastHelp.textSuccess();
                        onRefresh();
                    }

                    @Override
                    public void onRejectChallengeError(Exception e) {
                        if (e != null) e.printStackTrace();
                        ToastHelp.textError("Failed to reject challenge");
                    }
                });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        // Injection must run before any injected generator is used, which happens when the content
        // is built.
        SkylabApplication.getAppComponent().getPostComponent().inject(this);
        // The activity must be started with extras; a missing bundle would fail on the first
        // getString.
        Bundle bundle = getIntent().getExtras();
        mPostId = bundle.getString(EXTRA_POST_ID);
        mChannelId = bundle.getString(EXTRA_CHALLENGE_ID);
        mChannelTitle = bundle.getString(EXTRA_TITLE);
        home = bundle.getBoolean(EXTRA_HOME);

        // The layout is set before any bound view is touched, because the next statement already
        // uses appBarLayout.
        setContentView(R.layout.activity_challenge_post_details);

        appBarLayout.setVisibility(home ? View.GONE : View.VISIBLE);

        whiteLabelSettingPresenter().bindView(this);

        ServerAPI serverAPI = Dependencies.getServerAPI();
        TaskDataRepository taskDataRepository = new TaskDataRepository(serverAPI);
        ChannelDataRepository channelDataRepository = new ChannelDataRepository(serverAPI);
        actionHandler = new LinkActionHandlerImpl(this, serverAPI);

        // Receives link actions started from CTA buttons. Every error shows the fixed
        // home_dialog_learn_message string, and results come back under COMMENT_REQUEST.
        actionHandler.addActionPerformListener(new LinkActionHandler.IActionPerformListener() {

            @Override
            public Activity getActionCallActivity() {
                return ChallengePostDetailsActivity.this;
            }

            @Override
            public void showLoadingProgress() {
            }

            public void showErrorMessage(String message) {
                DialogFactory.createDialogError(ChallengePostDetailsActivity.this, getString(R.string.home_dialog_learn_message));
            }

            @Override
            public void dismissLoadingProgress() {
            }

            public int getRequestCode() {
                return COMMENT_REQUEST;
            }
        });

        // Badge keys "share" and "commenting" are handed to the base class.
        List<String> badgeFilterList = new ArrayList<>();
        badgeFilterList.add("share");
        badgeFilterList.add("commenting");
        setBadgeKeys(badgeFilterList);

        // The presenter is bound before onStart, which makes the first detail request.
        challengePostDetailPresenter = new ChallengePostDetailPresenter(taskDataRepository, channelDataRepository);
        challengePostDetailPresenter.bindView(this);
        user = UserDBEntity.get();
        // Gets the scroll view, the header views and this activity. setup later passes
        // post.hide_header to it.
        scrollPositionObserver = new ScrollPositionObserver(this, scrollView, layoutImage, layoutImageAndAuthorAvatar, imgCover, tvImageTitle, this, true);
        scrollView.getViewTreeObserver().addOnScrollChangedListener(scrollPositionObserver);
        // Registration is needed for completedAudioPostCast to receive audio events; onDestroy
        // unregisters.
        EventBus.getDefault().register(this);

        // Starts two separate branding-colour requests: the first stores the colour in
        // whiteLabelColor and the second tints the refresh spinner. Both answer asynchronously on
        // the UI thread.
        getWhiteLabelColor();

        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setColorSchemeResources(R.color.pd_blue);
        getBrandingColor();

        setColorFilterWhiteLabel(btnBack);
        setColorFilterWhiteLabel(btnShare);
        setColorFilterWhiteLabel(btnViewAllComments);

    }

    @Override
    public void onDoubleTappedMainTabIcon() {
        // Scrolls the post back to the top when the main tab icon is double-tapped.
        if (scrollView != null)
            scrollView.scrollTo(0, 0);
    }

    @Override
    public void onRefresh() {
        // Both ids go through Integer.valueOf, so they must be numeric and fit in an int.
        challengePostDetailPresenter.getChannelPostDetail(Integer.valueOf(mChannelId), Integer.valueOf(mPostId));
    }

    @Override
    protected void onStart() {
        super.onStart();
        Timber.d("ChannelPostDetails onstart()");
        // Skips the reload when returning from a fullscreen player (result codes 99 or 100 set the
        // flag), so the rebuilt content does not reset playback.
        if (!returnedFromFullScreen)
            challengePostDetailPresenter.getChannelPostDetail(Long.parseLong(mChannelId), Long.parseLong(mPostId));

        // The flag is cleared so that only the one return from fullscreen skips a reload.
        returnedFromFullScreen = false; //Need to reset flag so it the next back from fullscreen doesnt come into effect
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Passes lifecycle events on to the submission layout; onPause and onDestroy do the same.
        if (challengeSubmissionContent != null) {
            challengeSubmissionContent.onResumed();
        }
    }


    /**
     * Runs GetBrandingColor on a JobExecutor and delivers the result on the UI thread. Errors only
     * reach the base subscriber, so the spinner keeps the pd_blue scheme set in onCreate.
     */
    public void getBrandingColor() {
        WhiteLabelDataRepository dataRepository = new WhiteLabelDataRepository(getContext());
        new GetBrandingColor(dataRepository,
                new JobExecutor(),
                new UIThread())
                .execute(new DefaultSubscriber<String>() {
                    @Override
                    public void onNext(String s) {
                        super.onNext(s);
                        setBrandingColor(s);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    private void setBrandingColor(String color) {
        // Color.parseColor throws on a string that is not a colour, so the repository must return
        // a value such as "#4a90e2".
        refreshLayout.setColorSchemeColors(Color.parseColor(color));
    }

    private String getColorBrandingLink() {

        // Reads the static presenter of WhiteLabelSettingActivity. When it is null, setup skips
        // colouring the round buttons.
        return WhiteLabelSettingActivity.whiteLabelSettingPresenter() != null?
                WhiteLabelSettingActivity.whiteLabelSettingPresenter().colorMain(): null;
    }

    @OnClick(R.id.imgAvatar)
    public void onClickAvatar() {
        // Opens the logged-in user's own profile, not the post author's.
        Navigator.openUserProfile(this, DataMapper.getUser(UserDBEntity.get()).user_id);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
    }


    @OnClick(R.id.imgAuthor)
    public void onClickAuthor() {
        // Only the first author is used.
        if (post.authors != null && post.authors.size() > 0) {
            Navigator.openUserProfile(this, DataMapper.getAuthor(post.authors.get(0)).user_id);
        }
    }

    private void setup(PostDetail post) {
        // The four round buttons are hidden before the null check, so a null post leaves none of
        // the old ones showing.
        txtLeftBtnTop.setVisibility(View.GONE);
        txtRightBtnTop.setVisibility(View.GONE);
        txtLeftBtnBottom.setVisibility(View.GONE);
        txtRightBtnBottom.setVisibility(View.GONE);

        if (post == null) {
            return;
        }
        // The comment views and lists are rebuilt from scratch on each load, so a reload never
        // shows duplicates.
        layoutCommentsContainer.removeAllViews();
        if (mAddedComments != null) {
            mAddedComments.clear();
        }
        viewList=new ArrayList<View>();
        mAllComments = new ArrayList<>();
        mAllComments.addAll(post.comments);
        // Filters the copy in place; post.comments itself keeps the flagged entries.
        hideCommentChannelReportedByMe(mAllComments);
        sortComments();
        audioHelper = AudioHelper.getInstance();

        UserDBEntity userDBEntity = UserDBEntity.get();
        // Any failure while filling the title, cover or avatar is swallowed, so the author, bottom
        // bar and comment setup below still run.
        try {
            tvTitle.setText(post.title);
            tvTitle.setTypeface(Typeface.DEFAULT_BOLD);
            tvTitle.setTextColor(ResourcesCompat.getColor(getResources(), android.R.color.black, getTheme()));
            // The title shows only when hide_title is false and the text is non-empty.
            tvTitle.setVisibility(!post.hide_title && !TextUtils.isEmpty(post.title) ? View.VISIBLE : View.GONE);

            tvImageTitle.setText(post.title);
            tvImageTitle.setVisibility(View.GONE);

            tvSummary.setText(post.summary);
            tvSummary.setVisibility(TextUtils.isEmpty(post.summary) ? View.GONE : View.VISIBLE);

            scrollPositionObserver.setHideHeader(post.hide_header);


            // Glide is started only when the activity is a valid context; loading into a destroyed
            // activity is skipped.
            if (GlideHelp.isValidContextForGlide(this)) {
                Glide.with(this)
                        .load(AWSUtils.getUri(post.image_path, post.image_name))
                        .listener(new GlideListener(progressBar))
                        .apply(new RequestOptions()
                                .placeholder(android.R.color.transparent)
                                .centerCrop()
                                .error(R.color.place_holder_gray))
                        .into(imgCover);
            }


            if (userDBEntity != null) {
                AWSUtils.displayCircularImage(this, imgAvatar,
                        null,
                        userDBEntity.image_path, userDBEntity.image_name_small);
            }
        } catch (Exception ex) {
            //Intentionally blank
        }

        // setUpAuthorLayout and refreshBottomBar read the field this.post, not the parameter;
        // showPostDetail assigns the field before calling setup, so both refer to the same object.
        setUpAuthorLayout();

        refreshBottomBar();

        // Starts the comment page at the newest comment.
        nextIndex = 0;
        addPreviousComments();

        txtLeftBtnTop.setBackgroundResource(com.belredex.allysian.R.drawable.bg_round_corners_follow);
        txtRightBtnTop.setBackgroundResource(com.belredex.allysian.R.drawable.bg_round_corners_follow);
        txtLeftBtnBottom.setBackgroundResource(com.belredex.allysian.R.drawable.bg_round_corners_follow);
        txtRightBtnBottom.setBackgroundResource(com.belredex.allysian.R.drawable.bg_round_corners_follow);

        // The round buttons get the branding text colour and a layered background only when the
        // settings presenter supplies a colour.
        String btnColor = getColorBrandingLink();
        if (!TextUtils.isEmpty(btnColor))
        {
            txtLeftBtnTop.setTextColor(Color.parseColor(btnColor));
            txtLeftBtnTop.setBackground(UIUtils.getLayerListChannel(getContext(),
                    ContextCompat.getColor(getContext(), R.color.payment_folow_color)));

            txtRightBtnTop.setTextColor(Color.parseColor(btnColor));
            txtRightBtnTop.setBackground(UIUtils.getLayerListChannel(getContext(),
                    ContextCompat.getColor(getContext(), R.color.payment_folow_color)));

            txtLeftBtnBottom.setTextColor(Color.parseColor(btnColor));
            txtLeftBtnBottom.setBackground(UIUtils.getLayerListChannel(getContext(),
                    ContextCompat.getColor(getContext(), R.color.payment_folow_color)));

            txtRightBtnBottom.setTextColor(Color.parseColor(btnColor));
            txtRightBtnBottom.setBackground(UIUtils.getLayerListChannel(getContext(),
                    ContextCompat.getColor(getContext(), R.color.payment_folow_color)));

        }


        // Labels follow the round. SUBMISSION gives submit / view submissions, the three voting
        // rounds give vote / leaderboards, and END gives see entries / leaderboards. Every listed
        // case starts the countdown at once.
        if (post.tournamentResponse != null) {
            RoundType currentRoundType = post.tournamentResponse.getCurrentRoundType();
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
            // Timer cells take the configured countdown background, except after END, which uses a
            // fixed colour. parseColor throws if the configured value is not a colour.
            if (whiteLabelSettingPresenter() != null) {
                String color = whiteLabelSettingPresenter().getVotingContestCountdownTimerBkgrdColor();
                if (post.tournamentResponse.getCurrentRoundType().equals(RoundType.END)) {
                    color = "#EBEBF0";
                }
                llTimerDays.setBackgroundColor(Color.parseColor(color));
                llTimerHour.setBackgroundColor(Color.parseColor(color));
                llTimerMin.setBackgroundColor(Color.parseColor(color));
                llTimerSec.setBackgroundColor(Color.parseColor(color));
            }
        } else {
            // Without tournament data there is nothing to count down to or like, so both rows are
            // hidden.
            llLike.setVisibility(View.GONE);
            llTimer.setVisibility(View.GONE);
        }
    }

    // region TIME

    public void postUpdateTimeRunnable(long delay) {
        // Removes any pending tick first, so repeated loads never run two tick chains at once.
        removeUpdateTimeRunnable();
        AppHelp.getHandler().postDelayed(updateTimeRunnable, delay);
    }

    public void removeUpdateTimeRunnable() {
        AppHelp.getHandler().removeCallbacks(updateTimeRunnable);
    }

    /**
     * Updates the display and then schedules itself one second later. The loop only stops when
     * removeUpdateTimeRunnable runs, which onDestroy does.
     */
    private Runnable updateTimeRunnable = () -> {
        updateTime();
        postUpdateTimeRunnable(TimeUnit.SECONDS.toMillis(1));
    };


    /**
     * Picks the target time for the current round and splits the time left into days, hours,
     * minutes and seconds. For example, 93,784,000 ms left is 93,784 s, which gives 1 day, 26−24 =
     * 2 hours, 1563−26·60 = 3 minutes and 93784−1563·60 = 4 seconds, shown as 1 02:03:04.
     */
    public void updateTime() {

        if (post.tournamentResponse == null) {
            // -1 in every field makes setTime show dashes.
            setTime(-1, -1, -1, -1);
            return;
        }

        long endDate = 0;
        RoundType currentRoundType = post.tournamentResponse.getCurrentRoundType();
        switch (currentRoundType) {
            case SUBMISSION:
                // During the submission round the countdown runs to the tournament item's start
                // date.
                endDate = post.tournamentResponse.getItem().getStartDate();
                break;
            case ELIMINATION:
            case SEMIFINAL:
            case FINAL:
            case END:
                // Voting rounds and END look for the end date of the active pack across all games.
                // The inner break only leaves the current game's packs, so scanning goes on
                // through the remaining games.
                long activePackId = post.tournamentResponse.getItem().getActivePackId();
                for (GameResponse game : post.tournamentResponse.getItem().getGames().getItems()) {
                    for (PackResponse pack : game.getPacks().getItems()) {
                        if (pack.getPackId().equals(activePackId)) {
                            endDate = pack.getEndDate();
                            break;
                        }
                    }
                }
                break;
        }

        // An invalid tournament, or an active pack that was not found (endDate still 0), shows
        // dashes.
        if (!post.tournamentResponse.isValid() || endDate == 0) {
            setTime(-1, -1, -1, -1);
            return;
        }

        long currentMillis = System.currentTimeMillis();

        // Once the target time has passed, dashes are shown instead of zero or negative values.
        if (currentMillis >= endDate) {
            setTime(-1, -1, -1, -1);
            return;
        }

        long diff = endDate - currentMillis;
        long longValue = TimeUnit.MILLISECONDS.toSeconds(diff);
        long days = TimeUnit.SECONDS.toDays(longValue);
        long hours = TimeUnit.SECONDS.toHours(longValue) - (days * 24);
        long minutes = TimeUnit.SECONDS.toMinutes(longValue) - (TimeUnit.SECONDS.toHours(longValue) * 60);
        long seconds = longValue - (TimeUnit.SECONDS.toMinutes(longValue) * 60);

        setTime(days, hours, minutes, seconds);

    }

    /**
     * A negative value shows "-". Days are not padded, while the other fields are zero-padded to
     * two digits, so 1, 2, 3, 4 shows as "1", "02", "03", "04".
     */
    private void setTime(long days, long hours, long minute, long second) {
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
        if (minute < 0) {
            tvMinuteCount.setText("-");
        } else {
            tvMinuteCount.setText(String.format("%02d", minute));
        }
        if (second < 0) {
            tvSecondCount.setText("-");
        } else {
            tvSecondCount.setText(String.format("%02d", second));
        }
    }
    // endregion

    private List<PostDetail.Comment> hideCommentChannelReportedByMe(List<PostDetail.Comment> commentList) {

        // Removes in place and steps i back after each removal so the element that moved into slot
        // i is checked too. For [A flagged, B flagged, C], A is removed at i=0, i goes back to 0,
        // B is removed, and only C remains.
        for (int i = 0; i < commentList.size(); i++) {
            if (commentList.get(i).bad_flagged_by_me == true) {
                commentList.remove(i);
                i--;
            }
        }
        return commentList;
    }


    /**
     * Bound by a raw resource id. It opens the comment screen with "-1" as the channel id and
     * records a usage event.
     */
    @OnClick(2131362097)
    public void addComment() {
        if (post != null) {
            AltazoManager.getInstance().sendAnalytics("Usage", "Post", "Commented");
            Navigator.openChannelComment(this, "-1", post.id, true);
        }
    }

    @OnClick({R.id.btnLike, R.id.ivBtnLike})
    public void like() {
        // Toggles by the stored liked state. Each direction has its own in-flight flag, so a
        // second tap is ignored until the presenter replies.
        if (post.liked == true) {
            if (isUnlikeProcess == false) {
                isUnlikeProcess = true;
                challengePostDetailPresenter.postRecommend(post, false);
                AltazoManager.getInstance().sendAnalytics("Usage", "Post", "Unliked");
            }

        } else {
            if (isLikeProcess == false) {
                isLikeProcess = true;
                // A recommendPost activity is recorded only when liking, not when unliking.
                createActivities();
                challengePostDetailPresenter.postRecommend(post, true);
                AltazoManager.getInstance().sendAnalytics("Usage", "Post", "Liked");
            }
        }
    }

    @OnClick({R.id.btnViewAllComments, R.id.ivBtnViewAllComments})
    public void onClickViewAllComments() {
        // The scroll is posted so it runs after the pending layout pass and reaches the real
        // bottom, where the comments are.
        scrollView.post(new Runnable() {
            @Override
            public void run() {
                scrollView.fullScroll(View.FOCUS_DOWN);
            }
        });
    }


    /**
     * A liked post turns both hearts red. The empty state tints both hearts with the branding
     * colour, which arrives asynchronously, so the hearts briefly keep their default colour.
     */
    private void updateLikeButtonState(boolean isLiked) {
        if (isLiked) {
            imgLike.setImageResource(R.drawable.icn_big_heart_red);
            btnLike.setImageResource(R.drawable.icn_big_heart_red);
        } else {
            // When both buttons exist, the branding-colour request is started twice, once per
            // button.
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

    /**
     * Asks for the branding colour again and tints the current drawables of both like buttons;
     * both must still be bound when the answer arrives.
     */
    private void setLikeEmptyWithBrandingColor() {
        WhiteLabelDataRepository dataRepository = new WhiteLabelDataRepository(getContext());
        new GetBrandingColor(dataRepository,
                new JobExecutor(),
                new UIThread())
                .execute(new DefaultSubscriber<String>() {
                    @Override
                    public void onNext(String s) {
                        super.onNext(s);
                        DrawableCompat.setTint(imgLike.getDrawable(), Color.parseColor(s));
                        DrawableCompat.setTint(btnLike.getDrawable(), Color.parseColor(s));
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * Stores the branding colour for audio, PDF, CTA, comment-name and author views built after it
     * arrives.
     */
    private void getWhiteLabelColor() {
        WhiteLabelDataRepository dataRepository = new WhiteLabelDataRepository(getContext());
        new GetBrandingColor(dataRepository,
                new JobExecutor(),
                new UIThread())
                .execute(new DefaultSubscriber<String>() {
                    @Override
                    public void onNext(String s) {
                        super.onNext(s);
                        whiteLabelColor = s;
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }


    @OnClick(R.id.btnBack)
    public void back() {
        // The post reference stored in the user record is cleared before the screen closes.
        clearPostFromUserModel();
        finish();
    }

    @Override
    public void onBackPressed() {
        // Lets the base class handle back first, then clears the stored post and closes.
        super.onBackPressed();
        clearPostFromUserModel();
        finish();
    }

    @OnClick({R.id.btnShare, R.id.ivBtnShare})
    public void share() {
        // Hides the keyboard before the share sheet opens.
        AltazoManager.getInstance().sendAnalytics("Usage", "Post", "Shared");
        UIUtils.hideSoftKeyboard(this);
        callMoreShareOptions(post);
    }

    private void callMoreShareOptions(PostDetail post) {
        // Only tournament posts are shared. The progress bar is shown and hidden around the call,
        // and the returned callback manager is kept in the inherited field.
        if (post != null && post.tournamentResponse != null) {
            if (progressBar != null) progressBar.setVisibility(View.VISIBLE);
            this.callbackManager = ShareHelp.shareChallengePost(this, getSupportFragmentManager(), post);
            if (progressBar != null) progressBar.setVisibility(View.GONE);
        }
    }

    /**
     * Bound by a raw resource id. It opens the full comment list with the flag set to true, while
     * seePreviousComments passes false.
     */
    @OnClick(2131363731)
    public void viewAllComments() {
        if (post != null) {
            Navigator.openChannelComment(this, mChannelId, mPostId, true);
        }
    }

    @OnClick(R.id.btnSeePreviousComments)
    public void seePreviousComments() {
        Navigator.openChannelComment(this, mChannelId, mPostId, false);
    }

    @OnClick(R.id.layoutImage)
    public void viewImage() {
        // Prefers the large image name when present. Without a loaded post the viewer opens with
        // no photo extras.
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

    /**
     * Bound by a raw resource id. It clears the stored post and opens the tournaments detail first
     * only when isCardActivity is set.
     */
    @OnClick(2131364800)
    public void backToChannel() {
        clearPostFromUserModel();
        if (isCardActivity) {
            Navigator.openTournamentsDetail(this, mChannelId);
        }
        finish();
    }

    @Override
    public void onScrolledToEnd() {
        // contentList is only set once setPostDataList has run, so nothing happens before the
        // first build.
        if (contentList == null || contentList.isEmpty() || post == null || post.contents == null) {
            return;
        }

        if (post.contents != null && post.contents.size() > 0) {
            List<ContentRequest> requests = new ArrayList<>();
            for (PostDetail.Content item : post.contents) {
                // Every incomplete, non-interactive item is marked 100 locally and queued.
                // Interactive items must be completed elsewhere, such as by the quiz callback.
                if (!item.isCompleted() && !item.isInteractiveContentType()) {
                    ContentRequest request = new ContentRequest(post.id, item.id, 100);
                    item.percent_complete = 100;
                    requests.add(request);
                }
            }

            // The queued requests are sent only when the post reports all its content complete;
            // otherwise they are dropped, but the local 100 values stay.
            if (post.isAllContentCompleted()) {
                challengePostDetailPresenter.updateCompletionContent(new PostCompleteContentRequest(requests), post);
            }
        }
    }

    // Opens image contents in the full screen image viewer
    @Override
    public void onClick(View view) {
        // Only views tagged with a Content item respond, which means the image views built in
        // setPostDataList; tagged non-image content is ignored.
        if (view.getTag() instanceof PostDetail.Content) {
            content = (PostDetail.Content) view.getTag();
            if (content.isImageContentType()) {
                Intent intent = new Intent(this, ImageViewerActivity.class);
                intent.putExtra("ImageViewerActivity.PHOTO_PATH", content.file_path);
                String fileName = content.file_name;
                if (!StringUtil.isEmptyString(content.file_name_large)) {
                    fileName = content.file_name_large;
                }

                intent.putExtra("ImageViewerActivity.PHOTO_NAME", fileName);
                startActivity(intent);
            }
        }
    }

    private void createActivities() {

        // The ids are copied only when both are non-empty; otherwise the request carries empty
        // data.
        String activityType = "recommendPost";
        List<String> activity_types = Collections.singletonList(activityType);
        CreateActivityRequest.Data data = new CreateActivityRequest.Data();

        if (!TextUtils.isEmpty(mChannelId) && !TextUtils.isEmpty(mPostId)) {
            data.channelId = mChannelId;
            data.post_id = mPostId;
        }

        challengePostDetailPresenter.createActivity(activity_types, data);
    }

    /**
     * The same list object as post.contents, so the sort in setPostDataList also reorders
     * post.contents.
     */
    private List<PostDetail.Content> contentList;


    /**
     * Appends one view per content item to addView in ascending order of each item's order field.
     * Unrecognised content types are skipped without a view.
     */
    private void setPostDataList() {
        // Sort content in assending order, based on order
        youtubeAPIIndex = 0;
        contentList = post.contents;
        if (contentList == null || contentList.isEmpty()) return;

        try {
            // A failure while clearing old views is logged and the build goes on.
            viewList.clear();
            addView.removeAllViewsInLayout();
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        // The sort works in place and is stable, so items with the same order keep their server
        // order. Integer.compare avoids the overflow a subtraction could cause.
        Collections.sort(contentList, (content, t1) ->
                Integer.compare(content.order, t1.order));

        // createFromAsset throws if the font asset is missing, which would stop the whole content
        // build.
        Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/Lato-Light.ttf");
        ContextThemeWrapper ctw = new ContextThemeWrapper(this, R.style.AppTheme);
        int size = contentList.size();
        if (size <= 0) return;

        for (int i = 0; i < size; i++) {
            PostDetail.Content c = contentList.get(i);
            String contentType = c.content_type_id;

            // Types are matched by exact, case-sensitive string equality with the enum name; only
            // MISSION below ignores case.
            if (PostContentType.IMAGE.toString().equals(contentType)) {
                View postDetailsImageView = LayoutInflater.from(ctw).inflate(R.layout.view_post_details_image, null);
                ImageView channelImage = postDetailsImageView.findViewById(R.id.channelImage);
                ProgressBar progressBarImage = postDetailsImageView.findViewById(R.id.progressBarImage);
                AWSUtils.displayImage(this, channelImage, c.file_path, c.file_name, progressBarImage);
                // The tag and click listener route taps to onClick, which opens the full-screen
                // image viewer.
                postDetailsImageView.setTag(c);
                postDetailsImageView.setOnClickListener(this);
                viewList.add(postDetailsImageView);
                addView.addView(postDetailsImageView);
            } else if (PostContentType.TEXT.toString().equals(contentType)) {
                TextHelper textHelper = TextHelper.getInstance(ctw);
                View textView = textHelper.getTextView(c.text, typeface);
                viewList.add(textView);
                addView.addView(textView);
            } else if (PostContentType.MP3.toString().equals(contentType)) {
                try {
                    // A full http URL in file_name, or an empty file_path, means file_name is used
                    // alone. Otherwise path and name are joined with no separator, so "a/" and
                    // "b.mp3" give "a/b.mp3", and file_path must end with its own separator.
                    if (TextUtils.isEmpty(c.file_path) || (!TextUtils.isEmpty(c.file_name) && c.file_name.startsWith("http"))) {
                        mAudioPath = c.file_name;
                    } else {
                        mAudioPath = c.file_path + c.file_name;
                    }
                    if (TextUtils.isEmpty(c.file_path) || (!TextUtils.isEmpty(c.file_name) && c.file_name.startsWith("http"))) {

                        AudioModel audioBean = new AudioModel();
                        audioBean.audioPath = c.file_name;
                        audioBean.titlePost = c.text;
                        audioBean.subtitlePost = c.summary;
                        audioBean.imgPath = post.image_path;
                        audioBean.imgName = post.image_name;
                        audioBean.hyperLinkTitle = post.title;

                        audioBean.postId = mPostId;
                        audioBean.contentId = c.id;
                        audioBean.completed = c.isCompleted();
                        // Position i in the sorted list is the audio index, and a tap on the
                        // player opens full-screen audio with the same model.
                        View audioView = audioHelper.addAudio(i, ctw, audioBean, whiteLabelColor, audioModel -> Navigator.openFullScreenAudio(getContext(), audioModel));

                        addView.addView(audioView);
                        viewList.add(audioView);

                    } else {

                        AudioModel audioBean = new AudioModel();
                        audioBean.audioPath = c.file_path + c.file_name;
                        audioBean.titlePost = c.text;
                        audioBean.subtitlePost = c.summary;
                        audioBean.imgPath = post.image_path;
                        audioBean.imgName = post.image_name;
                        audioBean.hyperLinkTitle = post.title;
                        audioBean.postId = mPostId;
                        audioBean.contentId = c.id;
                        audioBean.completed = c.isCompleted();
                        View audioMp3View = audioHelper.addAudio(i, ctw, audioBean, whiteLabelColor, audioModel -> Navigator.openFullScreenAudio(getContext(), audioModel));

                        addView.addView(audioMp3View);
                        viewList.add(audioMp3View);
                    }

                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            } else if (PostContentType.VIDEO.toString().equals(contentType)) {

                // Indexes 0 to 19 are used in turn, so the key array must hold at least 20
                // entries; the 21st video reuses index 0.
                if (youtubeAPIIndex > 19) {
                    youtubeAPIIndex = 0 ;
                }
                View youtubeView = YoutubeHelper.getInstance(ctw).getYoutubeView(c.file_name, getLifecycle(), Constants.YOU_TUBE_API_KEY[youtubeAPIIndex],  this);
                youtubeAPIIndex++;
                viewList.add(youtubeView);
                addView.addView(youtubeView);

            } else if (PostContentType.VIMEO.toString().equals(contentType)) {
                // VIMEO and S3VIDEO content are built the same way from file name and path, with
                // this activity receiving completion callbacks.
                View view = VideoHelper.getInstance(ctw).getVideoView(c.file_name, c.file_path, scrollView, this);
                viewList.add(view);
                addView.addView(view);
            } else if (PostContentType.S3VIDEO.toString().equals(contentType)) {

                View view = VideoHelper.getInstance(ctw).getVideoView(c.file_name, c.file_path, scrollView, this);
                viewList.add(view);
                addView.addView(view);

            } else if (PostContentType.PDF.toString().equals(contentType)) {

                PDFHelper pdfHelper = PDFHelper.getInstance(ctw);
                View view = pdfHelper.getPDFView(c.file_path, c.file_name, c.summary, c.text, null, null, whiteLabelColor);
                viewList.add(view);
                addView.addView(view);

            } else if (PostContentType.HTML_TEXT.toString().equals(contentType)) {

                TextView docTextView = new TextView(ctw);
                docTextView.setLinksClickable(true);
                docTextView.setMovementMethod(LinkMovementMethod.getInstance());

                HtmlTagHelper tagHandlerUlOl = new HtmlTagHelper();
                String textTag = c.text;
                // List tags are rewritten before parsing so the same helper, passed as tag
                // handler, can render them.
                textTag = tagHandlerUlOl.overrideTags(textTag);

                // The cast assumes fromHtml returns a Spannable; any other CharSequence would
                // throw a ClassCastException.
                Spannable sequence = (Spannable) TextHelp.fromHtml(textTag, null, tagHandlerUlOl);

                sequence = replaceQuoteSpans(sequence, textTag);
                docTextView.setText(sequence);
                docTextView.setTextColor(Color.parseColor("#333333"));

                LinearLayout.LayoutParams llp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                // These margins are raw pixels, not density-scaled.
                llp.setMargins(30, 10, 30, 10); // llp.setMargins(left, top, right, bottom);
                llp.gravity = Gravity.LEFT;
                docTextView.setLayoutParams(llp);

                viewList.add(docTextView);
                addView.addView(docTextView);
            } else if (PostContentType.CTA.toString().equals(contentType)) {

                ButtonHelper buttonHelper = ButtonHelper.getInstance(ctw);
                // The button is tagged with the content id so CTAListener can find its link. Each
                // CTA item must carry a non-null linkto.
                View cta = buttonHelper.getButtonCTAView(whiteLabelColor, c.linkto.title, CTAListener, c.id);
                viewList.add(cta);
                addView.addView(cta);

            } else if (PostContentType.QUIZ.toString().equals(contentType)) {

                QuizHelper quizHelper = QuizHelper.getInstance(ctw);
                // A correct answer marks the item whose content_id matches as complete; wrong
                // answers change nothing.
                View quizView = quizHelper.getQuizView(c.content_id, c.text, scrollView, (contentId, answerResponse) -> {
                    if (answerResponse.isCorrect()) {
                        for (PostDetail.Content content : contentList) {
                            if (content.content_id != null && content.content_id.equals(contentId)) {
                                content.percent_complete = 100;
                                break;
                            }
                        }
                    }
                });
                viewList.add(quizView);
                addView.addView(quizView);

            } else if (PostContentType.MISSION.toString().equalsIgnoreCase(contentType)) {

                // Mission widgets get no completion callback; only deep-link requests are handled.
                generateMissionWidget(ctw, c, null, new MissionWidgetLayoutContract.DeepLinkListener() {
                    @Override
                    public void onDeepLinkRequested(LinkTo linkTo) {
                        navigateToDeepLink(linkTo);
                    }
                });
            }
        }
    }

    private void generateMissionWidget(ContextThemeWrapper ctw, PostDetail.Content c,
                                       MissionWidgetLayoutContract.CompletionCallback completionCallback,
                                       MissionWidgetLayoutContract.DeepLinkListener deepLinkListener) {
        // The view generator is given an inflater built on the themed context before it creates
        // the widget.
        LayoutInflater inflater = LayoutInflater.from(ctw);
        missionWidgetViewGenerator.setInflater(inflater);
        MissionWidgetMetadata md = c.missionWidgetMetadata;

        // For testing, the test generator supplies the metadata instead of the content
        if (missionWidgetMetadataGenerator instanceof TestMissionWidgetMetadataGenerator) {
            md = missionWidgetMetadataGenerator.generateMetadata(null);
        }
        // Metadata, either from the content or from the test generator, goes through
        // updateMetadata before the view is built.
        missionWidgetMetadataGenerator.updateMetadata(md);

        MissionWidgetLayoutContract.View missionWidgetView = missionWidgetViewGenerator.generateView(getContext(), md, c, completionCallback, deepLinkListener);
        View uiMissionWidgetView = missionWidgetView.asUiView();
        viewList.add(uiMissionWidgetView);
        addView.addView(uiMissionWidgetView);
    }

    /**
     * Replaces each platform QuoteSpan with a CustomQuoteSpan over the same range and with the
     * same flags. The quote bitmap is decoded again for every span.
     */
    private Spannable replaceQuoteSpans(Spannable spannable, String text) {
        QuoteSpan[] quoteSpans = spannable.getSpans(0, text.length(), QuoteSpan.class);

        for (QuoteSpan quoteSpan : quoteSpans) {
            int start = spannable.getSpanStart(quoteSpan);
            int end = spannable.getSpanEnd(quoteSpan);
            int flags = spannable.getSpanFlags(quoteSpan);
            spannable.removeSpan(quoteSpan);
            CustomQuoteSpan customBackgroundColorSpan =
                    new CustomQuoteSpan(
                            Color.TRANSPARENT,
                            Color.GRAY,
                            25,
                            10,
                            BitmapFactory.decodeResource(getResources(), R.drawable.quotes));
            spannable.setSpan(customBackgroundColorSpan, start, end, flags);
        }

        return spannable;
    }


    /**
     * Finds the content item whose id equals the tapped button's tag and follows its link.
     * External links come first, then internal links, then deep links, and otherwise a link action
     * from the handler. The first item that matches returns.
     */
    private View.OnClickListener CTAListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {

            AppCompatButton button = (AppCompatButton) view;
            String buttonText = button.getText().toString();
            for (int i = 0; i < contentList.size(); i++) {
                if (contentList.get(i).linkto != null && contentList.get(i).id.equals(button.getTag())) {
                    LinkTo linkTo = contentList.get(i).linkto;
                    if (linkTo != null) {
                        if (linkTo.isExternalLink()) {
                            if (linkTo.linkto_headers() == null) {
                                Navigator.openWebExternalURL(getContext(), linkTo.url());
                            } else
                                Navigator.openWebExternalURL(getContext(), linkTo.url(), linkTo.linkto_headers());
                            return;
                        } else if (linkTo.isInternalLink()) {
                            if (linkTo.linkto_headers() == null) {
                                Navigator.openSkyLabWebView(getContext(), linkTo.url());
                            } else {
                                // An internal link with headers also goes to the external URL
                                // opener, since that is the only call here that takes headers.
                                Navigator.openWebExternalURL(getContext(), linkTo.url(), linkTo.linkto_headers());
                            }
                            return;
                        } else if (linkTo.isDeepLink()) {
                            NavigationDLHelper.parseDLData(getContext(), linkTo.value, null);
                            return;
                        } else {
                            int linkActionCode = actionHandler.getActionType(linkTo.value);
                            // Action code 1 is returned without doing anything; any other code is
                            // processed with the link's data.
                            if (linkActionCode != 1) {
                                actionHandler.processLinkAction(linkActionCode, linkTo.linkToData);
                            }
                            return;
                        }
                    }
                }
            }
        }
    };

    @Override
    protected void onStop() {
        super.onStop();
        // Stops all audio whenever the screen is no longer visible.
        AudioHelper.getInstance().stopAllAudio();
    }


    @Override
    public void onDestroy() {
        // The presenter is unbound and the tick loop removed before teardown, so late network
        // answers and handler ticks no longer reach the destroyed views.
        actionHandler.removeActionPerformListener();
        challengePostDetailPresenter.unbindView(this);
        removeUpdateTimeRunnable();
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (audioHelper != null) {
            audioHelper.destroyAll();
        }
        if (challengeSubmissionContent != null) {
            challengeSubmissionContent.onDestroyed();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void completedAudioPostCast(EventAudioPlayerUpdateButton audioPlayerUpdateEvent) {

        AudioModel audioModel = audioPlayerUpdateEvent.getAudioModel();
        // Audio already completed is skipped; otherwise the matching content is marked 100 so
        // onScrolledToEnd can count it. post must be loaded when the event arrives.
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
    public void onYoutubeComplete(int index, String videoId) {
        onMediaComplete(index, videoId);
    }

    @Override
    public void onVideoComplete(int index, String videoId) {
        onMediaComplete(index, videoId);
    }

    private void onMediaComplete(int index, String videoId) {
        // Marks the first incomplete video item whose file name equals the reported id as
        // complete. The index argument is not used in the match.
        for (PostDetail.Content content : post.contents) {
            if (!content.isCompleted() && content.isVideoContentType() && content.file_name.equals(videoId)) {
                content.percent_complete = 100;
                break;
            }
        }
    }

    @Override
    public void onFullscreen(boolean isFullscreen) {
        // Leaving fullscreen locks the screen back to portrait.
        if (!isFullscreen) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    @Override
    public void onPause() {
        // The reverse slide is set before super.onPause, so leaving animates the opposite way to
        // entering.
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
        super.onPause();
        hideProgressBar();
        if (challengeSubmissionContent != null) {
            challengeSubmissionContent.onPaused();
        }
    }

    private void refreshBottomBar() {

        if (post != null) {
            // imgLike being null is treated as not liked.
            updateLikeButtonState(post.liked && imgLike != null);

            // The singular string is used only for exactly 1; zero and larger counts use the
            // plural string.
            if (post.like_count == 1) {
                tvLikedNumber.setText(getString(R.string.recognition_wall_activity_card_number_of_like, Long.toString(post.like_count)));
                tvLikedCount.setText(getString(R.string.recognition_wall_activity_card_number_of_like, Long.toString(post.like_count)));

            } else {
                tvLikedNumber.setText(getString(R.string.recognition_wall_activity_card_number_of_likes, Long.toString(post.like_count)));
                tvLikedCount.setText(getString(R.string.recognition_wall_activity_card_number_of_likes, Long.toString(post.like_count)));

            }

            int commentResultNumber = post.comment_count;
            tvCommentNumber.setText(String.valueOf(commentResultNumber));

            tvSharedNumber.setText(Long.toString(post.shares_count));
        }
    }

    private void setUpAuthorLayout() {
        // The author row shows only when the ENVIRONMENT preference IS_SHOW_AUTHOR is true (false
        // by default) and the post has an author. The date shows in either case.
        boolean isShowAuthor = getSharedPreferences("ENVIRONMENT", 0).getBoolean("IS_SHOW_AUTHOR", false);
        // post.authors must not be null, because size() is called on it directly.
        if (post.authors.size() > 0 && isShowAuthor) {
            imgAuthor.setVisibility(View.VISIBLE);
            tvDate.setVisibility(View.VISIBLE);
            tvAuthorName.setVisibility(View.VISIBLE);

            PostDetail.Author author = post.authors.get(0);
            if (mChannelTitle != null) {
                // Builds HTML: first name, last name, the author-of text, then the channel title
                // in a font tag with whiteLabelColor. Missing name parts are left out rather than
                // printed as "null".
                String text = (author.first_name != null ? author.first_name + " " : "") + (author.last_name != null ? author.last_name + " " : "") +
                        getString(R.string.channel_post_detail_author_of_tier) + " <font color=\"" + whiteLabelColor + "\">" + mChannelTitle + "</font> ";
                tvAuthorName.setText(TextHelp.fromHtml(text));
            } else {
                String text = (author.first_name != null ? author.first_name + " " : "") + (author.last_name != null ? author.last_name : "");
                tvAuthorName.setText(text);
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
     * Adds the next page of at most 3 comments from mAllComments. With 7 comments and nextIndex 0,
     * comments 0–2 are added, the see-previous button shows because 7 > 3, and nextIndex becomes
     * 3.
     */
    private void addPreviousComments() {
        if (mAddedComments == null) {
            mAddedComments = new ArrayList<>();
        }
        // Caps the page at 3; with 2 left, only 2 are added.
        int commentsToAddSize = mAllComments.size() - nextIndex > 3 ? 3 : mAllComments.size() - nextIndex;


        btnSeePreviousComments.setVisibility(mAllComments.size() - nextIndex > 3 ? View.VISIBLE : View.GONE);
        // The "no comments" label depends on the whole filtered list, not on the current page.
        tvNoComments.setVisibility(mAllComments.size() > 0 ? View.GONE : View.VISIBLE);
        if (commentsToAddSize > 0) {
            for (int i = nextIndex; i < nextIndex + commentsToAddSize; i++) {
                addCommentViews(mAllComments.get(i));
            }
            // Moves on by a full page even when fewer than 3 were added; only a later call would
            // notice.
            nextIndex = nextIndex + 3;
        }
    }

    private void addCommentViews(final PostDetail.Comment comment) {
        if (comment == null) return;

        // Each row is inflated with the app theme so it matches the rest of the screen.
        Context context = new ContextThemeWrapper(this, R.style.AppTheme);

        View commentView = LayoutInflater.from(context).inflate(R.layout.comment_list_items, null);

        ImageView imageComment = commentView.findViewById(R.id.imageComment);
        // The avatar, the verified-name layout and the name text all open the commenter's profile.
        imageComment.setOnClickListener(v -> Navigator.openUserProfile(this, DataMapper.getUserDb(comment.user).user_id));

        // Make user name be clickable
        VerifiedUserLayout verifiedUserLayout = commentView.findViewById(R.id.llVerifiedUserLayout);
        verifiedUserLayout.initWithLayout(R.layout.layout_verified_user_name_with_badge_comment_list_item);
        verifiedUserLayout.setUser(DataMapper.getUserDb(comment.user));
        verifiedUserLayout.uiUpdateRequested();
        verifiedUserLayout.setOnUserNameClicked(v -> Navigator.openUserProfile(this, DataMapper.getUserDb(comment.user).user_id));

        TextView textName = commentView.findViewById(R.id.textName);
        textName.setOnClickListener(v -> Navigator.openUserProfile(this, DataMapper.getUserDb(comment.user).user_id));

        TextView textComment = commentView.findViewById(R.id.textComment);

        TextView textCommentTime = commentView.findViewById(R.id.textCommentTime);
        ProgressBar progressBar = commentView.findViewById(R.id.progressBarImage);

        SwipeLayout swipeComment = commentView.findViewById(R.id.item_comment_swipe);

        LinearLayout layout_comment_opts = commentView.findViewById(R.id.layout_comment_opts);
        ImageButton btnReportCmt = commentView.findViewById(R.id.btn_report_cmt);
        ImageButton btnEditCmt = commentView.findViewById(R.id.btn_edit_cmt);
        ImageButton btnDeleteCmt = commentView.findViewById(R.id.btn_delete_cmt);
        RelativeLayout rlDetail = commentView.findViewById(R.id.rlDetail);

        swipeComment.setShowMode(SwipeLayout.ShowMode.PullOut);
        // Dragging a row to the right-edge direction pulls the options panel out.
        swipeComment.addDrag(SwipeLayout.DragEdge.Right, layout_comment_opts);

        // Tapping the row body opens the swipe of the row whose tag equals this comment's id.
        rlDetail.setOnClickListener(v -> openReportButton(comment.id));

        btnReportCmt.setOnClickListener(view -> {
            FlagContentListener flagContentListener = new FlagContentListener() {
                @Override
                public void onReportButtonListener(DialogInterface dialogInterface) {
                    // The report callback reads the current user again, while the admin flag for
                    // the dialog comes from the user field loaded in onCreate.
                    UserDBEntity user = UserDBEntity.get();
                    if (user == null) return;
                    challengePostDetailPresenter.reportActivityPost(user.user_id, mPostId, comment.id);
                }

                @Override
                public void onSaveImageToLocal(DialogInterface dialogInterface) {

                }

                @Override
                public void onDeleteButtonListener(DialogInterface dialogInterface) {
                    challengePostDetailPresenter.deleteComment(mPostId, comment.id);
                }

                @Override
                public void onCancelButtonListener(DialogInterface dialogInterface) {
                    closeReportButton();
                }
            };
            Dialog dialog = DialogFactory.createContentFlaggingDialog(getContext(), user != null && user.isAdmin(), false, flagContentListener);
            dialog.show();
        });

        btnEditCmt.setOnClickListener(view -> {
            // Editing only opens when post id, comment id and comment text are all non-empty; the
            // result comes back under EDIT_COMMENT_REQUEST.
            if (StringUtil.isEmptyString(mPostId) || StringUtil.isEmptyString(comment.id) || StringUtil.isEmptyString(comment.text))
                return;
            Navigator.openEditComment(ChallengePostDetailsActivity.this, mPostId, comment.id,
                    comment.text, EDIT_COMMENT_REQUEST, "post", comment.metadata);
        });

        btnDeleteCmt.setOnClickListener(view -> {
            // The dialog reports back to this activity's onDeleteButtonListener with the comment
            // id.
            Dialog dialog = DialogFactory.createDeleteContentDialog(this, this, comment.id);
            dialog.show();
        });

        //Add links to comment text for URLs and hashnotes
        try {
            // Plain text is set first, so it remains if link and mention processing throws.
            textComment.setText(comment.text);
            addSupportForLinksAndMentionables(textComment, comment);
        } catch (Exception ex) {
            //Intentionally blank
        }

        textName.setText(comment.user.first_name + " " + comment.user.last_name);
        textName.setTextColor(Color.parseColor(whiteLabelColor));
        textCommentTime.setText(DateUtils.getDisplayTime(this, comment.timestamp));
        AWSUtils.displayCircularImage(this, imageComment, progressBar, comment.user.image_path, comment.user.image_name);
        // The tag lets openReportButton and closeReportButton find this row by comment id.
        commentView.setTag(comment.id);

        layoutCommentsContainer.addView(commentView);

        UserDBEntity user = UserDBEntity.get();
        // The owner of the comment sees edit and delete, and everyone else sees report.
        if (comment.user != null && comment.user.user_id != null && user != null && comment.user.user_id.equals(user.user_id)) {
            btnReportCmt.setVisibility(View.GONE);
            btnDeleteCmt.setVisibility(View.VISIBLE);
            btnEditCmt.setVisibility(View.VISIBLE);
        } else {
            btnReportCmt.setVisibility(View.VISIBLE);
            btnDeleteCmt.setVisibility(View.GONE);
            btnEditCmt.setVisibility(View.GONE);
        }

        // Admins can always delete and never report, even on other users' comments.
        if (user != null && user.isAdmin()) {
            btnDeleteCmt.setVisibility(View.VISIBLE);
            btnReportCmt.setVisibility(View.GONE);
        }
    }

    private void closeReportButton() {
        // Closes the swipe of every tagged row with animation; a failing row is skipped.
        if (layoutCommentsContainer != null && layoutCommentsContainer.getChildCount() > 0) {
            for (int i = 0; i < layoutCommentsContainer.getChildCount(); i++) {
                View viewComment = layoutCommentsContainer.getChildAt(i);
                if (viewComment != null && viewComment.getTag() != null) {
                    try {
                        SwipeLayout swipeComment = viewComment.findViewById(R.id.item_comment_swipe);
                        if (swipeComment != null) {
                            swipeComment.close(true);
                        }
                    } catch (Exception ex) {

                    }
                }
            }
        }
    }

    /**
     * The parameter is a comment id; only the row tagged with it opens.
     */
    private void openReportButton(String comment) {
        if (layoutCommentsContainer != null && layoutCommentsContainer.getChildCount() > 0) {
            for (int i = 0; i < layoutCommentsContainer.getChildCount(); i++) {
                View viewComment = layoutCommentsContainer.getChildAt(i);
                if (viewComment != null && viewComment.getTag() != null && viewComment.getTag().equals(comment)) {
                    try {
                        SwipeLayout swipeComment = viewComment.findViewById(R.id.item_comment_swipe);
                        swipeComment.open(true);
                    } catch (Exception ex) {

                    }
                }
            }
        }
    }

    /**
     * Orders comments newest first. Each timestamp is tried with a zone-suffix format and then
     * with a microsecond format ending in a literal 'Z'; for example, a 10:00 and a 09:00 comment
     * give Long.compare(09:00, 10:00) = -1, so 10:00 comes first.
     */
    private void sortComments() {
        Collections.sort(mAllComments, (comment1, comment2) -> {
            // Both missing timestamps are treated as equal
            if (comment1.timestamp == null && comment2.timestamp == null) {
                return 0;
            }
            // Comments without a timestamp come first
            if (comment2.timestamp == null) {
                return 1;
            }
            if (comment1.timestamp == null) {
                return -1;
            }

            Date comment1Date = null;
            Date comment2Date = null;
            // New formatters are created on every comparison.
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss z");
            SimpleDateFormat _webServiceFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSSSS'Z'");

            try {
                comment1Date = format.parse(comment1.timestamp);
            } catch (Exception _err) {/*Intentionally blank*/}
            finally {
                // The fallback format is tried only when the first one failed.
                if (comment1Date == null) {
                    try {
                        comment1Date = _webServiceFormat.parse(comment1.timestamp);
                    } catch (Exception _privError) {_privError.printStackTrace();}
                }
            }

            try {
                comment2Date = format.parse(comment2.timestamp);
            } catch (Exception _err) {/*Intentionally blank*/}
            finally {
                if (comment2Date == null) {
                    try {
                        comment2Date = _webServiceFormat.parse(comment2.timestamp);
                    } catch (Exception _privError) {_privError.printStackTrace();}
                }
            }

            // Unparsed timestamps come before parsed ones
            if (comment1Date == null && comment2Date == null) {
                return 0;
            }
            if (comment2Date == null) {
                return 1;
            }
            if (comment1Date == null) {
                return -1;
            }
            // Arguments are swapped on purpose, giving descending time order.
            return Long.compare(comment2Date.getTime(), comment1Date.getTime()); // Descending
        });
    }


    @Override
    public void showPostDetail(PostDetail post) {
        // A post this user flagged is not shown unless the user wrote it.
        if (post.bad_flagged_by_me && !post.isAuthor()) {
            onFlaggedContentOrAuthor();
            return;
        }
        hideProgressBar();
        if (rootContainer != null) {
            // The field is set before setup, because setup's helpers read this.post.
            this.post = post;

            ibOverflow.setVisibility(post.isAuthor() || UserDBEntity.loggedInAdmin() ? View.VISIBLE : View.GONE);
            rootContainer.setVisibility(View.VISIBLE);
            // The open status is sent only for posts not yet marked opened; the success callback
            // sets the flag locally.
            if (!post.opened) {
                challengePostDetailPresenter.postOpenStatus(mPostId);
            }
            if (post.tournamentResponse != null) {
                // The submission layout is fed before the rest of the page is built.
                challengeSubmissionContent.setData(post.tournamentResponse, false, post.tournamentResponse.isActive(), false);
            }
            setup(post);
            setPostDataList();
        }
    }

    @Override
    public void showUnPublished() {

    }

    @Override
    public void showMessageError() {
        hideProgressBar();
        Toast.makeText(this, R.string.message_error_occur, Toast.LENGTH_SHORT).show();
        // Restores the like icon to the stored state after a failed request.
        updateLikeButtonState(post != null && post.liked && imgLike != null);
    }

    @Override
    public void showMessageErrorPaidPost() {
        hideProgressBar();
        Toast.makeText(this, R.string.message_error_paid_post, Toast.LENGTH_SHORT).show();
        // A paid post cannot be shown, so the screen closes and the stored post is cleared.
        finish();
        clearPostFromUserModel();
    }

    @Override
    public void showPostOpenStatusSuccess() {
        post.opened = true;
    }

    @Override
    public void showPostOpenStatusFail() {

    }

    @Override
    public void showRecommendSuccess(boolean isLike) {
        if (post != null) {
            if (isLike) {
                // Counts are adjusted locally instead of reloading. Unliking never goes below 0,
                // so liking at 0 gives 1 (singular string) and unliking at 1 gives 0 (plural
                // string).
                post.like_count = post.like_count + 1;
                isLikeProcess = false;
            } else {
                if (post.like_count > 0) {
                    post.like_count = post.like_count - 1;
                }
                isUnlikeProcess = false;
            }
            post.total_likes = post.like_count;
            post.liked = isLike;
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
    public void showRecommendFail(boolean isLike) {
        if (post != null) {
            if (isLike) {
                // Only the flag of the failed direction is cleared; the stored liked state is
                // unchanged.
                isLikeProcess = false;
            } else {
                isUnlikeProcess = false;
            }
            updateLikeButtonState(post.liked && imgLike != null);
        }
    }

    @Override
    public void reportFlagCommentSuccess() {
        if (challengePostDetailPresenter != null) {
            // Reloads so the flagged comment is filtered out by hideCommentChannelReportedByMe,
            // then shows a success dialog whose buttons do nothing extra.
            challengePostDetailPresenter.getChannelPostDetail(Integer.valueOf(mChannelId), Integer.valueOf(mPostId));
            FlagContentListener flagContentListener = new FlagContentListener() {
                @Override
                public void onReportButtonListener(DialogInterface dialogInterface) {
                }

                @Override
                public void onSaveImageToLocal(DialogInterface dialogInterface) {

                }

                @Override
                public void onDeleteButtonListener(DialogInterface dialogInterface) {

                }

                @Override
                public void onCancelButtonListener(DialogInterface dialogInterface) {
                }
            };
            Dialog dialog = DialogFactory.createReportContentSuccessDialog(getContext(), flagContentListener);

            dialog.show();
        }
    }

    @Override
    public void onDeleteButtonListener(DialogInterface dialogInterface, String commentId) {
        // Shows the progress bar until deleteCommentSuccess or deleteCommentFail hides it.
        if (challengePostDetailPresenter != null && !StringUtil.isEmptyString(mPostId)) {
            if (progressBar != null) progressBar.setVisibility(View.VISIBLE);
            challengePostDetailPresenter.deleteComment(mPostId, commentId);
        }
    }

    @Override
    public void onCancelButtonListener(DialogInterface dialogInterface) {
        closeReportButton();
    }

    @Override
    public void onSaveImageToLocal(DialogInterface dialogInterface) {

    }

    @Override
    public void deleteCommentSuccess() {
        Timber.d("Delete comment success");
        if (progressBar != null) progressBar.setVisibility(View.GONE);
        if (challengePostDetailPresenter != null) {
            try {
                // Reloads the post after a delete; a failure while parsing the ids is ignored.
                challengePostDetailPresenter.getChannelPostDetail(Integer.valueOf(mChannelId), Integer.valueOf(mPostId));
            } catch (Exception ex) {
                //Intentionally blank
            }
        }
    }

    @Override
    public void deleteCommentFail() {
        Timber.d("Delete comment fail");
        if (progressBar != null) progressBar.setVisibility(View.GONE);
        if (getContext() != null) {
            Toast.makeText(getContext(), getContext().getString(R.string.msg_common_error), Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Creates the loading dialog once and reuses it; hiding before any show does nothing.
     */
    public void showLoadingDialog(boolean show) {
        if (show) {
            if (progressDialog == null) {
                progressDialog = DialogFactory.createLoadingDialog(this);
            }
            progressDialog.show();
        } else {
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
        }
    }

    @Override
    public void showProgressBar() {
        // The pull-to-refresh spinner doubles as the loading indicator.
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(true);
        }
    }

    @Override
    public void hideProgressBar() {
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(false);
            refreshLayout.destroyDrawingCache();
            refreshLayout.clearAnimation();
        }
    }

    /**
     * Set by results from the fullscreen players and read once in onStart.
     */
    private boolean returnedFromFullScreen = false;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The keyboard is hidden first for every result; only RESULT_OK results are handled
        // further.
        UIUtils.hideKeyboard(this, rootContainer);
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == COMMENT_REQUEST) {
                // This result opens the tournament comment screen in place of this one.
                Navigator.openTournamentComment(this, mChannelId, mPostId);
                finish();
            } else if (requestCode == 99) {
                // These results carry video_url, video_complete and video_position; video_url must
                // be present whenever extras are, or isEmpty would throw.
                if (data.getExtras() != null && !data.getExtras().isEmpty()) {
                    returnedFromFullScreen = true;
                    String videoId = data.getStringExtra("video_url");
                    boolean videoCompleted = data.getBooleanExtra("video_complete", false);
                    int videoDuration = data.getIntExtra("video_position", 0);
                    if (videoCompleted && !videoId.isEmpty()) {
                        //This is specific for the fullscreen player
                        onVideoComplete(0, videoId);
                    } else if (!videoId.isEmpty()){
                        VideoHelper.getInstance(this).resumePlay(videoId, videoDuration, scrollView);
                    }
                }
            } else if (requestCode == SHARE_REQUEST) { // Request from app share
                // Records one share for the post, then starts the intent returned by the share
                // flow.
                challengePostDetailPresenter.setSharedContent(mPostId, 1);
                startActivity(data);
            } else if (requestCode == 100) {
                // This result only stops the next onStart from reloading.
                returnedFromFullScreen = true;
            }


        }
    }

    private void clearPostFromUserModel() {
        UserDBEntity user = UserDBEntity.get();
        // The stored post reference is reset only when one is set, and the record is saved once.
        if (user != null && !TextUtils.isEmpty(user.chanel_post_id)) {
            user.chanel_channel_id = "";
            user.chanel_post_id = "";
            user.chanel_post_title = "";
            user.save();
        }
    }

    @OnClick(R.id.ibOverflow)
    public void onOverflowClicked() {
        // The menu opens only for tournament posts, and only for the author or an admin.
        if (post != null && post.tournamentResponse != null && (post.isAuthor() || UserDBEntity.loggedInAdmin())) {
            DialogFactory.createChallengeMenuDialog(
                    this,
                    post.isAuthor(),
                    UserDBEntity.loggedInAdmin(),
                    post.tournamentResponse.isActive(),
                    this)
                    .show();
        }
    }

    @OnClick({R.id.txtLeftBtnTop, R.id.txtLeftBtnBottom})
    public void onLeftBtnClicked() {
        if (post == null) return;

        WhiteLabelRepository dataRepository = new WhiteLabelDataRepository(getContext());
        // post.tournamentResponse must be non-null here; the switch dereferences it.
        switch (post.tournamentResponse.getCurrentRoundType()) {
            case SUBMISSION:
                // For submissions, the configured achievement id is read. A non-empty id is
                // fetched in full, its first tier becomes the task type, and the camera module
                // opens with a cache file named by the current time.
                dataRepository.getVotingContestAchievementId()
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(achievementId -> {
                            // An empty id becomes -1 and nothing happens; a non-numeric id makes
                            // parseLong throw.
                            long id = !TextUtils.isEmpty(achievementId) ? Long.parseLong(achievementId) : -1;
                            if (id != -1) {
                                AltazoManager.getInstance().getFullAchievement(id, (status, response, errors, originalResponse) -> {
                                    // Only a Valid status goes on; any other status is silently
                                    // ignored.
                                    if (status == AltazoApiCall.Status.Valid) {
                                        Category category = AltazoProxy.achievementToCategory(response.getItem(), false);
                                        TaskTypeResponse taskTypeResponse = null;
                                        if (response.getItem().getTiers().size() > 0) {
                                            taskTypeResponse = AltazoProxy.categoryTaskToTaskTypeResponse(AltazoProxy
                                                    .achievementTierToCategoryTask(response.getItem().getTiers().get(0), category.title));
                                        }

                                        if (taskTypeResponse != null) {
                                            FileCache fileCache = new FileCache(getContext());
                                            File file = new File(fileCache.getCacheDir().getAbsolutePath() + "/" + System.currentTimeMillis());

                                            Navigator.openCameraModule(this,
                                                    Uri.fromFile(file),
                                                    null,
                                                    category,
                                                    new ArrayList<>(Collections.singletonList(taskTypeResponse)),
                                                    "tournament_post_type",
                                                    1,
                                                    post.tournamentResponse.getItem(),
                                                    null,
                                                    10,
                                                    BundleHelp.build().putInt("extra_widget_version", 3).getBundle());
                                        } else {
                                            ToastHelp.textError("Error: Invalid taskTypeResponse");
                                            ToastHelp.textShort(R.string.errors_unexpected);
                                        }
                                    }
                                });
                            }
                        }, Throwable::printStackTrace);
                break;
            case ELIMINATION:
            case SEMIFINAL:
            case FINAL:
            case END:
                // Voting rounds and END open the stacked submission detail for the mission.
                Navigator.openSubmissionStackedDetail(this, post.tournamentResponse, post.tournamentResponse.getItem().getMissionId(), null, null);
                break;
        }
    }

    @OnClick({R.id.txtRightBtnTop, R.id.txtRightBtnBottom})
    public void onRightBtnClicked() {
        if (post == null) return;
        // Every round takes the same path: it resolves the task type from the configured
        // achievement's first tier and opens the tournament groups screen with its id.
        RoundType currentRoundType = post.tournamentResponse.getCurrentRoundType();
        switch (currentRoundType) {
            case SUBMISSION:
            case ELIMINATION:
            case SEMIFINAL:
            case FINAL:
            case END:
            default:
                // we have to determine which taskTypeId to use here in order to load the right round
                WhiteLabelRepository dataRepository = new WhiteLabelDataRepository(getContext());
                dataRepository.getVotingContestAchievementId()
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(achievementId -> {
                            long id = !TextUtils.isEmpty(achievementId) ? Long.parseLong(achievementId) : -1;
                            if (id != -1) {
                                AltazoManager.getInstance().getFullAchievement(id, (status, response, errors, originalResponse) -> {
                                    if (status == AltazoApiCall.Status.Valid) {
                                        Category category = AltazoProxy.achievementToCategory(response.getItem(), false);
                                        TaskTypeResponse taskTypeResponse = null;
                                        if (response.getItem().getTiers().size() > 0) {
                                            taskTypeResponse = AltazoProxy.categoryTaskToTaskTypeResponse(AltazoProxy
                                                    .achievementTierToCategoryTask(response.getItem().getTiers().get(0), category.title));
                                        }

                                        if (taskTypeResponse != null) {
                                            Navigator.openTournamentGroupsActivity(this, post.tournamentResponse, post.tournamentResponse.getItem().getMissionId(), taskTypeResponse.id);
                                        } else {
                                            ToastHelp.textError("Error: Invalid taskTypeResponse");
                                            ToastHelp.textShort(R.string.errors_unexpected);
                                        }
                                    }
                                });
                            }
                        }, Throwable::printStackTrace);
                break;
        }
    }

    private void addSupportForLinksAndMentionables(TextView tv, PostDetail.Comment comment) {
        // comment.id must be numeric for parseLong; otherwise the exception reaches
        // addCommentViews' catch and the plain text stays.
        ChatNoteMetaData chatNoteMetaData = AltazoProxy.toChatNoteMetaData(comment.metadata, Long.parseLong(comment.id));
        if (!TextUtils.isEmpty(comment.text) && chatNoteMetaData != null && chatNoteMetaData.getAudience_dictionary() != null) {
            AtMentionsVerificationContainer container = AtMentionsVerificationContainer.getAtMentionsFor(
                    AltazoProxy.toAudienceItemMap(chatNoteMetaData.getAudience_dictionary()));
            // When highlighting finds nothing, the plain comment text is set again.
            if (WidgetHelp.setTextViewHighlights(tv, comment.text, true, true, container, new TextViewHighlightsClickLinkListener()).size() > 0) {
                tv.setVisibility(View.VISIBLE);
            } else {
                tv.setText(comment.text);
            }
        } else {
            // With no text, metadata or audience dictionary, no mentions can be resolved, so plain
            // text is shown.
            tv.setText(comment.text);
        }
    }
}
