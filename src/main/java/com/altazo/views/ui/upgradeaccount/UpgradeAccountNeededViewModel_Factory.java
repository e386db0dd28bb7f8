/*
 * Creates UpgradeAccountNeededViewModel instances for Dagger from two injected dependencies: a
 * logged-in-user provider and an account repository. The constructor stores the providers, and
 * get() resolves both on every call before passing them to newInstance. As a result, each get()
 * call builds a new view model. The two create overloads accept either javax.inject or Dagger
 * providers. The javax form is wrapped with Providers.asDaggerProvider, so the factory only ever
 * stores Dagger providers.
 */
package com.altazo.views.ui.upgradeaccount;

import com.altazo.app_common.di.user.interfaces.ILoggedInUserProvider;
import com.altazo.app_common.repository.user.AccountRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class UpgradeAccountNeededViewModel_Factory implements Factory<UpgradeAccountNeededViewModel> {
  private final Provider<ILoggedInUserProvider> loggedInUserProvider;

  private final Provider<AccountRepository> accountRepositoryProvider;

  public UpgradeAccountNeededViewModel_Factory(
      Provider<ILoggedInUserProvider> loggedInUserProvider,
      Provider<AccountRepository> accountRepositoryProvider) {
    this.loggedInUserProvider = loggedInUserProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
  }

  @Override
  public UpgradeAccountNeededViewModel get() {
    // Both providers are resolved here on each call, so whether the same user provider or
    // repository is reused depends on how those providers are scoped.
    return newInstance(loggedInUserProvider.get(), accountRepositoryProvider.get());
  }

  public static UpgradeAccountNeededViewModel_Factory create(
      javax.inject.Provider<ILoggedInUserProvider> loggedInUserProvider,
      javax.inject.Provider<AccountRepository> accountRepositoryProvider) {
    // Wrapping both javax.inject providers lets this overload reuse the same constructor as the
    // Dagger-typed overload.
    return new UpgradeAccountNeededViewModel_Factory(Providers.asDaggerProvider(loggedInUserProvider), Providers.asDaggerProvider(accountRepositoryProvider));
  }

  public static UpgradeAccountNeededViewModel_Factory create(
      Provider<ILoggedInUserProvider> loggedInUserProvider,
      Provider<AccountRepository> accountRepositoryProvider) {
    return new UpgradeAccountNeededViewModel_Factory(loggedInUserProvider, accountRepositoryProvider);
  }

  /**
   * Builds the view model directly from already resolved dependencies, without going through
   * providers.
   */
  public static UpgradeAccountNeededViewModel newInstance(ILoggedInUserProvider loggedInUserProvider,
      AccountRepository accountRepository) {
    return new UpgradeAccountNeededViewModel(loggedInUserProvider, accountRepository);
  }
}
