package com.belredex.allysian.di.component.subcomponent.participant;

import com.belredex.allysian.di.module.participant.EditParticipantsModule;
import com.belredex.allysian.di.scope.ActivityScope;
import com.belredex.allysian.ui.chat.details.group.EditParticipantActivity;
import dagger.Subcomponent;

/**
 * Subcomponent of AppComponent for the screens it injects; DaggerAppComponent implements it.
 */
@ActivityScope
@Subcomponent(modules = EditParticipantsModule.class)
public interface EditParticipantsComponent {
    void inject(EditParticipantActivity activity);
}
