package com.belredex.allysian.di.component.subcomponent.groups;

import com.belredex.allysian.di.module.groups.PageMembersModule;
import com.belredex.allysian.di.scope.ActivityScope;
import com.belredex.allysian.ui.groups.PageMembersActivity;
import com.belredex.allysian.ui.nearby.NearbyPagesAdapterModel;
import dagger.Subcomponent;

/**
 * Subcomponent of AppComponent for the screens it injects; DaggerAppComponent implements it.
 */
@ActivityScope
@Subcomponent(modules = PageMembersModule.class)
public interface PageMembersComponent {
    void inject(PageMembersActivity membersActivity);
    void inject(NearbyPagesAdapterModel nearbyPagesAdapterModel);
}
