/*
 * Builds ActionSelectionViewModel instances for dependency injection from seven providers: the
 * logged-in user provider, the white-label, activity, action tasks and application repositories,
 * the Application and a SavedStateHandle. Every get() reads each provider once, in declaration
 * order, and forwards the values positionally through newInstance to the view model constructor.
 * The two create overloads differ only in the provider type they accept, and javax.inject
 * providers are adapted before storage.
 */
package com.altazo.skylab_views.ui.action;

import android.app.Application;

import androidx.lifecycle.SavedStateHandle;

import com.altazo.app_common.di.user.interfaces.ILoggedInUserProvider;
import com.altazo.app_common.repository.application.ApplicationRepository;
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
    "KotlinInternalInJava"
})
public final class ActionSelectionViewModel_Factory implements Factory<ActionSelectionViewModel> {
  // Holds a Provider of ILoggedInUserProvider. get() unwraps it once so the view model receives
  // the ILoggedInUserProvider itself.
  private final Provider<ILoggedInUserProvider> loggedInUserProvider;

  private final Provider<WhiteLabelRepository> whiteLabelRepositoryProvider;

  private final Provider<SkylabActivityRepository> activityRepositoryProvider;

  private final Provider<ActionTasksRepository> actionTasksRepositoryProvider;

  // Supplies the ApplicationRepository. Do not confuse it with applicationProvider below, which
  // yields the Android Application object.
  private final Provider<ApplicationRepository> applicationRepositoryProvider;

  private final Provider<Application> applicationProvider;

  // Read on every get(), so the handle passed to the view model is whatever this provider yields
  // for that call.
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  // Each argument is stored in its matching field, and get() relies on this one-to-one mapping to
  // feed the constructor.
  public ActionSelectionViewModel_Factory(Provider<ILoggedInUserProvider> loggedInUserProvider,
      Provider<WhiteLabelRepository> whiteLabelRepositoryProvider,
      Provider<SkylabActivityRepository> activityRepositoryProvider,
      Provider<ActionTasksRepository> actionTasksRepositoryProvider,
      Provider<ApplicationRepository> applicationRepositoryProvider,
      Provider<Application> applicationProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.loggedInUserProvider = loggedInUserProvider;
    this.whiteLabelRepositoryProvider = whiteLabelRepositoryProvider;
    this.activityRepositoryProvider = activityRepositoryProvider;
    this.actionTasksRepositoryProvider = actionTasksRepositoryProvider;
    this.applicationRepositoryProvider = applicationRepositoryProvider;
    this.applicationProvider = applicationProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public ActionSelectionViewModel get() {
    // A fresh view model is built on each call from the values the seven providers return at that
    // moment. The factory keeps no instance between calls.
    return newInstance(loggedInUserProvider.get(), whiteLabelRepositoryProvider.get(), activityRepositoryProvider.get(), actionTasksRepositoryProvider.get(), applicationRepositoryProvider.get(), applicationProvider.get(), savedStateHandleProvider.get());
  }

  public static ActionSelectionViewModel_Factory create(
      javax.inject.Provider<ILoggedInUserProvider> loggedInUserProvider,
      javax.inject.Provider<WhiteLabelRepository> whiteLabelRepositoryProvider,
      javax.inject.Provider<SkylabActivityRepository> activityRepositoryProvider,
      javax.inject.Provider<ActionTasksRepository> actionTasksRepositoryProvider,
      javax.inject.Provider<ApplicationRepository> applicationRepositoryProvider,
      javax.inject.Provider<Application> applicationProvider,
      javax.inject.Provider<SavedStateHandle> savedStateHandleProvider) {
    // Providers.asDaggerProvider adapts each javax.inject provider, so the constructor receives
    // Dagger providers in the same order as the parameters.
    return new ActionSelectionViewModel_Factory(Providers.asDaggerProvider(loggedInUserProvider), Providers.asDaggerProvider(whiteLabelRepositoryProvider), Providers.asDaggerProvider(activityRepositoryProvider), Providers.asDaggerProvider(actionTasksRepositoryProvider), Providers.asDaggerProvider(applicationRepositoryProvider), Providers.asDaggerProvider(applicationProvider), Providers.asDaggerProvider(savedStateHandleProvider));
  }

  public static ActionSelectionViewModel_Factory create(
      Provider<ILoggedInUserProvider> loggedInUserProvider,
      Provider<WhiteLabelRepository> whiteLabelRepositoryProvider,
      Provider<SkylabActivityRepository> activityRepositoryProvider,
      Provider<ActionTasksRepository> actionTasksRepositoryProvider,
      Provider<ApplicationRepository> applicationRepositoryProvider,
      Provider<Application> applicationProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    // Stores the given Dagger providers directly; no adaptation is needed.
    return new ActionSelectionViewModel_Factory(loggedInUserProvider, whiteLabelRepositoryProvider, activityRepositoryProvider, actionTasksRepositoryProvider, applicationRepositoryProvider, applicationProvider, savedStateHandleProvider);
  }

  public static ActionSelectionViewModel newInstance(ILoggedInUserProvider loggedInUserProvider,
      WhiteLabelRepository whiteLabelRepository, SkylabActivityRepository activityRepository,
      ActionTasksRepository actionTasksRepository, ApplicationRepository applicationRepository,
      Application application, SavedStateHandle savedStateHandle) {
    // Forwards all seven values unchanged and in order, so callers holding the dependencies can
    // build the view model here without any providers.
    return new ActionSelectionViewModel(loggedInUserProvider, whiteLabelRepository, activityRepository, actionTasksRepository, applicationRepository, application, savedStateHandle);
  }
}
