/*
 * Creates an AllContactsPresenter for Dagger from a WhiteLabelRepository and a ContactsRepository,
 * delegating construction to AllContactsModule.provideAllContactsPresenter. The constructor and
 * create only store the module and the two providers. get() resolves both repositories,
 * white-label first, and passes them to the static helper, which rejects a null presenter.
 */
package com.belredex.allysian.di.module.contacts;

import com.belredex.allysian.domain.repository.ContactsRepository;
import com.belredex.allysian.domain.repository.WhiteLabelRepository;
import com.belredex.allysian.ui.contacts.AllContactsPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AllContactsModule_ProvideAllContactsPresenterFactory implements Factory<AllContactsPresenter> {
  /**
   * Module whose method actually builds the presenter; it must be non-null, since get() calls
   * through it.
   */
  private final AllContactsModule module;

  private final Provider<WhiteLabelRepository> whiteLabelRepositoryProvider;

  private final Provider<ContactsRepository> contactsRepositoryProvider;

  public AllContactsModule_ProvideAllContactsPresenterFactory(AllContactsModule module,
      Provider<WhiteLabelRepository> whiteLabelRepositoryProvider,
      Provider<ContactsRepository> contactsRepositoryProvider) {
    this.module = module;
    this.whiteLabelRepositoryProvider = whiteLabelRepositoryProvider;
    this.contactsRepositoryProvider = contactsRepositoryProvider;
  }

  @Override
  public AllContactsPresenter get() {
    // Each call resolves both repositories and asks the module for a presenter again, with no
    // caching in this class.
    return provideAllContactsPresenter(module, whiteLabelRepositoryProvider.get(), contactsRepositoryProvider.get());
  }

  public static AllContactsModule_ProvideAllContactsPresenterFactory create(AllContactsModule module,
      Provider<WhiteLabelRepository> whiteLabelRepositoryProvider,
      Provider<ContactsRepository> contactsRepositoryProvider) {
    return new AllContactsModule_ProvideAllContactsPresenterFactory(module, whiteLabelRepositoryProvider, contactsRepositoryProvider);
  }

  /**
   * Can be called directly when both repositories are already at hand; the parameter order,
   * white-label then contacts, matches the module method.
   */
  public static AllContactsPresenter provideAllContactsPresenter(AllContactsModule instance,
      WhiteLabelRepository whiteLabelRepository, ContactsRepository contactsRepository) {
    return Preconditions.checkNotNullFromProvides(instance.provideAllContactsPresenter(whiteLabelRepository, contactsRepository));
  }
}
