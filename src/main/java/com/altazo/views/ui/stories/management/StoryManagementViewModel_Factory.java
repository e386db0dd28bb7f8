/*
 * Builds StoryManagementViewModel instances for Dagger. The constructor stores six providers
 * without calling them, and each get() asks every provider for a value and passes the six results
 * to newInstance, which calls the view model constructor. The two create overloads differ only in
 * the provider type they accept: the javax.inject one adapts each argument with
 * Providers.asDaggerProvider before storing it. Arguments are passed by position at every step, so
 * the parameter order must stay aligned with the view model constructor.
 */
package com.altazo.views.ui.stories.management;

import android.app.Application;

import androidx.lifecycle.SavedStateHandle;

import com.altazo.app_common.di.IFamilyFetcher;
import com.altazo.app_common.di.user.interfaces.ILoggedInUserProvider;
import com.altazo.app_common.repository.AppCommonRepositories;
import com.altazo.views.ui.stories.di.IStoryEpisodeDataModelGenerator;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class StoryManagementViewModel_Factory implements Factory<StoryManagementViewModel> {
  /**
   * Each field supplies one constructor argument, and fields are read in the order newInstance
   * expects: repositories, user provider, episode generator, family fetcher, saved state,
   * application.
   */
  private final Provider<AppCommonRepositories> appCommonRepositoriesProvider;

  private final Provider<ILoggedInUserProvider> loggedInUserProvider;

  private final Provider<IStoryEpisodeDataModelGenerator> storyEpisodeDataModelGeneratorProvider;

  private final Provider<IFamilyFetcher> familyFetcherProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<Application> applicationProvider;

  /**
   * Only stores the providers, so no dependency is resolved until get() runs.
   */
  public StoryManagementViewModel_Factory(
      Provider<AppCommonRepositories> appCommonRepositoriesProvider,
      Provider<ILoggedInUserProvider> loggedInUserProvider,
      Provider<IStoryEpisodeDataModelGenerator> storyEpisodeDataModelGeneratorProvider,
      Provider<IFamilyFetcher> familyFetcherProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<Application> applicationProvider) {
    this.appCommonRepositoriesProvider = appCommonRepositoriesProvider;
    this.loggedInUserProvider = loggedInUserProvider;
    this.storyEpisodeDataModelGeneratorProvider = storyEpisodeDataModelGeneratorProvider;
    this.familyFetcherProvider = familyFetcherProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public StoryManagementViewModel get() {
    // Every provider is queried again on each call, so whether two view models share a dependency
    // depends on how each provider is scoped. The calls run left to right, in constructor
    // parameter order.
    return newInstance(appCommonRepositoriesProvider.get(), loggedInUserProvider.get(), storyEpisodeDataModelGeneratorProvider.get(), familyFetcherProvider.get(), savedStateHandleProvider.get(), applicationProvider.get());
  }

  public static StoryManagementViewModel_Factory create(
      javax.inject.Provider<AppCommonRepositories> appCommonRepositoriesProvider,
      javax.inject.Provider<ILoggedInUserProvider> loggedInUserProvider,
      javax.inject.Provider<IStoryEpisodeDataModelGenerator> storyEpisodeDataModelGeneratorProvider,
      javax.inject.Provider<IFamilyFetcher> familyFetcherProvider,
      javax.inject.Provider<SavedStateHandle> savedStateHandleProvider,
      javax.inject.Provider<Application> applicationProvider) {
    // Wraps each javax.inject.Provider so all fields hold the single Dagger provider type. After
    // that, get() behaves the same as with the other overload.
    return new StoryManagementViewModel_Factory(Providers.asDaggerProvider(appCommonRepositoriesProvider), Providers.asDaggerProvider(loggedInUserProvider), Providers.asDaggerProvider(storyEpisodeDataModelGeneratorProvider), Providers.asDaggerProvider(familyFetcherProvider), Providers.asDaggerProvider(savedStateHandleProvider), Providers.asDaggerProvider(applicationProvider));
  }

  public static StoryManagementViewModel_Factory create(
      Provider<AppCommonRepositories> appCommonRepositoriesProvider,
      Provider<ILoggedInUserProvider> loggedInUserProvider,
      Provider<IStoryEpisodeDataModelGenerator> storyEpisodeDataModelGeneratorProvider,
      Provider<IFamilyFetcher> familyFetcherProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<Application> applicationProvider) {
    // Already takes Dagger providers, so they are stored as given.
    return new StoryManagementViewModel_Factory(appCommonRepositoriesProvider, loggedInUserProvider, storyEpisodeDataModelGeneratorProvider, familyFetcherProvider, savedStateHandleProvider, applicationProvider);
  }

  public static StoryManagementViewModel newInstance(
      AppCommonRepositories appCommonRepositories, ILoggedInUserProvider loggedInUserProvider,
      IStoryEpisodeDataModelGenerator storyEpisodeDataModelGenerator,
      IFamilyFetcher familyFetcher, SavedStateHandle savedStateHandle, Application application) {
    // Builds the view model from ready-made dependencies with no providers involved. Arguments go
    // to the constructor by position, so their order must match it.
    return new StoryManagementViewModel(appCommonRepositories, loggedInUserProvider, storyEpisodeDataModelGenerator, familyFetcher, savedStateHandle, application);
  }
}
