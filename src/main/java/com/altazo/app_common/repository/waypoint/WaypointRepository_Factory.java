/*
 * Builds WaypointRepository objects for Dagger from three stored providers: a WaypointClient, an
 * AssetClient and a Gson. Each call to get takes one value from each provider and passes the three
 * to newInstance, which calls the repository constructor. The two create overloads differ only in
 * provider type. The javax one wraps each argument with Providers.asDaggerProvider before the
 * constructor stores it.
 */
package com.altazo.app_common.repository.waypoint;

import com.google.gson.Gson;
import com.altazo.app_common.network.AssetClient;
import com.altazo.app_common.network.WaypointClient;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

@SuppressWarnings("unchecked")
public final class WaypointRepository_Factory implements Factory<WaypointRepository> {
  private final Provider<WaypointClient> waypointClientProvider;

  private final Provider<AssetClient> assetClientProvider;

  private final Provider<Gson> gsonProvider;

  public WaypointRepository_Factory(Provider<WaypointClient> waypointClientProvider,
      Provider<AssetClient> assetClientProvider, Provider<Gson> gsonProvider) {
    this.waypointClientProvider = waypointClientProvider;
    this.assetClientProvider = assetClientProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public WaypointRepository get() {
    // Nothing is cached here; every call asks each provider again, so the providers' own scoping
    // decides whether repositories share a client or Gson.
    return newInstance(waypointClientProvider.get(), assetClientProvider.get(), gsonProvider.get());
  }

  public static WaypointRepository_Factory create(
      javax.inject.Provider<WaypointClient> waypointClientProvider,
      javax.inject.Provider<AssetClient> assetClientProvider,
      javax.inject.Provider<Gson> gsonProvider) {
    return new WaypointRepository_Factory(Providers.asDaggerProvider(waypointClientProvider), Providers.asDaggerProvider(assetClientProvider), Providers.asDaggerProvider(gsonProvider));
  }

  public static WaypointRepository_Factory create(Provider<WaypointClient> waypointClientProvider,
      Provider<AssetClient> assetClientProvider, Provider<Gson> gsonProvider) {
    return new WaypointRepository_Factory(waypointClientProvider, assetClientProvider, gsonProvider);
  }

  /**
   * Static, so code that already holds the three dependencies can build a repository without any
   * providers.
   */
  public static WaypointRepository newInstance(WaypointClient waypointClient,
      AssetClient assetClient, Gson gson) {
    return new WaypointRepository(waypointClient, assetClient, gson);
  }
}
