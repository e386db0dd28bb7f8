/*
 * Creates OfferClient objects for Dagger from a provider of the Altazo SDK object. get() resolves
 * the Altazo and calls newInstance, so every call returns a new client.
 */
package com.altazo.app_common.network;

import com.altazo.sdk.Altazo;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class OfferClient_Factory implements Factory<OfferClient> {
  private final Provider<Altazo> altazoProvider;

  public OfferClient_Factory(Provider<Altazo> altazoProvider) {
    this.altazoProvider = altazoProvider;
  }

  @Override
  public OfferClient get() {
    return newInstance(altazoProvider.get());
  }

  public static OfferClient_Factory create(Provider<Altazo> altazoProvider) {
    return new OfferClient_Factory(altazoProvider);
  }

  public static OfferClient_Factory create(javax.inject.Provider<Altazo> altazoProvider) {
    // Wraps the javax.inject provider into Dagger's provider type before storing it.
    return new OfferClient_Factory(Providers.asDaggerProvider(altazoProvider));
  }

  public static OfferClient newInstance(Altazo altazo) {
    return new OfferClient(altazo);
  }
}
