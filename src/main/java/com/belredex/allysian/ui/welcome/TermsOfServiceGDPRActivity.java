/*
 * Activity that shows the white-label Terms of Service/GDPR page in a WebView before routing to
 * email sign-up, SMS sign-up or guest account creation, chosen by the "target_view" extra.
 * onCreate wipes WebView storage, cookies, cache and history, then initWL waits for the
 * white-label environment before three requests run. The legal-form request either loads the page
 * URL or, when the form is inactive, goes straight to the target. The branding request colours the
 * buttons and background. The CDN request stores the CDN URL. A start-screen setting decides
 * whether back and exit return to the Welcome screen.
 */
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
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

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
import com.altazo.common.help.BundleHelp;
import com.altazo.common.help.IntentHelp;
import com.altazo.sdk.helpers.LogCat;
import com.squareup.picasso.Picasso;

public class TermsOfServiceGDPRActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {

  @BindView(R.id.progress_bar)
  ProgressBar progressBar;
  @BindView(R.id.webView)
  WebView webView;
  @BindView(R.id.btnExit)
  ImageView btnExit;

  @BindView(R.id.llSubmit)
  LinearLayout llSubmit;
  @BindView(R.id.btnSubmit)
  AppCompatButton btnSubmit;
  @BindView(R.id.btnCancel)
  AppCompatButton btnCancel;
  @BindView(R.id.checkAgree)
  AppCompatCheckBox checkAgree;
  @BindView(R.id.ivBackgroundWelcome)
  ScaleImageView ivBackground;

  @BindView(R.id.swipeRefreshLayout)
  SwipeRefreshLayout swipeRefreshLayout;

  //bottom bar
  @BindView(R.id.bottomBar)
  ConstraintLayout bottomBar;

  public static final String TAG = TermsOfServiceGDPRActivity.class.getSimpleName();

  /**
   * Intent extra key. Its value should be one of the three ARG_TARGET_ constants below, and
   * onBtnSubmitClicked uses it to pick the submit action.
   */
  public final static String EXTRAS_TARGET_VIEW = "target_view";
  public final static String ARG_TARGET_SIGN_UP_EMAIL = "target_sign_up_email";
  public final static String ARG_TARGET_SIGN_UP_SMS = "target_sign_up_sms";
  public final static String ARG_TARGET_GUEST_USER = "target_guest_user";

  private String argTargetView;
  /**
   * Set only by disableIfStartingScreenIsNotWelcome from the start-screen setting. It is read by
   * handleBackPress and onBackClicked to choose where back leads.
   */
  private boolean disableIfStartingScreenIsNotWelcome = false;

  /**
   * When a page starts, the progress bar shows. When it finishes, both the progress bar and the
   * swipe-refresh indicator hide and the WebView is made visible. An error hides only the progress
   * bar.
   */
  private WebViewClient webViewClient = new WebViewClient() {
    @Override
    public void onPageFinished(WebView view, String url) {
      super.onPageFinished(view, url);
      hideLoading();
      progressBar.setVisibility(View.GONE);
      if (webView != null) webView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
      super.onPageStarted(view, url, favicon);
      progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
      super.onReceivedError(view, request, error);
      progressBar.setVisibility(View.GONE);
    }
  };

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Injection and ButterKnife binding happen before any bound view or injected member is used
    // later in this method.
    SkylabApplication.getAppComponent().getWelcomeSubcomponent().inject(this);
    self().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    setContentView(R.layout.activity_tos_gdpr);
    ButterKnife.bind(self());

    // With no extras or no target key, the screen behaves as email sign-up.
    String target = BundleHelp.getString(getIntent().getExtras(), EXTRAS_TARGET_VIEW,
        ARG_TARGET_SIGN_UP_EMAIL);

    argTargetView = target;
    // For guests, the submit button reads as continue, since submitting creates a guest account
    // instead of opening a sign-up form.
    if (argTargetView.equals(ARG_TARGET_GUEST_USER)) {
      btnSubmit.setText(R.string.continue_text);
    }

