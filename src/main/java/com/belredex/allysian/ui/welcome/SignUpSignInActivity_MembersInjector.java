package com.belredex.allysian.ui.welcome;

import com.belredex.allysian.domain.repository.WhiteLabelRepository;
import com.belredex.allysian.utils.localization.interfaces.ILanguageSelectedProvider;

import dagger.MembersInjector;

public final class SignUpSignInActivity_MembersInjector implements MembersInjector<SignUpSignInActivity> {
  private final javax.inject.Provider<ILanguageSelectedProvider> languageSelectedProviderProvider;

  private final javax.inject.Provider<WhiteLabelRepository> whiteLabelRepositoryProvider;

  public SignUpSignInActivity_MembersInjector(javax.inject.Provider<ILanguageSelectedProvider> languageSelectedProviderProvider, javax.inject.Provider<WhiteLabelRepository> whiteLabelRepositoryProvider) {
    this.languageSelectedProviderProvider = languageSelectedProviderProvider;
    this.whiteLabelRepositoryProvider = whiteLabelRepositoryProvider;
  }

  public static MembersInjector<SignUpSignInActivity> create(javax.inject.Provider<ILanguageSelectedProvider> languageSelectedProviderProvider, javax.inject.Provider<WhiteLabelRepository> whiteLabelRepositoryProvider) {
    return new SignUpSignInActivity_MembersInjector(languageSelectedProviderProvider, whiteLabelRepositoryProvider);
  }

  @Override
  public void injectMembers(SignUpSignInActivity instance) {
    injectLanguageSelectedProvider(instance, languageSelectedProviderProvider.get());
    injectWhiteLabelRepository(instance, whiteLabelRepositoryProvider.get());
  }

  public static void injectLanguageSelectedProvider(SignUpSignInActivity instance, ILanguageSelectedProvider languageSelectedProvider) {
    instance.languageSelectedProvider = languageSelectedProvider;
  }

  public static void injectWhiteLabelRepository(SignUpSignInActivity instance, WhiteLabelRepository whiteLabelRepository) {
    instance.whiteLabelRepository = whiteLabelRepository;
  }
}
