/*
 * Lets Dagger obtain an IBranchAppShareImpl by taking a context and a logger from their providers
 * and passing them to BranchShareModule.getBranchAppShareImpl. The component reaches it through
 * create and get. The static helper also accepts values that are already resolved.
 */
package com.belredex.allysian.di.module.share;

import android.content.Context;

import com.belredex.allysian.di.module.app.AppModule;
import com.belredex.allysian.share.IBranchAppShareImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BranchShareModule_GetBranchAppShareImplFactory implements Factory<IBranchAppShareImpl> {
  private final BranchShareModule module;

  private final Provider<Context> contextProvider;

  private final Provider<AppModule.ILoggerImpl> loggerProvider;

  public BranchShareModule_GetBranchAppShareImplFactory(BranchShareModule module, Provider<Context> contextProvider, Provider<AppModule.ILoggerImpl> loggerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public IBranchAppShareImpl get() {
    // Both providers are queried on every call, so the scoping of the context and logger bindings
    // decides whether they are reused.
    return getBranchAppShareImpl(module, contextProvider.get(), loggerProvider.get());
  }

  public static BranchShareModule_GetBranchAppShareImplFactory create(BranchShareModule module, Provider<Context> contextProvider, Provider<AppModule.ILoggerImpl> loggerProvider) {
    return new BranchShareModule_GetBranchAppShareImplFactory(module, contextProvider, loggerProvider);
  }

  public static IBranchAppShareImpl getBranchAppShareImpl(BranchShareModule instance, Context context, AppModule.ILoggerImpl logger) {
    // If the module method returns null, this throws instead of handing null to the injection
    // site.
    return Preconditions.checkNotNullFromProvides(instance.getBranchAppShareImpl(context, logger));
  }
}
