/*
 * Runs the login screen, where the user signs in with email and password or through a third-party
 * web login, with the visible options and colours taken from white-label settings. onCreate
 * injects the login presenter and builds an address-book sync presenter, binding this activity to
 * both. It then reads white-label state to decide which of the credential, OAuth, sign-up and
 * forgot-password views appear. The presenters call back through the View methods, which show or
 * hide the loading dialog, report errors and navigate onward, finishing this activity on success.
 * Five quick taps on the logo switch to a secret mode, where the email field takes a code that
 * fetches a server list, and picking a server changes the server environment.
 */
package com.belredex.allysian.presentation.auth.login;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.NotificationManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.UnderlineSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;

import butterknife.BindView;
import butterknife.OnClick;

import com.belredex.allysian.Dependencies;
import com.belredex.allysian.R;
import com.belredex.allysian.SkylabApplication;
import com.belredex.allysian.data.api.ServerAPI;
import com.belredex.allysian.data.api.models.ServerEnv;
import com.belredex.allysian.data.api.models.WhiteLabelSettingResponse;
import com.belredex.allysian.data.database.user.UserDBEntity;
import com.belredex.allysian.data.repository.ContactsDataRepository;
import com.belredex.allysian.di.scope.ActivityScope;
import com.belredex.allysian.presentation.auth.SyncAddressBookPresenter;
import com.belredex.allysian.presentation.auth.signup.SignUpActivity;
import com.belredex.allysian.altazo.AltazoManager;
import com.belredex.allysian.ui.base.BaseActivity;
import com.belredex.allysian.ui.dialog.DialogFactory;
import com.belredex.allysian.ui.store.SkylabWebViewActivity;
import com.belredex.allysian.ui.white_label.WhiteLabelSettingPresenter;
import com.belredex.allysian.utils.AWSUtils;
import com.belredex.allysian.utils.Navigator;
import com.belredex.allysian.utils.UIUtils;
import com.belredex.allysian.utils.listener.ListenerForgotPassword;
import com.belredex.allysian.utils.localization.interfaces.ILanguageSelectedProvider;
import com.altazo.sdk.helpers.LogCat;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import javax.inject.Inject;

import timber.log.Timber;

import ul.helpers.Validations;

@ActivityScope
public class LoginActivity extends BaseActivity implements LoginPresenter.View, SyncAddressBookPresenter.View {

    /**
     * Notification id that showSystemAreaIcon cancels each time an environment is shown or chosen.
     */
    private static final int SERVER_NOTIFICATION_ID = 1;

    @Inject protected LoginPresenter loginPresenter;
    @Inject protected ILanguageSelectedProvider languageSelectedProvider;
    /**
     * Not injected: onCreate builds this presenter by hand with its own contacts repository, and
     * onDestroy unbinds it and sets it to null.
     */
    private SyncAddressBookPresenter syncAddressBookPresenter;

    /**
     * These groups let onCreate show or hide the credential fields, the OAuth button and the
     * sign-up link each as one unit.
     */
    @BindView(R.id.groupCredentials) Group groupCredentials;
    @BindView(R.id.groupOAuth) Group groupOAuth;
    @BindView(R.id.groupSignUp) Group groupSignUp;

    @BindView(R.id.email)
    EditText edtEmail;
    @BindView(R.id.password)
    EditText edtPassword;
    @BindView(R.id.btnLogin)
    AppCompatButton btnLogin;
    @BindView(R.id.btnLoginOauth)
    AppCompatButton btnLoginOauth;
    @BindView(R.id.tvLanguageName)
    AppCompatTextView tvLanguageName;
    @BindView(R.id.tvError)
    AppCompatTextView tvError;
    @BindView(R.id.ivBackground)
    ImageView ivBackground;

    @BindView(R.id.tvForgotPassword)
    AppCompatTextView tvForgotPassword;
    @BindView(R.id.tvSignUp)
    AppCompatTextView tvSignUp;

    @BindView(R.id.ivClose)
    ImageView ivClose;

    /**
     * Counts logo taps and calls onActivateSecret when the tap count is reached; created in
     * onCreate with a reference to this activity.
     */
    private LogoClickHandler logoClickHandler;

