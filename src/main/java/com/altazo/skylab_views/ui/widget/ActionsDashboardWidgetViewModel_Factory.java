/*
 * Builds ActionsDashboardWidgetViewModel instances for the dependency graph from five dependency
 * providers that the factory keeps for its whole life. The static create overloads build the
 * factory. get resolves each dependency on every call and hands them to newInstance, which calls
 * the view model constructor directly. Nothing is cached here, so each get call yields a new view
 * model; whether the dependencies themselves are shared depends on the providers passed in.
 */
package com.altazo.skylab_views.ui.widget;

import android.app.Application;

import com.altazo.app_common.di.user.interfaces.ILoggedInUserProvider;
import com.altazo.white_label.repository.ActionTasksRepository;
import com.altazo.white_label.repository.SkylabActivityRepository;
import com.altazo.white_label.repository.WhiteLabelRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class ActionsDashboardWidgetViewModel_Factory implements Factory<ActionsDashboardWidgetViewModel> {
  // Supplies the logged-in user source; it is read only inside get, never when the factory is
  // built.
  private final Provider<ILoggedInUserProvider> loggedInUserProvider;

  private final Provider<WhiteLabelRepository> whiteLabelRepositoryProvider;

  private final Provider<SkylabActivityRepository> activityRepositoryProvider;

  private final Provider<ActionTasksRepository> actionTasksRepositoryProvider;

  private final Provider<Application> applicationProvider;

  // Only stores the providers; no dependency is resolved until get runs.
  public ActionsDashboardWidgetViewModel_Factory(
      Provider<ILoggedInUserProvider> loggedInUserProvider,
      Provider<WhiteLabelRepository> whiteLabelRepositoryProvider,
      Provider<SkylabActivityRepository> activityRepositoryProvider,
      Provider<ActionTasksRepository> actionTasksRepositoryProvider,
      Provider<Application> applicationProvider) {
    this.loggedInUserProvider = loggedInUserProvider;
    this.whiteLabelRepositoryProvider = whiteLabelRepositoryProvider;
    this.activityRepositoryProvider = activityRepositoryProvider;
    this.actionTasksRepositoryProvider = actionTasksRepositoryProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public ActionsDashboardWidgetViewModel get() {
    // Java evaluates arguments left to right, so dependencies are resolved in constructor order:
    // user provider, white-label repository, activity repository, action tasks repository, then
    // Application.
    return newInstance(loggedInUserProvider.get(), whiteLabelRepositoryProvider.get(), activityRepositoryProvider.get(), actionTasksRepositoryProvider.get(), applicationProvider.get());
  }

  // Accepts javax.inject providers and wraps each with Providers.asDaggerProvider so they match
  // the dagger.internal.Provider type of the fields.
  public static ActionsDashboardWidgetViewModel_Factory create(
      javax.inject.Provider<ILoggedInUserProvider> loggedInUserProvider,
      javax.inject.Provider<WhiteLabelRepository> whiteLabelRepositoryProvider,
      javax.inject.Provider<SkylabActivityRepository> activityRepositoryProvider,
      javax.inject.Provider<ActionTasksRepository> actionTasksRepositoryProvider,
      javax.inject.Provider<Application> applicationProvider) {
    return new ActionsDashboardWidgetViewModel_Factory(Providers.asDaggerProvider(loggedInUserProvider), Providers.asDaggerProvider(whiteLabelRepositoryProvider), Providers.asDaggerProvider(activityRepositoryProvider), Providers.asDaggerProvider(actionTasksRepositoryProvider), Providers.asDaggerProvider(applicationProvider));
  }

  // Overload for callers that already hold dagger.internal.Provider instances; they are stored as
  // given, without wrapping.
  public static ActionsDashboardWidgetViewModel_Factory create(
      Provider<ILoggedInUserProvider> loggedInUserProvider,
      Provider<WhiteLabelRepository> whiteLabelRepositoryProvider,
      Provider<SkylabActivityRepository> activityRepositoryProvider,
      Provider<ActionTasksRepository> actionTasksRepositoryProvider,
      Provider<Application> applicationProvider) {
    return new ActionsDashboardWidgetViewModel_Factory(loggedInUserProvider, whiteLabelRepositoryProvider, activityRepositoryProvider, actionTasksRepositoryProvider, applicationProvider);
  }

  // Builds the view model from dependencies that are already resolved, bypassing the providers, so
  // a caller can construct it without a graph.
  public static ActionsDashboardWidgetViewModel newInstance(ILoggedInUserProvider loggedInUserProvider,
      WhiteLabelRepository whiteLabelRepository, SkylabActivityRepository activityRepository,
      ActionTasksRepository actionTasksRepository, Application application) {
    return new ActionsDashboardWidgetViewModel(loggedInUserProvider, whiteLabelRepository, activityRepository, actionTasksRepository, application);
  }
}
