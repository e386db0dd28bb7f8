package com.belredex.allysian.ui.welcome;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.belredex.allysian.R;
import com.belredex.allysian.SkylabApplication;
import com.belredex.allysian.presentation.auth.login.LoginActivity;
import com.belredex.allysian.ui.base.BaseActivity;
import com.belredex.allysian.ui.user.UserLogOut;
import com.belredex.allysian.utils.localization.interfaces.ILanguageSelectedProvider;

import javax.inject.Inject;

/**
 * First screen of a user with no session: log in, sign up (through the terms screen), or go on as
 * a guest. SplashActivity and the terms screen route here through Navigator.openWelcome.
 */
public class WelcomeActivity extends BaseActivity {

    @Inject
    public UserLogOut userLogOut;

    @Inject
    public ILanguageSelectedProvider languageSelectedProvider;

    ImageView imgLogo;
    TextView tvWelcomeTitle;
    Button btnLogin;
    Button btnSignUp;
    Button btnGuest;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SkylabApplication.getAppComponent().getWelcomeSubcomponent().inject(this);
        setContentView(R.layout.activity_welcome);

        imgLogo = findViewById(R.id.welcome_logo);
        tvWelcomeTitle = findViewById(R.id.tvWelcomeTitle);
        btnLogin = findViewById(R.id.btnWelcomeLogin);
        btnSignUp = findViewById(R.id.btnWelcomeSignUp);
        btnGuest = findViewById(R.id.btnWelcomeGuest);

        imgLogo.setImageResource(R.drawable.logo_resource);
        tvWelcomeTitle.setText(getString(R.string.welcome_title, getString(R.string.app_name)));
        btnLogin.setOnClickListener(this::onLoginClicked);
        btnSignUp.setOnClickListener(this::onSignUpClicked);
        btnGuest.setOnClickListener(this::onGuestClicked);
    }

    void onLoginClicked(View view) {
        startActivity(new Intent(this, LoginActivity.class));
    }

    /** Sign-up goes through the terms of service; the terms screen then opens the e-mail sign-up. */
    void onSignUpClicked(View view) {
        Intent intent = new Intent(this, TermsOfServiceGDPRActivity.class);
        intent.putExtra(TermsOfServiceGDPRActivity.EXTRAS_TARGET_VIEW, TermsOfServiceGDPRActivity.ARG_TARGET_SIGN_UP_EMAIL);
        startActivity(intent);
    }

    /** A guest also accepts the terms first; the terms screen then restarts the splash to make the guest account. */
    void onGuestClicked(View view) {
        Intent intent = new Intent(this, TermsOfServiceGDPRActivity.class);
        intent.putExtra(TermsOfServiceGDPRActivity.EXTRAS_TARGET_VIEW, TermsOfServiceGDPRActivity.ARG_TARGET_GUEST_USER);
        startActivity(intent);
    }
}
