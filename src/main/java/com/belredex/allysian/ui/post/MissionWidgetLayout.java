/*
 * Renders a mission widget with a header, a countdown timer, a winner row and a list of
 * objectives. An injected presenter supplies all of its state, colours and links. The caller first
 * sets the metadata, inflater, view id, content and callbacks, then calls init(). init() inflates
 * and binds the views, passes the metadata to the presenter, styles the views and starts a
 * one-second tick on the handler from AppHelp.getHandler(). Each tick refreshes the digits,
 * recomputes which groups are visible and can report completion. Clicks on the winner or timer
 * views pick a deep link from the presenter and forward it to the deep link listener.
 */
package com.belredex.allysian.ui.post;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.belredex.allysian.R;
import com.belredex.allysian.SkylabApplication;
import com.belredex.allysian.data.entities.LinkTo;
import com.belredex.allysian.data.entities.PostDetail;
import com.belredex.allysian.data.entities.TrainingPostDetail;
import com.belredex.allysian.di.module.app.AppModule;
import com.belredex.allysian.ui.base.Inflatable;
import com.altazo.common.help.AppHelp;
import com.altazo.common.help.GlideHelp;
import com.altazo.responses.MissionWidgetMetadata;

import java.text.NumberFormat;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class MissionWidgetLayout extends ConstraintLayout implements MissionWidgetLayoutContract.View, IMissionWidgetMetadataSetable, Inflatable {

    /**
     * Injected by every constructor through the post component. It is bound to this view in init()
     * before any of its getters are read.
     */
    @Inject
    MissionWidgetLayoutContract.Presenter presenter;

    @Inject
    AppModule.AppStringResourceManager stringResourceManager;

    /**
     * Stored by setMetadeta and handed to the presenter only inside init(), so it must be set
     * before init() runs.
     */
    MissionWidgetMetadata metadata;
    /**
     * Either content field may be null. updateUi() reports completion for each one that is set, so
     * setting both fires the callback twice per check.
     */
    PostDetail.Content content;
    TrainingPostDetail.Content contentTraining;
    MissionWidgetLayoutContract.CompletionCallback listener;
    MissionWidgetLayoutContract.DeepLinkListener deepLinkListener;

    @BindView(R.id.widgetBackground)
    View widgetBackground;


    @BindView(R.id.headerBackground)
    View headerBackground;

    @BindView(R.id.timerBackground)
    View timerBackground;


    @BindView(R.id.grHeader) Group grHeader;
    @BindView(R.id.grTimer) Group grTimer;
    @BindView(R.id.grWinner) Group grWinner;
    @BindView(R.id.ivWinnerIconLeft) ImageView ivWinnerIconLeft;
    @BindView(R.id.ivWinnerIconRight) ImageView ivWinnerIconRight;
    @BindView(R.id.tvWinnerText) AppCompatTextView tvWinnerText;
    @BindView(R.id.tvTimeRemainingText) AppCompatTextView tvTimeRemainingText;

    @BindView(R.id.tvDayCount) AppCompatTextView tvDayCount;
    @BindView(R.id.tvHourCount) AppCompatTextView tvHourCount;
    @BindView(R.id.tvMinuteCount) AppCompatTextView tvMinuteCount;
    @BindView(R.id.tvSecondCount) AppCompatTextView tvSecondCount;
    @BindView(R.id.tvDayHourColon) AppCompatTextView tvDayHourColon;
    @BindView(R.id.tvHourMinuteColon) AppCompatTextView tvHourMinuteColon;
    @BindView(R.id.tvMinuteSecondColon) AppCompatTextView tvMinuteSecondColon;
    @BindView(R.id.tvDaysText) AppCompatTextView tvDaysText;
    @BindView(R.id.tvHourText) AppCompatTextView tvHourText;
    @BindView(R.id.tvMinuteText) AppCompatTextView tvMinuteText;
    @BindView(R.id.tvSecondText) AppCompatTextView tvSecondText;
    @BindView(R.id.ivTimerIconLeft) ImageView ivTimerIconLeft;
    @BindView(R.id.ivTimerIconRight) ImageView ivTimerIconRight;
    @BindView(R.id.recyclerObjectives) RecyclerView recyclerObjectives;
    /**
     * Created in init(). onObjectivesReady writes into it, so that callback needs init() to have
     * run first.
     */
    MissionObjectivesAdapter adapter;

    /**
     * inflate() reads both of these, so setInflater and setViewId must be called before init().
     */
    LayoutInflater inflater;
    int viewId;



    /**
     * Assigned in init() only after the edit-mode check. updateTime() formats digits with it, so
     * ticks depend on init() having passed that check.
     */
    NumberFormat twoDigitNumberFormat;

    /**
     * All four constructors perform the same injection, so presenter and stringResourceManager are
     * set however the view is created.
     */
    public MissionWidgetLayout(Context context) {
        super(context);
        SkylabApplication.getAppComponent().getPostComponent().inject(this);
    }

    public MissionWidgetLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        SkylabApplication.getAppComponent().getPostComponent().inject(this);
    }

    public MissionWidgetLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        SkylabApplication.getAppComponent().getPostComponent().inject(this);
    }

    public MissionWidgetLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        SkylabApplication.getAppComponent().getPostComponent().inject(this);
    }

    @Override
    public void setMetadeta(MissionWidgetMetadata metadata) {
        this.metadata = metadata;
    }

    @Override
    public LayoutInflater getInflater() {
        return inflater;
    }

    @Override
    public void setInflater(LayoutInflater inflater) {
        this.inflater = inflater;
    }

    @Override
    public void inflate() {
        // Adds the layout resource as children of this view. ButterKnife.bind must follow it so
        // that the @BindView fields find their views and the @OnClick handlers attach.
        inflater.inflate(viewId, this);
        ButterKnife.bind(this);
    }


    @Override
    public int getViewId() {
        return this.viewId;
    }

    @Override
    public void setViewId(int viewId) {
        this.viewId = viewId;
    }

    /**
     * Chooses visibility for the header, timer and winner groups. GONE collapses the header's
     * space, while INVISIBLE keeps it. With a timer, the header stays shown and the winner group
     * replaces the timer once the time has elapsed. Without a timer, the winner method decides.
     * For example, FIRST_TO_FINISH with nobody completed gives a GONE header and INVISIBLE timer
     * and winner groups.
     */
    void updateUi() {

        if (presenter.hasTimer()) {
            grHeader.setVisibility(VISIBLE);
            grTimer.setVisibility(presenter.hasTimerElapsed() ? INVISIBLE : VISIBLE);
            grWinner.setVisibility(presenter.hasTimerElapsed() ? VISIBLE : INVISIBLE);
        } else {
            switch (presenter.getWinnerMethod()) {
                case FIRST_TO_FINISH:
                    grHeader.setVisibility(presenter.hasAnyoneCompleted() ? VISIBLE : GONE);
                    grTimer.setVisibility(INVISIBLE);
                    grWinner.setVisibility(presenter.hasAnyoneCompleted() ? VISIBLE : INVISIBLE);
                    break;
                case COMPLETE_THE_MISSION:
                    grHeader.setVisibility(presenter.isMissionCompleted() ? VISIBLE : GONE);
                    grTimer.setVisibility(INVISIBLE);
                    grWinner.setVisibility(presenter.isMissionCompleted() ? VISIBLE : INVISIBLE);
                    break;
                case HIGHEST_SCORE:
                    grHeader.setVisibility(presenter.hasAnyoneCompleted() ? VISIBLE : GONE);
                    grTimer.setVisibility(INVISIBLE);
                    grWinner.setVisibility(presenter.hasAnyoneCompleted() ? VISIBLE : INVISIBLE);
                    break;
            }
        }

        // updateUi() runs on every tick, so once the mission is completed the callback is invoked
        // again each second until the tick is removed.
        if (presenter.isMissionCompleted()) {
            if (content != null && listener != null) {
                listener.onComplete(content, presenter.isMissionCompleted());
            }
            if (contentTraining != null && listener != null) {
                listener.onComplete(contentTraining, presenter.isMissionCompleted());
            }
        }
    }

    // Refreshes the countdown and reschedules itself every second.
    private Runnable updateTimeRunnable = () -> {
        updateTime();
        // Goes through postUpdateTimeRunnable, which removes any pending copy first, so the loop
        // keeps exactly one callback queued.
        postUpdateTimeRunnable(TimeUnit.SECONDS.toMillis(1));
    };

    /**
     * When the presenter returns no remaining time, the digits keep their last text, but
     * visibility and completion are still re-evaluated.
     */
    public void updateTime() {
        MissionWidgetLayoutContract.TimeRemaining timeRemaining = presenter.getTimeRemaining();

        if (timeRemaining != null) {
            tvDayCount.setText(twoDigitNumberFormat.format(timeRemaining.getDays()));
            tvHourCount.setText(twoDigitNumberFormat.format(timeRemaining.getHours()));
            tvMinuteCount.setText(twoDigitNumberFormat.format(timeRemaining.getMinutes()));
            tvSecondCount.setText(twoDigitNumberFormat.format(timeRemaining.getSeconds()));
        }

        updateUi();
    }

    public void postUpdateTimeRunnable(long millis) {
        // Removing before posting means repeated calls replace the pending tick instead of
        // stacking several loops. The loop stops only through removeUpdateTimeRunnable.
        removeUpdateTimeRunnable();
        AppHelp.getHandler().postDelayed((updateTimeRunnable), millis);
    }

    public void removeUpdateTimeRunnable() {
        AppHelp.getHandler().removeCallbacks(updateTimeRunnable);
    }

    /**
     * Order matters here. The views must exist before presenter.bindView, and the presenter needs
     * the metadata before any styling getter is called. The preconditions are setInflater,
     * setViewId and setMetadeta.
     */
    public void init() {
        inflate();
        presenter.bindView(this);

        presenter.setMetadata(metadata);

        // Links from objective rows go through navigateToDeepLink, so they get the same null check
        // and listener as the widget's own clicks.
        adapter = new MissionObjectivesAdapter(inflater, stringResourceManager, presenter.getNumberFormatter(), new MissionWidgetLayoutContract.DeepLinkListener() {
            @Override
            public void onDeepLinkRequested(LinkTo linkTo) {
                navigateToDeepLink(linkTo);
            }
        });
        recyclerObjectives.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        recyclerObjectives.setAdapter(adapter);

        // In the layout editor preview, setup stops after the list is wired, so there is no
        // styling, no formatter and no running timer.
        if (isInEditMode()) return;

        twoDigitNumberFormat = presenter.getNumberFormatter();
        // Asks the presenter to evaluate the winner before the first visibility pass below.
        presenter.checkIfSomeoneHasWon();

        loadBackground();
        loadWinnerIcon();
        loadWinnerText();
        loadTimerGeneralText();
        loadTimerText();
        loadTimerIcon();
        loadObjectives();

        updateUi();

        // A zero delay runs the first tick on the handler's next pass, and later ticks follow one
        // second apart.
        postUpdateTimeRunnable(0);
    }

    /**
     * Each of the three values is optional. A null from the presenter leaves the background
     * defined in the layout resource.
     */
    void loadBackground() {
        GradientDrawable gradientBackground = presenter.getMissionWidgetBackgroundGradient();

        if (gradientBackground != null) {
            widgetBackground.setBackground(gradientBackground);
        }

        GradientDrawable headerBackgroundDrawable = presenter.getTimerBackgroundDrawable();
        if (headerBackgroundDrawable != null) {
            headerBackground.setBackgroundDrawable(headerBackgroundDrawable);
        }

        Integer timerBackgroundColor = presenter.getTimerBackgroundColor();
        if (timerBackgroundColor != null) {
            timerBackground.setBackgroundColor(timerBackgroundColor);
        }
    }

    /**
     * Loads the same URL into the left and right icons as two separate Glide requests. Loading is
     * skipped when the context is not valid for Glide or the URL is null or empty.
     */
    void loadWinnerIcon() {
        if (GlideHelp.isValidContextForGlide(getContext())) {
            if (!TextUtils.isEmpty(presenter.getWinnerIconUrl())) {
                Glide.with(getContext()).load(presenter.getWinnerIconUrl())
                        .apply(new RequestOptions().fitCenter())
                        .into(ivWinnerIconLeft);
                Glide.with(getContext()).load(presenter.getWinnerIconUrl())
                        .apply(new RequestOptions().fitCenter())
                        .into(ivWinnerIconRight);
            }
        }

        // The tint is applied whether or not an image was loaded. A null tint leaves any existing
        // colour filter unchanged.
        if (presenter.getWinnerIconTintColor() != null) {
            int tint = presenter.getWinnerIconTintColor();
            ivWinnerIconLeft.setColorFilter(tint);
            ivWinnerIconRight.setColorFilter(tint);
        }

    }

    private void loadWinnerText() {
        tvWinnerText.setText(presenter.getWinnerText());
        tvWinnerText.setTextColor(presenter.getWinnerTextColor());
    }

    /**
     * Colours the static labels. loadTimerText colours the changing digits and their colons
     * separately.
     */
    private void loadTimerGeneralText() {
        int timerGeneralTextColor = presenter.getTimerGeneralTextColor();
        tvTimeRemainingText.setTextColor(timerGeneralTextColor);
        tvDaysText.setTextColor(timerGeneralTextColor);
        tvHourText.setTextColor(timerGeneralTextColor);
        tvMinuteText.setTextColor(timerGeneralTextColor);
        tvSecondText.setTextColor(timerGeneralTextColor);
    }

    private void loadTimerText() {
        int timerTextColor = presenter.getTimerTextColor();
        tvDayCount.setTextColor(timerTextColor);
        tvHourCount.setTextColor(timerTextColor);
        tvMinuteCount.setTextColor(timerTextColor);
        tvSecondCount.setTextColor(timerTextColor);

        tvDayHourColon.setTextColor(timerTextColor);
        tvHourMinuteColon.setTextColor(timerTextColor);
        tvMinuteSecondColon.setTextColor(timerTextColor);
    }

    private void loadTimerIcon() {
        if (GlideHelp.isValidContextForGlide(getContext())) {
            if (!TextUtils.isEmpty(presenter.getTimerIconUrl())) {
                Glide.with(getContext()).load(presenter.getTimerIconUrl())
                        .apply(new RequestOptions().fitCenter())
                        .into(ivTimerIconLeft);
                Glide.with(getContext()).load(presenter.getTimerIconUrl())
                        .apply(new RequestOptions().fitCenter())
                        .into(ivTimerIconRight);
            }
        }

        if (presenter.getTimerIconTintColor() != null) {
            int tint = presenter.getTimerIconTintColor();
            ivTimerIconLeft.setColorFilter(tint);
            ivTimerIconRight.setColorFilter(tint);
        }
    }

    /**
     * The result is not returned here; the list arrives through onObjectivesReady.
     */
    void loadObjectives() {
        presenter.getObjectivesList();
    }


    @Override
    public void onObjectivesReady(List<MissionObjectivesAdapter.IObjectiveDataModel> models) {
        // A null list is ignored and the previous rows stay. A non-null list replaces the data and
        // redraws every row.
        if (models != null) {
            adapter.setDataSource(models);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void setContent(PostDetail.Content content) {
        this.content = content;
    }

    @Override
    public void setCallback(MissionWidgetLayoutContract.CompletionCallback callback) {
        this.listener = callback;
    }

    @Override
    public void setDeepLinkListener(MissionWidgetLayoutContract.DeepLinkListener listener) {
        this.deepLinkListener = listener;
    }

    @Override
    public void someoneHasFinishedFirst() {
        updateUi();
    }

    @Override
    public void setContent(TrainingPostDetail.Content content) {
        this.contentTraining = content;
    }

    /**
     * A timed mission that has not started uses the zero-state link. Untimed missions, and timed
     * ones that have started, use the winner link.
     */
    @OnClick({R.id.ivWinnerIconLeft, R.id.tvWinnerText, R.id.ivWinnerIconRight})
    public void WinnerClicked() {
        if (presenter.hasTimer() && !presenter.hasTimerStarted()) {
            navigateToDeepLink(presenter.getZeroStateDeepLink());
        } else {
            navigateToDeepLink(presenter.getWinnerDeepLink());
        }
    }

    /**
     * Only the unit labels and icons are clickable here, not the digit or colon views. The link
     * choice mirrors WinnerClicked, but uses the active link.
     */
    @OnClick({R.id.ivTimerIconLeft, R.id.tvDaysText, R.id.tvHourText, R.id.tvMinuteText, R.id.tvSecondText, R.id.ivTimerIconRight})
    public void TimerClicked() {
        if (presenter.hasTimer() && !presenter.hasTimerStarted()) {
            navigateToDeepLink(presenter.getZeroStateDeepLink());
        } else {
            navigateToDeepLink(presenter.getActiveDeepLink());
        }
    }

    /**
     * Does nothing when the link is null or no listener has been set.
     */
    private void navigateToDeepLink(LinkTo item) {

        if (item == null) {
            return;
        }

        if (deepLinkListener != null) {
            deepLinkListener.onDeepLinkRequested(item);
        }
    }

    @Override
    public View asUiView() {
        return this;
    }
}
