/*
 * Supplies CategoryRepository objects through Dagger's Factory interface, holding one provider
 * each for a CategoryClient, a ContentRepository and an ILoggedInUserProvider. get() resolves the
 * three providers in that order and passes the results to newInstance, whose argument order must
 * match the repository constructor. The two create methods differ only in the provider type they
 * accept.
 */
package com.altazo.app_common.repository.category;

import com.altazo.app_common.di.user.interfaces.ILoggedInUserProvider;
import com.altazo.app_common.network.CategoryClient;
import com.altazo.app_common.repository.content.ContentRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class CategoryRepository_Factory implements Factory<CategoryRepository> {
  private final Provider<CategoryClient> categoryClientProvider;

  private final Provider<ContentRepository> contentRepositoryProvider;

  private final Provider<ILoggedInUserProvider> loggedInUserProvider;

  /**
   * Providers are stored as given, with no null checks. A null provider therefore fails with a
   * NullPointerException only when get() first calls it.
   */
  public CategoryRepository_Factory(Provider<CategoryClient> categoryClientProvider,
      Provider<ContentRepository> contentRepositoryProvider,
      Provider<ILoggedInUserProvider> loggedInUserProvider) {
    this.categoryClientProvider = categoryClientProvider;
    this.contentRepositoryProvider = contentRepositoryProvider;
    this.loggedInUserProvider = loggedInUserProvider;
  }

  @Override
  public CategoryRepository get() {
    return newInstance(categoryClientProvider.get(), contentRepositoryProvider.get(), loggedInUserProvider.get());
  }

  /**
   * Lets callers that hold plain javax.inject providers build the factory.
   * Providers.asDaggerProvider adapts each one to the dagger.internal.Provider type the fields
   * need.
   */
  public static CategoryRepository_Factory create(
      javax.inject.Provider<CategoryClient> categoryClientProvider,
      javax.inject.Provider<ContentRepository> contentRepositoryProvider,
      javax.inject.Provider<ILoggedInUserProvider> loggedInUserProvider) {
    return new CategoryRepository_Factory(Providers.asDaggerProvider(categoryClientProvider), Providers.asDaggerProvider(contentRepositoryProvider), Providers.asDaggerProvider(loggedInUserProvider));
  }

  public static CategoryRepository_Factory create(Provider<CategoryClient> categoryClientProvider,
      Provider<ContentRepository> contentRepositoryProvider,
      Provider<ILoggedInUserProvider> loggedInUserProvider) {
    return new CategoryRepository_Factory(categoryClientProvider, contentRepositoryProvider, loggedInUserProvider);
  }

  public static CategoryRepository newInstance(CategoryClient categoryClient,
      ContentRepository contentRepository, ILoggedInUserProvider loggedInUserProvider) {
    return new CategoryRepository(categoryClient, contentRepository, loggedInUserProvider);
  }
}
