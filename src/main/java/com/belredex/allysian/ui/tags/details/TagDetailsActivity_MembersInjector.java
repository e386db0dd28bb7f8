package com.belredex.allysian.ui.tags.details;

import com.belredex.allysian.oauth.interfaces.IOAuthSessionIdentifierProvider;
import com.belredex.allysian.oauth.interfaces.IOAuthSessionVerifier;
import com.belredex.allysian.ui.base.BaseActivity_MembersInjector;
import com.belredex.allysian.ui.user.UserLogOut;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TagDetailsActivity_MembersInjector implements MembersInjector<TagDetailsActivity> {
  private final Provider<UserLogOut> userLogoutProvider;

  private final Provider<IOAuthSessionIdentifierProvider> iOAuthSessionIdentifierProvider;

  private final Provider<IOAuthSessionVerifier> iOAuthSessionVerifierProvider;

  private final Provider<TagDetailsPresenter> tagDetailsPresenterProvider;

  public TagDetailsActivity_MembersInjector(Provider<UserLogOut> userLogoutProvider,
      Provider<IOAuthSessionIdentifierProvider> iOAuthSessionIdentifierProvider,
      Provider<IOAuthSessionVerifier> iOAuthSessionVerifierProvider,
      Provider<TagDetailsPresenter> tagDetailsPresenterProvider) {
    this.userLogoutProvider = userLogoutProvider;
    this.iOAuthSessionIdentifierProvider = iOAuthSessionIdentifierProvider;
    this.iOAuthSessionVerifierProvider = iOAuthSessionVerifierProvider;
    this.tagDetailsPresenterProvider = tagDetailsPresenterProvider;
  }

  public static MembersInjector<TagDetailsActivity> create(Provider<UserLogOut> userLogoutProvider,
      Provider<IOAuthSessionIdentifierProvider> iOAuthSessionIdentifierProvider,
      Provider<IOAuthSessionVerifier> iOAuthSessionVerifierProvider,
      Provider<TagDetailsPresenter> tagDetailsPresenterProvider) {
    return new TagDetailsActivity_MembersInjector(userLogoutProvider, iOAuthSessionIdentifierProvider, iOAuthSessionVerifierProvider, tagDetailsPresenterProvider);
  }

  @Override
  public void injectMembers(TagDetailsActivity instance) {
    BaseActivity_MembersInjector.injectUserLogout(instance, userLogoutProvider.get());
    BaseActivity_MembersInjector.injectIOAuthSessionIdentifierProvider(instance, iOAuthSessionIdentifierProvider.get());
    BaseActivity_MembersInjector.injectIOAuthSessionVerifier(instance, iOAuthSessionVerifierProvider.get());
    injectTagDetailsPresenter(instance, tagDetailsPresenterProvider.get());
  }

  public static void injectTagDetailsPresenter(TagDetailsActivity instance,
      TagDetailsPresenter tagDetailsPresenter) {
    instance.tagDetailsPresenter = tagDetailsPresenter;
  }
}
