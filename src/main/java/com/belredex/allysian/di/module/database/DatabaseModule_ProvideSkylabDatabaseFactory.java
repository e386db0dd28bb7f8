package com.belredex.allysian.di.module.database;

import android.content.Context;
import com.belredex.allysian.data.db.SkylabDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_ProvideSkylabDatabaseFactory implements Factory<SkylabDatabase> {
  private final DatabaseModule module;

  private final Provider<Context> contextProvider;

  public DatabaseModule_ProvideSkylabDatabaseFactory(DatabaseModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public SkylabDatabase get() {
    return provideSkylabDatabase(module, contextProvider.get());
  }

  public static DatabaseModule_ProvideSkylabDatabaseFactory create(DatabaseModule module, Provider<Context> contextProvider) {
    return new DatabaseModule_ProvideSkylabDatabaseFactory(module, contextProvider);
  }

  public static SkylabDatabase provideSkylabDatabase(DatabaseModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideSkylabDatabase(context));
  }
}
