package com.belredex.allysian.di.component;

import com.belredex.allysian.di.scope.ActivityScope;
import com.belredex.allysian.ui.chat_v3.ChatMembersActivity;
import dagger.Subcomponent;

/**
 * Subcomponent of AppComponent for the screens it injects; DaggerAppComponent implements it.
 */
@ActivityScope
@Subcomponent
public interface ChatMembersComponent {
    void inject(ChatMembersActivity membersActivity);
}
