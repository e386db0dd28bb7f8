/*
 * Builds TournamentCardCellViewModel instances for dependency injection from four providers. They
 * supply content and activity repositories, the Application and string resources. get asks each
 * provider for a value and passes them to newInstance in the order the constructor expects. Both
 * create overloads build the factory, one adapting javax.inject providers first, and newInstance
 * builds the view model from values already resolved.
 */
package com.altazo.views.ui.card;

import android.app.Application;

import com.altazo.app_common.repository.activity.ActivityRepository;
import com.altazo.app_common.repository.content.ContentRepository;
import com.altazo.app_common.ui.utility.IStringResourceProvider;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class TournamentCardCellViewModel_Factory implements Factory<TournamentCardCellViewModel> {
  private final Provider<ContentRepository> contentRepositoryProvider;

  private final Provider<ActivityRepository> activityRepositoryProvider;

  /**
   * Read only inside get, so the Application is fetched once per view model built.
   */
  private final Provider<Application> applicationProvider;

  private final Provider<IStringResourceProvider> stringResourceProvider;

  public TournamentCardCellViewModel_Factory(
      Provider<ContentRepository> contentRepositoryProvider,
      Provider<ActivityRepository> activityRepositoryProvider,
      Provider<Application> applicationProvider,
      Provider<IStringResourceProvider> stringResourceProvider) {
    this.contentRepositoryProvider = contentRepositoryProvider;
    this.activityRepositoryProvider = activityRepositoryProvider;
    this.applicationProvider = applicationProvider;
    this.stringResourceProvider = stringResourceProvider;
  }

  /**
   * Returns a new view model on every call. Whether the repositories are shared between calls
   * depends on their providers' scopes. The provider call order must keep matching newInstance's
   * parameter order.
   */
  @Override
  public TournamentCardCellViewModel get() {
    return newInstance(contentRepositoryProvider.get(), activityRepositoryProvider.get(), applicationProvider.get(), stringResourceProvider.get());
  }

  /**
   * Adapts each javax.inject.Provider with Providers.asDaggerProvider so it fits the Dagger
   * provider fields.
   */
  public static TournamentCardCellViewModel_Factory create(
      javax.inject.Provider<ContentRepository> contentRepositoryProvider,
      javax.inject.Provider<ActivityRepository> activityRepositoryProvider,
      javax.inject.Provider<Application> applicationProvider,
      javax.inject.Provider<IStringResourceProvider> stringResourceProvider) {
    return new TournamentCardCellViewModel_Factory(Providers.asDaggerProvider(contentRepositoryProvider), Providers.asDaggerProvider(activityRepositoryProvider), Providers.asDaggerProvider(applicationProvider), Providers.asDaggerProvider(stringResourceProvider));
  }

  /**
   * Keeps the given Dagger providers as they are.
   */
  public static TournamentCardCellViewModel_Factory create(
      Provider<ContentRepository> contentRepositoryProvider,
      Provider<ActivityRepository> activityRepositoryProvider,
      Provider<Application> applicationProvider,
      Provider<IStringResourceProvider> stringResourceProvider) {
    return new TournamentCardCellViewModel_Factory(contentRepositoryProvider, activityRepositoryProvider, applicationProvider, stringResourceProvider);
  }

  /**
   * Calls the view model constructor with the arguments in the same order, forwarding each value,
   * including null, unchanged.
   */
  public static TournamentCardCellViewModel newInstance(ContentRepository contentRepository,
      ActivityRepository activityRepository, Application application,
      IStringResourceProvider stringResourceProvider) {
    return new TournamentCardCellViewModel(contentRepository, activityRepository, application, stringResourceProvider);
  }
}
