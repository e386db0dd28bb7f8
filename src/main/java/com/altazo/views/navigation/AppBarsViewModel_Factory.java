/*
 * Constructs AppBarsViewModel from the logged-in user provider and the database helper. get()
 * resolves both dependencies on each call and passes them to newInstance, which calls the
 * constructor directly. Unlike the module-backed factories above, it has no null check on the
 * result, since a constructor cannot return null.
 */
package com.altazo.views.navigation;

import com.altazo.app_common.di.user.interfaces.ILoggedInUserProvider;
import com.altazo.app_common.persistence.DatabaseHelper;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class AppBarsViewModel_Factory implements Factory<AppBarsViewModel> {
  private final Provider<ILoggedInUserProvider> loggedInUserProvider;

  private final Provider<DatabaseHelper> dbHelperProvider;

  public AppBarsViewModel_Factory(Provider<ILoggedInUserProvider> loggedInUserProvider,
      Provider<DatabaseHelper> dbHelperProvider) {
    this.loggedInUserProvider = loggedInUserProvider;
    this.dbHelperProvider = dbHelperProvider;
  }

  @Override
  public AppBarsViewModel get() {
    // A new AppBarsViewModel is constructed on every get(). Whether an existing one is reused
    // depends on the caller holding the instance, not on this factory.
    return newInstance(loggedInUserProvider.get(), dbHelperProvider.get());
  }

  public static AppBarsViewModel_Factory create(
      javax.inject.Provider<ILoggedInUserProvider> loggedInUserProvider,
      javax.inject.Provider<DatabaseHelper> dbHelperProvider) {
    return new AppBarsViewModel_Factory(Providers.asDaggerProvider(loggedInUserProvider), Providers.asDaggerProvider(dbHelperProvider));
  }

  public static AppBarsViewModel_Factory create(
      Provider<ILoggedInUserProvider> loggedInUserProvider, Provider<DatabaseHelper> dbHelperProvider) {
    return new AppBarsViewModel_Factory(loggedInUserProvider, dbHelperProvider);
  }

  public static AppBarsViewModel newInstance(ILoggedInUserProvider loggedInUserProvider,
      DatabaseHelper dbHelper) {
    // newInstance is static, so callers that already hold both dependencies can build the view
    // model without creating a factory.
    return new AppBarsViewModel(loggedInUserProvider, dbHelper);
  }
}
