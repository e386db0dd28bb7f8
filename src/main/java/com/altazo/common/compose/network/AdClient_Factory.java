package com.altazo.common.compose.network;

import com.altazo.sdk.Altazo;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * Builds AdClient from a Altazo provider, calling it once per get.
 */
public final class AdClient_Factory implements Factory<AdClient> {
  private final Provider<Altazo> altazoProvider;

  public AdClient_Factory(Provider<Altazo> altazoProvider) {
    this.altazoProvider = altazoProvider;
  }

  @Override
  public AdClient get() {
    // Each call yields a new AdClient around whatever Altazo the provider returns.
    return newInstance(altazoProvider.get());
  }

  /**
   * Wraps a javax.inject provider to the stored dagger.internal type.
   */
  public static AdClient_Factory create(javax.inject.Provider<Altazo> altazoProvider) {
    return new AdClient_Factory(Providers.asDaggerProvider(altazoProvider));
  }

  public static AdClient_Factory create(Provider<Altazo> altazoProvider) {
    return new AdClient_Factory(altazoProvider);
  }

  public static AdClient newInstance(Altazo altazo) {
    return new AdClient(altazo);
  }
}
