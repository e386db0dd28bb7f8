/*
 * Builds a DefaultOfferProvider for Dagger. Each call to get() asks the stored provider for an
 * OfferRepository and passes it to the constructor through newInstance. The two create overloads
 * differ only in the provider type they accept, and a javax.inject provider is wrapped first.
 */
package com.altazo.views.ui.offer.di;

import com.altazo.app_common.repository.offer.OfferRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class DefaultOfferProvider_Factory implements Factory<DefaultOfferProvider> {
  private final Provider<OfferRepository> offerRepositoryProvider;

  public DefaultOfferProvider_Factory(Provider<OfferRepository> offerRepositoryProvider) {
    this.offerRepositoryProvider = offerRepositoryProvider;
  }

  @Override
  public DefaultOfferProvider get() {
    // Nothing is cached, so every call builds a new DefaultOfferProvider around whatever the
    // repository provider returns at that moment.
    return newInstance(offerRepositoryProvider.get());
  }

  public static DefaultOfferProvider_Factory create(
      javax.inject.Provider<OfferRepository> offerRepositoryProvider) {
    // Providers.asDaggerProvider adapts the javax.inject provider, so the factory only ever stores
    // Dagger's Provider type.
    return new DefaultOfferProvider_Factory(Providers.asDaggerProvider(offerRepositoryProvider));
  }

  public static DefaultOfferProvider_Factory create(
      Provider<OfferRepository> offerRepositoryProvider) {
    return new DefaultOfferProvider_Factory(offerRepositoryProvider);
  }

  public static DefaultOfferProvider newInstance(OfferRepository offerRepository) {
    return new DefaultOfferProvider(offerRepository);
  }
}
