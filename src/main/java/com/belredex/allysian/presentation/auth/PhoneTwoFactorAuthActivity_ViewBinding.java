package com.belredex.allysian.presentation.auth;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.belredex.allysian.R;
import java.lang.IllegalStateException;
import java.lang.Override;

public class PhoneTwoFactorAuthActivity_ViewBinding implements Unbinder {
  private PhoneTwoFactorAuthActivity target;

  private View btnActionView;

  private View btnAction01View;

  private View btnResendView;

  private View ivCloseView;

  private View tvLanguageNameView;

  private View tvLanguageCodeView;

  @UiThread
  public PhoneTwoFactorAuthActivity_ViewBinding(PhoneTwoFactorAuthActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PhoneTwoFactorAuthActivity_ViewBinding(final PhoneTwoFactorAuthActivity target,
      View source) {
    this.target = target;

    View view;
    target.viewPagePhone = Utils.findRequiredView(source, R.id.page_phone, "field 'viewPagePhone'");
    target.separator = Utils.findRequiredViewAsType(source, R.id.separator, "field 'separator'", LinearLayout.class);
    target.viewPageVerification = Utils.findRequiredView(source, R.id.page_verification, "field 'viewPageVerification'");
    view = Utils.findRequiredView(source, R.id.btnNext, "field 'btnAction' and method 'onClickActionButton'");
    target.btnAction = Utils.castView(view, R.id.btnNext, "field 'btnAction'", Button.class);
    btnActionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickActionButton();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnNext01, "field 'btnAction01' and method 'onClickActionButton'");
    target.btnAction01 = Utils.castView(view, R.id.btnNext01, "field 'btnAction01'", Button.class);
    btnAction01View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickActionButton();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnResend, "field 'btnResend' and method 'onClickResend'");
    target.btnResend = Utils.castView(view, R.id.btnResend, "field 'btnResend'", Button.class);
    btnResendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickResend();
      }
    });
    target.tvTerm = Utils.findRequiredViewAsType(source, R.id.tvTerm, "field 'tvTerm'", AppCompatTextView.class);
    target.inputName = Utils.findRequiredViewAsType(source, R.id.sign_up_name, "field 'inputName'", AppCompatEditText.class);
    target.countryCodeSpinner = Utils.findRequiredViewAsType(source, R.id.countryCodeSpinner, "field 'countryCodeSpinner'", Spinner.class);
    view = Utils.findRequiredView(source, R.id.ivClose, "field 'ivClose' and method 'onClickClose'");
    target.ivClose = Utils.castView(view, R.id.ivClose, "field 'ivClose'", ImageView.class);
    ivCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickClose();
      }
    });
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.ivLogo, "field 'ivLogo'", ImageView.class);
    target.ivBackground = Utils.findRequiredViewAsType(source, R.id.backgroundLogin, "field 'ivBackground'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tvLanguageName, "field 'tvLanguageName' and method 'selectLanguage'");
    target.tvLanguageName = Utils.castView(view, R.id.tvLanguageName, "field 'tvLanguageName'", AppCompatTextView.class);
    tvLanguageNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectLanguage();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvLanguageCode, "method 'selectLanguage'");
    tvLanguageCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectLanguage();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PhoneTwoFactorAuthActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPagePhone = null;
    target.separator = null;
    target.viewPageVerification = null;
    target.btnAction = null;
    target.btnAction01 = null;
    target.btnResend = null;
    target.tvTerm = null;
    target.inputName = null;
    target.countryCodeSpinner = null;
    target.ivClose = null;
    target.ivLogo = null;
    target.ivBackground = null;
    target.tvLanguageName = null;

    btnActionView.setOnClickListener(null);
    btnActionView = null;
    btnAction01View.setOnClickListener(null);
    btnAction01View = null;
    btnResendView.setOnClickListener(null);
    btnResendView = null;
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
    tvLanguageNameView.setOnClickListener(null);
    tvLanguageNameView = null;
    tvLanguageCodeView.setOnClickListener(null);
    tvLanguageCodeView = null;
  }
}
