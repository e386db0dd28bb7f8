/*
 * Supplies OfferRemoteMediator instances from six providers: an OfferRepository, a DatabaseHelper,
 * an IOfferSearchParameters and three Boolean flags named loadAll, clearKeysOnLoad and useTempDb.
 * get() reads every provider once per call and passes the values, in constructor order, to
 * newInstance, so each call yields a new mediator. The create overloads accept javax.inject
 * providers, which are adapted first, or Dagger providers.
 */
package com.altazo.app_common.paging.offer;

import com.altazo.app_common.persistence.DatabaseHelper;
import com.altazo.app_common.repository.offer.OfferRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class OfferRemoteMediator_Factory implements Factory<OfferRemoteMediator> {
  private final Provider<OfferRepository> offerRepositoryProvider;

  private final Provider<DatabaseHelper> dbHelperProvider;

  /**
   * The provider holds a boxed Boolean, but newInstance takes a primitive boolean, so get()
   * unboxes it. A provider that returns null throws NullPointerException at that point. The same
   * holds for the other two flag providers.
   */
  private final Provider<Boolean> loadAllProvider;

  private final Provider<IOfferSearchParameters> searchParametersProvider;

  private final Provider<Boolean> clearKeysOnLoadProvider;

  private final Provider<Boolean> useTempDbProvider;

  public OfferRemoteMediator_Factory(Provider<OfferRepository> offerRepositoryProvider,
      Provider<DatabaseHelper> dbHelperProvider, Provider<Boolean> loadAllProvider,
      Provider<IOfferSearchParameters> searchParametersProvider,
      Provider<Boolean> clearKeysOnLoadProvider, Provider<Boolean> useTempDbProvider) {
    this.offerRepositoryProvider = offerRepositoryProvider;
    this.dbHelperProvider = dbHelperProvider;
    this.loadAllProvider = loadAllProvider;
    this.searchParametersProvider = searchParametersProvider;
    this.clearKeysOnLoadProvider = clearKeysOnLoadProvider;
    this.useTempDbProvider = useTempDbProvider;
  }

  @Override
  public OfferRemoteMediator get() {
    // Java evaluates the arguments left to right, so the providers are queried in parameter order.
    // The three flag positions all take boolean, so swapping two of them still compiles but
    // silently changes which flag the mediator sees.
    return newInstance(offerRepositoryProvider.get(), dbHelperProvider.get(), loadAllProvider.get(), searchParametersProvider.get(), clearKeysOnLoadProvider.get(), useTempDbProvider.get());
  }

  public static OfferRemoteMediator_Factory create(
      javax.inject.Provider<OfferRepository> offerRepositoryProvider,
      javax.inject.Provider<DatabaseHelper> dbHelperProvider,
      javax.inject.Provider<Boolean> loadAllProvider,
      javax.inject.Provider<IOfferSearchParameters> searchParametersProvider,
      javax.inject.Provider<Boolean> clearKeysOnLoadProvider,
      javax.inject.Provider<Boolean> useTempDbProvider) {
    // Each javax.inject provider goes through Providers.asDaggerProvider, so both overloads leave
    // the constructor holding the same Dagger provider types.
    return new OfferRemoteMediator_Factory(Providers.asDaggerProvider(offerRepositoryProvider), Providers.asDaggerProvider(dbHelperProvider), Providers.asDaggerProvider(loadAllProvider), Providers.asDaggerProvider(searchParametersProvider), Providers.asDaggerProvider(clearKeysOnLoadProvider), Providers.asDaggerProvider(useTempDbProvider));
  }

  public static OfferRemoteMediator_Factory create(
      Provider<OfferRepository> offerRepositoryProvider, Provider<DatabaseHelper> dbHelperProvider,
      Provider<Boolean> loadAllProvider, Provider<IOfferSearchParameters> searchParametersProvider,
      Provider<Boolean> clearKeysOnLoadProvider, Provider<Boolean> useTempDbProvider) {
    return new OfferRemoteMediator_Factory(offerRepositoryProvider, dbHelperProvider, loadAllProvider, searchParametersProvider, clearKeysOnLoadProvider, useTempDbProvider);
  }

  public static OfferRemoteMediator newInstance(OfferRepository offerRepository,
      DatabaseHelper dbHelper, boolean loadAll, IOfferSearchParameters searchParameters,
      boolean clearKeysOnLoad, boolean useTempDb) {
    // A direct call such as newInstance(repo, helper, true, params, false, false) builds a
    // mediator with loadAll true and clearKeysOnLoad and useTempDb both false.
    return new OfferRemoteMediator(offerRepository, dbHelper, loadAll, searchParameters, clearKeysOnLoad, useTempDb);
  }
}
