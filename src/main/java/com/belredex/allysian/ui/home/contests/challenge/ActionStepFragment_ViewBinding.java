/*
 * Connects ActionStepFragment's annotated fields to the views in its inflated layout and sends
 * taps on four of them to the fragment's onClick. The constructor looks up each id in source and
 * fails if a view is missing or has the wrong type. The four clickable views are also kept in
 * private fields, so unbind can detach their listeners after nulling the fragment's fields. unbind
 * works once: it clears target first, and a second call throws IllegalStateException.
 */
package com.belredex.allysian.ui.home.contests.challenge;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belredex.allysian.R;
import com.belredex.allysian.ui.view.BlurringView;

/**
 * The fragment keeps this object as the Unbinder that ButterKnife.bind returns and calls unbind on
 * it in onDestroyView.
 */
public class ActionStepFragment_ViewBinding implements Unbinder {
  private ActionStepFragment target;

  /**
   * These are kept apart from the target's fields because unbind nulls those fields before it
   * removes the listeners.
   */
  private View ivCloseView;
  private View llShowMapView;
  private View llShowCallView;
  private View tvTermAndConditionsView;

  /**
   * Must run on the UI thread because it reads and changes views.
   */
  @UiThread
  public ActionStepFragment_ViewBinding(final ActionStepFragment target, View source) {
    this.target = target;

    View view;
    // The quoted description appears only in the exception thrown when the id is missing or the
    // view's type does not match.
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.ivImage, "field 'ivImage'", ImageView.class);
    target.txtTitleDialog = Utils.findRequiredViewAsType(source, R.id.txtTitleDialog, "field 'txtTitleDialog'", TextView.class);
    target.txtContent = Utils.findRequiredViewAsType(source, R.id.txtContent, "field 'txtContent'", TextView.class);
    target.ivBackgroundDialogStep = Utils.findRequiredViewAsType(source, R.id.ivBackgroundDialogStep, "field 'ivBackgroundDialogStep'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ivClose, "field 'ivClose' and method 'onClick'");
    target.ivClose = Utils.castView(view, R.id.ivClose, "field 'ivClose'", ImageButton.class);
    ivCloseView = view;
    // DebouncingOnClickListener filters taps that come in quick succession, so one tap reaches
    // onClick once; all four clickable views share that one handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.txtTitleContent = Utils.findRequiredViewAsType(source, R.id.txtTitleContent, "field 'txtTitleContent'", TextView.class);
    target.ivMap = Utils.findRequiredViewAsType(source, R.id.ivMap, "field 'ivMap'", ImageView.class);
    target.tvStreet = Utils.findRequiredViewAsType(source, R.id.tvStreet, "field 'tvStreet'", TextView.class);
    target.ibtnOpenWeb = Utils.findRequiredViewAsType(source, R.id.ibtnOpenWeb, "field 'ibtnOpenWeb'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.llShowMap, "field 'llShowMap' and method 'onClick'");
    target.llShowMap = Utils.castView(view, R.id.llShowMap, "field 'llShowMap'", LinearLayout.class);
    llShowMapView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivCall = Utils.findRequiredViewAsType(source, R.id.ivCall, "field 'ivCall'", ImageView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tvPhone, "field 'tvPhone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llShowCall, "field 'llShowCall' and method 'onClick'");
    target.llShowCall = Utils.castView(view, R.id.llShowCall, "field 'llShowCall'", LinearLayout.class);
    llShowCallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvTermAndConditions, "field 'tvTermAndConditions' and method 'onClick'");
    target.tvTermAndConditions = Utils.castView(view, R.id.tvTermAndConditions, "field 'tvTermAndConditions'", TextView.class);
    tvTermAndConditionsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.lnDashboard = Utils.findRequiredViewAsType(source, R.id.lnDashboard, "field 'lnDashboard'", LinearLayout.class);
    target.pbLoading = Utils.findRequiredViewAsType(source, R.id.pbLoading, "field 'pbLoading'", ProgressBar.class);
    target.blurringView = Utils.findRequiredViewAsType(source, R.id.blurringView, "field 'blurringView'", BlurringView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActionStepFragment target = this.target;
    // target is cleared before the fields are, so any repeat call fails here instead of touching a
    // released fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the fragment drop its views after they are destroyed; code that
    // still runs later must null-check them.
    target.ivImage = null;
    target.txtTitleDialog = null;
    target.txtContent = null;
    target.ivBackgroundDialogStep = null;
    target.ivClose = null;
    target.txtTitleContent = null;
    target.ivMap = null;
    target.tvStreet = null;
    target.ibtnOpenWeb = null;
    target.llShowMap = null;
    target.ivCall = null;
    target.tvPhone = null;
    target.llShowCall = null;
    target.tvTermAndConditions = null;
    target.lnDashboard = null;
    target.pbLoading = null;
    target.blurringView = null;

    // Removing the listeners releases the anonymous handlers, which still capture the fragment.
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
    llShowMapView.setOnClickListener(null);
    llShowMapView = null;
    llShowCallView.setOnClickListener(null);
    llShowCallView = null;
    tvTermAndConditionsView.setOnClickListener(null);
    tvTermAndConditionsView = null;
  }
}
