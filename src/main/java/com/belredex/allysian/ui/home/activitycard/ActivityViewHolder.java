/*
 * Binds one activity item into a feed card inside a RecyclerView and reacts to taps on it.
 * bindData fills the name, the summary, attribution and time line, the like and comment counts and
 * the tagged users; it fetches a preview of the first and last comments from the album API, sets
 * up the call-to-action button, and picks one media mode: a related badge object, an ExoPlayer
 * video or audio clip, a static image, or a YouTube video. bindEvent and the ButterKnife click
 * handlers send taps to Navigator, to the adapter listener or to like and unlike API calls. One
 * SimpleExoPlayer is shared through a static AtomicReference set by setPlayer, and a static field
 * records which holder is attached to it, so starting a clip on one card can first stop it on
 * another. The comment and like callbacks check the item's id or identity, because a recycled
 * holder may have been rebound before the response arrives.
 */
package com.belredex.allysian.ui.home.activitycard;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Build;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Optional;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;
import com.belredex.allysian.AutoResizeTextView;
import com.belredex.allysian.R;
import com.belredex.allysian.SkylabApplication;
import com.belredex.allysian.data.api.models.badge.BadgeEntity;
import com.belredex.allysian.data.database.user.UserDBEntity;
import com.belredex.allysian.data.entities.ActivityItem;
import com.belredex.allysian.data.entities.Comment;
import com.belredex.allysian.data.entities.UserEntity;
import com.belredex.allysian.implementations.TextViewHighlightsClickLinkListener;
import com.belredex.allysian.altazo.AltazoManager;
import com.belredex.allysian.altazo.AltazoProxy;
import com.belredex.allysian.ui.base.BaseActivity;
import com.belredex.allysian.ui.base.BaseHolder;
import com.belredex.allysian.ui.common.ImageViewerActivity;
import com.belredex.allysian.ui.dialog.DialogFactory;
import com.belredex.allysian.ui.home.HomeAdapter;
import com.belredex.allysian.ui.home.contests.badges.Badge;
import com.belredex.allysian.ui.layout.verified_user.VerifiedUserLayoutContract;
import com.belredex.allysian.ui.white_label.WhiteLabelSettingActivity;
import com.belredex.allysian.utils.AWSUtils;
import com.belredex.allysian.utils.CommonUtils;
import com.belredex.allysian.utils.DataMapper;
import com.belredex.allysian.utils.DateUtils;
import com.belredex.allysian.utils.NavigationDLHelper;
import com.belredex.allysian.utils.Navigator;
import com.belredex.allysian.utils.StringUtil;
import com.belredex.allysian.utils.downloadimage.Utils;
import com.belredex.allysian.utils.listener.FlagContentListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerCallback;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerFullScreenListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;
import com.altazo.common.api.AltazoApiHelper;
import com.altazo.common.data.model.chat.AtMentionsVerificationContainer;
import com.altazo.common.help.BundleHelp;
import com.altazo.common.help.GlideHelp;
import com.altazo.common.help.IntentHelp;
import com.altazo.common.help.TextHelp;
import com.altazo.common.help.WidgetHelp;
import com.altazo.responses.AchievementMetaData;
import com.altazo.responses.AudienceInfo;
import com.altazo.responses.ChatNoteMetaData;
import com.altazo.sdk.api.AltazoApiCall;
import com.altazo.sdk.enums.ClassNameApiMap;
import com.altazo.sdk.enums.MediaType;
import com.altazo.sdk.exceptions.AltazoException;
import com.altazo.sdk.interfaces.IOnFinished;
import com.altazo.sdk.responses.AchievementResponse;
import com.altazo.sdk.responses.AlbumFullResponse;
import com.altazo.sdk.responses.LikableResponse;

import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import javax.inject.Inject;

/**
 * Implements Player.Listener so the shared ExoPlayer can report play state back to this card. That
 * happens only after playVideoAudio registers the holder with addListener, and it stops when
 * pauseVideoAudio or the stop branch removes it.
 */
public class ActivityViewHolder extends BaseHolder<ActivityItem> implements Player.Listener, IActivityViewHolder {

    /**
     * Adapter callbacks for loading UI, avatars, badges, sharing, reposting and reporting.
     * bindData calls showLoadingCommentUi and loadAvatar on it with no null check, so it must be
     * set before any bind.
     */
    private HomeAdapter.Listener listener;

    /**
     * Holds the comment preview. It is shown only when the album fetch succeeds with at least one
     * comment, and it is hidden when the count is "0" or the fetched list is empty.
     */
    @BindView(R.id.card_comment_layout) LinearLayout cardCommentLayout;

    /**
     * Name line of the last previewed comment. It is visible only when two or more comments come
     * back.
     */
    @BindView(R.id.commentCaptionLast) TextView commentCaptionLast;

    /**
     * Tapping this icon opens the card detail screen on its comments through onCommentButtonClick.
     */
    @BindView(R.id.ivCommentIcon) AppCompatImageView ivCommentIcon;

    /**
     * Filled by the inject call in the constructor. The constructor uses it right after that call
     * to set a line height and a context, so the injection has to run first.
     */
    @Inject
    VerifiedUserLayoutContract.IActivityItemUserNameFormatter activityItemUserNameFormatter;

    /**
     * Formats the page name shown in nameTextView when the item is a page post; the other
     * formatter is used for ordinary users and comment authors.
     */
    @Inject
    VerifiedUserLayoutContract.IActivityItemPageNameFormatter activityItemPageNameFormatter;

    /**
     * The Badge activity card background layout.
     */
    @Nullable
    @BindView(R.id.badge_activity_card_layout)
    BadgeActivityCardBackgroundLayout badgeActivityCardBackgroundLayout;

    /**
     * Its checked state mirrors userLiked > 0 on each bind. onLikeButtonClick reads the state
     * after the tap has toggled it, to decide between like and unlike.
     */
    @BindView(R.id.cbxLikeCount)
    AppCompatCheckBox cbxLikeCount;
    /**
     * Text is set twice in bindData: first from the bound item, then again in the album response
     * from the server's comment count.
     */
    @BindView(R.id.commentCounter)
    TextView commentCounter;
    /**
     * Shows the like count, with singular or plural wording chosen by setupNumberLikes. Tapping it
     * opens the likers list.
     */
    @BindView(R.id.txtLikesCount) TextView txtLikesCount;
    @BindView(R.id.activity_card_name_text_view)
    TextView nameTextView;
    /**
     * Stays hidden unless the item's linkto has a non-empty title. setupCTAButton lets its
     * auto-resizing text shrink down to a minimum size of 12.
     */
    @BindView(R.id.activity_card_cta_text_view)
    AutoResizeTextView ctaButton;
    /**
     * Shown only when the item names a summary icon. It is then tinted with the white-label color
     * when one is configured.
     */
    @BindView(R.id.card_detail_iv_summary)
    ImageView ivSummaryIcon;
    /**
     * Surface for the shared ExoPlayer. It stays hidden while media loads and becomes visible in
     * onIsPlayingChanged once playback actually starts.
     */
    @BindView(R.id.vidPreview)
    PlayerView vidPreview;
    /**
     * Spinner shown by playVideoAudio while the clip prepares; onIsPlayingChanged hides it again.
     */
    @BindView(R.id.progressBar)
    ProgressBar vidProgressBar;
    @BindView(R.id.ivShare)
    ImageView ivShare;
    /**
     * Toggles the ExoPlayer volume between 0 and 1 through onVideoMuteClicked. It is visible only
     * while a clip is playing.
     */
    @BindView(R.id.vidMute)
    ImageButton vidMute;
    /**
     * Used only for items that carry a video_id. Its tag stores the id of the video last cued or
     * loaded, so the catch paths can tell whether the same video is already in it. It is released
     * in onDestroy.
     */
    @BindView(R.id.youtube_player_list)
    YouTubePlayerView youtube_player_list;
    /**
     * Opens the card detail screen on its comments, the same screen that leaving YouTube full
     * screen opens.
     */
    @BindView(R.id.ivMinMax)
    ImageView youtubeMinMax;
    /**
     * Receives the HTML built from the summary, attribution and time text. Its click listener, set
     * in bindData, may be replaced by the ButterKnife binding for onSummaryClick on the same id,
     * depending on which is set last.
     */
    @BindView(R.id.activity_card_summary_text_view)
    TextView txtDescription;
    /**
     * Cover image for image, video and audio cards. For audio it is also handed to the player view
     * as artwork, so the picture stays on screen during playback.
     */
    @BindView(R.id.ivBackgroundCover) ImageView ivActionCover;
    /**
     * Play button for video and audio cards. bindData hides it first, and loadMainImageFitWidth or
     * a pause shows it again.
     */
    @BindView(R.id.imgBtnPlayVideo) ImageButton imgBtnPlayVideo;
    /**
     * Not bound from the layout. loadYouTubeVideo creates it once per holder and adds it to the
     * YouTube player's UI controller.
     */
    ImageView youtubeMuteUnmute;
    @BindView(R.id.activity_card_avatar_image_view) ImageView avatarImageView;
    @BindView(R.id.rlMedia) RelativeLayout rlMedia;
    @BindView(R.id.commentCaptionText) TextView commentCaptionText;
    /**
     * Txt Location
     **/
    @BindView(R.id.txtLocation)
    TextView txtLocation;

