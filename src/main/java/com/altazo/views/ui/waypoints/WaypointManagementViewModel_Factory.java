/*
 * Builds WaypointManagementViewModel instances by holding one provider per constructor dependency
 * and, on each get(), resolving all seven and handing them to the view model constructor. The two
 * create overloads build the factory: one adapts javax.inject providers through
 * Providers.asDaggerProvider, the other takes Dagger providers unchanged. newInstance is the
 * single construction step that get() funnels through, and it can also be called directly when the
 * dependencies are already resolved.
 */
package com.altazo.views.ui.waypoints;

import android.app.Application;

import androidx.lifecycle.SavedStateHandle;

import com.altazo.app_common.di.user.interfaces.ILoggedInUserProvider;
import com.altazo.app_common.repository.application.ApplicationRepository;
import com.altazo.app_common.repository.user.AccountRepository;
import com.altazo.app_common.repository.waypoint.WaypointRepository;
import com.altazo.app_common.ui.utility.IStringResourceProvider;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * Its only state is the seven final provider fields, set once in the constructor, so one factory
 * can serve repeated get() calls.
 */
public final class WaypointManagementViewModel_Factory implements Factory<WaypointManagementViewModel> {
  private final Provider<ILoggedInUserProvider> loggedInUserProvider;

  private final Provider<IStringResourceProvider> stringResourceProvider;

  private final Provider<ApplicationRepository> applicationRepositoryProvider;

  private final Provider<WaypointRepository> waypointRepositoryProvider;

  private final Provider<AccountRepository> accountRepositoryProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<Application> applicationProvider;

  public WaypointManagementViewModel_Factory(Provider<ILoggedInUserProvider> loggedInUserProvider,
      Provider<IStringResourceProvider> stringResourceProvider,
      Provider<ApplicationRepository> applicationRepositoryProvider,
      Provider<WaypointRepository> waypointRepositoryProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<Application> applicationProvider) {
    // The constructor stores the providers without calling them, so resolution is deferred until
    // get().
    this.loggedInUserProvider = loggedInUserProvider;
    this.stringResourceProvider = stringResourceProvider;
    this.applicationRepositoryProvider = applicationRepositoryProvider;
    this.waypointRepositoryProvider = waypointRepositoryProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public WaypointManagementViewModel get() {
    // Arguments are evaluated left to right, so loggedInUserProvider is queried first and
    // applicationProvider last; an exception from any provider aborts construction before the view
    // model exists. Each call yields a new view model, while whether each dependency is shared
    // depends on how its provider is bound.
    return newInstance(loggedInUserProvider.get(), stringResourceProvider.get(), applicationRepositoryProvider.get(), waypointRepositoryProvider.get(), accountRepositoryProvider.get(), savedStateHandleProvider.get(), applicationProvider.get());
  }

  public static WaypointManagementViewModel_Factory create(
      javax.inject.Provider<ILoggedInUserProvider> loggedInUserProvider,
      javax.inject.Provider<IStringResourceProvider> stringResourceProvider,
      javax.inject.Provider<ApplicationRepository> applicationRepositoryProvider,
      javax.inject.Provider<WaypointRepository> waypointRepositoryProvider,
      javax.inject.Provider<AccountRepository> accountRepositoryProvider,
      javax.inject.Provider<SavedStateHandle> savedStateHandleProvider,
      javax.inject.Provider<Application> applicationProvider) {
    // Adapts each javax.inject.Provider via Providers.asDaggerProvider to fit the constructor's
    // dagger.internal.Provider parameters; the order must match the constructor's.
    return new WaypointManagementViewModel_Factory(Providers.asDaggerProvider(loggedInUserProvider), Providers.asDaggerProvider(stringResourceProvider), Providers.asDaggerProvider(applicationRepositoryProvider), Providers.asDaggerProvider(waypointRepositoryProvider), Providers.asDaggerProvider(accountRepositoryProvider), Providers.asDaggerProvider(savedStateHandleProvider), Providers.asDaggerProvider(applicationProvider));
  }

  public static WaypointManagementViewModel_Factory create(
      Provider<ILoggedInUserProvider> loggedInUserProvider,
      Provider<IStringResourceProvider> stringResourceProvider,
      Provider<ApplicationRepository> applicationRepositoryProvider,
      Provider<WaypointRepository> waypointRepositoryProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<Application> applicationProvider) {
    // Takes Dagger providers and forwards them unchanged.
    return new WaypointManagementViewModel_Factory(loggedInUserProvider, stringResourceProvider, applicationRepositoryProvider, waypointRepositoryProvider, accountRepositoryProvider, savedStateHandleProvider, applicationProvider);
  }

  public static WaypointManagementViewModel newInstance(ILoggedInUserProvider loggedInUserProvider,
      IStringResourceProvider stringResourceProvider,
      ApplicationRepository applicationRepository, WaypointRepository waypointRepository,
      AccountRepository accountRepository, SavedStateHandle savedStateHandle,
      Application application) {
    // Static, so a caller with already-resolved dependencies can build the view model without a
    // factory instance; arguments follow the constructor's parameter order.
    return new WaypointManagementViewModel(loggedInUserProvider, stringResourceProvider, applicationRepository, waypointRepository, accountRepository, savedStateHandle, application);
  }
}
