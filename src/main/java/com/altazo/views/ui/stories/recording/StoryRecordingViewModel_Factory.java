/*
 * Builds StoryRecordingViewModel instances for Dagger. Four stored providers are each called on
 * every get(), and newInstance passes their results to the view model constructor. The
 * javax.inject create overload first adapts each provider with Providers.asDaggerProvider.
 */
package com.altazo.views.ui.stories.recording;

import android.app.Application;

import androidx.lifecycle.SavedStateHandle;

import com.altazo.app_common.di.user.interfaces.ILoggedInUserProvider;
import com.altazo.app_common.repository.AppCommonRepositories;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class StoryRecordingViewModel_Factory implements Factory<StoryRecordingViewModel> {
  /**
   * The order here puts the user provider before the repositories, the reverse of the management
   * factory, and newInstance must receive the arguments in this order.
   */
  private final Provider<ILoggedInUserProvider> loggedInUserProvider;

  private final Provider<AppCommonRepositories> appCommonRepositoriesProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<Application> applicationProvider;

  /**
   * Stores the providers without resolving them.
   */
  public StoryRecordingViewModel_Factory(Provider<ILoggedInUserProvider> loggedInUserProvider,
      Provider<AppCommonRepositories> appCommonRepositoriesProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<Application> applicationProvider) {
    this.loggedInUserProvider = loggedInUserProvider;
    this.appCommonRepositoriesProvider = appCommonRepositoriesProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public StoryRecordingViewModel get() {
    // Each call asks all four providers again, so sharing between instances depends on each
    // provider's scoping.
    return newInstance(loggedInUserProvider.get(), appCommonRepositoriesProvider.get(), savedStateHandleProvider.get(), applicationProvider.get());
  }

  public static StoryRecordingViewModel_Factory create(
      javax.inject.Provider<ILoggedInUserProvider> loggedInUserProvider,
      javax.inject.Provider<AppCommonRepositories> appCommonRepositoriesProvider,
      javax.inject.Provider<SavedStateHandle> savedStateHandleProvider,
      javax.inject.Provider<Application> applicationProvider) {
    // Adapts each javax.inject.Provider so all fields hold the Dagger provider type.
    return new StoryRecordingViewModel_Factory(Providers.asDaggerProvider(loggedInUserProvider), Providers.asDaggerProvider(appCommonRepositoriesProvider), Providers.asDaggerProvider(savedStateHandleProvider), Providers.asDaggerProvider(applicationProvider));
  }

  public static StoryRecordingViewModel_Factory create(
      Provider<ILoggedInUserProvider> loggedInUserProvider,
      Provider<AppCommonRepositories> appCommonRepositoriesProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<Application> applicationProvider) {
    // Takes Dagger providers as they are, with no wrapping.
    return new StoryRecordingViewModel_Factory(loggedInUserProvider, appCommonRepositoriesProvider, savedStateHandleProvider, applicationProvider);
  }

  public static StoryRecordingViewModel newInstance(ILoggedInUserProvider loggedInUserProvider,
      AppCommonRepositories appCommonRepositories, SavedStateHandle savedStateHandle,
      Application application) {
    // Arguments go to the constructor by position: user provider, repositories, saved state,
    // application.
    return new StoryRecordingViewModel(loggedInUserProvider, appCommonRepositories, savedStateHandle, application);
  }
}
