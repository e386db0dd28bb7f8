package com.altazo.common.compose.network;

import com.altazo.sdk.Altazo;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * Builds LocationClient from a Altazo provider, calling it once per get.
 */
public final class LocationClient_Factory implements Factory<LocationClient> {
  private final Provider<Altazo> altazoProvider;

  public LocationClient_Factory(Provider<Altazo> altazoProvider) {
    this.altazoProvider = altazoProvider;
  }

  @Override
  public LocationClient get() {
    // Each call creates a new client; Altazo sharing depends on the provider's scope.
    return newInstance(altazoProvider.get());
  }

  /**
   * Wraps a javax.inject provider to the stored dagger.internal type.
   */
  public static LocationClient_Factory create(javax.inject.Provider<Altazo> altazoProvider) {
    return new LocationClient_Factory(Providers.asDaggerProvider(altazoProvider));
  }

  public static LocationClient_Factory create(Provider<Altazo> altazoProvider) {
    return new LocationClient_Factory(altazoProvider);
  }

  public static LocationClient newInstance(Altazo altazo) {
    return new LocationClient(altazo);
  }
}
