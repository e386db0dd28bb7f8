/*
 * Constructs ToSViewModel from four dependencies: an AccountRepository, an ApplicationRepository,
 * an IStringResourceProvider and the Application. The factory stores one provider per dependency.
 * On each get it pulls a value from every provider and hands them to newInstance, which alone
 * calls the constructor. The two create overloads accept either javax.inject or Dagger providers,
 * and only the first wraps its arguments.
 */
package com.altazo.views.ui.onboarding;

import android.app.Application;

import com.altazo.app_common.repository.application.ApplicationRepository;
import com.altazo.app_common.repository.user.AccountRepository;
import com.altazo.app_common.ui.utility.IStringResourceProvider;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class ToSViewModel_Factory implements Factory<ToSViewModel> {
  private final Provider<AccountRepository> accountRepositoryProvider;

  private final Provider<ApplicationRepository> applicationRepositoryProvider;

  private final Provider<IStringResourceProvider> stringResourceProvider;

  private final Provider<Application> applicationProvider;

  /**
   * Stores the providers without resolving them, so nothing is fetched until get. The parameter
   * types all differ, so a misordered call fails to compile.
   */
  public ToSViewModel_Factory(Provider<AccountRepository> accountRepositoryProvider,
      Provider<ApplicationRepository> applicationRepositoryProvider,
      Provider<IStringResourceProvider> stringResourceProvider,
      Provider<Application> applicationProvider) {
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.applicationRepositoryProvider = applicationRepositoryProvider;
    this.stringResourceProvider = stringResourceProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public ToSViewModel get() {
    // Each call returns a new ToSViewModel. Providers are called in parameter order, and an
    // exception from one stops the later ones and skips construction.
    return newInstance(accountRepositoryProvider.get(), applicationRepositoryProvider.get(), stringResourceProvider.get(), applicationProvider.get());
  }

  public static ToSViewModel_Factory create(
      javax.inject.Provider<AccountRepository> accountRepositoryProvider,
      javax.inject.Provider<ApplicationRepository> applicationRepositoryProvider,
      javax.inject.Provider<IStringResourceProvider> stringResourceProvider,
      javax.inject.Provider<Application> applicationProvider) {
    // Adapts each javax.inject provider with Providers.asDaggerProvider before delegating to the
    // constructor.
    return new ToSViewModel_Factory(Providers.asDaggerProvider(accountRepositoryProvider), Providers.asDaggerProvider(applicationRepositoryProvider), Providers.asDaggerProvider(stringResourceProvider), Providers.asDaggerProvider(applicationProvider));
  }

  public static ToSViewModel_Factory create(
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<ApplicationRepository> applicationRepositoryProvider,
      Provider<IStringResourceProvider> stringResourceProvider,
      Provider<Application> applicationProvider) {
    return new ToSViewModel_Factory(accountRepositoryProvider, applicationRepositoryProvider, stringResourceProvider, applicationProvider);
  }

  public static ToSViewModel newInstance(AccountRepository accountRepository,
      ApplicationRepository applicationRepository, IStringResourceProvider stringResourceProvider,
      Application application) {
    // Given ready instances, no provider is involved: the four arguments go straight to the
    // ToSViewModel constructor.
    return new ToSViewModel(accountRepository, applicationRepository, stringResourceProvider, application);
  }
}
