/*
 * Builds a StorySubmissionPickerViewModel for Dagger from four providers: a logged-in user
 * provider, the shared app repositories, a SavedStateHandle and the Application. The constructor
 * only stores the providers, and nothing is resolved until get() runs. get() then pulls one value
 * from each provider and hands them to newInstance in constructor order. Both create overloads
 * return a new factory, and the javax.inject one first wraps each provider with
 * Providers.asDaggerProvider.
 */
package com.altazo.views.ui.stories.storysubmissionpicker;

import android.app.Application;

import androidx.lifecycle.SavedStateHandle;

import com.altazo.app_common.di.user.interfaces.ILoggedInUserProvider;
import com.altazo.app_common.repository.AppCommonRepositories;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class StorySubmissionPickerViewModel_Factory implements Factory<StorySubmissionPickerViewModel> {
  /**
   * Kept as a provider rather than a value so each get() asks again. Whether that yields a fresh
   * or a shared object depends on how the binding is scoped.
   */
  private final Provider<ILoggedInUserProvider> loggedInUserProvider;

  private final Provider<AppCommonRepositories> appCommonRepositoriesProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<Application> applicationProvider;

  public StorySubmissionPickerViewModel_Factory(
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
  public StorySubmissionPickerViewModel get() {
    // Every call builds a new view model. Values are fetched left to right and passed
    // positionally, so this order must follow the view model constructor's parameter order.
    return newInstance(loggedInUserProvider.get(), appCommonRepositoriesProvider.get(), savedStateHandleProvider.get(), applicationProvider.get());
  }

  /**
   * Overload for javax.inject providers. Each one is wrapped so the fields all hold Dagger
   * providers.
   */
  public static StorySubmissionPickerViewModel_Factory create(
      javax.inject.Provider<ILoggedInUserProvider> loggedInUserProvider,
      javax.inject.Provider<AppCommonRepositories> appCommonRepositoriesProvider,
      javax.inject.Provider<SavedStateHandle> savedStateHandleProvider,
      javax.inject.Provider<Application> applicationProvider) {
    return new StorySubmissionPickerViewModel_Factory(Providers.asDaggerProvider(loggedInUserProvider), Providers.asDaggerProvider(appCommonRepositoriesProvider), Providers.asDaggerProvider(savedStateHandleProvider), Providers.asDaggerProvider(applicationProvider));
  }

  /**
   * Overload for Dagger providers, which are stored as given without wrapping.
   */
  public static StorySubmissionPickerViewModel_Factory create(
      Provider<ILoggedInUserProvider> loggedInUserProvider,
      Provider<AppCommonRepositories> appCommonRepositoriesProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<Application> applicationProvider) {
    return new StorySubmissionPickerViewModel_Factory(loggedInUserProvider, appCommonRepositoriesProvider, savedStateHandleProvider, applicationProvider);
  }

  /**
   * Static, so a caller holding ready values can build the view model without any providers.
   */
  public static StorySubmissionPickerViewModel newInstance(
      ILoggedInUserProvider loggedInUserProvider, AppCommonRepositories appCommonRepositories,
      SavedStateHandle savedStateHandle, Application application) {
    return new StorySubmissionPickerViewModel(loggedInUserProvider, appCommonRepositories, savedStateHandle, application);
  }
}
