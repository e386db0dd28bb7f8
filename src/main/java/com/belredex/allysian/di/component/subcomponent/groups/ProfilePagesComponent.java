package com.belredex.allysian.di.component.subcomponent.groups;

import com.belredex.allysian.di.module.groups.ProfilePagesModule;
import com.belredex.allysian.di.scope.ActivityScope;
import com.belredex.allysian.ui.groups.CreatePagePresenter;
import com.belredex.allysian.ui.groups.profile.ProfilePagesActivity;
import dagger.Subcomponent;

/**
 * Subcomponent of AppComponent for the screens it injects; DaggerAppComponent implements it.
 */
@ActivityScope
@Subcomponent(modules = ProfilePagesModule.class)
public interface ProfilePagesComponent {
    void inject(ProfilePagesActivity profilePagesActivity);
    void inject(CreatePagePresenter createPagePresenter);
}
