/*
 * Supplies PurchaseItemRemoteMediator instances from a PurchaseRepository, a DatabaseHelper, an
 * IPurchaseOrderSearchParameters (the same search type the order mediator factory uses) and three
 * Boolean flags named loadAll, clearKeysOnLoad and useTempDb. Each get() reads all six providers
 * and passes the results to newInstance, producing a new mediator per call. create takes either
 * javax.inject or Dagger providers, adapting the former.
 */
package com.altazo.app_common.paging.purchase;

import com.altazo.app_common.persistence.DatabaseHelper;
import com.altazo.app_common.repository.purchase.PurchaseRepository;
import com.altazo.common.compose.paging.IPurchaseOrderSearchParameters;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class PurchaseItemRemoteMediator_Factory implements Factory<PurchaseItemRemoteMediator> {
  private final Provider<PurchaseRepository> purchaseRepositoryProvider;

  private final Provider<DatabaseHelper> dbHelperProvider;

  /**
   * The flag provider yields a boxed Boolean that get() unboxes for the primitive constructor
   * parameter. A null from this provider, or from the other two flag providers, throws
   * NullPointerException.
   */
  private final Provider<Boolean> loadAllProvider;

  private final Provider<IPurchaseOrderSearchParameters> searchParametersProvider;

  private final Provider<Boolean> clearKeysOnLoadProvider;

  private final Provider<Boolean> useTempDbProvider;

  public PurchaseItemRemoteMediator_Factory(
      Provider<PurchaseRepository> purchaseRepositoryProvider,
      Provider<DatabaseHelper> dbHelperProvider, Provider<Boolean> loadAllProvider,
      Provider<IPurchaseOrderSearchParameters> searchParametersProvider,
      Provider<Boolean> clearKeysOnLoadProvider, Provider<Boolean> useTempDbProvider) {
    this.purchaseRepositoryProvider = purchaseRepositoryProvider;
    this.dbHelperProvider = dbHelperProvider;
    this.loadAllProvider = loadAllProvider;
    this.searchParametersProvider = searchParametersProvider;
    this.clearKeysOnLoadProvider = clearKeysOnLoadProvider;
    this.useTempDbProvider = useTempDbProvider;
  }

  @Override
  public PurchaseItemRemoteMediator get() {
    // The providers are queried left to right in constructor order. The three boolean slots cannot
    // be told apart by type, so reordering them compiles but changes behavior.
    return newInstance(purchaseRepositoryProvider.get(), dbHelperProvider.get(), loadAllProvider.get(), searchParametersProvider.get(), clearKeysOnLoadProvider.get(), useTempDbProvider.get());
  }

  public static PurchaseItemRemoteMediator_Factory create(
      javax.inject.Provider<PurchaseRepository> purchaseRepositoryProvider,
      javax.inject.Provider<DatabaseHelper> dbHelperProvider,
      javax.inject.Provider<Boolean> loadAllProvider,
      javax.inject.Provider<IPurchaseOrderSearchParameters> searchParametersProvider,
      javax.inject.Provider<Boolean> clearKeysOnLoadProvider,
      javax.inject.Provider<Boolean> useTempDbProvider) {
    // Providers.asDaggerProvider wraps each javax.inject provider so that the stored fields are
    // the same Dagger type as with the other overload.
    return new PurchaseItemRemoteMediator_Factory(Providers.asDaggerProvider(purchaseRepositoryProvider), Providers.asDaggerProvider(dbHelperProvider), Providers.asDaggerProvider(loadAllProvider), Providers.asDaggerProvider(searchParametersProvider), Providers.asDaggerProvider(clearKeysOnLoadProvider), Providers.asDaggerProvider(useTempDbProvider));
  }

  public static PurchaseItemRemoteMediator_Factory create(
      Provider<PurchaseRepository> purchaseRepositoryProvider,
      Provider<DatabaseHelper> dbHelperProvider, Provider<Boolean> loadAllProvider,
      Provider<IPurchaseOrderSearchParameters> searchParametersProvider,
      Provider<Boolean> clearKeysOnLoadProvider, Provider<Boolean> useTempDbProvider) {
    return new PurchaseItemRemoteMediator_Factory(purchaseRepositoryProvider, dbHelperProvider, loadAllProvider, searchParametersProvider, clearKeysOnLoadProvider, useTempDbProvider);
  }

  public static PurchaseItemRemoteMediator newInstance(PurchaseRepository purchaseRepository,
      DatabaseHelper dbHelper, boolean loadAll, IPurchaseOrderSearchParameters searchParameters,
      boolean clearKeysOnLoad, boolean useTempDb) {
    // For example, newInstance(repo, helper, true, params, true, false) builds a mediator with
    // loadAll and clearKeysOnLoad set and useTempDb clear.
    return new PurchaseItemRemoteMediator(purchaseRepository, dbHelper, loadAll, searchParameters, clearKeysOnLoad, useTempDb);
  }
}
