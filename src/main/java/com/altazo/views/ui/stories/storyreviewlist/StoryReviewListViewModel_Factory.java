/*
 * Builds StoryReviewListViewModel instances for Dagger by storing one provider per constructor
 * dependency. Each get call pulls a value from every provider and passes the five values to the
 * view model constructor in a fixed order. Callers either construct the factory directly or use
 * one of the two create overloads, which accept javax.inject or Dagger providers. newInstance is
 * the only place in this file that calls the constructor, so a change to the constructor must be
 * mirrored there.
 */
package com.altazo.views.ui.stories.storyreviewlist;

import android.app.Application;

import androidx.lifecycle.SavedStateHandle;

import com.altazo.app_common.di.user.interfaces.ILoggedInUserProvider;
import com.altazo.app_common.persistence.DatabaseHelper;
import com.altazo.app_common.repository.AppCommonRepositories;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class StoryReviewListViewModel_Factory implements Factory<StoryReviewListViewModel> {
  /**
   * The providers are stored as given and only queried inside get, so no dependency is looked up
   * until a view model is requested.
   */
  private final Provider<ILoggedInUserProvider> loggedInUserProvider;

  private final Provider<AppCommonRepositories> appCommonRepositoriesProvider;

  private final Provider<DatabaseHelper> dbHelperProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<Application> applicationProvider;

  public StoryReviewListViewModel_Factory(
      Provider<ILoggedInUserProvider> loggedInUserProvider,
      Provider<AppCommonRepositories> appCommonRepositoriesProvider,
      Provider<DatabaseHelper> dbHelperProvider, Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<Application> applicationProvider) {
    this.loggedInUserProvider = loggedInUserProvider;
    this.appCommonRepositoriesProvider = appCommonRepositoriesProvider;
    this.dbHelperProvider = dbHelperProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * Every call builds a new view model and nothing is cached here. Whether an instance is reused
   * depends on the caller keeping the returned object.
   */
  @Override
  public StoryReviewListViewModel get() {
    return newInstance(loggedInUserProvider.get(), appCommonRepositoriesProvider.get(), dbHelperProvider.get(), savedStateHandleProvider.get(), applicationProvider.get());
  }

  /**
   * Wraps each javax.inject provider with Providers.asDaggerProvider, so both overloads fill the
   * same Dagger-typed fields.
   */
  public static StoryReviewListViewModel_Factory create(
      javax.inject.Provider<ILoggedInUserProvider> loggedInUserProvider,
      javax.inject.Provider<AppCommonRepositories> appCommonRepositoriesProvider,
      javax.inject.Provider<DatabaseHelper> dbHelperProvider,
      javax.inject.Provider<SavedStateHandle> savedStateHandleProvider,
      javax.inject.Provider<Application> applicationProvider) {
    return new StoryReviewListViewModel_Factory(Providers.asDaggerProvider(loggedInUserProvider), Providers.asDaggerProvider(appCommonRepositoriesProvider), Providers.asDaggerProvider(dbHelperProvider), Providers.asDaggerProvider(savedStateHandleProvider), Providers.asDaggerProvider(applicationProvider));
  }

  /**
   * Overload for callers that already hold Dagger providers; they are passed through without
   * wrapping.
   */
  public static StoryReviewListViewModel_Factory create(
      Provider<ILoggedInUserProvider> loggedInUserProvider,
      Provider<AppCommonRepositories> appCommonRepositoriesProvider,
      Provider<DatabaseHelper> dbHelperProvider, Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<Application> applicationProvider) {
    return new StoryReviewListViewModel_Factory(loggedInUserProvider, appCommonRepositoriesProvider, dbHelperProvider, savedStateHandleProvider, applicationProvider);
  }

  /**
   * Static, so a view model can be built from ready values without creating a factory instance.
   */
  public static StoryReviewListViewModel newInstance(ILoggedInUserProvider loggedInUserProvider,
      AppCommonRepositories appCommonRepositories, DatabaseHelper dbHelper,
      SavedStateHandle savedStateHandle, Application application) {
    return new StoryReviewListViewModel(loggedInUserProvider, appCommonRepositories, dbHelper, savedStateHandle, application);
  }
}
