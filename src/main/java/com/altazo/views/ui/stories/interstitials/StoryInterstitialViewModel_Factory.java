/*
 * Builds StoryInterstitialViewModel for Dagger from four dependencies: shared repositories, the
 * logged-in user provider, the saved state handle and the application. Each get() call pulls one
 * value from every provider and passes them, in constructor order, to newInstance. The
 * javax.inject create overload adapts its providers with Providers.asDaggerProvider, while the
 * other stores them as given.
 */
package com.altazo.views.ui.stories.interstitials;

import android.app.Application;

import androidx.lifecycle.SavedStateHandle;

import com.altazo.app_common.di.user.interfaces.ILoggedInUserProvider;
import com.altazo.app_common.repository.AppCommonRepositories;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class StoryInterstitialViewModel_Factory implements Factory<StoryInterstitialViewModel> {
  /**
   * These providers are stored at construction and only read inside get(), so they fix where
   * dependencies come from, not their values.
   */
  private final Provider<AppCommonRepositories> appCommonRepositoriesProvider;

  private final Provider<ILoggedInUserProvider> loggedInUserProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<Application> applicationProvider;

  public StoryInterstitialViewModel_Factory(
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
  public StoryInterstitialViewModel get() {
    // Providers are queried left to right, from repositories to application. An exception from any
    // of them aborts the build before the constructor is reached.
    return newInstance(appCommonRepositoriesProvider.get(), loggedInUserProvider.get(), savedStateHandleProvider.get(), applicationProvider.get());
  }

  /**
   * Lets callers pass standard javax.inject providers by wrapping each one before storing it.
   */
  public static StoryInterstitialViewModel_Factory create(
      javax.inject.Provider<AppCommonRepositories> appCommonRepositoriesProvider,
      javax.inject.Provider<ILoggedInUserProvider> loggedInUserProvider,
      javax.inject.Provider<SavedStateHandle> savedStateHandleProvider,
      javax.inject.Provider<Application> applicationProvider) {
    return new StoryInterstitialViewModel_Factory(Providers.asDaggerProvider(appCommonRepositoriesProvider), Providers.asDaggerProvider(loggedInUserProvider), Providers.asDaggerProvider(savedStateHandleProvider), Providers.asDaggerProvider(applicationProvider));
  }

  public static StoryInterstitialViewModel_Factory create(
      Provider<AppCommonRepositories> appCommonRepositoriesProvider,
      Provider<ILoggedInUserProvider> loggedInUserProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<Application> applicationProvider) {
    return new StoryInterstitialViewModel_Factory(appCommonRepositoriesProvider, loggedInUserProvider, savedStateHandleProvider, applicationProvider);
  }

  /**
   * Static, so the view model can be built directly from ready values. Argument order must stay
   * aligned with the StoryInterstitialViewModel constructor.
   */
  public static StoryInterstitialViewModel newInstance(AppCommonRepositories appCommonRepositories,
      ILoggedInUserProvider loggedInUserProvider, SavedStateHandle savedStateHandle,
      Application application) {
    return new StoryInterstitialViewModel(appCommonRepositories, loggedInUserProvider, savedStateHandle, application);
  }
}
