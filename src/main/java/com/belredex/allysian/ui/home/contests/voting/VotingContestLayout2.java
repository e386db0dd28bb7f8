/*
 * Shows one voting-contest tournament as a home-screen card. loadContest fetches the tournament,
 * either by the given mission id or by an id taken from the home-screen feature settings, and
 * passes it to setContests, which stores it and calls updateUI. updateUI and every click handler
 * find the current stage by resolving the round type from the tournament metadata and matching it
 * against each stage's round order. While no stage matches, the card stays hidden behind the
 * loader. The stage supplies colours, texts, sponsor images and the cover media, which can be a
 * YouTube embed, an ExoPlayer video or audio stream, or a Glide image. A handler loop refreshes
 * the countdown every second, and the host screen must forward resume, pause and destroy so the
 * shared player is paused and released.
 */
package com.belredex.allysian.ui.home.contests.voting;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;
import com.belredex.allysian.AutoResizeTextView;
import com.belredex.allysian.R;
import com.belredex.allysian.data.api.models.TaskTypeResponse;
import com.belredex.allysian.data.api.models.WhiteLabelSettingResponse;
import com.belredex.allysian.data.database.user.UserDBEntity;
import com.belredex.allysian.data.entities.ActivityItem;
import com.belredex.allysian.data.entities.Category;
import com.belredex.allysian.data.entities.Comment;
import com.belredex.allysian.data.entities.UserEntity;
import com.belredex.allysian.data.repository.WhiteLabelDataRepository;
import com.belredex.allysian.domain.repository.WhiteLabelRepository;
import com.belredex.allysian.live_stream.ytPlayer.JLog;
import com.belredex.allysian.live_stream.ytPlayer.YoutubePlayerView;
import com.belredex.allysian.live_stream.ytPlayer.model.PlaybackQuality;
import com.belredex.allysian.live_stream.ytPlayer.model.YTParams;
import com.belredex.allysian.altazo.AltazoManager;
import com.belredex.allysian.altazo.AltazoProxy;
import com.belredex.allysian.ui.base.BaseActivity;
import com.belredex.allysian.ui.white_label.WhiteLabelSettingActivity;
import com.belredex.allysian.utils.AWSUtils;
import com.belredex.allysian.utils.ActionIconImageLoader;
import com.belredex.allysian.utils.DataMapper;
import com.belredex.allysian.utils.Navigator;
import com.belredex.allysian.utils.StringUtil;
import com.belredex.allysian.utils.imagepicker.utils.FileCache;
import com.altazo.common.api.AltazoApiHelper;
import com.altazo.common.help.AppHelp;
import com.altazo.common.help.BundleHelp;
import com.altazo.common.help.GlideHelp;
import com.altazo.common.help.ToastHelp;
import com.altazo.responses.PrizeResponse;
import com.altazo.responses.SkylabTournamentResponse;
import com.altazo.responses.TournamentMetaData;
import com.altazo.responses.TournamentStageResponse;
import com.altazo.sdk.api.AltazoApiCall;
import com.altazo.sdk.enums.MediaType;
import com.altazo.sdk.enums.MissionStatus;
import com.altazo.sdk.enums.Ownership;
import com.altazo.sdk.enums.RoundType;
import com.altazo.sdk.helpers.LogCat;
import com.altazo.sdk.responses.AchievementTierResponse;
import com.altazo.sdk.responses.GameResponse;
import com.altazo.sdk.responses.PackResponse;
import com.altazo.sdk.responses.TournamentResponse;
import com.altazo.sdk.responses.WrappedTournamentResponse;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * A LinearLayout inflated from XML whose child views ButterKnife binds in onFinishInflate. It also
 * registers itself as a listener on the ExoPlayer it builds, so playback and loading callbacks
 * swap the cover image, the video surface and the spinner.
 */
public class VotingContestLayout2 extends LinearLayout implements Player.Listener {

    private static final String TAG = VotingContestLayout2.class.getSimpleName();

    /**
     * Root card. updateUI hides it whenever no stage can be resolved and shows it as its very last
     * step.
     */
    @BindView(R.id.cvCardView)
    CardView cvCardView;

    @BindView(R.id.llHeader)
    LinearLayout llHeader;

    @BindView(R.id.activity_card_avatar_image_view)
    ImageView avatarImageView;

    @BindView(R.id.activity_card_name_text_view)
    TextView nameTextView;

    @BindView(R.id.card_detail_iv_summary)
    ImageView ivSummaryIcon;

    @BindView(R.id.activity_card_summary_text_view)
    TextView txtDescription;

    @BindView(R.id.txtLocation)
    TextView txtLocation;

    /**
     * ExoPlayer surface. It stays hidden until onIsPlayingChanged reports real playback, and
     * ivActionCover stands in for it until then.
     */
    @BindView(R.id.vidPreview)
    PlayerView vidPreview;

    @BindView(R.id.vidMute)
    ImageButton vidMute;

    /**
     * Cover image for stills, for video thumbnails and as the placeholder before playback. Tapping
     * it goes to onClickVideoPreview, which starts the submission flow or, at END, follows the CTA
     * path.
     */
    @BindView(R.id.ivBackgroundCover)
    ImageView ivActionCover;

    /**
     * Comment area. updateUI shows it for END and then hides it again at its end, so it ends up
     * hidden on every redraw.
     */
    @BindView(R.id.activity_card_comments_layout_home)
    FrameLayout flCommentsLayout;

    /**
     * Preview block for at most two comments, the first and the last, filled by
     * setupFeaturedCommentUI after an album request.
     */
    @BindView(R.id.card_comment_layout)
    LinearLayout cardCommentLayout;

    @BindView(R.id.commentCaptionTitle)
    TextView commentCaptionTitle;

    @BindView(R.id.commentCaptionText)
    TextView commentCaptionText;

    @BindView(R.id.commentCaptionLast)
    TextView commentCaptionLast;

    @BindView(R.id.commentCaptionTextLast)
    TextView commentCaptionTextLast;

    /**
     * Link text that appears only when there are three or more comments and carries the total
     * count.
     */
    @BindView(R.id.loadComments)
    TextView loadComments;

    /**
     * Resizing call-to-action text. setupFeaturedActivity hides it, and the contest's visible
     * button is btnCTA.
     */
    @BindView(R.id.activity_card_cta_text_view)
    AutoResizeTextView ctaButton;

    @BindView(R.id.commentCounter)
    TextView commentCounter;

    @BindView(R.id.txtLikesCount)
    TextView txtLikesCount;

    /**
     * Like checkbox, checked when the item's like flag is positive.
     */
    @BindView(R.id.cbxLikeCount)
    AppCompatCheckBox cbxLikeCount;

    @BindView(R.id.ivCommentIcon)
    AppCompatImageView ivCommentIcon;

    @BindView(R.id.ivShare)
    ImageView ivShare;

    /**
     * Row of like, share and comment controls. Both setupFeaturedContent and updateUI set it to
     * GONE after any other change, so it ends up hidden.
     */
    @BindView(R.id.social_new_design_2)
    LinearLayout llCommunityActions;

    /**
     * Report icon. showOptionIcon decides its visibility from the user's admin flag and the item's
     * flags.
     */
    @BindView(R.id.ivReportButton)
    ImageView ivReportButton;

    /**
     * Embedded YouTube player. It is used whenever the stage has a display video id, which
     * outranks any cover asset.
     */
    @BindView(R.id.youtube_player_list)
    YoutubePlayerView youtube_player_list;

    @BindView(R.id.rel_bg)
    RelativeLayout rel_bg;

    @BindView(R.id.rel_youtube_parent)
    RelativeLayout rel_youtube_parent;

    /**
     * The YouTube resize and mute buttons are hidden together with the player whenever a still
     * image or a badge takes the media area.
     */
    @BindView(R.id.ivMinMax)
    ImageView youtubeMinMax;

    @BindView(R.id.ivMuteUnmute)
    ImageView youtubeMuteUnmute;

    private boolean playerStatus;

    @BindView(R.id.progressBar)
    ProgressBar vidProgressBar;

    /**
     * Spinner for the whole card, toggled only through showLoading. It shows while no stage can be
     * resolved.
     */
    @BindView(R.id.progressBarTotal)
    ProgressBar progressBarTotal;

    /**
     * The single ExoPlayer, built lazily by loadMedia for the first video or audio cover and
     * reused after that. onDestroyed releases it and sets it back to null, so the next stream
     * builds a new one.
     */
    private SimpleExoPlayer player;

    @BindView(R.id.tvVotingTitle)
    AppCompatTextView tvVotingTitle;

