/*
 * Builds LikableClient objects from one Altazo provider held in a final field. get() resolves that
 * provider and hands the value to newInstance.
 */
package com.altazo.app_common.network;

import com.altazo.sdk.Altazo;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * Builds a LikableClient from one Altazo, which the provider supplies each time get() is called.
 */
public final class LikableClient_Factory implements Factory<LikableClient> {
  private final Provider<Altazo> altazoProvider;

  public LikableClient_Factory(Provider<Altazo> altazoProvider) {
    this.altazoProvider = altazoProvider;
  }

  @Override
  public LikableClient get() {
    // No null check sits between the provider and the constructor, so a null Altazo reaches
    // LikableClient as is.
    return newInstance(altazoProvider.get());
  }

  public static LikableClient_Factory create(Provider<Altazo> altazoProvider) {
    return new LikableClient_Factory(altazoProvider);
  }

  public static LikableClient_Factory create(javax.inject.Provider<Altazo> altazoProvider) {
    return new LikableClient_Factory(Providers.asDaggerProvider(altazoProvider));
  }

  public static LikableClient newInstance(Altazo altazo) {
    // Each call constructs a new LikableClient.
    return new LikableClient(altazo);
  }
}
