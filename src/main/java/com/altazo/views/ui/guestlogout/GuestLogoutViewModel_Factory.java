/*
 * Builds GuestLogoutViewModel instances for dependency injection. The constructor stores two
 * Dagger providers, and each get() asks both providers for their current value, then passes them
 * to newInstance, which calls the view model constructor. The two create overloads accept either
 * javax.inject or Dagger providers. The javax form wraps each one with Providers.asDaggerProvider,
 * so the stored fields always have the Dagger type.
 */
package com.altazo.views.ui.guestlogout;

import com.altazo.app_common.di.user.interfaces.ILoggedInUserProvider;
import com.altazo.app_common.repository.user.AccountRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class GuestLogoutViewModel_Factory implements Factory<GuestLogoutViewModel> {
  private final Provider<ILoggedInUserProvider> loggedInUserProvider;

  private final Provider<AccountRepository> accountRepositoryProvider;

  public GuestLogoutViewModel_Factory(Provider<ILoggedInUserProvider> loggedInUserProvider,
      Provider<AccountRepository> accountRepositoryProvider) {
    this.loggedInUserProvider = loggedInUserProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
  }

  @Override
  public GuestLogoutViewModel get() {
    // Both providers are resolved again on every call, so each get() returns a new view model, and
    // the argument order must match the view model constructor.
    return newInstance(loggedInUserProvider.get(), accountRepositoryProvider.get());
  }

  public static GuestLogoutViewModel_Factory create(
      javax.inject.Provider<ILoggedInUserProvider> loggedInUserProvider,
      javax.inject.Provider<AccountRepository> accountRepositoryProvider) {
    return new GuestLogoutViewModel_Factory(Providers.asDaggerProvider(loggedInUserProvider), Providers.asDaggerProvider(accountRepositoryProvider));
  }

  public static GuestLogoutViewModel_Factory create(
      Provider<ILoggedInUserProvider> loggedInUserProvider,
      Provider<AccountRepository> accountRepositoryProvider) {
    return new GuestLogoutViewModel_Factory(loggedInUserProvider, accountRepositoryProvider);
  }

  public static GuestLogoutViewModel newInstance(ILoggedInUserProvider loggedInUserProvider,
      AccountRepository accountRepository) {
    return new GuestLogoutViewModel(loggedInUserProvider, accountRepository);
  }
}