    /**
     * Opens the flag, delete and save dialog. Its visibility is decided first in showOptionIcon
     * and can then be overridden by the call-to-action branch in bindData.
     */
    @BindView(R.id.ivReportButton)
    ImageView ivReportButton;

    /**
     * tv btn post
     **/
    @BindView(R.id.tvTextPostDisplay)
    AppCompatTextView tvTextPostDisplay;
    /**
     * Row of tagged users, hidden when the item has no connections.
     */
    @BindView(R.id.llTagged)
    LinearLayout llTagged;
    @BindView(R.id.tvTaggedUsers)
    AppCompatTextView tvTaggedUsers;
    /**
     * Name of the first previewed comment's author, formatted with inline images sized to this
     * view's line height.
     */
    @BindView(R.id.commentCaptionTitle)
    TextView commentCaptionTitle;
    @BindView(R.id.commentCaptionTextLast)
    TextView commentCaptionTextLast;
    @BindView(R.id.loadComments)
    TextView loadComments;

    /**
     * Written only by the scroll listener set up in getFocusedItem. After each scroll it holds the
     * visible percentage of the last visible item that was checked.
     */
    int percentFirst = 0;


    /**
     * The item currently bound. Async callbacks compare against it to find out whether the holder
     * has since been rebound to another item.
     */
    public ActivityItem activityItem;
    /**
     * Read once, in the constructor. A user who logs in later is not seen by this holder;
     * showOptionIcon, liking and reporting all use this copy.
     */
    private UserDBEntity currentUser;
    private Context context;
    /**
     * When true, the summary becomes a "shared" or "reposted" label, the attribution link is left
     * out, summary clicks do not navigate, and detail screens open without group attribution.
     */
    private boolean isShownInGroup;

    /**
     * Static, so one value set through setStackedEnabled applies to every holder at once.
     */
    public static Pair<Boolean, Boolean> stackedEnabled;

    /**
     * White-label color string. bindData overwrites it only with a non-null code, so once a color
     * has been seen the holder keeps it across rebinds.
     */
    private String valueColorWLS;

    /**
     * Static and shared by every holder; the last setPlayer call wins. While it is null, the play
     * handlers return without doing anything.
     */
    private static AtomicReference<SimpleExoPlayer> playerRef = null;
    /**
     * The holder that is currently attached to the shared player, if any. It is set when playback
     * is prepared and cleared on stop or pause, so another card can stop it before taking the
     * player.
     */
    private static ActivityViewHolder currentViewHolderPlayerListener = null;

    /**
     * Kept together with the lifecycle from the constructor. Neither field is read again within
     * this class.
     */
    private View view;
    private Lifecycle lifecycle;

    /**
     * Instantiates a new Activity view holder.
     *
     * @param itemView the item view
     * @param listener the listener
     */
    public ActivityViewHolder(View itemView, HomeAdapter.Listener listener, RecyclerView recyclerView) {
        // The BaseHolder constructor runs before anything else. The ButterKnife-bound views used
        // on the next lines, such as commentCaptionTitle, appear to be bound by it.
        super(itemView);
        // The two formatter fields stay null until this injection runs, so it has to come before
        // their first use.
        SkylabApplication.getAppComponent().getCardComponent().inject(this);
        // Inline images in comment author names are scaled to this line height, so they line up
        // with the text.
        activityItemUserNameFormatter.setDynamicImageTextLineHeight(commentCaptionTitle.getLineHeight());
        activityItemUserNameFormatter.setContentProviderContext(itemView.getContext());

        activityItemPageNameFormatter.setDynamicImageTextLineHeight(nameTextView.getLineHeight());
        activityItemPageNameFormatter.setContentProviderContext(itemView.getContext());
        this.listener = listener;
        this.context = itemView.getContext();
        currentUser = UserDBEntity.get();
        this.view = itemView;
        // The cast assumes the item view's context is a BaseActivity. Any other context throws
        // ClassCastException here.
        this.lifecycle = ((BaseActivity) context).getLifecycle();

    }

    @Override
    public void setPlayer(AtomicReference<SimpleExoPlayer> simpleExoPlayer) {
        // Assigns the static field, so every holder, bound or not, switches to this player.
        playerRef = simpleExoPlayer;
    }
    public static void setStackedEnabled(Pair<Boolean, Boolean> enabled) {
        stackedEnabled = enabled;
    }

    /**
     * Sets is shown in group.
     *
     * @param isShownInGroup the is shown in group
     */
    @Override
    public void setIsShownInGroup(boolean isShownInGroup) {
        this.isShownInGroup = isShownInGroup;
    }

    @Override
    public void baseactivitydata(List<ActivityItem> list) {
        super.baseactivitydata(list);
        // Logs the list size, so the list must be non-null.
        Log.e("activity", list.size() + "");
    }

