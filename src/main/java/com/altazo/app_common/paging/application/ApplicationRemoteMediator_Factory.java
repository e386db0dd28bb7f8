/*
 * Builds ApplicationRemoteMediator objects for Dagger. The constructor stores seven providers, one
 * per constructor argument of the mediator, and get() reads them and forwards their values to
 * newInstance and so to the mediator's constructor. The create overloads accept either
 * javax.inject or Dagger providers, wrapping the former. newInstance can be called directly when
 * all arguments are already at hand.
 */
package com.altazo.app_common.paging.application;

import com.altazo.app_common.persistence.DatabaseHelper;
import com.altazo.app_common.repository.application.ApplicationRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ApplicationRemoteMediator_Factory implements Factory<ApplicationRemoteMediator> {
  private final Provider<ApplicationRepository> repositoryProvider;

  private final Provider<DatabaseHelper> dbHelperProvider;

  private final Provider<Boolean> loadAllProvider;

  private final Provider<IApplicationSearchParameters> searchParametersProvider;

  /**
   * loadAll, clearKeysOnLoad and useTempDb all arrive as boxed Boolean and are unboxed in
   * newInstance, so any of these providers returning null throws a NullPointerException inside
   * get().
   */
  private final Provider<Boolean> clearKeysOnLoadProvider;

  private final Provider<Boolean> useTempDbProvider;

  /**
   * The callback takes a Boolean and returns Unit, matching a Kotlin (Boolean) -> Unit lambda. The
   * wildcard lets a function that accepts any supertype of Boolean be supplied.
   */
  private final Provider<Function1<? super Boolean, Unit>> searchInProgressProvider;

  public ApplicationRemoteMediator_Factory(Provider<ApplicationRepository> repositoryProvider,
      Provider<DatabaseHelper> dbHelperProvider, Provider<Boolean> loadAllProvider,
      Provider<IApplicationSearchParameters> searchParametersProvider,
      Provider<Boolean> clearKeysOnLoadProvider, Provider<Boolean> useTempDbProvider,
      Provider<Function1<? super Boolean, Unit>> searchInProgressProvider) {
    this.repositoryProvider = repositoryProvider;
    this.dbHelperProvider = dbHelperProvider;
    this.loadAllProvider = loadAllProvider;
    this.searchParametersProvider = searchParametersProvider;
    this.clearKeysOnLoadProvider = clearKeysOnLoadProvider;
    this.useTempDbProvider = useTempDbProvider;
    this.searchInProgressProvider = searchInProgressProvider;
  }

  @Override
  public ApplicationRemoteMediator get() {
    // Every provider is read on each call, so two get() calls yield two distinct mediators, each
    // holding whatever values the providers returned at that moment.
    return newInstance(repositoryProvider.get(), dbHelperProvider.get(), loadAllProvider.get(), searchParametersProvider.get(), clearKeysOnLoadProvider.get(), useTempDbProvider.get(), searchInProgressProvider.get());
  }

  public static ApplicationRemoteMediator_Factory create(
      javax.inject.Provider<ApplicationRepository> repositoryProvider,
      javax.inject.Provider<DatabaseHelper> dbHelperProvider,
      javax.inject.Provider<Boolean> loadAllProvider,
      javax.inject.Provider<IApplicationSearchParameters> searchParametersProvider,
      javax.inject.Provider<Boolean> clearKeysOnLoadProvider,
      javax.inject.Provider<Boolean> useTempDbProvider,
      javax.inject.Provider<Function1<? super Boolean, Unit>> searchInProgressProvider) {
    // Wraps each javax.inject provider with Providers.asDaggerProvider. The argument order here
    // must mirror the constructor's, since three parameters share the Boolean type and a swap
    // among them would compile unnoticed.
    return new ApplicationRemoteMediator_Factory(Providers.asDaggerProvider(repositoryProvider), Providers.asDaggerProvider(dbHelperProvider), Providers.asDaggerProvider(loadAllProvider), Providers.asDaggerProvider(searchParametersProvider), Providers.asDaggerProvider(clearKeysOnLoadProvider), Providers.asDaggerProvider(useTempDbProvider), Providers.asDaggerProvider(searchInProgressProvider));
  }

  public static ApplicationRemoteMediator_Factory create(Provider<ApplicationRepository> repositoryProvider,
      Provider<DatabaseHelper> dbHelperProvider, Provider<Boolean> loadAllProvider,
      Provider<IApplicationSearchParameters> searchParametersProvider,
      Provider<Boolean> clearKeysOnLoadProvider, Provider<Boolean> useTempDbProvider,
      Provider<Function1<? super Boolean, Unit>> searchInProgressProvider) {
    return new ApplicationRemoteMediator_Factory(repositoryProvider, dbHelperProvider, loadAllProvider, searchParametersProvider, clearKeysOnLoadProvider, useTempDbProvider, searchInProgressProvider);
  }

  public static ApplicationRemoteMediator newInstance(ApplicationRepository repository,
      DatabaseHelper dbHelper, boolean loadAll,
      IApplicationSearchParameters searchParameters, boolean clearKeysOnLoad, boolean useTempDb,
      Function1<? super Boolean, Unit> searchInProgress) {
    return new ApplicationRemoteMediator(repository, dbHelper, loadAll, searchParameters, clearKeysOnLoad, useTempDb, searchInProgress);
  }
}
