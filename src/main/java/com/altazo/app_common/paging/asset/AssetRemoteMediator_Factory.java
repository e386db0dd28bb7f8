/*
 * Creates AssetRemoteMediator objects on request from Dagger. On each get() it reads the
 * repository, database helper, search parameters and two flags from stored providers and hands
 * them to newInstance, which calls the mediator's constructor. The create overloads build the
 * factory from javax.inject or Dagger providers.
 */
package com.altazo.app_common.paging.asset;

import com.altazo.app_common.persistence.DatabaseHelper;
import com.altazo.app_common.repository.asset.AssetRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class AssetRemoteMediator_Factory implements Factory<AssetRemoteMediator> {
  private final Provider<AssetRepository> assetRepositoryProvider;

  private final Provider<DatabaseHelper> dbHelperProvider;

  /**
   * Unlike the badge and application factories, the search parameters come before the two flags
   * here, following this mediator's constructor order.
   */
  private final Provider<AssetSearchParameters> searchParametersProvider;

  private final Provider<Boolean> loadAllProvider;

  private final Provider<Boolean> clearKeysOnLoadProvider;

  public AssetRemoteMediator_Factory(Provider<AssetRepository> assetRepositoryProvider,
      Provider<DatabaseHelper> dbHelperProvider,
      Provider<AssetSearchParameters> searchParametersProvider, Provider<Boolean> loadAllProvider,
      Provider<Boolean> clearKeysOnLoadProvider) {
    this.assetRepositoryProvider = assetRepositoryProvider;
    this.dbHelperProvider = dbHelperProvider;
    this.searchParametersProvider = searchParametersProvider;
    this.loadAllProvider = loadAllProvider;
    this.clearKeysOnLoadProvider = clearKeysOnLoadProvider;
  }

  @Override
  public AssetRemoteMediator get() {
    // Each call pulls fresh values and constructs a new mediator. loadAll and clearKeysOnLoad are
    // unboxed from Boolean on the way, so a null from either provider throws a
    // NullPointerException.
    return newInstance(assetRepositoryProvider.get(), dbHelperProvider.get(), searchParametersProvider.get(), loadAllProvider.get(), clearKeysOnLoadProvider.get());
  }

  public static AssetRemoteMediator_Factory create(
      javax.inject.Provider<AssetRepository> assetRepositoryProvider,
      javax.inject.Provider<DatabaseHelper> dbHelperProvider,
      javax.inject.Provider<AssetSearchParameters> searchParametersProvider,
      javax.inject.Provider<Boolean> loadAllProvider,
      javax.inject.Provider<Boolean> clearKeysOnLoadProvider) {
    // Providers.asDaggerProvider adapts each javax.inject provider, so the constructor receives
    // only Dagger Provider instances.
    return new AssetRemoteMediator_Factory(Providers.asDaggerProvider(assetRepositoryProvider), Providers.asDaggerProvider(dbHelperProvider), Providers.asDaggerProvider(searchParametersProvider), Providers.asDaggerProvider(loadAllProvider), Providers.asDaggerProvider(clearKeysOnLoadProvider));
  }

  public static AssetRemoteMediator_Factory create(Provider<AssetRepository> assetRepositoryProvider,
      Provider<DatabaseHelper> dbHelperProvider,
      Provider<AssetSearchParameters> searchParametersProvider, Provider<Boolean> loadAllProvider,
      Provider<Boolean> clearKeysOnLoadProvider) {
    return new AssetRemoteMediator_Factory(assetRepositoryProvider, dbHelperProvider, searchParametersProvider, loadAllProvider, clearKeysOnLoadProvider);
  }

  /**
   * loadAll and clearKeysOnLoad are adjacent booleans, so callers must keep this order; the
   * compiler would not catch the two being swapped.
   */
  public static AssetRemoteMediator newInstance(AssetRepository assetRepository,
      DatabaseHelper dbHelper, AssetSearchParameters searchParameters, boolean loadAll,
      boolean clearKeysOnLoad) {
    return new AssetRemoteMediator(assetRepository, dbHelper, searchParameters, loadAll, clearKeysOnLoad);
  }
}
