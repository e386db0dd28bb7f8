/*
 * Produces JoinableClient instances from a stored Altazo provider and routes every construction
 * through the static newInstance.
 */
package com.altazo.app_common.network;

import com.altazo.sdk.Altazo;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * Builds a JoinableClient from a Altazo only. The provider is asked for it on every get().
 */
public final class JoinableClient_Factory implements Factory<JoinableClient> {
  private final Provider<Altazo> altazoProvider;

  public JoinableClient_Factory(Provider<Altazo> altazoProvider) {
    this.altazoProvider = altazoProvider;
  }

  @Override
  public JoinableClient get() {
    // Each call yields a fresh JoinableClient, and the factory caches neither the client nor the
    // Altazo.
    return newInstance(altazoProvider.get());
  }

  public static JoinableClient_Factory create(Provider<Altazo> altazoProvider) {
    return new JoinableClient_Factory(altazoProvider);
  }

  public static JoinableClient_Factory create(javax.inject.Provider<Altazo> altazoProvider) {
    // Adapts a javax.inject.Provider with Providers.asDaggerProvider, so both create overloads
    // produce a field of the same type.
    return new JoinableClient_Factory(Providers.asDaggerProvider(altazoProvider));
  }

  public static JoinableClient newInstance(Altazo altazo) {
    return new JoinableClient(altazo);
  }
}
