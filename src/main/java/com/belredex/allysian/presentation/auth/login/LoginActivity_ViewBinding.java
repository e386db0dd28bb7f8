package com.belredex.allysian.presentation.auth.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.belredex.allysian.R;
import java.lang.IllegalStateException;
import java.lang.Override;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View btnLoginView;

  private View btnLoginOauthView;

  private View tvLanguageNameView;

  private View tvForgotPasswordView;

  private View tvSignUpView;

  private View ivCloseView;

  private View groupLanguageView;

  private View ivLogoLoginView;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    target.groupCredentials = Utils.findRequiredViewAsType(source, R.id.groupCredentials, "field 'groupCredentials'", Group.class);
    target.groupOAuth = Utils.findRequiredViewAsType(source, R.id.groupOAuth, "field 'groupOAuth'", Group.class);
    target.groupSignUp = Utils.findRequiredViewAsType(source, R.id.groupSignUp, "field 'groupSignUp'", Group.class);
    target.edtEmail = Utils.findRequiredViewAsType(source, R.id.email, "field 'edtEmail'", EditText.class);
    target.edtPassword = Utils.findRequiredViewAsType(source, R.id.password, "field 'edtPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btnLogin, "field 'btnLogin' and method 'onLoginButtonClick'");
    target.btnLogin = Utils.castView(view, R.id.btnLogin, "field 'btnLogin'", AppCompatButton.class);
    btnLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLoginButtonClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnLoginOauth, "field 'btnLoginOauth' and method 'onLoginButtonOauthClick'");
    target.btnLoginOauth = Utils.castView(view, R.id.btnLoginOauth, "field 'btnLoginOauth'", AppCompatButton.class);
    btnLoginOauthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLoginButtonOauthClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvLanguageName, "field 'tvLanguageName' and method 'selectLanguage'");
    target.tvLanguageName = Utils.castView(view, R.id.tvLanguageName, "field 'tvLanguageName'", AppCompatTextView.class);
    tvLanguageNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectLanguage();
      }
    });
    target.tvError = Utils.findRequiredViewAsType(source, R.id.tvError, "field 'tvError'", AppCompatTextView.class);
    target.ivBackground = Utils.findRequiredViewAsType(source, R.id.ivBackground, "field 'ivBackground'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tvForgotPassword, "field 'tvForgotPassword' and method 'onClickForgotPassword'");
    target.tvForgotPassword = Utils.castView(view, R.id.tvForgotPassword, "field 'tvForgotPassword'", AppCompatTextView.class);
    tvForgotPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickForgotPassword();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSignUp, "field 'tvSignUp' and method 'userChoseToSignUp'");
    target.tvSignUp = Utils.castView(view, R.id.tvSignUp, "field 'tvSignUp'", AppCompatTextView.class);
    tvSignUpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.userChoseToSignUp();
      }
    });
    view = Utils.findRequiredView(source, R.id.ivClose, "field 'ivClose' and method 'onClickClose'");
    target.ivClose = Utils.castView(view, R.id.ivClose, "field 'ivClose'", ImageView.class);
    ivCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickClose();
      }
    });
    view = Utils.findRequiredView(source, R.id.groupLanguage, "method 'selectLanguage'");
    groupLanguageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectLanguage();
      }
    });
    view = Utils.findRequiredView(source, R.id.ivLogoLogin, "method 'onLogoClick'");
    ivLogoLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLogoClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.groupCredentials = null;
    target.groupOAuth = null;
    target.groupSignUp = null;
    target.edtEmail = null;
    target.edtPassword = null;
    target.btnLogin = null;
    target.btnLoginOauth = null;
    target.tvLanguageName = null;
    target.tvError = null;
    target.ivBackground = null;
    target.tvForgotPassword = null;
    target.tvSignUp = null;
    target.ivClose = null;

    btnLoginView.setOnClickListener(null);
    btnLoginView = null;
    btnLoginOauthView.setOnClickListener(null);
    btnLoginOauthView = null;
    tvLanguageNameView.setOnClickListener(null);
    tvLanguageNameView = null;
    tvForgotPasswordView.setOnClickListener(null);
    tvForgotPasswordView = null;
    tvSignUpView.setOnClickListener(null);
    tvSignUpView = null;
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
    groupLanguageView.setOnClickListener(null);
    groupLanguageView = null;
    ivLogoLoginView.setOnClickListener(null);
    ivLogoLoginView = null;
  }
}
