/*
 * Builds CustomListContentRemoteMediator objects for Dagger. The factory holds one provider per
 * constructor argument. Each get() call pulls a fresh value from every provider and hands them to
 * newInstance, which calls the constructor. The two create overloads are the entry points: one
 * adapts javax.inject providers, and the other takes Dagger providers as they are. Nothing is
 * cached here, so each get() yields a new mediator.
 */
package com.altazo.app_common.paging.custom_list;

import com.altazo.app_common.persistence.DatabaseHelper;
import com.altazo.app_common.repository.content.ContentRepository;
import com.altazo.app_common.repository.retailer.RetailerRepository;
import com.altazo.common.compose.paging.GenericSearchParameters;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class CustomListContentRemoteMediator_Factory implements Factory<CustomListContentRemoteMediator> {
  private final Provider<RetailerRepository> retailerRepositoryProvider;

  private final Provider<ContentRepository> contentRepositoryProvider;

  private final Provider<DatabaseHelper> dbHelperProvider;

  /**
   * loadAll, clearKeysOnLoad and useTempDb all share the type Provider<Boolean>, so only their
   * position tells them apart; swapping two of them in a constructor or create call still
   * compiles.
   */
  private final Provider<Boolean> loadAllProvider;

  private final Provider<Boolean> clearKeysOnLoadProvider;

  private final Provider<Boolean> useTempDbProvider;

  private final Provider<GenericSearchParameters> searchParametersProvider;

  private final Provider<Long> customListIdProvider;

  public CustomListContentRemoteMediator_Factory(Provider<RetailerRepository> retailerRepositoryProvider,
      Provider<ContentRepository> contentRepositoryProvider,
      Provider<DatabaseHelper> dbHelperProvider, Provider<Boolean> loadAllProvider,
      Provider<Boolean> clearKeysOnLoadProvider, Provider<Boolean> useTempDbProvider,
      Provider<GenericSearchParameters> searchParametersProvider,
      Provider<Long> customListIdProvider) {
    this.retailerRepositoryProvider = retailerRepositoryProvider;
    this.contentRepositoryProvider = contentRepositoryProvider;
    this.dbHelperProvider = dbHelperProvider;
    this.loadAllProvider = loadAllProvider;
    this.clearKeysOnLoadProvider = clearKeysOnLoadProvider;
    this.useTempDbProvider = useTempDbProvider;
    this.searchParametersProvider = searchParametersProvider;
    this.customListIdProvider = customListIdProvider;
  }

  @Override
  public CustomListContentRemoteMediator get() {
    // Arguments are read in constructor order on every call. The three Boolean values and the Long
    // id are auto-unboxed into primitive parameters, so a provider returning null makes this throw
    // NullPointerException.
    return newInstance(retailerRepositoryProvider.get(), contentRepositoryProvider.get(), dbHelperProvider.get(), loadAllProvider.get(), clearKeysOnLoadProvider.get(), useTempDbProvider.get(), searchParametersProvider.get(), customListIdProvider.get());
  }

  public static CustomListContentRemoteMediator_Factory create(
      javax.inject.Provider<RetailerRepository> retailerRepositoryProvider,
      javax.inject.Provider<ContentRepository> contentRepositoryProvider,
      javax.inject.Provider<DatabaseHelper> dbHelperProvider,
      javax.inject.Provider<Boolean> loadAllProvider,
      javax.inject.Provider<Boolean> clearKeysOnLoadProvider,
      javax.inject.Provider<Boolean> useTempDbProvider,
      javax.inject.Provider<GenericSearchParameters> searchParametersProvider,
      javax.inject.Provider<Long> customListIdProvider) {
    // Wraps each javax.inject.Provider with Providers.asDaggerProvider so the fields can keep the
    // dagger.internal.Provider type; the order of the eight arguments matches the constructor.
    return new CustomListContentRemoteMediator_Factory(Providers.asDaggerProvider(retailerRepositoryProvider), Providers.asDaggerProvider(contentRepositoryProvider), Providers.asDaggerProvider(dbHelperProvider), Providers.asDaggerProvider(loadAllProvider), Providers.asDaggerProvider(clearKeysOnLoadProvider), Providers.asDaggerProvider(useTempDbProvider), Providers.asDaggerProvider(searchParametersProvider), Providers.asDaggerProvider(customListIdProvider));
  }

  public static CustomListContentRemoteMediator_Factory create(
      Provider<RetailerRepository> retailerRepositoryProvider,
      Provider<ContentRepository> contentRepositoryProvider,
      Provider<DatabaseHelper> dbHelperProvider, Provider<Boolean> loadAllProvider,
      Provider<Boolean> clearKeysOnLoadProvider, Provider<Boolean> useTempDbProvider,
      Provider<GenericSearchParameters> searchParametersProvider,
      Provider<Long> customListIdProvider) {
    // Dagger providers need no adapting and are stored as given.
    return new CustomListContentRemoteMediator_Factory(retailerRepositoryProvider, contentRepositoryProvider, dbHelperProvider, loadAllProvider, clearKeysOnLoadProvider, useTempDbProvider, searchParametersProvider, customListIdProvider);
  }

  public static CustomListContentRemoteMediator newInstance(RetailerRepository retailerRepository,
      ContentRepository contentRepository, DatabaseHelper dbHelper, boolean loadAll,
      boolean clearKeysOnLoad, boolean useTempDb, GenericSearchParameters searchParameters,
      long customListId) {
    // Builds the mediator from values that are already resolved. get() funnels through here, so a
    // change to the mediator's constructor signature must be mirrored in this method and in get().
    return new CustomListContentRemoteMediator(retailerRepository, contentRepository, dbHelper, loadAll, clearKeysOnLoad, useTempDb, searchParameters, customListId);
  }
}
