/*
 * Creates InternalBrowserViewModel objects from three providers: the Application, the logged-in
 * user provider and the AccountRepository. get draws one value from each and passes them to the
 * static newInstance, which calls the view model constructor in that argument order. The javax
 * create overload adapts its providers with Providers.asDaggerProvider; the other overload passes
 * them straight to the constructor.
 */
package com.altazo.app_common.ui;

import android.app.Application;

import com.altazo.app_common.di.user.interfaces.ILoggedInUserProvider;
import com.altazo.app_common.repository.user.AccountRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

@SuppressWarnings("unchecked")
public final class InternalBrowserViewModel_Factory implements Factory<InternalBrowserViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<ILoggedInUserProvider> loggedInUserProvider;

  private final Provider<AccountRepository> accountRepositoryProvider;

  public InternalBrowserViewModel_Factory(Provider<Application> applicationProvider,
      Provider<ILoggedInUserProvider> loggedInUserProvider,
      Provider<AccountRepository> accountRepositoryProvider) {
    this.applicationProvider = applicationProvider;
    this.loggedInUserProvider = loggedInUserProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
  }

  @Override
  public InternalBrowserViewModel get() {
    // Each call builds a new view model and queries the providers at that moment, so their scoping
    // decides whether dependencies are shared across view models.
    return newInstance(applicationProvider.get(), loggedInUserProvider.get(), accountRepositoryProvider.get());
  }

  public static InternalBrowserViewModel_Factory create(
      javax.inject.Provider<Application> applicationProvider,
      javax.inject.Provider<ILoggedInUserProvider> loggedInUserProvider,
      javax.inject.Provider<AccountRepository> accountRepositoryProvider) {
    return new InternalBrowserViewModel_Factory(Providers.asDaggerProvider(applicationProvider), Providers.asDaggerProvider(loggedInUserProvider), Providers.asDaggerProvider(accountRepositoryProvider));
  }

  public static InternalBrowserViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<ILoggedInUserProvider> loggedInUserProvider,
      Provider<AccountRepository> accountRepositoryProvider) {
    return new InternalBrowserViewModel_Factory(applicationProvider, loggedInUserProvider, accountRepositoryProvider);
  }

  /**
   * Can be called directly when all three dependencies are already at hand, bypassing the
   * providers.
   */
  public static InternalBrowserViewModel newInstance(Application application,
      ILoggedInUserProvider loggedInUserProvider, AccountRepository accountRepository) {
    return new InternalBrowserViewModel(application, loggedInUserProvider, accountRepository);
  }
}
