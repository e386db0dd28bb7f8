/*
 * Collects the current, new and confirmation passwords, checks them on the device, and hands valid
 * input to the presenter, which calls the account API and reports back through the
 * ChangePasswordView methods below. The presenter is created and bound in onCreate, so every click
 * handler and the editor listener depend on onCreate having run first. The "ENVIRONMENT"
 * preferences file is shared state: this screen reads email_login and password_login from it, and
 * the presenter writes a new password_login after a successful change. The forgot-password link
 * opens a recovery dialog whose entered email goes to the presenter's reset request.
 */
package com.belredex.allysian.ui.setting.setting_password;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;

import butterknife.BindView;
import butterknife.OnClick;

import com.belredex.allysian.Constants;
import com.belredex.allysian.R;
import com.belredex.allysian.ui.base.BaseActivity;
import com.belredex.allysian.ui.dialog.DialogFactory;
import com.belredex.allysian.utils.Navigator;
import com.belredex.allysian.utils.listener.ListenerForgotPassword;
import com.altazo.common.compose.ktx.StringSha256Kt;

import ul.helpers.Validations;

public class ChangePasswordActivity extends BaseActivity implements ChangePasswordView{

    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.edt_change_password_current_password)
    AppCompatEditText edtCurrentPassword;
    @BindView(R.id.edt_change_password_new_password)
    AppCompatEditText edtNewPassword;
    @BindView(R.id.edt_change_password_confirm_new_password)
    AppCompatEditText edtConfirmNewPassword;
    @BindView(R.id.txtDone)
    TextView txtDone;
    @BindView(R.id.ivBack)
    AppCompatImageButton ivBack;

    private ChangePasswordPresenter presenter;

    /**
     * Reloaded from preferences at the start of every changePassword call and read only by
     * isValid, so it must be assigned before isValid runs.
     */
    private String password_login;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_password);

        presenter = new ChangePasswordPresenter();
        presenter.bindView(this);

        setupEventKeyBoard();
        setColorFilterWhiteLabel(ivBack);
        setColorFilterWhiteLabel(new TextView[]{txtDone});
    }

    /**
     * Lets the keyboard's Done action or a hardware Enter on the confirmation field submit the
     * form, the same as tapping Done.
     */
    private void setupEventKeyBoard() {
        edtConfirmNewPassword.setOnEditorActionListener((textView, i, event) -> {
            boolean handler = false;
            // A hardware Enter sends a key-down and a key-up event. Only the down event passes
            // this test, so one press triggers one submission. The null check covers IME actions,
            // which arrive without a KeyEvent.
            boolean keyCodeEnter = ((event != null) && (event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) && (event.getAction() == KeyEvent.ACTION_DOWN);
            if(i == EditorInfo.IME_ACTION_DONE || keyCodeEnter) {
                handler = true;
                changePassword();
            }
            // Returning true consumes the action, so the keyboard does not run its own default
            // handling afterwards.
            return handler;
        });
    }

    /**
     * Shared by the Done tap and the keyboard action. Only the plain-text old and new passwords
     * reach the presenter; the confirmation is used only during validation.
     */
    @OnClick(R.id.txtDone)
    void changePassword() {
        String oldPass = edtCurrentPassword.getText().toString();
        String newPass = edtNewPassword.getText().toString();
        String confirmPass = edtConfirmNewPassword.getText().toString();

        // The same file and mode that the presenter writes to, so a change made earlier in this
        // session is seen here.
        SharedPreferences prefs = getSharedPreferences("ENVIRONMENT", Context.MODE_PRIVATE);
        // the SHA-256 of the password that the last change set; one kept before that is the password itself
        password_login = prefs.getString("password_login", null);

        // When validation fails, isValid has already shown the error dialog and no request is
        // sent.
        if(isValid(oldPass, newPass, confirmPass))
            presenter.changePassword(oldPass, newPass);
    }

    @OnClick(R.id.ivBack)
    public void cancel() {
        onBackPressed();
    }

    /**
     * The stored email may be null and is passed to the dialog as it is. The recovery request uses
     * whatever email the user submits in the dialog, not the stored one, and cancelling does
     * nothing.
     */
    @OnClick(R.id.tvForgotPassword)
    public void onForgotPassword() {
        SharedPreferences prefs = getSharedPreferences("ENVIRONMENT", Context.MODE_PRIVATE);
        String emailLogin = prefs.getString("email_login", null);
        DialogFactory.createRecoverPassworDialog(this, emailLogin, new ListenerForgotPassword() {
            @Override
            public void onRecoverPasswordButtonListener(DialogInterface dialogInterface, String email) {
                presenter.recoverPassword(email);
            }

            @Override
            public void onCancelButtonListener(DialogInterface dialogInterface) {
            }
        }).show();
    }

    /**
     * Called by the presenter when the reset request returns a Valid status.
     */
    @Override
    public void showSuccessfulPasswordReset() {
        DialogFactory.createResetPasswordSuccess(this, null).show();

    }

    @Override
    public void showErrorPasswordReset(Throwable error) {
        DialogFactory.createResetPasswordFail(this, null).show();
    }

    /**
     * Checks the rules in a fixed order and shows a dialog only for the first one that fails; it
     * returns true only when all of them pass. For example, if both the current and new fields are
     * empty, only the current-password message appears. A length is accepted when it lies within
     * MIN_PASSWORD_LENGTH to MAX_PASSWORD_LENGTH inclusive.
     */
    private boolean isValid(String oldPass, String newPass, String confirmPass) {
        if(TextUtils.isEmpty(oldPass)) {
            DialogFactory.showSimpleDialog(this, getString(R.string.title_popup_error), getString(R.string.message_error_valid_current_password_login));
        } else if(oldPass.length() < Constants.MIN_PASSWORD_LENGTH || oldPass.length() > Constants.MAX_PASSWORD_LENGTH) {
            DialogFactory.showSimpleDialog(this, getString(R.string.title_popup_error), getString(R.string.message_limit_password));
        } else if (TextUtils.isEmpty(newPass)) {
            DialogFactory.showSimpleDialog(this, getString(R.string.title_popup_error), getString(R.string.message_error_valid_new_password_login));
        } else if(newPass.length() < Constants.MIN_PASSWORD_LENGTH || newPass.length() > Constants.MAX_PASSWORD_LENGTH) {
            DialogFactory.showSimpleDialog(this, getString(R.string.title_popup_error), getString(R.string.message_limit_password));
        } else if (TextUtils.isEmpty(confirmPass)) {
            DialogFactory.showSimpleDialog(this, getString(R.string.title_popup_error), getString(R.string.message_error_valid_confirm_new_password_login));
        } else if(confirmPass.length() < Constants.MIN_PASSWORD_LENGTH || confirmPass.length() > Constants.MAX_PASSWORD_LENGTH) {
            DialogFactory.showSimpleDialog(this, getString(R.string.title_popup_error), getString(R.string.message_limit_password));
        } else if((oldPass.contains(" ") || newPass.contains(" ")) || confirmPass.contains(" ")) {
            DialogFactory.showSimpleDialog(this, getString(R.string.title_popup_error), getString(R.string.message_password_not_spaces));
        } else if(password_login != null && !password_login.equals(StringSha256Kt.sha256(oldPass)) && !password_login.equals(oldPass)) {
            DialogFactory.showSimpleDialog(this, getString(R.string.title_popup_error), getString(R.string.message_enter_password_not_match_current_password));
        } else if(!Validations.compare(newPass, confirmPass)) {
            DialogFactory.showSimpleDialog(this, getString(R.string.title_popup_error), getString(R.string.message_new_password_not_match));
        } else return true;

        return false;
    }

    /**
     * The presenter stores the new hash before calling this, so the password_login read in the
     * dialog callback is the SHA-256 of the new password. That value goes to the navigator
     * together with the stored email.
     */
    @Override
    public void showSuccessfulUI() {
        DialogFactory.createChangePasswordSuccess(this, () -> {
            SharedPreferences prefs = getSharedPreferences("ENVIRONMENT", Context.MODE_PRIVATE);
            String emailLogin = prefs.getString("email_login", null);
            String passwordLogin = prefs.getString("password_login", null);
            Navigator.openBackForMenuSetting(this, emailLogin, passwordLogin);
        }).show();
    }

    @Override
    public void showLoadingUI() {
        // The bound views are nulled by unbind, so a presenter callback that arrives afterwards
        // does nothing.
        if (progressBar != null) progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoadingUI() {
        if (progressBar != null) progressBar.setVisibility(View.GONE);
    }

    /**
     * Shows the toast only while the views are still bound. The error itself is not shown to the
     * user.
     */
    @Override
    public void showErrorLoadingUI(Throwable error) {
        if (progressBar != null) {
            Toast.makeText(this, R.string.toast_change_password_unsuccessful, Toast.LENGTH_SHORT).show();
            progressBar.setVisibility(View.GONE);
        }
    }
}
