/*
 * Produces GameClient objects from a stored Altazo provider. get() resolves the provider and
 * newInstance runs the constructor.
 */
package com.altazo.app_common.network;

import com.altazo.sdk.Altazo;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * Builds a GameClient from a Altazo, which is fetched anew on every get().
 */
public final class GameClient_Factory implements Factory<GameClient> {
  private final Provider<Altazo> altazoProvider;

  public GameClient_Factory(Provider<Altazo> altazoProvider) {
    this.altazoProvider = altazoProvider;
  }

  @Override
  public GameClient get() {
    // Each call builds a separate GameClient, and this factory keeps no instance between calls.
    return newInstance(altazoProvider.get());
  }

  public static GameClient_Factory create(Provider<Altazo> altazoProvider) {
    return new GameClient_Factory(altazoProvider);
  }

  public static GameClient_Factory create(javax.inject.Provider<Altazo> altazoProvider) {
    return new GameClient_Factory(Providers.asDaggerProvider(altazoProvider));
  }

  public static GameClient newInstance(Altazo altazo) {
    // Takes the Altazo directly, so it works without any provider.
    return new GameClient(altazo);
  }
}
