package com.belredex.allysian.ui.welcome;

import com.belredex.allysian.ui.user.UserLogOut;
import com.belredex.allysian.utils.localization.interfaces.ILanguageSelectedProvider;

import dagger.MembersInjector;

public final class WelcomeActivity_MembersInjector implements MembersInjector<WelcomeActivity> {
  private final javax.inject.Provider<ILanguageSelectedProvider> languageSelectedProviderProvider;

  private final javax.inject.Provider<UserLogOut> userLogOutProvider;

  public WelcomeActivity_MembersInjector(javax.inject.Provider<ILanguageSelectedProvider> languageSelectedProviderProvider, javax.inject.Provider<UserLogOut> userLogOutProvider) {
    this.languageSelectedProviderProvider = languageSelectedProviderProvider;
    this.userLogOutProvider = userLogOutProvider;
  }

  public static MembersInjector<WelcomeActivity> create(javax.inject.Provider<ILanguageSelectedProvider> languageSelectedProviderProvider, javax.inject.Provider<UserLogOut> userLogOutProvider) {
    return new WelcomeActivity_MembersInjector(languageSelectedProviderProvider, userLogOutProvider);
  }

  @Override
  public void injectMembers(WelcomeActivity instance) {
    injectLanguageSelectedProvider(instance, languageSelectedProviderProvider.get());
    injectUserLogOut(instance, userLogOutProvider.get());
  }

  public static void injectLanguageSelectedProvider(WelcomeActivity instance, ILanguageSelectedProvider languageSelectedProvider) {
    instance.languageSelectedProvider = languageSelectedProvider;
  }

  public static void injectUserLogOut(WelcomeActivity instance, UserLogOut userLogOut) {
    instance.userLogOut = userLogOut;
  }
}
