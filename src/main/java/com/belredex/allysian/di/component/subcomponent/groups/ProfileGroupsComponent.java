package com.belredex.allysian.di.component.subcomponent.groups;

import com.belredex.allysian.di.module.groups.ProfileGroupsModule;
import com.belredex.allysian.di.scope.ActivityScope;
import com.belredex.allysian.ui.base.BasePostActivity;
import com.belredex.allysian.ui.groups.profile.ProfileGroupsActivity;
import dagger.Subcomponent;

/**
 * Subcomponent of AppComponent for the screens it injects; DaggerAppComponent implements it.
 */
@ActivityScope
@Subcomponent(modules = ProfileGroupsModule.class)
public interface ProfileGroupsComponent {
    void inject(ProfileGroupsActivity profileGroupsActivity);
    void inject(BasePostActivity basePostActivity);
}
