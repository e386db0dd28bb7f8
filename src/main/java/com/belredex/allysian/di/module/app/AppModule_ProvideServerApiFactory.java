package com.belredex.allysian.di.module.app;

import com.belredex.allysian.data.api.ServerAPI;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideServerApiFactory implements Factory<ServerAPI> {
  private final AppModule module;

  public AppModule_ProvideServerApiFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public ServerAPI get() {
    return provideServerApi(module);
  }

  public static AppModule_ProvideServerApiFactory create(AppModule module) {
    return new AppModule_ProvideServerApiFactory(module);
  }

  public static ServerAPI provideServerApi(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideServerApi());
  }
}
