/*
 * Binds the views of a ChannelGridAdapter.ChannelHolder from its item layout, wires two click
 * handlers, and undoes all of it on unbind. The constructor looks up each required view by id and
 * stores it in the holder's fields. It attaches debouncing click listeners that call
 * OnClickEditButton for the edit button and onItemClick for the root view. unbind may run only
 * once: it clears the holder reference first, then nulls every bound field and detaches both
 * listeners.
 */
package com.belredex.allysian.ui.channel;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belredex.allysian.R;

public class ChannelGridAdapter$ChannelHolder_ViewBinding implements Unbinder {
  private ChannelGridAdapter.ChannelHolder target;

  /**
   * Keeps the edit button view so that unbind can remove its click listener.
   */
  private View view2131362116;

  /**
   * Keeps the root view so that unbind can remove its click listener.
   */
  private View view2131364303;

  public ChannelGridAdapter$ChannelHolder_ViewBinding(final ChannelGridAdapter.ChannelHolder target,
      View source) {
    this.target = target;

    View view;
    target.ivBlueDot = Utils.findRequiredViewAsType(source, R.id.ivBlueDot, "field 'ivBlueDot'", ImageView.class);
    target.ivChannel = Utils.findRequiredViewAsType(source, R.id.ivChannel, "field 'ivChannel'", ImageView.class);
    target.txtTitleChannel = Utils.findRequiredViewAsType(source, R.id.txtTitleChannel, "field 'txtTitleChannel'", TextView.class);
    target.txtTitleDescription = Utils.findRequiredViewAsType(source, R.id.txtTitleDescription, "field 'txtTitleDescription'", TextView.class);
    target.editModeLayout = Utils.findRequiredViewAsType(source, R.id.edit_mode_layout, "field 'editModeLayout'", LinearLayout.class);
    // The edit button is looked up once. It is stored as a field after castView checks that it is
    // a Button, and it is also used as the click target.
    view = Utils.findRequiredView(source, R.id.btnEditChannel, "field 'btnEditChannel' and method 'OnClickEditButton'");
    target.btnEditChannel = Utils.castView(view, R.id.btnEditChannel, "field 'btnEditChannel'", Button.class);
    view2131362116 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickEditButton();
      }
    });
    target.txtFollowersCount = Utils.findRequiredViewAsType(source, R.id.txtFollowers, "field 'txtFollowersCount'", TextView.class);
    target.tvFollow = Utils.findRequiredViewAsType(source, R.id.txtFollow, "field 'tvFollow'", TextView.class);
    // The root view gets a listener only and is not stored on the holder.
    view = Utils.findRequiredView(source, R.id.root, "method 'onItemClick'");
    view2131364303 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onItemClick();
      }
    });
  }

  @Override
  public void unbind() {
    ChannelGridAdapter.ChannelHolder target = this.target;
    // A second unbind throws IllegalStateException because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBlueDot = null;
    target.ivChannel = null;
    target.txtTitleChannel = null;
    target.txtTitleDescription = null;
    target.editModeLayout = null;
    target.btnEditChannel = null;
    target.txtFollowersCount = null;
    target.tvFollow = null;

    view2131362116.setOnClickListener(null);
    view2131362116 = null;
    view2131364303.setOnClickListener(null);
    view2131364303 = null;
  }
}
