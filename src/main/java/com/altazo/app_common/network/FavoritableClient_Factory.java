/*
 * Wraps one Altazo provider and turns it into a new FavoritableClient each time get() is called.
 * newInstance is the only place the constructor runs.
 */
package com.altazo.app_common.network;

import com.altazo.sdk.Altazo;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * Builds a FavoritableClient whose only dependency is a Altazo. That Altazo is fetched from the
 * provider on each get().
 */
public final class FavoritableClient_Factory implements Factory<FavoritableClient> {
  private final Provider<Altazo> altazoProvider;

  public FavoritableClient_Factory(Provider<Altazo> altazoProvider) {
    this.altazoProvider = altazoProvider;
  }

  @Override
  public FavoritableClient get() {
    // This factory does no caching. Two get() calls yield two distinct FavoritableClient objects,
    // even if the provider returns the same Altazo.
    return newInstance(altazoProvider.get());
  }

  public static FavoritableClient_Factory create(Provider<Altazo> altazoProvider) {
    return new FavoritableClient_Factory(altazoProvider);
  }

  public static FavoritableClient_Factory create(javax.inject.Provider<Altazo> altazoProvider) {
    return new FavoritableClient_Factory(Providers.asDaggerProvider(altazoProvider));
  }

  public static FavoritableClient newInstance(Altazo altazo) {
    return new FavoritableClient(altazo);
  }
}
