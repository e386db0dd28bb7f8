/*
 * Builds ContentRepository objects for Dagger from three providers: a ContentClient, an
 * EnvironmentRepository and an ILoggedInUserProvider. get() pulls one value from each provider and
 * hands them to newInstance, which is the only place the constructor is called. The two create
 * overloads differ only in whether the providers must first be wrapped for Dagger.
 */
package com.altazo.app_common.repository.content;

import com.altazo.app_common.di.user.interfaces.ILoggedInUserProvider;
import com.altazo.app_common.network.ContentClient;
import com.altazo.common.compose.repository.environment.EnvironmentRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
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
    // On each call the providers are queried left to right, in constructor order. No result is
    // kept, so two get() calls yield two distinct repositories.
    return newInstance(contentClientProvider.get(), environmentRepositoryProvider.get(), loggedInUserProvider.get());
  }

  public static ContentRepository_Factory create(
      javax.inject.Provider<ContentClient> contentClientProvider,
      javax.inject.Provider<EnvironmentRepository> environmentRepositoryProvider, javax.inject.Provider<ILoggedInUserProvider> loggedInUserProvider) {
    return new ContentRepository_Factory(Providers.asDaggerProvider(contentClientProvider),
        Providers.asDaggerProvider(environmentRepositoryProvider),Providers.asDaggerProvider(loggedInUserProvider));
  }

  public static ContentRepository_Factory create(
      Provider<ContentClient> contentClientProvider,
      Provider<EnvironmentRepository> environmentRepositoryProvider, Provider<ILoggedInUserProvider> loggedInUserProvider) {
    return new ContentRepository_Factory(contentClientProvider, environmentRepositoryProvider,loggedInUserProvider);
  }

  // Takes ready dependencies and skips the providers. get() funnels through here, so a change to
  // the repository constructor has to be matched in this method and in the provider fields.
  public static ContentRepository newInstance(ContentClient contentClient,
      EnvironmentRepository environmentRepository, ILoggedInUserProvider loggedInUserProvider) {
    return new ContentRepository(contentClient, environmentRepository,loggedInUserProvider);
  }
}
