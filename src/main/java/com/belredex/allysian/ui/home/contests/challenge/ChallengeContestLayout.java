/*
 * A LinearLayout card that shows the current round of a tournament-style challenge contest. The
 * card has a header with the round title and icons, a countdown timer, a call-to-action button,
 * sponsor logos and a footer, all colored from the current stage's settings. setContests wraps the
 * incoming response, clears the cached winner, hands the data to the embedded submission view and
 * calls updateUI, which picks the round and styles every view. For running rounds, updateUI starts
 * a self-reposting one-second runnable on the shared handler that counts down to a start or end
 * time. Header, button, footer and "view all" clicks open other screens through Navigator.
 */
package com.belredex.allysian.ui.home.contests.challenge;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belredex.allysian.AutoResizeTextView;
import com.belredex.allysian.R;
import com.belredex.allysian.data.api.models.WhiteLabelSettingResponse;
import com.belredex.allysian.data.database.user.UserDBEntity;
import com.belredex.allysian.data.entities.ActivityItem;
import com.belredex.allysian.data.entities.Comment;
import com.belredex.allysian.data.repository.WhiteLabelDataRepository;
import com.belredex.allysian.altazo.AltazoProxy;
import com.belredex.allysian.ui.challenges.ChallengeSubmissionContentLayout;
import com.belredex.allysian.utils.AWSUtils;
import com.belredex.allysian.utils.Navigator;
import com.belredex.allysian.utils.StringUtil;
import com.altazo.common.api.AltazoApiHelper;
import com.altazo.common.help.AppHelp;
import com.altazo.responses.SkylabTournamentResponse;
import com.altazo.responses.TournamentMetaData;
import com.altazo.responses.TournamentStageResponse;
import com.altazo.sdk.enums.MediaType;
import com.altazo.sdk.enums.MissionStatus;
import com.altazo.sdk.enums.RoundType;
import com.altazo.sdk.responses.GameResponse;
import com.altazo.sdk.responses.PackResponse;
import com.altazo.sdk.responses.TournamentResponse;
import com.altazo.sdk.responses.WrappedTournamentResponse;

import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.android.schedulers.AndroidSchedulers;

/**
 * Every view field is filled by ButterKnife in onFinishInflate, so this card must be inflated from
 * a layout holding all the bound ids before setContests or updateUI is called.
 */
public class ChallengeContestLayout extends LinearLayout {
    private static final String TAG = ChallengeContestLayout.class.getSimpleName();

    @BindView(R.id.activity_card_name_text_view) TextView nameTextView;
    @BindView(R.id.cbxLikeCount) AppCompatCheckBox cbxLikeCount;
    @BindView(R.id.txtLikesCount) TextView txtLikesCount;
    @BindView(R.id.activity_card_comments_layout_home) FrameLayout flCommentsLayout;
    @BindView(R.id.commentCounter) TextView commentCounter;
    @BindView(R.id.activity_card_summary_text_view) TextView txtDescription;
    @BindView(R.id.txtLocation) TextView txtLocation;
    @BindView(R.id.cvCardView) CardView cvCardView;
    @BindView(R.id.card_comment_layout) LinearLayout cardCommentLayout;
    @BindView(R.id.commentCaptionText) TextView commentCaptionText;
    @BindView(R.id.ivReportButton) ImageView ivReportButton;
    @BindView(R.id.commentCaptionTextLast) TextView commentCaptionTextLast;
    @BindView(R.id.commentCaptionTitle) TextView commentCaptionTitle;
    @BindView(R.id.commentCaptionLast) TextView commentCaptionLast;
    @BindView(R.id.loadComments) TextView loadComments;
    @BindView(R.id.activity_card_avatar_image_view) ImageView avatarImageView;
    @BindView(R.id.activity_card_cta_text_view) AutoResizeTextView ctaButton;
    @BindView(R.id.social_new_design_2) LinearLayout llCommunityActions;

    @BindView(R.id.progressBarTotal)
    ProgressBar progressBarTotal;

