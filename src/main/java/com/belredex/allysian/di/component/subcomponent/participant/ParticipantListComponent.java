package com.belredex.allysian.di.component.subcomponent.participant;

import com.belredex.allysian.di.module.participant.ParticipantListModule;
import com.belredex.allysian.di.scope.ActivityScope;
import com.belredex.allysian.ui.chat.details.group.ParticipantListAvtivity;
import dagger.Subcomponent;

/**
 * Subcomponent of AppComponent for the screens it injects; DaggerAppComponent implements it.
 */
@ActivityScope
@Subcomponent(modules = ParticipantListModule.class)
public interface ParticipantListComponent {
    void inject(ParticipantListAvtivity participantListAvtivity);
}
