/*
 * Builds ProfileAdInfoProvider objects from an application repository and a content-detail
 * feed-row category list provider. The content browse and content detail factories use the same
 * pair of dependency types. get resolves both providers anew on every call and passes them to
 * newInstance, so each call yields a separate instance.
 */
package com.altazo.views.di.implementations.ad_info_provider;

import com.altazo.app_common.repository.application.ApplicationRepository;
import com.altazo.views.di.implementations.category_list_provider.IContentDetailFeedRowCategoryListProvider;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class ProfileAdInfoProvider_Factory implements Factory<ProfileAdInfoProvider> {
  private final Provider<ApplicationRepository> applicationRepositoryProvider;

  private final Provider<IContentDetailFeedRowCategoryListProvider> feedCategoryListProvider;

  /**
   * Only keeps the providers, so a failing dependency surfaces at get, not here.
   */
  public ProfileAdInfoProvider_Factory(
      Provider<ApplicationRepository> applicationRepositoryProvider,
      Provider<IContentDetailFeedRowCategoryListProvider> feedCategoryListProvider) {
    this.applicationRepositoryProvider = applicationRepositoryProvider;
    this.feedCategoryListProvider = feedCategoryListProvider;
  }

  @Override
  public ProfileAdInfoProvider get() {
    return newInstance(applicationRepositoryProvider.get(), feedCategoryListProvider.get());
  }

  public static ProfileAdInfoProvider_Factory create(
      javax.inject.Provider<ApplicationRepository> applicationRepositoryProvider,
      javax.inject.Provider<IContentDetailFeedRowCategoryListProvider> feedCategoryListProvider) {
    // Wraps each javax.inject provider into the dagger.internal.Provider type held by the fields.
    return new ProfileAdInfoProvider_Factory(Providers.asDaggerProvider(applicationRepositoryProvider), Providers.asDaggerProvider(feedCategoryListProvider));
  }

  public static ProfileAdInfoProvider_Factory create(
      Provider<ApplicationRepository> applicationRepositoryProvider,
      Provider<IContentDetailFeedRowCategoryListProvider> feedCategoryListProvider) {
    // Stores providers that are already wrapped, unchanged.
    return new ProfileAdInfoProvider_Factory(applicationRepositoryProvider, feedCategoryListProvider);
  }

  /**
   * Constructor call for callers that already have both dependencies.
   */
  public static ProfileAdInfoProvider newInstance(ApplicationRepository applicationRepository,
      IContentDetailFeedRowCategoryListProvider feedCategoryListProvider) {
    return new ProfileAdInfoProvider(applicationRepository, feedCategoryListProvider);
  }
}
