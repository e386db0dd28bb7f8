package com.belredex.allysian.di.component.subcomponent.tags;

import com.belredex.allysian.di.module.tags.ParticipantTagModule;
import com.belredex.allysian.di.scope.ActivityScope;
import com.belredex.allysian.ui.chat.compose.list_participant.ListParticipantOfTagActivity;
import dagger.Subcomponent;

/**
 * Subcomponent of AppComponent for the screens it injects; DaggerAppComponent implements it.
 */
@ActivityScope
@Subcomponent(modules = ParticipantTagModule.class)
public interface ParticipantTagComponent {
    void inject(ListParticipantOfTagActivity activity);
}