    initWL();

    settingWebView();

    swipeRefreshLayout.setOnRefreshListener(this);

    WebSettings settings = webView.getSettings();
    settings.setJavaScriptEnabled(true);
    settings.setDefaultTextEncodingName("utf-8");

    // Web storage, cookies, cache, form data, history and SSL choices are all cleared, so every
    // visit loads the legal page with no state left from earlier sessions. removeAllCookies is
    // given no callback and flush then writes the cookie store.
    WebStorage.getInstance().deleteAllData();

    CookieManager.getInstance().removeAllCookies(null);
    CookieManager.getInstance().flush();

    webView.setWebViewClient(webViewClient);
    webView.clearCache(true);
    webView.clearFormData();
    webView.clearHistory();
    webView.clearSslPreferences();
    webView.isPrivateBrowsingEnabled();

    // Adjust branding color for the Exit button
    WhiteLabelRepository whiteLabelRepository = new WhiteLabelDataRepository(getContext());
    // The branding colour only tints the exit icon. On error the drawable keeps its own colour.
    new GetBrandingColor(whiteLabelRepository, new JobExecutor(), new UIThread())
        .execute(new DefaultSubscriber<String>() {
          @Override
          public void onNext(String colorHex) {
            super.onNext(colorHex);
            btnExit.setColorFilter(Color.parseColor(colorHex));
          }

          @Override
          public void onError(Throwable e) {
            super.onError(e);
            // Do nothing, default color from drawable shall be used.
          }
        });

    // Only an onNext handler is subscribed, so the flag stays false if this setting never arrives.
    whiteLabelRepository.getOnboardingMobileStartScreenSettings()
        .subscribe(this::disableIfStartingScreenIsNotWelcome);

