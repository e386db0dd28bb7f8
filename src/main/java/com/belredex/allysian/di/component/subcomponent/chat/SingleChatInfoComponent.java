package com.belredex.allysian.di.component.subcomponent.chat;

import com.belredex.allysian.di.scope.ActivityScope;
import com.belredex.allysian.ui.chat_v2.group_info.SingleChatInfoActivity;
import dagger.Subcomponent;

/**
 * Subcomponent of AppComponent for the screens it injects; DaggerAppComponent implements it.
 */
@ActivityScope
@Subcomponent
public interface SingleChatInfoComponent {
    void inject(SingleChatInfoActivity singleChatInfoActivity);
}
