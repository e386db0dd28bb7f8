package com.belredex.allysian.di.module.repository;

import com.belredex.allysian.data.db.SkylabDatabase;
import com.belredex.allysian.domain.repository.IChatRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvideChatRepositoryFactory implements Factory<IChatRepository> {
  private final RepositoryModule module;

  private final Provider<SkylabDatabase> databaseProvider;

  public RepositoryModule_ProvideChatRepositoryFactory(RepositoryModule module, Provider<SkylabDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public IChatRepository get() {
    return provideChatRepository(module, databaseProvider.get());
  }

  public static RepositoryModule_ProvideChatRepositoryFactory create(RepositoryModule module, Provider<SkylabDatabase> databaseProvider) {
    return new RepositoryModule_ProvideChatRepositoryFactory(module, databaseProvider);
  }

  public static IChatRepository provideChatRepository(RepositoryModule instance, SkylabDatabase database) {
    return Preconditions.checkNotNullFromProvides(instance.provideChatRepository(database));
  }
}
