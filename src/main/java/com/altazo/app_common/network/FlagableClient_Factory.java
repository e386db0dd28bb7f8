/*
 * Holds a single Altazo provider and produces FlagableClient objects from it. Both create
 * overloads lead to the same constructor, the javax.inject one after Providers.asDaggerProvider
 * adapts its argument.
 */
package com.altazo.app_common.network;

import com.altazo.sdk.Altazo;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * Builds a FlagableClient from a single Altazo, which the provider supplies each time get() runs.
 */
public final class FlagableClient_Factory implements Factory<FlagableClient> {
  private final Provider<Altazo> altazoProvider;

  public FlagableClient_Factory(Provider<Altazo> altazoProvider) {
    this.altazoProvider = altazoProvider;
  }

  @Override
  public FlagableClient get() {
    return newInstance(altazoProvider.get());
  }

  public static FlagableClient_Factory create(Provider<Altazo> altazoProvider) {
    return new FlagableClient_Factory(altazoProvider);
  }

  public static FlagableClient_Factory create(javax.inject.Provider<Altazo> altazoProvider) {
    // Adapting here lets a caller with a plain javax.inject.Provider use this factory, and get()
    // needs no second code path.
    return new FlagableClient_Factory(Providers.asDaggerProvider(altazoProvider));
  }

  public static FlagableClient newInstance(Altazo altazo) {
    return new FlagableClient(altazo);
  }
}