    private NotificationManager mNotificationManager;
    /**
     * Created once in onCreate, shown by showLoadingLoginUi and dismissed by hideLoadingDialog; it
     * is null after onDestroy, so showLoadingLoginUi must not run after that.
     */
    private ProgressDialog loadingDialog;

    /**
     * When true, the login button fetches a server list for the code typed in the email field
     * instead of logging in; only setSecretMode changes it.
     */
    private boolean inSecretMode;

    /**
     * Life-cycle methods.
     *
     * @param savedInstanceState saved instance state bundle
     */

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        (SkylabApplication.getAppComponent().getLoginComponent()).inject(this);

        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        // The layout has to be set here, before setupEventKeyBoard and the later steps, because
        // they use the bound views.
        setContentView(R.layout.activity_login);
        setupEventKeyBoard();
        AltazoManager.getInstance().sendAnalytics("Usage", "Login", "Loaded");
        mNotificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        loadingDialog = DialogFactory.createLoadingDialog(this, getString(R.string.message_wait_login));

        loginPresenter.bindView(this);
        // Once the view is bound, the presenter is asked to load the white-label login screen.
        loginPresenter.loadWLLoginScreen();

        // The contacts repository is built per activity from the shared server API and is owned by
        // the sync presenter created just below.
        ServerAPI serverAPI = Dependencies.getServerAPI();
        ContactsDataRepository contactsRepository = new ContactsDataRepository(serverAPI);

        syncAddressBookPresenter = new SyncAddressBookPresenter(contactsRepository);
        syncAddressBookPresenter.bindView(this);
        // Hands the launching intent to the sync presenter before any user action.
        syncAddressBookPresenter.getIntentUsers(getIntent());

        // Keeps the soft keyboard closed when the screen first opens, even though the email field
        // can take focus.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        logoClickHandler = new LogoClickHandler(this);
        inSecretMode = false;

        // Both fields share one watcher, so an edit in either one re-enables the login button and
        // hides the on-screen error.
        edtEmail.addTextChangedListener(simpleTextWatcher);
        edtPassword.addTextChangedListener(simpleTextWatcher);

        // initWL runs before the visibility checks below and registers the asynchronous
        // forgot-password decision.
        initWL();
        // Three outcomes: OAuth off shows only the credentials; OAuth on shows the OAuth group and
        // leaves the credentials as the layout sets them; OAuth-only also hides the credentials.
        if (isThirdPartyLoginEnabled()) {
            groupOAuth.setVisibility(View.VISIBLE);
            if (isThirdPartyLoginOnlyEnabled()) {
                groupCredentials.setVisibility(View.GONE);
            }
        } else {
            groupOAuth.setVisibility(View.GONE);
            groupCredentials.setVisibility(View.VISIBLE);
        }

        // Sign-up is shown by default. When an onboarding start-screen setting exists and is
        // active, it shows only for the value "welcome_screen"; an active setting with any other
        // value hides it.
        boolean isShowSignUp = true;
        WhiteLabelSettingResponse.OnboardingMobileStartScreen onboardingMobileStartScreen =
                whiteLabelSettingPresenter().getOnboardingStartupScreen();
        if (onboardingMobileStartScreen != null && onboardingMobileStartScreen.active) {
            isShowSignUp = isStartingScreenWelcome(onboardingMobileStartScreen.value);
        }
        groupSignUp.setVisibility(isShowSignUp ? View.VISIBLE : View.GONE);

        showCurrentServerEnvIcon();

