/*
 * Supplies a UserRemoteMediator by resolving a user repository, the logged-in user provider, a
 * database helper and a list of connection API filters, then handing all four to
 * PersistenceModule's provider method. Callers build the factory through one of the create
 * overloads and call get() whenever a mediator is needed. get() resolves the dependencies at that
 * moment and routes them through the static provideUserRemoteMediator, which callers that already
 * hold the dependencies can also use directly. Nothing is cached in this class, so any reuse
 * depends on how the wrapping provider is scoped.
 */
package com.altazo.views.di.modules;

import com.altazo.app_common.di.user.interfaces.ILoggedInUserProvider;
import com.altazo.app_common.paging.user.UserRemoteMediator;
import com.altazo.app_common.persistence.DatabaseHelper;
import com.altazo.app_common.repository.user.UserRepository;
import com.altazo.sdk.enums.ConnectionApiMap;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

import java.util.List;

public final class PersistenceModule_ProvideUserRemoteMediatorFactory implements Factory<UserRemoteMediator> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<ILoggedInUserProvider> loggedInUserProvider;

  private final Provider<DatabaseHelper> dbHelperProvider;

  private final Provider<List<ConnectionApiMap>> userConnectionFilterProvider;

  public PersistenceModule_ProvideUserRemoteMediatorFactory(
      Provider<UserRepository> userRepositoryProvider,
      Provider<ILoggedInUserProvider> loggedInUserProvider,
      Provider<DatabaseHelper> dbHelperProvider,
      Provider<List<ConnectionApiMap>> userConnectionFilterProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.loggedInUserProvider = loggedInUserProvider;
    this.dbHelperProvider = dbHelperProvider;
    this.userConnectionFilterProvider = userConnectionFilterProvider;
  }

  @Override
  public UserRemoteMediator get() {
    // Each call asks every provider again, in parameter order. An unscoped binding is therefore
    // resolved once per get(), and no value is kept between calls.
    return provideUserRemoteMediator(userRepositoryProvider.get(), loggedInUserProvider.get(), dbHelperProvider.get(), userConnectionFilterProvider.get());
  }

  public static PersistenceModule_ProvideUserRemoteMediatorFactory create(
      javax.inject.Provider<UserRepository> userRepositoryProvider,
      javax.inject.Provider<ILoggedInUserProvider> loggedInUserProvider,
      javax.inject.Provider<DatabaseHelper> dbHelperProvider,
      javax.inject.Provider<List<ConnectionApiMap>> userConnectionFilterProvider) {
    // This overload wraps each javax.inject provider with Providers.asDaggerProvider, so both
    // create paths end in the same constructor with the same field types.
    return new PersistenceModule_ProvideUserRemoteMediatorFactory(Providers.asDaggerProvider(userRepositoryProvider), Providers.asDaggerProvider(loggedInUserProvider), Providers.asDaggerProvider(dbHelperProvider), Providers.asDaggerProvider(userConnectionFilterProvider));
  }

  public static PersistenceModule_ProvideUserRemoteMediatorFactory create(
      Provider<UserRepository> userRepositoryProvider,
      Provider<ILoggedInUserProvider> loggedInUserProvider,
      Provider<DatabaseHelper> dbHelperProvider,
      Provider<List<ConnectionApiMap>> userConnectionFilterProvider) {
    return new PersistenceModule_ProvideUserRemoteMediatorFactory(userRepositoryProvider, loggedInUserProvider, dbHelperProvider, userConnectionFilterProvider);
  }

  public static UserRemoteMediator provideUserRemoteMediator(UserRepository userRepository,
      ILoggedInUserProvider loggedInUserProvider, DatabaseHelper dbHelper,
      List<ConnectionApiMap> userConnectionFilter) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // get() never hands out a null mediator.
    return Preconditions.checkNotNullFromProvides(PersistenceModule.INSTANCE.provideUserRemoteMediator(userRepository, loggedInUserProvider, dbHelper, userConnectionFilter));
  }
}
