package com.belredex.allysian.di.component.subcomponent.splash;

import com.belredex.allysian.di.module.share.BranchShareModule;
import com.belredex.allysian.di.scope.ActivityScope;
import com.belredex.allysian.ui.welcome.SplashActivity;
import dagger.Subcomponent;

/**
 * Subcomponent of AppComponent for the screens it injects; DaggerAppComponent implements it.
 */
@ActivityScope
@Subcomponent(modules = BranchShareModule.class)
public interface SplashComponent {
    void inject(SplashActivity splashActivity);
}
