package com.belredex.allysian.di.component.subcomponent.contacts;

import com.belredex.allysian.di.module.contacts.AllContactsModule;
import com.belredex.allysian.di.scope.ActivityScope;
import com.belredex.allysian.ui.contacts.ContactsActivity;
import com.belredex.allysian.ui.user.profile.friends.FriendsActivity;
import dagger.Subcomponent;

/**
 * Subcomponent of AppComponent for the screens it injects; DaggerAppComponent implements it.
 */
@ActivityScope
@Subcomponent(modules = AllContactsModule.class)
public interface AllContactsComponent {
    void inject(ContactsActivity contactsActivity);
    void inject(FriendsActivity friendsActivity);
}
