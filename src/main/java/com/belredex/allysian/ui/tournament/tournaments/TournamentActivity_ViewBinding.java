/*
 * Binds TournamentActivity's views by id to its fields and connects four clickable views to its
 * handler methods. The constructor looks up each required view and casts it to the field's type.
 * It also keeps the clickable views in fields so unbind can remove their listeners. unbind clears
 * everything and can run only once per binding.
 */
package com.belredex.allysian.ui.tournament.tournaments;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.belredex.allysian.R;
import com.belredex.allysian.ui.view.ClearableEditText;

import info.hoang8f.android.segmented.SegmentedGroup;

public class TournamentActivity_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind, which is how a second unbind call is detected.
   */
  private TournamentActivity target;

  /**
   * view7f0a0799 keeps the lnSearch view so unbind can detach its click listener.
   */
  private View view7f0a0799;

  /**
   * view7f0a0551 keeps the ivBackChannels view for the same listener cleanup.
   */
  private View view7f0a0551;

  /**
   * view7f0a0d7b keeps the txtCancel view for the same listener cleanup.
   */
  private View view7f0a0d7b;

  /**
   * view7f0a01f3 keeps the channel_permission view for the same listener cleanup.
   */
  private View view7f0a01f3;

  public TournamentActivity_ViewBinding(TournamentActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's layout must already be
    // set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public TournamentActivity_ViewBinding(final TournamentActivity target, View source) {
    this.target = target;

    View view;
    // Each quoted description names the field, and the handler method where there is one, in the
    // error raised when the view is missing or has the wrong type.
    target.segmentedTabsFollow = Utils.findRequiredViewAsType(source, R.id.segmentedTabsFollow, "field 'segmentedTabsFollow'", SegmentedGroup.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.vpChannelList, "field 'viewPager'", ViewPager.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'appBarLayout'", AppBarLayout.class);
    target.edtSearch = Utils.findRequiredViewAsType(source, R.id.edtSearch, "field 'edtSearch'", ClearableEditText.class);
    target.txtSearch = Utils.findRequiredViewAsType(source, R.id.txtSearch, "field 'txtSearch'", AppCompatTextView.class);
    target.lnEdiText = Utils.findRequiredViewAsType(source, R.id.lnEdiText, "field 'lnEdiText'", LinearLayout.class);
    // Clickable views are looked up once as plain views, then cast for the field and kept raw for
    // the listener.
    view = Utils.findRequiredView(source, R.id.lnSearch, "field 'lnSearch' and method 'onClickLnSearch'");
    target.lnSearch = Utils.castView(view, R.id.lnSearch, "field 'lnSearch'", LinearLayout.class);
    view7f0a0799 = view;
    // The debouncing listener stops rapid repeat taps from each calling the handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickLnSearch();
      }
    });
    view = Utils.findRequiredView(source, R.id.ivBackChannels, "field 'ivBackChannels' and method 'onCancelClick'");
    target.ivBackChannels = Utils.castView(view, R.id.ivBackChannels, "field 'ivBackChannels'", ImageView.class);
    view7f0a0551 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancelClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.txtCancel, "field 'txtCancel' and method 'onClickCancel'");
    target.txtCancel = Utils.castView(view, R.id.txtCancel, "field 'txtCancel'", AppCompatTextView.class);
    view7f0a0d7b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCancel();
      }
    });
    view = Utils.findRequiredView(source, R.id.channel_permission, "field 'channelPermission' and method 'onClickManageChannel'");
    target.channelPermission = Utils.castView(view, R.id.channel_permission, "field 'channelPermission'", ImageView.class);
    view7f0a01f3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickManageChannel();
      }
    });
  }

  @Override
  public void unbind() {
    TournamentActivity target = this.target;
    // A second unbind throws instead of clearing fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields drops its references to the bound views.
    target.segmentedTabsFollow = null;
    target.viewPager = null;
    target.appBarLayout = null;
    target.edtSearch = null;
    target.txtSearch = null;
    target.lnEdiText = null;
    target.lnSearch = null;
    target.ivBackChannels = null;
    target.txtCancel = null;
    target.channelPermission = null;

    // Listeners are removed before the references are dropped, so the views stop calling back into
    // the activity.
    view7f0a0799.setOnClickListener(null);
    view7f0a0799 = null;
    view7f0a0551.setOnClickListener(null);
    view7f0a0551 = null;
    view7f0a0d7b.setOnClickListener(null);
    view7f0a0d7b = null;
    view7f0a01f3.setOnClickListener(null);
    view7f0a01f3 = null;
  }
}
