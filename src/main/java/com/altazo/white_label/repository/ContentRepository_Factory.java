/*
 * Supplies ContentRepository instances to Dagger from three providers: a ContentClient, an
 * EnvironmentRepository and an ILoggedInUserProvider. The constructor only stores them; get()
 * resolves all three and passes them to newInstance, which invokes the repository constructor. The
 * create overload taking javax.inject providers gives the same setup after wrapping each one.
 */
package com.altazo.white_label.repository;

import com.altazo.app_common.di.user.interfaces.ILoggedInUserProvider;
import com.altazo.common.compose.repository.environment.EnvironmentRepository;
import com.altazo.white_label.network.ContentClient;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class ContentRepository_Factory implements Factory<ContentRepository> {
  private final Provider<ContentClient> contentClientProvider;

  private final Provider<EnvironmentRepository> environmentRepositoryProvider;

  private final Provider<ILoggedInUserProvider> loggedInUserProvider;

  public ContentRepository_Factory(Provider<ContentClient> contentClientProvider,
      Provider<EnvironmentRepository> environmentRepositoryProvider,
      Provider<ILoggedInUserProvider> loggedInUserProvider) {
    this.contentClientProvider = contentClientProvider;
    this.environmentRepositoryProvider = environmentRepositoryProvider;
    this.loggedInUserProvider = loggedInUserProvider;
  }

  @Override
  public ContentRepository get() {
    // Java evaluates arguments left to right, so the client provider is asked first and the
    // logged-in user provider last; if one throws, the later ones are not called and no repository
    // is made.
    return newInstance(contentClientProvider.get(), environmentRepositoryProvider.get(), loggedInUserProvider.get());
  }

  public static ContentRepository_Factory create(
      javax.inject.Provider<ContentClient> contentClientProvider,
      javax.inject.Provider<EnvironmentRepository> environmentRepositoryProvider,
      javax.inject.Provider<ILoggedInUserProvider> loggedInUserProvider) {
    // Each javax.inject provider is converted with Providers.asDaggerProvider so the fields always
    // hold the single Dagger provider type the constructor expects.
    return new ContentRepository_Factory(Providers.asDaggerProvider(contentClientProvider), Providers.asDaggerProvider(environmentRepositoryProvider), Providers.asDaggerProvider(loggedInUserProvider));
  }

  public static ContentRepository_Factory create(Provider<ContentClient> contentClientProvider,
      Provider<EnvironmentRepository> environmentRepositoryProvider,
      Provider<ILoggedInUserProvider> loggedInUserProvider) {
    return new ContentRepository_Factory(contentClientProvider, environmentRepositoryProvider, loggedInUserProvider);
  }

  public static ContentRepository newInstance(ContentClient contentClient,
      EnvironmentRepository environmentRepository, ILoggedInUserProvider loggedInUserProvider) {
    return new ContentRepository(contentClient, environmentRepository, loggedInUserProvider);
  }
}
