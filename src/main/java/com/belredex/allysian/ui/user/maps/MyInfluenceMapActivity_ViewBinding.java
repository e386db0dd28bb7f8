/*
 * Binds the influence map screen's views to fields of MyInfluenceMapActivity and routes clicks on
 * the header, filter and close views to the activity's handlers, then undoes all of it in unbind.
 * The constructor looks up each view by id under a source view and fails if any required one is
 * absent. It keeps the three clickable views in its own fields so unbind can detach their
 * listeners. Construct once, then unbind once; a second unbind throws.
 */
package com.belredex.allysian.ui.user.maps;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.gms.maps.MapView;
import com.belredex.allysian.R;

public class MyInfluenceMapActivity_ViewBinding implements Unbinder {
  /**
   * Cleared to null by unbind, which is how a repeated unbind is detected.
   */
  private MyInfluenceMapActivity target;

  private View llLabelHeaderView;

  private View ivFilterView;

  private View ivCloseView;

  public MyInfluenceMapActivity_ViewBinding(MyInfluenceMapActivity target) {
    // Uses the activity window's decor view as the search root, so every view in the window is
    // reachable by id.
    this(target, target.getWindow().getDecorView());
  }

  public MyInfluenceMapActivity_ViewBinding(final MyInfluenceMapActivity target, View source) {
    this.target = target;

    View view;
    target.mapView = Utils.findRequiredViewAsType(source, R.id.mapView, "field 'mapView'", MapView.class);
    // llLabelHeader is both a field and a click target, so it is found once as a plain View, then
    // cast for the field and also kept for listener removal.
    view = Utils.findRequiredView(source, R.id.llLabelHeader, "field 'llLabelHeader' and method 'onAgendaClick'");
    target.llLabelHeader = Utils.castView(view, R.id.llLabelHeader, "field 'llLabelHeader'", LinearLayout.class);
    llLabelHeaderView = view;
    // The debouncing listener passes clicks to doClick, which ignores the clicked view and just
    // calls the activity's handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAgendaClick();
      }
    });
    target.llLabelDescription = Utils.findRequiredViewAsType(source, R.id.llLabelDescription, "field 'llLabelDescription'", LinearLayout.class);
    target.llNormalAct = Utils.findRequiredViewAsType(source, R.id.llNormalAct, "field 'llNormalAct'", LinearLayout.class);
    target.llHighAct = Utils.findRequiredViewAsType(source, R.id.llHighAct, "field 'llHighAct'", LinearLayout.class);
    target.llLowAct = Utils.findRequiredViewAsType(source, R.id.llLowAct, "field 'llLowAct'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", AppCompatTextView.class);
    target.tvRippleNumber = Utils.findRequiredViewAsType(source, R.id.tvRippleNumber, "field 'tvRippleNumber'", AppCompatTextView.class);
    target.tvSharedNumber = Utils.findRequiredViewAsType(source, R.id.tvSharedNumber, "field 'tvSharedNumber'", AppCompatTextView.class);
    target.tvSignUpsNumber = Utils.findRequiredViewAsType(source, R.id.tvSignUpsNumber, "field 'tvSignUpsNumber'", AppCompatTextView.class);
    // ivFilter and ivClose have no field on the activity; only the reference held here lets unbind
    // clear their listeners.
    view = Utils.findRequiredView(source, R.id.ivFilter, "method 'onFilterClick'");
    ivFilterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFilterClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ivClose, "method 'onCloseClick'");
    ivCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloseClick();
      }
    });
  }

  @Override
  public void unbind() {
    MyInfluenceMapActivity target = this.target;
    // Guards against unbinding twice, since target is nulled just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mapView = null;
    target.llLabelHeader = null;
    target.llLabelDescription = null;
    target.llNormalAct = null;
    target.llHighAct = null;
    target.llLowAct = null;
    target.tvTitle = null;
    target.tvRippleNumber = null;
    target.tvSharedNumber = null;
    target.tvSignUpsNumber = null;

    // Listeners are removed because each anonymous listener captures the activity, so a view
    // outliving it would keep it reachable.
    llLabelHeaderView.setOnClickListener(null);
    llLabelHeaderView = null;
    ivFilterView.setOnClickListener(null);
    ivFilterView = null;
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
  }
}