    @BindView(R.id.roundTitle)
    AppCompatTextView roundTitle;

    /**
     * Main action button, styled from the stage and handled by onCTABtnClicked. It is hidden for
     * END.
     */
    @BindView(R.id.btnCTA)
    AppCompatButton btnCTA;

    @BindView(R.id.ivCupLeft)
    ImageView ivCupLeft;

    @BindView(R.id.ivCupRight)
    ImageView ivCupRight;

    /**
     * Prize title from the stage, hidden at END.
     */
    @BindView(R.id.winText)
    AppCompatTextView winText;

    /**
     * Bottom sponsor slot. At END updateUI hides it and shows the top slot instead; both slots
     * show the same sponsor image.
     */
    @BindView(R.id.llSponsoredBy)
    LinearLayout llSponsoredByBottom;

    @BindView(R.id.ivSponsorLogo)
    ImageView ivSponsorLogo;

    @BindView(R.id.ivSponsorLogoTop)
    ImageView ivSponsorLogoTop;

    /**
     * Countdown boxes, fed once per second by updateTime through setTime and hidden at END.
     */
    @BindView(R.id.llTimer)
    LinearLayout llTimer;

    @BindView(R.id.llTimerDays)
    LinearLayout llTimerDays;

    @BindView(R.id.tvDaysCount)
    AppCompatTextView tvDaysCount;

    @BindView(R.id.tvDaysText)
    AppCompatTextView tvDaysText;

    @BindView(R.id.llTimerHour)
    LinearLayout llTimerHour;

    @BindView(R.id.tvHourCount)
    AppCompatTextView tvHourCount;

    @BindView(R.id.tvHourText)
    AppCompatTextView tvHourText;

    @BindView(R.id.llTimerMin)
    LinearLayout llTimerMin;

    @BindView(R.id.tvMinuteCount)
    AppCompatTextView tvMinuteCount;

    @BindView(R.id.tvMinuteText)
    AppCompatTextView tvMinuteText;

    @BindView(R.id.llTimerSec)
    LinearLayout llTimerSec;

    @BindView(R.id.tvSecondCount)
    AppCompatTextView tvSecondCount;

    @BindView(R.id.tvSecondText)
    AppCompatTextView tvSecondText;

    @BindView(R.id.llTermsAndConditions)
    LinearLayout llTermsAndConditions;

    @BindView(R.id.tvTermsAndConditions)
    AppCompatTextView tvTermsAndConditions;

    @BindView(R.id.tvTermsAndConditionsLink)
    AppCompatTextView tvTermsAndConditionsLink;

    @BindView(R.id.llSponsoredByTop)
    LinearLayout llSponsoredByTop;

    @BindView(R.id.rlHeaderDailyContest)
    RelativeLayout headerLayout;

    @BindView(R.id.rlViewAllContests)
    RelativeLayout rlViewAllContests;

    /**
     * Footer strip filled with the stage's first background colour. Tapping it opens the first
     * prize's sponsor link.
     */
    @BindView(R.id.footerLayout)
    LinearLayout llFooter;

    /**
     * Winner of the current tournament as an activity item, built on demand by
     * getWinningSubmission.
     */
    private ActivityItem winningSubmission;
    /**
     * Tournament being shown, null until the first successful load. While it is null, the round
     * lookup returns RoundType.NULL and the stage lookup returns null, and most handlers then do
     * nothing.
     */
    private WrappedTournamentResponse tournamentResponse;

    /**
     * Repository kept across loadContest calls. The click handlers build their own short-lived
     * repositories instead.
     */
    private WhiteLabelDataRepository wlRepository;

    /**
     * -1 means no tournament id is known yet. setContests copies the loaded tournament's id here,
     * and the click handlers fall back to the home-screen feature settings while it is still -1.
     */
    private long missionId = -1;

    /**
     * Shared by both load paths. It is set while the single allowed retry is running and cleared
     * on every final outcome, so each new loadContest call starts with one retry available again.
     */
    private boolean loadRetried = false;

    /**
     * All four constructors only forward to LinearLayout. The bound fields stay null until
     * onFinishInflate runs, so this view has to be inflated from layout XML before any method here
     * touches a view.
     */
    public VotingContestLayout2(Context context) {
        super(context);
    }