    @Override
    public void bindData(ActivityItem data) {
        // Holders are recycled, so the play button is cleared first. Only loadMainImageFitWidth
        // shows it again during the bind.
        imgBtnPlayVideo.setVisibility(View.GONE);
        activityItem = data;

        // Looks up the white-label color. The presenter can be null, and then the color from an
        // earlier bind stays in valueColorWLS.
        if (WhiteLabelSettingActivity.whiteLabelSettingPresenter() != null) {
            String colorCode = WhiteLabelSettingActivity.whiteLabelSettingPresenter().PhotoDialogSelectedColor();
            if (colorCode != null) valueColorWLS = colorCode;
        }

        // Lets the adapter show its comment-loading state before the album request below is sent.
        listener.showLoadingCommentUi(activityItem);

        setupIfTheUserLikeThisActivity(data.userLiked);
        setupNumberLikes(data.likes());
        // The item's count is shown at once. The album response may replace it later with the
        // server's count.
        commentCounter.setText(String.valueOf(data.commentCount()));

        setTaggedUsers(data);

        if(txtDescription != null) {
            // Three HTML fragments, each in its own font color, are joined into one string. The
            // summary and attribution parts end with a space, which keeps the text apart from the
            // next part.
            String bindingString = getSummaryText()
                    + getAttributionText()
                    + getTimeText();
            bindingString = bindingString.trim();

            txtDescription.setText(TextHelp.fromHtml(bindingString));
            txtDescription.setOnClickListener(v -> {
                // Navigation happens only when an attribution link exists, the card is outside a
                // group view, and activityType starts with "GroupID" or "GroupV2ID". Every other
                // case ignores the tap.
                if (activityItem.attributionLinkTo != null && !isShownInGroup) {
                    if (activityItem.activityType.startsWith("GroupID") || activityItem.activityType.startsWith("GroupV2ID"))
                    NavigationDLHelper.parseDLData(context, activityItem.attributionLinkTo.url, null);
                }
            });
        }



        // Runs before the call-to-action block below. That block can hide or show the report
        // button again, so its choice wins.
        showOptionIcon();


        // The count is compared as a String. Only a value other than exactly "0" starts the fetch;
        // anything else hides both the counter and the preview.
        if(commentCounter != null && !"0".equals(activityItem.commentCount())){
            commentCounter.setVisibility(View.VISIBLE);
            commentCounter.setText(activityItem.commentCount());
            // Requests the album with up to 10 comment previews for the logged-in account.
            // Long.parseLong throws NumberFormatException if activityId is not numeric.
            AltazoApiHelper.set(itemView.getContext()).accountId(UserDBEntity.loggedInId())
                    .addParam("connectionPreviewSize", 10)
                    .albumApi()
                    .performGetAlbum(Long.parseLong(activityItem.activityId()),
                            new IOnFinished<AlbumFullResponse>() {
                                @Override
                                public void onFinished(AltazoApiCall.Status status,
                                                       AlbumFullResponse response,
                                                       AltazoException exception,
                                                       Object... params) {
                                    switch (status) {
                                        case Valid:
                                            // The holder may have been rebound while the request
                                            // ran. A response whose album id differs from the
                                            // current item's id is dropped, so comments never land
                                            // on the wrong card.
                                            if (!response.getAlbumId().equals(Long.parseLong(activityItem.activityId()))) return;
                                            // This total comes from the server, not from the list
                                            // size. It can therefore be larger than the number of
                                            // previewed comments, for example 14 total with at
                                            // most 10 previews.
                                            int numberComments = response.getCommentsCount().intValue();
                                            commentCounter.setText(String.valueOf(numberComments));
                                            // The SDK comments are converted to app Comment
                                            // objects, which addSupportForLinksAndMentionables and
                                            // the name formatter read.
                                            List<Comment> comments = AltazoProxy.toCommentList(response.getComments());

                                            // Only the first and last comments are previewed. For
                                            // example, with 5 comments the first and fifth show,
                                            // plus a "view 5 comments" link. An empty list hides
                                            // the preview.
                                            if (!comments.isEmpty() ) {
                                                cardCommentLayout.setVisibility(View.VISIBLE);
                                                // With one comment, only the first caption pair is
                                                // used, and the last-comment views and the link are
                                                // hidden.
                                                if (comments.size() == 1) {
                                                    commentCaptionLast.setVisibility(View.GONE);
                                                    commentCaptionTextLast.setVisibility(View.GONE);
                                                    loadComments.setVisibility(View.GONE);
                                                    if (!TextUtils.isEmpty(comments.get(0).text)) {
                                                        // The author is taken from the comment's first user
                                                        // entry. If the text is empty, the title and text
                                                        // views keep whatever they showed before.
                                                        UserDBEntity user = UserEntity.toUserDBEntity(comments.get(0).users.get(0));
                                                        commentCaptionTitle.setText(activityItemUserNameFormatter.getFormattedNameAsSpannable(user));
                                                        addSupportForLinksAndMentionables(commentCaptionText, comments.get(0));
                                                    }
                                                }
                                                else if (comments.size() == 2) {
                                                    // With exactly two comments, both are shown and
                                                    // the "view comments" link is hidden.
                                                    commentCaptionLast.setVisibility(View.VISIBLE);
                                                    // Makes the text of the last comment visible, since
                                                    // exactly two comments fill both preview slots.
                                                    commentCaptionTextLast.setVisibility(View.VISIBLE);
                                                    loadComments.setVisibility(View.GONE);
                                                    if (!TextUtils.isEmpty(comments.get(0).text)) {
                                                        UserDBEntity user = UserEntity.toUserDBEntity(comments.get(0).users.get(0));
                                                        commentCaptionTitle.setText(activityItemUserNameFormatter.getFormattedNameAsSpannable(user));
                                                        addSupportForLinksAndMentionables(commentCaptionText, comments.get(0));
                                                    }
                                                    // The last index is 1 here, so both preview slots
                                                    // show distinct comments.
                                                    if (!TextUtils.isEmpty(comments.get(comments.size() - 1).text)) {
                                                        UserDBEntity user = UserEntity.toUserDBEntity(comments.get(comments.size() - 1).users.get(0));
                                                        commentCaptionLast.setText(activityItemUserNameFormatter.getFormattedNameAsSpannable(user));
                                                        addSupportForLinksAndMentionables(commentCaptionTextLast, comments.get(comments.size() - 1));
                                                    }
                                                }
                                                else if (comments.size() > 2) {
                                                    // With more than two comments, the link reads with
                                                    // numberComments. With a total of 14, it asks to
                                                    // view all 14, even though only the first and last
                                                    // items of the returned list are previewed.
                                                    commentCaptionLast.setVisibility(View.VISIBLE);
                                                    commentCaptionTextLast.setVisibility(View.VISIBLE);
                                                    loadComments.setVisibility(View.VISIBLE);
                                                    loadComments.setText(context.getString(R.string.view_count_comments, numberComments));
                                                    if (!TextUtils.isEmpty(comments.get(0).text)) {
                                                        UserDBEntity user = UserEntity.toUserDBEntity(comments.get(0).users.get(0));
                                                        commentCaptionTitle.setText(activityItemUserNameFormatter.getFormattedNameAsSpannable(user));
                                                        addSupportForLinksAndMentionables(commentCaptionText, comments.get(0));
                                                    }
                                                    if (!TextUtils.isEmpty(comments.get(comments.size() - 1).text)) {
                                                        UserDBEntity user = UserEntity.toUserDBEntity(comments.get(comments.size() - 1).users.get(0));
                                                        commentCaptionLast.setText(activityItemUserNameFormatter.getFormattedNameAsSpannable(user));
                                                        addSupportForLinksAndMentionables(commentCaptionTextLast, comments.get(comments.size() - 1));
                                                    }
                                                }
                                            } else {
                                                // The counter was not zero, but the fetch returned
                                                // no comments, so the preview is hidden.
                                                cardCommentLayout.setVisibility(View.GONE);
                                            }
                                            break;
                                        // Any status other than Valid leaves the counter and
                                        // preview as they were before the request.
                                        default:
                                            break;
                                    }
                                }
                            }
                    );
        }else {
            if(commentCounter != null)
                commentCounter.setVisibility(View.GONE);
            cardCommentLayout.setVisibility(View.GONE);
        }
        /**
         * CTA button setup here
         */
        ctaButton.setVisibility(View.GONE);
        // A call-to-action needs a non-empty linkto title. When one is shown, the report button is
        // hidden, whatever showOptionIcon decided.
        if (activityItem.linkto != null && !TextUtils.isEmpty(activityItem.linkto.title)) {
            if (ivReportButton != null) {
                ivReportButton.setVisibility(View.GONE);
            }
            setupCTAButton();
        } else {
            // Without a call-to-action, the report button is set visible, which overrides a GONE
            // set by showOptionIcon.
            if (ivReportButton != null) ivReportButton.setVisibility(View.VISIBLE);
        }

        if(nameTextView != null){
            // Page posts are named by the page formatter; all other items are named by the user
            // formatter with the item as context.
            if (isActivityAPagePost(activityItem)) {
                SpannableStringBuilder formattedName = activityItemPageNameFormatter.getFormattedNameAsSpannable(activityItem);
                nameTextView.setText(formattedName);
            } else {
                SpannableStringBuilder formattedName = activityItemUserNameFormatter.getFormattedName(activityItem.user(), activityItem);
                nameTextView.setText(formattedName, TextView.BufferType.SPANNABLE);
            }

            // Color.parseColor throws IllegalArgumentException when the stored string is not a
            // color it can parse.
            if (valueColorWLS != null)
                nameTextView.setTextColor(Color.parseColor(valueColorWLS));
        }

        if(ivSummaryIcon != null){
            // The icon is loaded from AWS by path and name, and tinted with the current
            // white-label color when the presenter gives one.
            if (!TextUtils.isEmpty(data.summary_icon_name)) {
                ivSummaryIcon.setVisibility(View.VISIBLE);
                AWSUtils.displayImage(context, ivSummaryIcon, data.summaryIconPath, data.summary_icon_name);
                if (WhiteLabelSettingActivity.whiteLabelSettingPresenter() != null) {
                    String colorCode = WhiteLabelSettingActivity.whiteLabelSettingPresenter().PhotoDialogSelectedColor();
                    if (colorCode != null)
                        ivSummaryIcon.setColorFilter(Color.parseColor(colorCode));
                }
            }else {
                ivSummaryIcon.setVisibility(View.GONE);
            }
        }
        /**
         * check condition load 4 type image, youtube, badge
         */
        txtLocation.setText(activityItem.locationDescription);

        //checkVisible txtLocation
        if (WhiteLabelSettingActivity.whiteLabelSettingPresenter() != null) {
            // Location visibility changes only when the presenter exists. Otherwise the view keeps
            // the visibility from the layout or from the previous bind.
            final Boolean disableLocationOnActivityCards = WhiteLabelSettingActivity.whiteLabelSettingPresenter().getDisableLocationOnActivityCards();
             txtLocation.setVisibility(disableLocationOnActivityCards ? View.GONE : View.VISIBLE);
        }

        // The branches run in order. A related object comes first and hides all media. Next is an
        // attached video or audio asset, then a missing video_id, which means a plain image. The
        // last branch, with a non-empty video_id, is the only case left. So an item with both an
        // attached video and a video_id gets the fit-width image and never loads YouTube.
        tvTextPostDisplay.setVisibility(View.GONE);
        if(activityItem.related_object != null){
            vidProgressBar.setVisibility(View.GONE);
            vidPreview.setVisibility(View.GONE);
            vidMute.setVisibility(View.GONE);
            imgBtnPlayVideo.setVisibility(View.GONE);
            ivActionCover.setVisibility(View.GONE);
            youtube_player_list.setVisibility(View.GONE);
            rlMedia.setVisibility(View.GONE);
            // Only badge-type related objects show the badge layout. Other related objects end up
            // with no media section at all.
            if (activityItem.related_object.isBadgeType()) {
                if (badgeActivityCardBackgroundLayout != null) {
                    badgeActivityCardBackgroundLayout.setVisibility(View.VISIBLE);
                    badgeActivityCardBackgroundLayout.bind(activityItem.related_object.object_data);
                }
            }
        }else if(activityItem.hasVideoOrAudioAsset()) {
            loadMainImageFitWidth();
        }else if (TextUtils.isEmpty(activityItem.video_id)) {
            loadMainImage();
        }else if (!TextUtils.isEmpty(activityItem.video_id)) {
            loadYouTubeVideo();
        }
        // The avatar is loaded by the adapter, which places the image into the view for this item.
        listener.loadAvatar(avatarImageView, activityItem);
    }

