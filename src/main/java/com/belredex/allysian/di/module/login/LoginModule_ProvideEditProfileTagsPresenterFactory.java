/*
 * Produces an EditProfileTagsContract.Presenter from a white-label repository, an identity-tags
 * provider, a language-selection provider and a logger, through
 * LoginModule.provideEditProfileTagsPresenter. The identity-tags provider can itself be the
 * factory that builds its own tag helpers, so resolving it may build several objects in turn.
 * Constructor, create, get and the static method all keep the same parameter order.
 */
package com.belredex.allysian.di.module.login;

import com.belredex.allysian.di.module.app.AppModule;
import com.belredex.allysian.domain.repository.WhiteLabelRepository;
import com.belredex.allysian.ui.tags.interfaces.IIdentityTagsProvider;
import com.belredex.allysian.ui.user.tags.EditProfileTagsContract;
import com.belredex.allysian.utils.localization.interfaces.ILanguageSelectedProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LoginModule_ProvideEditProfileTagsPresenterFactory
    implements Factory<EditProfileTagsContract.Presenter> {
  private final LoginModule module;

  private final Provider<WhiteLabelRepository> whiteLabelRepositoryProvider;

  /**
   * Resolved once per get call. If it is the identity-tags factory, each presenter receives its
   * own newly assembled tags provider.
   */
  private final Provider<IIdentityTagsProvider> identityTagsProvider;

  private final Provider<ILanguageSelectedProvider> languageSelectedProvider;

  private final Provider<AppModule.ILoggerImpl> loggerProvider;

  public LoginModule_ProvideEditProfileTagsPresenterFactory(
      LoginModule module,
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
    // Dependencies are fetched in the order listed, so the repository is resolved first and the
    // logger last. A null presenter throws a NullPointerException.
    return Preconditions.checkNotNullFromProvides(
        module.provideEditProfileTagsPresenter(
            whiteLabelRepositoryProvider.get(),
            identityTagsProvider.get(),
            languageSelectedProvider.get(),
            loggerProvider.get()));
  }

  public static LoginModule_ProvideEditProfileTagsPresenterFactory create(
      LoginModule module,
      Provider<WhiteLabelRepository> whiteLabelRepositoryProvider,
      Provider<IIdentityTagsProvider> identityTagsProvider,
      Provider<ILanguageSelectedProvider> languageSelectedProvider,
      Provider<AppModule.ILoggerImpl> loggerProvider) {
    // Forwards to the constructor without resolving any provider.
    return new LoginModule_ProvideEditProfileTagsPresenterFactory(
        module,
        whiteLabelRepositoryProvider,
        identityTagsProvider,
        languageSelectedProvider,
        loggerProvider);
  }

  /**
   * Lets a caller holding all four dependencies obtain the presenter directly. It keeps the same
   * null rule as get.
   */
  public static EditProfileTagsContract.Presenter provideEditProfileTagsPresenter(
      LoginModule instance,
      WhiteLabelRepository whiteLabelRepository,
      IIdentityTagsProvider iIdentityTagsProvider,
      ILanguageSelectedProvider iLanguageSelectedProvider,
      AppModule.ILoggerImpl iLoggerImpl) {
    return Preconditions.checkNotNullFromProvides(
        instance.provideEditProfileTagsPresenter(
            whiteLabelRepository,
            iIdentityTagsProvider,
            iLanguageSelectedProvider,
            iLoggerImpl));
  }
}
