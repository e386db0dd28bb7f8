/*
 * Binds ActionsDashboardLayout's fields to its child views and routes taps on eight of them to the
 * layout's handlers through debounced listeners. Lookups are mixed: optional ones leave a field
 * null when the id is absent from the searched tree, while required ones throw, so code using the
 * optional fields must allow null. The click views are also kept here so unbind can clear every
 * field and detach every listener; unbind may run only once.
 */
package com.belredex.allysian.ui.home.dashboard;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.belredex.allysian.R;

public final class ActionsDashboardLayout_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind uses its null value to reject a second call.
     */
    private ActionsDashboardLayout target;

    /**
     * Each of these eight views carries a listener set in the constructor. llLearnView is the only
     * reference to the learn row, since the layout has no field for it.
     */
    private View pbNutritionView;
    private View pbDailyView;
    private View pbWeeklyView;
    private View pbMonthlyView;
    private View llTrainingView;
    private View actionOneLevelClickView;
    private View actionSecondLevelClickView;
    private View llLearnView;

    /**
     * The layout serves as both target and source, so every lookup searches the layout's own
     * children.
     */
    public ActionsDashboardLayout_ViewBinding(ActionsDashboardLayout target) {
        this(target, target);
    }

    /**
     * The lookups below run in a fixed order, and any required view missing from source stops
     * construction with an exception. In that case no listener after that point is attached.
     */
    public ActionsDashboardLayout_ViewBinding(final ActionsDashboardLayout target, View source) {
        this.target = target;

        // Optional lookup: a missing ivBrain id yields null instead of an exception, so a layout
        // variant may omit it.
        target.ivBrainBackGround = Utils.findOptionalViewAsType(source, R.id.ivBrain, "field 'ivBrainBackGround'", ImageView.class);
        target.ivLearn = Utils.findOptionalViewAsType(source, R.id.ivLearn, "field 'ivLearn'", ImageView.class);
        // pb2Nutrition is both a field and a click target, so one lookup is cast to
        // CircularProgressBar and stored as pbNutrition, whose name differs from the id.
        View view = Utils.findRequiredView(source, R.id.pb2Nutrition, "method 'onNutritionClick'");
        target.pbNutrition = Utils.castView(view, R.id.pb2Nutrition, "field 'pbNutrition'", CircularProgressBar.class);
        pbNutritionView = view;
        // Debouncing drops a repeated tap until the first has been handled, so onNutritionClick
        // runs once per quick double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onNutritionClick();
            }
        });
        // The value label beside the nutrition bar is optional even though the bar itself is
        // required.
        target.txtNutritionValue = Utils.findOptionalViewAsType(source, R.id.txtNutritionValue, "field 'txtNutritionValue'", AppCompatTextView.class);
        target.pbLearn = Utils.findOptionalViewAsType(source, R.id.pbLearn, "field 'pbLearn'", CircularProgressBar.class);
        target.txtLearnValue = Utils.findOptionalViewAsType(source, R.id.txtLearnValue, "field 'txtLearnValue'", AppCompatTextView.class);
        // Daily, weekly and monthly bars follow the nutrition pattern: required view, typed cast,
        // stored click view and debounced handler.
        view = Utils.findRequiredView(source, R.id.pbDaily, "method 'onDailyClick'");
        target.pbDaily = Utils.castView(view, R.id.pbDaily, "field 'pbDaily'", CircularProgressBar.class);
        pbDailyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onDailyClick();
            }
        });
        target.txtDailyValue = Utils.findOptionalViewAsType(source, R.id.txtDailyValue, "field 'txtDailyValue'", AppCompatTextView.class);
        view = Utils.findRequiredView(source, R.id.pbWeekly, "method 'onWeeklyClick'");
        target.pbWeekly = Utils.castView(view, R.id.pbWeekly, "field 'pbWeekly'", CircularProgressBar.class);
        pbWeeklyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onWeeklyClick();
            }
        });
        target.txtWeeklyValue = Utils.findOptionalViewAsType(source, R.id.txtWeeklyValue, "field 'txtWeeklyValue'", AppCompatTextView.class);
        view = Utils.findRequiredView(source, R.id.pbMonthly, "method 'onMonthlyClick'");
        target.pbMonthly = Utils.castView(view, R.id.pbMonthly, "field 'pbMonthly'", CircularProgressBar.class);
        pbMonthlyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onMonthlyClick();
            }
        });
        target.txtMonthlyValue = Utils.findOptionalViewAsType(source, R.id.txtMonthlyValue, "field 'txtMonthlyValue'", AppCompatTextView.class);
        target.ivDaily = Utils.findOptionalViewAsType(source, R.id.ivDaily, "field 'ivDaily'", ImageView.class);
        // The training row is required and clickable, cast to LinearLayout for the field.
        view = Utils.findRequiredView(source, R.id.llTraining, "method 'onTrainingClick'");
        target.llTraining = Utils.castView(view, R.id.llTraining, "field 'llTraining'", LinearLayout.class);
        llTrainingView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onTrainingClick();
            }
        });
        target.imgLearn = Utils.findOptionalViewAsType(source, R.id.imgLearn, "field 'imgLearn'", ImageView.class);
        // fmLearn and both dashboard frames are optional, so a layout may carry either frame and
        // code must check which one is present.
        target.fmLearn = Utils.findOptionalViewAsType(source, R.id.fmLearn, "field 'fmLearn'", FrameLayout.class);
        target.flDashBoardAllysian = Utils.findOptionalViewAsType(source, R.id.flDashBoardAllysian, "field 'flDashBoardAllysian'", FrameLayout.class);
        target.flDashBoardWhiteLabel = Utils.findOptionalViewAsType(source, R.id.flDashBoardWhiteLabel, "field 'flDashBoardWhiteLabel'", FrameLayout.class);
        // Both level rows call comingSoonAction, so tapping either has the same effect.
        view = Utils.findRequiredView(source, R.id.ll_action_one_level, "field 'actionOneLevelView' and method 'comingSoonAction'");
        target.actionOneLevelView = Utils.castView(view, R.id.ll_action_one_level, "field 'actionOneLevelView'", LinearLayout.class);
        actionOneLevelClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.comingSoonAction();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_action_second_level, "field 'actionSecondLevelView' and method 'comingSoonAction'");
        target.actionSecondLevelView = Utils.castView(view, R.id.ll_action_second_level, "field 'actionSecondLevelView'", LinearLayout.class);
        actionSecondLevelClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.comingSoonAction();
            }
        });
        target.ivBackgroundDashBoard = Utils.findOptionalViewAsType(source, R.id.ivBackgroundDashBoard, "field 'ivBackgroundDashBoard'", ImageView.class);
        target.llActionDashBoard = Utils.findOptionalViewAsType(source, R.id.llActionDashBoard, "field 'llActionDashBoard'", LinearLayout.class);
        target.txtTitleActionBoard = Utils.findOptionalViewAsType(source, R.id.txtTitleActionBoard, "field 'txtTitleActionBoard'", AppCompatTextView.class);
        // Untyped required lookups store plain View references and fail only if the id is missing.
        target.actionLayoutAllysian = Utils.findRequiredView(source, R.id.item_brain_enhancing_actions_layout, "field 'actionLayoutAllysian'");
        target.bussinessActionView = Utils.findRequiredView(source, R.id.llBusinessAction, "field 'bussinessActionView'");
        // The learn row is bound only for its click handler and stored nowhere on the layout.
        view = Utils.findRequiredView(source, R.id.llLearn, "method 'onLearnClick'");
        llLearnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onLearnClick();
            }
        });
    }

    /**
     * Throws on a second call; otherwise it clears target first, then every field, then every
     * listener.
     */
    @Override
    public void unbind() {
        ActionsDashboardLayout target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Optional fields are nulled too; assigning null again is harmless when the lookup already
        // found nothing.
        target.ivBrainBackGround = null;
        target.ivLearn = null;
        target.pbNutrition = null;
        target.txtNutritionValue = null;
        target.pbLearn = null;
        target.txtLearnValue = null;
        target.pbDaily = null;
        target.txtDailyValue = null;
        target.pbWeekly = null;
        target.txtWeeklyValue = null;
        target.pbMonthly = null;
        target.txtMonthlyValue = null;
        target.ivDaily = null;
        target.llTraining = null;
        target.imgLearn = null;
        target.fmLearn = null;
        target.flDashBoardAllysian = null;
        target.flDashBoardWhiteLabel = null;
        target.actionOneLevelView = null;
        target.actionSecondLevelView = null;
        target.ivBackgroundDashBoard = null;
        target.llActionDashBoard = null;
        target.txtTitleActionBoard = null;
        target.actionLayoutAllysian = null;
        target.bussinessActionView = null;

        // Removing the listeners breaks the path from each view back to the layout through the
        // captured target.
        pbNutritionView.setOnClickListener(null);
        pbNutritionView = null;
        pbDailyView.setOnClickListener(null);
        pbDailyView = null;
        pbWeeklyView.setOnClickListener(null);
        pbWeeklyView = null;
        pbMonthlyView.setOnClickListener(null);
        pbMonthlyView = null;
        llTrainingView.setOnClickListener(null);
        llTrainingView = null;
        actionOneLevelClickView.setOnClickListener(null);
        actionOneLevelClickView = null;
        actionSecondLevelClickView.setOnClickListener(null);
        actionSecondLevelClickView = null;
        llLearnView.setOnClickListener(null);
        llLearnView = null;
    }
}
