/*
 * Binds TopUsersActivity's views from its window. It finds the segmented group and pager by id,
 * sets debounced click listeners on the back button and the three period buttons, and builds a
 * list of the three radio buttons in today, this month, all time order. unbind clears the fields,
 * detaches all four listeners, and throws if it is called a second time.
 */
package com.belredex.allysian.ui.top_user;

import android.view.View;
import android.widget.RadioButton;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belredex.allysian.R;

import info.hoang8f.android.segmented.SegmentedGroup;

public class TopUsersActivity_ViewBinding implements Unbinder {
  private TopUsersActivity target;

  private View btnBackView;

  private View rbTodayView;

  private View rbThisMonthView;

  private View rbAllTimeView;

  public TopUsersActivity_ViewBinding(TopUsersActivity target) {
    // With only the activity given, the search starts at the window's decor view, so the content
    // view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public TopUsersActivity_ViewBinding(final TopUsersActivity target, View source) {
    this.target = target;

    View view;
    target.segmentGroup = Utils.findRequiredViewAsType(source, R.id.segmentedUiView, "field 'segmentGroup'", SegmentedGroup.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    // The back button has a click handler but no field, so its view is kept only here, for unbind.
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onBackButtonClick'");
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackButtonClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.rbToday, "method 'onSegmentedViewClick'");
    rbTodayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three period buttons share one handler and pass the clicked view, which
        // onSegmentedViewClick tells apart by id.
        target.onSegmentedViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rbThisMonth, "method 'onSegmentedViewClick'");
    rbThisMonthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSegmentedViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rbAllTime, "method 'onSegmentedViewClick'");
    rbAllTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSegmentedViewClick(p0);
      }
    });
    // Each required lookup already fails on a missing view, so the filter removes nothing. The
    // list keeps the order given, which the page-change loop needs to match buttons to pages.
    target.radioButtons = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.rbToday, "field 'radioButtons'", RadioButton.class),
        Utils.findRequiredViewAsType(source, R.id.rbThisMonth, "field 'radioButtons'", RadioButton.class),
        Utils.findRequiredViewAsType(source, R.id.rbAllTime, "field 'radioButtons'", RadioButton.class));
  }

  @Override
  public void unbind() {
    TopUsersActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.segmentGroup = null;
    target.viewPager = null;
    // Only the list reference is dropped; the radio buttons keep their listeners until the lines
    // below.
    target.radioButtons = null;

    btnBackView.setOnClickListener(null);
    btnBackView = null;
    rbTodayView.setOnClickListener(null);
    rbTodayView = null;
    rbThisMonthView.setOnClickListener(null);
    rbThisMonthView = null;
    rbAllTimeView.setOnClickListener(null);
    rbAllTimeView = null;
  }
}
