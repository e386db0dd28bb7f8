package com.belredex.allysian.di.component.subcomponent.login;

import com.belredex.allysian.di.module.login.LoginModule;
import com.belredex.allysian.di.scope.ActivityScope;
import com.belredex.allysian.presentation.auth.login.LoginActivity;
import com.belredex.allysian.presentation.auth.newsignup.whereareyou.LocationActivity;
import com.belredex.allysian.presentation.auth.newsignup.whoareyou.UserProfileActivity;
import dagger.Subcomponent;

/**
 * Subcomponent of AppComponent for the screens it injects; DaggerAppComponent implements it.
 */
@ActivityScope
@Subcomponent(modules = LoginModule.class)
public interface LoginComponent {
    void inject(LoginActivity loginActivity);
    void inject(LocationActivity locationActivity);
    void inject(UserProfileActivity userProfileActivity);
}