    public VotingContestLayout2(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public VotingContestLayout2(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public VotingContestLayout2(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Walks down the ContextWrapper chain until an Activity turns up, because a view's context can
     * be a themed wrapper around the Activity. It returns null when the chain ends at a context
     * that is neither. onCTABtnClicked uses it to open the camera flow.
     */
    private Activity getActivity() {
        Context context = getContext();
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /**
     * Fetches a tournament and renders it. A usable id is requested directly; otherwise the
     * home-screen feature list, read off the main thread, supplies the id for the voting-contest
     * entry. A Valid response goes to setContests, an Invalid response only hides the loader, and
     * any other status retries once.
     */
    public void loadContest(Long missionId) {
        // missionId is a boxed Long, so the null test has to come first. The -1 comparison unboxes
        // it and would throw a NullPointerException on null.
        if (missionId != null && missionId != -1) {
            AltazoApiHelper.set(getContext()).displayUi(false).displayErrorUi(false).accountId(UserDBEntity.loggedInId()).tournamentApi().performGetTournament(missionId, null, Ownership.MINE, (status, response, e, os) -> {
                // The retry flag is cleared before rendering so that the next, unrelated load gets
                // its own retry.
                if (status == AltazoApiCall.Status.Valid) {
                    loadRetried = false;
                    setContests(response);
                } else if (status == AltazoApiCall.Status.Invalid) {
                    // Invalid is treated as final: there is no retry, only the loader is hidden.
                    loadRetried = false;
                    showLoading(false);
                } else {
                    if (e != null) {
                        e.printStackTrace();
                    }
                    // Any status other than Valid or Invalid retries the same request once, at
                    // once; a second such failure only hides the loader.
                    if (!loadRetried) {
                        loadRetried = true;
                        loadContest(missionId);
                    } else {
                        loadRetried = false;
                        showLoading(false);
                    }
                }
            });
        } else {
            // Created once and kept in the field, so repeated loads reuse the same repository.
            if (wlRepository == null) {
                wlRepository = new WhiteLabelDataRepository(getContext());
            }
            // The settings are read on the io scheduler and delivered on the main thread, because
            // the subscriber goes on to touch views and start requests.
            wlRepository.getHomeScreenFeature()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(homeScreenFeatures -> {
                        // The loop does not break, so when several entries carry the
                        // voting-contest key the last one decides. With no such entry the id stays
                        // -1.
                        long tournametId = -1;
                        for (WhiteLabelSettingResponse.HomeScreenFeature.Item feature : homeScreenFeatures) {
                            if ("home_screen_feature_voting_contest".equals(feature.key)) {
                                tournametId = feature.getRandomTournamentId(getContext());
                            }
                        }
                        if (tournametId != -1) {
                            // Same status handling as the direct request above, applied to the id
                            // taken from the settings.
                            AltazoApiHelper.set(getContext()).displayUi(false).displayErrorUi(false).accountId(UserDBEntity.loggedInId()).tournamentApi().performGetTournament(tournametId, null, Ownership.MINE, (status, response, e, os) -> {
                                if (status == AltazoApiCall.Status.Valid) {
                                    loadRetried = false;
                                    setContests(response);
                                } else if (status == AltazoApiCall.Status.Invalid) {
                                    loadRetried = false;
                                    showLoading(false);
                                } else {
                                    if (e != null) {
                                        e.printStackTrace();
                                    }
                                    if (!loadRetried) {
                                        loadRetried = true;
                                        // The retry passes this method's original missionId, which
                                        // is null or -1, and not tournametId. It therefore repeats
                                        // the settings lookup and asks the feature for an id
                                        // again, rather than requesting the same tournament a
                                        // second time.
                                        loadContest(missionId);
                                    } else {
                                        loadRetried = false;
                                        showLoading(false);
                                    }
                                }
                            });
                        } else {
                            // No voting contest is configured, so only the loader is hidden and
                            // the card keeps its current visibility.
                            showLoading(false);
                        }
                    }, Throwable::printStackTrace);
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Binds every @BindView field and @OnClick handler. It must run before updateUI or any
        // handler uses a view.
        ButterKnife.bind(this);
    }

    @Nullable
    public ActivityItem getWinningSubmission() {
        // Built once from the tournament's winner and cached until setContests supplies a new
        // tournament.
        if (tournamentResponse != null && winningSubmission == null) {
            winningSubmission = AltazoProxy.toActivityItem(tournamentResponse.getItem().getWinnerGameObject(), null);
        }
        return winningSubmission;
    }

    /**
     * Prefers the current round number stored in the tournament metadata and returns the RoundType
     * whose value equals it; for example, metadata round 2 yields the type with getValue() of 2.
     * With no metadata, or when the metadata reports -1, it uses the round type carried by the
     * tournament response. A round number that matches no RoundType yields RoundType.NULL.
     */
    public RoundType getCurrentRoundType() {
        if (tournamentResponse == null) {
            return RoundType.NULL;
        }
        TournamentResponse item = tournamentResponse.getItem();
        // The metadata is converted again on every call. getCurrentStage calls this method and
        // then converts it once more, so a single stage lookup does the conversion twice.
        TournamentMetaData metaData = AltazoProxy.toTournamentMetaData(item.getMetaData(), item.getMissionId());
        int currentRound = metaData != null ? metaData.getCurrentRound() : -1;
        if (currentRound == -1) {
            return item.getCurrentRoundType();
        } else {
            for (RoundType roundType : RoundType.values()) {
                if (roundType.getValue() == currentRound) {
                    return roundType;
                }
            }
        }
        return RoundType.NULL;
    }

    /**
     * Returns the metadata stage whose round order equals the current round type's value. It
     * returns null when there is no tournament, no metadata, no stages or no match, and updateUI
     * and every click handler treat null as nothing to show.
     */
    public TournamentStageResponse getCurrentStage() {
        if (tournamentResponse == null) {
            return null;
        }
        RoundType currentRoundType = getCurrentRoundType();
        TournamentResponse item = tournamentResponse.getItem();
        TournamentMetaData metaData = AltazoProxy.toTournamentMetaData(item.getMetaData(), item.getMissionId());
        if (metaData != null && metaData.getStages().size() > 0) {
            for (TournamentStageResponse stage : metaData.getStages()) {
                if (stage.getRoundOrder().equals(currentRoundType.getValue())) {
                    return stage;
                }
            }
        }
        return null;
    }

    /**
     * Resumes playback only when the player holds prepared media, meaning it is not IDLE, and has
     * not reached ENDED. The YouTube player is not touched here.
     */
    public void onResumed() {
        if (player != null && (player.getPlaybackState() != Player.STATE_IDLE)) {
            if ((player.getPlaybackState() != Player.STATE_ENDED)) {
                player.setPlayWhenReady(true);
            }
        }
    }

    /**
     * Only clears play-when-ready, so the position and buffer are kept and onResumed can continue
     * from the same point.
     */
    public void onPaused() {
        if (player != null) {
            player.setPlayWhenReady(false);
        }
    }

    /**
     * Stops and releases the player and drops the reference. After this, loadMedia builds a new
     * player when another video or audio cover is shown.
     */
    public void onDestroyed() {
        if (player != null) {
            player.stop();
            player.release();
            player = null;
        }
    }

    /**
     * Entry point for a fetched tournament. It replaces the stored tournament, drops the cached
     * winner so getWinningSubmission builds a new one, records the mission id for the click
     * handlers, then redraws. The response and its item must both be non-null.
     */
    public void setContests(WrappedTournamentResponse response) {
        tournamentResponse = response;
        winningSubmission = null;
        missionId = response.getItem().getMissionId();
        updateUI();
    }

    /**
     * Redraws the card from the current stage. With no stage, the card is hidden behind the loader
     * and nothing else changes. Otherwise the round type picks the mode (a countdown for the
     * active rounds, the results layout for END); then the stage's colours, icons, texts, CTA
     * styling and sponsor images are applied; and finally the loader is hidden and the card shown.
     */
    public void updateUI() {
        TournamentStageResponse currentStage = getCurrentStage();
        if (currentStage == null) {
            showLoading(true);
            cvCardView.setVisibility(GONE);
            LogCat.e(TAG, "SETTING TO GONE");
            return;
        }
        LogCat.e(TAG, "SETTING TO VISIBLE");
        RoundType roundType = getCurrentRoundType();
        // Only these five round types change the layout here. Any other value, such as
        // RoundType.NULL, goes straight to styling, with no countdown started and no cover media
        // loaded.
        switch (roundType) {
            case SUBMISSION:
            case ELIMINATION:
            case SEMIFINAL:
            case FINAL:
                // A delay of 0 runs the first countdown tick at once; the runnable then reposts
                // itself every second.
                postUpdateTimeRunnable(0);
                setupFeaturedContent(true);
                break;
            // END moves the sponsor to the top slot and hides the timer, prize text, sub-title and
            // CTA. The community-action row and the comments it shows here are set back to GONE by
            // setupFeaturedContent and by the end of this method.
            case END:
                llCommunityActions.setVisibility(VISIBLE);
                flCommentsLayout.setVisibility(VISIBLE);
                tvVotingTitle.setVisibility(GONE);
                llSponsoredByTop.setVisibility(VISIBLE);
                llSponsoredByBottom.setVisibility(GONE);
                winText.setVisibility(GONE);
                llTimer.setVisibility(GONE);
                btnCTA.setVisibility(GONE);
                setupFeaturedContent(true);
                break;
        }

        // Color.parseColor throws for a string it cannot parse, and a null string also fails.
        // Every colour field of the stage must therefore hold a valid colour such as "#FF5722".
        int widgetBgColor1 = Color.parseColor(currentStage.getWidgetBackgroundColor1());
        int widgetBgColor2 = Color.parseColor(currentStage.getWidgetBackgroundColor2());

        //llHeader
        GradientDrawable gdHeader = new GradientDrawable();
        // The header and the view-all strip use the same two colours, but the header gradient runs
        // from top-left to bottom-right and the view-all strip's runs the opposite way.
        gdHeader.setGradientType(GradientDrawable.LINEAR_GRADIENT);
        gdHeader.setColors(new int[]{widgetBgColor1, widgetBgColor2});
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            gdHeader.setOrientation(GradientDrawable.Orientation.TL_BR);
        }
        llHeader.setBackground(gdHeader);

        //footerLayout
        llFooter.setBackgroundColor(widgetBgColor1);

        //viewAllContests
        GradientDrawable gdViewAllContests = new GradientDrawable();
        gdViewAllContests.setGradientType(GradientDrawable.LINEAR_GRADIENT);
        gdViewAllContests.setColors(new int[]{widgetBgColor1, widgetBgColor2});
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            gdViewAllContests.setOrientation(GradientDrawable.Orientation.BR_TL);
        }
        rlViewAllContests.setBackground(gdViewAllContests);

        // getFullURL is called directly on both cup icon assets, so the stage must provide both.
        AWSUtils.displayImage(getContext(), ivCupLeft, currentStage.getRoundHeaderIconLeftAsset().getFullURL());
        AWSUtils.displayImage(getContext(), ivCupRight, currentStage.getRoundHeaderIconRightAsset().getFullURL());

        String roundTitleText = currentStage.getRoundHeaderTitle();

        // A tie breaker round gets its own title
        if(tournamentResponse.getItem().getMissionStatus().equals(MissionStatus.TIE_BREAKER)){
            roundTitleText = getContext().getString(R.string.final_round_tie_breaker);
        }

        // set textTitle
        roundTitle.setText(roundTitleText);

        // set Color Text
        roundTitle.setTextColor(Color.parseColor(currentStage.getRoundHeaderTitleColor()));

        // Time Boxes border color
        int timerBoxBgColor = Color.parseColor(currentStage.getTimerBoxColor());

        // Round corner values
        float radiusValue = AppHelp.dpToPx(5);

        //llTimerDays
        GradientDrawable gdTimerDays = new GradientDrawable();
        // All four timer boxes are drawn the same way: a rectangle with the 5dp corner radius and
        // a 1dp outline in the timer box colour, with a new drawable built for each box.
        gdTimerDays.setShape(GradientDrawable.RECTANGLE);
        gdTimerDays.setCornerRadius(radiusValue);
        gdTimerDays.setStroke(AppHelp.dpToPx(1), timerBoxBgColor);
        // GradientDrawable.setPadding exists only from API 29 (Q), hence the version check. Zero
        // padding keeps the drawable from adding inner space to the box.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            gdTimerDays.setPadding(0, 0, 0, 0);
        }
        llTimerDays.setBackground(gdTimerDays);

        //llTimerHour
        GradientDrawable gdTimerHour = new GradientDrawable();
        gdTimerHour.setShape(GradientDrawable.RECTANGLE);
        gdTimerHour.setCornerRadius(radiusValue);
        gdTimerHour.setStroke(AppHelp.dpToPx(1), timerBoxBgColor);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            gdTimerHour.setPadding(0, 0, 0, 0);
        }
        llTimerHour.setBackground(gdTimerHour);

        //llTimerMin
        GradientDrawable gdTimerMin = new GradientDrawable();
        gdTimerMin.setShape(GradientDrawable.RECTANGLE);
        gdTimerMin.setCornerRadius(radiusValue);
        gdTimerMin.setStroke(AppHelp.dpToPx(1), timerBoxBgColor);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            gdTimerMin.setPadding(0, 0, 0, 0);
        }
        llTimerMin.setBackground(gdTimerMin);

        //llTimerSec
        GradientDrawable gdTimerSec = new GradientDrawable();
        gdTimerSec.setShape(GradientDrawable.RECTANGLE);
        gdTimerSec.setCornerRadius(radiusValue);
        gdTimerSec.setStroke(AppHelp.dpToPx(1), timerBoxBgColor);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            gdTimerSec.setPadding(0, 0, 0, 0);
        }
        llTimerSec.setBackground(gdTimerSec);

