/*
 * Creates ChatRepository objects for Dagger by combining a ChatClient, an ILoggedInUserProvider
 * and an EnvironmentRepository taken from three providers held in final fields. get() resolves
 * them in that order on each call and builds a fresh repository through newInstance. The create
 * overloads construct the factory from either javax.inject or dagger.internal providers.
 */
package com.altazo.app_common.repository.chat;

import com.altazo.app_common.di.user.interfaces.ILoggedInUserProvider;
import com.altazo.app_common.network.ChatClient;
import com.altazo.common.compose.repository.environment.EnvironmentRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class ChatRepository_Factory implements Factory<ChatRepository> {
  private final Provider<ChatClient> chatClientProvider;

  private final Provider<ILoggedInUserProvider> loggedInUserProvider;

  /**
   * EnvironmentRepository comes from the com.altazo.common.compose package, not from app_common,
   * so this factory depends on that package as well.
   */
  private final Provider<EnvironmentRepository> environmentRepositoryProvider;

  public ChatRepository_Factory(Provider<ChatClient> chatClientProvider,
      Provider<ILoggedInUserProvider> loggedInUserProvider,
      Provider<EnvironmentRepository> environmentRepositoryProvider) {
    this.chatClientProvider = chatClientProvider;
    this.loggedInUserProvider = loggedInUserProvider;
    this.environmentRepositoryProvider = environmentRepositoryProvider;
  }

  @Override
  public ChatRepository get() {
    return newInstance(chatClientProvider.get(), loggedInUserProvider.get(), environmentRepositoryProvider.get());
  }

  /**
   * Each javax.inject provider is wrapped by Providers.asDaggerProvider before it reaches the
   * constructor, because the fields hold the dagger.internal type.
   */
  public static ChatRepository_Factory create(javax.inject.Provider<ChatClient> chatClientProvider,
      javax.inject.Provider<ILoggedInUserProvider> loggedInUserProvider,
      javax.inject.Provider<EnvironmentRepository> environmentRepositoryProvider) {
    return new ChatRepository_Factory(Providers.asDaggerProvider(chatClientProvider), Providers.asDaggerProvider(loggedInUserProvider), Providers.asDaggerProvider(environmentRepositoryProvider));
  }

  public static ChatRepository_Factory create(Provider<ChatClient> chatClientProvider,
      Provider<ILoggedInUserProvider> loggedInUserProvider,
      Provider<EnvironmentRepository> environmentRepositoryProvider) {
    return new ChatRepository_Factory(chatClientProvider, loggedInUserProvider, environmentRepositoryProvider);
  }

  /**
   * Usable without the factory when all three values are already at hand; the argument order
   * matches the ChatRepository constructor.
   */
  public static ChatRepository newInstance(ChatClient chatClient,
      ILoggedInUserProvider loggedInUserProvider, EnvironmentRepository environmentRepository) {
    return new ChatRepository(chatClient, loggedInUserProvider, environmentRepository);
  }
}
