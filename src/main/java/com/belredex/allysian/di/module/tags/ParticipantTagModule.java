package com.belredex.allysian.di.module.tags;

import com.belredex.allysian.Dependencies;
import com.belredex.allysian.data.repository.TagsDataRepository;
import com.belredex.allysian.ui.chat.compose.list_participant.ListParticipantOfTagPresenter;

import dagger.Module;
import dagger.Provides;

/**
 * The presenter of the list of users holding one tag.
 */
@Module
public class ParticipantTagModule {

    @Provides
    public ListParticipantOfTagPresenter provideParticipantOfTagPresenter() {
        return new ListParticipantOfTagPresenter(new TagsDataRepository(Dependencies.getServerAPI()));
    }
}
