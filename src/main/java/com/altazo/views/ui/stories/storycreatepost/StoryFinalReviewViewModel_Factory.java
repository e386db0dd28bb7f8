/*
 * Builds StoryFinalReviewViewModel instances for Dagger from four dependency providers, resolving
 * them anew on every get call. Either create overload produces the factory: one wraps javax.inject
 * providers, the other takes Dagger providers as they are. get pulls the logged-in user provider
 * first, then the repositories, the SavedStateHandle and the Application, and newInstance passes
 * them positionally to the ViewModel constructor. Its constructor order differs from the retakes
 * ViewModel's, with the user provider first, so the two factories are not interchangeable despite
 * their identical dependency types.
 */
package com.altazo.views.ui.stories.storycreatepost;

import android.app.Application;

import androidx.lifecycle.SavedStateHandle;

import com.altazo.app_common.di.user.interfaces.ILoggedInUserProvider;
import com.altazo.app_common.repository.AppCommonRepositories;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class StoryFinalReviewViewModel_Factory implements Factory<StoryFinalReviewViewModel> {
  // Providers are only dereferenced in get, so dependency lookup waits until a ViewModel is
  // requested.
  private final Provider<ILoggedInUserProvider> loggedInUserProvider;

  private final Provider<AppCommonRepositories> appCommonRepositoriesProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<Application> applicationProvider;

  public StoryFinalReviewViewModel_Factory(
      Provider<ILoggedInUserProvider> loggedInUserProvider,
      Provider<AppCommonRepositories> appCommonRepositoriesProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<Application> applicationProvider) {
    this.loggedInUserProvider = loggedInUserProvider;
    this.appCommonRepositoriesProvider = appCommonRepositoriesProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public StoryFinalReviewViewModel get() {
    // Each call queries all four providers in parameter order and returns a new ViewModel; no
    // result is reused between calls.
    return newInstance(loggedInUserProvider.get(), appCommonRepositoriesProvider.get(), savedStateHandleProvider.get(), applicationProvider.get());
  }

  // Converts each javax.inject provider through Providers.asDaggerProvider before delegating to
  // the constructor, keeping the argument order unchanged.
  public static StoryFinalReviewViewModel_Factory create(
      javax.inject.Provider<ILoggedInUserProvider> loggedInUserProvider,
      javax.inject.Provider<AppCommonRepositories> appCommonRepositoriesProvider,
      javax.inject.Provider<SavedStateHandle> savedStateHandleProvider,
      javax.inject.Provider<Application> applicationProvider) {
    return new StoryFinalReviewViewModel_Factory(Providers.asDaggerProvider(loggedInUserProvider), Providers.asDaggerProvider(appCommonRepositoriesProvider), Providers.asDaggerProvider(savedStateHandleProvider), Providers.asDaggerProvider(applicationProvider));
  }

  public static StoryFinalReviewViewModel_Factory create(
      Provider<ILoggedInUserProvider> loggedInUserProvider,
      Provider<AppCommonRepositories> appCommonRepositoriesProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<Application> applicationProvider) {
    return new StoryFinalReviewViewModel_Factory(loggedInUserProvider, appCommonRepositoriesProvider, savedStateHandleProvider, applicationProvider);
  }

  // Direct construction from resolved values; because get routes through here, the ViewModel
  // constructor's parameter order must match this method.
  public static StoryFinalReviewViewModel newInstance(ILoggedInUserProvider loggedInUserProvider,
      AppCommonRepositories appCommonRepositories, SavedStateHandle savedStateHandle,
      Application application) {
    return new StoryFinalReviewViewModel(loggedInUserProvider, appCommonRepositories, savedStateHandle, application);
  }
}