        //make under line Forgot password and Sign up
        SpannableString content = new SpannableString(getString(R.string.title_setting_forgot_password));
        // The underline spans the whole localized string, from index 0 to its length, so it fits
        // any translation.
        content.setSpan(new UnderlineSpan(), 0, content.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvForgotPassword.setText(content);

        SpannableString signUpSpan = new SpannableString(getString(R.string.sign_up));
        signUpSpan.setSpan(new UnderlineSpan(), 0, signUpSpan.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvSignUp.setText(signUpSpan);
    }

    /**
     * Binds the white-label presenter to this activity and decides whether the forgot-password
     * link is visible.
     */
    private void initWL() {
        WhiteLabelSettingPresenter whiteLabelSettingPresenter = whiteLabelSettingPresenter();
        whiteLabelSettingPresenter.bindView(this);
        // The forgot-password link is decided by this callback, which can run after the check
        // below, so the callback also keeps the link hidden when only third-party login is
        // enabled.
        whiteLabelSettingPresenter.callWhiteLabelUserEnv(b -> {
            // forgot password is hidden when changing email and password is disabled
            boolean isShowForgotPassword = (whiteLabelSettingPresenter().disableAbilityToChangeEmailAndPassword() == null
                    || !"on".equals(whiteLabelSettingPresenter().disableAbilityToChangeEmailAndPassword().value)) ? true : false;

            tvForgotPassword.setVisibility(isShowForgotPassword && !isThirdPartyLoginOnlyEnabled() ? View.VISIBLE : View.GONE);
        });

        // This synchronous check hides the link at once for OAuth-only setups, without waiting for
        // the callback above.
        if (whiteLabelSettingPresenter.isThirdPartyLoginOnlyEnabled()) {
            tvForgotPassword.setVisibility(View.GONE);
        }
    }

    /**
     * Exact, case-sensitive match; a null value returns false because equals is called on the
     * literal.
     */
    private boolean isStartingScreenWelcome(String value) {
        boolean rs = false;
        if ("welcome_screen".equals(value)) {
            rs = true;
        }
        return rs;
    }

    private boolean isThirdPartyLoginEnabled() {
        return whiteLabelSettingPresenter().isThirdPartyLoginEnabled();
    }

    private boolean isThirdPartyLoginOnlyEnabled() {
        return whiteLabelSettingPresenter().isThirdPartyLoginOnlyEnabled();
    }

    /**
     * Maps the current base URL to a ServerEnv by prefix match. Any URL that matches no prefix
     * gets an ad-hoc ServerEnv that carries the URL itself and an unknown icon.
     */
    private void showCurrentServerEnvIcon() {
        String currentServer = Dependencies.getBaseUrl();
        Timber.e("--------> showCurrentServerEnvIcon ------> " + currentServer);

        if (currentServer.startsWith("http://api-staging.example/")) {
            showSystemAreaIcon(ServerEnv.STAGE);
        } else if (currentServer.startsWith("https://api-dev.example/")) {
            showSystemAreaIcon(ServerEnv.DEV);
        } else if (currentServer.startsWith("http://api-staging.example/")) {
            showSystemAreaIcon(ServerEnv.PROD);
        } else if (currentServer.startsWith("https://partner-staging.example/")) {
            showSystemAreaIcon(ServerEnv.LERPAL_STAGE);
        } else {
            showSystemAreaIcon(new ServerEnv("UNKNOWN", "Unknown", currentServer, -1, R.drawable.ic_notification_unknown));
        }
    }

    /**
     * Makes the keyboard's Done action and a hardware Enter key submit the login form, with the
     * Done key labelled as the login title.
     */
    private void setupEventKeyBoard() {
        edtPassword.setImeActionLabel(getString(R.string.title_activity_login), EditorInfo.IME_ACTION_DONE);
        edtPassword.setOnEditorActionListener((v, actionId, event) -> {
            boolean handled = false;
            // The event is null for soft-keyboard actions, so it is checked for null first. Enter
            // counts only on key-down, so the matching key-up does not start a second login.
            boolean enterKeyPressed = event != null
                    && event.getKeyCode() == KeyEvent.KEYCODE_ENTER
                    && event.getAction() == KeyEvent.ACTION_DOWN;

            if (actionId == EditorInfo.IME_ACTION_DONE || enterKeyPressed) {
                handled = true;
                onLoginButtonClick();
            }
            return handled;
        });
    }

    /**
     * View event handler methods.
     */
    TextWatcher simpleTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {}

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {}

        @Override
        public void afterTextChanged(Editable editable) {
            // Undoes what a failed validation did: the login button is disabled and tvError is
            // shown until the user edits either field.
            btnLogin.setEnabled(true);
            tvError.setVisibility(View.GONE);
        }
    };

