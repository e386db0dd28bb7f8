/*
 * Builds ContentBrowseTabsViewModel instances for dependency injection. Each get() call takes a
 * logged-in-user provider and a white-label repository from the two stored providers and passes
 * both to newInstance. Two create overloads accept either provider type.
 */
package com.altazo.skylab_views.ui.content;

import com.altazo.app_common.di.user.interfaces.ILoggedInUserProvider;
import com.altazo.white_label.repository.WhiteLabelRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class ContentBrowseTabsViewModel_Factory implements Factory<ContentBrowseTabsViewModel> {
  // Providers are stored instead of resolved values, so nothing is looked up until get() runs.
  private final Provider<ILoggedInUserProvider> loggInUserProvider;

  private final Provider<WhiteLabelRepository> whiteLabelRepositoryProvider;

  public ContentBrowseTabsViewModel_Factory(Provider<ILoggedInUserProvider> loggInUserProvider,
      Provider<WhiteLabelRepository> whiteLabelRepositoryProvider) {
    this.loggInUserProvider = loggInUserProvider;
    this.whiteLabelRepositoryProvider = whiteLabelRepositoryProvider;
  }

  @Override
  public ContentBrowseTabsViewModel get() {
    // Resolves the user provider before the repository and returns a new view model on every call.
    // An exception from either provider propagates, and no view model is made.
    return newInstance(loggInUserProvider.get(), whiteLabelRepositoryProvider.get());
  }

  // Wraps javax.inject providers as Dagger's own Provider type with Providers.asDaggerProvider
  // before they are stored.
  public static ContentBrowseTabsViewModel_Factory create(
      javax.inject.Provider<ILoggedInUserProvider> loggInUserProvider,
      javax.inject.Provider<WhiteLabelRepository> whiteLabelRepositoryProvider) {
    return new ContentBrowseTabsViewModel_Factory(Providers.asDaggerProvider(loggInUserProvider), Providers.asDaggerProvider(whiteLabelRepositoryProvider));
  }

  public static ContentBrowseTabsViewModel_Factory create(
      Provider<ILoggedInUserProvider> loggInUserProvider,
      Provider<WhiteLabelRepository> whiteLabelRepositoryProvider) {
    return new ContentBrowseTabsViewModel_Factory(loggInUserProvider, whiteLabelRepositoryProvider);
  }

  public static ContentBrowseTabsViewModel newInstance(ILoggedInUserProvider loggInUserProvider,
      WhiteLabelRepository whiteLabelRepository) {
    return new ContentBrowseTabsViewModel(loggInUserProvider, whiteLabelRepository);
  }
}
