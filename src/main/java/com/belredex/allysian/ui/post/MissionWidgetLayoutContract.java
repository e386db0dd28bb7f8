package com.belredex.allysian.ui.post;

import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;

import com.altazo.responses.MissionWidgetMetadata;
import com.belredex.allysian.data.entities.LinkTo;
import com.belredex.allysian.data.entities.PostDetail;
import com.belredex.allysian.data.entities.TrainingPostDetail;

import java.text.NumberFormat;
import java.util.List;

/**
 * The mission widget of a post: a timer, a winner line and the objectives list, drawn by the view
 * from what its presenter works out of the mission metadata.
 */
public interface MissionWidgetLayoutContract {

    enum WinnerMethod {
        FIRST_TO_FINISH,
        COMPLETE_THE_MISSION,
        HIGHEST_SCORE
    }

    interface View {
        /** The widget as a view that a screen can add to its layout. */
        android.view.View asUiView();

        LayoutInflater getInflater();

        void setInflater(LayoutInflater inflater);

        int getViewId();

        void setViewId(int viewId);

        void setContent(PostDetail.Content content);

        void setContent(TrainingPostDetail.Content content);

        void setCallback(CompletionCallback callback);

        void setDeepLinkListener(DeepLinkListener listener);

        void onObjectivesReady(List<MissionObjectivesAdapter.IObjectiveDataModel> models);

        void someoneHasFinishedFirst();
    }

    interface Presenter {
        void bindView(View view);

        void setMetadata(MissionWidgetMetadata metadata);

        NumberFormat getNumberFormatter();

        void checkIfSomeoneHasWon();

        void getObjectivesList();

        TimeRemaining getTimeRemaining();

        boolean hasTimer();

        boolean hasTimerStarted();

        boolean hasTimerElapsed();

        boolean hasAnyoneCompleted();

        boolean isMissionCompleted();

        WinnerMethod getWinnerMethod();

        GradientDrawable getMissionWidgetBackgroundGradient();

        GradientDrawable getTimerBackgroundDrawable();

        Integer getTimerBackgroundColor();

        int getTimerGeneralTextColor();

        int getTimerTextColor();

        String getTimerIconUrl();

        Integer getTimerIconTintColor();

        String getWinnerIconUrl();

        Integer getWinnerIconTintColor();

        String getWinnerText();

        int getWinnerTextColor();

        LinkTo getZeroStateDeepLink();

        LinkTo getWinnerDeepLink();

        LinkTo getActiveDeepLink();
    }

    /** Told when the mission of a post's content is completed. */
    interface CompletionCallback {
        void onComplete(PostDetail.Content content, boolean isMissionCompleted);

        void onComplete(TrainingPostDetail.Content content, boolean isMissionCompleted);
    }

    /** Told when the widget asks to follow a link (timer, winner line, an objective row). */
    interface DeepLinkListener {
        void onDeepLinkRequested(LinkTo linkTo);
    }

    /** Time left until the mission ends, split into its units. */
    class TimeRemaining {
        private final long days;
        private final long hours;
        private final long minutes;
        private final long seconds;

        public TimeRemaining(long millis) {
            long totalSeconds = Math.max(0, millis / 1000);
            this.days = totalSeconds / 86400;
            this.hours = (totalSeconds % 86400) / 3600;
            this.minutes = (totalSeconds % 3600) / 60;
            this.seconds = totalSeconds % 60;
        }

        public long getDays() {
            return days;
        }

        public long getHours() {
            return hours;
        }

        public long getMinutes() {
            return minutes;
        }

        public long getSeconds() {
            return seconds;
        }
    }
}
