/*
 * Builds WaypointsListViewModel instances for the Dagger graph from five dependency providers. A
 * create overload stores the providers. Each get call then pulls a value from every provider and
 * passes them to newInstance, which runs the constructor. The javax.inject create overload first
 * adapts each provider to Dagger's own Provider type, so callers holding either kind reach the
 * same constructor.
 */
package com.altazo.views.ui.waypoints;

import android.app.Application;

import androidx.lifecycle.SavedStateHandle;

import com.google.gson.Gson;
import com.altazo.app_common.di.user.interfaces.ILoggedInUserProvider;
import com.altazo.app_common.repository.content.ContentRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class WaypointsListViewModel_Factory implements Factory<WaypointsListViewModel> {
  /**
   * Providers are held instead of values, so each dependency is resolved only when get runs, not
   * when the factory is built.
   */
  private final Provider<Application> applicationProvider;

  private final Provider<ILoggedInUserProvider> loggedInUserProvider;

  private final Provider<ContentRepository> contentRepositoryProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public WaypointsListViewModel_Factory(Provider<Application> applicationProvider,
      Provider<ILoggedInUserProvider> loggedInUserProvider,
      Provider<ContentRepository> contentRepositoryProvider, Provider<Gson> gsonProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.applicationProvider = applicationProvider;
    this.loggedInUserProvider = loggedInUserProvider;
    this.contentRepositoryProvider = contentRepositoryProvider;
    this.gsonProvider = gsonProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public WaypointsListViewModel get() {
    // Argument order must match the constructor's parameter order: application, user provider,
    // content repository, Gson, then SavedStateHandle. Each call resolves all five providers again
    // and returns a new view model.
    return newInstance(applicationProvider.get(), loggedInUserProvider.get(), contentRepositoryProvider.get(), gsonProvider.get(), savedStateHandleProvider.get());
  }

  /**
   * Wraps each javax.inject provider with Providers.asDaggerProvider before handing the five to
   * the constructor.
   */
  public static WaypointsListViewModel_Factory create(
      javax.inject.Provider<Application> applicationProvider,
      javax.inject.Provider<ILoggedInUserProvider> loggedInUserProvider,
      javax.inject.Provider<ContentRepository> contentRepositoryProvider,
      javax.inject.Provider<Gson> gsonProvider,
      javax.inject.Provider<SavedStateHandle> savedStateHandleProvider) {
    return new WaypointsListViewModel_Factory(Providers.asDaggerProvider(applicationProvider), Providers.asDaggerProvider(loggedInUserProvider), Providers.asDaggerProvider(contentRepositoryProvider), Providers.asDaggerProvider(gsonProvider), Providers.asDaggerProvider(savedStateHandleProvider));
  }

  public static WaypointsListViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<ILoggedInUserProvider> loggedInUserProvider,
      Provider<ContentRepository> contentRepositoryProvider, Provider<Gson> gsonProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new WaypointsListViewModel_Factory(applicationProvider, loggedInUserProvider, contentRepositoryProvider, gsonProvider, savedStateHandleProvider);
  }

  /**
   * Static, so callers can build the view model from values they already hold and skip the
   * providers.
   */
  public static WaypointsListViewModel newInstance(Application application,
      ILoggedInUserProvider loggedInUserProvider, ContentRepository contentRepository, Gson gson,
      SavedStateHandle savedStateHandle) {
    return new WaypointsListViewModel(application, loggedInUserProvider, contentRepository, gson, savedStateHandle);
  }
}
