/*
 * Creates PeopleSearchViewModel instances for Dagger from four dependencies: a logged-in-user
 * provider, a user repository, a database helper and the Application. The constructor stores one
 * provider for each dependency. get() resolves all four providers on every call and passes them to
 * newInstance, so each call yields a new view model. The javax.inject create overload adapts every
 * provider through Providers.asDaggerProvider, and the other create overload passes Dagger
 * providers through unchanged.
 */
package com.altazo.views.ui.user.search;

import android.app.Application;

import com.altazo.app_common.di.user.interfaces.ILoggedInUserProvider;
import com.altazo.app_common.persistence.DatabaseHelper;
import com.altazo.app_common.repository.user.UserRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class PeopleSearchViewModel_Factory implements Factory<PeopleSearchViewModel> {
  private final Provider<ILoggedInUserProvider> loggedInUserProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<DatabaseHelper> dbHelperProvider;

  private final Provider<Application> applicationProvider;

  /**
   * The parameter order here must match the order used by both create overloads.
   */
  public PeopleSearchViewModel_Factory(Provider<ILoggedInUserProvider> loggedInUserProvider,
      Provider<UserRepository> userRepositoryProvider, Provider<DatabaseHelper> dbHelperProvider,
      Provider<Application> applicationProvider) {
    this.loggedInUserProvider = loggedInUserProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.dbHelperProvider = dbHelperProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public PeopleSearchViewModel get() {
    // The providers are resolved left to right in constructor-argument order. If the
    // PeopleSearchViewModel constructor is reordered, this call and newInstance must change
    // together.
    return newInstance(loggedInUserProvider.get(), userRepositoryProvider.get(), dbHelperProvider.get(), applicationProvider.get());
  }

  public static PeopleSearchViewModel_Factory create(
      javax.inject.Provider<ILoggedInUserProvider> loggedInUserProvider,
      javax.inject.Provider<UserRepository> userRepositoryProvider,
      javax.inject.Provider<DatabaseHelper> dbHelperProvider,
      javax.inject.Provider<Application> applicationProvider) {
    // Each of the four providers is wrapped separately, so mixing wrapped and unwrapped arguments
    // is not possible through this overload.
    return new PeopleSearchViewModel_Factory(Providers.asDaggerProvider(loggedInUserProvider), Providers.asDaggerProvider(userRepositoryProvider), Providers.asDaggerProvider(dbHelperProvider), Providers.asDaggerProvider(applicationProvider));
  }

  public static PeopleSearchViewModel_Factory create(
      Provider<ILoggedInUserProvider> loggedInUserProvider,
      Provider<UserRepository> userRepositoryProvider, Provider<DatabaseHelper> dbHelperProvider,
      Provider<Application> applicationProvider) {
    return new PeopleSearchViewModel_Factory(loggedInUserProvider, userRepositoryProvider, dbHelperProvider, applicationProvider);
  }

  /**
   * Direct construction for callers that already hold all four dependencies, such as tests.
   */
  public static PeopleSearchViewModel newInstance(ILoggedInUserProvider loggedInUserProvider,
      UserRepository userRepository, DatabaseHelper dbHelper, Application application) {
    return new PeopleSearchViewModel(loggedInUserProvider, userRepository, dbHelper, application);
  }
}
