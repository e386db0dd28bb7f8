package com.belredex.allysian.di.module.repository;

import android.content.Context;
import com.belredex.allysian.domain.repository.BadgesRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_BadgesRepositoryFactory implements Factory<BadgesRepository> {
  private final RepositoryModule module;

  private final Provider<Context> contextProvider;

  public RepositoryModule_BadgesRepositoryFactory(RepositoryModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public BadgesRepository get() {
    return badgesRepository(module, contextProvider.get());
  }

  public static RepositoryModule_BadgesRepositoryFactory create(RepositoryModule module, Provider<Context> contextProvider) {
    return new RepositoryModule_BadgesRepositoryFactory(module, contextProvider);
  }

  public static BadgesRepository badgesRepository(RepositoryModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.badgesRepository(context));
  }
}
