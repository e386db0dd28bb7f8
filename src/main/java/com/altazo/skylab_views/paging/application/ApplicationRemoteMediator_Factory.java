/*
 * Builds ApplicationRemoteMediator instances for dependency injection from seven providers: a
 * repository, a database helper, three Boolean flags, search parameters and a callback taking a
 * Boolean. Each get() reads every provider once, in declaration order, and passes the values
 * positionally to newInstance, which calls the mediator's constructor. The static create overloads
 * build the factory from either javax.inject or Dagger providers. newInstance can also be called
 * directly with ready values.
 */
package com.altazo.skylab_views.paging.application;

import com.altazo.app_common.persistence.DatabaseHelper;
import com.altazo.app_common.repository.application.ApplicationRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ApplicationRemoteMediator_Factory implements Factory<ApplicationRemoteMediator> {
  private final Provider<ApplicationRepository> repositoryProvider;

  private final Provider<DatabaseHelper> dbHelperProvider;

  // The three Boolean providers are unboxed into primitive boolean parameters of newInstance, so a
  // provider returning null makes get() throw NullPointerException.
  private final Provider<Boolean> loadAllProvider;

  private final Provider<IApplicationSearchParameters> searchParametersProvider;

  private final Provider<Boolean> clearKeysOnLoadProvider;

  private final Provider<Boolean> useTempDbProvider;

  // Supplies the searchInProgress callback, a function from Boolean to Unit that is handed to the
  // mediator unchanged.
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
    // A new mediator is constructed on every call, using whatever the providers return at that
    // moment.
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
    // Each javax.inject provider is wrapped by Providers.asDaggerProvider. The argument order here
    // must match the constructor, since loadAll, clearKeysOnLoad and useTempDb share a type and a
    // swap would still compile.
    return new ApplicationRemoteMediator_Factory(Providers.asDaggerProvider(repositoryProvider), Providers.asDaggerProvider(dbHelperProvider), Providers.asDaggerProvider(loadAllProvider), Providers.asDaggerProvider(searchParametersProvider), Providers.asDaggerProvider(clearKeysOnLoadProvider), Providers.asDaggerProvider(useTempDbProvider), Providers.asDaggerProvider(searchInProgressProvider));
  }

  public static ApplicationRemoteMediator_Factory create(
      Provider<ApplicationRepository> repositoryProvider, Provider<DatabaseHelper> dbHelperProvider,
      Provider<Boolean> loadAllProvider,
      Provider<IApplicationSearchParameters> searchParametersProvider,
      Provider<Boolean> clearKeysOnLoadProvider, Provider<Boolean> useTempDbProvider,
      Provider<Function1<? super Boolean, Unit>> searchInProgressProvider) {
    return new ApplicationRemoteMediator_Factory(repositoryProvider, dbHelperProvider, loadAllProvider, searchParametersProvider, clearKeysOnLoadProvider, useTempDbProvider, searchInProgressProvider);
  }

  // Arguments go straight through, in the same order, to the constructor. For example, loadAll
  // true, clearKeysOnLoad false and useTempDb true arrive in the mediator in exactly those three
  // positions.
  public static ApplicationRemoteMediator newInstance(ApplicationRepository repository,
      DatabaseHelper dbHelper, boolean loadAll,
      IApplicationSearchParameters searchParameters, boolean clearKeysOnLoad, boolean useTempDb,
      Function1<? super Boolean, Unit> searchInProgress) {
    return new ApplicationRemoteMediator(repository, dbHelper, loadAll, searchParameters, clearKeysOnLoad, useTempDb, searchInProgress);
  }
}
