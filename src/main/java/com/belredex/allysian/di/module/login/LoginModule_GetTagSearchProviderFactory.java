/*
 * Creates an ITagSearchProvider from a white-label repository and a logger, both resolved from
 * providers when get is called, through LoginModule.getTagSearchProvider. The identity-tags
 * factory can depend on this output, so a null here would stop that chain at this step.
 */
package com.belredex.allysian.di.module.login;

import com.belredex.allysian.di.module.app.AppModule;
import com.belredex.allysian.domain.repository.WhiteLabelRepository;
import com.belredex.allysian.ui.tags.interfaces.ITagSearchProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LoginModule_GetTagSearchProviderFactory
    implements Factory<ITagSearchProvider> {
  private final LoginModule module;

  private final Provider<WhiteLabelRepository> whiteLabelRepositoryProvider;

  private final Provider<AppModule.ILoggerImpl> loggerProvider;

  public LoginModule_GetTagSearchProviderFactory(
      LoginModule module,
      Provider<WhiteLabelRepository> whiteLabelRepositoryProvider,
      Provider<AppModule.ILoggerImpl> loggerProvider) {
    this.module = module;
    this.whiteLabelRepositoryProvider = whiteLabelRepositoryProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public ITagSearchProvider get() {
    // The repository is fetched before the logger. A null from the module becomes a
    // NullPointerException instead of a null search provider.
    return Preconditions.checkNotNullFromProvides(
        module.getTagSearchProvider(whiteLabelRepositoryProvider.get(), loggerProvider.get()));
  }

  public static LoginModule_GetTagSearchProviderFactory create(
      LoginModule module,
      Provider<WhiteLabelRepository> whiteLabelRepositoryProvider,
      Provider<AppModule.ILoggerImpl> loggerProvider) {
    // Stores the providers without calling them. Dependencies resolve only on get.
    return new LoginModule_GetTagSearchProviderFactory(
        module, whiteLabelRepositoryProvider, loggerProvider);
  }

  /**
   * Proxies {@link LoginModule#getTagSearchProvider(WhiteLabelRepository, AppModule.ILoggerImpl)}.
   */
  public static ITagSearchProvider getTagSearchProvider(
      LoginModule instance,
      WhiteLabelRepository whiteLabelRepository,
      AppModule.ILoggerImpl loggerImpl) {
    // Accepts ready instances and applies the same null check.
    return Preconditions.checkNotNullFromProvides(
        instance.getTagSearchProvider(whiteLabelRepository, loggerImpl));
  }
}