    /**
     * Reached both from the button and from the keyboard action set up in setupEventKeyBoard; an
     * offline device gets a network error dialog instead.
     */
    @OnClick(R.id.btnLogin)
    void onLoginButtonClick() {
        AltazoManager.getInstance().sendAnalytics("Usage", "Login_Login", "Clicked");
        if (UIUtils.isOnline(this)) {
            // The email is lowercased in both modes, so a secret code is also sent in lowercase.
            String email = edtEmail.getText().toString().toLowerCase();
            String password = edtPassword.getText().toString();

            // In secret mode only a non-blank check applies; the password is ignored, and the code
            // goes to getServerList, whose result arrives at showServerList or
            // showInvalidSecretCode.
            if (inSecretMode) { // secret mode
                if (email.trim().isEmpty()) {
                    edtEmail.setError(getString(R.string.message_error_empty_secret_code)); // must be valid secret code
                } else {
                    loginPresenter.getServerList(email);
                }
            } else { // normal mode
                // A failed check leaves the button disabled until the text watcher re-enables it
                // on the next edit.
                if (!areEntriesValid(tvError)) {
                    btnLogin.setEnabled(false);
                } else {
                    // Login goes through the permissions dispatcher rather than calling
                    // processLogin directly. onDeniedStoragePermission also calls callLogin, so a
                    // denied storage permission still leads to a login attempt.
                    LoginActivityPermissionsDispatcher.processLoginWithPermissionCheck(this, email, password);
                }
            }
        } else {
            DialogFactory.showSimpleDialog(this, getString(R.string.title_popup_error_network),
                    getString(R.string.message_please_connect_netword));
        }
    }

    @OnClick(R.id.btnLoginOauth)
    void onLoginButtonOauthClick() {
        AltazoManager.getInstance().sendAnalytics("Usage", "Login_Login", "Clicked");
        if (UIUtils.isOnline(this)) {
            WhiteLabelSettingPresenter whiteLabelSettingPresenter = whiteLabelSettingPresenter();
            // Passes the five third-party settings (URL, network UID, client id, scope, redirect
            // URL) to the presenter in that order.
            loginPresenter.onAuthLogin(whiteLabelSettingPresenter.getThirdPartyLoginUrl(),
                    whiteLabelSettingPresenter.getThirdPartyLoginNetworkUID(),
                    whiteLabelSettingPresenter.getThirdPartyClientId(),
                    whiteLabelSettingPresenter.getThirdPartyAuthorizeScope(),
                    whiteLabelSettingPresenter.getThirdPartyRedirectUrl());
        } else {
            DialogFactory.showSimpleDialog(this, getString(R.string.title_popup_error_network),
                    getString(R.string.message_please_connect_netword));
        }
    }

    void processLogin(String email, String password) {
        loginPresenter.callLogin(email, password, this);
    }

    /**
     * Offers a shortcut to the app's device settings page; unlike the denied path, this path does
     * not start a login.
     */
    protected void onNeverAskStoragePermission() {
        AlertDialog dialog;
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setMessage(getString(R.string.storage_permission_details))
                .setPositiveButton(getString(R.string.dialog_allow_button_title),
                        (dialog1, id) -> Navigator.openDeviceAppSetting(this))
                .setNegativeButton(getString(R.string.dialog_dont_allow_button_title),
                        (dialog1, id) -> dialog1.dismiss());
        dialog = builder.create();
        dialog.show();
    }

