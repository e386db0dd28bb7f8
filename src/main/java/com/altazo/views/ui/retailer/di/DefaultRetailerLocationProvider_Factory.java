/*
 * Supplies DefaultRetailerLocationProvider instances to the Dagger graph by calling the held
 * RetailerRepository provider and passing its result to the constructor. Nothing is cached here,
 * so whether the repository is shared between instances depends only on how its provider is bound.
 * The two create() overloads differ only in the provider type they accept, and newInstance() lets
 * callers that already hold a repository skip the provider.
 */
package com.altazo.views.ui.retailer.di;

import com.altazo.app_common.repository.retailer.RetailerRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class DefaultRetailerLocationProvider_Factory implements Factory<DefaultRetailerLocationProvider> {
  private final Provider<RetailerRepository> retailerRepositoryProvider;

  public DefaultRetailerLocationProvider_Factory(
      Provider<RetailerRepository> retailerRepositoryProvider) {
    this.retailerRepositoryProvider = retailerRepositoryProvider;
  }

  @Override
  public DefaultRetailerLocationProvider get() {
    // Each call asks the provider for a repository and builds a fresh
    // DefaultRetailerLocationProvider, so two get() calls return two distinct objects.
    return newInstance(retailerRepositoryProvider.get());
  }

  public static DefaultRetailerLocationProvider_Factory create(
      javax.inject.Provider<RetailerRepository> retailerRepositoryProvider) {
    // Providers.asDaggerProvider adapts a javax.inject.Provider to Dagger's own Provider type so
    // both overloads end up in the same constructor.
    return new DefaultRetailerLocationProvider_Factory(Providers.asDaggerProvider(retailerRepositoryProvider));
  }

  public static DefaultRetailerLocationProvider_Factory create(
      Provider<RetailerRepository> retailerRepositoryProvider) {
    return new DefaultRetailerLocationProvider_Factory(retailerRepositoryProvider);
  }

  public static DefaultRetailerLocationProvider newInstance(RetailerRepository retailerRepository) {
    return new DefaultRetailerLocationProvider(retailerRepository);
  }
}
