package com.belredex.allysian.di.module.app;

import android.content.Context;
import com.belredex.allysian.oauth.interfaces.IOAuthSessionIdentifierProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BaseActivityModule_GetOAuthSessionIdentifierProviderFactory implements Factory<IOAuthSessionIdentifierProvider> {
  private final BaseActivityModule module;

  private final Provider<Context> contextProvider;

  public BaseActivityModule_GetOAuthSessionIdentifierProviderFactory(BaseActivityModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public IOAuthSessionIdentifierProvider get() {
    return getOAuthSessionIdentifierProvider(module, contextProvider.get());
  }

  public static BaseActivityModule_GetOAuthSessionIdentifierProviderFactory create(BaseActivityModule module, Provider<Context> contextProvider) {
    return new BaseActivityModule_GetOAuthSessionIdentifierProviderFactory(module, contextProvider);
  }

  public static IOAuthSessionIdentifierProvider getOAuthSessionIdentifierProvider(BaseActivityModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.getOAuthSessionIdentifierProvider(context));
  }
}
