/*
 * Adapts ProfileModule.getTagValidator to Dagger's Factory interface, turning a resolved
 * AppModule.ILoggerImpl into an ITagValidator. get() fetches the logger on every call and
 * delegates through the static method, which rejects null.
 */
package com.belredex.allysian.di.module.profile;

import com.belredex.allysian.di.module.app.AppModule;
import com.belredex.allysian.ui.tags.interfaces.ITagValidator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProfileModule_GetTagValidatorFactory implements Factory<ITagValidator> {
  private final ProfileModule module;

  private final Provider<AppModule.ILoggerImpl> loggerProvider;

  public ProfileModule_GetTagValidatorFactory(ProfileModule module,
      Provider<AppModule.ILoggerImpl> loggerProvider) {
    this.module = module;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public ITagValidator get() {
    // Repeated calls re-invoke the module, so any sharing of the validator must come from the
    // module or an enclosing scope.
    return getTagValidator(module, loggerProvider.get());
  }

  public static ProfileModule_GetTagValidatorFactory create(ProfileModule module,
      Provider<AppModule.ILoggerImpl> loggerProvider) {
    return new ProfileModule_GetTagValidatorFactory(module, loggerProvider);
  }

  public static ITagValidator getTagValidator(ProfileModule instance, AppModule.ILoggerImpl logger) {
    // Throws NullPointerException if the module yields null.
    return Preconditions.checkNotNullFromProvides(instance.getTagValidator(logger));
  }
}
