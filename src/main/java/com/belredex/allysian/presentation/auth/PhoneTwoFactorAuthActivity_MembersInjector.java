package com.belredex.allysian.presentation.auth;

import com.belredex.allysian.utils.localization.interfaces.ILanguageSelectedProvider;
import com.belredex.allysian.utils.sms.ISMSLimiter;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class PhoneTwoFactorAuthActivity_MembersInjector implements MembersInjector<PhoneTwoFactorAuthActivity> {
  private final Provider<ILanguageSelectedProvider> languageSelectedProviderProvider;

  private final Provider<ISMSLimiter> smsLimiterProvider;

  public PhoneTwoFactorAuthActivity_MembersInjector(Provider<ILanguageSelectedProvider> languageSelectedProviderProvider,
      Provider<ISMSLimiter> smsLimiterProvider) {
    this.languageSelectedProviderProvider = languageSelectedProviderProvider;
    this.smsLimiterProvider = smsLimiterProvider;
  }

  public static MembersInjector<PhoneTwoFactorAuthActivity> create(Provider<ILanguageSelectedProvider> languageSelectedProviderProvider,
      Provider<ISMSLimiter> smsLimiterProvider) {
    return new PhoneTwoFactorAuthActivity_MembersInjector(languageSelectedProviderProvider, smsLimiterProvider);
  }

  @Override
  public void injectMembers(PhoneTwoFactorAuthActivity instance) {
    injectLanguageSelectedProvider(instance, languageSelectedProviderProvider.get());
    injectSmsLimiter(instance, smsLimiterProvider.get());
  }

  public static void injectLanguageSelectedProvider(PhoneTwoFactorAuthActivity instance, ILanguageSelectedProvider languageSelectedProvider) {
    instance.languageSelectedProvider = languageSelectedProvider;
  }

  public static void injectSmsLimiter(PhoneTwoFactorAuthActivity instance, ISMSLimiter smsLimiter) {
    instance.smsLimiter = smsLimiter;
  }
}
