/*
 * Builds ContentBrowseTabsViewModel from a single ILoggedInUserProvider that is supplied through a
 * provider. Either create overload stores that provider without calling it. get() resolves it and
 * passes the result to newInstance, which calls the view model constructor.
 */
package com.altazo.views.ui.content;

import com.altazo.app_common.di.user.interfaces.ILoggedInUserProvider;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ContentBrowseTabsViewModel_Factory implements Factory<ContentBrowseTabsViewModel> {
  private final Provider<ILoggedInUserProvider> loggInUserProvider;

  public ContentBrowseTabsViewModel_Factory(Provider<ILoggedInUserProvider> loggInUserProvider) {
    this.loggInUserProvider = loggInUserProvider;
  }

  @Override
  public ContentBrowseTabsViewModel get() {
    // The provider is called again on every get(), so each view model receives whatever value it
    // returns at that time. A null provider field fails here with a NullPointerException.
    return newInstance(loggInUserProvider.get());
  }

  public static ContentBrowseTabsViewModel_Factory create(
      javax.inject.Provider<ILoggedInUserProvider> loggInUserProvider) {
    // Wraps the javax.inject provider with Providers.asDaggerProvider so the field always holds
    // the Dagger provider type.
    return new ContentBrowseTabsViewModel_Factory(Providers.asDaggerProvider(loggInUserProvider));
  }

  public static ContentBrowseTabsViewModel_Factory create(
      Provider<ILoggedInUserProvider> loggInUserProvider) {
    return new ContentBrowseTabsViewModel_Factory(loggInUserProvider);
  }

  public static ContentBrowseTabsViewModel newInstance(ILoggedInUserProvider loggInUserProvider) {
    return new ContentBrowseTabsViewModel(loggInUserProvider);
  }
}
