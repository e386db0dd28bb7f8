/*
 * Builds LocationSearchViewModel instances for Dagger. The factory keeps providers for the
 * logged-in user provider, the location repository and the Application, and each get() call takes
 * one value from each provider and passes them to newInstance. The static create overloads accept
 * either javax.inject or Dagger providers. newInstance builds the view model directly from
 * dependencies the caller already holds.
 */
package com.altazo.views.ui.filter.location;

import android.app.Application;

import com.altazo.app_common.di.user.interfaces.ILoggedInUserProvider;
import com.altazo.common.compose.repository.location.LocationRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class LocationSearchViewModel_Factory implements Factory<LocationSearchViewModel> {
  /**
   * Stored as given; get() asks each of these providers again on every call, so scoping is decided
   * by their bindings.
   */
  private final Provider<ILoggedInUserProvider> loggedInUserProvider;

  private final Provider<LocationRepository> locationRepositoryProvider;

  private final Provider<Application> applicationProvider;

  public LocationSearchViewModel_Factory(Provider<ILoggedInUserProvider> loggedInUserProvider,
      Provider<LocationRepository> locationRepositoryProvider,
      Provider<Application> applicationProvider) {
    this.loggedInUserProvider = loggedInUserProvider;
    this.locationRepositoryProvider = locationRepositoryProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public LocationSearchViewModel get() {
    // Arguments are taken in constructor order: user provider, repository, Application. An
    // exception from any provider stops construction.
    return newInstance(loggedInUserProvider.get(), locationRepositoryProvider.get(), applicationProvider.get());
  }

  public static LocationSearchViewModel_Factory create(
      javax.inject.Provider<ILoggedInUserProvider> loggedInUserProvider,
      javax.inject.Provider<LocationRepository> locationRepositoryProvider,
      javax.inject.Provider<Application> applicationProvider) {
    // Providers.asDaggerProvider adapts each javax.inject.Provider, so both overloads share one
    // constructor.
    return new LocationSearchViewModel_Factory(Providers.asDaggerProvider(loggedInUserProvider), Providers.asDaggerProvider(locationRepositoryProvider), Providers.asDaggerProvider(applicationProvider));
  }

  public static LocationSearchViewModel_Factory create(
      Provider<ILoggedInUserProvider> loggedInUserProvider,
      Provider<LocationRepository> locationRepositoryProvider,
      Provider<Application> applicationProvider) {
    return new LocationSearchViewModel_Factory(loggedInUserProvider, locationRepositoryProvider, applicationProvider);
  }

  public static LocationSearchViewModel newInstance(ILoggedInUserProvider loggedInUserProvider,
      LocationRepository locationRepository, Application application) {
    return new LocationSearchViewModel(loggedInUserProvider, locationRepository, application);
  }
}
