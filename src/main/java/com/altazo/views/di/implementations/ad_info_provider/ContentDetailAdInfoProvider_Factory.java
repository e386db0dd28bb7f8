/*
 * Produces ContentDetailAdInfoProvider objects, resolving an application repository and a
 * content-detail feed-row category list provider each time get is called and handing them to
 * newInstance. No instance is cached here, so two get calls give two objects; any sharing of the
 * dependencies is left to the providers supplied. The create overload for javax.inject providers
 * wraps them, and the other stores them as given.
 */
package com.altazo.views.di.implementations.ad_info_provider;

import com.altazo.app_common.repository.application.ApplicationRepository;
import com.altazo.views.di.implementations.category_list_provider.IContentDetailFeedRowCategoryListProvider;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class ContentDetailAdInfoProvider_Factory implements Factory<ContentDetailAdInfoProvider> {
  private final Provider<ApplicationRepository> applicationRepositoryProvider;

  /**
   * The same category list type is taken by the content browse and profile factories.
   */
  private final Provider<IContentDetailFeedRowCategoryListProvider> feedCategoryListProvider;

  public ContentDetailAdInfoProvider_Factory(
      Provider<ApplicationRepository> applicationRepositoryProvider,
      Provider<IContentDetailFeedRowCategoryListProvider> feedCategoryListProvider) {
    this.applicationRepositoryProvider = applicationRepositoryProvider;
    this.feedCategoryListProvider = feedCategoryListProvider;
  }

  @Override
  public ContentDetailAdInfoProvider get() {
    // The repository is resolved first, then the category list provider, following Java's
    // left-to-right argument order.
    return newInstance(applicationRepositoryProvider.get(), feedCategoryListProvider.get());
  }

  public static ContentDetailAdInfoProvider_Factory create(
      javax.inject.Provider<ApplicationRepository> applicationRepositoryProvider,
      javax.inject.Provider<IContentDetailFeedRowCategoryListProvider> feedCategoryListProvider) {
    return new ContentDetailAdInfoProvider_Factory(Providers.asDaggerProvider(applicationRepositoryProvider), Providers.asDaggerProvider(feedCategoryListProvider));
  }

  public static ContentDetailAdInfoProvider_Factory create(
      Provider<ApplicationRepository> applicationRepositoryProvider,
      Provider<IContentDetailFeedRowCategoryListProvider> feedCategoryListProvider) {
    return new ContentDetailAdInfoProvider_Factory(applicationRepositoryProvider, feedCategoryListProvider);
  }

  /**
   * Bypasses the providers and calls the constructor with ready dependencies.
   */
  public static ContentDetailAdInfoProvider newInstance(
      ApplicationRepository applicationRepository,
      IContentDetailFeedRowCategoryListProvider feedCategoryListProvider) {
    return new ContentDetailAdInfoProvider(applicationRepository, feedCategoryListProvider);
  }
}
