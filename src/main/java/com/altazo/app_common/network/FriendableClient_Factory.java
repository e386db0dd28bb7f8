/*
 * Creates FriendableClient instances from one Altazo provider. get() resolves the provider and
 * passes the value to newInstance.
 */
package com.altazo.app_common.network;

import com.altazo.sdk.Altazo;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * Builds a FriendableClient whose only input is a Altazo, fetched from its provider at get() time.
 */
public final class FriendableClient_Factory implements Factory<FriendableClient> {
  private final Provider<Altazo> altazoProvider;

  public FriendableClient_Factory(Provider<Altazo> altazoProvider) {
    this.altazoProvider = altazoProvider;
  }

  @Override
  public FriendableClient get() {
    // Whatever the provider returns, including null, goes unchecked to the FriendableClient
    // constructor.
    return newInstance(altazoProvider.get());
  }

  public static FriendableClient_Factory create(Provider<Altazo> altazoProvider) {
    return new FriendableClient_Factory(altazoProvider);
  }

  public static FriendableClient_Factory create(javax.inject.Provider<Altazo> altazoProvider) {
    // Accepts a javax.inject.Provider and adapts it with Providers.asDaggerProvider, so the stored
    // field keeps a single type.
    return new FriendableClient_Factory(Providers.asDaggerProvider(altazoProvider));
  }

  public static FriendableClient newInstance(Altazo altazo) {
    return new FriendableClient(altazo);
  }
}