    protected void onDeniedStoragePermission() {
        // Unlike onLoginButtonClick, this path reads the email without lowercasing it and does not
        // run areEntriesValid.
        String email = edtEmail.getText().toString();
        String password = edtPassword.getText().toString();
        loginPresenter.callLogin(email, password, LoginActivity.this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The result must also reach the dispatcher so it can run the granted or denied handling
        // for the pending login.
        LoginActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    @OnClick(R.id.ivClose)
    public void onClickClose() {
        onBackPressed();
    }

    @OnClick(R.id.tvSignUp)
    public void userChoseToSignUp() {
        Navigator.navigateToSignUpActivity(this);
    }

    @OnClick(R.id.tvForgotPassword)
    public void onClickForgotPassword() {
        AltazoManager.getInstance().sendAnalytics("Usage", "Login_Forgot Password", "Clicked");
        // The cast works because getContext returns this activity; cancelling the dialog does
        // nothing extra.
        AlertDialog dialog = DialogFactory.createRecoverPasswordWithEmailDialog((Activity) getContext(), new ListenerForgotPassword() {
            @Override
            public void onRecoverPasswordButtonListener(DialogInterface dialog, String email) {
                loginPresenter.recoverPassword(email);
            }

            @Override
            public void onCancelButtonListener(DialogInterface dialog) {
            }
        });
        dialog.show();
    }

    /**
     * Builds a full-width dialog showing the terms page in a WebView. It cannot be cancelled by
     * back or an outside touch, so only Cancel dismisses it, and the subscribe listener must
     * dismiss it itself. The dialog is returned without being shown.
     */
    private Dialog getTermOfConditionDialog(final View.OnClickListener listener){
        final Dialog dialog = new Dialog(this);
        // no title bar
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_toc_screen);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);

        Button btnCancel = (Button) dialog.findViewById(R.id.btnCancel);
        Button btnSubscrible = (Button) dialog.findViewById(R.id.btnSubscribe);
        btnCancel.setOnClickListener(v -> dialog.dismiss());
        btnSubscrible.setOnClickListener(listener);

        WebView webView = (WebView) dialog.findViewById(R.id.webView);
        webView.loadUrl("https://app.example/#/terms");
        Window window = dialog.getWindow();
        // Set after setContentView so the window fills the screen width, while its height follows
        // the content.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        return dialog;
    }

    @OnClick({R.id.groupLanguage, R.id.tvLanguageName})
    public void selectLanguage() {
        Navigator.openLanguageSelectorActivity(this);
    }

    /**
     * Unlike areEntriesValid, this checks both fields and sets an error on each one that fails,
     * rather than stopping at the first failure.
     */
    public boolean isValid(String email, String password) {
        boolean isValid = true;

        if (!Validations.isValidEmail(email)) {
            edtEmail.setError(getString(R.string.message_error_valid_email_login));
            isValid = false;
        }
        if (TextUtils.isEmpty(password)) {
            edtPassword.setError(getString(R.string.message_error_valid_password_login));
            isValid = false;
        }

        return isValid;
    }

    @Override
    public void hideLoadingDialog() {
        // The guard lets callers hide the dialog whether it was never shown or is already gone,
        // and it covers the null left by onDestroy.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshed on every resume, so returning from the language selector shows the newly
        // chosen language code.
        tvLanguageName.setText(getCurrentLanguage());
    }

