package com.belredex.allysian.presentation.auth.signup;

import com.belredex.allysian.utils.localization.interfaces.ILanguageSelectedProvider;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class SignUpActivity_MembersInjector implements MembersInjector<SignUpActivity> {
  private final Provider<ILanguageSelectedProvider> languageSelectedProviderProvider;

  public SignUpActivity_MembersInjector(Provider<ILanguageSelectedProvider> languageSelectedProviderProvider) {
    this.languageSelectedProviderProvider = languageSelectedProviderProvider;
  }

  public static MembersInjector<SignUpActivity> create(Provider<ILanguageSelectedProvider> languageSelectedProviderProvider) {
    return new SignUpActivity_MembersInjector(languageSelectedProviderProvider);
  }

  @Override
  public void injectMembers(SignUpActivity instance) {
    injectLanguageSelectedProvider(instance, languageSelectedProviderProvider.get());
  }

  public static void injectLanguageSelectedProvider(SignUpActivity instance, ILanguageSelectedProvider languageSelectedProvider) {
    instance.languageSelectedProvider = languageSelectedProvider;
  }
}
