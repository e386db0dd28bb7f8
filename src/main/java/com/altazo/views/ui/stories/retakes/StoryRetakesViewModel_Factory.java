/*
 * Builds StoryRetakesViewModel instances for Dagger by keeping one provider per constructor
 * dependency and resolving all four afresh on every get call. Either create overload produces the
 * factory: one adapts javax.inject providers, the other takes Dagger providers directly. get then
 * pulls the repositories, the logged-in user provider, the SavedStateHandle and the Application in
 * that order, and newInstance passes them positionally to the ViewModel constructor. Each get
 * yields a new ViewModel, while whether its dependencies are shared depends on how each provider
 * was bound.
 */
package com.altazo.views.ui.stories.retakes;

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
public final class StoryRetakesViewModel_Factory implements Factory<StoryRetakesViewModel> {
  // The provider fields are read only inside get, so no dependency is looked up until a ViewModel
  // is actually requested.
  private final Provider<AppCommonRepositories> appCommonRepositoriesProvider;

  private final Provider<ILoggedInUserProvider> loggedInUserProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<Application> applicationProvider;

  public StoryRetakesViewModel_Factory(
      Provider<AppCommonRepositories> appCommonRepositoriesProvider,
      Provider<ILoggedInUserProvider> loggedInUserProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<Application> applicationProvider) {
    this.appCommonRepositoriesProvider = appCommonRepositoriesProvider;
    this.loggedInUserProvider = loggedInUserProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public StoryRetakesViewModel get() {
    // The four providers are queried left to right on each call and nothing is cached here, so two
    // calls give two distinct ViewModels.
    return newInstance(appCommonRepositoriesProvider.get(), loggedInUserProvider.get(), savedStateHandleProvider.get(), applicationProvider.get());
  }

  // Adapts javax.inject providers with Providers.asDaggerProvider, so callers holding that
  // interface get the same factory as the overload below.
  public static StoryRetakesViewModel_Factory create(
      javax.inject.Provider<AppCommonRepositories> appCommonRepositoriesProvider,
      javax.inject.Provider<ILoggedInUserProvider> loggedInUserProvider,
      javax.inject.Provider<SavedStateHandle> savedStateHandleProvider,
      javax.inject.Provider<Application> applicationProvider) {
    return new StoryRetakesViewModel_Factory(Providers.asDaggerProvider(appCommonRepositoriesProvider), Providers.asDaggerProvider(loggedInUserProvider), Providers.asDaggerProvider(savedStateHandleProvider), Providers.asDaggerProvider(applicationProvider));
  }

  public static StoryRetakesViewModel_Factory create(
      Provider<AppCommonRepositories> appCommonRepositoriesProvider,
      Provider<ILoggedInUserProvider> loggedInUserProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<Application> applicationProvider) {
    return new StoryRetakesViewModel_Factory(appCommonRepositoriesProvider, loggedInUserProvider, savedStateHandleProvider, applicationProvider);
  }

  // Constructs the ViewModel directly from already resolved values; get delegates here, so any
  // change to the constructor's parameters must be mirrored in this signature and in get.
  public static StoryRetakesViewModel newInstance(AppCommonRepositories appCommonRepositories,
      ILoggedInUserProvider loggedInUserProvider, SavedStateHandle savedStateHandle,
      Application application) {
    return new StoryRetakesViewModel(appCommonRepositories, loggedInUserProvider, savedStateHandle, application);
  }
}
