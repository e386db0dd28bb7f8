/*
 * Produces ChatBotRepository instances for Dagger from six providers: a ChatRepository, a
 * ChatBotClient, an ApplicationRepository, the Application, a Gson and an ILoggedInUserProvider.
 * The constructor only records these providers, and nothing is resolved until get(), which reads
 * each one once, in field order, and forwards the values to newInstance. Because the providers are
 * read on every get(), two calls yield two separate repository objects. Whether those objects
 * share dependencies depends on what the providers return.
 */
package com.altazo.app_common.repository.chat;

import android.app.Application;

import com.google.gson.Gson;
import com.altazo.app_common.di.user.interfaces.ILoggedInUserProvider;
import com.altazo.app_common.network.ChatBotClient;
import com.altazo.app_common.repository.application.ApplicationRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class ChatBotRepository_Factory implements Factory<ChatBotRepository> {
  private final Provider<ChatRepository> chatRepositoryProvider;

  private final Provider<ChatBotClient> chatBotClientProvider;

  private final Provider<ApplicationRepository> applicationRepositoryProvider;

  /**
   * Its value is passed to the repository in the slot that newInstance names context.
   */
  private final Provider<Application> applicationProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<ILoggedInUserProvider> loggedInUserProvider;

  public ChatBotRepository_Factory(Provider<ChatRepository> chatRepositoryProvider,
      Provider<ChatBotClient> chatBotClientProvider,
      Provider<ApplicationRepository> applicationRepositoryProvider,
      Provider<Application> applicationProvider, Provider<Gson> gsonProvider,
      Provider<ILoggedInUserProvider> loggedInUserProvider) {
    this.chatRepositoryProvider = chatRepositoryProvider;
    this.chatBotClientProvider = chatBotClientProvider;
    this.applicationRepositoryProvider = applicationRepositoryProvider;
    this.applicationProvider = applicationProvider;
    this.gsonProvider = gsonProvider;
    this.loggedInUserProvider = loggedInUserProvider;
  }

  /**
   * The six get() calls run left to right. If a provider throws, the chain stops there: later
   * providers are never asked and no repository is built.
   */
  @Override
  public ChatBotRepository get() {
    return newInstance(chatRepositoryProvider.get(), chatBotClientProvider.get(), applicationRepositoryProvider.get(), applicationProvider.get(), gsonProvider.get(), loggedInUserProvider.get());
  }

  public static ChatBotRepository_Factory create(
      javax.inject.Provider<ChatRepository> chatRepositoryProvider,
      javax.inject.Provider<ChatBotClient> chatBotClientProvider,
      javax.inject.Provider<ApplicationRepository> applicationRepositoryProvider,
      javax.inject.Provider<Application> applicationProvider,
      javax.inject.Provider<Gson> gsonProvider,
      javax.inject.Provider<ILoggedInUserProvider> loggedInUserProvider) {
    return new ChatBotRepository_Factory(Providers.asDaggerProvider(chatRepositoryProvider), Providers.asDaggerProvider(chatBotClientProvider), Providers.asDaggerProvider(applicationRepositoryProvider), Providers.asDaggerProvider(applicationProvider), Providers.asDaggerProvider(gsonProvider), Providers.asDaggerProvider(loggedInUserProvider));
  }

  /**
   * Chosen when the arguments are already dagger.internal.Provider values, so no wrapping step is
   * needed.
   */
  public static ChatBotRepository_Factory create(Provider<ChatRepository> chatRepositoryProvider,
      Provider<ChatBotClient> chatBotClientProvider,
      Provider<ApplicationRepository> applicationRepositoryProvider,
      Provider<Application> applicationProvider, Provider<Gson> gsonProvider,
      Provider<ILoggedInUserProvider> loggedInUserProvider) {
    return new ChatBotRepository_Factory(chatRepositoryProvider, chatBotClientProvider, applicationRepositoryProvider, applicationProvider, gsonProvider, loggedInUserProvider);
  }

  /**
   * Static, so a caller with ready-made dependencies can build the repository directly. The six
   * arguments must stay in the same order as the ChatBotRepository constructor.
   */
  public static ChatBotRepository newInstance(ChatRepository chatRepository,
      ChatBotClient chatBotClient, ApplicationRepository applicationRepository, Application context,
      Gson gson, ILoggedInUserProvider loggedInUserProvider) {
    return new ChatBotRepository(chatRepository, chatBotClient, applicationRepository, context, gson, loggedInUserProvider);
  }
}
