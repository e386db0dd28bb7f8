package com.belredex.allysian.presentation.auth.login;

import com.belredex.allysian.utils.localization.interfaces.ILanguageSelectedProvider;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class LoginActivity_MembersInjector implements MembersInjector<LoginActivity> {
  private final Provider<LoginPresenter> loginPresenterProvider;

  private final Provider<ILanguageSelectedProvider> languageSelectedProviderProvider;

  public LoginActivity_MembersInjector(Provider<LoginPresenter> loginPresenterProvider,
      Provider<ILanguageSelectedProvider> languageSelectedProviderProvider) {
    this.loginPresenterProvider = loginPresenterProvider;
    this.languageSelectedProviderProvider = languageSelectedProviderProvider;
  }

  public static MembersInjector<LoginActivity> create(Provider<LoginPresenter> loginPresenterProvider,
      Provider<ILanguageSelectedProvider> languageSelectedProviderProvider) {
    return new LoginActivity_MembersInjector(loginPresenterProvider, languageSelectedProviderProvider);
  }

  @Override
  public void injectMembers(LoginActivity instance) {
    injectLoginPresenter(instance, loginPresenterProvider.get());
    injectLanguageSelectedProvider(instance, languageSelectedProviderProvider.get());
  }

  public static void injectLoginPresenter(LoginActivity instance, LoginPresenter loginPresenter) {
    instance.loginPresenter = loginPresenter;
  }

  public static void injectLanguageSelectedProvider(LoginActivity instance, ILanguageSelectedProvider languageSelectedProvider) {
    instance.languageSelectedProvider = languageSelectedProvider;
  }
}
