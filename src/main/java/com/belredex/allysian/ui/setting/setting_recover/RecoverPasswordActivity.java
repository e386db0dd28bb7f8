/*
 * Shows a confirmation screen for resetting the password of the email stored at login, and passes
 * the user's choice to RecoverPasswordPresenter. The presenter reports back through
 * showSuccessfulPasswordReset or showErrorPasswordReset, and each result shows a toast and closes
 * the screen.
 */
package com.belredex.allysian.ui.setting.setting_recover;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.belredex.allysian.R;
import com.belredex.allysian.ui.base.BaseActivity;

public class RecoverPasswordActivity extends BaseActivity implements RecoverPasswordView {

    @BindView(R.id.tv_change_email_show_alert_recover_content)
    TextView tvContent;

    private RecoverPasswordPresenter presenter;
    private String email;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_email_alert_recover);
        // The presenter must be bound before any click can reach onClickOK, because
        // recoverPassword returns at once when it has no view.
        presenter = new RecoverPasswordPresenter();
        presenter.bindView(this);
        SharedPreferences mPrefs = getSharedPreferences("ENVIRONMENT", MODE_PRIVATE);
        // The default is null when no login email was saved, and that same value is both shown in
        // the text and later sent by onClickOK.
        email = mPrefs.getString("email_login", null);
        tvContent.setText(getResources().getString(R.string.change_email_show_alert_recover_content_01) +
                " " + email + " " + getResources().getString(R.string.change_email_show_alert_recover_content_02));
    }

    @OnClick({R.id.change_email_recover_cancel_tv})
    public void onClickCancel(){
        onBackPressed();
    }

    @OnClick({R.id.change_email_recover_ok_tv})
    public void onClickOK(){
        presenter.recoverPassword(email);
    }


    @Override
    public void showSuccessfulPasswordReset() {
        Toast.makeText(this, R.string.toast_email_sent_successful, Toast.LENGTH_SHORT).show();
        // Both outcomes leave the screen, so a failed request is not retried from here.
        onBackPressed();
    }

    @Override
    public void showErrorPasswordReset(Throwable throwable) {
        Toast.makeText(this, R.string.toast_email_sent_unsuccessful, Toast.LENGTH_SHORT).show();
        onBackPressed();
    }
}
