package com.belredex.allysian.di.component.subcomponent.sign_up;

import com.belredex.allysian.di.scope.ActivityScope;
import com.belredex.allysian.presentation.auth.newsignup.wereareyoureferred.FindReferActivity;
import com.belredex.allysian.presentation.auth.newsignup.wereareyoureferred.ReferredActivity;
import dagger.Subcomponent;

/**
 * Subcomponent of AppComponent for the screens it injects; DaggerAppComponent implements it.
 */
@ActivityScope
@Subcomponent
public interface ReferredToMeComponent {
    void inject(ReferredActivity activity);
    void inject(FindReferActivity activity);
}
