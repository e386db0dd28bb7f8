/*
 * Fills BadgesActivity's annotated view fields with views found by id under a root view. It also
 * routes back-arrow clicks to the activity's onClick through a debouncing listener. unbind clears
 * every field and that click listener so the activity stops holding the views, and it may run only
 * once.
 */
package com.belredex.allysian.ui.home.contests.badges.seeall;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belredex.allysian.R;
import com.belredex.allysian.ui.view.DisableSwipeViewPager;

import info.hoang8f.android.segmented.SegmentedGroup;

public class BadgesActivity_ViewBinding implements Unbinder {
  private BadgesActivity target;

  private View ivBackArrowView;

  public BadgesActivity_ViewBinding(BadgesActivity target) {
    // With no root given, searches the window's decor view, which holds the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public BadgesActivity_ViewBinding(final BadgesActivity target, View source) {
    this.target = target;

    // findRequiredView throws when the id is absent, and the description string names the field
    // and method in that error.
    View view = Utils.findRequiredView(source, R.id.ivBackArrow, "field 'ivBackArrow' and method 'onClick'");
    target.ivBackArrow = Utils.castView(view, R.id.ivBackArrow, "field 'ivBackArrow'", ImageButton.class);
    // Kept so that unbind can detach the click listener.
    ivBackArrowView = view;
    // The debouncing listener drops rapid repeat clicks, so a quick double tap triggers one back
    // navigation.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.rbBadges = Utils.findRequiredViewAsType(source, R.id.rbBadges, "field 'rbBadges'", RadioButton.class);
    target.rbCourses = Utils.findRequiredViewAsType(source, R.id.rbCourses, "field 'rbCourses'", RadioButton.class);
    target.rbRewards = Utils.findRequiredViewAsType(source, R.id.rbRewards, "field 'rbRewards'", RadioButton.class);
    target.segmentedUiView = Utils.findRequiredViewAsType(source, R.id.segmentedUiView, "field 'segmentedUiView'", SegmentedGroup.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", DisableSwipeViewPager.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.main_badges_progressbar, "field 'progressBar'", ProgressBar.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.txtChangeTitle, "field 'title'", TextView.class);
  }

  @Override
  public void unbind() {
    BadgesActivity target = this.target;
    // A second unbind fails fast instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBackArrow = null;
    target.rbBadges = null;
    target.rbCourses = null;
    target.rbRewards = null;
    target.segmentedUiView = null;
    target.viewPager = null;
    target.progressBar = null;
    target.title = null;

    // Detaching the listener drops its reference to the activity held by the view.
    ivBackArrowView.setOnClickListener(null);
    ivBackArrowView = null;
  }
}
