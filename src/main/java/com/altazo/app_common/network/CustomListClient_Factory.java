/*
 * Produces CustomListClient instances from a Altazo, the Application and two repositories, one for
 * content and one for retailers. The four providers are stored when the factory is built and
 * resolved only inside get(). get() forwards them in a fixed order to newInstance. The
 * javax.inject create overload converts each provider with Providers.asDaggerProvider, so both
 * creation paths share the one constructor.
 */
package com.altazo.app_common.network;

import android.app.Application;

import com.altazo.app_common.repository.content.ContentRepository;
import com.altazo.app_common.repository.retailer.RetailerRepository;
import com.altazo.sdk.Altazo;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * Builds a CustomListClient from a Altazo, the Application, and the content and retailer
 * repositories.
 */
public final class CustomListClient_Factory implements Factory<CustomListClient> {
  private final Provider<Altazo> altazoProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ContentRepository> contentRepositoryProvider;

  private final Provider<RetailerRepository> retailerRepositoryProvider;

  public CustomListClient_Factory(Provider<Altazo> altazoProvider,
      Provider<Application> applicationProvider,
      Provider<ContentRepository> contentRepositoryProvider,
      Provider<RetailerRepository> retailerRepositoryProvider) {
    this.altazoProvider = altazoProvider;
    this.applicationProvider = applicationProvider;
    this.contentRepositoryProvider = contentRepositoryProvider;
    this.retailerRepositoryProvider = retailerRepositoryProvider;
  }

  @Override
  public CustomListClient get() {
    // Resolution order is Altazo, Application, content repository, then retailer repository. Each
    // get() call constructs a separate CustomListClient, even if the providers hand back the same
    // objects.
    return newInstance(altazoProvider.get(), applicationProvider.get(),
        contentRepositoryProvider.get(), retailerRepositoryProvider.get());
  }

  public static CustomListClient_Factory create(Provider<Altazo> altazoProvider,
      Provider<Application> applicationProvider,
      Provider<ContentRepository> contentRepositoryProvider,
      Provider<RetailerRepository> retailerRepositoryProvider) {
    return new CustomListClient_Factory(altazoProvider, applicationProvider,
        contentRepositoryProvider, retailerRepositoryProvider);
  }

  public static CustomListClient_Factory create(
      javax.inject.Provider<Altazo> altazoProvider,
      javax.inject.Provider<Application> applicationProvider,
      javax.inject.Provider<ContentRepository> contentRepositoryProvider,
      javax.inject.Provider<RetailerRepository> retailerRepositoryProvider) {
    // Wrapping happens once here, so later get() calls go through the adapted providers without
    // converting again.
    return new CustomListClient_Factory(Providers.asDaggerProvider(altazoProvider),
        Providers.asDaggerProvider(applicationProvider), Providers.asDaggerProvider(contentRepositoryProvider),
        Providers.asDaggerProvider(retailerRepositoryProvider));
  }

  public static CustomListClient newInstance(Altazo altazo, Application application,
      ContentRepository contentRepository, RetailerRepository retailerRepository) {
    // No null checks occur between the providers and the constructor, so a null repository reaches
    // CustomListClient unchanged.
    return new CustomListClient(altazo, application, contentRepository, retailerRepository);
  }
}
