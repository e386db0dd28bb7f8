/*
 * Supplies a ChatInteractor on demand by pulling a chat repository and an Android Context from
 * their providers and handing both to InteractorModule.provideChatInteractor. The constructor and
 * create only store the module and providers, so nothing is built until get is called. Each get
 * call asks the module again, because no built instance is kept here.
 */
package com.belredex.allysian.di.module.interactor;

import android.content.Context;

import com.belredex.allysian.domain.interactor.chat.ChatInteractor;
import com.belredex.allysian.domain.repository.IChatRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class InteractorModule_ProvideChatInteractorFactory implements Factory<ChatInteractor> {
  private final InteractorModule module;

  private final Provider<IChatRepository> chatRepositoryProvider;

  private final Provider<Context> contextProvider;

  public InteractorModule_ProvideChatInteractorFactory(
      InteractorModule module,
      Provider<IChatRepository> chatRepositoryProvider,
      Provider<Context> contextProvider) {
    this.module = module;
    this.chatRepositoryProvider = chatRepositoryProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public ChatInteractor get() {
    // Arguments are evaluated left to right, so the repository provider is queried before the
    // context provider. A null from the module throws a NullPointerException here instead of
    // reaching the caller.
    return Preconditions.checkNotNullFromProvides(
        module.provideChatInteractor(chatRepositoryProvider.get(), contextProvider.get()));
  }

  public static InteractorModule_ProvideChatInteractorFactory create(
      InteractorModule module,
      Provider<IChatRepository> chatRepositoryProvider,
      Provider<Context> contextProvider) {
    return new InteractorModule_ProvideChatInteractorFactory(
        module, chatRepositoryProvider, contextProvider);
  }

  /** Proxies {@link InteractorModule#provideChatInteractor(IChatRepository, Context)}. */
  public static ChatInteractor provideChatInteractor(
      InteractorModule instance, IChatRepository chatRepository, Context context) {
    // Applies the same null check as get, but takes ready instances instead of providers.
    return Preconditions.checkNotNullFromProvides(
        instance.provideChatInteractor(chatRepository, context));
  }
}
