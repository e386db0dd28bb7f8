/*
 * Shows one channel post. The presenter loads it, and this code draws a header, the post's ordered
 * content blocks, a like/comment/share bar and a preview of up to three comments. onCreate and
 * onStart ask the presenter for the post, and the presenter calls back into the View methods.
 * showPostDetail stores the post in the shared post field, then runs setup followed by
 * setPostDataList. Likes, comment deletes and reports go out through the presenter and come back
 * through matching success or failure callbacks, which either update the bar or reload the post.
 * Block completion lives in each content's percent_complete. Scroll, media, audio and quiz
 * callbacks set it, and onScrolledToEnd sends it to the server.
 */
package com.belredex.allysian.ui.channel.post;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.QuoteSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.belredex.allysian.data.api.models.RecommendPostRequest;
import com.belredex.allysian.data.database.user.UserDBEntity;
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
import com.belredex.allysian.ui.training.post.ScrollPositionObserver;
import com.belredex.allysian.utils.AWSUtils;
import com.belredex.allysian.utils.DataMapper;
import com.belredex.allysian.utils.DateUtils;
import com.belredex.allysian.utils.NavigationDLHelper;
import com.belredex.allysian.utils.Navigator;
import com.belredex.allysian.utils.StringUtil;
import com.belredex.allysian.utils.UIUtils;
import com.belredex.allysian.utils.listener.FlagContentListener;
import com.belredex.allysian.utils.listener.GlideListener;
import com.belredex.allysian.utils.listener.ListenerDeleteContent;
import com.altazo.common.data.model.chat.AtMentionsVerificationContainer;
import com.altazo.common.help.GlideHelp;
import com.altazo.common.help.TextHelp;
import com.altazo.common.help.WidgetHelp;
import com.altazo.responses.ChatNoteMetaData;
import com.altazo.responses.MissionWidgetMetadata;

import io.branch.indexing.BranchUniversalObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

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
 * Screen for a single channel post, driven by ChannelPostDetailPresenter. Besides the presenter's
 * View callbacks it takes the delete-content dialog result, taps on image blocks, pull-to-refresh
 * and a double tap on the main tab icon.
 */
