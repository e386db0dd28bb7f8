package com.belredex.allysian.di.module.repository;

import com.belredex.allysian.data.api.ServerAPI;
import com.belredex.allysian.domain.repository.ContactsRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ContactsRepositoryFactory implements Factory<ContactsRepository> {
  private final RepositoryModule module;

  private final Provider<ServerAPI> serverAPIProvider;

  public RepositoryModule_ContactsRepositoryFactory(RepositoryModule module, Provider<ServerAPI> serverAPIProvider) {
    this.module = module;
    this.serverAPIProvider = serverAPIProvider;
  }

  @Override
  public ContactsRepository get() {
    return contactsRepository(module, serverAPIProvider.get());
  }

  public static RepositoryModule_ContactsRepositoryFactory create(RepositoryModule module, Provider<ServerAPI> serverAPIProvider) {
    return new RepositoryModule_ContactsRepositoryFactory(module, serverAPIProvider);
  }

  public static ContactsRepository contactsRepository(RepositoryModule instance, ServerAPI serverAPI) {
    return Preconditions.checkNotNullFromProvides(instance.contactsRepository(serverAPI));
  }
}
