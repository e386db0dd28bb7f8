package com.belredex.allysian.di.module.repository;

import com.belredex.allysian.data.api.ServerAPI;
import com.belredex.allysian.domain.repository.ChatRoomsRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvideChatRoomsRepositoryFactory implements Factory<ChatRoomsRepository> {
  private final RepositoryModule module;

  private final Provider<ServerAPI> serverAPIProvider;

  public RepositoryModule_ProvideChatRoomsRepositoryFactory(RepositoryModule module, Provider<ServerAPI> serverAPIProvider) {
    this.module = module;
    this.serverAPIProvider = serverAPIProvider;
  }

  @Override
  public ChatRoomsRepository get() {
    return provideChatRoomsRepository(module, serverAPIProvider.get());
  }

  public static RepositoryModule_ProvideChatRoomsRepositoryFactory create(RepositoryModule module, Provider<ServerAPI> serverAPIProvider) {
    return new RepositoryModule_ProvideChatRoomsRepositoryFactory(module, serverAPIProvider);
  }

  public static ChatRoomsRepository provideChatRoomsRepository(RepositoryModule instance, ServerAPI serverAPI) {
    return Preconditions.checkNotNullFromProvides(instance.provideChatRoomsRepository(serverAPI));
  }
}
