/*
 * Builds SortsFilterViewModel instances for Dagger from two providers, one for the logged-in user
 * provider and one for the application repository. Each get() call takes a value from both and
 * passes them to newInstance. The create overloads accept javax.inject or Dagger providers.
 */
package com.altazo.views.ui.filter.sorts;

import com.altazo.app_common.di.user.interfaces.ILoggedInUserProvider;
import com.altazo.app_common.repository.application.ApplicationRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class SortsFilterViewModel_Factory implements Factory<SortsFilterViewModel> {
  /**
   * Stored as given and asked again on every get() call, so the bindings decide whether the same
   * objects come back.
   */
  private final Provider<ILoggedInUserProvider> loggedInUserProvider;

  private final Provider<ApplicationRepository> applicationRepositoryProvider;

  public SortsFilterViewModel_Factory(Provider<ILoggedInUserProvider> loggedInUserProvider,
      Provider<ApplicationRepository> applicationRepositoryProvider) {
    this.loggedInUserProvider = loggedInUserProvider;
    this.applicationRepositoryProvider = applicationRepositoryProvider;
  }

  @Override
  public SortsFilterViewModel get() {
    // User provider first, then repository, matching the constructor; an exception from either
    // provider stops construction.
    return newInstance(loggedInUserProvider.get(), applicationRepositoryProvider.get());
  }

  public static SortsFilterViewModel_Factory create(
      javax.inject.Provider<ILoggedInUserProvider> loggedInUserProvider,
      javax.inject.Provider<ApplicationRepository> applicationRepositoryProvider) {
    // Adapts both javax.inject providers with Providers.asDaggerProvider so both overloads reach
    // one constructor.
    return new SortsFilterViewModel_Factory(Providers.asDaggerProvider(loggedInUserProvider), Providers.asDaggerProvider(applicationRepositoryProvider));
  }

  public static SortsFilterViewModel_Factory create(
      Provider<ILoggedInUserProvider> loggedInUserProvider,
      Provider<ApplicationRepository> applicationRepositoryProvider) {
    return new SortsFilterViewModel_Factory(loggedInUserProvider, applicationRepositoryProvider);
  }

  public static SortsFilterViewModel newInstance(ILoggedInUserProvider loggedInUserProvider,
      ApplicationRepository applicationRepository) {
    return new SortsFilterViewModel(loggedInUserProvider, applicationRepository);
  }
}
