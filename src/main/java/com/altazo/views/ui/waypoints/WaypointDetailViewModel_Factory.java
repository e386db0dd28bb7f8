/*
 * Builds WaypointDetailViewModel instances by holding one provider per constructor dependency and,
 * on each get(), resolving all six and handing them to the view model constructor. The two create
 * overloads build the factory: one adapts javax.inject providers through
 * Providers.asDaggerProvider, the other takes Dagger providers unchanged. newInstance is the
 * single construction step that get() funnels through, also callable directly with resolved
 * dependencies.
 */
package com.altazo.views.ui.waypoints;

import android.app.Application;

import androidx.lifecycle.SavedStateHandle;

import com.altazo.app_common.di.user.interfaces.ILoggedInUserProvider;
import com.altazo.app_common.repository.application.ApplicationRepository;
import com.altazo.app_common.repository.waypoint.WaypointRepository;
import com.altazo.app_common.ui.utility.IStringResourceProvider;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * Its only state is the six final provider fields, set once in the constructor, so one factory can
 * serve repeated get() calls.
 */
public final class WaypointDetailViewModel_Factory implements Factory<WaypointDetailViewModel> {
  private final Provider<ILoggedInUserProvider> loggedInUserProvider;

  private final Provider<IStringResourceProvider> stringResourceProvider;

  private final Provider<ApplicationRepository> applicationRepositoryProvider;

  private final Provider<WaypointRepository> waypointRepositoryProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<Application> applicationProvider;

  public WaypointDetailViewModel_Factory(Provider<ILoggedInUserProvider> loggedInUserProvider,
      Provider<IStringResourceProvider> stringResourceProvider,
      Provider<ApplicationRepository> applicationRepositoryProvider,
      Provider<WaypointRepository> waypointRepositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<Application> applicationProvider) {
    // The constructor stores the providers without calling them, so resolution is deferred until
    // get().
    this.loggedInUserProvider = loggedInUserProvider;
    this.stringResourceProvider = stringResourceProvider;
    this.applicationRepositoryProvider = applicationRepositoryProvider;
    this.waypointRepositoryProvider = waypointRepositoryProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public WaypointDetailViewModel get() {
    // Arguments are evaluated left to right, so loggedInUserProvider is queried first and
    // applicationProvider last; an exception from any provider aborts construction. Each call
    // yields a new view model, while whether dependencies are shared depends on their bindings.
    return newInstance(loggedInUserProvider.get(), stringResourceProvider.get(), applicationRepositoryProvider.get(), waypointRepositoryProvider.get(), savedStateHandleProvider.get(), applicationProvider.get());
  }

  public static WaypointDetailViewModel_Factory create(
      javax.inject.Provider<ILoggedInUserProvider> loggedInUserProvider,
      javax.inject.Provider<IStringResourceProvider> stringResourceProvider,
      javax.inject.Provider<ApplicationRepository> applicationRepositoryProvider,
      javax.inject.Provider<WaypointRepository> waypointRepositoryProvider,
      javax.inject.Provider<SavedStateHandle> savedStateHandleProvider,
      javax.inject.Provider<Application> applicationProvider) {
    // Adapts each javax.inject.Provider via Providers.asDaggerProvider to fit the constructor's
    // dagger.internal.Provider parameters, keeping the same order.
    return new WaypointDetailViewModel_Factory(Providers.asDaggerProvider(loggedInUserProvider), Providers.asDaggerProvider(stringResourceProvider), Providers.asDaggerProvider(applicationRepositoryProvider), Providers.asDaggerProvider(waypointRepositoryProvider), Providers.asDaggerProvider(savedStateHandleProvider), Providers.asDaggerProvider(applicationProvider));
  }

  public static WaypointDetailViewModel_Factory create(
      Provider<ILoggedInUserProvider> loggedInUserProvider,
      Provider<IStringResourceProvider> stringResourceProvider,
      Provider<ApplicationRepository> applicationRepositoryProvider,
      Provider<WaypointRepository> waypointRepositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<Application> applicationProvider) {
    // Takes Dagger providers and forwards them unchanged.
    return new WaypointDetailViewModel_Factory(loggedInUserProvider, stringResourceProvider, applicationRepositoryProvider, waypointRepositoryProvider, savedStateHandleProvider, applicationProvider);
  }

  public static WaypointDetailViewModel newInstance(ILoggedInUserProvider loggedInUserProvider,
      IStringResourceProvider stringResourceProvider,
      ApplicationRepository applicationRepository, WaypointRepository waypointRepository,
      SavedStateHandle savedStateHandle, Application application) {
    // Static, so a caller with already-resolved dependencies can build the view model without a
    // factory; arguments follow the constructor's parameter order.
    return new WaypointDetailViewModel(loggedInUserProvider, stringResourceProvider, applicationRepository, waypointRepository, savedStateHandle, application);
  }
}
