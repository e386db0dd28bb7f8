package com.belredex.allysian.ui.verification_email;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import com.belredex.allysian.R;
import com.belredex.allysian.SkylabApplication;
import com.belredex.allysian.data.database.user.UserDBEntity;
import com.belredex.allysian.ui.base.BaseActivity;
import com.belredex.allysian.ui.user.UserLogOut;
import com.belredex.allysian.ui.verification_email.presenter.IVerificationEmailPresenter;
import com.belredex.allysian.ui.welcome.SplashActivity;
import com.belredex.allysian.utils.Navigator;
import com.altazo.common.api.AltazoApiHelper;
import com.altazo.sdk.api.AltazoApiCall;

import javax.inject.Inject;

/**
 * Shown by the splash screen (and after logging in) while the account's e-mail address is not
 * verified. The user either goes back through the splash screen, once the server's profile has
 * been read again (a validated one is stored, as the splash's own check does), or logs out.
 */
public class VerificationEmailActivity extends BaseActivity implements IVerificationEmailPresenter.View {

    public static final String EXTRA_EMAIL = "extra_email";

    @Inject
    public IVerificationEmailPresenter presenter;

    @Inject
    public UserLogOut userLogOut;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SkylabApplication.getAppComponent().getVerificationEmailComponent().inject(this);
        setContentView(R.layout.activity_verification_email);

        TextView tvEmail = findViewById(R.id.tvVerificationEmailAddress);
        Button btnContinue = findViewById(R.id.btnVerificationEmailContinue);
        Button btnLogOut = findViewById(R.id.btnVerificationEmailLogOut);

        String email = getIntent().getStringExtra(EXTRA_EMAIL);
        tvEmail.setText(email != null ? email : "");

        presenter.bindView(this);
        btnContinue.setOnClickListener(v -> AltazoApiHelper.noContext().accountId(UserDBEntity.loggedInId()).accountApi()
                .performGetProfile((status, response, exception, extras) -> {
                    if (status == AltazoApiCall.Status.Valid && Boolean.TRUE.equals(response.isValidated())) {
                        UserDBEntity.processLoggedInUser(this, response, null, null, null, false, null);
                    }
                    Intent intent = new Intent(this, SplashActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                    finish();
                }));
        btnLogOut.setOnClickListener(v -> presenter.logOut());
    }

    @Override
    protected void onDestroy() {
        presenter.unbindView();
        super.onDestroy();
    }

    @Override
    public void showLoggedOut() {
        Navigator.openWelcome(this);
        finish();
    }
}
