/*
 * Builds ReservableClient objects for Dagger by resolving an Altazo from the stored provider on
 * each get() and handing it to newInstance, so each call returns a new client.
 */
package com.altazo.app_common.network;

import com.altazo.sdk.Altazo;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class ReservableClient_Factory implements Factory<ReservableClient> {
  private final Provider<Altazo> altazoProvider;

  public ReservableClient_Factory(Provider<Altazo> altazoProvider) {
    this.altazoProvider = altazoProvider;
  }

  @Override
  public ReservableClient get() {
    return newInstance(altazoProvider.get());
  }

  public static ReservableClient_Factory create(Provider<Altazo> altazoProvider) {
    return new ReservableClient_Factory(altazoProvider);
  }

  public static ReservableClient_Factory create(javax.inject.Provider<Altazo> altazoProvider) {
    // Converts the javax.inject provider into Dagger's provider type for storage.
    return new ReservableClient_Factory(Providers.asDaggerProvider(altazoProvider));
  }

  public static ReservableClient newInstance(Altazo altazo) {
    // Takes an Altazo directly, so no provider is needed.
    return new ReservableClient(altazo);
  }
}
