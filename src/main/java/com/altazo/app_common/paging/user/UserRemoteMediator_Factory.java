/*
 * Assembles UserRemoteMediator instances from seventeen injected providers: repositories for
 * users, offers and rankings, a database helper, search inputs such as account id, filter list,
 * distance, keyword, audience ids and location, an endpoint value, three search-parameter objects
 * and three boolean flags. Each get() reads every provider once, in field order, and forwards the
 * values to newInstance, which alone calls the constructor, so every call produces a new mediator.
 * The two create overloads build the factory either from javax.inject providers, adapted with
 * Providers.asDaggerProvider, or from Dagger providers directly.
 */
package com.altazo.app_common.paging.user;

import android.location.Location;

import com.altazo.app_common.persistence.DatabaseHelper;
import com.altazo.app_common.repository.offer.OfferRepository;
import com.altazo.app_common.repository.ranking.RankingRepository;
import com.altazo.app_common.repository.user.UserRepository;
import com.altazo.common.compose.paging.GenericSearchParameters;
import com.altazo.sdk.enums.ConnectionApiMap;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import java.util.List;

public final class UserRemoteMediator_Factory implements Factory<UserRemoteMediator> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<OfferRepository> offerRepositoryProvider;

  private final Provider<RankingRepository> rankingRepositoryProvider;

  private final Provider<DatabaseHelper> dbHelperProvider;

  /**
   * This Long is unboxed to long in get(), so a null account id throws NullPointerException; the
   * same holds for distanceProvider, Double to double, and the three Boolean providers.
   */
  private final Provider<Long> accountIdProvider;

  /**
   * The wildcard lets a list of any ConnectionApiMap subtype be supplied; unlike the
   * primitive-valued providers, this list is forwarded without any null check here.
   */
  private final Provider<List<? extends ConnectionApiMap>> filterProvider;

  private final Provider<Double> distanceProvider;

  private final Provider<String> keywordProvider;

  private final Provider<List<Long>> audienceIdsProvider;

  private final Provider<Location> locationProvider;

  /**
   * useTempDb is the eleventh argument, clearKeysOnLoad the fourteenth and loadAll the last; all
   * three are boolean, so mixing them up in any argument list still compiles.
   */
  private final Provider<Boolean> useTempDbProvider;

  /**
   * A nested type of UserRemoteMediator, passed through untouched; the factory makes no choice
   * based on its value.
   */
  private final Provider<UserRemoteMediator.Endpoint> endPointProvider;

  private final Provider<GenericSearchParameters> searchParametersProvider;

  private final Provider<Boolean> clearKeysOnLoadProvider;

  private final Provider<IEventAttendanceSearchParameters> eventAttendanceSearchParametersProvider;

  private final Provider<IRankingSearchParameters> rankingSearchProvider;

  private final Provider<Boolean> loadAllProvider;

  /**
   * Stores references only; nothing is fetched until get(), so every call draws fresh values from
   * each provider.
   */
  public UserRemoteMediator_Factory(Provider<UserRepository> userRepositoryProvider,
      Provider<OfferRepository> offerRepositoryProvider,
      Provider<RankingRepository> rankingRepositoryProvider,
      Provider<DatabaseHelper> dbHelperProvider, Provider<Long> accountIdProvider,
      Provider<List<? extends ConnectionApiMap>> filterProvider, Provider<Double> distanceProvider,
      Provider<String> keywordProvider, Provider<List<Long>> audienceIdsProvider,
      Provider<Location> locationProvider, Provider<Boolean> useTempDbProvider,
      Provider<UserRemoteMediator.Endpoint> endPointProvider,
      Provider<GenericSearchParameters> searchParametersProvider,
      Provider<Boolean> clearKeysOnLoadProvider,
      Provider<IEventAttendanceSearchParameters> eventAttendanceSearchParametersProvider,
      Provider<IRankingSearchParameters> rankingSearchProvider,
      Provider<Boolean> loadAllProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.offerRepositoryProvider = offerRepositoryProvider;
    this.rankingRepositoryProvider = rankingRepositoryProvider;
    this.dbHelperProvider = dbHelperProvider;
    this.accountIdProvider = accountIdProvider;
    this.filterProvider = filterProvider;
    this.distanceProvider = distanceProvider;
    this.keywordProvider = keywordProvider;
    this.audienceIdsProvider = audienceIdsProvider;
    this.locationProvider = locationProvider;
    this.useTempDbProvider = useTempDbProvider;
    this.endPointProvider = endPointProvider;
    this.searchParametersProvider = searchParametersProvider;
    this.clearKeysOnLoadProvider = clearKeysOnLoadProvider;
    this.eventAttendanceSearchParametersProvider = eventAttendanceSearchParametersProvider;
    this.rankingSearchProvider = rankingSearchProvider;
    this.loadAllProvider = loadAllProvider;
  }

  /**
   * The seventeen get() calls run left to right, and if one fails the rest are skipped and no
   * mediator is created. For example, a null from distanceProvider, the seventh, fails on unboxing
   * after the first six providers have been read, and keywordProvider onward is never queried.
   */
  @Override
  public UserRemoteMediator get() {
    return newInstance(userRepositoryProvider.get(), offerRepositoryProvider.get(), rankingRepositoryProvider.get(), dbHelperProvider.get(), accountIdProvider.get(), filterProvider.get(), distanceProvider.get(), keywordProvider.get(), audienceIdsProvider.get(), locationProvider.get(), useTempDbProvider.get(), endPointProvider.get(), searchParametersProvider.get(), clearKeysOnLoadProvider.get(), eventAttendanceSearchParametersProvider.get(), rankingSearchProvider.get(), loadAllProvider.get());
  }

  /**
   * Wraps each of the seventeen javax.inject providers with Providers.asDaggerProvider so the
   * constructor receives the Dagger provider type it stores.
   */
  public static UserRemoteMediator_Factory create(
      javax.inject.Provider<UserRepository> userRepositoryProvider,
      javax.inject.Provider<OfferRepository> offerRepositoryProvider,
      javax.inject.Provider<RankingRepository> rankingRepositoryProvider,
      javax.inject.Provider<DatabaseHelper> dbHelperProvider,
      javax.inject.Provider<Long> accountIdProvider,
      javax.inject.Provider<List<? extends ConnectionApiMap>> filterProvider,
      javax.inject.Provider<Double> distanceProvider,
      javax.inject.Provider<String> keywordProvider,
      javax.inject.Provider<List<Long>> audienceIdsProvider,
      javax.inject.Provider<Location> locationProvider,
      javax.inject.Provider<Boolean> useTempDbProvider,
      javax.inject.Provider<UserRemoteMediator.Endpoint> endPointProvider,
      javax.inject.Provider<GenericSearchParameters> searchParametersProvider,
      javax.inject.Provider<Boolean> clearKeysOnLoadProvider,
      javax.inject.Provider<IEventAttendanceSearchParameters> eventAttendanceSearchParametersProvider,
      javax.inject.Provider<IRankingSearchParameters> rankingSearchProvider,
      javax.inject.Provider<Boolean> loadAllProvider) {
    return new UserRemoteMediator_Factory(Providers.asDaggerProvider(userRepositoryProvider), Providers.asDaggerProvider(offerRepositoryProvider), Providers.asDaggerProvider(rankingRepositoryProvider), Providers.asDaggerProvider(dbHelperProvider), Providers.asDaggerProvider(accountIdProvider), Providers.asDaggerProvider(filterProvider), Providers.asDaggerProvider(distanceProvider), Providers.asDaggerProvider(keywordProvider), Providers.asDaggerProvider(audienceIdsProvider), Providers.asDaggerProvider(locationProvider), Providers.asDaggerProvider(useTempDbProvider), Providers.asDaggerProvider(endPointProvider), Providers.asDaggerProvider(searchParametersProvider), Providers.asDaggerProvider(clearKeysOnLoadProvider), Providers.asDaggerProvider(eventAttendanceSearchParametersProvider), Providers.asDaggerProvider(rankingSearchProvider), Providers.asDaggerProvider(loadAllProvider));
  }

  /**
   * Takes Dagger providers as they are, with no wrapping; the argument order is the same as in the
   * other overload and the constructor.
   */
  public static UserRemoteMediator_Factory create(Provider<UserRepository> userRepositoryProvider,
      Provider<OfferRepository> offerRepositoryProvider,
      Provider<RankingRepository> rankingRepositoryProvider,
      Provider<DatabaseHelper> dbHelperProvider, Provider<Long> accountIdProvider,
      Provider<List<? extends ConnectionApiMap>> filterProvider, Provider<Double> distanceProvider,
      Provider<String> keywordProvider, Provider<List<Long>> audienceIdsProvider,
      Provider<Location> locationProvider, Provider<Boolean> useTempDbProvider,
      Provider<UserRemoteMediator.Endpoint> endPointProvider,
      Provider<GenericSearchParameters> searchParametersProvider,
      Provider<Boolean> clearKeysOnLoadProvider,
      Provider<IEventAttendanceSearchParameters> eventAttendanceSearchParametersProvider,
      Provider<IRankingSearchParameters> rankingSearchProvider,
      Provider<Boolean> loadAllProvider) {
    return new UserRemoteMediator_Factory(userRepositoryProvider, offerRepositoryProvider, rankingRepositoryProvider, dbHelperProvider, accountIdProvider, filterProvider, distanceProvider, keywordProvider, audienceIdsProvider, locationProvider, useTempDbProvider, endPointProvider, searchParametersProvider, clearKeysOnLoadProvider, eventAttendanceSearchParametersProvider, rankingSearchProvider, loadAllProvider);
  }

  /**
   * Lets callers build a mediator from plain values without providers; the long, double and
   * boolean parameters rule out null for those inputs, while the object parameters, including
   * keyword and location, are forwarded without checks.
   */
  public static UserRemoteMediator newInstance(UserRepository userRepository,
      OfferRepository offerRepository, RankingRepository rankingRepository, DatabaseHelper dbHelper,
      long accountId, List<? extends ConnectionApiMap> filter, double distance, String keyword,
      List<Long> audienceIds, Location location, boolean useTempDb,
      UserRemoteMediator.Endpoint endPoint, GenericSearchParameters searchParameters,
      boolean clearKeysOnLoad,
      IEventAttendanceSearchParameters eventAttendanceSearchParameters,
      IRankingSearchParameters rankingSearch, boolean loadAll) {
    // This argument list must stay in step with the parameters above, because several neighbours
    // share a type and a swap would not be caught at compile time.
    return new UserRemoteMediator(userRepository, offerRepository, rankingRepository, dbHelper, accountId, filter, distance, keyword, audienceIds, location, useTempDb, endPoint, searchParameters, clearKeysOnLoad, eventAttendanceSearchParameters, rankingSearch, loadAll);
  }
}
