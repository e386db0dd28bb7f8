/*
 * Fills a ProfileGroupsActivity's injected fields from four Providers. injectMembers sets the
 * three base-activity fields through BaseActivity_MembersInjector, then the presenter field; each
 * Provider's get is called once per injection, so whether instances are shared depends on how
 * those providers are scoped.
 */
package com.belredex.allysian.ui.groups.profile;

import com.belredex.allysian.oauth.interfaces.IOAuthSessionIdentifierProvider;
import com.belredex.allysian.oauth.interfaces.IOAuthSessionVerifier;
import com.belredex.allysian.ui.base.BaseActivity_MembersInjector;
import com.belredex.allysian.ui.user.UserLogOut;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProfileGroupsActivity_MembersInjector implements MembersInjector<ProfileGroupsActivity> {
  /**
   * Each Provider is stored unresolved and only asked for a value when injectMembers runs.
   */
  private final Provider<IOAuthSessionIdentifierProvider> iOAuthSessionIdentifierProvider;

  private final Provider<IOAuthSessionVerifier> iOAuthSessionVerifierProvider;

  private final Provider<UserLogOut> userLogoutProvider;

  private final Provider<ProfileGroupsPresenter> profileGroupsPresenterProvider;

  public ProfileGroupsActivity_MembersInjector(
      Provider<IOAuthSessionIdentifierProvider> iOAuthSessionIdentifierProvider,
      Provider<IOAuthSessionVerifier> iOAuthSessionVerifierProvider,
      Provider<UserLogOut> userLogoutProvider,
      Provider<ProfileGroupsPresenter> profileGroupsPresenterProvider) {
    this.iOAuthSessionIdentifierProvider = iOAuthSessionIdentifierProvider;
    this.iOAuthSessionVerifierProvider = iOAuthSessionVerifierProvider;
    this.userLogoutProvider = userLogoutProvider;
    this.profileGroupsPresenterProvider = profileGroupsPresenterProvider;
  }

  /**
   * Static factory that just wraps the constructor with the same four providers.
   */
  public static MembersInjector<ProfileGroupsActivity> create(
      Provider<IOAuthSessionIdentifierProvider> iOAuthSessionIdentifierProvider,
      Provider<IOAuthSessionVerifier> iOAuthSessionVerifierProvider,
      Provider<UserLogOut> userLogoutProvider,
      Provider<ProfileGroupsPresenter> profileGroupsPresenterProvider) {
    return new ProfileGroupsActivity_MembersInjector(iOAuthSessionIdentifierProvider, iOAuthSessionVerifierProvider, userLogoutProvider, profileGroupsPresenterProvider);
  }

  @Override
  public void injectMembers(ProfileGroupsActivity instance) {
    // Base-activity fields are filled before the presenter, matching the class hierarchy from
    // superclass down.
    BaseActivity_MembersInjector.injectIOAuthSessionIdentifierProvider(instance, iOAuthSessionIdentifierProvider.get());
    BaseActivity_MembersInjector.injectIOAuthSessionVerifier(instance, iOAuthSessionVerifierProvider.get());
    BaseActivity_MembersInjector.injectUserLogout(instance, userLogoutProvider.get());
    injectProfileGroupsPresenter(instance, profileGroupsPresenterProvider.get());
  }

  /**
   * Static so the presenter alone can be set on an instance; it assigns the field directly rather
   * than through a setter.
   */
  public static void injectProfileGroupsPresenter(ProfileGroupsActivity instance,
      ProfileGroupsPresenter profileGroupsPresenter) {
    instance.profileGroupsPresenter = profileGroupsPresenter;
  }
}
