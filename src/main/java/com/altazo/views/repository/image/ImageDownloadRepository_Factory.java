/*
 * Builds ImageDownloadRepository instances for Dagger. Each get call reads the two stored
 * providers and hands the results to newInstance, which calls the repository constructor directly.
 */
package com.altazo.views.repository.image;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class ImageDownloadRepository_Factory implements Factory<ImageDownloadRepository> {
  private final Provider<Application> contextProvider;

  private final Provider<IFileAuthority> fileAuthorityProvider;

  public ImageDownloadRepository_Factory(Provider<Application> contextProvider,
      Provider<IFileAuthority> fileAuthorityProvider) {
    this.contextProvider = contextProvider;
    this.fileAuthorityProvider = fileAuthorityProvider;
  }

  @Override
  public ImageDownloadRepository get() {
    // Each call asks both providers again and builds a new repository. Whether the inputs are
    // shared depends on how those providers are scoped, not on this factory.
    return newInstance(contextProvider.get(), fileAuthorityProvider.get());
  }

  public static ImageDownloadRepository_Factory create(
      javax.inject.Provider<Application> contextProvider,
      javax.inject.Provider<IFileAuthority> fileAuthorityProvider) {
    // Wraps the javax.inject providers with Providers.asDaggerProvider, so both create overloads
    // end up with the same field types.
    return new ImageDownloadRepository_Factory(Providers.asDaggerProvider(contextProvider), Providers.asDaggerProvider(fileAuthorityProvider));
  }

  public static ImageDownloadRepository_Factory create(Provider<Application> contextProvider,
      Provider<IFileAuthority> fileAuthorityProvider) {
    return new ImageDownloadRepository_Factory(contextProvider, fileAuthorityProvider);
  }

  public static ImageDownloadRepository newInstance(Application context,
      IFileAuthority fileAuthority) {
    return new ImageDownloadRepository(context, fileAuthority);
  }
}
