package com.belredex.allysian.ui.welcome;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.belredex.allysian.R;
import com.belredex.allysian.SkylabApplication;
import com.belredex.allysian.domain.repository.WhiteLabelRepository;
import com.belredex.allysian.presentation.auth.login.LoginActivity;
import com.belredex.allysian.ui.base.BaseActivity;
import com.belredex.allysian.utils.localization.interfaces.ILanguageSelectedProvider;

import javax.inject.Inject;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The choice between signing in and signing up, in the colours of the white-label welcome
 * settings. Sign-up goes through the terms of service first, as on the welcome screen.
 */
public class SignUpSignInActivity extends BaseActivity {

    @Inject
    public ILanguageSelectedProvider languageSelectedProvider;

    @Inject
    public WhiteLabelRepository whiteLabelRepository;

    ImageView imgLogo;
    TextView tvWelcomeTitle;
    Button btnLogin;
    Button btnSignUp;
    Button btnGuest;

    private Subscription welcomeScreenSubscription;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SkylabApplication.getAppComponent().getOnboardingFlowComponent().inject(this);
        setContentView(R.layout.activity_welcome);

        imgLogo = findViewById(R.id.welcome_logo);
        tvWelcomeTitle = findViewById(R.id.tvWelcomeTitle);
        btnLogin = findViewById(R.id.btnWelcomeLogin);
        btnSignUp = findViewById(R.id.btnWelcomeSignUp);
        btnGuest = findViewById(R.id.btnWelcomeGuest);

        imgLogo.setImageResource(R.drawable.logo_resource);
        tvWelcomeTitle.setText(getString(R.string.welcome_title, getString(R.string.app_name)));
        // This screen offers only the two account choices.
        btnGuest.setVisibility(View.GONE);
        btnLogin.setOnClickListener(v -> startActivity(new Intent(this, LoginActivity.class)));
        btnSignUp.setOnClickListener(v -> {
            Intent intent = new Intent(this, TermsOfServiceGDPRActivity.class);
            intent.putExtra(TermsOfServiceGDPRActivity.EXTRAS_TARGET_VIEW, TermsOfServiceGDPRActivity.ARG_TARGET_SIGN_UP_EMAIL);
            startActivity(intent);
        });

        if (whiteLabelRepository != null) {
            welcomeScreenSubscription = whiteLabelRepository.getWelcomeScreen()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(this::applyWelcomeScreen, throwable -> {
                        // Without white-label settings the default colours stay.
                    });
        }
    }

    @Override
    protected void onDestroy() {
        if (welcomeScreenSubscription != null) {
            welcomeScreenSubscription.unsubscribe();
        }
        super.onDestroy();
    }

    private void applyWelcomeScreen(WelcomeScreenModel model) {
        if (model == null) return;
        try {
            if (!TextUtils.isEmpty(model.getBackgroundButtom())) {
                ColorStateList tint = ColorStateList.valueOf(Color.parseColor(model.getBackgroundButtom()));
                btnLogin.setBackgroundTintList(tint);
                btnSignUp.setBackgroundTintList(tint);
            }
            if (!TextUtils.isEmpty(model.getColorMessage())) {
                tvWelcomeTitle.setTextColor(Color.parseColor(model.getColorMessage()));
            }
        } catch (IllegalArgumentException ignored) {
            // A malformed colour keeps the default.
        }
    }
}
