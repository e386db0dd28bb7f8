/*
 * Creates ContentBrowseAdInfoProvider objects from an application repository and a content-detail
 * feed-row category list provider. This is the same category list type that the content-detail and
 * profile factories take. Both providers are stored at construction and resolved on every get
 * call, so each call returns a new instance built through newInstance.
 */
package com.altazo.views.di.implementations.ad_info_provider;

import com.altazo.app_common.repository.application.ApplicationRepository;
import com.altazo.views.di.implementations.category_list_provider.IContentDetailFeedRowCategoryListProvider;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class ContentBrowseAdInfoProvider_Factory implements Factory<ContentBrowseAdInfoProvider> {
  private final Provider<ApplicationRepository> applicationRepositoryProvider;

  private final Provider<IContentDetailFeedRowCategoryListProvider> feedCategoryListProvider;

  /**
   * Stores the providers only; resolving them waits until get.
   */
  public ContentBrowseAdInfoProvider_Factory(
      Provider<ApplicationRepository> applicationRepositoryProvider,
      Provider<IContentDetailFeedRowCategoryListProvider> feedCategoryListProvider) {
    this.applicationRepositoryProvider = applicationRepositoryProvider;
    this.feedCategoryListProvider = feedCategoryListProvider;
  }

  @Override
  public ContentBrowseAdInfoProvider get() {
    // Arguments are evaluated left to right, so the repository is resolved before the category
    // list provider.
    return newInstance(applicationRepositoryProvider.get(), feedCategoryListProvider.get());
  }

  public static ContentBrowseAdInfoProvider_Factory create(
      javax.inject.Provider<ApplicationRepository> applicationRepositoryProvider,
      javax.inject.Provider<IContentDetailFeedRowCategoryListProvider> feedCategoryListProvider) {
    // Wraps each javax.inject provider with Providers.asDaggerProvider to match the field type.
    return new ContentBrowseAdInfoProvider_Factory(Providers.asDaggerProvider(applicationRepositoryProvider), Providers.asDaggerProvider(feedCategoryListProvider));
  }

  public static ContentBrowseAdInfoProvider_Factory create(
      Provider<ApplicationRepository> applicationRepositoryProvider,
      Provider<IContentDetailFeedRowCategoryListProvider> feedCategoryListProvider) {
    return new ContentBrowseAdInfoProvider_Factory(applicationRepositoryProvider, feedCategoryListProvider);
  }

  /**
   * Calls the constructor directly, so callers holding both dependencies can build one without
   * providers.
   */
  public static ContentBrowseAdInfoProvider newInstance(
      ApplicationRepository applicationRepository,
      IContentDetailFeedRowCategoryListProvider feedCategoryListProvider) {
    return new ContentBrowseAdInfoProvider(applicationRepository, feedCategoryListProvider);
  }
}
