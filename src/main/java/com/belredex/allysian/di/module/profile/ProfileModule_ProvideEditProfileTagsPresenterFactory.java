/*
 * Adapts ProfileModule.provideEditProfileTagsPresenter to Dagger's Factory interface, supplying
 * EditProfileTagsContract.Presenter. Four providers are held: WhiteLabelRepository,
 * IIdentityTagsProvider, ILanguageSelectedProvider and the AppModule logger. Each get() resolves
 * all four and passes them through the static method to the module. The IIdentityTagsProvider
 * input can come from ProfileModule's getIdentityTagsProvider factory, which itself consumes a
 * language provider. The presenter may therefore reach the language selection both directly and
 * through the tags provider.
 */
package com.belredex.allysian.di.module.profile;

import com.belredex.allysian.di.module.app.AppModule;
import com.belredex.allysian.domain.repository.WhiteLabelRepository;
import com.belredex.allysian.ui.tags.interfaces.IIdentityTagsProvider;
import com.belredex.allysian.ui.user.tags.EditProfileTagsContract;
import com.belredex.allysian.utils.localization.interfaces.ILanguageSelectedProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProfileModule_ProvideEditProfileTagsPresenterFactory implements Factory<EditProfileTagsContract.Presenter> {
  private final ProfileModule module;

  private final Provider<WhiteLabelRepository> whiteLabelRepositoryProvider;

  /**
   * A Provider of IIdentityTagsProvider despite the name; its get() yields the tags provider
   * instance.
   */
  private final Provider<IIdentityTagsProvider> identityTagsProvider;

  private final Provider<ILanguageSelectedProvider> languageSelectedProvider;

  private final Provider<AppModule.ILoggerImpl> loggerProvider;

  public ProfileModule_ProvideEditProfileTagsPresenterFactory(ProfileModule module,
      Provider<WhiteLabelRepository> whiteLabelRepositoryProvider,
      Provider<IIdentityTagsProvider> identityTagsProvider,
      Provider<ILanguageSelectedProvider> languageSelectedProvider,
      Provider<AppModule.ILoggerImpl> loggerProvider) {
    this.module = module;
    this.whiteLabelRepositoryProvider = whiteLabelRepositoryProvider;
    this.identityTagsProvider = identityTagsProvider;
    this.languageSelectedProvider = languageSelectedProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public EditProfileTagsContract.Presenter get() {
    // Each call resolves the repository, tags provider, language provider and logger in that
    // order. If the tags provider is unscoped, its own five dependencies are rebuilt as well.
    return provideEditProfileTagsPresenter(module, whiteLabelRepositoryProvider.get(), identityTagsProvider.get(), languageSelectedProvider.get(), loggerProvider.get());
  }

  public static ProfileModule_ProvideEditProfileTagsPresenterFactory create(ProfileModule module,
      Provider<WhiteLabelRepository> whiteLabelRepositoryProvider,
      Provider<IIdentityTagsProvider> identityTagsProvider,
      Provider<ILanguageSelectedProvider> languageSelectedProvider,
      Provider<AppModule.ILoggerImpl> loggerProvider) {
    // Providers are forwarded in the same order the module method declares its parameters.
    return new ProfileModule_ProvideEditProfileTagsPresenterFactory(module, whiteLabelRepositoryProvider, identityTagsProvider, languageSelectedProvider, loggerProvider);
  }

  public static EditProfileTagsContract.Presenter provideEditProfileTagsPresenter(ProfileModule instance,
      WhiteLabelRepository whiteLabelRepository, IIdentityTagsProvider identityTagsProvider,
      ILanguageSelectedProvider languageSelectedProvider, AppModule.ILoggerImpl logger) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, so
    // injection sites always receive a presenter.
    return Preconditions.checkNotNullFromProvides(instance.provideEditProfileTagsPresenter(whiteLabelRepository, identityTagsProvider, languageSelectedProvider, logger));
  }
}
