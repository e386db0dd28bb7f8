/*
 * Produces FollowableClient objects from a stored Altazo provider and hands construction to the
 * static newInstance.
 */
package com.altazo.app_common.network;

import com.altazo.sdk.Altazo;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * Builds a FollowableClient from a Altazo only. The provider is kept and asked for a value on
 * every get().
 */
public final class FollowableClient_Factory implements Factory<FollowableClient> {
  private final Provider<Altazo> altazoProvider;

  public FollowableClient_Factory(Provider<Altazo> altazoProvider) {
    this.altazoProvider = altazoProvider;
  }

  @Override
  public FollowableClient get() {
    // If altazoProvider.get() throws, the exception propagates out of get() and no
    // FollowableClient is built.
    return newInstance(altazoProvider.get());
  }

  public static FollowableClient_Factory create(Provider<Altazo> altazoProvider) {
    return new FollowableClient_Factory(altazoProvider);
  }

  public static FollowableClient_Factory create(javax.inject.Provider<Altazo> altazoProvider) {
    return new FollowableClient_Factory(Providers.asDaggerProvider(altazoProvider));
  }

  /**
   * Can be called directly with a ready Altazo, bypassing providers entirely. Each call builds a
   * fresh client.
   */
  public static FollowableClient newInstance(Altazo altazo) {
    return new FollowableClient(altazo);
  }
}
