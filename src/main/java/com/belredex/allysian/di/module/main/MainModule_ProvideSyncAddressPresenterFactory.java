/*
 * Adapts MainModule.provideSyncAddressPresenter to Dagger's Factory interface. The single
 * ContactsRepository provider is resolved on each get() and handed to the module, which creates a
 * new SyncAddressBookPresenter per call.
 */
package com.belredex.allysian.di.module.main;

import com.belredex.allysian.domain.repository.ContactsRepository;
import com.belredex.allysian.presentation.auth.SyncAddressBookPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainModule_ProvideSyncAddressPresenterFactory implements Factory<SyncAddressBookPresenter> {
  private final MainModule module;

  private final Provider<ContactsRepository> repositoryProvider;

  public MainModule_ProvideSyncAddressPresenterFactory(MainModule module,
      Provider<ContactsRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SyncAddressBookPresenter get() {
    // No instance is kept, so two calls produce two presenters, although both may share one
    // repository if its provider is scoped.
    return provideSyncAddressPresenter(module, repositoryProvider.get());
  }

  public static MainModule_ProvideSyncAddressPresenterFactory create(MainModule module,
      Provider<ContactsRepository> repositoryProvider) {
    return new MainModule_ProvideSyncAddressPresenterFactory(module, repositoryProvider);
  }

  public static SyncAddressBookPresenter provideSyncAddressPresenter(MainModule instance,
      ContactsRepository repository) {
    // Throws NullPointerException through checkNotNullFromProvides if the module ever returns
    // null.
    return Preconditions.checkNotNullFromProvides(instance.provideSyncAddressPresenter(repository));
  }
}
