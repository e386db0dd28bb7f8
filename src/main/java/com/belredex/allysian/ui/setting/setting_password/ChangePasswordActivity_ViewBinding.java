/*
 * Connects the change-password activity to its layout. The constructor looks up each required view
 * by id, casts it, assigns it to the activity's field, and attaches click listeners that call
 * changePassword, cancel and onForgotPassword. unbind reverses this by clearing the fields and
 * detaching the listeners; a second call throws. The clickable views are kept here so their
 * listeners can be removed later.
 */
package com.belredex.allysian.ui.setting.setting_password;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belredex.allysian.R;

public class ChangePasswordActivity_ViewBinding implements Unbinder {
  private ChangePasswordActivity target;

  private View txtDoneView;

  private View ivBackView;

  /**
   * The forgot-password view has no field on the activity, only a click method, so this reference
   * is the only place it is held.
   */
  private View forgotPasswordView;

  /**
   * Searches the whole window from the decor view, so it must run after setContentView; otherwise
   * the required lookups fail.
   */
  public ChangePasswordActivity_ViewBinding(ChangePasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChangePasswordActivity_ViewBinding(final ChangePasswordActivity target, View source) {
    this.target = target;

    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.edtCurrentPassword = Utils.findRequiredViewAsType(source, R.id.edt_change_password_current_password, "field 'edtCurrentPassword'", AppCompatEditText.class);
    target.edtNewPassword = Utils.findRequiredViewAsType(source, R.id.edt_change_password_new_password, "field 'edtNewPassword'", AppCompatEditText.class);
    target.edtConfirmNewPassword = Utils.findRequiredViewAsType(source, R.id.edt_change_password_confirm_new_password, "field 'edtConfirmNewPassword'", AppCompatEditText.class);
    // A single lookup serves both the field and the click binding. The description text is used in
    // the error raised when the view is missing.
    View view = Utils.findRequiredView(source, R.id.txtDone, "field 'txtDone' and method 'changePassword'");
    target.txtDone = Utils.castView(view, R.id.txtDone, "field 'txtDone'", TextView.class);
    txtDoneView = view;
    // The debouncing listener ignores a tap that arrives before the previous tap's handling
    // re-enables clicks, so a quick double tap on Done is less likely to send two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changePassword();
      }
    });
    view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'cancel'");
    target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", AppCompatImageButton.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancel();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvForgotPassword, "method 'onForgotPassword'");
    forgotPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onForgotPassword();
      }
    });
  }

  @Override
  public void unbind() {
    ChangePasswordActivity target = this.target;
    // The target is cleared below, so a repeated unbind reaches this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once these fields are null, the activity's null checks turn any late presenter callbacks
    // into no-ops.
    target.progressBar = null;
    target.edtCurrentPassword = null;
    target.edtNewPassword = null;
    target.edtConfirmNewPassword = null;
    target.txtDone = null;
    target.ivBack = null;

    // Detaching each listener drops the anonymous class that still refers to the activity.
    txtDoneView.setOnClickListener(null);
    txtDoneView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    forgotPasswordView.setOnClickListener(null);
    forgotPasswordView = null;
  }
}
