package com.belredex.allysian.presentation.auth.signup;

import com.belredex.allysian.R;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.belredex.allysian.SkylabApplication;
import com.belredex.allysian.presentation.auth.PhoneTwoFactorAuthActivity;
import com.belredex.allysian.ui.base.BaseActivity;
import com.belredex.allysian.utils.Navigator;
import com.belredex.allysian.utils.localization.interfaces.ILanguageSelectedProvider;

import javax.inject.Inject;

/**
 * Entry of the sign-up flow (from the log-in screen or after the terms of service). Sign-up in
 * this app is done with a phone number and a confirmation code, so this screen hands over to
 * PhoneTwoFactorAuthActivity in its sign-up mode (which shows the white-label sign-up look) and
 * closes. "Third party" marks a registration asked for by a third-party log-in; it is passed on.
 */
public class SignUpActivity extends BaseActivity {

    public static final String EXTRA_THIRD_PARTY = "SignUpActivity.THIRD_PARTY";

    @Inject
    protected ILanguageSelectedProvider languageSelectedProvider;

    public static void start(Context context, boolean thirdParty) {
        Intent intent = new Intent(context, SignUpActivity.class);
        intent.putExtra(EXTRA_THIRD_PARTY, thirdParty);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_up);
        SkylabApplication.getAppComponent().getOnboardingFlowComponent().inject(this);
        Navigator.navigateToPhoneTwoFactorAuthActivity(this, PhoneTwoFactorAuthActivity.TYPE_SIGN_UP);
        finish();
    }
}
