/*
 * Wires the views of a ChannelCategoryActivity layout into the activity's fields and routes six
 * clickable views to its handler methods, then undoes all of it in unbind. The constructor looks
 * up each view by resource id under a root view and casts it to the field's type. For each
 * clickable view it also keeps the view in a private field so unbind can detach that view's
 * listener. The target reference is the shared state: once unbind sets it to null, the bindings
 * count as cleared and a second unbind throws.
 */
package com.belredex.allysian.ui.channel;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.belredex.allysian.R;
import com.belredex.allysian.ui.view.ClearableEditText;

public class ChannelCategoryActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled in; unbind sets it to null, and a null here is how a
   * repeated unbind is detected.
   */
  private ChannelCategoryActivity target;

  /**
   * Views like this one are kept only so unbind can remove their click listeners; the activity's
   * own fields are cleared separately.
   */
  private View doneButtonView;

  private View editButtonView;

  private View btnCreateChannelView;

  private View lnSearchView;

  private View txtCancelView;

  private View backBtnView;

  @UiThread
  public ChannelCategoryActivity_ViewBinding(ChannelCategoryActivity target) {
    // Uses the window's decor view as the root, so every id is searched across the whole window;
    // the content view must already be set, or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChannelCategoryActivity_ViewBinding(final ChannelCategoryActivity target, View source) {
    this.target = target;

    // Each required lookup throws if the id is missing under source or the view has another type,
    // so binding stops there and only the earlier fields are set.
    target.rvChannels = Utils.findRequiredViewAsType(source, R.id.rvChannels, "field 'rvChannels'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    // Reused for each clickable view: found once, cast into the activity field, saved for unbind,
    // then given its listener.
    View view;
    view = Utils.findRequiredView(source, R.id.done_channel_button, "field 'doneButton' and method 'OnClickDone'");
    target.doneButton = Utils.castView(view, R.id.done_channel_button, "field 'doneButton'", AppCompatTextView.class);
    doneButtonView = view;
    // Butter Knife's debouncing listener shares one enabled flag across all such listeners and
    // clears it on each click until a posted reset runs, so quick repeat taps on any bound view
    // produce one handler call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickDone(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.edit_channel_button, "field 'editButton' and method 'OnClickEdit'");
    target.editButton = Utils.castView(view, R.id.edit_channel_button, "field 'editButton'", AppCompatTextView.class);
    editButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickEdit(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnCreateChannel, "field 'btnCreateChannel' and method 'OnClickCreateChannel'");
    target.btnCreateChannel = Utils.castView(view, R.id.btnCreateChannel, "field 'btnCreateChannel'", ImageButton.class);
    btnCreateChannelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // OnClickCreateChannel takes no argument, so the clicked view is dropped here; the same
        // holds for onClickLnSearch and onClickCancel below.
        target.OnClickCreateChannel();
      }
    });
    target.edtSearch = Utils.findRequiredViewAsType(source, R.id.edtSearch, "field 'edtSearch'", ClearableEditText.class);
    target.txtSearch = Utils.findRequiredViewAsType(source, R.id.txtSearch, "field 'txtSearch'", AppCompatTextView.class);
    target.lnEdiText = Utils.findRequiredViewAsType(source, R.id.lnEdiText, "field 'lnEdiText'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.lnSearch, "field 'lnSearch' and method 'onClickLnSearch'");
    target.lnSearch = Utils.castView(view, R.id.lnSearch, "field 'lnSearch'", LinearLayout.class);
    lnSearchView = view;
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
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.channel_title, "field 'txtTitle'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.backBtn, "field 'backBtn' and method 'OnClickBack'");
    target.backBtn = Utils.castView(view, R.id.backBtn, "field 'backBtn'", ImageView.class);
    backBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickBack(p0);
      }
    });
    // The app bar has no click handler, so no view is kept for it.
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'appBarLayout'", AppBarLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChannelCategoryActivity target = this.target;
    // A second unbind finds the target already null and fails here instead of touching cleared
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any field, so even if a later step throws, another call still fails the
    // guard.
    this.target = null;

    // Nulling every bound field removes the activity's references to its view tree.
    target.rvChannels = null;
    target.refreshLayout = null;
    target.doneButton = null;
    target.editButton = null;
    target.btnCreateChannel = null;
    target.edtSearch = null;
    target.txtSearch = null;
    target.lnEdiText = null;
    target.lnSearch = null;
    target.txtCancel = null;
    target.txtTitle = null;
    target.backBtn = null;
    target.appBarLayout = null;

    // The anonymous listeners hold the activity, so detaching them and dropping the saved views
    // removes the link from the views back to the activity.
    doneButtonView.setOnClickListener(null);
    doneButtonView = null;
    editButtonView.setOnClickListener(null);
    editButtonView = null;
    btnCreateChannelView.setOnClickListener(null);
    btnCreateChannelView = null;
    lnSearchView.setOnClickListener(null);
    lnSearchView = null;
    txtCancelView.setOnClickListener(null);
    txtCancelView = null;
    backBtnView.setOnClickListener(null);
    backBtnView = null;
  }
}
