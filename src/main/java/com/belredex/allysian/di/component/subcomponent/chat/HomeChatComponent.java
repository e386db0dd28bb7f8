package com.belredex.allysian.di.component.subcomponent.chat;

import com.belredex.allysian.di.scope.ActivityScope;
import com.belredex.allysian.ui.chat_v2.CreateChatActivity;
import com.belredex.allysian.ui.chat_v2.MainChatActivity;
import dagger.Subcomponent;

/**
 * Subcomponent of AppComponent for the screens it injects; DaggerAppComponent implements it.
 */
@ActivityScope
@Subcomponent
public interface HomeChatComponent {
    void inject(MainChatActivity mainChatActivity);
    void inject(CreateChatActivity createChatActivity);
}