    /**
     * Sorts audience_dictionary entries by the first character of the key: "@" names become user
     * mentions, "#" names become hashtags, and any other key or a null value is skipped. A null
     * item or dictionary gives an empty container.
     */
    private AtMentionsVerificationContainer getAtMentionsFor(ActivityItem activityItem){
        AtMentionsVerificationContainer container = new AtMentionsVerificationContainer();
        if(activityItem!=null) {
            if(activityItem.audience_dictionary != null){
                List<AudienceInfo> audienceList = new LinkedList<>(activityItem.audience_dictionary.values());
                for (Map.Entry<String, AudienceInfo> audienceEntry : activityItem.audience_dictionary.entrySet()) {
                    if(audienceEntry.getValue() != null) {
                        String audienceName = audienceEntry.getKey();
                        AtMentionsVerificationContainer.AudienceItem audienceItem = new AtMentionsVerificationContainer.AudienceItem(audienceEntry.getValue().getAudienceId(), audienceEntry.getKey(), audienceEntry.getValue().getAccountId(), audienceEntry.getValue().getAudienceType(), audienceEntry.getValue().getAudienceMetaData());
                        if (audienceName.startsWith("@")) container.addAtUserMention(audienceItem);
                        if(audienceName.startsWith("#"))container.addHashTag(audienceItem);
                    }
                }
            }
        }
        return container;
    }

    /**
     * Newlines become <br>, since the text is later parsed as HTML; for example "Well done\nteam"
     * becomes "Well done<br>team". A stacked description from the achievement found by albumTypeId
     * replaces the summary when it is non-empty. activityItem.summary must be non-null.
     */
    private String getSummaryText(){
        String summary = activityItem.summary.replaceAll("\n", "<br>");
        AchievementResponse achievementResponse = AltazoManager.getInstance().getFullAchievementFromFlatFile(activityItem.albumTypeId);
        if(achievementResponse != null){
            AchievementMetaData metaDataObject = AltazoProxy.toAchievementMetaData(achievementResponse.getMetaData(), achievementResponse.getAchievementId());
            if(metaDataObject!= null && !TextUtils.isEmpty(metaDataObject.getActionGroupStackedDescription())){
                summary = metaDataObject.getActionGroupStackedDescription().replaceAll("\n", "<br>");
            }
        }
        // Inside a group view the summary is replaced by a fixed "reposted a post" or "shared a
        // post" string. The trailing space keeps this text apart from the attribution or time that
        // follows.
        return "<font color=#333333>"+ (isShownInGroup ?
                activityItem.isRepost() ? context.getString(R.string.reposted_a_post) : context.getString(R.string.shared_a_post)
                : summary) +"</font> ";
    }
    /**
     * Gives an empty string for items that are not group posts, page posts or reposts, and for any
     * item shown inside a group. Otherwise it reads attributionLinkTo.title, so that link must be
     * present for those items.
     */
    private String getAttributionText(){
        String attr = "";
        if(!activityItem.isGroupOrPagePostOrRepost() || isShownInGroup)
            return attr;
        else
            attr ="<font color=#0000EE>"+ activityItem.attributionLinkTo.title+"</font> ";
        return attr;
    }
    /**
     * Relative time from DateUtils, in small gray text. timestamp must be non-null.
     */
    private String getTimeText(){
        return"<font color=#9b9b9b><small>" + DateUtils.getDisplayTime(context, activityItem.timestamp.getTime())+"</small></font>";
    }

    @Override
    public void onDestroy() {
        // Releasing the YouTube view frees its player, so this holder should not be used for
        // YouTube again after onDestroy.
        if(youtube_player_list!=null)
            youtube_player_list.release();
    }

    @Override
    public ActivityItem getActivityItem() {
        return activityItem;
    }

    public void onPause() {
        // Waits for the player to be ready and then pauses it, so a call before initialization
        // simply pauses later.
        if (youtube_player_list != null)
            youtube_player_list.getYouTubePlayerWhenReady(player -> player.pause());
    }
    /**
     * Shows at most two names, and adds "..." when there are more. Connections A, B and C give "A,
     * B..."; A and B give "A, B"; A alone gives "A"; an empty array hides the row. The text is set
     * even when the row is hidden, so a recycled view is cleared to an empty string.
     */
    private void setTaggedUsers(ActivityItem activityItem) {
        StringBuilder names = new StringBuilder();
        if(activityItem != null && activityItem.connections != null){
            llTagged.setVisibility(View.VISIBLE);
            if(activityItem.connections.length > 2){
                names.append(activityItem.connections[0].getDisplay()).append(", ");
                names.append(activityItem.connections[1].getDisplay()).append("...");
            }else if(activityItem.connections.length == 1){
                names.append(activityItem.connections[0].getDisplay());
            }else if(activityItem.connections.length == 2){
                names.append(activityItem.connections[0].getDisplay()).append(", ");
                names.append(activityItem.connections[1].getDisplay());
            } else {
                // An empty tag list hides llTagged.
                llTagged.setVisibility(View.GONE);
            }
        } else {
            llTagged.setVisibility(View.GONE);
        }

        tvTaggedUsers.setText(names.toString());
    }

    /**
     * Installs a scroll listener on Android M and later, which replaces any listener set before.
     * It returns percentFirst as it stands at the time of the call, so the value reflects the last
     * scroll before the call, not any later one.
     */
    private int getFocusedItem(RecyclerView recyclerView) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            recyclerView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                @Override
                public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    Rect vrHeight = new Rect();
                    recyclerView.getGlobalVisibleRect(vrHeight);
                    LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                    int firstVisiblePosition = layoutManager.findFirstVisibleItemPosition();
                    int lastVisiblePosition = layoutManager.findLastVisibleItemPosition();

