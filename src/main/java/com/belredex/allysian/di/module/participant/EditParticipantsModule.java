package com.belredex.allysian.di.module.participant;

import com.belredex.allysian.Dependencies;
import com.belredex.allysian.data.repository.ChatRoomsDataRepository;
import com.belredex.allysian.ui.chat.details.group.EditParticipantPresenter;

import dagger.Module;
import dagger.Provides;

/**
 * The presenter of the screen that adds and removes chat participants.
 */
@Module
public class EditParticipantsModule {

    @Provides
    public EditParticipantPresenter provideParticipantListPresenter() {
        return new EditParticipantPresenter(new ChatRoomsDataRepository(Dependencies.getServerAPI()));
    }
}
