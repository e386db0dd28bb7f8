package com.belredex.allysian.di.module.repository;

import android.content.Context;
import com.belredex.allysian.domain.repository.WhiteLabelRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvideWhiteLabelRepositoryFactory implements Factory<WhiteLabelRepository> {
  private final RepositoryModule module;

  private final Provider<Context> contextProvider;

  public RepositoryModule_ProvideWhiteLabelRepositoryFactory(RepositoryModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public WhiteLabelRepository get() {
    return provideWhiteLabelRepository(module, contextProvider.get());
  }

  public static RepositoryModule_ProvideWhiteLabelRepositoryFactory create(RepositoryModule module, Provider<Context> contextProvider) {
    return new RepositoryModule_ProvideWhiteLabelRepositoryFactory(module, contextProvider);
  }

  public static WhiteLabelRepository provideWhiteLabelRepository(RepositoryModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideWhiteLabelRepository(context));
  }
}
