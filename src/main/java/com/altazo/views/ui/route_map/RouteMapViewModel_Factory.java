/*
 * Builds RouteMapViewModel instances for Dagger and Hilt from ten dependency providers captured at
 * construction. On each get(), every provider is queried once, in the same fixed order as the
 * RouteMapViewModel constructor's parameters, and the results go to newInstance(), which calls
 * that constructor. Nothing is memoised, so every get() yields a new view model, and any sharing
 * of repositories, the database helper or the Application comes from the providers' own bindings.
 * The create() overloads let callers pass either javax.inject or Dagger providers.
 */
package com.altazo.views.ui.route_map;

import android.app.Application;

import androidx.lifecycle.SavedStateHandle;

import com.altazo.app_common.di.user.interfaces.ILoggedInUserProvider;
import com.altazo.app_common.persistence.DatabaseHelper;
import com.altazo.app_common.repository.activity.ActivityRepository;
import com.altazo.app_common.repository.application.ApplicationRepository;
import com.altazo.app_common.repository.content.ContentRepository;
import com.altazo.app_common.repository.trail.TrailRepository;
import com.altazo.app_common.repository.waypoint.WaypointRepository;
import com.altazo.app_common.ui.utility.IStringResourceProvider;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class RouteMapViewModel_Factory implements Factory<RouteMapViewModel> {
  /**
   * The ten fields are held, never replaced, and read only inside get(); each one maps to exactly
   * one constructor argument of RouteMapViewModel.
   */
  private final Provider<ILoggedInUserProvider> loggedInUserProvider;

  private final Provider<IStringResourceProvider> stringResourceProvider;

  private final Provider<ApplicationRepository> applicationRepositoryProvider;

  private final Provider<ActivityRepository> activityRepositoryProvider;

  private final Provider<ContentRepository> contentRepositoryProvider;

  /**
   * Whatever this provider returns is passed straight through, so the view model receives the
   * handle bound for the current request rather than one fixed when the factory was built.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<DatabaseHelper> dbHelperProvider;

  private final Provider<TrailRepository> trailRepositoryProvider;

  private final Provider<WaypointRepository> waypointRepositoryProvider;

  /**
   * Arguments are stored without null checks, so a missing provider only fails later, when get()
   * dereferences it.
   */
  public RouteMapViewModel_Factory(Provider<ILoggedInUserProvider> loggedInUserProvider,
      Provider<IStringResourceProvider> stringResourceProvider,
      Provider<ApplicationRepository> applicationRepositoryProvider,
      Provider<ActivityRepository> activityRepositoryProvider,
      Provider<ContentRepository> contentRepositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider, Provider<Application> applicationProvider,
      Provider<DatabaseHelper> dbHelperProvider, Provider<TrailRepository> trailRepositoryProvider,
      Provider<WaypointRepository> waypointRepositoryProvider) {
    this.loggedInUserProvider = loggedInUserProvider;
    this.stringResourceProvider = stringResourceProvider;
    this.applicationRepositoryProvider = applicationRepositoryProvider;
    this.activityRepositoryProvider = activityRepositoryProvider;
    this.contentRepositoryProvider = contentRepositoryProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.applicationProvider = applicationProvider;
    this.dbHelperProvider = dbHelperProvider;
    this.trailRepositoryProvider = trailRepositoryProvider;
    this.waypointRepositoryProvider = waypointRepositoryProvider;
  }

  @Override
  public RouteMapViewModel get() {
    // Providers are called left to right in argument order, so a provider that throws stops
    // construction before any later dependency is requested. Reordering these calls without
    // matching RouteMapViewModel's parameter list would hand the wrong objects to same-typed or
    // assignable parameters.
    return newInstance(loggedInUserProvider.get(), stringResourceProvider.get(), applicationRepositoryProvider.get(), activityRepositoryProvider.get(), contentRepositoryProvider.get(), savedStateHandleProvider.get(), applicationProvider.get(), dbHelperProvider.get(), trailRepositoryProvider.get(), waypointRepositoryProvider.get());
  }

  /**
   * This overload accepts standard javax.inject providers, for callers that do not use Dagger's
   * own Provider interface.
   */
  public static RouteMapViewModel_Factory create(
      javax.inject.Provider<ILoggedInUserProvider> loggedInUserProvider,
      javax.inject.Provider<IStringResourceProvider> stringResourceProvider,
      javax.inject.Provider<ApplicationRepository> applicationRepositoryProvider,
      javax.inject.Provider<ActivityRepository> activityRepositoryProvider,
      javax.inject.Provider<ContentRepository> contentRepositoryProvider,
      javax.inject.Provider<SavedStateHandle> savedStateHandleProvider,
      javax.inject.Provider<Application> applicationProvider,
      javax.inject.Provider<DatabaseHelper> dbHelperProvider,
      javax.inject.Provider<TrailRepository> trailRepositoryProvider,
      javax.inject.Provider<WaypointRepository> waypointRepositoryProvider) {
    // Each javax provider is wrapped one by one, keeping the same positions as the constructor, so
    // the wrapped list must stay aligned with the field order.
    return new RouteMapViewModel_Factory(Providers.asDaggerProvider(loggedInUserProvider), Providers.asDaggerProvider(stringResourceProvider), Providers.asDaggerProvider(applicationRepositoryProvider), Providers.asDaggerProvider(activityRepositoryProvider), Providers.asDaggerProvider(contentRepositoryProvider), Providers.asDaggerProvider(savedStateHandleProvider), Providers.asDaggerProvider(applicationProvider), Providers.asDaggerProvider(dbHelperProvider), Providers.asDaggerProvider(trailRepositoryProvider), Providers.asDaggerProvider(waypointRepositoryProvider));
  }

  /**
   * This overload takes Dagger providers directly and forwards them unchanged, avoiding an extra
   * wrapper layer.
   */
  public static RouteMapViewModel_Factory create(
      Provider<ILoggedInUserProvider> loggedInUserProvider,
      Provider<IStringResourceProvider> stringResourceProvider,
      Provider<ApplicationRepository> applicationRepositoryProvider,
      Provider<ActivityRepository> activityRepositoryProvider,
      Provider<ContentRepository> contentRepositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider, Provider<Application> applicationProvider,
      Provider<DatabaseHelper> dbHelperProvider, Provider<TrailRepository> trailRepositoryProvider,
      Provider<WaypointRepository> waypointRepositoryProvider) {
    return new RouteMapViewModel_Factory(loggedInUserProvider, stringResourceProvider, applicationRepositoryProvider, activityRepositoryProvider, contentRepositoryProvider, savedStateHandleProvider, applicationProvider, dbHelperProvider, trailRepositoryProvider, waypointRepositoryProvider);
  }

  /**
   * This method is a static entry point that builds the view model from concrete dependencies
   * without any providers. Both get() and external callers funnel through it, so a change to
   * RouteMapViewModel's constructor signature only needs mirroring here and in get().
   */
  public static RouteMapViewModel newInstance(ILoggedInUserProvider loggedInUserProvider,
      IStringResourceProvider stringResourceProvider,
      ApplicationRepository applicationRepository, ActivityRepository activityRepository,
      ContentRepository contentRepository, SavedStateHandle savedStateHandle,
      Application application, DatabaseHelper dbHelper, TrailRepository trailRepository,
      WaypointRepository waypointRepository) {
    return new RouteMapViewModel(loggedInUserProvider, stringResourceProvider, applicationRepository, activityRepository, contentRepository, savedStateHandle, application, dbHelper, trailRepository, waypointRepository);
  }
}
