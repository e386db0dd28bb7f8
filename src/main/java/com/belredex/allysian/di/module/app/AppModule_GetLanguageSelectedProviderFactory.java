package com.belredex.allysian.di.module.app;

import android.content.Context;
import com.belredex.allysian.utils.localization.interfaces.ILanguageSelectedProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_GetLanguageSelectedProviderFactory implements Factory<ILanguageSelectedProvider> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public AppModule_GetLanguageSelectedProviderFactory(AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public ILanguageSelectedProvider get() {
    return getLanguageSelectedProvider(module, contextProvider.get());
  }

  public static AppModule_GetLanguageSelectedProviderFactory create(AppModule module, Provider<Context> contextProvider) {
    return new AppModule_GetLanguageSelectedProviderFactory(module, contextProvider);
  }

  public static ILanguageSelectedProvider getLanguageSelectedProvider(AppModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.getLanguageSelectedProvider(context));
  }
}
