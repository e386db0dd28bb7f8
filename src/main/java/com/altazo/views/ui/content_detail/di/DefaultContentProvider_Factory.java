/*
 * Builds DefaultContentProvider objects for the Dagger graph. It holds one provider for each of
 * the content, application and retailer repositories. Each get call reads every provider once and
 * passes the results to newInstance. The two create overloads differ only in the provider type
 * they accept; the javax.inject form wraps each argument with Providers.asDaggerProvider before
 * storing it.
 */
package com.altazo.views.ui.content_detail.di;

import com.altazo.app_common.repository.application.ApplicationRepository;
import com.altazo.app_common.repository.content.ContentRepository;
import com.altazo.app_common.repository.retailer.RetailerRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DefaultContentProvider_Factory implements Factory<DefaultContentProvider> {
  // The three providers are stored, not resolved, so no repository is fetched until get runs, and
  // each get call uses whatever the provider returns at that moment.
  private final Provider<ContentRepository> contentRepositoryProvider;

  private final Provider<ApplicationRepository> applicationRepositoryProvider;

  private final Provider<RetailerRepository> retailerRepositoryProvider;

  public DefaultContentProvider_Factory(Provider<ContentRepository> contentRepositoryProvider,
      Provider<ApplicationRepository> applicationRepositoryProvider,
      Provider<RetailerRepository> retailerRepositoryProvider) {
    this.contentRepositoryProvider = contentRepositoryProvider;
    this.applicationRepositoryProvider = applicationRepositoryProvider;
    this.retailerRepositoryProvider = retailerRepositoryProvider;
  }

  @Override
  public DefaultContentProvider get() {
    // Java evaluates these arguments left to right, so the content provider is read first and the
    // retailer provider last; if one throws, the later providers are never called and no object is
    // built.
    return newInstance(contentRepositoryProvider.get(), applicationRepositoryProvider.get(), retailerRepositoryProvider.get());
  }

  public static DefaultContentProvider_Factory create(
      javax.inject.Provider<ContentRepository> contentRepositoryProvider,
      javax.inject.Provider<ApplicationRepository> applicationRepositoryProvider,
      javax.inject.Provider<RetailerRepository> retailerRepositoryProvider) {
    // Each asDaggerProvider call adapts one javax.inject provider, so the class only has to store
    // the Dagger Provider type.
    return new DefaultContentProvider_Factory(Providers.asDaggerProvider(contentRepositoryProvider), Providers.asDaggerProvider(applicationRepositoryProvider), Providers.asDaggerProvider(retailerRepositoryProvider));
  }

  public static DefaultContentProvider_Factory create(
      Provider<ContentRepository> contentRepositoryProvider,
      Provider<ApplicationRepository> applicationRepositoryProvider,
      Provider<RetailerRepository> retailerRepositoryProvider) {
    return new DefaultContentProvider_Factory(contentRepositoryProvider, applicationRepositoryProvider, retailerRepositoryProvider);
  }

  public static DefaultContentProvider newInstance(ContentRepository contentRepository,
      ApplicationRepository applicationRepository, RetailerRepository retailerRepository) {
    // This method is static, so a caller that already holds the three repositories can build the
    // object without a factory.
    return new DefaultContentProvider(contentRepository, applicationRepository, retailerRepository);
  }
}
