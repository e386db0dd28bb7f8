package com.belredex.allysian.di.component.subcomponent.splash;

import com.belredex.allysian.di.scope.ActivityScope;
import com.belredex.allysian.ui.welcome.TermsOfServiceGDPRActivity;
import com.belredex.allysian.ui.welcome.WelcomeActivity;
import dagger.Subcomponent;

/**
 * Subcomponent of AppComponent for the screens it injects; DaggerAppComponent implements it.
 */
@ActivityScope
@Subcomponent
public interface WelcomeSubcomponent {
    void inject(WelcomeActivity activity);
    void inject(TermsOfServiceGDPRActivity activity);
}
