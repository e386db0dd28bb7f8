/*
 * Adapts ProfileModule.getTagSearchProvider to Dagger's Factory interface, producing the
 * ITagSearchProvider used for tag lookup. The factory holds providers for WhiteLabelRepository and
 * AppModule.ILoggerImpl. Each get() resolves both and delegates through the static method to the
 * module.
 */
package com.belredex.allysian.di.module.profile;

import com.belredex.allysian.di.module.app.AppModule;
import com.belredex.allysian.domain.repository.WhiteLabelRepository;
import com.belredex.allysian.ui.tags.interfaces.ITagSearchProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProfileModule_GetTagSearchProviderFactory implements Factory<ITagSearchProvider> {
  private final ProfileModule module;

  private final Provider<WhiteLabelRepository> whiteLabelRepositoryProvider;

  private final Provider<AppModule.ILoggerImpl> loggerProvider;

  public ProfileModule_GetTagSearchProviderFactory(ProfileModule module,
      Provider<WhiteLabelRepository> whiteLabelRepositoryProvider,
      Provider<AppModule.ILoggerImpl> loggerProvider) {
    this.module = module;
    this.whiteLabelRepositoryProvider = whiteLabelRepositoryProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public ITagSearchProvider get() {
    // The repository is fetched first and then the logger, once per call, with no caching in this
    // class.
    return getTagSearchProvider(module, whiteLabelRepositoryProvider.get(), loggerProvider.get());
  }

  public static ProfileModule_GetTagSearchProviderFactory create(ProfileModule module,
      Provider<WhiteLabelRepository> whiteLabelRepositoryProvider,
      Provider<AppModule.ILoggerImpl> loggerProvider) {
    // Same as the constructor; the static form lets component code build the factory without
    // calling new directly.
    return new ProfileModule_GetTagSearchProviderFactory(module, whiteLabelRepositoryProvider, loggerProvider);
  }

  public static ITagSearchProvider getTagSearchProvider(ProfileModule instance,
      WhiteLabelRepository whiteLabelRepository, AppModule.ILoggerImpl logger) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, keeping
    // null out of the identity tags provider that consumes this.
    return Preconditions.checkNotNullFromProvides(instance.getTagSearchProvider(whiteLabelRepository, logger));
  }
}
