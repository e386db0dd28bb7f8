package com.belredex.allysian.di.module.contacts;

import com.belredex.allysian.domain.repository.ContactsRepository;
import com.belredex.allysian.domain.repository.WhiteLabelRepository;
import com.belredex.allysian.ui.contacts.AllContactsPresenter;

import dagger.Module;
import dagger.Provides;

/**
 * The all-contacts screen's presenter.
 */
@Module
public class AllContactsModule {

    @Provides
    public AllContactsPresenter provideAllContactsPresenter(WhiteLabelRepository whiteLabelRepository, ContactsRepository contactsRepository) {
        return new AllContactsPresenter(whiteLabelRepository, contactsRepository);
    }
}