    @BindView(R.id.ivCupLeft) ImageView ivCupLeft;
    @BindView(R.id.roundTitle) AppCompatTextView roundTitle;
    @BindView(R.id.ivCupRight) ImageView ivCupRight;
    @BindView(R.id.llTimer) LinearLayout llTimer;
    @BindView(R.id.llTimerDays) LinearLayout llTimerDays;
    @BindView(R.id.llTimerHour) LinearLayout llTimerHour;
    @BindView(R.id.llTimerMin) LinearLayout llTimerMin;
    @BindView(R.id.llTimerSec) LinearLayout llTimerSec;
    @BindView(R.id.tvDaysCount) AppCompatTextView tvDaysCount;
    @BindView(R.id.tvDaysText) AppCompatTextView tvDaysText;
    @BindView(R.id.tvHourCount) AppCompatTextView tvHourCount;
    @BindView(R.id.tvHourText) AppCompatTextView tvHourText;
    @BindView(R.id.tvMinuteCount) AppCompatTextView tvMinuteCount;
    @BindView(R.id.tvMinuteText) AppCompatTextView tvMinuteText;
    @BindView(R.id.tvSecondCount) AppCompatTextView tvSecondCount;
    @BindView(R.id.tvSecondText) AppCompatTextView tvSecondText;
    @BindView(R.id.btnCTA) AppCompatButton btnCTA;
    @BindView(R.id.tvVotingTitle) AppCompatTextView tvVotingTitle;
    @BindView(R.id.winText) AppCompatTextView winText;
    @BindView(R.id.ivSponsorLogo) ImageView ivSponsorLogo;
    @BindView(R.id.ivSponsorLogoTop) ImageView ivSponsorLogoTop;
    @BindView(R.id.llSponsoredByTop) LinearLayout llSponsoredByTop;
    @BindView(R.id.llSponsoredBy) LinearLayout llSponsoredByBottom;

    @BindView(R.id.rlHeaderDailyContest) RelativeLayout headerLayout;
    @BindView(R.id.llHeader) LinearLayout llHeader;
    @BindView(R.id.footerLayout) LinearLayout llFooter;
    @BindView(R.id.llTermsAndConditions) LinearLayout llTermsAndConditions;
    @BindView(R.id.tvTermsAndConditions) AppCompatTextView tvTermsAndConditions;
    @BindView(R.id.tvTermsAndConditionsLink) AppCompatTextView tvTermsAndConditionsLink;
    @BindView(R.id.challengeSubmissionLayout) ChallengeSubmissionContentLayout challengeSubmissionContent;
    @BindView(R.id.rlViewAllContests) RelativeLayout rlViewAllContests;

    @BindView(R.id.ivShare) ImageView ivShare;
    @BindView(R.id.ivCommentIcon) AppCompatImageView ivCommentIcon;

    @BindView(R.id.card_detail_iv_summary) ImageView ivSummaryIcon;

    /**
     * -1 means no mission is known yet. setContests copies the tournament's mission id here, and
     * the header click fills it from home-screen settings only while it is still -1.
     */
    private long missionId = -1;
    /**
     * Cached result of getWinningSubmission; null both before the first lookup and right after
     * setContests.
     */
    private ActivityItem winningSubmission;
    /**
     * Null until setContests runs; validTournament tests exactly this, and every click handler and
     * updateUI return early while it is null.
     */
    private SkylabTournamentResponse tournamentResponse;

    private MediaType coverAttachedMediaType1 = MediaType.NULL;
    private MediaType coverAttachedMediaType2 = MediaType.NULL;

    public ChallengeContestLayout(Context context) {
        super(context);
    }

