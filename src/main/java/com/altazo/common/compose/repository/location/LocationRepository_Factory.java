/*
 * Supplies LocationRepository instances to Dagger, each built around a LocationClient taken from a
 * provider. get() fetches the client on every call and routes it through newInstance. Repeated
 * calls therefore give separate repositories, though they may share a client if the provider
 * returns the same one.
 */
package com.altazo.common.compose.repository.location;

import com.altazo.common.compose.network.LocationClient;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class LocationRepository_Factory implements Factory<LocationRepository> {
  private final Provider<LocationClient> locationClientProvider;

  public LocationRepository_Factory(Provider<LocationClient> locationClientProvider) {
    this.locationClientProvider = locationClientProvider;
  }

  @Override
  public LocationRepository get() {
    return newInstance(locationClientProvider.get());
  }

  /**
   * Overload for javax.inject providers; Providers.asDaggerProvider adapts the argument to the
   * Dagger type that the constructor takes.
   */
  public static LocationRepository_Factory create(
      javax.inject.Provider<LocationClient> locationClientProvider) {
    return new LocationRepository_Factory(Providers.asDaggerProvider(locationClientProvider));
  }

  public static LocationRepository_Factory create(
      Provider<LocationClient> locationClientProvider) {
    return new LocationRepository_Factory(locationClientProvider);
  }

  public static LocationRepository newInstance(LocationClient locationClient) {
    return new LocationRepository(locationClient);
  }
}
