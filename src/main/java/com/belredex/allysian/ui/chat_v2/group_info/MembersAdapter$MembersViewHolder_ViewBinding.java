/*
 * Connects the views of one member row to the fields of MembersViewHolder, and sends clicks on the
 * avatar, the remove area and the message icon to the holder's handler methods. The constructor
 * finds each view by id under the row's root view and casts it to the field's type. It also keeps
 * the three clickable views, so unbind can detach their listeners later. unbind clears the
 * holder's fields and these references, and it may run only once.
 */
package com.belredex.allysian.ui.chat_v2.group_info;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belredex.allysian.R;

public class MembersAdapter$MembersViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being bound. unbind sets it to null, which is how a second unbind call is detected.
   */
  private MembersAdapter.MembersViewHolder target;

  /**
   * Kept apart from target.ivUser because unbind nulls the holder's field before it removes this
   * view's listener.
   */
  private View ivUserClickable;

  private View layoutRemoveClickable;
  private View ivMessageClickable;


  /**
   * source is the row's root view. Every lookup is required, so a layout missing any of these ids
   * throws IllegalStateException here, with the description string naming the field and method.
   */
  public MembersAdapter$MembersViewHolder_ViewBinding(final MembersAdapter.MembersViewHolder target,
      View source) {
    this.target = target;
    // One lookup serves two purposes: the same View object is cast into the field and is also
    // given the click listener.
    View    view = Utils.findRequiredView(source, R.id.ivUser, "field 'ivUser' and method 'onUserAvatarClick'");
    target.ivUser = Utils.castView(view, R.id.ivUser, "field 'ivUser'", ImageView.class);
    ivUserClickable = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still being
    // dispatched, so a fast double tap reaches onUserAvatarClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUserAvatarClick();

      }
    });

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvCountry = Utils.findRequiredViewAsType(source, R.id.tvCountry, "field 'tvCountry'", TextView.class);
    target.ivPhone = Utils.findRequiredViewAsType(source, R.id.ivPhone, "field 'ivPhone'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.layoutRemove, "field 'layoutRemove' and method 'removeParticipant'");
    target.layoutRemove = Utils.castView(view, R.id.layoutRemove, "field 'layoutRemove'", FrameLayout.class);

    layoutRemoveClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.removeParticipant();
      }
    });

    view = Utils.findRequiredView(source, R.id.ivMessage, "field 'ivMessage' and method 'onMessageClick'");
    target.ivMessage = Utils.castView(view, R.id.ivMessage, "field 'ivMessage'", ImageView.class);
    ivMessageClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMessageClick();
      }
    });

    target.tvAdmin = Utils.findRequiredViewAsType(source, R.id.tvAdmin, "field 'tvAdmin'", TextView.class);
    // The id here is bottomView but the field is llBottomView. A layout change must keep the id,
    // not the field name.
    target.llBottomView = Utils.findRequiredViewAsType(source, R.id.bottomView, "field 'llBottomView'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // The local copy lets this.target be nulled first while the holder's fields can still be
    // cleared through it.
    MembersAdapter.MembersViewHolder target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.ivUser = null;
    target.tvName = null;
    target.tvCountry = null;
    target.ivPhone = null;
    target.layoutRemove = null;
    target.ivMessage = null;
    target.tvAdmin = null;
    target.llBottomView = null;

    // Listeners are removed through the stored views because the holder's matching fields were
    // already nulled above.
    ivUserClickable.setOnClickListener(null);
    ivUserClickable = null;
    layoutRemoveClickable.setOnClickListener(null);
    layoutRemoveClickable = null;
    ivMessageClickable.setOnClickListener(null);
    ivMessageClickable = null;


  }
}
