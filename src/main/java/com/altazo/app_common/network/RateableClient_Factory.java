/*
 * Produces RateableClient objects for Dagger: get() resolves an Altazo from the stored provider
 * and newInstance builds a new client around it each time.
 */
package com.altazo.app_common.network;

import com.altazo.sdk.Altazo;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class RateableClient_Factory implements Factory<RateableClient> {
  private final Provider<Altazo> altazoProvider;

  public RateableClient_Factory(Provider<Altazo> altazoProvider) {
    this.altazoProvider = altazoProvider;
  }

  @Override
  public RateableClient get() {
    return newInstance(altazoProvider.get());
  }

  public static RateableClient_Factory create(Provider<Altazo> altazoProvider) {
    return new RateableClient_Factory(altazoProvider);
  }

  public static RateableClient_Factory create(javax.inject.Provider<Altazo> altazoProvider) {
    // The javax.inject provider is converted before it reaches the constructor.
    return new RateableClient_Factory(Providers.asDaggerProvider(altazoProvider));
  }

  public static RateableClient newInstance(Altazo altazo) {
    // Builds the client from an Altazo given directly, bypassing any provider.
    return new RateableClient(altazo);
  }
}
