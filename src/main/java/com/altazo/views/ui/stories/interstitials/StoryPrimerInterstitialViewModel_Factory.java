/*
 * Builds StoryPrimerInterstitialViewModel for Dagger. Each get() call reads the shared
 * repositories, saved state handle and application from their providers and passes them in that
 * order to newInstance, which invokes the constructor. One create overload adapts javax.inject
 * providers with Providers.asDaggerProvider, and the other keeps the given providers directly.
 */
package com.altazo.views.ui.stories.interstitials;

import android.app.Application;

import androidx.lifecycle.SavedStateHandle;

import com.altazo.app_common.repository.AppCommonRepositories;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class StoryPrimerInterstitialViewModel_Factory implements Factory<StoryPrimerInterstitialViewModel> {
  /**
   * Read only in get(), once per built view model.
   */
  private final Provider<AppCommonRepositories> appCommonRepositoriesProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<Application> applicationProvider;

  public StoryPrimerInterstitialViewModel_Factory(
      Provider<AppCommonRepositories> appCommonRepositoriesProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<Application> applicationProvider) {
    this.appCommonRepositoriesProvider = appCommonRepositoriesProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public StoryPrimerInterstitialViewModel get() {
    // Left-to-right evaluation queries repositories first and the application last. A throwing
    // provider prevents construction.
    return newInstance(appCommonRepositoriesProvider.get(), savedStateHandleProvider.get(), applicationProvider.get());
  }

  /**
   * Wraps standard javax.inject providers so they fit the factory's constructor.
   */
  public static StoryPrimerInterstitialViewModel_Factory create(
      javax.inject.Provider<AppCommonRepositories> appCommonRepositoriesProvider,
      javax.inject.Provider<SavedStateHandle> savedStateHandleProvider,
      javax.inject.Provider<Application> applicationProvider) {
    return new StoryPrimerInterstitialViewModel_Factory(Providers.asDaggerProvider(appCommonRepositoriesProvider), Providers.asDaggerProvider(savedStateHandleProvider), Providers.asDaggerProvider(applicationProvider));
  }

  public static StoryPrimerInterstitialViewModel_Factory create(
      Provider<AppCommonRepositories> appCommonRepositoriesProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<Application> applicationProvider) {
    return new StoryPrimerInterstitialViewModel_Factory(appCommonRepositoriesProvider, savedStateHandleProvider, applicationProvider);
  }

  /**
   * Builds the view model from ready values; argument order follows the constructor.
   */
  public static StoryPrimerInterstitialViewModel newInstance(
      AppCommonRepositories appCommonRepositories, SavedStateHandle savedStateHandle,
      Application application) {
    return new StoryPrimerInterstitialViewModel(appCommonRepositories, savedStateHandle, application);
  }
}
