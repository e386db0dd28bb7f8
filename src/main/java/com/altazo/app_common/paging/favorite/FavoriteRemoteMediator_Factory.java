/*
 * Supplies FavoriteRemoteMediator instances through Dagger's Factory interface. Seven providers
 * cover the mediator's dependencies, among them a Gson instance and an IFavoriteSearchParameters.
 * get() resolves all of them on each call and forwards the values to newInstance, which invokes
 * the constructor, so no mediator is shared between calls. create is the static entry point in two
 * forms: one adapts javax.inject providers and one takes Dagger providers directly.
 */
package com.altazo.app_common.paging.favorite;

import com.google.gson.Gson;
import com.altazo.app_common.persistence.DatabaseHelper;
import com.altazo.app_common.repository.favorite.FavoritableRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class FavoriteRemoteMediator_Factory implements Factory<FavoriteRemoteMediator> {
  private final Provider<FavoritableRepository> favoritableRepositoryProvider;

  private final Provider<DatabaseHelper> dbHelperProvider;

  private final Provider<Boolean> loadAllProvider;

  /**
   * Unlike the custom list mediator factory, the search parameters sit between loadAll and
   * clearKeysOnLoad in the argument order. Every constructor, create and newInstance signature
   * here follows that same order.
   */
  private final Provider<IFavoriteSearchParameters> searchParametersProvider;

  private final Provider<Boolean> clearKeysOnLoadProvider;

  private final Provider<Boolean> useTempDbProvider;

  private final Provider<Gson> gsonProvider;

  public FavoriteRemoteMediator_Factory(Provider<FavoritableRepository> favoritableRepositoryProvider,
      Provider<DatabaseHelper> dbHelperProvider, Provider<Boolean> loadAllProvider,
      Provider<IFavoriteSearchParameters> searchParametersProvider,
      Provider<Boolean> clearKeysOnLoadProvider, Provider<Boolean> useTempDbProvider,
      Provider<Gson> gsonProvider) {
    this.favoritableRepositoryProvider = favoritableRepositoryProvider;
    this.dbHelperProvider = dbHelperProvider;
    this.loadAllProvider = loadAllProvider;
    this.searchParametersProvider = searchParametersProvider;
    this.clearKeysOnLoadProvider = clearKeysOnLoadProvider;
    this.useTempDbProvider = useTempDbProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public FavoriteRemoteMediator get() {
    // loadAll, clearKeysOnLoad and useTempDb are unboxed from Boolean into boolean parameters, so
    // a null from any of those three providers throws NullPointerException here; the other four
    // values pass through as references.
    return newInstance(favoritableRepositoryProvider.get(), dbHelperProvider.get(), loadAllProvider.get(), searchParametersProvider.get(), clearKeysOnLoadProvider.get(), useTempDbProvider.get(), gsonProvider.get());
  }

  public static FavoriteRemoteMediator_Factory create(
      javax.inject.Provider<FavoritableRepository> favoritableRepositoryProvider,
      javax.inject.Provider<DatabaseHelper> dbHelperProvider,
      javax.inject.Provider<Boolean> loadAllProvider,
      javax.inject.Provider<IFavoriteSearchParameters> searchParametersProvider,
      javax.inject.Provider<Boolean> clearKeysOnLoadProvider,
      javax.inject.Provider<Boolean> useTempDbProvider,
      javax.inject.Provider<Gson> gsonProvider) {
    // Each javax.inject.Provider is wrapped by Providers.asDaggerProvider before it is stored. The
    // wrapped arguments stay in the constructor's positional order, which matters because three of
    // them are Provider<Boolean>.
    return new FavoriteRemoteMediator_Factory(Providers.asDaggerProvider(favoritableRepositoryProvider), Providers.asDaggerProvider(dbHelperProvider), Providers.asDaggerProvider(loadAllProvider), Providers.asDaggerProvider(searchParametersProvider), Providers.asDaggerProvider(clearKeysOnLoadProvider), Providers.asDaggerProvider(useTempDbProvider), Providers.asDaggerProvider(gsonProvider));
  }

  public static FavoriteRemoteMediator_Factory create(
      Provider<FavoritableRepository> favoritableRepositoryProvider,
      Provider<DatabaseHelper> dbHelperProvider, Provider<Boolean> loadAllProvider,
      Provider<IFavoriteSearchParameters> searchParametersProvider,
      Provider<Boolean> clearKeysOnLoadProvider, Provider<Boolean> useTempDbProvider,
      Provider<Gson> gsonProvider) {
    return new FavoriteRemoteMediator_Factory(favoritableRepositoryProvider, dbHelperProvider, loadAllProvider, searchParametersProvider, clearKeysOnLoadProvider, useTempDbProvider, gsonProvider);
  }

  public static FavoriteRemoteMediator newInstance(
      FavoritableRepository favoritableRepository, DatabaseHelper dbHelper, boolean loadAll,
      IFavoriteSearchParameters searchParameters, boolean clearKeysOnLoad, boolean useTempDb,
      Gson gson) {
    // Called by get() with resolved values; it can also build a mediator directly when no
    // providers are involved.
    return new FavoriteRemoteMediator(favoritableRepository, dbHelper, loadAll, searchParameters, clearKeysOnLoad, useTempDb, gson);
  }
}
