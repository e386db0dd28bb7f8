/*
 * Creates PurchaseClient objects for Dagger: get() resolves an Altazo from the stored provider and
 * passes it through newInstance to the client constructor, building a new client per call.
 */
package com.altazo.app_common.network;

import com.altazo.sdk.Altazo;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class PurchaseClient_Factory implements Factory<PurchaseClient> {
  private final Provider<Altazo> altazoProvider;

  public PurchaseClient_Factory(Provider<Altazo> altazoProvider) {
    this.altazoProvider = altazoProvider;
  }

  @Override
  public PurchaseClient get() {
    return newInstance(altazoProvider.get());
  }

  public static PurchaseClient_Factory create(Provider<Altazo> altazoProvider) {
    return new PurchaseClient_Factory(altazoProvider);
  }

  public static PurchaseClient_Factory create(
      javax.inject.Provider<Altazo> altazoProvider) {
    // The javax.inject provider is adapted here so the constructor sees only Dagger's provider
    // type.
    return new PurchaseClient_Factory(Providers.asDaggerProvider(altazoProvider));
  }

  public static PurchaseClient newInstance(Altazo altazo) {
    return new PurchaseClient(altazo);
  }
}
