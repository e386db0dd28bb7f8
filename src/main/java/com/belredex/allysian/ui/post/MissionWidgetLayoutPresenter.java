package com.belredex.allysian.ui.post;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;

import com.altazo.responses.LinkToResponse;
import com.altazo.responses.MissionWidgetMetadata;
import com.altazo.sdk.enums.RankApiMap;
import com.belredex.allysian.data.entities.LinkTo;
import com.belredex.allysian.di.module.app.AppModule;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Works out the mission widget from the mission metadata: the objectives rows, the timer (from
 * the earliest objective start to the latest objective end), whether the mission is complete and
 * the links of the timer, winner line and zero state.
 */
public class MissionWidgetLayoutPresenter implements MissionWidgetLayoutContract.Presenter {

    private static final String TAG = "MissionWidgetLayoutPresenter";

    private final Context context;
    private final AppModule.ILoggerImpl logger;
    private final AppModule.AppStringResourceManager stringResourceManager;
    private final NumberFormat numberFormat;

    private MissionWidgetLayoutContract.View view;
    private MissionWidgetMetadata metadata;
    private final List<ObjectiveDataModel> objectives = new ArrayList<>();

    public MissionWidgetLayoutPresenter(Context context, AppModule.ILoggerImpl logger,
                                        AppModule.AppStringResourceManager stringResourceManager) {
        this.context = context;
        this.logger = logger;
        this.stringResourceManager = stringResourceManager;
        this.numberFormat = NumberFormat.getIntegerInstance(Locale.getDefault());
        this.numberFormat.setMinimumIntegerDigits(2);
    }

    @Override
    public void bindView(MissionWidgetLayoutContract.View view) {
        this.view = view;
    }

    @Override
    public void setMetadata(MissionWidgetMetadata metadata) {
        this.metadata = metadata;
        objectives.clear();
        if (metadata != null && metadata.objectives != null) {
            for (MissionWidgetMetadata.Objectives objective : metadata.objectives) {
                objectives.add(new ObjectiveDataModel(objective));
            }
        } else if (logger != null) {
            logger.d(TAG, "No mission metadata");
        }
    }

    @Override
    public NumberFormat getNumberFormatter() {
        return numberFormat;
    }

    @Override
    public void checkIfSomeoneHasWon() {
        if (view != null && hasAnyoneCompleted()) {
            view.someoneHasFinishedFirst();
        }
    }

    @Override
    public void getObjectivesList() {
        if (view != null) {
            view.onObjectivesReady(new ArrayList<>(objectives));
        }
    }

    private Long startDate() {
        Long start = null;
        for (ObjectiveDataModel objective : objectives) {
            Long s = objective.getObjectiveStartDateTimestamp();
            if (s != null && (start == null || s < start)) {
                start = s;
            }
        }
        return start;
    }

    private Long endDate() {
        Long end = null;
        for (ObjectiveDataModel objective : objectives) {
            Long e = objective.getObjectiveEndDateTimestamp();
            if (e != null && (end == null || e > end)) {
                end = e;
            }
        }
        return end;
    }

    @Override
    public MissionWidgetLayoutContract.TimeRemaining getTimeRemaining() {
        Long end = endDate();
        long left = end != null ? end - System.currentTimeMillis() : 0;
        return new MissionWidgetLayoutContract.TimeRemaining(left);
    }

