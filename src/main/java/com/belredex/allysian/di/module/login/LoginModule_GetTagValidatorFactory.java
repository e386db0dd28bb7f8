/*
 * Yields an ITagValidator by handing a logger from its provider to LoginModule.getTagValidator.
 * The module is asked again on each get call, and a null result throws.
 */
package com.belredex.allysian.di.module.login;

import com.belredex.allysian.di.module.app.AppModule;
import com.belredex.allysian.ui.tags.interfaces.ITagValidator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LoginModule_GetTagValidatorFactory implements Factory<ITagValidator> {
  private final LoginModule module;

  private final Provider<AppModule.ILoggerImpl> loggerProvider;

  public LoginModule_GetTagValidatorFactory(
      LoginModule module, Provider<AppModule.ILoggerImpl> loggerProvider) {
    this.module = module;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public ITagValidator get() {
    // The logger is resolved fresh each call, then the non-null check wraps the module's result.
    return Preconditions.checkNotNullFromProvides(module.getTagValidator(loggerProvider.get()));
  }

  public static LoginModule_GetTagValidatorFactory create(
      LoginModule module, Provider<AppModule.ILoggerImpl> loggerProvider) {
    return new LoginModule_GetTagValidatorFactory(module, loggerProvider);
  }

  /** Proxies {@link LoginModule#getTagValidator(AppModule.ILoggerImpl)}. */
  public static ITagValidator getTagValidator(LoginModule instance, AppModule.ILoggerImpl loggerImpl) {
    // Same as get but with the logger passed in directly.
    return Preconditions.checkNotNullFromProvides(instance.getTagValidator(loggerImpl));
  }
}
