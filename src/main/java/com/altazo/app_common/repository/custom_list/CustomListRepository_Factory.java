/*
 * Creates CustomListRepository objects for Dagger from four providers: the list client, the
 * logged-in user provider, the environment repository and a ContentRepository. Each get() call
 * reads every provider once and passes the results to newInstance, which constructs a new
 * repository, and nothing is cached between calls. Two create overloads build the factory; one
 * first converts javax.inject providers to Dagger's Provider type.
 */
package com.altazo.app_common.repository.custom_list;

import com.altazo.app_common.di.user.interfaces.ILoggedInUserProvider;
import com.altazo.app_common.network.CustomListClient;
import com.altazo.app_common.repository.content.ContentRepository;
import com.altazo.common.compose.repository.environment.EnvironmentRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CustomListRepository_Factory implements Factory<CustomListRepository> {
  private final Provider<CustomListClient> customListClientProvider;

  private final Provider<ILoggedInUserProvider> loggedInUserProvider;

  private final Provider<EnvironmentRepository> environmentRepositoryProvider;

  // The ContentRepository is itself obtained through this provider on each get(). Whether it is
  // shared or fresh depends on how that provider was bound, not on this factory.
  private final Provider<ContentRepository> contentRepositoryProvider;

  public CustomListRepository_Factory(Provider<CustomListClient> customListClientProvider,
      Provider<ILoggedInUserProvider> loggedInUserProvider,
      Provider<EnvironmentRepository> environmentRepositoryProvider,
      Provider<ContentRepository> contentRepositoryProvider) {
    this.customListClientProvider = customListClientProvider;
    this.loggedInUserProvider = loggedInUserProvider;
    this.environmentRepositoryProvider = environmentRepositoryProvider;
    this.contentRepositoryProvider = contentRepositoryProvider;
  }

  @Override
  public CustomListRepository get() {
    // Arguments are read in the same order as the fields and the newInstance parameters: client,
    // logged-in user, environment, then content.
    return newInstance(customListClientProvider.get(), loggedInUserProvider.get(), environmentRepositoryProvider.get(), contentRepositoryProvider.get());
  }

  public static CustomListRepository_Factory create(
      javax.inject.Provider<CustomListClient> customListClientProvider,
      javax.inject.Provider<ILoggedInUserProvider> loggedInUserProvider, javax.inject.Provider<EnvironmentRepository> environmentRepositoryProvider, javax.inject.Provider<ContentRepository> contentRepositoryProvider) {
    // Each javax.inject provider is wrapped by Providers.asDaggerProvider before it reaches the
    // constructor, so the stored fields hold Dagger Provider instances.
    return new CustomListRepository_Factory(Providers.asDaggerProvider(customListClientProvider),Providers.asDaggerProvider(loggedInUserProvider),Providers.asDaggerProvider(environmentRepositoryProvider),Providers.asDaggerProvider(contentRepositoryProvider));
  }

  public static CustomListRepository_Factory create(
      Provider<CustomListClient> customListClientProvider,
      Provider<ILoggedInUserProvider> loggedInUserProvider,
      Provider<EnvironmentRepository> environmentRepositoryProvider,
      Provider<ContentRepository> contentRepositoryProvider) {
    return new CustomListRepository_Factory(customListClientProvider, loggedInUserProvider, environmentRepositoryProvider, contentRepositoryProvider);
  }

  public static CustomListRepository newInstance(CustomListClient customListClient,
      ILoggedInUserProvider loggedInUserProvider, EnvironmentRepository environmentRepository,
      ContentRepository contentRepository) {
    return new CustomListRepository(customListClient, loggedInUserProvider, environmentRepository, contentRepository);
  }
}
