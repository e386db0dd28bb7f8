/*
 * Builds SplashViewModel instances for Dagger. The factory keeps one provider per constructor
 * dependency, and each get() call pulls a value from all five providers and hands them to
 * newInstance, which calls the constructor. The two create overloads differ only in the provider
 * type they accept: the javax.inject variant first wraps each provider with
 * Providers.asDaggerProvider.
 */
package com.altazo.views.ui.splash;

import android.app.Application;

import androidx.lifecycle.SavedStateHandle;

import com.altazo.app_common.di.user.interfaces.ILoggedInUserProvider;
import com.altazo.app_common.repository.application.ApplicationRepository;
import com.altazo.app_common.repository.user.AccountRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class SplashViewModel_Factory implements Factory<SplashViewModel> {
  /**
   * Each provider field is read only in get(), once per call. Every view model built therefore
   * receives whatever its provider returns at that moment.
   */
  private final Provider<Application> applicationProvider;

  private final Provider<ILoggedInUserProvider> loggedInUserProvider;

  private final Provider<ApplicationRepository> applicationRepositoryProvider;

  private final Provider<AccountRepository> accountRepositoryProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public SplashViewModel_Factory(Provider<Application> applicationProvider,
      Provider<ILoggedInUserProvider> loggedInUserProvider,
      Provider<ApplicationRepository> applicationRepositoryProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.applicationProvider = applicationProvider;
    this.loggedInUserProvider = loggedInUserProvider;
    this.applicationRepositoryProvider = applicationRepositoryProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public SplashViewModel get() {
    // Java evaluates arguments left to right, so the providers are queried in constructor order:
    // application, logged-in user provider, application repository, account repository, then saved
    // state. A provider that throws stops the build before the constructor runs.
    return newInstance(applicationProvider.get(), loggedInUserProvider.get(), applicationRepositoryProvider.get(), accountRepositoryProvider.get(), savedStateHandleProvider.get());
  }

  /**
   * Adapts standard javax.inject providers, so callers holding that interface can still build this
   * factory.
   */
  public static SplashViewModel_Factory create(
      javax.inject.Provider<Application> applicationProvider,
      javax.inject.Provider<ILoggedInUserProvider> loggedInUserProvider,
      javax.inject.Provider<ApplicationRepository> applicationRepositoryProvider,
      javax.inject.Provider<AccountRepository> accountRepositoryProvider,
      javax.inject.Provider<SavedStateHandle> savedStateHandleProvider) {
    return new SplashViewModel_Factory(Providers.asDaggerProvider(applicationProvider), Providers.asDaggerProvider(loggedInUserProvider), Providers.asDaggerProvider(applicationRepositoryProvider), Providers.asDaggerProvider(accountRepositoryProvider), Providers.asDaggerProvider(savedStateHandleProvider));
  }

  public static SplashViewModel_Factory create(
      Provider<Application> applicationProvider,
      Provider<ILoggedInUserProvider> loggedInUserProvider,
      Provider<ApplicationRepository> applicationRepositoryProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new SplashViewModel_Factory(applicationProvider, loggedInUserProvider, applicationRepositoryProvider, accountRepositoryProvider, savedStateHandleProvider);
  }

  /**
   * Lets a caller that already holds all five dependencies build the view model without providers.
   * Parameter order must match the SplashViewModel constructor.
   */
  public static SplashViewModel newInstance(Application application,
      ILoggedInUserProvider loggedInUserProvider, ApplicationRepository applicationRepository,
      AccountRepository accountRepository, SavedStateHandle savedStateHandle) {
    return new SplashViewModel(application, loggedInUserProvider, applicationRepository, accountRepository, savedStateHandle);
  }
}
