/*
 * Supplies LocationSource objects to the dependency graph by taking a LocationRepository from a
 * stored provider and passing it to the constructor. get() builds a new LocationSource on every
 * call. The two create overloads accept either a javax.inject provider, which is adapted first, or
 * a Dagger provider. newInstance builds one directly from a repository, with no provider involved.
 */
package com.altazo.app_common.paging.location;

import com.altazo.common.compose.repository.location.LocationRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class LocationSource_Factory implements Factory<LocationSource> {
  private final Provider<LocationRepository> locationRepositoryProvider;

  public LocationSource_Factory(Provider<LocationRepository> locationRepositoryProvider) {
    this.locationRepositoryProvider = locationRepositoryProvider;
  }

  @Override
  public LocationSource get() {
    // The provider is asked again on each call, so whether separate LocationSource instances share
    // one repository depends only on how that provider is scoped.
    return newInstance(locationRepositoryProvider.get());
  }

  public static LocationSource_Factory create(
      javax.inject.Provider<LocationRepository> locationRepositoryProvider) {
    return new LocationSource_Factory(Providers.asDaggerProvider(locationRepositoryProvider));
  }

  public static LocationSource_Factory create(
      Provider<LocationRepository> locationRepositoryProvider) {
    return new LocationSource_Factory(locationRepositoryProvider);
  }

  public static LocationSource newInstance(LocationRepository locationRepository) {
    return new LocationSource(locationRepository);
  }
}
