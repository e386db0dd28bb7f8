/*
 * Builds MineFeedListViewModel instances for Dagger from eight dependency providers. The create
 * overloads adapt or pass through the providers, and get() pulls one value from each. newInstance
 * receives those values and runs the view model constructor, so it can also be called directly
 * with values that are already resolved.
 */
package com.altazo.views.ui.feed;

import android.app.Application;

import androidx.lifecycle.SavedStateHandle;

import com.altazo.app_common.di.user.interfaces.ILoggedInUserProvider;
import com.altazo.app_common.repository.activity.ActivityRepository;
import com.altazo.app_common.repository.ad.AdRepository;
import com.altazo.app_common.repository.application.ApplicationRepository;
import com.altazo.app_common.repository.content.ContentRepository;
import com.altazo.views.di.implementations.category_list_provider.IFeedRowCategoryListProvider;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * Implements dagger.internal.Factory, so the container can treat this object as a provider of
 * MineFeedListViewModel. Its eight provider fields are final and are set only once.
 */
public final class MineFeedListViewModel_Factory implements Factory<MineFeedListViewModel> {
  private final Provider<ActivityRepository> activityRepositoryProvider;

  private final Provider<IFeedRowCategoryListProvider> feedCategoryListProvider;

  private final Provider<AdRepository> adRepositoryProvider;

  private final Provider<ApplicationRepository> applicationRepositoryProvider;

  private final Provider<ContentRepository> contentRepositoryProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<ILoggedInUserProvider> loggedInUserProvider;

  /**
   * Only stores the providers, so none of the dependencies is created at construction time. Each
   * parameter position matches the same position in the MineFeedListViewModel constructor.
   */
  public MineFeedListViewModel_Factory(Provider<ActivityRepository> activityRepositoryProvider,
      Provider<IFeedRowCategoryListProvider> feedCategoryListProvider,
      Provider<AdRepository> adRepositoryProvider,
      Provider<ApplicationRepository> applicationRepositoryProvider,
      Provider<ContentRepository> contentRepositoryProvider,
      Provider<Application> applicationProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<ILoggedInUserProvider> loggedInUserProvider) {
    this.activityRepositoryProvider = activityRepositoryProvider;
    this.feedCategoryListProvider = feedCategoryListProvider;
    this.adRepositoryProvider = adRepositoryProvider;
    this.applicationRepositoryProvider = applicationRepositoryProvider;
    this.contentRepositoryProvider = contentRepositoryProvider;
    this.applicationProvider = applicationProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.loggedInUserProvider = loggedInUserProvider;
  }

  /**
   * Every call builds a brand-new view model. Any sharing of repositories or other dependencies
   * between view models comes from how each provider is scoped.
   */
  @Override
  public MineFeedListViewModel get() {
    // The providers are called left to right in constructor order. If any one of them throws, the
    // later providers are skipped and no view model is returned.
    return newInstance(activityRepositoryProvider.get(), feedCategoryListProvider.get(), adRepositoryProvider.get(), applicationRepositoryProvider.get(), contentRepositoryProvider.get(), applicationProvider.get(), savedStateHandleProvider.get(), loggedInUserProvider.get());
  }

  /**
   * Takes javax.inject providers and wraps each one with Providers.asDaggerProvider to match the
   * dagger.internal.Provider fields.
   */
  public static MineFeedListViewModel_Factory create(
      javax.inject.Provider<ActivityRepository> activityRepositoryProvider,
      javax.inject.Provider<IFeedRowCategoryListProvider> feedCategoryListProvider,
      javax.inject.Provider<AdRepository> adRepositoryProvider,
      javax.inject.Provider<ApplicationRepository> applicationRepositoryProvider,
      javax.inject.Provider<ContentRepository> contentRepositoryProvider,
      javax.inject.Provider<Application> applicationProvider,
      javax.inject.Provider<SavedStateHandle> savedStateHandleProvider,
      javax.inject.Provider<ILoggedInUserProvider> loggedInUserProvider) {
    return new MineFeedListViewModel_Factory(Providers.asDaggerProvider(activityRepositoryProvider), Providers.asDaggerProvider(feedCategoryListProvider), Providers.asDaggerProvider(adRepositoryProvider), Providers.asDaggerProvider(applicationRepositoryProvider), Providers.asDaggerProvider(contentRepositoryProvider), Providers.asDaggerProvider(applicationProvider), Providers.asDaggerProvider(savedStateHandleProvider), Providers.asDaggerProvider(loggedInUserProvider));
  }

  /**
   * Overload for providers that are already dagger.internal.Provider. They are passed straight to
   * the constructor without wrapping.
   */
  public static MineFeedListViewModel_Factory create(
      Provider<ActivityRepository> activityRepositoryProvider,
      Provider<IFeedRowCategoryListProvider> feedCategoryListProvider,
      Provider<AdRepository> adRepositoryProvider,
      Provider<ApplicationRepository> applicationRepositoryProvider,
      Provider<ContentRepository> contentRepositoryProvider,
      Provider<Application> applicationProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<ILoggedInUserProvider> loggedInUserProvider) {
    return new MineFeedListViewModel_Factory(activityRepositoryProvider, feedCategoryListProvider, adRepositoryProvider, applicationRepositoryProvider, contentRepositoryProvider, applicationProvider, savedStateHandleProvider, loggedInUserProvider);
  }

  /**
   * Creates one MineFeedListViewModel from dependencies that are already resolved. get() calls it,
   * so all construction of this view model runs through here.
   */
  public static MineFeedListViewModel newInstance(ActivityRepository activityRepository,
      IFeedRowCategoryListProvider feedCategoryListProvider, AdRepository adRepository,
      ApplicationRepository applicationRepository, ContentRepository contentRepository,
      Application application, SavedStateHandle savedStateHandle,
      ILoggedInUserProvider loggedInUserProvider) {
    return new MineFeedListViewModel(activityRepository, feedCategoryListProvider, adRepository, applicationRepository, contentRepository, application, savedStateHandle, loggedInUserProvider);
  }
}
