/*
 * Builds QuizQuestionViewModel objects on demand from eight stored providers. A caller obtains the
 * factory through create(), then calls get() whenever it needs a view model. get() pulls one value
 * from each provider in constructor order and hands them to newInstance(), which calls the
 * QuizQuestionViewModel constructor. The factory holds nothing but its providers, so every get()
 * call builds a separate view model; whether the dependencies are shared depends on what each
 * provider returns.
 */
package com.altazo.views.ui.quiz;

import android.app.Application;

import androidx.lifecycle.SavedStateHandle;

import com.altazo.app_common.di.user.interfaces.ILoggedInUserProvider;
import com.altazo.app_common.repository.activity.ActivityRepository;
import com.altazo.app_common.repository.application.ApplicationRepository;
import com.altazo.app_common.repository.content.ContentRepository;
import com.altazo.app_common.repository.game.GameRepository;
import com.altazo.app_common.repository.user.UserRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class QuizQuestionViewModel_Factory implements Factory<QuizQuestionViewModel> {
  /**
   * Each of the eight provider fields is set once in the constructor and read only inside get().
   */
  private final Provider<ILoggedInUserProvider> loggedInUserProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<ContentRepository> contentRepositoryProvider;

  private final Provider<ActivityRepository> activityRepositoryProvider;

  private final Provider<ApplicationRepository> applicationRepositoryProvider;

  private final Provider<GameRepository> gameRepositoryProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  /**
   * Stores the providers without calling them, so no dependency is resolved until get() runs. A
   * null provider would only fail at that point, with a NullPointerException at its get() call.
   */
  public QuizQuestionViewModel_Factory(Provider<ILoggedInUserProvider> loggedInUserProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<ContentRepository> contentRepositoryProvider,
      Provider<ActivityRepository> activityRepositoryProvider,
      Provider<ApplicationRepository> applicationRepositoryProvider,
      Provider<GameRepository> gameRepositoryProvider, Provider<Application> applicationProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.loggedInUserProvider = loggedInUserProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.contentRepositoryProvider = contentRepositoryProvider;
    this.activityRepositoryProvider = activityRepositoryProvider;
    this.applicationRepositoryProvider = applicationRepositoryProvider;
    this.gameRepositoryProvider = gameRepositoryProvider;
    this.applicationProvider = applicationProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public QuizQuestionViewModel get() {
    // Every provider's get() is called again on each invocation, in this fixed order. The
    // Application value goes to the parameter named applicationContext.
    return newInstance(loggedInUserProvider.get(), userRepositoryProvider.get(), contentRepositoryProvider.get(), activityRepositoryProvider.get(), applicationRepositoryProvider.get(), gameRepositoryProvider.get(), applicationProvider.get(), savedStateHandleProvider.get());
  }

  /**
   * Overload for callers that hold javax.inject providers. Each one is wrapped with
   * Providers.asDaggerProvider, so the constructor, which takes Dagger's own Provider type, can
   * store it, while calls still reach the original provider.
   */
  public static QuizQuestionViewModel_Factory create(
      javax.inject.Provider<ILoggedInUserProvider> loggedInUserProvider,
      javax.inject.Provider<UserRepository> userRepositoryProvider,
      javax.inject.Provider<ContentRepository> contentRepositoryProvider,
      javax.inject.Provider<ActivityRepository> activityRepositoryProvider,
      javax.inject.Provider<ApplicationRepository> applicationRepositoryProvider,
      javax.inject.Provider<GameRepository> gameRepositoryProvider,
      javax.inject.Provider<Application> applicationProvider,
      javax.inject.Provider<SavedStateHandle> savedStateHandleProvider) {
    return new QuizQuestionViewModel_Factory(Providers.asDaggerProvider(loggedInUserProvider), Providers.asDaggerProvider(userRepositoryProvider), Providers.asDaggerProvider(contentRepositoryProvider), Providers.asDaggerProvider(activityRepositoryProvider), Providers.asDaggerProvider(applicationRepositoryProvider), Providers.asDaggerProvider(gameRepositoryProvider), Providers.asDaggerProvider(applicationProvider), Providers.asDaggerProvider(savedStateHandleProvider));
  }

  /**
   * Overload for callers that already hold Dagger providers. It passes them through unchanged and
   * yields the same kind of factory as the other create().
   */
  public static QuizQuestionViewModel_Factory create(
      Provider<ILoggedInUserProvider> loggedInUserProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<ContentRepository> contentRepositoryProvider,
      Provider<ActivityRepository> activityRepositoryProvider,
      Provider<ApplicationRepository> applicationRepositoryProvider,
      Provider<GameRepository> gameRepositoryProvider, Provider<Application> applicationProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new QuizQuestionViewModel_Factory(loggedInUserProvider, userRepositoryProvider, contentRepositoryProvider, activityRepositoryProvider, applicationRepositoryProvider, gameRepositoryProvider, applicationProvider, savedStateHandleProvider);
  }

  /**
   * Static, so code that already holds resolved dependencies can build a view model without a
   * factory. The parameter order matches the QuizQuestionViewModel constructor, so changing one
   * means changing the other and the call in get().
   */
  public static QuizQuestionViewModel newInstance(ILoggedInUserProvider loggedInUserProvider,
      UserRepository userRepository, ContentRepository contentRepository,
      ActivityRepository activityRepository, ApplicationRepository applicationRepository,
      GameRepository gameRepository, Application applicationContext,
      SavedStateHandle savedStateHandle) {
    return new QuizQuestionViewModel(loggedInUserProvider, userRepository, contentRepository, activityRepository, applicationRepository, gameRepository, applicationContext, savedStateHandle);
  }
}
