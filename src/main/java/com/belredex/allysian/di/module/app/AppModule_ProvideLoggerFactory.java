package com.belredex.allysian.di.module.app;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideLoggerFactory implements Factory<AppModule.ILoggerImpl> {
  private final AppModule module;

  public AppModule_ProvideLoggerFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public AppModule.ILoggerImpl get() {
    return provideLogger(module);
  }

  public static AppModule_ProvideLoggerFactory create(AppModule module) {
    return new AppModule_ProvideLoggerFactory(module);
  }

  public static AppModule.ILoggerImpl provideLogger(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideLogger());
  }
}
