/*
 * Adapter for a list of mission objective rows that shows each objective's text, its progress and
 * two icons, and turns taps on them into deep-link requests. onCreateViewHolder inflates
 * item_mission_objective, and bindData copies an IObjectiveDataModel into the views and remembers
 * it. The click handlers read that remembered model and pass the chosen LinkTo through
 * navigateToDeepLink to the DeepLinkListener given to the adapter. MissionObjectivesHolder is an
 * inner class, so every holder shares the adapter's string resource manager and listener.
 */
package com.belredex.allysian.ui.post;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.belredex.allysian.R;
import com.belredex.allysian.data.entities.LinkTo;
import com.belredex.allysian.di.module.app.AppModule;
import com.belredex.allysian.ui.base.BaseAdapter;
import com.belredex.allysian.ui.base.BaseHolder;
import com.altazo.common.help.GlideHelp;
import com.altazo.responses.MissionWidgetMetadata;
import com.altazo.sdk.enums.RankApiMap;

import java.text.NumberFormat;
import java.util.List;

public class MissionObjectivesAdapter extends BaseAdapter<MissionObjectivesAdapter.IObjectiveDataModel,
        MissionObjectivesAdapter.MissionObjectivesHolder> {

    AppModule.AppStringResourceManager stringResourceManager;
    NumberFormat numberFormat;
    /**
     * May be null; navigateToDeepLink checks it and then sends no request.
     */
    MissionWidgetLayoutContract.DeepLinkListener deepLinkListener;

    protected MissionObjectivesAdapter(LayoutInflater inflater,
            AppModule.AppStringResourceManager stringResourceManager,
            NumberFormat numberFormat,
            MissionWidgetLayoutContract.DeepLinkListener deepLinkListener){
        super(inflater);
        this.stringResourceManager = stringResourceManager;
        this.numberFormat = numberFormat;
        this.deepLinkListener = deepLinkListener;
    }



    @Override
    public MissionObjectivesHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches item views itself; the parent is
        // still passed so the layout params from the item layout take effect.
        View itemView = inflater.inflate(R.layout.item_mission_objective,
                parent, false);
        return new MissionObjectivesHolder(itemView);
    }

    /**
     * Row model the holder reads from; the holder never calls the setters, and the completion and
     * timer getters decide the visibility and link routing.
     */
    public interface IObjectiveDataModel {
        Long getObjectiveEndDateTimestamp();
        Long getObjectiveStartDateTimestamp();
        String getPrizeIconUrl();
        Integer getProgressTextColor();
        LinkTo getPrizeDeepLink();
        int getProgressCount();
        boolean isObjectiveComplete();
        boolean showMissionObjectiveLink();
        boolean showMissionObjectiveTrophy();
        List<Long> getCompletionAudienceIds();
        boolean isComplete();
        void setIsComplete(boolean isMissionComplete);
        void setProgressCount(int progressCount);

        MissionWidgetMetadata.Objectives.COMPLETION_TYPE getCompletionType();
        LinkTo getObjectiveDeepLink();
        int getCompletionCount();
        Integer getObjectiveTextColor();
        String getObjectiveText();
        String getObjectiveRankType();
        RankApiMap getObjectiveSortField();
        String getCallToActionIconUrl();
        Integer getCallToActionIconTint();
        Integer getPrizeIconTint();
        boolean hasTimer();
        LinkTo getZeroStateDeepLink();
        boolean hasTimerStarted();
        boolean isTimerExpired();
    }

    /**
     * Non-static so that bindData and the click handlers can use the enclosing adapter's
     * stringResourceManager and deepLinkListener.
     */
    public class MissionObjectivesHolder extends BaseHolder<MissionObjectivesAdapter.IObjectiveDataModel> {
        @BindView(R.id.tvMissionObjectiveText)
        AppCompatTextView tvMissionObjectiveText;
        @BindView(R.id.tvMissionObjectiveProgressText)
        AppCompatTextView tvMissionObjectiveProgressText;
        @BindView(R.id.ivMissionObjectiveLink)
        ImageView ivMissionObjectiveLink;
        @BindView(R.id.ivMissionObjectiveTrophy)
        ImageView ivMissionObjectiveTrophy;
        @BindView(R.id.grObjectiveActive)
        Group grObjectiveActive;
        @BindView(R.id.grObjectiveComplete)
        Group grObjectiveComplete;
        /**
         * Model from the most recent non-null bind. It stays null until then, and while it is null
         * every click handler does nothing.
         */
        IObjectiveDataModel data;

        public MissionObjectivesHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bindData(IObjectiveDataModel data) {
            super.bindData(data);
            // A null model leaves every view and the previously stored data exactly as the last
            // bind set them.
            if(data == null){
                return;
            }
            this.data = data;
            tvMissionObjectiveText.setText(data.getObjectiveText());
            // A null color skips setTextColor, so a recycled row keeps whatever text color it last
            // had.
            Integer textColor = data.getObjectiveTextColor();
            if(textColor != null){
                tvMissionObjectiveText.setTextColor(textColor);
            }
            String progressText = generateProgressText(data.getProgressCount(),
                    data.getCompletionCount());
            tvMissionObjectiveProgressText.setText(progressText);
            Integer progressTextColor = data.getProgressTextColor();
            if(progressTextColor != null){
                tvMissionObjectiveProgressText.setTextColor(progressTextColor);
            }
            // INVISIBLE keeps the text's layout space; for example, a completion count of 0 hides
            // the progress text without shifting its neighbours.
            tvMissionObjectiveProgressText.setVisibility(data.getCompletionCount() == 0 ? View.INVISIBLE : View.VISIBLE);
            // When GlideHelp rejects the item's context, no load starts and the image view keeps
            // its current drawable.
            if(GlideHelp.isValidContextForGlide(itemView.getContext())) {
                Glide.with(itemView.getContext())
                        .load(data.getCallToActionIconUrl())
                        .apply(new RequestOptions().fitCenter())

                        .into(ivMissionObjectiveLink);
            }
            // The color filter is set on the ImageView itself, so it also applies to the drawable
            // that arrives later from the Glide load.
            if(data.getCallToActionIconTint() != null){
                ivMissionObjectiveLink.setColorFilter(data.getCallToActionIconTint());
            }
            if(GlideHelp.isValidContextForGlide(itemView.getContext())) {
                Glide.with(itemView.getContext())
                        .load(data.getPrizeIconUrl())
                        .apply(new RequestOptions().fitCenter())
                        .into(ivMissionObjectiveTrophy);
            }
            if(data.getPrizeIconTint() != null){
                ivMissionObjectiveTrophy.setColorFilter(data.getPrizeIconTint());
            }
            // Exactly one of the two groups is visible: the active group while the objective is
            // incomplete, and the complete group afterwards.
            grObjectiveActive.setVisibility(data.isObjectiveComplete() ? View.INVISIBLE : View.VISIBLE);
            grObjectiveComplete.setVisibility(data.isObjectiveComplete() ? View.VISIBLE : View.INVISIBLE);

            // These two calls run after the group visibility calls above and set each icon's own
            // visibility from its show flag.
            ivMissionObjectiveLink.setVisibility(data.showMissionObjectiveLink() ? View.VISIBLE : View.INVISIBLE);
            ivMissionObjectiveTrophy.setVisibility(data.showMissionObjectiveTrophy() ? View.VISIBLE : View.INVISIBLE);

        }

        @OnClick(R.id.ivMissionObjectiveLink)
        public void LinkClicked(){
            if(data != null) {
                // A timer that exists but has not started sends the tap to the zero-state link. In
                // every other case, including a timer that has expired, the tap goes to the prize
                // link.
                if(data.hasTimer() && !data.hasTimerStarted()){
                    navigateToDeepLink(data.getZeroStateDeepLink());
                }else {
                    navigateToDeepLink(data.getPrizeDeepLink());
                }
            }
        }


        @OnClick(R.id.ivMissionObjectiveTrophy)
        public void TrophyClicked(){
            if(data != null) {
                // Same routing as LinkClicked, so the trophy and link icons lead to the same
                // destination.
                if(data.hasTimer() && !data.hasTimerStarted()){
                    navigateToDeepLink(data.getZeroStateDeepLink());
                }else {
                    navigateToDeepLink(data.getPrizeDeepLink());
                }
            }
        }

        /**
         * Unlike the two icon handlers, this one falls back to the objective's own deep link
         * rather than the prize link.
         */
        @OnClick({R.id.ivMissionObjective, R.id.ivMissionObjectiveMiddle, R.id.ivMissionObjectiveRight})
        public void ObjectiveClicked(){
            if(data != null) {
                if(data.hasTimer() && !data.hasTimerStarted()){
                    navigateToDeepLink(data.getZeroStateDeepLink());
                }else {
                    navigateToDeepLink(data.getObjectiveDeepLink());
                }
            }
        }

        /**
         * A tap does nothing when either the chosen link or the listener is null.
         */
        private void navigateToDeepLink(LinkTo deepLink){
            if(deepLink == null){
                return;
            }
            if(deepLinkListener != null){
                deepLinkListener.onDeepLinkRequested(deepLink);
            }
        }

        /**
         * progress and completionCount fill the format's two placeholders in that order; for
         * progress 2 and completionCount 5, the 2 goes into the first placeholder and the 5 into
         * the second.
         */
        String generateProgressText(int progress, int completionCount){
            return String.format(stringResourceManager.getString(R.string.mission_objective_progress_format),
                    progress,
                    completionCount);
        }


    }
}
