package com.belredex.allysian.ui.welcome;

import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebStorage;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.activity.OnBackPressedCallback;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.altazo.common.help.BundleHelp;
import com.altazo.common.help.IntentHelp;
import com.altazo.sdk.helpers.LogCat;
import com.belredex.allysian.R;
import com.belredex.allysian.SkylabApplication;
import com.belredex.allysian.data.api.models.WhiteLabelSettingResponse;
import com.belredex.allysian.data.repository.CDNRepository;
import com.belredex.allysian.data.repository.WhiteLabelDataRepository;
import com.belredex.allysian.domain.base.UIThread;
import com.belredex.allysian.domain.base.executor.JobExecutor;
import com.belredex.allysian.domain.base.interactor.DefaultSubscriber;
import com.belredex.allysian.domain.interactor.wl_settings.GetBrandingColor;
import com.belredex.allysian.domain.repository.WhiteLabelRepository;
import com.belredex.allysian.presentation.auth.signup.GetSignUpScreen;
import com.belredex.allysian.presentation.auth.signup.SignUpScreen;
import com.belredex.allysian.ui.base.BaseActivity;
import com.belredex.allysian.ui.view.ScaleImageView;
import com.belredex.allysian.utils.AWSUtils;
import com.belredex.allysian.utils.Navigator;
import com.squareup.picasso.Picasso;

/**
 * The ButterKnife binding of the activity: its views and listeners from the layout; unbind releases them.
 */
public class TermsOfServiceGDPRActivity_ViewBinding implements Unbinder {
  private TermsOfServiceGDPRActivity target;
  private View btnExitView;
  private View btnSubmitView;
  private View checkAgreeView;
  private View btnBackView;

  @UiThread
  public TermsOfServiceGDPRActivity_ViewBinding(TermsOfServiceGDPRActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TermsOfServiceGDPRActivity_ViewBinding(final TermsOfServiceGDPRActivity target, View source) {
    this.target = target;

    View view;
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    view = Utils.findRequiredView(source, R.id.btnExit, "field 'btnExit' and method 'onBackClicked'");
    target.btnExit = Utils.castView(view, R.id.btnExit, "field 'btnExit'", ImageView.class);
    btnExitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClicked(p0);
      }
    });
    target.llSubmit = Utils.findRequiredViewAsType(source, R.id.llSubmit, "field 'llSubmit'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btnSubmit, "field 'btnSubmit' and method 'onBtnSubmitClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btnSubmit, "field 'btnSubmit'", AppCompatButton.class);
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnSubmitClicked(p0);
      }
    });
    target.btnCancel = Utils.findRequiredViewAsType(source, R.id.btnCancel, "field 'btnCancel'", AppCompatButton.class);
    view = Utils.findRequiredView(source, R.id.checkAgree, "field 'checkAgree' and method 'onAgreeCheckedChanged'");
    target.checkAgree = Utils.castView(view, R.id.checkAgree, "field 'checkAgree'", AppCompatCheckBox.class);
    checkAgreeView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onAgreeCheckedChanged(p0, p1);
      }
    });
    target.ivBackground = Utils.findRequiredViewAsType(source, R.id.ivBackgroundWelcome, "field 'ivBackground'", ScaleImageView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.bottomBar = Utils.findRequiredViewAsType(source, R.id.bottomBar, "field 'bottomBar'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.btnBack, "method 'onBackClicked'");
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TermsOfServiceGDPRActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressBar = null;
    target.webView = null;
    target.btnExit = null;
    target.llSubmit = null;
    target.btnSubmit = null;
    target.btnCancel = null;
    target.checkAgree = null;
    target.ivBackground = null;
    target.swipeRefreshLayout = null;
    target.bottomBar = null;

    btnExitView.setOnClickListener(null);
    btnExitView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
    ((CompoundButton) checkAgreeView).setOnCheckedChangeListener(null);
    checkAgreeView = null;
    btnBackView.setOnClickListener(null);
    btnBackView = null;
  }
}