    public ChallengeContestLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ChallengeContestLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public ChallengeContestLayout(Context context, AttributeSet attrs,
                                  int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Walks the ContextWrapper chain through getBaseContext until it reaches an Activity. A view's
     * context may be a theme wrapper around the Activity rather than the Activity itself. Returns
     * null if the chain ends on a context that is neither, so callers such as
     * Navigator.openChallengePostDetail may receive null.
     */
    private Activity getActivity() {
        Context context = getContext();
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity)context;
            }
            context = ((ContextWrapper)context).getBaseContext();
        }
        return null;
    }

    @Override protected void onFinishInflate() {
        super.onFinishInflate();
        // Binding has to wait until the children exist; before this call every @BindView field is
        // null, and any setter that touches them would throw a NullPointerException.
        ButterKnife.bind(this);

    }

    /**
     * Lazily converts the winner once and caches it; setContests clears the cache so the winner
     * is rebuilt for the new contest.
     */
    public ActivityItem getWinningSubmission() {
        // Returns null when no tournament has been set, without converting anything.
        if (tournamentResponse != null && winningSubmission == null) {
            winningSubmission = AltazoProxy.toActivityItem(tournamentResponse.getItem().getWinnerGameObject(), null);
        }
        return winningSubmission;
    }

    /**
     * Resolves the round in two steps: first the round number stored in the tournament metadata,
     * then the item's own round type when no number is stored. Returns NULL when there is no
     * tournament or the number matches no constant.
     */
    public RoundType getCurrentRoundType() {
        if (tournamentResponse == null) {
            return RoundType.NULL;
        }
        TournamentResponse level2 = tournamentResponse.getItem();
        // The metadata is rebuilt from the item's raw metadata and mission id on every call, so
        // the round always reflects the latest response passed to setContests.
        TournamentMetaData metaData = AltazoProxy.toTournamentMetaData(level2.getMetaData(), level2.getMissionId());
        // -1 marks "no round number", whether the metadata is missing or it stores -1 itself.
        int roundNumber = metaData != null ? metaData.getCurrentRound() : -1;
        if (roundNumber == -1) {
            return level2.getCurrentRoundType();
        } else {
            // Linear scan over the enum by getValue. For example, a stored round 3 returns
            // whichever constant reports value 3; a number with no matching constant falls through
            // to NULL.
            for (RoundType roundType : RoundType.values()) {
                if (roundType.getValue() == roundNumber) {
                    return roundType;
                }
            }
        }
        return RoundType.NULL;
    }

    /**
     * Only the embedded submission view is told about the host's lifecycle; the countdown runnable
     * is stopped separately, through removeUpdateTimeRunnable.
     */
    public void onResumed() {
        if (challengeSubmissionContent != null) {
            challengeSubmissionContent.onResumed();
        }
    }

    public void onPaused() {
        if (challengeSubmissionContent != null) {
            challengeSubmissionContent.onPaused();
        }
    }

    public void onDestroyed() {
        if (challengeSubmissionContent != null) {
            challengeSubmissionContent.onDestroyed();
        }
    }

    /**
     * Entry point for new data. The order matters: wrap the response, record the mission id, drop
     * the cached winner, feed the submission view, then restyle the card.
     */
    public void setContests(WrappedTournamentResponse votingContest) {
        tournamentResponse = new SkylabTournamentResponse(votingContest);
        missionId = tournamentResponse.getItem().getMissionId();
        // Clearing the cache makes the next getWinningSubmission call convert the winner of this
        // contest instead of returning the previous one.
        winningSubmission = null;

        challengeSubmissionContent.setData(tournamentResponse, false, false, false);

        updateUI();
    }

    /**
     * Styles the whole card from the current stage. It returns early with no tournament, shows
     * only the progress bar while no stage exists, and otherwise applies the round-specific
     * visibility, colors, images and texts.
     */
    public void updateUI() {
        if (!validTournament()) {
            return;
        }

        TournamentStageResponse tournamentStageResponse = tournamentResponse.getCurrentStage();
        // No stage yet is treated as loading: the spinner is shown and the card is hidden until a
        // later call finds a stage.
        if (tournamentStageResponse == null) {
            progressBarTotal.setVisibility(VISIBLE);
            cvCardView.setVisibility(GONE);
            return;
        }

        RoundType roundType = getCurrentRoundType();
        // SUBMISSION through FINAL start the countdown immediately (delay 0) and keep the timer
        // and CTA. END hides the timer, CTA, voting title and prize text, and swaps the bottom
        // sponsor row for the top one. NULL matches no case, so no timer is started, but the
        // styling below still runs.
        switch (roundType) {
            case SUBMISSION:
            case ELIMINATION:
            case SEMIFINAL:
            case FINAL: {
                postUpdateTimeRunnable(0);
                setupFeaturedContent();
                break;
            }
            case END: {
                llCommunityActions.setVisibility(VISIBLE);
                flCommentsLayout.setVisibility(VISIBLE);
                tvVotingTitle.setVisibility(View.GONE);
                llSponsoredByTop.setVisibility(VISIBLE);
                llSponsoredByBottom.setVisibility(GONE);
                winText.setVisibility(View.GONE);
                llTimer.setVisibility(View.GONE);
                btnCTA.setVisibility(View.GONE);
                setupFeaturedContent();

                break;
            }
        }

        // Setter BG color
        int widgetBackgroundColor1 = Color.parseColor(tournamentStageResponse.getWidgetBackgroundColor1());
        int widgetBackgroundColor2 = Color.parseColor(tournamentStageResponse.getWidgetBackgroundColor2());

        // Setter background for first layout
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setGradientType(GradientDrawable.LINEAR_GRADIENT);
        gradientDrawable.setColors(new int[]{widgetBackgroundColor1, widgetBackgroundColor2});
        gradientDrawable.setOrientation(GradientDrawable.Orientation.TL_BR);
        // The eight radii are x/y pairs for the top-left, top-right, bottom-right and bottom-left
        // corners, so listing 15dp eight times rounds all four corners equally.
        float radius = AppHelp.dpToPx(15);
        gradientDrawable.setCornerRadii(new float[]{radius, radius, radius, radius, radius, radius, radius, radius});

        cvCardView.setRadius(radius);
        cvCardView.setBackground(gradientDrawable);

        // Setter background for footer layout
        GradientDrawable gradientDrawable2 = new GradientDrawable();
        gradientDrawable2.setGradientType(GradientDrawable.LINEAR_GRADIENT);
        // Both stops are the first background color, so the footer is a solid fill that still uses
        // the gradient drawable's corner handling.
        gradientDrawable2.setColors(new int[]{widgetBackgroundColor1, widgetBackgroundColor1});
        gradientDrawable2.setOrientation(GradientDrawable.Orientation.TL_BR);
        // The zeros square off the two top corners and only the bottom corners are rounded, so the
        // footer sits flush under the content and matches the card's bottom curve.
        gradientDrawable2.setCornerRadii(new float[]{0, 0, 0, 0, radius, radius, radius, radius});
        llFooter.setBackground(gradientDrawable2);

        // Setter background for ViewAllContests Layout
        GradientDrawable gradientDrawable3 = new GradientDrawable();
        gradientDrawable3.setGradientType(GradientDrawable.LINEAR_GRADIENT);
        gradientDrawable3.setColors(new int[]{widgetBackgroundColor1, widgetBackgroundColor2});
        // Same two colors as the card but running bottom-right to top-left, the reverse of the
        // card's direction.
        gradientDrawable3.setOrientation(GradientDrawable.Orientation.BR_TL);
        gradientDrawable3.setCornerRadii(new float[]{0, 0, 0, 0, radius, radius, radius, radius});
        rlViewAllContests.setBackground(gradientDrawable3);

        AWSUtils.displayImage(getContext(),
                ivCupLeft,
                tournamentStageResponse.getRoundHeaderIconLeftAsset().getFullURL());
        AWSUtils.displayImage(getContext(),
                ivCupRight,
                tournamentStageResponse.getRoundHeaderIconRightAsset().getFullURL());

        String roundTitleString = tournamentStageResponse.getRoundHeaderTitle();
        // A tie-breaker mission replaces the stage's header title with a fixed tie-breaker string;
        // the CTA text below is overridden the same way.
        if (tournamentResponse.getItem().getMissionStatus().equals(MissionStatus.TIE_BREAKER)) {
            roundTitleString = getContext().getString(R.string.final_round_tie_breaker);
        }
        roundTitle.setText(roundTitleString);
        roundTitle.setTextColor(Color.parseColor(tournamentStageResponse.getRoundHeaderTitleColor()));

        int timerColor = Color.parseColor(tournamentStageResponse.getTimerBoxColor());
        // One drawable instance is shared as the background of all four timer boxes, so any later
        // change to it shows on all of them.
        GradientDrawable gd = new GradientDrawable();

        gd.setShape(GradientDrawable.RECTANGLE);
        gd.setCornerRadius(AppHelp.dpToPx(5));
        gd.setStroke(AppHelp.dpToPx(1), timerColor);
        // GradientDrawable.setPadding exists only from Android Q, so the version check is
        // required; it zeroes the drawable's own padding around the box contents.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            gd.setPadding(0, 0, 0, 0);
        }
        llTimerDays.setBackground(gd);
        llTimerHour.setBackground(gd);
        llTimerMin.setBackground(gd);
        llTimerSec.setBackground(gd);

        // 5dp corner radius reused for all four corners of the CTA button background built below.
        float cornerRadius = AppHelp.dpToPx(5);

        // The timer font color is used for both the digit views and their unit labels.
        int roundHeaderSubTitleColor = Color.parseColor(tournamentStageResponse.getTimerFontColor());
        tvDaysCount.setTextColor(roundHeaderSubTitleColor);
        tvHourCount.setTextColor(roundHeaderSubTitleColor);
        tvMinuteCount.setTextColor(roundHeaderSubTitleColor);
        tvSecondCount.setTextColor(roundHeaderSubTitleColor);
        tvDaysText.setTextColor(roundHeaderSubTitleColor);
        tvHourText.setTextColor(roundHeaderSubTitleColor);
        tvMinuteText.setTextColor(roundHeaderSubTitleColor);
        tvSecondText.setTextColor(roundHeaderSubTitleColor);

        tvVotingTitle.setText(tournamentStageResponse.getRoundSubTitle());
        tvVotingTitle.setTextColor(Color.parseColor(tournamentStageResponse.getRoundSubTitleColor()));

        String roundHeaderTitleString = tournamentStageResponse.getCTABtnText();
        if (tournamentResponse.getItem().getMissionStatus().equals(MissionStatus.TIE_BREAKER)) {
            roundHeaderTitleString = getContext().getString(R.string.vote_to_break_tie);
        }
        btnCTA.setText(roundHeaderTitleString);
        btnCTA.setTextColor(Color.parseColor(tournamentStageResponse.getCTABtnTextColor()));
        GradientDrawable gdForButton = new GradientDrawable();

        gdForButton.setShape(GradientDrawable.RECTANGLE);
        gdForButton.setCornerRadii(new float[] { cornerRadius, cornerRadius, cornerRadius,
                cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius });
        gdForButton.setColor(Color.parseColor(tournamentStageResponse.getCTABtnColor()));

        btnCTA.setBackground(gdForButton);

        winText.setText(tournamentStageResponse.getPrizeTitle());

        AWSUtils.displayImageCenterInside(getContext(),
                ivSponsorLogo,
                tournamentStageResponse.getSponsorAsset().getFullURL());

        AWSUtils.displayImageCenterInside(getContext(),
                ivSponsorLogoTop,
                tournamentStageResponse.getSponsorAsset().getFullURL());

        // These run after the round switch, so the card always ends up visible with the spinner,
        // community actions and comments row hidden.
        llCommunityActions.setVisibility(GONE);
        flCommentsLayout.setVisibility(GONE);
        progressBarTotal.setVisibility(GONE);
        cvCardView.setVisibility(VISIBLE);
    }

    /**
     * Removing before posting keeps at most one pending copy on the shared handler, so repeated
     * updateUI calls do not stack several ticks per second.
     */
    public void postUpdateTimeRunnable(long delay) {
        removeUpdateTimeRunnable();
        AppHelp.getHandler().postDelayed(updateTimeRunnable, delay);
    }

    /**
     * Without this call the runnable keeps reposting itself every second for as long as the
     * handler runs.
     */
    public void removeUpdateTimeRunnable() {
        AppHelp.getHandler().removeCallbacks(updateTimeRunnable);
    }

    /**
     * Sets the like, share and comment controls from the stage's community-action flags. It then
     * hides the location line, the terms row and the community actions container.
     */
    public void setupFeaturedContent() {
        if (!validTournament()) {
            return;
        }
        TournamentStageResponse stageResponse = tournamentResponse.getCurrentStage();
        if (stageResponse == null) {
            return;
        }

        RoundType roundType = getCurrentRoundType();

        // The container is hidden only when both the community actions and their CTA button are
        // disabled.
        if (!stageResponse.getLeaderboardView1Title3CommunityActionsEnabled() &&
                !stageResponse.getLeaderboardView1Title3CommunityActionsCTABtnEnabled())
            llCommunityActions.setVisibility(GONE);

        // With community actions off, the controls become INVISIBLE and keep their space. With
        // them on, each control is VISIBLE or GONE according to its own flag.
        if (!stageResponse.getLeaderboardView1Title3CommunityActionsEnabled()) {
            if (txtLikesCount != null) {
                txtLikesCount.setVisibility(INVISIBLE);
            }
            ivShare.setVisibility(INVISIBLE);
            commentCounter.setVisibility(INVISIBLE);
            ivCommentIcon.setVisibility(INVISIBLE);

            cbxLikeCount.setVisibility(INVISIBLE);
        } else {
            if (txtLikesCount != null) {
                // The like checkbox shares the like-count view's null check and the same flag, so
                // the two are always shown or hidden together.
                txtLikesCount.setVisibility(stageResponse.getCommunityActionsLikeEnabled() ? VISIBLE : GONE);
                cbxLikeCount.setVisibility(stageResponse.getCommunityActionsLikeEnabled() ? VISIBLE : GONE);
            }
            ivShare.setVisibility(stageResponse.getCommunityActionsShareEnabled() ? VISIBLE : GONE);
            commentCounter.setVisibility(stageResponse.getCommunityActionsCommentEnabled() ? VISIBLE : GONE);
            ivCommentIcon.setVisibility(stageResponse.getCommunityActionsCommentEnabled() ? VISIBLE : GONE);
        }

        txtLocation.setVisibility(GONE);

        if (llTermsAndConditions != null) {
            llTermsAndConditions.setVisibility(GONE);
        }
        llCommunityActions.setVisibility(GONE);
    }

    /**
     * Opens the sponsor link of the first prize of the current stage in a web view; a stage with
     * no prizes makes the click do nothing.
     */
    @OnClick(R.id.footerLayout)
    public void onClickFooter() {
        if (!validTournament()) {
            return;
        }
        TournamentStageResponse tournamentStageResponse = tournamentResponse.getCurrentStage();
        getCurrentRoundType();

        if (tournamentStageResponse.getPrizes().size() > 0) {
            String sponsorLink = tournamentStageResponse.getPrizes().get(0).getSponsorAsset().getLinkToURL();
            Navigator.openSkyLabWebView(getContext(), sponsorLink);
        }
    }

    /**
     * Recomputes the countdown once, called each second by updateTimeRunnable. Every case where no
     * future target time can be found shows dashes.
     */
    public void updateTime() {
        if (tournamentResponse == null) {
            setTime(-1, -1, -1, -1);
            return;
        }

        RoundType roundType = getCurrentRoundType();

        long endTime = 0;

        switch (roundType) {
            // During submission the timer counts down to the item's start date.
            case SUBMISSION: {
                endTime = tournamentResponse.getItem().getStartDate();
                break;
            }
            // Later rounds count down to the end date of the active pack. The break leaves only
            // the inner loop, so if several games held the same pack id, the last game's match
            // would set endTime.
            case ELIMINATION:
            case SEMIFINAL:
            case FINAL:
            case END: {
                long packId = tournamentResponse.getItem().getActivePackId();
                for (GameResponse gameResponse : tournamentResponse.getItem().getGames().getItems()) {
                    for (PackResponse packResponse : gameResponse.getPacks().getItems()) {
                        if (packResponse.getPackId().equals(packId)) {
                            endTime = packResponse.getEndDate();
                            break;
                        }
                    }
                }
                break;
            }
        }
        // endTime stays 0 for a NULL round or when no pack matches, and that is shown as dashes,
        // like an invalid tournament.
        if (!tournamentResponse.isValid() || endTime == 0) {
            setTime(-1, -1, -1, -1);
            return;
        }

        long currentTime = System.currentTimeMillis();

        // Once the target has passed, each tick keeps showing dashes; the runnable is not stopped
        // here.
        if (currentTime >= endTime) {
            setTime(-1, -1, -1, -1);
            return;
        }

        // Worked example: a gap of 93,784,500 ms truncates to 93,784 s, giving 1 day, 26 total
        // hours and 1,563 total minutes. setTime then receives 1, 26-24=2, 1563-1560=3 and
        // 93784-93780=4, that is 1 day, 02 hours, 03 minutes and 04 seconds.
        long diff = TimeUnit.MILLISECONDS.toSeconds(endTime - currentTime);

        long diffDays = TimeUnit.SECONDS.toDays(diff);
        long diffHours = TimeUnit.SECONDS.toHours(diff);
        long diffMinutes = TimeUnit.SECONDS.toMinutes(diff);

        setTime(diffDays, diffHours - 24 * diffDays,
                diffMinutes - 60 * diffHours, diff - 60 * diffMinutes);

    }

    /**
     * Any negative field shows "-". Hours, minutes and seconds are zero-padded to two digits,
     * while days are shown unpadded, for example 1 / 02 / 03 / 04.
     */
    private void setTime(long diffDays, long hours, long minutes, long seconds) {
        if (diffDays < 0)
            tvDaysCount.setText("-");
        else tvDaysCount.setText(Long.toString(diffDays));

        if (hours < 0)
            tvHourCount.setText("-");
        else tvHourCount.setText(String.format("%02d", hours));

        if (minutes < 0)
            tvMinuteCount.setText("-");
        else tvMinuteCount.setText(String.format("%02d", minutes));

        if (seconds < 0)
            tvSecondCount.setText("-");
        else tvSecondCount.setText(String.format("%02d", seconds));

    }

    /**
     * Same as updateUI, so calling it restyles the card from the current tournament.
     */
    public void setUpViews() {
        updateUI();
    }

    /**
     * Opens the challenge post detail for the challenge and post album ids stored in the
     * tournament metadata. Nothing happens when there is no tournament, no current stage or no
     * metadata.
     */
    @OnClick({R.id.btnCTA})
    void onCTABtnClicked() {
        if (!validTournament()) {
            return;
        }
        TournamentStageResponse tournamentStageResponse = tournamentResponse.getCurrentStage();
        if (tournamentStageResponse == null) {
            return;
        }

        TournamentMetaData metaData = tournamentResponse.getMetaData();
        if (metaData != null) {
            Navigator.openChallengePostDetail(
                    getActivity(),
                    metaData.getChallenge_album_id().toString(),
                    metaData.getChallenge_post_album_id().toString(),
                    getContext().getString(R.string.challenges));
        }

    }

    /**
     * Opens the full challenges list, but only once a tournament with a current stage has been
     * set.
     */
    @OnClick({R.id.rlViewAllContests})
    void onViewAllContestsClicked() {
        if (!validTournament()) {
            return;
        }
        TournamentStageResponse tournamentStageResponse = tournamentResponse.getCurrentStage();
        if (tournamentStageResponse == null) {
            return;
        }

        Navigator.openChallengesDetailActivity(getContext());
    }

    /**
     * Loads the home-screen feature settings asynchronously, then opens the challenge post detail.
     * Success and error both navigate with the same metadata, so a failed settings request still
     * opens the screen.
     */
    @OnClick(R.id.llHeader)
    void onLlHeaderClicked() {
        if (!validTournament()) {
            return;
        }
        TournamentStageResponse tournamentStageResponse = tournamentResponse.getCurrentStage();
        if (tournamentStageResponse == null) {
            return;
        }

        RoundType roundType = getCurrentRoundType();
        switch (roundType) {
            case NULL:
            case SUBMISSION:
            case ELIMINATION:
            case SEMIFINAL:
            case FINAL:
                break;
            case END:
                break;
        }

        WhiteLabelDataRepository repository = new WhiteLabelDataRepository(getContext());
        repository.getHomeScreenFeature()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(items -> {
                    // Only an unset mission id is filled. When several items carry the
                    // voting-contest key, the last one's random tournament id wins.
                    if (missionId == -1) {
                        for (WhiteLabelSettingResponse.HomeScreenFeature.Item item : items) {
                            if ("home_screen_feature_voting_contest".equals(item.key)) {
                                missionId = item.getRandomTournamentId(getContext());
                            }
                        }
                    }
                    // tournamentResponse is read when the callback runs, so a setContests call
                    // made while the request was pending decides which metadata is used.
                    TournamentMetaData metaData = tournamentResponse.getMetaData();
                    if (metaData != null) {
                        Navigator.openChallengePostDetail(
                                getActivity(),
                                metaData.getChallenge_album_id().toString(),
                                metaData.getChallenge_post_album_id().toString(),
                                getContext().getString(R.string.challenges));
                    }

                }, throwable -> {
                    throwable.printStackTrace();
                    TournamentMetaData metaData = tournamentResponse.getMetaData();
                    if (metaData != null) {
                        Navigator.openChallengePostDetail(
                                getActivity(),
                                metaData.getChallenge_album_id().toString(),
                                metaData.getChallenge_post_album_id().toString(),
                                getContext().getString(R.string.challenges));
                    }
                });
    }

    /**
     * Each tick refreshes the timer and schedules the next one second later; the loop ends only
     * through removeUpdateTimeRunnable, or when postUpdateTimeRunnable replaces the pending tick.
     */
    private Runnable updateTimeRunnable = () -> {
        updateTime();
        postUpdateTimeRunnable(TimeUnit.SECONDS.toMillis(1));
    };

    private boolean validTournament() {
        return tournamentResponse != null;
    }

    /**
     * Any positive like value checks the box; zero or negative unchecks it.
     */
    private void setupIfTheUserLikeThisActivity(int liked) {
        cbxLikeCount.setChecked(liked > 0);
    }

    /**
     * Long.parseLong throws NumberFormatException on non-numeric input. Exactly 1 picks the
     * singular string and every other value, including 0, picks the plural one.
     */
    private void setupNumberLikes(String numberLike) {
        if (txtLikesCount != null) {
            if (Long.parseLong(numberLike) == 1) {
                txtLikesCount.setText(getContext().getString(R.string.recognition_wall_activity_card_number_of_like, numberLike));
            } else {
                txtLikesCount.setText(getContext().getString(R.string.recognition_wall_activity_card_number_of_likes, numberLike));
            }

        }
    }

    private void showOptionIcon(ActivityItem activityItem) {
        // The report button shows for a back-end admin, for a user-highlighted item the current
        // user has not flagged, or for a photo-verified item (photo_verify 1). Because of
        // short-circuiting, highlight is read only for non-admins and must then be non-null.
        if ((UserDBEntity.get() != null && UserDBEntity.get().isBEadmin)
                || (activityItem.highlight.equals("user") && !activityItem.bad_flagged_by_me)
                || activityItem.photo_verify == 1) {
            if (ivReportButton != null) {
                ivReportButton.setVisibility(View.VISIBLE);
            }
        } else {
            if (ivReportButton != null) {
                ivReportButton.setVisibility(View.GONE);
            }
        }

        // This badge check runs after the rule above, so items from the badges source never show
        // the report button.
        if (!StringUtil.isEmptyString(activityItem.source_model)) {
            if ("badges".equals(activityItem.source_model)) {
                ivReportButton.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Shows the comment count and, after fetching the preview album for the logged-in account, the
     * first and last comments. A count of zero hides the counter and the comment block without any
     * request.
     */
    private void setupFeaturedCommentUI(int numberOfComments, long previewAlbumId) {
        String commentCountText = Integer.toString(numberOfComments);
        if (commentCounter != null && numberOfComments != 0) {
            commentCounter.setVisibility(View.VISIBLE);
            commentCounter.setText(commentCountText);
            AltazoApiHelper.set(commentCounter.getContext())
                    .accountId(UserDBEntity.loggedInId())
                    .albumApi()
                    .performGetAlbum(previewAlbumId, (status, response, exception, args) -> {
                        // Only a Valid status updates the views; any other status leaves the
                        // comment block as it was.
                        switch (status) {
                            case Valid: {
                                List<Comment> comments = AltazoProxy.toCommentList(response.getComments());
                                if (!comments.isEmpty()) {
                                    cardCommentLayout.setVisibility(View.VISIBLE);
                                    // With one comment, the second-comment row and the "view all"
                                    // link are hidden, and only the first comment is filled.
                                    if (comments.size() == 1) {
                                        commentCaptionLast.setVisibility(View.GONE);
                                        commentCaptionTextLast.setVisibility(View.GONE);
                                        loadComments.setVisibility(View.GONE);
                                        if (!TextUtils.isEmpty(comments.get(0).text)) {
                                            // The author name comes from the first entry of the
                                            // comment's users list, so that list must be non-empty
                                            // whenever the text is.
                                            String name = comments.get(0).users.get(0).displayName();
                                            commentCaptionTitle.setText(name);
                                            commentCaptionText.setText(comments.get(0).text);
                                        }
                                    } else if (comments.size() == 2) {
                                        loadComments.setVisibility(View.GONE);
                                        if (!TextUtils.isEmpty(comments.get(0).text)) {
                                            String name = comments.get(0).users.get(0).displayName();
                                            commentCaptionTitle.setText(name);
                                            commentCaptionText.setText(comments.get(0).text);
                                        }
                                        if (!TextUtils.isEmpty(comments.get(comments.size() - 1).text)) {
                                            String name = comments.get(comments.size() - 1).users.get(0).displayName();
                                            commentCaptionLast.setText(name);
                                            commentCaptionTextLast.setText(comments.get(comments.size() - 1).text);
                                        }
                                    } else if (comments.size() > 2) {
                                        loadComments.setVisibility(View.VISIBLE);
                                        loadComments.setText(getContext().getString(R.string.view_count_comments, comments.size()));
                                        if (!TextUtils.isEmpty(comments.get(0).text)) {
                                            String name = comments.get(0).users.get(0).displayName();
                                            commentCaptionTitle.setText(name);
                                            commentCaptionText.setText(comments.get(0).text);
                                        }
                                        if (!TextUtils.isEmpty(comments.get(comments.size() - 1).text)) {
                                            String name = comments.get(comments.size() - 1).users.get(0).displayName();
                                            commentCaptionLast.setText(name);
                                            commentCaptionTextLast.setText(comments.get(comments.size() - 1).text);
                                        }
                                    }
                                }
                                break;
                            }

                            default:
                                break;
                        }
                    });

        } else {
            // Zero comments, or a missing counter view, hides the whole comment preview block.
            if (commentCounter != null) {
                commentCounter.setVisibility(View.GONE);
            }
            cardCommentLayout.setVisibility(View.GONE);
        }
    }
}
