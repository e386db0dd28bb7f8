/*
 * Builds an ISMSLimiter for Dagger by handing a Context and a WhiteLabelRepository, each taken
 * from its own provider, to AppModule.getSMSLimiter, and rejects a null result.
 */
package com.belredex.allysian.di.module.app;

import android.content.Context;

import com.belredex.allysian.domain.repository.WhiteLabelRepository;
import com.belredex.allysian.utils.sms.ISMSLimiter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_GetSMSLimiterFactory implements Factory<ISMSLimiter> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  private final Provider<WhiteLabelRepository> whiteLabelRepositoryProvider;

  public AppModule_GetSMSLimiterFactory(AppModule module, Provider<Context> contextProvider,
      Provider<WhiteLabelRepository> whiteLabelRepositoryProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.whiteLabelRepositoryProvider = whiteLabelRepositoryProvider;
  }

  @Override
  public ISMSLimiter get() {
    // Both providers are resolved on every call, context first because Java evaluates arguments
    // left to right; no limiter is kept between calls.
    return getSMSLimiter(module, contextProvider.get(), whiteLabelRepositoryProvider.get());
  }

  /**
   * Only stores the providers and resolves none of them, so wiring the graph does no work until
   * get() runs.
   */
  public static AppModule_GetSMSLimiterFactory create(AppModule module,
      Provider<Context> contextProvider,
      Provider<WhiteLabelRepository> whiteLabelRepositoryProvider) {
    return new AppModule_GetSMSLimiterFactory(module, contextProvider, whiteLabelRepositoryProvider);
  }

  public static ISMSLimiter getSMSLimiter(AppModule instance, Context context,
      WhiteLabelRepository whiteLabelRepository) {
    // A null from the module method raises NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.getSMSLimiter(context, whiteLabelRepository));
  }
}
