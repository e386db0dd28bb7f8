/*
 * Wires the views of one contact row into a ContactsAdapter.UserHolder. The constructor looks up
 * each id under the given root view, casts the view to the holder's field type and, for clickable
 * ids, attaches a debounced listener that forwards the tap to the matching holder method.
 * References to the clickable views are kept in fields here so that unbind can detach their
 * listeners later. unbind nulls the holder's view fields and those listeners, and can run only
 * once per binding.
 */
package com.belredex.allysian.ui.contacts;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daimajia.swipe.SwipeLayout;
import com.belredex.allysian.R;
import com.belredex.allysian.ui.layout.verified_user.VerifiedUserLayout;

public class ContactsAdapter$UserHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; unbind sets it to null, which is how a second unbind is detected.
   */
  private ContactsAdapter.UserHolder target;

  /**
   * Clickable views are kept only so unbind can clear their click listeners; there is one per
   * clickable id, including layoutTag, which has no holder field.
   */
  private View viewIvUser;

  private View viewIvPhone;

  private View viewIvMessage;

  private View viewIvContactLayout;

  private View viewBtnApprove;

  private View viewFlBlock;

  private View viewFlDelete;

  private View viewLayoutTag;

  @UiThread
  public ContactsAdapter$UserHolder_ViewBinding(final ContactsAdapter.UserHolder target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ivUser, "field 'ivUser' and method 'onClickAvatar'");
    target.ivUser = Utils.castView(view, R.id.ivUser, "field 'ivUser'", ImageView.class);
    viewIvUser = view;
    // DebouncingOnClickListener ignores taps that arrive before the previous debounced click has
    // been re-enabled on the main thread, so a quick double tap calls onClickAvatar only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAvatar();
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvCountry = Utils.findRequiredViewAsType(source, R.id.tvCountry, "field 'tvCountry'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ivPhone, "field 'ivPhone' and method 'callPhone'");
    target.ivPhone = Utils.castView(view, R.id.ivPhone, "field 'ivPhone'", ImageView.class);
    viewIvPhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.callPhone();
      }
    });
    target.ivBlocked = Utils.findRequiredViewAsType(source, R.id.ivBlocked, "field 'ivBlocked'", ImageView.class);
    target.txtBlocked = Utils.findRequiredViewAsType(source, R.id.txtBlocked, "field 'txtBlocked'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ivMessage, "field 'ivMessage' and method 'callMessage'");
    target.ivMessage = Utils.castView(view, R.id.ivMessage, "field 'ivMessage'", ImageView.class);
    viewIvMessage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.callMessage();
      }
    });
    target.ivBlock = Utils.findRequiredViewAsType(source, R.id.ivBlock, "field 'ivBlock'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ivContactLayout, "field 'ivContactLayout' and method 'OnClickLayoutContact'");
    target.ivContactLayout = Utils.castView(view, R.id.ivContactLayout, "field 'ivContactLayout'", LinearLayout.class);
    viewIvContactLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickLayoutContact();
      }
    });
    target.itemContactSwipe = Utils.findRequiredViewAsType(source, R.id.item_contact_swipe, "field 'itemContactSwipe'", SwipeLayout.class);
    view = Utils.findRequiredView(source, R.id.btnApprove, "field 'btnApprove' and method 'onClickApprove'");
    target.btnApprove = Utils.castView(view, R.id.btnApprove, "field 'btnApprove'", Button.class);
    viewBtnApprove = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickApprove();
      }
    });
    target.ivAdmindIndicator = Utils.findRequiredViewAsType(source, R.id.ivAdminIndicator, "field 'ivAdmindIndicator'", ImageView.class);
    target.cbSelected = Utils.findRequiredViewAsType(source, R.id.rbSelected, "field 'cbSelected'", AppCompatCheckBox.class);
    view = Utils.findRequiredView(source, R.id.layoutBlock, "field 'flBlock' and method 'onClickBlockContact'");
    target.flBlock = Utils.castView(view, R.id.layoutBlock, "field 'flBlock'", FrameLayout.class);
    viewFlBlock = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBlockContact();
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutDelete, "field 'flDelete' and method 'onClickDelete'");
    target.flDelete = Utils.castView(view, R.id.layoutDelete, "field 'flDelete'", FrameLayout.class);
    viewFlDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickDelete();
      }
    });
    target.verifiedUserLayout = Utils.findRequiredViewAsType(source, R.id.llVerifiedUserLayout, "field 'verifiedUserLayout'", VerifiedUserLayout.class);
    // Optional lookup: tvPendingFollower stays null when the layout lacks this view, so holder
    // code has to null-check it.
    target.tvPendingFollower = Utils.findOptionalViewAsType(source, R.id.tvPendingFollower, "field 'tvPendingFollower'", AppCompatTextView.class);
    // layoutTag is looked up only to attach its click listener; the holder keeps no field for it.
    view = Utils.findRequiredView(source, R.id.layoutTag, "method 'onClickTag'");
    viewLayoutTag = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickTag();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ContactsAdapter.UserHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivUser = null;
    target.tvName = null;
    target.tvCountry = null;
    target.ivPhone = null;
    target.ivBlocked = null;
    target.txtBlocked = null;
    target.ivMessage = null;
    target.ivBlock = null;
    target.ivContactLayout = null;
    target.itemContactSwipe = null;
    target.btnApprove = null;
    target.ivAdmindIndicator = null;
    target.cbSelected = null;
    target.flBlock = null;
    target.flDelete = null;
    target.verifiedUserLayout = null;
    target.tvPendingFollower = null;

    // All of these fields were set in the constructor, so none is null on the first unbind.
    viewIvUser.setOnClickListener(null);
    viewIvUser = null;
    viewIvPhone.setOnClickListener(null);
    viewIvPhone = null;
    viewIvMessage.setOnClickListener(null);
    viewIvMessage = null;
    viewIvContactLayout.setOnClickListener(null);
    viewIvContactLayout = null;
    viewBtnApprove.setOnClickListener(null);
    viewBtnApprove = null;
    viewFlBlock.setOnClickListener(null);
    viewFlBlock = null;
    viewFlDelete.setOnClickListener(null);
    viewFlDelete = null;
    viewLayoutTag.setOnClickListener(null);
    viewLayoutTag = null;
  }
}
