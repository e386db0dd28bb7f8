package com.belredex.allysian.ui.groups.profile;

import com.belredex.allysian.oauth.interfaces.IOAuthSessionIdentifierProvider;
import com.belredex.allysian.oauth.interfaces.IOAuthSessionVerifier;
import com.belredex.allysian.ui.base.BaseActivity_MembersInjector;
import com.belredex.allysian.ui.user.UserLogOut;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills in ProfilePagesActivity's dependencies: first the three from the base activity, then its
 * own presenter.
 */
public final class ProfilePagesActivity_MembersInjector implements MembersInjector<ProfilePagesActivity> {
  private final Provider<IOAuthSessionIdentifierProvider> iOAuthSessionIdentifierProvider;

  private final Provider<IOAuthSessionVerifier> iOAuthSessionVerifierProvider;

  private final Provider<UserLogOut> userLogoutProvider;

  private final Provider<ProfilePagesPresenter> profilePagesPresenterProvider;

  public ProfilePagesActivity_MembersInjector(
      Provider<IOAuthSessionIdentifierProvider> iOAuthSessionIdentifierProvider,
      Provider<IOAuthSessionVerifier> iOAuthSessionVerifierProvider,
      Provider<UserLogOut> userLogoutProvider,
      Provider<ProfilePagesPresenter> profilePagesPresenterProvider) {
    this.iOAuthSessionIdentifierProvider = iOAuthSessionIdentifierProvider;
    this.iOAuthSessionVerifierProvider = iOAuthSessionVerifierProvider;
    this.userLogoutProvider = userLogoutProvider;
    this.profilePagesPresenterProvider = profilePagesPresenterProvider;
  }

  public static MembersInjector<ProfilePagesActivity> create(
      Provider<IOAuthSessionIdentifierProvider> iOAuthSessionIdentifierProvider,
      Provider<IOAuthSessionVerifier> iOAuthSessionVerifierProvider,
      Provider<UserLogOut> userLogoutProvider,
      Provider<ProfilePagesPresenter> profilePagesPresenterProvider) {
    return new ProfilePagesActivity_MembersInjector(iOAuthSessionIdentifierProvider, iOAuthSessionVerifierProvider, userLogoutProvider, profilePagesPresenterProvider);
  }

  @Override
  public void injectMembers(ProfilePagesActivity instance) {
    // A new get() runs for each injection, so the provider decides whether the activity receives a
    // shared instance or a fresh one.
    BaseActivity_MembersInjector.injectIOAuthSessionIdentifierProvider(instance, iOAuthSessionIdentifierProvider.get());
    BaseActivity_MembersInjector.injectIOAuthSessionVerifier(instance, iOAuthSessionVerifierProvider.get());
    BaseActivity_MembersInjector.injectUserLogout(instance, userLogoutProvider.get());
    injectProfilePagesPresenter(instance, profilePagesPresenterProvider.get());
  }

  /**
   * Static so it can be called directly, for example in tests, without building the whole
   * injector.
   */
  public static void injectProfilePagesPresenter(ProfilePagesActivity instance,
      ProfilePagesPresenter profilePagesPresenter) {
    instance.profilePagesPresenter = profilePagesPresenter;
  }
}
