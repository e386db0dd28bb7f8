/*
 * Builds TrailsListViewModel instances for Dagger. It stores five dependency providers, and on
 * each get call it resolves all five and passes them to newInstance, which calls the view model
 * constructor. The two create overloads differ only in provider type: javax.inject providers are
 * wrapped with Providers.asDaggerProvider, while Dagger providers are passed through as they are.
 */
package com.altazo.views.ui.trails;

import android.app.Application;

import com.google.gson.Gson;
import com.altazo.app_common.di.user.interfaces.ILoggedInUserProvider;
import com.altazo.app_common.repository.activity.ActivityRepository;
import com.altazo.app_common.repository.content.ContentRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * No view model is cached, so each get call returns a new TrailsListViewModel.
 */
public final class TrailsListViewModel_Factory implements Factory<TrailsListViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<ILoggedInUserProvider> loggedInUserProvider;

  private final Provider<ContentRepository> contentRepositoryProvider;

  private final Provider<ActivityRepository> activityRepositoryProvider;

  /**
   * The Gson provider gives the view model a JSON serializer. Whether it is shared depends on how
   * the binding for this provider is scoped.
   */
  private final Provider<Gson> gsonProvider;

  public TrailsListViewModel_Factory(Provider<Application> applicationProvider,
      Provider<ILoggedInUserProvider> loggedInUserProvider,
      Provider<ContentRepository> contentRepositoryProvider,
      Provider<ActivityRepository> activityRepositoryProvider, Provider<Gson> gsonProvider) {
    // The constructor only stores the providers. A null provider fails only when get is called.
    this.applicationProvider = applicationProvider;
    this.loggedInUserProvider = loggedInUserProvider;
    this.contentRepositoryProvider = contentRepositoryProvider;
    this.activityRepositoryProvider = activityRepositoryProvider;
    this.gsonProvider = gsonProvider;
  }

  /**
   * The arguments are evaluated in order from application to gson. An exception from any provider
   * stops the call before the view model is built.
   */
  @Override
  public TrailsListViewModel get() {
    return newInstance(applicationProvider.get(), loggedInUserProvider.get(), contentRepositoryProvider.get(), activityRepositoryProvider.get(), gsonProvider.get());
  }

  /**
   * Each javax.inject provider is wrapped so that the constructor receives Dagger's Provider type.
   */
  public static TrailsListViewModel_Factory create(
      javax.inject.Provider<Application> applicationProvider,
      javax.inject.Provider<ILoggedInUserProvider> loggedInUserProvider,
      javax.inject.Provider<ContentRepository> contentRepositoryProvider,
      javax.inject.Provider<ActivityRepository> activityRepositoryProvider,
      javax.inject.Provider<Gson> gsonProvider) {
    return new TrailsListViewModel_Factory(Providers.asDaggerProvider(applicationProvider), Providers.asDaggerProvider(loggedInUserProvider), Providers.asDaggerProvider(contentRepositoryProvider), Providers.asDaggerProvider(activityRepositoryProvider), Providers.asDaggerProvider(gsonProvider));
  }

  /**
   * Dagger providers go straight to the constructor without wrapping.
   */
  public static TrailsListViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<ILoggedInUserProvider> loggedInUserProvider,
      Provider<ContentRepository> contentRepositoryProvider,
      Provider<ActivityRepository> activityRepositoryProvider, Provider<Gson> gsonProvider) {
    return new TrailsListViewModel_Factory(applicationProvider, loggedInUserProvider, contentRepositoryProvider, activityRepositoryProvider, gsonProvider);
  }

  /**
   * Lets a caller that already holds the five dependencies build the view model without using any
   * provider. The argument order must match the TrailsListViewModel constructor.
   */
  public static TrailsListViewModel newInstance(Application application,
      ILoggedInUserProvider loggedInUserProvider, ContentRepository contentRepository,
      ActivityRepository activityRepository, Gson gson) {
    return new TrailsListViewModel(application, loggedInUserProvider, contentRepository, activityRepository, gson);
  }
}