                    for (int ui32CurrentPos = firstVisiblePosition; ui32CurrentPos <= lastVisiblePosition; ui32CurrentPos++) {
                        Rect vrView = new Rect();
                        layoutManager.findViewByPosition(ui32CurrentPos).getGlobalVisibleRect(vrView);
                        // The visible part is measured from the edge the item crosses. With the
                        // list spanning 0 to 1000 and an item from 800 to 1200 that is 400 tall,
                        // the bottom is past 1000, so the result is (1000 - 800) * 100 / 400 = 50.
                        // Integer division drops fractions, and each pass through the loop
                        // overwrites percentFirst.
                        if (vrView.bottom >= vrHeight.bottom) {
                            percentFirst = ((vrHeight.bottom - vrView.top) * 100 / layoutManager.findViewByPosition(ui32CurrentPos).getHeight());
                        } else {
                            percentFirst = ((vrView.bottom - vrHeight.top) * 100 / layoutManager.findViewByPosition(ui32CurrentPos).getHeight());
                        }
                        if (percentFirst > 100) {
                            Log.e("percentFirst", percentFirst + "");
                        } else {
                            Log.e("Pause", percentFirst + "");
                        }
                    }
                }
            });
        }
        return percentFirst;
    }

    /**
     * Load youtube video.
     */
    public void loadYouTubeVideo() {
        // YouTube mode hides the ExoPlayer views, the cover and the badge layout, so only the
        // YouTube view shows inside rlMedia.
        rlMedia.setVisibility(View.VISIBLE);
        vidProgressBar.setVisibility(View.GONE);
        vidPreview.setVisibility(View.GONE);
        vidMute.setVisibility(View.GONE);
        imgBtnPlayVideo.setVisibility(View.GONE);
        ivActionCover.setVisibility(View.GONE);
        youtube_player_list.setVisibility(View.VISIBLE);
        if (badgeActivityCardBackgroundLayout != null) badgeActivityCardBackgroundLayout.setVisibility(View.GONE);
        try {
            // The second argument, true, lets the player view handle network events. A second
            // initialize on a view that was already initialized throws; the catch below then
            // reuses the existing player.
            youtube_player_list.initialize(new AbstractYouTubePlayerListener() {
                @Override
                public void onStateChange(YouTubePlayer youTubePlayer, PlayerConstants.PlayerState state) {
                    super.onStateChange(youTubePlayer, state);
                    // Clearing the tag when a video ends makes the next play or bind load the
                    // video again, rather than treating it as already loaded.
                    if (state.equals(PlayerConstants.PlayerState.ENDED)) {
                        youtube_player_list.setTag(null);
                    }
                }

                @Override
                public void onReady(YouTubePlayer youTubePlayer) {
                    super.onReady(youTubePlayer);
                    // The holder's mute flag is applied before cueing. cueVideo prepares the video
                    // at 0 seconds without starting it; playYouTubeVideo is the path that starts
                    // playback.
                    if (youTubeMuted){
                        youTubePlayer.mute();
                    } else {
                        youTubePlayer.unMute();
                    }
                    youTubePlayer.cueVideo(activityItem.video_id, 0);
                }
            }, true);
        } catch (Exception e) {
            e.printStackTrace();
            // The tag holds the last video id this view cued or loaded. If it matches the current
            // item, the cue is skipped, so a recycled view bound to the same video keeps its
            // position.
            String tag = youtube_player_list.getTag() == null ? null : (String) youtube_player_list.getTag();
            boolean isPlaying = !TextUtils.isEmpty(tag) ? tag.equals(activityItem.video_id) : false;
            youtube_player_list.getYouTubePlayerWhenReady(player -> {
                if (!isPlaying) {
                    player.cueVideo(activityItem.video_id, 0);
                    youtube_player_list.setTag(activityItem.video_id);
                }
            });
        }
        // The listener is removed before it is added, so repeated binds of a recycled holder do
        // not stack copies of it.
        youtube_player_list.removeFullScreenListener(youtubePlayerFullScreenListener);
        youtube_player_list.addFullScreenListener(youtubePlayerFullScreenListener);
        // Of the player's controls, only the full-screen button is kept. Its handler turns full
        // screen into navigation to the detail screen.
        youtube_player_list.getPlayerUiController().showFullscreenButton(true);
        youtube_player_list.getPlayerUiController().showMenuButton(false);
        youtube_player_list.getPlayerUiController().showCustomAction1(false);
        youtube_player_list.getPlayerUiController().showCustomAction2(false);
        youtube_player_list.getPlayerUiController().showYouTubeButton(false);
        // The mute button is created once per holder and reused; its icon is reset on each bind to
        // match youTubeMuted.
        if (youtubeMuteUnmute == null) {
            youtubeMuteUnmute = new ImageView(context);
        }
        youtubeMuteUnmute.setImageResource(youTubeMuted ? R.drawable.mute : R.drawable.unmute);
        youtubeMuteUnmute.setOnClickListener(view -> onClickYouTubeMuteUnmute());
        // It is removed before being added again, so a rebind does not add the same view to the
        // controller twice.
        youtube_player_list.getPlayerUiController().removeView(youtubeMuteUnmute);
        youtube_player_list.getPlayerUiController().addView(youtubeMuteUnmute);
    }

    /**
     * Per holder and muted by default. Each YouTube card starts muted until the user taps the mute
     * button.
     */
    private boolean youTubeMuted = true;

    /**
     * Entering full screen exits it at once. The exit callback then opens the card detail screen,
     * so the full-screen button acts as a link to the detail screen.
     */
    private YouTubePlayerFullScreenListener youtubePlayerFullScreenListener = new YouTubePlayerFullScreenListener() {
        @Override
        public void onYouTubePlayerEnterFullScreen() {
            if (youtube_player_list != null) {
                youtube_player_list.exitFullScreen();
            }
        }

        @Override
        public void onYouTubePlayerExitFullScreen() {
            onClickYouTubeMinMax();
        }
    };

    @OnClick(R.id.ivMinMax)
    public void onClickYouTubeMinMax() {
        Navigator.openActivityCardDetailToComment(itemView.getContext(), activityItem);
    }

    @OnClick(R.id.ivMute)
    public void onClickYouTubeMuteUnmute() {
        // The icon changes at once, but youTubeMuted flips only inside the ready callback. Until
        // the player is ready, the icon and the flag can disagree.
        if (youTubeMuted){
            youtubeMuteUnmute.setImageResource(R.drawable.unmute);
            youtube_player_list.getYouTubePlayerWhenReady(player -> {
                player.unMute();
                youTubeMuted = false;
            });
        } else if (youTubeMuted == false){
            // The reverse of the branch above: the icon is set to muted, and the flag is set once
            // the player runs mute.
            youtubeMuteUnmute.setImageResource(R.drawable.mute);
            youtube_player_list.getYouTubePlayerWhenReady(player -> {
                player.mute();
                youTubeMuted = true;
            });
        }
    }

    @Override
    public void pauseYouTubeVideo(ActivityItem activityItem) {
        // The argument is ignored. This always pauses the player of this holder's own YouTube
        // view.
        if (youtube_player_list != null)
            youtube_player_list.getYouTubePlayerWhenReady(player -> player.pause());
    }

    private void showOptionIcon(){
        // The report button shows for admins, for user-highlighted items not yet flagged by this
        // user, or for items with photo_verify equal to 1. activityItem.highlight must be
        // non-null.
        if ((currentUser != null && currentUser.isAdmin())
                     || (activityItem.highlight.equals("user") && !activityItem.bad_flagged_by_me)
                     || activityItem.photo_verify == 1) {
           if(ivReportButton != null) ivReportButton.setVisibility(View.VISIBLE);

         } else {
             if(ivReportButton != null) ivReportButton.setVisibility(View.GONE);
         }

        // Badge-sourced items hide the button even after the rule above has shown it. This line
        // has no null check for ivReportButton.
        if (!StringUtil.isEmptyString(activityItem.source_model) && "badges".equals(activityItem.source_model)) {
            ivReportButton.setVisibility(View.GONE);
        }
    }

    /**
     * Load main image.
     */
    private void loadMainImage() {
        // Image mode. The cover is scaled with centerInside, so the whole image fits inside the
        // view, with white while loading and gray on error.
        rlMedia.setVisibility(View.VISIBLE);
        youtube_player_list.setVisibility(View.GONE);
        ivActionCover.setVisibility(View.VISIBLE);
        avatarImageView.setVisibility(View.VISIBLE);
        if (badgeActivityCardBackgroundLayout != null) badgeActivityCardBackgroundLayout.setVisibility(View.GONE);


        vidProgressBar.setVisibility(View.GONE);
        vidPreview.setVisibility(View.GONE);
        vidMute.setVisibility(View.GONE);

        /**
         * All image using url in DATA field
         */
        TextUtils.isEmpty(activityItem.getImageUrl());
        // Glide is called only when GlideHelp accepts the context; otherwise the cover keeps its
        // previous image.
        if(GlideHelp.isValidContextForGlide(context))
        Glide.with(context)
                .load(activityItem.getImageUrl())
                .apply(new RequestOptions().placeholder(R.color.white).centerInside().error(R.color.place_holder_gray))
                .into(ivActionCover);
    }

    /**
     * Used for video and audio items. The cover is cropped to fill the width, and the play button
     * is shown over it until playback starts.
     */
    private void loadMainImageFitWidth() {
        rlMedia.setVisibility(View.VISIBLE);
        youtube_player_list.setVisibility(View.GONE);
        imgBtnPlayVideo.setVisibility(View.VISIBLE);
        ivActionCover.setVisibility(View.VISIBLE);
        avatarImageView.setVisibility(View.VISIBLE);
        if (badgeActivityCardBackgroundLayout != null) badgeActivityCardBackgroundLayout.setVisibility(View.GONE);

        vidProgressBar.setVisibility(View.GONE);
        vidPreview.setVisibility(View.GONE);
        vidMute.setVisibility(View.GONE);

        /**
         * All image using url in DATA field
         */
        if(GlideHelp.isValidContextForGlide(context))
            Glide.with(context)
                    .load(activityItem.getImageUrl())
                    .apply(new RequestOptions().placeholder(R.color.white).centerCrop().error(R.color.place_holder_gray))
                    .into(ivActionCover);
    }

    /**
     * Setup if the user like this activity.
     *
     * @param liked the liked
     */
    private void setupIfTheUserLikeThisActivity(int liked) {
        // Any positive userLiked counts as liked; zero or a negative value leaves the box
        // unchecked.
        cbxLikeCount.setChecked(liked > 0);
    }

    /**
     * Sets the minimum text size before showing the text, so long titles shrink to no less than
     * 12.
     */
    private void setupCTAButton() {
        ctaButton.setMinTextSize(12);
        ctaButton.setVisibility(View.VISIBLE);
        ctaButton.setText(activityItem.linkto.title);
        // With a white-label color, the button gets a white rectangle with a corner radius of 7 px
        // and a 2 px border in that color, and text in the same color. Without one, the background
        // from the layout is kept.
        if (valueColorWLS != null) {
            ctaButton.setTextColor(Color.parseColor(valueColorWLS));
            GradientDrawable gd = new GradientDrawable();
            int radius = 7;
            int strokeColor = Color.parseColor(valueColorWLS);
            gd.setShape(GradientDrawable.RECTANGLE);
            gd.setCornerRadius(radius);
            gd.setColor(Color.WHITE);
            gd.setStroke(2, strokeColor);
            ctaButton.setBackgroundDrawable(gd);
        }
    }

    @Override
    public void bindEvent() {
        // A tap anywhere on the card goes to onActivityItemClickBehavior. The child views with
        // their own click handlers are not affected.
        itemView.setOnClickListener(v -> {
            onActivityItemClickBehavior();
        });

        // Opens the full-screen viewer. The attached URL is passed as either the video or the
        // audio extra, based on the media type, and the other extra stays null. The player's
        // current position is passed along, so the viewer can resume from the same point.
        // activityItem.user() must be non-null.
        vidPreview.setOnClickListener(v -> {
            String user_id = activityItem.user().user_id;
            String videoPlayVideo = null;
            String audioPlayAudio = null;

            if(activityItem.getAttachedMediaType().equals(MediaType.VIDEO)){
                videoPlayVideo = activityItem.getAttachedUrl();
            }else if(activityItem.getAttachedMediaType().equals(MediaType.AUDIO)){
                audioPlayAudio = activityItem.getAttachedUrl();
            }
            Player player = vidPreview.getPlayer();
            // The position is null when no player is attached to the preview, which is the case
            // before the first play or after a pause.
            Long videoTimestamp = player != null ? Long.valueOf(player.getCurrentPosition()) : null;

            // The viewer is started for a result with request code 1.
            IntentHelp.build(context, ImageViewerActivity.class)
                    .setExtras(BundleHelp.build()
                             .putString("ImageViewerActivity.PHOTO_PATH", activityItem.getImageUrl())
                             .putString("ImageViewerActivity.PHOTO_NAME", null)
                             .putString("ImageViewerActivity.OPEN_FROM_TAG_NAME_ACTIVITY", "CardDetailsActivity")
                             .putString("ImageViewerActivity.VIDEO_URL", videoPlayVideo)
                             .putString("ImageViewerActivity.AUDIO_URL", audioPlayAudio)
                             .putString("ImageViewerActivity.CONTACT_ID", user_id)
                             .putString("ImageViewerActivity.ACTIVITY_ID", activityItem.activityId())
                             .putLong("ImageViewerActivity.VIDEO_TIMESTAMP", videoTimestamp)
                             .getBundle())
                    .startActivityForResult(1);
        });
    }

    void onActivityItemClickBehavior() {
        // Stacked items with a tournamentAlbumId other than null or -1 open the tournament groups
        // screen. Other stacked items open the stacked detail with the adapter's current filters.
        // Everything else opens the single card detail, with group attribution turned off inside
        // groups.
        if (activityItem.isStackedActivity()) {
            if(activityItem.tournamentAlbumId !=null && activityItem.tournamentAlbumId != -1){
                Navigator.openTournamentGroupsActivity(itemView.getContext(), null, activityItem.source_id, activityItem.albumTypeId);
            } else
                Navigator.openActivityCardStackedDetail(itemView.getContext(), activityItem, listener.getSelectedFilters());
        } else {
            Navigator.openActivityCardDetail(itemView.getContext(), activityItem,
                    new BundleHelp.Builder()
                    .putString("NAVIGATED_FROM_GROUP_ID", activityItem.activityId())
                    .putBoolean("SHOW_GROUP_ATTRIBUTION_KEY", !isShownInGroup)
                    .getBundle());
        }
    }

    @OnClick(R.id.cbxLikeCount)
    void onLikeButtonClick() {
        // By the time this runs, the tap has already toggled the checkbox. isChecked() is
        // therefore the new state wanted: true sends a like and false sends an unlike.
        if (listener != null && activityItem != null) {
            likeActivity(currentUser.user_id, activityItem.activityId() , cbxLikeCount.isChecked());
        }
    }

    @OnClick(R.id.imgBtnPlayVideo)
    void onClickVideoPlayButton(){
        // Nothing can play until setPlayer has given a shared player.
        if(playerRef == null) return;
        SimpleExoPlayer simpleExoPlayer =  (SimpleExoPlayer) this.vidPreview.getPlayer();
        // If this card has no player yet, whichever card holds the shared player is stopped and
        // detached first. The player is then taken from playerRef.
        if(simpleExoPlayer == null){
            if(ActivityViewHolder.currentViewHolderPlayerListener != null){
                ActivityViewHolder.currentViewHolderPlayerListener.pauseVideoAudio(ActivityViewHolder.currentViewHolderPlayerListener);
            }
            simpleExoPlayer = playerRef.get();
        }
        if(simpleExoPlayer != null)
            playVideoAudio(activityItem,simpleExoPlayer);
    }


    @OnClick({R.id.activity_card_avatar_image_view, R.id.thumb_content_provider_avatar_imageView})
    @Optional
    void onAvatarUserClick() {
        // Page posts and page reposts open their attribution link, which must exist for those
        // items. Other items pass a converted user to the adapter.
        if (listener != null) {
            if (activityItem != null) {
                if (activityItem.isPagePost() || activityItem.isPageRepost()) {
                    NavigationDLHelper.parseDLData(context, activityItem.attributionLinkTo.url, null);
                } else {
                    UserEntity user = DataMapper.getUser(activityItem.user()) ;
                    listener.onUserAvatarClick(user);
                }
            }
        }
    }

    @OnClick(R.id.ivCommentIcon)
    void onCommentButtonClick() {
        Navigator.openActivityCardDetailToComment(itemView.getContext(), activityItem);
    }


    @OnClick(R.id.txtLikesCount)
    void onLikesCountClick() {
        // The likers screen is keyed by the author's user_id and the activity id; items without a
        // user ignore the tap.
        if (activityItem.user() != null) {
            String user_id = activityItem.user().user_id;
            Navigator.openLikerActivity(itemView.getContext(), user_id, activityItem.activityId());
        }
    }


    @OnClick(R.id.ivShare)
    void onShareButtonClick() {
        if (listener != null) {
            listener.shareClicked(activityItem);
        }
    }

    @OnClick(R.id.ivReportButton)
    void onReportButtonClick() {
        // The dialog allows delete for admins and for the author of the post. The second flag
        // tells the dialog that the card holds a YouTube video. An item with no user uses an empty
        // contact id.
        String contactId = activityItem.user() != null ? activityItem.user().user_id : "";
        DialogFactory.createContentFlaggingDialog(context,
                currentUser.isAdmin() || currentUser.user_id.equals(contactId),
                !TextUtils.isEmpty(activityItem.video_id),
                new FlagContentListener() {
                    @Override
                    public void onReportButtonListener(DialogInterface dialogInterface) {
                        // Reporting and deleting are handed to the adapter listener; cancel does
                        // nothing.
                        listener.reportActivity(activityItem);
                    }

                    @Override
                    public void onCancelButtonListener(DialogInterface dialogInterface) {
                    }

                    @Override
                    public void onDeleteButtonListener(DialogInterface dialogInterface) {
                        listener.deleteActivity(activityItem);
                    }

                    @Override
                    public void onSaveImageToLocal(DialogInterface dialogInterface) {
                        // Casts the context to Activity in order to save the card's image to local
                        // storage.
                        Utils.saveImageToLocal((Activity)context, activityItem);
                    }
                }).show();
    }

    @Optional
    @OnClick(R.id.ivRepostButton)
    void onRepostButtonClick() {
        if (listener != null) {
            listener.repostClicked(activityItem);
        }
    }


    private void likeActivity(String contactId, final String activityId, final boolean like) {
        // When offline, a toast is shown and the method returns. No request is sent, and the
        // checkbox keeps the state the tap gave it until the next bind.
        if (!CommonUtils.isNetworkOnline(itemView.getContext())) {
            Toast.makeText(itemView.getContext(), itemView.getContext().getString(R.string.errors_connection), Toast.LENGTH_SHORT).show();
            return;
        }
        // The item is captured so the callback updates the item that was tapped, even if the
        // holder is rebound meanwhile. The views are refreshed only if that item is still bound.
        // If the request fails, the views are rebuilt from the unchanged item: a failed like puts
        // the checkbox back to unchecked.
        final ActivityItem item = activityItem;
        if (like){
            // Both contactId and activityId are parsed with Long.parseLong, so either one being
            // non-numeric throws before any request is sent.
            AltazoApiHelper.set(itemView.getContext())
                    .accountId(Long.parseLong(contactId))
                    .likeApi()
                    .performAddLike(ClassNameApiMap.ALBUM, Long.parseLong(activityId), null, null, true,
                            new IOnFinished<LikableResponse>() {
                                @Override
                                public void onFinished(AltazoApiCall.Status status, LikableResponse response, AltazoException exception, Object... params) {
                                    switch (status) {
                                        case Valid:
                                            // On success, the like state and the server's like
                                            // count are stored on the item, and an analytics event
                                            // is sent.
                                            item.userLiked = 1;
                                            item.setLikes(response.getLikeCount());
                                            AltazoManager.getInstance().sendAnalytics("Usage" ,"Recognition","Liked");
                                            break;
                                        default:
                                            break;
                                    }
                                    if (activityItem != item) return;
                                    setupIfTheUserLikeThisActivity(item.userLiked);
                                    setupNumberLikes(item.likes());
                                }
                            });
        }else{
            AltazoApiHelper.set(itemView.getContext())
                    .accountId(Long.parseLong(contactId))
                    .likeApi()
                    .performRemoveLike(ClassNameApiMap.ALBUM, Long.parseLong(activityId),
                            new IOnFinished<LikableResponse>() {
                                @Override
                                public void onFinished(AltazoApiCall.Status status, LikableResponse response, AltazoException exception, Object... params) {
                                    switch (status) {
                                        case Valid:
                                            // The mirror of the like path: it stores 0 and the
                                            // server's count, and sends the "Unliked" event.
                                            item.userLiked = 0;
                                            item.setLikes(response.getLikeCount());
                                            AltazoManager.getInstance().sendAnalytics("Usage" ,"Recognition","Unliked");
                                            break;
                                        default:
                                            break;
                                    }
                                    if (activityItem != item) return;
                                    setupIfTheUserLikeThisActivity(item.userLiked);
                                    setupNumberLikes(item.likes());
                                }
                            });
        }
    }

    /**
     * Only a count of exactly 1 uses the singular string. "0", "2" and larger all take the plural.
     * Long.parseLong throws on a null or non-numeric value.
     */
    private void setupNumberLikes(String likes) {
        if(txtLikesCount != null) {
            if (Long.parseLong(likes) == 1) {
                txtLikesCount.setText(itemView.getContext().getString(R.string.recognition_wall_activity_card_number_of_like, likes));
            } else {
                txtLikesCount.setText(itemView.getContext().getString(R.string.recognition_wall_activity_card_number_of_likes, likes));
            }
        }
    }

    @OnClick(R.id.vidMute)
    void onVideoMuteClicked() {
        // The player is read from the preview view, so the button does nothing while no clip is
        // attached. Any volume below 1 counts as muted and is raised to 1; otherwise the volume
        // drops to 0.
        SimpleExoPlayer simpleExoPlayer = (SimpleExoPlayer) this.vidPreview.getPlayer();
        if (simpleExoPlayer != null) {
            if (simpleExoPlayer.getVolume() < 1f) {
                simpleExoPlayer.setVolume(1f);
                vidMute.setImageResource(R.drawable.unmute);
            } else {
                simpleExoPlayer.setVolume(0f);
                vidMute.setImageResource(R.drawable.mute);
            }
        }
    }

    @Optional
    @OnClick(R.id.badge_view)
    void badgeViewClicked() {
        // An empty BadgeEntity is still passed on when the item has no related object data.
        BadgeEntity badgeEntity = new BadgeEntity();
        if (activityItem != null && activityItem.related_object != null && activityItem.related_object.object_data != null) {
            badgeEntity.data = activityItem.related_object.object_data;
        }
        listener.showBadge(new Badge(badgeEntity));
    }

    @OnClick(R.id.activity_card_cta_text_view)
   void onCTAButtonClick() {
        // Items with related object data open the badge dashboard for the current user. Badge
        // types 0 and 2 are kept and every other value becomes 1; for example, badge_type 5 opens
        // type 1.
        if (activityItem.related_object != null) {
            if (activityItem.related_object.object_data != null) {
                UserDBEntity dbEntity = UserDBEntity.get();
                if (dbEntity != null) {
                    int badgeType = 1;
                    if (activityItem.related_object.object_data.badge_type == 0) {
                        badgeType = 0;
                    } else if (activityItem.related_object.object_data.badge_type == 2) {
                        badgeType = 2;
                    }
                    Navigator.navigateToBadgeDashboard(context, badgeType, dbEntity.user_id, false);
                }
            }
        } else {
            // Link types are checked in order: external, internal, channel post, lesson, channel,
            // and then a fallback. The fallback opens tournament groups for tournament posts, or
            // the card detail for reposts, and does nothing for any other item.
            ActivityItem.LinkTo linkto = activityItem.linkto;
            if(linkto!= null){
                if(linkto.isExternalLink()){
                    Navigator.openWebExternalURL(
                            context
                            , activityItem.linkto.url()
                            , linkto.linkto_headers());
                }else if(linkto.isInternalLink()) {
                    // An internal link without headers opens in the app's web view. With headers,
                    // it opens as an external URL so the headers can be sent.
                    if(linkto.linkto_headers() == null){
                        Navigator.openSkyLabWebView(context, activityItem.linkto.url());
                    }else{
                        Navigator.openWebExternalURL(
                                context
                                , activityItem.linkto.url()
                                , linkto.linkto_headers());
                    }
                }else if(linkto.isChannel() && activityItem.object_id.isChannelPost()){
                    // The channel branch needs both a channel link and an object id that is a
                    // channel post; otherwise the checks go on to the lesson branch.
                    listener.onCTAChannelPublished(activityItem.object_id.channel_id,
                            activityItem.object_id.channel_title,
                            activityItem.object_id.post_id);
                }else if(activityItem.linkto.isPostLesson()){
                    listener.onCTATrainingPublished(activityItem.linkto.level_id,
                            activityItem.linkto.tier_id,  activityItem.linkto.tier_title,
                            activityItem.linkto.post_id);
                }else if("channel".equals(linkto.value) && activityItem.object_id.isChannel()){
                    Navigator.openChannelDetail(itemView.getContext(),
                            activityItem.object_id.channel_id);
                }else {
                    // object_id is read here with no null check, so the fallback needs a non-null
                    // object id.
                    if(activityItem.object_id.isTournamentPost()) {
                        Navigator.openTournamentGroupsActivity(itemView.getContext(), null, activityItem.source_id, activityItem.albumTypeId);
                    } else if(activityItem.isRepost()){
                        Navigator.openActivityCardDetail(itemView.getContext(), activityItem.activityId(),
                                new BundleHelp.Builder()
                                .putString("NAVIGATED_FROM_GROUP_ID", activityItem.activityId())
                                .putBoolean("SHOW_GROUP_ATTRIBUTION_KEY", !isShownInGroup)
                                .getBundle());
                    }
                }
            }
        }
    }

    @OnClick(R.id.activity_card_summary_text_view)
    void onSummaryClick() {
        ActivityItem.ObjectID objectId = activityItem.object_id;
        ActivityItem.LinkTo linkto = activityItem.linkto;
        // Routes by object id type: channel, training post, channel post or tournament post. A
        // training post without linkto, or any other type, does nothing.
        if(objectId != null) {
            if (objectId.isChannel()) {
                Navigator.openChannelDetail(context, objectId.channel_id);
            } else if (objectId.isTrainingPost()) {
                if (linkto != null)
                    listener.onCTATrainingPublished(linkto.level_id, linkto.tier_id,
                            linkto.tier_title, linkto.post_id);
            } else if (objectId.isChannelPost()) {
                listener.onCTAChannelPublished(objectId.channel_id,
                        objectId.channel_title,
                        objectId.post_id);
            } else if (objectId.isTournamentPost()) {
                Navigator.openTournamentGroupsActivity(context, null, activityItem.source_id, activityItem.albumTypeId);
            }
        }
    }


    @Override
    public void onIsPlayingChanged(boolean isPlaying) {
        // Once playback runs, the cover and play button are hidden and the preview shows without
        // its controller. For audio, the cover drawable becomes the player's artwork, so the
        // picture stays on screen.
        if (isPlaying){
            imgBtnPlayVideo.setVisibility(View.GONE);
            ivActionCover.setVisibility(View.GONE);

            if (!activityItem.getAttachedMediaType().equals(MediaType.VIDEO))
                vidPreview.setDefaultArtwork(ivActionCover.getDrawable());

            vidProgressBar.setVisibility(View.GONE);
            vidPreview.hideController();
            vidPreview.setVisibility(View.VISIBLE);
            vidMute.setVisibility(View.VISIBLE);

        } else {
            // When playback stops, only the play button comes back. The preview stays visible
            // until pauseVideoAudio or a rebind hides it.
            imgBtnPlayVideo.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onIsLoadingChanged(boolean isLoading) {

    }
    @Override
    public void playVideoAudio(ActivityItem activityItem) {
        // Does nothing until setPlayer has given a shared player.
        if(playerRef != null){
            playVideoAudio(activityItem,playerRef.get());
        }

    }

    private void playVideoAudio(ActivityItem activityItem, SimpleExoPlayer simpleExoPlayer) {
        Player player1 = this.vidPreview.getPlayer();
        // A preview that is already playing is left alone, so a repeated tap does not restart it.
        if(player1!=null && player1.isPlaying()) return;
        // Playback is set up only for a non-empty attached URL of type VIDEO or AUDIO. Every other
        // item takes the stop branch below.
        if(!TextUtils.isEmpty(activityItem.getAttachedUrl()) && (
            activityItem.getAttachedMediaType().equals(MediaType.VIDEO) || activityItem.getAttachedMediaType().equals(MediaType.AUDIO))) {
            // The spinner shows and the preview stays hidden until onIsPlayingChanged reports
            // true.
            vidProgressBar.setVisibility(View.VISIBLE);
            vidPreview.setVisibility(View.GONE);
            vidPreview.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_ZOOM);
            vidMute.setVisibility(View.GONE);
            imgBtnPlayVideo.setVisibility(View.VISIBLE);
            ivActionCover.setVisibility(View.VISIBLE);
            AWSUtils.displayImage(context, ivActionCover, activityItem.getImageUrl());

            // Streams the URL as a progressive media source, using the app name in the user agent.
            DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(context, Util.getUserAgent(context, context.getString(R.string.app_name)));

            ProgressiveMediaSource mediaSource = new ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(MediaItem.fromUri(Uri.parse(activityItem.getAttachedUrl())));
            // Registering as the listener and recording this holder as the owner lets
            // onClickVideoPlayButton on another card stop this one first.
            simpleExoPlayer.addListener(this);

            ActivityViewHolder.currentViewHolderPlayerListener = this;
            this.vidPreview.setPlayer(simpleExoPlayer);
            // Each clip starts muted, and the mute icon is set to match. prepare does not start
            // the clip by itself; whether it plays then depends on the shared player's own
            // play-when-ready setting.
            simpleExoPlayer.setVolume(0F);
            vidMute.setImageResource(R.drawable.mute);
            simpleExoPlayer.setMediaSource(mediaSource);
            simpleExoPlayer.prepare();
        }else {
            // Items that cannot play stop the shared player and give up ownership of it, then fall
            // back to the cover image with the play button.
            simpleExoPlayer.stop();
            simpleExoPlayer.removeListener(this);
            if(ActivityViewHolder.currentViewHolderPlayerListener == this) ActivityViewHolder.currentViewHolderPlayerListener = null;
            vidProgressBar.setVisibility(View.GONE);
            vidPreview.setVisibility(View.GONE);
            vidMute.setVisibility(View.GONE);
            imgBtnPlayVideo.setVisibility(View.VISIBLE);
            ivActionCover.setVisibility(View.VISIBLE);
            avatarImageView.setVisibility(View.VISIBLE);
            AWSUtils.displayImage(context, ivActionCover, activityItem.getImageUrl());

        }
    }
    @Override
    public void pauseVideoAudio() {
        // Pauses only this holder, and only when a shared player has been set.
        if(playerRef != null){
            pauseVideoAudio(this);
        }
    }
    /**
     * Takes a holder argument so one card can stop another, as onClickVideoPlayButton does. The
     * listener is removed before stop, so the stop is not reported back to that holder. The player
     * view is then detached so the next card can take the player.
     */
    private void  pauseVideoAudio(ActivityViewHolder viewHolder) {
        viewHolder.vidProgressBar.setVisibility(View.GONE);
        viewHolder.vidPreview.setVisibility(View.GONE);
        viewHolder.vidMute.setVisibility(View.GONE);
        viewHolder.imgBtnPlayVideo.setVisibility(View.VISIBLE);
        viewHolder.ivActionCover.setVisibility(View.VISIBLE);
        viewHolder.avatarImageView.setVisibility(View.VISIBLE);
        Player simpleExoPlayer = viewHolder.vidPreview.getPlayer();
        if(simpleExoPlayer != null) {
            simpleExoPlayer.removeListener(viewHolder);
            simpleExoPlayer.stop();
        }
        viewHolder.vidPreview.setPlayer(null);
        if(ActivityViewHolder.currentViewHolderPlayerListener == viewHolder) ActivityViewHolder.currentViewHolderPlayerListener = null;
    }
    @Override
    public void playYouTubeVideo(ActivityItem activityItem) {
        // Unlike loadYouTubeVideo, this loads the video so that it starts playing, and records its
        // id in the tag.
        if (youtube_player_list != null) {
            try {
                youtube_player_list.initialize(new AbstractYouTubePlayerListener() {
                    @Override
                    public void onStateChange(YouTubePlayer youTubePlayer, PlayerConstants.PlayerState state) {
                        super.onStateChange(youTubePlayer, state);
                        if (state.equals(PlayerConstants.PlayerState.ENDED)) {
                            youtube_player_list.setTag(null);
                        }
                    }

                    @Override
                    public void onReady(YouTubePlayer youTubePlayer) {
                        super.onReady(youTubePlayer);
                        youTubePlayer.loadVideo(activityItem.video_id, 0);
                        youtube_player_list.setTag(activityItem.video_id);
                    }
                }, true);
            } catch (Exception e) {
                e.printStackTrace();
                String tag = youtube_player_list.getTag() == null ? null : (String) youtube_player_list.getTag();
                // After a second initialize throws, a tag equal to this item's video_id means the
                // video is already loaded, so it resumes with play; otherwise the video is loaded
                // from 0 seconds.
                boolean isPlaying = !TextUtils.isEmpty(tag) ? tag.equals(activityItem.video_id) : false;
                youtube_player_list.getYouTubePlayerWhenReady(player -> {
                    if (isPlaying) {
                        player.play();
                    } else {
                        player.loadVideo(activityItem.video_id, 0);
                        youtube_player_list.setTag(activityItem.video_id);
                    }
                });
            }
        }
    }

    /**
     * Returns false for a null item instead of throwing.
     */
    boolean isActivityAPagePost(ActivityItem activityItem){
        return null!=activityItem && activityItem.isPagePost();
    }

    /**
     * Of the gesture callbacks, only a confirmed single tap and a double tap do anything. Each
     * callback returns false, so no touch event is consumed here.
     */
    private class GestureListener implements GestureDetector.OnGestureListener, GestureDetector.OnDoubleTapListener {
        @Override                                                                 public boolean onDown(MotionEvent motionEvent) { return false; }
        @Override public void onShowPress(MotionEvent motionEvent) {  }           @Override public boolean onSingleTapUp(MotionEvent motionEvent) { return false; }
        @Override public boolean onScroll(MotionEvent motionEvent, MotionEvent motionEvent1, float v, float v1) { return false; }
        @Override public void onLongPress(MotionEvent motionEvent) { }            @Override public boolean onFling(MotionEvent motionEvent, MotionEvent motionEvent1, float v, float v1) { return false; }

        @Override
        public boolean onSingleTapConfirmed(MotionEvent motionEvent) {
            youtube_player_list.getYouTubePlayerWhenReady(new YouTubePlayerCallback() {
                @Override
                public void onYouTubePlayer(@NonNull YouTubePlayer youTubePlayer) {
                    // Toggles mute inside the ready callback, so the icon, the player and
                    // youTubeMuted all change together, unlike onClickYouTubeMuteUnmute.
                    if (youTubeMuted){
                        youtubeMuteUnmute.setImageResource(R.drawable.unmute);
                        youTubePlayer.unMute();
                        youTubeMuted = false;
                    } else {
                        youtubeMuteUnmute.setImageResource(R.drawable.mute);
                        youTubePlayer.mute();
                        youTubeMuted = true;
                    }
                }
            });
            return false;
        }

        @Override
        public boolean onDoubleTap(MotionEvent motionEvent) {
            // A double tap pauses the YouTube player once it is ready.
            youtube_player_list.getYouTubePlayerWhenReady(player -> player.pause());
            return false;
        }

        @Override
        public boolean onDoubleTapEvent(MotionEvent motionEvent) {
            return false;
        }
    }

    private void addSupportForLinksAndMentionables(TextView textView, Comment comment){
        // The comment's metadata is parsed for an audience dictionary. Only with non-empty text
        // and a dictionary are mentions, hashtags and links highlighted; otherwise the plain text
        // is set.
        ChatNoteMetaData chatNoteMetaData = AltazoProxy.toChatNoteMetaData(comment.metadata, comment.comment_id);
        if(!TextUtils.isEmpty(comment.text) && chatNoteMetaData != null && chatNoteMetaData.getAudience_dictionary() != null){
            AtMentionsVerificationContainer mentionsContainer = AtMentionsVerificationContainer.getAtMentionsFor(AltazoProxy.toAudienceItemMap(chatNoteMetaData.getAudience_dictionary()));
            // When at least one highlight is found, the view is made selectable and shown. When
            // none is found, the text is set as plain text.
            if(WidgetHelp.setTextViewHighlights(
                    textView,
                    comment.text,
                    true,
                    true,
                    mentionsContainer,
                    new TextViewHighlightsClickLinkListener()).size() > 0){
                textView.setTextIsSelectable(true);
                textView.setVisibility(View.VISIBLE);
            }else{
                textView.setText(comment.text);
            }
        }else{
            textView.setText(comment.text);
        }
    }
}
