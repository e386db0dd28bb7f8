/*
 * Connects GroupSelectionActivity's annotated fields and click handlers to views in its layout.
 * The constructor finds each required view by id, casts it into the matching field and installs
 * debounced click listeners that call the activity's handler methods. The clickable views are kept
 * so unbind can detach their listeners later. unbind clears every field and listener and can run
 * only once.
 */
package com.belredex.allysian.ui.groups;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.gms.maps.MapView;
import com.belredex.allysian.R;
import com.belredex.allysian.ui.view.ClearableEditText;

import info.hoang8f.android.segmented.SegmentedGroup;

public class GroupSelectionActivity_ViewBinding implements Unbinder {
  private GroupSelectionActivity target;

  private View lnSearchView;

  private View backButtonView;

  private View filterView;

  private View cancelView;

  /**
   * Uses the activity's decor view as the root, so each id is looked up across the whole window.
   */
  public GroupSelectionActivity_ViewBinding(GroupSelectionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GroupSelectionActivity_ViewBinding(final GroupSelectionActivity target, View source) {
    this.target = target;

    // Each findRequired call throws IllegalStateException if the id is missing or the view has a
    // different type. A layout change therefore breaks binding straight away instead of leaving
    // null fields.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rvGroupsList, "field 'recyclerView'", RecyclerView.class);
    target.edtSearch = Utils.findRequiredViewAsType(source, R.id.edtSearch, "field 'edtSearch'", ClearableEditText.class);
    target.txtSearch = Utils.findRequiredViewAsType(source, R.id.txtSearch, "field 'txtSearch'", AppCompatTextView.class);
    target.lnEdiText = Utils.findRequiredViewAsType(source, R.id.lnEdiText, "field 'lnEdiText'", LinearLayout.class);
    // A view that is both a field and a click target is looked up once, cast into the field and
    // kept so unbind can later remove its listener.
    View view = Utils.findRequiredView(source, R.id.lnSearch, "field 'lnSearch' and method 'onClickLnSearch'");
    target.lnSearch = Utils.castView(view, R.id.lnSearch, "field 'lnSearch'", LinearLayout.class);
    lnSearchView = view;
    // The debouncing listener ignores further clicks until the main thread has handled the first
    // one, so a quick double tap runs onClickLnSearch only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickLnSearch();
      }
    });
    target.mapView = Utils.findRequiredViewAsType(source, R.id.mapView, "field 'mapView'", MapView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.segmentedTabs = Utils.findRequiredViewAsType(source, R.id.segmentedTabs, "field 'segmentedTabs'", SegmentedGroup.class);
    target.rbAll = Utils.findRequiredViewAsType(source, R.id.rbAll, "field 'rbAll'", RadioButton.class);
    target.rbMine = Utils.findRequiredViewAsType(source, R.id.rbMine, "field 'rbMine'", RadioButton.class);
    view = Utils.findRequiredView(source, R.id.user_details_back, "field 'btnBack' and method 'onBackBtnClicked'");
    target.btnBack = Utils.castView(view, R.id.user_details_back, "field 'btnBack'", ImageView.class);
    backButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackBtnClicked();
      }
    });
    target.layoutSearchSelectedTags = Utils.findRequiredViewAsType(source, R.id.layoutSearchSelectedTags, "field 'layoutSearchSelectedTags'", RelativeLayout.class);
    // ivFilter and txtCancel are click targets only and have no field on the activity.
    view = Utils.findRequiredView(source, R.id.ivFilter, "method 'onClickFilter'");
    filterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickFilter();
      }
    });
    view = Utils.findRequiredView(source, R.id.txtCancel, "method 'onClickCancel'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCancel();
      }
    });
  }

  @Override
  public void unbind() {
    GroupSelectionActivity target = this.target;
    // A second unbind throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.edtSearch = null;
    target.txtSearch = null;
    target.lnEdiText = null;
    target.lnSearch = null;
    target.mapView = null;
    target.swipeRefreshLayout = null;
    target.segmentedTabs = null;
    target.rbAll = null;
    target.rbMine = null;
    target.btnBack = null;
    target.layoutSearchSelectedTags = null;

    // Removing the listeners drops the references that the views hold back to the activity.
    lnSearchView.setOnClickListener(null);
    lnSearchView = null;
    backButtonView.setOnClickListener(null);
    backButtonView = null;
    filterView.setOnClickListener(null);
    filterView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
