/*
 * Builds an IContentProvider from the content, application and retailer repositories by delegating
 * to UtilityModule's provider method. The create overloads accept either javax.inject or Dagger
 * providers and store them unchanged or adapted. Each get() pulls one repository from each
 * provider and passes them to the static provideContentProvider, which rejects a null result.
 * Instances are not cached here, so sharing depends on the scope of the surrounding binding.
 */
package com.altazo.views.di.modules;

import com.altazo.app_common.repository.application.ApplicationRepository;
import com.altazo.app_common.repository.content.ContentRepository;
import com.altazo.app_common.repository.retailer.RetailerRepository;
import com.altazo.views.ui.content_detail.interfaces.IContentProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class UtilityModule_ProvideContentProviderFactory implements Factory<IContentProvider> {
  private final Provider<ContentRepository> contentRepositoryProvider;

  private final Provider<ApplicationRepository> applicationRepositoryProvider;

  private final Provider<RetailerRepository> retailerRepositoryProvider;

  public UtilityModule_ProvideContentProviderFactory(
      Provider<ContentRepository> contentRepositoryProvider,
      Provider<ApplicationRepository> applicationRepositoryProvider,
      Provider<RetailerRepository> retailerRepositoryProvider) {
    this.contentRepositoryProvider = contentRepositoryProvider;
    this.applicationRepositoryProvider = applicationRepositoryProvider;
    this.retailerRepositoryProvider = retailerRepositoryProvider;
  }

  @Override
  public IContentProvider get() {
    // All three repositories are fetched on every call, in the order of the method's parameters,
    // before the module method runs.
    return provideContentProvider(contentRepositoryProvider.get(), applicationRepositoryProvider.get(), retailerRepositoryProvider.get());
  }

  public static UtilityModule_ProvideContentProviderFactory create(
      javax.inject.Provider<ContentRepository> contentRepositoryProvider,
      javax.inject.Provider<ApplicationRepository> applicationRepositoryProvider,
      javax.inject.Provider<RetailerRepository> retailerRepositoryProvider) {
    // Providers.asDaggerProvider adapts the javax.inject providers so the constructor only ever
    // receives Dagger's Provider type.
    return new UtilityModule_ProvideContentProviderFactory(Providers.asDaggerProvider(contentRepositoryProvider), Providers.asDaggerProvider(applicationRepositoryProvider), Providers.asDaggerProvider(retailerRepositoryProvider));
  }

  public static UtilityModule_ProvideContentProviderFactory create(
      Provider<ContentRepository> contentRepositoryProvider,
      Provider<ApplicationRepository> applicationRepositoryProvider,
      Provider<RetailerRepository> retailerRepositoryProvider) {
    return new UtilityModule_ProvideContentProviderFactory(contentRepositoryProvider, applicationRepositoryProvider, retailerRepositoryProvider);
  }

  public static IContentProvider provideContentProvider(ContentRepository contentRepository,
      ApplicationRepository applicationRepository, RetailerRepository retailerRepository) {
    // If UtilityModule returns null, checkNotNullFromProvides throws a NullPointerException
    // instead of letting a null IContentProvider reach an injection site.
    return Preconditions.checkNotNullFromProvides(UtilityModule.INSTANCE.provideContentProvider(contentRepository, applicationRepository, retailerRepository));
  }
}
