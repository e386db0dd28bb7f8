package com.belredex.allysian.di.component.subcomponent.groups;

import com.belredex.allysian.di.module.groups.GroupMembersModule;
import com.belredex.allysian.di.scope.ActivityScope;
import com.belredex.allysian.ui.groups.GroupMembersActivity;
import dagger.Subcomponent;

/**
 * Subcomponent of AppComponent for the screens it injects; DaggerAppComponent implements it.
 */
@ActivityScope
@Subcomponent(modules = GroupMembersModule.class)
public interface GroupMembersComponent {
    void inject(GroupMembersActivity membersActivity);
}
