package com.belredex.allysian.ui.base;

import com.belredex.allysian.oauth.interfaces.IOAuthSessionIdentifierProvider;
import com.belredex.allysian.oauth.interfaces.IOAuthSessionVerifier;
import com.belredex.allysian.ui.user.UserLogOut;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseActivity_MembersInjector implements MembersInjector<BaseActivity> {
  private final Provider<UserLogOut> userLogoutProvider;

  private final Provider<IOAuthSessionIdentifierProvider> iOAuthSessionIdentifierProvider;

  private final Provider<IOAuthSessionVerifier> iOAuthSessionVerifierProvider;

  public BaseActivity_MembersInjector(Provider<UserLogOut> userLogoutProvider,
      Provider<IOAuthSessionIdentifierProvider> iOAuthSessionIdentifierProvider,
      Provider<IOAuthSessionVerifier> iOAuthSessionVerifierProvider) {
    this.userLogoutProvider = userLogoutProvider;
    this.iOAuthSessionIdentifierProvider = iOAuthSessionIdentifierProvider;
    this.iOAuthSessionVerifierProvider = iOAuthSessionVerifierProvider;
  }

  public static MembersInjector<BaseActivity> create(Provider<UserLogOut> userLogoutProvider,
      Provider<IOAuthSessionIdentifierProvider> iOAuthSessionIdentifierProvider,
      Provider<IOAuthSessionVerifier> iOAuthSessionVerifierProvider) {
    return new BaseActivity_MembersInjector(userLogoutProvider, iOAuthSessionIdentifierProvider, iOAuthSessionVerifierProvider);
  }

  @Override
  public void injectMembers(BaseActivity instance) {
    injectUserLogout(instance, userLogoutProvider.get());
    injectIOAuthSessionIdentifierProvider(instance, iOAuthSessionIdentifierProvider.get());
    injectIOAuthSessionVerifier(instance, iOAuthSessionVerifierProvider.get());
  }

  public static void injectUserLogout(BaseActivity instance, UserLogOut userLogout) {
    instance.userLogout = userLogout;
  }

  public static void injectIOAuthSessionIdentifierProvider(BaseActivity instance,
      IOAuthSessionIdentifierProvider iOAuthSessionIdentifierProvider) {
    instance.iOAuthSessionIdentifierProvider = iOAuthSessionIdentifierProvider;
  }

  public static void injectIOAuthSessionVerifier(BaseActivity instance,
      IOAuthSessionVerifier iOAuthSessionVerifier) {
    instance.iOAuthSessionVerifier = iOAuthSessionVerifier;
  }
}
