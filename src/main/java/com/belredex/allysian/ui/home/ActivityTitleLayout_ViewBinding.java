/*
 * ButterKnife binding for ActivityTitleLayout: the constructor finds the three bound views in
 * source, assigns them to the target's fields and wires the filter view's click to
 * onClickRecognitionWall, while unbind reverses all of this.
 */
package com.belredex.allysian.ui.home;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belredex.allysian.R;

public class ActivityTitleLayout_ViewBinding implements Unbinder {
    private ActivityTitleLayout target;

    /**
     * Kept only so that unbind can detach the click listener.
     */
    private View viewRecognitionWallFilter;

    public ActivityTitleLayout_ViewBinding(ActivityTitleLayout target) {
        // A view binds against itself, so the target is also the tree that is searched.
        this(target, target);
    }

    public ActivityTitleLayout_ViewBinding(final ActivityTitleLayout target,
        View source) {
        this.target = target;

        View view;
        target.clRoot =
            Utils.findRequiredViewAsType(source, R.id.root, "field 'clRoot'",
                ConstraintLayout.class);
        // Required lookups throw if the id is absent, and the description string names the field
        // and method in that error.
        view = Utils.findRequiredView(source, R.id.tv_recognition_wall_filter,
            "field 'filterTv' and method 'onClickRecognitionWall'");
        target.filterTv = Utils.castView(view, R.id.tv_recognition_wall_filter,
            "field 'filterTv'", AppCompatTextView.class);
        viewRecognitionWallFilter = view;
        // DebouncingOnClickListener drops clicks that arrive right after one has been handled, so
        // a double tap runs onClickRecognitionWall once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickRecognitionWall();
            }
        });
        target.tvWallTitle =
            Utils.findRequiredViewAsType(source, R.id.txtRecognitionWall,
                "field 'tvWallTitle'", AppCompatTextView.class);
    }

    @Override
    public void unbind() {
        ActivityTitleLayout target = this.target;
        // A second unbind fails here instead of touching fields that are already cleared.
        if (target == null) throw new IllegalStateException(
            "Bindings already cleared.");
        this.target = null;

        target.clRoot = null;
        target.filterTv = null;
        target.tvWallTitle = null;

        viewRecognitionWallFilter.setOnClickListener(null);
        viewRecognitionWallFilter = null;
    }
}