        // set timer color text
        int timerFontColor = Color.parseColor(currentStage.getTimerFontColor());
        // The number views and their unit labels share the stage's timer font colour.
        tvDaysCount.setTextColor(timerFontColor);
        tvHourCount.setTextColor(timerFontColor);
        tvMinuteCount.setTextColor(timerFontColor);
        tvSecondCount.setTextColor(timerFontColor);

        // set text title
        tvDaysText.setTextColor(timerFontColor);
        tvHourText.setTextColor(timerFontColor);
        tvMinuteText.setTextColor(timerFontColor);
        tvSecondText.setTextColor(timerFontColor);

        // Set Title TExt color
        tvVotingTitle.setText(currentStage.getRoundSubTitle());
        // The sub-title is set for every round, although END has already hidden this view.
        tvVotingTitle.setTextColor(Color.parseColor(currentStage.getRoundSubTitleColor()));

        // Set Title button
        String ctaBtnText = currentStage.getCTABtnText();

        // A tie breaker round gets its own button text
        if(tournamentResponse.getItem().getMissionStatus().equals(MissionStatus.TIE_BREAKER)){
            ctaBtnText = getContext().getString(R.string.vote_to_break_tie);
        }

        // Set Text to button and Present
        btnCTA.setText(ctaBtnText);
        // The CTA text colour always comes from the stage, even when the tie-breaker text replaced
        // the stage's own label.
        btnCTA.setTextColor(Color.parseColor(currentStage.getCTABtnTextColor()));

        //btnCTA
        GradientDrawable gdBtnCTA = new GradientDrawable();
        gdBtnCTA.setShape(GradientDrawable.RECTANGLE);
        // Eight radii, an x and y pair for each of the four corners, all set to the 5dp value,
        // give the CTA the same rounding as the timer boxes.
        gdBtnCTA.setCornerRadii(new float[]{radiusValue, radiusValue, radiusValue, radiusValue, radiusValue, radiusValue, radiusValue, radiusValue});
        gdBtnCTA.setColor(Color.parseColor(currentStage.getCTABtnColor()));
        btnCTA.setBackground(gdBtnCTA);

        // This runs after setupFeaturedContent, so the stage's display-cover flag overrides any
        // cover visibility that loadMainImage set during this redraw.
        if (currentStage.getDisplayRoundCover()) {
            rel_bg.setVisibility(VISIBLE);
        } else {
            rel_bg.setVisibility(GONE);
        }

        winText.setText(currentStage.getPrizeTitle());

        // The same sponsor image fills both sponsor slots; the round type decides which slot is
        // visible.
        AWSUtils.displayImageCenterInside(getContext(), ivSponsorLogo, currentStage.getSponsorAsset().getFullURL());
        AWSUtils.displayImageCenterInside(getContext(), ivSponsorLogoTop, currentStage.getSponsorAsset().getFullURL());

        // Because these lines run after the switch, community actions and comments end up hidden
        // for every round shown, END included.
        llCommunityActions.setVisibility(GONE);
        flCommentsLayout.setVisibility(GONE);