    @Override
    protected void onDestroy() {
        // The null checks let onDestroy cope with presenters that are already cleared. The dialog
        // is hidden before its reference is dropped, so no window is left attached to a destroyed
        // activity.
        if (loginPresenter != null) {
            this.loginPresenter.unbindView(this);
            this.loginPresenter = null;
        }
        if (syncAddressBookPresenter != null) {
            syncAddressBookPresenter.unbindView(this);
            syncAddressBookPresenter = null;
        }
        hideLoadingDialog();
        loadingDialog = null;

        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onConfigurationLoaded() {
        // With no stored user nothing happens and the screen stays. Otherwise the user goes to the
        // location step when onboarding is still required, or to main or profile settings with the
        // launching intent, and this activity finishes.
        UserDBEntity userDBEntity = UserDBEntity.get();
        if (userDBEntity != null) {
            if (userDBEntity.requiresOnboarding()) {
                Navigator.navigateToLocationActivity(this, true); // For first login and finish detail profile.
            } else {
                Navigator.openMainOrSettingProfile(this, getIntent());
            }
            finish();
        }
    }

    @Override public void showLoadingLoginUi() {
        // Relies on the dialog created in onCreate; the keyboard is hidden so it does not cover
        // the dialog.
        loadingDialog.show();
        UIUtils.hideSoftKeyboard(this);
    }

    @Override public void showErrorLoginUi(Throwable error) {
        hideLoadingDialog();
        Timber.e(error);
        Toast.makeText(LoginActivity.this, R.string.toast_show_error_login, Toast.LENGTH_SHORT).show();
    }

    /**
     * After a successful login, reloads the user's white-label environment. When that succeeds,
     * the user enters chat and the app opens main with a fresh Intent, unlike the getIntent passed
     * in navigateToSignUpCompleteStep. When it fails, the user stays here and sees the login error
     * toast.
     */
    @Override public void showContentLoginUi(final UserDBEntity userDBEntity) {
        WhiteLabelSettingPresenter whiteLabelSettingPresenter = whiteLabelSettingPresenter();
        whiteLabelSettingPresenter.callWhiteLabelUserEnv(b -> {
            hideLoadingDialog();
            whiteLabelSettingPresenter.s3BucketWLSetting();
            if (b) {
                loginPresenter.loginChat(userDBEntity);
                Navigator.openMainOrSettingProfile(this, new Intent());
                finish();
                return;
            }

            Toast.makeText(LoginActivity.this, R.string.toast_show_error_login, Toast.LENGTH_SHORT).show();
        });
    }

    @Override public void showInvalidLogin(String message) {
        hideLoadingDialog();
        DialogFactory.showBottomPopup(this, message);
    }

    @Override public void showInvalidSecretCode(String message) {
        hideLoadingDialog();
        DialogFactory.showBottomPopup(this, message);
    }

    @Override public void showServerList(final ArrayList<ServerEnv> servers) {
        hideLoadingDialog();

        // Lists the servers with the platform's one-line item layout; each row shows what
        // ServerEnv's toString returns.
        new AlertDialog.Builder(this).setAdapter(new ArrayAdapter<ServerEnv>(this, android.R.layout.simple_list_item_1, servers) {
            @Override public View getView(int position, View convertView, ViewGroup parent) {
                View view = super.getView(position, convertView, parent);
                TextView textView = (TextView) view.findViewById(android.R.id.text1);
                // The size is in scaled pixels (sp), the default unit of setTextSize(float).
                textView.setTextSize(20f);
                return view; }
        }, (dialog, which) -> {
            // which is the tapped row's position, and it indexes the same list the adapter shows.
            ServerEnv server = servers.get(which);
            applyServerEnvironment(server);
            dialog.dismiss();

            showSystemAreaIcon(server);
        }).show();
    }

    /**
     * Follows the same routing as onConfigurationLoaded but hides the loading dialog first; with
     * no stored user the dialog closes and the screen stays.
     */
    @Override
    public void navigateToSignUpCompleteStep() {
        hideLoadingDialog();
        UserDBEntity userDBEntity = UserDBEntity.get();
        if (userDBEntity != null) {
            if (userDBEntity.requiresOnboarding()) {
                Navigator.navigateToLocationActivity(this, true); // For first login and finish detail profile.
            } else {
                Navigator.openMainOrSettingProfile(this, getIntent());
            }
            finish();
        }
    }

    @Override
    public void navigateToVerificationScreen(String email) {
        Navigator.navigateToVerificationEmailActivity(this, email);
    }

    @Override
    public void navigateToPhoneTwoFactorAuth() {
        // Only closes the loading dialog; this screen takes no further step for two-factor auth.
        hideLoadingDialog();
    }

    @Override
    public void open3rdPartyLogin(String third_party_url) {
        // Request code 228 pairs this launch with the branch in onActivityResult.
        startActivityForResult(SkylabWebViewActivity.getCallingIntent(this, third_party_url, ""), 228);
    }

    @Override
    public void open3rdPartyRegistration() {
        SignUpActivity.start(this, true);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // RESULT_OK fetches the third-party user. Any other result, including a cancelled web
        // page, calls logout instead; either way the loading dialog is closed first.
        if (requestCode == 228) {
            hideLoadingDialog();
            if (resultCode == Activity.RESULT_OK) {
                LogCat.i("LoginActivity", "Received 228 onActivityResult");
                loginPresenter.getUser3dparty();
            } else {
                loginPresenter.logout();
            }
        }
    }

    /**
     * Only removes any notification posted under SERVER_NOTIFICATION_ID.
     */
    private void showSystemAreaIcon(ServerEnv server) {
        mNotificationManager.cancel(SERVER_NOTIFICATION_ID);
    }

    private void applyServerEnvironment(ServerEnv server) {
        // Switches the app to the chosen server's URL, then leaves secret mode, which clears both
        // fields and restores the normal hints.
        loginPresenter.setServerEnvironment(getApplication(), server.url);
        setSecretMode(false);
    }

    @Override
    public void showSentMailSuccessful() {
        DialogFactory.createResetPasswordSuccess(this, null).show();
    }
    @Override
    public void showErrorSentMail() {
        DialogFactory.createResetPasswordFail(this, null).show();
    }

    @Override
    public void hideSoftKeyboard() {
        UIUtils.hideSoftKeyboard(this);
    }

    @Override
    public void renderWL(LoginScreenModel loginScreenModel) {
        // Loads the background image into ivBackground, showing white while it loads and gray if
        // loading fails, scaled to fill the view.
        Uri backgroundImageUri = AWSUtils.getUri(loginScreenModel.getPathBackgroundImage(), loginScreenModel.getNameBackgroundImage());
        Picasso.with(this).load(backgroundImageUri).placeholder(R.color.white).error(R.color.place_holder_gray).fit().centerCrop().into(ivBackground);

        ImageView ivLogo = findViewById(R.id.ivLogoLogin);
        AWSUtils.displayImage(this, ivLogo, null, loginScreenModel.getPathLogoImage(), loginScreenModel.getNameLogoImage());

        String colorCloseButton = loginScreenModel.getColorCloseButton();
        ImageView ivClose = findViewById(R.id.ivClose);
        // Color.parseColor throws IllegalArgumentException for a colour string it cannot parse, so
        // every colour in the model must be in a form it accepts.
        ivClose.setColorFilter(Color.parseColor(colorCloseButton));

        String colorLoginButton = loginScreenModel.getColorLoginButton();
        Button btnLogin = findViewById(R.id.btnLogin);
        // This local variable refers to the same view as the bound btnLogin field.
        btnLogin.setBackgroundColor(Color.parseColor(colorLoginButton));

        btnLoginOauth.setBackgroundColor(Color.parseColor(colorLoginButton));
        // Label precedence: a configured label comes first; otherwise the network UID "NEWAGE"
        // gets its own string; anything else gets the generic OAuth text.
        if (!TextUtils.isEmpty(whiteLabelSettingPresenter().getThirdPartyLoginLabel())) {
            btnLoginOauth.setText(whiteLabelSettingPresenter().getThirdPartyLoginLabel());
        } else if (!TextUtils.isEmpty(whiteLabelSettingPresenter().getThirdPartyLoginNetworkUID())
                && whiteLabelSettingPresenter().getThirdPartyLoginNetworkUID().equals("NEWAGE")) {
            btnLoginOauth.setText(R.string.login_with_nonipro);
        } else {
            btnLoginOauth.setText(R.string.login_with_oauth);
        }

        // These calls replace the flat background colours set above with rounded, state-aware
        // backgrounds.
        generateRoundButtons(loginScreenModel, btnLogin);
        generateRoundButtons(loginScreenModel, btnLoginOauth);
    }

    @OnClick(R.id.ivLogoLogin)
    void onLogoClick() {
        logoClickHandler.onLogoClick();
    }

    private void onActivateSecret() {
        setSecretMode(true);
    }

    private void setSecretMode(boolean secretMode) {
        inSecretMode = secretMode;
        // Both fields are cleared when entering and when leaving secret mode, so text typed in one
        // mode never carries into the other.
        edtEmail.getText().clear();
        edtPassword.getText().clear();
        if (secretMode) {
            edtEmail.setHint(R.string.hint_secret_code);
            edtPassword.setHint("");
            btnLogin.setText(R.string.txt_get_servers);
            // The password field is disabled in secret mode because only the code in the email
            // field is used.
            edtPassword.setEnabled(false);
        } else {
            edtEmail.setHint(R.string.hint_email_login);
            edtPassword.setHint(R.string.hint_password_login);
            btnLogin.setText(R.string.txt_login);
            edtPassword.setEnabled(true);
        }
    }

    /**
     * Runs the checks in order and stops at the first failure, marking that field and showing the
     * same text in tvError. For example, a valid email with the password "ab cd" passes the first
     * two checks and fails on the space rule.
     */
    private boolean areEntriesValid(TextView tvError) {
        String email = edtEmail.getText().toString();
        String password = edtPassword.getText().toString();

        if (!Validations.isValidEmail(email)) {
            edtEmail.setError(getString(R.string.message_error_valid_email_login));
            setOnScreenError(tvError, getString(R.string.message_error_valid_email_login));
            return false;
        }

        if (Validations.isEmpty(password)) {
            edtPassword.setError(getString(R.string.message_error_valid_password_login));
            setOnScreenError(tvError, getString(R.string.message_error_valid_password_login));
            return false;
        }

        if (password.contains(" ")) {
            edtPassword.setError(getString(R.string.message_password_not_spaces));
            setOnScreenError(tvError, getString(R.string.message_password_not_spaces));
            return false;
        }

        return true;
    }

    void setOnScreenError(TextView tvError, String message) {
        // Text is set before the view is made visible, so the old message never flashes.
        tvError.setText(message);
        tvError.setVisibility(View.VISIBLE);
    }

    /**
     * Builds a rounded background with a 20-pixel corner radius whose colour follows the enabled
     * state: the white-label login colour when enabled and light gray "#EFEFEF" when disabled.
     */
    private void generateRoundButtons(LoginScreenModel loginScreenModel, final View btn) {
        String colorLoginButton = loginScreenModel.getColorLoginButton();

        final GradientDrawable bgShape = new GradientDrawable();
        bgShape.setCornerRadius(20);
        // A ColorStateList uses the first spec that matches, so enabled maps to colors[0] and
        // disabled to colors[1]; the two arrays must stay in the same order.
        int[][] states = new int[][]{
                new int[]{android.R.attr.state_enabled}, // enabled
                new int[]{-android.R.attr.state_enabled}, // disabled
        };
        int[] colors = new int[]{
                Color.parseColor(colorLoginButton),
                Color.parseColor("#EFEFEF")
        };
        bgShape.setColor(new ColorStateList(states, colors));

        if (btn != null && colorLoginButton != null) {
            btn.setBackground(bgShape);
        }
    }

    private String getCurrentLanguage() {
        return languageSelectedProvider.getCurrentLanguageCode();
    }

    // Five quick taps on the logo switch the screen into secret mode
    private static class LogoClickHandler extends Handler implements Runnable {
        /**
         * Each tap restarts a one-second timer. When the user stops tapping, run removes one tap
         * per second until the count reaches zero.
         */
        private static final long DELAY_MS = 1000;
        private static final double MAX_LOGO_CLICK_COUNT = 5;

        private LoginActivity activity;
        private int logoClickCount;

        public LogoClickHandler(LoginActivity activity) {
            this.activity = activity;
        }

        /**
         * Trace: taps at 0, 0.3, 0.6, 0.9 and 1.2 seconds take the count from 1 to 5, so the fifth
         * tap resets it, cancels the timer and turns on secret mode. A pause of over a second at
         * count 3 lowers it to 2, so two more taps are needed.
         */
        public void onLogoClick() {
            logoClickCount++;
            if (logoClickCount == 1) {
                postDelayed(this, DELAY_MS);

            } else if (logoClickCount == MAX_LOGO_CLICK_COUNT) {
                logoClickCount = 0;
                removeCallbacks(this);
                activity.onActivateSecret();

            } else {
                removeCallbacks(this);
                postDelayed(this, DELAY_MS);
            }
        }

        // Counts the clicks down over time
        @Override
        public void run() {
            // The floor at zero keeps a stray callback from driving the count negative, and the
            // timer re-posts only while taps remain.
            logoClickCount = Math.max(0, logoClickCount - 1);
            if (logoClickCount > 0) {
                postDelayed(this, DELAY_MS);
            }
        }
    }

    /**
     * The sync presenter's UI and update callbacks, from here through ignore, do nothing on this
     * screen.
     */
    @Override
    public void showLoadingSyncUi() {

    }

    @Override
    public void showContentSyncUi() {

    }

    @Override
    public void showErrorSyncUi(Throwable error) {

    }

    @Override
    public void goToGooglePlay() {

    }

    @Override
    public void updateChecked(String current, boolean isUpToDate, boolean isForceUpdate) {

    }

    @Override
    public void close() {

    }

    @Override
    public void ignore() {

    }

    @Override
    public Context getContext() {
        // Returns the activity itself, which the Activity cast in onClickForgotPassword and the
        // dialog builder rely on.
        return this;
    }
}
