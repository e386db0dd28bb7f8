/*
 * Supplies BadgeRemoteMediator instances to Dagger's object graph. It holds one provider per
 * constructor argument, and on each get() it pulls a value from every provider and passes them to
 * the constructor through newInstance. The two create overloads build the factory from either
 * javax.inject or Dagger providers. newInstance also lets callers construct a mediator directly,
 * without providers.
 */
package com.altazo.app_common.paging.achievement;

import com.altazo.app_common.persistence.DatabaseHelper;
import com.altazo.app_common.repository.achievement.AchievementRepository;
import com.altazo.common.compose.paging.GenericSearchParameters;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class BadgeRemoteMediator_Factory implements Factory<BadgeRemoteMediator> {
  private final Provider<AchievementRepository> achievementRepositoryProvider;

  private final Provider<DatabaseHelper> dbHelperProvider;

  /**
   * Yields a boxed Boolean that newInstance unboxes, so a null from this provider fails with a
   * NullPointerException before the mediator is built.
   */
  private final Provider<Boolean> loadAllProvider;

  private final Provider<GenericSearchParameters> searchParametersProvider;

  private final Provider<Boolean> clearKeysOnLoadProvider;

  public BadgeRemoteMediator_Factory(Provider<AchievementRepository> achievementRepositoryProvider,
      Provider<DatabaseHelper> dbHelperProvider, Provider<Boolean> loadAllProvider,
      Provider<GenericSearchParameters> searchParametersProvider,
      Provider<Boolean> clearKeysOnLoadProvider) {
    this.achievementRepositoryProvider = achievementRepositoryProvider;
    this.dbHelperProvider = dbHelperProvider;
    this.loadAllProvider = loadAllProvider;
    this.searchParametersProvider = searchParametersProvider;
    this.clearKeysOnLoadProvider = clearKeysOnLoadProvider;
  }

  @Override
  public BadgeRemoteMediator get() {
    // Providers are queried on every call, in constructor order, so each get() builds a new
    // mediator from freshly requested values rather than caching one.
    return newInstance(achievementRepositoryProvider.get(), dbHelperProvider.get(), loadAllProvider.get(), searchParametersProvider.get(), clearKeysOnLoadProvider.get());
  }

  /**
   * Adapts each javax.inject provider with Providers.asDaggerProvider, so both overloads end up
   * storing the same Dagger Provider type.
   */
  public static BadgeRemoteMediator_Factory create(
      javax.inject.Provider<AchievementRepository> achievementRepositoryProvider,
      javax.inject.Provider<DatabaseHelper> dbHelperProvider,
      javax.inject.Provider<Boolean> loadAllProvider,
      javax.inject.Provider<GenericSearchParameters> searchParametersProvider,
      javax.inject.Provider<Boolean> clearKeysOnLoadProvider) {
    return new BadgeRemoteMediator_Factory(Providers.asDaggerProvider(achievementRepositoryProvider), Providers.asDaggerProvider(dbHelperProvider), Providers.asDaggerProvider(loadAllProvider), Providers.asDaggerProvider(searchParametersProvider), Providers.asDaggerProvider(clearKeysOnLoadProvider));
  }

  public static BadgeRemoteMediator_Factory create(
      Provider<AchievementRepository> achievementRepositoryProvider,
      Provider<DatabaseHelper> dbHelperProvider, Provider<Boolean> loadAllProvider,
      Provider<GenericSearchParameters> searchParametersProvider,
      Provider<Boolean> clearKeysOnLoadProvider) {
    return new BadgeRemoteMediator_Factory(achievementRepositoryProvider, dbHelperProvider, loadAllProvider, searchParametersProvider, clearKeysOnLoadProvider);
  }

  /**
   * The two boolean parameters, loadAll then clearKeysOnLoad, are adjacent and share a type.
   * Swapping them here or in get() would still compile but would change how the mediator behaves.
   */
  public static BadgeRemoteMediator newInstance(AchievementRepository achievementRepository,
      DatabaseHelper dbHelper, boolean loadAll, GenericSearchParameters searchParameters,
      boolean clearKeysOnLoad) {
    return new BadgeRemoteMediator(achievementRepository, dbHelper, loadAll, searchParameters, clearKeysOnLoad);
  }
}