        // The card is made visible only at the end, once it is fully styled.
        showLoading(false);
        cvCardView.setVisibility(VISIBLE);
    }

    /**
     * Toggles only the whole-card spinner; updateUI sets the card's own visibility.
     */
    private void showLoading(boolean loading) {
        progressBarTotal.setVisibility(loading ? VISIBLE : GONE);
    }

    /**
     * Updates the countdown and reposts itself one second later, so once started it keeps ticking
     * until removeUpdateTimeRunnable is called.
     */
    private Runnable updateTimeRunnable = () -> {
        updateTime();
        postUpdateTimeRunnable(TimeUnit.SECONDS.toMillis(1));
    };

    /**
     * Any pending tick is removed first, so repeated updateUI calls never stack several loops. The
     * delay is in milliseconds.
     */
    public void postUpdateTimeRunnable(long delay) {
        removeUpdateTimeRunnable();
        AppHelp.getHandler().postDelayed(updateTimeRunnable, delay);
    }

    public void removeUpdateTimeRunnable() {
        AppHelp.getHandler().removeCallbacks(updateTimeRunnable);
    }

    /**
     * Fills the activity parts of the card from one activity item: like state and count, report
     * icon, comment preview, author name, summary icon, location and media. A null item leaves
     * everything untouched.
     */
    private void setupFeaturedActivity(ActivityItem featuredActivity) {
        if (featuredActivity == null) {
            return;
        }
        int userLiked = featuredActivity.userLiked;
        setupIfTheUserLikeThisActivity(userLiked);
        setupNumberLikes(featuredActivity.likes());
        showOptionIcon(featuredActivity);
        // commentCount() and activityId() are strings parsed here. Both must hold plain integers,
        // for example "3" and "1024", or parsing throws NumberFormatException.
        setupFeaturedCommentUI(Integer.parseInt(featuredActivity.commentCount()), Long.parseLong(featuredActivity.activityId()));
        if (ctaButton != null) {
            ctaButton.setVisibility(GONE);
        }

        if (nameTextView != null && featuredActivity.user() != null) {
            UserEntity user = DataMapper.getUser(featuredActivity.user());
            nameTextView.setText(user.displayName());
            // The name uses the white-label main colour only when both the presenter and that
            // colour are set; otherwise the layout's own colour stays.
            if (WhiteLabelSettingActivity.whiteLabelSettingPresenter() != null && WhiteLabelSettingActivity.whiteLabelSettingPresenter().colorMain() != null) {
                nameTextView.setTextColor(Color.parseColor(WhiteLabelSettingActivity.whiteLabelSettingPresenter().colorMain()));
            }
        }

        if (ivSummaryIcon != null) {
            if (!TextUtils.isEmpty((featuredActivity.summary_icon_name))) {
                ivSummaryIcon.setVisibility(VISIBLE);
                AWSUtils.displayImage(getContext(), ivSummaryIcon, featuredActivity.summaryIconPath, featuredActivity.summary_icon_name);
                if (WhiteLabelSettingActivity.whiteLabelSettingPresenter() != null && WhiteLabelSettingActivity.whiteLabelSettingPresenter().PhotoDialogSelectedColor() != null) {
                    ivSummaryIcon.setColorFilter(Color.parseColor(WhiteLabelSettingActivity.whiteLabelSettingPresenter().PhotoDialogSelectedColor()));
                }
            } else {
                ivSummaryIcon.setVisibility(GONE);
            }
        }

        txtLocation.setText(featuredActivity.locationDescription);

        // A related object hides all media only when it is a badge, and then loads nothing. An
        // attached video or audio URL, or an empty video id, shows the item's image. Any remaining
        // item is played through the YouTube player by its video id.
        if (featuredActivity.related_object != null) {
            if (featuredActivity.related_object.isBadgeType()) {
                vidProgressBar.setVisibility(GONE);
                vidPreview.setVisibility(GONE);
                vidMute.setVisibility(GONE);
                ivActionCover.setVisibility(GONE);
                youtube_player_list.setVisibility(GONE);
                rel_bg.setVisibility(GONE);
                youtubeMinMax.setVisibility(GONE);
                youtubeMuteUnmute.setVisibility(GONE);
                rel_youtube_parent.setVisibility(GONE);
            }
        } else if (!TextUtils.isEmpty(featuredActivity.getAttachedUrl()) && (featuredActivity.getAttachedMediaType().equals(MediaType.VIDEO) || featuredActivity.getAttachedMediaType().equals(MediaType.AUDIO))) {
            loadMainImage(featuredActivity.getImageUrl());
        } else if (TextUtils.isEmpty(featuredActivity.video_id)) {
            loadMainImage(featuredActivity.getImageUrl());
        } else if (!TextUtils.isEmpty(featuredActivity.video_id)) {
            // A non-empty video id sends loadMedia into the YouTube branch, so the null image URL,
            // media type and stream URL passed here are never read.
            loadMedia(null, featuredActivity.video_id, null, null, true);
        }

        if (avatarImageView != null) {
            new ActionIconImageLoader(avatarImageView, getContext()).setImageInIconImageView(featuredActivity);
        }

    }

    /**
     * Picks the stage's cover media in priority order: a YouTube video id, then a video cover,
     * then an audio cover, and otherwise the cover drawn as an image; playVideo decides between
     * play and pause. It then sets the like, share and comment controls from the stage's
     * community-action switches and hides location, terms and the action row.
     */
    public void setupFeaturedContent(boolean playVideo) {
        if (!validTournament()) {
            return;
        }

        TournamentStageResponse currentStage = getCurrentStage();
        if (currentStage == null) {
            return;
        }
        RoundType roundType = getCurrentRoundType();

        if (!TextUtils.isEmpty(currentStage.getDisplayRoundVideoId())) {
            loadMedia(String.format("https://img.youtube.com/vi/%s/0.jpg", currentStage.getDisplayRoundVideoId()), currentStage.getDisplayRoundVideoId(), MediaType.NULL,
                    null, playVideo);
        } else if (currentStage.getRoundCoverAsset().getAttachedMediaType().equals(MediaType.VIDEO)) {
            // Video and audio covers stream the attached asset URL through ExoPlayer, and the full
            // URL is the still image shown until playback starts.
            loadMedia(currentStage.getRoundCoverAsset().getFullURL(), null, MediaType.VIDEO,
                    currentStage.getRoundCoverAsset().getAttachedAssetURL(), playVideo);
        } else if (currentStage.getRoundCoverAsset().getAttachedMediaType().equals(MediaType.AUDIO)) {
            loadMedia(currentStage.getRoundCoverAsset().getFullURL(), null, MediaType.AUDIO,
                    currentStage.getRoundCoverAsset().getAttachedAssetURL(), playVideo);
        } else {
            // Any other media type, NULL included, is drawn as a plain image.
            loadMedia(currentStage.getRoundCoverAsset().getFullURL(), null, MediaType.IMAGE,
                    null, playVideo);
        }

        // When either community-action switch is on, this step leaves the row's visibility
        // unchanged. The row is still set to GONE at the end of this method.
        if (currentStage.getLeaderboardView1Title3CommunityActionsEnabled() || currentStage.getLeaderboardView1Title3CommunityActionsCTABtnEnabled()) {

        } else {
            llCommunityActions.setVisibility(GONE);
        }

        // With community actions enabled, each like, share and comment control follows its own
        // switch and becomes GONE when that switch is off. With them disabled, all of them become
        // INVISIBLE, which keeps their space in the layout.
        if (currentStage.getLeaderboardView1Title3CommunityActionsEnabled()) {
            if (txtLikesCount != null) {
                txtLikesCount.setVisibility(currentStage.getCommunityActionsLikeEnabled() ? VISIBLE : GONE);
                cbxLikeCount.setVisibility(currentStage.getCommunityActionsLikeEnabled() ? VISIBLE : GONE);
            }
            ivShare.setVisibility(currentStage.getCommunityActionsShareEnabled() ? VISIBLE : GONE);
            commentCounter.setVisibility(currentStage.getCommunityActionsCommentEnabled() ? VISIBLE : GONE);
            ivCommentIcon.setVisibility(currentStage.getCommunityActionsCommentEnabled() ? VISIBLE : GONE);
        } else {
            if (txtLikesCount != null) {
                txtLikesCount.setVisibility(INVISIBLE);
            }
            ivShare.setVisibility(INVISIBLE);
            commentCounter.setVisibility(INVISIBLE);
            ivCommentIcon.setVisibility(INVISIBLE);
            cbxLikeCount.setVisibility(INVISIBLE);
        }

        // Location and terms are hidden whenever a contest cover is shown, whatever the stage
        // says.
        txtLocation.setVisibility(GONE);
        if (llTermsAndConditions != null) {
            llTermsAndConditions.setVisibility(GONE);
        }
        llCommunityActions.setVisibility(GONE);
    }

    /**
     * Tapping the cover. In SUBMISSION it reads the voting-contest achievement id and the
     * home-screen features, fetches the achievement, and opens the tournament groups screen with
     * the first tier's task type. At END it behaves exactly like the CTA button. Other rounds do
     * nothing.
     */
    @OnClick(R.id.ivBackgroundCover)
    void onClickVideoPreview() {
        if (getCurrentStage() == null) {
            return;
        }

        RoundType roundType = getCurrentRoundType();
        switch (roundType) {
            case SUBMISSION: {
                WhiteLabelRepository wlRepository = new WhiteLabelDataRepository(getContext());
                // This chain has no subscribeOn, so the work runs on the calling main thread
                // unless the repository's observable changes threads itself; results are delivered
                // on the main thread.
                wlRepository.getVotingContestAchievementId()
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(whiteLabelSettings -> {
                            // An empty setting means no achievement (-1), and nothing opens. A
                            // non-numeric setting makes Long.parseLong throw.
                            long achievementId = !TextUtils.isEmpty(whiteLabelSettings) ? Long.parseLong(whiteLabelSettings) : -1;
                            wlRepository.getHomeScreenFeature()
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(homeScreenFeatures -> {
                                        // missionId is filled from the settings only while no
                                        // tournament id is known; a loaded tournament keeps its
                                        // own id.
                                        if (missionId == -1) {
                                            for (WhiteLabelSettingResponse.HomeScreenFeature.Item feature : homeScreenFeatures) {
                                                if ("home_screen_feature_voting_contest".equals(feature.key)) {
                                                    missionId = feature.getRandomTournamentId(getContext());
                                                }
                                            }
                                        }
                                        // Copied into an effectively final local so that the
                                        // nested lambda can capture it.
                                        long finalMissionId = missionId;
                                        if (achievementId != -1) {
                                            AltazoManager.getInstance().getFullAchievement(achievementId, (status, response, e, os) -> {
                                                // Statuses other than Valid are ignored, so a failed
                                                // fetch has no visible effect.
                                                if (status == AltazoApiCall.Status.Valid) {
                                                    Category category = AltazoProxy.achievementToCategory(response.getItem(), false);
                                                    TaskTypeResponse taskTypeResponse = null;
                                                    // Only the first tier is used. An achievement with
                                                    // no tiers yields no task type, and the generic
                                                    // error toast is shown.
                                                    if (response.getItem().getTiers().size() > 0) {
                                                        taskTypeResponse = AltazoProxy.categoryTaskToTaskTypeResponse(
                                                                AltazoProxy.achievementTierToCategoryTask(response.getItem().getTiers().get(0), category.title));
                                                    }
                                                    if (taskTypeResponse != null) {
                                                        if (roundType.equals(RoundType.SUBMISSION)) {
                                                            Navigator.openTournamentGroupsActivity(cvCardView.getContext(), null, finalMissionId, taskTypeResponse.id);
                                                        }
                                                    } else {
                                                        ToastHelp.textShort(R.string.errors_unexpected);
                                                    }
                                                }
                                            });
                                        }
                                    }, Throwable::printStackTrace);
                        }, Throwable::printStackTrace);
                break;
            }
            case END: {
                onCTABtnClicked();
                break;
            }
        }
    }

    /**
     * Opens the sponsor link of the stage's first prize in the in-app web view. With no prizes,
     * the tap does nothing.
     */
    @OnClick(R.id.footerLayout)
    public void onClickFooter() {
        if (!validTournament()) {
            return;
        }
        TournamentStageResponse currentStage = getCurrentStage();
        RoundType roundType = getCurrentRoundType();
        String sponsorLink = null;

        if (currentStage.getPrizes().size() > 0) {
            PrizeResponse response = currentStage.getPrizes().get(0);
            // Only the first prize's sponsor asset is read, and its link is passed to the web view
            // unchanged.
            sponsorLink = response.getSponsorAsset().getLinkToURL();
            Navigator.openSkyLabWebView(getContext(), sponsorLink);
        }
    }

    /**
     * Finds the countdown target. In SUBMISSION it is the tournament start date; in the later
     * rounds and at END it is the end date of the active pack, found by scanning every game's
     * packs. A missing tournament, an invalid response, a target of 0 or a target already passed
     * all show dashes. Otherwise the time remaining is split into days, hours, minutes and
     * seconds.
     */
    public void updateTime() {
        if (tournamentResponse == null) {
            setTime(-1, -1, -1, -1);
            return;
        }

        long timeInMillis = 0;
        RoundType roundType = getCurrentRoundType();
        // Round types not listed, such as NULL, leave the target at 0 and therefore show dashes.
        switch (roundType) {
            case SUBMISSION:
                timeInMillis = tournamentResponse.getItem().getStartDate();
                break;
            case ELIMINATION:
            case SEMIFINAL:
            case FINAL:
            case END:
                long activePackId = tournamentResponse.getItem().getActivePackId();
                for (GameResponse game : tournamentResponse.getItem().getGames().getItems()) {
                    for (PackResponse pack : game.getPacks().getItems()) {
                        // The break leaves only the inner pack loop; the outer loop keeps scanning
                        // the remaining games, so a later matching pack would replace the date.
                        if (pack.getPackId().equals(activePackId)) {
                            timeInMillis = pack.getEndDate();
                            break;
                        }
                    }
                }
                break;
        }
        // Validity is checked only after the target is found, so an invalid response shows dashes
        // even when a date exists.
        if (!tournamentResponse.isValid() || timeInMillis == 0) {
            setTime(-1, -1, -1, -1);
            return;
        }

        long currentTimeMillis = System.currentTimeMillis();
        // The target is compared with System.currentTimeMillis, so tournament and pack dates must
        // be epoch milliseconds. Once the target has passed, the boxes show dashes while the
        // ticking continues.
        if (currentTimeMillis >= timeInMillis) {
            setTime(-1, -1, -1, -1);
            return;
        }

        // Worked example: 93,784,000 ms left gives 93,784 s, which is 1 day, 26 total hours and
        // 1,563 total minutes. The subtractions below then leave 4 s, 3 min and 2 h, so the boxes
        // show 1 / 02 / 03 / 04.
        long seconds = TimeUnit.MILLISECONDS.toSeconds(timeInMillis - currentTimeMillis);
        long days = TimeUnit.SECONDS.toDays(seconds);
        long hours = TimeUnit.SECONDS.toHours(seconds);
        long minutes = TimeUnit.SECONDS.toMinutes(seconds);
        // The order matters. Seconds are reduced using the total minutes, then minutes using the
        // total hours, then hours using the days; each step needs the next larger unit before that
        // unit is itself reduced.
        seconds -= minutes * 60;
        minutes -= hours * 60;
        hours -= days * 24;
        setTime(days, hours, minutes, seconds);
    }

    /**
     * A negative value shows a dash. Days are printed as they are, and the other units are padded
     * to two digits, so (0, 5, 7, 9) shows 0 / 05 / 07 / 09. Callers pass -1 for all four units to
     * show an empty timer.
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
     * Public alias that redraws from the stored tournament. With none stored, the card stays
     * hidden behind the loader.
     */
    public void setUpViews() {
        updateUI();
    }

    /**
     * Switches the media area to still-image mode: the cover container and image are shown, and
     * the YouTube player, its buttons and the ExoPlayer views are hidden. The URL is then loaded
     * with Glide using centerInside, a white placeholder and a grey error colour. An empty URL
     * returns before any visibility changes, so the previous media state stays.
     */
    private void loadMainImage(String mainImageUrl) {
        if (TextUtils.isEmpty(mainImageUrl)) {
            return;
        }
        rel_bg.setVisibility(VISIBLE);
        rel_youtube_parent.setVisibility(GONE);
        youtube_player_list.setVisibility(GONE);
        ivActionCover.setVisibility(VISIBLE);
        youtubeMinMax.setVisibility(GONE);
        youtubeMuteUnmute.setVisibility(GONE);
        vidProgressBar.setVisibility(GONE);
        vidPreview.setVisibility(GONE);
        vidMute.setVisibility(GONE);
        // When this context check fails, the views have already been switched but no image request
        // is made.
        if (GlideHelp.isValidContextForGlide(getContext())) {
            Glide.with(getContext())
                    .load(mainImageUrl)
                    .apply(
                            new RequestOptions()
                                    .placeholder(R.color.white)
                                    .centerInside()
                                    .error(R.color.place_holder_gray)
                    )
                    .into(ivActionCover);
        }
    }

    /**
     * Routes the cover media. A non-empty video id goes to the YouTube player, which plays or
     * pauses depending on playVideo. Otherwise video and audio covers go to ExoPlayer and anything
     * else to loadMainImage. coverMediaType is read only when there is no video id, and in that
     * case it must not be null.
     */
    private void loadMedia(String mainImageUrl, String videoId, MediaType coverMediaType, String mediaUrl, boolean playVideo) {
        if (!TextUtils.isEmpty(videoId)) {
            if (youtube_player_list != null) {
                if (playVideo) {
                    playYouTubeVideo(videoId);
                } else {
                    pauseYouTubeVideo(videoId);
                }
            }
        } else {
            if (coverMediaType.equals(MediaType.VIDEO) || coverMediaType.equals(MediaType.AUDIO)) {
                // The player is built only once and then kept in the field. Extension renderers
                // are preferred, tracks are chosen adaptively with default parameters, the current
                // item repeats forever, and playback starts as soon as the media is prepared.
                if (player == null) {
                    // 1. Create the renderers factory and a default TrackSelector
                    DefaultRenderersFactory renderersFactory = new DefaultRenderersFactory(getContext()).setExtensionRendererMode(DefaultRenderersFactory.EXTENSION_RENDERER_MODE_PREFER);
                    AdaptiveTrackSelection.Factory videoTrackSelectionFactory = new AdaptiveTrackSelection.Factory();
                    DefaultTrackSelector trackSelector =
                            new DefaultTrackSelector(getContext(), videoTrackSelectionFactory);
                    trackSelector.setParameters(
                        new DefaultTrackSelector.ParametersBuilder(getContext()).build());
                    // 2. Create the player
                    SimpleExoPlayer.Builder playerBuilder = new SimpleExoPlayer.Builder(getContext(), renderersFactory);
                    playerBuilder.setTrackSelector(trackSelector);
                    player = playerBuilder.build();
                    player.setRepeatMode(Player.REPEAT_MODE_ONE);
                    player.setPlayWhenReady(true);
                }
                // The player, whether just built or reused, is passed on explicitly to the play or
                // pause helper.
                if (playVideo) {
                    playVideoAudio(mainImageUrl, mediaUrl, coverMediaType, player);
                } else {
                    pauseVideoAudio(mainImageUrl, mediaUrl, coverMediaType, player);
                }
            } else {
                loadMainImage(mainImageUrl);
            }
        }
    }

    /**
     * Loads and starts a stream. It records the media type for onIsPlayingChanged, keeps the cover
     * image visible and the surface hidden, attaches this view as listener and the player to the
     * surface, starts muted, and prepares a progressive source built from mediaUrl. The surface
     * appears only once onIsPlayingChanged fires. With an empty URL, or a type that is neither
     * video nor audio, it stops the player and shows only the cover.
     */
    public void playVideoAudio(String mainImageUrl, String mediaUrl, MediaType mediaType, SimpleExoPlayer player) {
        coverAttachedMediaType = mediaType;
        if (!TextUtils.isEmpty(mediaUrl) && (mediaType.equals(MediaType.VIDEO) || mediaType.equals(MediaType.AUDIO))) {
            vidProgressBar.setVisibility(GONE);
            vidPreview.setVisibility(GONE);
            vidPreview.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FIXED_WIDTH);
            vidMute.setVisibility(GONE);
            ivActionCover.setVisibility(VISIBLE);
            AWSUtils.displayImage(getContext(), ivActionCover, mainImageUrl);
            // The user agent given to the data source is built from the app name.
            DataSource.Factory dataSourceFactory = new DefaultDataSourceFactory(getContext(), Util.getUserAgent(getContext(), getContext().getString(R.string.app_name)));
            ProgressiveMediaSource mediaSource = new ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(MediaItem.fromUri(Uri.parse(mediaUrl)));
            player.addListener(this);
            vidPreview.setPlayer(player);
            // Starts at volume 0 with the mute icon, which is the state onVideoMuteClicked reads
            // to decide which way to toggle.
            player.setVolume(0f);
            vidMute.setImageResource(R.drawable.mute);
            player.setMediaSource(mediaSource);
            player.prepare();
        } else {
            player.stop();
            player.removeListener(this);
            vidProgressBar.setVisibility(GONE);
            vidPreview.setVisibility(GONE);
            vidMute.setVisibility(GONE);
            ivActionCover.setVisibility(VISIBLE);
            AWSUtils.displayImage(getContext(), ivActionCover, mainImageUrl);
        }
    }

    /**
     * Stops rather than pauses: stop returns the player to idle and the surface is detached from
     * it, so a later playVideoAudio has to prepare the source again. Only the cover image stays
     * visible.
     */
    public void pauseVideoAudio(String mainImageUrl, String mediaUrl, MediaType mediaType, SimpleExoPlayer player) {
        if (player != null) {
            player.stop();
            player.removeListener(this);
        }
        vidProgressBar.setVisibility(GONE);
        vidPreview.setVisibility(GONE);
        vidPreview.setPlayer(null);
        vidMute.setVisibility(GONE);
        ivActionCover.setVisibility(VISIBLE);
        AWSUtils.displayImage(getContext(), ivActionCover, mainImageUrl);
    }

    /**
     * Initialises the embedded player for the id with autoplay, mute, no controls and small
     * quality, shows the mute icon, and calls play once the player reports ready. Every call
     * initialises the player again with a new listener.
     */
    public void playYouTubeVideo(String videoId) {
        YTParams ytParams = new YTParams();
        ytParams.setAutoplay(1);
        ytParams.setAutohide(0);
        ytParams.setVolume(100);
        // Volume 100 combined with mute 1 starts the video silent, matching the mute icon set
        // below.
        ytParams.setMute(1);
        ytParams.setControls(0);
        ytParams.setPlaybackQuality(PlaybackQuality.small);
        youtube_player_list.setAutoPlayerHeight(getContext());
        youtubeMuteUnmute.setImageResource(R.drawable.mute);
        youtube_player_list.initializeWithUrl(videoId, ytParams, new YoutubePlayerView.YouTubeListener() {
            @Override
            public void onReady() {
                JLog.i("onReady()");
                playerStatus = false;
                ((BaseActivity)getContext()).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        youtube_player_list.play();
                    }
                });
            }

            @Override
            public void onStateChange(YoutubePlayerView.STATE state) {
                JLog.i("onStateChange(" + state + ")");
            }

            @Override
            public void onPlaybackQualityChange(String arg) {

            }

            @Override
            public void onPlaybackRateChange(String arg) {

            }

            @Override
            public void onError(String arg) {

            }

            @Override
            public void onApiChange(String arg) {

            }

            @Override
            public void onCurrentSecond(double second) {

            }

            @Override
            public void onDuration(double duration) {
                JLog.i("onDuration(" + duration + ")");
            }

            @Override
            public void logs(String log) {
                JLog.d(log);
            }

            @Override
            public void isMuteState(String isMute) {
                JLog.i(isMute);
            }
        });
    }

    /**
     * Same setup as playYouTubeVideo, autoplay included, but once the player is ready it pauses
     * instead of playing, so the video is loaded and held still.
     */
    public void pauseYouTubeVideo(String videoId) {
        YTParams ytParams = new YTParams();
        ytParams.setAutoplay(1);
        ytParams.setAutohide(0);
        ytParams.setVolume(100);
        ytParams.setMute(1);
        ytParams.setControls(0);
        ytParams.setPlaybackQuality(PlaybackQuality.small);
        youtube_player_list.setAutoPlayerHeight(getContext());
        youtubeMuteUnmute.setImageResource(R.drawable.mute);
        youtube_player_list.initializeWithUrl(videoId, ytParams, new YoutubePlayerView.YouTubeListener() {
            @Override
            public void onReady() {
                JLog.i("onReady()");
                ((BaseActivity)getContext()).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        youtube_player_list.pause();
                    }
                });
            }

            @Override
            public void onStateChange(YoutubePlayerView.STATE state) {
                JLog.i("onStateChange(" + state + ")");
            }

            @Override
            public void onPlaybackQualityChange(String arg) {

            }

            @Override
            public void onPlaybackRateChange(String arg) {

            }

            @Override
            public void onError(String arg) {

            }

            @Override
            public void onApiChange(String arg) {

            }

            @Override
            public void onCurrentSecond(double second) {
                Log.e("second", "second");
            }

            @Override
            public void onDuration(double duration) {
                JLog.i("onDuration(" + duration + ")");
            }

            @Override
            public void logs(String log) {
                JLog.d(log);
            }

            @Override
            public void isMuteState(String isMute) {

            }
        });
    }

    /**
     * Media type of the last stream started by playVideoAudio, NULL until then. onIsPlayingChanged
     * uses it to give audio a still picture on the player surface.
     */
    private MediaType coverAttachedMediaType = MediaType.NULL;
    /**
     * On the first switch to playing, the cover image is replaced by the player surface and the
     * mute button. For anything but video, the cover drawable becomes the surface's artwork, so
     * audio shows a picture. The listener then unregisters itself, so later pauses and resumes do
     * not toggle the views; playVideoAudio registers it again for the next stream.
     */
    @Override
    public void onIsPlayingChanged(boolean isPlaying) {
        if (isPlaying) {
            ivActionCover.setVisibility(GONE);
            if (!coverAttachedMediaType.equals(MediaType.VIDEO)) {
                vidPreview.setDefaultArtwork(ivActionCover.getDrawable());
            }
            vidProgressBar.setVisibility(GONE);
            vidPreview.hideController();
            vidPreview.setVisibility(VISIBLE);
            vidMute.setVisibility(VISIBLE);
            Player videoPlayer = vidPreview.getPlayer();
            if (videoPlayer != null) {
                videoPlayer.removeListener(this);
            }
        }
    }

    @Override
    public void onIsLoadingChanged(boolean isLoading) {
        // The spinner follows the player's loading flag, but only while this listener is
        // registered, which ends at the first playback.
        vidProgressBar.setVisibility(isLoading ? VISIBLE : GONE);
    }

    /**
     * Toggles between volume 0 and full volume. Any volume below 1 counts as muted, so 0.5 unmutes
     * to 1. The cast holds because the surface is only ever given the player built in loadMedia,
     * or null.
     */
    @OnClick(R.id.vidMute)
    void onVideoMuteClicked() {
        Player videoPlayer = vidPreview.getPlayer();
        if (videoPlayer != null) {
            SimpleExoPlayer simpleExoPlayer = (SimpleExoPlayer) videoPlayer;
            if (simpleExoPlayer.getVolume() < 1f) {
                simpleExoPlayer.setVolume(1f);
                vidMute.setImageResource(R.drawable.unmute);
            } else {
                simpleExoPlayer.setVolume(0.0f);
                vidMute.setImageResource(R.drawable.mute);
            }
        }
    }

    /**
     * In SUBMISSION it reads the voting-contest achievement id, fetches that achievement, and
     * opens the camera flow for a tournament post with the first tier's task type and a new cache
     * file URI. In every other round it makes sure missionId is set, taking it from the
     * home-screen features if still -1, and opens the groups screen for the current tournament. A
     * cover tap at END also arrives here.
     */
    @OnClick(R.id.btnCTA)
    void onCTABtnClicked() {
        if (getCurrentStage() == null) {
            return;
        }
        RoundType roundType = getCurrentRoundType();
        WhiteLabelRepository wlRepository = new WhiteLabelDataRepository(getContext());
        switch (roundType) {
            case SUBMISSION: {
                wlRepository.getVotingContestAchievementId()
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(whiteLabelSettings -> {
                            long achievementId = !TextUtils.isEmpty(whiteLabelSettings)
                                                 ? Long.parseLong(whiteLabelSettings)
                                                 : -1;
                            if (achievementId != -1) {
                                AltazoManager.getInstance().getFullAchievement(achievementId, (status, response, e, os) -> {
                                    if (status == AltazoApiCall.Status.Valid) {
                                        Category category = AltazoProxy.achievementToCategory(response.getItem(), false);
                                        TaskTypeResponse taskTypeResponse = null;
                                        if (response.getItem().getTiers().size() > 0) {
                                            taskTypeResponse = AltazoProxy.categoryTaskToTaskTypeResponse(
                                                    AltazoProxy.achievementTierToCategoryTask(response.getItem().getTiers().get(0), category.title));

                                        }
                                        if (taskTypeResponse != null) {
                                            if (roundType.equals(RoundType.SUBMISSION)) {
                                                FileCache fileCache = new FileCache(getContext());
                                                // The capture target is a new file in the cache
                                                // directory named after the current time in
                                                // milliseconds, so successive captures get different
                                                // names.
                                                Uri mImageUri = Uri.fromFile(new File(fileCache.getCacheDir().getAbsolutePath() + "/" + System.currentTimeMillis()));
                                                ArrayList<TaskTypeResponse> taskTypes = new ArrayList<>(Collections.singletonList(taskTypeResponse));
                                                Navigator.openCameraModule(getActivity(), mImageUri, null, category, taskTypes, "tournament_post_type", 1, tournamentResponse.getItem(), null, 10,
                                                        BundleHelp.build().putInt("extra_widget_version", 3).getBundle());
                                            }
                                        } else {
                                            ToastHelp.textShort(R.string.errors_unexpected);
                                        }
                                    }
                                });
                            }
                        }, Throwable::printStackTrace);
                break;
            }
            default: {
                wlRepository.getHomeScreenFeature()
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(homeScreenFeatures -> {
                            if (!roundType.equals(RoundType.SUBMISSION)) {
                                if (missionId == -1) {
                                    for (WhiteLabelSettingResponse.HomeScreenFeature.Item feature : homeScreenFeatures) {
                                        if ("home_screen_feature_voting_contest".equals(feature.key)) {
                                            missionId = feature.getRandomTournamentId(getContext());
                                        }
                                    }
                                }
                                // The current tournament is wrapped for the groups screen and
                                // passed together with missionId.
                                SkylabTournamentResponse skylab = new SkylabTournamentResponse(tournamentResponse);
                                Navigator.openTournamentGroupsActivity(cvCardView.getContext(), skylab, missionId, null);
                            }
                        }, Throwable::printStackTrace);
                break;
            }
        }
    }

    /**
     * Opens the tournaments list. The tap is ignored while no stage can be resolved, which is
     * exactly when the card is hidden.
     */
    @OnClick(R.id.rlViewAllContests)
    void onViewAllContestsClicked() {
        if (getCurrentStage() == null) {
            return;
        }
        Navigator.openTournamentsDetailActivity(getContext());
    }

    /**
     * Every round type, listed or not, ends in the default branch. It takes missionId from the
     * home-screen features if it is still -1 and opens the groups screen for the current
     * tournament, just as the CTA does outside SUBMISSION.
     */
    @OnClick(R.id.llHeader)
    void onLlHeaderClicked() {
        if (getCurrentStage() == null) {
            return;
        }
        RoundType roundType = getCurrentRoundType();
        switch (roundType) {
            case SUBMISSION:
            case ELIMINATION:
            case SEMIFINAL:
            case FINAL:
            default: {
                WhiteLabelDataRepository wlRepository = new WhiteLabelDataRepository(getContext());
                wlRepository.getHomeScreenFeature()
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(homeScreenFeatures -> {
                            if (missionId == -1) {
                                for (WhiteLabelSettingResponse.HomeScreenFeature.Item feature : homeScreenFeatures) {
                                    if ("home_screen_feature_voting_contest".equals(feature.key)) {
                                        missionId = feature.getRandomTournamentId(getContext());
                                    }
                                }
                            }
                            SkylabTournamentResponse skylab = new SkylabTournamentResponse(tournamentResponse);
                            Navigator.openTournamentGroupsActivity(cvCardView.getContext(), skylab, missionId, null);
                        }, Throwable::printStackTrace);
                break;
            }
        }
    }

    /**
     * Checks only that a tournament is stored, not that it has a matching stage.
     */
    private boolean validTournament() {
        return tournamentResponse != null;
    }

    /**
     * Any positive like flag checks the box, not only 1.
     */
    private void setupIfTheUserLikeThisActivity(int isLiked) {
        cbxLikeCount.setChecked(isLiked > 0);
    }

    /**
     * The singular string is used only for exactly one like; 0 and every other count use the
     * plural form. likeCount must be numeric, or parseLong throws.
     */
    private void setupNumberLikes(String likeCount) {
        if (txtLikesCount != null) {
            if (Long.parseLong(likeCount) == 1) {
                txtLikesCount.setText(getContext().getString(R.string.recognition_wall_activity_card_number_of_like, likeCount));
            } else {
                txtLikesCount.setText(getContext().getString(R.string.recognition_wall_activity_card_number_of_likes, likeCount));
            }
        }
    }

    /**
     * Shows the report icon for a back-end admin user, for a user-highlighted item the current
     * user has not flagged, or for an item whose photo_verify is 1. Since && binds tighter than
     * ||, these three conditions are alternatives.
     */
    private void showOptionIcon(ActivityItem activityItem) {
        if (UserDBEntity.get() != null && UserDBEntity.get().isBEadmin || activityItem.highlight.equals("user") && !activityItem.bad_flagged_by_me || activityItem.photo_verify == 1) {
            if (ivReportButton != null) {
                ivReportButton.setVisibility(VISIBLE);
            }
        } else {
            if (ivReportButton != null) {
                ivReportButton.setVisibility(GONE);
            }
        }

        // Runs after the decision above and overrides it, so badge items never show the report
        // icon.
        if (!StringUtil.isEmptyString(activityItem.source_model) && "badges".equals(activityItem.source_model)) {
            this.ivReportButton.setVisibility(GONE);
        }
    }

    /**
     * With a non-zero count, it shows the counter and requests the activity's album to preview
     * comments. One comment fills the first slot; two fill the first and last slots; more than two
     * also show a link with the total count. A count of 0 hides the counter and the comment block
     * and makes no request.
     */
    private void setupFeaturedCommentUI(int commentCount, long activityId) {
        String stringCount = Integer.toString(commentCount);
        if (commentCounter != null && commentCount != 0) {
            commentCounter.setVisibility(VISIBLE);
            this.commentCounter.setText(stringCount);
            // Statuses other than Valid fall through the switch and leave the preview as it was.
            AltazoApiHelper.set(commentCounter.getContext()).accountId(UserDBEntity.loggedInId()).albumApi().performGetAlbum(activityId, (status, response, e, os) -> {
                switch (status) {
                    case Valid: {
                        List<Comment> commentList = AltazoProxy.toCommentList(response.getComments());
                        if (!commentList.isEmpty()) {
                            cardCommentLayout.setVisibility(VISIBLE);
                            if (commentList.size() == 1) {
                                commentCaptionLast.setVisibility(GONE);
                                commentCaptionTextLast.setVisibility(GONE);
                                loadComments.setVisibility(GONE);
                                // A comment with empty text leaves its slot unchanged. Otherwise
                                // the name comes from the comment's first user, so every shown
                                // comment needs at least one user.
                                if (!TextUtils.isEmpty(commentList.get(0).text)) {
                                    String userName = commentList.get(0).users.get(0).displayName();
                                    commentCaptionTitle.setText(userName);
                                    commentCaptionText.setText(commentList.get(0).text);
                                }
                            } else if (commentList.size() == 2) {
                                loadComments.setVisibility(GONE);
                                if (!TextUtils.isEmpty(commentList.get(0).text)) {
                                    String userName = commentList.get(0).users.get(0).displayName();
                                    commentCaptionTitle.setText(userName);
                                    commentCaptionText.setText(commentList.get(0).text);
                                }
                                // The last slot always takes the final comment in the list, so
                                // when there are more than two comments the middle ones appear
                                // only in the link's count.
                                if (!TextUtils.isEmpty(commentList.get(commentList.size() - 1).text)) {
                                    String userName = commentList.get(commentList.size() - 1).users.get(0).displayName();
                                    commentCaptionLast.setText(userName);
                                    commentCaptionTextLast.setText(commentList.get(commentList.size() - 1).text);
                                }
                            } else if (commentList.size() > 2) {
                                loadComments.setVisibility(VISIBLE);
                                // The total list size is formatted into the link; five comments,
                                // for example, pass 5 to the view-count string.
                                loadComments.setText(getContext().getString(R.string.view_count_comments, commentList.size()));
                                if (!TextUtils.isEmpty(commentList.get(0).text)) {
                                    String userName = commentList.get(0).users.get(0).displayName();
                                    commentCaptionTitle.setText(userName);
                                    commentCaptionText.setText(commentList.get(0).text);
                                }
                                if (!TextUtils.isEmpty(commentList.get(commentList.size() - 1).text)) {
                                    String userName = commentList.get(commentList.size() - 1).users.get(0).displayName();
                                    commentCaptionLast.setText(userName);
                                    commentCaptionTextLast.setText(commentList.get(commentList.size() - 1).text);
                                }
                            }
                        }
                    }
                    break;
                }
            });
        } else {
            if (commentCounter != null) {
                commentCounter.setVisibility(GONE);
            }
            cardCommentLayout.setVisibility(GONE);
        }
    }

}
