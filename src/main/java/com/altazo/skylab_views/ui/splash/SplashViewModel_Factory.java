/*
 * Builds SplashViewModel instances from six dependency providers. The constructor only stores the
 * providers, and each get() call resolves all of them and passes the values to newInstance, which
 * is the only place that calls the SplashViewModel constructor. One create overload adapts
 * javax.inject providers with Providers.asDaggerProvider, and the other takes dagger providers
 * unchanged. All members list the dependencies in the same order, starting with the Application.
 */
package com.altazo.skylab_views.ui.splash;

import android.app.Application;

import androidx.lifecycle.SavedStateHandle;

import com.altazo.app_common.di.user.interfaces.ILoggedInUserProvider;
import com.altazo.app_common.repository.application.ApplicationRepository;
import com.altazo.app_common.repository.user.AccountRepository;
import com.altazo.white_label.repository.WhiteLabelRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * Each get() returns a new SplashViewModel, because newInstance calls the constructor every time
 * and caches nothing.
 */
public final class SplashViewModel_Factory implements Factory<SplashViewModel> {
  /**
   * Each field holds a provider rather than a value, so dependencies are fetched again on every
   * get().
   */
  private final Provider<Application> applicationProvider;

  private final Provider<ILoggedInUserProvider> loggedInUserProvider;

  private final Provider<ApplicationRepository> applicationRepositoryProvider;

  private final Provider<AccountRepository> accountRepositoryProvider;

  private final Provider<WhiteLabelRepository> whiteLabelRepositoryProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  /**
   * Only assigns the six providers and calls none of them. A null provider is not detected until
   * get().
   */
  public SplashViewModel_Factory(Provider<Application> applicationProvider,
      Provider<ILoggedInUserProvider> loggedInUserProvider,
      Provider<ApplicationRepository> applicationRepositoryProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<WhiteLabelRepository> whiteLabelRepositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.applicationProvider = applicationProvider;
    this.loggedInUserProvider = loggedInUserProvider;
    this.applicationRepositoryProvider = applicationRepositoryProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.whiteLabelRepositoryProvider = whiteLabelRepositoryProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public SplashViewModel get() {
    return newInstance(applicationProvider.get(), loggedInUserProvider.get(), applicationRepositoryProvider.get(), accountRepositoryProvider.get(), whiteLabelRepositoryProvider.get(), savedStateHandleProvider.get());
  }

  /**
   * Wraps each javax.inject.Provider with Providers.asDaggerProvider so all stored fields share
   * the dagger.internal.Provider type.
   */
  public static SplashViewModel_Factory create(
      javax.inject.Provider<Application> applicationProvider,
      javax.inject.Provider<ILoggedInUserProvider> loggedInUserProvider,
      javax.inject.Provider<ApplicationRepository> applicationRepositoryProvider,
      javax.inject.Provider<AccountRepository> accountRepositoryProvider,
      javax.inject.Provider<WhiteLabelRepository> whiteLabelRepositoryProvider,
      javax.inject.Provider<SavedStateHandle> savedStateHandleProvider) {
    return new SplashViewModel_Factory(Providers.asDaggerProvider(applicationProvider), Providers.asDaggerProvider(loggedInUserProvider), Providers.asDaggerProvider(applicationRepositoryProvider), Providers.asDaggerProvider(accountRepositoryProvider), Providers.asDaggerProvider(whiteLabelRepositoryProvider), Providers.asDaggerProvider(savedStateHandleProvider));
  }

  /**
   * Overload for callers that already hold dagger providers. It passes them through without
   * wrapping.
   */
  public static SplashViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<ILoggedInUserProvider> loggedInUserProvider,
      Provider<ApplicationRepository> applicationRepositoryProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<WhiteLabelRepository> whiteLabelRepositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new SplashViewModel_Factory(applicationProvider, loggedInUserProvider, applicationRepositoryProvider, accountRepositoryProvider, whiteLabelRepositoryProvider, savedStateHandleProvider);
  }

  /**
   * Static, so already resolved dependencies can be turned into a SplashViewModel without a
   * factory. The argument order must follow the SplashViewModel constructor.
   */
  public static SplashViewModel newInstance(Application application,
      ILoggedInUserProvider loggedInUserProvider, ApplicationRepository applicationRepository,
      AccountRepository accountRepository, WhiteLabelRepository whiteLabelRepository,
      SavedStateHandle savedStateHandle) {
    return new SplashViewModel(application, loggedInUserProvider, applicationRepository, accountRepository, whiteLabelRepository, savedStateHandle);
  }
}
