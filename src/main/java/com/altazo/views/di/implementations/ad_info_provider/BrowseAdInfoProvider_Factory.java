/*
 * Creates BrowseAdInfoProvider objects from an application repository and a feed-row category list
 * provider. Both dependency providers are stored when the factory is built and resolved again on
 * every get call. get passes them to newInstance, so it returns a new BrowseAdInfoProvider each
 * time. The two create overloads differ only in whether the incoming providers need wrapping into
 * the dagger.internal type.
 */
package com.altazo.views.di.implementations.ad_info_provider;

import com.altazo.app_common.repository.application.ApplicationRepository;
import com.altazo.views.di.implementations.category_list_provider.IFeedRowCategoryListProvider;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class BrowseAdInfoProvider_Factory implements Factory<BrowseAdInfoProvider> {
  private final Provider<ApplicationRepository> applicationRepositoryProvider;

  private final Provider<IFeedRowCategoryListProvider> feedCategoryListProvider;

  public BrowseAdInfoProvider_Factory(Provider<ApplicationRepository> applicationRepositoryProvider,
      Provider<IFeedRowCategoryListProvider> feedCategoryListProvider) {
    this.applicationRepositoryProvider = applicationRepositoryProvider;
    this.feedCategoryListProvider = feedCategoryListProvider;
  }

  @Override
  public BrowseAdInfoProvider get() {
    // Resolution order follows the argument list: the repository first, then the category list
    // provider.
    return newInstance(applicationRepositoryProvider.get(), feedCategoryListProvider.get());
  }

  public static BrowseAdInfoProvider_Factory create(
      javax.inject.Provider<ApplicationRepository> applicationRepositoryProvider,
      javax.inject.Provider<IFeedRowCategoryListProvider> feedCategoryListProvider) {
    // Wraps both javax.inject providers so they fit the dagger.internal.Provider fields.
    return new BrowseAdInfoProvider_Factory(Providers.asDaggerProvider(applicationRepositoryProvider), Providers.asDaggerProvider(feedCategoryListProvider));
  }

  public static BrowseAdInfoProvider_Factory create(
      Provider<ApplicationRepository> applicationRepositoryProvider,
      Provider<IFeedRowCategoryListProvider> feedCategoryListProvider) {
    return new BrowseAdInfoProvider_Factory(applicationRepositoryProvider, feedCategoryListProvider);
  }

  /**
   * Direct constructor call for callers that already hold both dependencies.
   */
  public static BrowseAdInfoProvider newInstance(ApplicationRepository applicationRepository,
      IFeedRowCategoryListProvider feedCategoryListProvider) {
    return new BrowseAdInfoProvider(applicationRepository, feedCategoryListProvider);
  }
}