    @Override
    public boolean hasTimer() {
        for (ObjectiveDataModel objective : objectives) {
            if (objective.hasTimer()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean hasTimerStarted() {
        Long start = startDate();
        return start == null || start <= System.currentTimeMillis();
    }

    @Override
    public boolean hasTimerElapsed() {
        Long end = endDate();
        return end != null && end <= System.currentTimeMillis();
    }

    @Override
    public boolean hasAnyoneCompleted() {
        return isMissionCompleted();
    }

    @Override
    public boolean isMissionCompleted() {
        if (objectives.isEmpty()) {
            return false;
        }
        for (ObjectiveDataModel objective : objectives) {
            if (!objective.isObjectiveComplete()) {
                return false;
            }
        }
        return true;
    }

    @Override
    public MissionWidgetLayoutContract.WinnerMethod getWinnerMethod() {
        return MissionWidgetLayoutContract.WinnerMethod.COMPLETE_THE_MISSION;
    }

    @Override
    public GradientDrawable getMissionWidgetBackgroundGradient() {
        GradientDrawable drawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM,
                new int[]{Color.WHITE, Color.WHITE});
        drawable.setCornerRadius(8 * context.getResources().getDisplayMetrics().density);
        return drawable;
    }

    @Override
    public GradientDrawable getTimerBackgroundDrawable() {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(getTimerBackgroundColor());
        drawable.setCornerRadius(4 * context.getResources().getDisplayMetrics().density);
        return drawable;
    }

    @Override
    public Integer getTimerBackgroundColor() {
        return Color.BLACK;
    }

    @Override
    public int getTimerGeneralTextColor() {
        return Color.DKGRAY;
    }

    @Override
    public int getTimerTextColor() {
        return Color.WHITE;
    }

    @Override
    public String getTimerIconUrl() {
        return objectives.isEmpty() ? null : objectives.get(0).getCallToActionIconUrl();
    }

    @Override
    public Integer getTimerIconTintColor() {
        return objectives.isEmpty() ? null : objectives.get(0).getCallToActionIconTint();
    }

    @Override
    public String getWinnerIconUrl() {
        return objectives.isEmpty() ? null : objectives.get(0).getPrizeIconUrl();
    }

    @Override
    public Integer getWinnerIconTintColor() {
        return objectives.isEmpty() ? null : objectives.get(0).getPrizeIconTint();
    }

    @Override
    public String getWinnerText() {
        return metadata != null ? metadata.title : null;
    }

    @Override
    public int getWinnerTextColor() {
        return Color.BLACK;
    }

    @Override
    public LinkTo getZeroStateDeepLink() {
        return objectives.isEmpty() ? null : objectives.get(0).getZeroStateDeepLink();
    }

    @Override
    public LinkTo getWinnerDeepLink() {
        return objectives.isEmpty() ? null : objectives.get(0).getPrizeDeepLink();
    }

    @Override
    public LinkTo getActiveDeepLink() {
        return objectives.isEmpty() ? null : objectives.get(0).getObjectiveDeepLink();
    }

    static LinkTo toLinkTo(LinkToResponse response) {
        if (response == null) {
            return null;
        }
        LinkTo linkTo = new LinkTo();
        linkTo.title = response.getTitle();
        linkTo.value = response.getValue();
        return linkTo;
    }

    static Integer parseColor(String color) {
        if (color == null || color.isEmpty()) {
            return null;
        }
        try {
            return Color.parseColor(color);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    /** One objective row of the widget, read from its metadata and its progress. */
    static class ObjectiveDataModel implements MissionObjectivesAdapter.IObjectiveDataModel {
        private final MissionWidgetMetadata.Objectives objective;
        private int progressCount;
        private boolean complete;

        ObjectiveDataModel(MissionWidgetMetadata.Objectives objective) {
            this.objective = objective;
        }

        @Override
        public Long getObjectiveEndDateTimestamp() {
            return objective.endDate;
        }

        @Override
        public Long getObjectiveStartDateTimestamp() {
            return objective.startDate;
        }

        @Override
        public String getPrizeIconUrl() {
            return objective.prizeIconUrl;
        }

        @Override
        public Integer getProgressTextColor() {
            return parseColor(objective.progressTextColor);
        }

        @Override
        public LinkTo getPrizeDeepLink() {
            return toLinkTo(objective.prizeLinkTo);
        }

        @Override
        public int getProgressCount() {
            return progressCount;
        }

        @Override
        public boolean isObjectiveComplete() {
            if (complete) {
                return true;
            }
            return objective.completionType != MissionWidgetMetadata.Objectives.COMPLETION_TYPE.AUDIENCE
                    && objective.completionCount > 0 && progressCount >= objective.completionCount;
        }

        @Override
        public boolean showMissionObjectiveLink() {
            return objective.showObjectiveLink;
        }

        @Override
        public boolean showMissionObjectiveTrophy() {
            return objective.showObjectiveTrophy;
        }

        @Override
        public List<Long> getCompletionAudienceIds() {
            return objective.completionAudienceIds;
        }

        @Override
        public boolean isComplete() {
            return complete;
        }

        @Override
        public void setIsComplete(boolean isMissionComplete) {
            this.complete = isMissionComplete;
        }

        @Override
        public void setProgressCount(int progressCount) {
            this.progressCount = progressCount;
        }

        @Override
        public MissionWidgetMetadata.Objectives.COMPLETION_TYPE getCompletionType() {
            return objective.completionType;
        }

        @Override
        public LinkTo getObjectiveDeepLink() {
            return toLinkTo(objective.objectiveLinkTo);
        }

        @Override
        public int getCompletionCount() {
            return objective.completionCount;
        }

        @Override
        public Integer getObjectiveTextColor() {
            return parseColor(objective.textColor);
        }

        @Override
        public String getObjectiveText() {
            return objective.text;
        }

        @Override
        public String getObjectiveRankType() {
            return objective.rankType;
        }

        @Override
        public RankApiMap getObjectiveSortField() {
            return RankApiMap.valueOfOrNull(objective.sortField);
        }

        @Override
        public String getCallToActionIconUrl() {
            return objective.callToActionIconUrl;
        }

        @Override
        public Integer getCallToActionIconTint() {
            return parseColor(objective.callToActionIconTint);
        }

        @Override
        public Integer getPrizeIconTint() {
            return parseColor(objective.prizeIconTint);
        }

        @Override
        public boolean hasTimer() {
            return objective.hasTimer;
        }

        @Override
        public LinkTo getZeroStateDeepLink() {
            return toLinkTo(objective.zeroStateLinkTo);
        }

        @Override
        public boolean hasTimerStarted() {
            return objective.startDate == null || objective.startDate <= System.currentTimeMillis();
        }

        @Override
        public boolean isTimerExpired() {
            return objective.endDate != null && objective.endDate <= System.currentTimeMillis();
        }
    }
}
