/*
 * Produces RankingClient objects for Dagger by resolving an Altazo from the stored provider on
 * each get() and passing it to newInstance.
 */
package com.altazo.app_common.network;

import com.altazo.sdk.Altazo;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class RankingClient_Factory implements Factory<RankingClient> {
  private final Provider<Altazo> altazoProvider;

  public RankingClient_Factory(Provider<Altazo> altazoProvider) {
    this.altazoProvider = altazoProvider;
  }

  @Override
  public RankingClient get() {
    return newInstance(altazoProvider.get());
  }

  public static RankingClient_Factory create(Provider<Altazo> altazoProvider) {
    return new RankingClient_Factory(altazoProvider);
  }

  public static RankingClient_Factory create(javax.inject.Provider<Altazo> altazoProvider) {
    // Adapts a javax.inject provider so it can fill the same field as the other overload.
    return new RankingClient_Factory(Providers.asDaggerProvider(altazoProvider));
  }

  public static RankingClient newInstance(Altazo altazo) {
    // Usable without the factory when an Altazo is already at hand.
    return new RankingClient(altazo);
  }
}
