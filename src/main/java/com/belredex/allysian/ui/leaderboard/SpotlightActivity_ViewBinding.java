/*
 * Connects SpotlightActivity's fields and click handlers to the views of its layout, and
 * disconnects them again. The constructor looks up each id under the source view, failing if a
 * view is missing or has another type, assigns the activity's fields, and attaches click listeners
 * that forward to onProfilePhotoClick, onActionButtonClick and onCloseClick. The three clickable
 * views are kept so that unbind can remove their listeners; unbind then nulls every field it set
 * and may run only once.
 */
package com.belredex.allysian.ui.leaderboard;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belredex.allysian.R;

public class SpotlightActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null value marks the bindings as already cleared.
     */
    private SpotlightActivity target;

    /**
     * Views holding click listeners, kept only so unbind can detach them.
     */
    private View profilePhotoView;
    private View actionButtonView;
    private View closeView;

    public SpotlightActivity_ViewBinding(SpotlightActivity target) {
        // Searches from the window's decor view, so it must run after setContentView or the
        // required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    public SpotlightActivity_ViewBinding(final SpotlightActivity target, View source) {
        this.target = target;

        View view;
        // The description names both the field and the method, so a failed lookup reports which
        // binding needed this id.
        view = Utils.findRequiredView(source, R.id.spotlight_profile_iv, "field 'spotlightIv' and method 'onProfilePhotoClick'");
        target.spotlightIv = Utils.castView(view, R.id.spotlight_profile_iv, "field 'spotlightIv'", ImageView.class);
        profilePhotoView = view;
        // The debouncing listener ignores rapid repeat taps, so a quick double tap does not run
        // the handler twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onProfilePhotoClick();
            }
        });
        target.spotlightSponsorIv = Utils.findRequiredViewAsType(source, R.id.spotlight_sponsored_by_iv, "field 'spotlightSponsorIv'", ImageView.class);
        target.spotlightSponsoredTv = Utils.findRequiredViewAsType(source, R.id.spotlight_sponsored_by_tv, "field 'spotlightSponsoredTv'", AppCompatTextView.class);
        target.spotlightNameTv = Utils.findRequiredViewAsType(source, R.id.spotlight_name_tv, "field 'spotlightNameTv'", AppCompatTextView.class);
        target.descriptionTextView = Utils.findRequiredViewAsType(source, R.id.spotlight_description_tv, "field 'descriptionTextView'", TextView.class);
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.spotlight_title_tv, "field 'titleTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.spotlight_action_button, "field 'actionButton' and method 'onActionButtonClick'");
        target.actionButton = Utils.castView(view, R.id.spotlight_action_button, "field 'actionButton'", Button.class);
        actionButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onActionButtonClick();
            }
        });
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.spotlight_progress_bar, "field 'progressBar'", ProgressBar.class);
        target.statActionCell = Utils.findRequiredViewAsType(source, R.id.spotlight_stat_score, "field 'statActionCell'", LinearLayout.class);
        target.statCellScoreTv = Utils.findRequiredViewAsType(source, R.id.item_spotlight_stat_score, "field 'statCellScoreTv'", AppCompatTextView.class);
        target.statCellTitleTv = Utils.findRequiredViewAsType(source, R.id.item_spotlight_stat_title, "field 'statCellTitleTv'", AppCompatTextView.class);
        target.statIv = Utils.findRequiredViewAsType(source, R.id.item_spotlight_stat_iv, "field 'statIv'", ImageView.class);
        target.statScoresTitle = Utils.findRequiredViewAsType(source, R.id.spotlight_stat_scores_title, "field 'statScoresTitle'", AppCompatTextView.class);
        // The close icon has no field; only its click handler is bound.
        view = Utils.findRequiredView(source, R.id.spotlight_close_iv, "method 'onCloseClick'");
        closeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCloseClick();
            }
        });
    }

    @Override
    public void unbind() {
        SpotlightActivity target = this.target;
        // A second unbind throws IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.spotlightIv = null;
        target.spotlightSponsorIv = null;
        target.spotlightSponsoredTv = null;
        target.spotlightNameTv = null;
        target.descriptionTextView = null;
        target.titleTv = null;
        target.actionButton = null;
        target.progressBar = null;
        target.statActionCell = null;
        target.statCellScoreTv = null;
        target.statCellTitleTv = null;
        target.statIv = null;
        target.statScoresTitle = null;

        // The anonymous listeners capture the activity, so removing them stops the views from
        // keeping it alive.
        profilePhotoView.setOnClickListener(null);
        profilePhotoView = null;
        actionButtonView.setOnClickListener(null);
        actionButtonView = null;
        closeView.setOnClickListener(null);
        closeView = null;
    }
}
