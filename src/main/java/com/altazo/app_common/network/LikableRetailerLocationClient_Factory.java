package com.altazo.app_common.network;

import com.altazo.sdk.Altazo;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * Builds a LikableRetailerLocationClient from a Altazo alone. The Altazo is fetched from the
 * provider whenever get() runs, not when the factory is created.
 */
public final class LikableRetailerLocationClient_Factory implements Factory<LikableRetailerLocationClient> {
  private final Provider<Altazo> altazoProvider;

  public LikableRetailerLocationClient_Factory(Provider<Altazo> altazoProvider) {
    this.altazoProvider = altazoProvider;
  }

  @Override
  public LikableRetailerLocationClient get() {
    // Each call yields a new client instance; this factory does not cache one.
    return newInstance(altazoProvider.get());
  }

  public static LikableRetailerLocationClient_Factory create(Provider<Altazo> altazoProvider) {
    return new LikableRetailerLocationClient_Factory(altazoProvider);
  }

  public static LikableRetailerLocationClient_Factory create(
      javax.inject.Provider<Altazo> altazoProvider) {
    return new LikableRetailerLocationClient_Factory(Providers.asDaggerProvider(altazoProvider));
  }

  public static LikableRetailerLocationClient newInstance(Altazo altazo) {
    return new LikableRetailerLocationClient(altazo);
  }
}
