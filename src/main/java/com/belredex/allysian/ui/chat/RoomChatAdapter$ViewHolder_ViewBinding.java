/*
 * Connects a RoomChatAdapter.ViewHolder to the views of its row. The constructor finds each
 * required view in source by id and stores it, cast to its type, in the matching holder field. It
 * gives the leave, explode, delete and snooze frames debounced click listeners that call the
 * holder's tap handlers. Those four views are also kept here so that unbind can remove their
 * listeners. unbind clears the target first, so calling it a second time throws
 * IllegalStateException.
 */
package com.belredex.allysian.ui.chat;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daimajia.swipe.SwipeLayout;
import com.belredex.allysian.R;

public class RoomChatAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled. unbind sets it to null first, so null means the bindings are already
   * cleared.
   */
  private RoomChatAdapter.ViewHolder target;

  /**
   * This field and the next three hold the leave, explode, delete and snooze frames, in that
   * order. They are the only views given a click listener, so unbind must detach each one.
   */
  private View view7f0a0651;

  private View view7f0a0648;

  private View view7f0a0647;

  private View view7f0a0660;

  public RoomChatAdapter$ViewHolder_ViewBinding(final RoomChatAdapter.ViewHolder target,
                                                View source) {
    this.target = target;

    View view;
    // A required lookup fails with an error that quotes the given description if the id is missing
    // from source or the view has another type. A layout that lacks any of these views therefore
    // cannot be bound.
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.layoutSwipe, "field 'swipeLayout'", SwipeLayout.class);
    // The view is found once as a plain View because it has two uses: it is cast into the holder
    // field and it also gets the click listener.
    view = Utils.findRequiredView(source, R.id.layoutLeave, "field 'layoutLeave' and method 'tappedOnLeave'");
    target.layoutLeave = Utils.castView(view, R.id.layoutLeave, "field 'layoutLeave'", FrameLayout.class);
    view7f0a0651 = view;
    // The debouncing base class filters out rapid repeat taps before it calls doClick. The
    // anonymous class captures the final target parameter and forwards to that holder's handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tappedOnLeave();
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutExplode, "field 'layoutExplode' and method 'tappedOnExplode'");
    target.layoutExplode = Utils.castView(view, R.id.layoutExplode, "field 'layoutExplode'", FrameLayout.class);
    view7f0a0648 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tappedOnExplode();
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutDelete, "field 'layoutDelete' and method 'tappedOnDelete'");
    target.layoutDelete = Utils.castView(view, R.id.layoutDelete, "field 'layoutDelete'", FrameLayout.class);
    view7f0a0647 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tappedOnDelete();
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutSnooze, "field 'layoutSnooze' and method 'tappedOnSnooze'");
    target.layoutSnooze = Utils.castView(view, R.id.layoutSnooze, "field 'layoutSnooze'", FrameLayout.class);
    view7f0a0660 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tappedOnSnooze();
      }
    });
    // The remaining views have no click handling and are only looked up and cast to their types.
    target.imvBigAvatar = Utils.findRequiredViewAsType(source, R.id.imvBigAvatar, "field 'imvBigAvatar'", ImageView.class);
    target.imvNumberOtherUser = Utils.findRequiredViewAsType(source, R.id.imvNumberOtherUser, "field 'imvNumberOtherUser'", ImageView.class);
    target.imvFirstAvatar = Utils.findRequiredViewAsType(source, R.id.imvFirstAvatar, "field 'imvFirstAvatar'", ImageView.class);
    target.imvSecondAvatar = Utils.findRequiredViewAsType(source, R.id.imvSecondAvatar, "field 'imvSecondAvatar'", ImageView.class);
    target.imvBlueDot = Utils.findRequiredViewAsType(source, R.id.imvBlueDot, "field 'imvBlueDot'", ImageView.class);
    target.imvRoomType = Utils.findRequiredViewAsType(source, R.id.imvRoomType, "field 'imvRoomType'", ImageView.class);
    target.imvChatMsgType = Utils.findRequiredViewAsType(source, R.id.imvChatMsgType, "field 'imvChatMsgType'", ImageView.class);
    target.layout3Images = Utils.findRequiredViewAsType(source, R.id.layout3Images, "field 'layout3Images'", FrameLayout.class);
    target.layoutNumberOtherUser = Utils.findRequiredViewAsType(source, R.id.layoutNumberOtherUser, "field 'layoutNumberOtherUser'", FrameLayout.class);
    target.tvNumberOtherUser = Utils.findRequiredViewAsType(source, R.id.tvNumberOtherUser, "field 'tvNumberOtherUser'", TextView.class);
    target.tvBCC = Utils.findRequiredViewAsType(source, R.id.tvBCC, "field 'tvBCC'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    target.tvSummary = Utils.findRequiredViewAsType(source, R.id.tvSummary, "field 'tvSummary'", TextView.class);
    target.tvSnooze = Utils.findRequiredViewAsType(source, R.id.tvSnooze, "field 'tvSnooze'", TextView.class);
  }

  @Override
  public void unbind() {
    // The field is copied to a local, checked and set to null before any view is touched. A
    // repeated call therefore fails at once without changing anything.
    RoomChatAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeLayout = null;
    target.layoutLeave = null;
    target.layoutExplode = null;
    target.layoutDelete = null;
    target.layoutSnooze = null;
    target.imvBigAvatar = null;
    target.imvNumberOtherUser = null;
    target.imvFirstAvatar = null;
    target.imvSecondAvatar = null;
    target.imvBlueDot = null;
    target.imvRoomType = null;
    target.imvChatMsgType = null;
    target.layout3Images = null;
    target.layoutNumberOtherUser = null;
    target.tvNumberOtherUser = null;
    target.tvBCC = null;
    target.tvTitle = null;
    target.tvTime = null;
    target.tvSummary = null;
    target.tvSnooze = null;

    // Removing the listeners detaches the anonymous listeners, and the holder they capture, from
    // the views before the references to those views are dropped.
    view7f0a0651.setOnClickListener(null);
    view7f0a0651 = null;
    view7f0a0648.setOnClickListener(null);
    view7f0a0648 = null;
    view7f0a0647.setOnClickListener(null);
    view7f0a0647 = null;
    view7f0a0660.setOnClickListener(null);
    view7f0a0660 = null;
  }
}
