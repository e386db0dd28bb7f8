/*
 * Connects TrainingActivityNew's annotated view fields and click handlers to the views of a
 * layout. The constructor looks up each required id under a source view, casts the view into the
 * activity's field and attaches debouncing listeners that call onClickLnSearch, onClickCancel and
 * onCancelClick. unbind undoes this exactly once, clearing the fields and detaching the listeners.
 */
package com.belredex.allysian.ui.training;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.belredex.allysian.R;
import com.belredex.allysian.ui.view.ClearableEditText;
import com.belredex.allysian.ui.view.DisableSwipeViewPager;

public class TrainingActivityNew_ViewBinding implements Unbinder {
  /**
   * Non-null only while bound; unbind uses it to detect a second call.
   */
  private TrainingActivityNew target;

  /**
   * These three are kept so unbind can detach their listeners; ivBackChannels has a click handler
   * but no field in the activity.
   */
  private View lnSearchView;

  private View txtCancelView;

  private View ivBackChannelsView;

  /**
   * Binds against the whole window, so setContentView must have run before this constructor.
   */
  public TrainingActivityNew_ViewBinding(TrainingActivityNew target) {
    this(target, target.getWindow().getDecorView());
  }

  public TrainingActivityNew_ViewBinding(final TrainingActivityNew target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field when the id is missing or the
    // view has another type, so a layout mismatch shows up here rather than as a later null.
    target.flHeader = Utils.findRequiredViewAsType(source, R.id.flContent, "field 'flHeader'", FrameLayout.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.vpTraining = Utils.findRequiredViewAsType(source, R.id.vpTraining, "field 'vpTraining'", DisableSwipeViewPager.class);
    target.imageTraining = Utils.findRequiredViewAsType(source, R.id.imageTraining, "field 'imageTraining'", ImageView.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.training_loading, "field 'loading'", ProgressBar.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'appBarLayout'", AppBarLayout.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", AppCompatTextView.class);
    target.edtSearch = Utils.findRequiredViewAsType(source, R.id.edtSearch, "field 'edtSearch'", ClearableEditText.class);
    target.txtSearch = Utils.findRequiredViewAsType(source, R.id.txtSearch, "field 'txtSearch'", AppCompatTextView.class);
    target.lnEdiText = Utils.findRequiredViewAsType(source, R.id.lnEdiText, "field 'lnEdiText'", LinearLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.lnSearch, "field 'lnSearch' and method 'onClickLnSearch'");
    target.lnSearch = Utils.castView(view, R.id.lnSearch, "field 'lnSearch'", LinearLayout.class);
    lnSearchView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has handled the
    // first, so a quick double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickLnSearch();
      }
    });
    view = Utils.findRequiredView(source, R.id.txtCancel, "field 'txtCancel' and method 'onClickCancel'");
    target.txtCancel = Utils.castView(view, R.id.txtCancel, "field 'txtCancel'", AppCompatTextView.class);
    txtCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCancel();
      }
    });
    view = Utils.findRequiredView(source, R.id.ivBackChannels, "method 'onCancelClick'");
    ivBackChannelsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancelClick();
      }
    });
  }

  @Override
  public void unbind() {
    TrainingActivityNew target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flHeader = null;
    target.tabLayout = null;
    target.vpTraining = null;
    target.imageTraining = null;
    target.loading = null;
    target.appBarLayout = null;
    target.txtTitle = null;
    target.edtSearch = null;
    target.txtSearch = null;
    target.lnEdiText = null;
    target.lnSearch = null;
    target.txtCancel = null;

    // Removing the listeners stops the views from keeping the activity reachable through this
    // binding.
    lnSearchView.setOnClickListener(null);
    lnSearchView = null;
    txtCancelView.setOnClickListener(null);
    txtCancelView = null;
    ivBackChannelsView.setOnClickListener(null);
    ivBackChannelsView = null;
  }
}
