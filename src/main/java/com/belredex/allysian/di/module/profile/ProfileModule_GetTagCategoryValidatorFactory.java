/*
 * Adapts ProfileModule.getTagCategoryValidator to Dagger's Factory interface, producing an
 * ITagsCategoryValidator from the logger that AppModule.ILoggerImpl provides. Each get() resolves
 * the logger and delegates to the module through the static method, which enforces a non-null
 * result.
 */
package com.belredex.allysian.di.module.profile;

import com.belredex.allysian.di.module.app.AppModule;
import com.belredex.allysian.ui.tags.interfaces.ITagsCategoryValidator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProfileModule_GetTagCategoryValidatorFactory implements Factory<ITagsCategoryValidator> {
  private final ProfileModule module;

  private final Provider<AppModule.ILoggerImpl> loggerProvider;

  public ProfileModule_GetTagCategoryValidatorFactory(ProfileModule module,
      Provider<AppModule.ILoggerImpl> loggerProvider) {
    this.module = module;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public ITagsCategoryValidator get() {
    // Nothing is cached; every call asks the module again with a freshly resolved logger.
    return getTagCategoryValidator(module, loggerProvider.get());
  }

  public static ProfileModule_GetTagCategoryValidatorFactory create(ProfileModule module,
      Provider<AppModule.ILoggerImpl> loggerProvider) {
    return new ProfileModule_GetTagCategoryValidatorFactory(module, loggerProvider);
  }

  public static ITagsCategoryValidator getTagCategoryValidator(ProfileModule instance,
      AppModule.ILoggerImpl logger) {
    // A null from the module surfaces here as NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.getTagCategoryValidator(logger));
  }
}
