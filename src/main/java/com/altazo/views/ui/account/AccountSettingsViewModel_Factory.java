/*
 * Supplies AccountSettingsViewModel to Dagger by holding one provider per constructor argument and
 * resolving all five on each get. The create overloads only build the factory, converting
 * javax.inject providers to Dagger providers where needed. newInstance is the single place that
 * calls the view model constructor, so the argument order there must match the constructor.
 */
package com.altazo.views.ui.account;

import android.app.Application;

import com.altazo.app_common.di.user.interfaces.ILoggedInUserProvider;
import com.altazo.app_common.repository.AppCommonRepositories;
import com.altazo.app_common.repository.user.AccountRepository;
import com.altazo.app_common.repository.user.UserRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class AccountSettingsViewModel_Factory implements Factory<AccountSettingsViewModel> {
  /**
   * Each field is final and set once in the constructor. No field is read until get runs, so no
   * dependency is resolved when the factory is built.
   */
  private final Provider<Application> applicationProvider;

  private final Provider<AppCommonRepositories> appCommonRepositoriesProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<AccountRepository> accountRepositoryProvider;

  private final Provider<ILoggedInUserProvider> loggedInUserProvider;

  public AccountSettingsViewModel_Factory(Provider<Application> applicationProvider,
      Provider<AppCommonRepositories> appCommonRepositoriesProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<ILoggedInUserProvider> loggedInUserProvider) {
    this.applicationProvider = applicationProvider;
    this.appCommonRepositoriesProvider = appCommonRepositoriesProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.loggedInUserProvider = loggedInUserProvider;
  }

  @Override
  public AccountSettingsViewModel get() {
    // Java evaluates the arguments left to right: application, shared repositories, user
    // repository, account repository, then logged-in user, after which a fresh view model is
    // built. If any provider throws, the later ones are not asked and the constructor never runs.
    return newInstance(applicationProvider.get(), appCommonRepositoriesProvider.get(), userRepositoryProvider.get(), accountRepositoryProvider.get(), loggedInUserProvider.get());
  }

  public static AccountSettingsViewModel_Factory create(
      javax.inject.Provider<Application> applicationProvider,
      javax.inject.Provider<AppCommonRepositories> appCommonRepositoriesProvider,
      javax.inject.Provider<UserRepository> userRepositoryProvider,
      javax.inject.Provider<AccountRepository> accountRepositoryProvider,
      javax.inject.Provider<ILoggedInUserProvider> loggedInUserProvider) {
    // Adapts each javax.inject provider through Providers.asDaggerProvider, keeping the same
    // positional order as the constructor parameters.
    return new AccountSettingsViewModel_Factory(Providers.asDaggerProvider(applicationProvider), Providers.asDaggerProvider(appCommonRepositoriesProvider), Providers.asDaggerProvider(userRepositoryProvider), Providers.asDaggerProvider(accountRepositoryProvider), Providers.asDaggerProvider(loggedInUserProvider));
  }

  public static AccountSettingsViewModel_Factory create(
      Provider<Application> applicationProvider,
      Provider<AppCommonRepositories> appCommonRepositoriesProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<ILoggedInUserProvider> loggedInUserProvider) {
    return new AccountSettingsViewModel_Factory(applicationProvider, appCommonRepositoriesProvider, userRepositoryProvider, accountRepositoryProvider, loggedInUserProvider);
  }

  /**
   * Passes its five arguments unchanged to the constructor with no checks of its own, so callers
   * that already hold resolved dependencies can use it directly.
   */
  public static AccountSettingsViewModel newInstance(Application application,
      AppCommonRepositories appCommonRepositories, UserRepository userRepository,
      AccountRepository accountRepository, ILoggedInUserProvider loggedInUserProvider) {
    return new AccountSettingsViewModel(application, appCommonRepositories, userRepository, accountRepository, loggedInUserProvider);
  }
}
