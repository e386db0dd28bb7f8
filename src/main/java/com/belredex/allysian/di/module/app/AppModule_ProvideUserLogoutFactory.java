package com.belredex.allysian.di.module.app;

import android.content.Context;
import com.belredex.allysian.ui.user.UserLogOut;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideUserLogoutFactory implements Factory<UserLogOut> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public AppModule_ProvideUserLogoutFactory(AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public UserLogOut get() {
    return provideUserLogout(module, contextProvider.get());
  }

  public static AppModule_ProvideUserLogoutFactory create(AppModule module, Provider<Context> contextProvider) {
    return new AppModule_ProvideUserLogoutFactory(module, contextProvider);
  }

  public static UserLogOut provideUserLogout(AppModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideUserLogout(context));
  }
}
