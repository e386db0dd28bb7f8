package com.belredex.allysian.di.component.subcomponent.onboarding;

import com.belredex.allysian.di.scope.ActivityScope;
import com.belredex.allysian.presentation.auth.PhoneTwoFactorAuthActivity;
import com.belredex.allysian.presentation.auth.signup.SignUpActivity;
import com.belredex.allysian.ui.welcome.SignUpSignInActivity;
import dagger.Subcomponent;

/**
 * Subcomponent of AppComponent for the screens it injects; DaggerAppComponent implements it.
 */
@ActivityScope
@Subcomponent
public interface OnboardingFlowComponent {
    void inject(SignUpActivity signUpActivity);
    void inject(SignUpSignInActivity signUpSignInActivity);
    void inject(PhoneTwoFactorAuthActivity phoneTwoFactorAuthActivity);
}