    getOnBackPressedDispatcher().addCallback(new OnBackPressedCallback(true) {
      @Override
      public void handleOnBackPressed() {
        handleBackPress();
      }
    });
  }

  /**
   * Resets the flag on each emission. Example: active with value "welcome_screen" gives false;
   * active with any other value gives true; inactive or null gives false.
   */
  private void disableIfStartingScreenIsNotWelcome(WhiteLabelSettingResponse.OnboardingMobileStartScreen startingScreenSettings) {
    disableIfStartingScreenIsNotWelcome = false;
    if (startingScreenSettings != null && startingScreenSettings.active
        && !isStartingScreenWelcome(startingScreenSettings.value)) {
      disableIfStartingScreenIsNotWelcome = true;
    }
  }

  private boolean isStartingScreenWelcome(String startingScreenValue) {
    return "welcome_screen".equals(startingScreenValue);
  }

  /**
   * Acts only when the framework fragment back stack is empty. It then closes every activity in
   * this task, first reopening Welcome unless another start screen is configured.
   */
  private void handleBackPress() {
    if (getFragmentManager().getBackStackEntryCount() == 0) {
      // Go back to the Welcome page unless another start screen is configured.
      if (!disableIfStartingScreenIsNotWelcome) {
        Navigator.openWelcome(getContext());
      }

      this.finishAffinity();
    }
  }

  /**
   * A swipe re-enables submit and reruns initWL, which repeats the legal-form, sign-up-screen and
   * CDN requests. The indicator is cleared by onPageFinished or by the legal-form error.
   */
  @Override
  public void onRefresh() {
    refreshSubmitEnabledStatus();
    initWL();
  }

  /**
   * When the flag is false, this goes through onBackPressed and the dispatcher callback to
   * handleBackPress. Otherwise it opens the portal Welcome for packages containing
   * "com.skylab.portal", or the regular Welcome for the rest, without finishing here.
   */
  @OnClick({R.id.btnExit, R.id.btnBack})
  public void onBackClicked(View view) {
    if (!disableIfStartingScreenIsNotWelcome) {
      onBackPressed();
    } else {
      if (getContext().getPackageName().contains("com.skylab.portal")) {
        Navigator.openPortalWelcome(getContext());
      } else {
        Navigator.openWelcome(getContext());
      }
    }
  }

  /**
   * Checking or unchecking only calls refreshSubmitEnabledStatus, which enables submit without
   * reading isAgree.
   */
  @OnCheckedChanged(R.id.checkAgree)
  public void onAgreeCheckedChanged(CompoundButton view, boolean isAgree) {
    refreshSubmitEnabledStatus();
  }

  /**
   * Also called with a null view by LegalFormSubscriber when the legal form is inactive. A target
   * that matches none of the three constants just finishes this activity.
   */
  @OnClick(R.id.btnSubmit)
  public void onBtnSubmitClicked(View view) {
    if (argTargetView.equals(ARG_TARGET_SIGN_UP_EMAIL)) {
      Navigator.navigateToSignUpActivity(this);
    } else if (argTargetView.equals(ARG_TARGET_SIGN_UP_SMS)) {
      Navigator.navigateToPhoneTwoFactorAuthActivity(this, "sign_up");
    } else if (argTargetView.equals(ARG_TARGET_GUEST_USER)) {
      // Guest users go back through SplashActivity with create_guest_account set to true.
      IntentHelp
          .build(this, SplashActivity.class)
          .setExtras(BundleHelp.build().putBoolean("create_guest_account", true).getBundle())
          .startActivity();
    }

    finish();
  }

  /**
   * The refreshing change is posted to the layout from the UI thread, and the field is checked for
   * null again when the posted action runs.
   */
  public void showLoading() {
    if (swipeRefreshLayout != null) {
      runOnUiThread(() -> swipeRefreshLayout.post(() -> {
        if (swipeRefreshLayout != null) {
          swipeRefreshLayout.setRefreshing(true);
        }
      }));
    }
  }

  private void hideLoading() {
    if (swipeRefreshLayout != null) {
      runOnUiThread(() -> swipeRefreshLayout.post(() -> {
        if (swipeRefreshLayout != null) {
          swipeRefreshLayout.setRefreshing(false);
        }
      }));
    }
  }

  private void refreshSubmitEnabledStatus() {
    btnSubmit.setEnabled(true);
  }

  /**
   * The loaded flag is ignored. setupWhiteLabel runs once the environment callback fires.
   */
  private void initWL() {
    whiteLabelSettingPresenter().callWhiteLabelUserEnv(loaded -> {
      setupWhiteLabel();
    });
  }

  /**
   * The three requests share one repository and are independent of each other, so one failing does
   * not stop the others.
   */
  private void setupWhiteLabel() {
    WhiteLabelRepository repository = new WhiteLabelDataRepository(getContext());
    new GetLegalFormValues(repository, new JobExecutor(), new UIThread())
        .execute(new LegalFormSubscriber());

    new GetSignUpScreen(repository, new JobExecutor(), new UIThread())
        .execute(new WLSubscriber());

    // Stores the CDN URL in the shared CDNRepository singleton. Errors are only printed.
    repository.getTechnicalOtherCDNUrl()
        .subscribe(cdnUrl -> {
          CDNRepository.getInstance().setCDNurl(cdnUrl);
        },
            Throwable::printStackTrace);
  }

  private void renderWL(SignUpScreen screen) {
    String loginButtonColor = screen.getLoginButtonColor();

    GradientDrawable gd = new GradientDrawable();
    gd.setCornerRadius(0f);

    int[][] states = new int[][]{
        new int[]{android.R.attr.state_enabled}, // enabled
        new int[]{-android.R.attr.state_enabled}, // disabled
    };

    // A null or malformed colour string leaves the default button backgrounds in place.
    int[] colors;
    try {
      // Example: "#1A2B3C" gives the enabled colour #1A2B3C and parses "#551A2B3C" for the
      // disabled one. "#FF1A2B3C" gives the same disabled colour, because only the last six digits
      // are kept.
      colors = new int[]{
          Color.parseColor(loginButtonColor),
          // disabled color is the normal color at reduced opacity (alpha 0x55)
          Color.parseColor("#55" + loginButtonColor.substring(loginButtonColor.length() - 6)),
      };
    } catch (IllegalArgumentException | NullPointerException | IndexOutOfBoundsException e) {
      loginButtonColor = null;
      colors = new int[]{Color.GRAY, Color.GRAY};
    }

    // A ColorStateList uses the first state set that matches, so the enabled entry is listed
    // before the disabled one.
    gd.setColor(new ColorStateList(states, colors));

    // The same drawable instance becomes the background of both the submit row and the cancel
    // button.
    if (llSubmit != null && loginButtonColor != null) {
      llSubmit.setBackground(gd);
    }

    if (btnCancel != null && loginButtonColor != null) {
      btnCancel.setBackground(gd);
    }

    refreshSubmitEnabledStatus();

    // The background comes from the path and name given in the sign-up screen. The view stays
    // white while loading and turns gray if loading fails.
    Uri uri = AWSUtils.getUri(screen.getPathBackground(), screen.getNameBackground());
    Picasso
        .with(this)
        .load(uri)
        .placeholder(R.color.white)
        .error(R.color.place_holder_gray)
        .fit()
        .centerCrop()
        .into(ivBackground);
  }

  /**
   * The asset path wins over the link URL. If both are empty, only an error is logged and no page
   * load starts.
   */
  private void renderLegalForm(WhiteLabelSettingResponse.LegalFormValues legalForm) {
    if (legalForm == null) {
      LogCat.e(TAG, "Legal form values on WL is null, failed to load ToS/GDPR");
      return;
    }

    // Prefer the combo asset path, otherwise load the combo link URL.
    if (!TextUtils.isEmpty(legalForm.combo_asset_path)) {
      webView.loadUrl(legalForm.combo_asset_path);
    } else if (!TextUtils.isEmpty(legalForm.combo_linkto_url)) {
      webView.loadUrl(legalForm.combo_linkto_url);
    } else {
      LogCat.e(TAG, "Failed to find a valid url for ToS/GDPR");
    }
  }

  private void settingWebView() {
    webView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
    webView.getSettings().setJavaScriptEnabled(true);

    // Android uses a hardware layer from KitKat (API 19) onward and a software layer below it.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
      webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
    } else {
      webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
    }
  }

  /**
   * On error, the refresh indicator is hidden; a swipe to refresh reruns both the legal-form and
   * sign-up requests.
   */
  private class LegalFormSubscriber extends DefaultSubscriber<WhiteLabelSettingResponse.LegalFormValues> {

    /**
     * No page load starts on this path, so onPageFinished never clears the refresh indicator. It
     * is hidden here instead.
     */
    @Override
    public void onError(Throwable e) {
      super.onError(e);
      hideLoading();
    }

    @Override
    public void onNext(WhiteLabelSettingResponse.LegalFormValues legalForm) {
      super.onNext(legalForm);
      if (!legalForm.active) { // If Tos/GDPR is not active, don't display an extra screen and go straight to the target screen
        onBtnSubmitClicked(null);
        return;
      }

      // Reached only for an active form, so the legal page is shown and the user must submit to
      // continue.
      renderLegalForm(legalForm);
    }
  }

  /**
   * A failed load leaves the default look; it is not retried.
   */
  private class WLSubscriber extends DefaultSubscriber<SignUpScreen> {

    @Override
    public void onError(Throwable e) {
      super.onError(e);
      LogCat.e(TAG, "Cannot load sign up screen", e);
    }

    @Override
    public void onNext(SignUpScreen signUpScreen) {
      super.onNext(signUpScreen);
      // Branding is applied on the UI thread that GetSignUpScreen was given.
      renderWL(signUpScreen);
    }
  }

  private TermsOfServiceGDPRActivity self() {
    return this;
  }
}
