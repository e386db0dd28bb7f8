/*
 * Builds StorySubmissionListViewModel instances for Dagger from four stored providers: user,
 * repositories, saved state and application. Each get call reads every provider once and passes
 * the values through newInstance to the constructor in that order. The two create overloads accept
 * javax.inject or Dagger providers and differ only in whether they wrap them. newInstance is the
 * single constructor call here.
 */
package com.altazo.views.ui.stories.storysubmissionlist;

import android.app.Application;

import androidx.lifecycle.SavedStateHandle;

import com.altazo.app_common.di.user.interfaces.ILoggedInUserProvider;
import com.altazo.app_common.repository.AppCommonRepositories;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class StorySubmissionListViewModel_Factory implements Factory<StorySubmissionListViewModel> {
  /**
   * Each provider is kept as given and only queried inside get, which defers dependency lookup
   * until a view model is requested.
   */
  private final Provider<ILoggedInUserProvider> loggedInUserProvider;

  private final Provider<AppCommonRepositories> appCommonRepositoriesProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<Application> applicationProvider;

  public StorySubmissionListViewModel_Factory(
      Provider<ILoggedInUserProvider> loggedInUserProvider,
      Provider<AppCommonRepositories> appCommonRepositoriesProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<Application> applicationProvider) {
    this.loggedInUserProvider = loggedInUserProvider;
    this.appCommonRepositoriesProvider = appCommonRepositoriesProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * Returns a new view model on every call, with no caching in this factory.
   */
  @Override
  public StorySubmissionListViewModel get() {
    return newInstance(loggedInUserProvider.get(), appCommonRepositoriesProvider.get(), savedStateHandleProvider.get(), applicationProvider.get());
  }

  /**
   * Converts javax.inject providers with Providers.asDaggerProvider so they match the Dagger-typed
   * fields.
   */
  public static StorySubmissionListViewModel_Factory create(
      javax.inject.Provider<ILoggedInUserProvider> loggedInUserProvider,
      javax.inject.Provider<AppCommonRepositories> appCommonRepositoriesProvider,
      javax.inject.Provider<SavedStateHandle> savedStateHandleProvider,
      javax.inject.Provider<Application> applicationProvider) {
    return new StorySubmissionListViewModel_Factory(Providers.asDaggerProvider(loggedInUserProvider), Providers.asDaggerProvider(appCommonRepositoriesProvider), Providers.asDaggerProvider(savedStateHandleProvider), Providers.asDaggerProvider(applicationProvider));
  }

  /**
   * For callers already holding Dagger providers, which are stored without wrapping.
   */
  public static StorySubmissionListViewModel_Factory create(
      Provider<ILoggedInUserProvider> loggedInUserProvider,
      Provider<AppCommonRepositories> appCommonRepositoriesProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<Application> applicationProvider) {
    return new StorySubmissionListViewModel_Factory(loggedInUserProvider, appCommonRepositoriesProvider, savedStateHandleProvider, applicationProvider);
  }

  /**
   * Static, so the view model can be built from ready values without a factory instance.
   */
  public static StorySubmissionListViewModel newInstance(
      ILoggedInUserProvider loggedInUserProvider, AppCommonRepositories appCommonRepositories,
      SavedStateHandle savedStateHandle, Application application) {
    return new StorySubmissionListViewModel(loggedInUserProvider, appCommonRepositories, savedStateHandle, application);
  }
}
