/*
 * Builds StoryEpisodeDetailViewModel instances for Dagger from five dependency providers, one of
 * them a story state manager that the other two ViewModel factories do not take. Either create
 * overload yields the factory: one wraps javax.inject providers, the other takes Dagger providers
 * directly. Each get resolves all five in order (repositories, story state manager, logged-in user
 * provider, SavedStateHandle, Application) and passes them to newInstance. That method constructs
 * a new ViewModel each time, so whether state is shared across ViewModels rests with how the state
 * manager provider is bound rather than with this factory.
 */
package com.altazo.views.ui.stories.storyepisodedetail;

import android.app.Application;

import androidx.lifecycle.SavedStateHandle;

import com.altazo.app_common.di.user.interfaces.ILoggedInUserProvider;
import com.altazo.app_common.repository.AppCommonRepositories;
import com.altazo.views.ui.stories.di.IStoryStateManager;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class StoryEpisodeDetailViewModel_Factory implements Factory<StoryEpisodeDetailViewModel> {
  private final Provider<AppCommonRepositories> appCommonRepositoriesProvider;

  // Supplies the IStoryStateManager passed as the ViewModel's second argument; it is resolved per
  // get call like the others.
  private final Provider<IStoryStateManager> storyStateManagerProvider;

  private final Provider<ILoggedInUserProvider> loggedInUserProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<Application> applicationProvider;

  public StoryEpisodeDetailViewModel_Factory(
      Provider<AppCommonRepositories> appCommonRepositoriesProvider,
      Provider<IStoryStateManager> storyStateManagerProvider,
      Provider<ILoggedInUserProvider> loggedInUserProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<Application> applicationProvider) {
    this.appCommonRepositoriesProvider = appCommonRepositoriesProvider;
    this.storyStateManagerProvider = storyStateManagerProvider;
    this.loggedInUserProvider = loggedInUserProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public StoryEpisodeDetailViewModel get() {
    // All five providers are queried left to right on every call and nothing is cached, so
    // repeated calls give distinct ViewModels.
    return newInstance(appCommonRepositoriesProvider.get(), storyStateManagerProvider.get(), loggedInUserProvider.get(), savedStateHandleProvider.get(), applicationProvider.get());
  }

  // Wraps each javax.inject provider in Providers.asDaggerProvider and keeps the five arguments in
  // the same order as the constructor.
  public static StoryEpisodeDetailViewModel_Factory create(
      javax.inject.Provider<AppCommonRepositories> appCommonRepositoriesProvider,
      javax.inject.Provider<IStoryStateManager> storyStateManagerProvider,
      javax.inject.Provider<ILoggedInUserProvider> loggedInUserProvider,
      javax.inject.Provider<SavedStateHandle> savedStateHandleProvider,
      javax.inject.Provider<Application> applicationProvider) {
    return new StoryEpisodeDetailViewModel_Factory(Providers.asDaggerProvider(appCommonRepositoriesProvider), Providers.asDaggerProvider(storyStateManagerProvider), Providers.asDaggerProvider(loggedInUserProvider), Providers.asDaggerProvider(savedStateHandleProvider), Providers.asDaggerProvider(applicationProvider));
  }

  public static StoryEpisodeDetailViewModel_Factory create(
      Provider<AppCommonRepositories> appCommonRepositoriesProvider,
      Provider<IStoryStateManager> storyStateManagerProvider,
      Provider<ILoggedInUserProvider> loggedInUserProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<Application> applicationProvider) {
    return new StoryEpisodeDetailViewModel_Factory(appCommonRepositoriesProvider, storyStateManagerProvider, loggedInUserProvider, savedStateHandleProvider, applicationProvider);
  }

  // Builds the ViewModel directly from resolved values; get relies on this parameter order, so
  // adding or reordering a dependency means updating this method, get, the fields and both create
  // overloads together.
  public static StoryEpisodeDetailViewModel newInstance(AppCommonRepositories appCommonRepositories,
      IStoryStateManager storyStateManager, ILoggedInUserProvider loggedInUserProvider,
      SavedStateHandle savedStateHandle, Application application) {
    return new StoryEpisodeDetailViewModel(appCommonRepositories, storyStateManager, loggedInUserProvider, savedStateHandle, application);
  }
}
