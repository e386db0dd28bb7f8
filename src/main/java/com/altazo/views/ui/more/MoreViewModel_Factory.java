/*
 * Creates MoreViewModel instances for injection from five providers: the logged-in user provider,
 * the application and account repositories, a MoreGridItemProvider and the Application. The create
 * overloads only choose whether the providers need adapting first. get() resolves every provider
 * and hands the values to newInstance, which calls the constructor, so each get() call produces a
 * new view model.
 */
package com.altazo.views.ui.more;

import android.app.Application;

import com.altazo.app_common.di.user.interfaces.ILoggedInUserProvider;
import com.altazo.app_common.repository.application.ApplicationRepository;
import com.altazo.app_common.repository.user.AccountRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class MoreViewModel_Factory implements Factory<MoreViewModel> {
  /**
   * The providers are held unresolved, so building this factory fetches nothing; the dependencies
   * are obtained only in get().
   */
  private final Provider<ILoggedInUserProvider> loggedInUserProvider;

  private final Provider<ApplicationRepository> applicationRepositoryProvider;

  private final Provider<AccountRepository> accountRepositoryProvider;

  private final Provider<MoreGridItemProvider> gridItemProvider;

  private final Provider<Application> applicationProvider;

  public MoreViewModel_Factory(Provider<ILoggedInUserProvider> loggedInUserProvider,
      Provider<ApplicationRepository> applicationRepositoryProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<MoreGridItemProvider> gridItemProvider, Provider<Application> applicationProvider) {
    this.loggedInUserProvider = loggedInUserProvider;
    this.applicationRepositoryProvider = applicationRepositoryProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.gridItemProvider = gridItemProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public MoreViewModel get() {
    // Resolves the providers in the order the constructor expects, from the logged-in user
    // provider through to the Application, and builds a new MoreViewModel every time.
    return newInstance(loggedInUserProvider.get(), applicationRepositoryProvider.get(), accountRepositoryProvider.get(), gridItemProvider.get(), applicationProvider.get());
  }

  /**
   * Adapts javax.inject providers with Providers.asDaggerProvider, because the fields and the
   * constructor accept only dagger.internal.Provider.
   */
  public static MoreViewModel_Factory create(
      javax.inject.Provider<ILoggedInUserProvider> loggedInUserProvider,
      javax.inject.Provider<ApplicationRepository> applicationRepositoryProvider,
      javax.inject.Provider<AccountRepository> accountRepositoryProvider,
      javax.inject.Provider<MoreGridItemProvider> gridItemProvider,
      javax.inject.Provider<Application> applicationProvider) {
    return new MoreViewModel_Factory(Providers.asDaggerProvider(loggedInUserProvider), Providers.asDaggerProvider(applicationRepositoryProvider), Providers.asDaggerProvider(accountRepositoryProvider), Providers.asDaggerProvider(gridItemProvider), Providers.asDaggerProvider(applicationProvider));
  }

  /**
   * Providers that already have the dagger type go straight to the constructor without being
   * wrapped.
   */
  public static MoreViewModel_Factory create(Provider<ILoggedInUserProvider> loggedInUserProvider,
      Provider<ApplicationRepository> applicationRepositoryProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<MoreGridItemProvider> gridItemProvider, Provider<Application> applicationProvider) {
    return new MoreViewModel_Factory(loggedInUserProvider, applicationRepositoryProvider, accountRepositoryProvider, gridItemProvider, applicationProvider);
  }

  /**
   * A direct construction path for callers that already hold the five dependencies. It looks
   * nothing up from any provider.
   */
  public static MoreViewModel newInstance(ILoggedInUserProvider loggedInUserProvider,
      ApplicationRepository applicationRepository, AccountRepository accountRepository,
      MoreGridItemProvider gridItemProvider, Application application) {
    return new MoreViewModel(loggedInUserProvider, applicationRepository, accountRepository, gridItemProvider, application);
  }
}