public class ChannelPostDetailsActivity extends BasePostActivity
        implements ChannelPostDetailPresenter.View,
        ListenerDeleteContent,
        View.OnClickListener,
        SwipeRefreshLayout.OnRefreshListener,
        IDoubleTapMainTabIcon {
    /**
     * Request code handed to the edit-comment screen from a comment row's edit button.
     */
    public static final int EDIT_COMMENT_REQUEST = 3;
    /**
     * Intent extra keys read in onCreate. The post and channel ids must be numeric strings,
     * because onStart and onRefresh parse them with Long.parseLong before every load.
     */
    public static final String EXTRA_POST_ID = "post_id";
    public static final String EXTRA_CHANNEL_ID = "channel_id";
    public static final String EXTRA_TITLE = "title";
    public static final String EXTRA_HOME = "home";
    /**
     * Request code whose OK result records one share through the presenter and then starts the
     * intent returned in the result.
     */
    private static final int SHARE_REQUEST = 2;
    /**
     * These two flags stop a second like or unlike request from going out while one is pending.
     * Each is cleared for its own direction in showRecommendSuccess or showRecommendFail.
     */
    private boolean isLikeProcess;
    private boolean isUnlikeProcess;
    /**
     * Request code given to the link action handler. An OK result with this code opens the
     * comments screen and finishes this activity.
     */
    public static final int COMMENT_REQUEST = 1;
    private ChannelPostDetailPresenter channelPostDetailPresenter;
    private UserDBEntity user;
    private String mChannelId, mPostId, mChannelTitle;
    /**
     * Post last delivered to showPostDetail. It stays null until the first successful load, so
     * handlers that run earlier must check it.
     */
    private PostDetail post;
    private String mAudioPath;
    private AudioHelper audioHelper;
    /**
     * Collects every view added to addView for the current render. setPostDataList clears it and
     * setup replaces it with a new list on each reload.
     */
    private ArrayList<View> viewList = new ArrayList<>();
    /**
     * Opens CTA links that are not external, internal or deep links. It is created in onCreate and
     * its listener is removed in onDestroy.
     */
    private LinkActionHandler actionHandler;

    @BindView(R.id.tvLikeCount)
    AppCompatTextView tvLikedCount;

    /**
     * Created on the first preview pass and cleared on each setup. The preview rows themselves
     * live in layoutCommentsContainer.
     */
    private List<PostDetail.Comment> mAddedComments;
    @BindView(R.id.scrollMain)
    NestedScrollView scrollView;
    @BindView(R.id.addView)
    LinearLayout addView;
    @BindView(R.id.mainContainer)
    LinearLayout rootContainer;

    @BindView(R.id.layoutCommentsContainer)
    LinearLayout layoutCommentsContainer;
    @BindView(R.id.layoutImage)
    FrameLayout layoutImage;
    @BindView(R.id.layoutImageAndAuthorAvatar)
    FrameLayout layoutImageAndAuthorAvatar;

    @BindView(R.id.imgCover)
    ImageView imgCover;
    @BindView(R.id.imgAvatar)
    ImageView imgAvatar;

    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvSummary)
    TextView tvSummary;

    /**
     * Filled by the injection call in onCreate. generateMissionWidget uses both generators to
     * build mission blocks.
     */
    @Inject
    IMissionWidgetViewGenerator missionWidgetViewGenerator;
    @Inject
    IMissionWidgetMetadataGenerator missionWidgetMetadataGenerator;

    @BindView(R.id.pb_chanel_post_details)
    ProgressBar progressBar;

    @BindView(R.id.btnBack)
    ImageButton btnBack;

    @BindView(R.id.btnLike)
    ImageButton btnLike;

    @BindView(R.id.btnShare)
    ImageButton btnShare;

    @BindView(R.id.btnViewAllComments)
    ImageButton btnViewAllComments;

    @BindView(R.id.btnSeePreviousComments)
    Button btnSeePreviousComments;

    @BindView(R.id.btnAddComment)
    Button btnAddComment;

    @BindView(R.id.tvNoComments)
    TextView tvNoComments;

    @BindView(R.id.ivBtnLike)
    ImageView imgLike;

    @BindView(R.id.imgAuthor)
    ImageView imgAuthor;
    @BindView(R.id.tvDate)
    TextView tvDate;
    @BindView(R.id.tvAuthorName)
    TextView tvAuthorName;
    @BindView(R.id.tvImageTitle)
    TextView tvImageTitle;

    @BindView(R.id.app_bar_layout)
    AppBarLayout appBarLayout;

    @BindView(R.id.tvCommentNumber)
    TextView tvCommentNumber;

    @BindView(R.id.tvLikedNumber)
    TextView tvLikedNumber;

    @BindView(R.id.tvSharedNumber)
    TextView tvSharedNumber;

    @BindView(R.id.ivBtnViewAllComments)
    ImageView imgComment;

    @BindView(R.id.ivBtnShare)
    ImageView ivSend;

    @BindView(R.id.tvCommentCount)
    TextView tvCommentCount;

    @BindView(R.id.llLike)
    LinearLayout llLike;

    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout refreshLayout;

    /**
     * Registered as a scroll listener on scrollView in onCreate. It is given the header image,
     * title and avatar views, and setup tells it per post whether to hide the header.
     */
    private ScrollPositionObserver scrollPositionObserver;
    /**
     * Comments shown in the preview. This is the post's own comment list with comments flagged by
     * the current user removed, sorted newest first.
     */
    private List<PostDetail.Comment> mAllComments;
    /**
     * Read only in backToChannel, where true also opens the channel detail screen before
     * finishing.
     */
    private boolean isCardActivity = false;
    /**
     * Index in mAllComments of the next comment to preview. setup resets it to 0 and
     * addPreviousComments moves it forward by three.
     */
    private int nextIndex = 0;
    /**
     * Content being rendered or last tapped. setPostDataList overwrites it for each item, and
     * generateMissionWidget passes this field to the widget generator, so it must hold the mission
     * content when that call runs.
     */
    private PostDetail.Content content;
    /**
     * Position in Constants.YOU_TUBE_API_KEY for the next YouTube block. It is reset to 0 on each
     * render and goes back to 0 after index 19.
     */
    private int youtubeAPIIndex;
    /**
     * Branding colour as a string for Color.parseColor. It starts at this default and is replaced
     * when getWhiteLabelColor delivers a value, so any view built before that keeps the default.
     */
    private String whiteLabelColor = "#4a90e2";

    /**
     * Set by some activity results so the next onStart skips the reload that would rebuild the
     * content views. onStart clears it again.
     */
    private boolean returnedFromFullScreen = false;
    /**
     * Same list object as post.contents, sorted by order in setPostDataList. CTAListener and the
     * quiz callback search this list.
     */
    private List<PostDetail.Content> contentList;
    @BindView(R.id.llTimer)
    LinearLayout llTimer;

    /**
     * Taken from EXTRA_HOME. When true, onCreate hides the app bar.
     */
    private boolean home;

    private BranchUniversalObject branchUniversalObject;

    /**
     * Socket listener for comment delete and edit events and for hidden users. It reloads the post
     * only when the affected comment or user is in the loaded post's comments.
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
        public void onHideUserContent(String userId) {
            checkCommentUserIdAndRefresh(userId);
        }
    };

    /**
     * Wraps the drawable so the compat tint applies, then tints with SRC_IN, which keeps the
     * drawable's alpha shape and replaces its colour.
     */
    private static Drawable getTintedDrawable(Drawable inputDrawable, int color) {
        Drawable wrapDrawable = DrawableCompat.wrap(inputDrawable);
        DrawableCompat.setTint(wrapDrawable, color);
        DrawableCompat.setTintMode(wrapDrawable, PorterDuff.Mode.SRC_IN);
        return wrapDrawable;
    }

    /**
     * Four views bound by raw resource id all open the create-post screen.
     */
    @OnClick({2131363290, 2131363146, 2131363242, 2131363192})
    void onClickCommentAdditional() {
        CreatePostActivity.start(this);
    }

    /**
     * Reloads the post on the first comment written by the given user, then stops. Before a post
     * is loaded this does nothing, and each comment must carry a non-null user and user id.
     */
    private void checkCommentUserIdAndRefresh(String userIdDeleted) {
        //check exist comment user deleted in listComment
        if (null != post){
            for (PostDetail.Comment comment : post.comments) {
                if (comment.user.user_id.equals(userIdDeleted)) {
                    channelPostDetailPresenter.getChannelPostDetail(Integer.valueOf(mChannelId), Integer.valueOf(mPostId));
                    return;
                }
            }
        }
    }

    /**
     * Same scan as checkCommentUserIdAndRefresh, but it matches on comment id. The first match
     * triggers one reload.
     */
    private void checkCommentIdAndRefresh(String deletedCommentId) {
        //check exist comment id deleted in listComment
        if (null != post){
            for (PostDetail.Comment comment : post.comments) {
                if (comment.id.equals(deletedCommentId)) {
                    channelPostDetailPresenter.getChannelPostDetail(Integer.valueOf(mChannelId), Integer.valueOf(mPostId));
                    return;
                }
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Slide-in transition for opening this screen; onPause sets the reverse pair.
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        // Injection runs first so the mission widget generators are set before any render.
        SkylabApplication.getAppComponent().getPostComponent().inject(this);
        // Both ids are required here: a missing extra leaves the field null, and the
        // Long.parseLong in onStart then throws.
        Bundle extras = getIntent().getExtras();
        mPostId = extras.getString(EXTRA_POST_ID);
        mChannelId = extras.getString(EXTRA_CHANNEL_ID);
        mChannelTitle = extras.getString(EXTRA_TITLE);
        home = extras.getBoolean(EXTRA_HOME);
        // Bound view fields such as appBarLayout are used only after the layout is set.
        setContentView(R.layout.activity_channel_post_details);

        appBarLayout.setVisibility(home ? View.GONE : View.VISIBLE);
        whiteLabelSettingPresenter().bindView(this);

        // Both repositories and the link action handler share one ServerAPI instance.
        ServerAPI serverAPI = Dependencies.getServerAPI();
        TaskDataRepository taskDataRepository = new TaskDataRepository(serverAPI);
        ChannelDataRepository channelDataRepository = new ChannelDataRepository(serverAPI);
        actionHandler = new LinkActionHandlerImpl(this, serverAPI);
        // The loading hooks are empty. Any error shows the same generic dialog text whatever
        // errorMessage says. Actions the handler starts use COMMENT_REQUEST and this activity.
        actionHandler.addActionPerformListener(new LinkActionHandler.IActionPerformListener() {
            @Override
            public void showLoadingProgress() {

            }

            @Override
            public void dismissLoadingProgress() {

            }

            @Override
            public void showErrorMessage(String errorMessage) {
                DialogFactory.createDialogError(ChannelPostDetailsActivity.this,
                        getString(R.string.home_dialog_learn_message));
            }

            @Override
            public int getRequestCode() {
                return COMMENT_REQUEST;
            }

            @Override
            public Activity getActionCallActivity() {
                return ChannelPostDetailsActivity.this;
            }
        });

        // Badge keys for the share and commenting features, passed to the base activity.
        List<String> filterList = new ArrayList<>();
        filterList.add("share");
        filterList.add("commenting");
        setBadgeKeys(filterList);

        // The presenter is created and bound here, before onStart makes the first load request
        // through it.
        channelPostDetailPresenter = new ChannelPostDetailPresenter(taskDataRepository, channelDataRepository);
        channelPostDetailPresenter.bindView(this);
        user = UserDBEntity.get();
        scrollPositionObserver = new ScrollPositionObserver(this, scrollView, layoutImage, layoutImageAndAuthorAvatar, imgCover, tvImageTitle, this, true);
        scrollView.getViewTreeObserver().addOnScrollChangedListener(scrollPositionObserver);

        // Registration is needed for completedAudioPostCast. It is paired with the unregister in
        // onDestroy.
        EventBus.getDefault().register(this);
        // Caches the branding colour string. getBrandingColor, called below, separately tints the
        // refresh spinner.
        getWhiteLabelColor();
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setColorSchemeResources(R.color.pd_blue);
        getBrandingColor();
        // The timer row is always hidden on this screen.
        llTimer.setVisibility(View.GONE);
        // Tints the back, share and view-all-comments buttons with the white-label colour.
        setColorFilterWhiteLabel(btnBack);
        setColorFilterWhiteLabel(btnShare);
        setColorFilterWhiteLabel(btnViewAllComments);
    }

    /**
     * Jumps back to the top of the post. The null check covers a call before the view is bound.
     */
    @Override
    public void onDoubleTappedMainTabIcon() {
        if (scrollView != null) {
            scrollView.scrollTo(0, 0);
        }
    }

    /**
     * Pull-to-refresh reloads the whole post, which rebuilds the header, content blocks and
     * comments.
     */
    @Override
    public void onRefresh() {
        channelPostDetailPresenter.getChannelPostDetail(Long.parseLong(mChannelId), Long.parseLong(mPostId));
    }

    @Override
    protected void onStart() {
        super.onStart();

        Timber.d("ChannelPostDetails onstart()");
        // Coming back from a full-screen player sets the flag, so the reload is skipped once and
        // the content views keep their playback state. Any other start reloads the post.
        if (!returnedFromFullScreen) {
            channelPostDetailPresenter.getChannelPostDetail(Long.parseLong(mChannelId), Long.parseLong(mPostId));
        }
        returnedFromFullScreen = false;
    }

    /**
     * Makes two async lookups. The branding colour is applied to the refresh spinner, and the flag
     * for whether completed posts appear in the activity feed is passed to the presenter. A
     * failure of the second lookup is only printed.
     */
    public void getBrandingColor() {
        final WhiteLabelRepository wlRepo = new WhiteLabelDataRepository(getContext());
        GetBrandingColor getBrandingColor = new GetBrandingColor(wlRepo, new JobExecutor(), new UIThread());
        getBrandingColor.execute(new DefaultSubscriber<String>() {
            @Override
            public void onNext(String brandingColor) {
                super.onNext(brandingColor);
                setBrandingColor(brandingColor);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
        wlRepo.channelPostCompletedAppearsInActivityFeed()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(completed -> {
                    channelPostDetailPresenter.setCreateCompletedActivity(completed);
                }, e -> {
                    if (null != e) {
                        e.printStackTrace();
                    }
                });
    }

    /**
     * Color.parseColor throws IllegalArgumentException for a string that is not a colour, so the
     * stored branding value must be parseable.
     */
    private void setBrandingColor(String brandingColor) {
        refreshLayout.setColorSchemeColors(Color.parseColor(brandingColor));
    }

    /**
     * Opens the profile of the signed-in user shown in the header avatar, not the post author.
     */
    @OnClick(R.id.imgAvatar)
    public void onClickAvatar() {
        Navigator.openUserProfile(this,
                DataMapper.getUser(UserDBEntity.get()).user_id);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
    }

    /**
     * Opens the first author's profile when the post has authors. It assumes a post has been
     * loaded.
     */
    @OnClick(R.id.imgAuthor)
    public void onClickAuthor() {
        if (post.authors != null && post.authors.size() > 0) {
            Navigator.openUserProfile(this,
                    DataMapper.getAuthor(post.authors.get(0)).user_id);
        }

    }

    private void setup(PostDetail post) {
        if (post == null)
            return;
        // Clears the previous preview rows so a reload does not stack comments twice.
        layoutCommentsContainer.removeAllViews();
        if(mAddedComments != null){
            mAddedComments.clear();
        }
        viewList = new ArrayList<>();
        // mAllComments is the same list as post.comments, so the filter below removes flagged
        // comments from the post itself.
        mAllComments = post.comments;
        mAllComments = hideCommentChannelReportedByMe(mAllComments);
        sortComments();
        // audioHelper is set here because setPostDataList, which showPostDetail runs right after
        // setup, uses it in the audio branch.
        audioHelper = AudioHelper.getInstance();
        UserDBEntity user = UserDBEntity.get();

        // Any exception while filling the header is swallowed, so the author row, bottom bar and
        // comments still render.
        try {
            tvTitle.setText(post.title);
            tvTitle.setTypeface(Typeface.DEFAULT_BOLD);
            tvTitle.setTextColor(ResourcesCompat.getColor(getResources(), android.R.color.black, getTheme()));
            // The title shows only when hide_title is false and the text is non-empty. The copy
            // over the image starts hidden, and the scroll observer controls it.
            tvTitle.setVisibility(!post.hide_title && !TextUtils.isEmpty(post.title) ? View.VISIBLE : View.GONE);
            tvImageTitle.setText(post.title);
            tvImageTitle.setVisibility(View.GONE);
            tvSummary.setText(post.summary);
            tvSummary.setVisibility(!TextUtils.isEmpty(post.summary) ? View.VISIBLE : View.GONE);
            scrollPositionObserver.setHideHeader(post.hide_header);
            // Glide loads the cover only while this context is still valid for it, such as when
            // the activity has not been destroyed. The progress bar is handed to the Glide
            // listener.
            if(GlideHelp.isValidContextForGlide(this)){
                Glide.with(this)
                        .load(AWSUtils.getUri(post.image_path, post.image_name))
                        .listener(new GlideListener(progressBar))
                        .apply(new RequestOptions()
                                .placeholder(android.R.color.transparent)
                                .centerCrop()
                                .error(R.color.place_holder_gray))
                        .into(imgCover);
            }
            if (user != null) {
                AWSUtils.displayCircularImage(
                        this,
                        imgAvatar,
                        null,
                        user.image_path,
                        user.image_name_small);
            }
        } catch (Exception e) {
        }

        // setUpAuthorLayout and refreshBottomBar read the post field, not the parameter, so
        // showPostDetail assigns the field before calling setup.
        setUpAuthorLayout();

        refreshBottomBar();
        // The preview always restarts from the newest comment after a reload.
        nextIndex = 0;
        addPreviousComments();
    }

    /**
     * Removes the comments the current user has flagged.
     */
    private List<PostDetail.Comment> hideCommentChannelReportedByMe(List<PostDetail.Comment> mAllComments) {
        // Removes in place and steps index back one, so the element that moved into the freed slot
        // is checked next. For example, with A and B both flagged followed by C, removing A at 0
        // shifts B to 0, which is checked again and removed, leaving C.
        for (int index = 0; index < mAllComments.size(); index++) {
            if (mAllComments.get(index).bad_flagged_by_me) {
                mAllComments.remove(index);
                index--;
            }
        }
        return mAllComments;
    }

    @OnClick(R.id.btnAddComment)
    public void addComment() {
        // Sends an analytics event, then opens the comment screen for this channel and post.
        AltazoManager.getInstance().sendAnalytics("Usage", "Post", "Commented");
        Navigator.openChannelComment(this, mChannelId, mPostId, true);
    }

    @OnClick({R.id.ivBtnLike, R.id.btnLike})
    public void like() {
        // A like sends value 5 and an unlike sends value 0. The boolean tells the result callbacks
        // which direction was requested. A tap while the same direction is pending is ignored.
        if (post.liked) {
            if (!isUnlikeProcess) {
                isUnlikeProcess = true;
                channelPostDetailPresenter.postRecommend(new RecommendPostRequest(post.id, 0), false);
                AltazoManager.getInstance().sendAnalytics("Usage", "Post", "Unliked");
            }

        } else {
            if (!isLikeProcess) {
                isLikeProcess = true;
                // Liking first records a recommendPost activity through the presenter, then sends
                // the like itself.
                createActivities();
                channelPostDetailPresenter.postRecommend(new RecommendPostRequest(post.id, 5), true);
                AltazoManager.getInstance().sendAnalytics("Usage", "Post", "Liked");
            }
        }
    }

    @OnClick({R.id.ivBtnViewAllComments, R.id.btnViewAllComments})
    public void onClickViewAllComments() {
        // Posted so the scroll runs after pending layout, then scrolls to the bottom, where the
        // comments are.
        scrollView.post(new Runnable() {
            @Override
            public void run() {
                scrollView.fullScroll(View.FOCUS_DOWN);
            }
        });
    }

    /**
     * For true, both heart views get the red icon. For false, each non-null view gets the empty
     * icon and the branding tint is requested again.
     */
    private void updateLikeButtonState(boolean liked) {
        if (liked) {
            imgLike.setImageResource(R.drawable.icn_big_heart_red);
            btnLike.setImageResource(R.drawable.icn_big_heart_red);
        } else {
            if (null != imgLike) {
                imgLike.setImageResource(R.drawable.icn_big_heart_empty);
                setLikeEmptyWithBrandingColor();
            }
            if (null != btnLike) {
                btnLike.setImageResource(R.drawable.icn_big_heart_empty);
                setLikeEmptyWithBrandingColor();
            }
        }
    }

    /**
     * Fetches the branding colour on each call and tints both heart drawables when it arrives.
     * Both views must still be bound by then.
     */
    private void setLikeEmptyWithBrandingColor() {
        final WhiteLabelRepository wlRepo = new WhiteLabelDataRepository(getContext());
        GetBrandingColor getBrandingColor = new GetBrandingColor(wlRepo, new JobExecutor(), new UIThread());
        getBrandingColor.execute(new DefaultSubscriber<String>() {
            @Override
            public void onNext(String brandingColor) {
                super.onNext(brandingColor);
                DrawableCompat.setTint(imgLike.getDrawable(), Color.parseColor(brandingColor));
                DrawableCompat.setTint(btnLike.getDrawable(), Color.parseColor(brandingColor));
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
    }

    /**
     * Stores the branding string for later views: the author row, comment names, and the audio,
     * PDF and CTA blocks.
     */
    private void getWhiteLabelColor() {
        final WhiteLabelRepository wlRepo = new WhiteLabelDataRepository(getContext());
        GetBrandingColor getBrandingColor = new GetBrandingColor(wlRepo, new JobExecutor(), new UIThread());
        getBrandingColor.execute(new DefaultSubscriber<String>() {
            @Override
            public void onNext(String brandingColor) {
                super.onNext(brandingColor);
                whiteLabelColor = brandingColor;
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
    }

    /**
     * Clears the post stored on the user record before closing, as onBackPressed and backToChannel
     * also do.
     */
    @OnClick(R.id.btnBack)
    public void back() {
        clearPostFromUserModel();
        finish();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        clearPostFromUserModel();
        finish();
    }

    @OnClick({R.id.ivBtnShare, R.id.btnShare})
    public void share() {
        AltazoManager.getInstance().sendAnalytics("Usage", "Post", "Shared");
        // Hides the keyboard before showing share options. ShareHelp's result is kept in
        // callbackManager.
        UIUtils.hideSoftKeyboard(this);
        callMoreShareOptions();
    }

    private void callMoreShareOptions() {
        callbackManager = ShareHelp.shareChannelPost(this, getSupportFragmentManager(), post);
    }

    /**
     * Opens the comment screen with true, while seePreviousComments opens it with false. The two
     * differ only in that flag.
     */
    @OnClick(2131363731)
    public void viewAllComments() {
        Navigator.openChannelComment(this, mChannelId, mPostId, true);
    }

    @OnClick(R.id.btnSeePreviousComments)
    public void seePreviousComments() {
        Navigator.openChannelComment(this, mChannelId, mPostId, false);
    }

    /**
     * Shows the post cover full screen and prefers the large image name when it is non-empty. With
     * no loaded post the viewer starts without photo extras.
     */
    @OnClick(2131363406)
    public void viewImage() {
        Intent i = new Intent(this, ImageViewerActivity.class);
        if (post != null) {
            i.putExtra("ImageViewerActivity.PHOTO_PATH", post.image_path);
            if (!StringUtil.isEmptyString(post.image_name_large)) {
                i.putExtra("ImageViewerActivity.PHOTO_NAME", post.image_name_large);
            } else {
                i.putExtra("ImageViewerActivity.PHOTO_NAME", post.image_name);
            }
        }
        startActivity(i);
    }

    /**
     * Clears the stored post and leaves. It opens the channel detail first only when
     * isCardActivity is true.
     */
    @OnClick(2131364800)
    public void backToChannel() {
        clearPostFromUserModel();
        if (isCardActivity) {
            Navigator.openChannelDetail(this, mChannelId);
        }
        finish();
    }

    /**
     * Marks every unfinished, non-interactive block complete, then reports to the server only if
     * the whole post is now complete. For example, if a text block is unfinished and a quiz is
     * unanswered, only the text is marked; the quiz stays open until its own callback marks it.
     */
    @Override
    public void onScrolledToEnd() {
        if (contentList == null || contentList.isEmpty() || post == null || post.contents == null || post.contents.size() <= 0) {
            return;
        }

        List<ContentRequest> contentRequestList = new ArrayList<>();
        for (PostDetail.Content requestContent : post.contents) {
            if (!requestContent.isCompleted() && !requestContent.isInteractiveContentType()) {
                // Only blocks marked in this call go into the request, with 100 as the percent,
                // and the local copy is updated to match.
                contentRequestList.add(new ContentRequest(post.id, requestContent.id, 100));
                requestContent.percent_complete = 100;
            }
        }
        //send request completed
        if (post.isAllContentCompleted()) {
            PostCompleteContentRequest postCompleteContentRequest = new PostCompleteContentRequest(contentRequestList);
            channelPostDetailPresenter.updateCompletionContent(postCompleteContentRequest, post);
        }
    }

    @Override
    public void onClick(View v) {
        // Only image blocks carry their content as a tag. A tap opens the full-screen viewer and
        // prefers the large file name when present. This also overwrites the shared content field.
        if (v.getTag() instanceof PostDetail.Content) {
            content = (PostDetail.Content) v.getTag();
            if (content.isImageContentType()) {
                Intent intent = new Intent(this, ImageViewerActivity.class);
                intent.putExtra("ImageViewerActivity.PHOTO_PATH", content.file_path);
                String fileName = content.file_name;
                intent.putExtra("ImageViewerActivity.PHOTO_NAME", !StringUtil.isEmptyString(content.file_name_large) ? content.file_name_large : fileName);
                startActivity(intent);
            }
        }
    }

    private void createActivities() {
        // Sends a recommendPost activity. The channel and post ids are attached only when both are
        // non-empty, otherwise the data is sent without them.
        List<String> permissionsList = Collections.singletonList("recommendPost");

        CreateActivityRequest.Data data = new CreateActivityRequest.Data();
        if (!TextUtils.isEmpty(mChannelId) && !TextUtils.isEmpty(mPostId)) {
            data.channelId = mChannelId;
            data.post_id = mPostId;
        }

        channelPostDetailPresenter.createActivity(permissionsList, data);
    }

    private void setPostDataList() {
        // Rebuilds the content area from post.contents. It does nothing when the post has no
        // contents.
        youtubeAPIIndex = 0;
        contentList = post.contents;
        if (contentList == null || contentList.isEmpty()) {
            return;
        }
        try {
            viewList.clear();
            addView.removeAllViewsInLayout();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Sorts the shared list in place by ascending order. For example, blocks with order 3, 1
        // and 2 are shown as 1, 2, 3.
        Collections.sort(contentList, (lhs, rhs) -> {
            return Integer.compare(lhs.order, rhs.order);
        });
        // One font is loaded from assets per render and used for every plain-text block.
        Typeface OpenSans_Regular = Typeface.createFromAsset(this.getAssets(), "fonts/Lato-Light.ttf");
        // Views are built with the app theme wrapped around this activity.
        ContextThemeWrapper ctw = new ContextThemeWrapper(this, R.style.AppTheme);
        int count = contentList.size();
        if (count > 0) {
            for (int i = 0; i < count; i++) {
                View view = null;
                content = contentList.get(i);
                String type = content.content_type_id;

                if (PostContentType.IMAGE.toString().equals(type)) {
                    View imageLayout = LayoutInflater.from(ctw).inflate(R.layout.view_post_details_image, null);
                    ImageView image = imageLayout.findViewById(R.id.channelImage);
                    ProgressBar progressBarView = (ProgressBar) imageLayout.findViewById(R.id.progressBarImage);
                    AWSUtils.displayImage(this, image, content.file_path, content.file_name, progressBarView);

                    // The content tag lets onClick find the image to open in the viewer.
                    imageLayout.setTag(content);
                    imageLayout.setOnClickListener(this);

                    viewList.add(imageLayout);
                    addView.addView(imageLayout);
                } else if (PostContentType.TEXT.toString().equals(type)) {
                    View textLayout = TextHelper.getInstance(ctw).getTextView(content.text, OpenSans_Regular);
                    viewList.add(textLayout);
                    addView.addView(textLayout);
                } else if (PostContentType.MP3.toString().equals(type)) {
                    try {
                        // A non-empty path is joined to a name that is empty or does not start
                        // with "http". Otherwise the name alone is used, for example a full
                        // address stored in file_name.
                        if (!TextUtils.isEmpty(content.file_path) && (TextUtils.isEmpty(content.file_name) || !content.file_name.startsWith("http"))) {
                            mAudioPath = content.file_path + content.file_name;
                        } else {
                            mAudioPath = content.file_name;
                        }

                        AudioModel audioModel = new AudioModel();
                        if (!TextUtils.isEmpty(content.file_path) && (TextUtils.isEmpty(content.file_name) || !content.file_name.startsWith("http"))) {
                            audioModel.audioPath = content.file_path + content.file_name;
                        } else {
                            audioModel.audioPath = content.file_name;

                        }
                        audioModel.titlePost = content.text;
                        audioModel.subtitlePost = content.summary;
                        audioModel.imgPath = post.image_path;
                        audioModel.imgName = post.image_name;
                        audioModel.hyperLinkTitle = post.title;
                        audioModel.postId = mPostId;
                        audioModel.contentId = content.id;
                        audioModel.completed = content.isCompleted();
                        // Passes the block index, branding colour and model to the audio helper.
                        // Tapping the player opens full-screen audio with the model it reports.
                        view = audioHelper.addAudio(i, ctw, audioModel, whiteLabelColor, audioModel1 -> {
                            Navigator.openFullScreenAudio(getContext(), audioModel1);
                        });
                        addView.addView(view);
                        viewList.add(view);
                    } catch (Exception ee) {
                        ee.printStackTrace();
                    }
                } else if (PostContentType.VIDEO.toString().equals(type)) {
                    // Cycles through the key array at indices 0 to 19, so the 21st YouTube block
                    // on a post reuses the key at index 0. The array must hold at least 20 keys.
                    if (youtubeAPIIndex > 19) {
                        youtubeAPIIndex = 0;
                    }
                    view = YoutubeHelper.getInstance(ctw)
                            .getYoutubeView(
                                    content.file_name,
                                    getLifecycle(),
                                    Constants.YOU_TUBE_API_KEY[youtubeAPIIndex],
                                    this);
                    youtubeAPIIndex++;
                    viewList.add(view);
                    addView.addView(view);
                } else if (PostContentType.VIMEO.toString().equals(type)) {
                    // Vimeo and S3 videos use the same builder, and the scroll view is passed
                    // along with this activity as the callback.
                    view = VideoHelper.getInstance(ctw).getVideoView(content.file_name, content.file_path, scrollView, this);
                    viewList.add(view);
                    addView.addView(view);
                } else if (PostContentType.S3VIDEO.toString().equals(type)) {
                    view = VideoHelper.getInstance(ctw).getVideoView(content.file_name, content.file_path, scrollView, this);
                    viewList.add(view);
                    addView.addView(view);
                } else if (PostContentType.PDF.toString().equals(type)) {
                    // The PDF view gets path, name, summary as subtitle, text, and the branding
                    // colour.
                    view = PDFHelper.getInstance(ctw)
                            .getPDFView(content.file_path, content.file_name, content.summary, content.text, null, null, whiteLabelColor);
                    viewList.add(view);
                    addView.addView(view);
                } else if (PostContentType.HTML_TEXT.toString().equals(type)) {
                    TextView htmlTextLayout = new TextView(ctw);
                    htmlTextLayout.setLinksClickable(true);
                    htmlTextLayout.setMovementMethod(LinkMovementMethod.getInstance());
                    HtmlTagHelper htmlTagHelper = new HtmlTagHelper();
                    // Tags are rewritten first, then parsed with the same helper as the tag
                    // handler. The result is cast to Spannable so replaceQuoteSpans can restyle
                    // it. Margins are in raw pixels.
                    String tag = htmlTagHelper.overrideTags(content.text);
                    htmlTextLayout.setText(replaceQuoteSpans((Spannable) TextHelp.fromHtml(tag, null, htmlTagHelper), tag));
                    htmlTextLayout.setTextColor(Color.parseColor("#333333"));
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    layoutParams.setMargins(30, 10, 30, 10);
                    layoutParams.gravity = Gravity.LEFT;
                    htmlTextLayout.setLayoutParams(layoutParams);

                    viewList.add(htmlTextLayout);
                    addView.addView(htmlTextLayout);
                } else if (PostContentType.CTA.toString().equals(type)) {
                    // The button gets the content id, which CTAListener matches against
                    // contentList to find the link.
                    view = ButtonHelper.getInstance(ctw).getButtonCTAView(whiteLabelColor, content.linkto.title, CTAListener, content.id);
                    viewList.add(view);
                    addView.addView(view);
                } else if (PostContentType.QUIZ.toString().equals(type)) {
                    // When an answer is correct, the quiz content with the same content_id is
                    // marked complete. The next scroll to the end can then find the post fully
                    // complete.
                    view = QuizHelper.getInstance(ctw).getQuizView(content.content_id, content.text, scrollView, (quizId, result) -> {
                        if (result.isCorrect()) {
                            // mark the answered quiz content as completed
                            for (Object currentContent : this.contentList) {
                                PostDetail.Content contentQuiz = (PostDetail.Content) currentContent;
                                if (contentQuiz.content_id != null && contentQuiz.content_id.equals(quizId)) {
                                    contentQuiz.percent_complete = 100;
                                    break;
                                }
                            }
                        }
                    });
                    viewList.add(view);
                    addView.addView(view);
                } else if(PostContentType.MISSION.toString().equalsIgnoreCase(type)){
                    generateMissionWidget(ctw, content, null, new MissionWidgetLayoutContract.DeepLinkListener() {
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
     * Method to generate and bind mission widget to activity
     * It also fills the metadata of the mission
     *
     */
    private void generateMissionWidget(ContextThemeWrapper context,
                                       PostDetail.Content content,
                                       MissionWidgetLayoutContract.CompletionCallback completionCallback,
                                       MissionWidgetLayoutContract.DeepLinkListener listener){
        LayoutInflater inflater = LayoutInflater.from(context);
        // The inflater is set before generateView, which uses it to build the layout.
        missionWidgetViewGenerator.setInflater(inflater);
        MissionWidgetMetadata metadata = content.missionWidgetMetadata;
        // With the test generator, the server metadata is replaced by generated metadata.
        // Otherwise the content's own metadata is used.
        if(missionWidgetMetadataGenerator instanceof TestMissionWidgetMetadataGenerator){
            metadata = missionWidgetMetadataGenerator.generateMetadata(null);
        }
        missionWidgetMetadataGenerator.updateMetadata(metadata);
        View missionWidgetLayout = missionWidgetViewGenerator
                .generateView(getContext(), metadata, this.content, completionCallback, listener)
                .asUiView();
        viewList.add(missionWidgetLayout);
        addView.addView(missionWidgetLayout);
    }

    /**
     * Finds the content whose id equals the tapped button's tag and opens its link. External links
     * open a web URL, with headers when present. Internal links without headers use the in-app web
     * view, and with headers use the same external opener. Deep links are parsed. Anything else
     * goes to the link action handler.
     */
    private View.OnClickListener CTAListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            AppCompatButton cta = (AppCompatButton) view;
            String title = cta.getText().toString();
            for (int i = 0; i < contentList.size(); i++) {
                // Contents without a link are skipped before the id comparison.
                if (contentList.get(i).linkto == null) {
                    continue;
                }
                if (contentList.get(i).id.equals(cta.getTag())) {
                    LinkTo linkTo = contentList.get(i).linkto;
                    if (linkTo != null) {
                        if (linkTo.isExternalLink()) {
                            if (linkTo.linkto_headers() == null) {
                                Navigator.openWebExternalURL(getContext(), linkTo.url());
                            } else {
                                Navigator.openWebExternalURL(getContext(), linkTo.url(), linkTo.linkto_headers());
                            }
                        } else if (linkTo.isInternalLink()) {
                            if (linkTo.linkto_headers() == null) {
                                Navigator.openSkyLabWebView(getContext(), linkTo.url());
                            } else {
                                Navigator.openWebExternalURL(getContext(), linkTo.url(), linkTo.linkto_headers());
                            }
                        } else if (linkTo.isDeepLink()) {
                            NavigationDLHelper.parseDLData(getContext(), linkTo.value, null);
                        } else {
                            final int actionType = actionHandler.getActionType(linkTo.value);
                            // Action type 1 is not processed here. Every other type is passed to
                            // the handler with the link data.
                            if (actionType != 1) {
                                actionHandler.processLinkAction(actionType, linkTo.linkToData);
                            }
                        }
                    }
                    break;
                }

            }
        }
    };

    /**
     * Replaces each platform QuoteSpan with a CustomQuoteSpan carrying the quotes bitmap, over the
     * same range and with the same flags. The span search runs from 0 to the tag string's length.
     */
    private Spannable replaceQuoteSpans(Spannable spannable, String tag) {
        Bitmap qoute = BitmapFactory.decodeResource(getResources(), R.drawable.quotes);
        int length = tag.length();
        QuoteSpan q[] = spannable.getSpans(0, length, QuoteSpan.class);
        for (QuoteSpan quoteSpan : q) {
            int start = spannable.getSpanStart(quoteSpan);
            int end = spannable.getSpanEnd(quoteSpan);
            int flags = spannable.getSpanFlags(quoteSpan);

            spannable.removeSpan(quoteSpan);
            CustomQuoteSpan customQuoteSpan = new CustomQuoteSpan(Color.TRANSPARENT, Color.GRAY, 25, 10, qoute);
            spannable.setSpan(customQuoteSpan, start, end, flags);
        }
        return spannable;
    }


    @Override
    protected void onStop() {
        super.onStop();
        // Any audio still playing stops when the screen is no longer visible.
        AudioHelper.getInstance().stopAllAudio();
    }

    @Override
    public void onDestroy() {
        // The link listener and presenter are detached before super, and EventBus and the audio
        // players are released after it.
        actionHandler.removeActionPerformListener();
        channelPostDetailPresenter.unbindView(this);
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (audioHelper != null) {
            audioHelper.destroyAll();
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

    /**
     * YouTube and other video completions share one handler.
     */
    @Override
    public void onYoutubeComplete(int index, String url) {
        onMediaComplete(index, url);
    }

    @Override
    public void onVideoComplete(int index, String url) {
        onMediaComplete(index, url);
    }

    /**
     * Marks the first unfinished video block whose file_name equals the url. Already completed or
     * non-video blocks are skipped, and the index is not used.
     */
    private void onMediaComplete(int index, String url) {
        for (PostDetail.Content content : post.contents) {
            if (!content.isCompleted()
                    && content.isVideoContentType()
                    && content.file_name.equals(url)) {
                content.percent_complete = 100;
                break;
            }
        }
    }

    @Override
    public void onFullscreen(boolean isFullScreen) {
        // On leaving full screen, the screen is locked back to portrait. Entering full screen
        // changes nothing here.
        if (!isFullScreen) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    @Override
    public void onPause() {
        // Sets the reverse slide pair for leaving and stops the refresh spinner.
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
        super.onPause();
        hideProgressBar();
    }

    private void refreshBottomBar() {
        if (null != post) {
            // The heart is filled only when the post is liked and the like view is bound.
            updateLikeButtonState(post.liked && imgLike != null);
            // Exactly one like uses the singular string and any other count the plural. For
            // example, 0 shows the plural form.
            if (post.total_likes == 1) {
                tvLikedNumber.setText(getString(R.string.recognition_wall_activity_card_number_of_like, Long.toString(post.total_likes)));
                tvLikedCount.setText(getString(R.string.recognition_wall_activity_card_number_of_like, Long.toString(post.total_likes)));
            } else {
                tvLikedNumber.setText(getString(R.string.recognition_wall_activity_card_number_of_likes, Long.toString(post.total_likes)));
                tvLikedCount.setText(getString(R.string.recognition_wall_activity_card_number_of_likes, Long.toString(post.total_likes)));
            }
            int commentCount = 0;
            // The count comes from total_comments, not the list size, and stays 0 when the comment
            // list or that total is null.
            if (post.comments != null) {
                commentCount = post.total_comments == null ? 0 : post.total_comments.intValue();
            }
            tvCommentNumber.setText(String.valueOf(commentCount));
            tvSharedNumber.setText(Long.toString(post.shares_count));
        }
    }

    private void setUpAuthorLayout() {
        // Author display is off unless the ENVIRONMENT preferences turn on IS_SHOW_AUTHOR.
        SharedPreferences prefs = getSharedPreferences("ENVIRONMENT", MODE_PRIVATE);
        boolean isShowAuthor = prefs.getBoolean("IS_SHOW_AUTHOR", false);
        // authors must be non-null here. With authors and the flag on, the first author's name and
        // avatar are shown.
        if (post.authors.size() > 0 && isShowAuthor) {
            imgAuthor.setVisibility(View.VISIBLE);
            tvDate.setVisibility(View.VISIBLE);
            tvAuthorName.setVisibility(View.VISIBLE);
            PostDetail.Author author = post.authors.get(0);
            // With a channel title, the name is followed by a localized phrase and the channel
            // title wrapped in a font tag in the branding colour, then rendered as HTML.
            if (null != mChannelTitle) {
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append(author.first_name != null ? author.first_name + " " : "")
                        .append(author.last_name != null ? author.last_name + " " : "")
                        .append(getString(R.string.channel_post_detail_author_of_tier))
                        .append(" ")
                        .append("<font color=\"")
                        .append(whiteLabelColor)
                        .append("\">")
                        .append(mChannelTitle)
                        .append("</font> ");
                tvAuthorName.setText(TextHelp.fromHtml(stringBuilder.toString()));
            } else {
                String authorNameText = (author.first_name != null ? author.first_name + " " : "") + (author.last_name != null ? author.last_name : "");
                tvAuthorName.setText(authorNameText);
            }
            AWSUtils.displayCircularImage(
                    this,
                    imgAuthor,
                    null,
                    author.image_path,
                    author.image_name);
        } else {
            // Without author display, the channel title in the branding colour takes the name's
            // place and the avatar is hidden.
            imgAuthor.setVisibility(View.GONE);
            tvDate.setVisibility(View.VISIBLE);
            tvAuthorName.setVisibility(View.VISIBLE);
            String authorNameText = "<font color=\"" + whiteLabelColor + "\">" + post.channel.title + "</font>";
            tvAuthorName.setText(TextHelp.fromHtml(authorNameText));
        }
        // The date row is always filled, whichever branch ran.
        tvDate.setText(DateUtils.getDisplayTimeDetail(this, post.timestamp));
    }

    private void addPreviousComments() {
        if (mAddedComments == null) {
            mAddedComments = new ArrayList<>();
        }
        // max 3 comments (preview)
        int count = 3;
        // Shows at most three comments. For example, with 5 comments from index 0 it adds 0 to 2
        // and shows the see-previous button; with 2 it adds both and hides the button.
        if (mAllComments.size() - nextIndex > count) {
        } else {
            count = mAllComments.size() - nextIndex;
        }

        btnSeePreviousComments.setVisibility(mAllComments.size() - nextIndex > 3 ? View.VISIBLE : View.GONE);
        // The no-comments text appears only when the filtered list is empty.
        tvNoComments.setVisibility(mAllComments.size() > 0 ? View.GONE : View.VISIBLE);
        if (count > 0) {
            for (int i = nextIndex; i < nextIndex + count; i++) {
                addCommentViews(mAllComments.get(i));
            }
            // The index always moves by three, even when fewer rows were added.
            nextIndex += 3;
        }
    }

    /**
     * Inflates one comment row and wires its profile taps, swipe options, report, edit and delete
     * actions, then appends it to the preview container.
     */
    private void addCommentViews(PostDetail.Comment comment) {
        if (comment == null) {
            return;
        }
        ContextThemeWrapper ctw = new ContextThemeWrapper(this, R.style.AppTheme);
        LayoutInflater inflater = LayoutInflater.from(ctw);
        View commentListItem = inflater.inflate(R.layout.comment_list_items, null);

        ImageView imageComment = (ImageView) commentListItem.findViewById(R.id.imageComment);
        // The avatar, the verified name and the plain name all open the commenter's profile.
        imageComment.setOnClickListener(v -> {
            Navigator.openUserProfile(this,
                    DataMapper.getUserDb(comment.user).user_id);
        });
        VerifiedUserLayout verifiedUserLayoutWithBadge = commentListItem.findViewById(R.id.llVerifiedUserLayout);
        verifiedUserLayoutWithBadge.initWithLayout(R.layout.layout_verified_user_name_with_badge_comment_list_item);
        verifiedUserLayoutWithBadge.setUser(DataMapper.getUserDb(comment.user));
        verifiedUserLayoutWithBadge.uiUpdateRequested();
        verifiedUserLayoutWithBadge.setOnUserNameClicked(v -> {
            Navigator.openUserProfile(this,
                    DataMapper.getUserDb(comment.user).user_id);
        });

        TextView textName = (TextView) commentListItem.findViewById(R.id.textName);
        textName.setOnClickListener(v -> {
            Navigator.openUserProfile(this,
                    DataMapper.getUserDb(comment.user).user_id);
        });

        TextView textComment = (TextView) commentListItem.findViewById(R.id.textComment);
        TextView textCommentTime = (TextView) commentListItem.findViewById(R.id.textCommentTime);
        ProgressBar progressBarImage = (ProgressBar) commentListItem.findViewById(R.id.progressBarImage);
        SwipeLayout swipeCommentLayout = (SwipeLayout) commentListItem.findViewById(R.id.item_comment_swipe);
        LinearLayout swipeCommentLinearLayout = (LinearLayout) commentListItem.findViewById(R.id.layout_comment_opts);
        ImageButton btnReportComment = (ImageButton) commentListItem.findViewById(R.id.btn_report_cmt);
        ImageButton btnEditComment = (ImageButton) commentListItem.findViewById(R.id.btn_edit_cmt);
        ImageButton btnDeleteComment = (ImageButton) commentListItem.findViewById(R.id.btn_delete_cmt);
        RelativeLayout reportRel = (RelativeLayout) commentListItem.findViewById(R.id.rlDetail);

        // The report, edit and delete buttons are pulled out from the right edge.
        swipeCommentLayout.setShowMode(SwipeLayout.ShowMode.PullOut);
        swipeCommentLayout.addDrag(SwipeLayout.DragEdge.Right, swipeCommentLinearLayout);

        // Tapping the row body opens this row's swipe options. openReportButton finds the row by
        // its tag.
        reportRel.setOnClickListener(v -> {
            openReportButton(comment.id);
        });

        btnReportComment.setOnClickListener(v -> {
            // The flagging dialog shows admin options when the stored user is an admin. It can
            // report the comment with the current user id, delete it, or close the open swipe
            // rows.
            DialogFactory.createContentFlaggingDialog(getContext(), user!=null && user.isAdmin(), false, new FlagContentListener() {
                @Override
                public void onReportButtonListener(DialogInterface dialog) {
                    UserDBEntity userDBEntity = UserDBEntity.get();
                    if (userDBEntity == null)
                        return;
                    channelPostDetailPresenter.reportActivityPost(userDBEntity.user_id, mPostId, comment.id);
                }

                @Override
                public void onDeleteButtonListener(DialogInterface dialog) {
                    channelPostDetailPresenter.deleteComment(mPostId, comment.id);
                }

                @Override
                public void onCancelButtonListener(DialogInterface dialog) {
                    closeReportButton();
                }

                @Override
                public void onSaveImageToLocal(DialogInterface dialog) {}

            }).show();
        });

        btnEditComment.setOnClickListener(v -> {
            // Editing needs a post id, a comment id and non-empty text. The result comes back with
            // EDIT_COMMENT_REQUEST.
            if (StringUtil.isEmptyString(mPostId)
                    || StringUtil.isEmptyString(comment.id)
                    || StringUtil.isEmptyString(comment.text)) {

                return;
            }
            Navigator.openEditComment(this, mPostId, comment.id, comment.text, EDIT_COMMENT_REQUEST, "post", comment.metadata);
        });

        btnDeleteComment.setOnClickListener(v -> {
            // This activity is the delete listener, so a confirm reaches onDeleteButtonListener
            // with the comment id.
            DialogFactory.createDeleteContentDialog(ChannelPostDetailsActivity.this, this, comment.id).show();
        });

        // Failures while setting or highlighting the text, such as a non-numeric comment id, are
        // swallowed, so the rest of the row still fills.
        try {
            textComment.setText(comment.text);
            addSupportForLinksAndMentionables(textComment, comment);
        } catch (Exception e) {
        }
        textName.setText(comment.user.first_name + " " + comment.user.last_name);
        textName.setTextColor(Color.parseColor(whiteLabelColor));
        textCommentTime.setText(DateUtils.getDisplayTime(this, comment.timestamp));
        AWSUtils.displayCircularImage(
                this,
                imageComment,
                progressBarImage,
                comment.user.image_path,
                comment.user.image_name);
        // The comment id is the row's tag, which openReportButton and closeReportButton use to
        // find rows.
        commentListItem.setTag(comment.id);
        layoutCommentsContainer.addView(commentListItem);

        UserDBEntity userMain = UserDBEntity.get();

        // The signed-in user's own comments get edit and delete. Everyone else's get only report.
        if ((comment.user != null) && (comment.user.user_id != null) && (userMain != null) && (comment.user.user_id.equals(userMain.user_id))) {
            btnReportComment.setVisibility(View.GONE);
            btnDeleteComment.setVisibility(View.VISIBLE);
            btnEditComment.setVisibility(View.VISIBLE);
        } else {
            btnReportComment.setVisibility(View.VISIBLE);
            btnDeleteComment.setVisibility(View.GONE);
            btnEditComment.setVisibility(View.GONE);
        }

        // Admins can always delete and never report, but still edit only their own comments.
        if(userMain != null && userMain.isAdmin()){
            btnDeleteComment.setVisibility(View.VISIBLE);
            btnReportComment.setVisibility(View.GONE);
        }
    }

    private void closeReportButton() {
        // Closes the swipe options on every tagged row. Failures on a row are ignored so the rest
        // still close.
        if (null == layoutCommentsContainer || layoutCommentsContainer.getChildCount() <= 0) {
            return;
        }
        for (int i = 0; i < layoutCommentsContainer.getChildCount(); i++) {
            View view = layoutCommentsContainer.getChildAt(i);
            if (null == view || null == view.getTag()) {
                continue;
            }
            try {
                SwipeLayout swipeLayout = (SwipeLayout) view.findViewById(R.id.item_comment_swipe);
                if (null != swipeLayout) {
                    swipeLayout.close(true);
                }
            } catch (Exception e) {
            }
        }
    }

    private void openReportButton(String commentId) {
        // Opens the swipe options only on rows whose tag equals the comment id.
        if (null == layoutCommentsContainer || layoutCommentsContainer.getChildCount() <= 0) {
            return;
        }
        for (int i = 0; i < layoutCommentsContainer.getChildCount(); i++) {
            View view = layoutCommentsContainer.getChildAt(i);
            if (null == view || null == view.getTag()) {
                continue;
            }
            if (!view.getTag().equals(commentId)) {
                continue;
            }
            try {
                SwipeLayout swipeLayout = (SwipeLayout) view.findViewById(R.id.item_comment_swipe);
                swipeLayout.open(true);
            } catch (Exception e) {
            }
        }
    }

    /**
     * Sorts comments by timestamp, newest first.
     */
    private void sortComments() {

        // Newest first. Parsing tries a timezone format, then a microsecond UTC format. A null
        // timestamp sorts first, then unparseable timestamps, and equal times compare as equal.
        Collections.sort(mAllComments, (left, right) -> {
            if (left.timestamp == null && right.timestamp == null)
                return 0;
            // -1 - less than, 1 - greater than, 0 - equal, all inversed for descending
            if (right.timestamp == null)
                return 1;
            if (left.timestamp == null)
                return -1;

            // Two fresh formatters are built on every comparison. Each timestamp tries the
            // timezone pattern first and the microsecond pattern only if that fails.
            SimpleDateFormat formatWithTimeZone = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss z");
            SimpleDateFormat formatWithMicrosecond = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSSSS'Z'");
            Date leftDate = null;
            Date rightDate = null;
            try {
                leftDate = formatWithTimeZone.parse(left.timestamp);
            } catch (Exception e) {

            }

            if (leftDate == null) {
                try {
                    leftDate = formatWithMicrosecond.parse(left.timestamp);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            try {
                rightDate = formatWithTimeZone.parse(right.timestamp);
            } catch (Exception e) {

            }

            if (rightDate == null) {
                try {
                    rightDate = formatWithMicrosecond.parse(right.timestamp);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // For example, if one timestamp parses and the other fails both patterns, the failed
            // one sorts first.
            if (leftDate == null && rightDate == null)
                return 0;
            if (rightDate == null)
                return 1;
            if (leftDate == null)
                return -1;
            // Arguments are swapped so later times sort first.
            return Long.compare(rightDate.getTime(), leftDate.getTime());

        });
    }

    @Override
    public void showPostDetail(PostDetail post) {
        // A post the user flagged is shown only to its author. Anyone else gets the base class's
        // flagged-content handling.
        if (post.bad_flagged_by_me && !post.isAuthor()) {
            onFlaggedContentOrAuthor();
        } else {
            hideProgressBar();
            if (rootContainer != null) {
                // The field is set before setup, which reads it. setup then runs before
                // setPostDataList, which needs audioHelper from setup.
                this.post = post;
                rootContainer.setVisibility(View.VISIBLE);
                // Sends the opened status only for posts the server has not yet marked opened.
                if (!post.opened) {
                    channelPostDetailPresenter.postOpenStatus(mPostId);
                }
                setup(post);
                setPostDataList();
            }
        }
    }

    @Override
    public void showMessageError() {
        hideProgressBar();
        Toast.makeText(this, R.string.message_error_occur, Toast.LENGTH_SHORT).show();
        // After a failure, the heart goes back to the post's stored like state.
        updateLikeButtonState(post != null && post.liked && imgLike != null);
    }

    @Override
    public void showMessageErrorPaidPost() {
        // A paid post closes the screen after a toast and clears the stored post.
        hideProgressBar();
        Toast.makeText(this, R.string.message_error_paid_post, Toast.LENGTH_SHORT).show();
        finish();
        clearPostFromUserModel();
    }

    @Override
    public void showUnPublished() {
    }

    @Override
    public void showPostOpenStatusSuccess() {
        // Records the opened status locally once the server accepts it.
        post.opened = true;
    }

    @Override
    public void showPostOpenStatusFail() {
    }

    @Override
    public void showRecommendSuccess(boolean increase) {
        if (null != post) {
            if (increase) {
                // A like raises like_count by one. An unlike lowers it but never below zero; for
                // example, 1 becomes 0 and then shows the plural string. The pending flag for that
                // direction is cleared.
                post.like_count++;
                isLikeProcess = false;
                // A liked-post activity is also created, and its result is ignored.
                ActivityPostFactory.createLikedChannelPostActivity(
                        post.channel.title,
                        Long.toString(post.channel.id),
                        post.title,
                        post.id,
                        post.coverAssetId,
                        post.likingAlbumTypeId,
                        (status, response, error) -> {
                        });
            } else {
                if (post.like_count > 0) {
                    post.like_count--;
                }
                isUnlikeProcess = false;
            }
            // total_likes copies like_count, so the bar and later refreshBottomBar show the
            // updated number.
            post.total_likes = post.like_count;
            post.liked = increase;
            updateLikeButtonState(post.liked && imgLike != null);
            if (post.total_likes == 1) {
                tvLikedNumber.setText(getString(R.string.recognition_wall_activity_card_number_of_like, Long.toString(post.total_likes)));
                tvLikedCount.setText(getString(R.string.recognition_wall_activity_card_number_of_like, Long.toString(post.total_likes)));
            } else {
                tvLikedNumber.setText(getString(R.string.recognition_wall_activity_card_number_of_likes, Long.toString(post.total_likes)));
                tvLikedCount.setText(getString(R.string.recognition_wall_activity_card_number_of_likes, Long.toString(post.total_likes)));
            }
        }
    }

    @Override
    public void showRecommendFail(boolean increase) {
        if (null != post) {
            // Clears only the failed direction's pending flag and restores the heart to the
            // unchanged liked state.
            if (increase) {
                isLikeProcess = false;
            } else {
                isUnlikeProcess = false;
            }
            updateLikeButtonState(post.liked && imgLike != null);
        }
    }

    @Override
    public void reportFlagCommentSuccess() {
        // After a report, the post reloads, which drops the flagged comment, and a confirmation
        // dialog with no-op actions is shown.
        if (channelPostDetailPresenter != null) {
            channelPostDetailPresenter.getChannelPostDetail(Integer.valueOf(mChannelId), Integer.valueOf(mPostId));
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
            }

            ).show();
        }
    }

    @Override
    public void onDeleteButtonListener(DialogInterface dialog, String contentId) {
        // Needs a presenter and a post id. The progress bar stays visible until
        // deleteCommentSuccess or deleteCommentFail hides it.
        if (channelPostDetailPresenter == null || StringUtil.isEmptyString(mPostId)) {
            return;
        }
        if (progressBar != null) {
            progressBar.setVisibility(View.VISIBLE);
        }
        channelPostDetailPresenter.deleteComment(mPostId, contentId);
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
        if (channelPostDetailPresenter != null) {
            try {
                // Reloads the post so the deleted comment disappears. A parsing failure of the ids
                // is ignored.
                channelPostDetailPresenter.getChannelPostDetail(Integer.valueOf(mChannelId), Integer.valueOf(mPostId));
            } catch (Exception ignored) {
            }
        }
    }

    @Override
    public void deleteCommentFail() {
        Timber.d("Delete comment fail");
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }
        if (getContext() != null) {
            // The failure toast needs a context, so it is skipped without one.
            Toast.makeText(getContext(), getContext().getString(R.string.msg_common_error), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void showProgressBar() {
        // Loading is shown through the pull-to-refresh spinner, not the progress bar.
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

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Hides the keyboard before any result handling, and nothing else runs unless the result
        // is OK.
        UIUtils.hideKeyboard(this, rootContainer);
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        if (COMMENT_REQUEST == requestCode) {
            Navigator.openChannelComment(this, mChannelId, mPostId);
            finish();
        } else if (99 == requestCode && data.getExtras() != null && !data.getExtras().isEmpty()) {
            returnedFromFullScreen = true;

            String videoUrl = data.getStringExtra("video_url");
            boolean videoCompleteFlag = data.getBooleanExtra("video_complete", false);
            int position = data.getIntExtra("video_position", 0);

            // Provide call back to handle completed fullscreen playback
            if (videoCompleteFlag && !videoUrl.isEmpty()) {
                onVideoComplete(0, videoUrl);
            } else if (!videoUrl.isEmpty()) {
                // resume playback to the position when exiting fullscreen
                VideoHelper.getInstance(this).resumePlay(videoUrl, position, scrollView);
            }

        } else if (SHARE_REQUEST == requestCode) {
            // Records one share, then starts the intent the share screen returned.
            channelPostDetailPresenter.setSharedContent(mPostId, 1);
            startActivity(data);
        } else if (100 == requestCode) {
            // Code 100 only skips the next reload in onStart.
            returnedFromFullScreen = true;
        }
    }

    private void clearPostFromUserModel() {
        UserDBEntity user = UserDBEntity.get();
        // Clears the channel id, post id and title stored on the user record, and saves only when
        // a post id was stored.
        if (user != null && !TextUtils.isEmpty(user.chanel_post_id)) {
            user.chanel_channel_id = "";
            user.chanel_post_id = "";
            user.chanel_post_title = "";
            user.save();
        }
    }

    /**
     * Highlights links and @mentions in the comment text.
     */
    private void addSupportForLinksAndMentionables(TextView textView, PostDetail.Comment chatMessage) {
        // The comment id must parse as a long to build the metadata. Plain text is used when the
        // text is empty or no audience dictionary is present.
        ChatNoteMetaData chatMetaData = AltazoProxy.toChatNoteMetaData(chatMessage.metadata, Long.parseLong(chatMessage.id));
        if (TextUtils.isEmpty(chatMessage.text) || chatMetaData == null || chatMetaData.getAudience_dictionary() == null) {
            textView.setText(chatMessage.text);
            return;
        }
        AtMentionsVerificationContainer atMentionsVerificationContainer = AtMentionsVerificationContainer.getAtMentionsFor(AltazoProxy.toAudienceItemMap(chatMetaData.getAudience_dictionary()));
        // The highlighted text stays when at least one highlight was found. Otherwise the plain
        // text is set again.
        if (WidgetHelp.setTextViewHighlights(
                textView,
                chatMessage.text,
                true,
                true,
                atMentionsVerificationContainer,
                new TextViewHighlightsClickLinkListener()).size() > 0) {
            textView.setVisibility(View.VISIBLE);
        } else {
            textView.setText(chatMessage.text);
        }
    }

    /**
     * Nothing happens when the share flow ends. The share count is recorded in onActivityResult
     * for SHARE_REQUEST.
     */
    @Override
    protected void onFinishShareFlow(boolean success) {

    }

    /**
     * Saving images is not offered from the delete dialog here.
     */
    @Override
    public void onSaveImageToLocal(DialogInterface dialog) {

    }

    /**
     * Channel navigation requests from the base class need no action on this screen.
     */
    @Override
    public void goToChannels(String channelId, String channelTitle, String channelPostId) {

    }
}
