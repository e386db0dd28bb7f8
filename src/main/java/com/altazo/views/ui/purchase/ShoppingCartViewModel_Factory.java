/*
 * Builds ShoppingCartViewModel instances from five injected dependencies: the logged-in user
 * provider, the shared repositories, the Application, the database helper and the
 * SavedStateHandle. The constructor only stores providers. get resolves each provider and passes
 * the values through newInstance to the view model constructor. The two create overloads accept
 * either javax.inject or Dagger providers. They convert the javax.inject ones, so the fields
 * always hold Dagger provider types.
 */
package com.altazo.views.ui.purchase;

import android.app.Application;

import androidx.lifecycle.SavedStateHandle;

import com.altazo.app_common.di.user.interfaces.ILoggedInUserProvider;
import com.altazo.app_common.persistence.DatabaseHelper;
import com.altazo.app_common.repository.AppCommonRepositories;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class ShoppingCartViewModel_Factory implements Factory<ShoppingCartViewModel> {
  /**
   * Providers are kept instead of resolved values, so no dependency is looked up until get runs,
   * and each call to get looks them up again.
   */
  private final Provider<ILoggedInUserProvider> loggedInUserProvider;

  private final Provider<AppCommonRepositories> appCommonRepositoriesProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<DatabaseHelper> dbHelperProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public ShoppingCartViewModel_Factory(Provider<ILoggedInUserProvider> loggedInUserProvider,
      Provider<AppCommonRepositories> appCommonRepositoriesProvider,
      Provider<Application> applicationProvider, Provider<DatabaseHelper> dbHelperProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.loggedInUserProvider = loggedInUserProvider;
    this.appCommonRepositoriesProvider = appCommonRepositoriesProvider;
    this.applicationProvider = applicationProvider;
    this.dbHelperProvider = dbHelperProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public ShoppingCartViewModel get() {
    // Every call resolves all five providers and constructs a new view model, so this factory
    // never caches its result. The arguments are passed in newInstance's parameter order.
    return newInstance(loggedInUserProvider.get(), appCommonRepositoriesProvider.get(), applicationProvider.get(), dbHelperProvider.get(), savedStateHandleProvider.get());
  }

  public static ShoppingCartViewModel_Factory create(
      javax.inject.Provider<ILoggedInUserProvider> loggedInUserProvider,
      javax.inject.Provider<AppCommonRepositories> appCommonRepositoriesProvider,
      javax.inject.Provider<Application> applicationProvider,
      javax.inject.Provider<DatabaseHelper> dbHelperProvider,
      javax.inject.Provider<SavedStateHandle> savedStateHandleProvider) {
    // Each javax.inject provider is wrapped by Providers.asDaggerProvider before it reaches the
    // constructor, which accepts only the Dagger provider type.
    return new ShoppingCartViewModel_Factory(Providers.asDaggerProvider(loggedInUserProvider), Providers.asDaggerProvider(appCommonRepositoriesProvider), Providers.asDaggerProvider(applicationProvider), Providers.asDaggerProvider(dbHelperProvider), Providers.asDaggerProvider(savedStateHandleProvider));
  }

  public static ShoppingCartViewModel_Factory create(
      Provider<ILoggedInUserProvider> loggedInUserProvider,
      Provider<AppCommonRepositories> appCommonRepositoriesProvider,
      Provider<Application> applicationProvider, Provider<DatabaseHelper> dbHelperProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    // Dagger providers need no conversion and are stored as given.
    return new ShoppingCartViewModel_Factory(loggedInUserProvider, appCommonRepositoriesProvider, applicationProvider, dbHelperProvider, savedStateHandleProvider);
  }

  /**
   * Builds the view model directly from dependencies that are already resolved, bypassing the
   * stored providers, so it can be used without a factory instance.
   */
  public static ShoppingCartViewModel newInstance(ILoggedInUserProvider loggedInUserProvider,
      AppCommonRepositories appCommonRepositories, Application application,
      DatabaseHelper dbHelper, SavedStateHandle savedStateHandle) {
    return new ShoppingCartViewModel(loggedInUserProvider, appCommonRepositories, application, dbHelper, savedStateHandle);
  }
}
