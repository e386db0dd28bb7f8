/*
 * Builds LocationSelectionViewModel instances for dependency injection. The factory holds one
 * provider per constructor dependency. Each get() asks every provider for a value and passes the
 * six results to the view model constructor through newInstance. The two create overloads accept
 * either javax.inject providers, which they wrap, or Dagger providers, which they pass through as
 * they are. newInstance also lets a caller build the view model from values it has already
 * resolved.
 */
package com.altazo.views.ui.onboarding.locationselection;

import android.app.Application;

import com.google.gson.Gson;
import com.altazo.app_common.di.user.interfaces.ILoggedInUserProvider;
import com.altazo.app_common.persistence.DatabaseHelper;
import com.altazo.app_common.repository.retailer.RetailerRepository;
import com.altazo.app_common.repository.user.AccountRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class LocationSelectionViewModel_Factory implements Factory<LocationSelectionViewModel> {
  /**
   * Providers are stored here, not their values, so each dependency is resolved when get() runs
   * rather than when the factory is built.
   */
  private final Provider<ILoggedInUserProvider> loggedInUserProvider;

  private final Provider<AccountRepository> accountRepositoryProvider;

  private final Provider<RetailerRepository> retailerRepositoryProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<DatabaseHelper> dbHelperProvider;

  private final Provider<Application> applicationProvider;

  /**
   * Only stores the six providers and calls none of them, so building the factory creates no
   * dependency.
   */
  public LocationSelectionViewModel_Factory(Provider<ILoggedInUserProvider> loggedInUserProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<RetailerRepository> retailerRepositoryProvider, Provider<Gson> gsonProvider,
      Provider<DatabaseHelper> dbHelperProvider, Provider<Application> applicationProvider) {
    this.loggedInUserProvider = loggedInUserProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.retailerRepositoryProvider = retailerRepositoryProvider;
    this.gsonProvider = gsonProvider;
    this.dbHelperProvider = dbHelperProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public LocationSelectionViewModel get() {
    // Each call queries all six providers in constructor order and builds a new view model.
    // Whether the dependencies themselves are shared between view models depends on how each
    // provider is scoped.
    return newInstance(loggedInUserProvider.get(), accountRepositoryProvider.get(), retailerRepositoryProvider.get(), gsonProvider.get(), dbHelperProvider.get(), applicationProvider.get());
  }

  public static LocationSelectionViewModel_Factory create(
      javax.inject.Provider<ILoggedInUserProvider> loggedInUserProvider,
      javax.inject.Provider<AccountRepository> accountRepositoryProvider,
      javax.inject.Provider<RetailerRepository> retailerRepositoryProvider,
      javax.inject.Provider<Gson> gsonProvider,
      javax.inject.Provider<DatabaseHelper> dbHelperProvider,
      javax.inject.Provider<Application> applicationProvider) {
    // Each javax.inject.Provider is adapted with Providers.asDaggerProvider, so both create
    // overloads end in the same constructor with the same argument order.
    return new LocationSelectionViewModel_Factory(Providers.asDaggerProvider(loggedInUserProvider), Providers.asDaggerProvider(accountRepositoryProvider), Providers.asDaggerProvider(retailerRepositoryProvider), Providers.asDaggerProvider(gsonProvider), Providers.asDaggerProvider(dbHelperProvider), Providers.asDaggerProvider(applicationProvider));
  }

  public static LocationSelectionViewModel_Factory create(
      Provider<ILoggedInUserProvider> loggedInUserProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<RetailerRepository> retailerRepositoryProvider, Provider<Gson> gsonProvider,
      Provider<DatabaseHelper> dbHelperProvider, Provider<Application> applicationProvider) {
    return new LocationSelectionViewModel_Factory(loggedInUserProvider, accountRepositoryProvider, retailerRepositoryProvider, gsonProvider, dbHelperProvider, applicationProvider);
  }

  /**
   * Does no checks of its own: a null argument reaches the LocationSelectionViewModel constructor
   * unchanged.
   */
  public static LocationSelectionViewModel newInstance(ILoggedInUserProvider loggedInUserProvider,
      AccountRepository accountRepository, RetailerRepository retailerRepository, Gson gson,
      DatabaseHelper dbHelper, Application application) {
    return new LocationSelectionViewModel(loggedInUserProvider, accountRepository, retailerRepository, gson, dbHelper, application);
  }
}
