/*
 * Produces an ITagsCategoryValidator by taking the logger from its provider and calling
 * LoginModule.getTagCategoryValidator. The logger is resolved on each get call, and the module's
 * result must not be null.
 */
package com.belredex.allysian.di.module.login;

import com.belredex.allysian.di.module.app.AppModule;
import com.belredex.allysian.ui.tags.interfaces.ITagsCategoryValidator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LoginModule_GetTagCategoryValidatorFactory
    implements Factory<ITagsCategoryValidator> {
  private final LoginModule module;

  private final Provider<AppModule.ILoggerImpl> loggerProvider;

  public LoginModule_GetTagCategoryValidatorFactory(
      LoginModule module, Provider<AppModule.ILoggerImpl> loggerProvider) {
    this.module = module;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public ITagsCategoryValidator get() {
    // A null validator from the module throws a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(
        module.getTagCategoryValidator(loggerProvider.get()));
  }

  public static LoginModule_GetTagCategoryValidatorFactory create(
      LoginModule module, Provider<AppModule.ILoggerImpl> loggerProvider) {
    return new LoginModule_GetTagCategoryValidatorFactory(module, loggerProvider);
  }

  /** Proxies {@link LoginModule#getTagCategoryValidator(AppModule.ILoggerImpl)}. */
  public static ITagsCategoryValidator getTagCategoryValidator(
      LoginModule instance, AppModule.ILoggerImpl loggerImpl) {
    // Takes an existing logger instead of a provider, with the same non-null rule.
    return Preconditions.checkNotNullFromProvides(instance.getTagCategoryValidator(loggerImpl));
  }
}
