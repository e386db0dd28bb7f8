package com.belredex.allysian.di.module.participant;

import com.belredex.allysian.Dependencies;
import com.belredex.allysian.data.repository.ChatRoomsDataRepository;
import com.belredex.allysian.ui.chat.details.group.ParticipantListPresenter;

import dagger.Module;
import dagger.Provides;

/**
 * The chat participants screen's presenter.
 */
@Module
public class ParticipantListModule {

    @Provides
    public ParticipantListPresenter provideParticipantListPresenter() {
        return new ParticipantListPresenter(new ChatRoomsDataRepository(Dependencies.getServerAPI()));
    }
}
