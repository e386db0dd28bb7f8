/*
 * Supplies RetailerRemoteMediator instances for dependency injection: six providers are held from
 * construction, and get() draws one value from each and hands them to newInstance, which alone
 * calls the constructor. create has two overloads, one wrapping javax.inject providers with
 * Providers.asDaggerProvider and one taking Dagger providers as they are. Nothing is shared
 * between calls beyond the providers, so each get() yields a fresh mediator.
 */
package com.altazo.app_common.paging.retailer;

import com.altazo.app_common.persistence.DatabaseHelper;
import com.altazo.app_common.repository.retailer.RetailerRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class RetailerRemoteMediator_Factory implements Factory<RetailerRemoteMediator> {
  private final Provider<RetailerRepository> repositoryProvider;

  private final Provider<DatabaseHelper> dbHelperProvider;

  /**
   * This and the clearKeysOnLoad and useTempDb providers return Boolean, which get() unboxes to
   * boolean; a provider returning null makes get() throw NullPointerException before any mediator
   * is built.
   */
  private final Provider<Boolean> loadAllProvider;

  private final Provider<IRetailerSearchParameters> searchParametersProvider;

  private final Provider<Boolean> clearKeysOnLoadProvider;

  private final Provider<Boolean> useTempDbProvider;

  public RetailerRemoteMediator_Factory(Provider<RetailerRepository> repositoryProvider,
      Provider<DatabaseHelper> dbHelperProvider, Provider<Boolean> loadAllProvider,
      Provider<IRetailerSearchParameters> searchParametersProvider,
      Provider<Boolean> clearKeysOnLoadProvider, Provider<Boolean> useTempDbProvider) {
    this.repositoryProvider = repositoryProvider;
    this.dbHelperProvider = dbHelperProvider;
    this.loadAllProvider = loadAllProvider;
    this.searchParametersProvider = searchParametersProvider;
    this.clearKeysOnLoadProvider = clearKeysOnLoadProvider;
    this.useTempDbProvider = useTempDbProvider;
  }

  /**
   * Java evaluates arguments left to right, so the providers are queried in field order:
   * repository, database helper, loadAll, search parameters, clearKeysOnLoad, useTempDb.
   */
  @Override
  public RetailerRemoteMediator get() {
    return newInstance(repositoryProvider.get(), dbHelperProvider.get(), loadAllProvider.get(), searchParametersProvider.get(), clearKeysOnLoadProvider.get(), useTempDbProvider.get());
  }

  public static RetailerRemoteMediator_Factory create(
      javax.inject.Provider<RetailerRepository> repositoryProvider,
      javax.inject.Provider<DatabaseHelper> dbHelperProvider,
      javax.inject.Provider<Boolean> loadAllProvider,
      javax.inject.Provider<IRetailerSearchParameters> searchParametersProvider,
      javax.inject.Provider<Boolean> clearKeysOnLoadProvider,
      javax.inject.Provider<Boolean> useTempDbProvider) {
    return new RetailerRemoteMediator_Factory(Providers.asDaggerProvider(repositoryProvider), Providers.asDaggerProvider(dbHelperProvider), Providers.asDaggerProvider(loadAllProvider), Providers.asDaggerProvider(searchParametersProvider), Providers.asDaggerProvider(clearKeysOnLoadProvider), Providers.asDaggerProvider(useTempDbProvider));
  }

  public static RetailerRemoteMediator_Factory create(
      Provider<RetailerRepository> repositoryProvider, Provider<DatabaseHelper> dbHelperProvider,
      Provider<Boolean> loadAllProvider,
      Provider<IRetailerSearchParameters> searchParametersProvider,
      Provider<Boolean> clearKeysOnLoadProvider, Provider<Boolean> useTempDbProvider) {
    return new RetailerRemoteMediator_Factory(repositoryProvider, dbHelperProvider, loadAllProvider, searchParametersProvider, clearKeysOnLoadProvider, useTempDbProvider);
  }

  /**
   * The three boolean arguments sit in positions three, five and six; because they share a type,
   * reordering them still compiles, so this order must keep matching the constructor.
   */
  public static RetailerRemoteMediator newInstance(RetailerRepository repository,
      DatabaseHelper dbHelper, boolean loadAll, IRetailerSearchParameters searchParameters,
      boolean clearKeysOnLoad, boolean useTempDb) {
    return new RetailerRemoteMediator(repository, dbHelper, loadAll, searchParameters, clearKeysOnLoad, useTempDb);
  }
}
