/*
 * Fills FriendsActivity's injected fields from four providers. injectMembers first sets the three
 * session and logout dependencies through the base activity's helpers, then sets
 * whiteLabelRepository. A value is fetched from each provider on every call, so whether an
 * instance is new or shared depends on that provider's binding.
 */
package com.belredex.allysian.ui.user.profile.friends;

import com.belredex.allysian.domain.repository.WhiteLabelRepository;
import com.belredex.allysian.oauth.interfaces.IOAuthSessionIdentifierProvider;
import com.belredex.allysian.oauth.interfaces.IOAuthSessionVerifier;
import com.belredex.allysian.ui.base.BaseActivity_MembersInjector;
import com.belredex.allysian.ui.user.UserLogOut;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FriendsActivity_MembersInjector implements MembersInjector<FriendsActivity> {
  private final Provider<IOAuthSessionIdentifierProvider> iOAuthSessionIdentifierProvider;

  private final Provider<IOAuthSessionVerifier> iOAuthSessionVerifierProvider;

  private final Provider<UserLogOut> userLogoutProvider;

  private final Provider<WhiteLabelRepository> whiteLabelRepositoryProvider;

  public FriendsActivity_MembersInjector(
      Provider<IOAuthSessionIdentifierProvider> iOAuthSessionIdentifierProvider,
      Provider<IOAuthSessionVerifier> iOAuthSessionVerifierProvider,
      Provider<UserLogOut> userLogoutProvider,
      Provider<WhiteLabelRepository> whiteLabelRepositoryProvider) {
    this.iOAuthSessionIdentifierProvider = iOAuthSessionIdentifierProvider;
    this.iOAuthSessionVerifierProvider = iOAuthSessionVerifierProvider;
    this.userLogoutProvider = userLogoutProvider;
    this.whiteLabelRepositoryProvider = whiteLabelRepositoryProvider;
  }

  /**
   * This factory does the same as the constructor, taking the providers in the same order.
   */
  public static MembersInjector<FriendsActivity> create(
      Provider<IOAuthSessionIdentifierProvider> iOAuthSessionIdentifierProvider,
      Provider<IOAuthSessionVerifier> iOAuthSessionVerifierProvider,
      Provider<UserLogOut> userLogoutProvider,
      Provider<WhiteLabelRepository> whiteLabelRepositoryProvider) {
    return new FriendsActivity_MembersInjector(iOAuthSessionIdentifierProvider, iOAuthSessionVerifierProvider, userLogoutProvider, whiteLabelRepositoryProvider);
  }

  @Override
  public void injectMembers(FriendsActivity instance) {
    BaseActivity_MembersInjector.injectIOAuthSessionIdentifierProvider(instance, iOAuthSessionIdentifierProvider.get());
    BaseActivity_MembersInjector.injectIOAuthSessionVerifier(instance, iOAuthSessionVerifierProvider.get());
    BaseActivity_MembersInjector.injectUserLogout(instance, userLogoutProvider.get());
    injectWhiteLabelRepository(instance, whiteLabelRepositoryProvider.get());
  }

  /**
   * Writes the activity's field directly, so that field cannot be private.
   */
  public static void injectWhiteLabelRepository(FriendsActivity instance,
      WhiteLabelRepository whiteLabelRepository) {
    instance.whiteLabelRepository = whiteLabelRepository;
  }
}
