/*
 * Binds the views of a PagessActivity layout to the activity's fields and wires four click
 * handlers to its methods, then undoes both in unbind. The constructors look up each id under a
 * root view, cast it to the field's type, and keep each clickable view in a private field so its
 * listener can be removed later. unbind may run only once: it clears target first, so a second
 * call throws IllegalStateException.
 */
package com.belredex.allysian.ui.groups.grouplist;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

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

public class PagessActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the binding as already cleared.
   */
  private PagessActivity target;

  /**
   * Kept only so unbind can remove the click listener from this exact view; the same holds for the
   * three view fields below.
   */
  private View lnSearchView;

  private View ivFilterView;

  private View txtCancelView;

  private View ivBackChannelsView;

  public PagessActivity_ViewBinding(PagessActivity target) {
    // Searches the whole window's decor view, so the content view must already be set and every
    // bound id must exist somewhere in it.
    this(target, target.getWindow().getDecorView());
  }

  public PagessActivity_ViewBinding(final PagessActivity target, View source) {
    this.target = target;

    // Each required lookup throws, naming the quoted field, if the id is absent or the view has
    // another type, so dropping or retyping an id in the layout breaks binding here.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rvGroupsList, "field 'recyclerView'", RecyclerView.class);
    target.edtSearch = Utils.findRequiredViewAsType(source, R.id.edtSearch, "field 'edtSearch'", ClearableEditText.class);
    target.txtSearch = Utils.findRequiredViewAsType(source, R.id.txtSearch, "field 'txtSearch'", AppCompatTextView.class);
    target.lnEdiText = Utils.findRequiredViewAsType(source, R.id.lnEdiText, "field 'lnEdiText'", LinearLayout.class);
    View view;
    // lnSearch is both a field and a click target, so it is found once as a plain View, cast for
    // the field, and kept for listener removal.
    view = Utils.findRequiredView(source, R.id.lnSearch, "field 'lnSearch' and method 'onClickLnSearch'");
    target.lnSearch = Utils.castView(view, R.id.lnSearch, "field 'lnSearch'", LinearLayout.class);
    lnSearchView = view;
    // The debouncing listener filters out rapid repeat clicks before forwarding to the activity
    // method.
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
    target.layoutHeaderPages = Utils.findRequiredViewAsType(source, R.id.layout_header_channels, "field 'layoutHeaderPages'", LinearLayout.class);
    target.tvAppBarTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'tvAppBarTitle'", TextView.class);
    target.layoutSearchSelectedTags = Utils.findRequiredViewAsType(source, R.id.layoutSearchSelectedTags, "field 'layoutSearchSelectedTags'", RelativeLayout.class);
    // ivFilter has no field, only a handler, so the error text names the method instead.
    view = Utils.findRequiredView(source, R.id.ivFilter, "method 'onClickFilter'");
    ivFilterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickFilter();
      }
    });
    view = Utils.findRequiredView(source, R.id.txtCancel, "method 'onClickCancel'");
    txtCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCancel();
      }
    });
    view = Utils.findRequiredView(source, R.id.ivBackChannels, "method 'onBackClick'");
    ivBackChannelsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick();
      }
    });
  }

  @Override
  public void unbind() {
    // Copies target into a local before clearing the field so the check and the resets below use
    // one reference.
    PagessActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing before the resets makes any later unbind hit the check above and throw rather than
    // touch views again.
    this.target = null;

    // Nulling the fields stops the activity from holding views of a layout that is being torn
    // down.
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
    target.layoutHeaderPages = null;
    target.tvAppBarTitle = null;
    target.layoutSearchSelectedTags = null;

    // The anonymous listeners capture target, so removing them breaks the link from each view back
    // to the activity.
    lnSearchView.setOnClickListener(null);
    lnSearchView = null;
    ivFilterView.setOnClickListener(null);
    ivFilterView = null;
    txtCancelView.setOnClickListener(null);
    txtCancelView = null;
    ivBackChannelsView.setOnClickListener(null);
    ivBackChannelsView = null;
  }
}
