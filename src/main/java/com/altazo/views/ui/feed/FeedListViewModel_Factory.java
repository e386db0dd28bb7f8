/*
 * Builds FeedListViewModel instances for Dagger. It holds one provider per constructor dependency
 * and asks each provider for a value whenever a view model is requested. The create overloads
 * either adapt or pass through the eight providers. get() resolves them and passes the results to
 * newInstance, which calls the view model constructor directly, so a view model can also be built
 * without any providers.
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
 * Implements dagger.internal.Factory, so the container can use this object as a provider of
 * FeedListViewModel. The eight provider fields are final and are set only in the constructor.
 */
public final class FeedListViewModel_Factory implements Factory<FeedListViewModel> {
  private final Provider<ActivityRepository> activityRepositoryProvider;

  private final Provider<IFeedRowCategoryListProvider> feedCategoryListProvider;

  private final Provider<AdRepository> adRepositoryProvider;

  private final Provider<ApplicationRepository> applicationRepositoryProvider;

  private final Provider<ContentRepository> contentRepositoryProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<ILoggedInUserProvider> loggedInUserProvider;

  /**
   * Only stores the providers and never calls them, so no dependency is created until get() runs.
   * Each parameter position matches the same position in the view model constructor.
   */
  public FeedListViewModel_Factory(Provider<ActivityRepository> activityRepositoryProvider,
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
   * Every call builds a brand-new view model. Whether two view models share a repository or other
   * dependency depends on how each provider is scoped, not on this factory.
   */
  @Override
  public FeedListViewModel get() {
    // The arguments are evaluated left to right, so the providers are called in constructor order.
    // If one of them throws, the later providers are not called and no view model is built.
    return newInstance(activityRepositoryProvider.get(), feedCategoryListProvider.get(), adRepositoryProvider.get(), applicationRepositoryProvider.get(), contentRepositoryProvider.get(), applicationProvider.get(), savedStateHandleProvider.get(), loggedInUserProvider.get());
  }

  /**
   * Takes javax.inject providers and wraps each one with Providers.asDaggerProvider, so that they
   * fit the dagger.internal.Provider fields this factory stores.
   */
  public static FeedListViewModel_Factory create(
      javax.inject.Provider<ActivityRepository> activityRepositoryProvider,
      javax.inject.Provider<IFeedRowCategoryListProvider> feedCategoryListProvider,
      javax.inject.Provider<AdRepository> adRepositoryProvider,
      javax.inject.Provider<ApplicationRepository> applicationRepositoryProvider,
      javax.inject.Provider<ContentRepository> contentRepositoryProvider,
      javax.inject.Provider<Application> applicationProvider,
      javax.inject.Provider<SavedStateHandle> savedStateHandleProvider,
      javax.inject.Provider<ILoggedInUserProvider> loggedInUserProvider) {
    return new FeedListViewModel_Factory(Providers.asDaggerProvider(activityRepositoryProvider), Providers.asDaggerProvider(feedCategoryListProvider), Providers.asDaggerProvider(adRepositoryProvider), Providers.asDaggerProvider(applicationRepositoryProvider), Providers.asDaggerProvider(contentRepositoryProvider), Providers.asDaggerProvider(applicationProvider), Providers.asDaggerProvider(savedStateHandleProvider), Providers.asDaggerProvider(loggedInUserProvider));
  }

  /**
   * Overload for providers that already have the dagger.internal.Provider type. They are handed to
   * the constructor as they are, with no wrapping.
   */
  public static FeedListViewModel_Factory create(
      Provider<ActivityRepository> activityRepositoryProvider,
      Provider<IFeedRowCategoryListProvider> feedCategoryListProvider,
      Provider<AdRepository> adRepositoryProvider,
      Provider<ApplicationRepository> applicationRepositoryProvider,
      Provider<ContentRepository> contentRepositoryProvider,
      Provider<Application> applicationProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<ILoggedInUserProvider> loggedInUserProvider) {
    return new FeedListViewModel_Factory(activityRepositoryProvider, feedCategoryListProvider, adRepositoryProvider, applicationRepositoryProvider, contentRepositoryProvider, applicationProvider, savedStateHandleProvider, loggedInUserProvider);
  }

  /**
   * Builds one view model from values that are already resolved, with no providers involved. get()
   * goes through here, so this is the single place where FeedListViewModel is constructed.
   */
  public static FeedListViewModel newInstance(ActivityRepository activityRepository,
      IFeedRowCategoryListProvider feedCategoryListProvider, AdRepository adRepository,
      ApplicationRepository applicationRepository, ContentRepository contentRepository,
      Application application, SavedStateHandle savedStateHandle,
      ILoggedInUserProvider loggedInUserProvider) {
    return new FeedListViewModel(activityRepository, feedCategoryListProvider, adRepository, applicationRepository, contentRepository, application, savedStateHandle, loggedInUserProvider);
  }
}
