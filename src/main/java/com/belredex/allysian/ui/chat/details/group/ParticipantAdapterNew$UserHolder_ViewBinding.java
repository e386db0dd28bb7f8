/*
 * Binds the views of one participant row to a UserHolder and routes their clicks to it, then
 * undoes all of that in unbind. The constructor finds each required view under the row's root,
 * casts it, stores it in the holder's fields, and sets click listeners on the avatar, phone,
 * remove and message views. Those four views are also kept here, so unbind can detach their
 * listeners after clearing the holder's fields. The target field is both the bound holder and the
 * marker that unbind has not run yet.
 */
package com.belredex.allysian.ui.chat.details.group;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belredex.allysian.R;

public class ParticipantAdapterNew$UserHolder_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by the first unbind call; a null value is how a second
   * unbind is detected.
   */
  private ParticipantAdapterNew.UserHolder target;

  /**
   * The four clickable views are stored separately from the holder's fields so their listeners can
   * still be detached once those fields are nulled.
   */
  private View ivUserView;

  private View ivPhoneView;

  private View layoutRemoveView;

  private View ivMessageView;

  public ParticipantAdapterNew$UserHolder_ViewBinding(final ParticipantAdapterNew.UserHolder target,
      View source) {
    this.target = target;

    View view;
    // Looks up the view without a type check and throws if the layout lacks it; the description
    // string only feeds that error message.
    view = Utils.findRequiredView(source, R.id.ivUser, "field 'ivUser' and method 'onClickAvatar'");
    target.ivUser = Utils.castView(view, R.id.ivUser, "field 'ivUser'", ImageView.class);
    ivUserView = view;
    // ButterKnife's debouncing listener drops rapid repeat taps, so one burst of taps calls
    // onClickAvatar once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAvatar();
      }
    });
    // Views with no click handler are found and cast in one call.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvCountry = Utils.findRequiredViewAsType(source, R.id.tvCountry, "field 'tvCountry'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ivPhone, "field 'ivPhone' and method 'callPhone'");
    target.ivPhone = Utils.castView(view, R.id.ivPhone, "field 'ivPhone'", ImageView.class);
    ivPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.callPhone();
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutRemove, "field 'layoutRemove' and method 'removeParticipant'");
    target.layoutRemove = Utils.castView(view, R.id.layoutRemove, "field 'layoutRemove'", FrameLayout.class);
    layoutRemoveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.removeParticipant();
      }
    });
    view = Utils.findRequiredView(source, R.id.ivMessage, "field 'ivMessage' and method 'callMessage'");
    target.ivMessage = Utils.castView(view, R.id.ivMessage, "field 'ivMessage'", ImageView.class);
    ivMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.callMessage();
      }
    });
    // tvAdmin is bound but nothing shown in the holder reads it.
    target.tvAdmin = Utils.findRequiredViewAsType(source, R.id.tvAdmin, "field 'tvAdmin'", TextView.class);
    target.llBottomView = Utils.findRequiredViewAsType(source, R.id.bottomView, "field 'llBottomView'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ParticipantAdapterNew.UserHolder target = this.target;
    // Calling unbind a second time is an error, not a no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivUser = null;
    target.tvName = null;
    target.tvCountry = null;
    target.ivPhone = null;
    target.layoutRemove = null;
    target.ivMessage = null;
    target.tvAdmin = null;
    target.llBottomView = null;

    // Removing the listeners stops the row's views from holding the anonymous listeners, and
    // through them the holder, after unbind.
    ivUserView.setOnClickListener(null);
    ivUserView = null;
    ivPhoneView.setOnClickListener(null);
    ivPhoneView = null;
    layoutRemoveView.setOnClickListener(null);
    layoutRemoveView = null;
    ivMessageView.setOnClickListener(null);
    ivMessageView = null;
  }
}
